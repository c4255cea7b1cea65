package com.huawei.network.qasn.m_q_nml_arp_op;

import com.huawei.network.qasn.m_q_nml_arp_model.QAsnTestCaseArpInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request creating the static ARP entries of test cases.
 */
@NiClass
public class QAsnCreateArpReq extends BaseFStruct {
    /**
     * Starts empty; a request sent unfilled carries no ARP entries.
     */
    public QAsnTestCaseArpInfoList lstArpInfo = new QAsnTestCaseArpInfoList();
}
