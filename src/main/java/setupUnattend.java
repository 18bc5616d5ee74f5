import java.io.IOException;
import java.io.InputStream;

public class setupUnattend {

  /**
   * Holds the setup context, whose media path and OS checks every copy command uses.
   */
  public setupUnattend(setupClass lc) {
    Autry = lc;
    lineSeparator = System.getProperty("line.separator");
  }

   public void copyRunTimeFolder(String defaultLocation) {
  }

  /**
   * The "false" argument given to winxcopy here marks a root-level copy; copySubFolder passes
   * "true".
   */
  public void copyFilesUnderRoot(String defaultLocation, String subfolder) {
    String command = null;

    // Paths are quoted so that spaces in the media or target locations do not split the arguments.
    command = '"' + Autry.AutryCD + "\\common\\winxcopy.exe" + '"' + " " +
        "false" + " " +
        '"' + Autry.AutryCD + "\\" + subfolder + "\" " + '"' +
        defaultLocation + '"';

    appRun(command);
  }

  public void copySubFolder(String defaultLocation, String folder) {
    String command = null;
    String targetLocation = null;

    // defaultLocation is concatenated directly with folder, so it must already end with a
    // separator.
    targetLocation = defaultLocation + folder;
    Autry.createDir(targetLocation);

    command = '"' + Autry.AutryCD + "\\common\\winxcopy.exe" + '"' + " " +
        "true" + " " +
        '"' + Autry.AutryCD + "\\" + folder + "\" " + '"' +
        defaultLocation + folder + '"';

    appRun(command);
  }

  /**
   * Runs the command only on Windows and blocks until it finishes; a launch failure sets
   * copyFailed.
   */
  private void appRun(String command) {
    try {
      if(Autry.isWindows()) {
        System.out.println(command);

        appProcess = Runtime.getRuntime().exec(command);
        // The tool's output is read to its end, so that a full pipe cannot stop the tool.
        InputStream out = appProcess.getInputStream();
        try {
          byte[] buffer = new byte[512];
          while (out.read(buffer) != -1) {
          }
        } finally {
          out.close();
        }
        try { appProcess.waitFor(); } catch (Exception e) {
          System.out.println("waitFor() failed");
        }
      }

    } catch (IOException ioe) {
      System.out.println("setupUnattend.appRun() Error: " + ioe);
      copyFailed = true;
    }
  }

  String lineSeparator = "\n";

  setupClass Autry;

  Process appProcess;

  /** Set when a copy could not be done; Unattend reports it before the finish page. */
  boolean copyFailed = false;
}
