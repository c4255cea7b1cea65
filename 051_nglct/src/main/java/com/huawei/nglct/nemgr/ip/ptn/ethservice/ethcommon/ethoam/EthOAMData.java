/*
 * Plain holders for Ethernet OAM records: maintenance domains, maintenance associations, MEPs,
 * per-MEP CC periods and MEG identifier settings. Apart from the MA's remote MEP counter, every
 * field is a public String. Constructors copy their arguments in without checks, and callers then
 * read and write the fields directly. Records refer to each other only through shared index
 * strings: an MA and a MEP carry their domain's mdid, and a MEP also carries its MA's maid.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

public class EthOAMData
{
    /**
     * Placeholder that MAStruct gives rMEPID until a caller records a remote MEP.
     */
    public static final String INVALID_CHAR = "";
    
    public static class MDStruct
    { 
        public String mdid;
        public String mdName; 
        public String mdLevel; 
 
        public MDStruct(String mdIndex, String mdName, String mdLevel)
        {
            mdid = mdIndex;
            this.mdName = mdName;
            this.mdLevel = mdLevel;
        }
    }
     
    public static class MAStruct
    {
        public String mdid;
        public String maid;
        public String maName;
        public String serviceID;
        public String ccperiod;
        /**
         * Starts at 0 from both this initializer and the constructor. Together with rMEPID, it is
         * the only MA field not taken from a constructor argument.
         */
        public int rMepNum = 0;
        public String rMEPID;
 
        public MAStruct(String mdIndex, String maIndex, String maName, String serviceID, String maCCPeriod)
        {
            mdid = mdIndex;
            maid = maIndex;
            this.maName = maName;
            this.serviceID = serviceID;
            this.ccperiod = maCCPeriod;
            rMepNum = 0;
            // rMEPID is not a constructor argument, so every new MA starts with the shared
            // placeholder rather than null.
            rMEPID = INVALID_CHAR;
        }
    } 
        
    public static class MEPStruct
    {
        
        public String mdid;
        public String maid;
        public String mepID;
        public String direct;
        public String serviceID;
        public String portType;
        public String vuniorvnniID;
        public String vlan;
        /**
         * Not set by the constructor, so it keeps this initializer value until a caller assigns
         * it.
         */
        public String nodeName = ""; 
        
        public MEPStruct(String mdIndex, String maIndex, String mepID, String direct, String serviceID, 
                String portType, String vuniorvnniID, String vlan)
        {
            this.mdid = mdIndex;
            this.maid = maIndex;
            this.mepID = mepID;
            this.direct = direct;
            this.serviceID = serviceID;
            this.portType = portType;
            this.vuniorvnniID = vuniorvnniID;
            this.vlan = vlan; 
        }
    }
     
    public static class MEPCCPeriod
    {
        public String mdIndex;
        public String maIndex;
        public String mepID;
        public String ccPeriod;

        public MEPCCPeriod(String mdIndex, String maIndex, String mepID, String ccPeriod)
        {
            this.mdIndex = mdIndex;
            this.maIndex = maIndex;
            this.mepID = mepID;
            this.ccPeriod = ccPeriod;
        }
    }
    
    public static class ServiceOAMStandardStruct
    {
        public String mdIndex;
        public String maIndex;
        /**
         * These fields match, by name, the megidtype, megidStrtype and megid parts that
         * TECreatMABeanU2kV1R8 fills in its standard command.
         */
        public String megidType;
        public String megidStrType;
        public String megId;

        public ServiceOAMStandardStruct(String mdIndex, String maIndex, String megidtype,
                String megidStrtype, String megid)
        {
            this.mdIndex = mdIndex;
            this.maIndex = maIndex;
            this.megidType = megidtype;
            this.megidStrType = megidStrtype;
            this.megId = megid;
        }
    }
}
