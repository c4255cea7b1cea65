package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 隧道保护组配置类映射
 */
public class TunnelGroup extends DeployableMO {

    /** HOLDOFF延迟时间 */
    public static final String HOLDOFF_VALUE = "holdoffValue";

    /** 保护tunnel */
    public static final String PROTECT_TUNNEL = "protectTunnel";

    /** 保护隧道缺陷 */
    public static final String PROTECT_TUNNEL_DEFECT_STATE = "protectTunnelDefectState";

    /** 切回模式 */
    public static final String REVERTIVE_MODE = "revertiveMode";

    /** 倒换结果 */
    public static final String SWITCH_RESULT = "switchResult";

    /** 工作tunnel */
    public static final String WORKING_TUNNEL = "workingTunnel";

    /** 工作隧道缺陷 */
    public static final String WORKING_TUNNEL_DEFECT_STATE = "workingTunnelDefectState";

    /** WTR延迟时间 */
    public static final String WTR_VALUE = "wtrValue";

    /**
     * Serialized form version; changing it breaks deserialization of instances written with the
     * current value.
     */
    private static final long serialVersionUID = 7880480970422200414L;

    /** HOLDOFF延迟时间 */
    private Long holdoffValue;

    /** 保护tunnel */
    private String protectTunnel;

    /** 保护隧道缺陷 */
    private Integer protectTunnelDefectState;

    /** 切回模式 */
    private Integer revertiveMode;

    /** 倒换结果 */
    private Integer switchResult;

    /** 工作tunnel */
    private String workingTunnel;

    /** 工作隧道缺陷 */
    private Integer workingTunnelDefectState;

    /** WTR延迟时间 */
    private Long wtrValue;

    /**
     * The equals
     *
     * @param obj the Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Identity in the parent is checked first, so two groups are equal only when the parent's
        // fields match as well as both tunnels.
        if (!super.equals(obj)) {
            return false;
        }

        // Exact class comparison keeps equals symmetric with subclasses, which never compare equal
        // to a plain TunnelGroup.
        if (getClass() != obj.getClass()) {
            return false;
        }

        TunnelGroup other = (TunnelGroup) obj;
        // Only the working and protect tunnel names take part in identity; holdoff, WTR, revertive
        // mode, defect states and switch result may differ between equal groups.
        return Objects.equals(workingTunnel, other.workingTunnel) && Objects.equals(protectTunnel, other.protectTunnel);
    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    /**
     * The hashCode
     *
     * @return int
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Must hash the same fields equals compares, so it starts from the parent hash and mixes
        // in only the two tunnel names.
        int result = super.hashCode();
        // A null tunnel name contributes zero, matching Objects.equals treating two nulls as
        // equal.
        result = prime * result + (workingTunnel == null ? 0 : workingTunnel.hashCode());
        result = prime * result + (protectTunnel == null ? 0 : protectTunnel.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TunnelGroup [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", workingTunnel=");
        builder.append(workingTunnel);
        builder.append(", protectTunnel=");
        builder.append(protectTunnel);
        builder.append(", deployStatus=");
        // Reads the inherited deployStatus field directly rather than through a getter.
        builder.append(deployStatus);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Getter method for HOLDOFF Value
     *
     * @return holdoff value
     */
    public Long getHoldoffValue() {
        return holdoffValue;
    }

    /**
     * Getter method for Protect Tunnel
     *
     * @return protect tunnel
     */
    public String getProtectTunnel() {
        return protectTunnel;
    }

    /**
     * Getter method for Protect Tunnel Defect State
     *
     * @return protect tunnel defect state
     */
    public Integer getProtectTunnelDefectState() {
        return protectTunnelDefectState;
    }

    /**
     * Getter method for Revertive Mode
     *
     * @return revertive mode
     */
    public Integer getRevertiveMode() {
        return revertiveMode;
    }

    /**
     * Getter method for Switch Result
     *
     * @return switch result
     */
    public Integer getSwitchResult() {
        return switchResult;
    }

    /**
     * Getter method for Working Tunnel
     *
     * @return working tunnel
     */
    public String getWorkingTunnel() {
        return workingTunnel;
    }

    /**
     * Getter method for Working Tunnel Defect State
     *
     * @return working tunnel defect state
     */
    public Integer getWorkingTunnelDefectState() {
        return workingTunnelDefectState;
    }

    /**
     * Getter method for WTR Value
     *
     * @return wtr value
     */
    public Long getWtrValue() {
        return wtrValue;
    }

    /**
     * Setter method for HOLDOFF Value
     *
     * @param holdoffValue holdoff value
     */
    public void setHoldoffValue(Long holdoffValue) {
        this.holdoffValue = holdoffValue;
    }

    /**
     * Setter method for Protect Tunnel
     *
     * @param protectTunnel protect tunnel
     */
    public void setProtectTunnel(String protectTunnel) {
        this.protectTunnel = protectTunnel;
    }

    /**
     * Setter method for Protect Tunnel Defect State
     *
     * @param protectTunnelDefectState protect tunnel defect state
     */
    public void setProtectTunnelDefectState(Integer protectTunnelDefectState) {
        this.protectTunnelDefectState = protectTunnelDefectState;
    }

    /**
     * Setter method for Revertive Mode
     *
     * @param revertiveMode revertive mode
     */
    public void setRevertiveMode(Integer revertiveMode) {
        this.revertiveMode = revertiveMode;
    }

    /**
     * Setter method for Switch Result
     *
     * @param switchResult switch result
     */
    public void setSwitchResult(Integer switchResult) {
        this.switchResult = switchResult;
    }

    /**
     * Setter method for Working Tunnel
     *
     * @param workingTunnel working tunnel
     */
    public void setWorkingTunnel(String workingTunnel) {
        this.workingTunnel = workingTunnel;
    }

    /**
     * Setter method for Working Tunnel Defect State
     *
     * @param workingTunnelDefectState working tunnel defect state
     */
    public void setWorkingTunnelDefectState(Integer workingTunnelDefectState) {
        this.workingTunnelDefectState = workingTunnelDefectState;
    }

    /**
     * Setter method for WTR Value
     *
     * @param wtrValue wtr value
     */
    public void setWtrValue(Long wtrValue) {
        this.wtrValue = wtrValue;
    }
    
    /**
     * 工作隧道缺陷
     *
     */
    public static final class WORKING_TUNNEL_DEFECT_STATE_ENUM {
        /**
         * 无缺陷
         */
        public static final Integer NON_DEFECT = 0;
        
        /**
         * 有缺陷
         */
        public static final Integer IN_DEFECT = 1;
    }

    /**
     * 倒换结果
     *
     */
    public static final class SWITCH_RESULT_ENUM {
        /**
         * 工作tunnel
         */
        public static final Integer WORKING_TUNNEL = 0;
        
        /**
         * 保护tunnel
         */
        public static final Integer PROTECT_TUNNEL = 1;
    }

    /**
     * 切回模式
     *
     */
    public static final class REVERTIVE_MODE_ENUM {
        /**
         * 非回切
         */
        public static final Integer NON_REVERTIVE = 0;
        
        /**
         * 回切
         */
        public static final Integer REVERTIVE = 1;
    }

    /**
     * 保护隧道缺陷
     *
     */
    public static final class PROTECT_TUNNEL_DEFECT_STATE_ENUM {
        /**
         * 无缺陷
         */
        public static final Integer NON_DEFECT = 0;
        
        /**
         * 有缺陷
         */
        public static final Integer IN_DEFECT = 1;
    }
}
