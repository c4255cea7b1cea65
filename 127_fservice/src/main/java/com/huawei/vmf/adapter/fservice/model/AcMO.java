/*
 * Abstract VmfMO base that Jackson deserializes while skipping unknown JSON properties; its
 * objects are tied to no feature.
 */
package com.huawei.vmf.adapter.fservice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AcMO extends VmfMO
{
    private static final long serialVersionUID = -7723306372448230799L;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public FeatureName getFeatureName()
    {
        // Null means no FeatureName applies to these objects.
        return null;
    }
    
}
