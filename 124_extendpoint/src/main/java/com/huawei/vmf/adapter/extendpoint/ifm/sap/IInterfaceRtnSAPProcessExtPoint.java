package com.huawei.vmf.adapter.extendpoint.ifm.sap;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;

/**
 * Processes the SAPs (interfaces) a query returns in place of the interface feature's own
 * processing.
 */
public interface IInterfaceRtnSAPProcessExtPoint
{
    /**
     * Adds what belongs to the interfaces to the context and gives the interfaces back.
     */
    Collection<Interface> processSAP(Collection<Interface> interfaceKeys, Object context) throws VMFException;
}
