/*
 * Turns protection-group switch reports into protection-group status entries and sends them as one
 * batched event. parseParams merges the Para and Detail strings into one positional list and
 * rejects reports whose list is empty or whose first item is empty. handleAlarm then keeps only
 * the two switch fault IDs and reads the work tunnel name, both tunnel states and the switch
 * result at fixed positions. The group key is rebuilt from the device ID in the FDN and the work
 * tunnel name. Missing or unparsable fields fall back to -1 instead of discarding the entry.
 */
package com.huawei.vmf.adapter.mpls.fault;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGStatus;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSwitchProtectionGroupRpt;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class ProtectionFault implements IFaultListener
{
    public static final String FAULT_GROUP_KEY = "com.huawei.vmf.adapter.mpls.protection";

    private static final Logger LOGGER = RunLogger.getLogger(ProtectionFault.class);

    private static final int NE_MPLS_OAM_SWITCH_WORK_TUNNEL_ID = 1100165;

    private static final int NE_MPLS_OAM_SWITCH_PROTECT_TUNNEL_ID = 1100166;

    /**
     * This is the minimum number of combined Para and Detail items a report must have to be
     * processed.
     */
    private static final int NE_MPLS_FAULT_PARAS_COUNT = 0x00000001;

    /**
     * The positions below index into the combined list built by parseParams, where Para is split
     * before Detail.
     */
    private static final int NE_MPLS_FAULT_WORKTNL_NAME = 0x00000000;

    private static final int NE_MPLS_FAULT_WORKTNL_ID = 0x00000001;

    private static final int NE_MPLS_FAULT_PROTTNL_NAME = 0x00000002;

    private static final int NE_MPLS_FAULT_PROTTNL_ID = 0x00000003;

    private static final int NE_MPLS_FAULT_SWITCH_RESULT = 0x00000004;

    private static final int NE_MPLS_FAULT_WORKTNL_STATE = 0x00000005;

    private static final int NE_MPLS_FAULT_PROTTNL_STATE = 0x00000006;

    private static final int NE_MPLS_FAULT_LOCAL_STATE = 0x00000007;

    private static final String NE_MPLS_FAULT_SWITCH_RESULT_WORK = "working-tunnel";

    private static final String NE_MPLS_FAULT_SWITCH_RESULT_PROT = "protection-tunnel";

    private static final int NE_MPLS_FAULT_SWITCH_RESULT_ENUM_WORK = 0x00000000;

    private static final int NE_MPLS_FAULT_SWITCH_RESULT_ENUM_PROT = 0x00000001;

    /**
     * As an int this equals -1; it fills any state or switch-result field that is missing or
     * cannot be read.
     */
    private static final int NE_MPLS_FAULT_DEFAULT = 0xffffffff;

    /**
     * 处理保护组倒换故障
     * 
     * @param alarms
     *            被处理的故障
     */
    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarms)
    {
        List<QAsnTunnelPGStatus> tunnelPGStatuses = new ArrayList<>();
        for (AsnForwardFaultRptStrc alarm : alarms)
        {
            handleAlarm(alarm, tunnelPGStatuses);
        }
        
        if (! CollectionUtils.isEmpty(tunnelPGStatuses))
        {
            LOGGER.info("Start notify QAsnSwitchProtectionGroupRpt");
            QAsnSwitchProtectionGroupRpt asnRpt = new QAsnSwitchProtectionGroupRpt();
            asnRpt.lstProtectGroupStatus.addAll(tunnelPGStatuses);
            // One non-reliable event carries the statuses of every qualifying alarm in the batch.
            FaultUtil.sendNoReliableEvent(65703, asnRpt);
            LOGGER.info("End notify QAsnSwitchProtectionGroupRpt {}", asnRpt);
        }
        
    }

    private void handleAlarm(AsnForwardFaultRptStrc alarm,
            List<QAsnTunnelPGStatus> tunnelPGStatuses)
    {
        List<String> params = parseParams(alarm);
        if(CollectionUtils.isEmpty(params))
        {
            return;
        }
        
        int faultId = alarm.sFaultID.intValue();
        String fdn = StringUtil.globalString(alarm.strFdn);
        int iDevID = FaultUtil.getDevIdByFdn(fdn);
        // Both switch IDs produce the same kind of entry; which tunnel is active comes from the
        // switch-result item, not from the fault ID.
        if (NE_MPLS_OAM_SWITCH_WORK_TUNNEL_ID == faultId
                || NE_MPLS_OAM_SWITCH_PROTECT_TUNNEL_ID == faultId)
        {
            // Index 0 is always present here, because parseParams returns a non-empty list only
            // when its first item is non-empty.
            String workTunnelName = params.get(NE_MPLS_FAULT_WORKTNL_NAME);
            QAsnTunnelPGStatus qAsnPGStatus = new QAsnTunnelPGStatus();
            qAsnPGStatus.oProtectionGroupKey = getProtectionGroupKey(iDevID,
                    workTunnelName);
            qAsnPGStatus.iworkTnlStatus = getFaultProperty(params,
                    NE_MPLS_FAULT_WORKTNL_STATE);
            qAsnPGStatus.iProtectTnlStatus = getFaultProperty(params,
                    NE_MPLS_FAULT_PROTTNL_STATE);
            qAsnPGStatus.iSwitchResult = getSwitchResult(params);
            tunnelPGStatuses.add(qAsnPGStatus);
        }
    }//end method handleAlarm
    
    /**
     * 解析告警的Para和Detail参数
     * 
     * @param alarm
     *            上报的告警
     * @return 参数列表，格式不符时为空列表
     */
    private List<String> parseParams(AsnForwardFaultRptStrc alarm)
    {
        String para = StringUtil.globalString(alarm.strPara);
        String detail = StringUtil.globalString(alarm.strDetail);
        
        /** 1)拆分Para和Detail中的项 */
        List<String> paraSources = new ArrayList<String>();
        // Para is split into the list before Detail, so the fixed field positions read later count
        // across both strings.
        FaultUtil.splitString(para, paraSources);
        FaultUtil.splitString(detail, paraSources);
        
        if (CollectionUtils.isEmpty(paraSources)
                || paraSources.size() < NE_MPLS_FAULT_PARAS_COUNT
                || StringUtil.isEmpty(paraSources.get(0)))
        {
            LOGGER.error("invalid alarm-format: para = {} detail= {}",
                    para,
                    detail);
            // An empty list, rather than null, tells handleAlarm to skip the alarm.
            return Collections.emptyList();
        }
        return paraSources;
    }// end method parseParams
    
    /**
     * 根据设备ID和工作隧道名称构造保护组的主键
     * 
     * @param devID
     *            设备ID
     * @param workTunnelName
     *            工作隧道名称
     * @return 保护组的主键
     */
    private QAsnUniResID getProtectionGroupKey(int devID, String workTunnelName)
    {
        // Only the device ID and the work tunnel name are set on the group before the parser
        // derives the key from it.
        PtnTunnelGroupFdnParser fdnParser = new PtnTunnelGroupFdnParser();
        PtnTunnelGroup ptnTunnelGroup = new PtnTunnelGroup();
        ptnTunnelGroup.setDevID(devID);
        ptnTunnelGroup.setWorkTnlName(workTunnelName);
        return fdnParser.getUniResID(ptnTunnelGroup);
    }//end method getProtectionGroupKey

    /**
     * Returns -1 when the list is too short for the position or holds null there; otherwise it
     * returns the item parsed as a decimal int, for example "3" at position 5 gives 3.
     */
    private int getFaultProperty(List<String> params, int position)
    {
        try
        {
            if (params.size() <= position || null == params.get(position))
            {
                return NE_MPLS_FAULT_DEFAULT;
            }
            // Integer.parseInt throws NumberFormatException for an empty or non-numeric state; it
            // is logged and the default -1 is returned.
            return Integer.parseInt(params.get(position));
        }
        catch (NumberFormatException e)
        {
            LOGGER.error(
                    "getFaultProperty error : params = {} ,position: {}",
                    params,
                    position);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            LOGGER.error(
                    "getFaultProperty error : params = {} ,position: {}",
                    params,
                    position);
        }
        return NE_MPLS_FAULT_DEFAULT;
    }

    /**
     * Matches item 4 case-insensitively: "working-tunnel" gives 0 and "protection-tunnel" gives 1,
     * while a missing, null or unrecognised value gives -1. For example, "Protection-Tunnel"
     * yields 1.
     */
    private int getSwitchResult(List<String> params)
    {
        try
        {
            if (params.size() <= NE_MPLS_FAULT_SWITCH_RESULT
                    || null == params.get(NE_MPLS_FAULT_SWITCH_RESULT))
            {
                return NE_MPLS_FAULT_DEFAULT;
            }
            else if (NE_MPLS_FAULT_SWITCH_RESULT_WORK.equalsIgnoreCase(params
                    .get(NE_MPLS_FAULT_SWITCH_RESULT)))
            {
                return NE_MPLS_FAULT_SWITCH_RESULT_ENUM_WORK;
            }
            else if (NE_MPLS_FAULT_SWITCH_RESULT_PROT.equalsIgnoreCase(params
                    .get(NE_MPLS_FAULT_SWITCH_RESULT)))
            {
                return NE_MPLS_FAULT_SWITCH_RESULT_ENUM_PROT;
            }
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            LOGGER.error("getSwitchResult error : params = {}", params);

        }
        return NE_MPLS_FAULT_DEFAULT;
    }

}// end class ProtectionFault
