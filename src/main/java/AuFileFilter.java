import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
  * This class provides the File Filter for the file chooser.
  */
class AuFileFilter extends FileFilter
{
	private String m_filterDisplay = "";
	public AuFileFilter(String strDisplay)
	{
		super();
		m_filterDisplay = strDisplay;
	}

	/**
	  *	accept files
	  */
	public boolean accept(File file)
	{	
	       // Every file is accepted, so the filter changes only the description the chooser shows.
	       return true;
	}

	/** Returns the description of this filter. */
    
	public String getDescription()
	{
		return m_filterDisplay;
	}
}
