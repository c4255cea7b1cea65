/*
 * Holds a PW APS protection-switch request made of a protection group id and a switch-type code,
 * and reports the L2VPN feature. Equality and hashing extend the parent's versions with the group
 * id alone, so two requests that pass the parent check and share an id compare equal whatever
 * their switch types.
 */
package com.huawei.vmf.adapter.fservice.pwe3.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ProtectSwitchAps extends VmfMO {
    private static final long serialVersionUID = 348895106453747410L;
    public static final String PW_APS_ID = "pwApsId";
    public static final String PROTECT_SWITCH_TYPE = "protectSwitchType";

    private Long pwApsId;
    private Integer protectSwitchType;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Comparing getClass rather than using instanceof means an instance of any subclass is
        // never equal to a plain ProtectSwitchAps.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ProtectSwitchAps other = (ProtectSwitchAps) obj;
        return Objects.equals(pwApsId, other.pwApsId);
    }

    /**
     * 获取特性名
     * @return 特性名
     */
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // A null id adds 0 here, just as Objects.equals above treats two null ids as equal, so
        // equal objects keep equal hashes.
        result = prime * result + (pwApsId == null ? 0 : pwApsId.hashCode());
        return result;
    }

    public Integer getProtectSwitchType() {
        return protectSwitchType;
    }

    public Long getPwApsId() {
        return pwApsId;
    }

    public void setProtectSwitchType(Integer protectSwitchType) {
        this.protectSwitchType = protectSwitchType;
    }

    public void setPwApsId(Long pwApsId) {
        this.pwApsId = pwApsId;
    }

    /**
     * Integer codes 0 to 5 for protectSwitchType; the setter takes any Integer and does not check
     * it against these values.
     */
    public static final class PROTECT_SWITCH_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer CLEAR = 0;
        public static final Integer LOCK = 1;
        public static final Integer FORCE = 2;
        public static final Integer MANUAL_TO_WORK = 3;
        public static final Integer MANUAL_TO_PROTECT = 4;
        public static final Integer EXERCISE = 5;
    }
}
