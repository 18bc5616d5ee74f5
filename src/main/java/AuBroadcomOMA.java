import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

/**
  * This class provides funtionality to extract and run the Broadcom OMA installers.
  * Installing is done by a JavaInstaller built from the appRunNT string;
  * uninstalling is done by calling the uninstallJavaApp() function in the base class.
  */
public class AuBroadcomOMA extends setup_App
{
	/**
	  * Initialize members.
	  * @param Autry Main setup instance.
	  * @param init INImodifier instance. Used to get member values for new application.
	  */
	public AuBroadcomOMA( setupClass Autry, Inimodifier init )
	{
		// The constructor sets these members before the three getInfo calls below, which run last
		// and may read them.
		infPath = "[BROADCOMOMA]";

		label = "brcmoma";

		// The location of this application on the CD
		Path = "\\inteloma";

		// dependWarning, runTime, MsgTable and DBID are taken by the base class and the setup
		// engine as given.
		dependWarning=DEPENDENCY;

		runTime = 100;

		MsgTable = "rbs_omlu";

		// label name used in the silent setup file
		m_strLabelInSil = "brom";

		m_sTreeDisplay = Autry.getString("rbs_treebroadcomoma");

		DBID=40;

		// ******* the following function should be same for all the apps ***

		// Get the AppArg which is used for the installation on the installation
		getAppInfoOnCD( Autry, init );

		// Get the AppInfo which is used for installation on the system
		getAppInfoOnSystem( Autry );

		// Get info from the silent setup
		getInfoFromSilFile( Autry );

		// ****** end of function ***************************
	}

	
	/**
	  * Implementation of the install() function.
	  * Requires information from the appRunNT string variable.
	  * appRunNT has the format:  "filename.jar|param1|param2..."
	  * 1st param -- Java archive file to unzip their binary files from.
	  * 2nd param -- the installer class in that archive.
	  * @param Autry Main setup instance.
	  */	
	public void install( setupClass Autry )
	{
		String sArchive = "";
		String sClassName = "";

		// Only the first two '|'-separated tokens are read; any further tokens are ignored. A
		// missing token leaves its value as "", so an empty appRunNT yields an archive URL that
		// ends at the folder.
		StringTokenizer tokens = new StringTokenizer( appRunNT, "|" );
		try { // get archive name
			sArchive = tokens.nextToken();
		} catch( NoSuchElementException e ) {}
		try { // get installer class name
			sClassName = tokens.nextToken();
		} catch( NoSuchElementException e ) {}

		// create a full pathname for the archive to make it easier for JavaInstaller to unzip the file
		String sFullPathName = new StringBuffer().append( Autry.AutryCD ).append( Path ).append( "/" ).append( sArchive).toString();
		// create url from path. url should look like: "file:///D:/xyz"
		String sURLPath = new StringBuffer( "file:///" ).append( sFullPathName ).toString();
		
		// create the JavaInstaller object
		JavaInstaller installer = new JavaInstaller( sURLPath, sClassName );
		// unzip the cdparams rqrd to install Broadcom OMA
		installer.install( new StringBuffer().append( Autry.AutryCD ).append( Path ).toString(),
						   new StringBuffer().append( Autry.AutryDrive ).append( Autry.AutryPath ).toString(),
						   new StringBuffer().append( Autry.AutryDrive ).append( Autry.AutryPath ).append( "/uninstall" ).toString(), Autry.AutryServerIDStr );
		System.out.println("Installed Intel OMA piece");
	}

	
	/**
	  * For all java apps this simply calls the uninstallJavaApp() function in the base class.
	  */
	public void unInstall()
	{
		uninstallJavaApp();
	}

	
	/**
	  * @param Autry Main setup instance.
	  * @param checkFile File the dependency check writes its results to.
	  */
    public void checkDependencies( setupClass Autry, String checkFile )
	{
		String sArchive = "";
		String sClassName = "";

		// This repeats the token parsing from install(), so a change to the appRunNT format has to
		// be made in both methods.
		StringTokenizer tokens = new StringTokenizer( appRunNT, "|" );
		try { // get archive name
			sArchive = tokens.nextToken();
		} catch( NoSuchElementException e ) {}
		try { // get installer class name
			sClassName = tokens.nextToken();
		} catch( NoSuchElementException e ) {}

		// create a full pathname for the archive to make it easier for JavaInstaller to unzip the file
		String sFullPathName = new StringBuffer().append( Autry.AutryCD ).append( Path ).append( "/" ).append( sArchive).toString();
		// create url from path. url should look like: "file:///D:/xyz"
		String sURLPath = new StringBuffer( "file:///" ).append( sFullPathName ).toString();
		
		// create the JavaInstaller object
		JavaInstaller installer = new JavaInstaller( sURLPath, sClassName );
		// unzip the cdparams rqrd to run Java dep checks
		installer.checkDependencies( checkFile, new StringBuffer().append( Autry.AutryCD ).append( Path ).toString() );
	}
}
