import tools.install.engines.Inimodifier;

/**
 * The station's IHV piece, static for the same reason as Ihv_Node's agents.
 */
class Ihv_Station
{
	static LSIDMIBrowser lsiDmiBrowser;

	Ihv_Station(setupClass lc, Inimodifier Autry_ini)
	{
		// A later construction replaces the browser for every reader through the class.
		lsiDmiBrowser = new LSIDMIBrowser(lc, Autry_ini);
	}
}
