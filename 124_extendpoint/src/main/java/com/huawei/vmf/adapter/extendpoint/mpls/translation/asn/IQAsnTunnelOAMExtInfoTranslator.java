/*
 * Encode hooks that fill a QAsnTunnelOAMInfo from an MplsOamTunnelExt: one for the detection mode
 * and one for the OAM enable flag.
 */
package com.huawei.vmf.adapter.extendpoint.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;

/**
 * Both methods take the ASN object before the model, the reverse of encodeStrTunnelName and
 * encodeMplsTeQos, and both may throw VMFException.
 */
public interface IQAsnTunnelOAMExtInfoTranslator {

    /**
     * 设置OAM检测模式标志
     *
     * @param qAsnTunnelOAMInfo
     * @param mplsOamTunnelExt
     * @param ctx
     */
    void encodeiDectectMode(QAsnTunnelOAMInfo qAsnTunnelOAMInfo, MplsOamTunnelExt mplsOamTunnelExt, IAsnTranslationContext ctx)throws VMFException;

    /**
     * 设置oam检测标志
     *
     * @param qAsnTunnelOAMInfo
     * @param mplsOamTunnelExt
     * @param ctx
     * @return void
     */
    void encodeiOAMEnable(QAsnTunnelOAMInfo qAsnTunnelOAMInfo, MplsOamTunnelExt mplsOamTunnelExt, IAsnTranslationContext ctx)throws VMFException;
}
