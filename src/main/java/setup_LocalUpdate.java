/*
 * Describes the Local Update piece, which installs with JavaInstaller straight into the install
 * root rather than a subfolder. Path is fixed to "\localupdate", and the jar is read from that
 * folder on the CD. install and checkDependencies split appRunNT into a jar file name and a class
 * name, and a missing part becomes an empty string.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

/**
 *
 *  setup pieces
 *
 */
class setup_LocalUpdate extends setup_App
{
    public setup_LocalUpdate(setupClass lc, Inimodifier autry_ini)
    {
        infPath = "[LOCALUPDATE]";
        checkForSliceInstall(lc, autry_ini);
        label = "LU";
        // A backslash path; the jar path below joins it to the file name with "/".
        Path = "\\localupdate";
        dependWarning = OK;
        runTime = 100;
        MsgTable = "rbs_omlu";
        // Label used for this piece's entry in the sil file, which getInfoFromSilFile reads below.
        m_strLabelInSil = "ups";   //for ups package in SIL
        m_sTreeDisplay = lc.getString("rbs_treemgmtLocal");

        DBID=4;
        getAppInfoOnCD(lc, autry_ini);
        getAppInfoOnSystem(lc);
        getInfoFromSilFile(lc);
    }


    public void install(setupClass lc)
    {
        JavaInstaller Inst;
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String Jfile;
        try
        {
            Jfile = st.nextToken();
        }
        catch(NoSuchElementException noSuchElementException)
        {
            Jfile = "";
        }
        String CName;
        try
        {
            CName = st.nextToken();
        }
        catch(NoSuchElementException noSuchElementException1)
        {
            CName = "";
        }
        // For example, with appRunNT "lu.jar|x.Y", the jar is lc.AutryCD + "\localupdate/lu.jar"
        // and the class is "x.Y".
        String Jarpath = lc.AutryCD + Path + "/" + Jfile;
        Inst = new JavaInstaller("file:///" + Jarpath, CName);
        // The destination is the install root itself, and the uninstall data goes to its
        // "/uninstall" folder.
        Inst.install(lc.AutryCD + Path, lc.AutryDrive + lc.AutryPath, lc.AutryDrive + lc.AutryPath + "/uninstall", lc.AutryServerIDStr);
        System.out.println("Installed Local Update");
    }

    public void unInstall()
    {
        uninstallJavaApp();
    }

    /**
     * Parses appRunNT like install and passes checkFile together with the "\localupdate" folder on
     * the CD.
     */
    public void checkDependencies(setupClass lc, String checkFile)
    {
        JavaInstaller Inst;
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String Jfile;
        try
        {
            Jfile = st.nextToken();
        }
        catch(NoSuchElementException noSuchElementException)
        {
            Jfile = "";
        }
        String CName;
        try
        {
            CName = st.nextToken();
        }
        catch(NoSuchElementException noSuchElementException1)
        {
            CName = "";
        }
        String Jarpath = lc.AutryCD + Path + "/" + Jfile;
        Inst = new JavaInstaller("file:///" + Jarpath, CName);
        Inst.checkDependencies(checkFile, lc.AutryCD + Path);
    }

}
