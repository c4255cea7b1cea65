/*
 * Binds QAsnTermBlockStation messages to EthSubIf with empty decode and encode bodies, so neither
 * side changes in either direction.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnTermBlockStation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;

public class QAsnTermBlockStationTranslator extends AbstractAsnTranslator<QAsnTermBlockStation, EthSubIf> {
    /**
     * Both bodies are empty; only the class accessors below return values, tying this message type
     * to EthSubIf.
     */
    @Override
    public void decode(QAsnTermBlockStation asn, EthSubIf mo, IAsnTranslationContext context) throws VMFException {

    }

    @Override
    public void encode(EthSubIf mo, QAsnTermBlockStation asn, IAsnTranslationContext context) throws VMFException {

    }

    @Override
    public Class<QAsnTermBlockStation> getAsnClass() {
        return QAsnTermBlockStation.class;
    }

    @Override
    public Class<EthSubIf> getMoClass() {
        return EthSubIf.class;
    }
}
