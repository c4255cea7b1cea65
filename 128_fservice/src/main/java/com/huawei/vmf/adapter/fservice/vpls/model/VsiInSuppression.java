/*
 * Carries one per-VSI switch for dropping unknown unicast and multicast traffic in the inbound
 * direction. It is a deployable object reported under the MAC feature. Identity rests on the VSI
 * name alone, on top of the inherited equality, so the on/off value never affects equals or
 * hashCode.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VsiInSuppression extends DeployableMO {

    private static final long serialVersionUID = 5187537187218001960L;

    /**
     * These are property keys; each string equals the name of the field it labels.
     */
    public static final String VSI_NAME = "vsiName";

    public static final String INBOUND_SUPP = "inboundSupp";

    /**
     * VSI名称
     */
    private String vsiName;

    /**
     * 是否开启未知单播和组播报文入方向丢弃功能
     */
    private Integer inboundSupp;

    /**
     * Codes stored in inboundSupp: 1 turns the drop on and 2 turns it off. A null field means
     * neither was set.
     */
    public static final class INBOUND_SUPP_ENUM {
        private static final long serialVersionUID = 1L;

        /** 开启 */
        public static final Integer ENABLE = 1;

        /** 关闭 */
        public static final Integer DISABLE = 2;

    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MAC;
    }

    /**
     * Returns true for the same instance. Otherwise the inherited check must pass, the runtime
     * classes must match exactly, and the VSI names must be equal, with two null names counting as
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        VsiInSuppression other = (VsiInSuppression) obj;
        return Objects.equals(this.vsiName, other.vsiName);
    }

    /**
     * Mirrors equals: it starts from the inherited hash and folds in the VSI name with multiplier
     * 31, a null name adding 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (vsiName == null ? 0 : vsiName.hashCode());
        return result;
    }

    public String getVsiName() {
        return vsiName;
    }

    public Integer getInboundSupp() {
        return inboundSupp;
    }

    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
    }

    public void setInboundSupp(Integer inboundSupp) {
        this.inboundSupp = inboundSupp;
    }

}
