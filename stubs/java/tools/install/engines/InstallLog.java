// Stand-in for the installer-engine library's install log (appends lines to one file).
package tools.install.engines;

import java.io.FileWriter;
import java.io.IOException;

public class InstallLog
{
	private String path;

	public InstallLog(String path)
	{
		this.path = path;
	}

	void write(String line)
	{
		try
		{
			FileWriter out = new FileWriter(path, true);
			out.write(line + System.getProperty("line.separator"));
			out.close();
		}
		catch (IOException e)
		{
			System.out.println("InstallLog: cannot write " + path + ": " + e);
		}
	}
}
