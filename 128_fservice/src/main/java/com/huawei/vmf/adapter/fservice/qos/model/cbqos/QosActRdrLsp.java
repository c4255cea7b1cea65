/*
 * Holds a QoS redirect-to-LSP action for a named behavior. configType picks which target applies,
 * with codes in CONFIG_TYPE_ENUM for destination address, next hop, interface and secondary.
 * destAddr, nextHop and ifName are strings, and secondary is an Integer code. The setters store
 * values as given, with no cross-check against configType. equals and hashCode look only at the
 * superclass result, behaviorName and actionType, and getFeatureName returns FeatureName.QOS.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosActRdrLsp extends VmfMO {
    private static final long serialVersionUID = -889247263633068010L;

    /**
     * Property keys; each string equals the name of the field it labels.
     */
    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String ACTION_TYPE = "actionType";

    public static final String CONFIG_TYPE = "configType";

    public static final String DEST_ADDR = "destAddr";

    public static final String NEXT_HOP = "nextHop";

    public static final String IF_NAME = "ifName";

    public static final String SECONDARY = "secondary";

    private String behaviorName;

    private Integer actionType;

    /**
     * One of the CONFIG_TYPE_ENUM codes 0 to 3; it is not part of equals or hashCode.
     */
    private Integer configType;

    private String destAddr;

    private String nextHop;

    private String ifName;

    /**
     * Integer code; ENABLE (0) is the only value listed in SECONDARY_ENUM.
     */
    private Integer secondary;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Uses the same fields as equals: the superclass hash, then behaviorName, then actionType,
     * each folded with multiplier 31 and nulls adding 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.behaviorName == null) ? 0 : this.behaviorName.hashCode());
        result = prime * result + ((this.actionType == null) ? 0 : this.actionType.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison runs first, before the class check and the cast below.
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        // The cast cannot fail here because the runtime classes matched just above.
        QosActRdrLsp other = (QosActRdrLsp) obj;
        if (!Objects.equals(this.behaviorName, other.behaviorName)) {
            return false;
        }
        if (!Objects.equals(this.actionType, other.actionType)) {
            return false;
        }
        return true;
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public Integer getActionType() {
        return actionType;
    }

    public Integer getConfigType() {
        return configType;
    }

    public String getDestAddr() {
        return destAddr;
    }

    public String getNextHop() {
        return nextHop;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getSecondary() {
        return secondary;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public void setConfigType(Integer configType) {
        this.configType = configType;
    }

    public void setDestAddr(String destAddr) {
        this.destAddr = destAddr;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setSecondary(Integer secondary) {
        this.secondary = secondary;
    }

    /**
     * REDIRECT_LSP (0) is the only actionType code listed.
     */
    public static final class ACTION_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /** hiQos类型： 重定向LSP转发 redirectLsp */
        public static final Integer REDIRECT_LSP = 0;
    }

    /**
     * configType codes 0 to 3, one per target field: destAddr, nextHop, ifName and secondary.
     */
    public static final class CONFIG_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /** hiQos类型： destAddr    */
        public static final Integer DEST_ADDR = 0;

        /** hiQos类型： nexthop    */
        public static final Integer NHP = 1;

        /** hiQos类型： interface    */
        public static final Integer INTERFACE = 2;

        /** hiQos类型： secondary    */
        public static final Integer SECONDARY = 3;
    }

    public static final class SECONDARY_ENUM {
        private static final long serialVersionUID = 1L;

        /** hiQos类型： enable    */
        public static final Integer ENABLE = 0;
    }
}
