package com.huawei.network.qasn.m_q_nml_arp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request deleting the static ARP entries of the listed test cases.
 */
@NiClass
public class QAsnDeleteArpReq extends BaseFStruct {
    /**
     * Keyed by test case, unlike the deploy request, which takes ARP entry keys.
     */
    public QAsnUniResIDList lstCaseKey = new QAsnUniResIDList();
}
