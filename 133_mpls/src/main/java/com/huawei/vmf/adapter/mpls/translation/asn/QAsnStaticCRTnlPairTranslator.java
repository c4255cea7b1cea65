/*
 * Translates between a StaticTunnel object and a QAsnStaticCRTnlPair message, which carries an old
 * and a new QAsnStaticCRTunnelInfo. Both directions start with the key properties through the spec
 * translator. They then handle the pair's own part and pass each tunnel-info child, old first and
 * new second, to one shared QAsnStaticCRTunnelInfoTranslator that works on the same StaticTunnel.
 * Encoding fills in any missing child with ASN defaults before using it, and applies a change mask
 * on the child's poOperMask after each child is encoded.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTnlPair;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnStaticCRTnlPairSpecTranslator;

/**
 * 南向ASN MO同名属性翻转Translator QAsnStaticCRTnlPair
 * xxxPk、poParamList跳过，不用处理
 **/
public class QAsnStaticCRTnlPairTranslator extends AbstractAsnTranslator<QAsnStaticCRTnlPair, StaticTunnel> {

    /**
     * One child translator instance serves both the old and new tunnel-info parts, so each of them
     * is read into or written from the same StaticTunnel.
     */
    private IAsnTranslator<QAsnStaticCRTunnelInfo, StaticTunnel> qasnStaticCRTunnelInfoTranslator =
                                                                                new QAsnStaticCRTunnelInfoTranslator();

    /**
     * Both mask tables are empty, and encodeStaticTunnel passes them to setChangeMask as they are.
     */
    public static final Object[][] z_qasnStaticCRTnlPairMasks = new Object[][] {};

    public static final Object[][] z_staticTunnelMasks = new Object[][] {};

    private QAsnStaticCRTnlPairSpecTranslator qasnStaticCRTnlPairSpecTranslator =
                                                               new QAsnStaticCRTnlPairSpecTranslator();

    /**
     * Returns with no change when either side is null. Otherwise it decodes the key properties
     * before the other attributes, so the StaticTunnel already holds its keys when the child
     * translators run.
     */
    @Override
    public void decode(QAsnStaticCRTnlPair asn, StaticTunnel mo,
                       IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // 静态隧道指令注册的主键属性
        qasnStaticCRTnlPairSpecTranslator.decodeKeyProperties(asn, mo, context);
        // Static Tunnel MO.属性
        decodeStaticTunnel(asn, mo, context);
        if (isDelete(0, null, context)) {
            return;
        }
    }

    /**
     * Does nothing when the message has no new tunnel info. Otherwise the child translator writes
     * that part into the same mo that the old part was written into.
     */
    private void decodeOStaticCRTunnelNew(QAsnStaticCRTnlPair asn, StaticTunnel mo,
                                          IAsnTranslationContext context) throws VMFException {
        if (null == asn.oStaticCRTunnelNew) {
            return;
        }

//      Child asn translator
        qasnStaticCRTunnelInfoTranslator.decode(asn.oStaticCRTunnelNew, mo, context);
        return;
    }

    private void decodeOStaticCRTunnelOld(QAsnStaticCRTnlPair asn, StaticTunnel mo,
                                          IAsnTranslationContext context) throws VMFException {
        if (null == asn.oStaticCRTunnelOld) {
            return;
        }

//      Child asn translator
        qasnStaticCRTunnelInfoTranslator.decode(asn.oStaticCRTunnelOld, mo, context);
        return;
    }

    /**
     * Static Tunnel MO.属性
     * @param asn QAsnStaticCRTnlPair
     * @param mo StaticTunnel
     * @throws VMFException
     */
    public void decodeStaticTunnel(QAsnStaticCRTnlPair asn, StaticTunnel mo,
                                   IAsnTranslationContext context) throws VMFException {
        // 静态隧道指令注册的属性
        qasnStaticCRTnlPairSpecTranslator.decodeQAsnStaticCRTnlPairSpecKeys(asn, mo, context);
        // When the context reports a delete after the spec keys are read, neither tunnel-info
        // child is decoded, and mo keeps only the key and spec attributes.
        if (isDelete(0, null, context)) {
            return;
        }
//      Child type decode
        decodeOStaticCRTunnelOld(asn, mo, context);
        // Runs after the old part has been decoded into the same mo, so the new part's decode is
        // the last to write to it.
        decodeOStaticCRTunnelNew(asn, mo, context);
    }

    @Override
    public void encode(StaticTunnel mo, QAsnStaticCRTnlPair asn,
                       IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

//      Key
        qasnStaticCRTnlPairSpecTranslator.encodeKeyProperties(mo, asn, context);

//      Normal Field
        encodeStaticTunnel(mo, asn, context);
    }

    /**
     * Creates the child and fills it with ASN defaults when it is missing. This means the encode
     * always has a target, and asn.oStaticCRTunnelNew is not null afterwards.
     */
    private void encodeOStaticCRTunnelNew(StaticTunnel mo,
                                          QAsnStaticCRTnlPair asn,
                                          IAsnTranslationContext context) throws VMFException {
        if (null == asn.oStaticCRTunnelNew) {
            asn.oStaticCRTunnelNew = new QAsnStaticCRTunnelInfo();
            AsnUtil.setDefaultAsnValue(asn.oStaticCRTunnelNew);
        }

//      Child asn translator
        qasnStaticCRTunnelInfoTranslator.encode(mo,
                                                asn.oStaticCRTunnelNew,
                                                context);

        return;
    }

    private void encodeOStaticCRTunnelOld(StaticTunnel mo,
                                          QAsnStaticCRTnlPair asn,
                                          IAsnTranslationContext context) throws VMFException {
        if (null == asn.oStaticCRTunnelOld) {
            asn.oStaticCRTunnelOld = new QAsnStaticCRTunnelInfo();
            AsnUtil.setDefaultAsnValue(asn.oStaticCRTunnelOld);
        }

//      Child asn translator
        qasnStaticCRTunnelInfoTranslator.encode(mo,
                                                asn.oStaticCRTunnelOld,
                                                context);

        return;
    }

    public void encodeStaticTunnel(StaticTunnel mo, QAsnStaticCRTnlPair asn,
                                   IAsnTranslationContext context) throws VMFException {

        /*
         * 设置变化掩码
         */
        int mask = setChangeMask(mo, context, z_staticTunnelMasks, 0, 0);
        getLogger().info("encodeStaticTunnel mask: {}", mask);

//      Child type encode
//      Child Child asn translator
        encodeOStaticCRTunnelOld(mo, asn, context);
        // This reads poOperMask from the child without a null check. That is only possible because
        // encodeOStaticCRTunnelOld, which runs on the line above, has made sure the child exists.
        mask = setChangeMask(asn.oStaticCRTunnelOld.poOperMask,
                             z_qasnStaticCRTnlPairMasks,
                             "oStaticCRTunnelOld");
        getLogger().info("encodeStaticTunnel mask: {}", mask);

//      Child Child asn translator
        encodeOStaticCRTunnelNew(mo, asn, context);
        // This relies in the same way on encodeOStaticCRTunnelNew having just created
        // oStaticCRTunnelNew if it was absent.
        mask = setChangeMask(asn.oStaticCRTunnelNew.poOperMask,
                             z_qasnStaticCRTnlPairMasks,
                             "oStaticCRTunnelNew");
        getLogger().info("encodeStaticTunnel mask: {}", mask);
    }

    /**
     * These two class getters tell the framework which ASN type and which MO type this translator
     * links.
     */
    @Override
    public Class<QAsnStaticCRTnlPair> getAsnClass() {
        return QAsnStaticCRTnlPair.class;
    }

    @Override
    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }

}
