/*
 * Holds the MPLS in/out interface query reply: a QAsnMplsIfBaseInfoList named lstInterfaceBase,
 * then a QAsnErrInfoReturn result. Both are created with the object.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsIfBaseInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetMplsInOutIfReq.
 */
@NiClass
public class QAsnGetMplsInOutIfRsp extends BaseFStruct {
    public QAsnMplsIfBaseInfoList lstInterfaceBase = new QAsnMplsIfBaseInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
