/*
 * Writes an installation status file with a HOST and START header, one "label = code" line for
 * each included component, and an END line with the current time. writeStatus drives the whole
 * sequence. It loads per-component results from a properties file and calls InitOutFile, which
 * calls CreateFile to choose the path and make its parent directory and then opens the stream. It
 * writes each component line through writeLine and finishes with CloseFile. All of these methods
 * share the static fields fout, endOfLine, m_fileName and m_fileCreated, so InitOutFile must run
 * before writeLine or CloseFile, and m_fileCreated records whether any open or write step failed.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;
import java.util.Properties;

public class OmstatusLog
{
  /**
   * Path of the status file. When it is null at file creation, CreateFile fills in a default:
   * /tmp/omstatus.log on Linux, or a temp folder on the home drive elsewhere. It must be set
   * before InitOutFile for a custom path to take effect.
   */
  static public String m_fileName = null;

  /**
   * Copies the given name into m_fileName, so a null argument throws NullPointerException from the
   * String constructor.
   */
  static public void setFileName(String sFileName)
  {
    m_fileName = new String(sFileName);
  }

  /**
   * Stream opened by InitOutFile, written by writeLine and CloseFile, and closed by CloseFile. It
   * is not reassigned when opening fails.
   */
  static FileOutputStream fout;
  /**
   * Line ending used for every line written. It starts as CRLF, and CreateFile switches it to "\n"
   * on Linux; it stays that way for later calls.
   */
  static String endOfLine="\r\n";
  /**
   * Set by InitOutFile, and cleared when the file can't be opened or a line can't be written.
   */
  static boolean m_fileCreated = true;

  /**
   * Scans backward from the last character to the last separator, which is '/' on Linux and '/' or
   * '\\' elsewhere, and creates that parent directory if it is missing. For example,
   * "/tmp/omstatus.log" stops at index 4, giving "/tmp". An index of 0 means there is no separator
   * after the first character, so no directory is made. The mkdirs result is not acted on, so a
   * directory that cannot be made shows up later as an IOException in InitOutFile.
   */
  private static void CreateFile ( )
  {
     String desiredPath;

     //
     // for Linux
     //
     if(System.getProperty("os.name").equalsIgnoreCase("linux"))
     {
        endOfLine = "\n";
        if (m_fileName == null)
          m_fileName = new String("/tmp/omstatus.log");
        int index;
        for ( index = m_fileName.length()-1;
           index>0 && m_fileName.charAt(index)!='/'; index--);
        if (index>0)
        {
          desiredPath = new String(m_fileName.substring(0,index));
          File dirTemp = new File(desiredPath);
          if (!dirTemp.exists())
          {
              if (dirTemp.mkdirs())
              {
              }
          }
        }
     }

     //
     // for Windows
     //
     else
     {
        // Takes the first two characters of user.home; for example, "C:\Users\x" gives "C:", so
        // the default becomes "C:\temp\omstatus.log".
        String sysDrive = System.getProperty("user.home").substring(0,2);

        if (m_fileName == null)
          m_fileName = new String(sysDrive + "\\temp" + "\\omstatus.log");
        int index;
        // Stops at either slash style, so names written with '/' or '\\' both give their parent
        // directory.
        for ( index = m_fileName.length()-1;
           index>0 && m_fileName.charAt(index)!='/' && m_fileName.charAt(index)!='\\';
           index--);

        if (index>0)
        {
          desiredPath = new String(m_fileName.substring(0,index));

          File dirTemp = new File(desiredPath);
          if (!dirTemp.exists())
          {
              if (dirTemp.mkdirs())
              {
              }
          }
        }
     }
  }

  /**
   * Opens the status file and writes the HOST and START header lines. If the hostname lookup
   * fails, HOST is written with an empty value. An IOException while opening or writing clears
   * m_fileCreated and closes the stream if one is held.
   */
  public static void InitOutFile()
  {
     CreateFile();
     // Reset here so that a failure from an earlier call does not carry over into this run.
     m_fileCreated = true;
     try
     {
       File file = new File (m_fileName);
       // FileOutputStream(File) truncates an existing file, so each run starts the status file
       // afresh.
       fout = new FileOutputStream(file);
       String sline = "";
       String sHostName = "";

       try
       {
         sHostName = InetAddress.getLocalHost().getHostName();
       }
       catch (Exception e)
       {
         System.out.println("OmstatusLog: Get Hostname threw an exception");
       }
       sline = sline +"HOST = "+sHostName+endOfLine;
       // setupClass.sStartTime is written exactly as stored.
       sline = sline + "START = " + setupClass.sStartTime + endOfLine;
       fout.write(sline.getBytes());
     }
     catch(IOException ioe)
     {
       System.out.println("OmstatusLog: failed to create file "+m_fileName);
       m_fileCreated = false;
       // Closes the stream after a failed header write so the file is not left open; errors from
       // closing are ignored.
       if (fout != null)
       {
         try
         {
           fout.close();
         }
         catch(IOException e)
         {
         }
       }
     }
  }
  /**
   * Looks up "<component>.installationresult" in p. Only a value equal to "pass", ignoring case,
   * counts as success, so "PASS" gives true while "fail" or a missing key gives false. Each
   * failure prints a line naming the component.
   */
  private static boolean checkComponentInstallResult(Properties p, String component) {
	  boolean bResult = true;
	  String v = p.getProperty(component+".installationresult");
	  if ( v != null ) {
		  if (!v.equalsIgnoreCase("pass")) {
       	   bResult = false;
		  }
	  } else {
		  bResult = false;
	  }
	  if (!bResult) {
		  		
       System.out.println(component + " installation failed.");
	  }
	  return bResult;
	  
  }
  /**
   * A write error is noted for writeStatus's result, and does not stop the remaining status lines.
   */
  private static void writeLine(String s) {
	  try
      {    	    	    	  
	      // fout must already be open; writeStatus only reaches here after InitOutFile has set
	      // m_fileCreated to true.
	      fout.write(s.getBytes());
      }
      catch(IOException ioe)
      {
        m_fileCreated = false;
      }
  }
  /**
   * Reads the per-component results from the OM database properties file and writes one status
   * line per included component. Codes: 0 installed, -1 install failed (also logged as an error),
   * 1 not attempted or no result file. Returns 99 if the status file could not be opened or
   * written or any component failed, otherwise 0.
   */
  public static int writeStatus(setupClass lc)
  {
    int retcode = 0;
    int error_flag = 0;
    int successExecute = 0;
    String sLine = "";
    Properties p = null;
    
    // Path of the properties file holding the per-component results.
    String fileName = lc.OMDBFilePath + lc.fileSeparator + lc.OMDBFileName;
    try
    {
	  File f = new File(fileName);
	  
	  // If the file is missing, successExecute stays 0, and every component that is checked
	  // against results gets code 1 instead of a failure. An exception while reading also lands in
	  // the catch below, which prints the same message.
	  if(f.exists()) {
		  System.out.println("OmstatusLog.writeStatus(): db file exists");
		  p = new Properties();
		  FileInputStream in = new FileInputStream(f);
		  try
		  {
		      p.load(in);
		  }
		  finally
		  {
		      in.close();
		  }
  	      // Set only after load completes, so p is non-null whenever successExecute is 1 and the
  	      // checks below run.
  	      successExecute = 1;
	  }
    }
    catch(Exception e1)
    {
    	System.out.println("OmstatusLog.writeStatus(): file " + fileName + " does not exist.");
    }
    // The status file is opened only after the results are read. A failure to open returns 99
    // before any component line is written.
    InitOutFile();

    if (m_fileCreated == false)
      return 99;

    sLine = "";
    // Each block below builds "label = code" plus endOfLine and writes it only if that component's
    // isAppIncluded is true. The code is still computed, and failures are still logged and
    // counted, when the line is skipped.
    sLine = lc.nodeDisney_Instance.getSilFileLabel() + " = ";
    
    // Every listed result must pass, because bSuccessInstall only ever goes from true to false.
    // For example, if the second of the six keys reads "fail", this line ends "= -1". A seventh
    // key is checked only when lc.isLinux() is false.
    if (successExecute != 0 && setupStatus.disneyInLeftColumn)
    {
      boolean bSuccessInstall = true;
      boolean bReturn = true;
      bReturn = checkComponentInstallResult(p, lc.nodeOMA_Instance.JRE_Node.label);
      
      if (bSuccessInstall && !bReturn) {
    	  bSuccessInstall = bReturn;    	  
      }
      
      bReturn = checkComponentInstallResult(p, lc.nodeOMA_Instance.IWS_Node.label);
      
      if (bSuccessInstall && !bReturn) {
    	  bSuccessInstall = bReturn;      	 
      }
      
      bReturn = checkComponentInstallResult(p, lc.nodeOMA_Instance.label);
      
      if (bSuccessInstall && !bReturn) {
    	  bSuccessInstall = bReturn;      	 
      }
      
      bReturn = checkComponentInstallResult(p, lc.nodeOMA_Instance.OMHIP_Node.label);
      
      if (bSuccessInstall && !bReturn) {
    	  bSuccessInstall = bReturn;      	 
      }
      
      bReturn = checkComponentInstallResult(p, lc.nodeDisney_Instance.label);
      
      if (bSuccessInstall && !bReturn) {
    	  bSuccessInstall = bReturn;      	 
      }
      bReturn = checkComponentInstallResult(p, lc.nodeUninstall_Instance.label);
      
      if (bSuccessInstall && !bReturn) {
    	  bSuccessInstall = bReturn;      	 
      }
      if (!lc.isLinux()) {
    	  bReturn = checkComponentInstallResult(p, lc.nodeOMA_Instance.OMAM_Node.label);
    	      
          if (bSuccessInstall && !bReturn) {
        	  bSuccessInstall = bReturn;      	 
          }
      }
      
      if(bSuccessInstall)	
      {
        sLine += "0";
      }
      else
      {
        // A failed group is recorded in both lc.instErrLog and OminstalLog. Setting error_flag
        // makes the method return 99 after all lines are written.
        lc.instErrLog.addErrorMessage(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemnoma")) + "\n");
        OminstalLog.write(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemnoma")));
        sLine += "-1";
        error_flag = 1;
      }
    }
    else
    {
      sLine += "1";
    }
    
    sLine += endOfLine;
    if(lc.nodeDisney_Instance.isAppIncluded())
      writeLine(sLine);

    sLine = "";
    sLine = lc.nodeDrac3_Instance.getSilFileLabel() + " = ";
    
    // On Linux only label1 is checked after the OMDRSC result; on other platforms label2 must pass
    // as well.
    if (successExecute != 0 && setupStatus.installingNodePieceOfDrac3)
    {
      boolean bSuccessInstall = true;
      boolean bReturn = true;
      bReturn = checkComponentInstallResult(p, lc.nodeOMA_Instance.OMDRSC_Node.label);
      
      if (bSuccessInstall && !bReturn) {
    	  bSuccessInstall = bReturn;    	  
      }
      
      if (lc.isLinux())
      {
    	  bReturn = checkComponentInstallResult(p, lc.nodeDrac3_Instance.label1);
    	  if (bSuccessInstall && !bReturn) {
        	  bSuccessInstall = bReturn;    	  
          }
      }
      else
      {
    	  bReturn = checkComponentInstallResult(p, lc.nodeDrac3_Instance.label1);
    	  
    	  if (bSuccessInstall && !bReturn) {
        	  bSuccessInstall = bReturn;    	  
          }
    	  
    	  bReturn = checkComponentInstallResult(p, lc.nodeDrac3_Instance.label2);
    	  
    	  if (bSuccessInstall && !bReturn) {
        	  bSuccessInstall = bReturn;    	  
          }
      }
      
      if(bSuccessInstall)
      {
        sLine += "0";
      }
      else
      {
        lc.instErrLog.addErrorMessage(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemgmtRemote")) + "\n");
        OminstalLog.write(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemgmtRemote")));
        sLine += "-1";
        error_flag = 1;
      }
    }
    else
    {
      sLine += "1";
    }

    
    
    sLine += endOfLine;
    if(lc.nodeDrac3_Instance.isAppIncluded())
       writeLine(sLine);

    sLine = "";
    sLine = lc.stationOld_Instance.getSilFileLabel() + " = ";
    if (successExecute!=0 && setupStatus.oldInLeftColumn)
    {
      boolean bSuccess = true;
      boolean bReturn = true;
      // Groups with a single key follow the same rule: code 0 for "pass", and -1 with error
      // logging otherwise.
      bReturn = checkComponentInstallResult(p, lc.stationOld_Instance.label);
      
      if (bSuccess && !bReturn) {
    	  bSuccess = bReturn;    	  
      }
      
      if(bSuccess)
      {
        sLine += "0";
      }
      else
      {
        lc.instErrLog.addErrorMessage(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemgmtold")) + "\n");
        OminstalLog.write(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemgmtold")) + "\n");
        sLine += "-1";
        error_flag = 1;
      }
    }
    else
    {
      sLine += "1";
    }
    sLine += endOfLine;
    if(lc.stationOld_Instance.isAppIncluded())
      writeLine(sLine);

    sLine = "";
    sLine = lc.nodeLocalUpdate_Instance.getSilFileLabel() + " = ";
    if (successExecute!=0 && setupStatus.luInLeftColumn)
    {
      boolean bSuccess = true;
      boolean bReturn = true;
      bReturn = checkComponentInstallResult(p, lc.nodeLocalUpdate_Instance.label);
      
      if (bSuccess && !bReturn) {
    	  bSuccess = bReturn;    	  
      }
      
      if(bSuccess)
      {
        sLine += "0";
      }
      else
      {
        lc.instErrLog.addErrorMessage(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemgmtLocal")) + "\n");
        OminstalLog.write(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemgmtLocal")));
        sLine += "-1";
        error_flag = 1;
      }
    }
    else
    {
      sLine += "1";
    }
    sLine += endOfLine;
    if(lc.nodeLocalUpdate_Instance.isAppIncluded())
      writeLine(sLine);

    sLine = "";
    sLine = lc.nodeIntelOMA_Instance.getSilFileLabel() + " = ";
    if (successExecute!=0 && setupStatus.intelOMAInLeftColumn)
    {
      boolean bSuccess = true;
      boolean bReturn = true;
      bReturn = checkComponentInstallResult(p, lc.nodeIntelOMA_Instance.label);
      
      if(bSuccess && !bReturn) {
    	  bSuccess = bReturn;
      }

          if(bSuccess)
      {
        sLine += "0";
      }
      else
      {
        lc.instErrLog.addErrorMessage(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treeinteloma")) + "\n");
        OminstalLog.write(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treeinteloma")));
        sLine += "-1";
        error_flag = 1;
      }
    }
    else
    {
      sLine += "1";
    }

    sLine += endOfLine;
    if(lc.nodeIntelOMA_Instance.isAppIncluded())
      writeLine(sLine);

    sLine = "";
    sLine = lc.nodeBroadcomOMA_Instance.getSilFileLabel() + " = ";
    if (successExecute!=0 && setupStatus.brcmOMAInLeftColumn)
    {
      boolean bSuccess = true;
      boolean bReturn = true;
      bReturn = checkComponentInstallResult(p, lc.nodeBroadcomOMA_Instance.label);
      
      if (bSuccess && !bReturn) {
    	  bSuccess = bReturn;    	  
      }

          if(bSuccess)
      {
        sLine += "0";
      }
      else
      {
        lc.instErrLog.addErrorMessage(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treebroadcomoma")) + "\n");
        OminstalLog.write(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treebroadcomoma")));
        sLine += "-1";
        error_flag = 1;
      }
    }
    else
    {
      sLine += "1";
    }

    sLine += endOfLine;
    if(lc.nodeBroadcomOMA_Instance.isAppIncluded())
      writeLine(sLine);

    sLine = "";
    sLine = lc.nodeMarble_Instance.getSilFileLabel() + " = ";
    if (successExecute!=0 && setupStatus.installingNodePieceOfMarble)
    {
      boolean bSuccess = true;
      boolean bReturn = true;
      bReturn = checkComponentInstallResult(p, lc.nodeMarble_Instance.label);
      
      if (bSuccess && !bReturn) {
    	  bSuccess = bReturn;    	  
      }

      if(bSuccess)
      {
        sLine += "0";
      }
      else
      {
        lc.instErrLog.addErrorMessage(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemnmarble")) + "\n");
        OminstalLog.write(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemnmarble")));
        sLine += "-1";
        error_flag = 1;
      }
    }
    else
    {
      sLine += "1";
    }
    sLine += endOfLine;
    if(lc.nodeMarble_Instance.isAppIncluded())
      writeLine(sLine);

    sLine = "";
    sLine = lc.nodeDrac_Instance.getSilFileLabel() + " = ";
    // This entry is not read from the results file. It is 0 when the setupStatus flag is set and
    // the node is selected, otherwise 1, and it never produces -1 or sets error_flag.
    if ( setupStatus.dracInLeftColumn && lc.nodeDrac_Instance.isSelected(lc) )
    {
      sLine += "0";
    }
    else
    {
      sLine += "1";
    }

    sLine += endOfLine;
    if(lc.nodeDrac_Instance.isAppIncluded())
      writeLine(sLine);

    sLine = "";
    sLine = lc.auNetstartNode.getSilFileLabel() + " = ";
    if (successExecute!=0 && setupStatus.netStartAgentInLeftColumn)
    {
      boolean bSuccess = true;
      boolean bReturn = true;
      bReturn = checkComponentInstallResult(p, lc.auNetstartNode.label);
      
      if (bSuccess && !bReturn) {
    	  bSuccess = bReturn;    	  
      }

      if(bSuccess)
      {
        sLine += "0";
      }
      else
      {
        lc.instErrLog.addErrorMessage(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemnodenet")) + "\n");
        OminstalLog.write(formatString(lc.getString("rbs_install_error"), lc.getString("rbs_treemnodenet")));
        sLine += "-1";
        error_flag = 1;
      }
    }
    else
    {
      sLine += "1";
    }

    sLine += endOfLine;
    if(lc.auNetstartNode.isAppIncluded())
      writeLine(sLine);

    sLine = ("");

    sLine = lc.Ihv_Instance.lsiLogicCIM.getSilFileLabel() + " = ";

    // The four Ihv_Instance entries share the nodeIhvInLeftColumn flag, and each uses its own
    // isSelected, with the same 0 or 1 rule as above.
    if(setupStatus.nodeIhvInLeftColumn && lc.Ihv_Instance.lsiLogicCIM.isSelected(lc))
    {
      sLine += "0";
    }
    else
    {
      sLine += "1";
    }
    sLine += endOfLine;

    if(lc.Ihv_Instance.lsiLogicCIM.isAppIncluded())
      writeLine(sLine);

    sLine = ("");

    sLine = lc.Ihv_Instance.intelAgent.getSilFileLabel() + " = ";

    if(setupStatus.nodeIhvInLeftColumn && lc.Ihv_Instance.intelAgent.isSelected(lc))
    {
      sLine += "0";
    }
    else
    {
      sLine += "1";
    }
    sLine += endOfLine;

    if(lc.Ihv_Instance.intelAgent.isAppIncluded())
      writeLine(sLine);

    sLine = ("");

    sLine = lc.Ihv_Instance.brcmAgent.getSilFileLabel() + " = ";

    if(setupStatus.nodeIhvInLeftColumn && lc.Ihv_Instance.brcmAgent.isSelected(lc))
    {
      sLine += "0";
    }
    else
    {
      sLine += "1";
    }
    sLine += endOfLine;
    if(lc.Ihv_Instance.brcmAgent.isAppIncluded())
      writeLine(sLine);

    sLine = ("");

    sLine = lc.Ihv_Instance.lsiCI.getSilFileLabel() + " = ";

    if(setupStatus.nodeIhvInLeftColumn && lc.Ihv_Instance.lsiCI.isSelected(lc))
    {
      sLine += "0";
    }
    else
    {
      sLine += "1";
    }
    sLine += endOfLine;
    if(lc.Ihv_Instance.lsiCI.isAppIncluded())
      writeLine(sLine);

    // Writes the END line and closes the stream. A write or close failure there clears
    // m_fileCreated, which also turns the result into 99.
    CloseFile();


    if (error_flag == 1 || m_fileCreated == false)
      return 99;


    // retcode is never changed, so success always returns 0.
    return retcode;
  }

  /**
   * Writes "END = " plus Date.toString() and then closes fout in finally, so the stream is closed
   * even when the write fails. Either failure clears m_fileCreated. fout must have been opened by
   * InitOutFile.
   */
  public static void CloseFile()
  {
    Date ddate = new Date();
    String sline = "END = "+ddate.toString()+endOfLine;
    try
    {
        fout.write(sline.getBytes());
    }
    catch(IOException ioe)
    {
        m_fileCreated = false;
    }
    finally
    {
        try
        {
            fout.close();
        }
        catch(IOException ioe)
        {
            m_fileCreated = false;
        }
    }
  }

  /**
   * Replaces the first "%s" in template with yourparam, e.g. ("Error in %s.", "Agent") gives
   * "Error in Agent.". Any text without "%s" is returned as is.
   */
  public static String formatString(String template, String yourparam)
  {
    int index1 = 0;
    String retString = "";
    retString = template;

    // Only the first occurrence is replaced; for example, ("%s and %s", "A") gives "A and %s".
    index1 = template.indexOf("%s");
    if(index1>=0)
    {
      retString = retString.substring(0,index1);
      retString += yourparam;
      // Skips the two characters of "%s" and keeps the rest of the template.
      retString += template.substring(index1+2);
    }

    return retString;
  }
}
