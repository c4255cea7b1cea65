/*
 * Carries one parameter list field, created empty, so an unfilled request holds no parameters.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: query bgp lsp tnl.
 */
@NiClass
public class QAsnQueryBgpLspTnlReq extends BaseFStruct {
    public QAsnBgpLspTnlParamList lstBgpLspTnlParam = new QAsnBgpLspTnlParamList();
}
