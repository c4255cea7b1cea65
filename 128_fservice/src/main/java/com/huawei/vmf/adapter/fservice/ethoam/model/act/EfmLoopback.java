/*
 * Pairs an interface name with a state code under FeatureName.EFM. STATE_ENUM supplies the codes,
 * but setState accepts any Integer.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class EfmLoopback extends VmfMO {
    private static final long serialVersionUID = 1330758245659708327L;

    private String ifName;

    private Integer state;

    public EfmLoopback() {
        super();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.EFM;
    }

    public static final String IF_NAME = "ifName";

    public static final String STATE = "state";

    public String getIfName() {
        return ifName;
    }

    public Integer getState() {
        return state;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * A null state, as after construction, matches neither START nor STOP until setState is
     * called.
     */
    public static final class STATE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer START = 1;

        public static final Integer STOP = 0;
    }
}
