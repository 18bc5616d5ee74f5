/**
  * This class provides a global function to perform all exit calls.
  * This way, cleaning up can be implemented in one place.
  * There should never be a call to 'System.exit(xyz)'
  */
public class AuExit
{
	/**
	 * This must be set for cleanUp() to run. If it stays null, exit only closes the files and ends
	 * the program.
	 */
	public static setupClass Autry = null;

	/**
	  * Memeber function to call System.exit.
	  */
	public static void exit( int iVal )
	{
		// The log file is closed before cleanUp() runs, so anything cleanUp() writes to that log
		// comes after it is closed. The debug file is closed last.
		OminstalLog.CloseFile();
		if( Autry != null )
			Autry.cleanUp();

		Debug.CloseDebugFile();
		System.exit( iVal );
	}
}
