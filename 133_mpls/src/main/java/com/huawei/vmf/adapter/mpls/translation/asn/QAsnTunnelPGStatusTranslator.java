/*
 * Fills a protection-group status record from a PtnTunnelGroup; there is no decode direction.
 * encode sets the group key from the FDN parser and starts the switch result and both tunnel
 * statuses at -1. It picks the work tunnel and the protection tunnel by path type, then maps
 * traffic state to the switch result and each tunnel's defect state to 0 or 1. Each source field
 * it reads (apsState, trafficState, tunnelState) is logged as a modify in the transaction
 * context's change records.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroupTunnel;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 
 * QAsnTunnelPGStatusTranslator
 * Asn tunnel protectGroupKey Translator
 *
 */
public class QAsnTunnelPGStatusTranslator
    extends OnlyEncodeAsnTranslator<QAsnTunnelPGStatus, PtnTunnelGroup>
{
    /**
     * Parser held per translator instance; its getUniResID(mo) output becomes the ASN protection
     * group key.
     */
    private PtnTunnelGroupFdnParser fdnParser = new PtnTunnelGroupFdnParser();
    
    @Override
    public void encode(PtnTunnelGroup mo, QAsnTunnelPGStatus asn, IAsnTranslationContext context) throws VMFException
    {
        // A null or empty tunnel collection returns at once, so the ASN object keeps whatever key
        // and status values it already had, and no change records are created.
        Collection<PtnTunnelGroupTunnel> tunnels = mo.getPtnTunnelGroupTunnels();
        if (CollectionUtils.isEmpty(tunnels))
        {
            return ;
        }
         //Result Of Switch
        Context ctx = context.getTransactionContext();
        // Two change records from the transaction context: one for the group itself (apsState) and
        // one for its member tunnels (trafficState, tunnelState).
        IMOChangeRecord<PtnTunnelGroup> tunnelGroupRecord = ctx.addChangeRecord(PtnTunnelGroup.class);
        IMOChangeRecord<PtnTunnelGroupTunnel> tunnelRecord = ctx.addChangeRecord(PtnTunnelGroupTunnel.class);
        asn.oProtectionGroupKey = fdnParser.getUniResID(mo);
        
        // -1 is the fallback value for all three fields and stays whenever no matching tunnel or
        // state is found below.
        asn.iSwitchResult = -1;
        asn.iworkTnlStatus = -1;
        asn.iProtectTnlStatus = -1;
        //State
        if (null != mo.getApsState())
        {
            // iSwitchStatus is written only when apsState is non-null; otherwise it keeps its
            // prior value.
            asn.iSwitchStatus = mo.getApsState();
            tunnelGroupRecord.addModify(mo, Arrays.asList("apsState"));
        }
         
        PtnTunnelGroupTunnel workTnl = null;
        PtnTunnelGroupTunnel protectTnl = null;
        
        // Any tunnel whose path type is not WORK_PATH, including a null path type, counts as the
        // protection tunnel. With several tunnels of one kind, the last one iterated wins.
        for (PtnTunnelGroupTunnel tunnel : tunnels)
        {
            if (PtnTunnelGroupTunnel.PATH_TYPE_ENUM.WORK_PATH.equals(tunnel.getPathType()))
            {
                workTnl = tunnel;
            }
            else
            {
                protectTnl = tunnel;
            }
       
        }

        // The work tunnel is checked first. If both tunnels are INUSE, the result is WORK_IN_MAIN
        // (0), and only the work tunnel's trafficState is recorded.
        if( workTnl != null &&PtnTunnelGroupTunnel.TRAFFIC_STATE_ENUM.INUSE.equals(workTnl.getTrafficState()))
        {
            asn.iSwitchResult = SwitchResultEnum.WORK_IN_MAIN;
            tunnelRecord.addModify(workTnl, Arrays.asList("trafficState"));
        }
        else if (protectTnl != null && PtnTunnelGroupTunnel.TRAFFIC_STATE_ENUM.INUSE.equals(protectTnl.getTrafficState()))
        {
            asn.iSwitchResult = SwitchResultEnum.WORK_IN_PROTECT;
            tunnelRecord.addModify(protectTnl, Arrays.asList("trafficState"));
        }
        else
        {
            asn.iSwitchResult = -1;
        }
         
        //Tnl Status
        if (workTnl != null)
        {
            // IN_DEFECT maps to 0 and NON_DEFECT to 1. Any other state, including null, gives -1
            // and records no change. The same mapping is applied to the protection tunnel below.
            if (PtnTunnelGroupTunnel.TUNNEL_STATE_ENUM.IN_DEFECT.equals(workTnl.getTunnelState()))
            {
                asn.iworkTnlStatus = 0;
                tunnelRecord.addModify(workTnl, Arrays.asList("tunnelState"));
            }
            else if (PtnTunnelGroupTunnel.TUNNEL_STATE_ENUM.NON_DEFECT.equals(workTnl.getTunnelState()))
            {
                asn.iworkTnlStatus = 1;
                tunnelRecord.addModify(workTnl, Arrays.asList("tunnelState"));
            }
            else
            {
                asn.iworkTnlStatus = -1;
            }
        }
        if (protectTnl != null)
        {
            if (PtnTunnelGroupTunnel.TUNNEL_STATE_ENUM.IN_DEFECT.equals(protectTnl.getTunnelState()))
            {
                asn.iProtectTnlStatus = 0;
                tunnelRecord.addModify(protectTnl, Arrays.asList("tunnelState"));
            }
            else if (PtnTunnelGroupTunnel.TUNNEL_STATE_ENUM.NON_DEFECT.equals(protectTnl.getTunnelState()))
            {
                asn.iProtectTnlStatus = 1;
                tunnelRecord.addModify(protectTnl, Arrays.asList("tunnelState"));
            }
            else
            {
                asn.iProtectTnlStatus = -1;
            }
        }
    }

    
    @Override
    public Class<QAsnTunnelPGStatus> getAsnClass()
    {
        return QAsnTunnelPGStatus.class;
    }

    @Override
    public Class<PtnTunnelGroup> getMoClass()
    {
        return PtnTunnelGroup.class;
    }
    
    /**
     * Integer codes written into iSwitchResult; -1 is used inline for the case where neither
     * tunnel carries traffic.
     */
    private static class SwitchResultEnum
    {
        // The traffic is switched on the main tunnel.
        public static final int WORK_IN_MAIN = 0;
        
        //The traffic is switched on the protection tunnel.
        public static final int WORK_IN_PROTECT = 1;
        
        
    }

    private static class TnlStatus
    {
        // the tunnel of the inbound direction is invalid
        public static final int IN_TNL_INVALID = 0;
        
        // the tunnel of the inbound direction is ok
        public static final int IN_TNL_OK = 1;
        
        // the tunnel of the outbound direction is invalid
        public static final int OUT_TNL_INVALID = 2;
        
        // the tunnel of the outbound direction is ok
        public static final int OUT_TNL_OK = 3;
        
        
        
    }
    

}
