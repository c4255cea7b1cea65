package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetBfdByResReq: the result and the BFD sessions found.
 */
@NiClass
public class QAsnGetBfdByResRsp extends BaseFStruct {
    public QAsnSingleReturn oResult = new QAsnSingleReturn();
    /**
     * Both fields start non-null, so a fresh response can be filled without creating them first.
     */
    public QAsnBfdInfoList lstBfdInfo = new QAsnBfdInfoList();
}
