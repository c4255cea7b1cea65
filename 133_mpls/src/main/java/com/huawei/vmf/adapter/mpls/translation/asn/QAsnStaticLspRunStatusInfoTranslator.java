package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

/**
 * class QAsnStaticLspRunStatusInfoTranslator
 *
 */
public class QAsnStaticLspRunStatusInfoTranslator
        extends AbstractAsnTranslator<QAsnTunnelRunStatusInfo, StaticLsp> {
    /**
     * Builds oNotifyTnlKey from the StaticLsp's keys on encode.
     */
    private IFdnParser<StaticLsp> fdnParser;

    /**
     * QAsnStaticLspRunStatusInfoTranslator constructor
     */
    public QAsnStaticLspRunStatusInfoTranslator() {
        this.fdnParser = new StaticLspFdnParser();
    }

    /**
     * QAsnStaticLspRunStatusInfoTranslator Decode, nothing is decoded
     *
     * @param input   QAsnTunnelRunStatusInfo
     * @param output  StaticLsp
     * @param context IAsnTranslationContext
     * @throws VMFException vmfe
     */
    public void decode(QAsnTunnelRunStatusInfo input, StaticLsp output,
                       IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * QAsnStaticLspRunStatusInfoTranslator encode
     * <EncodePoints>
     * <Short>
     * <EncodeType>Priority Off</EncodeType>
     * <OBJECT>
     * <Property>
     * <Parameter>output.oNotifyTnlKey</Parameter>
     * <Prototype>fdnParser.getUniResID(INPUT)</Prototype>
     * </Property>
     * <Property>
     * <Parameter>output.iRunStatus</Parameter>
     * <Type>int</Type>
     * <Value>0</Value>
     * <Prototype>INPUT.lspStatus.Equals("Up")?1:0</Prototype>
     * </Property>
     * </OBJECT>
     * </Short>
     * </EncodePoints>
     *
     * @param input   StaticLsp
     * @param output  QAsnTunnelRunStatusInfo
     * @param context IAsnTranslationContext
     * @throws VMFException vmfe
     */
    public void encode(StaticLsp input, QAsnTunnelRunStatusInfo output,
                       IAsnTranslationContext context)
            throws VMFException {
        if ((input == null) || (output == null)) {
            return;
        }
        output.oNotifyTnlKey = fdnParser.getUniResID(input);
        // Only the exact, case-sensitive string "Up" maps to 1; null, "up" or "Down" all give 0.
        output.iRunStatus = ("Up".equals(input.getLspStatus()) ? 1 : 0);
        // Operation result comes from the base class using the input and context.
        output.poOperResult = this.getAsnOperResult(input, context);
    }

    public Class<QAsnTunnelRunStatusInfo> getAsnClass() {
        return QAsnTunnelRunStatusInfo.class;
    }

    public Class<StaticLsp> getMoClass() {
        return StaticLsp.class;
    }
}
