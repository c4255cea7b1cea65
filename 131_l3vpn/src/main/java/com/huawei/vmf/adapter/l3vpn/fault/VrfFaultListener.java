/*
 * Turns VRF fault reports into VRF status updates. handle keeps only the VRF down, PTN down and
 * VRF up fault IDs. For each one it builds an IPv4 unicast address-family object under the VPN
 * instance parsed from the report's FDN and sets its vrfStatus. The collected objects go into a
 * fresh Context as vrfStatus modifications. updateVrfStatus merges them through the default DAO,
 * and the same Context is then handed to MOChangePublisher, so alarm changes are announced after
 * the merge attempt.
 */
package com.huawei.vmf.adapter.l3vpn.fault;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF.AF_TYPE_ENUM;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF.VRF_STATUS_ENUM;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class VrfFaultListener implements IFaultListener
{
    public static final String FAULT_GROUP = "com.huawei.vmf.adapter.l3vpn.vrf";
    
    private static final int ROUTETHRESHOLD_EXCEED_FLAUTID = 1101052;
    
    private static final int ROUTETHRESHOLD_RUSUME_FLAUTID = 1101053;
    
    private final static int VRF_DOWN_FLAUTID = 1101051;
    private final static int VRF_DOWN_FLAUTID_PTN = 13563;
    
    private final static int VRF_UP_FLAUTID = 1101050;
    
    private static final OssLog logger =
        OssLogFactory.getLogger(VrfFaultListener.class);
    
    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarmAsns)
    {
        Collection<VpnInstAF> vrfAFs = new LinkedList<VpnInstAF>();
        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        for (AsnForwardFaultRptStrc al : alarmAsns)
        {
            int alarmID = al.sFaultID.intValue();
            if (alarmID != VRF_DOWN_FLAUTID &&
                alarmID != VRF_DOWN_FLAUTID_PTN &&
                alarmID != VRF_UP_FLAUTID)
            {
                if (alarmID == ROUTETHRESHOLD_EXCEED_FLAUTID ||
                    alarmID == ROUTETHRESHOLD_RUSUME_FLAUTID)
                {
                    //这里配置的告警，前台不更新
                    logger.info(String.format("ignore alarm-id %d", alarmID));
                    continue;
                }
                
                // Any ID outside the five known constants is logged as an error and skipped; the
                // rest of the batch still runs.
                logger.error(String.format("unknown alarm-id %d", alarmID));
                continue;
            }
            
            L3vpnInstance vrf = parser.getIndexMo(StringUtil.globalString(al.strFdn));
            VpnInstAF vrfAF = new VpnInstAF();
            
            // Copies the parent's key fields onto the child before it is attached. The address
            // family is fixed to IPv4 unicast, so every report handled here updates only that
            // family.
            Utility.INSTANCE.setChildMoKeyByParentMo(vrfAF, vrf);
            vrfAF.setAfType(AF_TYPE_ENUM.IPV4UNI);
            
            vrf.addVpnInstAFs(Collections.singletonList(vrfAF));
            
            // Status comes from the ID first: either down ID gives DOWN and the up ID gives UP. A
            // down fault that FaultUtil flags as a recovery is then overridden to UP. For example,
            // ID 1101051 with a recover flag ends as UP, the same as 1101050.
            vrfAF.setVrfStatus(alarmID != VRF_DOWN_FLAUTID && alarmID != VRF_DOWN_FLAUTID_PTN
                    ? VRF_STATUS_ENUM.UP : VRF_STATUS_ENUM.DOWN);
            
            if (alarmID == VRF_DOWN_FLAUTID || alarmID == VRF_DOWN_FLAUTID_PTN)
            {
                if (FaultUtil.isRecoverFault(al))
                {
                    vrfAF.setVrfStatus(VRF_STATUS_ENUM.UP);
                }
            }
            
            vrfAFs.add(vrfAF);
        }
        
        // Nothing is written or published when the input list was empty or every report was
        // skipped.
        if (vrfAFs.isEmpty())
        {
            return;
        }
        
        //modify vrf status
        Context context = new Context();
        IMOChangeRecord<VpnInstAF> record = context.addChangeRecord(VpnInstAF.class);
        
        for (VpnInstAF vrfAF:vrfAFs)
        {
            // Only the vrfStatus attribute is marked as modified for each address family.
            record.addModify(vrfAF, Collections.singletonList("vrfStatus"));
        }
        
        // The merge runs before publishing. A merge failure is only logged inside updateVrfStatus,
        // so the notification still goes out.
        updateVrfStatus(context);
        
        //send alarm send change
        MOChangePublisher.getInstance().notifyAlarmChanges(context);
    }
    
    /**
     * Merges the VpnInstAF changes held in the given Context through the default VMF DAO. A
     * VMFException is logged and swallowed, so callers never see it.
     */
    private void updateVrfStatus(Context context)
    {
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
            
            dao.merge(VpnInstAF.class, false);
        }
        catch (VMFException ex)
        {
            logger.error("updateVrfStatus faild", ex);
        }
    }
}
