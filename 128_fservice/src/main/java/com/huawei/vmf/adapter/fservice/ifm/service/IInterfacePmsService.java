package com.huawei.vmf.adapter.fservice.ifm.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;

/**
 * The interface feature's service for performance statistics.
 */
public interface IInterfacePmsService
{
    /**
     * Decodes the resource IDs to interfaces and sets their statistics enable flag.
     */
    Collection<Interface> decodeSAPResStat(Collection<QAsnUniResID> qAsnUniResIDs, Boolean enable, Object context);

    /**
     * Fills the interfaces' ifIndex.
     */
    void queryIfIndex(Collection<Interface> ifms) throws VMFException;
}
