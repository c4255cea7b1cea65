/*
 * Response holding one QAsnExpath and the overall result, both created empty so neither is null
 * until reassigned; BaseFStruct supplies the encoding.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnCreateExPathReq.
 */
@NiClass
public class QAsnCreateExPathRsp extends BaseFStruct {
    public QAsnExpath oExpath = new QAsnExpath();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
