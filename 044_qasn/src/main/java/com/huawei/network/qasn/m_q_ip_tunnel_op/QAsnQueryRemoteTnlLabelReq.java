/*
 * Request structure whose only field is a QAsnNEIDList of NE IDs, allocated empty.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: query remote tnl label.
 */
@NiClass
public class QAsnQueryRemoteTnlLabelReq extends BaseFStruct {
    /**
     * Named neIDList rather than with the lst prefix used by sibling requests.
     */
    public QAsnNEIDList neIDList = new QAsnNEIDList();
}
