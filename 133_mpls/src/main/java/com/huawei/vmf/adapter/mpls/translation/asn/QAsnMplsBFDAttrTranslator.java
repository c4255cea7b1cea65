/*
 * Translates the BFD settings of an RSVP-TE tunnel in both directions between the ASN record
 * QAsnMplsBFDAttr and the RsvpTeTunnelBfd model. Decoding takes the key fields from the owning
 * RsvpTeTunnel in the shared translation context. It puts the BFD object back into that context
 * and stops after the key setup when the operation mask marks a delete. Encoding fills the ASN
 * intervals and detect multiplier, using capability defaults for any value that is null or -1,
 * then merges the model's change bits into the record's operation mask. In both directions the
 * enable type is handled by QAsnMplsBFDAttrSpecTranslator after the main step.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsBFDAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelBfd;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnMplsBFDAttrSpecTranslator;

import java.util.Objects;

public class QAsnMplsBFDAttrTranslator extends AbstractAsnTranslator<QAsnMplsBFDAttr, RsvpTeTunnelBfd> {

    private static final int DEFAULT_BFD_INTERVAL = 10;

    /**
     * These change-bit values match the bits given to each attribute in z_rsvpTeTunnelBfdMasks:
     * detect multiplier 1, receive interval 2, send interval 4, enable 8.
     */
    public static final int DETECTMULTIPIER_CHG = 1;

    public static final int ENABLETYPE_CHG = 8;

    public static final int MINRCVINTERVAL_CHG = 2;

    public static final int MINSENDINTERVAL_CHG = 4;

    public static final Object[][] z_qasnMplsBFDAttrMasks = new Object[][] {};

    /**
     * Pairs each model attribute name with its change bit. The enable and block attributes share
     * bit 8, so a change to either one sets the same bit.
     */
    private static final Object[][] z_rsvpTeTunnelBfdMasks = new Object[][] {{"mplsTeTunnelBfdMinTx", 0x00000004},
    		{"mplsTeTunnelBfdMinnRx", 0x00000002}, {"mplsTeTunnelBfdEnable", 0x00000008}, 
    		{"mplsTeTunnelBfdBlock", 0x00000008}, {"mplsTeTunnelBfdDetectMultiplier", 0x00000001}};

    private QAsnMplsBFDAttrSpecTranslator qasnMplsBFDAttrSpecTranslator;
    
    /**
     * Only the outer array is copied, so callers cannot replace rows in the shared table, but the
     * row arrays themselves are the same objects.
     */
    public static Object[][] getZRsvpTeTunnelBfdMasks() {
        return z_rsvpTeTunnelBfdMasks.clone();
    }

    public QAsnMplsBFDAttrTranslator() {
        qasnMplsBFDAttrSpecTranslator = new QAsnMplsBFDAttrSpecTranslator();
    }

    @Override
    public void decode(QAsnMplsBFDAttr po, RsvpTeTunnelBfd rsvpTeTunnelBfsd, IAsnTranslationContext context)
        throws VMFException {
    	// If either argument is null, decode does nothing.
    	if ((po == null) || (rsvpTeTunnelBfsd == null)) {
            return;
        }
        decodeRsvpTeTunnelBfd(po, rsvpTeTunnelBfsd, context);
        // After the key fields, a delete needs nothing more, so the enable type is decoded only
        // for add or modify.
        if (isDelete(0, po.poOperMask, context)) {
            return;
        }
        qasnMplsBFDAttrSpecTranslator.decodeEnableType(po, rsvpTeTunnelBfsd, context);
    }
    
    public void decodeRsvpTeTunnelBfd(QAsnMplsBFDAttr po, RsvpTeTunnelBfd rsvpTeTunnelBfsd, IAsnTranslationContext context)
        throws VMFException {
    	
    	// 关键属性从tunnel处获取
    	RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context.getProperty(RsvpTeTunnel.class.getName());
    	// The code expects an earlier step to have stored the tunnel in the context under its
    	// class name. The BFD entry takes its device ID, VR ID and tunnel name from that tunnel.
    	rsvpTeTunnelBfsd.setDevID(rsvpTeTunnel.getDevID());
    	rsvpTeTunnelBfsd.setVrID(rsvpTeTunnel.getVrID());
    	rsvpTeTunnelBfsd.setTunnelName(rsvpTeTunnel.getTunnelName());
        // The BFD object is registered in the context before the delete check, so later
        // translators in the same context can find it for deletes too.
        context.addProperty(RsvpTeTunnelBfd.class.getName(), rsvpTeTunnelBfsd);
        EOperationType operType = setAddOrDeleted(rsvpTeTunnelBfsd, 0, 0, po.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // The attribute names passed here are the same strings as in z_rsvpTeTunnelBfdMasks, which
        // ties each field to its change bit.
        rsvpTeTunnelBfsd.setMplsTeTunnelBfdDetectMultiplier(longValue(po.detectMultiplier,
            "mplsTeTunnelBfdDetectMultiplier", z_rsvpTeTunnelBfdMasks, rsvpTeTunnelBfsd, context));
        rsvpTeTunnelBfsd.setMplsTeTunnelBfdMinnRx(longValue(po.minReceiveInterval, "mplsTeTunnelBfdMinnRx",
            z_rsvpTeTunnelBfdMasks, rsvpTeTunnelBfsd, context));
        rsvpTeTunnelBfsd.setMplsTeTunnelBfdMinTx(longValue(po.minSendInterval, "mplsTeTunnelBfdMinTx",
            z_rsvpTeTunnelBfdMasks, rsvpTeTunnelBfsd, context));
        setChanged(rsvpTeTunnelBfsd, z_rsvpTeTunnelBfdMasks, po.poOperMask, context);
    }
    
    @Override
    public void encode(RsvpTeTunnelBfd rsvpTeTunnelBfsd, QAsnMplsBFDAttr po, IAsnTranslationContext context)
        throws VMFException {
        if ((po == null) || (rsvpTeTunnelBfsd == null)) {
            return;
        }
        encodeRsvpTeTunnelBfd(rsvpTeTunnelBfsd, po, context);
        qasnMplsBFDAttrSpecTranslator.encodeEnableType(rsvpTeTunnelBfsd, po, context);
    }

    public void encodeRsvpTeTunnelBfd(RsvpTeTunnelBfd rsvpTeTunnelBfsd, QAsnMplsBFDAttr po,
        IAsnTranslationContext context) throws VMFException {
        int maskCoder = 0;
        // Enable type and detect multiplier are copied straight from the model; the multiplier may
        // be replaced further down by a capability default.
        po.enableType = intValue(rsvpTeTunnelBfsd.getMplsTeTunnelBfdEnable());
        po.detectMultiplier = intValue(rsvpTeTunnelBfsd.getMplsTeTunnelBfdDetectMultiplier());
        // 获取能力属性的默认值
        CapabilityInfo capInfo = getBfdCapInfo(rsvpTeTunnelBfsd);
        // 最小接收间隔
        if (null != rsvpTeTunnelBfsd.getMplsTeTunnelBfdMinnRx()
                && -1 != rsvpTeTunnelBfsd.getMplsTeTunnelBfdMinnRx()) {
            // This branch runs only when the model holds a real value; null and -1 both count as
            // unset and fall through to the default.
            po.minReceiveInterval = intValue(rsvpTeTunnelBfsd.getMplsTeTunnelBfdMinnRx());
        } else {
            Integer defaultV = getBfdIntegerAttrDefaultValue(capInfo, "mplsTeTunnelBfdMinnRx");
            // For example, with no stored value and a capability default of the string "10", the
            // string is parsed and 10 is sent. If the capability lookup failed, -1 is sent
            // instead.
            po.minReceiveInterval = defaultV != null ? defaultV : -1;
        }
        // 最小发送间隔
        if (null != rsvpTeTunnelBfsd.getMplsTeTunnelBfdMinTx()
                && -1 !=rsvpTeTunnelBfsd.getMplsTeTunnelBfdMinTx()) {
            po.minSendInterval = intValue(rsvpTeTunnelBfsd.getMplsTeTunnelBfdMinTx());
        } else {
            Integer defaultV = getBfdIntegerAttrDefaultValue(capInfo, "mplsTeTunnelBfdMinTx");
            po.minSendInterval = defaultV != null ? defaultV : -1;
        }
        // detectMultiplier未配置时取默认值
        if (null == rsvpTeTunnelBfsd.getMplsTeTunnelBfdDetectMultiplier()
            || -1 == rsvpTeTunnelBfsd.getMplsTeTunnelBfdDetectMultiplier()) {
        	// The multiplier copied earlier is overwritten only when it was null or -1.
        	Integer defaultV = getBfdIntegerAttrDefaultValue(capInfo, "mplsTeTunnelBfdDetectMultiplier");
        	po.detectMultiplier = defaultV != null ? defaultV : -1;
        }
        // Change bits collected from the model through the mask table are merged into the
        // operation mask already on the record.
        maskCoder |= setChangeMask(rsvpTeTunnelBfsd, context, z_rsvpTeTunnelBfdMasks, 0, 0);
        po.poOperMask = getOperMask(po.poOperMask, maskCoder);
    }

    @Override
    public Class<QAsnMplsBFDAttr> getAsnClass() {
        return QAsnMplsBFDAttr.class;
    }

    @Override
    public Class<RsvpTeTunnelBfd> getMoClass() {
        return RsvpTeTunnelBfd.class;
    }
    
    /**
     * A failed capability lookup is logged and returns null instead of throwing, so encoding
     * continues and every default resolves to null, which gives -1 fields.
     */
    private CapabilityInfo getBfdCapInfo(RsvpTeTunnelBfd rsvpTeTunnelBfsd) {
		try {
			return MplsUtil.getMoCapInfo(rsvpTeTunnelBfsd);
    	} catch (com.huawei.vmf.common.exception.VMFException e) {
    		getLogger().error("getCapabilityInfo failed , devID = " + rsvpTeTunnelBfsd.getDevID(), e); // 打印日志
    		return null;
    	}
    }
    
    /**
     * Searches the RsvpTeTunnelBfd capability attributes for the given name. An Integer default is
     * returned as is, a non-empty string is parsed, and null, an empty string or any other type
     * gives null. If parsing fails, the error is logged and the search goes on, so the result is
     * null unless a later attribute with the same name matches.
     */
    private Integer getBfdIntegerAttrDefaultValue(CapabilityInfo cap, String attrName) {
    	if (cap == null) {
    		return null;
    	}
    	for (AttrCapabilityInfo attr : cap.getMoAttrCapabilityInfos(RsvpTeTunnelBfd.class)) {
    		if (!Objects.equals(attrName, attr.getAttrName())) {
    			continue;
    		}
    		Object defaultV = attr.getDefaultValue();
			if (defaultV == null) {
        		return null;
        	} else if (defaultV instanceof Integer) {
        		return (Integer) defaultV;
        	} else if (defaultV instanceof String) {
            	String ss = (String) defaultV;
            	if (StringUtil.isEmpty(ss)) {
            		return null;
            	}
            	try {
            		return Integer.parseInt(ss);
            	} catch (NumberFormatException e) {
            		getLogger().error("getBfdIntegerAttrDefaultValue NumberFormatException, ss = " + ss); // 打印日志
            	}
        	} else {
        		return null;
        	}
        }
        return null;
    }
}
