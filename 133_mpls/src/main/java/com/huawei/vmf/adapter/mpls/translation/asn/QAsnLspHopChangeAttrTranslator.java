/*
 * Translates the LSP hop change attribute message into BiStaticCrLspStateInfo and back. Decoding
 * sets the keys, then passes the new and old hop sub-messages to one QAsnLspHopTranslator that
 * writes both into the same model object. Only after that is the model published and classified.
 * Encoding publishes the model, sets the keys, computes a mask for the model, then encodes the
 * model into each hop. After each hop it computes that hop's operation mask and logs each mask
 * value.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHopChangeAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BiStaticCrLspStateInfo;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLspHopChangeAttrSpecTranslator;

public class QAsnLspHopChangeAttrTranslator extends AbstractAsnTranslator<QAsnLspHopChangeAttr, BiStaticCrLspStateInfo> {
    public static final Object[][] z_biStaticCrLspStateInfoMasks = new Object[][]{};

    public static final Object[][] z_qasnLspHopChangeAttrMasks = new Object[][]{};

    private QAsnLspHopChangeAttrSpecTranslator qasnLspHopChangeAttrSpecTranslator = new QAsnLspHopChangeAttrSpecTranslator();

    /**
     * One hop translator serves both hops, so old and new both map onto the same model object.
     */
    private IAsnTranslator<QAsnLspHop, BiStaticCrLspStateInfo> qasnLspHopTranslator = new QAsnLspHopTranslator();

    @Override
    public void decode(QAsnLspHopChangeAttr asn, BiStaticCrLspStateInfo mo, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        qasnLspHopChangeAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeBiStaticCrLspStateInfo(asn, mo, context);
        if (isDelete(0, null, context)) {
            return;
        }
    }

    public void decodeBiStaticCrLspStateInfo(QAsnLspHopChangeAttr asn, BiStaticCrLspStateInfo mo,
                                             IAsnTranslationContext context) throws VMFException {
        // New is decoded before old, so for any field both hops set, the value from the old hop is
        // applied last.
        decodeOLspHopNew(asn, mo, context);
        decodeOLspHopOld(asn, mo, context);
        // Unlike the static tunnel variant, hops are decoded before the model is published and
        // classified, so even a delete gets hop data.
        context.addProperty(BiStaticCrLspStateInfo.class.getName(), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
            return;
        if (isDelete(0, null, context)) {
            return;
        }
    }

    @Override
    public void encode(BiStaticCrLspStateInfo mo, QAsnLspHopChangeAttr asn, IAsnTranslationContext context)
            throws VMFException {
        if (mo == null || asn == null) {
            return;
        }
        context.addProperty(BiStaticCrLspStateInfo.class.getName(), mo);
        qasnLspHopChangeAttrSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeBiStaticCrLspStateInfo(mo, asn, context);
    }

    public void encodeBiStaticCrLspStateInfo(BiStaticCrLspStateInfo mo, QAsnLspHopChangeAttr asn,
                                             IAsnTranslationContext context) throws VMFException {
        // The model mask is computed before any hop is encoded and is only logged, not stored on
        // the message.
        int mask = setChangeMask(mo, context, z_biStaticCrLspStateInfoMasks, 0, 0);
        getLogger().info("encodeBiStaticCrLspStateInfo mask: {}", mask);
        // encodeOLspHopOld creates the hop if absent, so asn.oLspHopOld is non-null when its mask
        // is read on the next line.
        encodeOLspHopOld(mo, asn, context);
        // The hop's own poOperMask is computed against the mask table under the field name
        // oLspHopOld; the new hop uses oLspHopNew the same way.
        mask = setChangeMask(asn.oLspHopOld.poOperMask, z_qasnLspHopChangeAttrMasks, "oLspHopOld");
        getLogger().info("encodeBiStaticCrLspStateInfo mask: {}", mask);
        encodeOLspHopNew(mo, asn, context);
        mask = setChangeMask(asn.oLspHopNew.poOperMask, z_qasnLspHopChangeAttrMasks, "oLspHopNew");
        getLogger().info("encodeBiStaticCrLspStateInfo mask: {}", mask);
    }

    public Class<QAsnLspHopChangeAttr> getAsnClass() {
        return QAsnLspHopChangeAttr.class;
    }

    public Class<BiStaticCrLspStateInfo> getMoClass() {
        return BiStaticCrLspStateInfo.class;
    }

    private void decodeOLspHopNew(QAsnLspHopChangeAttr asn, BiStaticCrLspStateInfo mo, IAsnTranslationContext context)
            throws VMFException {
        // An absent hop is skipped when decoding, whereas encoding creates one.
        if (null == asn.oLspHopNew) {
            return;
        }
        qasnLspHopTranslator.decode(asn.oLspHopNew, mo, context);
    }

    private void decodeOLspHopOld(QAsnLspHopChangeAttr asn, BiStaticCrLspStateInfo mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn.oLspHopOld) {
            return;
        }
        qasnLspHopTranslator.decode(asn.oLspHopOld, mo, context);
    }

    private void encodeOLspHopNew(BiStaticCrLspStateInfo mo, QAsnLspHopChangeAttr asn, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn.oLspHopNew) {
            // A missing sub-message is created and filled with ASN defaults first, so fields the
            // hop translator leaves alone keep those defaults.
            asn.oLspHopNew = new QAsnLspHop();
            AsnUtil.setDefaultAsnValue(asn.oLspHopNew);
        }
        qasnLspHopTranslator.encode(mo, asn.oLspHopNew, context);
    }

    private void encodeOLspHopOld(BiStaticCrLspStateInfo mo, QAsnLspHopChangeAttr asn, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn.oLspHopOld) {
            asn.oLspHopOld = new QAsnLspHop();
            AsnUtil.setDefaultAsnValue(asn.oLspHopOld);
        }
        // The old hop is encoded from the same model as the new hop, so both receive the same
        // field values.
        qasnLspHopTranslator.encode(mo, asn.oLspHopOld, context);
    }
}
