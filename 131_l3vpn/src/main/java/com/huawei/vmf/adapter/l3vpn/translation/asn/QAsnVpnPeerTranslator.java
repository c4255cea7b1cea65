/*
 * Translates between the QAsnVpnPeer message and the VpnPeer model in both directions. On decode,
 * device, VR, VRF and address family come from a VpnInstAF. The peer LSR ID, label, ECMP flag and
 * active number are then copied, add or delete is classified from poOperMask, and changed fields
 * are marked through z_vpnPeerMasks. On encode, the same fields are written back and the operation
 * mask is built from recorded changes.
 */
package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnPeer;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

public class QAsnVpnPeerTranslator extends AbstractAsnTranslator<QAsnVpnPeer, VpnPeer>
{
    /**
     * Bit flags in poOperMask. ADD and DEL decide the operation type; the change bits map to
     * fields through z_vpnPeerMasks.
     */
    public static final int RI_VPNPEER_ADD = 1;
    
    public static final int RI_VPNPEER_DEL = 2;
    
    public static final int RI_VPNPEER_PEERLABLE_CHG = 8;
    
    public static final int RI_VPNPEER_PEERLSRID_CHG = 4;
    
    public static final int RI_VPNPEER_ECMP_CHG = 16;
    
    public static final int RI_VPNPEER_MINACTIVENUM_CHG = 32;
    
    public static final String strlabel = "label";
    
    public static final String strPeerAddr = "peerAddr";
    
    private static final Object[][] z_vpnPeerMasks = new Object[][] {
        {strPeerAddr, RI_VPNPEER_PEERLSRID_CHG},
        {strlabel, RI_VPNPEER_PEERLABLE_CHG},
        {"tunnelGroupEnable", RI_VPNPEER_ECMP_CHG},
        {"minActiveNum", RI_VPNPEER_MINACTIVENUM_CHG},
    };
    
    /**
     * Stays null when the no-argument constructor is used, in which case decoding reads the
     * VpnInstAF from the context.
     */
    private VpnInstAF vpnInstAF = null;
    
    public QAsnVpnPeerTranslator()
    {
    }
    
    public QAsnVpnPeerTranslator(VpnInstAF vpnInstAF)
    {
        this.vpnInstAF = vpnInstAF;
    }
    
    @Override
    public void decode(QAsnVpnPeer asn, VpnPeer mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        decodeVpnPeer(asn, mo, context);
    }
    
    public void decodeVpnPeer(QAsnVpnPeer asn, VpnPeer mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A VpnInstAF given to the constructor takes priority. Otherwise the one from the context
        // is looked up again on each call.
        VpnInstAF vpnInstAF = this.vpnInstAF;
        if (vpnInstAF == null)
        {
            vpnInstAF = (VpnInstAF)context.getProperty(VpnInstAF.class.getName());
        }
        // With no VpnInstAF from either source the model is left untouched and nothing is
        // published in the context.
        if (null == vpnInstAF)
        {
            return;
        }
        
        mo.setDevID(vpnInstAF.getDevID());
        mo.setVrID(vpnInstAF.getVrID());
        mo.setVrfName(vpnInstAF.getVrfName());
        mo.setAfType(vpnInstAF.getAfType());
        
        mo.setPeerAddr(strValue(asn.peerLsrId));
        mo.setLabel(intValue(Integer.valueOf(asn.peerLabel)));
        
        // 当poIsEcmp=1时开启，为0时关闭
        boolean tunnelGrpEnable = 1 == asn.poIsEcmp;
        mo.setTunnelGroupEnable(tunnelGrpEnable);
        
        // The active number is copied only when ECMP is on, so with poIsEcmp 0 the model keeps
        // whatever minimum active number it already had.
        if (tunnelGrpEnable)
        {
            mo.setminActiveNum(asn.poEcmpActiveNum);
        }
        // Published before the add or delete classification so later translators sharing this
        // context can find the peer.
        context.addProperty(VpnPeer.class.getName(), mo);
        
        EOperationType operType =
            super.setAddOrDeleted(mo, RI_VPNPEER_ADD, RI_VPNPEER_DEL, asn.poOperMask, context);
        mo.setDeployStatus(integerValue(asn.poDeployStatus, "poDeployStatus", 
            (Object[][])null, mo, context));
        
        // A delete skips change marking; only keys, address, label, ECMP settings and deploy
        // status are set.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        super.setChanged(mo, z_vpnPeerMasks, asn.poOperMask, context);
        
    }
    
    @Override
    public void encode(VpnPeer mo, QAsnVpnPeer asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        encodeVpnPeer(mo, asn, context);
        asn.poOperResult = super.getQAsnSingleReturn(mo, context);
    }
    
    public void encodeVpnPeer(VpnPeer mo, QAsnVpnPeer asn, IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0;
        
        asn.peerLsrId = getBytes(mo.getPeerAddr());
        asn.peerLabel = intValue(mo.getLabel());
        // The boolean tunnel group flag becomes the numeric poIsEcmp, which gates the active
        // number below.
        asn.poIsEcmp = intValue(mo.getTunnelGroupEnable());
        asn.poDeployStatus = mo.getDeployStatus();
        
        // The active number is sent only when ECMP is non-zero; otherwise poEcmpActiveNum keeps
        // its prior value.
        if (asn.poIsEcmp != 0)
        {
            asn.poEcmpActiveNum = mo.getminActiveNum();
        }
        
        // Builds the mask from fields recorded as changed plus the add and delete bits, then
        // merges it with the existing poOperMask.
        mask |= super.setChangeMask(mo, context, z_vpnPeerMasks, RI_VPNPEER_ADD, RI_VPNPEER_DEL);
        asn.poOperMask = super.getOperMask(asn.poOperMask, mask);
    }
    
    /** {@inheritDoc} */
    @Override
    public Class<QAsnVpnPeer> getAsnClass()
    {
        return QAsnVpnPeer.class;
    }
    
    /** {@inheritDoc} */
    @Override
    public Class<VpnPeer> getMoClass()
    {
        return VpnPeer.class;
    }
    
}
