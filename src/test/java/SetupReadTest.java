/*
 * Feeds setupRead small files where the first section header is followed by a blank line and then
 * repeated, and checks that Readini, ReadDestPath and Readinf still reach the keys below.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.PropertyResourceBundle;

import org.junit.Test;

public class SetupReadTest
{
	private static String write(String text) throws Exception
	{
		File f = File.createTempFile("setupread", ".inf");
		f.deleteOnExit();
		FileWriter out = new FileWriter(f);
		out.write(text);
		out.close();
		return f.getPath();
	}

	@Test
	public void shortLinesAndMissingMessageLinesEndNoRead() throws Exception
	{
		setupRead r = new setupRead();
		assertEquals("srv1", r.Readini(write("[ITA-Host]\n\n[ITA-Host]\nHostname=srv1\n"), "[ITA-Host]", "Hostname"));
		assertEquals("C:\\X", r.ReadDestPath(write("[Dest]\n\nPath=C:\\X\n"), "[Dest]", "Path"));

		setup_App app = new setup_App();
		app.label = "[Agent]";
		app.MsgTable = "MSG";
		setupRead inf = new setupRead(app);
		// The table holds only MSG001. After reading Status=1;2 and a lone 1, the expected results
		// are dependWarning 3 and the MSG001 text with a newline.
		inf.table = new PropertyResourceBundle(new StringReader("MSG001=first\n"));
		inf.Readinf(write("[Agent]\n\n[Agent]\nStatus=1;2\n1\n"));
		assertEquals(3, app.dependWarning);
		assertEquals("first\n", app.dependencyError);
	}
}
