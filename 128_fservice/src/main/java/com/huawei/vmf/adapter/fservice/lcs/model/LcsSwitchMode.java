/*
 * Holds the lcsMode string of the LCS feature, with chainable Lombok accessors.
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
public class LcsSwitchMode extends VmfMO {
    private static final long serialVersionUID = 3473827936499801503L;

    /**
     * Property name of lcsMode as a string.
     */
    public static final String
            LCSMODE = "lcsMode";

    private String lcsMode;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.LCS;
    }
}
