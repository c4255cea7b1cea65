/*
 * Describes one virtual Ethernet port of a virtual machine: its VM name, port name and ID, PAE
 * binding, external flag, network plane, MAC, IP, mask and run state. Each field has a public
 * String constant whose value equals the field name. The two nested classes list the Integer codes
 * meant for networkPlane and runState. Identity is narrowed to the superclass state plus vmName
 * and portName, so equals and hashCode agree on the same inputs.
 */
package com.huawei.vmf.adapter.fservice.vnf.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VEthPort extends VmfMO {

    private static final long serialVersionUID = 3657279494014530416L;

    // 属性名称
    public static final String VM_NAME = "vmName"; // 虚拟机名称

    public static final String PORT_NAME = "portName"; // 端口名称

    public static final String PORT_ID = "portID"; // 端口ID

    public static final String IS_BIND_PAE = "isBindPAE"; // 是否和PAE绑定

    public static final String IS_EXTERNAL = "isExternal"; // 是否对外端口（即路由器、交换机、接入设备等的端口）

    public static final String NETWORK_PLANE = "networkPlane"; // 网络平面，取值见 NETWORK_PLANE_ENUM

    public static final String NET_MAC = "netMAC"; // MAC地址

    public static final String NET_IP = "netIP"; // IP地址

    public static final String NET_MASK = "netMask"; // 子网掩码

    public static final String RUN_STATE = "runState"; // 运行状态，取值见 RUN_STATE_ENUM

    // Fields
    private String vmName; // 虚拟机名称

    private String portName; // 端口名称

    /**
     * portID is not part of equals or hashCode, so two ports with different IDs but the same VM
     * and port names compare equal when the superclass parts match.
     */
    private Long portID; // 端口ID

    private Boolean isBindPAE; // 是否和PAE绑定

    private Boolean isExternal; // 是否对外端口（即路由器、交换机、接入设备等的端口）

    private Integer networkPlane; // 网络平面，取值见 NETWORK_PLANE_ENUM

    private String netMAC; // MAC地址

    private String netIP; // IP地址

    private String netMask; // 子网掩码

    private Integer runState; // 运行状态，取值见 RUN_STATE_ENUM

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VNF;
    }

    /**
     * Starts from super.hashCode and folds in vmName, then portName, with multiplier 31, treating
     * null as 0. For example, if super gives 7, vmName hashes to 3 and portName is null, the
     * result is (31*7+3)*31+0 = 6820.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vmName == null) ? 0 : vmName.hashCode());
        result = prime * result + ((portName == null) ? 0 : portName.hashCode());
        return result;
    }

    /**
     * Mirrors hashCode: after the identity shortcut and the superclass check, getClass rejects
     * subclasses, and only vmName and portName are compared, null-safely through Objects.equals.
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
        VEthPort other = (VEthPort) obj;
        return Objects.equals(vmName, other.vmName) && Objects.equals(portName, other.portName);
    }

    public String getVmName() {
        return vmName;
    }

    public String getPortName() {
        return portName;
    }

    public Long getPortID() {
        return portID;
    }

    public Boolean getIsBindPAE() {
        return isBindPAE;
    }

    public Boolean getIsExternal() {
        return isExternal;
    }

    public Integer getNetworkPlane() {
        return networkPlane;
    }

    public String getNetMAC() {
        return netMAC;
    }

    public String getNetIP() {
        return netIP;
    }

    public String getNetMask() {
        return netMask;
    }

    public Integer getRunState() {
        return runState;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setPortID(Long portID) {
        this.portID = portID;
    }

    public void setIsBindPAE(Boolean isBindPAE) {
        this.isBindPAE = isBindPAE;
    }

    public void setIsExternal(Boolean isExternal) {
        this.isExternal = isExternal;
    }

    public void setNetworkPlane(Integer networkPlane) {
        this.networkPlane = networkPlane;
    }

    public void setNetMAC(String netMAC) {
        this.netMAC = netMAC;
    }

    public void setNetIP(String netIP) {
        this.netIP = netIP;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public void setRunState(Integer runState) {
        this.runState = runState;
    }

    /**
     * Integer code holders rather than a Java enum. Because runState is a boxed Integer, compare
     * it with these using equals; for example, UP.equals(port.getRunState()) is false when
     * runState is null.
     */
    public static final class RUN_STATE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer DOWN = 0;

        public static final Integer UP = 1;

        public static final Integer ADMIN_DOWN = 2;
    }

    /**
     * Network plane codes run consecutively from BASE = 0 to TUNNEL = 15 and are the values
     * networkPlane is meant to carry.
     */
    public static final class NETWORK_PLANE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer BASE = 0;

        public static final Integer INNER_MNG = 1;

        public static final Integer OUTER_MNG = 2;

        public static final Integer OUTER_LINK = 3;

        public static final Integer INTRA_SERV = 4;

        public static final Integer INNER_PAE = 5;

        public static final Integer OUTER_LINUX = 6;

        public static final Integer NLS_OUTER_MNG = 7;

        public static final Integer INNER_SLE = 8;

        public static final Integer INNER_DIRECT_LOGIC = 9;

        public static final Integer INNER_CHAIN_LOGIC = 10;

        public static final Integer INNER_LOGIC_SERV = 11;

        public static final Integer EXT_INNER_LOGIC_SERV = 12;

        public static final Integer EXT_BASE = 13;

        public static final Integer INNER_CTRL = 14;

        public static final Integer TUNNEL = 15;

    }

}
