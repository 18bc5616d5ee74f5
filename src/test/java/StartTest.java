/*
 * Starts setup.sh on a fresh media copy in three ways: plainly, to see the first page shown; with
 * Drive pressing the licence page's buttons; and unattended with a system id the media does not
 * list.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class StartTest
{
	@Test
	public void opensTheFirstPageFromTheMedia() throws Exception
	{
		Media media = new Media("start");
		Process p = media.start(new String[0]);
		try
		{
			// Polls /tmp/omprog once a second, for at most 60 seconds, until the first page logs
			// After Show. The assertions then report the log either way.
			for (int i = 0; i < 60 && !Media.read(new File("/tmp/omprog")).contains("After Show"); i++)
				Thread.sleep(1000);
			String out = Media.read(new File("/tmp/omprog"));
			assertTrue(out, out.contains("Page:-> 0 setupGlobal.java"));
			assertTrue(out, out.contains("After Show"));
			assertTrue(new File("/tmp/appcdready.txt").exists());
		}
		finally
		{
			// The plain run waits for a user, so it is killed and then waited on here.
			p.destroyForcibly().waitFor();
		}
	}

	@Test
	public void licencePageHelpGuideAndExitButtonsWork() throws Exception
	{
		Media media = new Media("buttons");
		Process p = media.start(Media.DRIVE, "click=Next >", "page=1", "click=  Help  ", "click=  Install Guide  ",
			"click=  Exit", "answer=No", "page=1", "click=  Exit", "answer=Yes", "--");
		Media.assertExit(0, p, 120);
		String browser = Media.read(new File("/tmp/browser.log"));
		assertTrue(browser, browser.contains(media.dir + "/app/help/en/licensehelpframe.htm exists"));
		assertTrue(browser, browser.contains(media.dir + "/app/doc/en/index.htm exists"));
	}

	@Test
	public void refusesASystemThatSetupInfDoesNotList() throws Exception
	{
		Media media = new Media("unlisted");
		// With SYSTEM_ID=FFF, setup must refuse, which is seen as exit 99 and the refusal text in
		// its log.
		Process p = media.start(new String[] { "SYSTEM_ID=FFF" }, "unattend");
		Media.assertExit(99, p, 120);
		assertTrue(Media.read(media.log).contains("Cannot install/upgrade any applications on this system."));
	}
}
