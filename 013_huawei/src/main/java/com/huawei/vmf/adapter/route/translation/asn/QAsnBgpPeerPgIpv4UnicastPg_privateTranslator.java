/*
 * Converts between a private IPv4 unicast peer-group message and a PeerGroupAF model object, with
 * one spec translator doing the conversion of each field. Decoding copies key fields from the
 * parent BgpVrfAF found in the context and registers the PeerGroupAF. Unless the operation is a
 * delete, it then decodes attributes and marks changed ones from two masks: poOperMask through
 * peerGroupAFMasks and poSecOperMask through peerGroupAFSecMasks. Encoding writes the fields
 * through the spec translator and rebuilds both masks from the model's change record.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnBgpPeerPgIpv4UnicastPg_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPeerPgIpv4UnicastPg_privateSpecTranslator;

public class QAsnBgpPeerPgIpv4UnicastPg_privateTranslator
		extends AbstractAsnTranslator<QAsnBgpPeerPgIpv4UnicastPg_private, PeerGroupAF> {
	
	/**
	 * The connection interface and connection address bits have no entry in peerGroupAFMasks, and
	 * these getters are the only way to reach them outside this class.
	 */
	private final static int BGP_PEERPG_POCONNIF_CHG = 2;
	public static int getBgpPeerpgPoconnifChg() {
		return BGP_PEERPG_POCONNIF_CHG;
	}

	private final static int BGP_PEERPG_POCONNIP_CHG = 4;
	public static int getBgpPeerpgPoconnipChg() {
		return BGP_PEERPG_POCONNIP_CHG;
	}

	private final static int BGP_PEERPG_ASSUBSTITUTE_CHG = 8;

	private final static int BGP_PEERPG_ALLOWASLOOPLIMIT_CHG = 16;

	private final static int BGP_PEERPG_PUBLICASONLY_CHG = 32;

	private final static int BGP_PEERPG_REFLECTCLIENT_CHG = 64;

	private final static int BGP_PEERPG_ROUTELIMIT_CHG = 128;

	private final static int BGP_PEERPG_ROUTEPERCENT_CHG = 256;

	private final static int BGP_PEERPG_ROUTEALERTONLY_CHG = 512;

	private final static int BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG = 2048;

	private final static int BGP_PEERPG_POADVCOMMUNITY_CHG = 8192;

	private final static int BGP_PEERPG_POIMPORTPOLICY_CHG = 16384;

	private final static int BGP_PEERPG_POEXPORTPOLICY_CHG = 32768;
	private final static int BGP_PEERPG_IPV4UNICAST_NEXTHOPLOCAL_CHG = 131072;

	private final static int BGP_PEERPG_PODEFAULTRTADV_CHG = 8388608;

	/**
	 * Primary table from PeerGroupAF attribute names to poOperMask bits. allowAsLoopEnable and
	 * allowAsLoopLimit share bit 16, so the mask cannot tell a change in one from a change in the
	 * other.
	 */
	private final static Object[][] peerGroupAFMasks = {
			{ "substituteAsEnable", BGP_PEERPG_ASSUBSTITUTE_CHG },
			{ "publicAsOnly", BGP_PEERPG_PUBLICASONLY_CHG },
			{ "reflectClient", BGP_PEERPG_REFLECTCLIENT_CHG },
			{ "routeLimit", BGP_PEERPG_ROUTELIMIT_CHG },
			{ "routeLimitPercent", BGP_PEERPG_ROUTEPERCENT_CHG },
			{ "routeLimitType", BGP_PEERPG_ROUTEALERTONLY_CHG },
			{ "routeLimitIdleTimeout", BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG },
			{ "importRtPolicyName", BGP_PEERPG_POIMPORTPOLICY_CHG },
			{ "exportRtPolicyName", BGP_PEERPG_POEXPORTPOLICY_CHG },
			{ "allowAsLoopEnable", BGP_PEERPG_ALLOWASLOOPLIMIT_CHG },
			{ "allowAsLoopLimit", BGP_PEERPG_ALLOWASLOOPLIMIT_CHG },
			{ "advertiseCommunity", BGP_PEERPG_POADVCOMMUNITY_CHG },
			{ "defaultRouteAdvertise", BGP_PEERPG_PODEFAULTRTADV_CHG },
			{ "nextHopConfigure", BGP_PEERPG_IPV4UNICAST_NEXTHOPLOCAL_CHG } };

	private final static int BGP_PEERPG_POKEEPALLROUTES_CHG = 1;
	private final static int BGP_PEERPG_POPREFEREDVAL_CHG = 2;

	/**
	 * Secondary table for poSecOperMask. Its bits sit in a separate mask word, so they do not
	 * clash with primary bits of the same value; for example, BGP_PEERPG_POCONNIF_CHG is also 2.
	 */
	private final static Object[][] peerGroupAFSecMasks = {
			{ "keepAllRoutes", BGP_PEERPG_POKEEPALLROUTES_CHG },
			{ "preferredValue", BGP_PEERPG_POPREFEREDVAL_CHG } };
/**
 * One spec translator per instance does each field-level decode and encode called below.
 */
private QAsnBgpPeerPgIpv4UnicastPg_privateSpecTranslator qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator = new QAsnBgpPeerPgIpv4UnicastPg_privateSpecTranslator();


	@Override
	public void decode(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext context) throws VMFException {
		if(asn == null || mo == null) {
			return;
		}

		decodePeerGroupAF(asn, mo, context);
		
		// When isDelete reports a delete (checked here with a null mask), the second group of
		// attributes and the parent change record are skipped.
		if (isDelete(0,null, context))
		{
			return;
		}
		
		// Second group of attributes, decoded after the first group in decodePeerGroupAF; AS
		// number, connection interface and connection address have no entry in peerGroupAFMasks.
		qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeAsNumber( asn,mo,context);
		
		qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodePoConnIf( asn,mo,context);
		qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeConnIp( asn,mo,context);
		
		
		qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeAllowAsLoopLimit( asn,mo,context);


		qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeRouteFilterList(asn, mo, context);
		
		
		qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeAdvertiseCommunity( asn,mo,context);
		
		
		qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeDefaultRouteAdvertise( asn,mo,context);
		
		
		// Marks changed attributes again from the same primary mask, now that the second group is
		// decoded as well.
		setChanged(mo, peerGroupAFMasks, asn.poOperMask, context);
		
		// Called last so that the parents receive the change record built above.
		TranslatorUtil.setChangeRcdForParentsByChind(mo, context);

	}
	
	
	
	public void decodePeerGroupAF(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext context) throws VMFException
	{
		// Precondition: a BgpVrfAF must already be in the context, since its getters are called
		// directly and a missing one throws NullPointerException.
		BgpVrfAF bgpVrfAF = (BgpVrfAF) context.getProperty(BgpVrfAF.class
				.getName());
		// devID, vrID, vrfName and afType are copied from the parent before the peer group's own
		// key fields are decoded.
		mo.setDevID(bgpVrfAF.getDevID());
		mo.setVrID(bgpVrfAF.getVrID());
		mo.setVrfName(bgpVrfAF.getVrfName());
		mo.setAfType(bgpVrfAF.getAfType());
		qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeQAsnBgpPeerPgIpv4UnicastPg_privateSpecKeys(asn,mo,context);
		
		// Registered under its class name before the parent link is made, so later translators
		// using this context can look it up the same way BgpVrfAF is looked up.
		context.addProperty(PeerGroupAF.class.getName(), mo);
		TranslatorUtil.setChild2Parent(mo, bgpVrfAF, context);
		
		// No mask is passed and both codes are 0, so the operation type comes from setAddOrDeleted
		// and the context alone.
		EOperationType operType = setAddOrDeleted(mo,0, 0, context);
		
        // On delete, the keys and the parent link are already set, but no attributes or change
        // bits are decoded.
        if(operType.equals(EOperationType.DELETE))
        {
            return ;
        }
        
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeAsSubstitute( asn,mo,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodePublicAsOnly( asn,mo,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeKeepAllRoutes( asn,mo,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeReflectClient( asn,mo,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeRouteLimit( asn,mo,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeRoutePercent( asn,mo,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeRouteAlertOnly( asn,mo,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeRouteIdleForever( asn,mo,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodeRouteIdleTimeoutTime( asn,mo,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodePoImportRoutePolicy( asn,mo,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodePoExportRoutePolicy( asn,mo,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.decodePoNextLocal( asn,mo,context);
        
        // keepAllRoutes is decoded above, but its change bit sits in the secondary mask, which is
        // read on the next line.
        setChanged(mo, peerGroupAFMasks, asn.poOperMask, context);
        
        setChanged(mo, peerGroupAFSecMasks, asn.poSecOperMask, context);
	}

	@Override
	public void encode(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context) throws VMFException {
		if(asn == null || mo == null) {
			return;
		}

		// Sets the first group of fields and both masks before the second group is written.
		encodePeerGroupAF(mo, asn, context);
		
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeAsNumber( mo,asn,context);
               
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodePoConnIf( mo,asn,context);
        
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeConnIp( mo,asn,context);
		
			
			//poAllowAsLoopLimit
       
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeAllowAsLoopLimit( mo,asn,context);
		
		
		qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeRouteFilterList( mo,asn,context);
       
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeAdvertiseCommunity( mo,asn,context);
        
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeDefaultRouteAdvertise( mo,asn,context);
	}
	
	
	public void encodePeerGroupAF(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context) throws VMFException
	{
		qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeAsSubstitute( mo,asn,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodePublicAsOnly( mo,asn,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeKeepAllRoutes( mo,asn,context);
        
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeReflectClient( mo,asn,context);
		
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeRouteLimit( mo,asn,context);  
                
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeRoutePercent( mo,asn,context);
  
        
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeRouteAlertOnly( mo,asn,context);
 
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeRouteIdleForever( mo,asn,context);
        
        
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodeRouteIdleTimeoutTime( mo,asn,context);
        
        
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodePoImportRoutePolicy( mo,asn,context);
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodePoExportRoutePolicy( mo,asn,context);
        
        qasnBgpPeerPgIpv4UnicastPg_privateSpecTranslator.encodePoNextLocal( mo,asn,context);
        
        // The keep-all-routes and preferred-value bits go into the secondary mask, as decode reads
        // them.
        asn.poOperMask = setChangeMask(mo, context, peerGroupAFMasks, 0, 0);
        // Like the line above, this is an assignment rather than a merge, so any mask already on
        // asn is replaced by what setChangeMask derives from the model and the context.
        asn.poSecOperMask = setChangeMask(mo, context, peerGroupAFSecMasks, 0, 0);
	}
	
    /**
     * Report the message and model types this translator converts between.
     */
    public Class<QAsnBgpPeerPgIpv4UnicastPg_private> getAsnClass()
    {
        return QAsnBgpPeerPgIpv4UnicastPg_private.class;
    }
    
    public Class<PeerGroupAF> getMoClass()
    {
        return PeerGroupAF.class;
    }
}
