/*
 * A Runnable that asks OMARegistry to stop the SNMP service and records the outcome in
 * bSNMPStoppedSuccessfully, for the code that started the thread to read.
 */
import tools.install.engines.OMARegistry;

class SNMPStopper implements Runnable
{
	/**
	 * Starts false, so reading it before run completes reports failure.
	 */
	public boolean bSNMPStoppedSuccessfully = false;

	public SNMPStopper()
	{
	}

	// implementation of the Runnable interface
	public void run()
	{
		 OMARegistry ome = new OMARegistry();

		 int iReturnCode = ome.stopService("SNMP" ,"SNMP Service", false, true);

		 System.out.println("SNMPStopper: Return Code = " + iReturnCode);

		 // A return code of -1 means failure. Any other code counts as success unless the thread
		 // was interrupted; Thread.interrupted also clears the interrupted flag.
		 if(iReturnCode == -1)
		 {
			 System.out.println("SNMPStopper: Failed to stop the SNMP Service.");
			 bSNMPStoppedSuccessfully = false;
		 }
		 else if(Thread.interrupted())
		 {
			 System.out.println("SNMPStopper: Failed to stop the SNMP Service.");
			 bSNMPStoppedSuccessfully = false;
		 }
		 else
		 {
			 System.out.println("SNMPStopper: Successfully stopped the SNMP Service.");
			 bSNMPStoppedSuccessfully = true;
		 }
	}
}
