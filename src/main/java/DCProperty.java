/*
 * Gives static one-key access to a java.util.Properties file named by path. Each call loads the
 * whole file, and a write stores the whole set back, so keys it does not touch are kept. Both
 * calls strip square brackets from the key first, and errors are printed to standard output, not
 * thrown.
 */
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Reads and writes properties stored in a properties file
 */
public class DCProperty{

    /**
     * Removes the brackets from a property form file
     * <p>Ex.: removeBraces("[key]") returns "key"
     */
		public static String RemoveBraces(String item){
			int cleanAux;
			String cleanup="";
			
			// Drops every bracket wherever it sits, not only at the ends: "[a]b]" gives "ab".
			for(cleanAux=0;cleanAux<item.length();cleanAux++){
				if(!(item.charAt(cleanAux)=='[' || item.charAt(cleanAux)==']')){
					cleanup=cleanup+item.charAt(cleanAux);
				}	
			}
			return(cleanup);
   }

   public static String getProperty(String file,String keyValue){
			 String itemReturned="";
			 FileInputStream propFile=null;
						 
			 try{
			  propFile=new FileInputStream(file);
			  Properties p=new Properties();
			  p.load(propFile);
			   
			  // Gives null when the key is absent; the result stays "" when the file cannot be
			  // opened or read.
			  itemReturned=p.getProperty(DCProperty.RemoveBraces(keyValue));
			   
			 }
			 catch (FileNotFoundException e){
				 System.out.println("FileNotFoundException: "+e);			   
			 }
			 catch (IOException e){
			     System.out.println("IOException: "+e);
			 }
			 finally{
			 	try{
			 	  if(propFile!=null) propFile.close();
			 	}
			 	catch (IOException e){
			 	}
			 }
		   return (itemReturned);
	}	
	
	public static String setProperty(String file,String key, String value){
				String itemReturned = "";
				FileOutputStream fileWriteOut=null;
				
				try{
			  	FileInputStream propFile;
			  	propFile = new FileInputStream(file);
			  	Properties p=new Properties();
			  	p.load(propFile);
			  	// The input is closed before the same file is opened for output, which empties it,
			  	// so the load has to finish first.
			  	propFile.close();
			  	String keyValue = DCProperty.RemoveBraces(key);
			  	fileWriteOut = new FileOutputStream (file);
			  	p.setProperty(keyValue, value);
			  	p.store(fileWriteOut, "");
				}
				catch (FileNotFoundException e){
				 	 System.out.println("FileNotFoundException: "+e);			   
				}
				catch (IOException e){
			  	System.out.println("IOException: "+e);
				}  
				finally{
					try{
						if(fileWriteOut!=null) fileWriteOut.close();
					}
					catch (IOException e){
						System.out.println("IOException: "+e);
					}
				}
				return (itemReturned);
	}

   public static void main(String[] args) {
			  new DCProperty();
   }
}
