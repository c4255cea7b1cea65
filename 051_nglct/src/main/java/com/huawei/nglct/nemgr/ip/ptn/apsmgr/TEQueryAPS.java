/*
 * Reads the APS protection groups of an NE and fills in the details of each group's four tunnels.
 * performBussinessProcess first drops the APS BDI query mapping from the sub-function when the NE
 * carries the attribute that marks it unsupported, then hands off to the base class. handleMessage
 * parses each error-free reply row into a TEAPSInfo keyed by its row position. queryTunnelInfo
 * reuses the inherited operationList to send IP, GRE and MPLS tunnel queries for every tunnel
 * index, and handleTunnelInfo copies the answers into the matching TETunnelInfo objects and writes
 * each group back into its row. The row positions in indexApsMap must still match outputData's
 * rows when handleTunnelInfo runs.
 */
package com.huawei.nglct.nemgr.ip.ptn.apsmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.iterator.TIntObjectIterator;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询APS保护组及其工作/保护tunnel信息
 */
public class TEQueryAPS extends TECommonWriteLogBean{
	/**
	 * Query templates created in queryTunnelInfo; addOperation sets their tunnelindex input and
	 * queues a clone, so each queued operation keeps the index set just before it was cloned.
	 */
	private Operation ipOper = null;
	private Operation greOper = null;
	private Operation mplsOper = null;
	// 保存行索引和APSInfo的对应关系
	private TIntObjectHashMap<TEAPSInfo> indexApsMap = new TIntObjectHashMap<TEAPSInfo>();

	/**
	 * True when the NE reports ATTR_NOT_SUPPORT_APS_BDI for the tunnel protection group command;
	 * recomputed on every call of performBussinessProcess.
	 */
	private boolean isNotSupportBDI = false;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;

		isNotSupportBDI = TESpecialAttrMgr.getInstance().isNESupport(neid, "TECMDCODE_IPPTN_QUERY_TUNNEL_PG", "ATTR_NOT_SUPPORT_APS_BDI");
		if (isNotSupportBDI) {
			// Only the first mapping whose content matches, ignoring case, is removed; the break
			// ends the loop right after the mapping count has shrunk.
			for(int i = 0; i < subFunc.getQxMappingCount(); i++) {
				QxMapping qx = subFunc.getQxMapping(i);
				if (subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_PTN_GET_APSBDI")) {
					subFunc.removeQxMapping(qx);
					break;
				}
			}
		}

		// The base class runs with the edited sub-function, so on NEs without support the APS BDI
		// query mapping is absent from it.
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

	/**
	 * 处理响应消息
	 * @param neid NE Id
	 * @param operationList 指令编码列表
	 * @param subfunc 子功能列表
	 */

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc){
		// The base handling runs first; the rows read below from outputData are the ones present
		// after it.
		super.handleMessage(neid, operationList, subfunc);

		Operation oper = (Operation)operationList.get(0);  //从qx返回的消息

		// Only the fault of the first output of the first operation decides whether rows are
		// parsed; a non-zero code leaves the rows as the base handling left them and sends no
		// tunnel queries.
		int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
		if(0 == errCode){
			TEAPSInfo apsInfo = null;
			RowParams rowParams = null;
			RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
			int m = rowParamses.length;
			for(int i = 0; i < m; i++){
				rowParams = rowParamses[i];
				// Rows with errors get no map entry, so the keys can have gaps, e.g. rows 0 and 2
				// present and row 1 missing.
				if(rowParams.getRowErrorsCount()<=0){
					apsInfo = new TEAPSInfo();
					// A non-numeric value makes Integer.valueOf or Long.valueOf throw
					// NumberFormatException; a tunnel index of -1 is kept here and skipped later
					// by addOperation.
					apsInfo.apsId = Integer.valueOf(rowParams.getParam("apsid").getValue());
					apsInfo.wInTunnel = new TETunnelInfo(Long.valueOf(rowParams.getParam("winindex").getValue()));
					apsInfo.wOutTunnel = new TETunnelInfo(Long.valueOf(rowParams.getParam("woutindex").getValue()));
					apsInfo.pInTunnel = new TETunnelInfo(Long.valueOf(rowParams.getParam("pinindex").getValue()));
					apsInfo.pOutTunnel = new TETunnelInfo(Long.valueOf(rowParams.getParam("poutindex").getValue()));
					// The key is the row's array position so handleTunnelInfo can write the group
					// back into rowParamses[i].
					indexApsMap.put(i, apsInfo);
				}
			}
			queryTunnelInfo();
		}
	}
	/**
	 * 查询tunnel信息
	 * @void
	 */
	private void queryTunnelInfo() {
		if(indexApsMap.size() > 0) {
			ipOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_IP_TNL_GET_TUNNEL");
			greOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GRE_TNL_GET_TUNNEL");
			mplsOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MPLS_GET_STATICTUNNEL");
			TEAPSInfo apsInfo = null;
			// The list that held the group reply is emptied and reused for the tunnel queries that
			// sendMessage sends and handleTunnelInfo reads back.
			operationList.clear();
			TIntObjectIterator<TEAPSInfo> iter = indexApsMap.iterator();
			while(iter.hasNext()) {
				iter.advance();
				apsInfo = (TEAPSInfo)iter.value();
				// Each present tunnel index gets three queries; e.g. a group with indexes 5, -1,
				// 7, -1 adds six operations. An index shared by several groups is queried once per
				// occurrence.
				addOperation(apsInfo.wInTunnel.tunnelIndex);
				addOperation(apsInfo.wOutTunnel.tunnelIndex);
				addOperation(apsInfo.pInTunnel.tunnelIndex);
				addOperation(apsInfo.pOutTunnel.tunnelIndex);
			}
			// A non-zero send result skips handleTunnelInfo, leaving the tunnel details unset and
			// the rows unchanged.
			int errCode = sendMessage(neid);
			if(0 == errCode) {
				handleTunnelInfo();
			}
		}
	}

	/**
	 * 添加需要下发的指令
	 * @param tunnelIndex tunnelIndex
	 * @void
	 */
	private void addOperation(long tunnelIndex) {
		// -1 marks a tunnel slot with no tunnel, so no query is built for it.
		if(-1L != tunnelIndex) {
			ipOper.getInput().setPartValue("tunnelindex", String.valueOf(tunnelIndex));
			operationList.add(ipOper.clone());
			greOper.getInput().setPartValue("tunnelindex", String.valueOf(tunnelIndex));
			operationList.add(greOper.clone());
			mplsOper.getInput().setPartValue("tunnelindex", String.valueOf(tunnelIndex));
			operationList.add(mplsOper.clone());
		}
	}

	/**
	 * 处理Tunnel信息
	 * @void
	 */
	private void handleTunnelInfo() {
		int errCode = 0;
		String operName = null;
		Output output = null;
		Operation oper = null;
		int m = operationList.size();
		// Each index is queried as IP, GRE and MPLS tunnel; replies with a non-zero fault are
		// skipped, and if several kinds succeed, the later one in the order IP, GRE, MPLS
		// overwrites the earlier values.
		for(int i = 0; i < m; i++) {
			oper = (Operation)operationList.get(i);
			output = oper.getOutput(0);
			errCode = Integer.valueOf(output.getFault(0).getCode()).intValue();
			if(0 == errCode) {
				operName = oper.getName();
				long tunnelIndex = Long.valueOf(output.getPartValue("tunnelindex")).longValue();
				int tunnelId = Integer.valueOf(output.getPartValue("tunnelid")).intValue();
				if("NSCMD_CFG_IP_TNL_GET_TUNNEL".equals(operName)) {
					// IP tunnels get type 3, GRE type 4 and MPLS static tunnels type 1; only the
					// MPLS reply supplies a name, source node and direction.
					int tunnelType = 3;
					long snkNode = Long.valueOf(output.getPartValue("dstipaddr")).longValue();
					setAPSTunnelInfo(tunnelIndex, tunnelType, tunnelId, snkNode);
				}else if("NSCMD_CFG_GRE_TNL_GET_TUNNEL".equals(operName)) {
					int tunnelType = 4;
					long snkNode = Long.valueOf(output.getPartValue("dstipaddr")).longValue();
					setAPSTunnelInfo(tunnelIndex, tunnelType, tunnelId, snkNode);
				}else if("NSCMD_CFG_MPLS_GET_STATICTUNNEL".equals(operName)) {
					int tunnelType = 1;
					long srcNode = Long.valueOf(output.getPartValue("srcnode")).longValue();
					long snkNode = Long.valueOf(output.getPartValue("snknode")).longValue();
					int tunnelDir = Integer.valueOf(output.getPartValue("direction")).intValue();
					setAPSTunnelInfo(tunnelIndex, tunnelType, tunnelId,IOStreamConvertor.replaceSpecialStr(output.getPartValue("name")), srcNode, snkNode, tunnelDir);
				}
			}
		}
		RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
		int m1 = rowParamses.length;
		// Only rows with a map entry are rewritten; error rows keep what the base handling put in
		// them.
		for(int i = 0; i < m1; i++) {
			if(indexApsMap.containsKey(i)) {
				indexApsMap.get(i).setParams(rowParamses[i]);
			}
		}
	}

	/**
	 * Used for IP and GRE tunnels, which fill name, source node and direction with "", 0 and 0.
	 */
	private void setAPSTunnelInfo(long tunnelIndex, int tunnelType, int tunnelId, long snkNode) {
		setAPSTunnelInfo(tunnelIndex, tunnelType, tunnelId, "", 0L, snkNode, 0);
	}

	/**
	 * Every tunnel slot of every group whose index equals tunnelIndex is updated, so one reply
	 * serves all groups and roles sharing the tunnel; with no match nothing changes.
	 */
	private void setAPSTunnelInfo(long tunnelIndex, int tunnelType, int tunnelId, String tunnelName, long srcNode, long snkNode, int direction) {
		TEAPSInfo apsInfo = null;
		TETunnelInfo tunnelInfo = null;
		List<TETunnelInfo> tunnelInfoList = new ArrayList<TETunnelInfo>();
		// 行索引可能不连续（出错的行未放入），按实际条目遍历
		TIntObjectIterator<TEAPSInfo> iter = indexApsMap.iterator();
		while(iter.hasNext()) {
			iter.advance();
			apsInfo = iter.value();
			if(apsInfo.wInTunnel.tunnelIndex == tunnelIndex) {
				tunnelInfoList.add(apsInfo.wInTunnel);
			}
			if(apsInfo.wOutTunnel.tunnelIndex == tunnelIndex) {
				tunnelInfoList.add(apsInfo.wOutTunnel);
			}
			if(apsInfo.pInTunnel.tunnelIndex == tunnelIndex) {
				tunnelInfoList.add(apsInfo.pInTunnel);
			}
			if(apsInfo.pOutTunnel.tunnelIndex == tunnelIndex) {
				tunnelInfoList.add(apsInfo.pOutTunnel);
			}
		}
		int n = tunnelInfoList.size();
		for(int j = 0; j < n; j++) {
			tunnelInfo = tunnelInfoList.get(j);
			tunnelInfo.tunnelType = tunnelType;
			tunnelInfo.tunnelId = tunnelId;
			tunnelInfo.tunnelName = tunnelName;
			tunnelInfo.srcNode = srcNode;
			tunnelInfo.snkNode = snkNode;
			tunnelInfo.direction = direction;
		}
	}
}
