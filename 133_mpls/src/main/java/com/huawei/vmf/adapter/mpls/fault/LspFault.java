/*
 * Converts LSP and TE tunnel fault reports into tunnel run-status entries and sends them as one
 * batched event. For each alarm, getAlarmId normalises the fault ID so that a recovery of a down
 * fault counts as the matching up fault. handleAlarm turns that ID into an operational status, and
 * switchTunnelRunStatus maps it onto the run-status value stored with the tunnel key resolved from
 * the FDN. Alarms whose FDN does not resolve to a StaticTunnel add nothing, and the event is sent
 * only when at least one entry was collected.
 */
package com.huawei.vmf.adapter.mpls.fault;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnRunStatusChangeTunnelRpt;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class LspFault implements IFaultListener {
	public static final String FAULT_GROUP_KEY = "com.huawei.vmf.adapter.mpls.lsp";
	private static final Logger LOGGER = RunLogger.getLogger(LspFault.class);

	/**
	 * One parser per listener instance is used both to resolve the FDN into a StaticTunnel and to
	 * build that tunnel's resource key.
	 */
	private final IFdnParser<StaticTunnel> fdnParser = new StaticTunnelFdnParser();

	private static final int NE_MPLS_LSP_DOWN = 1101401;
	private static final int NE_MPLS_LSP_UP = 1101400;

	private static final int NE_MPLS_TE_DOWN = 2600891;
	private static final int NE_MPLS_TE_UP = 2600892;
	
	private static final int ASN_ENUM_SCD_OPER_STATUS_DOWN = 2;
	private static final int ASN_ENUM_SCD_OPER_STATUS_UP = 1;
	private static final int ASN_ENUM_SCD_OPER_STATUS_UNKNOWN = 4;
	private static final int ENUM_TUNNEL_ENABLE_TUNNEL_ENABLE = 1;
	private static final int ENUM_TUNNEL_ENABLE_TUNNEL_DISABLE = 0;
	
	private static final int NEMPLD_FAULT_LSP_COUNT = 1;
	
	@Override
	public void handle(List<AsnForwardFaultRptStrc> alarms) {
		List<QAsnTunnelRunStatusInfo> tunnelRunStatusInfos = new ArrayList<>();
		for (AsnForwardFaultRptStrc alarm : alarms) {
			handleAlarm(alarm, tunnelRunStatusInfos);
		}

		if(! CollectionUtils.isEmpty(tunnelRunStatusInfos)) {
			QAsnRunStatusChangeTunnelRpt asnRpt = new QAsnRunStatusChangeTunnelRpt();
			asnRpt.lstTunnelStatusInfo.addAll(tunnelRunStatusInfos);
			// All collected entries travel in a single non-reliable event rather than one per
			// alarm.
			FaultUtil.sendNoReliableEvent(65690, asnRpt);
		}
	}
	
	/**
	 * 获取故障ID，恢复故障时转换为对应的恢复ID
	 * @param oFaultRpt 上报的故障
	 * @return 故障ID
	 */
	private int getAlarmId(AsnForwardFaultRptStrc oFaultRpt)
    {
        int faultId = oFaultRpt.sFaultID.intValue();
        if (FaultUtil.isPrimaryFault(oFaultRpt))
        {// 主故障
            return faultId;
        }
        else if (FaultUtil.isRecoverFault(oFaultRpt))
        {// 恢复故障
            // Only the two down IDs are remapped; a recovery report carrying any other ID, or a
            // report that is neither primary nor recovery, keeps its original ID.
            switch(faultId)
            {
            case NE_MPLS_TE_DOWN:
                faultId = NE_MPLS_TE_UP;
                break;
            case NE_MPLS_LSP_DOWN:
                faultId = NE_MPLS_LSP_UP;
                break;
            default:
                break;
            }
        }
        return faultId;
    }

	/**
	 * 处理LSP及TE告警
	 * 
	 * @param oEmfFaultInfo 被处理的故障
	 * @param tunnelRunStatusInfos 收集的隧道运行状态
	 */
	private void handleAlarm(AsnForwardFaultRptStrc oEmfFaultInfo, List<QAsnTunnelRunStatusInfo> tunnelRunStatusInfos) {
		String param = StringUtil.globalString(oEmfFaultInfo.strPara);

		List<String> params = new ArrayList<String>();
		FaultUtil.splitString(param, params);
		// The Para items are only checked to be present; the tunnel itself is identified by the
		// FDN, not by these items.
		if (CollectionUtils.isEmpty(params) || params.size() < NEMPLD_FAULT_LSP_COUNT) {
			LOGGER.error("invalid alarm-format: para = {}", param);
			return;
		}
		
		// The status starts as UNKNOWN, so any fault ID other than the four LSP/TE IDs ends up as
		// run status -1. Example: a recovery report of NE_MPLS_TE_DOWN becomes NE_MPLS_TE_UP,
		// giving oper status 1 and run status ENABLE (1).
		int iOperStatus = ASN_ENUM_SCD_OPER_STATUS_UNKNOWN;
		int faultId = getAlarmId(oEmfFaultInfo);
		if (NE_MPLS_LSP_UP == faultId || NE_MPLS_TE_UP == faultId) {
			iOperStatus = ASN_ENUM_SCD_OPER_STATUS_UP;
		}
		
		if (NE_MPLS_LSP_DOWN == faultId || NE_MPLS_TE_DOWN == faultId) {
			iOperStatus = ASN_ENUM_SCD_OPER_STATUS_DOWN;
		}
		
		QAsnTunnelRunStatusInfo info = new QAsnTunnelRunStatusInfo();
		String fdn = StringUtil.globalString(oEmfFaultInfo.strFdn);
		StaticTunnel mo = fdnParser.getIndexMo(fdn);
		// When the FDN does not resolve to a tunnel, the prepared info is discarded and this alarm
		// contributes nothing to the batch.
		if (null != mo) {
			info.oNotifyTnlKey = fdnParser.getUniResID(mo);
			info.iRunStatus = switchTunnelRunStatus(iOperStatus);
			tunnelRunStatusInfos.add(info);
		}
	}

	/**
	 * Maps UP to ENABLE and UNKNOWN to -1; every other value, including DOWN, becomes DISABLE.
	 */
	private int switchTunnelRunStatus(int asnTunnelStatus) {
		if (ASN_ENUM_SCD_OPER_STATUS_UP == asnTunnelStatus) {
			return ENUM_TUNNEL_ENABLE_TUNNEL_ENABLE;
		}

		if (ASN_ENUM_SCD_OPER_STATUS_UNKNOWN == asnTunnelStatus) {
			return -1;
		}
		return ENUM_TUNNEL_ENABLE_TUNNEL_DISABLE;
	}
}
