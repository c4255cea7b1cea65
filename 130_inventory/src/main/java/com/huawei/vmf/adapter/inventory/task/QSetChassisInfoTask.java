/*
 * Adapts a shelf-info set request to the generic AbstractQSetTask flow for Chassis entities. It
 * supplies the request, the response's error-result holder and a chassis translator.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnSetShelfInfoReq;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnSetShelfInfoRsp;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnSetChassisInfoTranslator;

public class QSetChassisInfoTask extends AbstractQSetTask<Chassis, QAsnSetShelfInfoReq>
{
    
    /**
     * 构造器
     * 
     * @param asnReq
     *            QAsnSetShelfInfoReq
     * @param resp
     *            QAsnSetShelfInfoRsp
     */
    public QSetChassisInfoTask(QAsnSetShelfInfoReq asnReq, QAsnSetShelfInfoRsp resp)
    {
        // Only the response's oErrResult is handed to the base class; no other part of the
        // response is touched here.
        super(asnReq, resp.oErrResult, new QAsnSetChassisInfoTranslator());
    }
    
    @Override
    public IAsnTranslationContext getAsnTranslationContext()
    {
        // Each call returns a new context, so no translation state is shared between calls.
        IAsnTranslationContext context = (IAsnTranslationContext) new AsnTranslationContext();
        return context;
    }
}
