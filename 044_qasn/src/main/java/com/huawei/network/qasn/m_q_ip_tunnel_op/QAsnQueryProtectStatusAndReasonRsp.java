/*
 * Message structure carrying a QAsnQueryProtectStatusAndReasonList and a QAsnErrInfoReturn
 * outcome.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnQueryProtectStatusAndReasonList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryProtectStatusAndReasonReq.
 */
@NiClass
public class QAsnQueryProtectStatusAndReasonRsp extends BaseFStruct {
    /**
     * Created empty up front, so a reply that lists nothing still holds an empty list rather than
     * null.
     */
    public QAsnQueryProtectStatusAndReasonList lstProtectStatusAndReason = new QAsnQueryProtectStatusAndReasonList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
