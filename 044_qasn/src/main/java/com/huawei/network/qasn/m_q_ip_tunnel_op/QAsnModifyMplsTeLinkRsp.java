/*
 * Holds the MPLS TE link modification reply: a QAsnMplsTeLinkInfoList, then a QAsnErrInfoReturn
 * result. Both are allocated at construction, so neither starts null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeLinkInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnModifyMplsTeLinkReq.
 */
@NiClass
public class QAsnModifyMplsTeLinkRsp extends BaseFStruct {
    public QAsnMplsTeLinkInfoList lstMplsTeLinkInfo = new QAsnMplsTeLinkInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
