package com.huawei.vmf.adapter.extendpoint.ifm.sap;

import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

/**
 * Checks an Ethernet sub-interface against the other sub-interfaces of its main interface before
 * deployment; when registered it replaces the interface feature's own VLAN/QinQ checks.
 */
public interface IEthKeyRefConflictCheckerExtPoint
{
    /**
     * Records a conflict of keyRefMo with subIfs (the sub-interfaces under mo) in operResult.
     */
    void checkConflict(Interface mo, VmfMO keyRefMo, Collection<Interface> subIfs, OperResult operResult);
}
