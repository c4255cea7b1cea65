/*
 * OSPF silent interface: an interface name bound to an OSPF process, reported under OSPFV2.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * OSPF静默接口
 */
public class OspfSilentInterface extends VmfMO {
    private static final long serialVersionUID = 5889949420398014852L;

    /**
     * Only processId and ifName have name constants; schemaUndoIntf has none.
     */
    public static final String PROCESS_ID = "processId";
    public static final String IF_NAME = "ifName";

    private Long processId;
    private String ifName;
    /**
     * Primitive boolean, so it starts as false and can never be null, unlike processId and ifName.
     */
    private boolean schemaUndoIntf;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public boolean getSchemaUndoIntf() {
        return schemaUndoIntf;
    }

    public void setSchemaUndoIntf(boolean schemaUndoIntf) {
        this.schemaUndoIntf = schemaUndoIntf;
    }
}
