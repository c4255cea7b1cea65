/*
 * Holds a single llid attribute as a VmfMO under the ATMOAM feature. Equality is the parent's
 * equality plus llid, and the hash is built from the same two parts.
 */
package com.huawei.vmf.adapter.fservice.atmoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class GlobalAttribute extends VmfMO
{
    private static final long serialVersionUID = 990886764468522259L;
    public static final String LLID = "llid";

    private String llid;


    /**
     * Parent equality first, then an exact class match, then llid through Objects.equals, so two
     * null values compare as equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!super.equals(obj))
        {
            return false;
        }
        if(getClass() != obj.getClass())
        {
            return false;
        }
        GlobalAttribute other = (GlobalAttribute)obj;
        return Objects.equals(this.llid, other.llid);
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.ATMOAM;
    }

    /**
     * Only the parent hash and llid feed the result, so equal objects still hash alike; a parent
     * hash of 1 with a null llid gives 31 * (31 * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((llid == null) ? 0 : llid.hashCode());
        result = prime * result + ((llid == null) ? 0 : llid.hashCode());
        return result;
    }

    public String getLlid()
    {
        return llid;
    }

    public void setLlid(String llid)
    {
        this.llid = llid;
    }
}
