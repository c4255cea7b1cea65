/*
 * Declares the spec hook for decoding keys from a QAsnIsisNbr record into an IsDispPeer, typed by
 * QAsnIsisNbrTranslator through AbstractAsnSpecTranslator; its body is empty, so neither object is
 * changed.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisNbr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsDispPeer;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisNbrTranslator;

/**
 * The default implemented methods for QAsnIsisNbr spec isis neighbor info
 */
public class QAsnIsisNbrSpecTranslator extends AbstractAsnSpecTranslator<QAsnIsisNbrTranslator> {

    public void decodeQAsnIsisNbrSpecKeys(QAsnIsisNbr asn, IsDispPeer mo, IAsnTranslationContext context)
            throws VMFException {
    }
}
