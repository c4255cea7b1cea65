/*
 * Translates between an ASN peer-group IPv6 unicast record and a PeerGroupAF model object, in both
 * directions. decode takes the parent BgpVrfAF's identity from the context, has a spec translator
 * fill keys and fields, marks the object as added or deleted, and then flags changed properties
 * from the record's two operation masks. encode runs the spec translator's per-field encoders. It
 * then rebuilds poOperMask and poSecOperMask from the model's changed properties, using the same
 * property-to-bit tables that decode reads. The context must already hold a BgpVrfAF under its
 * class name before decode runs.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnBgpPeerPgIpv6UnicastPg_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPeerPgIpv6UnicastPg_privateSpecTranslator;

public class QAsnBgpPeerPgIpv6UnicastPg_privateTranslator
        extends AbstractAsnTranslator<QAsnBgpPeerPgIpv6UnicastPg_private, PeerGroupAF> {
	/**
	 * Single-bit change flags for the primary mask poOperMask. The tables below map model property
	 * names onto these bits.
	 */
	private static final int BGP_PEERPG_POCONNIF_CHG = 0x02;

	private static final int BGP_PEERPG_POCONNIP_CHG = 0x04;

	private static final int BGP_PEERPG_ASSUBSTITUTE_CHG = 0x08;

	private static final int BGP_PEERPG_ALLOWASLOOPLIMIT_CHG = 0x10;

	private static final int BGP_PEERPG_PUBLICASONLY_CHG = 0x20;

	private static final int BGP_PEERPG_REFLECTCLIENT_CHG = 0x40;

	private static final int BGP_PEERPG_ROUTELIMIT_CHG = 0x80;

	private static final int BGP_PEERPG_ROUTEPERCENT_CHG = 0x100;

	private static final int BGP_PEERPG_ROUTEALERTONLY_CHG = 0x200;

	private static final int BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG = 0x800;

	private static final int BGP_PEERPG_POADVCOMMUNITY_CHG = 0x2000;

	private static final int BGP_PEERPG_POIMPORTPOLICY_CHG = 0x4000;
	
	private static final int BGP_PEERPG_POEXPORTPOLICY_CHG = 0x8000;
	
	/**
	 * Bits of the secondary mask poSecOperMask. Their values 0x01 and 0x02 repeat values used in
	 * the primary set, but they are stored in a separate int, so the two sets are read apart.
	 */
	private static final int BGP_PEERPG_POKEEPALLROUTES_CHG = 0x01;
	
	private static final int BGP_PEERPG_POPREFEREDVAL_CHG = 0x02;

	/**
	 * Returns the interface-change bit 0x02 to code outside this class that tests poOperMask.
	 */
	public static int getBgpPeerpgPoconnifChg() {
		return BGP_PEERPG_POCONNIF_CHG;
	}

	public static int getBgpPeerpgPoconnipChg() {
		return BGP_PEERPG_POCONNIP_CHG;
	}

    /**
     * Pairs each PeerGroupAF property name with its bit in poOperMask. setChanged reads this table
     * during decode and setChangeMask reads it during encode. allowAsLoopEnable and
     * allowAsLoopLimit both carry 0x10, so the mask alone cannot tell those two properties apart.
     */
    private static final Object[][] Z_PEER_GROUPAF_MASKS = new Object[][]{
            {"substituteAsEnable",      BGP_PEERPG_ASSUBSTITUTE_CHG},
            {"publicAsOnly",            BGP_PEERPG_PUBLICASONLY_CHG},
            {"reflectClient",           BGP_PEERPG_REFLECTCLIENT_CHG},
            {"routeLimit",              BGP_PEERPG_ROUTELIMIT_CHG},
            {"routeLimitPercent",       BGP_PEERPG_ROUTEPERCENT_CHG},
            {"routeLimitType",          BGP_PEERPG_ROUTEALERTONLY_CHG},
            {"routeLimitIdleTimeout",   BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG},
            {"importRtPolicyName",      BGP_PEERPG_POIMPORTPOLICY_CHG},
            {"exportRtPolicyName",      BGP_PEERPG_POEXPORTPOLICY_CHG},
            {"allowAsLoopEnable",       BGP_PEERPG_ALLOWASLOOPLIMIT_CHG},
            {"allowAsLoopLimit",        BGP_PEERPG_ALLOWASLOOPLIMIT_CHG},
            {"advertiseCommunity",      BGP_PEERPG_POADVCOMMUNITY_CHG}
    };

    /**
     * Same pairing for the secondary mask poSecOperMask: keepAllRoutes maps to 0x01 and
     * preferredValue to 0x02.
     */
    private static final Object[][] Z_PEER_GROUP_AF_SEC_MASKS = new Object[][]{
            {"keepAllRoutes",           BGP_PEERPG_POKEEPALLROUTES_CHG},
            {"preferredValue",          BGP_PEERPG_POPREFEREDVAL_CHG}
    };

    /**
     * Helper that performs each field conversion. This class only orders its calls and handles the
     * masks.
     */
    private QAsnBgpPeerPgIpv6UnicastPg_privateSpecTranslator qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator = new QAsnBgpPeerPgIpv6UnicastPg_privateSpecTranslator();
    /**
     * 解析asn bean
     * 
     * @param asn QAsnBgpPeerPgIpv6UnicastPg_private 对等体组IPv6单播bean
     * @param mo PeerGroupAF对象
     * @param context 解析上下文
     * @throws VMFException VMF解析异常
     */
    @Override
    public void decode(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, 
    		IAsnTranslationContext context) throws VMFException {
        // If either argument is null, decode does nothing and returns without an exception.
        if (asn == null || mo == null) {
            return;
        }
        
        // Runs first: it sets the parent-scoped keys, puts mo into the context, links it to its
        // parent and marks it added or deleted before any other field is read.
        decodePeerGroupAF(asn, mo, context);
        
        // On a delete, only the keys decoded above are kept and the decoders below are skipped.
        // The mask argument here is null, whereas the peer translator passes poOperMask.
        if (isDelete(0, null, context)) {
            return;
        }
        
        // decodePeerGroupAF does not call these decoders, so AS number, connect interface and IP,
        // AS-loop limit, community and default-route values are filled only on this path.
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeAsNumber(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodePoConnIf(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeConnIp(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeAllowAsLoopLimit(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeAdvertiseCommunity(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeDefaultRouteAdvertise(asn, mo, context);

        // Applies the primary mask a second time, now after the decoders above. The secondary mask
        // poSecOperMask is applied only inside decodePeerGroupAF.
        setChanged(mo, Z_PEER_GROUPAF_MASKS, asn.poOperMask, context);
        // Passes the change record from mo to its parents, which setChild2Parent linked in
        // decodePeerGroupAF.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);

    }
    
	/**
	 * Fills the PeerGroupAF identity and, for non-deletes, its core route-control fields. It reads
	 * BgpVrfAF from the context without a null check, so if the parent is missing the first getter
	 * call throws a NullPointerException.
	 */
	public void decodePeerGroupAF(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext context) throws VMFException{
        BgpVrfAF bgpVrfAF = (BgpVrfAF) context.getProperty(BgpVrfAF.class.getName());
        // 父mo
        mo.setDevID(bgpVrfAF.getDevID());
        mo.setVrID(bgpVrfAF.getVrID());
        mo.setVrfName(bgpVrfAF.getVrfName());
        mo.setAfType(bgpVrfAF.getAfType());
		// Decodes the peer group's own key fields. Together with the four parent values above,
		// they identify the object.
		qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeQAsnBgpPeerPgIpv6UnicastPgPrivateSpecKeys(asn, mo, context);
		// 将解码之后的PeerGroupAF放入上下文
        context.addProperty(PeerGroupAF.class.getName(), mo);
        // 逆向构造关联parent
        TranslatorUtil.setChild2Parent(mo, bgpVrfAF, context);
        // Decides add or delete with both mask arguments set to zero. On DELETE the method returns
        // before any field decoder or setChanged runs, but the parent link above has already been
        // made.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // Field decoders for the non-delete case. Of these fields, keepAllRoutes is flagged from
        // poSecOperMask rather than from poOperMask.
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeAsSubstitute(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodePublicAsOnly(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeKeepAllRoutes(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeReflectClient(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeRouteLimit(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeRoutePercent(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeRouteAlertOnly(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeRouteIdleForever(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodeRouteIdleTimeoutTime(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodePoImportRoutePolicy(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodePoExportRoutePolicy(asn, mo, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.decodePoNextLocal(asn, mo, context);
        // Checks the primary table against poOperMask and the secondary table, keepAllRoutes and
        // preferredValue, against poSecOperMask.
        setChanged(mo, Z_PEER_GROUPAF_MASKS, asn.poOperMask, context);
        setChanged(mo, Z_PEER_GROUP_AF_SEC_MASKS, asn.poSecOperMask, context);
	}

    /**
     * 编码MO bean
     * 
     * @param mo PeerGroupAF对象
     * @param context 编码的上下文
     * @throws VMFException VMF编码异常
     */
    @Override
    public void encode(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException {
        // mo,asn参数为空，返回
        if (asn == null || mo == null) {
            return;
        }
        // encodePeerGroupAF produces the core fields and both masks. The encoders below add the AS
        // number, connect interface and IP, AS-loop limit, community and default-route fields,
        // matching the extra decoders in decode.
        encodePeerGroupAF(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeAsNumber(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodePoConnIf(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeConnIp(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeAllowAsLoopLimit(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeAdvertiseCommunity(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeDefaultRouteAdvertise(mo, asn, context);

    }
    
	/**
	 * Encodes the core fields, then assigns poOperMask and poSecOperMask outright from mo's
	 * changed properties, so any earlier value in those fields is replaced rather than merged.
	 */
	public void encodePeerGroupAF(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext context) throws VMFException {
		// 对应mo 属性，设置变化位
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeAsSubstitute(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodePublicAsOnly(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeKeepAllRoutes(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeReflectClient(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeRouteLimit(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeRoutePercent(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeRouteAlertOnly(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeRouteIdleForever(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodeRouteIdleTimeoutTime(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodePoImportRoutePolicy(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodePoExportRoutePolicy(mo, asn, context);
        qasnBgpPeerPgIpv6UnicastPgPrivateSpecTranslator.encodePoNextLocal(mo, asn, context);
        // Both masks are set, as decode applies both; keepAllRoutes and preferredValue go into the
        // secondary one.
        asn.poOperMask = setChangeMask(mo, context, Z_PEER_GROUPAF_MASKS, 0, 0);
        asn.poSecOperMask = setChangeMask(mo, context, Z_PEER_GROUP_AF_SEC_MASKS, 0, 0);
	}

    /**
     * Returns the ASN record type handled here; getMoClass returns the matching model type.
     */
    public Class<QAsnBgpPeerPgIpv6UnicastPg_private> getAsnClass() {
        return QAsnBgpPeerPgIpv6UnicastPg_private.class;
    }

    public Class<PeerGroupAF> getMoClass() {
        return PeerGroupAF.class;
    }

}
