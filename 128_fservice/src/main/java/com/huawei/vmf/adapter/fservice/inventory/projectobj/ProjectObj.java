/*
 * A plain mutable data holder for a device object: identity text, status, device address and name,
 * chassis, slot, subslot and port numbers, an object name and a resource type, all held as boxed
 * values that may be null. It extends VmfMO and tags itself with the DEVM feature. Because it
 * overrides neither equals nor hashCode, comparison and hashing come from VmfMO. None of these
 * fields take part in them.
 */
package com.huawei.vmf.adapter.fservice.inventory.projectobj;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class ProjectObj extends VmfMO
{
    private static final long serialVersionUID = -7672178052549023625L;
    
    /**
     * Unlike the same-named class in the model package, this value plays no part in equality here.
     */
    private String objIndexFdn;
    private Integer maStatus;
    private String devIP;
    private String devName;
    private Integer chassisID;
    private Integer soltID;
    private Integer subslotID;
    private Integer portID;
    private String objName;
    private Integer resType;

    /**
     * Returns the same constant for every instance, whatever its fields hold.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }
    
    /**
     * Numeric getters return Integer, so they can return null; a caller that unboxes to int must
     * check first.
     */
    public Integer getChassisID() {
        return chassisID;
    }
    public String getDevIP() {
        return devIP;
    }
    public String getDevName() {
        return devName;
    }
    public Integer getMaStatus() {
        return maStatus;
    }
    public String getObjIndexFdn() {
        return objIndexFdn;
    }
    public String getObjName() {
        return objName;
    }
    public Integer getPortID() {
        return portID;
    }
    public Integer getResType() {
        return resType;
    }
    public Integer getSoltID() {
        return soltID;
    }
    public Integer getSubslotID() {
        return subslotID;
    }

    /**
     * Setters store the argument as given, with no range or null check.
     */
    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }
    public void setDevIP(String devIP) {
        this.devIP = devIP;
    }
    public void setDevName(String devName) {
        this.devName = devName;
    }
    public void setMaStatus(Integer maStatus) {
        this.maStatus = maStatus;
    }
    public void setObjIndexFdn(String objIndexFdn) {
        this.objIndexFdn = objIndexFdn;
    }
    public void setObjName(String objName) {
        this.objName = objName;
    }
    public void setPortID(Integer portID) {
        this.portID = portID;
    }
    public void setResType(Integer resType) {
        this.resType = resType;
    }
    public void setSoltID(Integer soltID) {
        this.soltID = soltID;
    }
    public void setSubslotID(Integer subslotID) {
        this.subslotID = subslotID;
    }

}
