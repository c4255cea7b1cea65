/*
 * Message structure pairing a QAsnUniResIDAndNameList of ID and name entries with an outcome.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndNameList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryTunnelFDNByNameReq.
 */
@NiClass
public class QAsnQueryTunnelFDNByNameRsp extends BaseFStruct {
    public QAsnUniResIDAndNameList resIDAndNameList = new QAsnUniResIDAndNameList();
    /**
     * Named result, not oResult; QAsnQueryTunnelNameByFDNRsp uses the same two field names and
     * types.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
