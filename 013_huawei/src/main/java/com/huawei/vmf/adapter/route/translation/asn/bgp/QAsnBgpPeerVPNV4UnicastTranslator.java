/*
 * Converts a VPNv4 unicast BGP peer record between its ASN form and the PeerAF model object, in
 * both directions. Decoding first derives PeerAF keys from the parent BgpVrfAF and BgpPeer found
 * in the translation context. It then fills each field through small helpers and records the
 * object in the transaction as created or changed, depending on the parent peer's state. Encoding
 * writes each PeerAF field back into the ASN record, some flags as -1/0/1 tri-states.
 * PEER_AF_MASKS links model property names to poOperMask bits, and both the decode helpers and the
 * change marking read it.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerVPNV4Unicast;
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

/**
 * 
 * this class is translator for PeerAF. <br>
 * use registry center to obtain a translator to encode or decode for PeerAF. <br>
 * 
 * 
 */
public class QAsnBgpPeerVPNV4UnicastTranslator extends AbstractAsnTranslator<QAsnBgpPeerVPNV4Unicast, PeerAF> {
	
	/**
	 * EXPORTPOLICY
	 */
	
	public static final int BGP_VPNV4_EXPORTPOLICY = 0x00000020;
	
	/**
	 * IMPORTPOLICY
	 */
	public static final int BGP_VPNV4_IMPORTPOLICY = 0x00000010;
	
	/**
	 * PREFERRED
	 */
	public static final int BGP_VPNV4_PREFERRED = 0x00000008;
	
	/**
	 * NEXTHOPLOCAL
	 */
	public static final int BGP_VPNV4_NEXTHOPLOCAL = 0x00000004;
	
	/**
	 * REFLECTCLIENT_CHG
	 */
	public static final int BGP_VPNV4_REFLECTCLIENT_CHG = 0x00000002;
	
	
	
	/**
	 * peer group name
	 */
	public static final int BGP_PEER_GROUP_NAME_CHG = 0x00000040;
	
	
	/**
	 * Constant value :Bgp upe enable flag 
	 */
	public static final int BGP_VPNV4_UPE_CHG = 0x00000001;

	/**
	 * advertiseCommunity
	 */
	public static final int BGP_ADVERTISE_COMMUNITY_CHG = 0x00000080;
	
	
	
	/**
	 * Constant value :Bgp vpnv4 peer poNextHopInvariable changed
	 */
	public static final int BGP_VPNV4_PONEXTHOPINVARIABLE = 0x00000100;
	
	/**
	 * Constant value :Bgp vpnv4 peer poAddPathMode changed
	 */
	public static final int BGP_VPNV4_ADDPATH_MODE = 0x00000200;
	
	/**
	 * Constant value :Bgp vpnv4 peer poAdvAddPathNum changed
	 */
	public static final int BGP_VPNV4_ADV_ADDPATH_NUM = 0x00000400;
	
  
	/**
	 * Each row pairs a PeerAF property name with its bit in poOperMask, and setChanged reads the
	 * table after decoding. For example, mask 0x30 (0x20|0x10) marks exportRtPolicyName and
	 * importRtPolicyName. nextHopConfigure has two rows, so 0x004 or 0x100 each marks it.
	 */
	final static Object[][] PEER_AF_MASKS = new Object[][] {
			
			new Object[] { "exportRtPolicyName", BGP_VPNV4_EXPORTPOLICY },
			new Object[] { "importRtPolicyName", BGP_VPNV4_IMPORTPOLICY },
			new Object[] { "upeEnable", BGP_VPNV4_UPE_CHG },
			new Object[] { "preferredValue", BGP_VPNV4_PREFERRED },
			new Object[] { "reflectClient", BGP_VPNV4_REFLECTCLIENT_CHG },
			new Object[] { "nextHopConfigure", BGP_VPNV4_NEXTHOPLOCAL },
			new Object[] { "peerGroupName", BGP_PEER_GROUP_NAME_CHG },
			new Object[] { "advertiseCommunity", BGP_ADVERTISE_COMMUNITY_CHG },
			
			new Object[] { "nextHopConfigure", BGP_VPNV4_PONEXTHOPINVARIABLE },
			new Object[] { "addPathMode", BGP_VPNV4_ADDPATH_MODE },
			new Object[] { "advAddPathNum", BGP_VPNV4_ADV_ADDPATH_NUM }, 

	};

	/**
	 * The order matters: keys and the context entry are set before the early exits, so even a
	 * record with no valid mask still yields a keyed PeerAF registered in the context.
	 */
	@Override
	public void decode(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo, IAsnTranslationContext context) throws VMFException {
		decodeQAsnBgpPeerVPNV4UnicastSpecKeys(asn, mo, context);
		context.addProperty(PeerAF.class.getName(), mo);
		// Stops after keying when either side is null or poOperMask is not valid for the current
		// operation type; no field is decoded and no change is recorded.
		if (mo == null || asn == null || !Utility.hasValidField(asn, context.getOperType(), "poOperMask")){
			return;
		}
		
		// The parent peer's change record decides how this PeerAF is reported: if the peer is
		// being deleted, nothing more is decoded.
		BgpPeer bgpPeer = TranslatorUtil.getParentMo(context,BgpPeer.class);
		final IMOChangeRecord<BgpPeer> bgpPeerRcd = context.getTransactionContext().addChangeRecord(BgpPeer.class);
		EOperationType bgpPeerOperType = EOperationType.NONE;
        if (bgpPeerRcd.isCreated(bgpPeer)){
        	bgpPeerOperType = EOperationType.CREATE;
        }else if (bgpPeerRcd.isDeleted(bgpPeer)){
        	bgpPeerOperType = EOperationType.DELETE;
        }
        if(bgpPeerOperType.equals(EOperationType.DELETE)){
        	return;
        }
 
		// Despite its name, this call decodes next-hop LOCAL, and decodePoNextHopInvariable below
		// decodes INVARIABLE. The later call wins, so if both flags parse as true the result is
		// INVARIABLE.
		decodeKeyRefMoRoutePolicy(asn, mo, context);
		decodeReflectClient(asn, mo, context);
		decodeNextHopLocal(asn, mo, context);
		decodeUpe(asn, mo, context);
		decodePoPreferedVal(asn, mo, context);
		decodePoImportRoutePolicy(asn, mo, context);
		decodePoExportRoutePolicy(asn, mo, context);
		
		
		decodepoAdvCommunity(asn, mo, context);
		decodePoPeerGrpName(mo, asn, context);
		decodePoNextHopInvariable(asn, mo, context);
		decodePoAddPath(asn, mo, context);
		decodePoAdvAddPathNum(asn, mo, context);
		
		// A new parent peer makes the whole PeerAF a create entry. Otherwise only the properties
		// whose poOperMask bits are set are marked changed, and the change is propagated up to the
		// parent records.
		if(bgpPeerOperType.equals(EOperationType.CREATE)){
		    TranslatorUtil.addCreate2Context(mo, context);
		}else{
	        setChanged(mo, PEER_AF_MASKS, asn.poOperMask, context);
	        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
		}
	}
	private void decodePoAdvAddPathNum(QAsnBgpPeerVPNV4Unicast asn, PeerAF bgpPeer, IAsnTranslationContext context) {
		bgpPeer.setAdvAddPathNum(integerValue(asn.poAddPathNumber, "advAddPathNum", PEER_AF_MASKS, bgpPeer, context));
	}
	private void decodePoAddPath(QAsnBgpPeerVPNV4Unicast asn, PeerAF bgpPeer, IAsnTranslationContext context) {
		// -1 is treated like null, as "not set", and leaves the model's add-path mode untouched.
		if (null == asn.poAddPathAdvertise || -1 == asn.poAddPathAdvertise.intValue())
		{  
			return;
		}
		bgpPeer.setAddPathMode(asn.poAddPathAdvertise);
	}

	private void decodePoPeerGrpName(PeerAF bgpPeer, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context) {
		bgpPeer.setPeerGroupName(AsnTranslatorUtil.strValue(asn.poPeerGrpName, "peerGroupName", PEER_AF_MASKS, bgpPeer, context));
		
	}
	private void decodepoAdvCommunity(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo, IAsnTranslationContext context) {
		mo.setAdvertiseCommunity(AsnTranslatorUtil.parseBoolean(asn.poAdvCommunity, "advertiseCommunity", PEER_AF_MASKS, mo, context));
	}
	
	/**
	 * Sets INVARIABLE when the invariable flag is true. It clears the value to NULL only when both
	 * flags are false, so a LOCAL set earlier by decodeKeyRefMoRoutePolicy survives when only the
	 * local flag is true.
	 */
	private void decodePoNextHopInvariable(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo, IAsnTranslationContext context)
	{
		Boolean poNextHopInvariable = AsnTranslatorUtil.parseBoolean(asn.poNextHopInvariable, "nextHopConfigure", PEER_AF_MASKS, mo, context);
		Boolean nextHopLocal = AsnTranslatorUtil.parseBoolean(asn.nextHopLocal, "nextHopConfigure", PEER_AF_MASKS, mo, context);
		if (Boolean.TRUE.equals(poNextHopInvariable))
		{
			mo.setNextHopConfigure(PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.INVARIABLE);
		}
		else if(Boolean.FALSE.equals(poNextHopInvariable)&&Boolean.FALSE.equals(nextHopLocal))
		{
			mo.setNextHopConfigure(PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.NULL);
		}
	}
	
	
	
	
	public void decodeReflectClient(QAsnBgpPeerVPNV4Unicast asn, PeerAF bgpPeer, IAsnTranslationContext context)
			throws VMFException {
		bgpPeer.setReflectClient(AsnTranslatorUtil.parseBoolean(asn.reflectClient, "reflectClient", PEER_AF_MASKS,
				bgpPeer, context));   
	}

	/**
	 * change upe int to boolean
	 * @param asn
	 * @param mo
	 * @param context
	 * @throws VMFException
	 */
	public void decodeUpe(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo, IAsnTranslationContext context) throws VMFException {
		mo.setUpeEnable(AsnTranslatorUtil.parseBoolean(asn.upe, "upeEnable", PEER_AF_MASKS,
				mo, context));     
	}
	

	/**
	 * set key
	 * 
	 * @param asn
	 * @param mo
	 * @param context
	 * @throws VMFException
	 */
	public void decodeQAsnBgpPeerVPNV4UnicastSpecKeys(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo, IAsnTranslationContext context)
			throws VMFException {
		// The parent BgpVrfAF is looked up before the null check, but it is used only after it.
		BgpVrfAF bgpVrf = TranslatorUtil.getParentMo(context, BgpVrfAF.class);
		if (mo == null) {
			return;
		}
		
		// Copies the parent's key fields into this PeerAF. The peer address and device ID then
		// come from the enclosing BgpPeer, which must be present in the context.
		TranslatorUtil.setChildMoKeyByParentMo(mo, bgpVrf);

		BgpPeer bgpVRP = TranslatorUtil.getParentMo(context, BgpPeer.class);
		/* internal key*/
		mo.setRemoteAddress(bgpVRP.getPeerAddr());
		
        mo.setDevID(bgpVRP.getDevID()); 
	}     
	/**
	 * decode next hop configure from the next hop local and invariable flags
	 * 
	 * @param asn
	 * @param bgpPeer
	 * @param context
	 * @throws VMFException
	 */
	public void decodeKeyRefMoRoutePolicy(QAsnBgpPeerVPNV4Unicast asn, PeerAF bgpPeer, IAsnTranslationContext context)
			throws VMFException
	{
		Boolean nextHopLocal = AsnTranslatorUtil.parseBoolean(asn.nextHopLocal, "nextHopConfigure", PEER_AF_MASKS, bgpPeer, context);
		Boolean poNextHopInvariable = AsnTranslatorUtil.parseBoolean(asn.poNextHopInvariable, "nextHopConfigure", PEER_AF_MASKS, bgpPeer, context);
		// Mirror of decodePoNextHopInvariable: LOCAL on a true local flag, NULL only when both
		// flags are false, and no change when the flags are mixed or unparsed.
		if (Boolean.TRUE.equals(nextHopLocal))
		{
			bgpPeer.setNextHopConfigure(PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL);
		}
		else if(Boolean.FALSE.equals(nextHopLocal)&&Boolean.FALSE.equals(poNextHopInvariable))
		{
			bgpPeer.setNextHopConfigure(PeerAF.NEXT_HOP_CONFIGURE_ENUM.NULL);
		}
	}
	/**
	 * Kept empty so decode's call sequence lists every field; a body added here would run after
	 * decodeKeyRefMoRoutePolicy and could override its result.
	 */
	public void decodeNextHopLocal(QAsnBgpPeerVPNV4Unicast asn, PeerAF mo, IAsnTranslationContext context)
			throws VMFException {
		// next hop local is decoded in decodeKeyRefMoRoutePolicy
	}
		

    /**
     * decode export route policy
     * 
     * @param asn
     * @param bgpPeer
     * @throws VMFException
     */
    public void decodePoExportRoutePolicy(QAsnBgpPeerVPNV4Unicast asn, PeerAF bgpPeer, IAsnTranslationContext context)
        throws VMFException
    {
        // A null poExportPolicy leaves both the name and the key references untouched.
        if (asn.poExportPolicy != null)
        {
        	bgpPeer.setExportRtPolicyName(AsnTranslatorUtil.strValue(asn.poExportPolicy.routePolicyName, "exportRtPolicyName", PEER_AF_MASKS, bgpPeer, context));
			// internal keys
			RoutePolicy routePolicy = new RoutePolicy();
    		// The referenced policy takes its device and VR IDs from this PeerAF, so decode must
    		// have set the PeerAF keys before this point.
    		routePolicy.setDevID(bgpPeer.getDevID());
    		routePolicy.setVrID(bgpPeer.getVrID());
    		// decode the association to instance
    		Activator.getAsnTranslator(QAsnRoutePolicy.class, RoutePolicy.class).decode(asn.poExportPolicy, routePolicy, context);
            // add route policy
    		
    		bgpPeer.addKeyRefMo(routePolicy);

        }
    }
    
    

    /**
     * decode import route policy
     * 
     * @param asn
     * @param bgpPeer
     * @throws VMFException
     */
    public void decodePoImportRoutePolicy(QAsnBgpPeerVPNV4Unicast asn, PeerAF bgpPeer, IAsnTranslationContext context)
        throws VMFException
    {
        // Same pattern as the export policy: the name is read, then a keyed RoutePolicy is decoded
        // by the registered translator and attached as a key reference.
        if (asn.poImportPolicy != null)
        {
        	bgpPeer.setImportRtPolicyName(AsnTranslatorUtil.strValue(asn.poImportPolicy.routePolicyName, "importRtPolicyName", PEER_AF_MASKS, bgpPeer, context));
            // internal keys
			RoutePolicy routePolicy = new RoutePolicy();
    		routePolicy.setDevID(bgpPeer.getDevID());
    		routePolicy.setVrID(bgpPeer.getVrID());
    		// decode the association to instance
    		Activator.getAsnTranslator(QAsnRoutePolicy.class, RoutePolicy.class).decode(asn.poImportPolicy, routePolicy, context);
    		 // add route policy
    		bgpPeer.addKeyRefMo(routePolicy);
        }
    }

	

	public void decodePoPreferedVal(QAsnBgpPeerVPNV4Unicast asn, PeerAF bgpPeer, IAsnTranslationContext context)
			throws VMFException {
		// Unlike the other fields, an absent value explicitly clears the model value to null
		// instead of leaving it unchanged.
		if (asn.poPreferedVal == null){
		    bgpPeer.setPreferredValue(null);
		}else{
		    // The ASN int is widened to a long here, and encodePoPreferedVal narrows it back with
		    // intValue.
		    bgpPeer.setPreferredValue(AsnTranslatorUtil.longValue(asn.poPreferedVal.intValue(),
                "preferredValue", PEER_AF_MASKS, bgpPeer, context));  
		}	
	}


	

	public Class<QAsnBgpPeerVPNV4Unicast> getAsnClass() {
		return QAsnBgpPeerVPNV4Unicast.class;
	}

	public Class<PeerAF> getMoClass() {
		return PeerAF.class;
	}
	

	/**
	 * Builds a fresh PeerAF under the given VPNv4 address family. It sets the keys, appends the
	 * PeerAF to the parent's peerAFs list and links it to the parent before the full decode, so
	 * the new object is already attached when decode reads the context.
	 */
	public void decodeVpnV4AF(QAsnBgpPeerVPNV4Unicast poPeerVPNV4Unicast, BgpVrfAF vpnv4AF,IAsnTranslationContext context) throws VMFException
	{
		BgpPeer bgpPeer = TranslatorUtil.getParentMo(context, BgpPeer.class);
		PeerAF peerAF = new PeerAF();
		TranslatorUtil.setChildMoKeyByParentMo(peerAF, vpnv4AF);
		peerAF.setRemoteAddress(bgpPeer.getPeerAddr());
		Utility.getListPropertyOfMo(vpnv4AF, "peerAFs").add(peerAF);
		TranslatorUtil.setChild2Parent(peerAF, vpnv4AF, context);
		decode(poPeerVPNV4Unicast,peerAF,context);
	}
	@Override
	public void encode(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context) throws VMFException {
		// With a null ASN target or null model, nothing is written.
		if (asn == null || mo == null)
		{
			return;
		}
		// Encode follows the same field order as decode, but the next-hop enum is written to two
		// separate flags, which are at most one set to 1.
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
	private void encodePoAdvAddPathNum(QAsnBgpPeerVPNV4Unicast asn, PeerAF bgpPeer, IAsnTranslationContext context) {
		// A null model value leaves the ASN field as it was, so a value already in the record is
		// kept.
		if (null == bgpPeer.getAdvAddPathNum()) {
			return;
		}
		asn.poAddPathNumber = bgpPeer.getAdvAddPathNum();
	}
	private void encodePoAddPath(QAsnBgpPeerVPNV4Unicast asn, PeerAF bgpPeer, IAsnTranslationContext context)
	{
		if (null == bgpPeer.getAddPathMode())
		{  
			return;
		}
		asn.poAddPathAdvertise = bgpPeer.getAddPathMode();
	}
	private void encodePoPeerGrpName(PeerAF bgpPeer, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context) { 
		// Written unconditionally, unlike the neighbouring encoders, which skip null values.
		asn.poPeerGrpName = AsnUtil.getBytes(bgpPeer.getPeerGroupName());
		
	}
	
	public void encodeAdvertiseCommunity(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context)
	{
		if (null == mo.getAdvertiseCommunity())
		{
			return;
		}
		asn.poAdvCommunity = AsnUtil.intValue(mo.getAdvertiseCommunity());
	}
	
	public void encodeNextHopLocal(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context)
			throws VMFException {
		// Reset to 0 first, so any next-hop value other than LOCAL, including null or INVARIABLE,
		// encodes as 0.
		asn.nextHopLocal = 0;
		if (PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL.equals(mo.getNextHopConfigure())){
			asn.nextHopLocal = 1;
		}  
	}  
	
	public void encodePoNextHopInvariable(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context)
	{
		// Same reset-then-set pattern as encodeNextHopLocal; because the enum holds one value, the
		// two flags are never both 1 from this encoder.
		asn.poNextHopInvariable = 0;
		if (PeerAF.NEXT_HOP_CONFIGURE_ENUM.INVARIABLE.equals(mo.getNextHopConfigure())){
			asn.poNextHopInvariable = 1;
		}  
	}
		
	   
	public void encodePoExportRoutePolicy(PeerAF bgpPeer, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context)
	        throws VMFException{
	        // An empty or null name writes no policy at all, so poExportPolicy keeps whatever it
	        // held.
	        if (!StringUtil.isEmpty(bgpPeer.getExportRtPolicyName()))
	        {
	            asn.poExportPolicy = new QAsnRoutePolicy(); 
	            // Chained assignment: poExportRoutePolicy and the nested routePolicyName receive
	            // the same byte array from globalByte.
	            asn.poExportRoutePolicy = 
	            asn.poExportPolicy.routePolicyName = StringUtil.globalByte(bgpPeer.getExportRtPolicyName());
	            asn.poExportPolicy.neID = bgpPeer.getDevID();
	        }
	    }
	public void encodePoImportRoutePolicy(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context)
	        throws VMFException{
	        // Same as the export side: one byte array goes to both poImportRoutePolicy and
	        // poImportPolicy.routePolicyName, and the device ID becomes neID.
	        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
	        {
	            asn.poImportPolicy = new QAsnRoutePolicy(); 
	            asn.poImportRoutePolicy = 
	            asn.poImportPolicy.routePolicyName = StringUtil.globalByte(mo.getImportRtPolicyName());
	            asn.poImportPolicy.neID = mo.getDevID(); 
	        }
	    }
	
	/**
	 * Here the parameter named asn is the PeerAF and bgpPeer is the ASN record. A null preferred
	 * value leaves poPreferedVal unchanged.
	 */
	public void encodePoPreferedVal(PeerAF asn, QAsnBgpPeerVPNV4Unicast bgpPeer, IAsnTranslationContext context)
			throws VMFException {
		if(null!=asn.getPreferredValue())    
		{
			bgpPeer.poPreferedVal = asn.getPreferredValue().intValue();
		}
	} 

	public void encodeReflectClient(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context)
			throws VMFException {
		// Tri-state encoding: null becomes -1, true becomes 1 and false stays 0. For example,
		// getReflectClient() == Boolean.FALSE leaves reflectClient at 0.
		asn.reflectClient = 0;
		if (null == mo.getReflectClient())
		{
			asn.reflectClient = -1;
		}
		else if (mo.getReflectClient())
		{
			asn.reflectClient = 1; 
		}
	}        

	public void encodeUpe(PeerAF mo, QAsnBgpPeerVPNV4Unicast asn, IAsnTranslationContext context) throws VMFException {
		// Same tri-state as reflectClient: -1 for an unset UPE flag, 1 for enabled and 0 for
		// disabled.
		asn.upe = 0;
		if (null == mo.getUpeEnable())
		{
			asn.upe = -1;
		}
		else if (Boolean.TRUE.equals(mo.getUpeEnable()))
		{
			asn.upe = 1; 
		}    
	}
}
