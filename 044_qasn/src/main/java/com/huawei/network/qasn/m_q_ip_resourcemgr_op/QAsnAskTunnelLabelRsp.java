/*
 * Reply to a tunnel label request: the per-NE label allocation list, then a single-return result;
 * no constructors are declared.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnAskTunnelLabelReq.
 */
@NiClass
public class QAsnAskTunnelLabelRsp extends BaseFStruct {
    public QAsnNeIDAllocResList neIDLabelsList = new QAsnNeIDAllocResList();
    public QAsnSingleReturn result = new QAsnSingleReturn();
}
