/*
 * Opens the registry key to test whether it exists. Any exception from openKey counts as absent.
 * After a successful open, cleanup runs, and a cleanup failure is only logged.
 */
import tools.install.engines.OMARegistry;

class AuRegistry extends OMARegistry {

	public AuRegistry(int hiveID, String keyPath)
	{
		super(hiveID, keyPath, null);

	}


	public boolean keyExists()
	{
		boolean returnVal = true;

		try{
			this.openKey();
		}
                catch(Exception ie){
                	System.out.println("AuRegistry: keyExists: Exception....Key does not exist.");
			returnVal = false;
                }

		if (returnVal){
			try{
				this.cleanup();
			}
                	catch(Exception ie){
                        	System.out.println("AuRegistry: keyExists: Exception while doing cleanup.");
                	}
		}

		return returnVal;
	}



}
