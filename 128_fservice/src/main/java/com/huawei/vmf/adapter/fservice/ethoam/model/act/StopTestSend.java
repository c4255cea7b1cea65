/*
 * Identifies a sending test point to stop by MD name, MA name and MEP ID and reports
 * FeatureName.Y1731 as its feature. Unlike StartTestSend, it holds no remote MEP or traffic
 * settings. Equality and hashing rest on the three identifiers on top of VmfMO's own state.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StopTestSend extends VmfMO {
    private static final long serialVersionUID = -7692763263286566022L;
    
    public static final String MA_NAME = "maName";
    
    public static final String MD_NAME = "mdName";
    
    public static final String MEP_ID = "mepId";

    private String maName;
    
    private String mdName;
    
    private Integer mepId;

    /**
     * Equal only when the parent agrees, the runtime classes are identical, and mdName, maName and
     * mepId all match, with null equal to null.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        StopTestSend other = (StopTestSend)obj;
        return Objects.equals(mdName, other.mdName) && Objects.equals(maName, other.maName)
            && Objects.equals(mepId, other.mepId);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    /**
     * Mixes mdName, maName and mepId, in that order, into the parent hash with multiplier 31,
     * adding 0 for each null. This keeps equal objects hashing alike; for example, a parent hash
     * of 0 with only mepId set to 5 gives 5.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((mdName == null) ? 0 : mdName.hashCode());
        result = prime * result + ((maName == null) ? 0 : maName.hashCode());
        result = prime * result + ((mepId == null) ? 0 : mepId.hashCode());
        return result;
    }

    public String getMaName()
    {
        return maName;
    }

    public String getMdName()
    {
        return mdName;
    }

    public Integer getMepId()
    {
        return mepId;
    }

    public void setMaName(String maName)
    {
        this.maName = maName;
    }

    public void setMdName(String mdName)
    {
        this.mdName = mdName;
    }

    public void setMepId(Integer mepId)
    {
        this.mepId = mepId;
    }
}
