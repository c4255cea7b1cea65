/*
 * Handles a request to set CP information on a network element by handing the request, its
 * error-info response and a QAsnSetCPInfoTranslator to the generic set-task base, with Card as the
 * entity type.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnSetNECPInfoReq;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnSetCPInfoTranslator;

public class QSetCPInfoTask extends AbstractQSetTask<Card,QAsnSetNECPInfoReq> {
    public QSetCPInfoTask(QAsnSetNECPInfoReq req,QAsnErrInfoReturn rsp){
        super(req,rsp,new QAsnSetCPInfoTranslator());
    }

    @Override
    public IAsnTranslationContext getAsnTranslationContext() {
        return new AsnTranslationContext();
    }
}
