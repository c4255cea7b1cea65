/*
 * Maps a tunnel status ASN record to and from an RSVP-TE tunnel model, with the field work done by
 * QAsnTunnelStatusInfoSpecTranslator. Decode first reads the key fields and stores the model in
 * the context under its class name. It then asks setAddOrDeleted for the operation, and reads the
 * enable and running status only when that operation is not DELETE. Encode writes the keys, then
 * both status fields, then the operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelStatusInfoSpecTranslator;

public class QAsnTunnelStatusInfoTranslator extends AbstractAsnTranslator<QAsnTunnelStatusInfo, RsvpTeTunnel> {
    
    /**
     * Both mask tables are empty, so these translators declare no per-field change bits.
     */
    public static final Object[][] z_qasnTunnelStatusInfoMasks = {};
    
    public static final Object[][] z_rsvpTeTunnelMasks = {};

    private QAsnTunnelStatusInfoSpecTranslator qasnTunnelStatusInfoSpecTranslator = new QAsnTunnelStatusInfoSpecTranslator();

    @Override
    public void decode(QAsnTunnelStatusInfo asn, RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        
        // A null record or model ends decode before the context is touched.
        if (asn == null || mo == null) {
            return;
        }

        qasnTunnelStatusInfoSpecTranslator.decodeKeyProperties(asn,mo,context);
        
        qasnTunnelStatusInfoSpecTranslator.decodeQAsnTunnelStatusInfoSpecKeys(asn,mo,context);

        // The model is registered in the context before setAddOrDeleted runs, so it is there under
        // its class name whatever operation is chosen.
        context.addProperty(RsvpTeTunnel.class.getName(), mo);

        EOperationType operType = this.setAddOrDeleted(mo, 0, 0, context);
        // A deleted tunnel needs only its keys, so the status fields are not decoded for it.
        if (operType.equals(EOperationType.DELETE)) {
            return ;
        }

        qasnTunnelStatusInfoSpecTranslator.decodeIEnableStatus(asn,mo,context);
        qasnTunnelStatusInfoSpecTranslator.decodeIRunningStatus(asn,mo,context);

    }
    
    @Override
    public void encode(RsvpTeTunnel mo, QAsnTunnelStatusInfo asn, IAsnTranslationContext context)
            throws VMFException {
        if (asn == null || mo == null) {
            return;
        }
        qasnTunnelStatusInfoSpecTranslator.encodeKeyProperties(mo,asn,context);

        qasnTunnelStatusInfoSpecTranslator.encodeIEnableStatus(mo,asn,context);
        qasnTunnelStatusInfoSpecTranslator.encodeIRunningStatus(mo,asn,context);

        // The result is set last, after all encoded fields are in place.
        asn.result = getAsnOperResult(mo, context);
    }
    
    public Class<QAsnTunnelStatusInfo> getAsnClass() {
        return QAsnTunnelStatusInfo.class;
    }
    
    public Class<RsvpTeTunnel> getMoClass() {
        return RsvpTeTunnel.class;
    }
    
}
