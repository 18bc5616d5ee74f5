// Stand-in for the installer-engine library's web-server helper; the service lives in OMARegistry's store.
package tools.install.engines;

public class OMAInstallUtils
{
	/** Display name of the web server's service (setupStatus starts it under this name). */
	static final String IWS_DISPLAY_NAME = "Secure Port Server";

	public void stopIWSService() throws Exception
	{
		OMARegistry store = new OMARegistry();
		String service = store.serviceByDisplayName(IWS_DISPLAY_NAME);
		if (service == null || store.stopService(service, IWS_DISPLAY_NAME, false, false) != 0)
			throw new Exception("The web server service is not running");
	}
}
