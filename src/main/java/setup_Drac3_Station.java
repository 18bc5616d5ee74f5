import tools.install.engines.Inimodifier;

/**
 * This class contains information about the DRAC3
 * Management Station.
 */
class setup_Drac3_Station extends setup_App {

public String sPath;

/**
 * Constructor method. Passes in the lc
 */
setup_Drac3_Station(setupClass lc, Inimodifier iniManager) {
    m_sTreeDisplay = lc.getString("rbs_treemgmtdrac3");
    infPath = "[Drac III Web Console]";
    checkForSliceInstall(lc, iniManager);
    dependWarning = DEPENDENCY;
  label = "rac";
  MsgTable = "rbs_2000";
  runTime=100;
  size = 10000;
    DBID = 37;

    // getting the values from the external inf file
    getAppInfoOnCD(lc, iniManager);

    getAppInfoOnSystem(lc);

    // The folder is the part of appRunNT before its last backslash, for example "a\b\run.exe"
    // gives "a\b". When there is no backslash, or it is the first character, sPath stays null.
    int lastslash = appRunNT.lastIndexOf('\\');
    if( lastslash > 0 )
    {
        sPath = appRunNT.substring(0,lastslash);
        System.out.println("DRAC3 Station folder path = "+sPath);
    }
    else
        System.out.println("DRAC3 Station folder is not set!!");

  // check the registry for an existing installation
  if(lc.isWindows())
  {
    AuRegistry reg_key_name = new AuRegistry(4,"SOFTWARE\\Dell Computer Corporation\\OpenManage\\Dell Remote Service Card Middle Tier");
    if(reg_key_name.keyExists())
    {
      m_bIsInstalled = true;
      m_bUninstallSelection = true;
      System.out.println("DRAC3 Management Station piece is already installed.");
    }
  }
}

/**
 * Uninstalls the management station using its uninstall string.
 */
public void unInstall()
{
  uninstallWinApp(m_strUninstallString, true);
}

}
