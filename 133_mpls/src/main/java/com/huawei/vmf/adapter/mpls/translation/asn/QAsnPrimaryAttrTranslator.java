/*
 * Translates between QAsnPrimaryAttr and RsvpTeTunnelAdv. Decoding copies the device, VR and
 * tunnel name from the parent RsvpTeTunnel found in the context, stores the object there, and sets
 * its add or delete state and change flags. Unless the message is a delete, a
 * QAsnPrimaryAttrSpecTranslator held by each instance then decodes FRR enable and bandwidth
 * protection. Encoding merges the change flags into poOperMask first and runs the same two spec
 * steps after.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPrimaryAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnPrimaryAttrSpecTranslator;

/**************************************************************************
 * ASN的报文处理Translator实现类
 **************************************************************************/
public class QAsnPrimaryAttrTranslator extends AbstractAsnTranslator<QAsnPrimaryAttr, RsvpTeTunnelAdv> {
    /**
     * Flags are distinct bits from 1 to 64, so any combination stays separable: frrEnable (1) with
     * frrBandwidth (8) gives 9.
     */
    public static final int RI_IFRRENABLE_CHG = 1;

    public static final int RI_IFRRTYPE_CHG = 2;

    public static final int RI_IFRRPROTTYPE_CHG = 4;

    public static final int RI_IFRRBANDWIDTH_CHG = 8;

    public static final int RI_IENABLEBANDWIDTHPROTECT_CHG = 16;

    public static final int RI_IAUTOFRRBYPASSSETUPPRIORITY_CHG = 32;

    public static final int RI_IAUTOFRRBYPASSHOLDPRIORITY_CHG = 64;

    /**
     * Maps model property names to flags; the FRR type (2) and protection type (4) flags have no
     * row here.
     */
    private static final Object[][] RSVP_TE_TUNNEL_ADV_MASKS = {
        { "frrEnable", RI_IFRRENABLE_CHG },
        { "frrBandwidth", RI_IFRRBANDWIDTH_CHG },
        { "bwProtEnable", RI_IENABLEBANDWIDTHPROTECT_CHG },
        { "frrSetupPriority", RI_IAUTOFRRBYPASSSETUPPRIORITY_CHG },
        { "frrHoldPriority", RI_IAUTOFRRBYPASSHOLDPRIORITY_CHG } };

    /**
     * clone copies only the outer array, so callers may replace or reorder rows in their copy but
     * still share each inner two-element row with the table.
     */
    public static Object[][] getZRsvpTeTunnelAdvMasks() {
        return RSVP_TE_TUNNEL_ADV_MASKS.clone();
    }

    // 放在在QAsnPrimaryAttrSpecTranslator解码的部分
    private QAsnPrimaryAttrSpecTranslator qasnPrimaryAttrSpecTranslator;

    {
        qasnPrimaryAttrSpecTranslator = new QAsnPrimaryAttrSpecTranslator();
    }

    @Override
    public void decode(QAsnPrimaryAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context)
            throws VMFException {

        // Null inputs return before the context is read or written.
        if (asn == null || mo == null) {
            return;
        }

        // ASN中decode-flag标记的包含OID属性的处理
        decodeRsvpTeTunnelAdv(asn, mo, context);

        // 删除操作时不再继续处理
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }

        // 公共部分的处理
        qasnPrimaryAttrSpecTranslator.decodeIFrrEnable(asn, mo, context);
        qasnPrimaryAttrSpecTranslator.decodeIEnableBandWidthProtect(asn, mo, context);
    }

    public void decodeRsvpTeTunnelAdv(QAsnPrimaryAttr asn, RsvpTeTunnelAdv mo,
            IAsnTranslationContext context) throws VMFException {
        // The parent tunnel must already be in the context under its class name; without it, the
        // first getter call throws a NullPointerException.
        RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context.getProperty(RsvpTeTunnel.class.getName());

        // 复用父对象的设备id
        mo.setDevID(rsvpTeTunnel.getDevID());
        // 复用父对象的VR id
        mo.setVrID(rsvpTeTunnel.getVrID());
        // 复用父对象的隧道名称字段
        mo.setTunnelName(rsvpTeTunnel.getTunnelName());

        // Registers the object in the context under its class name before its operation type is
        // set.
        context.addProperty(RsvpTeTunnelAdv.class.getName(), mo);

        // 操作类型设置
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // 删除操作时不再继续处理
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // 非KEY属性赋值
        setChanged(mo, QAsnPrimaryAttrTranslator.RSVP_TE_TUNNEL_ADV_MASKS, asn.poOperMask, context);
    }

    @Override
    public void encode(RsvpTeTunnelAdv mo, QAsnPrimaryAttr asn, IAsnTranslationContext context)
            throws VMFException {

        if (asn == null || mo == null) {
            return;
        }

        // ASN中encode-flag标记的包含OID属性的处理
        encodeRsvpTeTunnelAdv(mo, asn, context);

        // 联动对象的处理
        qasnPrimaryAttrSpecTranslator.encodeIFrrEnable(mo, asn, context);
        qasnPrimaryAttrSpecTranslator.encodeIEnableBandWidthProtect(mo, asn, context);
    }

    public void encodeRsvpTeTunnelAdv(RsvpTeTunnelAdv mo, QAsnPrimaryAttr asn,
            IAsnTranslationContext context) throws VMFException {
        // Only the change-state flags go into poOperMask here; the two spec encoders in encode run
        // after this merge.
        int mask = 0;
        // 非KEY属性赋值
        mask |= setChangeMask(mo, context,
                QAsnPrimaryAttrTranslator.RSVP_TE_TUNNEL_ADV_MASKS, 0, 0);

        // 计算ASN对象的变更信息
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    @Override
    public Class<QAsnPrimaryAttr> getAsnClass() {
        return QAsnPrimaryAttr.class;
    }

    @Override
    public Class<RsvpTeTunnelAdv> getMoClass() {
        return RsvpTeTunnelAdv.class;
    }
}
