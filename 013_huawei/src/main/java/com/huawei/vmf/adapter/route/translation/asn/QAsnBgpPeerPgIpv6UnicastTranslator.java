/*
 * Translates between an ASN peer IPv6 unicast record and a PeerAF model object. decode scopes the
 * PeerAF to the BgpVrfAF parent held in the context, decodes its keys and decides add or delete
 * from poOperMask. For non-deletes it then decodes the remaining fields and flags changed
 * properties through Z_PEER_AF_MASKS. encode runs a spec translator's per-field encoders and
 * passes a mask of changed properties, together with the record's existing poOperMask, to
 * getOperMask. Peers use a single operation mask, with bits up to 0x20000000.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv6Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPeerPgIpv6UnicastSpecTranslator;

/**
 * BGP对等体IPv6单播地址族转换器
 *
 */
public class QAsnBgpPeerPgIpv6UnicastTranslator
        extends AbstractAsnTranslator<QAsnBgpPeerPgIpv6Unicast, PeerAF> {
	/**
	 * Single-bit flags of poOperMask. ASNUMBER, ROUTEIDLEFOREVER, ROUTEFILTERLIST, FAKE_AS and
	 * DUAL_AS have no row in Z_PEER_AF_MASKS, so setChangeMask with that table never produces
	 * those bits.
	 */
	private static final int BGP_PEERPG_ASNUMBER_CHG = 0x01;
	
	private static final int BGP_PEERPG_POCONNIF_CHG = 0x02;

	private static final int BGP_PEERPG_POCONNIP_CHG = 0x04;

	private static final int BGP_PEERPG_ASSUBSTITUTE_CHG = 0x08;

	private static final int BGP_PEERPG_ALLOWASLOOPLIMIT_CHG = 0x10;

	private static final int BGP_PEERPG_PUBLICASONLY_CHG = 0x20;

	private static final int BGP_PEERPG_REFLECTCLIENT_CHG = 0x40;

	private static final int BGP_PEERPG_ROUTELIMIT_CHG = 0x80;

	private static final int BGP_PEERPG_ROUTEPERCENT_CHG = 0x100;

	private static final int BGP_PEERPG_ROUTEALERTONLY_CHG = 0x200;
	
	private static final int BGP_PEERPG_ROUTEIDLEFOREVER_CHG = 0x400;

	private static final int BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG = 0x800;
	
	private static final int BGP_PEERPG_ROUTEFILTERLIST_CHG = 0x1000;

	private static final int BGP_PEERPG_POADVCOMMUNITY_CHG = 0x2000;

	private static final int BGP_PEERPG_POIMPORTPOLICY_CHG = 0x4000;
	
	private static final int BGP_PEERPG_POEXPORTPOLICY_CHG = 0x8000;
	
	private static final int BGP_PEERPG_PUBLICASONLYFORCE_CHG = 0x10000;
	
	private static final int BGP_PEERPG_IGNORE_CHG = 0x20000;
	
	/**
	 * These two bits are public, unlike the other flags in this class, so code outside the class
	 * can read them directly without a getter.
	 */
	public static final int BGP_PEERPG_FAKE_AS_CHG = 0x40000;
	
	public static final int BGP_PEERPG_DUAL_AS_CHG = 0x80000;
	
	private static final int BGP_PEERPG_PREPEND_FAKE_AS_CHG = 0x100000;
	
	private static final int BGP_PEERPG_PREPEND_GLOBAL_AS_CHG = 0x200000;
	
	private static final int BGP_PEERPG_PODEFAULTRTADV_CHG = 0x400000;
	
	private static final int BGP_PEERPG_PONEXTHOPLOCAL_CHG = 0x800000;
	
	private static final int BGP_PEERPG_POPEERGRPNAME_CHG = 0x1000000;
	
	/**
	 * Jumps to bit 29 (0x20000000). No constants are defined here for the bits from 0x2000000
	 * through 0x10000000.
	 */
	private static final int BGP_PEERPG_POPREFEREDVAL_CHG = 0x20000000;
	
	/**
	 * Static accessors that expose private bits. Each returns its constant unchanged; for example,
	 * getBgpPeerpgIgnoreChg returns 0x20000.
	 */
	public static int getBgpPeerpgPoconnifChg() {
		return BGP_PEERPG_POCONNIF_CHG;
	}
	public static int getBgpPeerpgRouteidletimeouttimeChg() {
		return BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG;
	}
	public static int getBgpPeerpgIgnoreChg() {
		return BGP_PEERPG_IGNORE_CHG;
	}
	public static int getBgpPeerpgPrependFakeAsChg() {
		return BGP_PEERPG_PREPEND_FAKE_AS_CHG;
	}
	public static int getBgpPeerpgPrependGlobalAsChg() {
		return BGP_PEERPG_PREPEND_GLOBAL_AS_CHG;
	}

    /**
     * Maps each PeerAF property to its poOperMask bit, for setChanged on decode and setChangeMask
     * on encode. allowAsLoopEnable and allowAsLoopLimit share 0x10. For example, the rows for
     * publicAsOnly and peerGroupName together give 0x20 | 0x1000000 = 0x1000020.
     */
    private static final Object[][] Z_PEER_AF_MASKS = new Object[][]{
            {"substituteAsEnable",      BGP_PEERPG_ASSUBSTITUTE_CHG},
            {"publicAsOnly",            BGP_PEERPG_PUBLICASONLY_CHG},
            {"reflectClient",           BGP_PEERPG_REFLECTCLIENT_CHG},
            {"routeLimit",              BGP_PEERPG_ROUTELIMIT_CHG},
            {"routeLimitPercent",       BGP_PEERPG_ROUTEPERCENT_CHG},
            {"routeLimitType",          BGP_PEERPG_ROUTEALERTONLY_CHG},
            {"routeLimitIdleTimeout",   BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG},
            {"allowAsLoopEnable",       BGP_PEERPG_ALLOWASLOOPLIMIT_CHG},
            {"allowAsLoopLimit",        BGP_PEERPG_ALLOWASLOOPLIMIT_CHG},
            {"advertiseCommunity",      BGP_PEERPG_POADVCOMMUNITY_CHG},
            {"importRtPolicyName",      BGP_PEERPG_POIMPORTPOLICY_CHG},
            {"exportRtPolicyName",      BGP_PEERPG_POEXPORTPOLICY_CHG},
            {"publicAsOnlyForce",       BGP_PEERPG_PUBLICASONLYFORCE_CHG},
            {"nextHopConfigure",        BGP_PEERPG_PONEXTHOPLOCAL_CHG},
            {"isIgnore",                BGP_PEERPG_IGNORE_CHG},
            {"prependGlobalAs",         BGP_PEERPG_PREPEND_GLOBAL_AS_CHG},
            {"prependFakeAs",           BGP_PEERPG_PREPEND_FAKE_AS_CHG},
            {"defaultRtAdvEnable",      BGP_PEERPG_PODEFAULTRTADV_CHG},
            {"preferredValue",          BGP_PEERPG_POPREFEREDVAL_CHG},
            {"peerGroupName",           BGP_PEERPG_POPEERGRPNAME_CHG}
    };

    /**
     * Helper that performs each field conversion; this class orders the calls and builds the mask.
     */
    private QAsnBgpPeerPgIpv6UnicastSpecTranslator qasnBgpPeerPgIpv6UnicastSpecTranslator = new QAsnBgpPeerPgIpv6UnicastSpecTranslator();
    /**
     * 解析asn bean
     * 
     * @param asn QAsnBgpPeerPgIpv6Unicast 对等体IPv6单播bean
     * @param mo PeerAF对象
     * @param context 解析上下文
     * @throws VMFException VMF解析异常
     */
    @Override
    public void decode(QAsnBgpPeerPgIpv6Unicast asn, PeerAF mo, 
    		IAsnTranslationContext context) throws VMFException {
        // If either argument is null, decode does nothing and returns without an exception.
        if (asn == null || mo == null) {
            return;
        }
        
        // Runs first: it fills the keys, puts mo into the context and marks it added or deleted
        // from poOperMask.
        decodePeerAF(asn, mo, context);
        
        // A delete stops here and keeps only the keys. Unlike the peer-group translator, this
        // check receives the record's poOperMask.
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
        
        // Further decoders, run only for non-deletes. decodeFakeProperties is not passed mo, only
        // the record and the context.
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeAsNumber(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeSubstituteAsEnable(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeAdvertiseCommunity(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeRouteFilterList(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodePoConnIf(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeAllowAsLoopLimit(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodePoIgnore(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeFakeProperties(asn, context);

        // Unlike the peer-group translator, decode does not call setChanged again here. It only
        // passes the change record to the parents linked in decodePeerAF.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);

    }
    
	/**
	 * Fills the PeerAF identity and, for non-deletes, its core fields. It reads BgpVrfAF from the
	 * context without a null check, so if the parent is missing the first getter call throws a
	 * NullPointerException.
	 */
	public void decodePeerAF(QAsnBgpPeerPgIpv6Unicast asn, PeerAF mo, IAsnTranslationContext context) throws VMFException{
        BgpVrfAF bgpVrfAF = (BgpVrfAF) context.getProperty(BgpVrfAF.class.getName());
        // 父mo
        mo.setDevID(bgpVrfAF.getDevID());
        mo.setVrID(bgpVrfAF.getVrID());
        mo.setVrfName(bgpVrfAF.getVrfName());
        mo.setAfType(bgpVrfAF.getAfType());
        // 解码对象key
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeQAsnBgpPeerPgIpv6UnicastSpecKeys(asn, mo, context);
        // 将解码之后的PeerAF放入上下文
        context.addProperty(PeerAF.class.getName(), mo);
        // Decides add or delete from poOperMask before the parent link is made. Because the DELETE
        // check comes after setChild2Parent, deleted objects are still linked to their parent.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // 逆向构造关联parent
        TranslatorUtil.setChild2Parent(mo, bgpVrfAF, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // Core field decoders, run only when the record is not a delete.
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodePublicAsOnly(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodePublicAsOnlyForce(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeRouteLimit(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeRoutePercent(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeRouteAlertOnly(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeRouteIdleForever(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodeRouteIdleTimeoutTime(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodePoDefaultRtAdv(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodePoPreferedVal(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodePoExAttrList(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodePoNextLocal(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodePoPeerGrpName(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodePoImportPolicy(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.decodePoExportPolicy(asn, mo, context);

        // Flags changed PeerAF properties by checking the table against poOperMask. Peers have no
        // secondary mask.
        setChanged(mo, Z_PEER_AF_MASKS, asn.poOperMask, context);

	}

    /**
     * 编码MO bean
     * 
     * @param mo PeerAF对象
     * @param context 编码的上下文
     * @throws VMFException VMF编码异常
     */
    @Override
    public void encode(PeerAF mo, QAsnBgpPeerPgIpv6Unicast asn, IAsnTranslationContext context)
            throws VMFException {
        // mo,asn参数为空，返回
        if (asn == null || mo == null) {
            return;
        }
        // encodePeerAF produces the core fields and the new poOperMask. The encoders below handle
        // the fields that decode reads after its delete check, plus the extended attribute list.
        encodePeerAF(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodeAsNumber(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodeSubstituteAsEnable(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodeAdvertiseCommunity(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodeRouteFilterList(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodePoConnIf(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodeAllowAsLoopLimit(mo, asn, context);
        // Takes no mo, so anything it writes into asn comes from the record or the context.
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodeFakeProperties(asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodePoIgnore(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodePoExAttrList(mo, asn, context);

    }

    /**
     * Encodes the core fields, then builds poOperMask through getOperMask from the existing value
     * and the new change bits, instead of assigning the new bits directly.
     */
    private void encodePeerAF(PeerAF mo, QAsnBgpPeerPgIpv6Unicast asn, IAsnTranslationContext context) throws VMFException {
    	// Starts at zero, so mask holds only the bits produced from Z_PEER_AF_MASKS.
    	int mask = 0;
		// 对应mo 属性，设置变化位
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodePublicAsOnly(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodePublicAsOnlyForce(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodeRouteLimit(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodeRoutePercent(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodeRouteAlertOnly(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodeRouteIdleForever(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodeRouteIdleTimeoutTime(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodePoDefaultRtAdv(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodePoPreferedVal(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodePoNextLocal(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodePoPeerGrpName(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodePoImportRoutePolicy(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastSpecTranslator.encodePoExportRoutePolicy(mo, asn, context);

        // Uses the three-argument setChangeMask, without the two zero arguments the peer-group
        // translator passes.
        mask |= setChangeMask(mo, context, Z_PEER_AF_MASKS);
        // Passes both the record's current poOperMask and the new bits to getOperMask, so the
        // result can depend on bits already in the record. The peer-group translator instead
        // assigns its mask directly.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        
	}

    /**
     * Returns the ASN record type handled here; getMoClass returns the matching model type.
     */
    public Class<QAsnBgpPeerPgIpv6Unicast> getAsnClass() {
        return QAsnBgpPeerPgIpv6Unicast.class;
    }

    public Class<PeerAF> getMoClass() {
        return PeerAF.class;
    }

}
