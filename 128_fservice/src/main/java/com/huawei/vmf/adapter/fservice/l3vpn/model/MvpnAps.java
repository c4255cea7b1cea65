/*
 * Models an MVPN tunnel protection group as a DeployableMO. It holds a VRF name, a master and a
 * slave interface name, a wtrTime value and a state code from STATE_ENUM: 0 MASTER, 1 SLAVE, 2
 * WTR, 3 FORCE_BACKUP, 4 UNKNOWN. Beyond the superclass, the group's identity is its master name,
 * slave name and vrfName. wtrTime and state are excluded from equals and hashCode but shown by
 * toString, so a state change leaves the object equal to its earlier self.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * mvpn接口tunnel保护组配置MO
 *
 */
public class MvpnAps extends DeployableMO {

    /**
     * Java serialization checks this value on reading and rejects streams written with another
     * value.
     */
    private static final long serialVersionUID = 6461579434193880912L;

    /**
     * vrfName字段名称
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * ifNameMaster字段名称
     */
    public static final String IF_NAME_MASTER = "ifNameMaster";

    /**
     * ifNameSlave字段名称
     */
    public static final String IF_NAME_SLAVE = "ifNameSlave";

    /**
     * wtrTime字段名称
     */
    public static final String WTR_TIME = "wtrTime";

    /**
     * state字段名称
     */
    public static final String STATE = "state";

    /**
     * MVPN 保护组状态取值范围的枚举类
     */
    public static final class STATE_ENUM {
        /**
         * 保护组状态：主用
         */
        public static final Integer MASTER = 0;
        /**
         * 保护组状态：备用
         */
        public static final Integer SLAVE = 1;
        /**
         * 保护组状态：等待恢复
         */
        public static final Integer WTR = 2;
        /**
         * 保护组状态：强制倒换
         */
        public static final Integer FORCE_BACKUP = 3;
        /**
         * 保护组状态：未知
         */
        public static final Integer UNKNOWN = 4;
    }

    /**
     * VPN实例名称
     */
    private String vrfName;

    /**
     * 主用lspTunnel名称
     */
    private String ifNameMaster;

    /**
     * 备用lspTunnel名称
     */
    private String ifNameSlave;

    /**
     * 等待恢复时间
     */
    private Integer wtrTime;

    /**
     * 保护组状态
     */
    private Integer state;

    /**
     * Returns the L3VPN feature tag regardless of field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    /**
     * Combines ifNameMaster, ifNameSlave and vrfName into the superclass hash in that order, with
     * null as 0. Because master and slave occupy different positions, swapping the two names
     * generally changes the hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifNameMaster == null) ? 0 : this.ifNameMaster.hashCode());
        result = prime * result + ((this.ifNameSlave == null) ? 0 : this.ifNameSlave.hashCode());
        result = prime * result + ((this.vrfName == null) ? 0 : this.vrfName.hashCode());
        return result;
    }

    /**
     * The field checks are written out by hand with the same null handling as Objects.equals: two
     * nulls match, and null against a value does not. Master and slave are compared position by
     * position, so a group with master "A" and slave "B" is not equal to one with master "B" and
     * slave "A".
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison keeps a subclass instance from being equal to a plain MvpnAps.
        if (getClass() != obj.getClass()) {
            return false;
        }
        MvpnAps other = (MvpnAps) obj;
        if (this.ifNameMaster == null) {
            if (other.ifNameMaster != null) {
                return false;
            }
        } else if (!this.ifNameMaster.equals(other.ifNameMaster)) {
            return false;
        }
        if (this.ifNameSlave == null) {
            if (other.ifNameSlave != null) {
                return false;
            }
        } else if (!this.ifNameSlave.equals(other.ifNameSlave)) {
            return false;
        }
        if (this.vrfName == null) {
            if (other.vrfName != null) {
                return false;
            }
        } else if (!this.vrfName.equals(other.vrfName)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike equals, this includes wtrTime and state, so two equal groups can print differently;
     * the ids come from inherited getters rather than super.toString.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("MvpnAps [devID=").append(getDevID());
        builder.append(", vrID=").append(getVrID());
        builder.append(", ifNameMaster=").append(this.ifNameMaster);
        builder.append(", ifNameSlave=").append(this.ifNameSlave);
        builder.append(", vrfName=").append(this.vrfName);
        builder.append(", wtrTime=").append(this.wtrTime);
        builder.append(", state=").append(this.state);
        builder.append("]");
        return builder.toString();
    }

    /**
     * @return vrfName
     */
    public String getVrfName() {
        return this.vrfName;
    }

    /**
     * @return ifNameMaster
     */
    public String getIfNameMaster() {
        return this.ifNameMaster;
    }

    /**
     * @return ifNameSlave
     */
    public String getIfNameSlave() {
        return this.ifNameSlave;
    }

    /**
     * @return wtrTime
     */
    public Integer getWtrTime() {
        return this.wtrTime;
    }

    /**
     * @return state
     */
    public Integer getState() {
        return this.state;
    }

    /**
     * @param vrfName 参数
     */
    public void setVrfName(final String vrfName) {
        this.vrfName = vrfName;
    }

    /**
     * @param ifNameMaster 参数
     */
    public void setIfNameMaster(final String ifNameMaster) {
        this.ifNameMaster = ifNameMaster;
    }

    /**
     * @param ifNameSlave 参数
     */
    public void setIfNameSlave(final String ifNameSlave) {
        this.ifNameSlave = ifNameSlave;
    }

    /**
     * @param wtrTime 参数
     */
    public void setWtrTime(final Integer wtrTime) {
        // wtrTime is outside identity, and no range check is applied.
        this.wtrTime = wtrTime;
    }

    /**
     * @param state 参数
     */
    public void setState(final Integer state) {
        // Accepts any Integer, not only the STATE_ENUM codes 0 to 4, and does not affect equals or
        // hashCode.
        this.state = state;
    }

}
