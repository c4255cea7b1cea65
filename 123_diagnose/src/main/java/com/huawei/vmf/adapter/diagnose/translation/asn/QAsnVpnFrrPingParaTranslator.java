/*
 * Decodes a VRF FRR ping parameter into the LSP ping model field by field, without a spec
 * translator. Every decoded test is marked as a VPN LSP ping. The dotted mask becomes a mask
 * length, and the message fields go into the model's long setters. EXP and path are set only when
 * present.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnVrfFrrPingParam;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.StartLspPing;

/**
 * VRF FRR Ping参数转换类: 目的地址和掩码、报文数量、间隔、大小、超时、TTL、EXP和检测的路径，
 * 作为VPN LSP的Ping下发
 */
public class QAsnVpnFrrPingParaTranslator extends AbstractAsnTranslator<QAsnVrfFrrPingParam, StartLspPing> {

    @Override
    public void decode(QAsnVrfFrrPingParam asn, StartLspPing mo, IAsnTranslationContext context)
            throws VMFException {
        // A null parameter or model returns before any field is set, so the model is left
        // untouched.
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Set first and unconditionally, so every VRF FRR ping decoded here becomes a VPN-type LSP
        // ping.
        mo.setLspType(StartLspPing.LSP_TYPE_ENUM.VPN);
        mo.setDestIpAddr(AsnUtil.strValue(asn.destIP));
        // The mask text goes through IpAddressUtil.dotMask2Int, and the result is stored as the
        // mask length.
        mo.setMaskLen(IpAddressUtil.dotMask2Int(AsnUtil.strValue(asn.mask)));
        // messageAmount goes through AsnTranslatorUtil.longValue, while interval, size and timeout
        // below are cast to long directly.
        mo.setPacketCount(AsnTranslatorUtil.longValue(asn.messageAmount));
        mo.setInterval((long) asn.messageInterval);
        mo.setPacketSize((long) asn.messageSize);
        mo.setTimeout((long) asn.messageOvertime);
        mo.setTtl(asn.ttl);
        // poExp is optional. When it is null, no EXP is set and the model keeps the value it
        // already had.
        if (null != asn.poExp) {
            mo.setExp(asn.poExp.longValue());
        }
        // A negative path type (unset) leaves the working path, the model's default.
        if (0 <= asn.pathType) {
            mo.setLspPath(asn.pathType);
        }
    }

    @Override
    public void encode(StartLspPing mo, QAsnVrfFrrPingParam asn, IAsnTranslationContext context)
            throws VMFException {
        // Encode未实现
    }

    @Override
    public Class<QAsnVrfFrrPingParam> getAsnClass() {
        return null;
    }

    @Override
    public Class<StartLspPing> getMoClass() {
        return null;
    }
}
