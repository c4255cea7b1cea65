/*
 * Translates LDP session records between the ASN message form and the LdpSession model, in both
 * directions. Decoding first fills the identity fields, taking device, VR and VRF from an
 * LdpInstance that an earlier step must have stored in the translation context. It then publishes
 * the session in the context and asks the base class for the operation type. Only non-delete
 * operations go on to copy the remaining attributes and run the spec translator's TCP connection,
 * fault-tolerance flag and MD5 flag steps. Encoding copies every model field into the ASN fields,
 * sets a change mask, then runs the same three spec steps.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnLdpSession;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpSession;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLdpSessionSpecTranslator;

public class QAsnLdpSessionTranslator extends AbstractAsnTranslator<QAsnLdpSession, LdpSession> {
    /**
     * Mask table handed with each field name to the base-class value helpers and to setChangeMask,
     * relating ASN fields to model properties.
     */
    public static final Object[][] z_ldpSessionMasks = new Object[][] {};

    public static final Object[][] z_qasnLdpSessionMasks = new Object[][] {};

    /**
     * One spec translator per instance, shared by decode and encode for the three extra fields.
     */
    private QAsnLdpSessionSpecTranslator qasnLdpSessionSpecTranslator = new QAsnLdpSessionSpecTranslator();

    @Override
    public void decode(QAsnLdpSession asn, LdpSession mo, IAsnTranslationContext context) throws VMFException {
        // A null on either side means there is nothing to translate, so it returns quietly instead
        // of throwing.
        if (asn == null || mo == null) {
            return;
        }
        decodeLdpSession(asn, mo, context);
        // When the context marks a deletion, the spec fields are skipped, and the session keeps
        // only what decodeLdpSession set before its own delete check.
        if (isDelete(0, null, context)) {
            return;
        }
        qasnLdpSessionSpecTranslator.decodeStrTCPConn(asn, mo, context);
        qasnLdpSessionSpecTranslator.decodeISessionFTFlag(asn, mo, context);
        qasnLdpSessionSpecTranslator.decodeIMD5Flag(asn, mo, context);
    }

    public void decodeLdpSession(QAsnLdpSession asn, LdpSession mo, IAsnTranslationContext context)
            throws VMFException {
        // 这里是从ldpinstance取出来的
        LdpInstance ldpInstance = (LdpInstance) context.getProperty(LdpInstance.class.getName());
        // Precondition: an LdpInstance must be stored under its class name, otherwise ldpInstance
        // is null and this call throws NullPointerException.
        mo.setDevID(ldpInstance.getDevID());
        mo.setVrID(ldpInstance.getVrID());
        mo.setVrfName(ldpInstance.getVrfName());
        // The peer LSR id uses the plain strValue overload and is set before the operation check,
        // so it is present even on deletes.
        mo.setPeerLsrid(strValue(asn.strPeerLDPID));
        // The session is published under its class name before classification, so the spec
        // translator and later steps can read it from the context.
        context.addProperty(LdpSession.class.getName(), mo);
        // On DELETE only the identity fields and peer LSR id are set; every attribute below is
        // left untouched.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // Each attribute goes through the overload taking property name, mask table, model and
        // context, so the base class can tie the value to that named property.
        mo.setLocalLsrid(strValue(asn.strLocalLDPID, "localLsrid", z_ldpSessionMasks, mo, context));
        mo.setSessionState(integerValue(asn.iSessionState, "sessionState", z_ldpSessionMasks, mo, context));
        mo.setSessionRole(integerValue(asn.iSessionRole, "sessionRole", z_ldpSessionMasks, mo, context));
        // The reconnect, recovery and keepalive timers and counters become long values in the
        // model.
        mo.setReconnetTime(longValue(asn.iReconnectTimer, "reconnetTime", z_ldpSessionMasks, mo, context));
        mo.setRecoveryTime(longValue(asn.iRecoveryTimer, "recoveryTime", z_ldpSessionMasks, mo, context));
        mo.setNegotiatedKaHoldTime(
                longValue(asn.iNegoKeepaliveTimer, "negotiatedKaHoldTime", z_ldpSessionMasks, mo, context));
        mo.setKaSent(longValue(asn.iSentKeepaliveMsgCnt, "kaSent", z_ldpSessionMasks, mo, context));
        mo.setKaReceived(longValue(asn.iRcvKeepaliveMsgCnt, "kaReceived", z_ldpSessionMasks, mo, context));
        mo.setSessionDistMode(integerValue(asn.iLabelAdvMode, "sessionDistMode", z_ldpSessionMasks, mo, context));
        mo.setPeerLabelState(integerValue(asn.iPeerLabelResStat, "peerLabelState", z_ldpSessionMasks, mo, context));
        // Session age is decoded as a string, while encodeLdpSession converts it back with
        // intValue.
        mo.setSessionAge(strValue(asn.iSessionAge, "sessionAge", z_ldpSessionMasks, mo, context));
    }

    @Override
    public void encode(LdpSession mo, QAsnLdpSession asn, IAsnTranslationContext context) throws VMFException {
        if (mo == null || asn == null) {
            return;
        }
        encodeLdpSession(mo, asn, context);
        // The spec encode steps run after the main fields, with no delete check, unlike decode.
        qasnLdpSessionSpecTranslator.encodeStrTCPConn(mo, asn, context);
        qasnLdpSessionSpecTranslator.encodeISessionFTFlag(mo, asn, context);
        qasnLdpSessionSpecTranslator.encodeIMD5Flag(mo, asn, context);
    }

    public void encodeLdpSession(LdpSession mo, QAsnLdpSession asn, IAsnTranslationContext context)
            throws VMFException {
        // Encoding writes every field, including the identity ones, whatever the operation type.
        asn.strPeerLDPID = getBytes(mo.getPeerLsrid());
        asn.strLocalLDPID = getBytes(mo.getLocalLsrid());
        asn.iSessionState = intValue(mo.getSessionState());
        asn.iSessionRole = intValue(mo.getSessionRole());
        asn.iReconnectTimer = intValue(mo.getReconnetTime());
        asn.iRecoveryTimer = intValue(mo.getRecoveryTime());
        asn.iNegoKeepaliveTimer = intValue(mo.getNegotiatedKaHoldTime());
        asn.iSentKeepaliveMsgCnt = intValue(mo.getKaSent());
        asn.iRcvKeepaliveMsgCnt = intValue(mo.getKaReceived());
        asn.iLabelAdvMode = intValue(mo.getSessionDistMode());
        asn.iPeerLabelResStat = intValue(mo.getPeerLabelState());
        asn.iSessionAge = intValue(mo.getSessionAge());
        // The change mask is set only after all ASN fields have been written.
        setChangeMask(mo, context, z_ldpSessionMasks, 0, 0);
    }

    public Class<QAsnLdpSession> getAsnClass() {
        return QAsnLdpSession.class;
    }

    public Class<LdpSession> getMoClass() {
        return LdpSession.class;
    }

}
