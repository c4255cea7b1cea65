/*
 * Holds the cluster-wide settings of a virtual cluster: the system OID of the managing device and
 * a capability type, both plain strings read and written through getters and setters. It reports
 * the VCCHASSIS feature, like the member records.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class VirtualClusterGlobal extends VmfMO {
    public static final String CLUSTERMANAGESYSOID = "clusterManageSysoid";
    /**
     * The key string is spelled "capablityType", matching the field name rather than the constant
     * name.
     */
    public static final String CAPABILITYTYPE = "capablityType";

    private static final long serialVersionUID = 8328592752246071665L;

    /**
     * 虚拟集群管理设备系统oid。
     */
    private String clusterManageSysoid;

    /**
     * 虚拟集群能力类型
     */
    private String capablityType;

    public FeatureName getFeatureName() {
        return FeatureName.VCCHASSIS;
    }

    public VirtualClusterGlobal() {
        super();
    }
    public String getClusterManageSysoid() {
        return clusterManageSysoid;
    }
    public String getCapablityType() {
        return capablityType;
    }
    public void setClusterManageSysoid(String clusterManageSysoid) {
        this.clusterManageSysoid = clusterManageSysoid;
    }
    public void setCapablityType(String capablityType) {
        this.capablityType = capablityType;
    }
}
