/*
 * Holds the interface MPLS enable reply: lstInterfaceKey typed as QAsnPortResultList from the
 * inventory interface model, then a QAsnErrInfoReturn. Both are allocated up front.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnEnableInterfaceMplsReq.
 */
@NiClass
public class QAsnEnableInterfaceMplsRsp extends BaseFStruct {
    public QAsnPortResultList lstInterfaceKey = new QAsnPortResultList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
