/*
 * Adds a feature name to the device adapter description held by AdapterInfo, so an adapter can be
 * told apart per feature as well as per device. The equals, hashCode and match methods each run
 * the base-class check first and then add the feature name to it.
 */
package com.huawei.vmf.adapter.framework.mediation;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.mediation.AdapterInfo;

public class FeatureAdapterInfo extends AdapterInfo
{
    private FeatureName featureName;
    
    public FeatureAdapterInfo(FeatureName featureName, String devTypeName, String productVersion, Integer devTypeID,
        Integer devVersionID)
    {
        super(devTypeName, productVersion, devTypeID, devVersionID);
        this.featureName = featureName;
    }
    
    public FeatureAdapterInfo(int devId,
    		FeatureName featureName)
    {
    	super(devId);
    	this.featureName = featureName;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // The base class compares the device fields first. The class check after it stops a plain
        // AdapterInfo from ever equalling a FeatureAdapterInfo.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        
        FeatureAdapterInfo other = (FeatureAdapterInfo) obj;
        // Feature names are compared by reference here, while match below compares them with
        // equals.
        if (featureName != other.featureName)
            return false;
        return true;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes the feature name into the base hash with the usual 31 multiplier. A null name adds
        // 0, which agrees with equals treating two null names as equal.
        result = prime * result + ((featureName == null) ? 0 : featureName.hashCode());
        return result;
    }
    
    @Override
    public boolean match(AdapterInfo adapterInfo)
    {
        
        // A candidate that is not a FeatureAdapterInfo is matched on the base-class rules alone,
        // with no feature check.
        if (!(adapterInfo instanceof FeatureAdapterInfo))
        {
            return super.match(adapterInfo);
        }
        else
        {
            FeatureAdapterInfo tmpAdapterInfo = (FeatureAdapterInfo) adapterInfo;
            
            // Both the base match and an equal feature name are needed, and featureName must be
            // non-null because equals is called on it.
            return super.match(adapterInfo) && featureName.equals(tmpAdapterInfo.getFeatureName());
        }
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder(super.toString());
        builder.append("FeatureAdapterInfo[").append(featureName).append("]");
        return builder.toString();
    }
    
    public FeatureName getFeatureName()
    {
        return featureName;
    }
    
    public void setFeatureName(FeatureName featureName)
    {
        this.featureName = featureName;
    }
    
}
