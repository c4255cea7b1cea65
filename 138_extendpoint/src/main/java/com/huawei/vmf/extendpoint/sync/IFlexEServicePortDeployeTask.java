package com.huawei.vmf.extendpoint.sync;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ip_slice_model.ConfigPhyFlexE;

import java.util.List;

/**
 * Deploys FlexE service ports to the devices.
 */
public interface IFlexEServicePortDeployeTask
{
    /**
     * @return the errors of the ports that failed; empty or null when all succeeded
     */
    List<QAsnErrInfo> deployeFlexEServicePort(List<ConfigPhyFlexE> portInfoList);
}
