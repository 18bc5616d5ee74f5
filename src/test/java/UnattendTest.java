/*
 * Runs setup.sh unattended and in check-only mode, then checks the status logs, the install
 * database /etc/ominstal.db and the files under the install folder. Media deletes the database and
 * the /tmp status files when each test builds its copy.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class UnattendTest
{
	static final String DB = "/etc/ominstal.db";

	@Test
	public void installsAndRecordsTheMediaApplications() throws Exception
	{
		Media media = new Media("unattend");
		File dest = new File(media.dir, "dest");
		assertEquals(0, media.run(900, "unattend", "installdir=" + dest));
		String status = Media.read(new File("/tmp/omstatus.log"));
		// The status log must show a zero result for both sa and ria.
		assertTrue(status, status.contains("sa = 0") && status.contains("ria = 0"));
		String db = Media.read(new File(DB));
		assertTrue(db, db.contains("Instrumentation.installationresult=pass"));
		assertTrue(db, db.contains("Instrumentation.uninstallstring=sh " + dest + "/instrumentation/uninstall.sh"));
		assertTrue(db, db.contains("NETSTARTAGENTS.installationresult=pass"));
		assertTrue(db, db.contains("OMACORE.uninstallstring=" + dest + "/uninstall/OMACORE.jar|tools.install.JavaInstall"));
		assertTrue(db, db.contains("Java.installationresult=pass") && db.contains("Uninstall.installationresult=pass"));
		// The expected value of 15.installpath is the dest path without its first two characters.
		assertTrue(db, db.contains("15.installpath=" + dest.getPath().substring(2)));
		assertEquals("AllowSNMPSets=TRUE\n", Media.read(new File(dest, "instrumentation/snmp.cfg")));
		assertTrue(new File(dest, "iws/webserver.txt").exists());
		assertTrue(new File(dest, "uninstall/setup.jar").exists());
	}

	@Test
	public void silFileLeavesTheNodePiecesOutAndLogfileMovesTheStatus() throws Exception
	{
		Media media = new Media("sil");
		File sil = new File(media.dir, "setup.sil");
		File status = new File(media.dir, "status.log");
		FileWriter out = new FileWriter(sil);
		// The sil file turns sa off, so neither its status line nor any Instrumentation record may
		// appear. The logfile argument moves the status to status.log in place of
		// /tmp/omstatus.log.
		out.write("sa=no\n");
		out.close();
		assertEquals(0, media.run(900, "unattend", "sil=" + sil, "logfile=" + status, "installdir=" + new File(media.dir, "dest")));
		String log = Media.read(status);
		assertTrue(log, log.contains("ria = 0"));
		assertFalse(log, log.contains("sa ="));
		assertFalse(new File("/tmp/omstatus.log").exists());
		assertFalse(Media.read(new File(DB)).contains("Instrumentation"));
	}

	@Test
	public void checkOnlyExitsWithTheWorstMissingRequirement() throws Exception
	{
		Media media = new Media("checkonly");
		// A clean check exits 0. Appending an unmet optional requirement gives 97 with sa = 1. A
		// missing required file then gives 98, the higher code, while both lines are present.
		assertEquals(0, media.run(300, "unattendcheckonly"));
		File requires = new File(media.dir, "linux/instrumentation/requires.txt");
		FileWriter out = new FileWriter(requires, true);
		out.write("optional no-such-program\n");
		out.close();
		assertEquals(97, media.run(300, "unattendcheckonly"));
		assertTrue(Media.read(new File("/tmp/omstatus_check.log")).contains("sa = 1"));
		out = new FileWriter(requires, true);
		out.write("required /no/such/file\n");
		out.close();
		assertEquals(98, media.run(300, "unattendcheckonly"));
		String log = Media.read(new File("/tmp/ominstal_check.log"));
		assertTrue(log, log.contains("DEPENDENCY: ") && log.contains("missing: /no/such/file"));
		// A check-only run never creates the install database.
		assertFalse(new File(DB).exists());
	}

	@Test
	public void checkOnlyTakesATwoDigitMediaVersionAsAnUpgrade() throws Exception
	{
		Media media = new Media("upgrade");
		File inf = new File(media.dir, "app/setup.inf");
		// Compared as text, "10.0.0" sorts before "9.0.0". The run must still exit 0 against the
		// recorded 9.0.0.
		String text = Media.read(inf).replace("CDVersion=1.0.0", "CDVersion=10.0.0");
		FileWriter out = new FileWriter(inf);
		out.write(text);
		out.close();
		out = new FileWriter(DB);
		out.write("31.version=9.0.0\n");
		out.close();
		assertEquals(0, media.run(300, "unattendcheckonly"));
	}
}
