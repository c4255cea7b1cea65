/*
 * Describes one E-Trunk as seen on a device: device ID, E-Trunk ID, interface name, local and peer
 * addresses, priority, state and an LACP system ID, tagged with the ETRUNK feature. It extends
 * VmfMO and overrides that class's device-ID getter and setter so the value lives in this class's
 * own field. Equality is keyed on device ID, E-Trunk ID and interface name; hashCode and toString
 * use device ID, the inherited VR ID and interface name.
 */
package com.huawei.vmf.adapter.fservice.etrunk.view;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ETrunkQView extends VmfMO {

    // etrunk相关属性
    public static final String DEV_ID = "devID";
    public static final String ETRUNK_ID = "etrunkId";
    public static final String IF_NAME = "ifName";
    public static final String SOURCE_ADDR = "sourceAddr";
    public static final String PEER_ADDR = "peerAddr";
    public static final String PRIORITY = "priority";
    public static final String STATE = "state";
    public static final String LACP_SYS_ID = "lacpSysId";

    private static final long serialVersionUID = 4033976480640733055L;

    private Integer devID;  // 设备ID

    private Integer etrunkId; // etrunk ID

    private String ifName; // 接口名称

    private String sourceAddr; // etrunk本端地址

    private String peerAddr; // etrunk对端地址

    /**
     * Priority and state are primitive ints, so they read as 0 until set, unlike the nullable
     * boxed fields.
     */
    private int priority; // etrunk优先级

    private int state; // etrunk状态

    private String lacpSysId; // etrunk的lacp MAC



    public FeatureName getFeatureName() {
        return FeatureName.ETRUNK;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // getVrID comes from VmfMO; this class has no field of its own for it.
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        result = prime * result + ((getVrID() == null) ? 0 : getVrID().hashCode());
        result = prime * result + ((getIfName() == null) ? 0 : getIfName().hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // This uses instanceof rather than a class match, so an instance of a subclass can compare
        // equal here.
        if (!(obj instanceof ETrunkQView)) {
            return false;
        }
        
        ETrunkQView other = (ETrunkQView) obj;
        // Addresses, priority, state and LACP system ID are ignored. Two null values in a compared
        // field count as equal.
        return Objects.equals(getDevID(), other.getDevID())
                && Objects.equals(getEtrunkId(), other.getEtrunkId())
                && Objects.equals(getIfName(), other.getIfName());
    }

    @Override
    public String toString() {
        // Built from the same three getters that hashCode uses, with nothing put between them.
        return this.getDevID() + this.getVrID() + this.getIfName();
    }

    /**
     * Overrides the parent getter, so callers that go through VmfMO read this class's devID field.
     */
    @Override
    public Integer getDevID() {
        return devID;
    }

    public Integer getEtrunkId() {
        return etrunkId;
    }

    public String getIfName() {
        return ifName;
    }

    public String getSourceAddr() {
        return sourceAddr;
    }

    public String getPeerAddr() {
        return peerAddr;
    }

    public int getPriority() {
        return priority;
    }

    public int getState() {
        return state;
    }

    public String getLacpSysId() {
        return lacpSysId;
    }

    /**
     * Overriding keeps writes through the VmfMO type in the same field the getter reads.
     */
    @Override
    public void setDevID(Integer devID) {
        this.devID = devID;
    }

    public void setEtrunkId(Integer etrunkId) {
        this.etrunkId = etrunkId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setSourceAddr(String sourceAddr) {
        this.sourceAddr = sourceAddr;
    }

    public void setPeerAddr(String peerAddr) {
        this.peerAddr = peerAddr;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLacpSysId(String lacpSysId) {
        this.lacpSysId = lacpSysId;
    }

}
