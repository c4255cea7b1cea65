/*
 * Message structure holding a QAsnTunnelPGStatusList and a QAsnErrInfoReturn outcome, both
 * allocated at construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGStatusList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryTnlPGStatusReq.
 */
@NiClass
public class QAsnQueryTnlPGStatusRsp extends BaseFStruct {
    public QAsnTunnelPGStatusList lstProtectGroupStatus = new QAsnTunnelPGStatusList();
    /**
     * Named oReturn rather than oResult, as in QAsnQueryProtectionGroupRsp.
     */
    public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();
}
