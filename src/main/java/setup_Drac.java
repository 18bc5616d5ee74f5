/**
 * This class contains the information about the drac installer
 */
class setup_Drac extends setup_App {
/**
 * Sets only the check tool path, the message table and the size; it reads no inf file or database.
 */
setup_Drac(){
    appcheckNT = "\\drac232\\check\\drac_dep.exe";
  MsgTable = "rbs_1017";
  size = 15000;

}

}
