/*
 * Describes the node piece and decides whether its console and VM parts are installed and whether
 * the user may change that. The constructor sets defaults and turns VM off on some Windows
 * versions. It then reads registry values to learn whether the node is installed and how old it
 * is, and from that fixes the install and enable flags for the console and the VM. The setters
 * change an install flag only while its enable flag is true, so choices the constructor locks stay
 * as set. unInstall points the stored uninstall command at a response file and runs it.
 */
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tools.install.engines.Inimodifier;
import tools.install.engines.OMARegistry;

/**
 *
 *  setup pieces
 *
 */
class setup_Marble_Node extends AuMarble
{

    /**
     * Install flags hold what will be installed; the matching enable flags decide whether the
     * setters may change them.
     */
    private boolean bInstallConsole;
    private boolean bInstallVM;
    private boolean bNodeIsInstalled;
    private boolean bEnableConsole;
    private boolean bEnableVM;
    private boolean bConsoleIsInstalled;
    private boolean bInstalledVersionIsOlder;
    /**
     * Set to true only through setMarbleFWDSelection, and only while m_iShowSVMStatus is 1.
     */
    private boolean m_bFWDUpdate = false;

    /**
     * Stays "" unless both registry reads for version and build succeed.
     */
    private String  sInstallVersion = "";
    /**
     * The two info strings hold the lc text explaining why the console or volume option is locked;
     * each stays "" while its option is unlocked.
     */
    public  String sConsoleDisabledInfo = "";
    public  String sVolumeDisabledInfo = "";


    public setup_Marble_Node(setupClass lc, boolean bConsoleInst, Inimodifier Autry_ini)
        {
        m_sTreeDisplay = lc.getString("rbs_checkboxArray");
        MsgTable = "rbs_1001";
        infPath = "[ArrayManagerNode]";
        checkForSliceInstall(lc, Autry_ini);

        label = "ArrayManager";
        DBID =2;
        size = 35000;
        dependWarning = OK;
        runTime = 170;
        uninstallTime = 120;
        m_strLabelInSil = "am"; // for ArrayManager's package in sil

        // Remember whether the Console is installed.  This will be used below to verify
        // if we want to also install the console.
        bConsoleIsInstalled = bConsoleInst;
        // Defaults before any check: the console is selected and may be changed.
        bInstallConsole = true;
        bEnableConsole = true;
        bInstalledVersionIsOlder = false;

        // On these Windows versions VM is off and locked, so the later VM branches leave it alone
        // because bEnableVM is false.
        if (lc.isWindowsXP() || lc.isWindowsNET() || lc.isWindowsNTOnly())
            {
            System.out.println("Running on windows.NET, windows XP or windows NT. Turning off option to install VM.");
            bInstallVM = false;
            bEnableVM = false;
            sVolumeDisabledInfo = lc.getString("rbs_amvolumenotsupported");
            }
        else
            {
            bInstallVM = true;
            bEnableVM = true;
            }

        getAppInfoOnCD(lc, Autry_ini);
        getAppInfoOnSystem(lc);
        getInfoFromSilFile(lc);
        setMarbleCheckPath();

        // The registry checks below only apply to non-9x Windows platforms
        if(lc.isLinux() || lc.isWindows9x())
            {
            // On Linux and 9x, bNodeIsInstalled stays false and the console stays selected and
            // changeable, even when bConsoleInst is true.
            return;
            }

        OMARegistry reg = new OMARegistry(4, "SOFTWARE\\Dell\\Array Manager",null);

        String arrayVersion_node = "";

        // Only a successful read of CurrentVersionNode counts as installed; any exception clears
        // all three installed flags.
        try
            {
            arrayVersion_node = reg.getStringValue("CurrentVersionNode");
            bNodeIsInstalled = true;
            m_bIsInstalled = true;
            m_bUninstallSelection = true;
            System.out.println("ArrayManager Node is already installed.");
            // The parts are compared as numbers, so "10.0" is newer than "9.0".
            if (OSDepCode.compareVersions(arrayVersion_node, sVersionOnCD) < 0)
                {
                System.out.println("Array Manager installed version is older than current version");
                bInstalledVersionIsOlder = true;
                }
            }
        catch(Exception e)
            {
            bNodeIsInstalled = false;
            m_bIsInstalled = false;
            m_bUninstallSelection = false;
            }

        if (bNodeIsInstalled)
            {
            // An installed console is forced into the upgrade and locked; otherwise it starts
            // unselected but can be chosen.
            if (bConsoleIsInstalled)
                {
                System.out.println("ArrayManager console will be included in upgrade. User cannot unselect console.");
                bInstallConsole = true;
                bEnableConsole = false;
                sConsoleDisabledInfo = lc.getString("rbs_amconsoleinstalled");
                }
            else
                {
                System.out.println("ArrayManager console will not be included in upgrade. User can select or unselect console.");
                bInstallConsole = false;
                bEnableConsole = true;
                }

            String sBuildNum = "";
            // True when the version and build were read.
            boolean gotInstallVersion = false;
            OMARegistry reg_version = new OMARegistry(4, "SOFTWARE\\Dell\\Array Manager", null);
            // A failure on either value resets sInstallVersion to "", even when CurrentVersion
            // itself was read.
            try
                {
                sInstallVersion = reg_version.getStringValue("CurrentVersion");
                sBuildNum = reg_version.getStringValue("BuildNumber");
                System.out.println("Successfully got the install version " + sInstallVersion + " and the build number " +
                sBuildNum);
                gotInstallVersion = true;
                }
            catch(Exception e1)
                {
                System.out.println("Failed to read the install version and build number.");
                sInstallVersion = "";
                }

            if (!bEnableVM)
                {
                // don't try to determine because we're on Windows NT and the VM was never valid
                System.out.println("Installing on Windows NT or Windows.nt. The VM option is invalid.");
                }
            else if (gotInstallVersion)
                {
                // Determine if the VM is being upgraded, based on the installed version and build number.
                String vm_install_version = sInstallVersion + "." + sBuildNum;
                String version_limit = "3.4.0.518.0";
                int iVersionCompare = OSDepCode.compareVersions(vm_install_version, version_limit);
                if (iVersionCompare <= 0)
                    {
                    System.out.println("ArrayManager Node installed version is older than or equal to " + version_limit);
                    // always upgrade VM if the installed version is older
                    bInstallVM = true;
                    bEnableVM = false;
                    sVolumeDisabledInfo = lc.getString("rbs_amvolumeinstalled");
                    }
                else
                    {
                    System.out.println("ArrayManager Node installed version is newer than " + version_limit);
                    // there's a few choices here.  Check for volume and set VM bools based on that.
                    boolean bVolHasBeenInstalled = false;
                    // Only whether CurrentVersionVolume can be read matters; its value is
                    // discarded.
                    OMARegistry reg_vm_version = new OMARegistry(4, "SOFTWARE\\Dell\\Array Manager", null);
                    try
                        {
                        reg_vm_version.getStringValue("CurrentVersionVolume");
                        System.out.println("Installed version of ArrayManager Node installed with Volume.");
                        bVolHasBeenInstalled = true;
                        }
                    catch(Exception e1)
                        {
                        System.out.println("Installed version of ArrayManager Node installed without Volume.");
                        }

                    // An existing volume install is always upgraded and locked; without one, the
                    // user decides.
                    if (bVolHasBeenInstalled)
                        {
                        bInstallVM = true;
                        bEnableVM = false;
                        sVolumeDisabledInfo = lc.getString("rbs_amvolumeinstalled");
                        }
                    else
                        {
                        // volume hasn't been installed before so leave the upgrading of it to the user
                        bInstallVM = false;
                        bEnableVM = true;
                        }
                    }
                }
            else if (bEnableVM)
                {
                // User can choose to install the VM
                bInstallVM = false;
                bEnableVM = true;
                }
            }

        else // AM Node is NOT installed
            {
            // Node not installed: the console is selected either way, but it is locked when
            // already present.
            if (bConsoleIsInstalled)
                {
                System.out.println("ArrayManager Node is not installed but console is installed.");
                bInstallConsole = true;
                bEnableConsole = false;
                sConsoleDisabledInfo = lc.getString("rbs_amconsoleinstalled");
                }
            else
                {
                System.out.println("ArrayManager Node and Console are not installed.");
                bInstallConsole = true;
                bEnableConsole = true;
                }
            }
        }

    /**
     * Returns "" when the node is not installed or its version and build could not be read.
     */
    public String getInstalledVersion()
        {
        return sInstallVersion;
        }

    public void unInstall(setupClass lc, String flag, String iss_string)
        {
        String preStr = "";
        String postStr = "";

        // Only a match after position 0 is used; a match at the very start goes to the else
        // branch.
        int loc = m_strUninstallString.indexOf("/f1\"");

        if (loc > 0)
            {
            // For example, setup.exe /s /f1"x.iss" gives preStr setup.exe /s /f1" and postStr
            // x.iss, since the last character, the closing quote, is dropped.
            preStr = m_strUninstallString.substring(0, loc+4);
            postStr = m_strUninstallString.substring(loc+4, m_strUninstallString.length()-1);

            File  arrayIssPath = new File(postStr);
            // When the response file named in the command exists, its contents are copied to
            // iss_string; otherwise a fresh default file is written there.
            if  (arrayIssPath.exists())
                (new setupISS(lc)).copyISSFile(postStr, iss_string,"");
            else
            createUninstallISSFile(iss_string);

            System.out.println("AuMarble:unInstall(): source string = " + postStr);
            System.out.println("AuMarble:unInstall(): uninstall string pre = " + preStr);
            // With iss_string u.iss and flag log, the command becomes setup.exe /s /f1"u.iss"
            // /f2"log".
            m_strUninstallString = preStr + iss_string + "\" /f2\"" + flag + "\"";
            System.out.println("AuMarble:unInstall(): uninstall string final = " + m_strUninstallString);
            }
        else
            {
            System.out.println("AuMarble:unInstall(): uninstall string is not well formed.");
            // In this branch the flag is appended without quotes and no response file is prepared.
            m_strUninstallString = m_strUninstallString + " /f2" + flag;
            }
        uninstallWinApp(m_strUninstallString, true);
        }

     boolean isConsoleEnabled()
        {
        return bEnableConsole;
        }

     boolean isVMEnabled()
        {
        return bEnableVM;
        }

     boolean getMarbleConsoleSelection()
        {
        return bInstallConsole;
        }

     void setMarbleConsoleSelection(boolean inst)
        {
        // Ignored with a message while the console is locked, so a forced console cannot be
        // unselected.
        if(bEnableConsole)
            bInstallConsole = inst;
        else
            System.out.println("setMarbleConsoleSelection(boolean): bEnableConsole = false. Cannot set bInstallConsole");

        }

     boolean getMarbleVMSelection()
        {
        return bInstallVM;
        }

     void setMarbleVMSelection(boolean inst)
        {
        // Ignored with a message while VM is locked, including on the Windows versions where VM is
        // unsupported.
        if(bEnableVM)
            bInstallVM = inst;
        else
            System.out.println("setMarbleVMSelection(boolean): bEnableVM = false. Cannot set bInstallVM");
        }

     boolean getMarbleFWDSelection()
        {
        return m_bFWDUpdate;
        }

     void setMarbleFWDSelection(boolean inst)
        {
        // A request to turn the update on is dropped unless m_iShowSVMStatus is 1; turning it off
        // is always accepted.
        if (inst)
            {
            if (m_iShowSVMStatus == 1)
                m_bFWDUpdate = inst;
            }
        else
            m_bFWDUpdate = inst;
        }

     boolean installedVersionIsOlder()
        {
        return bInstalledVersionIsOlder;
        }

     boolean isNodeInstalled()
        {
        return bNodeIsInstalled;
        }


      public void createUninstallISSFile(String FileName)
      {
          System.out.println("Generationg setup.iss for Marble Uninstall");
          try
          {
          File f = new File(FileName);
          // The old file is deleted first because opening with "rw" does not truncate, so a longer
          // old file would leave stale bytes after the new text.
          if(f.exists())
              f.delete();
          RandomAccessFile rndAccFile = new RandomAccessFile(f, "rw");
          // writeBytes writes the low byte of each character, and every line ends with a space
          // before CRLF.
          rndAccFile.writeBytes("[InstallShield Silent] \r\n");
          rndAccFile.writeBytes("Version=v6.00.000 \r\n");
          rndAccFile.writeBytes("File=Response File \r\n");
          rndAccFile.writeBytes("[File Transfer] \r\n");
          rndAccFile.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
          rndAccFile.writeBytes("[Application] \r\n");
          rndAccFile.writeBytes("Name=Dell OpenManage Array Manager \r\n");
          rndAccFile.writeBytes("Version=3.4.0 \r\n");
          rndAccFile.writeBytes("Company=VERITAS \r\n");
          rndAccFile.writeBytes("Lang=0009 \r\n");
          rndAccFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-DlgOrder] \r\n");
          rndAccFile.writeBytes("Dlg0={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinishReboot-0 \r\n");
          rndAccFile.writeBytes("Count=1 \r\n");
          rndAccFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinishReboot-0] \r\n");
          rndAccFile.writeBytes("Result=1 \r\n");
          rndAccFile.writeBytes("BootOption=0 \r\n");
          rndAccFile.close();
          }
          catch(IOException e)
          {
          // An IOException is only printed, so the caller's uninstall still runs with whatever
          // file exists.
          System.err.println(e);
          }

      }


}
