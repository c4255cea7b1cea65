/*
 * Decodes an EVPN MAC ping request record into a StartEvpnMacPing action. The key is filled by a
 * spec translator, then the access type, the destination MAC and the nested ping parameters are
 * copied across. encode does nothing.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnEvpnMacPingConfInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.diagnose.translation.asn.spec.QAsnEvpnMacPingConfInfoSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StartEvpnMacPing;

import java.nio.charset.StandardCharsets;

/**
 * EVPN MAC PING的转换
 * 
 */
public class QAsnEvpnMacPingConfInfoTranslator
        extends AbstractAsnTranslator<QAsnEvpnMacPingConfInfo, StartEvpnMacPing> {
    
    /**
     * Key decoding is handed to this spec translator, created once for each instance of this
     * translator.
     */
    private final QAsnEvpnMacPingConfInfoSpecTranslator qasnEvpnMcPingSpecTranslator =
            new QAsnEvpnMacPingConfInfoSpecTranslator();
    
    @Override
    public void decode(QAsnEvpnMacPingConfInfo asn, StartEvpnMacPing mo, IAsnTranslationContext context)
            throws VMFException {
        // 1.确认参数是否有效
        if ((asn == null) || (mo == null)) {
            return;
        }
        
        // 2.解析主键
        qasnEvpnMcPingSpecTranslator.decodeKeyProperties(asn, mo, context);
        
        // 3.解析Mac Ping请求数据
        decodeStartEvpnMacPing(asn, mo, context);
    }
    
    /**
     * 解码EVPN MAC Ping对象
     * 
     * @param asn QAsnEvpnMacPingConfInfo对象
     * @param mo MAC Ping对象
     * @param context 解码上下文
     * @throws VMFException VMFE异常
     */
    public void decodeStartEvpnMacPing(QAsnEvpnMacPingConfInfo asn, StartEvpnMacPing mo,
            IAsnTranslationContext context) throws VMFException {
        // 1.确认参数是否有效
        if ((null == asn) || (null == mo)) {
            // decodeStartEvpnMacPing is public and does its own null check, so it can be called
            // without going through decode, in which case no key is set.
            return;
        }
        
        // 2.AccessType
        mo.setAccessType(asn.iAccessType);
        
        // 3.MAC 地址
        if (null != asn.strDestinationMac) {
            // The MAC bytes are read as UTF-8; a null MAC leaves any MAC already on mo in place.
            mo.setMacAddress(new String(asn.strDestinationMac, StandardCharsets.UTF_8));
        }
        
        // 4.其他请求项
        if (null != asn.oPingParam) {
            // With no nested parameter block, interval, packet count, reply mode, source address
            // and timeout all keep their existing values on mo.
            decodePingPara(asn.oPingParam, mo, context);
        }
    }
    
    /**
     * 解析其他
     * 
     * @param asn QAsnPingParam对象
     * @param mo Mac Ping对象
     * @param context 解码上下文
     * @throws VMFException VMFE异常
     */
    public void decodePingPara(QAsnPingParam asn, StartEvpnMacPing mo, IAsnTranslationContext context)
            throws VMFException {
        // Interval, packet count and timeout are copied without any check, and echoRequest is
        // widened to long. Reply mode and source address are copied only when non-null, and the
        // source bytes are read as UTF-8.
        mo.setInterval(asn.sendDistant);
        mo.setPacketCount((long) asn.echoRequest);
        if (null != asn.replyType) {
            mo.setReplyMode(asn.replyType);
        }
        if (null != asn.sourceIp) {
            mo.setSourceAddress(new String(asn.sourceIp, StandardCharsets.UTF_8));
        }
        
        mo.setTimeout(asn.replyTimeOut);
    }
    
    @Override
    public void encode(StartEvpnMacPing mo, QAsnEvpnMacPingConfInfo asn, IAsnTranslationContext context)
            throws VMFException {
        // Encode未实现
    }

    @Override
    public Class<QAsnEvpnMacPingConfInfo> getAsnClass() {
        return QAsnEvpnMacPingConfInfo.class;
    }

    @Override
    public Class<StartEvpnMacPing> getMoClass() {
        return StartEvpnMacPing.class;
    }
}
