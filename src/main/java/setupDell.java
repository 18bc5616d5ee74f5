/*
 * Builds a list of PCI devices from a hardware listing file and matches each function-0 entry
 * against sections of setup.inf, setting the findPCI flags on the node objects held by setupClass.
 * PCIEnumerate drives the flow. It resets m_vPciInfo and fills it through init_Windows or
 * init_Linux, depending on the listing format. For each entry it then calls ReadPCI, which rescans
 * the inf file for one section per call. The DRAC, DRAC3, Intel, Broadcom and LSI sections are
 * tried in that order, and each one is no longer checked once its flag is set.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;
import java.util.Vector;

public class setupDell
{
    /**
     * Shared installer state: it supplies the CD root used to build the setup.inf path and the
     * node objects whose findPCI flags PCIEnumerate sets.
     */
    private setupClass Autry = null;
    /**
     * Parsed device entries in file order; PCIEnumerate creates it, so init_Windows, init_Linux
     * and getFunction depend on it being created first.
     */
    private Vector m_vPciInfo = null;

    public setupDell(setupClass lc)
    {
        Autry = lc;
    }

    /**
     * Returns the trimmed text after the first colon, so "VENDOR_ID : 8086" gives "8086"; a token
     * with no colon gives an empty string, which callers treat as no value.
     */
    private String getValueFromString(String strVal)
    {
        String strValue = "";
        try
        {
            int iPos = strVal.indexOf(":");
            if (iPos >= 0)
                strValue = strVal.substring(iPos + 1);

            strValue = strValue.trim();
        }
        catch (Exception ex)
        {
            // Only a null token can throw here, and the empty string is then returned.
            System.out.println("getValueFromString(): Exception while quering token " + strVal);
        }

        return strValue;
    }

    /**
     * Parses semicolon-separated KEY:value lines such as "VENDOR_ID: 8086;DEVICE_ID: 1229;BUS_NUM:
     * 2;DEVICE_NUM: 3;FUNCTION_NUM: 0" into one entry per line. Returns true whether or not the
     * file exists or reading fails; errors are only printed.
     */
    public boolean init_Windows(String filename)
    {
        File file;
        RandomAccessFile raFile;
        file = new File(filename);
        if (file.exists())
        {
            try
            {
                raFile = new RandomAccessFile(file, "r");
                String temp = "";
                while ((temp = raFile.readLine()) != null)
                {
                    // Uppercasing makes the key search case-insensitive and also leaves hex
                    // letters in the values in upper case.
                    temp = temp.toUpperCase();

                    // One entry is added per line even when no key matches, so a blank line yields
                    // an entry with no fields set.
                    HWPciInfo hwPciInfo = new HWPciInfo();

                    StringTokenizer oTokens = new StringTokenizer(temp, ";");
                    while(oTokens.hasMoreTokens())
                    {
                        String strValue;

                        //get the next token
                        String curToken = oTokens.nextToken();
                        // Keys are found by substring, so the checks run in this fixed order and
                        // the first key contained in a token wins.
                        if (curToken.indexOf("VENDOR_ID") >= 0)
                        {
                            strValue = getValueFromString(curToken);
                            if (strValue.length() > 0)
                            {
                                hwPciInfo.setVendorID(strValue);
                            }
                        }
                        else if (curToken.indexOf("DEVICE_ID") >= 0)
                        {
                            strValue = getValueFromString(curToken);
                            if (strValue.length() > 0)
                            {
                                hwPciInfo.setDeviceID(strValue);
                            }
                        }
                        else if (curToken.indexOf("BUS_NUM") >= 0)
                        {
                            strValue = getValueFromString(curToken);
                            if (strValue.length() > 0)
                            {
                                hwPciInfo.setBusNum(strValue);
                            }
                        }
                        else if (curToken.indexOf("DEVICE_NUM") >= 0)
                        {
                            strValue = getValueFromString(curToken);
                            if (strValue.length() > 0)
                            {
                                hwPciInfo.setDeviceNum(strValue);
                            }
                        }
                        else if (curToken.indexOf("FUNCTION_NUM") >= 0)
                        {
                            strValue = getValueFromString(curToken);
                            if (strValue.length() > 0)
                            {
                                hwPciInfo.setFunctionNum(strValue);
                            }
                        }
                    }

                    // Throws if m_vPciInfo was never created; the generic catch below then prints
                    // the error and the rest of the file is not read.
                    m_vPciInfo.add(hwPciInfo);
                }
                raFile.close();
                return true;

            }

            catch (FileNotFoundException e2)
            {
                System.out.println("setupDell: FileNotFoundException while reading file "+filename+".");
            }
            catch (Exception e4)
            {
                System.out.println("setupDell: Exception while reading file "+filename+".");
            }
        }
        else
        {
            System.out.println("File "+filename +" does not exist.");

        }
        return true;
    }

    /**
     * Parses lines of the form "vendor : device" into entries. Bus and device numbers are left
     * unset, and the result is true in every case, as in init_Windows.
     */
    public boolean init_Linux(String filename)
    {
        File file;
        RandomAccessFile raFile;
        file = new File(filename);
        if (file.exists())
        {
            try
            {
                raFile = new RandomAccessFile(file, "r");
                String temp = "";
                while ((temp = raFile.readLine()) != null)
                {
                    temp = temp.toUpperCase();

                    HWPciInfo hwPciInfo = new HWPciInfo();

                    // each line holds "<vendor id> : <device id>"
                    String vendorID = "";
                    String deviceID = "";
                    int iPos = temp.indexOf(":");
                    // Requires at least one character before the colon, so ":1229" and lines
                    // without a colon add no entry.
                    if (iPos > 0)
                    {
                        vendorID = temp.substring(0, iPos); // vendor id
                        deviceID = temp.substring(iPos + 1, temp.length()); // deviceid

                        vendorID = vendorID.trim();
                        deviceID = deviceID.trim();

                        // pad the device id to four digits
                        if (deviceID.length() == 1)
                            deviceID = "000" + deviceID;
                        // The checks run in sequence, so "A5" becomes "00A5" and then fails the
                        // length-3 test; an empty id stays empty and ids of four or more
                        // characters are unchanged.
                        if (deviceID.length() == 2)
                            deviceID = "00" + deviceID;
                        if (deviceID.length() == 3)
                            deviceID = "0" + deviceID;

                        hwPciInfo.setVendorID(vendorID);
                        hwPciInfo.setDeviceID(deviceID);
                        // Function 0 is forced so that every Linux entry passes the function-0
                        // filter in PCIEnumerate.
                        hwPciInfo.setFunctionNum("0");
                        m_vPciInfo.add(hwPciInfo);
                    }

                }
                raFile.close();
                return true;

            }

            catch (FileNotFoundException e2)
            {
                System.out.println("setupDell: FileNotFoundException while reading file "+filename+".");
            }
            catch (Exception e4)
            {
                System.out.println("setupDell: Exception while reading file "+filename+".");
            }
        }
        else
        {
            System.out.println("File "+filename +" does not exist.");

        }
        return true;
    }

    /**
     * Returns the device id of the last entry whose function number, vendor and device number all
     * match case-insensitively, or an empty string when none does.
     */
    private String getFunction(String vendorID, String deviceNum, String FuncNum)
    {
        String strDevID = "";
        for (int i = 0; i < m_vPciInfo.size(); i++)
        {
            HWPciInfo pciInfo = (HWPciInfo)m_vPciInfo.elementAt(i);
            if ((pciInfo.getFunctionNum().equalsIgnoreCase(FuncNum)) && (
                    pciInfo.getVendorID().equalsIgnoreCase(vendorID)) && (
                    pciInfo.getDeviceNum().equalsIgnoreCase(deviceNum)))
            {
                strDevID = pciInfo.getDeviceID();
            }
        }

        return strDevID;
    }

    /**
     * Strips leading zeros but keeps at least one character: "00A5" gives "A5", "0000" gives "0",
     * and an empty string is returned unchanged.
     */
    public String removeZerosAtFront(String DeviceID)
    {
        while ((DeviceID.length() > 1) && (DeviceID.charAt(0) == '0'))
        {
            DeviceID = DeviceID.substring(1, DeviceID.length());
        }
        return DeviceID;
    }

    /**
     * Always returns true; results show only through the findPCI flags and the DRAC3 function
     * device ids.
     */
    public boolean PCIEnumerate(String pciFilename, boolean fromLinux)
    {
        // A fresh list on each call keeps entries from an earlier enumeration out of this one.
        m_vPciInfo = new Vector();
        HWPciInfo pciInfo;
        String  infFilePath = Autry.AutryCD+ "\\app\\" + "setup.inf";

        if(fromLinux == false)
        {

            init_Windows(pciFilename);
        }
        else
        {
            init_Linux(pciFilename);
            // The Linux branch replaces the backslash path with a forward-slash one; the Windows
            // form stays the default.
            infFilePath = Autry.AutryCD+ "/app/" + "setup.inf";
        }

        System.out.println("The following informaiton is read from file " + pciFilename);
        for (int ii = 0;ii < m_vPciInfo.size(); ii++)
        {
            pciInfo = (HWPciInfo)m_vPciInfo.elementAt(ii);
            System.out.print("VendorID = " + pciInfo.getVendorID() + " ");
            System.out.print("DeviceID = " + pciInfo.getDeviceID() + " ");
            System.out.print("BusNum = " + pciInfo.getBusNum() + " ");
            System.out.print("DeviceNum = " + pciInfo.getDeviceNum() + " ");
            System.out.println("FunctionNum = " + pciInfo.getFunctionNum());

            // only function 0 entries are matched against setup.inf
            if (pciInfo.getFunctionNum().equalsIgnoreCase("0") == false)
            {
                System.out.println("Function number is not 0. Skipping to next entry.");
                continue;
            }

            // Each section is tried only until its flag is set, so later entries skip it, and a
            // match ends the checks for this entry through continue.
            if ( Autry.nodeDrac_Instance.findPCI != true )
            {
                if (ReadPCI(infFilePath, "[PCI_DRAC]", pciInfo.getVendorID(),pciInfo.getDeviceID()))
                {
                    Autry.nodeDrac_Instance.findPCI = true;
                    System.out.println("Drac Card has been found ");
                    continue;
                }
            }
            if (Autry.nodeDrac3_Instance.findPCI != true)
            {
                if (ReadPCI(infFilePath, "[PCI_DRAC3]", pciInfo.getVendorID(), pciInfo.getDeviceID()))
                {
                    Autry.nodeDrac3_Instance.findPCI = true;
                    System.out.println("Drac3 Card has been found ");

                    // Only the Windows format fills device numbers, which getFunction needs in
                    // order to find the other functions of the same card.
                    if (fromLinux == false)
                    {
                        String func0Id = pciInfo.getDeviceID();
                        String func1Id = getFunction(pciInfo.getVendorID(), pciInfo.getDeviceNum(), "1");
                        String func2Id = getFunction(pciInfo.getVendorID(), pciInfo.getDeviceNum(), "2");

                        func0Id = removeZerosAtFront(func0Id);
                        func1Id = removeZerosAtFront(func1Id);
                        func2Id = removeZerosAtFront(func2Id);

                        System.out.println("Func0 device id = " + func0Id);
                        System.out.println("Func1 device id = " + func1Id);
                        System.out.println("Func2 device id = " + func2Id);

                        // The ids of functions 0, 1 and 2 go to slots 1, 2 and 3; a function with
                        // no matching entry stores an empty string.
                        Autry.nodeDrac3_Instance.setpciDeviceIDFunction(1 ,func0Id);
                        Autry.nodeDrac3_Instance.setpciDeviceIDFunction(2 ,func1Id);
                        Autry.nodeDrac3_Instance.setpciDeviceIDFunction(3 ,func2Id);

                    }
                    continue;
                }
            }

            if ((Autry.Ihv_Instance.intelAgent.findPCI != true))
            {
                if (ReadPCI(infFilePath, "[PCI_INTEL]", pciInfo.getVendorID(), pciInfo.getDeviceID()))
                {
                    Autry.Ihv_Instance.intelAgent.findPCI = true;
                    // One Intel match sets both the Intel agent flag and the Intel node flag; the
                    // Broadcom branch below does the same for its pair.
                    Autry.nodeIntelOMA_Instance.findPCI = true;
                    System.out.println("INTEL NIC Card has been found ");
                    continue;
                }
            }

            if ((Autry.Ihv_Instance.brcmAgent.findPCI != true))
            {
                if (ReadPCI(infFilePath,"[PCI_BRCM_NIC]", pciInfo.getVendorID(), pciInfo.getDeviceID()))
                {
                    Autry.Ihv_Instance.brcmAgent.findPCI = true;
                    Autry.nodeBroadcomOMA_Instance.findPCI = true;
                    System.out.println("Broadcom NIC has been found ");
                    continue;
                }
            }

            if ((Autry.Ihv_Instance.lsiCI.findPCI != true))
            {
                if (ReadPCI(infFilePath, "[PCI_LSI]", pciInfo.getVendorID(),pciInfo.getDeviceID()))
                {
                    Autry.Ihv_Instance.lsiCI.findPCI = true;
                    System.out.println("LSI CI Card has been found ");
                    continue;
                }
            }
        }
        return true;
    }

    /**
     * Finds a line equal to section (trimmed, case-insensitive). It reads the next line as
     * "VendorID=..." and the one after as "DeviceId=NN;id;id;...". It returns whether vendorID
     * equals that vendor and deviceID is one of the listed ids. A missing section or an
     * IOException gives false.
     */
    public boolean ReadPCI(String filename, String section, String vendorID, String deviceID)
    {

        boolean rst=false;
        int listSize = 0;
        try
        {
            String temp;
            String vendor="";
            File file1 =new File(filename);
            RandomAccessFile raFile = new RandomAccessFile(file1,"r");
            while((temp = raFile.readLine())!=null)
            {
                if (temp.trim().equalsIgnoreCase(section))
                {
                   // The two lines after the header are read in order; if the DeviceId prefix does
                   // not match, scanning resumes at the following line and may reach a later copy
                   // of the section.
                   temp=raFile.readLine();
                   if((temp)!= null)
                   if(temp.regionMatches(true,0,"VendorID=",0,9) )
                   {
                       // The vendor value is kept untrimmed and compared whole against vendorID.
                       vendor = temp.substring(9,temp.length());
                   }
                   temp=raFile.readLine();
                   if((temp)!= null)
                   if(temp.regionMatches(true,0,"DeviceId=",0,9))
                   {
                       //get the number of listed device ids
                       listSize = intValueReturn(temp.substring(9,11));
                       int pos = 11;
                       for(int i=0;i< listSize;i++)
                       {
                           // Finds the semicolon after the one at pos. For
                           // "DeviceId=02;1229;1029;", pos 11 gives pos1 16 and the id "1229",
                           // then pos 16 gives pos1 21 and "1029". The line must hold listSize
                           // ids, each ended by a semicolon.
                           int pos1 = temp.indexOf(";",temp.indexOf(";",pos)+1);
                           if((temp.substring(pos+1,pos1)).equalsIgnoreCase(deviceID)&& (vendor.equalsIgnoreCase(vendorID)))
                           {
                             rst = true;
                             // Setting i to listSize ends the loop at the first match.
                             i=listSize;
                           }
                           pos = pos1;
                       }
                       // The first section whose DeviceId line is read decides the result, even
                       // when no id matched.
                       raFile.close();
                       return rst;
                   }
                }
            }
            raFile.close();
            return false;
         }
            catch(IOException e)
            {
                System.out.println("setupDell.ReadPCI(): IOException: " + e);
                return false;
            }
    }

    public void LinuxPCIEnumerate()
    {
        // Uses a fixed listing path in the Linux "vendor : device" format.
        PCIEnumerate("/tmp/linpci.txt", true);
    }

    /**
     * Builds a decimal value from the digit characters only and ignores the rest: "02" gives 2 and
     * "1;" gives 1.
     */
    private int intValueReturn(String drvVer)
    {
        int intVal = 0;
        for (int i = 0; i < drvVer.length(); i++)
        {
           if (drvVer.charAt(i) >= '0' && drvVer.charAt(i) <= '9')
           {
              intVal = intVal * 10 + (drvVer.charAt(i) - '0');
           }
        }
        return intVal;
    }

}
