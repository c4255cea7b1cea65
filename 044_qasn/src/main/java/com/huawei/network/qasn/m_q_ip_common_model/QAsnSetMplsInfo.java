/*
 * Result of setting MPLS on one NE: the NE ID, the results for the LDP peers, and an error return.
 * Both object fields start non-null.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The set mpls info.
 */
@NiClass
public class QAsnSetMplsInfo extends BaseFStruct {
    public int neID;
    public QAsnLDPPeerInfoList lstLdpPeerResult = new QAsnLDPPeerInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
