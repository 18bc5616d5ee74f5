/*
 * Describes the JRE piece and installs it with JavaInstaller into the "jre" folder under the
 * install root. installJRE sets appRunNT to a fixed "jar|class" value before splitting it, while
 * checkDependencies splits whatever appRunNT currently holds. A missing part becomes an empty
 * string in both. unInstall hands removal to uninstallJavaApp.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

class setup_JRE_Node extends setup_App
{
    /**
     * Folder name appended to the install root to form the destination in installJRE.
     */
    public String JrePath;

    public setup_JRE_Node(setupClass lc, Inimodifier autry_ini)
    {
        infPath = "[JAVA]";
        // infPath is assigned before checkForSliceInstall and the lookups run.
        checkForSliceInstall(lc, autry_ini);
        label = "Java";
        JrePath = "jre";
        runTime = 40;
        MsgTable = "rbs_jre";
        dependWarning = OK;
        m_strLabelInSil = "sa";

        DBID = 7;
        getAppInfoOnCD(lc, autry_ini);
        getAppInfoOnSystem(lc);
        getInfoFromSilFile(lc);

    }

    public void setSelected()
    {
        isIncluded = INCLUDED;
    }


    public void installJRE(setupClass lc)
    {
        JavaInstaller Inst;
        // Any value appRunNT held before is replaced here, so after this call checkDependencies
        // also parses "javainst.jar" and "tools.install.JavaInstall".
        appRunNT = "javainst.jar|tools.install.JavaInstall";
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        System.out.println("setup_App inside installJRE appRunNT-->" + appRunNT);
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
        // The jar is looked up in the piece's folder on the CD, lc.AutryCD + Path.
        String Jarpath = lc.AutryCD + Path + "/" + Jfile;
        System.out.println("Jarfile: " + Jarpath);
        System.out.println("Classname: " + CName);
        Inst = new JavaInstaller("file:///" + Jarpath, CName);
        System.out.println("Autry.Drive: " + lc.AutryDrive);
        System.out.println("Dest Path: " + lc.AutryDrive + lc.AutryPath + "/" + JrePath);
        // The uninstall folder is the install root plus "/uninstall", not a subfolder of the JRE
        // destination.
        Inst.install(lc.AutryCD + Path, lc.AutryDrive + lc.AutryPath + "/" + JrePath, (lc.AutryDrive + lc.AutryPath) + "/uninstall", lc.AutryServerIDStr);
        System.out.println("===========================================");
        System.out.println("Finished installJRE");
        System.out.println("===========================================");
    }

    public void unInstall()
    {
        uninstallJavaApp();
    }

 /**
  * Splits appRunNT as "jar|class" just as installJRE does, but without setting it first.
  */
 public void checkDependencies(setupClass lc, String checkFile)
    {
        JavaInstaller Inst;
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String Jfile;//name of .jar file
        try
        {
            Jfile = st.nextToken();
        }
        catch(NoSuchElementException noSuchElementException)
        {
            Jfile = "";
        }
        String CName;//name of main class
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
