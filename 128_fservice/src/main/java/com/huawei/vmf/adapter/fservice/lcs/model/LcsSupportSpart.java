/*
 * Holds one spart name supported by the LCS feature, with chainable Lombok accessors.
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
public class LcsSupportSpart extends VmfMO {
    private static final long serialVersionUID = -944122190619564148L;

    /**
     * Property name of spartName as a string.
     */
    public static final String
            SPARTNAME = "spartName";

    private String spartName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.LCS;
    }
}
