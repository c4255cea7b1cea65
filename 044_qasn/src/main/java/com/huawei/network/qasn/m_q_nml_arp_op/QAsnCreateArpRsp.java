/*
 * Holds the reply to an ARP-creation request as public fields: an optional error result and the
 * list of test-case ARP entries.
 */
package com.huawei.network.qasn.m_q_nml_arp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_arp_model.QAsnTestCaseArpInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Response to QAsnCreateArpReq: the result and the entries created.
 */
@NiClass
public class QAsnCreateArpRsp extends BaseFStruct {
    /**
     * This field has no initializer, so it stays null until it is set, while lstArpInfo always
     * starts as an empty list.
     */
    @Optional(0)
    public QAsnErrInfoReturn poResult;
    public QAsnTestCaseArpInfoList lstArpInfo = new QAsnTestCaseArpInfoList();
}
