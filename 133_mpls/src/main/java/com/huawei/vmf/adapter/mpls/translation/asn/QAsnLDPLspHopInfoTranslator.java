/*
 * Converts an LDP LSP hop between QAsnLDPLspHopInfo and CrossConnect. Decoding sets the keys, then
 * maps in label, out label and next hop unless poOperMask marks a delete, and finally decodes the
 * position. Encoding writes the keys, labels and next hop, the operation mask and the position in
 * turn. Both mask tables are empty, so no property name here is paired with a change bit.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPLspHopInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CrossConnect;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLDPLspHopInfoSpecTranslator;

/**
 * <pre>
 * ASN:QAsnLDPLspHopInfo
 * MO:CrossConnect
 * </pre>
 */
public class QAsnLDPLspHopInfoTranslator extends
        AbstractAsnTranslator<QAsnLDPLspHopInfo, CrossConnect>
{
    /**
     * ASN属性Mask：没用
     */
    public static final Object[][] z_crossConnectMasks          = new Object[][] {};
    
    /**
     * ASN属性Mask：没用
     */
    public static final Object[][] z_qasnLDPLspHopInfoMasks     = new Object[][] {};
    
    private QAsnLDPLspHopInfoSpecTranslator qasnLDPLspHopInfoSpecTranslator;
    
    public QAsnLDPLspHopInfoTranslator()
    {
        this.qasnLDPLspHopInfoSpecTranslator = new QAsnLDPLspHopInfoSpecTranslator();
    }
    
    @Override
    public void decode(QAsnLDPLspHopInfo asn, CrossConnect mo,
            IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        qasnLDPLspHopInfoSpecTranslator.decodeKeyProperties(asn, mo,
                context);
        decodeCrossConnect(asn, mo, context);
        // The delete check inside decodeCrossConnect only leaves that method, so it is repeated
        // here to skip the position.
        if (isDelete(0, asn.poOperMask, context))
		{
			return;
		}
        qasnLDPLspHopInfoSpecTranslator.decodeIPosition(asn, mo,
                context);
    }
    
    public void decodeCrossConnect(QAsnLDPLspHopInfo asn, CrossConnect mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Spec keys are set before the delete check, so a delete still identifies the
        // cross-connect.
        qasnLDPLspHopInfoSpecTranslator
                .decodeQAsnLDPLspHopInfoSpecKeys(asn, mo, context);
        if (isDelete(0, asn.poOperMask, context))
		{
			return;
		}
        // Labels are ints in the ASN but longs on the MO; encodeCrossConnect narrows them back
        // through intValue.
        mo.setXcInLabel(longValue(asn.iInLabel, "xcInLabel", z_crossConnectMasks, mo, context));
		mo.setXcOutLabel(longValue(asn.iOutLabel, "xcOutLabel", z_crossConnectMasks, mo, context));
        mo.setXcNextHop(strValue(asn.strNextHop, "xcNextHop", z_crossConnectMasks, mo, context));
        setChanged(mo, z_crossConnectMasks, asn.poOperMask, context);
    }
    
    @Override
    public void encode(CrossConnect mo, QAsnLDPLspHopInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        qasnLDPLspHopInfoSpecTranslator.encodeKeyProperties(mo, asn,
                context);
        encodeCrossConnect(mo, asn, context);
        qasnLDPLspHopInfoSpecTranslator.encodeIPosition(mo, asn,
                context);
    }
    
    public void encodeCrossConnect(CrossConnect mo, QAsnLDPLspHopInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        int mask = 0;
        asn.iInLabel = intValue(mo.getXcInLabel());
		asn.iOutLabel = intValue(mo.getXcOutLabel());
        asn.strNextHop = getBytes(mo.getXcNextHop());
        // The table passed is empty; whatever setChangeMask returns is merged into the existing
        // poOperMask by getOperMask.
        mask |= setChangeMask(mo, context, z_crossConnectMasks, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    public Class<QAsnLDPLspHopInfo> getAsnClass()
    {
        return QAsnLDPLspHopInfo.class;
    }
    
    public Class<CrossConnect> getMoClass()
    {
        return CrossConnect.class;
    }
}
