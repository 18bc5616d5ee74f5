import tools.install.engines.Inimodifier;

/** This class contains information about the install of the
 * instrumentation for managing the server.
 */
class setup_Disney_Node extends setup_App {
static String  Username        = new String("root");
static char[]  Password        = new char[256];
static char[]  Repassword      = new char[256];
static boolean dis_SNMP        = true;
static boolean dis_CIM         = true;



/**
 * Constructor method. Passes in the lc used to read settings.
 */
setup_Disney_Node(setupClass lc, Inimodifier iniManager) {
    m_sTreeDisplay = lc.getString("rbs_treemnoma");
    infPath = "[Instrumentation]";
    checkForSliceInstall(lc, iniManager);
    dependWarning = DEPENDENCY;
  label = "Instrumentation";
  MsgTable = "rbs_1003";
  runTime=900;
    m_strLabelInSil = "sa";// this is the sil file key
    DBID = 1;

  // These are static, so each new instance resets the password for all instances to empty arrays.
  Password   = new String("").toCharArray();
  Repassword = new String("").toCharArray();

    // getting the values from the external inf file
    getAppInfoOnCD(lc, iniManager);

    getAppInfoOnSystem(lc);

    getInfoFromSilFile(lc);

}
/**
 * Builds a String from the characters; password must not be null.
 */
public String GetPassword(char[] password)
{
  StringBuffer sbPassword = new StringBuffer();
  for(int i=0; i< password.length; i++)
      sbPassword.append(password[i]);
  return sbPassword.toString();
}
public void unInstall()
{
    uninstallWinApp(m_strUninstallString, true);
}

}
