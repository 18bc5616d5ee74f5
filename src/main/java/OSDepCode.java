/*
 * Works out, through the shared setupClass instance, where the install media and target paths are,
 * which server model the machine is, and which installable components stay selected or get error
 * messages. The constructor rejects any system that setupClass reports as neither Windows nor
 * Linux. After that, callers use FileSystem, SystemInfo and DepSystemInfo or linuxDepSystemInfo,
 * each branching on the same OS tests and writing results into fields of that instance such as
 * AutryCD, AutryServerID and AutryisServer. winSystemInfo builds its command line from AutryCD, so
 * FileSystem must run before it on Windows. Unrecoverable cases log a message, show it in a dialog
 * or on stderr, and end the process with exit code 99.
 */
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

import javax.swing.JOptionPane;

import tools.install.engines.Inimodifier;

public class OSDepCode
{
    /**
     * Copy of the OS string passed to the constructor; the support checks never read it and ask
     * Autry instead.
     */
    private String OS;
    /**
     * Shared setup state that every method reads its OS tests from and writes its results into.
     */
    private setupClass Autry;

    /**
     * Throws OSexception before any other method can run when Autry reports neither Windows nor
     * Linux, so every later branch may assume one of the two.
     */
    public OSDepCode(setupClass lc, String curOS, Locale locale) throws OSexception
    {
        this.Autry = lc;
        OS = new String(curOS);
        if (!supportedOS())
            throw new OSexception("not supported OS..");
    }

    private void setOS(String newOS)
    {
        OS = newOS;
    }

    public String getOS()
    {
        return OS;
    }

    private boolean supportedOS()
    {
        if (Autry.isWindows() || Autry.isLinux())
            return true;
        return false;
    }

    public void FileSystem()
    {
        // A system that is neither Windows nor Linux falls through and changes nothing, but the
        // constructor already excludes that case.
        if (Autry.isWindows())
            winFileSystem();
        else if(Autry.isLinux())
            linuxFileSystem();
    }

    private void winFileSystem()
    {
        Autry.AutryCD = System.getProperty("user.dir");
        // Drops the last ten characters of the working directory to get the media root. For
        // example, a 25-character path keeps its first 15 characters.
        Autry.AutryCD = Autry.AutryCD.substring(0, Autry.AutryCD.length()-10);

        // Only a space after the first character triggers the short-name attempt.
        if (Autry.AutryCD.indexOf(' ') > 0) //the CD-ROM path has space
        {
            System.out.println("Converting to short path. Autry.AutryCD before = " + Autry.AutryCD);
            String name = new NTSecurity().getWindowsShortFileName(Autry.AutryCD);

            // An empty result means no short name was returned, so the long path is kept and the
            // next check decides whether to stop.
            if (name.length()>0) //short name available
            {
                Autry.AutryCD = name;
                System.out.println("Autry.AutryCD after conversion = " +  Autry.AutryCD );
            }
            else
            {
                System.out.println("Conversion failed Autry.AutryCD = " +  Autry.AutryCD );
            }

            // Runs again after the conversion attempt, so the process ends only when the path
            // still has a space, whether or not a short name was found.
            if (Autry.AutryCD.indexOf(' ') > 0) //share name has space
            {                   
                // Closes the launch window first so the error dialog is not hidden behind it.
                Autry.destroyLaunchWindow();
                // here we have an error, we don't support the network share name that contains space
                OminstalLog.write(Autry.getString("rbs_networkshareinvalid"));
                if(Autry.b_displayGUI)
                    JOptionPane.showMessageDialog(null, Autry.getString("rbs_networkshareinvalid"), 
                                                  Autry.getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
                else
                    System.err.println(Autry.getString("rbs_networkshareinvalid"));
                // On a dependency-check-only run the log is closed and then copied, so the copy
                // holds everything written before the exit.
                if(Autry.checkOnly)
                {
                    OminstalLog.CloseFile();
                    OminstalLog.CopyFileForDependecyCheckOnly();
                }
                System.exit(99);
            }
        }
        System.out.println("System Info : <CD-ROM> =" + Autry.AutryCD);
    }

    private void linuxFileSystem()
    {
        System.out.println("Before Block");
        // Runs the kernel check before any path fields are set.
        new readKernel().BlockLinuxKernel(Autry);
        System.out.println("After Block");

        Autry.AutryCD = System.getProperty("user.dir");
        Autry.AutryCD = Autry.AutryCD.substring(0, Autry.AutryCD.length()-10);

        // The drive is empty, so the target path printed below is just AutryPath.
        Autry.AutryDrive = "";
        Autry.AutryPath = "/usr/lib/dell/openmanage";
        Autry.AutryTempDir = "/tmp";
        System.out.println("System Info : <CD-ROM> =" + Autry.AutryCD);
        System.out.println("System Info : <Target Drive> =" + Autry.AutryDrive);
        System.out.println("DSystem Info : <Target Path> =" + Autry.AutryDrive + Autry.AutryPath);
    }

    /**
     * Only an unattended preparation or a Windows 9x or NT/2000 system takes a branch here. Linux
     * dependencies are set through linuxDepSystemInfo instead.
     */
    public void DepSystemInfo()
    {
        if (Autry.prepUnattend)
        {
            // The window title depends only on isOemVersion; the same unattended selection runs in
            // both cases.
            if( Autry.isOemVersion())
            {
                setupClass.autryFrame.setTitle("Unattended Setup");
            }
            else
            {
                setupClass.autryFrame.setTitle("Dell OpenManage Unattended Setup");
            }
            unattendDepSystemInfo();
        }
        else
        {
            if (Autry.isWindows9x())
                win9XDepSystemInfo();
            else if (Autry.isWindowsNTOr2000())
                winDepSystemInfo();
        }
    }

    /**
     * Returns true only when both versions are known and the installed one is higher; the
     * versions are compared part by part as numbers (see compareVersions), so "10" is above "9".
     */
    public boolean BlockDowngrade()
    {
        if( Autry.AutryVersionOnHD!=null && Autry.AutryVersionOnCD!=null )
            if( compareVersions(Autry.AutryVersionOnHD, Autry.AutryVersionOnCD)>0 ) 
            {
                System.out.println("Downgrade");
                return true;
            }
        return false;
    }

    /**
     * Compares two dotted versions part by part: as numbers where both parts are numbers, else as
     * strings; a missing part counts as 0. Returns less than, equal to or greater than 0.
     */
    static int compareVersions(String v1, String v2)
    {
        // Splits on a literal dot, because split takes a regular expression. For example, "4.10"
        // and "4.9" give {"4","10"} and {"4","9"}; 4 equals 4, then 10 is above 9, so the result
        // is positive.
        String[] p1 = v1.split("\\.");
        String[] p2 = v2.split("\\.");
        for (int i = 0; i < p1.length || i < p2.length; i++)
        {
            // The shorter version is padded with "0", so "1.2" and "1.2.0" compare as equal.
            String s1 = i < p1.length ? p1[i] : "0";
            String s2 = i < p2.length ? p2[i] : "0";
            int result;
            try
            {
                // Numbers are compared as values, not text, so "10" ranks above "9".
                result = new Long(s1).compareTo(new Long(s2));
            }
            catch (NumberFormatException e)
            {
                // If either part is not a number, such as "2a", the two parts are compared as
                // plain strings, so "2a" ranks below "2b".
                result = s1.compareTo(s2);
            }
            // The first part that differs decides the result, and later parts are ignored.
            if (result != 0)
                return result;
        }
        return 0;
    }

    private void winDepSystemInfo()
    {
    }

    private void win9XDepSystemInfo()
    {
        // Station components get a resource message passed to Win95Dependency. Node and Ihv
        // components below get an empty string, and stationSinatra_Instance calls
        // noWin95Dependency instead.
        Autry.stationDrac_Instance.Win95Dependency(Autry.getString("rbs_0000009"));
        Autry.stationDrac3_Instance.Win95Dependency(Autry.getString("rbs_0000010"));
        Autry.stationMarble_Instance.Win95Dependency(Autry.getString("rbs_0000007"));
        Autry.stationOld_Instance.Win95Dependency(Autry.getString("rbs_0000008"));
        Autry.stationSinatra_Instance.noWin95Dependency();
        Autry.Ihv_Instance.lsiDmiBrowser.Win95Dependency(Autry.getString("rbs_0000003"));

        Autry.nodeDisney_Instance.Win95Dependency("");
        Autry.nodeDrac_Instance.Win95Dependency("");
        Autry.nodeDrac3_Instance.Win95Dependency("");
        Autry.nodeLocalUpdate_Instance.Win95Dependency("");
        Autry.nodeIntelOMA_Instance.Win95Dependency("");
        Autry.nodeBroadcomOMA_Instance.Win95Dependency("");
        Autry.nodeMarble_Instance.Win95Dependency("");
        Autry.Ihv_Instance.lsiLogicCIM.Win95Dependency("");
        Autry.Ihv_Instance.brcmAgent.Win95Dependency("");
        Autry.Ihv_Instance.intelAgent.Win95Dependency("");
        Autry.Ihv_Instance.lsiCI.Win95Dependency("");
    }


    /**
     * For each component that isAppIncluded reports, selects it and sets dependWarning to
     * setup_App.OK, so no dependency warning applies in unattended mode. Components not included
     * are left as they are.
     */
    public void unattendDepSystemInfo()
    {
        if (Autry.nodeOMA_Instance.isAppIncluded())
        {
            Autry.nodeOMA_Instance.setCurrentSelection(true);
            Autry.nodeOMA_Instance.dependWarning=setup_App.OK;
            // Selecting OMA also selects the Disney node and clears its warning, without checking
            // whether the Disney node is included.
            Autry.nodeDisney_Instance.setCurrentSelection(true);
            Autry.nodeDisney_Instance.dependWarning=setup_App.OK;
        }
        if (Autry.nodeDrac_Instance.isAppIncluded())
        {
            Autry.nodeDrac_Instance.setCurrentSelection(true);
            Autry.nodeDrac_Instance.dependWarning=setup_App.OK;
        }
        if (Autry.nodeMarble_Instance.isAppIncluded())
        {
            Autry.nodeMarble_Instance.setCurrentSelection(true);
            Autry.nodeMarble_Instance.dependWarning=setup_App.OK;
        }
        if (Autry.stationOld_Instance.isAppIncluded())
        {
            Autry.stationOld_Instance.setCurrentSelection(true);
            Autry.stationOld_Instance.dependWarning=setup_App.OK;
        }
        if (Autry.nodeLocalUpdate_Instance.isAppIncluded())
        {
            Autry.nodeLocalUpdate_Instance.setCurrentSelection(true);
            Autry.nodeLocalUpdate_Instance.dependWarning=setup_App.OK;
        }
        if (Autry.nodeDrac3_Instance.isAppIncluded())
        {
            Autry.nodeDrac3_Instance.setCurrentSelection(true);
            Autry.nodeDrac3_Instance.dependWarning=setup_App.OK;
        }
        if (Autry.nodeIntelOMA_Instance.isAppIncluded())
        {
            Autry.nodeIntelOMA_Instance.setCurrentSelection(true);
            Autry.nodeIntelOMA_Instance.dependWarning=setup_App.OK;
        }
        if (Autry.nodeBroadcomOMA_Instance.isAppIncluded())
        {
            Autry.nodeBroadcomOMA_Instance.setCurrentSelection(true);
            Autry.nodeBroadcomOMA_Instance.dependWarning=setup_App.OK;
        }

        if (Autry.auNetstartNode.isAppIncluded())
        {
            Autry.auNetstartNode.setCurrentSelection(true);
            Autry.auNetstartNode.dependWarning=setup_App.OK;
        }

        if (Autry.Ihv_Instance.lsiLogicCIM.isAppIncluded())
        {
            Autry.Ihv_Instance.lsiLogicCIM.setCurrentSelection(true);
            Autry.Ihv_Instance.lsiLogicCIM.dependWarning=setup_App.OK;
        }

        if (Autry.Ihv_Instance.intelAgent.isAppIncluded())
        {
            Autry.Ihv_Instance.intelAgent.setCurrentSelection(true);
            Autry.Ihv_Instance.intelAgent.dependWarning=setup_App.OK;
        }

        if (Autry.Ihv_Instance.brcmAgent.isAppIncluded())
        {
            Autry.Ihv_Instance.brcmAgent.setCurrentSelection(true);
            Autry.Ihv_Instance.brcmAgent.dependWarning=setup_App.OK;
        }

        if (Autry.Ihv_Instance.lsiCI.isAppIncluded())
        {
            Autry.Ihv_Instance.lsiCI.setCurrentSelection(true);
            Autry.Ihv_Instance.lsiCI.dependWarning=setup_App.OK;
        }
    }


    public void linuxDepSystemInfo()
    {
        // The PCI enumeration runs before the messages below are set.
        LinuxHWInfo();
        Autry.nodeMarble_Instance.setErrorMsg(Autry.getString("rbs_nolinuxsupport"));
        Autry.auNetstartStation.setErrorMsg(Autry.getString("rbs_nolinuxsupport"));
        Autry.auNetstartNode.setErrorMsg(Autry.getString("rbs_nolinuxsupport"));
        Autry.stationDrac_Instance.setErrorMsg(Autry.getString("rbs_nolinuxsupport"));
        Autry.nodeLocalUpdate_Instance.setErrorMsg(Autry.getString("rbs_nolinuxsupport"));

        Autry.Ihv_Instance.intelAgent.setErrorMsg(Autry.getString("rbs_nolinuxsupport"));
        Autry.Ihv_Instance.brcmAgent.setErrorMsg(Autry.getString("rbs_nolinuxsupport"));
        Autry.Ihv_Instance.lsiCI.setErrorMsg(Autry.getString("rbs_nolinuxsupport"));
        // Only these three Ihv agents are also marked not included. The other components in this
        // method just get the message.
        Autry.Ihv_Instance.intelAgent.setNotIncluded();
        Autry.Ihv_Instance.brcmAgent.setNotIncluded();
        Autry.Ihv_Instance.lsiCI.setNotIncluded();
    }

    private void LinuxHWInfo()
    {
        setupDell dell = new setupDell(Autry);
        dell.LinuxPCIEnumerate();
    }


    public void SystemInfo(Inimodifier ini)
    {
        if(Autry.isWindows())
        {
            if (Autry.isWindows9x())
            {
                //win9X
                Autry.AutryisServer = false;
            }
            else
                winSystemInfo(ini);
        }
        else if(Autry.isLinux())
            linuxSystemInfo(ini);
    }

    private void winSystemInfo(Inimodifier ini)
    {
        String id = "";
        String OEM = "";
        String svcTag = "";
        // create sysinfo.txt and read the system properties from it
        try 
        {
            // During uninstall no helper runs, so id, OEM and svcTag keep their empty initial
            // values.
            if (!Autry.unInstall)
            {
                Process p;
                p = Runtime.getRuntime().exec(Autry.AutryCD + "\\app\\NTRun.exe " + 
                                            Autry.AutryCD + "\\app\\getidbyte.exe -f \"" + Autry.AutryDrive + "\\sysinfo.txt\"");
                // Waits for the helper to finish so that sysinfo.txt is fully written before it is
                // read.
                p.waitFor();
                Properties properties = new Properties();
                FileInputStream in = new FileInputStream(Autry.AutryDrive+"\\sysinfo.txt");
                try
                {
                    properties.load(in);
                }
                finally
                {
                    // The stream is closed even when load fails; that IOException then reaches the
                    // catch below.
                    in.close();
                }

                // getProperty returns null for a missing key, which leads to the non-server branch
                // below.
                id = properties.getProperty("system.id");
                OEM = properties.getProperty("system.vendor");
                svcTag = properties.getProperty("system.servicetag");
            }
        }catch (IOException e) 
        {
            // On failure the id falls back to "0", as on Linux.
            id = "0";
        }
        catch(InterruptedException ie)
        {
            // An interrupted wait is handled like an I/O failure, with id "0".
            id = "0";
        }

        System.out.println("System Info : <System ID> = " + id);
        System.out.println("System Info : <System Vendor> = " + OEM);
        System.out.println("System Info : <Service Tag> = " + svcTag);

        if (id != null)
        {
            id=id.toUpperCase();
            Autry.AutryServerIDStr=id;
            // supportedSystem sets AutryServerID and AutryisServer itself, so its return value is
            // not needed here.
            supportedSystem(id, ini);
        }
        else
        {
            Autry.AutryServerID=0;
            Autry.AutryisServer = false;
        }

        // Runs after the ID check so that a vendor mismatch can clear an AutryisServer value that
        // supportedSystem just set to true.
        winOEMSupport(OEM);
    }

    private void winOEMSupport(String OEM)
    {
        // A null vendor, meaning the key was missing from sysinfo.txt, skips the check and leaves
        // AutryisServer unchanged.
        if( OEM != null )
        {
            int len = OEM.length();
            // Compares at most the first four characters, ignoring case. For example, "ABCDEF" and
            // "abcdXYZ" match on "ABCD".
            if( len>4 ) len=4;
            if( OEM.substring(0,len).equalsIgnoreCase(Autry.AutryOEM.substring(0,len)))
                System.out.println("AuOEM matches with Setup.inf");
            else
            {
                System.out.println("AuOEM does not match with Setup.inf then Managed Node is not allowed");
                Autry.AutryisServer = false;
            }
        }
    }

    private boolean supportedSystem(String id, Inimodifier ini)
    {
        // Both fields are reset first, so an id that is not listed, or one that will not parse,
        // leaves the system marked as not a server with ID 0.
        Autry.AutryServerID=0;
        Autry.AutryisServer = false;
        if (ini.getEntry("[SystemsSupported]", id).length()>0)
        {
            try
            {
                // The id is read as hexadecimal and cut to a short. For example, "0D" gives 13,
                // and "1000F" (65551) keeps only its low 16 bits and becomes 15.
                Integer IDTemp = Integer.decode("0x"+id);
                Autry.AutryServerID = IDTemp.shortValue();
                Autry.AutryisServer = true;
            } 
            catch(Exception e )
            {
                System.out.println("Exception while converting " + id + " to hex value.");
            }
        }

        // system ids that support DRAC II
        if (Autry.AutryServerID == 222 ||
                Autry.AutryServerID == 237 ||
                Autry.AutryServerID == 267 ||
                Autry.AutryServerID == 142 ||
                Autry.AutryServerID == 206 ||
                Autry.AutryServerID == 129 ||
                Autry.AutryServerID == 124 ||
                Autry.AutryServerID == 132 ||
                Autry.AutryServerID == 127 ||
                Autry.AutryServerID == 131 ||
                Autry.AutryServerID == 140 ||
                Autry.AutryServerID == 155 ||
                Autry.AutryServerID == 166 ||
                Autry.AutryServerID == 217 ||
                Autry.AutryServerID == 209 ||
                Autry.AutryServerID == 154 ||
                Autry.AutryServerID == 156 ||
                Autry.AutryServerID == 162 ||
                Autry.AutryServerID == 223 ||
                Autry.AutryServerID == 262 ||
        Autry.AutryServerID == 284 )
        Autry.systemSupportsDrac2=true;

        if (Autry.AutryisServer)
            System.out.println("This is a supported dell server. with id = " + Autry.AutryServerID);
        else
            System.out.println("This is not a supported dell server.");
        return Autry.AutryisServer;
    }

    private void linuxSystemInfo(Inimodifier ini)
    {
        setupProperties prop = new setupProperties("/tmp/prop.txt");
        try
        {
            // Any failure to load /tmp/prop.txt leaves system.id as "0", which then goes through
            // the same supported-system lookup.
            prop.setProperties();
        }
        catch(Exception e)
        {
            prop.setProp("system.id","0");
        }

        System.out.println("id :"+prop.getProp("system.id"));
        String id = prop.getProp("system.id");
        boolean flag = false;
        if (id != null)
        {
            id=id.toUpperCase();
            Autry.AutryServerIDStr=id;
            flag = supportedSystem(id, ini);
        }

        // A null id or an unsupported one ends the process with exit code 99. Unlike on Windows,
        // no component can be installed in that case.
        if( !flag )
        {
          // not a supported system, nothing can be installed
          Autry.destroyLaunchWindow();
          OminstalLog.write("Cannot install any applications on this system.");
          if(Autry.b_displayGUI)
             JOptionPane.showMessageDialog(null, "Cannot install/upgrade any applications on this system.",
                                        Autry.getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
          else
             System.err.println("Cannot install/upgrade any applications on this system.");
          if(Autry.checkOnly)
          {
              OminstalLog.CloseFile();
              OminstalLog.CopyFileForDependecyCheckOnly();
          }
          System.exit(99);
        }
    }

}
