/*
 * Reads a file one line per call, using a static counter shared by every instance as the record
 * index. getVenIDDevID seeks to counter*10 bytes, so it expects records 10 bytes apart.
 * reset_counter starts the sequence over.
 */
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class readLinux_PCI {
    private String LinVenID="";
    private String LinDevID="";
    private setup_App AutryObject;
    static int counter=0;
    
      public readLinux_PCI(){
      }
     
        public String getVenIDDevID(String fileName){
        	String sCurrentLine = "";        
            File aFile = new File(fileName);
            RandomAccessFile inFile;
            try {
	            inFile=new RandomAccessFile(aFile,"r");
    	        // Example: the third call, with counter 2, seeks to byte 20.
    	        inFile.seek(counter*10);
	            sCurrentLine = inFile.readLine();
	        
    	        // At end of file it returns null and leaves counter unchanged, so repeated calls
    	        // keep returning null until reset_counter.
    	        if(sCurrentLine == null){
    	        	inFile.close();
    	          	return null;
    	        }else{
        	    	String trimmedString=sCurrentLine.trim();
         		    inFile.close();
          	        counter++;
          		    return trimmedString;
       	        	
            	}            	
            }
            catch(IOException e){
	    }
        
        // Reached after an IOException, which is swallowed, so the caller sees null just as at end
        // of file.
        return null;
    }   
    
    public void reset_counter(){
		counter = 0;
    }
}
