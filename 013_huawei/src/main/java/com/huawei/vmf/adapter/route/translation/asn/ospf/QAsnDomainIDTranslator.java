/*
 * Translates an OSPF domain ID between QAsnDomainID and the DomainID model, handing each part to
 * QAsnDomainIDSpecTranslator. Decode sets the keys first, publishes the model in the context under
 * its class name, then decodes the main and sub domain IDs. Encode writes only those two parts
 * back.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnDomainID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.ospf.DomainID;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnDomainIDSpecTranslator;

public class QAsnDomainIDTranslator extends AbstractAsnTranslator<QAsnDomainID, DomainID> {

    /**
     * Both mask tables are empty, so no field here maps to a change bit.
     */
    public static final Object[][] z_domainIDMasks = new Object[][] {};

    public static final Object[][] z_qasnDomainIDMasks = new Object[][] {};

    private QAsnDomainIDSpecTranslator qasnDomainIDSpecTranslator = new QAsnDomainIDSpecTranslator();

    @Override
    public void decode(QAsnDomainID asn, DomainID mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // Keys are set before the model enters the context, so any step that reads it during the
        // main and sub ID decoding sees a keyed object.
        qasnDomainIDSpecTranslator.decodeQAsnDomainIDSpecKeys(asn, mo, context);
        context.addProperty(DomainID.class.getName(), mo);

        qasnDomainIDSpecTranslator.decodeMainDomainID(asn, mo, context);
        qasnDomainIDSpecTranslator.decodeSubDomainIDs(asn, mo, context);
    }

    @Override
    public void encode(DomainID mo, QAsnDomainID asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        qasnDomainIDSpecTranslator.encodeMainDomainID(mo, asn, context);
        qasnDomainIDSpecTranslator.encodeSubDomainIDs(mo, asn, context);
    }

    @Override
    public Class<QAsnDomainID> getAsnClass() {
        return QAsnDomainID.class;
    }

    @Override
    public Class<DomainID> getMoClass() {
        return DomainID.class;
    }

}
