/*
 * Outbound counterpart of the inbound suppression model: one per-VSI switch for dropping unknown
 * unicast and multicast traffic leaving the VSI, deployable under the MAC feature. Only the VSI
 * name, on top of the inherited identity, decides equality and hash.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VsiOutSuppression extends DeployableMO {
    private static final long serialVersionUID = -3600848727620482959L;

    public static final String VSI_NAME = "vsiName";

    public static final String OUTBOUND_SUPP = "outboundSupp";

    /**
     * VSI名称
     */
    private String vsiName;

    /**
     * 是否开启未知单播和组播报文出方向丢弃功能
     */
    private Integer outboundSupp;

    /**
     * Codes for outboundSupp: 1 is on and 2 is off. A null field leaves it unset.
     */
    public static final class OUTBOUND_SUPP_ENUM {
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
     * A null VSI name contributes 0, so the result is then 31 times the inherited hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (vsiName == null ? 0 : vsiName.hashCode());
        return result;
    }

    /**
     * Because the classes must match exactly, an inbound and an outbound object for the same VSI
     * are never equal.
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
        VsiOutSuppression other = (VsiOutSuppression) obj;
        return Objects.equals(this.vsiName, other.vsiName);
    }

    public String getVsiName() {
        return this.vsiName;
    }

    public Integer getOutboundSupp() {
        return this.outboundSupp;
    }

    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
    }

    public void setOutboundSupp(Integer outboundSupp) {
        this.outboundSupp = outboundSupp;
    }

}
