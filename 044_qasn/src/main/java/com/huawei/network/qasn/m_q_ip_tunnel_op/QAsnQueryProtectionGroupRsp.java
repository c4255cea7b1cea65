/*
 * Message structure carrying a QAsnTunnelPGInfoList and a QAsnErrInfoReturn outcome, both
 * allocated at construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryProtectionGroupReq.
 */
@NiClass
public class QAsnQueryProtectionGroupRsp extends BaseFStruct {
    public QAsnTunnelPGInfoList lstProtectionGroupInfo = new QAsnTunnelPGInfoList();
    /**
     * Named oReturn here, not oResult as in most sibling replies, so code reading the outcome must
     * use this name.
     */
    public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();
}
