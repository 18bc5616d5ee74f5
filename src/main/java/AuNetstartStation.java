/*
 * Bundles three child units behind one installable entry. The constructor builds NetstartUI,
 * Kickstart and NetstartOEM units from the same slice and ini modifier, and the selection methods
 * forward to them. Install and the plain uninstall cover only the UI and Kickstart units; the OEM
 * unit is removed only through unInstallOEM. Installed and uninstall-selected status come from the
 * UI unit alone.
 */
import tools.install.engines.Inimodifier;

/**
 * Installable unit for NetStart Station. Groups the
 * NetstartUI, Kickstart and NetstartOEM units.
 *
 */
class AuNetstartStation extends setup_App
{
	  public  AuNetstartUI     auNetstartUI;
      public AuKickstart auKickstart;
      public AuNetstartOEM auNetstartOEM; 

	  public AuNetstartStation(setupClass slice, Inimodifier egcsetup)
	  {
		    m_sTreeDisplay = slice.getString("rbs_treemgmtnet");
	  	  infPath = "[Netstart Station]";

		    this.checkForSliceInstall(slice, egcsetup);

		    label    = "NetStart";
		    runTime = 600;
		    MsgTable = "rbs_net";
		    dependWarning = OK;
		    uninstallTime = 200;

		    auNetstartUI          = new AuNetstartUI(slice, egcsetup);
        auKickstart           = new AuKickstart(slice, egcsetup);
        auNetstartOEM		  = new AuNetstartOEM( slice, egcsetup );
   
        // A DBID of -1 marks the group, and it is set before the info lookups; the children carry
        // their own ids, 17 for UI and 19 for OEM.
        DBID = -1;
        getAppInfoOnCD(slice, egcsetup);
        getAppInfoOnSystem(slice);

	
	  }

	  public void setSelected()
	  {
	  	this.isIncluded = INCLUDED;
        
	  	auNetstartUI.setSelected();
      auKickstart.setSelected();
	  	auNetstartOEM.setSelected();
      
	  }

	  public void install(setupClass slice)
	  {

	  	auNetstartUI.install(slice);
        auKickstart.install(slice);
	  }

	  public void unInstallOEM()
	  {
		auNetstartOEM.unInstall();
	  }
	  public void unInstall()
	  {

	  	// Kickstart is removed before the UI unit, the reverse of the install order.
	  	auKickstart.unInstall();
	  	auNetstartUI.unInstall();
      
	  }

	  public boolean isInstalled()
	  {
      return auNetstartUI.isInstalled();
	  }

	  public boolean isUninstallSelected()
	  {
			return auNetstartUI.isUninstallSelected();
	  }

	  public void setUninstallSelection(boolean value)
	  {
	  	auNetstartUI.setUninstallSelection(value);
        auKickstart.setUninstallSelection(value);
       	// Unlike unInstall, this flag also reaches the OEM unit.
       	auNetstartOEM.setUninstallSelection(value);
	
	  }

}
