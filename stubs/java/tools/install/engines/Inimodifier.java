// Stand-in for the installer-engine library's INI reader (the library shipped with the media can't be had).
package tools.install.engines;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads an INI file once. Sections are given with their brackets ("[CDINFO]"); sections and keys
 * match without regard to case, as INI files do.
 */
public class Inimodifier
{
	private java.util.Properties entries = new java.util.Properties();

	public Inimodifier(String path) throws IOException
	{
		BufferedReader in = new BufferedReader(new FileReader(path));
		String section = "";
		String line;
		while ((line = in.readLine()) != null)
		{
			line = line.trim();
			int eq = line.indexOf('=');
			if (line.startsWith("["))
				section = line.toLowerCase();
			else if (eq > 0 && !line.startsWith(";"))
				entries.setProperty(section + line.substring(0, eq).trim().toLowerCase(), line.substring(eq + 1).trim());
		}
		in.close();
	}

	/** Returns "" when the section or key is absent. */
	public String getEntry(String section, String key)
	{
		return entries.getProperty(section.toLowerCase() + key.toLowerCase(), "");
	}
}
