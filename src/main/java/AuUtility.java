/*
 * Deletes files and directory trees in three ways: at once, when the JVM exits, or at the next
 * reboot. Each public method walks a directory with File.list, recursing into subdirectories and
 * passing plain files to a private helper. Results for entries inside a directory are only
 * printed; the returned value reflects the path itself. Reboot deletion uses OSFile and
 * OMARegistry on Windows and falls back to immediate deletion elsewhere.
 */
import java.io.File;

import tools.install.containers.OSFile;
import tools.install.engines.OMARegistry;

public class AuUtility {
    /**
     * File.deleteOnExit only registers the path, so true means the registration succeeded, not
     * that the file is gone.
     */
    private boolean deleteFileOnExit(String inp) {
	java.io.File inpfile = new java.io.File(inp);
	boolean set = true;

	try {
	    inpfile.deleteOnExit();
	} catch (SecurityException e) {
	    System.out.println("Caught SecurityException. deleteFileOnExit failed for file: " + inp);
	    set = false;
	}
	return set;
    }
    /**
     * A missing file also fails here: File.delete returns false and the message is printed.
     */
    private boolean deleteFile(String inp) {
	java.io.File inpfile = new java.io.File(inp);

	if (!inpfile.delete()) {
	    System.out.println("Could not delete file: " + inp );
	    return false;
	}
	else {
	    return true;
	}
    }
    /**
     * Children are removed before the directory because File.delete fails on a non-empty
     * directory.
     */
    public boolean delete(String inp) {
	boolean rc = true;
	java.io.File inpfile = new java.io.File(inp);

	if (inpfile.isDirectory() == true) {
	    // list() returns null if the directory cannot be read; then only the directory is tried.
	    String[] files = inpfile.list();

	    for(int i=0; files != null && i < files.length; i++) {
		java.io.File newfile = new java.io.File(inp + "/" + files[i]);

		if (newfile.isDirectory() == true) {
		    delete(newfile.getPath());
		} else {
		    deleteFile(newfile.getPath());
		}
	    }

	    // If any child could not be removed, the directory is not empty, and this call returns
	    // false.
	    rc = inpfile.delete();
	    if (!rc) {
		System.out.println("Could not delete Directory: " + inp);
	    }
	    return rc;
	} else {
	    rc = deleteFile(inp);
	    return rc;
	}
    }
    /**
     * Returns true when the registrations succeed; the files are deleted only when the JVM exits.
     */
    public boolean deleteOnExit(String inp) {
	boolean rc = true;
	java.io.File inpfile = new java.io.File(inp);

	if (inpfile.isDirectory() == true) {
	    try {
		// The directory is registered before its children on purpose: deleteOnExit runs in reverse
		// order of registration, so the children are removed first and the directory is empty when
		// its turn comes.
		inpfile.deleteOnExit();
	    } catch (SecurityException e) {
		System.out.println("Caught SecurityException. deleteFileOnExit failed for Directory: " + inp);
		rc = false;
	    }

	    String[] files = inpfile.list();

	    for(int i=0; files != null && i < files.length; i++) {
		java.io.File newfile = new java.io.File(inp + "/" + files[i]);

		if (newfile.isDirectory() == true) {
		    deleteOnExit(newfile.getPath());
		} else {
		    deleteFileOnExit(newfile.getPath());
		}
	    }

	    return rc;
	} else {
	    rc = deleteFileOnExit(inp);
	    return rc;
	}
    }
    /**
     * The check is on the os.name prefix; any name starting with Windows takes the reboot path.
     */
    private boolean deleteFileOnReboot(String inp) {
	// Check to see if we're running on Windows, if so, delete the file upon reboot
	if (System.getProperty("os.name").startsWith("Windows")) {
	    OSFile fileToDeleteAtReboot = new OSFile(inp);

	    // Make the file writable first
	    OMARegistry reg = new OMARegistry();
	    // The file is made writable first so that the scheduled deletion is not blocked by a
	    // read-only attribute.
	    reg.makeFileWritable(fileToDeleteAtReboot.getPath());

	    boolean rc = fileToDeleteAtReboot.deleteOnReboot();

	    if (!rc) {
		System.out.println("Could not deleteOnReboot File/Directory: " + inp);
	    }

	    return rc;
	} else {
	    // Off Windows nothing is deferred: the path is deleted at once, and for a directory this
	    // recurses through delete.
	    return delete(inp);
	}
    }
    public boolean deleteOnReboot(String inp) {
	boolean rc;
	java.io.File inpfile = new java.io.File(inp);

	if (inpfile.isDirectory() == true) {
	    String[] files = inpfile.list();

	    for(int i=0; files != null && i < files.length; i++) {
		java.io.File newfile = new java.io.File(inp + "/" + files[i]);

		if (newfile.isDirectory() == true) {
		    deleteOnReboot(newfile.getPath());
		} else {
		    deleteFileOnReboot(newfile.getPath());
		}
	    }

	    // The directory is scheduled after its contents, so on Windows its own entry comes after
	    // theirs.
	    rc = deleteFileOnReboot(inpfile.getPath());
	    if (!rc) {
		System.out.println("Could not delete Directory: " + inp);
	    }
	    return rc;
	} else {
	    rc = deleteFileOnReboot(inp);
	    return rc;
	}
    }
}
