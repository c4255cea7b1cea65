/*
 * Binds a locator name and an auto-SID flag to a VRF and address family for the BGP feature, as a
 * DeployableMO rather than a VmfMO. Beyond the base object, its identity is vrfName, afType and
 * locatorName. The autoSid flag is ignored by equals and hashCode.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BgpLocator extends DeployableMO
{
	private static final long serialVersionUID = 6194856373064089595L;

	private String vrfName;

	private Integer afType;

	private String locatorName;

	private Boolean autoSid;

	public FeatureName getFeatureName()
	{
		return FeatureName.BGP;
	}

	/**
	 * Starts directly with "[devID=", with no class name, and shows locatorName and autoSid;
	 * vrfName and afType are not printed.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[devID=").append(getDevID());
		sb.append(",vrID=").append(getVrID());
		sb.append(",locatorName=").append(locatorName);
		sb.append(",autoSid=").append(autoSid);
		sb.append("]");
		return sb.toString();
	}
	
    /**
     * Checks the base identity first, then the exact runtime class before casting, then the three
     * key fields via Objects.equals, where null matches only null.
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
        BgpLocator other = (BgpLocator)obj;
        return Objects.equals(vrfName, other.vrfName)
            && Objects.equals(afType, other.afType)
            && Objects.equals(locatorName, other.locatorName);
    }

	/**
	 * Hashes the same three fields as equals, in the order vrfName, afType, locatorName; a null
	 * field contributes 0.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
		result = prime * result + ((afType == null) ? 0 : afType.hashCode());
		result = prime * result + ((locatorName == null) ? 0 : locatorName.hashCode());
		return result;
	}

	public String getLocatorName()
	{
		return locatorName;
	}

	public Boolean getAutoSid()
	{
		return autoSid;
	}

	public String getVrfName()
	{
		return vrfName;
	}

	public Integer getAfType()
	{
		return afType;
	}

	public void setLocatorName(String locatorName)
	{
		this.locatorName = locatorName;
	}

	public void setAutoSid(Boolean autoSid)
	{
		this.autoSid = autoSid;
	}

	public void setVrfName(String vrfName)
	{
		this.vrfName = vrfName;
	}

	public void setAfType(Integer afType)
	{
		this.afType = afType;
	}

}
