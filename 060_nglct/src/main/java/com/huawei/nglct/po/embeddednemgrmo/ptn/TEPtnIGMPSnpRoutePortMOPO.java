/*
 * Describes a route port of a service. The port is located by VLAN, a logical interface ID, and
 * two interface parameters whose meaning depends on the interface type; it also carries PW ID and
 * type, a router-port state, and an activation state that starts at 1. The parameters, PW ID and
 * PW type default to 0. Equality and hashing cover service, VLAN, interface ID, interface type,
 * router-port state and activation state.
 */
package com.huawei.nglct.po.embeddednemgrmo.ptn;

public class TEPtnIGMPSnpRoutePortMOPO {
    //T2业务ID
    private long ServiceID;

    //VLAN  ID
    private int VlanID;

    //逻辑接口编号
    private int LogicalInterfaceID;

    /**
     * 逻辑接口ID参数1
     * 当为端口时，表示槽位号
     * 当为Eth_trunk时，表示Eth_trunk接口号
     */
    private long LogicalInterfaceIDPara1 = 0;

    /**
     * 逻辑接口ID参数2
     * 当为端口时，表示端口号
     * 当为Eth_trunk时，无此参数
     */
    private long LogicalInterfaceIDPara2 = 0;

    //PWID
    private int PwID = 0;

    //PW类型
    private int PwType = 0;

    //逻辑接口类型
    private int LogicalInterfaceType;

    //路由端口状态
    private int RouterPortState;

    //激活状态
    private int ActState = 1;


    public long getServiceID() {
        return ServiceID;
    }

    public void setServiceID(long serviceID) {
        ServiceID = serviceID;
    }

    public int getVlanID() {
        return VlanID;
    }

    public void setVlanID(int vlanID) {
        VlanID = vlanID;
    }

    public int getLogicalInterfaceID() {
        return LogicalInterfaceID;
    }

    public void setLogicalInterfaceID(int logicalInterfaceID) {
        LogicalInterfaceID = logicalInterfaceID;
    }

    public long getLogicalInterfaceIDPara1() {
        return LogicalInterfaceIDPara1;
    }

    public void setLogicalInterfaceIDPara1(long logicalInterfaceIDPara1) {
        LogicalInterfaceIDPara1 = logicalInterfaceIDPara1;
    }

    public long getLogicalInterfaceIDPara2() {
        return LogicalInterfaceIDPara2;
    }

    public void setLogicalInterfaceIDPara2(long logicalInterfaceIDPara2) {
        LogicalInterfaceIDPara2 = logicalInterfaceIDPara2;
    }

    public int getPwID() {
        return PwID;
    }

    public void setPwID(int pwID) {
        PwID = pwID;
    }

    public int getPwType() {
        return PwType;
    }

    public void setPwType(int pwType) {
        PwType = pwType;
    }

    public int getLogicalInterfaceType() {
        return LogicalInterfaceType;
    }

    public void setLogicalInterfaceType(int logicalInterfaceType) {
        LogicalInterfaceType = logicalInterfaceType;
    }

    public int getRouterPortState() {
        return RouterPortState;
    }

    public void setRouterPortState(int routerPortState) {
        RouterPortState = routerPortState;
    }

    public int getActState() {
        return ActState;
    }

    public void setActState(int actState) {
        ActState = actState;
    }

    /**
     * Leaves out LogicalInterfaceIDPara1, LogicalInterfaceIDPara2, PwID and PwType, matching
     * equals, so objects differing only in those collide and compare equal. RouterPortState and
     * ActState are part of the hash. Changing either one after the object is placed in a HashSet
     * or used as a HashMap key means it can no longer be found there.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The long ServiceID is folded as high XOR low. For example, 0x300000005 gives 5 ^ 3 = 6.
        // Int arithmetic then wraps silently on overflow, which is acceptable for a hash.
        result = prime * result + (int) (ServiceID ^ (ServiceID >>> 32));
        result = prime * result + VlanID;
        result = prime * result + LogicalInterfaceID;
        result = prime * result + LogicalInterfaceType;
        result = prime * result + RouterPortState;
        result = prime * result + ActState;
        return result;
    }

    /**
     * Checks exactly the six fields hashed above, in the same order. A different value in any one
     * of them returns false immediately.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (obj == null){
            return false;
        }
        if (getClass() != obj.getClass()){
            return false;
        }
        TEPtnIGMPSnpRoutePortMOPO other = (TEPtnIGMPSnpRoutePortMOPO) obj;
        if (ServiceID != other.ServiceID){
            return false;
        }
        if (VlanID != other.VlanID){
            return false;
        }
        if (LogicalInterfaceID != other.LogicalInterfaceID){
            return false;
        }
        if (LogicalInterfaceType != other.LogicalInterfaceType){
            return false;
        }
        if (RouterPortState != other.RouterPortState){
            return false;
        }
        if (ActState != other.ActState){
            return false;
        }
        return true;
    }
}
