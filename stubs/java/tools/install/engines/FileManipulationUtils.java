// Stand-in for the installer-engine library's file helpers: copies a file and logs it.
package tools.install.engines;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileManipulationUtils
{
	private InstallLog log;

	public FileManipulationUtils(InstallLog log)
	{
		this.log = log;
	}

	/** Copies srcFile into the folder destDir; a missing source is critical. */
	public void copyFile(String srcFile, String destDir) throws InstallCriticalException, IOException
	{
		File src = new File(srcFile);
		if (!src.isFile())
		{
			log.write("copyFile: " + srcFile + " not found");
			throw new InstallCriticalException(srcFile + " not found");
		}
		Files.copy(src.toPath(), new File(destDir, src.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		log.write("copyFile: " + srcFile + " -> " + destDir);
	}
}
