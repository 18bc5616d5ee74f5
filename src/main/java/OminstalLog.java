/*
 * Keeps one install log file through static state: SetOutputFile picks the path with SetFile,
 * opens the stream and writes a header with force-option notes, the host name and a START line.
 * The writeDependencyMsg overloads and write append lines, and CloseFile adds an END line and
 * closes the stream, guarded by the on flag. CopyFile copies a text file in 1024-character chunks,
 * and CopyFileForDependecyCheckOnly uses it to copy the log to ominstal_check.log. Most
 * IOExceptions are caught and ignored, so callers get no sign of a failed write.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.util.Date;

public class OminstalLog {

  
  /**
   * Opened by SetOutputFile; the write methods use it without checking, so SetOutputFile must run
   * first.
   */
  static FileOutputStream fout;
  /**
   * Set by SetFile; also the copy source in CopyFileForDependecyCheckOnly.
   */
  static String file;

  /**
   * Set true once the file is opened, so CloseFile does nothing unless the file is open.
   */
  static boolean on = false;
  
  /**
   * SetFile switches this to "\n" on Linux.
   */
  static String endOfLine = "\r\n";
  
    // file: 
    // sys Drive plus
    // \temp\ominstal.log
  private static void SetFile()
    {
    	// Only an os.name of "linux", ignoring case, uses /tmp; any other OS gets a drive-letter
    	// path.
    	if(System.getProperty("os.name").equalsIgnoreCase("linux")){
    		endOfLine = "\n";
			OminstalLog.file = "/tmp/ominstal.log";
			File directory = new File("/tmp");
			if(!directory.exists()){
				if(!directory.mkdirs()){
					// failed to create
				}
			}
    	}
    	else{
			// The first two characters of the home directory, e.g. "C:" from "C:\Users\x".
			String sysDri = System.getProperty("user.home").substring(0,2);
    		OminstalLog.file = sysDri + "\\temp\\ominstal.log";
    		File newDir = new File (sysDri + "\\temp");
    		if(!newDir.exists()){
    			if(!newDir.mkdirs()){
    				// failed to create
    			}
    		}
    	}
    }
  
  
    /**
     * bForce takes precedence and writes one note; with both false two notes are written;
     * forcedInstall true with bForce false writes none. If opening fails, on stays false and
     * CloseFile does nothing.
     */
    public static void SetOutputFile(boolean forcedInstall, boolean bForce)
    { String s = "";
    SetFile();
    try {
      File f = new File(OminstalLog.file);
      fout = new FileOutputStream(f);
      // Set straight after the open, before the header write, so CloseFile still closes the stream
      // if that write fails.
      on = true;
      
		if(bForce == true){
			s = "Applications with a DEPENDENCY message cannot be installed using unattended mode with \"force\" option." +
				endOfLine;
      		}else if(forcedInstall == false){
			// no force option
      			s = "Applications with a DEPENDENCY message cannot be installed using unattended mode." +
	      		endOfLine;
			s += "Applications with a WARNING message can be installed using unattended mode with \"force\" option." + 
	      		endOfLine;
		}
			
   		String machine = "";
    	try{	       
    		// A failed lookup leaves an empty host name in the header.
    		machine = (InetAddress.getLocalHost()).getHostName();		
    	}
    	catch(Exception e){
    		
    	}
    	s += "HOST Name: " + machine + endOfLine;
    	
        s += "---------START " + setupClass.sStartTime + " -----------------------------------" + endOfLine;
      fout.write(s.getBytes());
    }
    catch (IOException e) {}
    }
    
    
    
    /**
     * Skips NOTINCLUDED apps and uses the same OK rule as
     * OmDependencyStatusLog.getDependencyStatus. A dependWarning outside OK, WARNING and
     * DEPENDENCY leaves s empty, so a blank line is written.
     */
    public static void writeDependencyMsg(setup_App app, boolean af){
			
    	String s = "";
    	if(app.isIncluded == setup_App.NOTINCLUDED){
    		return;
    	}
		if((app.dependWarning == setup_App.OK) || ((app.dependWarning == setup_App.WARNING) && (af) && (app.isDefaultSelected()))){
			s = "OK: " + app.toString() 
					+ " requirements have been met for installation.";
				}else
		if(app.dependWarning == setup_App.WARNING){
				s = "WARNING: " + 
						app.toString() + " : " + app.dependencyError;
				}else if(app.dependWarning == setup_App.DEPENDENCY){
			s = "DEPENDENCY: " + 
							app.toString() + " : " + app.dependencyError;
				}
		s += endOfLine;
		
		 try
		    {
			  // Replaces every CR and LF, including the endOfLine just appended, with spaces, then
			  // adds the platform newline; on Linux "WARNING: X : a\nb\n" becomes "WARNING: X : a
			  // b " plus "\n".
			  String out = s.replace('\n', ' ').replace('\r', ' ');
			  if(System.getProperty("os.name").equalsIgnoreCase("linux")){
				  out += "\n";
			  }else{
				  out += "\r\n";
			  }
		      fout.write(out.getBytes());

		    }
		    catch (IOException e) {}
	}  // end writeDependencyMsg
    
    
	/**
	 * Same one-line flattening as the other overload, for a ready-made message.
	 */
	public static void writeDependencyMsg(String s){
			
		s += endOfLine;
		
		 try
		    {
			  String out = s.replace('\n', ' ').replace('\r', ' ');
			  if(System.getProperty("os.name").equalsIgnoreCase("linux")){
				  out += "\n";
			  }else{
				  out += "\r\n";
			  }
		      fout.write(out.getBytes());

		    }
		    catch (IOException e) {}
	}  // end writeDependencyMsg

    public static void write(String s){
		// Unlike writeDependencyMsg, line breaks inside s are written as they are.
		s += endOfLine;
    	try
        {
          fout.write(s.getBytes());
        }
        catch (IOException e) {}

    }
    public static void CloseFile()
    { 
      // Skips writing when the stream was never opened or is already closed; on is reset in
      // finally so a second call does nothing.
      if (on)
      {
        String s = "---------END " + new Date().toString() + " -----------------------------------" + endOfLine;
        try
        {
          fout.write(s.getBytes());
        }
        catch (IOException e) {}
        finally
        {
          try
          {
            fout.close();
          }
          catch (IOException e) {}
          on = false;
        }
      }
    }

  /**
   * Returns false when the copy failed; the target may then be missing or partial.
   */
  public static boolean CopyFile (String source, String target)
  {
    OutputStreamWriter oswt = null;
    InputStreamReader isrc = null;
    try
    {
      // Create channel on the destination
      oswt = new FileWriter(target);
     
      // Create channel on the source
      isrc = new FileReader(source);
      
      int nr;
      // Only the first nr characters of each chunk are written; the zeroing before and after each
      // chunk does not affect the output.
      char buf[] = new char[1024];
      for (int i = 0; i < 1024; i++) buf[i] = 0;
      
      while(isrc.ready()){
        nr  = isrc.read(buf, 0, 1024);
        oswt.write(buf, 0,  nr);
        for (int i = 0; (i < nr) && (i < 1024); i++) buf[i] = 0;
      }
     
      // Closed here so the true result follows a completed close; the finally block closes again
      // for the exception path.
      isrc.close();
      oswt.close();
      return true;
    }
    catch(Exception e)
    {
      return false;
    }
    finally
    {
      try
      {
        if (oswt != null)
          oswt.close();
      }
      catch(IOException e) {}
      try
      {
        if (isrc != null)
          isrc.close();
      }
      catch(IOException e) {}
    }
  }
	// work for both wind and linux
	public static void CopyFileForDependecyCheckOnly(){

		String sysDri = "";
		String fileName = "";
		// The target sits in the same directory that SetFile uses for the live log.
		if(System.getProperty("os.name").equalsIgnoreCase("linux")){
					fileName = "/tmp/ominstal_check.log";
		}else{
			sysDri = System.getProperty("user.home").substring(0,2);
    		fileName = sysDri + "\\temp\\ominstal_check.log";
    	}
		// Copies the live install log to ominstal_check.log, then, if the copy worked, marks the
		// original for deletion at exit.
		if(CopyFile(OminstalLog.file, fileName)){
			AuUtility au = new AuUtility();
			au.deleteOnExit(OminstalLog.file);
		}
	}
  
}
