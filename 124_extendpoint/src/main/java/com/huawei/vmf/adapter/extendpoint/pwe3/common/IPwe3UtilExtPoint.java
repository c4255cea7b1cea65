package com.huawei.vmf.adapter.extendpoint.pwe3.common;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.Collection;
import java.util.List;

/**
 * PWE3 lookups for the features that reach VPWS services by key.
 */
public interface IPwe3UtilExtPoint
{
    /**
     * The VPWS instances with the given keys; throws VMFException when the lookup fails.
     */
    Collection<VpwsInstance> getVpwsInstances(List<QAsnUniResID> keys) throws VMFException;
}
