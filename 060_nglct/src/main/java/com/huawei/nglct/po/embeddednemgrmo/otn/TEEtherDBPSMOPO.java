/*
 * Holds one DBPS record as flat fields: Mast and Slv bridge IDs and BRAS ports, an associated
 * port, comported and service-port-list strings, protocol and service type, a VRRP VLAN list,
 * Wserport, Pserport and three extension strings. No field is a collection; lists are kept as
 * single strings. equals, hashCode and toString share one field set. TEEtherDBPSVlanGrpMOPO
 * carries a DbpsID of the same int type.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

public class TEEtherDBPSMOPO
{
    
    /**
     * Every int field here starts at -1, so an ID or port that was never set reads -1, not 0.
     */
    private int DbpsID=-1;
    private int MastBID=-1;
    private int SlvBID=-1;
    private int MastBRASPort=-1;
    private int SlvBRASPort=-1;
    /**
     * Every String field starts as empty text rather than null. Setters still accept null; equals
     * and hashCode handle it, and toString prints it as "null".
     */
    private String AssoPort="";
    private String MastComported="";
    private String SlvComported="";
    private int Protocol=-1;
    /**
     * The service port lists are single strings; this class neither splits nor parses them.
     */
    private String MastSerPortList="";
    private String SlvSerPortList="";
    private int ServiceType=-1;
    private String VrrpVLanList="";
    /**
     * Wserport and Pserport are reachable only through their getters and setters. equals, hashCode
     * and toString ignore them, so two records differing only in these two fields compare equal
     * and hash alike.
     */
    private String Wserport="";
    private String Pserport="";
    private String ExtendPara1="";
    private String ExtendPara2="";
    private String ExtendPara3="";
  
    
    
    
    
    public String getExtendPara1() {
        return ExtendPara1;
    }


    public void setExtendPara1(String extendPara1) {
        ExtendPara1 = extendPara1;
    }


    public String getExtendPara2() {
        return ExtendPara2;
    }


    public void setExtendPara2(String extendPara2) {
        ExtendPara2 = extendPara2;
    }


    public String getExtendPara3() {
        return ExtendPara3;
    }


    public void setExtendPara3(String extendPara3) {
        ExtendPara3 = extendPara3;
    }


    public int getDbpsID() {
        return DbpsID;
    }


    public void setDbpsID(int dbpsID) {
        DbpsID = dbpsID;
    }


    public int getMastBID() {
        return MastBID;
    }


    public void setMastBID(int mastBID) {
        MastBID = mastBID;
    }


    public int getSlvBID() {
        return SlvBID;
    }


    public void setSlvBID(int slvBID) {
        SlvBID = slvBID;
    }


    public int getMastBRASPort() {
        return MastBRASPort;
    }


    public void setMastBRASPort(int mastBRASPort) {
        MastBRASPort = mastBRASPort;
    }


    public int getSlvBRASPort() {
        return SlvBRASPort;
    }


    public void setSlvBRASPort(int slvBRASPort) {
        SlvBRASPort = slvBRASPort;
    }


    public String getAssoPort() {
        return AssoPort;
    }


    public void setAssoPort(String assoPort) {
        AssoPort = assoPort;
    }


    public String getMastComported() {
        return MastComported;
    }


    public void setMastComported(String mastComported) {
        MastComported = mastComported;
    }


    public String getSlvComported() {
        return SlvComported;
    }


    public void setSlvComported(String slvComported) {
        SlvComported = slvComported;
    }


    public int getProtocol() {
        return Protocol;
    }


    public void setProtocol(int protocol) {
        Protocol = protocol;
    }


    public String getMastSerPortList() {
        return MastSerPortList;
    }


    public void setMastSerPortList(String mastSerPortList) {
        MastSerPortList = mastSerPortList;
    }


    public String getSlvSerPortList() {
        return SlvSerPortList;
    }


    public void setSlvSerPortList(String slvSerPortList) {
        SlvSerPortList = slvSerPortList;
    }


    public int getServiceType() {
        return ServiceType;
    }


    public void setServiceType(int serviceType) {
        ServiceType = serviceType;
    }


    public String getVrrpVLanList() {
        return VrrpVLanList;
    }


    public void setVrrpVLanList(String vrrpVLanList) {
        VrrpVLanList = vrrpVLanList;
    }

    
    public String getWserport() {
        return Wserport;
    }


    public void setWserport(String wserport) {
        Wserport = wserport;
    }


    public String getPserport() {
        return Pserport;
    }


    public void setPserport(String pserport) {
        Pserport = pserport;
    }


    /**
     * Lists fields in alphabetical order of their names rather than in declaration order, and
     * leaves out Wserport and Pserport. Since it only concatenates, null strings print as "null"
     * instead of throwing.
     */
    @Override
    public String toString() {
        return "TEEtherDBPSMOPO [AssoPort=" + AssoPort + ", DbpsID=" + DbpsID
                + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2="
                + ExtendPara2 + ", ExtendPara3=" + ExtendPara3 + ", MastBID="
                + MastBID + ", MastBRASPort=" + MastBRASPort
                + ", MastComported=" + MastComported + ", MastSerPortList="
                + MastSerPortList + ", Protocol=" + Protocol + ", ServiceType="
                + ServiceType + ", SlvBID=" + SlvBID + ", SlvBRASPort="
                + SlvBRASPort + ", SlvComported=" + SlvComported
                + ", SlvSerPortList=" + SlvSerPortList + ", VrrpVLanList="
                + VrrpVLanList + "]";
    }
    
    
    /**
     * Same multiply-by-31-and-add scheme as the bridge class, over the fields equals compares. For
     * example, a null AssoPort gives 31*1+0=31, then DbpsID 7 gives 31*31+7=968.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((AssoPort == null) ? 0 : AssoPort.hashCode());
        result = prime * result + DbpsID;
        result = prime * result
                + ((ExtendPara1 == null) ? 0 : ExtendPara1.hashCode());
        result = prime * result
                + ((ExtendPara2 == null) ? 0 : ExtendPara2.hashCode());
        result = prime * result
                + ((ExtendPara3 == null) ? 0 : ExtendPara3.hashCode());
        result = prime * result + MastBID;
        result = prime * result + MastBRASPort;
        result = prime * result
                + ((MastComported == null) ? 0 : MastComported.hashCode());
        result = prime * result
                + ((MastSerPortList == null) ? 0 : MastSerPortList.hashCode());
        result = prime * result + Protocol;
        result = prime * result + ServiceType;
        result = prime * result + SlvBID;
        result = prime * result + SlvBRASPort;
        result = prime * result
                + ((SlvComported == null) ? 0 : SlvComported.hashCode());
        result = prime * result
                + ((SlvSerPortList == null) ? 0 : SlvSerPortList.hashCode());
        result = prime * result
                + ((VrrpVLanList == null) ? 0 : VrrpVLanList.hashCode());
        return result;
    }


    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a plain instance
     * even when every field matches. The other two classes in this package use instanceof.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TEEtherDBPSMOPO other = (TEEtherDBPSMOPO) obj;
        // A null string equals only another null; null and empty text are treated as different
        // values here.
        if (AssoPort == null) {
            if (other.AssoPort != null)
                return false;
        } else if (!AssoPort.equals(other.AssoPort))
            return false;
        // DbpsID is just one compared field, so two records with the same ID but different port
        // strings are unequal.
        if (DbpsID != other.DbpsID)
            return false;
        if (ExtendPara1 == null) {
            if (other.ExtendPara1 != null)
                return false;
        } else if (!ExtendPara1.equals(other.ExtendPara1))
            return false;
        if (ExtendPara2 == null) {
            if (other.ExtendPara2 != null)
                return false;
        } else if (!ExtendPara2.equals(other.ExtendPara2))
            return false;
        if (ExtendPara3 == null) {
            if (other.ExtendPara3 != null)
                return false;
        } else if (!ExtendPara3.equals(other.ExtendPara3))
            return false;
        if (MastBID != other.MastBID)
            return false;
        if (MastBRASPort != other.MastBRASPort)
            return false;
        if (MastComported == null) {
            if (other.MastComported != null)
                return false;
        } else if (!MastComported.equals(other.MastComported))
            return false;
        if (MastSerPortList == null) {
            if (other.MastSerPortList != null)
                return false;
        } else if (!MastSerPortList.equals(other.MastSerPortList))
            return false;
        if (Protocol != other.Protocol)
            return false;
        if (ServiceType != other.ServiceType)
            return false;
        if (SlvBID != other.SlvBID)
            return false;
        if (SlvBRASPort != other.SlvBRASPort)
            return false;
        if (SlvComported == null) {
            if (other.SlvComported != null)
                return false;
        } else if (!SlvComported.equals(other.SlvComported))
            return false;
        if (SlvSerPortList == null) {
            if (other.SlvSerPortList != null)
                return false;
        } else if (!SlvSerPortList.equals(other.SlvSerPortList))
            return false;
        if (VrrpVLanList == null) {
            if (other.VrrpVLanList != null)
                return false;
        } else if (!VrrpVLanList.equals(other.VrrpVLanList))
            return false;
        return true;
    }
    
    
    
    
}
