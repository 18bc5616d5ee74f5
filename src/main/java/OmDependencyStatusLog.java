/*
 * Writes a status file for a server install: a HOST line, a START line, one "label = code" line
 * for each included application, then an END line. writeStatus drives the sequence: it resets the
 * warning and dependency flags, calls InitOutFile (which calls CreateFile to pick the path and
 * make its directory), writes each line through writeLine, then calls CloseFile. All state is
 * static and shared: the stream, the created flag, the line ending and the two flags that
 * getDependencyStatus sets while the lines are built. The return code is 0, 97, 98 or 99.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;

public class OmDependencyStatusLog {
	// support status file
	// HOST = <host name>
	// START = <start time>
	// <label> = <status>
	// .
	// .
	// .
	// END = <end time>
	
	
	public static String m_fileName = null;
	/**
	 * Set by getDependencyStatus and cleared at the start of each writeStatus.
	 */
	static boolean m_appsHaveWarning = false;
	/**
	 * Set by getDependencyStatus when an app scores 2 and cleared at the start of each
	 * writeStatus; it outranks m_appsHaveWarning when the return code is chosen.
	 */
	static boolean m_appsHaveDependency = false;
	/**
	 * Opened by InitOutFile; writeLine and CloseFile write to it without checking, so InitOutFile
	 * must run first.
	 */
	static FileOutputStream fout;
	
	public static void setFileName(String name){
		// Must be called before InitOutFile to replace the default path; a null name throws
		// NullPointerException here.
		m_fileName = new String(name);
	}
	
	/**
	 * CreateFile switches this to "\n" on Linux, so it is only final once InitOutFile has run.
	 */
	static String endOfLine = "\r\n";
	/**
	 * Set by InitOutFile, and cleared when the file can't be opened or a line can't be written.
	 */
	static boolean m_fileCreated = true;

	// file: 
	// sys Drive plus
	// \temp\omstatus_check.log
	private static void CreateFile(){
		// Stays empty when the path holds no separator after its first character, and then no
		// directory is made.
		String directory = "";
		
		// Set file
		if(System.getProperty("os.name").equalsIgnoreCase("linux")){
			endOfLine = "\n";
			if(m_fileName == null){
				m_fileName = new String("/tmp/omstatus_check.log");
			}
			
			// Scans back from the end to the last '/'; for "/tmp/omstatus_check.log" it stops at
			// 4, giving "/tmp". A slash only at index 0 also ends with le at 0, so nothing is
			// created.
			int le = m_fileName.length() - 1;
			for(;(le > 0) && (m_fileName.charAt(le) != '/');le--)
				;
			if(le > 0){
				directory = new String(m_fileName.substring(0, le));
				File aFile = new File(directory);
				if(!aFile.exists()){
					// A failed mkdirs is not reported here; if the directory is still missing,
					// opening the stream in InitOutFile throws and clears m_fileCreated.
					if(!aFile.mkdirs()){
						// failed to create
					}
				}
			}
			
		}else{
			// Takes the first two characters of the home directory, so "C:\Users\x" gives "C:" and
			// the default file "C:\temp\omstatus_check.log".
			String sysDrive = System.getProperty("user.home").substring(0, 2);
			if(m_fileName == null){
				m_fileName = new String(sysDrive + "\\temp\\omstatus_check.log");
			}
			int le = m_fileName.length() - 1;
			// Accepts either separator, so both "C:/a/b.log" and "C:\a\b.log" give the parent
			// directory.
			for(;(le > 0) && (m_fileName.charAt(le) != '/')
			&&(m_fileName.charAt(le) != '\\');le--)
				;
			if(le > 0){
				directory = new String(m_fileName.substring(0, le));
				File aFile = new File(directory);
				if(!aFile.exists()){
					if(!aFile.mkdirs()){
						// failed to create
					}
				}
			}
		}
		
	}  // end CreateFile
	
	
	
	// clears m_fileCreated if the file could not be created
	public static void InitOutFile(){
		
		CreateFile();
		// Reset on every call so that a failure in an earlier run does not carry over.
		m_fileCreated = true;
		try{
			File file = new File(m_fileName);
			fout = new FileOutputStream(file);
			String outline = "";

			
			String machine = "";
			try{	       
				// If the lookup fails, machine stays "" and an empty HOST value is written; the
				// file still counts as created.
				machine = (InetAddress.getLocalHost()).getHostName();		
			} catch(Exception e){
				System.out.println("OmDependencyStatusLog: Get Hostname threw an exception");
			}
			
			outline = outline + "HOST = " + machine +  
				endOfLine;
        		
      		outline = outline + "START = " + setupClass.sStartTime +  
      			endOfLine;
			
      		fout.write(outline.getBytes());
		} catch (IOException e) {
			System.out.println("OmstatusLog: failed to create file " + m_fileName);
			m_fileCreated = false;
			// Reached when opening or the header write fails; the stream is closed and writeStatus
			// returns 99 without writing further lines.
			if(fout != null){
				try{
					fout.close();
				} catch (IOException e1) {
				}
			}
		}
	}  // end InitOutFile
	
	/**
	 * A failed write clears m_fileCreated but later lines are still tried; writeStatus reads the
	 * flag only after CloseFile.
	 */
	private static void writeLine(String msg){
		try{
			fout.write(msg.getBytes());
		} catch (IOException e) {
			m_fileCreated = false;
		}
	}
	
	
	/**
	 * Maps dependWarning to 0 (OK), 1 (WARNING) or 2 (anything else). With af true, a WARNING on a
	 * default-selected app scores 0 and sets no flag.
	 */
	public static int getDependencyStatus(setup_App app, boolean af){
		if(app.dependWarning == setup_App.OK){
			return 0; // OK
		}
		if(af){
			if( (app.dependWarning == setup_App.WARNING) && app.isDefaultSelected()){
				return 0;
			}
		}
		if(app.dependWarning == setup_App.WARNING){
			m_appsHaveWarning = true;
			return 1;
		}
		
		// dependency
		m_appsHaveDependency = true;
		return 2;
	}
	
	
	// returns return code
	public static int writeStatus(setupClass lc){
		// Returns 99 both when this is not a server install and when the file cannot be opened or
		// written, so callers can't tell the two apart.
		if(lc.AutryisServer == false){
			return 99;
		}
		
		// Stays 0 when no included app set either flag.
		int retCode = 0;	
		// Cleared before any line is scored so the code reflects only this run.
		m_appsHaveWarning = false;
		m_appsHaveDependency = false;
		
		// will initialize file and write START time
		OmDependencyStatusLog.InitOutFile();
		if(m_fileCreated == false){
			return 99;
		}

		// Each block below writes e.g. "LABEL = 1" followed by endOfLine, and only for apps marked
		// INCLUDED.
		String sline = "";
		if(lc.nodeDisney_Instance.isIncluded == setup_App.INCLUDED){
			sline = lc.nodeDisney_Instance.getSilFileLabel() + " = ";  
			// The only app scored with af true, so only its default-selected warnings count as OK.
			sline += getDependencyStatus(lc.nodeDisney_Instance, true);
			writeLine(sline + endOfLine);
		}
		
		if(lc.nodeDrac3_Instance.isIncluded == setup_App.INCLUDED){
			sline = lc.nodeDrac3_Instance.getSilFileLabel()  + " = ";  
			sline += getDependencyStatus(lc.nodeDrac3_Instance, false);
			writeLine(sline + endOfLine);
		}  //			End DRAC3 

		if(lc.nodeMarble_Instance.isIncluded == setup_App.INCLUDED){
			sline = lc.nodeMarble_Instance.getSilFileLabel()  + " = ";  
			sline += getDependencyStatus(lc.nodeMarble_Instance, false);
			writeLine(sline + endOfLine);
		}  //			End MARBLE
		
		if(lc.stationOld_Instance.isIncluded == setup_App.INCLUDED){
			sline = lc.stationOld_Instance.getSilFileLabel()  + " = ";  
			sline += getDependencyStatus(lc.stationOld_Instance, false);
			writeLine(sline + endOfLine);
		}  //			End stationOld

		if(lc.nodeLocalUpdate_Instance.isIncluded == setup_App.INCLUDED){
			sline = lc.nodeLocalUpdate_Instance.getSilFileLabel()  + " = ";  
			sline += getDependencyStatus(lc.nodeLocalUpdate_Instance, false);
			writeLine(sline + endOfLine);
		}  //			End LocalUpdate

		if(lc.nodeIntelOMA_Instance.isIncluded == setup_App.INCLUDED){
			sline = lc.nodeIntelOMA_Instance.getSilFileLabel()  + " = ";  
			sline += getDependencyStatus(lc.nodeIntelOMA_Instance, false);
			writeLine(sline + endOfLine);
		}  //			End Intel
		
		if(lc.nodeBroadcomOMA_Instance.isIncluded == setup_App.INCLUDED){
			sline = lc.nodeBroadcomOMA_Instance.getSilFileLabel()  + " = ";  
			sline += getDependencyStatus(lc.nodeBroadcomOMA_Instance, false);
			writeLine(sline + endOfLine);
		}  //			End Broadcom

		if(lc.nodeDrac_Instance.isIncluded == setup_App.INCLUDED){
			sline = lc.nodeDrac_Instance.getSilFileLabel()  + " = ";  
			sline += getDependencyStatus(lc.nodeDrac_Instance, false);
			writeLine(sline + endOfLine);
		}  //			End DRAC 
	
		if(lc.auNetstartNode.isIncluded == setup_App.INCLUDED){
			sline = lc.auNetstartNode.getSilFileLabel()  + " = ";  
			sline += getDependencyStatus(lc.auNetstartNode, false);
			writeLine(sline + endOfLine);
		}  //			End Netstart Node

		if(lc.Ihv_Instance.lsiLogicCIM.isIncluded == setup_App.INCLUDED){
			sline = lc.Ihv_Instance.lsiLogicCIM.getSilFileLabel()  
										+ " = ";  
			sline += getDependencyStatus(lc.Ihv_Instance.lsiLogicCIM, false);
			writeLine(sline  + endOfLine);

		}  //			End lsiLogicCIM Flag

		if(lc.Ihv_Instance.intelAgent.isIncluded == setup_App.INCLUDED){
			sline = lc.Ihv_Instance.intelAgent.getSilFileLabel()  + " = "; 
			sline += getDependencyStatus(lc.Ihv_Instance.intelAgent, false);
			writeLine(sline + endOfLine);

		}  //			End intelAgent Flag

		if(lc.Ihv_Instance.brcmAgent.isIncluded == setup_App.INCLUDED){
			sline = lc.Ihv_Instance.brcmAgent.getSilFileLabel()  + " = "; 
			sline += getDependencyStatus(lc.Ihv_Instance.brcmAgent, false);
			writeLine(sline + endOfLine);

		}  //			End brcmAgent Flag


		if(lc.Ihv_Instance.lsiCI.isIncluded == setup_App.INCLUDED){
			sline = lc.Ihv_Instance.lsiCI.getSilFileLabel()  + " = "; 
			sline += getDependencyStatus(lc.Ihv_Instance.lsiCI, false);
			writeLine(sline + endOfLine);

		}  //			End lsiCI Flag


		// Runs even after a failed writeLine, so the END line is attempted and the stream is
		// closed before the failure is reported.
		OmDependencyStatusLog.CloseFile();
		if(m_fileCreated == false){
			return 99;
		}
		
		// With both flags set the result is 98, not 97.
		if(m_appsHaveDependency == true){
			retCode = 98;
		}else if(m_appsHaveWarning == true){
			retCode = 97;
		}
		return retCode;
	}  // end writeStatus
	
	public static void CloseFile(){
		
		// The end time is the current time from Date.toString, whereas START comes from
		// setupClass.sStartTime.
		String outline = "END = " + new Date().toString() + endOfLine;
 
		try{

			fout.write(outline.getBytes());
		} catch (IOException e) {
			m_fileCreated = false;
		} finally {
			try{
				// Closed in finally so the stream is released even when the END write fails.
				fout.close();
			} catch (IOException e) {
				m_fileCreated = false;
			}
		}
	}  // end CloseFile
}  // End OmDependencyStatusLog.java
