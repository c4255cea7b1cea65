/*
 * Message structure with three parts: the matched entries in a QAsnTunnelPGInfoList, an overall
 * QAsnErrInfoReturn, and a QAsnNeIDResultList of NE IDs in lstFail.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnNeIDResultList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryProtectionGroupByNeIDReq.
 */
@NiClass
public class QAsnQueryProtectionGroupByNeIDRsp extends BaseFStruct {
    public QAsnTunnelPGInfoList lstProtectionGroup = new QAsnTunnelPGInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
    /**
     * Declared last but allocated like the other two, so it is never null on a new instance.
     */
    public QAsnNeIDResultList lstFail = new QAsnNeIDResultList();
}
