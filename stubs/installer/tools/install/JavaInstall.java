// Stand-in for the install media's Java-installed pieces (runtime, web server, core, hardware
// instrumentation, uninstall tool): one installer class, packed by setup.sh into a jar per piece whose
// manifest names the piece's label (Piece-Label) and install-database id (Piece-Id).
package tools.install;

import dcominst.tools.OMDBJIntf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

public class JavaInstall implements InstallInterface
{
	private int configStatus = 0;
	private File jar;
	private String label;
	private int id;

	public JavaInstall() throws IOException
	{
		jar = new File(getClass().getProtectionDomain().getCodeSource().getLocation().getPath());
		JarFile jf = new JarFile(jar);
		Attributes a = jf.getManifest().getMainAttributes();
		label = a.getValue("Piece-Label");
		id = Integer.parseInt(a.getValue("Piece-Id"));
		jf.close();
	}

	public void configure(int configStatus)
	{
		this.configStatus = configStatus;
	}

	/**
	 * Copies the piece's media folder into destDir, keeps a copy of this jar and the list of what it
	 * made in uninstallDir, records the piece in the install database and writes its flag file.
	 */
	public void install(String sourceDir, String destDir, String uninstallDir, String serverId) throws Exception
	{
		Vector files = new Vector();
		copy(new File(sourceDir), new File(destDir), files);
		if (configStatus != 0)
		{
			File cfg = new File(destDir, label + ".cfg");
			write(cfg, "configure=" + configStatus + "\n", false);
			files.add(cfg.getPath());
		}
		new File(uninstallDir).mkdirs();
		File saved = new File(uninstallDir, label + ".jar");
		Files.copy(jar.toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
		StringBuffer list = new StringBuffer();
		for (int i = 0; i < files.size(); i++)
			list.append(files.elementAt(i)).append("\n");
		write(new File(uninstallDir, label + ".files"), list.toString(), false);
		OMDBJIntf db = new OMDBJIntf();
		db.AuOMDBInstallUpdate(id, 5, saved.getPath() + "|" + getClass().getName());
		db.AuOMDBInstallUpdate(id, 1, "pass");
		write(new File("/tmp/" + label + ".flag"), "pass\n", false);
	}

	/** Removes this saved jar, its records, and the files and folders the install made. */
	public void unInstall() throws Exception
	{
		File list = new File(jar.getParentFile(), label + ".files");
		Vector lines = new Vector();
		if (list.exists())
		{
			BufferedReader in = new BufferedReader(new FileReader(list));
			String line;
			while ((line = in.readLine()) != null)
				lines.add(line);
			in.close();
		}
		list.delete();
		jar.delete();
		// the uninstall folder goes once its last piece is gone
		jar.getParentFile().delete();
		// backwards, so that a folder the install made goes once its files are gone
		for (int i = lines.size() - 1; i >= 0; i--)
			new File((String)lines.elementAt(i)).delete();
		new OMDBJIntf().AuOMDBInstallDeleteAll(id);
	}

	/** Appends this piece's check result to the check file: nothing on this machine stops it. */
	public void checkDependencies(String checkFile, String sourceDir) throws Exception
	{
		write(new File(checkFile), label + ".status=0\n", true);
	}

	private static void copy(File src, File dest, Vector files) throws IOException
	{
		if (src.isDirectory())
		{
			Vector made = new Vector();
			for (File d = dest; d != null && !d.exists(); d = d.getParentFile())
				made.add(0, d.getPath());
			files.addAll(made);
			dest.mkdirs();
			String[] names = src.list();
			for (int i = 0; i < names.length; i++)
				copy(new File(src, names[i]), new File(dest, names[i]), files);
		}
		else
		{
			Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
			files.add(dest.getPath());
		}
	}

	private static void write(File f, String text, boolean append) throws IOException
	{
		FileWriter out = new FileWriter(f, append);
		out.write(text);
		out.close();
	}
}
