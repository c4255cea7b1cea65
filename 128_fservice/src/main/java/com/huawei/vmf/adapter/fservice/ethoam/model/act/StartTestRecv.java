/*
 * Identifies one receiving test point by MD name, MA name and MEP ID and reports FeatureName.Y1731
 * as its feature. Equality and hashing are built on exactly those three values on top of VmfMO's
 * own, so instances work as keys in hash-based collections.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartTestRecv extends VmfMO {

    private static final long serialVersionUID = -510033316070927227L;

    public static final String MA_NAME = "maName";

    public static final String MD_NAME = "mdName";

    public static final String MEP_ID = "mepId";

    private String maName;

    private String mdName;

    private Integer mepId;

    /**
     * Objects match only when the parent agrees, the runtime classes are identical, and mdName,
     * maName and mepId are each equal, with null counting as equal to null.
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
        StartTestRecv other = (StartTestRecv)obj;
        return Objects.equals(mdName, other.mdName) && Objects.equals(maName, other.maName) && Objects.equals(mepId, other.mepId);
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }

    /**
     * Folds mdName, then maName, then mepId into the parent hash with multiplier 31, so a field
     * order change alters every hash value. A null field adds 0; for example, a parent hash of 0
     * with all three fields null gives 0.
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
