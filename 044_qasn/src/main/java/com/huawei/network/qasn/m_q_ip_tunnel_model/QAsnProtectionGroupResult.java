/*
 * Pairs a protection group's resource key with the error information for an operation on it; both
 * fields start as empty instances.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The protection group result.
 */
@NiClass
public class QAsnProtectionGroupResult extends BaseFStruct {
    public QAsnUniResID oProtectionKey = new QAsnUniResID();
    public QAsnErrInfo result = new QAsnErrInfo();
}
