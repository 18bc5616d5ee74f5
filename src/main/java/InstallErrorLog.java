import java.io.IOException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Vector;

/**
 * The InstallErrorLog class reads the install results database
 * and gathers any error messages put there.
*/

public class InstallErrorLog
{
   private	Vector	installApps;
   private	Vector	errorMsgs;
   private setupClass Autry;

   /**
    * currentLoc is not used here. Messages are resolved through Autry.getString.
    */
   public InstallErrorLog(setupClass xAutry, Locale currentLoc) {

      installApps = new Vector();
      errorMsgs   = new Vector();

      Autry = xAutry;
   }

   public void  addAppToInstallLogMonitor(setup_App theApp) {

      if(theApp != null) {
        installApps.add(theApp);
      }
   }

   public int  numApps() {
	return(installApps.size());
   }

   public int  numErrors() {
	return(errorMsgs.size());
   }

   public void  addErrorMessage(String msg) {
	errorMsgs.add(msg);
   }

   public String  getErrorMsg(int indx) {
	return((String)errorMsgs.elementAt(indx));
   }

    /**
     * Records one message for each app whose installationresult is "fail" and which has an
     * installerrormsgid. Empty resolved messages are dropped.
     */
    public void checkForErrors() {
	// Access the install results database and check for errors.

	int numApps = installApps.size();
	System.out.println("InstallErrorLog.checkForErrors(): Number of Apps: "+numApps);
	try {
		// If the database cannot be read, no app is checked and errorMsgs stays as it was.
		OMInstalDBManager tempOMDBManager = new OMInstalDBManager(Autry.OMDBFilePath);
		for(int i=0; i < numApps; i++)
		{
        		setup_App theApp = (setup_App)installApps.elementAt(i);
			System.out.println("InstallErrorLog.checkForErrors(): App label: "+theApp.label);

			String installResult = tempOMDBManager.getProperty(theApp.label, "installationresult");

			if((installResult != null) && (installResult.equalsIgnoreCase("fail")) ) {

				String errorID = tempOMDBManager.getProperty(theApp.label, "installerrormsgid");
				String error = "";

				if(errorID != null) {
					System.out.println("InstallErrorLog.checkForErrors(): App label: "+
								theApp.label+
								": ErrorID: "+errorID);
					// Separate the message ID from the variables.
					// There will be a ';' delimiter if there is a variable.
					error = resolveMsgID(theApp, errorID);

					if( !error.equalsIgnoreCase("")) {
						errorMsgs.add(error);
					}
				}
			}
		}
	} catch (IOException ex) {
	   System.out.println("InstallErrorLog.checkForErrors(): Could not initialize tempOMDB with path: "+Autry.OMDBFilePath);
	}

    }

    /**
     * msgID is either "N" or "N;var1;var2...". N becomes the key MsgTable plus N padded to 3
     * digits, for example rbs_1010 and 7 give rbs_1010007. Each var replaces the next "%s" in
     * turn.
     */
    private String resolveMsgID(setup_App theApp, String msgID)
    {
        String  errorMessage = "";

	try {

        if (msgID != null) {
	    int nextIndx = 0;
            Integer msgIndex = new Integer(0);
            // A ';' at index 0 fails the indx1 > 0 test, so the whole ID goes to parseInt and a
            // NumberFormatException returns "".
            int indx1 = msgID.indexOf(";");

	    if(indx1 > 0) {
		// There are variables to resolve.
		String MsgIndexStr = msgID.substring(0, indx1);
		System.out.println("MsgIndexStr: "+MsgIndexStr);
                if(MsgIndexStr!=null)
        		msgIndex = new Integer(MsgIndexStr);
        	else
                	msgIndex = new Integer(0);
        	String errorKey = theApp.MsgTable + FixString(msgIndex.toString(), 3);
        	String errorMsg = Autry.getString(errorKey );
	        int semiIndx = indx1;
	        while(semiIndx > 0) {
	  	   // semiIndx holds the position of the current ';', and the next variable runs up to the
	  	   // following ';' or to the end of the string.
	  	   nextIndx = msgID.indexOf(";", (semiIndx + 1) );
	  	   String var = "";
	 	   if(nextIndx > 0) {
	  		var = msgID.substring((semiIndx + 1), nextIndx);
		   } else {
			var = msgID.substring((semiIndx + 1));
		   }
	 	   int p = errorMsg.indexOf("%s");
	 	   // Extra variables with no "%s" left are ignored.
	 	   if(p>=0) {
	  		errorMsg = errorMsg.substring(0, p) + var + errorMsg.substring(p+2);
	   	   }
	   	   semiIndx = nextIndx;
	        }
	        // Each resolved message ends in "\n", which the error page relies on to put one
	        // message per line.
	        errorMessage += errorMsg + "\n";
	    } else {
		// Just an error message.
		int msgIndx = Integer.parseInt(msgID);

        	msgIndex = new Integer(msgIndx);
        	String errorKey = theApp.MsgTable + FixString(msgIndex.toString(), 3);
        	String errorMsg = Autry.getString(errorKey );

		errorMessage += errorMsg + "\n";
	    }
	}
        } catch(java.util.MissingResourceException ex) {

            System.out.println("InstallErrorPage:resolveMsgID: MissingResourceException: " + ex);

        } catch (NumberFormatException ex2) {
	    System.out.println("InstallErrorPage:resolveMsgID: NumberFormatException: " + ex2);

	}
        return errorMessage;
     }

  /**
   * FixString pads a string with zeros so the string will be a specific length.
   */
  private String FixString(String s, int numchar) {
    String temp = "";
    for(int x = s.length(); x<numchar; x++) {
      temp = temp + "0";
    } //end of for
    return(temp+s);
  }
}
