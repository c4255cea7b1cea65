/*
 * Returns tunnel-service relation entries plus an error-info result, using the same relation list
 * type as the VPN-by-tunnel-key response; both fields are non-null at construction.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQuerySvrTunnelRelationReq.
 */
@NiClass
public class QAsnQuerySvrTunnelRelationRsp extends BaseFStruct {
    public QAsnTunnelSvrRelationInfoList lstTunnelVrfRelationInfo = new QAsnTunnelSvrRelationInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
