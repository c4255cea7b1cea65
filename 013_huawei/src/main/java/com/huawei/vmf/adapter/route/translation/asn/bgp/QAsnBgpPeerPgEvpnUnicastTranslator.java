/*
 * Translates the EVPN unicast address-family settings of a BGP peer in both directions, between
 * the network-side structure QAsnBgpPeerPgEvpnUnicast and the PeerAF model object. Decoding first
 * fills the PeerAF keys from the BgpVrfAF and BgpPeer parents held in the translation context. It
 * then converts each field with AsnTranslatorUtil helpers, passing PEER_AF_MASKS along, and
 * records the object as created or changed according to the parent peer's change record.
 * Referenced route policies are decoded by the RoutePolicy translator obtained from Activator and
 * attached as key references. Encoding writes the model back, splitting the single
 * nextHopConfigure value into two 0/1 flags.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import java.util.List;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgEvpnUnicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.Activator;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;

/**
 * Registered translator pair: the generic parameters match what getAsnClass and getMoClass return,
 * so the framework can look this translator up by either type.
 */
public class QAsnBgpPeerPgEvpnUnicastTranslator
        extends AbstractAsnTranslator<QAsnBgpPeerPgEvpnUnicast, PeerAF> {
    /**
     * Single-bit flags for the poOperMask bitfield; each change flag has its own bit, so several
     * changes can be reported in one mask by OR-ing them, for example reflect client plus
     * encapsulation type gives 0x44.
     */
    public static final int BGP_PG_ADD = 0x00000001;

    public static final int BGP_PG_DEL = 0x00000002;

    public static final int BGP_PEERPG_REFLECTCLIENT_CHG = 0x00000004;

    public static final int BGP_PEERPG_ADVERTISEARP_CHG = 0x00000008;

    public static final int BGP_PEERPG_ADVERTISEIRB_CHG = 0x00000010;

    public static final int BGP_PEERPG_ESADROUTECOMPATIBLE_CHG = 0x00000020;

    public static final int BGP_PEERPG_ENCAPTYPE_CHG = 0x00000040;

    public static final int BGP_PEERPG_PONEXTHOPINVARIABLE_CHG = 0x00000080;

    public static final int BGP_PEERPG_POPEERGRPNAME_CHG = 0x00000100;

    public static final int BGP_PEER_EVPN_PEERGROUP_IMPORT = 0x00000200;

    public static final int BGP_PEER_EVPN_PEERGROUP_EXPORT = 0x00000400;

    public static final int BGP_PEER_EVPN_NEXT_HOP = 0x00000800;

    public static final int E2E_ADVERTISE_ARP = 0;

    public static final int E2E_ADVERTISE_IRB = 1;

    /**
     * Pairs of PeerAF property name and poOperMask bit, handed to the AsnTranslatorUtil helpers
     * and to setChanged. The property nextHopConfigure appears twice, once with 0x80 and once with
     * 0x800, because both next-hop flags of the structure feed that one property.
     */
    private static final Object[][] PEER_AF_MASKS = {
            {"reflectClient", BGP_PEERPG_REFLECTCLIENT_CHG},
            {"advertiseIrb", BGP_PEERPG_ADVERTISEIRB_CHG},
            {"advertiseArp", BGP_PEERPG_ADVERTISEARP_CHG},
            {"esadCompatible", BGP_PEERPG_ESADROUTECOMPATIBLE_CHG},
            {"advertiseEncapType", BGP_PEERPG_ENCAPTYPE_CHG},
            {"nextHopConfigure", BGP_PEERPG_PONEXTHOPINVARIABLE_CHG},
            {"peerGroupName", BGP_PEERPG_POPEERGRPNAME_CHG},
            {"exportRtPolicyName", BGP_PEER_EVPN_PEERGROUP_EXPORT},
            {"importRtPolicyName", BGP_PEER_EVPN_PEERGROUP_IMPORT},
            {"nextHopConfigure", BGP_PEER_EVPN_NEXT_HOP}};

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(final QAsnBgpPeerPgEvpnUnicast asn, final PeerAF mo,
                       final IAsnTranslationContext context) throws VMFException {
        // Keys are set and the object is published in the context before any early return, so even
        // a null or filtered structure leaves a keyed PeerAF behind for later translators.
        decodeQAsnBgpPeerPgEvpnUnicastSpecKeys(mo, context);
        // Stored under the PeerAF class name, so another decode in the same context replaces this
        // entry.
        context.addProperty(PeerAF.class.getName(), mo);

        // A null structure carries no field values; only the keys set above apply.
        if (null == asn) {
            return;
        }

        //判断操作类型
        if (!Utility.hasValidField(asn, context.getOperType(), "poOperMask")) {
            return;
        }

        // The operation is judged from the parent peer, not from this object: a peer created in
        // this transaction makes this a create, and a deleted peer needs no child decoding.
        BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        IMOChangeRecord<BgpPeer> peerRcd = context.getTransactionContext()
                .addChangeRecord(BgpPeer.class);
        // NONE stays in force when the peer is neither created nor deleted, which leads to the
        // change-mask path at the end.
        EOperationType operType = EOperationType.NONE;

        if (peerRcd.isCreated(peer)) {
            operType = EOperationType.CREATE;
        } else if (peerRcd.isDeleted(peer)) {
            operType = EOperationType.DELETE;
        }
        // Under a deleted peer the field values are irrelevant, so decoding stops here; the keys
        // set earlier are still in place.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // Order matters for nextHopConfigure: decodePoNextHopLocal sets LOCAL or NULL, and
        // decodePoNextHopInvariable runs later and may overwrite that. With local 1 and invariable
        // 1 the result is INVARIABLE. With local 1 and invariable 0 it stays LOCAL.
        decodeReflectClient(asn, mo, context);
        decodeAdvertiseArp(asn, mo, context);
        decodeAdvertiseIrb(asn, mo, context);
        decodeEsadRouteCompatible(asn, mo, context);
        decodeEncapType(asn, mo, context);
        decodePoNextHopLocal(asn, mo, context);
        decodePoPeerGrpName(mo, asn, context);
        decodePoExportRoutePolicy(asn, mo, context);
        decodePoImportRoutePolicy(asn, mo, context);
        decodePoNextHopInvariable(asn, mo, context);
        // Logs the raw local next-hop value and the resulting model value after both next-hop
        // decoders have run.
        getLogger().info("next local hot asn:{}",asn.poNextHopLocal);
        getLogger().info("next local hot mo:{}",mo.getNextHopConfigure());
        // A new object under a new peer is registered as a whole creation, so no per-field change
        // mask is applied.
        if (operType.equals(EOperationType.CREATE)) {
            TranslatorUtil.addCreate2Context(mo, context);
            return;
        }

        // For an existing peer, the bits set in poOperMask are mapped through PEER_AF_MASKS to
        // mark which PeerAF properties changed.
        setChanged(mo, PEER_AF_MASKS, asn.poOperMask, context);
        // Propagates the change record upward so the parent objects are also seen as modified in
        // this transaction.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }

    /**
     * Desc 译码NextHopLocal
     *
     * @param asn 转化数据对象
     * @param mo 目标数据对象
     * @param context 上下文
     */
    public void decodePoNextHopLocal(final QAsnBgpPeerPgEvpnUnicast asn, final PeerAF mo,
                                     final IAsnTranslationContext context) throws VMFException {
        // Any result other than TRUE, null included, resets the value to NULL.
        // decodePoNextHopInvariable may later replace that NULL.
        Boolean local = AsnTranslatorUtil.parseBoolean(asn.poNextHopLocal, "nextHopConfigure",
                PEER_AF_MASKS, mo, context);
        if (Boolean.TRUE.equals(local)) {
            mo.setNextHopConfigure(PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL);
        } else {
            mo.setNextHopConfigure(PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.NULL);
        }
    }

    /**
     * Desc 根据NextHopLocal和NextHopInvariable译码下一跳配置
     *
     * @param asn 转化数据对象
     * @param mo 目标数据对象
     * @param context 上下文
     */
    public void decodeKeyRefMoRoutePolicy(final QAsnBgpPeerPgEvpnUnicast asn, final PeerAF mo,
                                     final IAsnTranslationContext context) throws VMFException {
        // Combines both next-hop flags. LOCAL wins whenever local is TRUE. NULL is written only
        // when both flags are explicitly FALSE. In every other case, such as local false with
        // invariable true, the existing value is left untouched.
        Boolean local = AsnTranslatorUtil.parseBoolean(asn.poNextHopLocal, "nextHopConfigure",
                PEER_AF_MASKS, mo, context);

        Boolean invariable = AsnTranslatorUtil.parseBoolean(asn.nextHopInvariable, "nextHopConfigure",
                PEER_AF_MASKS, mo, context);
        if (Boolean.TRUE.equals(local)) {
            mo.setNextHopConfigure(PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL);
        } else if (Boolean.FALSE.equals(local) && Boolean.FALSE.equals(invariable)) {
            mo.setNextHopConfigure(PeerAF.NEXT_HOP_CONFIGURE_ENUM.NULL);
        }
    }

    /**
     * Desc 译码PoNextHopInvariable
     *
     * @param asn 转化数据对象
     * @param mo 目标数据对象
     * @param context 上下文
     */
    private void decodePoNextHopInvariable(final QAsnBgpPeerPgEvpnUnicast asn, final PeerAF mo,
            final IAsnTranslationContext context) {
        // Mirror of decodePoNextHopLocal with invariable taking priority. TRUE forces INVARIABLE
        // even over an earlier LOCAL. NULL is written only when both flags are explicitly FALSE.
        // Otherwise the value set by decodePoNextHopLocal stands.
        Boolean invariable = AsnTranslatorUtil.parseBoolean(asn.nextHopInvariable, "nextHopConfigure",
                PEER_AF_MASKS, mo, context);

        Boolean local = AsnTranslatorUtil.parseBoolean(asn.poNextHopLocal, "nextHopConfigure",
                PEER_AF_MASKS, mo, context);
        if (Boolean.TRUE.equals(invariable)) {
            mo.setNextHopConfigure(PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.INVARIABLE);
        } else if (Boolean.FALSE.equals(invariable) && Boolean.FALSE.equals(local)) {
            mo.setNextHopConfigure(PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.NULL);
        }
    }

    /**
     * Runs only when the structure carries an export policy; without one, the PeerAF export name
     * and key references are not touched.
     */
    public void decodePoExportRoutePolicy(final QAsnBgpPeerPgEvpnUnicast asn, final PeerAF mo,
            final IAsnTranslationContext context) throws VMFException {
        if (asn.poExportPolicy != null) {
            mo.setExportRtPolicyName(AsnTranslatorUtil.strValue(asn.poExportPolicy.routePolicyName,
                    "exportRtPolicyName", PEER_AF_MASKS, mo, context));
            // The referenced policy takes the device from the PeerAF, which
            // decodeQAsnBgpPeerPgEvpnUnicastSpecKeys filled from the parent peer at the start of
            // decode.
            RoutePolicy policy = new RoutePolicy();
            // 设备ID
            policy.setDevID(mo.getDevID());
            // VR ID
            policy.setVrID(mo.getVrID());
            // The policy translator fills the rest of the RoutePolicy from the embedded structure
            // in the same context. The PeerAF then records the policy as a key reference.
            Activator
                    .getAsnTranslator(QAsnRoutePolicy.class, RoutePolicy.class)
                    .decode(asn.poExportPolicy, policy, context);
            // 引用关系
            mo.addKeyRefMo(policy);
        }
    }

    /**
     * Same steps as the export case, applied to the import policy and the importRtPolicyName
     * property.
     */
    public void decodePoImportRoutePolicy(final QAsnBgpPeerPgEvpnUnicast asn, final PeerAF mo,
            final IAsnTranslationContext context) throws VMFException {
        if (asn.poImportPolicy != null) {
            mo.setImportRtPolicyName(AsnTranslatorUtil.strValue(asn.poImportPolicy.routePolicyName,
                    "importRtPolicyName", PEER_AF_MASKS, mo, context));
            RoutePolicy policy = new RoutePolicy();
            // 设备ID
            policy.setDevID(mo.getDevID());
            // VR ID
            policy.setVrID(mo.getVrID());
            Activator
                    .getAsnTranslator(QAsnRoutePolicy.class, RoutePolicy.class)
                    .decode(asn.poImportPolicy, policy, context);
            // 引用关系
            mo.addKeyRefMo(policy);
        }
    }

    /**
     * Builds a fresh PeerAF below the given EVPN address family and decodes into it. The parent
     * peer must already be present in the context, since its address is read here.
     */
    public void decodeEvpnAF(final QAsnBgpPeerPgEvpnUnicast poPeerEvpnUnicast,
            final BgpVrfAF evpnAF, final IAsnTranslationContext context) throws VMFException {
        // Fails with a null dereference below if the context holds no BgpPeer parent.
        BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        PeerAF peerAF = new PeerAF();
        /* 设置子对象的key属性 */
        TranslatorUtil.setChildMoKeyByParentMo(peerAF, evpnAF);
        peerAF.setRemoteAddress(peer.getPeerAddr());

        // 设置子对象到父对象的链表
        @SuppressWarnings("unchecked")
        List<PeerAF> lst = (List<PeerAF>) Utility.<PeerAF>getListPropertyOfMo(evpnAF, "peerAFs");
        // Appends to the address family's peerAFs list, so calling this twice for the same peer
        // adds two entries.
        lst.add(peerAF);

        // Links the child to the parent in the context before decode runs, so the parent lookups
        // inside decode can resolve.
        TranslatorUtil.setChild2Parent(peerAF, evpnAF, context);
        // decode sets the keys again from the context parents and then performs the create or
        // change handling.
        decode(poPeerEvpnUnicast, peerAF, context);
    }

    /**
     * Desc 译码反射客户端
     *
     * @param asn 转化数据对象
     * @param mo 目标数据对象
     * @param context 上下文
     */
    public void decodeReflectClient(final QAsnBgpPeerPgEvpnUnicast asn, final PeerAF mo,
            final IAsnTranslationContext context) throws VMFException {
        // The decoded Boolean is stored as is, so a null parse result leaves reflectClient null
        // and not false.
        mo.setReflectClient(AsnTranslatorUtil.parseBoolean(asn.reflectClient, "reflectClient",
                PEER_AF_MASKS, mo, context));
    }

    /**
     * Desc 译码ARP信息
     *
     * @param asn 转化数据对象
     * @param mo 目标数据对象
     * @param context 上下文
     */
    public void decodeAdvertiseArp(final QAsnBgpPeerPgEvpnUnicast asn, final PeerAF mo,
            final IAsnTranslationContext context) throws VMFException {
        mo.setAdvertiseArp(AsnTranslatorUtil.parseBoolean(asn.advertiseArp, "advertiseArp",
                PEER_AF_MASKS, mo, context));
    }

    /**
     * Desc 译码IRB信息
     *
     * @param asn 转化数据对象
     * @param mo 目标数据对象
     * @param context 上下文
     */
    public void decodeAdvertiseIrb(final QAsnBgpPeerPgEvpnUnicast asn, final PeerAF mo,
            final IAsnTranslationContext context) throws VMFException {
        mo.setAdvertiseIrb(AsnTranslatorUtil.parseBoolean(asn.advertiseIrb, "advertiseIrb",
                PEER_AF_MASKS, mo, context));
    }

    /**
     * Desc 译码ESAD路由兼容
     *
     * @param asn 转化数据对象
     * @param mo 目标数据对象
     * @param context 上下文
     */
    private void decodeEsadRouteCompatible(final QAsnBgpPeerPgEvpnUnicast asn, final PeerAF mo,
            final IAsnTranslationContext context) throws VMFException {
        // 赋值
        mo.setEsadCompatible(AsnTranslatorUtil.integerValue(asn.esadRouteCompatible,
                "esadCompatible", PEER_AF_MASKS, mo, context));
    }

    /**
     * Desc 译码封装类型
     *
     * @param asn 转化数据对象
     * @param mo 目标数据对象
     * @param context 上下文
     */
    private void decodeEncapType(final QAsnBgpPeerPgEvpnUnicast asn, final PeerAF mo,
            final IAsnTranslationContext context) throws VMFException {
        // The integer encapsulation type is copied unchanged; its values are not interpreted here.
        mo.setAdvertiseEncapType(AsnTranslatorUtil.integerValue(asn.encapType,
                "advertiseEncapType", PEER_AF_MASKS, mo, context));
    }

    /**
     * Desc 译码组名
     *
     * @param mo 目标数据对象
     * @param asn 转化数据对象
     * @param context 上下文
     * @throws VMFException
     */
    private void decodePoPeerGrpName(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
            final IAsnTranslationContext context) throws VMFException {
        // Converts the structure's byte field to a string; the PEER_AF_MASKS entry for
        // peerGroupName ties it to bit 0x100.
        mo.setPeerGroupName(AsnTranslatorUtil.strValue(asn.poPeerGrpName, "peerGroupName",
                PEER_AF_MASKS, mo, context));
    }

    /**
     * Desc 译码AF的特有键
     *
     * @param mo 目标数据对象
     * @param context 上下文
     */
    private void decodeQAsnBgpPeerPgEvpnUnicastSpecKeys(final PeerAF mo,
            final IAsnTranslationContext context) throws VMFException {
        // 获取地址簇MO
        BgpVrfAF af = TranslatorUtil.getParentMo(context, BgpVrfAF.class);
        /* 设置子对象的key属性 */
        TranslatorUtil.setChildMoKeyByParentMo(mo, af);
        // 获取对端MO
        BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        // 对端地址
        mo.setRemoteAddress(peer.getPeerAddr());
        // 设备
        mo.setDevID(peer.getDevID());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
                       final IAsnTranslationContext context) throws VMFException {

    	// Either side missing means there is nothing to copy, so no field of the structure is
    	// written.
    	if (null == asn || null == mo) {
    		return;
    	}
        // The two next-hop encoders each derive their flag from the same nextHopConfigure value,
        // so at most one of the two flags ends up 1.
        encodeNextHopLocal(mo, asn, context);
        encodeReflectClient(mo, asn, context);
        encodeAdvertiseArp(mo, asn, context);
        encodeAdvertiseIrb(mo, asn, context);
        encodeEsadRouteCompatible(mo, asn, context);
        encodeEncapType(mo, asn, context);
        encodeNextHopInvariable(mo, asn, context);
        encodePoPeerGrpName(mo, asn, context);
        encodePoExportRoutePolicy(mo, asn, context);
        encodePoImportRoutePolicy(mo, asn, context);
    }

    /**
     * Always overwrites the flag: 1 only for LOCAL. INVARIABLE, NULL or a null value all give 0.
     */
    public void encodeNextHopLocal(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
                                     final IAsnTranslationContext context) throws VMFException {
        asn.poNextHopLocal = 0;
        if(PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL.equals(mo.getNextHopConfigure())){
            asn.poNextHopLocal = 1;
        }
    }

    /**
     * Writes the export policy only when a name is present. With an empty name, any policy object
     * already in the structure is left as it was.
     */
    public void encodePoExportRoutePolicy(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
                                           final IAsnTranslationContext context) throws VMFException {
        if (!StringUtil.isEmpty(mo.getExportRtPolicyName())) {
            asn.poExportPolicy = new QAsnRoutePolicy();
            // The same byte conversion of the name is stored both in the embedded policy and in
            // the flat poExportRoutePolicy field.
            asn.poExportPolicy.routePolicyName = asn.poExportRoutePolicy = StringUtil.globalByte(mo
                    .getExportRtPolicyName());
            // The policy's neID is the device ID of the PeerAF.
            asn.poExportPolicy.neID = mo.getDevID();
        }
    }

    /**
     * Import counterpart of encodePoExportRoutePolicy, filling poImportPolicy, poImportRoutePolicy
     * and the device ID the same way.
     */
    public void encodePoImportRoutePolicy(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
            final IAsnTranslationContext context) throws VMFException {
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName())) {
            asn.poImportPolicy = new QAsnRoutePolicy();
            asn.poImportPolicy.routePolicyName = asn.poImportRoutePolicy = StringUtil.globalByte(mo
                    .getImportRtPolicyName());
            asn.poImportPolicy.neID = mo.getDevID();
        }

    }

    /**
     * Desc 编码反射客户端
     *
     * @param mo 数据体
     * @param asn 转换数据体
     * @param context 上下文
     */
    private void encodeReflectClient(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
            final IAsnTranslationContext context) throws VMFException {
        // Boolean to integer conversion through AsnTranslatorUtil, the reverse of parseBoolean in
        // decodeReflectClient.
        asn.reflectClient = AsnTranslatorUtil.intValue(mo.getReflectClient());
    }

    /**
     * Desc 编码ARP信息
     *
     * @param mo 数据体
     * @param asn 转换数据体
     * @param context 上下文
     */
    public void encodeAdvertiseArp(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
            final IAsnTranslationContext context) throws VMFException {
        // Reverse of decodeAdvertiseArp, written back as an integer flag.
        asn.advertiseArp = AsnTranslatorUtil.intValue(mo.getAdvertiseArp());
    }

    /**
     * Desc 编码IRB信息
     *
     * @param mo 数据体
     * @param asn 转换数据体
     * @param context 上下文
     */
    public void encodeAdvertiseIrb(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
            final IAsnTranslationContext context) throws VMFException {
        // Reverse of decodeAdvertiseIrb, written back as an integer flag.
        asn.advertiseIrb = AsnTranslatorUtil.intValue(mo.getAdvertiseIrb());
    }

    /**
     * Desc 编码ESAD路由兼容
     *
     * @param mo 数据体
     * @param asn 转换数据体
     * @param context 上下文
     */
    private void encodeEsadRouteCompatible(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
            final IAsnTranslationContext context) {
        // Reverse of decodeEsadRouteCompatible, copying the integer back into the structure.
        asn.esadRouteCompatible = AsnTranslatorUtil.intValue(mo.getEsadCompatible());
    }

    /**
     * Desc 编码封装类型
     *
     * @param mo 数据体
     * @param asn 转换数据体
     * @param context 上下文
     */
    private void encodeEncapType(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
            final IAsnTranslationContext context) throws VMFException {
        // Reverse of decodeEncapType; the model's advertiseEncapType feeds the structure's
        // encapType.
        asn.encapType = AsnTranslatorUtil.intValue(mo.getAdvertiseEncapType());
    }

    /**
     * Desc 编码NextHopInvariable
     *
     * @param mo 目标数据体
     * @param asn 转换体
     * @param context 上下文
     */
    private void encodeNextHopInvariable(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
            final IAsnTranslationContext context) throws VMFException {
        // Reset to 0 first so a previous value never survives. It is set to 1 only for INVARIABLE,
        // which is why LOCAL and INVARIABLE never produce both flags.
        asn.nextHopInvariable = 0;
        if (PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.INVARIABLE
                .equals(mo.getNextHopConfigure())) {
            asn.nextHopInvariable = 1;
        }
    }

    /**
     * Desc 编码组名
     *
     * @param mo 数据体
     * @param asn 转换数据体
     * @param context 上下文
     */
    public void encodePoPeerGrpName(final PeerAF mo, final QAsnBgpPeerPgEvpnUnicast asn,
            final IAsnTranslationContext context) {
        // Unlike the policy encoders, this has no emptiness check, so the group name is written
        // even when it is empty.
        asn.poPeerGrpName = StringUtil.globalByte(mo.getPeerGroupName());
    }

    /**
     * Tells the framework which structure type this translator handles.
     */
    public Class<QAsnBgpPeerPgEvpnUnicast> getAsnClass() {
        return QAsnBgpPeerPgEvpnUnicast.class;
    }

    /**
     * Tells the framework which model type this translator handles.
     */
    public Class<PeerAF> getMoClass() {
        return PeerAF.class;
    }
}
