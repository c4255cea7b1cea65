/*
 * Specializes the generic set task for ports by handing the base a port-info set request, an
 * error-return holder and a port translator, and by supplying a new translation context.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetPortInfoReq;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnSetPortInfoTranslator;

public class QSetPortInfoTask extends AbstractQSetTask<Port, QAsnSetPortInfoReq> {

    public QSetPortInfoTask(QAsnSetPortInfoReq qAsnSetPortInfoReq,
                            QAsnErrInfoReturn qAsnErrInfoReturn) {
        // Each task builds its own translator here instead of receiving one from the caller.
        super(qAsnSetPortInfoReq, qAsnErrInfoReturn, new QAsnSetPortInfoTranslator());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IAsnTranslationContext getAsnTranslationContext() {
        // Every call returns a fresh context, so calls share no context state.
        return new AsnTranslationContext();
    }

}
