/*
 * Message structure holding the returned keys in a QAsnUniResIDList and a QAsnErrInfoReturn
 * outcome, both non-null on a fresh instance.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryProtectionGroupKeyReq.
 */
@NiClass
public class QAsnQueryProtectionGroupKeyRsp extends BaseFStruct {
    /**
     * Same list type that QAsnQueryProtectionGroupReq takes as its input.
     */
    public QAsnUniResIDList lstProtectionKey = new QAsnUniResIDList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
