/*
 * Request structure whose only field is a QAsnSRLinkageLabelKeyList of keys, created empty when
 * the object is built.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRLinkageLabelKeyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: query srlinkage label.
 */
@NiClass
public class QAsnQuerySRLinkageLabelReq extends BaseFStruct {
    public QAsnSRLinkageLabelKeyList lstSRLinkageLabelKey = new QAsnSRLinkageLabelKeyList();
}
