/*
 * Describes the OLDiags node of the installation tree. The constructor sets its display text,
 * paths, size and timing, then runs the CD, system and sil-file loaders. install and
 * checkDependencies each parse appRunNT as a jar|class pair and hand the CD folder to a
 * JavaInstaller built from it, while unInstall delegates to uninstallJavaApp.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

/**
 * ************************************************************************
 * Class setup_OlD represents the OLDiags tool in the installation tree.
 * ************************************************************************
 */

class setup_OlD extends setup_App {
    public String DiagPath;
    public String OLDiagPath;

    /**
     * Constructor setup_OlD
     */
    setup_OlD(
            setupClass lc, Inimodifier in) {
        // Tree text comes from the resource string rbs_treemgmtold through setupClass.getString.
        m_sTreeDisplay=lc.getString("rbs_treemgmtold");
        infPath = "[O_L_Diags]";
        checkForSliceInstall(lc, in);
        label = "oldiags";
        // Path is assigned here, before the loaders, and later locates the jar on the CD: with
        // AutryCD "D:/" and jar "x.jar", install reads D:/OLDiags/x.jar.
        Path = "OLDiags";
        OLDiagPath = "OLDiags";
        size = 50000;
        runTime = 150;
        uninstallTime = 100;
        MsgTable = "rbs_diag";
        m_strLabelInSil = "old";
        DBID=5;

        getAppInfoOnCD(lc, in);
        getAppInfoOnSystem(lc);
        getInfoFromSilFile(lc);
    }

    //method for node selected

    /*        ----------------------------------------------------------------*
     *                  Method    : setSelected
     *                  Accepts   : NONE
     *                  Returns   : NONE
     *                  Purpose   : To Set Selected option for this node
     *------------------------------------------------------------------------*/
    public void setSelected() {
        isIncluded = INCLUDED;
    }

    public void install(setupClass lc) {
        // A missing '|' leaves classname empty, and an empty appRunNT leaves both names empty.
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfile;
        try {
            jarfile = st.nextToken();
        } catch (NoSuchElementException nse) {
            jarfile = "";
        }
        String classname;
        try {
            classname = st.nextToken();
        } catch (NoSuchElementException nse) {
            classname = "";
        }
        String jarfilepath = lc.AutryCD + Path + "/" + jarfile;
        JavaInstaller inst = new JavaInstaller("file:///" + jarfilepath, classname);
        // The arguments are, in order, the CD source folder, the install root (drive plus path),
        // its uninstall subfolder and the server ID string.
        inst.install(lc.AutryCD + Path, lc.AutryDrive + lc.AutryPath,
                lc.AutryDrive + lc.AutryPath + "/uninstall", lc.AutryServerIDStr);
        System.out.println("Installed OLDiags");
    }

    public void unInstall() {
        uninstallJavaApp();
    }

    public
    void checkDependencies(setupClass lc, String checkFile) {
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfile;
        try {
            jarfile = st.nextToken();
        } catch (NoSuchElementException nse) {
            jarfile = "";
        }
        String classname;
        try {
            classname = st.nextToken();
        } catch (NoSuchElementException nse) {
            classname = "";
        }
        // Same path rule as install; only the source folder, not the install root, is passed to
        // the check.
        String jarfilepath = lc.AutryCD + Path + "/" + jarfile;
        JavaInstaller inst = new JavaInstaller("file:///" + jarfilepath, classname);
        inst.checkDependencies(checkFile, lc.AutryCD + Path);
    }
}
