import tools.install.engines.Inimodifier;

/**
 * Holds both IHV pieces; station and node are built in that order from the same setup and ini
 * objects.
 */
class setup_Ihv
{
    boolean isSelectedNode = false;
    boolean isSelectedStation = false;
    Ihv_Station ihvStation;
    Ihv_Node ihvNode;

    setup_Ihv(setupClass lc, Inimodifier Autry_ini)
    {
        ihvStation = new Ihv_Station(lc, Autry_ini);
        ihvNode = new Ihv_Node(lc, Autry_ini);
    }
}
