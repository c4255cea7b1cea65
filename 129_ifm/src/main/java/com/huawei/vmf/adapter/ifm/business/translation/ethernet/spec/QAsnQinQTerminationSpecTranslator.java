/*
 * Spec translator paired with QAsnQinQTerminationTranslator through the generic base class. It
 * declares decode and encode hooks for symmetry and Map8021pMode between a QinQ termination
 * message and an Ethernet sub-interface. Each body is empty, so calling any of them changes
 * neither the message, the model nor the context.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet.spec;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnQinQTermination;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.ifm.business.translation.ethernet.QAsnQinQTerminationTranslator;

public class QAsnQinQTerminationSpecTranslator extends AbstractAsnSpecTranslator<QAsnQinQTerminationTranslator> {

    public void decodeSymmetry(QAsnQinQTermination asn, EthSubIf mo, IAsnTranslationContext context) {

    }

    public void decodeMap8021pMode(QAsnQinQTermination asn, EthSubIf mo, IAsnTranslationContext context) {

    }

    public void encodeSymmetry(QAsnQinQTermination asn, EthSubIf mo, IAsnTranslationContext context) {

    }

    public void encodeMap8021pMode(QAsnQinQTermination asn, EthSubIf mo, IAsnTranslationContext context) {

    }
}
