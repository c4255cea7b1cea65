/*
 * Decodes and encodes bypass protection attributes onto an RSVP-TE tunnel's advanced object.
 * Unlike the bandwidth translators, it sets no keys and makes no add or delete decision itself; a
 * delete record simply ends decoding. Otherwise the spec translator handles the protect bandwidth
 * type and the protected interface list. Encoding is the same two spec calls without any mask
 * handling.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBypassAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnBypassAttrSpecTranslator;

public class QAsnBypassAttrTranslator extends
        AbstractAsnTranslator<QAsnBypassAttr, RsvpTeTunnelAdv> {

    /**
     *<pre>Changed Mask iProtectBandWidthType
     *</pre>
     */
    public static final int RI_IPROTECTBANDWIDTHTYPE_CHG = 1;
    
    /**
     *<pre>Changed Mask iProtectBWUnlimit
     *</pre>
     */
    public static final int RI_IPROTECTBWUNLIMIT_CHG = 2;
    
    /**
     *<pre>Changed Mask iProtectBandWidth
     *</pre>
     */
    public static final int RI_IPROTECTBANDWIDTH_CHG = 4;
    
    /**
     *<pre>Changed Mask lstProtectInterface
     *</pre>
     */
    public static final int RI_LSTPROTECTINTERFACE_CHG = 8;
    
    /**
     *<pre>改动掩码--其对应的属性名
     *</pre>
     */
    private static final Object[][] Z_QASN_BYPASS_ATTR_MASKS = {
        {"iProtectBandWidthType", RI_IPROTECTBANDWIDTHTYPE_CHG},
        {"iProtectBWUnlimit", RI_IPROTECTBWUNLIMIT_CHG},
        {"iProtectBandWidth", RI_IPROTECTBANDWIDTH_CHG},
        {"lstProtectInterface", RI_LSTPROTECTINTERFACE_CHG},
    };
    
    /**
     * Empty table, so setChanged has no property-to-mask pair to match for this record.
     */
    public static final Object[][] Z_RSVP_TE_TUNNEL_ADV_MASKS = new Object[][]{};

    private QAsnBypassAttrSpecTranslator qasnBypassAttrSpecTranslator = 
            new QAsnBypassAttrSpecTranslator();


    @Override
    public void decode(QAsnBypassAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        
        // Checked before any field is read, so a delete record leaves mo unchanged.
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }

        // Only the bandwidth type and the protected interface list are decoded, in the same order
        // that encode writes them.
        qasnBypassAttrSpecTranslator.decodeIProtectBandWidthType(asn, mo, context);
        
        qasnBypassAttrSpecTranslator.decodeLstProtectInterface(asn, mo, context);
	
        // Runs after both spec decodes, using the record's poOperMask with the empty table.
        setChanged(mo, Z_RSVP_TE_TUNNEL_ADV_MASKS, asn.poOperMask, context);
    }
    
    @Override
    public void encode(RsvpTeTunnelAdv mo, QAsnBypassAttr asn, IAsnTranslationContext context)
            throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        
        // No change mask is computed here; only the two spec fields are written.
        qasnBypassAttrSpecTranslator.encodeIProtectBandWidthType(mo, asn, context);
        
        qasnBypassAttrSpecTranslator.encodeLstProtectInterface(mo, asn, context);
    }

    public Class<QAsnBypassAttr> getAsnClass() {
        return QAsnBypassAttr.class;
    }

    public Class<RsvpTeTunnelAdv> getMoClass() {
        return RsvpTeTunnelAdv.class;
    }

}
