/*
 * Holds one NETCONF-feature managed object keyed by an operation ID, with a file name and an
 * Integer service type. getFeatureName always answers NETCONF. The setters store values as given,
 * with no checks, so each field stays null until it is set.
 */
package com.huawei.trans.datamgr.mgr.fullsync.mo;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Name (with its path on the device) and service type of the file a sync-full operation wrote.
 */
public class FileNamePath extends VmfMO {
    private static final long serialVersionUID = -2964133215086314262L;

    private Integer operationId;

    private String name;

    private Integer serviceType;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.NETCONF;
    }

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }

    public Integer getOperationId() {
        return operationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }
}
