package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;

/**
 * QAsnBgpPeerIpv4Unicast 与 PeerAF 之间的转换器
 */
public class QAsnBgpPeerIpv4UnicastTranslator extends AbstractAsnTranslator<QAsnBgpPeer, PeerAF> {
    // ------------- PeerAF ---------------
    public static final int BGP_PEERIPV4_PEERPGIPV4UNIC_CHG      = 1;        // 某个 POPeerPgIpv4Unicast的或者多个属性变化

    /**
     * Empty on purpose: PeerAF has no mapped properties of its own, so calls that take this table
     * do not add a change bit from it.
     */
    public static final Object[][] Z_PEER_AF_MASKS = {};

    private static final Object[][] Z_QASN_BGP_PEER_IPV_4_UNICAST_MASKS = {
        {
            "peerPgIpv4Unicast", BGP_PEERIPV4_PEERPGIPV4UNIC_CHG
        }
    };

    private IAsnTranslator<QAsnBgpPeerPgIpv4Unicast, PeerAF> qasnBgpPeerPgIpv4UnicastTranslator;

    /**
     * 构造函数。
     */
    public QAsnBgpPeerIpv4UnicastTranslator() {
        super();
        qasnBgpPeerPgIpv4UnicastTranslator = new QAsnBgpPeerPgIpv4UnicastTranslator();
    }

    /**
     * <p>decode a QAsnBgpPeer's PeerIpv4Unicast specific attributes to PeerAF<p/>
     *
     * @param asn
     *            QAsnBgpPeer asn对象
     * @param mo
     *            PeerAF mo对象
     * @param context
     *            IAsnTranslationContext 上下文
     * @throws VMFException
     *             当转换失败时抛出异常
     */
    @Override
    public void decode(QAsnBgpPeer asn, PeerAF mo, IAsnTranslationContext context) throws VMFException {
        // Without an IPv4 unicast sub-object there is nothing to decode, and mo is neither
        // registered nor flagged.
        if (null == asn || null == asn.poPeerIpv4Unicast) {
            return;
        }
        decodeQAsnBgpPeerIpv4UnicastSpecKeys(asn.poPeerIpv4Unicast, mo, context);
        context.addProperty(PeerAF.class.getName(), mo);

        // 操作码为创建时，将对象加入上下文的创建列表
        if (null != asn.poOperMask && asn.poOperMask.intValue() == 1) {
            TranslatorUtil.addCreate2Context(mo, context);
        }

        // Both add and delete codes are passed as 0.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        decodePeerPgIpv4Unicast(asn.poPeerIpv4Unicast, mo, context);

        setChanged(mo, Z_PEER_AF_MASKS, asn.poOperMask, context);
    }

    /**
     * <p>decode a QAsnBgpPeer's PeerIpv4Unicast specific attributes to PeerAF<p/>
     *
     * @param asn
     *            QAsnBgpPeer asn对象
     * @param v4AF BgpVrfAF
     * @param context IAsnTranslationContext
     * @throws VMFException 当转换失败时抛出异常
     */
    public void decodeIpv4AF(QAsnBgpPeer asn, BgpVrfAF v4AF, IAsnTranslationContext context) throws VMFException {
        // A fresh PeerAF is added to the parent AF's peerAFs list before decoding, so it stays on
        // that list even when decode returns early.
        PeerAF peerAF = new PeerAF();
        TranslatorUtil.setChildMoKeyByParentMo(peerAF, v4AF);
        Utility.getListPropertyOfMo(v4AF, "peerAFs").add(peerAF);

        // 获取父对象
        BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        context.addProperty(PeerAF.class.getName(), peerAF);

        peerAF.setRemoteAddress(peer.getPeerAddr());
        TranslatorUtil.setChild2Parent(peerAF, v4AF, context);
        decode(asn, peerAF, context);
    }

    /**
     * <p>decode a QAsnBgpPeer's PeerPgIpv4Unicast specific attributes to PeerAF<p/>
     * POPeerPgIpv4Unicast
     *
     * @param asn
     *            QAsnBgpPeer asn对象
     * @param mo
     *            PeerAF mo对象
     * @param context
     *            IAsnTranslationContext 上下文
     * @throws VMFException
     *             当转换失败时抛出异常
     */
    private void decodePeerPgIpv4Unicast(QAsnBgpPeerIpv4Unicast asn, PeerAF mo,
                                         IAsnTranslationContext context) throws VMFException {
        if (null == asn.peerPgIpv4Unicast) {
            return;
        }
        qasnBgpPeerPgIpv4UnicastTranslator.decode(asn.peerPgIpv4Unicast, mo, context);
    }

    /**
     * <p>decode a QAsnBgpPeer's PeerIpv4Unicast specific key attributes<p/>
     *
     * @param asn
     *            QAsnBgpPeer asn对象
     * @param mo
     *            PeerAF mo对象
     * @param context IAsnTranslationContext 上下文环境
     * @throws VMFException 当转换失败时抛出异常
     */
    public void decodeQAsnBgpPeerIpv4UnicastSpecKeys(QAsnBgpPeerIpv4Unicast asn, PeerAF mo,
                                                     IAsnTranslationContext context) throws VMFException {
        // 从父MO中获取Remote address
        BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        mo.setRemoteAddress(peer.getPeerAddr());
    }

    /**
     * <p>将PeerAF转换为QAsnBgpPeerIpv4Unicast<p/>
     *
     * @param mo PeerAF
     * @param asn QAsnBgpPeer
     * @param context IAsnTranslationContext
     * @throws VMFException 参数异常
     */
    @Override
    public void encode(PeerAF mo, QAsnBgpPeer asn, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        // The IPv4 unicast sub-object is created when missing, so encodePeerAF always has a
        // target.
        if (null == asn.poPeerIpv4Unicast) {
            asn.poPeerIpv4Unicast = new QAsnBgpPeerIpv4Unicast();
        }
        // IPV4UNIC
        if (null != mo.getAdvertiseExtCommunity()) {
            asn.poAdvExtCommunity = AsnTranslatorUtil.intValue(mo.getAdvertiseExtCommunity());
        }

        encodePeerAF(mo, asn.poPeerIpv4Unicast, context);
    }

    /**
     * <p>将PeerAF转换为网元格式<p/>
     *
     * @param mo PeerAF
     * @param asn QAsnBgpPeerIpv4Unicast
     * @param context IAsnTranslationContext
     * @throws VMFException 参数异常
     */
    public void encodePeerAF(PeerAF mo, QAsnBgpPeerIpv4Unicast asn, IAsnTranslationContext context)
        throws VMFException {
        int mask = 0;
        // Peer的AF协议
        mask |= setChangeMask(mo, context, Z_PEER_AF_MASKS, 0, 0);

        // This must run before the mask is read below, because it makes sure peerPgIpv4Unicast is
        // not null.
        encodePeerPgIpv4Unicast(mo, asn, context);

        // The nested object's own operation mask sets bit BGP_PEERIPV4_PEERPGIPV4UNIC_CHG on this
        // level.
        mask |= setChangeMask(asn.peerPgIpv4Unicast.poOperMask, Z_QASN_BGP_PEER_IPV_4_UNICAST_MASKS,
                "peerPgIpv4Unicast");

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * <p>将PeerAF中的对等体组转换为QAsnBgpPeerIpv4Unicast<p/>
     *
     * @param mo PeerAF
     * @param asn QAsnBgpPeerIpv4Unicast
     * @param context IAsnTranslationContext
     * @throws VMFException 参数异常
     */
    private void encodePeerPgIpv4Unicast(PeerAF mo, QAsnBgpPeerIpv4Unicast asn, IAsnTranslationContext context)
            throws VMFException {
        // 查询对等体组
        if (null == asn.peerPgIpv4Unicast) {
            // The new sub-object is first filled with default ASN values, then the peer group
            // translator writes its fields.
            asn.peerPgIpv4Unicast = new QAsnBgpPeerPgIpv4Unicast();
            AsnUtil.setDefaultAsnValue(asn.peerPgIpv4Unicast);
        }
        qasnBgpPeerPgIpv4UnicastTranslator.encode(mo, asn.peerPgIpv4Unicast, context);
    }

    @Override
    public Class<QAsnBgpPeer> getAsnClass() {
        return QAsnBgpPeer.class;
    }

    @Override
    public Class<PeerAF> getMoClass() {
        return PeerAF.class;
    }
}
