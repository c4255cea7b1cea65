/*
 * Maps a QAsnBfdInfo message to a BfdCfgSession and back, field by field, through a spec
 * translator held by this instance. Decode sets the keys, registers the session in the context,
 * then calls setAddOrDeleted with the message's own poOperMask. On DELETE it stops; otherwise it
 * copies description, admin status, session type, local and remote IDs, the intervals, detect
 * multiplier, TOS, WTR, the two process flags, session status, name and auto-negotiate. Encode
 * writes the keys and the same attributes except the min echo RX interval. When a transaction
 * context is present, it also attaches an operation result to the message.
 */
package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdInfoSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * BfdCfgSession - Translator
 */
public class QAsnBfdInfoTranslator extends AbstractAsnTranslator<QAsnBfdInfo, BfdCfgSession> {
    /** BfdCfgSession spec translator */
    private QAsnBfdInfoSpecTranslator qasnBfdInfoSpecTranslator = new QAsnBfdInfoSpecTranslator();

    /**
     * BfdCfgSession decoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void decode(QAsnBfdInfo asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException {
        // A null message or session makes decode do nothing.
        if (null != asn && null != mo) {
            // Decode key relationships
            qasnBfdInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
            // This spec call for keys that are not translated sits between key decode and
            // registration, the same order the bind-ip-link translator uses.
            qasnBfdInfoSpecTranslator.decodeQAsnBfdInfoSpecKeys(asn, mo, context);

            // The session goes into the context after its keys are set, so later readers of this
            // property see an identified session.
            context.addProperty(BfdCfgSession.class.getName(), mo);
            // Unlike the bind-ip-link translator, this call passes asn.poOperMask, so the
            // message's own operation mask takes part in choosing the operation type.
            EOperationType operType = setAddOrDeleted(mo, 0, 0,
                    asn.poOperMask,context);
            if (operType.equals(EOperationType.DELETE)) {
                // A delete leaves mo with only its key fields; none of the attributes below are
                // decoded.
                return;
            }

            // Decode to-one relationships

            // Decode to-many relationships
            // Decode attributes
            qasnBfdInfoSpecTranslator.decodeStrDescription(asn, mo, context);// strDescription
            qasnBfdInfoSpecTranslator.decodeIAdminStatus(asn, mo, context);// iAdminStatus
            qasnBfdInfoSpecTranslator.decodeISessionType(asn, mo, context);// iSessionType
            qasnBfdInfoSpecTranslator.decodeILocalID(asn, mo, context);// iLocalID
            qasnBfdInfoSpecTranslator.decodeIRemoteID(asn, mo, context);// iRemoteID
            qasnBfdInfoSpecTranslator.decodeIMinTxInterval(asn, mo, context);// iMinTxInterval
            // The min echo RX interval is decoded here, but encode has no matching call, so it
            // never travels back from session to message.
            qasnBfdInfoSpecTranslator.decodeIMinEchoRxInterval(asn, mo, context);// iMinEchoRxInterval
            qasnBfdInfoSpecTranslator.decodeIMinRxInterval(asn, mo, context);// iMinRxInterval
            qasnBfdInfoSpecTranslator.decodeIDetectMult(asn, mo, context);// iDetectMult
            qasnBfdInfoSpecTranslator.decodeITosExp(asn, mo, context);// iTosExp
            qasnBfdInfoSpecTranslator.decodeIWtr(asn, mo, context);// iWtr
            qasnBfdInfoSpecTranslator.decodeIsProcessIf(asn, mo, context);// isProcessIf
            qasnBfdInfoSpecTranslator.decodeIsProcessPst(asn, mo, context);// isProcessPst
            qasnBfdInfoSpecTranslator.decodeISessionStatus(asn, mo, context);// iSessionStatus
            qasnBfdInfoSpecTranslator.decodeStrName(asn, mo, context);// strName
            // Auto-negotiate comes last in decode and also last among the attributes in encode.
            qasnBfdInfoSpecTranslator.decodePoAutoNegotiate(asn, mo, context);// autoNegotiate
        }
    }

    /**
     * BfdCfgSession encoder
     *
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public void encode(BfdCfgSession mo, QAsnBfdInfo asn, IAsnTranslationContext context) throws VMFException {
        // A null message or session leaves the message unchanged and sets no operation result.
        if (null != asn && null != mo) {
            // Encode key relationships
            qasnBfdInfoSpecTranslator.encodeKeyProperties(mo, asn, context);

            // Encode to-one relationships

            // Encode to-many relationships

            // Encode attributes
            qasnBfdInfoSpecTranslator.encodeILocalID(mo, asn, context);// iLocalID
            // Encode visits the local and remote IDs before the description, an order that differs
            // from decode; every call reads the same mo and writes into the same asn.
            qasnBfdInfoSpecTranslator.encodeIRemoteID(mo, asn, context);// iRemoteID
            qasnBfdInfoSpecTranslator.encodeStrDescription(mo, asn, context);// strDescription
            qasnBfdInfoSpecTranslator.encodeIAdminStatus(mo, asn, context);// iAdminStatus
            qasnBfdInfoSpecTranslator.encodeISessionType(mo, asn, context);// iSessionType
            qasnBfdInfoSpecTranslator.encodeIMinTxInterval(mo, asn, context);// iMinTxInterval
            qasnBfdInfoSpecTranslator.encodeIMinRxInterval(mo, asn, context);// iMinRxInterval
            qasnBfdInfoSpecTranslator.encodeIDetectMult(mo, asn, context);// iDetectMult
            qasnBfdInfoSpecTranslator.encodeITosExp(mo, asn, context);// iTosExp
            qasnBfdInfoSpecTranslator.encodeIWtr(mo, asn, context);// iWtr
            qasnBfdInfoSpecTranslator.encodeIsProcessIf(mo, asn, context);// isProcessIf
            qasnBfdInfoSpecTranslator.encodeIsProcessPst(mo, asn, context);// isProcessPst
            qasnBfdInfoSpecTranslator.encodeISessionStatus(mo, asn, context);// iSessionStatus
            qasnBfdInfoSpecTranslator.encodeStrName(mo, asn, context);// strName
            qasnBfdInfoSpecTranslator.encodePoAutoNegotiate(mo, asn, context);// autoNegotiate

            // poOperResult is filled only inside a transaction; outside one it keeps whatever
            // value the message already had.
            if (null != context.getTransactionContext()) {
                // Set after every attribute is encoded, from the session and the context.
                asn.poOperResult = getQAsnSingleReturn(mo, context);
            }
        }
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
     */
    @Override
    public Class<QAsnBfdInfo> getAsnClass() {

        // Reports the message type this translator handles.
        return QAsnBfdInfo.class;
    }

    /**
     * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getMoClass()
     */
    @Override
    public Class<BfdCfgSession> getMoClass() {

        // Reports the session model type this translator produces and consumes.
        return BfdCfgSession.class;
    }

}
