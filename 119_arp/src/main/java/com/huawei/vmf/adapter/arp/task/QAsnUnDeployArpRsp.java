/*
 * Holds the undeploy-ARP response: an optional error-return block and two resource-ID lists, one
 * for keys that succeeded and one for keys that failed. The copy constructor passes its source to
 * the inherited copy.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * asn响应body
 */
@NiClass
public class QAsnUnDeployArpRsp extends BaseFStruct {
    public QAsnUnDeployArpRsp() {
    }
    
    public QAsnUnDeployArpRsp(QAsnUnDeployArpRsp copy) {
        this.copy(copy);
    }
    
    @Optional(0)public QAsnErrInfoReturn poResult;
    
    /**
     * Both lists start empty, so the task can append keys to them without a null check.
     */
    public QAsnUniResIDList lstSucArpKey = new QAsnUniResIDList();
    
    public QAsnUniResIDList lstFailedArpKey = new QAsnUniResIDList();
    
}
