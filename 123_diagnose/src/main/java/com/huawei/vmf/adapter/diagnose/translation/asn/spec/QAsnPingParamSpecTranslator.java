/*
 * Copies generic ping parameters from an ASN.1 ping structure onto IPv4, IPv6 and LSP ping
 * actions. The IPv4 and IPv6 decoders set the same fields in the same order. Both also resolve an
 * outgoing interface name from a referenced FDN when the structure marks one. The LSP decoder
 * copies timing, size and TTL, and sets EXP and the SR-TE version only when the source supplies
 * them. Each decoder returns without changes when either argument is null.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIp6Ping;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIpPing;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspPing;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.nio.charset.StandardCharsets;

public class QAsnPingParamSpecTranslator
{

    /**
     * Does nothing; key fields are not decoded for this structure.
     */
    public void decodeKeyProperties(QAsnPingParam asn, StartIpPing mo, IAsnTranslationContext context) throws VMFException
    {
    }

    public void decodeQAsnPingParamSpecKeys(QAsnPingParam asn, StartIpPing mo, IAsnTranslationContext context) throws VMFException
    {
    }

    public void decodeStartIpPing(QAsnPingParam asn, StartIpPing mo, IAsnTranslationContext context) throws VMFException
    {
        if(null == asn || null == mo)
        {
            return;
        }
        
        mo.setDestAddr(new String(asn.destination, StandardCharsets.UTF_8));
        mo.setSourceAddr(new String(asn.sourceIp, StandardCharsets.UTF_8));
        // The int fields are widened to long for the action's setters, so no value is lost; for
        // example an echo count of 5 becomes 5L.
        mo.setPacketCount((long) asn.echoRequest);
        mo.setInterval((long) asn.sendDistant);
        mo.setTimeout((long) asn.replyTimeOut);
        mo.setPacketSize((long) asn.sendMessagelen);
        mo.setTtl(asn.ttl);
        mo.setTos(asn.poTos);
        // The interface is looked up only when poUniType is exactly 1 and a key is present; any
        // other type leaves the interface name unset.
        if (null != asn.poUniType && asn.poUniType.intValue() == 1 && null != asn.poUniKey)
        {
            InterfaceFdnParser parser = new InterfaceFdnParser();
            Interface ifm = parser.getIndexMo(new String(asn.poUniKey.strFDN,StandardCharsets.UTF_8));
            // If the parser yields no interface, ifName stays as it was.
            if (ifm != null)
            {
                mo.setIfName(ifm.getIfName());
            }
        }
    }

    /**
     * Same mapping as the IPv4 decoder, applied to an IPv6 ping action.
     */
    public void decodeStartIp6Ping(QAsnPingParam asn, StartIp6Ping mo, IAsnTranslationContext context) throws VMFException
    {
        if(null == asn || null == mo)
        {
            return;
        }
        
        mo.setDestAddr(new String(asn.destination, StandardCharsets.UTF_8));
        mo.setSourceAddr(new String(asn.sourceIp, StandardCharsets.UTF_8));
        mo.setPacketCount((long) asn.echoRequest);
        mo.setInterval((long) asn.sendDistant);
        mo.setTimeout((long) asn.replyTimeOut);
        mo.setPacketSize((long) asn.sendMessagelen);
        mo.setTtl(asn.ttl);
        mo.setTos(asn.poTos);
        if (null != asn.poUniType && asn.poUniType.intValue() == 1 && null != asn.poUniKey)
        {
            InterfaceFdnParser parser = new InterfaceFdnParser();
            Interface ifm = parser.getIndexMo(new String(asn.poUniKey.strFDN,StandardCharsets.UTF_8));
            if (ifm != null)
            {
                mo.setIfName(ifm.getIfName());
            }
        }
    }

    public void decodeStartLspPing(QAsnPingParam asn, StartLspPing mo, IAsnTranslationContext context) throws VMFException
    {
        if(null == asn || null == mo)
        {
            return;
        }
        mo.setInterval((long) asn.sendDistant);
        mo.setPacketCount((long) asn.echoRequest);
        mo.setPacketSize((long) asn.sendMessagelen);
        mo.setTimeout((long) asn.replyTimeOut);
        mo.setTtl(asn.ttl);

        if (null !=asn.poEXP)
        {
            mo.setExp(asn.poEXP.longValue());
        }

        // Only the DRAFT2 version is mapped; any other value leaves the SR-TE version untouched on
        // the action.
        if(DiagnoseUtil.AsnDiagLspVersionEnum.DRAFT2.equals(asn.poLspVersion))
        {
        	mo.setSrTeVersion(StartLspPing.SR_TE_VERSION_ENUM.DRAFT2);
        }
    }
}
