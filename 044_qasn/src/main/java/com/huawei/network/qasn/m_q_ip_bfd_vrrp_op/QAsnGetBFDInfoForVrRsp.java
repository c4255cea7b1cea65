/*
 * Response for the BFD sessions of a VR: oResult holds the outcome and lstBfdInfo the matching
 * session records. Both fields start as empty, non-null objects.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetBFDInfoForVrReq: the result and the BFD sessions.
 */
@NiClass
public class QAsnGetBFDInfoForVrRsp extends BaseFStruct {
    public QAsnSingleReturn oResult = new QAsnSingleReturn();
    public QAsnBfdInfoList lstBfdInfo = new QAsnBfdInfoList();
}
