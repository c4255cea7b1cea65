/*
 * Holds one global capability flag for the Y1731 feature as a nullable Boolean, so an unread value
 * (null) stays distinct from false; PMMODEENABLE is the attribute key that names the flag's field.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ethoam feature 全局属性
 */
public class GlobalAttribute extends VmfMO
{

    private static final long serialVersionUID = -5294398273156918847L;

    private static final Logger LOGGER = LoggerFactory.getLogger(GlobalAttribute.class);

    public static final String PMMODEENABLE = "pmModeEnable";

    /**
     * 是否支持PMmode或者PMbin能力
     */

    private Boolean pmModeEnable;

    @Override
    public FeatureName getFeatureName()
    {
        // Ties this object to the Y1731 feature, the same value each result model in this package
        // returns.
        return FeatureName.Y1731;
    }

    public Boolean getPmModeEnable() {
        return pmModeEnable;
    }

    public void setPmModeEnable(Boolean pmModeEnable) {
        this.pmModeEnable = pmModeEnable;
    }

}
