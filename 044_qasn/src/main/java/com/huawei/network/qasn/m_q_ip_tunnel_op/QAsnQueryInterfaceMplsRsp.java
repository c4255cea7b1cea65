/*
 * Holds the interface MPLS query reply: a QAsnInterfaceMplsInfoList, the same list type the enable
 * request sends, then a QAsnErrInfoReturn result. Both are allocated up front.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnInterfaceMplsInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryInterfaceMplsReq.
 */
@NiClass
public class QAsnQueryInterfaceMplsRsp extends BaseFStruct {
    public QAsnInterfaceMplsInfoList lstInterfaceMplsInfo = new QAsnInterfaceMplsInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
