/*
 * Holds one named tunnel policy entry with a string existence marker and a sub count, reported
 * under FeatureName.TNLM. Equality and hashing depend on the inherited state plus the policy name
 * alone. toString renders a semicolon-separated summary of all three fields and the inherited ids.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SubTnlPolicy  extends VmfMO
{
    /**
     * Each constant spells the name of the field it matches.
     */
    public static final String TNL_POLICY_EXIST = "tnlPolicyExist";
    public static final String TNL_POLICY_NAME = "tnlPolicyName";
    public static final String TP_SUB_COUNT = "tpSubCount";

    
    private static final long serialVersionUID = 9100428758443387634L;

    
    private String tnlPolicyExist;
    
    private String tnlPolicyName;
    
    private Integer tpSubCount;
    

    /**
     * Returns FeatureName.TNLM for every instance.
     */
    public FeatureName getFeatureName() 
    {
        return FeatureName.TNLM;
    }


    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Mixes only tnlPolicyName into the inherited hash, matching equals. A null name adds 0,
        // giving exactly 31 times the inherited hash.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((tnlPolicyName == null) ? 0 : tnlPolicyName.hashCode());
        return result;
    }


    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#toString()
     */
    @Override
    public String toString()
    {
        // Uses the fixed prefix SubTnlPolicy rather than the runtime class name, so subclasses
        // print the same prefix. Null fields print as null: name p1 with the other fields unset
        // gives SubTnlPolicy:name=p1;exist=null;subCount=null; followed by the device and VR ids.
        return "SubTnlPolicy:name=" + tnlPolicyName +
                ";exist=" + tnlPolicyExist + 
                ";subCount=" + tpSubCount +
                ";dev=" +getDevID() +  ";VR=" + getVrID();
    }


    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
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
        // Exact class match, so a subclass instance never compares equal to this class.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SubTnlPolicy other = (SubTnlPolicy)obj;
        // tnlPolicyExist and tpSubCount are ignored, so two entries with the same name but
        // different counts are equal.
        return Objects.equals(tnlPolicyName, other.tnlPolicyName);
    }


    /**
     * @return the tnlPolicyExist
     */
    public String getTnlPolicyExist()
    {
        return tnlPolicyExist;
    }


    /**
     * @return the tnlPolicyName
     */
    public String getTnlPolicyName()
    {
        return tnlPolicyName;
    }


    /**
     * @return the tpSubCount
     */
    public Integer getTpSubCount()
    {
        return tpSubCount;
    }


    /**
     * @param tnlPolicyExist the tnlPolicyExist to set
     */
    public void setTnlPolicyExist(String tnlPolicyExist)
    {
        this.tnlPolicyExist = tnlPolicyExist;
    }


    /**
     * @param tnlPolicyName the tnlPolicyName to set
     */
    public void setTnlPolicyName(String tnlPolicyName)
    {
        // Changes equality and hash code; re-insert the object if it sits in a hash-based
        // collection.
        this.tnlPolicyName = tnlPolicyName;
    }


    /**
     * @param tpSubCount the tpSubCount to set
     */
    public void setTpSubCount(Integer tpSubCount)
    {
        this.tpSubCount = tpSubCount;
    }
}
