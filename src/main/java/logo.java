import java.io.IOException;

import javax.swing.JOptionPane;

//**************************************************************************//
//                                                                          //
//             A U T R Y   L O G O   C L A S S                             //
//                                                                          //
//   This class runs the start program to launch the vendor website.        //
//                                                                          //
//**************************************************************************//
public class logo extends Object
{
	setupClass			Autry;			
	
	////////////////////////////////////////////////////////////////////////
	//                                                                    //
	//   Constructor: logo                                                 //
	//                                                                    //
	//   Arg list:    Autry Class                                           //
	//                                                                    //
	//   Returns:     nothing                                               //
	//                                                                    //
	//   Unless this is an OEM version, this method opens the vendor      //
	//   website in a browser.                                            //
	//                                                                    //
	////////////////////////////////////////////////////////////////////////
	public logo(setupClass Autry)
	{
		
		this.Autry = Autry;
		// OEM builds open no browser, and neither do systems that are neither Windows nor Linux.
		if(!Autry.isOemVersion())
		{
			String strURL = "";
			// strArgs holds the same words as strURL, so a CD path containing spaces stays one
			// argument.
			String[] strArgs = null;
			if (Autry.isWindows())
			{
				// The site is opened through the helper programs on the CD, so nothing has to be
				// installed first.
				strArgs = new String[] { Autry.AutryCD + "\\app\\NTRun.exe", Autry.AutryCD + "\\app\\start.exe", "www.vendor.example" };
				strURL = String.join(" ", strArgs);
			}
			else if (Autry.isLinux())
			{
				strArgs = new String[] { "mozilla", "http://www.vendor.example" };
				strURL = String.join(" ", strArgs);
			}
			else
				return;

			try {
				System.out.println(strURL);
				Runtime.getRuntime().exec(strArgs);
				System.out.println();
			} catch (IOException e) {
				// Only on Linux is a second browser tried when the first cannot be started.
				if (Autry.isLinux())
				{
					// indexOf is always positive here because the Linux command starts with
					// "mozilla ", so the check guards only against a command without a URL.
					int i = strURL.indexOf("http");
//Netscape for unix users
					if ( i > 0 )
					{
						strURL = "netscape "+strURL.substring(i, strURL.length());
						try
						{
							System.out.println(strURL);
							Runtime.getRuntime().exec(strURL);
							System.out.println();
						}

						catch (IOException ex){
							JOptionPane.showMessageDialog(setupClass.autryFrame, Autry.getString("rbs_netscape_needed"),
								Autry.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
						}
					}
				}
			}
		}
	}
}
