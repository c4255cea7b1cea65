package com.huawei.vmf.adapter.fservice.devicemgr.model;

/**
 * Unlike the other classes here, this one does not extend VmfMO, so identity comes only from name.
 */
public class ChannelCFGTemplate
{
    /**
     * The only field read by equals and hashCode; two templates with the same name compare equal
     * whatever their other settings.
     */
    private String name;
    
    private String snmpEnabled;

    private String protocolVer;

    private String readComunity;

    private String readView;

    private String writeComunity;

    private String writeView;

    private String mibView;

    private String masterNMID;

    private String masterNMAddr;

    private String slaveNMID;

    private String slaveNMAddr;

    private String nmAddrType;

    private String channelType;

    private String vpnINS;

    /**
     * Primitive int, so an unset value reads as 0 and not null, unlike the String fields.
     */
    private int portNum;

    private String secMode;

    private String secName;

    private String almReportType;

    private String eventReportType;

    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int telnetProcType;

    private int telnetAuthType;

    private String telnetUserName;

    /**
     * This getter and setter store the value as given, with no masking or encoding.
     */
    private String telnetPassword;

    /**
     * Primitive int, so an unset value reads as 0.
     */
    private int isforCreateNE;

    private String usmUserName;

    private String engineID;

    private String usmGroupName;

    private String authProtocol;

    /**
     * Stored and returned as given, like telnetPassword.
     */
    private String authPassword;

    private String encryptProtocol;

    /**
     * Stored and returned as given, like telnetPassword.
     */
    private String encryptPassword;

    private String accessControl;

    /**
     * @return hash code based on the name
     */
    @Override
    public int hashCode()
    {
        // Standard 31-based hash over name only; a null name adds 0, so every template with a null
        // name lands in the same bucket.
        final int prime = 31;
        // Starts at 1 because there is no superclass state to fold in.
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }
    /**
     * @param obj obj
     * @return true or false
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        // Needed here because no superclass equals call is made first to handle null.
        if (obj == null) {
            return false;
        }
        // Exact class match, so a subclass with the same name is never equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ChannelCFGTemplate other = (ChannelCFGTemplate) obj;
        // Null names are equal to each other, which matches the 0 hash for a null name.
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        }else if (!name.equals(other.name)) {
            return false;
        }
        
        return true;
    }
    
    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return the snmpEnabled
     */
    public String getSnmpEnabled()
    {
        return snmpEnabled;
    }

    /**
     * @return the protocolVer
     */
    public String getProtocolVer()
    {
        return protocolVer;
    }

    /**
     * @return the readComunity
     */
    public String getReadComunity()
    {
        return readComunity;
    }

    /**
     * @return the readView
     */
    public String getReadView()
    {
        return readView;
    }

    /**
     * @return the writeComunity
     */
    public String getWriteComunity()
    {
        return writeComunity;
    }

    /**
     * @return the writeView
     */
    public String getWriteView()
    {
        return writeView;
    }

    /**
     * @return the mibView
     */
    public String getMibView()
    {
        return mibView;
    }

    /**
     * @return the masterNMID
     */
    public String getMasterNMID()
    {
        return masterNMID;
    }

    /**
     * @return the masterNMAddr
     */
    public String getMasterNMAddr()
    {
        return masterNMAddr;
    }

    /**
     * @return the slaveNMID
     */
    public String getSlaveNMID()
    {
        return slaveNMID;
    }

    /**
     * @return the slaveNMAddr
     */
    public String getSlaveNMAddr()
    {
        return slaveNMAddr;
    }

    /**
     * @return the nmAddrType
     */
    public String getNmAddrType()
    {
        return nmAddrType;
    }

    /**
     * @return the channelType
     */
    public String getChannelType()
    {
        return channelType;
    }

    /**
     * @return the vpnINS
     */
    public String getVpnINS()
    {
        return vpnINS;
    }

    /**
     * @return the portNum
     */
    public int getPortNum()
    {
        return portNum;
    }

    /**
     * @return the secMode
     */
    public String getSecMode()
    {
        return secMode;
    }

    /**
     * @return the secName
     */
    public String getSecName()
    {
        return secName;
    }

    /**
     * @return the almReportType
     */
    public String getAlmReportType()
    {
        return almReportType;
    }

    /**
     * @return the eventReportType
     */
    public String getEventReportType()
    {
        return eventReportType;
    }

    /**
     * @return the telnetProcType
     */
    public int getTelnetProcType()
    {
        return telnetProcType;
    }

    /**
     * @return the telnetAuthType
     */
    public int getTelnetAuthType()
    {
        return telnetAuthType;
    }

    /**
     * @return the telnetUserName
     */
    public String getTelnetUserName()
    {
        return telnetUserName;
    }

    /**
     * @return the telnetPassword
     */
    public String getTelnetPassword()
    {
        return telnetPassword;
    }

    /**
     * @return the isforCreateNE
     */
    public int getIsforCreateNE()
    {
        return isforCreateNE;
    }

    /**
     * @return the usmUserName
     */
    public String getUsmUserName()
    {
        return usmUserName;
    }

    /**
     * @return the engineID
     */
    public String getEngineID()
    {
        return engineID;
    }

    /**
     * @return the usmGroupName
     */
    public String getUsmGroupName()
    {
        return usmGroupName;
    }

    /**
     * @return the authProtocol
     */
    public String getAuthProtocol()
    {
        return authProtocol;
    }

    /**
     * @return the authPassword
     */
    public String getAuthPassword()
    {
        return authPassword;
    }

    /**
     * @return the encryptProtocol
     */
    public String getEncryptProtocol()
    {
        return encryptProtocol;
    }

    /**
     * @return the encryptPassword
     */
    public String getEncryptPassword()
    {
        return encryptPassword;
    }

    /**
     * @return the accessControl
     */
    public String getAccessControl()
    {
        return accessControl;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @param snmpEnabled the snmpEnabled to set
     */
    public void setSnmpEnabled(String snmpEnabled)
    {
        this.snmpEnabled = snmpEnabled;
    }

    /**
     * @param protocolVer the protocolVer to set
     */
    public void setProtocolVer(String protocolVer)
    {
        this.protocolVer = protocolVer;
    }

    /**
     * @param readComunity the readComunity to set
     */
    public void setReadComunity(String readComunity)
    {
        this.readComunity = readComunity;
    }

    /**
     * @param readView the readView to set
     */
    public void setReadView(String readView)
    {
        this.readView = readView;
    }

    /**
     * @param writeComunity the writeComunity to set
     */
    public void setWriteComunity(String writeComunity)
    {
        this.writeComunity = writeComunity;
    }

    /**
     * @param writeView the writeView to set
     */
    public void setWriteView(String writeView)
    {
        this.writeView = writeView;
    }

    /**
     * @param mibView the mibView to set
     */
    public void setMibView(String mibView)
    {
        this.mibView = mibView;
    }

    /**
     * @param masterNMID the masterNMID to set
     */
    public void setMasterNMID(String masterNMID)
    {
        this.masterNMID = masterNMID;
    }

    /**
     * @param masterNMAddr the masterNMAddr to set
     */
    public void setMasterNMAddr(String masterNMAddr)
    {
        this.masterNMAddr = masterNMAddr;
    }

    /**
     * @param slaveNMID the slaveNMID to set
     */
    public void setSlaveNMID(String slaveNMID)
    {
        this.slaveNMID = slaveNMID;
    }

    /**
     * @param slaveNMAddr the slaveNMAddr to set
     */
    public void setSlaveNMAddr(String slaveNMAddr)
    {
        this.slaveNMAddr = slaveNMAddr;
    }

    /**
     * @param nmAddrType the nmAddrType to set
     */
    public void setNmAddrType(String nmAddrType)
    {
        this.nmAddrType = nmAddrType;
    }

    /**
     * @param channelType the channelType to set
     */
    public void setChannelType(String channelType)
    {
        this.channelType = channelType;
    }

    /**
     * @param vpnINS the vpnINS to set
     */
    public void setVpnINS(String vpnINS)
    {
        this.vpnINS = vpnINS;
    }

    /**
     * @param portNum the portNum to set
     */
    public void setPortNum(int portNum)
    {
        this.portNum = portNum;
    }

    /**
     * @param secMode the secMode to set
     */
    public void setSecMode(String secMode)
    {
        this.secMode = secMode;
    }

    /**
     * @param secName the secName to set
     */
    public void setSecName(String secName)
    {
        this.secName = secName;
    }

    /**
     * @param almReportType the almReportType to set
     */
    public void setAlmReportType(String almReportType)
    {
        this.almReportType = almReportType;
    }

    /**
     * @param eventReportType the eventReportType to set
     */
    public void setEventReportType(String eventReportType)
    {
        this.eventReportType = eventReportType;
    }

    /**
     * @param telnetProcType the telnetProcType to set
     */
    public void setTelnetProcType(int telnetProcType)
    {
        this.telnetProcType = telnetProcType;
    }

    /**
     * @param telnetAuthType the telnetAuthType to set
     */
    public void setTelnetAuthType(int telnetAuthType)
    {
        this.telnetAuthType = telnetAuthType;
    }

    /**
     * @param telnetUserName the telnetUserName to set
     */
    public void setTelnetUserName(String telnetUserName)
    {
        this.telnetUserName = telnetUserName;
    }

    /**
     * @param telnetPassword the telnetPassword to set
     */
    public void setTelnetPassword(String telnetPassword)
    {
        this.telnetPassword = telnetPassword;
    }

    /**
     * @param isforCreateNE the isforCreateNE to set
     */
    public void setIsforCreateNE(int isforCreateNE)
    {
        this.isforCreateNE = isforCreateNE;
    }

    /**
     * @param usmUserName the usmUserName to set
     */
    public void setUsmUserName(String usmUserName)
    {
        this.usmUserName = usmUserName;
    }

    /**
     * @param engineID the engineID to set
     */
    public void setEngineID(String engineID)
    {
        this.engineID = engineID;
    }

    /**
     * @param usmGroupName the usmGroupName to set
     */
    public void setUsmGroupName(String usmGroupName)
    {
        this.usmGroupName = usmGroupName;
    }

    /**
     * @param authProtocol the authProtocol to set
     */
    public void setAuthProtocol(String authProtocol)
    {
        this.authProtocol = authProtocol;
    }

    /**
     * @param authPassword the authPassword to set
     */
    public void setAuthPassword(String authPassword)
    {
        this.authPassword = authPassword;
    }

    /**
     * @param encryptProtocol the encryptProtocol to set
     */
    public void setEncryptProtocol(String encryptProtocol)
    {
        this.encryptProtocol = encryptProtocol;
    }

    /**
     * @param encryptPassword the encryptPassword to set
     */
    public void setEncryptPassword(String encryptPassword)
    {
        this.encryptPassword = encryptPassword;
    }

    /**
     * @param accessControl the accessControl to set
     */
    public void setAccessControl(String accessControl)
    {
        this.accessControl = accessControl;
    }
    
    
}
