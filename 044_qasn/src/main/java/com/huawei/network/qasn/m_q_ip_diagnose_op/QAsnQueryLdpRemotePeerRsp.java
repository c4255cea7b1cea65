/*
 * Response carrying a list of LDP remote peer entries and an error result. Unlike its sibling
 * responses, it declares no constructors, so only the implicit no-argument one exists.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLdpRemotePeerInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryLdpRemotePeerReq.
 */
@NiClass
public class QAsnQueryLdpRemotePeerRsp extends BaseFStruct {
    public QAsnLdpRemotePeerInfoList lstRemotePeerInfo = new QAsnLdpRemotePeerInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
