/*
 * Describes the KickStart component, which is installed by a Java installer from the CD. The
 * constructor sets infPath, calls checkForSliceInstall while only that is set, fills in the other
 * fields and loads CD and system data. install and checkDependencies parse appRunNT the same way
 * to find the jar and installer class under AutryCD plus Path. unInstall delegates to
 * uninstallJavaApp, and setSelected marks the component included.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

class AuKickstart extends setup_App {

    /**
     * Set to "Kickstart"; the install paths below use the inherited Path, not this field.
     */
    public String KickstartPath;

    public AuKickstart(setupClass autry, Inimodifier par) {
        infPath       = "[Kickstart]";
        checkForSliceInstall(autry, par);
        label         = "KickStart";
        KickstartPath = "Kickstart";
        runTime       = 600;
        MsgTable      = "rbs_kic";
        dependWarning = OK;
        uninstallTime = 200;
        DBID = 18;
        getAppInfoOnCD(autry, par);
        getAppInfoOnSystem(autry);
    }
    public void setSelected() {
        isIncluded = INCLUDED;
    }

    public void install(setupClass autry) {
        // Splits on "|", so "kick.jar|Installer" gives jar "kick.jar" and class "Installer"; a
        // missing token becomes "".
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String installerClass;
        String jarName;
        try {
            jarName = st.nextToken();
        }catch(NoSuchElementException e){
            jarName = "";
        }

        try {
            installerClass = st.nextToken();
        }catch(NoSuchElementException e){
            installerClass = "";
        }

        String jarFilePath  = autry.AutryCD + Path + "/" + jarName;
        JavaInstaller jInstaller = new JavaInstaller("file:///" + jarFilePath,
                                     installerClass);

        String cdlocation = autry.AutryCD + Path;
        // The third argument is the install folder's "/uninstall" subfolder and the fourth is the
        // server ID string.
        jInstaller.install(cdlocation,
                           autry.AutryDrive + autry.AutryPath,
                           autry.AutryDrive + autry.AutryPath + "/uninstall",
                           autry.AutryServerIDStr);

        System.out.println("\n=======================================");
        System.out.println("Finished Install Kickstart");
        System.out.println("=======================================\n");
    }
    public void unInstall(){
        uninstallJavaApp();

    }
    public void checkDependencies(setupClass autry, String action){
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarName;
        String installerClass;

        try {
            jarName = st.nextToken();
        }catch(NoSuchElementException e){
            jarName = "";
        }

        try {
            installerClass = st.nextToken();
        }catch(NoSuchElementException e){
            installerClass = "";
        }

        String jarFilePath  = autry.AutryCD + Path + "/" + jarName;
        JavaInstaller jInstaller = new JavaInstaller("file:///" + jarFilePath,
                                     installerClass);

        String cdlocation = autry.AutryCD + Path;
        // action is passed through as the first argument, with the CD folder as the second.
        jInstaller.checkDependencies(action, cdlocation);
    }
}
