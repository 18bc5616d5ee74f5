/*
 * Wraps an InstallInterface loaded from a jar URL through InstallClassLoader and forwards
 * configure, install, unInstall and checkDependencies to it. Each forwarding method catches any
 * exception and writes a line to OminstalLog instead of passing it to the caller. Only install
 * retries. The constructor sets sJarFile before building the URL, so the name appears in log
 * messages even when the URL is malformed.
 */
import java.net.MalformedURLException;
import java.net.URL;

import tools.install.InstallInterface;

public class JavaInstaller {
    private InstallInterface installer;
    public String sJarFile;
    
    public JavaInstaller(String JarFile, String installerClass) {
	URL[] url = new URL[1];
	try {
		sJarFile = JarFile;
	       	url[0] = new URL(JarFile);
	       	// load itself retries up to five times with five-second pauses, so construction can
	       	// block for about 25 seconds.
	       	installer = new InstallClassLoader(url).load(installerClass);
	} catch(MalformedURLException mue) {
		System.out.println("JavaInstaller(String,String): MalformedURLException"+mue);
	} catch(Exception ex) {
		System.out.println("JavaInstaller(String,String): Exception"+ex);
	}
    }

    public void configure(int configStatus) {
	try {	
		installer.configure(configStatus);
	} catch (Exception ex){
	    OminstalLog.write("Exception: configure(int) "+sJarFile+" threw an Exception.");
	    System.out.println("Exception: configure(int) "+sJarFile+"threw an Exception.");
	}
    }

    public void install(String language, String appPath, String OMDBFilePath, String IPAddress) {
        int ctr = 0;
	// Tries the install up to 5 times, sleeping 5 seconds after each failed try.

	boolean success = false;

	System.out.println("In JavaInstaller.install()");
	// ctr runs from 0 to 4, so the console shows zero-based try numbers, and a failed fifth try
	// still sleeps before the loop ends.
	while(ctr < 5 && !success) {
           try{
              installer.install(language, appPath, OMDBFilePath, IPAddress);
	      success = true;
           }catch(Exception ex) {
		System.out.println("Java Install Framework threw an exception "+ex.getMessage()+" on try # "+ctr+". JarFile = "+sJarFile);
                try {
          		Thread.sleep(5000);
          	} catch (Exception exx) { 
	  		// do nothing.
          	}
           }
           ctr++;
        }
 	// Only the final outcome is written to OminstalLog; earlier failed tries go only to the
 	// console.
 	if(success == false) {
        	OminstalLog.write("Exception: install() "+sJarFile+" threw an Exception.");
 	}
    }    

    public void unInstall() {
	try {	
		installer.unInstall();
	} catch (Exception ex){
	    OminstalLog.write("Exception: unInstall() "+sJarFile+" threw an Exception.");
	    System.out.println("Exception: unInstall() "+sJarFile+"threw an Exception.");
	}
    }

    public void checkDependencies(String options, String installOptions) {
	try {	
		installer.checkDependencies(options, installOptions);
	} catch (Exception ex){
	    OminstalLog.write("Exception: checkDependencies()"+sJarFile+" threw an Exception.");
	    System.out.println("Exception: checkDependencies()"+sJarFile+"threw an Exception.");
	}
    }
}
