/*
 * Carries three uptime values of one device, kept as strings, on top of VmfMO. Identity extends
 * VmfMO's equality with the device ID. The three uptime strings take no part in equals or
 * hashCode.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class DevUsableRate extends VmfMO
{

    private static final long serialVersionUID = 5494136186541107415L;

    private String devChangeToUpTime;

    private String devLastUpTime;

    private String devSumUpTime;

    /**
     * Each constant equals the name of one of the three uptime fields above.
     */
    public static final  String DEVSUMUPTIME_FEILD = "devSumUpTime";

    public static final  String DEVCHANGETOUPTIME_FEILD = "devChangeToUpTime";
    
    public static final  String DEVLASTUPTIME_FEILD = "devLastUpTime";

    
    /**
     * Reports no feature at all, unlike ResetBoard, so callers of getFeatureName must handle null
     * for this type.
     */
    @Override
    public FeatureName getFeatureName()
    {
        return null;
    }

    /**
     * Requires VmfMO's equality, then the same runtime class, then equal device IDs. The three
     * uptime strings are never compared.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DevUsableRate devUsableRate = (DevUsableRate) obj;
        // Compares the device ID returned by getDevID, calling equals on the other object's value.
        if (!devUsableRate.getDevID().equals(this.getDevID()))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Adds the device ID to VmfMO's hash to stay consistent with equals. Example: super hash 7
        // and device ID 10 give 31*7+10=227.
        result = prime * result + getDevID();
        return result;
    }

    /**
     * The labels differ from the field names (for example iLastUpTime for devLastUpTime), so
     * searches in this text must use the labels.
     */
    @Override
    public String toString()
    {
        return "DevUsableRate [iDevSumUpTime=" + devSumUpTime + ", iDevChangeToUpTime=" + devChangeToUpTime
                + ", iLastUpTime=" + devLastUpTime + ", getDevID()=" + getDevID() + "]";
    }

	public String getDevChangeToUpTime() {
		return devChangeToUpTime;
	}

	public String getDevLastUpTime() {
		return devLastUpTime;
	}

	public String getDevSumUpTime() {
		return devSumUpTime;
	}

	public void setDevChangeToUpTime(String devChangeToUpTime) {
		this.devChangeToUpTime = devChangeToUpTime;
	}

	public void setDevLastUpTime(String devLastUpTime) {
		this.devLastUpTime = devLastUpTime;
	}

	public void setDevSumUpTime(String devSumUpTime) {
		this.devSumUpTime = devSumUpTime;
	}
    
}
