// Stand-in for the install-database interface shipped with the media (a native DLL on Windows, can't be had).
// It reads and writes the same file that the program reads by label: ominstal.db in /etc on Linux and in the
// Windows folder elsewhere, lines "<label>.<key>=value". The system property ominstal.db may point it elsewhere.
package dcominst.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class OMDBJIntf
{
	/** The program's own application ids and labels (setup_App subclasses' DBID and label). */
	private static final Object[][] LABELS = {
		{ new Integer(1), "Instrumentation" }, { new Integer(2), "ArrayManager" }, { new Integer(3), "Uninstall" },
		{ new Integer(4), "LU" }, { new Integer(5), "oldiags" }, { new Integer(7), "Java" }, { new Integer(8), "IWS" },
		{ new Integer(9), "OMACORE" }, { new Integer(10), "OMHIP" }, { new Integer(11), "OMAM" }, { new Integer(12), "ITA" },
		{ new Integer(16), "OMDRSC" }, { new Integer(17), "ns" }, { new Integer(18), "KickStart" },
		{ new Integer(19), "NetStartOEM" }, { new Integer(29), "NETSTARTAGENTS" }, { new Integer(36), "RAC" },
		{ new Integer(37), "rac" }, { new Integer(39), "inteloma" }, { new Integer(40), "brcmoma" } };

	/** Field numbers and the key names of OMInstalDBManager. */
	private static final String[] FIELDS = { null, "installationresult", "installerrormsgid", "uninstallDisplayName",
		"uninstalltype", "uninstallstring", "rebootnecessary", "uninstallresult", "version", "productname" };

	private File dbFile()
	{
		String dir = System.getProperty("os.name").equalsIgnoreCase("linux") ? "/etc" : System.getenv("windir");
		return new File(System.getProperty("ominstal.db", dir + File.separator + "ominstal.db"));
	}

	private static String label(int id)
	{
		for (int i = 0; i < LABELS.length; i++)
			if (((Integer)LABELS[i][0]).intValue() == id)
				return (String)LABELS[i][1];
		return String.valueOf(id);
	}

	private static String field(int field)
	{
		if (field > 0 && field < FIELDS.length)
			return FIELDS[field];
		return field == 16 ? "serverid" : "field" + field;
	}

	private Vector readLines() throws IOException
	{
		Vector lines = new Vector();
		if (!dbFile().exists())
			return lines;
		BufferedReader in = new BufferedReader(new FileReader(dbFile()));
		String line;
		while ((line = in.readLine()) != null)
			lines.add(line);
		in.close();
		return lines;
	}

	private void writeLines(Vector lines) throws IOException
	{
		FileWriter out = new FileWriter(dbFile());
		for (int i = 0; i < lines.size(); i++)
			out.write(lines.elementAt(i) + "\n");
		out.close();
	}

	/** True when line starts with prefix, compared without regard to case. */
	private static boolean starts(String line, String prefix)
	{
		return line.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	public String AuOMDBInstallSelect(int id, int field) throws Exception
	{
		return AuOMDBInstallSelectString(id, field(field));
	}

	/** Returns null when the entry is absent. */
	public String AuOMDBInstallSelectString(int id, String name) throws Exception
	{
		String prefix = label(id) + "." + name + "=";
		Vector lines = readLines();
		for (int i = 0; i < lines.size(); i++)
			if (starts(((String)lines.elementAt(i)).trim(), prefix))
				return ((String)lines.elementAt(i)).trim().substring(prefix.length());
		return null;
	}

	public void AuOMDBInstallUpdate(int id, int field, String value) throws Exception
	{
		AuOMDBInstallUpdateString(id, field(field), value);
	}

	/** Replaces the entry in place, or appends it; every other line stays. */
	public void AuOMDBInstallUpdateString(int id, String name, String value) throws Exception
	{
		String prefix = label(id) + "." + name + "=";
		Vector lines = readLines();
		boolean found = false;
		for (int i = 0; i < lines.size(); i++)
			if (starts(((String)lines.elementAt(i)).trim(), prefix))
			{
				lines.setElementAt(prefix + value, i);
				found = true;
			}
		if (!found)
			lines.add(prefix + value);
		writeLines(lines);
	}

	/** Removes every entry of the application. */
	public void AuOMDBInstallDeleteAll(int id) throws Exception
	{
		String prefix = label(id) + ".";
		Vector lines = readLines();
		for (int i = lines.size() - 1; i >= 0; i--)
			if (starts(((String)lines.elementAt(i)).trim(), prefix))
				lines.removeElementAt(i);
		writeLines(lines);
	}
}
