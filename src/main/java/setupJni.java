/**
 * Loads the native setupJni library when the class initializes and exposes its Reboot call.
 */
public class setupJni {

    static {
                System.loadLibrary("setupJni");
    }

        public native void Reboot();

}
