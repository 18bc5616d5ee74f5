/*
 * Describes one component that is installed by a Java installer from the CD. The constructor sets
 * its identifiers, then loads data from the CD, the system and the sil file in that order. install
 * and checkDependencies both split appRunNT into a jar name and a class name, build a file URL to
 * the jar under AutryCD plus Path, and pass the CD folder to JavaInstaller. unInstall delegates to
 * uninstallJavaApp.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

public class AuIntelOMA extends setup_App {
    public AuIntelOMA(setupClass autry, Inimodifier par) {
        infPath       = "[INTELOMA]";
        label         = "inteloma";
        Path          = "\\inteloma";
        dependWarning = DEPENDENCY;
        runTime       = 100;
        MsgTable      = "rbs_omlu";
        m_strLabelInSil = "itom";
        m_sTreeDisplay        = autry.getString("rbs_treeinteloma");
        DBID = 39;
        getAppInfoOnCD(autry, par);
        getAppInfoOnSystem(autry);
        getInfoFromSilFile(autry);
    }

    public void install(setupClass autry) {
        String className;
        String jarFile;
        // appRunNT holds "jar|class" and a missing token becomes "", so "setup.jar" alone gives
        // jar "setup.jar" and class "".
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        try {
            jarFile = st.nextToken();
        }catch(NoSuchElementException e){
            jarFile = "";
        }

        try {
            className = st.nextToken();
        }catch(NoSuchElementException e){
            className = "";
        }

        String jarFilePath  = autry.AutryCD + Path + "/" + jarFile;
        JavaInstaller jInstaller = new JavaInstaller("file:///" + jarFilePath,
                                     className);
        String cdlocation = autry.AutryCD + Path;
        // Arguments are the CD folder, the install folder (drive plus path), its "/uninstall"
        // subfolder and the server ID string.
        jInstaller.install(cdlocation,
                           autry.AutryDrive + autry.AutryPath,
                           autry.AutryDrive + autry.AutryPath + "/uninstall",
                           autry.AutryServerIDStr);

        System.out.println("Installed Intel OMA piece");
    }
    public void unInstall(){
        uninstallJavaApp();
    }

    public void checkDependencies(setupClass autry, String checkFile) {

        String jarFilePath;
        String jarFile;
        String className;

        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        try {
            jarFile = st.nextToken();
        } catch(NoSuchElementException e) {
            jarFile = "";
        }

        try {
            className = st.nextToken();
        } catch(NoSuchElementException e) {
            className = "";
        }

        jarFilePath  = autry.AutryCD + Path + "/" + jarFile;
        JavaInstaller jInstaller = new JavaInstaller("file:///" + jarFilePath,
                                     className);
        String cdlocation = autry.AutryCD + Path;
        // checkFile is passed through unchanged, together with the CD folder.
        jInstaller.checkDependencies(checkFile, cdlocation);

    }


}
