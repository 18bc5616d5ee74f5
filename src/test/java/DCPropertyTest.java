/*
 * Checks the static getProperty and setProperty of DCProperty against a temporary properties file.
 * One test reads, writes and misses keys; the other looks through /proc/self/fd to confirm that no
 * descriptor still points at the file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class DCPropertyTest
{
	@Test
	public void setsReadsAndMissesKeysInAPropertiesFile() throws Exception
	{
		File f = File.createTempFile("dcproperty", ".properties");
		f.deleteOnExit();
		FileWriter out = new FileWriter(f);
		out.write("system.id=124\n");
		out.close();

		// A key given in square brackets matches the bare system.id line, and the bracketed key
		// written below is found again by its bare name.
		assertEquals("124", DCProperty.getProperty(f.getPath(), "[system.id]"));
		DCProperty.setProperty(f.getPath(), "[install.path]", "/opt/x");
		assertEquals("/opt/x", DCProperty.getProperty(f.getPath(), "install.path"));
		assertEquals("124", DCProperty.getProperty(f.getPath(), "system.id"));
		// An unknown key gives null, while a file that does not exist gives an empty string.
		assertNull(DCProperty.getProperty(f.getPath(), "no.such.key"));
		assertEquals("", DCProperty.getProperty(f.getPath() + ".missing", "system.id"));
	}

	@Test
	public void readsAndWritesLeaveNoFileOpen() throws Exception
	{
		File f = File.createTempFile("dcproperty", ".properties");
		f.deleteOnExit();
		DCProperty.setProperty(f.getPath(), "system.id", "124");
		DCProperty.getProperty(f.getPath(), "system.id");
		// no descriptor of this JVM still points at the file (other descriptors come and go)
		File[] fds = new File("/proc/self/fd").listFiles();
		// Both sides are canonicalised because the /proc/self/fd entries are symbolic links to
		// whatever each descriptor has open.
		for (int i = 0; i < fds.length; i++)
			assertFalse(f.getCanonicalPath().equals(fds[i].getCanonicalPath()));
	}
}
