package com.huawei.network.qasn.m_q_nml_arp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request deploying the listed static ARP entries to their devices.
 */
@NiClass
public class QAsnDeployArpReq extends BaseFStruct {
    /**
     * Keyed by ARP entry FDN, unlike get and delete, which take test case keys.
     */
    public QAsnUniResIDList lstArpFdnKey = new QAsnUniResIDList();
}
