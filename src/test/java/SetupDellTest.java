/*
 * Checks that ReadPCI keeps reading past blank lines after a repeated section header, finds vendor
 * 1000 with device 0040 in the semicolon list, and does not find 0050.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class SetupDellTest
{
	@Test
	public void shortLinesAfterAPciSectionHeaderDoNotEndTheRead() throws Exception
	{
		File f = File.createTempFile("setupdell", ".inf");
		f.deleteOnExit();
		FileWriter out = new FileWriter(f);
		out.write("[PCI_LSI]\n\n\n[PCI_LSI]\nVendorID=1000\nDeviceId=02;0030;0040;\n");
		out.close();

		setupDell dell = new setupDell(null);
		assertTrue(dell.ReadPCI(f.getPath(), "[PCI_LSI]", "1000", "0040"));
		assertFalse(dell.ReadPCI(f.getPath(), "[PCI_LSI]", "1000", "0050"));
	}
}
