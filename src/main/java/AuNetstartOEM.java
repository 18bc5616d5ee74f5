/*
 * Describes the NetStart OEM installable unit. The constructor sets its section name, label,
 * message table, timings and database id, then loads its details from the CD and from the system.
 * Uninstall hands the inherited uninstall string to the Windows uninstaller.
 */
import java.util.Vector;

import tools.install.engines.Inimodifier;

class AuNetstartOEM extends setup_App
{

	public String NetstartoemPath;
        public String Ipaddress = new String("0.0.0.0");
        // Empty until the station check lists this system's addresses; page 4500 offers them.
        public Vector vIP = new Vector();

        /**
         * Static, so one 256-character buffer is shared by every instance of this class.
         */
        public static char[] Password = new char[256];


	public AuNetstartOEM(setupClass slice, Inimodifier egcsetup)
	{
		infPath  = "[Netstart OEM]";
                this.checkForSliceInstall(slice, egcsetup);
		label    = "NetStartOEM";
		NetstartoemPath = "NetstartOEM";
		runTime = 600;
		MsgTable = "rbs_noem";
		dependWarning = OK;
		uninstallTime = 200;
        	// The database id is set before getAppInfoOnCD and getAppInfoOnSystem run.
        	DBID = 19; 
        	getAppInfoOnCD(slice, egcsetup);
        	getAppInfoOnSystem(slice);
        }


	public void setSelected()
	{
		this.isIncluded = INCLUDED;
	}

       
        public void installNetstartoem()
	{
	}

       

        public void unInstall()
	{
                this.uninstallWinApp(this.m_strUninstallString,true);
	}


        public void checkDependencies()
	{
	}
}
