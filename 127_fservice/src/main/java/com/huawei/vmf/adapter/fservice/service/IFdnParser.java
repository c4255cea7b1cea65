package com.huawei.vmf.adapter.fservice.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

/**
 * Converts between a managed object, its FDN and the device resource ID.
 */
public interface IFdnParser<T extends VmfMO>
{
    String getFdn(T mo);
    
    T getIndexMo(String fdn);
    
    T getIndexMo(QAsnUniResID resID);
    
    QAsnUniResID getUniResID(T mo);
    
    /**
     * Writes into the given mo instead of returning a new object.
     */
    void setUniResID(QAsnUniResID resID, T mo);
    
    Class<T> getMoClass();
}
