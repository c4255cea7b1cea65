/*
 * Holds the parameters of one EVPL creation request. Twelve values are fixed by the constructor
 * and can only be read afterwards. Six port settings start at 0 and are filled in later through
 * setters. toString writes the fixed values out as name=value pairs.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

public class TECreateEVPLInfo {
    private int neID;
    private int slotID;
    private int direction;
    private int serviceType;
    private String srcPort;
    private String snkPort;
    private String srcCVlan;
    private String snkCVlan;
    private String srcSVlan;
    private String snkSVlan;
    private int boardType;
    private int operationType;
    /**
     * These six port fields are not set by the constructor, so they stay 0 until their setters are
     * called.
     */
    private int portType1;
    private int portEnable1;
    private int portTag1;
    private int portType2;
    private int portEnable2;
    private int portTag2;
    
    /**
     * Stores each argument as given, with no checks. Ports and VLANs are kept as strings, and the
     * other values as ints.
     */
    public TECreateEVPLInfo(int neID, int slotID, int direction,
            int serviceType, String srcPort, String snkPort, String srcCVlan,
            String snkCVlan, String srcSVlan, String snkSVlan, int boardType,
            int operationType) {
        this.neID = neID;
        this.slotID = slotID;
        this.direction = direction;
        this.serviceType = serviceType;
        this.srcPort = srcPort;
        this.snkPort = snkPort;
        this.srcCVlan = srcCVlan;
        this.snkCVlan = snkCVlan;
        this.srcSVlan = srcSVlan;
        this.snkSVlan = snkSVlan;
        this.boardType = boardType;
        this.operationType = operationType;
    }
    
    public int getNeID() {
        return neID;
    }
    
    public int getSlotID() {
        return slotID;
    }
    
    public int getDirection() {
        return direction;
    }
    
    public int getServiceType() {
        return serviceType;
    }
    
    public String getSrcPort() {
        return srcPort;
    }
    
    public String getSnkPort() {
        return snkPort;
    }
    
    public String getSrcCVlan() {
        return srcCVlan;
    }
    
    public String getSnkCVlan() {
        return snkCVlan;
    }
    
    public String getSrcSVlan() {
        return srcSVlan;
    }
    
    public String getSnkSVlan() {
        return snkSVlan;
    }
    
    public int getBoardType() {
        return boardType;
    }
    
    public int getOperationType() {
        return operationType;
    }
    
    public int getPortType1() {
        return portType1;
    }
    
    public void setPortType1(int portType1) {
        this.portType1 = portType1;
    }
    
    public int getPortEnable1() {
        return portEnable1;
    }
    
    public void setPortEnable1(int portEnable1) {
        this.portEnable1 = portEnable1;
    }
    
    public int getPortTag1() {
        return portTag1;
    }
    
    public void setPortTag1(int portTag1) {
        this.portTag1 = portTag1;
    }
    
    public int getPortType2() {
        return portType2;
    }
    
    public void setPortType2(int portType2) {
        this.portType2 = portType2;
    }
    
    public int getPortEnable2() {
        return portEnable2;
    }
    
    public void setPortEnable2(int portEnable2) {
        this.portEnable2 = portEnable2;
    }
    
    public int getPortTag2() {
        return portTag2;
    }
    
    public void setPortTag2(int portTag2) {
        this.portTag2 = portTag2;
    }

    /**
     * Writes the twelve constructor values in declaration order, separated by commas, for example
     * "neID=1,slotID=3,...,operationType=0". A null string field appears as "null", and the six
     * port fields are not included.
     */
    @Override
    public String toString(){
        String strEVPLInfo = "";
        
        strEVPLInfo += "neID=" + this.neID + ",";
        strEVPLInfo += "slotID=" + this.slotID + ",";
        strEVPLInfo += "direction=" + this.direction + ",";
        strEVPLInfo += "serviceType=" + this.serviceType + ",";
        strEVPLInfo += "srcPort=" + this.srcPort + ",";
        strEVPLInfo += "snkPort=" + this.snkPort + ",";
        strEVPLInfo += "srcCVlan=" + this.srcCVlan + ",";
        strEVPLInfo += "snkCVlan=" + this.snkCVlan + ",";
        strEVPLInfo += "srcSVlan=" + this.srcSVlan + ",";
        strEVPLInfo += "snkSVlan=" + this.snkSVlan + ",";
        strEVPLInfo += "boardType=" + this.boardType + ",";
        strEVPLInfo += "operationType=" + this.operationType;

        return strEVPLInfo;
    }
}
