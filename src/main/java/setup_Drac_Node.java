/*
 * Describes the DRAC managed node piece of the install and works out whether it is already
 * present. The constructor fills its display and install fields and loads its data from the CD,
 * the system and the sil file. On Windows it then sets the installed and uninstall flags when the
 * product's registry root key exists. checkForPreviousVersion_Windows relies on that flag to tell
 * an older install from the current one. checkForCurrentVersion_Linux asks rpm for the current
 * package and sets the installed flags and the default selection itself.
 */
import java.io.IOException;
import java.io.InputStream;

import tools.install.engines.Inimodifier;

class setup_Drac_Node extends setup_Drac
{
    setup_Drac_Node(setupClass lc, Inimodifier autry_ini)
    {
        m_sTreeDisplay = lc.getString("rbs_treemndrac");
        infPath = "[Drac Agent]";
        dependWarning = DEPENDENCY;
        label = "[Drac]";
        appRunLinux = "sh /mnt/cdrom/drac232/server/linux/redhat/DRAC-install.sh";
        runTime = 80;
        m_strLabelInSil = "drac2";

        DBID=-1;

        getAppInfoOnCD(lc, autry_ini);
        getAppInfoOnSystem(lc);
        getInfoFromSilFile(lc);


        // Only Windows is checked here; on other platforms the installed flags keep whatever the
        // three lookups above left.
        if(lc.isWindows())
        {
            AuRegistry registry = new AuRegistry(4, "SOFTWARE\\American Megatrends Inc.\\DRAC Server Agents");
            if(registry.keyExists())
            {
                m_bIsInstalled = true; //root key exists
                m_bUninstallSelection = true;
                System.out.println("DRAC2 Managed Node piece is already installed.");
            }
        }
    }


    /**
     *
     *  check for previous installation of DRAC on Windows
     *
     */

    public int checkForPreviousVersion_Windows()
    {
        if(m_bIsInstalled)
        {
            AuRegistry registry = new AuRegistry(4, "SOFTWARE\\American Megatrends Inc.\\DRAC Server Agents\\2.5.0.0");
            if(registry.keyExists())
            {
                System.out.println("Current Version of DRAC2 Managed Node piece is already installed.");
                return 2;
            }
            else
            {
                System.out.println("Version of DRAC2 Managed Node installed is an older version.");
                return 1;
            }
        }
        return 0;
    }


    /**
     *
     *  check for previous installation of DRAC on Linux
     *
     */

    public void checkForCurrentVersion_Linux(setupClass lc)
    {
        Process proc = null;
        InputStream istream;
        String cmd;
        byte buf[];
        boolean bIsPreviousInstalled = false;

        try
        {
            cmd = "rpm -q "+"DRAC-Common-2.5.0-1";//current DRAC rev.
            proc = Runtime.getRuntime().exec(cmd);
            // The output is read only after rpm exits, and only if available() then reports bytes
            // waiting.
            proc.waitFor();
            buf = new byte[1024];
            istream = proc.getInputStream();
            if(istream.available()>0)
            {
                istream.read(buf, 0, 1023);
                // The buffer holds 1024 bytes but at most 1023 are read; trim() strips the unused
                // zero bytes and the trailing newline, since both are at or below the space
                // character.
                String sResult = new String(buf).trim();
                System.out.println("checkForPreviousVersion_Linux(): "+
                                   "rpm -q DRAC-Common-2.5.0-1"+
                                   " returned "+
                                   sResult);
                // The package name alone is 19 characters, so the length test allows at most five
                // more; any longer result is not counted as installed.
                if(sResult.startsWith("DRAC-Common-2.5.0-1")&&sResult.length()<25)
                {//product was found
                    System.out.println("Current version of DRAC2 is already installed on the system.");
                    m_bIsInstalled = true;
                    m_bUninstallSelection = true;
                    //Un-select the current Drac2 (since it's already installed).
                    dependWarning = WARNING;
                    dependencyError = lc.getString("rbs_brcm801");
                    setCurrentSelection(false);
                    setDefaultSelection(false);
                    bIsPreviousInstalled = true;
                }
            }
        }
        catch(Exception e)
        {
            System.out.println("Exception while checking for previous version of DRAC2.");
        }
        finally
        {
            if(proc != null)
            {
                try
                {
                    // If one close throws, the remaining closes are skipped, but destroy() still
                    // runs after the catch.
                    proc.getInputStream().close();
                    proc.getErrorStream().close();
                    proc.getOutputStream().close();
                }
                catch(IOException e)
                {
                }
                proc.destroy();
            }
        }

        if(!bIsPreviousInstalled)
        {
            // When the package was not found or the check failed, the piece is marked OK and
            // selected both now and by default.
            dependWarning = OK;
            setCurrentSelection(true);
            setDefaultSelection(true);
        }

    }




}//end class: setup_Drac_Node
