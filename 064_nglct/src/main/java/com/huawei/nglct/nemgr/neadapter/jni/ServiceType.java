/*
 * A mutable holder that ties a service type id and its display string to a port and a path. The
 * four-argument constructor fills it without checking any value, and toString renders it on one
 * line for logging.
 */
package com.huawei.nglct.nemgr.neadapter.jni;

/**
 * <p>Title: ServiceType.java</p>
 * <p>Description: JNI Service Type </p>
 */
public class ServiceType {
    private int portid;
    private int pathid;
    private int serviceID;
    /**
     * Stored exactly as passed in. It may be null, because neither the constructor nor the setter
     * checks it.
     */
    private String serviceStr;
    @Override
    public String toString() {
        // For example, ServiceType(3, 1, 7, "x") prints "portid=3 pathid=1 serviceID=7
        // serviceStr=x", and a null serviceStr prints as the text null.
        return "portid=" + this.portid + " pathid=" + this.pathid + " serviceID=" + this.serviceID + " serviceStr=" + this.serviceStr;
    }

    public ServiceType(int portid, int pathid,int serviceID, String serviceStr)
    {
        super();
        this.portid = portid;
        this.pathid = pathid;     
        this.serviceID = serviceID;
        this.serviceStr = serviceStr;
        
    }

    public int getPortid() {
        return portid;
    }

    public int getPathid() {
        return pathid;
    }

    public int getServiceID() {
        return serviceID;
    }
 
    public String getServiceStr() {
        return serviceStr;
    }

    public void setPortid(int portid) {
        this.portid = portid;
    }

    public void setPathid(int pathid) {
        this.pathid = pathid;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }
    
    public void setServiceStr(String serviceStr) {
        this.serviceStr = serviceStr;
    }

}
