/*
 * Groups the node and station parts: the constructor builds both, then copies the node's four
 * agent references and the station's browser reference into its own fields. Both selection flags
 * start false.
 */
import tools.install.engines.Inimodifier;

class setup_Ihv
{
    boolean isSelectedNode = false;
    boolean isSelectedStation = false;
    Ihv_Station Ihv_Station;
    Ihv_Node Ihv_Node;
    LSILogicCIM lsiLogicCIM;
    IntelAgents intelAgent;
    BroadComAgent brcmAgent;
    LSICI lsiCI;
    LSIDMIBrowser lsiDmiBrowser;

    setup_Ihv(setupClass lc, Inimodifier Autry_ini)
    {
        Ihv_Station = new Ihv_Station(lc, Autry_ini);
        Ihv_Node = new Ihv_Node(lc, Autry_ini);
        lsiLogicCIM = Ihv_Node.lsiLogicCIM;
        intelAgent = Ihv_Node.intelAgent;
        brcmAgent = Ihv_Node.brcmAgent;
        lsiCI = Ihv_Node.lsiCI;
        lsiDmiBrowser = Ihv_Station.lsiDmiBrowser;
    }
}
