// Stand-in for the installer-engine library's file that can be removed at the next reboot.
package tools.install.containers;

import java.io.File;

public class OSFile extends File
{
	public OSFile(String path)
	{
		super(path);
	}

	/** No reboot hook exists here: the file goes when this program ends. */
	public boolean deleteOnReboot()
	{
		if (!exists())
			return false;
		deleteOnExit();
		return true;
	}
}
