package com.huawei.network.qasn.m_q_nml_arp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Response to QAsnDeployArpReq: the result and the keys of the entries deployed and not deployed.
 */
@NiClass
public class QAsnDeployArpRsp extends BaseFStruct {
    /**
     * Optional and never initialised here, so poResult can be null.
     */
    @Optional(0)
    public QAsnErrInfoReturn poResult;
    /**
     * Deployed and undeployed keys come back in separate lists, and both start empty.
     */
    public QAsnUniResIDList lstSucArpKey = new QAsnUniResIDList();
    public QAsnUniResIDList lstFailedArpKey = new QAsnUniResIDList();
}
