import dcominst.tools.OMDBJIntf;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import tools.install.engines.Inimodifier;

/**
 * This class contains information about the DRAC3
 * Management Node MN piece, we now have two separate
 * pieces MN, VNC, here we get the information for the
 * individual components and set a global for the MN piece.
 */
class setup_Drac3_Node extends setup_App {

    /**
     * PCI ID for function 1
     */
  private String pciDeviceIDF1;
   /**
     * PCI ID for function 2
     */
  private String pciDeviceIDF2;
    /**
     * PCI ID for function 3
     */
  private String pciDeviceIDF3;

    /**
     * The label used for the silent call
     */
  protected String label1 = "rac_mn";
    /**
     * The label used for the silent call
     */
  protected String label2 = "rac_vnc";

    /**
     * global  uninstallstring for the MN piece
     */
  protected String m_racmnUninstallString = "";

   /**
     * global  uninstallstring for the VNC piece
     */
  protected String m_racvncUninstallString = "";

/**
 * Constructor method. Passes in the setupClass lc
 * The main part of the class is in setup_App.
 * We check if DRAC III MN is already installed; for windows NT or 2000
 * we also check the registry and build the uninstall strings.
 */

setup_Drac3_Node(setupClass lc, Inimodifier iniManager) {
    m_sTreeDisplay = lc.getString("rbs_treemndrac3");
    infPath = "[Drac III Agent]";
    checkForSliceInstall(lc, iniManager);
    dependWarning = DEPENDENCY;
    size = 35000;
    runTime=100;
    uninstallTime = 120;
    MsgTable = "rbs_2000";
    m_strLabelInSil = "rac";
  getAppInfoOnCD(lc, iniManager);

  if(lc.isLinux())
  {
    DBID = 36;
      getAppInfoOnSystem(lc);		// get info from the systems management database
      label = "RAC";

      if( !m_bIsInstalled )	// should check the omdb file to see if it is available
      {
          String strOMDBFilePath = lc.OMDBFilePath + lc.fileSeparator + lc.OMDBFileName;
          try {
                  File tempFile = new File(strOMDBFilePath);
                  if( tempFile.exists() == true )
                  {
                      Properties ps = new Properties();
                      FileInputStream in = new FileInputStream(tempFile);
                      try
                      {
                          ps.load(in);
                      }
                      finally
                      {
                          in.close();
                      }

                      // Reads the uninstall string with a raw line scan rather than through
                      // Properties, so the value is kept exactly as written, without Properties
                      // escape handling.
                      m_strUninstallString = getUninstallString(strOMDBFilePath, "RAC.uninstallstring");
                      // The key is present only once the app has been installed; when it is absent
                      // the result is null and the app stays not installed.
                      m_strInstallationResult = ps.getProperty("RAC.installationresult");        // have value for the key only if it is yet installed
                      if( m_strInstallationResult != null )
                      {
                          if( (m_strInstallationResult.startsWith("pass")) || (m_strInstallationResult.startsWith("upgrading")) || (m_strInstallationResult.startsWith("fail")) )
                          {
                              m_bIsInstalled = true;
                              m_bUninstallSelection = true;
                          }
                      }
                  }
              }
              catch(Exception e)
              {
                  System.out.println("setup_Drac3_Node(): IOException: " + e.getMessage());
              }
      }



  }
  else	// if windows
  {
    label = "rac";
      try
      {
              OMDBJIntf dbinterface = new OMDBJIntf();
              m_racmnUninstallString = dbinterface.AuOMDBInstallSelect(36, 5);	//	rac MN
              m_racvncUninstallString = dbinterface.AuOMDBInstallSelect(38, 5);	//	rac vnc
              m_strInstallationResult = dbinterface.AuOMDBInstallSelect(36, 1);	//	rac MN
              // Repeats the same query once more when the first one returns null.
              if( m_strInstallationResult == null )
                  m_strInstallationResult = dbinterface.AuOMDBInstallSelect(36, 1);
              m_strUninstallDisplayName = dbinterface.AuOMDBInstallSelect(36, 3);
              if( m_strInstallationResult != null )
              {
                  if( (m_strInstallationResult.startsWith("pass")) || (m_strInstallationResult.startsWith("upgrading")) || (m_strInstallationResult.startsWith("fail")) )
                  {
                       m_bIsInstalled = true;
                       m_bUninstallSelection = true;
                  }
              }
      }
      catch(Exception e)
      {
              System.out.println("Exception occurred while communicating with the DB. ");
      }
      if( m_bIsInstalled == false )	// if the DB fails to find it, then check the registry
      {
          if(lc.isWindowsNTOr2000())
          {
              // This registry check runs only on NT or 2000, and only when the database did not
              // report an installation.
              AuRegistry reg_key_name = new AuRegistry(4,"SOFTWARE\\Dell Computer Corporation\\OpenManage\\RAC VNC Remote Service");	// only for windows nt or 2000 user can check if there is existence of RAC VNC service
              if(reg_key_name.keyExists())
              {
                  m_bIsInstalled = true;
                  m_bUninstallSelection = true;
                  m_strInstallationResult = "pass";
                  m_strUninstallDisplayName = "Remote Access Controller Managed Node";
                  // Fallback drive and path, used only if the database lookup below throws an
                  // exception.
                  String defInstallDrive = "C:";
                  String defInstallPath = "\\Program Files\\Dell\\OpenManage";
                  try
                  {
                      OMDBJIntf dbint = new OMDBJIntf();
                      defInstallDrive = dbint.AuOMDBInstallSelectString(15, "installdrive");
                      defInstallPath = dbint.AuOMDBInstallSelectString(15, "installpath");
                  }
                  catch(Exception e)
                  {
                      System.out.println("Exception occurred while communicating with the DB. ");
                  }
                  m_racmnUninstallString = "RunDll32 " + lc.SystemDrive + "\\PROGRA~1\\COMMON~1\\INSTAL~1\\engine\\6\\INTEL3~1\\ctor.dll,LaunchSetup "+"\""+lc.SystemDrive+"\\Program Files\\InstallShield Installation Information\\{0E1CAC58-A9CF-11D4-88FF-00C04F22A4CC}\\setup.exe"+"\"" + "  -s -f1"+"\""+defInstallDrive+defInstallPath+"\\RAC\\MN\\uninst.iss"+"\"";
                  m_racvncUninstallString = "RunDll32 " + lc.SystemDrive + "\\PROGRA~1\\COMMON~1\\INSTAL~1\\engine\\6\\INTEL3~1\\ctor.dll,LaunchSetup " +"\""+lc.SystemDrive+"\\Program Files\\InstallShield Installation Information\\{A44C5710-A0B2-11D4-88FC-00C04F22A4CC}\\setup.exe"+"\"" + "  -s -f1"+"\""+defInstallDrive+defInstallPath+"\\RAC\\VNC\\uninst.iss"+"\"";
                  // Turns any forward slashes from the database values into Windows separators.
                  m_racmnUninstallString = m_racmnUninstallString.replace('/','\\');
                  m_racvncUninstallString = m_racvncUninstallString.replace('/','\\');
                  System.out.println("m_racmnUninstallString = "+m_racmnUninstallString);
                  System.out.println("m_racvncUninstallString = "+m_racvncUninstallString);
                  System.out.println("DRAC3 Managed Node piece is already installed.");
              }
          }
      }

  }
  getInfoFromSilFile(lc);
  System.out.println("m_bIsInstalled = "+m_bIsInstalled);
  System.out.println("m_bUninstallSelection = "+m_bUninstallSelection);

}

/**
 * UninstallLinux method used to uninstall for Linux systems
 */
public void unInstallForLinux()
{
    uninstallWinApp(m_strUninstallString, true);
}

/**
 * Uninstall the RAC MN piece for Windows systems,
 * uses the global string defined for the MN uninstall string
 */
public void unInstallMN()
{
  uninstallWinApp(m_racmnUninstallString, true);
}


/**
 * Uninstall the RAC VNC piece for Windows systems,
 * uses the global string defined for the VNC uninstall string
 */
public void unInstallVNC()
{
  uninstallWinApp(m_racvncUninstallString, true);
}




/**
 * sets the pciDeviceID for function 1, 2 or 3.
 */
public void setpciDeviceIDFunction(int function, String pciDeviceID )
{
    if( function == 1 )
        pciDeviceIDF1 = pciDeviceID;
    else if( function == 2 )
        pciDeviceIDF2 = pciDeviceID;
    else
        pciDeviceIDF3 = pciDeviceID;
}

/**
 * returns the pciDeviceID stored for function 1, 2 or 3.
 */

public String getpciDeviceIDFunction(int function)
{
    if( function == 1 )
        return pciDeviceIDF1;
    else if( function == 2 )
        return pciDeviceIDF2;
    else
        return pciDeviceIDF3;
}


}
