/*
 * Builds Drive step lists from shared pieces and starts setup.sh through Media, with installdir
 * placed after the -- that ends the steps. Afterwards it checks the install database, snmp.cfg and
 * looked-up texts for express, custom and failing installs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

/** The install wizard on Linux, driven through its buttons from the first page to the last. */
public class WizardInstallTest
{
	/**
	 * Steps from the first page to page 2, with Accept pressed on page 1.
	 */
	static final String[] TO_SETUP_TYPE = { "click=Next >", "page=1", "click=Accept", "page=2" };
	/**
	 * On page 50, Next raises a question answered Yes, and page 6000 must follow.
	 */
	static final String[] INSTALL = { "page=50", "click=Next >", "answer=Yes", "page=6000" };
	/**
	 * Finish on page 2000 raises one more dialog, answered OK. The custom test uses Finish alone.
	 */
	static final String[] FINISH = { "page=2000", "click=Finish", "answer=OK" };

	static Process drive(Media media, File dest, String[]... steps) throws Exception
	{
		// The step arrays are joined in the order given.
		java.util.List<String> args = new java.util.ArrayList<String>();
		for (String[] s : steps)
			args.addAll(java.util.Arrays.asList(s));
		args.add("--");
		args.add("installdir=" + dest);
		return media.start(Media.DRIVE, args.toArray(new String[0]));
	}

	@Test
	public void expressInstallsTheDefaultApplications() throws Exception
	{
		Media media = new Media("express");
		File dest = new File(media.dir, "dest");
		Media.assertExit(0, drive(media, dest, TO_SETUP_TYPE, new String[] { "click=Typical Setup" }, INSTALL, FINISH), 900);
		Media.assertTextsFound();
		String db = Media.read(new File(UnattendTest.DB));
		assertTrue(db, db.contains("Instrumentation.installationresult=pass") && db.contains("NETSTARTAGENTS.installationresult=pass"));
		assertTrue(db, db.contains("OMACORE.installationresult=pass") && db.contains("Uninstall.installationresult=pass"));
		assertEquals("AllowSNMPSets=TRUE\n", Media.read(new File(dest, "instrumentation/snmp.cfg")));
	}

	@Test
	public void customInstallPassesTheSnmpSettingOn() throws Exception
	{
		Media media = new Media("custom");
		File dest = new File(media.dir, "dest");
		// Pressing Next with both applications unticked raises a dialog answered OK. Only Server
		// Instrumentation is then ticked again, so NETSTARTAGENTS must not be recorded, and its
		// Settings page 13000 turns SNMP set operations off.
		String[] custom = { "click=Custom Setup", "page=5", "tick=Server Instrumentation=false", "tick=Remote Install Agent=false",
			"click=Next >", "answer=OK", "page=5", "tick=Server Instrumentation=true", "click=Settings", "page=13000",
			"tick=Allow SNMP set operations=false", "click=< Back", "page=5", "click=Next >" };
		Media.assertExit(0, drive(media, dest, TO_SETUP_TYPE, custom, INSTALL, new String[] { "page=2000", "click=Finish" }), 900);
		Media.assertTextsFound();
		String db = Media.read(new File(UnattendTest.DB));
		assertTrue(db, db.contains("Instrumentation.installationresult=pass"));
		assertTrue(db, !db.contains("NETSTARTAGENTS"));
		assertEquals("AllowSNMPSets=FALSE\n", Media.read(new File(dest, "instrumentation/snmp.cfg")));
	}

	@Test
	public void instrumentationSettingsNextKeepsTheSnmpSetting() throws Exception
	{
		Media media = new Media("settingsnext");
		// Leaving the settings page by Next, not Back, must also keep the unticked SNMP setting,
		// which is then read back as dis_SNMP=false.
		Media.assertExit(0, drive(media, new File(media.dir, "dest"), TO_SETUP_TYPE, new String[] { "click=Custom Setup", "page=5",
			"click=Settings", "page=13000", "tick=Allow SNMP set operations=false", "click=Next >", "page=5",
			"expect=setup_Disney_Node.dis_SNMP=false", "exit" }), 300);
	}

	@Test
	public void aFailedInstallShowsTheErrorPage() throws Exception
	{
		Media media = new Media("failed");
		// An empty file named fail in the instrumentation media folder must make that install
		// fail. Page 17000 then shows the failure, and the database records fail.
		new FileWriter(new File(media.dir, "linux/instrumentation/fail")).close();
		File dest = new File(media.dir, "dest");
		Media.assertExit(0, drive(media, dest, TO_SETUP_TYPE, new String[] { "click=Typical Setup" }, INSTALL,
			new String[] { "page=17000", "see=The Server Instrumentation installation failed.",
			"click=Next >" }, FINISH), 900);
		Media.assertTextsFound();
		assertTrue(Media.read(new File(UnattendTest.DB)).contains("Instrumentation.installationresult=fail"));
	}
}
