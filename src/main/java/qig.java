import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Opens the quick install guide from the CD in a browser as soon as it is constructed.
 */
public class qig {
        setupClass Autry;
		public qig(setupClass app){
		
		Autry=app;
		Runtime rt;
		String cmd;
		String qig_url = new String(Autry.getString("rbs_qigurl"));

		// On Linux it opens the local doc file for the current language in mozilla; otherwise it
		// starts NTRun.exe with start.exe and the rbs_qigurl path.
		// cmdArgs holds the same words as cmd, so a path containing spaces stays one argument.
		String[] cmdArgs;
		if(Autry.isLinux()) 
			cmdArgs = new String[] { "mozilla", "file:///" + Autry.AutryCD + "/app/doc/" + 
				Autry.Autrylang +"/" + "index.htm" };
		else 
			cmdArgs = new String[] { Autry.AutryCD+"\\app\\NTRun.exe", Autry.AutryCD +  
				"\\app\\start.exe", Autry.AutryCD + qig_url };
		cmd = String.join(" ", cmdArgs);

		try{
			System.out.println(cmd);
			rt = Runtime.getRuntime();
			rt.exec(cmdArgs);
			System.out.println();
		}catch (IOException e ){
				if(Autry.isLinux()) 
		    {
			// fall back to netscape with the same file URL
			int index = cmd.indexOf("file");
			
			// index is always above 0 for the Linux command, so the netscape fallback reuses the
			// file URL.
			if (index > 0) {
				cmd = "netscape " + 
							cmd.substring(index,
									cmd.length()
							 );
			  try{
					  System.out.println(cmd);
					  rt = Runtime.getRuntime();
					  rt.exec(new String[] { "netscape", cmdArgs[1] });
					  System.out.println();
		    }catch (IOException ie) {
						
	JOptionPane.showMessageDialog(setupClass.autryFrame,
						Autry.getString("rbs_netscape_needed"),
						Autry.getString("rbs_alert"), 
						JOptionPane.ERROR_MESSAGE);
		    }
		  }
		}	
				else
					JOptionPane.showMessageDialog(setupClass.autryFrame,
						Autry.getString("rbs_netscape_needed"),
						Autry.getString("rbs_alert"), 
						JOptionPane.ERROR_MESSAGE);
		}
	}
}
