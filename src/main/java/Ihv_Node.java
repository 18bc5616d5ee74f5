import tools.install.engines.Inimodifier;

/**
 * The node's IHV agents. They are static because setupStatus and the pages reach them through
 * the class; setup_Ihv creates this object once and hands the same agents on.
 */
class Ihv_Node
{
	static LSILogicCIM lsiLogicCIM;
	static IntelAgents intelAgent;
	static BroadComAgent brcmAgent;
	static LSICI lsiCI;

	Ihv_Node(setupClass lc, Inimodifier Autry_ini)
	{
		// Each construction replaces all four statics, so readers through the class see the newest
		// agents.
		lsiLogicCIM = new LSILogicCIM(lc, Autry_ini);
		intelAgent = new IntelAgents(lc, Autry_ini);
		brcmAgent = new BroadComAgent(lc, Autry_ini);
		lsiCI = new LSICI(lc, Autry_ini);
	}
}
