/*
 * Translates a BGP peer group's VPNv4 unicast address-family settings in both directions between
 * the ASN record QAsnBgpPgVPNV4Unicast and the PeerGroupAF model. decode takes the VRF, address
 * family and optional parent peer group from the translation context and registers the model
 * there. It then copies each field, passing poOperMask and the name-to-bit table to the inherited
 * helpers, and decodes attached route policies through a translator looked up from Activator.
 * encode runs a fixed series of per-field encoders, each writing its own ASN field from the model.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgVPNV4Unicast;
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

public class QAsnBgpPeerPgVPNV4UnicastPgTranslator extends AbstractAsnTranslator<QAsnBgpPgVPNV4Unicast, PeerGroupAF>
{
    /**
     * Bit flags carried in poOperMask. Each is a distinct power of two, so several can be set at
     * once; for example 0x41 holds both BGP_PG_ADD and BGP_PO_IMPORT_POLICY_CHG. The first two
     * drive the add/delete decision, and the rest appear in PEER_GROUP_AF_MASKS.
     */
    public static final int BGP_PG_ADD = 0x1;
    public static final int BGP_PG_DEL = 0x2;
    public static final int BGP_UPE_CHG = 0x4;
    public static final int BGP_REFELCT_CLIENT_CHG = 0x8;
    public static final int BGP_NEXT_HOP_LOCAL_CHG = 0x10;
    public static final int BGP_PO_PREFERED_VAL_CHG = 0x20;
    public static final int BGP_PO_IMPORT_POLICY_CHG = 0x40;
    public static final int BGP_PO_EXPORT_POLICY_CHG = 0x80;
    public static final int BGP_PO_ADV_COMMUNITY_CHG = 0x100;
    public static final int BGP_PO_ADDPATH_MODE = 0x200;
    public static final int BGP_PO_ADV_ADDPATH_NUM = 0x400;

	/**
	 * Pairs each model attribute name with its change bit. The same table is handed to every value
	 * helper and to setChanged, so an attribute decoded through these helpers needs its own row
	 * and an unused bit.
	 */
	private static final Object[][] PEER_GROUP_AF_MASKS =
        {
            { "upeEnable", BGP_UPE_CHG },
            { "reflectClient", BGP_REFELCT_CLIENT_CHG },
            { "nextHopConfigure", BGP_NEXT_HOP_LOCAL_CHG },
            { "preferredValue", BGP_PO_PREFERED_VAL_CHG },
            { "importRtPolicyName", BGP_PO_IMPORT_POLICY_CHG },
            { "exportRtPolicyName", BGP_PO_EXPORT_POLICY_CHG },
            { "advertiseCommunity", BGP_PO_ADV_COMMUNITY_CHG },
            { "addPathMode", BGP_PO_ADDPATH_MODE },
            { "advAddPathNum", BGP_PO_ADV_ADDPATH_NUM } };

	/**
	 *
	 * 解码操作<br/>
	 *
	 * @param asn
	 * @param mo
	 * @param context
	 * @throws VMFException
	 */
    @Override
    public void decode(QAsnBgpPgVPNV4Unicast asn, PeerGroupAF mo, IAsnTranslationContext context) throws VMFException
    {
        // The BgpVrf must already be stored in the context under its class name; if it is absent,
        // the next line throws a NullPointerException.
        BgpVrf bgpVrf = (BgpVrf) context.getProperty(BgpVrf.class.getName());
        mo.setDevID(bgpVrf.getDevID());
        mo.setVrID(bgpVrf.getVrID());
        mo.setVrfName(bgpVrf.getVrfName());
        // Every model decoded here is tagged as the IPv4 VPN address family, whatever the ASN
        // content.
        mo.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);

        // 设置配置组属性
        BgpPeerGroup peerGroup = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        // The peer group is optional. When it is absent, group name and type stay unset and the
        // EBGP check below is skipped.
        if (peerGroup != null)
        {
            mo.setGroupName(peerGroup.getGroupName());
            mo.setGroupType(peerGroup.getGroupType());
        }
        
        // 将PeerGroupAF属性压入堆栈
        context.addProperty(PeerGroupAF.class.getName(), mo);
        // The model is registered before this null check, so later context lookups find it even
        // when no ASN record was supplied. In that case only the key fields above are filled.
        if (asn == null)
            return;

        // The BgpVrfAF taken from the context becomes the parent of this model.
        BgpVrfAF vpnv4AF = (BgpVrfAF) context.getProperty(BgpVrfAF.class.getName());
        // 设置组件关系父类指针
        TranslatorUtil.setChild2Parent(mo, vpnv4AF, context);

        // BGP_PG_ADD and BGP_PG_DEL in poOperMask pick the operation. A delete stops here, so no
        // attribute of a deleted group is decoded or marked changed.
        EOperationType operType = setAddOrDeleted(mo, BGP_PG_ADD, BGP_PG_DEL, asn.poOperMask, context);

        if (operType.equals(EOperationType.DELETE))
            return;

        // UPE is decoded only for the "_public_" VRF; for any other VRF name, upeEnable stays
        // unset.
        if (("_public_").equals(mo.getVrfName()))
        	mo.setUpeEnable( (parseBoolean(Integer.valueOf(asn.upe), "upeEnable", PEER_GROUP_AF_MASKS, mo, context)) );
        
		Boolean reflectionClient = parseBoolean(Integer.valueOf(asn.reflectClient), "reflectClient",
				PEER_GROUP_AF_MASKS, mo, context);
        // reflectClient只在IBGP邻居中生效
		if (peerGroup != null && peerGroup.getGroupType().equals(BgpPeerGroup.GROUP_TYPE_ENUM.EBGP)){
			// For an EBGP group the parsed value is discarded and null is stored, which
			// encodeReflectClient later writes as -1.
			reflectionClient = null;
		}
		
		mo.setReflectClient(reflectionClient);
		
		mo.setAdvertiseCommunity(parseBoolean(asn.poAdvCommunity, "advertiseCommunity", PEER_GROUP_AF_MASKS, mo, context));
		mo.setNextHopConfigure(integerValue(asn.nextHopLocal, "nextHopConfigure", PEER_GROUP_AF_MASKS, mo, context));
		mo.setPreferredValue(longValue(asn.poPreferedVal, "preferredValue", PEER_GROUP_AF_MASKS, mo, context));	
        
		// Add-path mode bypasses the mask helpers. It is copied only when present and not -1, so a
		// -1 leaves the model's addPathMode as it was.
		if (null != asn.poAddPathAdvertise && -1 != asn.poAddPathAdvertise.intValue())
		{
			mo.setAddPathMode(asn.poAddPathAdvertise);
		}

		mo.setAdvAddPathNum(integerValue(asn.poAddPathNumber, "advAddPathNum", PEER_GROUP_AF_MASKS, mo, context));
		
		// Both policy decoders read devID and vrID from the model, so they must run after those
		// are set at the top of decode.
		decodePoExportRoutePolicy(asn,mo,context);
		decodePoImportRoutePolicy(asn,mo,context);
        // Called once, after every field above is filled, with the same mask and table the helpers
        // used.
        setChanged(mo, PEER_GROUP_AF_MASKS, asn.poOperMask, context);

        // Runs last, after setChild2Parent has linked the parent and setChanged has recorded this
        // model's change bits.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }
    
    /**
     * Runs only when the ASN carries an export policy. Its name goes through the mask helper under
     * exportRtPolicyName. A separate RoutePolicy keyed by the model's device and VR IDs is filled
     * by the RoutePolicy translator and attached as a key reference. When poExportPolicy is null,
     * the export name is left untouched.
     */
    public void decodePoExportRoutePolicy(QAsnBgpPgVPNV4Unicast asn,PeerGroupAF mo,
    		IAsnTranslationContext context) throws VMFException {
		if (asn.poExportPolicy != null) {
			mo.setExportRtPolicyName(AsnTranslatorUtil.strValue(
					asn.poExportPolicy.routePolicyName, "exportRtPolicyName",
					PEER_GROUP_AF_MASKS, mo, context));
			
			RoutePolicy policy = new RoutePolicy();
			
			policy.setDevID(mo.getDevID());
			policy.setVrID(mo.getVrID());
			
			// The translator is fetched from Activator on each call and fills the rest of the
			// policy from the ASN policy record.
			Activator.getAsnTranslator(
					QAsnRoutePolicy.class,
					RoutePolicy.class).decode(asn.poExportPolicy, policy, context);
			
			mo.addKeyRefMo(policy);
		}
	}
    
    /**
     * Same steps as decodePoExportRoutePolicy, applied to poImportPolicy and importRtPolicyName.
     */
    public void decodePoImportRoutePolicy(QAsnBgpPgVPNV4Unicast asn,PeerGroupAF mo,
    		IAsnTranslationContext context) throws VMFException {
		if (asn.poImportPolicy != null) {
			mo.setImportRtPolicyName(AsnTranslatorUtil.strValue(
					asn.poImportPolicy.routePolicyName, "importRtPolicyName",
					PEER_GROUP_AF_MASKS, mo, context));
			
			RoutePolicy policy = new RoutePolicy();
			
			policy.setDevID(mo.getDevID());
			policy.setVrID(mo.getVrID());
		
			Activator.getAsnTranslator(
					QAsnRoutePolicy.class,
					RoutePolicy.class).decode(asn.poImportPolicy, policy, context);
			
			mo.addKeyRefMo(policy);
		}
	}
    
    /**
	 * 编码操作<br/>
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @throws VMFException
	 */
    @Override
    public void encode(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn, IAsnTranslationContext context) throws VMFException
    {
        // Each encoder writes separate ASN fields, so their order does not change the result. UPE,
        // reflect-client and next-hop-local are always written; the others only when the model
        // value is present.
        encodeUpe(mo, asn, context);
        encodeReflectClient(mo, asn, context);
        encodeNextHopLocal(mo, asn, context);
        encodepoPreferedVal(mo, asn, context);
        encodepoImportRoutePolicy(mo, asn, context);
        encodepoExportRoutePolicy(mo, asn, context);
        encodepoAdvCommunity(mo, asn, context);
        encodePoAddPath(asn, mo, context);
        encodePoAdvAddPathNum(asn, mo, context);

    }

	/**
	 * 
	 * 编码 Add-Path 通告数量<br/>
	 * 
	 * @param asn
	 * @param mo
	 * @param context
	 */

	private void encodePoAdvAddPathNum(QAsnBgpPgVPNV4Unicast asn, PeerGroupAF mo,
			IAsnTranslationContext context)
	{
		// Left unchanged when the model value is null, so the ASN keeps whatever value it already
		// held.
		if (mo.getAdvAddPathNum() != null)
		{
			asn.poAddPathNumber = mo.getAdvAddPathNum();
		}
		
	}
	
	
	
	/**
	 * 
	 * 编码 Add-Path 模式<br/>
	 * 
	 * @param asn
	 * @param mo
	 * @param context
	 */

	private void encodePoAddPath(QAsnBgpPgVPNV4Unicast asn, PeerGroupAF mo,
			IAsnTranslationContext context)
	{
		// Copied only when set; decode reads -1 in this field as absent.
		if (mo.getAddPathMode() != null)
		{
			asn.poAddPathAdvertise = mo.getAddPathMode();

		}
		
	}
	
	/**
	 * 
	 * 编码 UPE<br/>
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @throws VMFException
	 */
    public void encodeUpe(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn, IAsnTranslationContext context) throws VMFException
    {
        // mib二进制类型
        asn.upe = 0;
        // Example: null gives -1, TRUE gives 1, and FALSE keeps the 0 written above. Unlike
        // decode, this runs for every VRF name, not just "_public_".
        if (null == mo.getUpeEnable())
        {
            asn.upe = -1;
        }
        else if (Boolean.TRUE.equals(mo.getUpeEnable()))
        {
            asn.upe = 1;
        }
    }

	/**
	 * 编码 反射客户端<br/>
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @throws VMFException
	 */
    public void encodeReflectClient(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        // mib二进制类型
        asn.reflectClient = 0;
        // Same -1/0/1 mapping as UPE. The null check must come first because the next branch
        // unboxes the Boolean.
        if (null == mo.getReflectClient())
        {
            asn.reflectClient = -1;
        }
        else if (mo.getReflectClient())
        {
            asn.reflectClient = 1;
        }
    }

	/**
	 * 编码 下一跳本地<br/>
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @throws VMFException
	 */
    public void encodeNextHopLocal(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        // mib二进制类型
        asn.nextHopLocal = 0;
        // Only LOCAL gives 1. Any other value, including null, gives 0, so this field has no -1
        // for unset.
        if (PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL.equals(mo.getNextHopConfigure()))
        {
            asn.nextHopLocal = 1;
        }

    }

	/**
	 * 编码 首选值<br/>
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @throws VMFException
	 */
    public void encodepoPreferedVal(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (null != mo.getPreferredValue())
        {
            // The model's Long is narrowed with intValue. When the model value is null, the ASN
            // field is left as it was.
            asn.poPreferedVal = mo.getPreferredValue().intValue();

        }
    }

	/**
	 * 编码 入口策略名<br/>
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @throws VMFException
	 */
    public void encodepoImportPolicy(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {

        // Unlike encodepoImportRoutePolicy, this builds the import policy with only its name and
        // leaves neID unset. When isEmpty reports the name empty, poImportPolicy is left
        // untouched.
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
        {
            asn.poImportPolicy = new QAsnRoutePolicy();
            asn.poImportPolicy.routePolicyName = StringUtil.globalByte(mo.getImportRtPolicyName());
        }
    }

	/**
	 * 编码 出口策略名<br/>
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @throws VMFException
	 */
    public void encodepoExportPolicy(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Export counterpart of encodepoImportPolicy: it sets only the name, not neID.
        if (!StringUtil.isEmpty(mo.getExportRtPolicyName()))
        {
            asn.poExportPolicy = new QAsnRoutePolicy();
            asn.poExportPolicy.routePolicyName = StringUtil.globalByte(mo.getExportRtPolicyName());
        }

    }

	/**
	 * 编码 入口路由策略(含设备ID)<br/>
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @throws VMFException
	 */
    public void encodepoImportRoutePolicy(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
        {
            // A new policy object replaces any existing poImportPolicy. It carries the name
            // converted by StringUtil.globalByte and the model's device ID as neID.
            asn.poImportPolicy = new QAsnRoutePolicy();
            asn.poImportPolicy.routePolicyName = StringUtil.globalByte(mo.getImportRtPolicyName());
            asn.poImportPolicy.neID = mo.getDevID();
        }
    }

	/**
	 * 编码 出口路由策略(含设备ID)<br/>
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @throws VMFException
	 */
    public void encodepoExportRoutePolicy(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (!StringUtil.isEmpty(mo.getExportRtPolicyName()))
        {
            // Same as the import case: a fresh object replaces poExportPolicy, with the device ID
            // stored as neID.
            asn.poExportPolicy = new QAsnRoutePolicy();
            asn.poExportPolicy.routePolicyName = StringUtil.globalByte(mo.getExportRtPolicyName());
            asn.poExportPolicy.neID = mo.getDevID();
        }

    }

	/**
	 * 编码 团体属性通告<br/>
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 * @throws VMFException
	 */
    public void encodepoAdvCommunity(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (mo.getAdvertiseCommunity() != null)
        {
            // Converted with AsnUtil.intValue; left unchanged when the model holds null.
            asn.poAdvCommunity = AsnUtil.intValue(mo.getAdvertiseCommunity());
        }
    }

    /**
     * Together with getMoClass, names the ASN and model types this translator handles, matching
     * its generic parameters.
     */
    public Class<QAsnBgpPgVPNV4Unicast> getAsnClass()
    {
        return QAsnBgpPgVPNV4Unicast.class;
    }

    public Class<PeerGroupAF> getMoClass()
    {
        return PeerGroupAF.class;
    }

}
