package com.huawei.vmf.adapter.extendpoint.ifm.util;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;

/**
 * Batch form of IInterfaceUtilExtPoint's PTN interface naming.
 */
public interface IInterfaceUtilExtPointBatch
{
    /**
     * Sets the packed PTN names of all the interfaces at once.
     */
    void packInterfaceNameForPTN2(Collection<Interface> interfaces);
}
