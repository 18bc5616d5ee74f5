import dcominst.tools.OMDBJIntf;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import tools.install.engines.Inimodifier;

/**
 * Base record for one installable application in the setup tree: selection state, dependency
 * status, values read from the inf file and state read from the systems management database.
 * Subclasses fill the fields in their constructors and override install, postInstall and
 * unInstall, which do nothing here.
 */
public class setup_App {
public static final int INCLUDED = 0;
public static final int NOTINCLUDED = 1;
public int size = 0;
public int runTime = 0;
public int uninstallTime = 0;
public String dependencyError = "";
private String  sDependencyErrorSavedValue = "";
protected int isIncluded = NOTINCLUDED;
public int controlCode = -1;
public static final int OK = 0;
public static final int DEPENDENCY = 2;
public static final int WARNING = 3;
public int dependWarning = DEPENDENCY;
private int dependWarningSavedValue = DEPENDENCY;
public String MsgTable = "";
/**
 * "label" is the internal label of the application.
 * NOTE: this label can differ from the label in the sil file (see m_strLabelInSil).
 */
public String label = "<NOTSET>";
public boolean upgrade = false;
public int unInstallFlag = 0;
public int ucheckboxselected = 0;
public String Path = "";
public String infPath = "";
public String appRunType = "";
public String appRunNT = "";
public String appRunLinux = "";
public String appcheckLX = "";
public String appArgNT = "";
public String appcheckNT = "";
public String sVersionOnCD = "";
public String sLinuxSource = "";
public String sWindowsSource = "";
public boolean findPCI = false;
public boolean forcedUpgrade = false;

/**
 * The name of the tree node.
 */
protected String    m_sTreeDisplay = "<NOT SET>";

/**
 * True if this software is selected as the default selection.
 * This is used when the user hits previous and the previous
 * install set does not match the new install set.  Then the
 * install set is reset to the default.
 */
protected boolean m_bDefaultSelection = false;

/**
 * True if this application is currently selected in the install set.
 * This can be for an upgrade or a first time install.
 */
protected boolean m_bCurrentSelection = false;

/**
 * When the user clicks previous,
 * the current selection is saved into this member variable.
 * this is used to detect if the current install set has
 * changed when the tree is reselected for recalculation
 * due to changes in an Express/Custom selection.
 */
protected boolean m_bCurrentSelectionSavedValue = false;
protected boolean m_bDefaultSelectionSavedValue = false;

/**
 * True if this application is installed and should
 * be displayed as an uninstall option in systems management.
 */
protected boolean m_bUninstallSelection = false;
/**
 * True if this application was found to be installed on this system.
 */
protected boolean m_bIsInstalled = false;

/**
 * The installed version number.
 */
protected String m_strInstalledVersion = new String("");

/**
 * The actual command line that will be launched
 * to uninstall the application.
 * when the unInstall method is called, this is the
 * string that is launched.
 */
protected String m_strUninstallString = new String("");

/**
 * The name of the application as it appears in the
 * windows add remove programs list.
 */
protected String m_strUninstallDisplayName = new String("");

/**
 * This string will tell the user what the installation result was.
 * Values starting with "pass", "upgrading" or "fail" mark the
 * application as installed.
 */
protected String m_strInstallationResult = new String("");

/**
 * Tells what kind of uninstall command has to be executed
 * in order to uninstall the software.
 */
protected String m_strUninstallType = new String("");

/**
 * String to control the SVM status message when the installation is completed 0 means no message
 * 1 means reboot message Unistall/Installation type 3 means force to reboot at the end of installation 
 */
  public int       m_iShowSVMStatus = 0;

/**
 * This should be the same as the label in the sil file, which will be used to find out which applications 
 * are declared to be not installed.
 * If it is empty (such as Instrumentation), then we do not need to check the sil label so that it is safe
 * to declare the application as "installed" (so that it shows up in the uninstall list.
 */
  protected String m_strLabelInSil = new String("");
 
/**
 * This is the reboot message that will be shown after the software installation is complete.
 */
  public String sSVMMsg = "";
  
  /**
   * -2 means no database id was assigned; getAppInfoOnSystem shows an error dialog for it but
   * still queries the database with it.
   */
  protected int DBID = -2;


public int getDbId()
{
	return DBID;
}
/**
 * Returns the string representation of this setup_App.
 *  This is used by JTree to display each node.
 * @return The software name that will be displayed in the JTree.
 */
public String toString()
{
	return m_sTreeDisplay;
}
public String getSilFileLabel()
{
	return m_strLabelInSil;
}
public String getInstalledVersion()
{
	return m_strInstalledVersion;
}
public String getUninstallString()
{
	return m_strUninstallString;
}
public boolean isDefaultSelected()
{
	return m_bDefaultSelection;
}
public void setDefaultSelection(boolean b)
{
	m_bDefaultSelection = b;
}
public boolean isCurrentSelected()
{
  return m_bCurrentSelection;
}
public void setUninstallSelection(boolean b)
{
  m_bUninstallSelection = b;
}
public boolean isUninstallSelected()
{
  return m_bUninstallSelection;
}
/**
 * Saves the dependency status, both selection flags and the dependency error text so restoreState
 * can roll them back when the user goes to a previous page. Only these four fields are saved.
 */
public void saveState()
{
  dependWarningSavedValue = dependWarning;
  m_bCurrentSelectionSavedValue = m_bCurrentSelection;
 	m_bDefaultSelectionSavedValue = m_bDefaultSelection;
 	sDependencyErrorSavedValue = dependencyError;
}
public void restoreState()
{
  dependWarning = dependWarningSavedValue;
  m_bCurrentSelection = m_bCurrentSelectionSavedValue;
 	m_bDefaultSelection = m_bDefaultSelectionSavedValue;
 	dependencyError = sDependencyErrorSavedValue;
}
/**
 * Custom setup (1) uses the current selection and express setup (0) uses the default selection;
 * any other mode value yields false.
 */
public boolean isSelected(setupClass lc)
{
  boolean bSelected = false;
  // 1 == custom setup, 0 == express setup
  if((isCurrentSelected())&&(lc.AutryExpressCustom == 1))
      bSelected = true;
  else
  if((isDefaultSelected())&&(lc.AutryExpressCustom == 0))
      bSelected = true;

  return bSelected;
}
public void setCurrentSelection( boolean selection)
{
  m_bCurrentSelection = selection;
}

public void install(setupClass lc)
{
}
/**
 * The return value is inverted: false means the PCI hardware was found and the app is selected,
 * true means a dependency failure and the app is deselected. The str argument is not used.
 */
public boolean HWCheck(String str)
{
  if(findPCI)
  {
      dependWarning = OK;
      setCurrentSelection(true);
      setDefaultSelection(true);
      return false;
  }
  else
  {
      dependWarning = DEPENDENCY;
      setCurrentSelection(false);
      setDefaultSelection(false);
      return true;
  }
}
public void Win95Dependency(String msg)
{
	dependWarning = DEPENDENCY;	
	dependencyError = msg;
}
public void noWin95Dependency()
{
	dependWarning = OK;
	
}
/**
 * Returns true on a dependency failure. It passes only when the check is enabled and the OS name
 * is "Windows NT" or "Windows 2000", compared without case; osVersion must not be null.
 */
public boolean Dependency(boolean winNT2kCheck, String osVersion)
{
  if(winNT2kCheck && (osVersion.equalsIgnoreCase("Windows NT") || osVersion.equalsIgnoreCase("Windows 2000")))
  {
	dependWarning = OK;
	return false;
  }
  dependWarning = DEPENDENCY;
  return true;
}
/**
 * Appends to any earlier error text, so repeated calls build up the message; use clearSetMsg to
 * replace it.
 */
public void  setErrorMsg(String msg)
{
    dependWarning = DEPENDENCY;
    dependencyError = dependencyError+msg;
    setCurrentSelection(false);
    setDefaultSelection(false);
}
/**
 * Unlike setErrorMsg, this replaces the error text and also clears forcedUpgrade.
 */
public void clearSetMsg(String msg)
{
    dependWarning = DEPENDENCY;
    dependencyError = msg;
    setCurrentSelection(false);
    setDefaultSelection(false);
    forcedUpgrade = false;
}
public void setNotIncluded()
{
  isIncluded = NOTINCLUDED;
  setCurrentSelection(false);
  setDefaultSelection(false);
}
/**
 * Including an app also clears its dependency warning, while setNotIncluded leaves dependWarning
 * unchanged.
 */
public void setIncluded()
{
  isIncluded = INCLUDED;
  setCurrentSelection(true);
  setDefaultSelection(true);
  dependWarning = OK;
}
public boolean isAppIncluded()
{
    if(isIncluded == INCLUDED)
        return true;
    else
        return false;
}
public void postInstall(setupClass lc)
{
}
public void unInstall()
{
}
/**
 * Returns whether this software item was found to be
 * installed on this system.
 */
public boolean isInstalled() {
	return m_bIsInstalled;
}

/**
 * unInstallJavaApp
 * for each installed JavaApp. This method will extract
 * the jar file path and the className and call the
 * JavaInstaller.unInstall() method.
 */
public void uninstallJavaApp()
{
    // The uninstall string has the form "jarpath|className". A missing token stays "", so
    // JavaInstaller may get an empty jar path or class name.
    if( (m_strUninstallString == null)||(m_strUninstallString.length()<=0) )
        return;
  System.out.println("--------------------------------------------------------------");
  System.out.println("uninstallJavaApp -- "+label);
  System.out.println("UninstallString  -- "+m_strUninstallString);
  System.out.println("--------------------------------------------------------------");
    StringTokenizer st = new StringTokenizer(m_strUninstallString, "|");
    String jarfile = "";
    String className = "";
    try { jarfile   = st.nextToken(); }
    catch(NoSuchElementException e) {}
    try { className = st.nextToken(); }
    catch(NoSuchElementException e) {}

	try {
        if( (jarfile!=null)&&(className != null) ) {
            System.out.println("jarfile    -- "+jarfile);
            System.out.println("className  -- "+className);
            JavaInstaller javainstaller =
                new JavaInstaller("file:///"+jarfile, className);
            javainstaller.unInstall();
        }
	}
	catch(NullPointerException e){}

}
/**
 * UninstallExe
 * uninstalls a native windows application by launching its uninstall command.
 */
public void uninstallWinApp(String winAppUninstallString, boolean blWait)
{
  if( (winAppUninstallString != null)&&(winAppUninstallString.length()>0) )
  {
	  System.out.println("--------------------------------------------------------------");
	  System.out.println("uninstallWinApp    -- "+label);
	  System.out.println("UninstallString    -- "+winAppUninstallString);
	  System.out.println("--------------------------------------------------------------");
    try
    {
      Process p = Runtime.getRuntime().exec(winAppUninstallString);
      if(blWait)
      {
      	p.waitFor();
      }
    }
    catch(Exception e)
    {
        System.out.println("IOException: "+e);
    }
  }

}

/**
 * Reads this app's section (infPath) from the inf file. Included becomes INCLUDED only for the
 * value "INCLUDED" in any case; every other value means NOTINCLUDED. One exception stops the
 * reading, so later fields keep their previous values.
 */
protected void getAppInfoOnCD(setupClass lc, Inimodifier iniManager )
{
    try {
        if (iniManager.getEntry(infPath, "Included").equalsIgnoreCase("INCLUDED"))
            isIncluded = INCLUDED;
        else
            isIncluded = NOTINCLUDED;
        Path = iniManager.getEntry(infPath, "Path");
        appRunType = iniManager.getEntry(infPath, "appRunType");
        appRunNT = iniManager.getEntry(infPath, "appRunNT");
        appArgNT = iniManager.getEntry(infPath, "appArgNT");
        appcheckNT = iniManager.getEntry(infPath, "acheckNT");
        appRunLinux = iniManager.getEntry(infPath, "RunLinux");
        appcheckLX = iniManager.getEntry(infPath, "acheckLX");
        sVersionOnCD = iniManager.getEntry(infPath, "Version");
        sWindowsSource = iniManager.getEntry(infPath, "windowssource");
        sLinuxSource = iniManager.getEntry(infPath, "linuxsource");

        System.out.println("----------------------------------------------------");
        if (infPath.length() > 0)
            System.out.println("infPath = " + infPath);
        System.out.println("isIncluded = " + isIncluded);
        if (Path.length() > 0)
            System.out.println("Path = " + Path);
        if (appRunType.length() > 0)
            System.out.println("appRunType = " + appRunType);
        if (appRunNT.length() > 0)
            System.out.println("appRunNT = " + appRunNT);
        if (appArgNT.length() > 0)
            System.out.println("appArgNT = " + appArgNT);
        if (appcheckNT.length() > 0)
            System.out.println("appcheckNT = " + appcheckNT);
        if (appRunLinux.length() > 0)
            System.out.println("appRunLinux = " + appRunLinux);
        if (appcheckLX.length() > 0)
            System.out.println("appcheckLX = " + appcheckLX);
        if (sWindowsSource.length() > 0)
            System.out.println("sWindowsSource = " + sWindowsSource);
        if (sLinuxSource.length() > 0)
            System.out.println("sLinuxSource = " + sLinuxSource);
    } catch (Exception e)
    {
        System.out.println("getAppInfoOnCD(): IOException: " + e);
    }
}
protected void getAppInfoOnSystem(setupClass lc)
{
  
  // The dialog only informs the user; the queries below still run with the unset id.
  if(DBID == -2)
  {
      JOptionPane.showMessageDialog(
                setupClass.autryFrame,
                "This product is not registered with Systems Management Installer" ,
                        lc.getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
  }

    try {
            OMDBJIntf dbinterface = new OMDBJIntf();
            m_strUninstallString = dbinterface.AuOMDBInstallSelect(DBID, 5);// 5 == uninstall string
            System.out.println("m_strUninstallString = "+m_strUninstallString);
            m_strInstalledVersion = dbinterface.AuOMDBInstallSelect(DBID, 8);// 8 == installed version
            m_strInstallationResult = dbinterface.AuOMDBInstallSelect(DBID, 1);// 1 == installation result
            m_strUninstallDisplayName = dbinterface.AuOMDBInstallSelect(DBID, 3);// 3 == uninstall display name
            m_strUninstallType = dbinterface.AuOMDBInstallSelect(DBID, 4);// 4 == uninstall type
            // Any result that starts with pass, upgrading or fail, including a failed install,
            // counts as installed so the app appears in the uninstall list. The prefix check is
            // case-sensitive.
            if( m_strInstallationResult!=null )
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
            System.out.println("Exception occurred while communicating with the DB interface. "+e.getMessage());
    }
    
    System.out.println("m_bIsInstalled = "+m_bIsInstalled);
    System.out.println("m_bUninstallSelection = "+m_bUninstallSelection);
}

/**
 * Gets called from the constructor in order
 * to get information about the system sil file selections.
 */
protected void getInfoFromSilFile(setupClass lc)
{
  System.out.println("Inside getInfoFromSilFile for Lable = "+this.m_strLabelInSil);

  if(lc.b_SilFilePresented) 
  {
	try
  	{
  		File sil = new File(lc.strSilFile);
      if(sil.exists())
      {
        RandomAccessFile raf = new RandomAccessFile(sil, "r");
        String Line        = null;
        boolean bFound = false;
        while( (Line=raf.readLine()) != null )
        {
          // The loop stops on the line after the match, so that one extra line is read and may be
          // logged as not wellformed.
          if(bFound)
            break;
          int iequalSign = Line.indexOf('=');
          //make sure we have an equal sign and that it comes after the second character
          if(iequalSign > 1)
          {
            String sToken = Line.substring(0,iequalSign);
            String sValue = Line.substring(iequalSign + 1, Line.length());
            String sToken_Trimmed = sToken.trim();
            String sValue_Trimmed = sValue.trim();
            if(sToken_Trimmed.equalsIgnoreCase(this.m_strLabelInSil))
            {
              if( sValue_Trimmed.equalsIgnoreCase("no") || sValue_Trimmed.equalsIgnoreCase("n") )
              {
              		System.out.println("Lable " + this.m_strLabelInSil + " will NOT be included.");
                  this.setNotIncluded();
              }
              else
              		System.out.println("Lable " + this.m_strLabelInSil + " will be included.");
              bFound = true;
  		      }
          }
          else
            System.out.println("Line = " + Line + " in sil file " + lc.strSilFile + " is not wellformed.");
        }
        // This close is skipped when an exception is thrown while reading.
        raf.close();
      }
      
    }
    catch (IOException e)
    {
			System.out.println("IOException getAppInfoOnSystem: label = "+label);
    }
    catch(Exception e)
    {
			System.out.println("Exception getAppInfoOnSystem: label = "+label);
    }
  }
}

/**
 * Returns the text after the first '=' on the first line that contains key and is longer than 10
 * characters after trimming; otherwise it returns "".
 */
protected String getUninstallString(String Path, String key )
{
    File tempFile = new File(Path);
    String value = "";
    boolean blStop = false;
    RandomAccessFile filein = null;

    try {
        String inputLine        = null;
        filein = new RandomAccessFile(tempFile, "r");
        while( ((inputLine = (filein.readLine())) != null)&&(blStop == false) )
        {
            String tempstring = inputLine.trim();
            // Matches by substring, so a key that appears anywhere in the line, even in the value,
            // triggers the match. If the line has no '=', indexOf gives -1 and the whole line is
            // returned.
            if( (tempstring.length()>10)&&(tempstring.indexOf(key)>-1) )
            {
                value = tempstring.substring(tempstring.indexOf('=')+1, tempstring.length());
                blStop = true;
            }
        }
    }
    catch (IOException ioe)
    {
        System.out.println("IOException getUninstallString label = " + key + " value = " + value);
    }
    finally
    {
        try
        {
            if (filein != null)
                filein.close();
        }
        catch (IOException ioe)
        {
        }
    }
    return value;
}

/**
 * A "[CDINFO]" entry named "<serverId>.<infPath>" redirects this app to another inf section. It
 * must run before getAppInfoOnCD so the reads use the redirected section. The uninstall modes run
 * without setup.inf, and then nothing is redirected.
 */
public void checkForSliceInstall(setupClass lc, Inimodifier iniManager)
{
      if(iniManager == null)
            return;

      String sTemp = iniManager.getEntry("[CDINFO]",lc.AutryServerIDStr+"."+infPath);

      if(sTemp.length()>0)
            infPath = sTemp;
}

}
