/*
 * Checks the platform before setup goes on. BlockLinuxKernel compares the os.version property with
 * a fixed list of kernel release prefixes. On a match it logs and reports a message, removes the
 * launch window and exits. The other methods are boolean probes: two scan /etc/redhat-release for
 * a substring, and linuxVersionIs90 splits os.version into numbers through convertToInteger. No
 * method keeps state, so they can be called in any order.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class readKernel {
	public  void BlockLinuxKernel(setupClass jadeObject)
	{
		String  release  =  System.getProperty("os.version");
		// With ignoreCase, regionMatches compares only the first pattern-length characters of
		// release, so each entry acts as a prefix. Release 2.2.17-80 matches the 2.2.17-8 entry as
		// well. A release shorter than an entry never matches that entry.
		if( release.regionMatches( true , 0 , "2.2.16-22",0,"2.2.16-22".length() )
			||	release.regionMatches( true , 0 , "2.2.17-8" ,0,"2.2.17-8" .length() )
			|| release.regionMatches( true , 0 , "2.2.17-14",0,"2.2.17-14".length())
      || release.regionMatches( true , 0 , "2.2.19-6.2.7" ,0,"2.2.19-6.2.7".length())
      || release.regionMatches( true , 0 , "2.2.19-6.2.10" ,0,"2.2.19-6.2.10".length())
			|| release.regionMatches( true , 0 , "2.2.19-6.2.12" ,0,"2.2.19-6.2.12".length())
			|| release.regionMatches( true , 0 , "2.4.18-3" ,0,"2.4.18-3".length())

		){
			String message = "";
			// 2.4.18-3 has its own message string. Every other listed release gets rbs_2000001
			// with the release inserted.
			if(release.regionMatches( true , 0 , "2.4.18-3" ,0,"2.4.18-3".length() ) ){
				message = jadeObject.getString("rbs_linux73_msg");
			}else{
				String message2 =  jadeObject.getString("rbs_2000001");
				message = message2;
				int index = message2.indexOf("%s");
				
				// Only the first %s is replaced, and only when it starts past position 0. A
				// message that begins with %s or lacks it is shown unchanged. Example: "Kernel %s
				// blocked" with 2.2.16-22 becomes "Kernel 2.2.16-22 blocked".
				if (index > 0) {
					message = message2.substring(0,index) + release + message2.substring(index+2);
				}
			}		  	
			/* log this error in ominstal.log */
			OminstalLog.write(message);		  	
            // Unattended runs print to stderr instead of opening a dialog that would wait for a
            // click.
            if (jadeObject.unAttend)
                System.err.println(message);
            else
                JOptionPane.showMessageDialog(setupClass.autryFrame,
                    message,
					jadeObject.getString("rbs_alert"),
					JOptionPane.ERROR_MESSAGE);
			  
            // The launch window is torn down before AuExit.exit ends setup with status 99.
            jadeObject.destroyLaunchWindow();				
			System.out.println(release+" kernel is not supported by Dell OpenManage Setup. \n");
			AuExit.exit(99);
		}else{
			System.out.println(release+" kernel is supported by Dell OpenManage Setup. \n");
		}
	}
    
     /**
      * Returns true as soon as any line of /etc/redhat-release contains "Linux ES". A missing or
      * unreadable file prints a note and yields false.
      */
     public boolean isLinuxReleaseES(){
        String linuxRelease = "/etc/redhat-release";
        String expectRelease = "Linux ES";
        boolean returnflag = false;

        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(linuxRelease));
            String readLine = "";
            // ready() ends the loop once no buffered input is left. The null check covers readLine
            // reaching end of stream.
            while (bufferedReader.ready()){
                readLine = bufferedReader.readLine();
                if ((readLine != null) && (readLine.indexOf(expectRelease) != -1)){
                    returnflag = true;
                    break;
                }
            }
    
            bufferedReader.close();
        }catch(Exception e){
            System.out.println("Exception caught in readKernel.isLinuxReleaseES () : " + e.getMessage());
            System.out.println("Failed to determine if the Linux Release version");
        }

        return returnflag;

    }
    
    /**
     * Same scan as isLinuxReleaseES, but it looks for the substring 2.9.5AS.
     */
    public boolean isLinuxRelease30()
    {
        String linuxRelease = "/etc/redhat-release";
        String expectRelease = "2.9.5AS";
        boolean returnflag = false;

        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(linuxRelease));
            String readLine = "";
            while (bufferedReader.ready()){
                readLine = bufferedReader.readLine();
                if ((readLine != null) && (readLine.indexOf(expectRelease) != -1)){
                    returnflag = true;
                    break;
                }
            }
    
            bufferedReader.close();
        }catch(Exception e){
            System.out.println("Exception caught in readKernel.isLinuxRelease30 () : " + e.getMessage());
            System.out.println("Failed to determine if the Linux Release version");
        }

        return returnflag;

        }
        

/**
 * Any string parseInt rejects, including an empty one, becomes -1. A missing version part
 * therefore compares as -1, never as 0.
 */
public int convertToInteger(String numberString){

		int number =0;
		try{
		number = Integer.parseInt(numberString);
		}catch(NumberFormatException e){
		System.out.println("readKernel :NumberFormatException");
		number = -1;
		}
	return number;


}

   /**
    * Returns true for any major above 2, for 2 with minor above 4, or for 2.4 with release 20 or
    * more. Example: 2.4.20-8 splits on dots into 2, 4 and 20-8. The dash part is dropped, leaving
    * 20, so the third test passes. A null property returns false before any parsing.
    */
   public boolean linuxVersionIs90(){
		String linuxVersion = System.getProperty("os.version");

		if (linuxVersion == null){
			System.out.println("readKernel: Could not read the kernel version. ");
			return false;      
			}
                      
                   StringTokenizer linuxVersionSt = new StringTokenizer ( linuxVersion ,"." ) ;
		   String linuxMajorVersion= "", linuxMinorVersion= "", linuxReleaseVersion = "" ;
    
                   if ( linuxVersionSt.hasMoreTokens())
                                        linuxMajorVersion = linuxVersionSt.nextToken() ;
                    if ( linuxVersionSt.hasMoreTokens())
                                        linuxMinorVersion = linuxVersionSt.nextToken() ;
                    if ( linuxVersionSt.hasMoreTokens())
                                        linuxReleaseVersion = linuxVersionSt.nextToken() ;
						// A dash at index 0 is kept, so parseInt fails on that part and the
						// release counts as -1.
						int indexOf = linuxReleaseVersion.indexOf("-");
						if(indexOf > 0 ) {
							linuxReleaseVersion = linuxReleaseVersion.substring(0 , indexOf);
						}

				System.out.println("Kernel Major Version = " + linuxMajorVersion);
 		  		System.out.println("Kernel Minor Version = " + linuxMinorVersion);
                  		System.out.println("Kernel Release Version = " + linuxReleaseVersion);

						
		// Example: 2.4.abc gives a release of -1, so only a major above 2 or a minor above 4 could
		// make this true; here the result is false.
		if( ( convertToInteger(linuxMajorVersion) > 2 ) || ( ( convertToInteger(linuxMajorVersion) == 2 ) 
                        && ( convertToInteger(linuxMinorVersion) > 4 ) ) || 
                        ( ( convertToInteger(linuxMajorVersion) == 2 ) && 
                        (convertToInteger(linuxMinorVersion) == 4 ) && 
                        (convertToInteger(linuxReleaseVersion) >= 20 ) ))
		{
									System.out.println("Running on Linux 9.0 or above");
									return true;
		}
		else 
			{
					System.out.println("Running some version less than Linux 9.0");
					return false;
		}
		}
}
