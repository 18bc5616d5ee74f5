/*
 * Stops the SNMP service and reports how it went. stopSNMPService reads the status through
 * OMARegistry.getServiceStatus. A status of 1 or -1 ends the call at once. Otherwise
 * launchAndRunSNMPStopper runs an SNMPStopper on a new thread and waits up to about 60 seconds for
 * it. If that fails, dcterm.exe is run on dcnetmon and then on snmp, and the status is read again
 * after 5 seconds. The method returns 0 when the service was stopped, 1 when no attempt was made,
 * and -1 otherwise.
 */
import tools.install.engines.OMARegistry;

public class StopSNMP{

	private Thread runThread;

	public boolean launchAndRunSNMPStopper(){
		int ii = 0;
		SNMPStopper stopper = new SNMPStopper();
		Thread t = new Thread(stopper);
		t.start();
		// The loop polls once per second, and ii counts the sleeps. The break at 60 caps the wait
		// at about 60 seconds.
		while(t.isAlive() == true) {
			if(ii >= 60){
				break;
			}
			System.out.println("StopSNMP:launchAndRunSNMPStopper(): Waiting for SNMPStopper thread to return.");
			ii++;
			try {
			   Thread.sleep(1000);
			} catch(Exception e) {
			   System.out.println("StopSNMP: Exception");
			}
		}
		// The thread is still alive only when the loop broke on the limit; a thread that ended,
		// even during the last sleep, gives its own result.
		if(t.isAlive()){
			System.out.println("StopSNMP:launchAndRunSNMPStopper(): Timeout occured. SNMP service is probably hosed up.");
			try {
				// Interrupting only asks the thread to stop. The method returns false at once and
				// does not wait for the thread to end.
				t.interrupt();
			} catch(Exception e) {
			   System.out.println("StopSNMP: Exception while interrupting thread.");
			}
			return(false);
		}
		else {
			// The flag is read only after the thread has finished.
			return(stopper.bSNMPStoppedSuccessfully);
		}
	}

	public int stopSNMPService(){
		String sServiceCmd = "SNMP";
		String sDisplayName = "SNMP Service";
		int iMilliSecondsToSleep = 5000;
		OMARegistry omaObj = new OMARegistry();
		// Status 1 and status -1 both return 1 before anything is tried. So 1 means no stop was
		// attempted.
		int iRetCode = omaObj.getServiceStatus(sServiceCmd,sDisplayName,false);
		System.out.println("SNMPStop:stopSNMPService(): return code = " + iRetCode);
		if(iRetCode == 1){
			System.out.println("SNMPStop:stopSNMPService(): getServiceStatus(): SNMP service has already been stopped.");
			return(1);
		}
		if(iRetCode == -1){
			System.out.println("SNMPStop:stopSNMPService(): getServiceStatus(): There is some problem with the SNMP service.");
			return(1);
		}
		boolean bSuccess = launchAndRunSNMPStopper();
		if(bSuccess == true){
			System.out.println("SNMPStop:stopSNMPService(): SNMPStopper thread successfully stopped the SNMP service.");
			return(0);
		}
		System.out.println("SNMPStop:stopSNMPService(): SNMPStopper thread failed to stop the SNMP service. Will try to kill dcnetmon and retry.");
		System.out.println("SNMPStop: Before Calling dcterm on dcnetmon.");
		try {
			// waitFor makes each dcterm run finish before the next step. A failure in either run
			// is only logged, and the sequence goes on.
			Runtime.getRuntime().exec("dcterm.exe dcnetmon").waitFor();
		}
		catch(Exception e1){
			System.out.println("Error while running dcterm on dcnetmon.");
		}
		System.out.println("SNMPStop: After Calling dcterm on dcnetmon.");
		System.out.println("SNMPStop: Before Calling dcterm on snmp.");
		try {
			Runtime.getRuntime().exec("dcterm.exe snmp").waitFor();
		}
		catch(Exception e1){
			System.out.println("Error while running dcterm on snmp.");
		}
		System.out.println("SNMPStop: After Calling dcterm on snmp.");
		try {
			Thread.sleep(iMilliSecondsToSleep);
		}
		catch(Exception e){
		   System.out.println("StopSNMP: Exception");			
		}
		iRetCode = omaObj.getServiceStatus(sServiceCmd,sDisplayName,false);
		System.out.println("SNMPStop: Return Code = " + iRetCode);
		if(iRetCode == 1){
			System.out.println("SNMPStop:stopSNMPService(): SNMP service has been finally stopped.");
			return(0);
		}
		// After the dcterm runs, any status other than 1 gives -1, and that includes -1.
		return(-1);
	}
}
