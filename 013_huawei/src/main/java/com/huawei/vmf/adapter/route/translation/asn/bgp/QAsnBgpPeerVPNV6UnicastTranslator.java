/*
 * Converts a BGP peer's VPNv6 unicast address-family record (the ASN structure) to and from the
 * PeerAF model object. Decoding first keys the model from the parent BgpVrfAF and BgpPeer in the
 * context. It skips attribute decoding when poOperMask is not a valid field or the parent peer is
 * being deleted. Otherwise it fills each attribute and either registers a creation or marks
 * changed attributes through PEER_AF_MASKS. Encoding writes each model attribute back to the ASN
 * fields, turning tri-state booleans into -1/0/1 and the single next-hop enum into two separate
 * flags.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerVPNV6Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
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

public class QAsnBgpPeerVPNV6UnicastTranslator extends
		AbstractAsnTranslator<QAsnBgpPeerVPNV6Unicast, PeerAF> {
	/**
	 * Bit values for the poOperMask change mask. Each is a distinct power of two, so several can
	 * be combined: 0x20 | 0x10 = 0x30 flags both the export and the import policy.
	 */
	public static final int BGP_VPNV6_EXPORTPOLICY = 0x20;
	public static final int BGP_VPNV6_IMPORTPOLICY = 0x10;
	public static final int BGP_VPNV6_NEXTHOPLOCAL = 0x4;
	public static final int BGP_VPNV6_PREFERRED = 0x8;
	public static final int BGP_VPNV6_REFLECTCLIENT_CHG = 0x2;
	public static final int BGP_PEER_GROUP_NAME_CHG = 0x40;
	public static final int BGP_VPNV6_UPE_CHG = 0x1;
	public static final int BGP_ADVERTISE_COMMUNITY_CHG = 0x80;
	public static final int BGP_VPNV6_PONEXTHOPINVARIABLE = 0x100;
	public static final int BGP_VPNV4_ADDPATH_MODE = 0x200;
	public static final int BGP_VPNV4_ADV_ADDPATH_NUM = 0x400;
	/**
	 * Pairs each PeerAF attribute name with its mask bit, and is handed to the parse helpers and
	 * to setChanged along with poOperMask. nextHopConfigure appears twice, with 0x4 and 0x100,
	 * matching the two ASN flags nextHopLocal and poNextHopInvariable that both set it.
	 */
	private static final Object[][] PEER_AF_MASKS = new Object[][] {
		{ "exportRtPolicyName", BGP_VPNV6_EXPORTPOLICY },
		{ "importRtPolicyName", BGP_VPNV6_IMPORTPOLICY },
		{ "upeEnable", BGP_VPNV6_UPE_CHG },
		{ "preferredValue", BGP_VPNV6_PREFERRED },
		{ "reflectClient", BGP_VPNV6_REFLECTCLIENT_CHG },
		{ "nextHopConfigure", BGP_VPNV6_NEXTHOPLOCAL },
		{ "peerGroupName", BGP_PEER_GROUP_NAME_CHG },
		{ "nextHopConfigure", BGP_VPNV6_PONEXTHOPINVARIABLE },
		{ "advertiseCommunity", BGP_ADVERTISE_COMMUNITY_CHG },
		{ "addPathMode", BGP_VPNV4_ADDPATH_MODE },
		{ "advAddPathNum", BGP_VPNV4_ADV_ADDPATH_NUM } };

	@Override
	public void decode(final QAsnBgpPeerVPNV6Unicast asn, PeerAF mo,
			IAsnTranslationContext context) throws VMFException {

		// Keys must come first, because the route-policy decoders later copy devID and vrID from
		// mo. The MO is also published in the context under the PeerAF class name even when the
		// checks below return early.
		decodeQAsnBgpPeerVPNV6UnicastSpecKeys(asn, mo, context);
		context.addProperty(PeerAF.class.getName(), mo);

		if (null == mo || asn == null) {
			return;
		}

		// Without a valid poOperMask for this operation type, no attribute is decoded and only the
		// keys set above remain.
		if (!Utility.hasValidField(asn, context.getOperType(), "poOperMask")) {
			return;
		}

		// The parent peer's change record picks the path: CREATE registers the whole MO as a
		// creation, DELETE returns here with no attributes decoded, and NONE ends in a
		// per-attribute change.
		BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
		IMOChangeRecord<BgpPeer> peerRcd = context.getTransactionContext()
				.addChangeRecord(BgpPeer.class);
		EOperationType operType = EOperationType.NONE;
		if (peerRcd.isCreated(peer)) {
			operType = EOperationType.CREATE;
		} else if (peerRcd.isDeleted(peer)) {
			operType = EOperationType.DELETE;
		}
		switch (operType) {
		case DELETE:
			return;
		default:
			break;
		}
		// This call sets nextHopConfigure from nextHopLocal. decodePoNextHopInvariable below runs
		// later and can overwrite it, so when both flags parse to true the result is INVARIABLE,
		// not LOCAL.
		decodeKeyRefMoRoutePolicy(asn, mo, context);
		decodePoPreferedVal(asn, mo, context);
		decodePoImportRoutePolicy(asn, mo, context);
		decodePoExportRoutePolicy(asn, mo, context);
		mo.setReflectClient(decodeBoolean(asn.reflectClient, mo, context,
				"reflectClient"));
		mo.setUpeEnable(decodeBoolean(asn.upe, mo, context, "upeEnable"));
		mo.setAdvertiseCommunity(decodeBoolean(asn.poAdvCommunity, mo, context,"advertiseCommunity"));
		mo.setPeerGroupName(AsnTranslatorUtil.strValue(asn.poPeerGrpName,
				"peerGroupName", PEER_AF_MASKS, mo, context));

		decodePoNextHopInvariable(asn, mo, context);

		decodePoAddPath(asn, mo, context);
		decodePoAdvAddPathNum(asn, mo, context);

		// For a newly created parent peer the MO is added as a creation. Otherwise the bits in
		// poOperMask select which attributes are recorded as changed, and change records are also
		// set on the parents.
		if (operType.equals(EOperationType.CREATE)) {
			TranslatorUtil.addCreate2Context(mo, context);
		} else {
			setChanged(mo, PEER_AF_MASKS, asn.poOperMask, context);
			TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
		}
	}

	/**
	 * Routes every tri-state flag through the same mask table, so each boolean attribute is looked
	 * up by its schema name.
	 */
	private Boolean decodeBoolean(Integer source, PeerAF mo,
			IAsnTranslationContext context, String schema) {
		return AsnTranslatorUtil.parseBoolean(source, schema, PEER_AF_MASKS,
				mo, context);
	}

	/**
	 * 字段长度：4-bytes<br>
	 * 必选字段：否<br>
	 * 功能说明：配置对等体的Addpath功能，-1表示未配置。
	 */
	private void decodePoAddPath(QAsnBgpPeerVPNV6Unicast asn, PeerAF mo,
			IAsnTranslationContext context) {
		// Both null and -1 leave the existing addPathMode untouched rather than clearing it.
		if (null != asn.poAddPathAdvertise && -1 != asn.poAddPathAdvertise) {
			mo.setAddPathMode(asn.poAddPathAdvertise);
		}
	}

	/**
	 * 字段长度：4-bytes<br>
	 * 必选字段：否<br>
	 * 功能说明：对等体中Addpath的数目。
	 */
	private void decodePoAdvAddPathNum(QAsnBgpPeerVPNV6Unicast asn, PeerAF mo,
			IAsnTranslationContext context) {
		mo.setAdvAddPathNum(integerValue(
				asn.poAddPathNumber, "advAddPathNum", PEER_AF_MASKS, mo,
				context));
	}

	public void decodePoExportRoutePolicy(final QAsnBgpPeerVPNV6Unicast asn,
			PeerAF mo, IAsnTranslationContext context) throws VMFException {
		// A null poExportPolicy leaves both the name and any key reference untouched.
		if (null != asn.poExportPolicy) {
			mo.setExportRtPolicyName(AsnTranslatorUtil.strValue(
					asn.poExportPolicy.routePolicyName, "exportRtPolicyName",
					QAsnBgpPeerVPNV4UnicastTranslator.PEER_AF_MASKS, mo,
					context));

			// The policy is identified by the peer AF's device and VR IDs, so these must already
			// be set on mo. The shared route-policy translator fills the rest, and the policy
			// becomes a key reference of mo.
			RoutePolicy policy = new RoutePolicy();
			policy.setDevID(mo.getDevID());
			policy.setVrID(mo.getVrID());
			Activator.getAsnTranslator(QAsnRoutePolicy.class, RoutePolicy.class)
					.decode(asn.poExportPolicy, policy, context);
			mo.addKeyRefMo(policy);
		}
	}
	
	/**
	 * 根据nextHopLocal解析下一跳配置
	 * @throws VMFException
	 */
	public void decodeKeyRefMoRoutePolicy(final QAsnBgpPeerVPNV6Unicast asn,
			PeerAF mo, IAsnTranslationContext context) throws VMFException {
		// Both flags are parsed against the same nextHopConfigure entry. If nextHopLocal is true
		// the result is LOCAL, and if both are false it is NULL. Any other mix, including a null
		// result from either parse, leaves nextHopConfigure unchanged.
		Boolean nextHopLocal = AsnTranslatorUtil.parseBoolean(
				asn.nextHopLocal, "nextHopConfigure", PEER_AF_MASKS, mo, context);
		Boolean nextHopInvalid = AsnTranslatorUtil.parseBoolean(
				asn.poNextHopInvariable, "nextHopConfigure", PEER_AF_MASKS, mo, context);
		//当配置nextHopLocal为true时，解析为local值;当配置nextHopLocal为false，nextHopInvalid为false时，解析为NULL值
		if (Boolean.TRUE.equals(nextHopLocal)) {
			mo.setNextHopConfigure(PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL);
		} else if(Boolean.FALSE.equals(nextHopLocal) && Boolean.FALSE.equals(nextHopInvalid)){
			mo.setNextHopConfigure(PeerAF.NEXT_HOP_CONFIGURE_ENUM.NULL);
		}
	}
	
	private void decodePoNextHopInvariable(QAsnBgpPeerVPNV6Unicast asn,
			PeerAF mo, IAsnTranslationContext context) {
		Boolean nextHopInvalid = AsnTranslatorUtil.parseBoolean(
				asn.poNextHopInvariable, "nextHopConfigure", PEER_AF_MASKS, mo, context);
		Boolean nextHopLocal = AsnTranslatorUtil.parseBoolean(
				asn.nextHopLocal, "nextHopConfigure", PEER_AF_MASKS, mo, context);
		//当配置nextHopInvalid为true时，解析为invariable值;当配置nextHopInvalid为false，nextHopLocal为false时，解析为NULL值
		if (Boolean.TRUE.equals(nextHopInvalid)) {
			mo.setNextHopConfigure(PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.INVARIABLE);
		} else if(Boolean.FALSE.equals(nextHopInvalid) && Boolean.FALSE.equals(nextHopLocal)) {
			mo.setNextHopConfigure(PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.NULL);
		}
	}

	public void decodePoImportRoutePolicy(final QAsnBgpPeerVPNV6Unicast asn,
			PeerAF mo, IAsnTranslationContext context) throws VMFException {
		if (null != asn.poImportPolicy) {
			mo.setImportRtPolicyName(AsnTranslatorUtil.strValue(
					asn.poImportPolicy.routePolicyName, "importRtPolicyName",
					QAsnBgpPeerVPNV4UnicastTranslator.PEER_AF_MASKS, mo,
					context));

			RoutePolicy policy = new RoutePolicy();
			policy.setDevID(mo.getDevID());
			policy.setVrID(mo.getVrID());
			Activator.getAsnTranslator(QAsnRoutePolicy.class, RoutePolicy.class)
					.decode(asn.poImportPolicy, policy, context);
			mo.addKeyRefMo(policy);
		}
	}

	public void decodePoPreferedVal(final QAsnBgpPeerVPNV6Unicast asn,
			PeerAF mo, IAsnTranslationContext context) throws VMFException {
		// A missing preferred value actively clears the model field to null, unlike the add-path
		// fields, which keep their old value.
		if (!(null == asn.poPreferedVal)) {
			mo.setPreferredValue(AsnTranslatorUtil.longValue(
					asn.poPreferedVal.intValue(), "preferredValue",
					QAsnBgpPeerVPNV4UnicastTranslator.PEER_AF_MASKS, mo,
					context));
		} else {
			mo.setPreferredValue(null);
		}
	}

	/**
	 * Builds a fresh PeerAF under vpnv6AF: its keys come from the AF and its remote address from
	 * the BgpPeer in the context. It is added to the AF's peerAFs list and linked as a child
	 * before the full decode runs. The context must already hold a BgpPeer, because its address is
	 * read directly.
	 */
	public void decodeVpnV6AF(final QAsnBgpPeerVPNV6Unicast poPeerVPNV6Unicast,
			BgpVrfAF vpnv6AF, IAsnTranslationContext context) throws VMFException {
		final BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
		PeerAF peerAF = new PeerAF();
		TranslatorUtil.setChildMoKeyByParentMo(peerAF, vpnv6AF);
		peerAF.setRemoteAddress(peer.getPeerAddr());
		Utility.getListPropertyOfMo(vpnv6AF, "peerAFs").add(peerAF);
		TranslatorUtil.setChild2Parent(peerAF, vpnv6AF, context);
		this.decode(poPeerVPNV6Unicast, peerAF, context);
	}

	private void decodeQAsnBgpPeerVPNV6UnicastSpecKeys(
			final QAsnBgpPeerVPNV6Unicast asn, PeerAF mo,
			IAsnTranslationContext context) throws VMFException {
		final BgpVrfAF af = TranslatorUtil.getParentMo(context, BgpVrfAF.class);
		TranslatorUtil.setChildMoKeyByParentMo(mo, af);
		final BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);

		if (mo == null) {
			return;
		}

		// If there is no parent peer, remoteAddress is still cleared to null, but any devID
		// already on mo is kept.
		mo.setRemoteAddress((peer != null) ? peer.getPeerAddr() : null);
		if (peer != null) {
			mo.setDevID(peer.getDevID());
		}
	}

	@Override
	public void encode(PeerAF mo, QAsnBgpPeerVPNV6Unicast asn,
			IAsnTranslationContext context) throws VMFException {
		// Each encoder writes only its own ASN fields. The next-hop pair is written from one enum,
		// so at most one of nextHopLocal and poNextHopInvariable ends up as 1.
		if (!(asn == null || mo == null)) {
			encodeReflectClient(mo, asn, context);
			encodeNextHopLocal(mo, asn, context);
			encodeUpe(mo, asn, context);

			encodePoPreferedVal(mo, asn, context);
			encodePoImportRoutePolicy(mo, asn, context);
			encodePoExportRoutePolicy(mo, asn, context);
			encodeAdvertiseCommunity(mo, asn, context);
			encodePoPeerGrpName(mo, asn, context);
			encodePoNextHopInvariable(mo, asn, context);
			encodePoAddPath(asn, mo, context);
			encodePoAdvAddPathNum(asn, mo, context);
		}
	}

	private void encodePoAdvAddPathNum(QAsnBgpPeerVPNV6Unicast asn, PeerAF mo,
			IAsnTranslationContext context) {
		// A null model value leaves the ASN field as it was, and the same holds for the add-path
		// mode below.
		if (null != mo.getAdvAddPathNum()) {
			asn.poAddPathNumber = mo.getAdvAddPathNum();
		}
	}

	private void encodePoAddPath(QAsnBgpPeerVPNV6Unicast asn, PeerAF mo,
			IAsnTranslationContext context) {
		if (null != mo.getAddPathMode()) {
			asn.poAddPathAdvertise = mo.getAddPathMode();
		}
	}

	private void encodePoPeerGrpName(PeerAF mo,
			QAsnBgpPeerVPNV6Unicast asn, IAsnTranslationContext context) {
		// Unlike the fields around it, the group name is written on every encode, whether it is
		// null or not.
		asn.poPeerGrpName = AsnUtil.getBytes(mo.getPeerGroupName());
	}
	
	public void encodeAdvertiseCommunity(PeerAF mo, QAsnBgpPeerVPNV6Unicast asn,
			IAsnTranslationContext context) {
		if (null != mo.getAdvertiseCommunity()) {
			asn.poAdvCommunity = AsnUtil.intValue(mo.getAdvertiseCommunity());
		}
	}
	
	/**
	 * 字段长度：4-bytes<br>
	 * 必选字段：否<br>
	 * 功能说明：配置下一跳的更新格式：<br>
	 * 0=默认值<br>
	 * 1=本地对等体地址
	 * @throws VMFException
	 */
	public void encodeNextHopLocal(PeerAF mo, QAsnBgpPeerVPNV6Unicast asn,
			IAsnTranslationContext context) throws VMFException {
		// Reset first so that a value from an earlier encode is not carried over; only LOCAL
		// raises it to 1.
		asn.nextHopLocal = 0;	//配置nextHopLocal标志，0不配置，1配置
		if (PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL.equals(mo.getNextHopConfigure())) {
			asn.nextHopLocal = 1;
		}
	}
	
	/**
	 * 字段长度：4-bytes<br>
	 * 必选字段：否<br>
	 * 功能说明：配置下一跳的更新格式：<br>
	 * 0=默认值<br>
	 * 1=下一跳属性保持不变
	 */
	public void encodePoNextHopInvariable(PeerAF mo, QAsnBgpPeerVPNV6Unicast asn,
			IAsnTranslationContext context) {
		// Reset first, like nextHopLocal; only INVARIABLE raises it to 1, so NULL or LOCAL leave
		// it at 0.
		asn.poNextHopInvariable = 0;	//配置poNextHopInvariable标志，0不配置，1配置
		if (PeerAF.NEXT_HOP_CONFIGURE_ENUM.INVARIABLE.equals(mo.getNextHopConfigure())) {
			asn.poNextHopInvariable = 1;
		}
	}

	public void encodePoExportRoutePolicy(final PeerAF mo,
			QAsnBgpPeerVPNV6Unicast asn, IAsnTranslationContext context)
			throws VMFException {

		// An empty or missing name leaves poExportPolicy and poExportRoutePolicy untouched.
		// Otherwise the same byte array is stored in the flat field and inside the nested policy,
		// with neID taken from the device ID.
		if (!StringUtil.isEmpty(mo.getExportRtPolicyName())) {
			asn.poExportPolicy = new QAsnRoutePolicy();
			asn.poExportRoutePolicy = StringUtil.globalByte(mo.getExportRtPolicyName());
			asn.poExportPolicy.routePolicyName = asn.poExportRoutePolicy;
			asn.poExportPolicy.neID = mo.getDevID();
		}
	}

	public void encodePoImportRoutePolicy(final PeerAF mo,
			QAsnBgpPeerVPNV6Unicast asn, IAsnTranslationContext context)
			throws VMFException {

		// Same rule as the export policy: an empty name writes nothing, otherwise both the flat
		// field and the nested policy get the same bytes.
		if (!StringUtil.isEmpty(mo.getImportRtPolicyName())) {
			asn.poImportPolicy = new QAsnRoutePolicy();
			asn.poImportRoutePolicy = StringUtil.globalByte(mo.getImportRtPolicyName());
			asn.poImportPolicy.routePolicyName = asn.poImportRoutePolicy;
			asn.poImportPolicy.neID = mo.getDevID();
		}
	}

	public void encodePoPreferedVal(final PeerAF mo,
			QAsnBgpPeerVPNV6Unicast asn, IAsnTranslationContext context)
			throws VMFException {
		if (null != mo.getPreferredValue()) {
			// The long preferred value is narrowed with intValue(), so a value beyond the int
			// range would wrap.
			asn.poPreferedVal = mo.getPreferredValue().intValue();
		}
	}

	public void encodeReflectClient(final PeerAF mo,
			QAsnBgpPeerVPNV6Unicast asn, IAsnTranslationContext context)
			throws VMFException {

		// Tri-state mapping: null gives -1, true gives 1, and false keeps the 0 set first.
		asn.reflectClient = 0;

		if (null == mo.getReflectClient()) {
			asn.reflectClient = -1;
		} else if (mo.getReflectClient()) {
			asn.reflectClient = 1;
		}
	}

	public void encodeUpe(final PeerAF mo, QAsnBgpPeerVPNV6Unicast asn,
			IAsnTranslationContext context) throws VMFException {
		// Same -1/1/0 mapping as reflectClient: a missing UPE setting encodes as -1.
		asn.upe = 0;

		if (mo.getUpeEnable() == null) {
			asn.upe = -1;

		} else if (Boolean.TRUE.equals(mo.getUpeEnable())) {
			asn.upe = 1;
		}
	}

	@Override
	public Class<QAsnBgpPeerVPNV6Unicast> getAsnClass() {
		return QAsnBgpPeerVPNV6Unicast.class;
	}

	@Override
	public Class<PeerAF> getMoClass() {
		return PeerAF.class;
	}
}
