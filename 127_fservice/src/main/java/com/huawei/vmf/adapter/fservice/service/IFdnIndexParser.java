package com.huawei.vmf.adapter.fservice.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

/**
 * An FDN parser that can also build a managed object holding only what the FDN itself carries.
 */
public interface IFdnIndexParser<T extends VmfMO> extends IFdnParser<T>
{
    /**
     * Both overloads fill only properties taken from the FDN. Other fields stay at their defaults.
     */
    T getIndexMoWithOnlyFdnProperty(String fdn);

    T getIndexMoWithOnlyFdnProperty(QAsnUniResID resID);
}
