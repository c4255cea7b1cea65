/*
 * Maps a unique-resource-ID-and-name ASN record to and from an RSVP-TE tunnel model through
 * QAsnUniResIDAndNameSpecTranslator. Decode reads the key fields and registers the model in the
 * context under its class name. It then asks setAddOrDeleted for the operation and reads the name
 * only when that operation is not DELETE. Encode writes the keys and then the name, and it sets no
 * operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndName;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnUniResIDAndNameSpecTranslator;

public class QAsnUniResIDAndNameTranslator extends AbstractAsnTranslator<QAsnUniResIDAndName, RsvpTeTunnel> {
    
    /**
     * Both mask tables are empty, so these translators declare no per-field change bits.
     */
    public static final Object[][] z_qasnUniResIDAndNameMasks = {};
    
    public static final Object[][] z_rsvpTeTunnelMasks = {};

	private QAsnUniResIDAndNameSpecTranslator qasnUniResIDAndNameSpecTranslator =
			new QAsnUniResIDAndNameSpecTranslator();

	@Override
    public void decode(QAsnUniResIDAndName asn, RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        
        if (asn == null || mo == null) {
            return;
        }
        
        qasnUniResIDAndNameSpecTranslator.decodeKeyProperties(asn,mo,context);
        
        qasnUniResIDAndNameSpecTranslator.decodeQAsnUniResIDAndNameSpecKeys(asn,mo,context);
        
        // The model is stored under its class name before the add-or-delete choice, so it is
        // registered even for a delete.
        context.addProperty(RsvpTeTunnel.class.getName(), mo);

        EOperationType operType = this.setAddOrDeleted(mo, 0, 0, context);
        // A deleted tunnel is identified by its keys alone, so its name is not decoded.
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        qasnUniResIDAndNameSpecTranslator.decodeName(asn,mo,context);
    }
    
    @Override
    public void encode(RsvpTeTunnel mo, QAsnUniResIDAndName asn, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        // Keys are written before the name, the same order decode uses.
        qasnUniResIDAndNameSpecTranslator.encodeKeyProperties(mo,asn,context);
        qasnUniResIDAndNameSpecTranslator.encodeName(mo,asn,context);
    }
    
    public Class<QAsnUniResIDAndName> getAsnClass() {
        return QAsnUniResIDAndName.class;
    }
    
    public Class<RsvpTeTunnel> getMoClass() {
        return RsvpTeTunnel.class;
    }
    
}
