/*
 * Maps a BGP instance ASN message to the BgpVrf model and back, and hands each address family
 * (VPNv4, IPv4 unicast, IPv6 unicast) to its own translator. Key decoding takes device, VR and VRF
 * name from a parent L3VPN instance or from the ASN key, lets a valid FDN override them, and
 * publishes a BgpSite with the AS number both as a context property and as a key reference. When
 * an IPv4 or IPv6 unicast block is missing but its bit is set in the operation mask, the stored AF
 * is loaded and recorded as deleted. Encoding writes the keys, the default AS number and the AFs
 * present on the model, and clears the blocks that are absent.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstIpv6Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstVPNv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.route.fdn.BgpVrfFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpInstIpv4UnicastTranslator;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpInstIpv6UnicastTranslator;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpInstVPNv4UnicastTranslator;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpInstanceTranslator;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnBgpInstanceSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpInstanceTranslator> {

    public void decodePoVrfType(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context) throws VMFException {
    }

    public void encodePoVrfType(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context) throws VMFException {
    	// The VRF type sent comes from the model's default AF type.
    	asn.poVrfType = mo.getDefaultAfType();
    }

    public void decodeBgpAdvancedAttr(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeBgpAdvancedAttr(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
    	// bgpAdvancedAttr is filled with default values and takes nothing from mo.
    	AsnUtil.setDefaultAsnValue(asn.bgpAdvancedAttr);
    }

    //BGP协议实例
    public void decodeKeyProperties(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
    	// Under a parent L3VPN instance the keys come from that parent; otherwise they come from
    	// the ASN key's neID and poVrID, and no VRF name is set.
    	L3vpnInstance l3vpn = getParentMo(context, L3vpnInstance.class);
        if (l3vpn != null) {
        	mo.setDevID(l3vpn.getDevID());
        	mo.setVrID(l3vpn.getVrID());
        	mo.setVrfName(l3vpn.getVrfName());
        }
        else  {
        	mo.setDevID(asn.bgpInstKey.neID);
            mo.setVrID(asn.poVrID);
        }
        
        
        // The serial number always comes from the ASN key, whichever branch set the other keys.
        mo.setSerialNum(StringUtil.globalString(asn.bgpInstKey.poSerialNum));
        // A valid FDN overrides device, VR and VRF name set above, so the FDN wins over both the
        // parent and the raw ASN fields.
        if (Utility.isValidFdn(asn.bgpInstKey)) {
        	BgpVrf indexMo = (BgpVrf)new BgpVrfFdnParser().getIndexMo(asn.bgpInstKey);
        	mo.setDevID(indexMo.getDevID());
            mo.setVrID(indexMo.getVrID());
            mo.setVrfName(indexMo.getVrfName());
        }
        
        
    	
    	// Built after the overrides so the site carries the final device and VR. It is stored in
    	// the context under its class name for other translators and added to mo as a key
    	// reference.
    	BgpSite bgpSite = new BgpSite();
    	bgpSite.setDevID(mo.getDevID());
    	bgpSite.setVrID(mo.getVrID());
    	bgpSite.setAsNumber(StringUtil.globalString(asn.asNo));
    	context.addProperty(BgpSite.class.getName(),bgpSite);
    	mo.addKeyRefMo(bgpSite);
    }

    public void encodeKeyProperties(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
    	// Writes the FDN key from mo. The AS number is not read from mo but looked up as the
    	// default BGP AS number for the same device and VR.
    	new  BgpVrfFdnParser().setUniResID(asn.bgpInstKey,mo);
    	//增加查询私网的ASN号
    	BgpSite bgpSite = new BgpSite();
    	bgpSite.setDevID(mo.getDevID());
        bgpSite.setVrID(mo.getVrID());
        Utility.getDefaultBgpAsNumber(bgpSite);
        asn.asNo = StringUtil.globalByte(bgpSite.getAsNumber());
    }

    public void decodePoAfVPNv4Unicast(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
    	// A missing VPNv4 block leaves mo unchanged; unlike IPv4 and IPv6 unicast, no stored AF is
    	// marked deleted.
    	if (asn.poAfVPNv4Unicast != null) {
        	new QAsnBgpInstVPNv4UnicastTranslator().decode(asn.poAfVPNv4Unicast, QAsnBgpPeerSpecTranslator.getOrCreateNewAF(mo, context, BgpVrfAF.AF_TYPE_ENUM.IPV4VPN.intValue()), context);
        }
    }

    public void encodePoAfVPNv4Unicast(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(mo.getBgpVrfAFs())) {
            return;
        }
        for (BgpVrfAF af : mo.getBgpVrfAFs()) {
            if (BgpVrfAF.AF_TYPE_ENUM.IPV4VPN.equals(af .getAfType())) {
                // An existing ASN block is reused, and encode fills it in place.
                if (asn.poAfVPNv4Unicast == null) {
                    asn.poAfVPNv4Unicast = new QAsnBgpInstVPNv4Unicast();
                }
                new QAsnBgpInstVPNv4UnicastTranslator().encode(af , asn.poAfVPNv4Unicast, context);
                // Only the first IPV4VPN AF on mo is encoded.
                return;
            }
        }
    }

    public void decodePoAfIpv4Unicast(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
    	if (asn.poAfIpv4Unicast != null ) {
    		// An AF already on mo with afType IPV4UNI is decoded into directly; otherwise
    		// QAsnBgpPeerSpecTranslator.getOrCreateNewAF supplies one.
    		BgpVrfAF af = (BgpVrfAF) Utility.getPropertyOfMo(mo, "bgpVrfAFs", 
    				"afType", BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
    		if (af != null) {
    			new QAsnBgpInstIpv4UnicastTranslator().decode(asn.poAfIpv4Unicast, af, context);
    		} else {
    			new QAsnBgpInstIpv4UnicastTranslator().decode(asn.poAfIpv4Unicast, QAsnBgpPeerSpecTranslator.getOrCreateNewAF(mo, context, BgpVrfAF.AF_TYPE_ENUM.IPV4UNI.intValue()), context);
    		}
    		
        }
        else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, 64)) {
        	// address family removed: mark the stored IPv4 unicast AF as deleted
        	try {
    			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    			List<BgpVrfAF> conditions = new ArrayList<BgpVrfAF>();
    			// The query key is device, VR and VRF name of mo plus afType 0, matching the
    			// stored AFs to delete.
    			BgpVrfAF bgpVrfAF = new BgpVrfAF();
    			bgpVrfAF.setDevID(mo.getDevID());
    			bgpVrfAF.setVrID(mo.getVrID());
    			bgpVrfAF.setVrfName(mo.getVrfName());
    			bgpVrfAF.setAfType(0);
    			conditions.add(bgpVrfAF);
    			Collection<BgpVrfAF> dbExist = dao.queryByKey(BgpVrfAF.class, conditions, false);
    			
    			// With nothing stored there is nothing to delete and mo stays unchanged.
    			if (CollectionUtils.isEmpty(dbExist)) {
    			    return;
    			}
    			
    			// Each stored AF is put on mo, with the list created if null, and recorded as a
    			// delete in the transaction's change record, which is what makes the removal take
    			// effect.
    			for (BgpVrfAF dbBgpVrfAf : dbExist) {
    				if (null == mo.getBgpVrfAFs()) {
    					Collection<BgpVrfAF> bgpVrfAFs = new ArrayList<BgpVrfAF>();
    					mo.setBgpVrfAFs(bgpVrfAFs);
    				}
    				mo.getBgpVrfAFs().add(dbBgpVrfAf);
    				context.getTransactionContext().addChangeRecord(BgpVrfAF.class).addDelete(dbBgpVrfAf);
    			}
    			
    		} catch (VMFException e) {
                // A failed query is logged and not rethrown, so decoding goes on without recording
                // any delete.
                getLogger().error("query bgpVrfAF failed", e);
            }
        }
    }

    public void encodePoAfIpv4Unicast(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
    	BgpVrfAF af = (BgpVrfAF) Utility.getPropertyOfMo(mo, "bgpVrfAFs", 
				"afType", BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
    	if (af != null) {
    		IApplyDifference appDiff = (IApplyDifference) FrameExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IApplyDifference.class);
    		
    		// When the extension point exists and reports that sub-interface delete is
    		// unsupported, the block is sent only if the AF carries aggregate, import or network
    		// routes or any load-balance count; otherwise it stays null. Without the extension
    		// point, or when delete is supported, the AF is always encoded.
    		if (null != appDiff && !appDiff.isEthSubIfSupportDelete()) {
    			asn.poAfIpv4Unicast = null;
    			if (!CollectionUtils.isEmpty(af.getAggregateRoutes())
        				|| !CollectionUtils.isEmpty(af.getImportRoutes())
        				|| !CollectionUtils.isEmpty(af.getNetworkRoutes())
        				|| af.getMaximumLoadBalance() != null
        				|| af.getMaxLoadIbgpNum() != null
        				|| af.getMaxLoadEbgpNum() != null) {
        			asn.poAfIpv4Unicast = (QAsnBgpInstIpv4Unicast) new QAsnBgpInstIpv4UnicastTranslator().encode(af, context);
        		}
    			
            } else {
            	asn.poAfIpv4Unicast = (QAsnBgpInstIpv4Unicast) new QAsnBgpInstIpv4UnicastTranslator().encode(af, context);
            }
        } else {
        	asn.poAfIpv4Unicast = null;
        }
        // A block that Utility.hasValidField rejects, checked with poOperMask as its argument, is
        // dropped rather than sent.
        if (!Utility.hasValidField(asn.poAfIpv4Unicast, null, "poOperMask")) {
        	asn.poAfIpv4Unicast = null;
        } 
    }

    public void decodePoAfIpv4Multicast(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodePoAfIpv4Multicast(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodePoAfIpv6Unicast(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
    	// Same flow as decodePoAfIpv4Unicast, but the AF type is IPV6UNI, the mask check uses
    	// 1024, and the delete query uses afType 3.
    	if (asn.poAfIpv6Unicast != null ) {
    		BgpVrfAF af = (BgpVrfAF) Utility.getPropertyOfMo(mo, "bgpVrfAFs", 
    				"afType", BgpVrfAF.AF_TYPE_ENUM.IPV6UNI);
    		if (af != null) {
    			new QAsnBgpInstIpv6UnicastTranslator().decode(asn.poAfIpv6Unicast, af, context);
    		} else {
    			new QAsnBgpInstIpv6UnicastTranslator().decode(asn.poAfIpv6Unicast, QAsnBgpPeerSpecTranslator.getOrCreateNewAF(mo, context, BgpVrfAF.AF_TYPE_ENUM.IPV6UNI.intValue()), context);
    		}
        }
    	else if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, 1024)) {
        	// address family removed: mark the stored IPv6 unicast AF as deleted
        	try {
    			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    			List<BgpVrfAF> conditions = new ArrayList<BgpVrfAF>();
    			BgpVrfAF bgpVrfAF = new BgpVrfAF();
    			bgpVrfAF.setDevID(mo.getDevID());
    			bgpVrfAF.setVrID(mo.getVrID());
    			bgpVrfAF.setVrfName(mo.getVrfName());
    			bgpVrfAF.setAfType(3);
    			conditions.add(bgpVrfAF);
    			Collection<BgpVrfAF> dbExist = dao.queryByKey(BgpVrfAF.class, conditions, false);
    			
    			if (CollectionUtils.isEmpty(dbExist)) {
    			    return;
    			}
    			
    			for (BgpVrfAF dbBgpVrfAf : dbExist) {
    				if (null == mo.getBgpVrfAFs()) {
    					Collection<BgpVrfAF> bgpVrfAFs = new ArrayList<BgpVrfAF>();
    					mo.setBgpVrfAFs(bgpVrfAFs);
    				}
    				mo.getBgpVrfAFs().add(dbBgpVrfAf);
    				context.getTransactionContext().addChangeRecord(BgpVrfAF.class).addDelete(dbBgpVrfAf);
    			}
    			
    		} catch (VMFException e) {
                getLogger().error("query bgpVrfAF failed", e);
            }
        }
    }

    public void encodePoAfIpv6Unicast(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
    	BgpVrfAF af = (BgpVrfAF) Utility.getPropertyOfMo(mo, "bgpVrfAFs", 
				"afType", BgpVrfAF.AF_TYPE_ENUM.IPV6UNI);
    	getLogger().info("BgpVrfAF is {}", af);
    	// Unlike the IPv4 case there is no extension-point check and no empty-block filter: a
    	// present IPv6 AF is always encoded.
    	if (af != null) {
    		asn.poAfIpv6Unicast = (QAsnBgpInstIpv6Unicast)
    				new QAsnBgpInstIpv6UnicastTranslator().encode(af, context);
        } else {
        	asn.poAfIpv6Unicast = null;
        }
    }

    public void decodePoAfIpv6Multicast(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodePoAfIpv6Multicast(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
    	// IPv6 multicast is never sent; the block is always cleared on encode.
    	asn.poAfIpv6Multicast = null;
    }

    public void decodeKeyRefMoBgpSite(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeKeyRefMoBgpSite(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeRunningStatus(QAsnBgpInstance asn, BgpVrf mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeRunningStatus(BgpVrf mo, QAsnBgpInstance asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeQAsnBgpInstanceSpecKeys(QAsnBgpInstance asn, BgpVrfAF mo, IAsnTranslationContext context)
            throws VMFException {
    }
    
    /**
     * decodeKeyProperties treats a null result as having no parent.
     */
    private L3vpnInstance getParentMo(IAsnTranslationContext context, Class<L3vpnInstance> clazz) {
        return TranslatorUtil.getParentMo(context, clazz);
    }
    

}
