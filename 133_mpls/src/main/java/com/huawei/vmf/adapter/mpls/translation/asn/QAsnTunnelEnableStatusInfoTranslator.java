/*
 * Converts an RSVP-TE tunnel's administrative (enable) status between the model object and
 * QAsnTunnelEnableStatusInfo. decode reads the key fields, registers mo in the context, applies
 * add or delete, then reads the enable status and flags it as changed. encode writes only the keys
 * and the enable status, with no change mask or operation result. Field-level work is delegated to
 * QAsnTunnelEnableStatusInfoSpecTranslator.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelEnableStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelEnableStatusInfoSpecTranslator;

/**
 * QAsnTunnelEnableStatusInfo转换器
 *
 */
public class QAsnTunnelEnableStatusInfoTranslator
    extends AbstractAsnTranslator<QAsnTunnelEnableStatusInfo, RsvpTeTunnel> {
    // 隧道key信息改变
    public static final int RI_ONOTIFYTNLKEY_CHG = 0x1;

    // 隧道使能状态改变
    public static final int RI_IENABLESTATUS_CHG = 0x2;

    /**
     * Only the admin status is tracked; RI_ONOTIFYTNLKEY_CHG is in no table in this class.
     */
    private static final Object[][] Z_RSVP_TE_TUNNEL_MASKS = {{"adminStatus", RI_IENABLESTATUS_CHG}};

    private QAsnTunnelEnableStatusInfoSpecTranslator qasnTunnelEnableStatusInfoSpecTranslator = new QAsnTunnelEnableStatusInfoSpecTranslator();

    /**
     * Shallow clone: callers get a new outer array that shares the single row.
     */
    public static Object[][] getZRsvpTeTunnelMasks() {
        return Z_RSVP_TE_TUNNEL_MASKS.clone();
    }

    @Override
    public void decode(QAsnTunnelEnableStatusInfo asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // 解析主键字段
        qasnTunnelEnableStatusInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

        // 解析特定主键字段
        qasnTunnelEnableStatusInfoSpecTranslator.decodeQAsnTunnelEnableStatusInfoSpecKeys(asn, mo, context);

        // mo is registered before the delete check, so deletes leave it in the context too.
        context.addProperty(RsvpTeTunnel.class.getName(), mo);

        // 设置隧道增删属性
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // A delete skips both the status decode and setChanged.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // 管理状态
        qasnTunnelEnableStatusInfoSpecTranslator.decodeIEnableStatus(asn, mo, context);

        // 设置操作状态
        setChanged(mo, Z_RSVP_TE_TUNNEL_MASKS, asn.poOperMask, context);
    }

    /**
     * Unlike decode, encode computes no operation mask and sets no operation result.
     */
    @Override
    public void encode(RsvpTeTunnel mo, QAsnTunnelEnableStatusInfo asn, IAsnTranslationContext context)
        throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // 解析主键字段
        qasnTunnelEnableStatusInfoSpecTranslator.encodeKeyProperties(mo, asn, context);

        // 管理状态
        qasnTunnelEnableStatusInfoSpecTranslator.encodeIEnableStatus(mo, asn, context);
    }

    @Override
    public Class<QAsnTunnelEnableStatusInfo> getAsnClass() {
        return QAsnTunnelEnableStatusInfo.class;
    }

    @Override
    public Class<RsvpTeTunnel> getMoClass() {
        return RsvpTeTunnel.class;
    }
}
