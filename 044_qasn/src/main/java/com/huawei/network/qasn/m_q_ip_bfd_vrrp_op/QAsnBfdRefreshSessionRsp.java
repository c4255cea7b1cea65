package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnBfdRefreshSessionReq: the result with the errors per session and the refreshed sessions.
 */
@NiClass
public class QAsnBfdRefreshSessionRsp extends BaseFStruct {
    /**
     * Both members are created non-null, so an unfilled response still has an empty result and an
     * empty session list to read.
     */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
    public QAsnBfdInfoList lstBfdInfo = new QAsnBfdInfoList();
}
