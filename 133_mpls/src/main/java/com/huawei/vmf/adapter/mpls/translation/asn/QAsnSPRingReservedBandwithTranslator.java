/*
 * Converts the SPRing reserved-bandwidth message into an MplsRing and back, carrying the
 * per-tunnel bandwidth list as ring payloads. Decoding sets the keys, stores the ring in the
 * context and decides add or delete from the context alone. For non-deletes it appends the decoded
 * payloads and marks them changed. Encoding sets the keys and fills bandwithInfo from the ring's
 * payloads. It then builds poResult with its own error-info builder, which names the object by the
 * ring's FDN and device ID.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingReservedBandwith;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTnlBandwith;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTnlBandwithList;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingPayload;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingReservedBandwithSpecTranslator;

/**
 * SPRing预留带宽 QAsnSPRingReservedBandwith
 */
public class QAsnSPRingReservedBandwithTranslator extends AbstractAsnTranslator<QAsnSPRingReservedBandwith, MplsRing> {
    /**
     * Converts each tunnel bandwidth entry to a RingPayload and back.
     */
    private IAsnTranslator<QAsnSPRingTnlBandwith, RingPayload> qasnSPRingTnlBandwithTranslator;

    /**
     * No field-to-bit entries are defined for the message or for the ring.
     */
    public static final Object[][] z_qasnSPRingReservedBandwithMasks = {

    };

    public static final Object[][] z_mplsRingMasks = {};

    /**
     * Handles the message's key properties.
     */
    private QAsnSPRingReservedBandwithSpecTranslator qasnSPRingReservedBandwithSpecTranslator;

    public QAsnSPRingReservedBandwithTranslator() {

        this.qasnSPRingTnlBandwithTranslator = new QAsnSPRingTnlBandwithTranslator();
        this.qasnSPRingReservedBandwithSpecTranslator = new QAsnSPRingReservedBandwithSpecTranslator();
    }

    @Override
    public void decode(QAsnSPRingReservedBandwith asn, MplsRing mo, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo)
        {
            return;
        }

        qasnSPRingReservedBandwithSpecTranslator.decodeKeyProperties(asn, mo, context);
        this.decodeMplsRing(asn, mo, context);

        // No message mask is passed, so the check relies on the context only.
        if (isDelete(0,  null, context))
        {
            return;
        }
    }

    private void decodeBandwithInfo(QAsnSPRingReservedBandwith asn, MplsRing mo, IAsnTranslationContext context) throws VMFException {
        if (null == asn.bandwithInfo)
        {
        	return;
        }

        // Payloads are added to the ring's existing ones, and then the full collection is marked
        // changed.
        mo.addRingPayloads(this.qasnSPRingTnlBandwithTranslator.decode(asn.bandwithInfo, context));
        setChanged(mo, "ringPayloads", mo.getRingPayloads(), context);
    }

    public void decodeMplsRing(QAsnSPRingReservedBandwith asn, MplsRing mo, IAsnTranslationContext context) throws VMFException {
        qasnSPRingReservedBandwithSpecTranslator.decodeQAsnSPRingReservedBandwithSpecKeys(asn, mo, context);

        // The ring is stored under its class name before payloads are decoded, the same order the
        // other ring translators use.
        context.addProperty(MplsRing.class.getName(), mo);

        // Uses the overload without a message mask, so the outcome depends only on the ring and
        // the context.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);

        // On delete, the bandwidth list is not decoded.
        if (operType.equals(EOperationType.DELETE))
        {
              return;
        }

        this.decodeBandwithInfo(asn, mo, context);
    }

    @Override
    public void encode(MplsRing mo, QAsnSPRingReservedBandwith asn, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo)
        {
            return;
        }

        context.addProperty(MplsRing.class.getName(), mo);

        qasnSPRingReservedBandwithSpecTranslator.encodeKeyProperties(mo, asn, context);
        this.encodeMplsRing(mo, asn, context);

        // Uses the local getAsnOperResults rather than the inherited getAsnOperResult, so the
        // error info carries the ring's FDN and device ID.
        asn.poResult = getAsnOperResults(mo, context);
    }

    private void encodeBandwithInfo(MplsRing mo, QAsnSPRingReservedBandwith asn, IAsnTranslationContext context) throws VMFException {
        // A null payload collection leaves bandwithInfo as it was, which may still be null.
        if (null == mo.getRingPayloads())
        {
        	return;
        }
        if (null == asn.bandwithInfo)
        {
            asn.bandwithInfo = new QAsnSPRingTnlBandwithList();
        }
        // addAll appends after any entries already in bandwithInfo.
        asn.bandwithInfo.addAll(this.qasnSPRingTnlBandwithTranslator.encode(mo.getRingPayloads(), context));
    }

    public void encodeMplsRing(MplsRing mo, QAsnSPRingReservedBandwith asn, IAsnTranslationContext context) throws VMFException {
        // No poOperMask is built for this message.
        setChangeMask(mo, context, z_mplsRingMasks, 0, 0);

        // bandwithInfo must be filled before its change mask is read.
        this.encodeBandwithInfo(mo, asn, context);
        getChangeMask(asn.bandwithInfo, z_qasnSPRingReservedBandwithMasks, "bandwithInfo");
    }

    public Class<QAsnSPRingReservedBandwith> getAsnClass() {
        return QAsnSPRingReservedBandwith.class;
    }

    public Class<MplsRing> getMoClass() {
        return MplsRing.class;
    }

    /**
     * 根据事务上下文中的操作结果构造错误信息，对象名取MplsRing的FDN
     */
    private QAsnErrInfo getAsnOperResults(MplsRing mo, IAsnTranslationContext context) {
        // Without a context or a transaction context there is no result to report, so poResult
        // becomes null.
        if (null == context || null == context.getTransactionContext())
        {
            return null;
        }

        QAsnErrInfo qasnErrInfo = new QAsnErrInfo();
        OperResult operResult = context.getTransactionContext().getOperResult();
        ErrorInfo moOperResult = operResult.getMoOperResult(mo);
        // A ring with no recorded result still gets an error info, built from a fresh ErrorInfo,
        // so its code and message are that object's defaults.
        if (null == moOperResult)
        {
            moOperResult = new ErrorInfo();
        }

        MplsRingFdnParser fdnParser = new MplsRingFdnParser();
        // objID gets the device ID appended, and objName is the ring's FDN converted to bytes by
        // AsnUtil.
        qasnErrInfo.objID.add(mo.getDevID());
        qasnErrInfo.objName = AsnUtil.getBytes(fdnParser.getFdn(mo));
        qasnErrInfo.errCode = moOperResult.getErrorCode();
        qasnErrInfo.strOperDesc = AsnUtil.getBytes(moOperResult.getErrorMessage());
        return qasnErrInfo;
    }
}
