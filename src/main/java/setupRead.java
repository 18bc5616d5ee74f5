import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
* Reads status files and fills in status messages with the
* corresponding IDs found in the "Train" resource bundles.
 */  
public class setupRead
{
	/**
	 * Set only by the one- and two-argument constructors; every method that dereferences it needs
	 * a non-null app, so the default constructor suits only readStatus, Readini and ReadDestPath.
	 */
	private setup_App AutryObject = null;
	
	/**
	 * locale, table and language are set only by the two-argument constructor; with the other
	 * constructors getString dereferences a null table.
	 */
	Locale locale;
	ResourceBundle table;
	String language;
	
	/**
	* Returns the message for the given key from the resource bundle
	* of this object's locale.
	*
	* @param key is the message key in the resource bundle.
	*/
	String getString(String key) {
		try{
			// A missing key is not thrown to the caller: the exception message is printed and the
			// fixed text "resource mistake" goes into the message instead.
			return (table.getString(key));
		}
		catch (MissingResourceException e){
			System.out.println(e.getMessage());
			return "resource mistake";
		}
	}
	
	/**
	* Default constructor.
	 */	
	public setupRead()
	{
		AutryObject = null;
	}
	
	/**
	* constructor.
	*
	* @param Autry is app that data will be available about.
	 */	
	public setupRead(setup_App Autry)
	{
		AutryObject = Autry;
	}
	
	/**
	* constructor. 
	* Takes in the setup_App object
	*
	* @param Autry is app that data will be available about.
	 */	
	public setupRead(setup_App Autry, Locale _locale)
	{
		AutryObject = Autry;
		locale = _locale;
		// The system property, when set, overrides the locale's language code here, but the bundle
		// below is still chosen by locale.
		language = System.getProperty("translate.properties", locale.getLanguage());
		getTable(locale);
	}
	
	/**
	* Reads the given file to see whether it contains a line matching
	* the given status name. Returns true if the file cannot be read.
	* 
	* @param InFile is filename
	*/
	public boolean readStatus(String InFile, String StatusName)
	{
		try
		{
			File DataFile = new File(InFile);
			RandomAccessFile Reader = new RandomAccessFile(DataFile, "r");
			String ReadStr = null;
			while ((ReadStr = Reader.readLine()) != null)
			{
				// Lines are compared trimmed and without regard to case, so "  DONE " matches
				// "done".
				if(ReadStr.trim().equalsIgnoreCase(StatusName))
				{
					Reader.close();
					return true;
				}
			}
			Reader.close(); 
			return false;
		}
		catch(IOException e)
		{
			// An unreadable or missing file counts as a match, so callers cannot tell a read
			// failure from a found status.
			return true;
		}
	}
	
	/**
	* Returns the value on the line following the given label if that
	* line starts with insId, otherwise "DellServer".
	*/
	public String Readini(String InFile,String StatusName,String insId)
	{
		String retval = "DellServer";
		try
		{
			File DataFile = new File(InFile);
			RandomAccessFile Reader = new RandomAccessFile(DataFile, "r");
			String ReadStr;
			while ((ReadStr = Reader.readLine()) != null)
			{
				if(ReadStr.trim().equalsIgnoreCase(StatusName))
				{
					if ((ReadStr = Reader.readLine()) != null)
					{
						// A next line shorter than insId does not match.
						if(ReadStr.regionMatches(true,0,insId,0,insId.length()))
						{
							// The value is taken from a fixed offset of 9, whatever the length of
							// insId; for "InstallId=abc" that offset yields "abc". Later matching
							// sections overwrite earlier ones, so the last one wins.
							retval = ReadStr.substring(9,ReadStr.length());
						}
					}
				}
			}
			Reader.close(); 
		}
		catch(IOException e)
		{
		}
		return retval;

	}
	
	/**
	* Opens a file and looks after the given label for a line starting
	* with the given id, then returns the destination (installation)
	* path found on that line.
	*
	* @param InFile is filename
	*/
	public String ReadDestPath(String InFile,String StatusName,String InpathId)
	{
		String retval = "\\Program Files\\Dell\\OpenManage";
		try
		{
			File DataFile = new File(InFile);
			RandomAccessFile Reader = new RandomAccessFile(DataFile, "r");
			String ReadStr;
			boolean found = false;
			// The scan stops at the first line after the label that starts with InpathId; lines
			// shorter than InpathId do not match.
			while ((ReadStr = Reader.readLine()) != null && found == false)
			{
				if(ReadStr.trim().equalsIgnoreCase(StatusName))
				{
					while ((ReadStr = Reader.readLine()) != null && found == false)
					{
						System.out.println("Matched label: " + StatusName);
						System.out.println("Searching for value: " + InpathId);
						System.out.println("line substr: "+ ReadStr.substring(0,Math.min(InpathId.length(),ReadStr.length())));
						if(ReadStr.regionMatches(true,0,InpathId,0,InpathId.length()))
						{
							// Skips the id plus one separator character: with id "Path" and line
							// "Path=C:\\X" the result is "C:\\X".
							retval = ReadStr.substring(InpathId.length()+1,ReadStr.length());
							found = true;
							System.out.println("Found match for: " + InpathId);
						}
					}
				}
			}
			Reader.close(); // close it when we’re done
		}
		catch(IOException e)
		{
			System.out.println("setupRead.ReadDestPath(): IOException: " + e);
		}
		return retval;
	}
	
	/**
	* Opens an inf file and reads it for installation status and a response
	* string that may be numeric in nature.
	* 
	* @param InFile is filename
	*/
	public void Readinf(String InFile)
	{
		try
		{
			File DataFile = new File(InFile);
			RandomAccessFile Reader = new RandomAccessFile(DataFile, "r");
			String ReadStr;
			while ((ReadStr = Reader.readLine()) != null)
			{
				// Only a label line directly followed by a "Status=" line is processed; a shorter
				// line after the label does not match.
				if(ReadStr.trim().equalsIgnoreCase(AutryObject.label))
				{
					if ((ReadStr = Reader.readLine()) != null)
					{
						if(ReadStr.regionMatches(true,0,"Status=",0,7))
						{
							int MsgCount;
							String Status;
							int ControlCode;
							// The status line has the form Status=<status>;<count>[;<control
							// code>[;...]], for example "Status=1;2;15" gives status "1", 2
							// message lines, control code 15.
							if(ReadStr.indexOf(";")>0)
							{
								Status = ReadStr.substring(7,ReadStr.indexOf(";"));
								String AfterStatus = ReadStr.substring(ReadStr.indexOf(";")+1);
								// With no control code field, controlCode keeps whatever value the
								// app already held.
								if(AfterStatus.indexOf(";")==-1)
								{
									MsgCount=intValueReturn(AfterStatus);
								}
								else
								{
									MsgCount=intValueReturn(AfterStatus.substring(0,AfterStatus.indexOf(";")));
									String AfterCount = AfterStatus.substring(AfterStatus.indexOf(";")+1);
									if(AfterCount.indexOf(";")>0)
									{
										ControlCode=intValueReturn(AfterCount.substring(0,AfterCount.indexOf(";")));		
									}
									else
									{
										ControlCode=intValueReturn(AfterCount);
									}
									AutryObject.controlCode=ControlCode;
								}
								// Compares references, not contents, so this holds only when
								// infPath is the same String instance as the literal.
								if (AutryObject.infPath == "[IT Assistant]")
								{
									System.out.println( "ITA Msg# = " + Status );
									System.out.println( "ITA Msg ID / Control Code = " + AutryObject.controlCode );
								}
							}
							else
							{
								// A status line without ';' is treated as status 0 with MsgCount of -1,
								// which takes the reset branch below.
								Status = "0";
								MsgCount=-1;
							}
							if(!(Status.equalsIgnoreCase("0")))
							{
								// Status 1 sets warning level 3; any other non-zero status sets
								// level 2. Both deselect the component and rebuild dependencyError
								// from the next MsgCount lines.
								if(Status.equalsIgnoreCase("1"))
								{
									AutryObject.dependWarning = setup_App.WARNING;
									AutryObject.setCurrentSelection(false);
									AutryObject.setDefaultSelection(false);
									AutryObject.dependencyError = "";
									for(int l=0;l<MsgCount;l++)
									{
										// Each message line is either a bare message number or
										// <number>;<arg>;<arg>...; the messages end early at end
										// of file.
										String MsgLine = Reader.readLine();
										if(MsgLine == null)
										{
											break;
										}
										boolean HasArgs = false;
										if( MsgLine.indexOf(";") > 0 )
										{
											HasArgs = true;
										}
										int MsgNumber=0;
										if ( HasArgs == false )
										{
											MsgNumber = intValueReturn(MsgLine);
											if( AutryObject.infPath == "[IT Assistant]" )
											{
												if ( MsgNumber == 103 ) //if service tag is invalid, disable services
												{
													((setup_Sinatra_Station)AutryObject).bServicesEnabled = false;
												}
											}
											Integer MArg = new Integer(MsgNumber);
											// Message keys are MsgTable followed by the number
											// padded to three digits, for example 7 becomes "007".
											String arg2= FixString(MArg.toString(),3);
											String MessageKey = AutryObject.MsgTable + arg2;
											AutryObject.dependencyError = AutryObject.dependencyError+getString(MessageKey)+"\n";
										}
										else
										{
											int ArgPos=0;
											MsgNumber=intValueReturn(MsgLine.substring(0,MsgLine.indexOf(";")));
											if( AutryObject.infPath == "[IT Assistant]" )
											{
												if ( MsgNumber == 103 ) //if service tag is invalid, disable services
												{
													((setup_Sinatra_Station)AutryObject).bServicesEnabled = false;
												}
											}
											Integer MArg = new Integer(MsgNumber);
											String arg2= FixString(MArg.toString(),3);
											String MessageKey = AutryObject.MsgTable + arg2;
											String NewString = getString(MessageKey);
											int j=MsgLine.indexOf(";");
											// Each ';'-separated argument replaces the next "%s"
											// in order, and extra arguments are dropped.
											while(j>0)
											{
												int k=j;
												j=MsgLine.indexOf(";",j+1);
												String NewSt;
												if(j>0)
												{
													NewSt = MsgLine.substring(k + 1,j);
												}
												else
												{
													NewSt = MsgLine.substring(k + 1);
												}
												ArgPos = NewString.indexOf("%s");
												if(ArgPos>=0)
												{
													String CurSt = NewString.substring(0,ArgPos);
													NewString = CurSt+NewSt+NewString.substring(ArgPos+2);
												}
											}
											AutryObject.dependencyError = AutryObject.dependencyError+NewString+"\n";
										}
							       }
								}
								else
								{
									AutryObject.dependWarning = setup_App.DEPENDENCY;
									AutryObject.setCurrentSelection(false);
									AutryObject.setDefaultSelection(false);

									AutryObject.dependencyError = "";
									for(int l=0;l<MsgCount;l++)
									{
										String MsgLine = Reader.readLine();
										if(MsgLine == null)
										{
											break;
										}
										boolean HasArgs = false;
										if( MsgLine.indexOf(";") > 0 )
										{
											HasArgs = true;
										}
										int MsgNumber=0;
										if ( HasArgs == false )
										{
											MsgNumber = intValueReturn(MsgLine);
											Integer MArg = new Integer(MsgNumber);
											String arg2= FixString(MArg.toString(),3);
											String MessageKey = AutryObject.MsgTable + arg2;
											AutryObject.dependencyError = AutryObject.dependencyError+getString(MessageKey)+"\n";
										}
										else
										{
											int ArgPos=0;
											MsgNumber=intValueReturn(MsgLine.substring(0,MsgLine.indexOf(";")));
											Integer MArg = new Integer(MsgNumber);
											String arg2= FixString(MArg.toString(),3);
											String MessageKey = AutryObject.MsgTable + arg2;
											String NewString = getString(MessageKey);
											int j=MsgLine.indexOf(";");
											while(j>0)
											{
												int k=j;
												j=MsgLine.indexOf(";",j+1);
												String NewSt;
												if(j>0)
												{
													NewSt = MsgLine.substring(k + 1,j);
												}
												else
												{
													NewSt = MsgLine.substring(k + 1);
												}
												ArgPos = NewString.indexOf("%s");
												if(ArgPos>=0)
												{
													String CurSt = NewString.substring(0,ArgPos);
													NewString = CurSt+NewSt+NewString.substring(ArgPos+2);
												}
											}
											AutryObject.dependencyError = AutryObject.dependencyError+NewString+"\n";
										}
							        }
								}
							}
							else
							{
								if (MsgCount == -1)
								{
									AutryObject.dependencyError = "";
									AutryObject.setCurrentSelection(true);
									AutryObject.setDefaultSelection(true);
									AutryObject.dependWarning = setup_App.OK;
									AutryObject.controlCode = -1;
								}
								else
								{
									AutryObject.dependencyError = "";
									AutryObject.dependWarning = setup_App.OK;
									AutryObject.setCurrentSelection(true);
									AutryObject.setDefaultSelection(true);
									// A control code from 10 through 99 still deselects the
									// component at warning level 3, even though the status is 0.
									if( (AutryObject.controlCode >=10 ) && (AutryObject.controlCode < 100 ))
									{
										AutryObject.dependencyError = "";
										AutryObject.dependWarning = setup_App.WARNING;
										AutryObject.setCurrentSelection(false);
										AutryObject.setDefaultSelection(false);
									}
								}
							}
							// only the first matching status section is used
							Reader.close();
							return;
						}
					}
				}
			}
			Reader.close();
		}
		catch(IOException e)
		{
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
		// Strings already at or over strLen come back unchanged: "1234" stays "1234".
		for(int i = inStr.length(); i < strLen; i++)
		{
			s = s+"0" ;
		}
		s = s+inStr;
		return s;
	}
	
	/**
	* Returns the number formed by the digits of the given string,
	* ignoring all other characters.
	*
	* @param inStr is string being converted
	*/	
	private int intValueReturn(String inStr)
	{
		// Non-digit characters are skipped, so "-12a3" gives 123; signs are lost and long digit
		// runs overflow int silently.
		int temp = 0;
		for(int i = 0; i < inStr.length(); i++)
		{
			if(inStr.charAt(i) >= '0' && inStr.charAt(i) <= '9')
			{
				temp = temp * 10+(inStr.charAt(i) - '0');
			}
		}
		return temp;
	}

	/**
	* get appropriate resource bundle
	*/	
	protected void getTable(Locale locale)
	{
		table = ResourceBundle.getBundle("Train", locale);
	}
}
