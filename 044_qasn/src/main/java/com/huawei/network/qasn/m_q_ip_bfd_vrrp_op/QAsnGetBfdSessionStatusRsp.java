/*
 * Response for BFD session states: oResult gives the outcome and oBfdSessionStatusList one state
 * entry per session queried. Both fields start as empty, non-null objects.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdSessionStatusList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetBfdSessionStatusReq: the result and the states of the sessions.
 */
@NiClass
public class QAsnGetBfdSessionStatusRsp extends BaseFStruct {
    public QAsnSingleReturn oResult = new QAsnSingleReturn();
    public QAsnBfdSessionStatusList oBfdSessionStatusList = new QAsnBfdSessionStatusList();
}
