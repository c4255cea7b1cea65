/*
 * Holds DCN settings for one interface as a VmfMO tied to FeatureName.DCN: the interface name,
 * enable, auto-report and advertise flags as nullable Booleans, an address with its mask, and a
 * connection mode coded by CONNECTION_MODE_ENUM. The string constants give each property's name
 * and match the field names. Equality adds only ifName to the inherited VmfMO comparison, while
 * the hash also folds in the inherited device and VR ids.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * DcnSite NBI MO.
 *
 */

public class DcnSite extends VmfMO {
	
	/**
     * serial version id.
     */
    private static final long serialVersionUID = -6074598716120033987L;
	
    /**
     * DCN ifName property.
     */
    public static final String DCN_SITE_IFNAME = "ifName";
    
    /**
     * DCN enable property.
     */
    public static final String DCN_SITE_DCNENABLE = "dcnEnable";
    
    /**
     * DCN ne ip property.
     */
    public static final String DCN_SITE_NEIP = "neIp";
    
    /**
     * DCN ne ip mask property.
     */
    public static final String DCN_SITE_NEMASK = "neIpMask";
    
    /**
     * DCN auto report property.
     */
    public static final String DCN_SITE_AUTOREPORT = "autoReport";
    
    /**
     * DCN advertise neip property.
     */
    public static final String DCN_SITE_ADVERTISENEIP = "advertiseNeIp";

    /**
     * DCN ConnectionMode.
     */
    public static final String DCN_SITE_CONNECTIONMODE = "connectionMode";
	
	private String  ifName;
	
	private Boolean dcnEnable;
	
	private String neIp;
	
	private String neIpMask;
	
	private Boolean autoReport;
	
	private Boolean advertiseNeIp;
	
	/**
	 * The setter stores any Integer or null here without checking it against CONNECTION_MODE_ENUM.
	 */
	private Integer connectionMode;
	
	
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.DCN;
	}
	
	@Override
	public boolean equals(Object obj) {
	    if (this == obj)
	        return true;
	    // The explicit null check returns false before the parent comparison is reached.
	    if (obj == null)
            return false;
	    if (!super.equals(obj))
            return false;
	    if (getClass() != obj.getClass())
	        return false;
	    DcnSite dcnSite = (DcnSite) obj;
	    // Goes through the getter, not the field; two null interface names count as equal, and no
	    // other DcnSite field is compared.
	    if (getIfName() == null) {
            if (dcnSite.getIfName() != null)
                return false;
        } else if (!getIfName().equals(dcnSite.getIfName()))
            return false;
	    return true;
	}
	
	@Override
	public int hashCode() {
	    final int prime = 31;
        int results = super.hashCode();
        // The three part hashes are summed, not chained by the prime: with a parent hash of 2, a
        // device id hash of 5, a null VR id and an ifName hash of 7, the result is 31*2+5+0+7 =
        // 74.
        results = prime * results
                + ((getDevID() == null) ? 0 : getDevID().hashCode())
                + ((getVrID() == null) ? 0 : getVrID().hashCode())
                + ((ifName == null) ? 0 : ifName.hashCode());
        return results;
	}
	
	public String getIfName() {
		return ifName;
	}

	public Boolean getDcnEnable() {
		return dcnEnable;
	}

	public String getNeIp() {
		return neIp;
	}

	public String getNeIpMask() {
		return neIpMask;
	}

	public Boolean getAutoReport() {
		return autoReport;
	}

	public Boolean getAdvertiseNeIp() {
		return advertiseNeIp;
	}

	public Integer getConnectionMode() {
		return connectionMode;
	}

	public void setIfName(String ifName) {
		this.ifName = ifName;
	}

	public void setDcnEnable(Boolean dcnEnable) {
		this.dcnEnable = dcnEnable;
	}

	public void setNeIp(String neIp) {
		this.neIp = neIp;
	}

	public void setNeIpMask(String neIpMask) {
		this.neIpMask = neIpMask;
	}

	public void setAutoReport(Boolean autoReport) {
		this.autoReport = autoReport;
	}

	public void setAdvertiseNeIp(Boolean advertiseNeIp) {
		this.advertiseNeIp = advertiseNeIp;
	}

	public void setConnectionMode(Integer connectionMode) {
		this.connectionMode = connectionMode;
	}
	
	/**
	 * Plain Integer codes, not a Java enum: NORMAL is 1, SSL is 2 and ALL is 3.
	 */
	public static class CONNECTION_MODE_ENUM{
		
		public static final Integer SSL = 2;
		
		public static final Integer NORMAL = 1;
		
		public static final Integer ALL = 3;
	}
	
}
