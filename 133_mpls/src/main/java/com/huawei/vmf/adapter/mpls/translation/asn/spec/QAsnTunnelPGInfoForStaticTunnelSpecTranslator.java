/*
 * Declares decode and encode hooks between the QAsnTunnelPGInfo record and the PtnTunnelGroup
 * model, covering timing, reversion, switch-result, key and primary-interface fields. Every hook
 * has an empty body, so invoking any of them leaves both the ASN object and the model exactly as
 * they were. Each method takes its source object first and its target second: decode goes from ASN
 * to model, and encode goes from model to ASN. Each declares VMFException, though no body can
 * throw it.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelPGInfoTranslator;

/**
 * Bound to QAsnTunnelPGInfoTranslator through AbstractAsnSpecTranslator's generic parameter.
 * Decode and encode methods come in matching pairs per field, so each field handled in one
 * direction has a counterpart hook in the other.
 */
public class QAsnTunnelPGInfoForStaticTunnelSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnTunnelPGInfoTranslator> {
    /**
     * 
     * decodeIHoldOffTime [ASN -> DN]
     * 
     */
    public void decodeIHoldOffTime(QAsnTunnelPGInfo asnObj, PtnTunnelGroup dnObj,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 
     * decodeIRevertiveMode [ASN -> DN]
     * 
     */
    public void decodeIRevertiveMode(QAsnTunnelPGInfo asnObj, PtnTunnelGroup dnObj,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 
     * decodeISwitchResult [ASN -> DN]
     * 
     */
    public void decodeISwitchResult(QAsnTunnelPGInfo asnObj, PtnTunnelGroup dnObj,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 
     * decodeIWtrTime [ASN -> DN]
     * 
     */
    public void decodeIWtrTime(QAsnTunnelPGInfo asnObj, PtnTunnelGroup dnObj, IAsnTranslationContext context)
        throws VMFException {
    }

    /**
     * 
     * decodeKeyProperties [ASN -> DN]
     * 
     */
    public void decodeKeyProperties(QAsnTunnelPGInfo asnObj, PtnTunnelGroup dnObj,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 
     * decodeStrPrimaryTunnelIfName [ASN -> DN]
     * 
     */
    public void decodeStrPrimaryTunnelIfName(QAsnTunnelPGInfo asnObj, PtnTunnelGroup dnObj,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 
     * encodeIHoldOffTime [DN -> ASN]
     * 
     */
    public void encodeIHoldOffTime(PtnTunnelGroup dnObj, QAsnTunnelPGInfo asnObj,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 
     * encodeIRevertiveMode [DN -> ASN]
     * 
     */
    public void encodeIRevertiveMode(PtnTunnelGroup dnObj, QAsnTunnelPGInfo asnObj,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 
     * encodeISwitchResult [DN -> ASN]
     * 
     */
    public void encodeISwitchResult(PtnTunnelGroup dnObj, QAsnTunnelPGInfo asnObj,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 
     * encodeIWtrTime [DN -> ASN]
     * 
     */
    public void encodeIWtrTime(PtnTunnelGroup dnObj, QAsnTunnelPGInfo asnObj,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 
     * encodeKeyProperties [DN -> ASN]
     * 
     */
    public void encodeKeyProperties(PtnTunnelGroup dnObj, QAsnTunnelPGInfo asnObj,
        IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 
     * encodeStrPrimaryTunnelIfName [DN -> ASN]
     * 
     */
    public void encodeStrPrimaryTunnelIfName(PtnTunnelGroup dnObj, QAsnTunnelPGInfo asnObj,
        IAsnTranslationContext context) throws VMFException {
    }
}
