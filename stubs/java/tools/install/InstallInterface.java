// Stand-in for the installer-engine library's interface that every Java-installed piece of the media implements.
package tools.install;

public interface InstallInterface
{
	public void configure(int configStatus) throws Exception;

	public void install(String sourceDir, String destDir, String uninstallDir, String serverId) throws Exception;

	public void unInstall() throws Exception;

	public void checkDependencies(String options, String installOptions) throws Exception;
}
