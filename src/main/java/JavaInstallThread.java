/**
 * Runs one setup_App's install with the given setupClass on its own thread, first printing the app
 * label and the thread.
 */
class JavaInstallThread implements Runnable {
     
    setup_App appObject;
    setupClass Autry;

    public JavaInstallThread(setup_App passedApp, setupClass xAutry) {
        if(passedApp != null)
            appObject = passedApp;
        if(xAutry != null)
            Autry = xAutry;
    }
     
    public void run() {
        System.out.println("Starting install thread for: "+appObject.label+". Thread id: "+Thread.currentThread());
        appObject.install(Autry);
    }
}
