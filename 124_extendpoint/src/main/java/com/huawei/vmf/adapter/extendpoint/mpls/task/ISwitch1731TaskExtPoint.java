/*
 * Extension point whose single method receives the tunnel resource IDs, the TP-OAM service to act
 * through and the deploy response.
 */
package com.huawei.vmf.adapter.extendpoint.mpls.task;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployTunnelRsp;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;

/**
 * Switches the Y.1731 OAM of the deployed tunnels.
 */
public interface ISwitch1731TaskExtPoint
{
    void switch1731(QAsnUniResIDList resList, ITpoamService tpOamService, QAsnDeployTunnelRsp rsp);
}
