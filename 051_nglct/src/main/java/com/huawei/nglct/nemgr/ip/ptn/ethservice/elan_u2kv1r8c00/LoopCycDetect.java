/*
 * Holds three strings for one entry: a service index, a logical interface type and a logical
 * interface id. The constructor sets them and getters and setters read or replace them.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_u2kv1r8c00;

class LoopCycDetect{
  
    String serviceindex;
    

	String logicalinterfacetype;
    
	String logicalinterfaceid;


	public String getServiceindex() {
		return serviceindex;
	}


	public void setServiceindex(String serviceindex) {
		this.serviceindex = serviceindex;
	}


	public String getLogicalinterfacetype() {
		return logicalinterfacetype;
	}


	public void setLogicalinterfacetype(String logicalinterfacetype) {
		this.logicalinterfacetype = logicalinterfacetype;
	}


	public String getLogicalinterfaceid() {
		return logicalinterfaceid;
	}


	public void setLogicalinterfaceid(String logicalinterfaceid) {
		this.logicalinterfaceid = logicalinterfaceid;
	}
	
    /**
     * Stores the arguments as given, nulls included.
     */
    public LoopCycDetect(String serviceindex,String logicalinterfacetype,String logicalinterfaceid)
    {
        this.serviceindex  = serviceindex;
        this.logicalinterfacetype = logicalinterfacetype;
        this.logicalinterfaceid   = logicalinterfaceid;
    }
}
