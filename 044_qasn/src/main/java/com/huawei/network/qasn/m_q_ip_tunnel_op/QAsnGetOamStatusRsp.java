/*
 * Holds the OAM status query reply: a QAsnOamStatusList named lstOamStatus, then a
 * QAsnErrInfoReturn result. Both are allocated at construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOamStatusList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetOamStatusReq.
 */
@NiClass
public class QAsnGetOamStatusRsp extends BaseFStruct {
    public QAsnOamStatusList lstOamStatus = new QAsnOamStatusList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
