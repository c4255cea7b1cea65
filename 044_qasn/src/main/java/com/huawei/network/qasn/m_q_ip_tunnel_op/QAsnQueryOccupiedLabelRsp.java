/*
 * Message structure holding per-NE label entries in a QAsnNeLabelInfoList plus a QAsnErrInfoReturn
 * outcome, each allocated at construction so callers can fill them without null checks.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnNeLabelInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryOccupiedLabelReq.
 */
@NiClass
public class QAsnQueryOccupiedLabelRsp extends BaseFStruct {
    public QAsnNeLabelInfoList lstNeLabelInfo = new QAsnNeLabelInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
