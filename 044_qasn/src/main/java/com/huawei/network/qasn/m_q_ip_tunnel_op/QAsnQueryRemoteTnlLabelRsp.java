/*
 * Message structure with a QAsnRemoteTnlLabelInfoList and an outcome, both created with the
 * object.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryRemoteTnlLabelReq.
 */
@NiClass
public class QAsnQueryRemoteTnlLabelRsp extends BaseFStruct {
    public QAsnRemoteTnlLabelInfoList remoteTnlLabelList = new QAsnRemoteTnlLabelInfoList();
    /**
     * A QAsnSingleReturn, not the QAsnErrInfoReturn used by most replies in this package, so code
     * that reads the outcome needs this type.
     */
    public QAsnSingleReturn oResult = new QAsnSingleReturn();
}
