/*
 * Returns a list of tunnel keys, typed as unified resource IDs, with an error-info result; both
 * fields start as empty instances rather than null.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryBypassTnlReq.
 */
@NiClass
public class QAsnQueryBypassTnlRsp extends BaseFStruct {
    public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
