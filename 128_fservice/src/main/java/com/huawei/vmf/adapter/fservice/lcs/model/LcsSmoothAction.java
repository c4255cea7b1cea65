/*
 * Holds the single lcsSmooth string of the LCS feature with chainable Lombok accessors.
 */
package com.huawei.vmf.adapter.fservice.lcs.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class LcsSmoothAction extends VmfMO {
    private static final long serialVersionUID = -8353727341921501560L;

    /**
     * Property name of lcsSmooth as a string.
     */
    public static final String
            LCSSMOOTH = "lcsSmooth";

    private String lcsSmooth;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.LCS;
    }
}
