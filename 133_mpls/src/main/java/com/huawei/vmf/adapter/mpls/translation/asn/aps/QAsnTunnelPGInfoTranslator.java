/*
 * Translates tunnel protection groups between the QAsnTunnelPGInfo message and the PtnTunnelGroup
 * MO. Decoding fills the key, the referenced work and protection tunnels, and the timing and mode
 * settings. It then reads the operation mask, and only for operations other than delete does it
 * set the deploy status and change flags. Encoding works the other way: it builds the group key,
 * writes the work and protection tunnels from the key references held on the MO, converts the
 * settings back to ASN units, and writes the switch result and operation result. Wait-to-restore
 * time is held in the MO as the ASN value divided by 30.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.aps;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroupTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class QAsnTunnelPGInfoTranslator extends AbstractAsnTranslator<QAsnTunnelPGInfo, PtnTunnelGroup>
{
    /**
     * Change bits for the operation mask, paired with MO property names in tunnelGroupMasks.
     */
    public static final int RI_IHOLDOFFTIME_CHG = 0x01;

    public static final int RI_IREVERTIVEMODE_CHG = 0x08;

    public static final int RI_IWTRTIME_CHG = 0x10;
    
    public static final Object[][] z_qasnTunnelPGInfoMasks = new Object[][]
    {
    };

    public static final Object[][] z_staticTunnelMasks = new Object[][]
    {
    };
    
    /**
     * Pairs each MO property name with the mask bit that marks it as changed; setChanged receives
     * it at the end of decode.
     */
    private static final Object[][] tunnelGroupMasks = new Object[][]
    {
        {"holdoffValue", RI_IHOLDOFFTIME_CHG},
        {"wtrValue", RI_IWTRTIME_CHG},
        {"revertMode", RI_IREVERTIVEMODE_CHG}
    };
    
    /**
     * 表示非回切
     */
    private static final int NON_Revert_Mode = 0;
    
    /**
     * 1min
     */
    private static final int ONE_MINITE = 30;
    
    /**
     * Shared by decodeKeyProperties and encodeKeyProperties, so group keys are parsed and built
     * the same way.
     */
    PtnTunnelGroupFdnParser ptnTunnelGroupFdnParser = new PtnTunnelGroupFdnParser();

    private QAsnTunnelKeyInfoTranslator qasnTunnelKeyInfoTranslator = new QAsnTunnelKeyInfoTranslator();

    @Override
    public void decode(QAsnTunnelPGInfo asn, PtnTunnelGroup mo, IAsnTranslationContext context) throws VMFException
    {
        if(asn == null || mo == null)
        {
            return;
        }
        
        decodeKeyProperties(asn, mo, context);
        
        decodeRefTunnels(asn, mo, context);
        
        int vrId = AsnUtil.intValue(asn.poVrID);
        // A VR id of zero or less leaves the id set by decodeKeyProperties, which is 0 for
        // FDN-less keys.
        if (vrId > 0)
        {
            mo.setVrID(vrId);
        }
        
        mo.setHoldoffValue(AsnTranslatorUtil.integerValue(asn.iHoldOffTime));
        mo.setBridgeType(AsnTranslatorUtil.integerValue(decodeBridgeType(asn.iProtectionType)));
        mo.setSwitchType(AsnTranslatorUtil.integerValue(asn.iSwitchMode));
        mo.setRevertMode(AsnTranslatorUtil.integerValue(asn.iRevertiveMode));
        // A non-revertive group whose ASN WTR is -1 gets a WTR of 5 in the MO. Otherwise the value
        // is divided with integer division: 150 gives 5, and 45 gives 1.
        if(asn.iRevertiveMode == NON_Revert_Mode && asn.iWtrTime == -1)
        {
        	mo.setWtrValue(5);
        }
        else
        {
            mo.setWtrValue(AsnTranslatorUtil.integerValue(asn.iWtrTime / ONE_MINITE));
        }
        mo.setUserLabel(AsnTranslatorUtil.strValue(asn.userLabel));
        
        // On delete only the key and basic attributes are kept; deploy status and change flags are
        // skipped.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if(operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        // A missing deploy status is recorded as 0.
        if(null == asn.poDeployStatus)
        {
            mo.setDeployStatus(0);
        }
        else
        {
            mo.setDeployStatus(asn.poDeployStatus);
        }
        
        setChanged(mo, tunnelGroupMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(PtnTunnelGroup mo, QAsnTunnelPGInfo asn, IAsnTranslationContext context) throws VMFException
    {
        if(asn == null || mo == null)
        {
            return;
        }
        
        encodeKeyProperties(mo, asn, context);
        
        // Runs before the attributes below and fills the primary and secondary forward and reverse
        // keys from the MO's referenced tunnels.
        encodeStaticTunnels(mo, asn, context);
        
        asn.poVrID = intValue(mo.getVrID());
        
        asn.strPrimaryTunnelIfName = getBytes(mo.getWorkTnlName());
        
        asn.iHoldOffTime = intValue(mo.getHoldoffValue());
        
        asn.iProtectionType = encodeBridgeType(intValue(mo.getBridgeType()));
        
        // Protocol status is always sent as 1, whatever the MO holds.
        asn.iProtocolStatus = 1;
        
        asn.iSwitchMode = intValue(mo.getSwitchType());
        
        asn.iRevertiveMode = intValue(mo.getRevertMode());
        // A non-revertive group sends -1 as WTR. Otherwise the WTR is multiplied by 30, so 5
        // becomes 150; a null revert mode takes this branch too.
        if(null != mo.getRevertMode() && mo.getRevertMode() == NON_Revert_Mode)
        {
            asn.iWtrTime = intValue(-1);
        }
        else
        {
            asn.iWtrTime = intValue(mo.getWtrValue()) * ONE_MINITE;
        }
        
        asn.userLabel = getBytes(mo.getUserLabel());
        asn.poDeployStatus = AsnUtil.intValue(mo.getDeployStatus());
        
        encodeSwitchResult(mo, asn, context);
        
        asn.poOperResult = this.getAsnOperResult(mo, context);
    }
    
    public Class<QAsnTunnelPGInfo> getAsnClass()
    {
        return QAsnTunnelPGInfo.class;
    }

    public Class<PtnTunnelGroup> getMoClass()
    {
        return PtnTunnelGroup.class;
    }
    
    /**
     * Maps ASN protection types to bridge types: 1 to permanent, 2 to selector, anything else to
     * -1.
     */
    private int decodeBridgeType(int bridgeType)
    {
        if (bridgeType == ProtectionTypeEnum.ONE_AND_ONE)
        {
            return PtnTunnelGroup.BRIDGE_TYPE_ENUM.PERMANENT;
        }

        if (bridgeType == ProtectionTypeEnum.ONE_ONE)
        {
            return PtnTunnelGroup.BRIDGE_TYPE_ENUM.SELECTOR;
        }

        return -1;
    }
    
    private void decodeKeyProperties(QAsnTunnelPGInfo asn, PtnTunnelGroup mo, IAsnTranslationContext context)
    {
        // A key without an FDN takes its device from neID and VR id 0. The work tunnel name is
        // then looked up in the database by the primary forward tunnel's FDN.
        if ( StringUtil.isEmpty( AsnUtil.strValue( asn.oProtectionGrouplKey.strFDN ) ) )
        {
            mo.setDevID( asn.oProtectionGrouplKey.neID );
            mo.setVrID( 0 );
            String fdn = AsnUtil.strValue(asn.oPrimaryForwardTunnelKey.oTunnelKey.strFDN);
            try
            {
                Collection<StaticTunnel> tunnels = MplsDao.newInstance().
                    queryStaticTunnelByFdn(Arrays.asList(fdn), false);
                if (!CollectionUtils.isEmpty(tunnels))
                {
                    mo.setWorkTnlName(tunnels.iterator().next().getTunnelName());
                }
            } catch (VMFException e)
            {
                // A failed lookup is only logged, and decoding carries on without a work tunnel
                // name.
                getLogger().error("QAsnTunnelPGInfoForStaticTunnelTranslator query static tunnel name failed!", e);
            }
        } 
        else
        {
            // A key with an FDN is parsed, and device, VR id and work tunnel name are taken from
            // the parsed group.
            PtnTunnelGroup temp = (PtnTunnelGroup) ptnTunnelGroupFdnParser.getIndexMo( asn.oProtectionGrouplKey );
            AsnTranslatorUtil.copyDevAndVrId( temp, mo );
            mo.setWorkTnlName( temp.getWorkTnlName() );
        }
        // The serial number is set in both branches.
        mo.setSerialNum( AsnUtil.strValue( asn.oProtectionGrouplKey.poSerialNum ) );
    }
    
    private void decodeRefTunnels(QAsnTunnelPGInfo asn, PtnTunnelGroup mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Primary then secondary; either call may set the work or protection tunnel name again and
        // add key references.
        qasnTunnelKeyInfoTranslator.decodePrimaryTunnel(asn.oPrimaryForwardTunnelKey, mo, context);
        qasnTunnelKeyInfoTranslator.decodeSecondaryTunnel(asn.oSecondaryForwardTunnelKey, mo, context);
    }
    
    /**
     * Inverse of decodeBridgeType: permanent becomes 1, selector becomes 2, anything else -1.
     */
    private int encodeBridgeType(int bridgeType)
    {
        if (bridgeType == PtnTunnelGroup.BRIDGE_TYPE_ENUM.PERMANENT)
        {
            return ProtectionTypeEnum.ONE_AND_ONE;
        }

        if (bridgeType == PtnTunnelGroup.BRIDGE_TYPE_ENUM.SELECTOR)
        {
            return ProtectionTypeEnum.ONE_ONE;
        }

        return -1;
    }
    
    private void encodeKeyProperties(PtnTunnelGroup mo, QAsnTunnelPGInfo asn, IAsnTranslationContext context)
    {
        asn.oProtectionGrouplKey = ptnTunnelGroupFdnParser.getUniResID(mo);
        // The serial number is added after building the key, so it is set on the object just
        // returned by the parser.
        asn.oProtectionGrouplKey.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());
    }
    
    private void encodeStaticTunnels(PtnTunnelGroup mo, QAsnTunnelPGInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<StaticTunnel> staticTunnels = mo.getKeyRefMos(StaticTunnel.class);
        
        // Tunnels are keyed by name; when two share a name, the later one replaces the earlier.
        Map<String, StaticTunnel> staticTunnelMap = new HashMap<String, StaticTunnel>();
        if (!CollectionUtils.isEmpty(staticTunnels))
        {
            for (StaticTunnel tunnel : staticTunnels)
            {
                staticTunnelMap.put(tunnel.getTunnelName(), tunnel);
            }
        }
        
        
        Map<String, RsvpTeTunnel> rsvpTunnelMap = this.getRefRsvpTe(mo);
        // Static tunnels are looked up first, so a static tunnel wins over an RSVP-TE tunnel with
        // the same name. If neither matches, the primary key is left unset.
        StaticTunnel workTnl = staticTunnelMap.get(mo.getWorkTnlName());
        if (workTnl != null)
        {
            qasnTunnelKeyInfoTranslator.encodeStaticTunnel(workTnl, asn.oPrimaryForwardTunnelKey, context);
        }
        else
        {
            RsvpTeTunnel rsvpTe = rsvpTunnelMap.get(mo.getWorkTnlName());
            if (rsvpTe != null)
            {
                qasnTunnelKeyInfoTranslator.encodeTunnel(rsvpTe, asn.oPrimaryForwardTunnelKey, context);

                Collection<ReverseRsvpTeLsp> reverseLsps = rsvpTe.getKeyRefMos(ReverseRsvpTeLsp.class);
                if (!CollectionUtils.isEmpty(reverseLsps))
                {
                    // Only the first reverse LSP of the tunnel is encoded, into the reverse key
                    // that matches the forward side.
                    ReverseRsvpTeLsp reverseLsp = reverseLsps.iterator().next();
                    qasnTunnelKeyInfoTranslator.encodeReverseTunnel(rsvpTe, reverseLsp,
                        asn.oPrimaryReverseTunnelKey, context);
                }
            }
        }

        // The protection tunnel is resolved the same way as the work tunnel, but into the
        // secondary keys.
        StaticTunnel protTnl = staticTunnelMap.get(mo.getProtTnlName());
        if (protTnl != null)
        {
            qasnTunnelKeyInfoTranslator.encodeStaticTunnel(protTnl, asn.oSecondaryForwardTunnelKey, context);
        }
        else
        {
            RsvpTeTunnel rsvpTe = rsvpTunnelMap.get(mo.getProtTnlName());
            if (rsvpTe != null)
            {
                qasnTunnelKeyInfoTranslator.encodeTunnel(rsvpTe, asn.oSecondaryForwardTunnelKey, context);

                Collection<ReverseRsvpTeLsp> reverseLsps = rsvpTe.getKeyRefMos(ReverseRsvpTeLsp.class);
                if (!CollectionUtils.isEmpty(reverseLsps))
                {
                    ReverseRsvpTeLsp reverseLsp = reverseLsps.iterator().next();
                    qasnTunnelKeyInfoTranslator.encodeReverseTunnel(rsvpTe, reverseLsp,
                        asn.oSecondaryReverseTunnelKey, context);
                }
            }
        }
    }
    
    private void encodeSwitchResult(PtnTunnelGroup mo, QAsnTunnelPGInfo asn, IAsnTranslationContext context)
    {
        Collection<PtnTunnelGroupTunnel> groupTunnels = mo.getPtnTunnelGroupTunnels();
        if (CollectionUtils.isEmpty(groupTunnels))
        {
            // -1 signals that the group has no member tunnels to report a state for.
            asn.iSwitchResult = -1;
            return;
        }

        // Takes the traffic state of a work-path member. If several match, the last one wins; if
        // none match, iSwitchResult keeps its existing value.
        for (PtnTunnelGroupTunnel groupTunnel : groupTunnels)
        {
            if (PtnTunnelGroupTunnel.PATH_TYPE_ENUM.WORK_PATH.equals(groupTunnel.getPathType()))
            {
                asn.iSwitchResult = AsnUtil.intValue(groupTunnel.getTrafficState());
            }
        }
    }

    private Map<String, RsvpTeTunnel> getRefRsvpTe(PtnTunnelGroup mo)
    {
        List<RsvpTeTunnel> tunnels = mo.getKeyRefMos(RsvpTeTunnel.class);
        if (CollectionUtils.isEmpty(tunnels))
        {
            // Returns an empty map rather than null, so the lookups in encodeStaticTunnels need no
            // null check.
            return Collections.emptyMap();
        }

        Map<String, RsvpTeTunnel> tunnelMap = new HashMap<String, RsvpTeTunnel>();

        for (RsvpTeTunnel tunnel : tunnels)
        {
            tunnelMap.put(tunnel.getTunnelName(), tunnel);
        }
        
        return tunnelMap;
    }
    
    /**
     * ASN protection-type codes used by decodeBridgeType and encodeBridgeType.
     */
    private static class ProtectionTypeEnum
    {
        private static final int ONE_AND_ONE = 1;

        private static final int ONE_ONE = 2;
    }
}
