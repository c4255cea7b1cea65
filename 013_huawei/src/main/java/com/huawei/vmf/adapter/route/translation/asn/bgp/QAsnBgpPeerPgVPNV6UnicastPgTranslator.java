/*
 * Converts a peer group's IPv6 VPN unicast address-family settings between the ASN record
 * QAsnBgpPgVPNV6Unicast and the PeerGroupAF model, in both directions. decode needs a BgpVrf
 * already stored in the shared context. It copies that VRF's keys, registers the model in the
 * context and links it to its parent address family. It then uses poOperMask to decide between add
 * and delete, maps each setting, and decodes any referenced route policies through the RoutePolicy
 * translator. encode writes the model's values back field by field, using -1 in two fields to mean
 * unset.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgVPNV6Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.Activator;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

/**
 * BGP VPNV6单播地址族参数数据转换器<br/>
 * 
 */

public class QAsnBgpPeerPgVPNV6UnicastPgTranslator extends
        AbstractAsnTranslator<QAsnBgpPgVPNV6Unicast, PeerGroupAF>
{

    /**
     * Bit flags read from poOperMask: values 1 and 2 mark adding or deleting the whole entry, and
     * each higher power of two marks one changed attribute.
     */
    public static final int BGP_PG_ADD = 1;

    public static final int BGP_PG_DEL = 2;

    public static final int BGP_UPE_CHG = 4;

    public static final int BGP_REFELCT_CLIENT_CHG = 8;

    public static final int BGP_NEXT_HOP_LOCAL_CHG = 16;

    public static final int BGP_PO_PREFERED_VAL_CHG = 32;

    public static final int BGP_PO_IMPORT_POLICY_CHG = 64;

    public static final int BGP_PO_EXPORT_POLICY_CHG = 128;

    public static final int BGP_PO_ADV_COMMUNITY_CHG = 256;

    public static final int BGP_PO_ADDPATH_MODE = 512;

    public static final int BGP_PO_ADV_ADDPATH_NUM = 1024;

    /**
     * Links each model attribute name to its bit in poOperMask; decode passes this table with the
     * attribute name to every value helper and to setChanged.
     */
    private static final Object[][] PEER_GROUPS_AF_MASKS = {
            { "upeEnable", BGP_UPE_CHG },
            { "reflectClient", BGP_REFELCT_CLIENT_CHG },
            { "nextHopConfigure", BGP_NEXT_HOP_LOCAL_CHG },
            { "preferredValue", BGP_PO_PREFERED_VAL_CHG },
            { "importRtPolicyName", BGP_PO_IMPORT_POLICY_CHG },
            { "exportRtPolicyName", BGP_PO_EXPORT_POLICY_CHG },
            { "advertiseCommunity", BGP_PO_ADV_COMMUNITY_CHG },
            { "addPathMode", BGP_PO_ADDPATH_MODE },
            { "advAddPathNum", BGP_PO_ADV_ADDPATH_NUM } };

    @Override
    public void decode(QAsnBgpPgVPNV6Unicast asn, PeerGroupAF mo,
            IAsnTranslationContext context) throws VMFException
    {

        // Precondition: a BgpVrf must already be stored under its class name, or the getDevID call
        // on the next line throws NullPointerException.
        BgpVrf bgpVrf = (BgpVrf) context.getProperty(BgpVrf.class.getName());
        mo.setDevID(bgpVrf.getDevID());
        mo.setVrID(bgpVrf.getVrID());
        mo.setVrfName(bgpVrf.getVrfName());
        mo.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV6VPN);
        BgpPeerGroup peerGroup = (BgpPeerGroup) TranslatorUtil.getParentMo(context,
        		BgpPeerGroup.class);
        // With no parent peer group found, the group name and type stay unset and the EBGP check
        // below is skipped.
        if (peerGroup != null)
        {
            mo.setGroupName(peerGroup.getGroupName());
            mo.setGroupType(peerGroup.getGroupType());
        }
        
        // Registering happens before the null check, so a later lookup of PeerGroupAF finds this
        // object even when asn is null and only keys were filled.
        context.addProperty(PeerGroupAF.class.getName(), mo);
        if (asn == null)
        {
            return;
        }
        
        BgpVrfAF vpnv4AF = (BgpVrfAF) context.getProperty(BgpVrfAF.class.getName());
        TranslatorUtil.setChild2Parent(mo, vpnv4AF, context);

        // Bits 1 and 2 of poOperMask choose add or delete; on delete only the keys set above are
        // kept and no field is decoded.
        EOperationType operType = setAddOrDeleted(
                mo, BGP_PG_ADD, BGP_PG_DEL, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        // UPE is decoded only in the VRF named "_public_"; elsewhere upeEnable stays unset.
        if ("_public_".equals(mo.getVrfName()))
        {
            mo.setUpeEnable(parseBoolean(Integer.valueOf(asn.upe),
                    "upeEnable", PEER_GROUPS_AF_MASKS, mo, context));
        }
        // The ASN fields upe and reflectClient are ints, boxed here. encode writes them as -1 for
        // null, 1 for true and 0 for false.
        Boolean reflectionClient = parseBoolean(Integer.valueOf(asn.reflectClient),
                "reflectClient", PEER_GROUPS_AF_MASKS, mo, context);
        // For EBGP groups the reflect-client value is dropped to null, whatever the device
        // reported.
        if (peerGroup != null && peerGroup.getGroupType().equals(BgpPeerGroup.GROUP_TYPE_ENUM.EBGP)) {
        	reflectionClient = null;
        }
        mo.setReflectClient(reflectionClient);
        mo.setAdvertiseCommunity(parseBoolean(asn.poAdvCommunity,
                "advertiseCommunity", PEER_GROUPS_AF_MASKS, mo, context));
        mo.setNextHopConfigure(integerValue(asn.nextHopLocal,
                "nextHopConfigure", PEER_GROUPS_AF_MASKS, mo, context));
        mo.setPreferredValue(longValue(asn.poPreferedVal, "preferredValue",
                PEER_GROUPS_AF_MASKS, mo, context));
        // Add-path mode is copied directly rather than through a value helper, skipping null and
        // the -1 value.
        if(null!=asn.poAddPathAdvertise && -1!=asn.poAddPathAdvertise
        		.intValue()){		
        		mo.setAddPathMode(asn.poAddPathAdvertise);
        }
        mo.setAdvAddPathNum(integerValue(asn.poAddPathNumber,
                "advAddPathNum", PEER_GROUPS_AF_MASKS, mo, context));
        
        // Policies are decoded after the keys above are set, because each RoutePolicy copies devID
        // and vrID from mo.
        decodePoExportRoutePolicy(asn, mo, context);
        decodePoImportRoutePolicy(asn, mo, context);
        // The change bits are applied only after every field is set. The next line then passes the
        // change record up to the parent objects.
        setChanged(mo, PEER_GROUPS_AF_MASKS, asn.poOperMask, context);
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);

    }
    /**
     * Does nothing when no export policy is present. Otherwise it stores the policy name and
     * decodes the full ASN policy into a new RoutePolicy on the same device and VR. It attaches
     * that policy to mo as a key reference.
     */
    public void decodePoExportRoutePolicy(QAsnBgpPgVPNV6Unicast asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn.poExportPolicy != null)
        {
        	mo.setExportRtPolicyName(AsnTranslatorUtil.strValue(asn.poExportPolicy.routePolicyName, "exportRtPolicyName", PEER_GROUPS_AF_MASKS, mo, context));
            RoutePolicy policy = new RoutePolicy();
            policy.setDevID(mo.getDevID());
            policy.setVrID(mo.getVrID());
            Activator.getAsnTranslator(QAsnRoutePolicy.class, RoutePolicy.class).decode(
                    asn.poExportPolicy, policy, context);
            mo.addKeyRefMo(policy);
        }

    }
    /**
     * Import-side twin of decodePoExportRoutePolicy, reading poImportPolicy and setting
     * importRtPolicyName.
     */
    public void decodePoImportRoutePolicy(QAsnBgpPgVPNV6Unicast asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn.poImportPolicy != null)
        {
        	mo.setImportRtPolicyName(AsnTranslatorUtil.strValue(asn.poImportPolicy.routePolicyName, "importRtPolicyName", PEER_GROUPS_AF_MASKS, mo, context));
            RoutePolicy policy = new RoutePolicy();
            policy.setDevID(mo.getDevID());
            policy.setVrID(mo.getVrID());
            Activator.getAsnTranslator(QAsnRoutePolicy.class, RoutePolicy.class).decode(
                    asn.poImportPolicy, policy, context);
            mo.addKeyRefMo(policy);
        }

    }

    /**
     * Each step writes its own ASN fields, so the order does not matter. Fields whose model value
     * is null or empty keep their existing values, except upe, reflectClient and nextHopLocal,
     * which are always written.
     */
    @Override
    public void encode(PeerGroupAF mo, QAsnBgpPgVPNV6Unicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        encodeUpe(mo, asn, context);
        encodeReflectClient(mo, asn, context);
        encodeNextHopLocal(mo, asn, context);
        encodepoPreferedVal(mo, asn, context);
        encodepoImportRoutePolicy(mo, asn, context);
        encodepoExportRoutePolicy(mo, asn, context);
        encodepoAdvCommunity(mo, asn, context);
        encodePoAddPath(asn,mo,context);
        encodePoAdvAddPathNum(asn,mo,context);
    }

	/**
	 * A null count leaves poAddPathNumber as it was.
	 */
	private void encodePoAdvAddPathNum(QAsnBgpPgVPNV6Unicast asn,
			PeerGroupAF mo, IAsnTranslationContext context) {
		if(mo.getAdvAddPathNum()!=null){
			asn.poAddPathNumber=mo.getAdvAddPathNum();
		}
	}

	/**
	 * A null mode leaves poAddPathAdvertise as it was.
	 */
	private void encodePoAddPath(QAsnBgpPgVPNV6Unicast asn,
			PeerGroupAF mo, IAsnTranslationContext context) {
		if(mo.getAddPathMode()!=null){										 
			asn.poAddPathAdvertise=mo.getAddPathMode();
		}
	}

    /**
     * Three-way mapping: null becomes -1, TRUE becomes 1, and FALSE stays at the preset 0.
     */
    public void encodeUpe(PeerGroupAF mo, QAsnBgpPgVPNV6Unicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        asn.upe = 0;
        if (null == mo.getUpeEnable())
        {
            asn.upe = -1;
        } else if (Boolean.TRUE.equals(mo.getUpeEnable()))
        {
            asn.upe = 1;
        }
    }

    /**
     * Same mapping as encodeUpe; the null test comes first, so unboxing in the else-if cannot
     * fail.
     */
    public void encodeReflectClient(PeerGroupAF mo, QAsnBgpPgVPNV6Unicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        asn.reflectClient = 0;
        if (null == mo.getReflectClient())
        {
            asn.reflectClient = -1;
        } else if (mo.getReflectClient())
        {
            asn.reflectClient = 1;
        }
    }

    /**
     * Only the LOCAL setting gives 1; any other value, null included, gives 0, so this field has
     * no unset marker.
     */
    public void encodeNextHopLocal(PeerGroupAF mo, QAsnBgpPgVPNV6Unicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        asn.nextHopLocal = 0;
        if (PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL.equals(mo.getNextHopConfigure()))
        {
            asn.nextHopLocal = 1;
        }
    }
    
    /**
     * The Long is narrowed with intValue, so only its low 32 bits reach the ASN field; for example
     * 4294967297 becomes 1.
     */
    public void encodepoPreferedVal(PeerGroupAF mo, QAsnBgpPgVPNV6Unicast asn,
            IAsnTranslationContext context)
    		throws VMFException
	{
    	if(null!=mo.getPreferredValue())
    	{
    		asn.poPreferedVal = mo.getPreferredValue().intValue();
    	}
    }

    /**
     * Builds a new policy holding only the name converted by StringUtil.globalByte; unlike
     * encodepoImportRoutePolicy it sets no neID.
     */
    public void encodepoImportPolicy(PeerGroupAF mo, QAsnBgpPgVPNV6Unicast asn,
            IAsnTranslationContext context)
    		throws VMFException
	{
    	if(!StringUtil.isEmpty(mo.getImportRtPolicyName()))
    	{
    		asn.poImportPolicy = new QAsnRoutePolicy();
    		asn.poImportPolicy.routePolicyName = StringUtil.globalByte(mo
    				.getImportRtPolicyName());
    	}
    }

    /**
     * Export-side twin of encodepoImportPolicy, likewise without neID.
     */
    public void encodepoExportPolicy(PeerGroupAF mo, QAsnBgpPgVPNV6Unicast asn,
            IAsnTranslationContext context)
    		throws VMFException
	{
    	if(!StringUtil.isEmpty(mo.getExportRtPolicyName()))
    	{
    		asn.poExportPolicy = new QAsnRoutePolicy();
    		asn.poExportPolicy.routePolicyName = StringUtil.globalByte(mo
    				.getExportRtPolicyName());
    	}
    }
    
	/**
	 * A non-empty name replaces any existing poImportPolicy with a new object carrying the name
	 * and mo's devID as neID. A null or empty name leaves the field untouched.
	 */
	public void encodepoImportRoutePolicy(PeerGroupAF mo,
			QAsnBgpPgVPNV6Unicast asn,
			IAsnTranslationContext context)
			throws VMFException {

		if (!StringUtil.isEmpty(mo.getImportRtPolicyName())) {
			asn.poImportPolicy = new QAsnRoutePolicy();
			asn.poImportPolicy.routePolicyName = StringUtil.globalByte(mo
					.getImportRtPolicyName());
			asn.poImportPolicy.neID = mo.getDevID();
		}

	}

	/**
	 * Export-side twin of encodepoImportRoutePolicy, filling poExportPolicy from
	 * exportRtPolicyName.
	 */
	public void encodepoExportRoutePolicy(PeerGroupAF mo,
			QAsnBgpPgVPNV6Unicast asn,
			IAsnTranslationContext context)
			throws VMFException {

		if (!StringUtil.isEmpty(mo.getExportRtPolicyName())) {
			asn.poExportPolicy = new QAsnRoutePolicy();
			asn.poExportPolicy.routePolicyName = StringUtil.globalByte(mo
					.getExportRtPolicyName());
			asn.poExportPolicy.neID = mo.getDevID();
		}

	}
	
    /**
     * The Boolean is converted to an int by AsnUtil.intValue; a null value leaves poAdvCommunity
     * unchanged.
     */
    public void encodepoAdvCommunity(PeerGroupAF mo, QAsnBgpPgVPNV6Unicast asn,IAsnTranslationContext context)throws VMFException {
		
		if (null != mo.getAdvertiseCommunity()) {
			asn.poAdvCommunity = AsnUtil.intValue(mo
					.getAdvertiseCommunity());
		}

	}

    /**
     * Reports the ASN type this translator handles.
     */
    public Class<QAsnBgpPgVPNV6Unicast> getAsnClass()
    {
        return QAsnBgpPgVPNV6Unicast.class;
    }

    /**
     * Reports the model type this translator handles.
     */
    public Class<PeerGroupAF> getMoClass()
    {
        return PeerGroupAF.class;
    }

}
