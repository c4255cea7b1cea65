package com.huawei.vmf.adapter.extendpoint.ifm.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;

/**
 * Interface service of a product with its own (STM) port handling; when registered it deploys
 * and deletes interfaces and loads their referenced objects in place of the interface feature.
 */
public interface IInterfaceServiceExtPoint
{
    /**
     * Loads the objects the interfaces refer to.
     */
    void getRefMos(Collection<Interface> infs);

    /**
     * Deploys the interfaces in place of the interface feature; ctx is the caller's context.
     */
    Collection<Interface> deployInterfaces(Collection<Interface> mos, Object ctx) throws VMFException;

    /**
     * Deletes the interfaces in place of the interface feature; ctx is the caller's context.
     */
    Collection<Interface> deleteInterfaces(Collection<Interface> mos, Object ctx) throws VMFException;
}
