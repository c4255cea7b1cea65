/*
 * Message structure with a QAsnStrList in lstTunnelKeyRet and a QAsnErrInfoReturn outcome, both
 * created at construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnUndoTunnelReverseLspReq.
 */
@NiClass
public class QAsnUndoTunnelReverseLspRsp extends BaseFStruct {
    /**
     * A QAsnStrList, whereas QAsnSetTunnelReverseLspRsp uses a QAsnTunnelKeyResultList under the
     * same field name.
     */
    public QAsnStrList lstTunnelKeyRet = new QAsnStrList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
