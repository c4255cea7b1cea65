/*
 * Message structure pairing a QAsnMplsTeLinkInfoList with a QAsnErrInfoReturn outcome; both fields
 * are built at construction, so neither starts null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeLinkInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryMplsTeLinkReq.
 */
@NiClass
public class QAsnQueryMplsTeLinkRsp extends BaseFStruct {
    /**
     * Starts as an empty list, so a reply that carries no links still has a non-null field.
     */
    public QAsnMplsTeLinkInfoList lstTeLinkInfo = new QAsnMplsTeLinkInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
