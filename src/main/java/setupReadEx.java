import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;

/**
* This class reads the status and dependency messages of a component
* from its inf file.
*/
public class setupReadEx
{
	/**
	* This method return the String value corresponding to the nameString 
	* in the inputfile.
	*
	* @param InputFile is file-name
	* @param nameString
	*/
	public String GetProfileString(String InputFile, String nameString)
	{
		String retVal = null;
		String line = null;
		try
		{
			File DataFile = new File(InputFile);
			RandomAccessFile Reader = new RandomAccessFile(DataFile, "r");

			while ((line = Reader.readLine()) != null)
			{
				line = line.trim();

				// Requires at least one character after the name; the value starts one character
				// past it, so with name "Path" the line "Path=x" gives "x".
				if (line.length() > nameString.length())
				{
					if(line.substring(0,nameString.length()).equalsIgnoreCase(nameString))
					{
						retVal = line.substring(nameString.length()+1);				
						Reader.close(); 
						return retVal;
					}
				}
			}
			Reader.close(); 
		}
		catch(IOException ex)
		{}
		// "0" is returned both when no line matches and when the file cannot be read.
		return "0";
	}
	
	/**
	* This method opens a file specified by inputfile parsing 
	* it for particular details of the application specified 
	* by app in the inf file.
	*
	* @param app is application to be used.
	* @param inputfile is file-name
	* @param lc provides the message strings
	*/
	public void Readinf(setup_App app, String inputfile, setupClass lc)
	{
		int status = 0;
		String dependencyMsg = "";
		String propname = "";

		FileInputStream propsFile = null;

		try {
			/* Get the properties from the file */
			System.out.println("setupReadEx: inputfile: "+inputfile);
			propsFile = new FileInputStream(inputfile);
			Properties props = new Properties();
			props.load(propsFile);

			/* Get status */
			propname = app.label + ".status";

			System.out.println("setupReadEx: name from props: "+propname+" "+props.getProperty(propname));
			// A missing or non-numeric value leaves status at 0, which selects the component as if the
			// status were clean.
			try { status = Integer.parseInt(props.getProperty(propname));
			} catch (Exception ex) {}  // do nothing
			System.out.println("setupReadEx: property result of name: " + status);	 

			/* see if the SVM status message is to be shown */
			propname = app.label + ".showsvmstatus";
			dependencyMsg = props.getProperty(propname);
			if (dependencyMsg != null)
			{
				try
				{
					// Set only when the property exists; a non-numeric value resets it to 0.
					app.m_iShowSVMStatus = Integer.parseInt(dependencyMsg);
					System.out.println("setupReadEx: " + propname + " = " + app.m_iShowSVMStatus);
				}
				catch (Exception ex)
				{
					app.m_iShowSVMStatus = 0;
				}
			}

			/* if status is 0, select the component */
			if (status == 0)
			{
				app.dependencyError = "";
				app.setCurrentSelection(true);
				app.setDefaultSelection(true);
				app.dependWarning = setup_App.OK;
				app.controlCode = -1;
			}
			else if (status == 1)
			{
				app.dependWarning = setup_App.WARNING;
				parseDependencyMessage(app, lc, props);
			}
			else
			{
				// Every status other than 0 and 1, negative values included, is treated as warning
				// level 2.
				app.dependWarning = setup_App.DEPENDENCY;   
				parseDependencyMessage(app, lc, props);
			}
		}

		catch (NumberFormatException NFE)
		{
	    	System.out.println("setupReadEx: NumberFormatException: " + NFE);            
		}
		catch (FileNotFoundException FNF)
		{
	    	System.out.println("setupReadEx: FileNotFoundException: " + FNF);
	    }
	   	catch (IOException IOE)
    	{
	    	System.out.println("setupReadEx: IOException: " + IOE);    	            
	    }
		finally
		{
			/* Close up everything */
			if (propsFile != null)
			{
				try
				{
					propsFile.close();
				}
				catch (IOException IOE)
				{
				}
			}
		}

    }

	/**
	* parse the dependency-message
	*/
	private void parseDependencyMessage(	setup_App app,
										setupClass lc,
										Properties props )
											throws NumberFormatException
	{
		int l;
		int j;
		int k;
		String dependencyMsg = null;
		String propname = null;
		String MessageKey = null;
		String NewString = null;
		String arg2 = null;
		String CurSt = null;
		String NewSt = null;

		/**
		 * Search for any dependency condition
		 */
		app.setCurrentSelection(false);
		app.setDefaultSelection(false);
		app.dependencyError = "";

		int MsgCount=0;
		propname = app.label + ".numofmsgs";
		dependencyMsg = props.getProperty(propname);
		if (dependencyMsg != null)
		{
			// A missing or invalid count leaves MsgCount at 0, so no messages are added and the
			// component stays deselected with an empty error.
			try { MsgCount = Integer.parseInt(dependencyMsg);
			} catch (Exception ex) {}
		}

		for(l=0;l<MsgCount;l++)
		{
		    propname = app.label + ".msgid."+ l;
			dependencyMsg = props.getProperty(propname);
			if (dependencyMsg != null)
			{
		    	System.out.println("setupReadEx: propname: " + propname);
		    	System.out.println("setupReadEx: msg table: " + app.MsgTable);
		    	System.out.println("setupReadEx: dependencyMsg: " + dependencyMsg);

				Integer MArg = null;
				boolean HasArgs = false;
				// Unlike setupRead, a ';' at index 0 counts as a parameterised message;
				// parseInt("") then throws NumberFormatException, which is caught in Readinf and
				// ends parsing.
				if( dependencyMsg.indexOf(";") >= 0 )
				{
					HasArgs = true;
				}
				int MsgNumber=0;
				if ( HasArgs == false )
				{
					try { MsgNumber = Integer.parseInt(dependencyMsg);
					} catch (Exception ex) {}

					MArg = new Integer(MsgNumber);
					arg2= FixString(MArg.toString(),3);
					MessageKey = app.MsgTable + arg2;
					NewString = lc.getString(MessageKey);
				}
				else
				{
					String MsgNumberStr = dependencyMsg.substring(0,dependencyMsg.indexOf(";"));
					if( MsgNumberStr != null )
					{
						MsgNumber = Integer.parseInt(MsgNumberStr);
					}
					System.out.println("setupReadEx: MsgIndex: " + MsgNumber);

					MArg = new Integer(MsgNumber);
					arg2= FixString(MArg.toString(),3);
					MessageKey = app.MsgTable + arg2;
					NewString = lc.getString(MessageKey);
				}
				j=dependencyMsg.indexOf(";");
				// A leading ';' gives j of 0, so no arguments are substituted for such a message.
				while(j>0)
				{
					k=j;
					j=dependencyMsg.indexOf(";",j+1);
					if(j>0)
					{
						NewSt = dependencyMsg.substring(k + 1,j);
					}
					else
					{
						NewSt = dependencyMsg.substring(k + 1);
					}
					k = NewString.indexOf("%s");
					// Remaining arguments are dropped once the message text has no "%s" left.
					if(k<0)
						break;
					CurSt = NewString.substring(0,k);
					NewString = CurSt+NewSt+NewString.substring(k+2);
				}
				// a fatal RAC message 3 replaces the messages collected so far
				if( (app.dependWarning == setup_App.WARNING) && (app.label.compareTo("RAC") == 0) && (MsgNumber == 3) )
					app.dependencyError = NewString+"\n";
				else
					app.dependencyError = app.dependencyError+NewString+"\n";
		    }
			else
			{
		    	System.out.println("setupReadEx: no dependencyMsg for propname: " + propname);
			}
		}	 
    }

	/**
	* Returns a string left-padded with zeros to the given length.
	*
	* @param inStr is string being formatted
	* @param strLen appropriate len
	*/	
	private String FixString(String inStr, int strLen)
	{
		String s = "";
		for(int i = inStr.length(); i < strLen; i++)
		{
			s = s+"0" ;
		}
		s = s+inStr;
		return s;
	}
}
