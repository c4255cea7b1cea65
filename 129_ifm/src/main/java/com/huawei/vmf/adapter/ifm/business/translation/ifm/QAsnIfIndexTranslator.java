/*
 * Translates the QAsnIfIndex message to and from an Interface, passing the field work to
 * QAsnIfIndexSpecTranslator in both directions. After decoding, the base class's setAddOrDeleted
 * decides whether the Interface is added or deleted. After encoding, setChangeMask is called with
 * an empty mask table.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnIfIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnIfIndexSpecTranslator;

public class QAsnIfIndexTranslator extends AbstractAsnTranslator<QAsnIfIndex, Interface> {
    /**
     * Each translator instance creates its own spec translator, which does both the decoding and
     * the encoding of the index fields.
     */
    private QAsnIfIndexSpecTranslator qasnIfIndexSpecTranslator = new QAsnIfIndexSpecTranslator();

    private static final Object[][] qasnIfIndexMasks = new Object[][] {};

    private static final Object[][] interfaceMasks = new Object[][] {};

    @Override
    public void decode(QAsnIfIndex asn, Interface mo, IAsnTranslationContext context) throws VMFException {
        this.decodeInterface(asn, mo, context);
    }

    public void decodeInterface(QAsnIfIndex asn, Interface mo, IAsnTranslationContext context) throws VMFException {
        qasnIfIndexSpecTranslator.decodeIfIndex(asn, mo, context);
        // The add-or-delete decision runs after the spec translator has filled the Interface, so
        // it sees the decoded fields.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
    }

    @Override
    public void encode(Interface mo, QAsnIfIndex asn, IAsnTranslationContext context) throws VMFException {
        this.encodeInterface(mo, asn, context);
    }

    public void encodeInterface(Interface mo, QAsnIfIndex asn, IAsnTranslationContext context) throws VMFException {
        qasnIfIndexSpecTranslator.encodeIfIndex(asn, mo, context);
        // Called with the empty interfaceMasks table, and its return value is not stored on the
        // message.
        setChangeMask(mo, context, interfaceMasks);
    }

    @Override
    public Class<QAsnIfIndex> getAsnClass() {
        return QAsnIfIndex.class;
    }

    @Override
    public Class<Interface> getMoClass() {
        return Interface.class;
    }
}
