/**
 * Exposes two native drive checks from the library lusecmodDC, loaded once at class
 * initialization; each public method passes its drive string to the native call and returns its
 * int.
 */
public class DepCheck
{
        private native int isNetworkDriveNative(String drive);
        private native int spaceDrive(String drive);
        
static {
		// A load failure is only printed, so the class still loads and a later native call throws
		// UnsatisfiedLinkError.
		try{
                System.loadLibrary("lusecmodDC");
		}
		catch (UnsatisfiedLinkError e){
	    		System.out.println("UnsatisfiedLinkError: "+e.getMessage());
	    	}
}

	private static String error;
        
  public DepCheck ()
  {
      error = new String ();
  }
  
  public int isNetworkDrive (String drive)
  {
      return isNetworkDriveNative (drive);
  }  
    
  public int spaceReq (String drive)
  {
      return spaceDrive (drive);				
  }
  
}
