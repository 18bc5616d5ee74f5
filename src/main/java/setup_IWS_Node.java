/*
 * Describes the IWS piece and installs it with JavaInstaller from a jar in the piece's folder on
 * the CD. installIWS and checkDependencies both split appRunNT, read as "jar|class", into a jar
 * file name and a class name, and turn a missing part into an empty string. Both build the jar URL
 * from lc.AutryCD and Path. Only installIWS uses WebServerUponReboot and IWSPath.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

class setup_IWS_Node extends setup_App
{
    /**
     * Folder name appended to the install root to form the destination in installIWS.
     */
    public String IWSPath;
    /**
     * When false, installIWS calls configure(1) before installing; the constructor sets it to
     * true.
     */
    public boolean WebServerUponReboot;

    /**
     * The identifying fields such as infPath are assigned before checkForSliceInstall and the
     * three lookups run.
     */
    public setup_IWS_Node(setupClass lc,Inimodifier autry_ini)
    {
        WebServerUponReboot = true;
        infPath = "[IWS]";
        checkForSliceInstall(lc, autry_ini);
        label = "IWS";
        IWSPath = "iws";
        runTime = 40;
        MsgTable = "rbs_iws";
        dependWarning = OK;
        WebServerUponReboot = true;
        m_strLabelInSil = "sa";

        DBID=8;
        getAppInfoOnCD(lc, autry_ini);
        getAppInfoOnSystem(lc);
        getInfoFromSilFile(lc);
    }

    public void setSelected()
    {
        // Marks the piece as included; its selection flags stay as they are.
        isIncluded = INCLUDED;
    }


    public void installIWS(setupClass lc)
    {
        JavaInstaller Inst;
        // For example, "x.jar|a.B" yields Jfile "x.jar" and CName "a.B"; "x.jar" alone leaves
        // CName "", and an empty appRunNT leaves both empty.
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
        if(!WebServerUponReboot)
            Inst.configure(1);
        // Both the destination and the uninstall path are built from AutryDrive + AutryPath.
        Inst.install(lc.AutryCD + Path, lc.AutryDrive + lc.AutryPath + "/" + IWSPath, (lc.AutryDrive + lc.AutryPath) + "/uninstall", lc.AutryServerIDStr);
        System.out.println("===========================================");
        System.out.println("finished installing installIWS");
        System.out.println("===========================================");
    }

   /**
    * Removal is left entirely to uninstallJavaApp.
    */
   public void unInstall()
    {
        uninstallJavaApp();
    }

    /**
     * Parses appRunNT in the same way as installIWS and passes checkFile together with the piece's
     * CD folder.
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
