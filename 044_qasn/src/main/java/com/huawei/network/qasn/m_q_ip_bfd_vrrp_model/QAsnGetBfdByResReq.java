package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request for the BFD sessions bound to the given service resources.
 */
@NiClass
public class QAsnGetBfdByResReq extends BaseFStruct {
    /**
     * Starts as an empty list rather than null.
     */
    public QAsnBfdResKeyLst lstBfdResKey = new QAsnBfdResKeyLst();
}
