/**
 * setMarbleCheckPath keeps appcheckNT up to its last backslash: "C:\x\y.exe" gives "C:\x". With no
 * backslash after index 0, it only prints a message.
 */
class AuMarble extends setup_App {
    //folder part of the Marble check path
    public String marbleCheckPath = "";
    public boolean pathIsSet      = false;

    public void setMarbleCheckPath() {
        int lastSlash = appcheckNT.lastIndexOf('\\');

        if (lastSlash > 0)
            marbleCheckPath = appcheckNT.substring(0, lastSlash);
        else
            System.out.println("Marble AMCHECKSDK folder is not set!!");
    }

}
