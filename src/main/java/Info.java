/*
 * Opens the help page that matches the wizard page currently shown in setup. The constructor
 * builds a help directory from the CD root and language code. It then appends one file name chosen
 * from currentPage and install-state flags such as prepUnattend, rtdnode and the installed checks,
 * and launches an external program with that page as its argument. On Linux a failed launch
 * retries with a second browser, and a failure that is not recovered shows an error dialog. The
 * static firstTime is shared by every Info and switches the Windows launcher after the first
 * request.
 */
import java.io.IOException;

import javax.swing.JOptionPane;

public class Info {
/**
 * Starts at 0 and is set to 1 by the first Windows request; nothing shown resets it.
 */
static int firstTime= 0;

  public Info(setupClass Autry) {
    String p = "";
    // the program that opens the page; p holds only the page, its one argument
    String prog = "";
     // If the platform is neither Linux nor Windows, prog and p stay empty and p ends up as the
     // bare file name.
     if(Autry.isLinux()) {
       prog = "mozilla";
       p = "file:///"+Autry.AutryCD+"/app/help/"+Autry.Autrylang+"/";
     } else if(Autry.isWindows()) {
     // the first help request uses start.exe, later ones use start1.exe
     prog = firstTime==0 ?  Autry.AutryCD+"\\app\\start.exe" : Autry.AutryCD+"\\app\\start1.exe";
     p = Autry.AutryCD+"\\app\\help\\"+Autry.Autrylang+"\\";
	 firstTime= 1;
    }
    // Each case appends exactly one file name to the directory in p, and a page without a case
    // gets the blank frame, so p always ends in a file name.
    switch(Autry.currentPage) {
      case setupClass.PAGE_GLOBAL: {
          p += "globalguihelpframe.htm";
	  break;
      }
      case setupClass.PAGE_LICENCE: {
        if(Autry.prepUnattend){
          p += "license_p_helpframe.htm";
        } else {
          p += "licensehelpframe.htm";
        }
	break;
      }
      case setupClass.PAGE_INSTALLTYPE: {
	// The upgrade page wins whenever the station is already installed; otherwise variant 1 needs a
	// server that is not rtdstation, and the node branch below adds a non-Linux condition.
	if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) {
		if ( Autry.isStationInstalled() )
			p += "ms_upgrade_setuptypehelp_frame.htm";
		else if ((Autry.AutryisServer==true)&&(Autry.rtdstation!=true))
			p += "ms_setuptypehelp1_frame.htm";
		else
			p += "ms_setuptypehelp2_frame.htm";
	} else {
		if ( Autry.isNodeInstalled() )
			p += "mn_upgrade_setuptypehelp_frame.htm";
		else if ((Autry.AutryisServer==true)&&(Autry.rtdnode!=true)&&(!Autry.isLinux()))
			p += "mn_setuptypehelp1_frame.htm";
		else
			p += "mn_setuptypehelp2_frame.htm";
	}
       break;
      }
      case setupClass.PAGE_SYSTEMTYPE: {
        // The order matters: rtdnode, then rtdstation, override the installed-state combinations.
        // For example, a node installed alone gives help6 on Linux and help2 elsewhere, and
        // nothing installed gives help1.
        if(Autry.rtdnode) p += "systemtypehelp6_frame.htm";
        else if(Autry.rtdstation) p += "systemtypehelp5_frame.htm";
        else if((Autry.isNodeInstalled())&&(!Autry.isStationInstalled())){
          if(Autry.isLinux()) 
           p += "systemtypehelp6_frame.htm";
          else p += "systemtypehelp2_frame.htm";
        }  else if((!Autry.isNodeInstalled())&&(Autry.isStationInstalled())) {
           if(Autry.AutryisServer&&(!Autry.rtdstation)) p += "systemtypehelp3_frame.htm";
           else p += "systemtypehelp5_frame.htm";
        } else if((Autry.isNodeInstalled())&&(Autry.isStationInstalled())) {
          p += "systemtypehelp4_frame.htm";
        } else p += "systemtypehelp1_frame.htm";
        break;
      }
      case setupClass.PAGE_DESTPATH: {
	if(Autry.prepUnattend){
          p += "destinationdrive_p_helpframe.htm";
        } else {
          p += "destinationdrive_helpframe.htm";
        }
        break;
      }
      case setupClass.PAGE_NODE: {
	if(Autry.prepUnattend) {
	   p += "mn_custominstall_p_helpframe.htm";
	} else p += "mn_custominstall_helpframe.htm";
        break;
      }
      case setupClass.PAGE_STATION: {
         p += "ms_custominstall_helpframe.htm";
         break;
      }
      case setupClass.PAGE_SUMMARY: {
	// Station installs and custom installs (AutryExpressCustom not 0) share help2; only a
	// non-station install with value 0 gets the plain summary.
	if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION)
       		p += "installsummaryhelp2_frame.htm";
	else if (Autry.AutryExpressCustom==0)
       		p += "installsummary_helpframe.htm";
	else p += "installsummaryhelp2_frame.htm";
       break;
      }
      case setupClass.PAGE_IHVNODE: {
       p += "mn_otheragents_helpframe.htm";
       break;
      }
      case setupClass.PAGE_IHVSTATION: {
        p += "ms_otheragents_helpframe.htm";
	break;
      }
      case setupClass.PAGE_ITACONFIG2: {
       p += "it_settings2_helpframe.htm";
       break;
      }
      case setupClass.PAGE_REBOOT: {
        // prepUnattend is checked first, so the uninstall reboot page appears only when it is
        // false and uninstallon is 1.
        if(Autry.prepUnattend) p += "finish_helpframe.htm";
	else { 
         if (Autry.uninstallon==1) 
         p += "uninstall_reboot_helpframe.htm";
	else p += "reboot_helpframe.htm";
	}
       break;
      }
      case setupClass.PAGE_ITACONFIG1: {
       p += "it_settings1_helpframe.htm";
       break;
      }
      case setupClass.PAGE_NSNODECONFIG: {
       p += "mn_remoteinstall_helpframe.htm";
      break;
      }
      case setupClass.PAGE_OMSACONFIG: {
	if(Autry.prepUnattend) p += "sa_settings_p_helpframe.htm";
	else {
          if(Autry.isLinux()) p += "sa_settings_help1_frame.htm";
          else p += "sa_settings_help2_frame.htm";
        }  
        break;
      }
      case setupClass.PAGE_AMCONFIG: {
        p += "mn_array_manager_helpframe.htm";
       break;
      }
      case setupClass.PAGE_UNINSTALL: {
         p += "uninstall_helpframe.htm";
	break;
      }
      case setupClass.PAGE_UNINSTALLSUM: {
         p += "uninstallsummary_helpframe.htm";
	break;
      }
      case setupClass.PAGE_OMSALINUXCONFIG: {
	  p += "sa_settings_help1_frame.htm";
	  break;
      }
      case 14000: {
           p += "mn_upgrade_setuptype_helpframe.htm";
	break;
      }
      default: {
        p += "blank_frame.htm";
      }
    }
    try {
      System.out.println(prog + " " + p);
      // The program and the page go to exec as separate arguments, so a path containing spaces
      // stays one argument.
      java.lang.Runtime.getRuntime().exec(new String[] { prog, p });
      System.out.println();
    } catch (IOException io) {
      // fall back to netscape when mozilla cannot be started
      if(Autry.isLinux()) {
        // On Linux p starts with the file scheme, so loc is 0 and fileUrl equals the whole of p.
        int loc = p.indexOf("file");
        if(loc >= 0) {
	 String fileUrl = p.substring(loc,p.length());
	 p = "netscape "+fileUrl;
	 try {
           System.out.println(p);
           java.lang.Runtime.getRuntime().exec(new String[] { "netscape", fileUrl });
           System.out.println();
	  } catch (IOException io1) {
             // On Linux the dialog is shown only when both mozilla and netscape fail to start.
             JOptionPane.showMessageDialog(setupClass.autryFrame,Autry.getString("rbs_netscape_needed"), Autry.getString("rbs_alert"),JOptionPane.ERROR_MESSAGE);
	  }
	}
      } else
        JOptionPane.showMessageDialog(setupClass.autryFrame,Autry.getString("rbs_netscape_needed"), Autry.getString("rbs_alert"),JOptionPane.ERROR_MESSAGE);

    }
  }
}
