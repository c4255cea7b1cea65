/*
 * Result of an allocation on one NE: an NE ID that defaults to 0, the allocated items as an NE ID
 * list, and a single-return result.
 */
package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The ne idalloc res.
 */
@NiClass
public class QAsnNeIDAllocRes extends BaseFStruct {
    public int neID;
    public QAsnNEIDList resList = new QAsnNEIDList();
    public QAsnSingleReturn oResult = new QAsnSingleReturn();
}
