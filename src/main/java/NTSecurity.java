/*
 * Java front end for the native library lusecmod, exposing admin, network-drive,
 * Windows-directory, short-file-name and environment-refresh queries. The library loads once in a
 * static block. A load failure is only printed, and any later native call then throws
 * UnsatisfiedLinkError.
 */
import javax.naming.AuthenticationException;

public class NTSecurity {
    // Load DLL at startup
    static {
		try {
	    	System.loadLibrary("lusecmod");
		} catch(UnsatisfiedLinkError e) {
		    System.out.println("Failed to load library " + "UnsatisfiedLinkError: " + e );
		}
    }
    
    /**
     * Static, so it is shared by all instances; each constructor call resets it to empty. It
     * supplies the message for unrecognized admin-check codes.
     */
    private static String error;
    
    //Native Methods
    private native String windowsDirectoryNative();
    private native int isAdministratorNative();
    private native int isNetworkDriveNative(String string);
    private native String windowsShortFileName(String fname);
    public native int refreshEnvironment();
    
    public NTSecurity()
    {
    	error = new String();
    }

    public boolean isAdministrator() throws AuthenticationException
    {
    	int nResult = isAdministratorNative();
    	
    	System.out.println("Result of isAdministratorNative: " + nResult);
    	    
    	// Native result codes: 0 means admin, 1 means not admin, 2 means a Java-to-native
    	// connection failure, and anything else raises an error carrying the error text.
    	if (nResult == 0)
    		return true;
    	else if (nResult == 1)
    		return false;
    	else if (nResult == 2)
        	throw new AuthenticationException("Java - C++ Connection Error");	    
        else
        	throw new AuthenticationException(error);
    }
    
    public boolean isNetworkDrive(String fname) 
    {
        System.out.println("Entering Method isNetworkDrive");

        int nResult = isNetworkDriveNative(fname);
    	// Codes other than 0 or 1 are logged and returned as false, so a failed check looks the
    	// same as a local drive.
    	if (nResult == 0)
    		return true;
    	else if (nResult == 1)
    		return false;
        
        System.out.println("Error occured in function isNetworkDrive");
        return false;
     }
    
    public String windowsDirectory() {
        return windowsDirectoryNative();
    }

	 public String getWindowsShortFileName(String fname)
	 {
	     return windowsShortFileName(fname);
	 }

    // Append error message
    private void adderror(String msg) {
	error += (" " + msg);
    }
}
