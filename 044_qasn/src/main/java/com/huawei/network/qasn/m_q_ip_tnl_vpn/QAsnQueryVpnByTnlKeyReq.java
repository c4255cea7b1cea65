/*
 * Queries by a list of tunnel keys, created empty, plus an int service type that stays 0 unless
 * set.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: query vpn by tnl key.
 */
@NiClass
public class QAsnQueryVpnByTnlKeyReq extends BaseFStruct {
    public QAsnUniResIDList lstTnlKey = new QAsnUniResIDList();
    public int iSvrType;
}
