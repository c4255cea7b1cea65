/*
 * Copies traceroute parameters decoded from ASN messages into the request objects for the IPv4,
 * IPv6, LSP, PWE3 and VPLS trace actions. Each decode method fills one target object in place and
 * returns nothing. Each leaves the target untouched when its source or target is null. Byte-array
 * fields are turned into strings as UTF-8, and numeric fields are widened to long where the target
 * needs it. The context argument is accepted by every method, but none of them reads it.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTracertParam;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPwTracertConfInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.L3vpnUniResIDParser;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIp6Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartIpTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspTrace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartPwe3Trace;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartVplsTrace;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * ASN tracert 参数的转换类
 * 
 */
public class QAsnTracertParamSpecTranslator {
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnPingParamSpecTranslator.class);

    /**
     * 关键属性转换
     * 
     * @param asn asn
     * @param mo mo
     * @param context context
     * @throws VMFException e
     */
    public void decodeKeyProperties(QAsnTracertParam asn, StartIpTrace mo, IAsnTranslationContext context)
        throws VMFException {
        // Only logs the target object; no key property is read from the ASN parameter or set here.
        LOGGER.info("Empty process for: {}", mo);
    }
    
    /**
     * 将ASN信息转换成为StartIpTrace信息
     *
     * @param asnTracertParam ASN信息
     * @param diagnoseIpTraceParamInfo StartIpTrace信息
     * @param context context
     */
    public void decodeStartIpTrace(QAsnTracertParam asnTracertParam, StartIpTrace diagnoseIpTraceParamInfo,
            IAsnTranslationContext context) {
        if (null == asnTracertParam || null == diagnoseIpTraceParamInfo) {
            return;
        }
        // Assumes sourceIp and destination are non-null byte arrays, since building a String from
        // a null array throws.
        diagnoseIpTraceParamInfo.setSourceAddress(new String(asnTracertParam.sourceIp, StandardCharsets.UTF_8));
        diagnoseIpTraceParamInfo.setDestIpAddr(new String(asnTracertParam.destination, StandardCharsets.UTF_8));
        diagnoseIpTraceParamInfo.setFirstTtl(asnTracertParam.firstTtl);
        diagnoseIpTraceParamInfo.setMaxTtl(asnTracertParam.maxTtl);
        // The int reply timeout is widened to long with its value unchanged; no unit conversion is
        // done.
        diagnoseIpTraceParamInfo.setTimeout((long)asnTracertParam.replyTimeOut);
        // A present resource key is parsed to find a VRF name, for example for a trace run inside
        // an L3VPN.
        if (null != asnTracertParam.poUniKey) {
            L3vpnUniResIDParser l3vpnVrfParse = new L3vpnUniResIDParser();
            l3vpnVrfParse.deserialize(new String(asnTracertParam.poUniKey.strFDN, StandardCharsets.UTF_8));
            // An empty VRF name leaves the interface name as it was. Note that the IPv4 request
            // takes the VRF name through setIfName, while the IPv6 request has its own setVrfName.
            if (!l3vpnVrfParse.getVrfName().equals("")) {
                diagnoseIpTraceParamInfo.setIfName(l3vpnVrfParse.getVrfName());
            }
        }
    }
    
    /**
     * 将ASN信息转换成为StartIp6Trace信息
     *
     * @param asnTracertParam ASN信息
     * @param diagnoseIp6TraceParamInfo StartIp6Trace信息
     * @param context context
     */
    public void decodeStartIp6Trace(QAsnTracertParam asnTracertParam, StartIp6Trace diagnoseIp6TraceParamInfo,
            IAsnTranslationContext context) {
        if (null == asnTracertParam || null == diagnoseIp6TraceParamInfo) {
            return;
        }
        diagnoseIp6TraceParamInfo.setSourceAddr(new String(asnTracertParam.sourceIp, StandardCharsets.UTF_8));
        diagnoseIp6TraceParamInfo.setDestAddr(new String(asnTracertParam.destination, StandardCharsets.UTF_8));
        // The IPv6 request names the starting TTL initTtl, but it takes the same firstTtl value as
        // the IPv4 path.
        diagnoseIp6TraceParamInfo.setInitTtl(asnTracertParam.firstTtl);
        diagnoseIp6TraceParamInfo.setMaxTtl(asnTracertParam.maxTtl);
        diagnoseIp6TraceParamInfo.setTimeout((long)asnTracertParam.replyTimeOut);
        if (null != asnTracertParam.poUniKey) {
            L3vpnUniResIDParser l3vpnVrfParse = new L3vpnUniResIDParser();
            l3vpnVrfParse.deserialize(new String(asnTracertParam.poUniKey.strFDN, StandardCharsets.UTF_8));
            if (!l3vpnVrfParse.getVrfName().equals("")) {
                diagnoseIp6TraceParamInfo.setVrfName(l3vpnVrfParse.getVrfName());
            }
        }
    }
    
    /**
     * 将ASN信息转换成为StartLspTrace信息
     *
     * @param asnTracertParam ASN信息
     * @param startLspTraceInfo StartLspTrace信息
     * @param context context
     */
    public void decodeStartLspTrace(QAsnTracertParam asnTracertParam, StartLspTrace startLspTraceInfo,
            IAsnTranslationContext context) {
        if (null == asnTracertParam || null == startLspTraceInfo) {
            return;
        }
        startLspTraceInfo.setTimeout((long)asnTracertParam.replyTimeOut);
        // An LSP trace takes a single TTL, the maximum one; firstTtl is not used here.
        startLspTraceInfo.setTtl(asnTracertParam.maxTtl);
        if (null != asnTracertParam.poEXP) {
            // EXP is boxed into a Long only when present, so an absent value leaves the request's
            // EXP unset.
            startLspTraceInfo.setExp(Long.valueOf(asnTracertParam.poEXP));
        }
        startLspTraceInfo.setPacketSize((long)asnTracertParam.sendMessagelen);
        // The enum constant is on the left, so a null poLspVersion simply compares false. Any
        // value other than DRAFT2 leaves the SR-TE version at whatever the request already holds.
        if (DiagnoseUtil.AsnDiagLspVersionEnum.DRAFT2.equals(asnTracertParam.poLspVersion)) {
            startLspTraceInfo.setSrTeVersion(StartLspTrace.SR_TE_VERSION_ENUM.DRAFT2);
        }
    }

    /**
     * convert start pwe3 trace info
     * @param asnTracertPwInfo          asnTracertParam
     * @param startPwe3TraceInfo        startTrace
     * @param context                   context
     * @throws VMFException             vmfexception
     */
    public void decodeStartPwe3Trace(QAsnPwTracertConfInfo asnTracertPwInfo, StartPwe3Trace startPwe3TraceInfo,
            IAsnTranslationContext context) throws VMFException {
        // The nested tracertParam is checked as well, because every field copied below is read
        // from it.
        if (null == asnTracertPwInfo || null == startPwe3TraceInfo || null == asnTracertPwInfo.tracertParam) {
            return;
        }
        // CollectionUtils.isEmpty treats a null list like an empty one, so either case falls back
        // to the trace destination as the peer address.
        if (CollectionUtils.isEmpty(asnTracertPwInfo.poExAttrList)) {
            startPwe3TraceInfo.setPeerIpAddr(new String(asnTracertPwInfo.tracertParam.destination,
                    StandardCharsets.UTF_8));
        } else {
            for (Object obj : asnTracertPwInfo.poExAttrList) {
                // Every element must be a QAsnNameAndValueString; any other type throws
                // ClassCastException.
                QAsnNameAndValueString keyValue = (QAsnNameAndValueString) obj;
                if (new String(keyValue.name, StandardCharsets.UTF_8).equals("poPeerLSRID")) {
                    startPwe3TraceInfo.setPeerIpAddr(new String(keyValue.value, StandardCharsets.UTF_8));
                }
            }
        }
        // 超时时间
        startPwe3TraceInfo.setTimeout((long)asnTracertPwInfo.tracertParam.replyTimeOut);
        // TTL
        startPwe3TraceInfo.setTtl(asnTracertPwInfo.tracertParam.maxTtl);
        // EXP
        if (null != asnTracertPwInfo.tracertParam.poEXP) {
            // Same EXP handling as the LSP path: copied only when poEXP is non-null.
            startPwe3TraceInfo.setExp(Long.valueOf(asnTracertPwInfo.tracertParam.poEXP));
        }
        // 报文长度
        startPwe3TraceInfo.setPacketSize((long)asnTracertPwInfo.tracertParam.sendMessagelen);
    }
    
    /**
     * convert start Vpls trace info
     *
     * @param asnTracertPwInfo          asnTracertParam
     * @param startVplsTraceInfo        startTrace
     * @param context                   context
     *
     * @throws VMFException              vmf exception
     */
    public void decodeStartVplsTrace(QAsnTracertParam asnTracertPwInfo, StartVplsTrace startVplsTraceInfo,
        IAsnTranslationContext context) throws VMFException {
        if (null == asnTracertPwInfo || null == startVplsTraceInfo) {
            return;
        }

        // Unlike PWE3, VPLS has no extension-attribute lookup; the peer address always comes from
        // the destination.
        startVplsTraceInfo.setPeerIpAddr(new String(asnTracertPwInfo.destination, StandardCharsets.UTF_8));
        startVplsTraceInfo.setTimeout((long)asnTracertPwInfo.replyTimeOut);
        startVplsTraceInfo.setTtl(asnTracertPwInfo.maxTtl);
        // As in the LSP and PWE3 conversions, EXP is copied only when present.
        if (null != asnTracertPwInfo.poEXP) {
            // The cast unboxes and widens EXP, giving the same value that Long.valueOf gives in
            // the other conversions.
            startVplsTraceInfo.setExp((long)asnTracertPwInfo.poEXP);
        }
        startVplsTraceInfo.setPacketSize((long)asnTracertPwInfo.sendMessagelen);
        // 回显模式
        startVplsTraceInfo.setReplyMode(asnTracertPwInfo.replyType);
    }
}
