/*
 * Encodes an MplsTunnelARHop into a QAsnRouteHop by writing the ASN fields directly, with one
 * encode method per field; every decode method and encodeILsrType has an empty body. A single hop
 * value feeds several fields: the hop label fills both the in and out label, and the hop IP
 * address fills the LSR ID and both interface IPs. The label encoders skip a null label and leave
 * the ASN field as it was.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsTunnelARHop;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRouteHopTranslator;

public class QAsnRouteHopSpecTranslator extends AbstractAsnSpecTranslator<QAsnRouteHopTranslator>
{

    public void decodeQAsnRouteHopSpecKeys(QAsnRouteHop src, MplsTunnelARHop des, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    
    public void encodeIInLabel(MplsTunnelARHop src, QAsnRouteHop des, IAsnTranslationContext context)
            throws VMFException
    {
        // A null label leaves iInLabel untouched; a non-null label is converted with
        // AsnUtil.intValue.
        if (src.getMplsTunnelARHopLable() != null)
        {
            des.iInLabel = AsnUtil.intValue(src.getMplsTunnelARHopLable());
        }
    }
    
    public void encodeIOutLabel(MplsTunnelARHop src, QAsnRouteHop des, IAsnTranslationContext context)
            throws VMFException
    {
        // Reads the same hop label as encodeIInLabel, so iOutLabel receives the same converted
        // value as iInLabel.
        if (src.getMplsTunnelARHopLable() != null)
        {
            des.iOutLabel = AsnUtil.intValue(src.getMplsTunnelARHopLable());
        }
    }
    
    public void encodeStrHopLsrID(MplsTunnelARHop src, QAsnRouteHop des, IAsnTranslationContext context)
            throws VMFException
    {
        // Converts the hop IP address with StringUtil.globalByte and passes the value through
        // without a null check, unlike the label encoders.
        des.strHopLsrID = StringUtil.globalByte(src.getMplsTunnelARHopIpAddr());
    }
    
    public void encodeStrInIFIP(MplsTunnelARHop src, QAsnRouteHop des, IAsnTranslationContext context)
            throws VMFException
    {
        // Uses the same source as strHopLsrID, so the LSR ID, the inbound interface IP and the
        // outbound interface IP all carry one address.
        des.strInIFIP = StringUtil.globalByte(src.getMplsTunnelARHopIpAddr());
    }
    
    public void encodeStrOutIFIP(MplsTunnelARHop src, QAsnRouteHop des, IAsnTranslationContext context)
            throws VMFException
    {
        des.strOutIFIP = StringUtil.globalByte(src.getMplsTunnelARHopIpAddr());
    }
    
    public void encodePoFrrSwitchStatus(MplsTunnelARHop src, QAsnRouteHop des, IAsnTranslationContext context)
            throws VMFException
    {
        // The local-protection-in-use value becomes the FRR switch status through
        // AsnUtil.intValue, which is called without any condition.
        des.poFrrSwitchStatus = AsnUtil.intValue(src.getMplsTunnelLocalProtectInUse());
    }
    
    /**
     * Leaves iLsrType unset on the ASN hop.
     */
    public void encodeILsrType(MplsTunnelARHop src, QAsnRouteHop des, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    /**
     * Decoding leaves the MplsTunnelARHop unchanged, because this method and each decode method
     * below have empty bodies.
     */
    public void decodeIInLabel(QAsnRouteHop src, MplsTunnelARHop des, IAsnTranslationContext context)
            throws VMFException
    {
    }
    
    public void decodeIOutLabel(QAsnRouteHop src, MplsTunnelARHop des, IAsnTranslationContext context)
            throws VMFException
    {  
    }
    
    public void decodeStrHopLsrID(QAsnRouteHop src, MplsTunnelARHop des, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void decodeStrInIFIP(QAsnRouteHop src, MplsTunnelARHop des, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void decodeStrOutIFIP(QAsnRouteHop src, MplsTunnelARHop des, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void decodePoFrrSwitchStatus(QAsnRouteHop src, MplsTunnelARHop des, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void decodeILsrType(QAsnRouteHop src, MplsTunnelARHop des, IAsnTranslationContext context)
            throws VMFException
    {
        
    }

}
