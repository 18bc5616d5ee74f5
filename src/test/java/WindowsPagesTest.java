import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The Windows-only settings pages, opened from the frame after a normal start on Linux and driven
 * through their own buttons. What only Windows gives is set on the program first: SNMP found by
 * the station check (else 4000 offers no services and no button to 500), and the Windows OS
 * while 5000 is built (else it shows no password fields).
 */
public class WindowsPagesTest
{
	/** Starts setup with Drive doing these steps after the first page, and returns its log. */
	static String drive(String name, String... steps) throws Exception
	{
		Media media = new Media(name);
		// page=0 first, then the steps, then exit, so Drive ends with 0 rather than 4. Nothing
		// follows "--", so setup gets no arguments.
		String[] args = new String[steps.length + 3];
		args[0] = "page=0";
		System.arraycopy(steps, 0, args, 1, steps.length);
		args[steps.length + 1] = "exit";
		args[steps.length + 2] = "--";
		Process p = media.start(Media.DRIVE, args);
		try
		{
			assertTrue(Media.read(media.log), p.waitFor(300, TimeUnit.SECONDS));
			assertEquals(Media.read(media.log), 0, p.exitValue());
			Media.assertTextsFound();
			return Media.read(media.log);
		}
		finally
		{
			// Kills a process still running after a failed assertion.
			p.destroyForcibly();
		}
	}

	@Test
	public void managementConsolePagesKeepWhatTheirSavingButtonsStore() throws Exception
	{
		String s = "expect=setup_Sinatra_Station.";
		// type indexes count the showing, enabled text fields of the page, and press=1 takes the
		// second Next >. Page 4000's values are checked once 500 opens. A 16-character password
		// raises the dialog and leaves Strpassword and domain empty. The matched pair then saves
		// and Back reaches 6. A second visit to 4000 saves through the first Next >.
		String log = drive("consolepages", "set=AuExit.Autry.SNMPinstalled=true", "open=4000",
			"type=1=3100", "type=2=3101", "type=4=console.test", "type=5=3100", "press=1=Next >", "page=500",
			s + "servicesConnection=3100", s + "servicesMonitor=3101", s + "hostName=console.test", s + "uiConnection=3100",
			"tick=Use DCOM=true", "tick=Use CIM=true", "tick=Install English only=true", "type=0=LAB", "type=1=operator",
			"type=2=0123456789abcdef", "type=3=0123456789abcdef", "click=< Back", "answer=OK", s + "Strpassword=", s + "domain=",
			"type=2=secret", "type=3=secret", "click=< Back", "page=6",
			s + "isDcomSelected=true", s + "isCimSelected=true", s + "isLangEng=true", s + "domain=LAB", s + "user=operator",
			s + "Strpassword=secret", "open=4000", "type=1=3200", "type=5=3200", "press=0=Next >", "page=6",
			s + "servicesConnection=3200", s + "uiConnection=3200");
		// The dialog's message text is logged by Drive's answer step.
		assertTrue(log, log.contains("Drive: message: The password must not be longer than 15 characters."));
	}

	@Test
	public void destinationPageTakesAWellFormedPath() throws Exception
	{
		// The drive and the folder are typed into separate fields.
		drive("destpage", "open=4", "type=0=C:", "type=1=\\dest", "click=Next >", "page=5");
	}

	@Test
	public void instrumentationPageRefusesALongOrMismatchedPassword() throws Exception
	{
		// The Windows OS is set only while 5000 is built, then reset to Linux. 16 characters are
		// too long, and "secret" against "secreT" mismatches. 15 characters are stored and lead on
		// to page 5.
		String log = drive("omsapage", "set=AuExit.Autry.AutryOS=Windows 2000", "open=5000", "set=AuExit.Autry.AutryOS=Linux",
			"type=1=0123456789abcdef", "type=2=0123456789abcdef", "click=< Back", "answer=OK", "page=5000",
			"type=1=secret", "type=2=secreT", "click=< Back", "answer=OK", "page=5000",
			"type=1=012345678901234", "type=2=012345678901234", "click=< Back", "page=5",
			"expect=setup_Disney_Node.Password=012345678901234");
		assertTrue(log, log.contains("Drive: message: The password is too long. Use at most 15 characters."));
		assertTrue(log, log.contains("Drive: message: The passwords do not match. Enter them again."));
	}
}
