import java.io.FileInputStream;
import java.util.Properties;

/**
 * Loads key/value pairs from a file into the JVM system properties.
 */
public class setupProperties
{
	
	String sfile = null;
	/****************************************************************************
    *Function name: setupProperties
    * Description: Constructor
    * Parameter: path of property file
    * Return: void
    *****************************************************************************/
	setupProperties(String file)
	{
		sfile = new String(file);
	}
	
	
	/****************************************************************************
	*Function name: setProperties
	* Description: Sets the Properties into the System
	* Parameter: void
	* Return: void
	*****************************************************************************/
	void setProperties()  throws Exception
	{
		FileInputStream fis = new FileInputStream(sfile);
		// Wraps the current system properties as defaults, so keys missing from the file still
		// resolve, and keys in the file take precedence.
		Properties p = new Properties(System.getProperties());
		try
		{
			p.load(fis);
		}
		finally
		{
			fis.close();
		}
		// Replaces the global system properties.
		System.setProperties(p);
	}
	
	
	/****************************************************************************
	*Function name: setProp
	* Description: Sets a particular property 
	* Parameter: key, object
	* Return: void
	*****************************************************************************/
	void setProp(String key, String obj)
	{
		System.setProperty(key, obj);
	}

	
	/****************************************************************************
	*Function name: getProp
	* Description: gets a particular property 
	* Parameter: key
	* Return: value of the property
	*****************************************************************************/
	String getProp(String key)
	{
		return System.getProperty(key);
	}

	
	
	  
	 
	   
}
