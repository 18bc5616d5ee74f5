/**
* This class contains the basic information about a Pci device
*
*/
class HWPciInfo
{
    /**
     * Fields start as "" so getters never return null unless a setter was given null.
     */
    private String m_sDeviceID    = "";
    private String m_sVendorID    = "";
    private String m_sDeviceNum   = "";
    private String m_sFunctionNum = "";
    private String m_sBusNum      = "";

    /**
    * This method  will return the Device ID of a Pci Device
    * @return String containing the Device ID
    */
    public String getDeviceID ()
    {
        return m_sDeviceID;
    }

    /**
    * This method will return the Vendor ID of a Pci Device
    * @return String containing the Vendor ID
    */
    public String getVendorID ()
    {
        return m_sVendorID;
    }

    public String getDeviceNum ()
    {
        return m_sDeviceNum;
    }

    /**
    * This method  will return the Function Number of a Pci Device
    * @return String containing the Function Number
    */
    public String getFunctionNum ()
    {
        return m_sFunctionNum;
    }

    /**
    * This method  will return the Bus Number of a pci Device
    * @return String containing the Bus Number
    */
    public String getBusNum ()
    {
        return m_sBusNum;
    }

    public void setDeviceID (String sDeviceID)
    {
        m_sDeviceID = sDeviceID;
    }

    public void setVendorID (String sVendorID)
    {
        m_sVendorID = sVendorID;
    }

    public void setDeviceNum (String sDeviceNum)
    {
        m_sDeviceNum = sDeviceNum;
    }

    public void setFunctionNum (String sFunctionNum)
    {
        m_sFunctionNum = sFunctionNum;
    }

    public void setBusNum (String sBusNum)
    {
        m_sBusNum = sBusNum;
    }
}
