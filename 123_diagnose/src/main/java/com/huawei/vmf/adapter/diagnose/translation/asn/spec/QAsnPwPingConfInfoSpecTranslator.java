/*
 * Maps ASN.1 pseudowire ping requests onto PWE3, VPLS and EVPN VPWS ping actions. The PWE3 decoder
 * recovers the PW type and ID by parsing the key's FDN, then copies the ping parameters, skipping
 * EXP when it is absent and TTL when it is -1. The VPLS decoder takes the ping destination as the
 * peer address. The EVPN VPWS decoder records the device and FDN, then copies the optional CE IDs
 * and ping settings. Null arguments make each decoder return without changes.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPwPingConfInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.EvplResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartPwe3Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartVplsPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StartEvpnVpwsPing;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 帮助诊断公共翻译
 * 
 */
public class QAsnPwPingConfInfoSpecTranslator
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnPwPingConfInfoSpecTranslator.class);
    
    /**
     * Does nothing; the key is handled inside the per-action decoders.
     */
    public void decodeKeyProperties(final QAsnPwPingConfInfo asn, final StartPwe3Ping mo, final IAsnTranslationContext context)
        throws VMFException
    {
    }
    
    public void decodeStartPwe3Ping(final QAsnPwPingConfInfo asn, final StartPwe3Ping mo, final IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        
        PwUniResIDParser pwParser = new PwUniResIDParser();
        // The parser must be given the FDN string before its getters are read, since the PW type
        // and ID come from that parsed text.
        pwParser.deserialize(new String(asn.pwKey.strFDN,StandardCharsets.UTF_8));
        mo.setPwType(pwParser.getPwType());
        mo.setPwId(pwParser.getPwID());
        
        mo.setPacketCount((long) asn.pingParam.echoRequest);
        mo.setInterval((long) asn.pingParam.sendDistant);
        mo.setTimeout((long) asn.pingParam.replyTimeOut);
        mo.setPacketSize((long) asn.pingParam.sendMessagelen);
        if (null != asn.pingParam.poEXP)
        {
            mo.setExp(asn.pingParam.poEXP.longValue());
        }
        
        // A TTL of -1 marks it as not given, so the action keeps whatever TTL it already had; a
        // TTL of 64 would be copied as is.
        if (-1 != asn.pingParam.ttl)
        {
            mo.setTtl(asn.pingParam.ttl);
        }
    }
    
    public void decodeStartVplsPing(final QAsnPwPingConfInfo asn, final StartVplsPing mo, final IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        
        // For VPLS the ping destination becomes the peer IP address; no TTL or EXP is copied here.
        mo.setPeerIpAddr(new String(asn.pingParam.destination, StandardCharsets.UTF_8));
        mo.setPacketCount((long) asn.pingParam.echoRequest);
        mo.setInterval((long) asn.pingParam.sendDistant);
        mo.setTimeout((long) asn.pingParam.replyTimeOut);
        mo.setPacketSize((long) asn.pingParam.sendMessagelen);
        
    }
    
    public void decodeStartEvpnVpwsPing(final QAsnPwPingConfInfo asn, final StartEvpnVpwsPing mo, final IAsnTranslationContext context)
    {
        if ((null ==asn) || (null ==mo ))
        {
            return;
        }
        
        mo.setDevID(asn.pwKey.neID);
        mo.setFdn(new String(asn.pwKey.strFDN,StandardCharsets.UTF_8));
        
        EvplResIDParser evplParser = new EvplResIDParser();
        evplParser.deserialize(new String(asn.pwKey.strFDN,StandardCharsets.UTF_8));
        
        if(null != asn.poLocalCeID)
        {
            mo.setLocalCeId(asn.poLocalCeID);
        }
        
        if(null != asn.poRemoteCeID)
        {
            mo.setRemoteCeId(asn.poRemoteCeID);
        }
        
        // Unlike the PWE3 and VPLS decoders, this one tolerates a missing pingParam, in which case
        // it sets only the device, the FDN and the CE IDs.
        if(null != asn.pingParam)
        {
            mo.setPacketCount((long) asn.pingParam.echoRequest);
            mo.setInterval((long) asn.pingParam.sendDistant);
            mo.setPacketSize((long) asn.pingParam.sendMessagelen);
            mo.setTimeout((long) asn.pingParam.replyTimeOut);
            mo.setSourceAddress(new String(asn.pingParam.sourceIp, StandardCharsets.UTF_8));
            if(null != asn.pingParam.poEXP)
            {
                mo.setExp(asn.pingParam.poEXP.longValue());
            }
            
            // Reply mode is copied only when a reply type is given.
            if(null != asn.pingParam.replyType)
            {
                mo.setReplyMode(asn.pingParam.replyType);
            }
        }
    }
}
