package com.huawei.network.qasn.m_q_nml_arp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Response to QAsnDeleteArpReq: the result and the keys of the entries deleted and not deleted.
 */
@NiClass
public class QAsnDeleteArpRsp extends BaseFStruct {
    /**
     * Optional and never initialised here, so poResult can be null.
     */
    @Optional(0)
    public QAsnErrInfoReturn poResult;
    /**
     * Outcomes are split by key into succeeded and failed lists, and both start empty.
     */
    public QAsnUniResIDList lstSucArpKey = new QAsnUniResIDList();
    public QAsnUniResIDList lstFailedArpKey = new QAsnUniResIDList();
}
