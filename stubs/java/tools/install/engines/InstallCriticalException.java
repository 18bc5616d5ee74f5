// Stand-in for the installer-engine library's exception for a failed critical install step.
package tools.install.engines;

public class InstallCriticalException extends Exception
{
	public InstallCriticalException(String msg)
	{
		super(msg);
	}
}
