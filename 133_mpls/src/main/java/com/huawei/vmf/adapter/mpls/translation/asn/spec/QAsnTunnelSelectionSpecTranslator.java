/*
 * Maps the key fields of a tunnel policy between its ASN record and the model object. Decode
 * copies the device id and VR id from the record into the policy, and encode writes the device id
 * back into the record.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelection;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelSelectionTranslator;

public class QAsnTunnelSelectionSpecTranslator extends AbstractAsnSpecTranslator<QAsnTunnelSelectionTranslator>
{
    
    public void decodePoTnlDynSel(QAsnTunnelSelection asnQAsnTunnelSelection,
            TunnelPolicy moTunnelPolicy, IAsnTranslationContext context) throws VMFException {
    }
    
    public void decodePoTnlVpnBinding(QAsnTunnelSelection asnQAsnTunnelSelection,
            TunnelPolicy moTunnelPolicy, IAsnTranslationContext context) throws VMFException {
    }
    
    /**
     * Decode direction: the record is read and the policy is changed in place, with nothing
     * returned.
     */
    public void decodeKeyProperties(QAsnTunnelSelection asnQAsnTunnelSelection,
            TunnelPolicy moTunnelPolicy, IAsnTranslationContext context) throws VMFException {
        // 0 and -1 leave the device id untouched
        if (asnQAsnTunnelSelection.neID != 0 && asnQAsnTunnelSelection.neID != -1)
        {
            // Example: neID 5 sets device id 5, while neID 0 keeps whatever device id the policy
            // already held.
            moTunnelPolicy.setDevID(asnQAsnTunnelSelection.neID);
        }
        // The VR id is set on every decode, with 0 passed to the helper as the fallback for
        // poVrID.
        moTunnelPolicy.setVrID(AsnTranslatorUtil.intValue(asnQAsnTunnelSelection.poVrID, 0));
    }
    
    public void encodePoTnlDynSel(TunnelPolicy moTunnelPolicy,
            QAsnTunnelSelection asnQAsnTunnelSelection, IAsnTranslationContext context)
            throws VMFException {
    }
    
    public void encodePoTnlVpnBinding(TunnelPolicy moTunnelPolicy,
            QAsnTunnelSelection asnQAsnTunnelSelection, IAsnTranslationContext context)
            throws VMFException {
    }
    
    public void encodeKeyProperties(TunnelPolicy moTunnelPolicy,
            QAsnTunnelSelection asnQAsnTunnelSelection, IAsnTranslationContext context)
            throws VMFException {
        // Encode writes neID straight from the device id with no filter, so a device id of 0 or -1
        // is written as it is.
        asnQAsnTunnelSelection.neID = moTunnelPolicy.getDevID();
    }
}
