/*
 * Converts between a static LSP model object and the QAsnTunnelBase structure. decode only flags
 * which of three model properties changed, using the operation mask bits, and copies no field
 * values. encode fills every ASN field from the model, writing fixed values where the model
 * supplies none, then merges a change mask and sets the operation result. Z_STATIC_LSP_MASKS ties
 * model property names to mask bits and is read in both directions.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.nio.charset.StandardCharsets;

/**
 * qasnTunnelbase转换器
 *
 */
public class QAsnTunnelBaseStaticLspTranslator extends AbstractAsnTranslator<QAsnTunnelBase, StaticLsp> {
    /**
     * 目的地址变化
     */
    public static final int RI_DESTINATION_IP_CHG = 0x1;

    /**
     * Mask bit for a prefix length change, tied to "prefixLen" in Z_STATIC_LSP_MASKS.
     */
    public static final int RI_IMASK = 0x2;

    public static final int RI_IRUNSTATUS_CHG = 0x4;

    /**
     * Each row pairs a model property name with its mask bit. decode reads it through setChanged
     * and encode through setChangeMask, so a row added here takes effect in both directions.
     */
    private static final Object[][] Z_STATIC_LSP_MASKS = {{"fecAddr", RI_DESTINATION_IP_CHG},
        {"prefixLen", RI_IMASK},
        {"lspStatus", RI_IRUNSTATUS_CHG},};

    /**
     * Northbound position codes for transit and egress; ingress is the literal 1 returned by
     * getLsrTypeByString.
     */
    private static final int LSR_TYPE_TRANSIT_POSITION = 2;

    private static final int LSR_TYPE_EGRESS_POSITION = 3;

    @Override
    public void decode(QAsnTunnelBase asn, StaticLsp mo, IAsnTranslationContext context) throws VMFException {
        // Null ASN or model input makes decode a no-op rather than an error.
        if (asn == null || mo == null) {
            return;
        }
        // 隧道属性
        decodeStaticLsp(asn, mo, context);

        // 如果TUNNEL删除，其他字段就不用管了
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
    }

    /**
     * Only marks changed properties from poOperMask against the three-row table; no ASN values are
     * copied into mo here.
     */
    public void decodeStaticLsp(QAsnTunnelBase asn, StaticLsp mo, IAsnTranslationContext context) {

        // 设置操作状态
        setChanged(mo, Z_STATIC_LSP_MASKS, asn.poOperMask, context);
    }

    @Override
    public void encode(StaticLsp mo, QAsnTunnelBase asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // The raw cast adapts the parser to IFdnParser<StaticLsp>; the tunnel key is the model's
        // unique resource ID.
        IFdnParser<StaticLsp> staticLspFdnParser = (IFdnParser) new StaticLspFdnParser();
        asn.oTunnelKey = staticLspFdnParser.getUniResID(mo);
        // Static LSP为1
        asn.iTransportType = 1;
        // Static LSP为2
        asn.iSignalType = 2;

        // 没有
        asn.strIngressLsrID = "--".getBytes(StandardCharsets.UTF_8);
        // The egress LSR ID prefers fecAddr and falls back to destinationIP only when fecAddr is
        // null.
        asn.strEgressLsrID = getBytes(
            null != mo.getFecAddr() ? mo.getFecAddr() : mo.getDestinationIP());
        // 暂无
        asn.iTunnelID = 0;
        asn.strTunnelName = getBytes(mo.getLspName());
        // 将入、出、中映射为北向接口的位置(1-入, 2-中, 3-出)
        asn.iPosition = getLsrTypeByString(mo.getLsrType());
        asn.iNextHop = getBytes(mo.getNextHop());
        // Fields set to -1 here and below are not taken from the model at all.
        asn.iBindingTnlIf = -1;
        asn.strDescription = "--".getBytes(StandardCharsets.UTF_8);
        asn.strDestinationIP = getBytes(mo.getDestinationIP());
        asn.iMask = intValue(mo.getPrefixLen());
        asn.iEnableStatus = -1;
        // 若当且仅若为"Up"时，返回1、其余返回0
        asn.iRunStatus = "Up".equals(mo.getLspStatus()) ? 1 : 0;
        asn.iCommit = -1;
        asn.iDeployStatus = intValue(mo.getDeployStatus());
        asn.iFRRStatus = -1;
        asn.iPolicyBinding = -1;
        asn.iBackupStatus = -1;
        // The new mask starts from zero and is merged with any mask already on the ASN by
        // getOperMask.
        int mask = 0;

        // 计算变化结构
        mask |= setChangeMask(mo, context, Z_STATIC_LSP_MASKS);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);

        // 获取操作结果
        asn.poOperResult = getAsnOperResult(mo, context);
    }

    @Override
    public Class<QAsnTunnelBase> getAsnClass() {
        return QAsnTunnelBase.class;
    }

    @Override
    public Class<StaticLsp> getMoClass() {
        return StaticLsp.class;
    }

    /**
     * Matching is exact and case-sensitive: "Transit" gives 2, "Egress" gives 3, and anything
     * else, including null or "transit", gives 1.
     */
    private int getLsrTypeByString(String lsrType) {
        if ("Transit".equals(lsrType)) {
            return LSR_TYPE_TRANSIT_POSITION;
        }
        if ("Egress".equals(lsrType)) {
            return LSR_TYPE_EGRESS_POSITION;
        }
        return 1;
    }
}
