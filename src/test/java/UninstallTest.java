/*
 * Installs the media unattended, then removes it either unattended or through the uninstall
 * wizard. Either way the test checks that nothing is left under the install folder and that the
 * install database is gone.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class UninstallTest
{
	static final File DB = new File("/etc/ominstal.db");

	static File install(Media media) throws Exception
	{
		File dest = new File(media.dir, "dest");
		assertEquals(0, media.run(900, "unattend", "installdir=" + dest));
		assertTrue(Media.read(DB).contains("Instrumentation.installationresult=pass"));
		return dest;
	}

	/** Files left under dest: the uninstall removes the files and folders the install made. */
	static int files(File f)
	{
		File[] list = f.listFiles();
		// A path with no listing counts as 1 if it exists. Folders themselves add nothing, so 0
		// means dest is gone or holds only empty folders.
		int n = list == null ? (f.exists() ? 1 : 0) : 0;
		for (int i = 0; list != null && i < list.length; i++)
			n += files(list[i]);
		return n;
	}

	@Test
	public void unattendedUninstallRemovesWhatTheInstallPut() throws Exception
	{
		Media media = new Media("unatunin");
		File dest = install(media);
		assertEquals(0, media.run(600, "unatunin"));
		assertEquals(0, files(dest));
		assertFalse(DB.exists());
		// A second uninstall, with nothing left to remove, still exits 0 and logs that no
		// application could be uninstalled.
		assertEquals(0, media.run(600, "unatunin"));
		assertTrue(Media.read(new File("/tmp/ominstal.log")).contains("Setup was unable to uninstall any applications on this system."));
	}

	@Test
	public void uninstallWizardRemovesTheTickedApplications() throws Exception
	{
		Media media = new Media("wizard");
		File dest = install(media);
		File folder = new File(dest, "uninstall");
		// Drive starts from page 9000 in the uninstall folder, with setup.jar on the class path.
		// Pressing Next with both applications unticked raises a dialog answered OK before both
		// are ticked again.
		ProcessBuilder pb = new ProcessBuilder("java", "-cp", "setup.jar:" + new File("target/test-classes").getAbsolutePath(), "Drive",
			"page=9000", "tick=Server Instrumentation=false", "tick=Remote Install Agent=false", "click=Next >", "answer=OK",
			"tick=Server Instrumentation=true", "tick=Remote Install Agent=true", "click=Next >", "page=11000", "click=Next >",
			"answer=Yes", "page=12000", "page=2000", "click=Finish", "--", "uninstall", dest.getPath(), folder.getPath() + "/image/");
		Process p = pb.directory(folder).redirectErrorStream(true).redirectOutput(media.log).start();
		assertTrue(Media.read(media.log), p.waitFor(600, TimeUnit.SECONDS));
		assertEquals(Media.read(media.log), 0, p.exitValue());
		assertTrue(Media.read(media.log).contains("Drive: answer=OK"));
		Media.assertTextsFound();
		assertEquals(0, files(dest));
		assertFalse(DB.exists());
	}
}
