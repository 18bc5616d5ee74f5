/*
 * Debug output helpers. SetDebugToFile picks a log path by operating system, redirects System.out
 * into that file and prints the time; CloseDebugFile prints the time again and closes the streams,
 * so any println in between lands in the file. The show methods open modal error dialogs over the
 * setup frame, and the last one then calls AuExit.exit(-2).
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;

import javax.swing.JOptionPane;

/**
  * Debug utilities used throughout the project
  *
              Debug.java
              Purpose:      To give debug functionality for the entire project
*/

public class Debug
{

	static PrintStream out;
	static FileOutputStream fout;
	static String file;
	static boolean on = false;
	

	public static void main(String[] args)
	{

		SetDebugToFile();

		Debug.CloseDebugFile();
	}//main


	public static void SetFile()
	{
		if(System.getProperty("os.name").equalsIgnoreCase("linux"))
		{
			file = "/tmp/omprog";
			File fDir1 = new File("/tmp");
			if(fDir1.exists() == false)
			{
				if (!fDir1.mkdirs()) 
				{
					//if creation failed then continue
				}
			}
		}
		else
		{
			String drive = System.getProperty("user.home");
			// Any os.name other than "linux" in any case comes here; the first two characters of
			// the home path are kept, so "C:\Users\x" leads to "C:\temp\omprog".
			drive = drive.substring(0, 2);

			file = drive + "\\temp\\omprog";

			File fDir = new File(drive + "\\temp");
			if(fDir.exists() == false)
			{
				if (!fDir.mkdirs()) 
				{
					//if creation failed then continue
				}
			}
		}

	}


	public static void SetDebugToFile()
	{
		SetFile();
		try
		{
   			// Opening truncates an existing log; if it fails, the exception is dropped, System.out
   			// stays as it was and on stays false.
   			fout = new FileOutputStream(file);
   			out = new PrintStream(fout);
   			System.setOut(out);
   			System.out.println((new Date()).toString());
   			on = true;

		}
		catch (IOException e)
		{
		}
	}

	public static void CloseDebugFile()
	{
		if(out != null)
		{
			try
			{
   				System.out.println((new Date()).toString());
				out.close();
				fout.close();
	   		}
			catch (Exception e)
			{
			}
		}
	}

	public static void showErrorMessage(String s)
	{
		JOptionPane.showMessageDialog(setupClass.autryFrame, s, "ERROR", JOptionPane.ERROR_MESSAGE);
	}


	public static void showDebugMessage(String s)
	{
		JOptionPane.showMessageDialog(setupClass.autryFrame, s, "AUTRY DEBUG", JOptionPane.ERROR_MESSAGE);
	}

	public static void showErrorMessageAndExit(String s)
	{
		JOptionPane.showMessageDialog(setupClass.autryFrame, s, "EXIT ERROR", JOptionPane.ERROR_MESSAGE);

		AuExit.exit(-2);
	}

}
