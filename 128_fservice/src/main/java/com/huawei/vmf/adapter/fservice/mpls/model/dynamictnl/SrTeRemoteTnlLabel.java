/*
 * Model object for one remote tunnel label, adding a label, an ingress string and a tunnel id to
 * the base VmfMO data. Beyond the base-class identity, equality and hashing rest on remoteLabel
 * alone. As a result, two objects with equal base data and the same label but a different ingress
 * or tunnel id count as the same object. Every instance reports the MPLS feature.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SrTeRemoteTnlLabel extends VmfMO
{
    
    public static final String REMOTE_LABEL = "remoteLabel";
    
    public static final String REMOTE_INGRESS = "remoteIngress";
    
    public static final String REMOTE_TNL_ID = "remoteTnlId";
    
    private static final long serialVersionUID = 6974601918924970773L;
    
    private Integer remoteLabel;
    
    private String remoteIngress;
    
    private Integer remoteTnlId;
    
    @Override
    public boolean equals(Object obj)
    {
        // Short-circuits on identity. super.equals then checks the base-class fields before any
        // field of this class is read.
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // Requires an exact runtime-class match, so a subclass instance never equals this one,
        // even with the same label.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SrTeRemoteTnlLabel other = (SrTeRemoteTnlLabel)obj;
        // Only remoteLabel is compared. remoteIngress and remoteTnlId never affect equality, and
        // Objects.equals makes two null labels equal.
        return Objects.equals(this.remoteLabel, other.remoteLabel); 
    }
    
    /**
     * Mixes the same data that equals compares, keeping the two consistent. A null label adds 0.
     * For example, a base hash of 7 and label 100 give 31*7+100 = 317.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((remoteLabel == null) ? 0 : remoteLabel.hashCode());
        return result;
    }
    
    /**
     * Hard-coded, so every instance belongs to the MPLS feature whatever its field values.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    /**
     * Prints the base devID and vrID plus all three fields. Unset fields appear as the text null.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", remoteLabel=");
        builder.append(this.remoteLabel);
        builder.append(", remoteIngress=");
        builder.append(this.remoteIngress);
        builder.append(", remoteTnlId=");
        builder.append(this.remoteTnlId);
        builder.append("]");
        return builder.toString();
    }
    
    public Integer getRemoteLabel()
    {
        return remoteLabel;
    }
    
    public String getRemoteIngress()
    {
        return remoteIngress;
    }
    
    public Integer getRemoteTnlId()
    {
        return remoteTnlId;
    }
    
    public void setRemoteLabel(Integer remoteLabel)
    {
        this.remoteLabel = remoteLabel;
    }
    
    public void setRemoteIngress(String remoteIngress)
    {
        this.remoteIngress = remoteIngress;
    }
    
    public void setRemoteTnlId(Integer remoteTnlId)
    {
        this.remoteTnlId = remoteTnlId;
    }
    
}
