/*
 * Expands grouped PW query results into per-PW follow-up queries and folds their answers back into
 * the grouped results. handleMessage scans already-executed operations whose name contains the
 * grouped PW command. For each successful output with a pwIndex, it queues a cloned PW state
 * query, and fillQueryTunnelOper adds one cloned tunnel query per listed tunnel. The queue is
 * batch-sent. On success, handleTunnelId rewrites tunnel ids and drops failed tunnel queries, and
 * then the queue is appended to the original list. The inherited handleMessage always runs last.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract  class TENEQueryPWSuperBean extends TENEExplorerBean {
	/**
	 * 分组查询PW
	 */
	protected static final String QUERY_PW_CMD = "NSCMD_PTN_MPLS_PW_GET_PW";
	
	/**
	 * 查询PW信息
	 */
	protected static final String QUERY_PW_INFO_CMD = "NSCMD_PTN_MPLS_PW_GET_STATE";
	
	/**
	 * 获取MPLS的Label tunnel id
	 */
	protected static final String QUERY_MPLS_TUNNEL_ID_CMD = "NSCMD_CFG_MPLS_GET_TUNNEL";
	
	/**
	 * 获取IP的Label tunnel id
	 */
	protected static final String QUERY_IP_TUNNEL_ID_CMD = "NSCMD_CFG_IP_TNL_GET_TUNNEL";
	
	/**
	 * 获取GRE的Label tunnel id
	 */
	protected static final String QUERY_GRE_TUNNEL_ID_CMD = "NSCMD_CFG_GRE_TNL_GET_TUNNEL";
	
	/**
	 * 获取静态隧道的Label tunnel id
	 */
	protected static final String QUERY_STATIC_TUNNEL_CMD = "NSCMD_CFG_MPLS_GET_STATICTUNNEL";
	
	/**
	 * 查询PW出口隧道
	 */
	protected static final String NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL = "NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL";
	
	/**
	 * 查询PW信息索引
	 */
	protected static final int QUERY_PW_INFO_CMD_INDEX = 0;
	
	/**
	 * 查询Tunnel id索引
	 */
	protected static final int QUERY_TUNNEL_ID_CMD_INDEX = 1;
	
	/**
	 * 查询ces扩展命令
	 */
	protected static final String NSCMD_PTN_MPLS_PW_GET_CES_EMULPARA = "NSCMD_PTN_MPLS_PW_GET_CES_EMULPARA";
	
	
	/**
	 * Names of the follow-up commands for this NE. Index 0 must be the PW state query
	 * (QUERY_PW_INFO_CMD_INDEX), because every later entry is used as a tunnel query template.
	 */
	protected abstract ArrayList getSecOperNameList(int neid);
	
	/**
	 * 处理信息上报结果：以PW Index为索引组合查询PW信息命令、查询Tunnel id命令，并执行操作；最后塞成Output结构返回给界面
	 * 
	 * @param neid
	 * @param operationList
	 * @param subfunc
	 */
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		// 查询PW信息命令列表操作
		ArrayList secOperNameList = getSecOperNameList(neid);
		
		// Builds template operations from the inherited inputData. The index-based reads below
		// assume the templates keep the name list's order.
		ArrayList tempSecOperList = TEDataConverter.convertToOperation(subfunc, inputData, neid, secOperNameList);

		// 构建查询PW信息命令
		Operation queryPWInfoOper = (Operation) tempSecOperList.get(QUERY_PW_INFO_CMD_INDEX);
		
		// 记录查询PW信息和Tunnel ID命令
		ArrayList secOperList = new ArrayList();

		// 变量定义
		Operation oper = null;

		// 遍历所有的命令
		int size = operationList.size();
		for (int i = 0; i < size; i++) {
			oper = (Operation) operationList.get(i);

			// 仅处理分组查询PW信息用
			if (oper.getName().indexOf(QUERY_PW_CMD) == -1) {
				continue;
			}

			// 构建查询PW信息命令
			Output[] output = oper.getOutput();

			// 遍历所有成功的结果
			for (int j = 0; j < output.length; j++) {
				boolean isDynldpPW = false;     
				// 根据执行结果附加查询命令
				String errCode = output[j].getFault()[0].getCode();
				// Only outputs whose first fault code is "0" are expanded, and those without a
				// pwIndex are skipped.
				if (errCode.equals(String.valueOf(0))) {

					// 获取PW的索引
					String pwIndex = output[j].getPartValue("pwIndex");
					if (pwIndex == null || pwIndex.equals("")) {
						continue;
					}

					String pwSignalType = output[j].getPartValue("pwSignalType");
					// Signal type "2" marks an LDP-signalled PW, which limits which tunnel queries
					// are queued.
					if (pwSignalType != null && pwSignalType.equals("2")) {
						isDynldpPW = true;
					}
					// 填充查询PW信息命令
					queryPWInfoOper.getInput().setPartValue("pwIndex", pwIndex);
					// The shared template is filled and then cloned, so each queued query keeps
					// its own pwIndex while the template is reused for the next PW.
					secOperList.add(queryPWInfoOper.clone());
					
					// 填充查询Tunnel ID命令
					fillQueryTunnelOper(output[j], secOperList, tempSecOperList.subList(1, tempSecOperList.size()),pwIndex,isDynldpPW);
				}

			}
		}

		if (!secOperList.isEmpty()) {
			// 初始化执行对象
			TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
			// Fewer than 50 queued operations use the bean's own timeout; 50 or more use a fixed
			// 60. For example, 10 PWs with one tunnel each and four tunnel templates give 10 x 5 =
			// 50 operations, which takes the fixed 60.
			if (secOperList.size() < 50) {
				batcher.setTimeout(getTimeOut());
			} else {
				batcher.setTimeout(60);
			}

			// 执行操作
			int result = batcher.sendMessageBatch(neid, secOperList, 800);
			// Results are merged only on a zero batch result. Otherwise the error text is set and
			// the queued queries are discarded, though the inherited handler still runs.
			if (result == 0) {
				handleTunnelId(operationList, secOperList);
				operationList.addAll(secOperList);
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
		}
	
		super.handleMessage(neid, operationList, subfunc);
	}

	/**
	 * 根据PW Index索引查询对应Tunnel ID信息
	 * 
	 * @param output
	 *            PW索引表
	 * @param secOperList
	 *            查询Tunnel ID命令操作
	 * @param queryTunnelOperList
	 *            查询Tunnel ID命令
	 * @param pwIndex
	 *            所有查询命令的参数索引
	 * @param isDynldpPW
	 *            PW的信号机制是否为Ldp
	 */
	protected void fillQueryTunnelOper(Output output, List secOperList, List queryTunnelOperList, String pwIndex,boolean isDynldpPW) {

		// A PW output without tunnelCount gets no tunnel queries and no tunnelid or tunneltype
		// parts.
		String tunnelCountStr = output.getPartValue("tunnelCount");
		if (tunnelCountStr == null || tunnelCountStr.equals("")) {
			return;
		}
		Operation queryTunnelOper = null;
		int tunnelCount = Integer.parseInt(tunnelCountStr);
		String tunnelIndexListStr = output.getPartValue("tunnelIndexList");
		for (int i = 0; i < tunnelCount; i++) {
			// tunnelIndexList holds 8 hex characters per tunnel, so it must be at least 8 times
			// tunnelCount long. For example, the second slice of "0000000A0000001B" is "0000001B",
			// parsed as 27.
			String tunnelIndex = tunnelIndexListStr.substring(8*i, 8*i+8);
			if (tunnelIndex == null || tunnelIndex.equals("")) {
				continue;
			}
			
			Long tunnelIndexLongValue = Long.parseLong(tunnelIndex,16);
			int n = queryTunnelOperList.size();
			for(int j=0; j<n;j ++){
				
				// For an LDP-signalled PW, the IP, GRE, static and egress tunnel templates are
				// skipped; otherwise every template gets one clone per tunnel.
				queryTunnelOper = (Operation)queryTunnelOperList.get(j);
				
				//当PW的信号机制为Ldp、该PW的隧道又属于Ip隧道、Gre隧道、静态隧道、Egress隧道时，不向unm查询其具体隧道信息
				if(isDynldpPW && (queryTunnelOper.getName().equals(QUERY_IP_TUNNEL_ID_CMD) 
						|| queryTunnelOper.getName().equals(QUERY_GRE_TUNNEL_ID_CMD)
						|| queryTunnelOper.getName().equals(QUERY_STATIC_TUNNEL_CMD)
						|| queryTunnelOper.getName().equals(NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL))){			
					continue;
				}
				// The tunnel index goes into the query in decimal, and the template is cloned
				// after each fill so each queued query keeps its own index.
				queryTunnelOper.getInput().setPartValue("tunnelindex",
							String.valueOf(tunnelIndexLongValue));
				secOperList.add(queryTunnelOper.clone());
				
			}
			
			 
			// Per tunnel, one tunnelid part holding the decimal index and one empty tunneltype
			// part are appended to the PW output; handleTunnelId later rewrites both values.
			Part part = new Part();
			part.setName("tunnelid");
			part.setValue(String.valueOf(tunnelIndexLongValue));
			output.addPart(part);
			
			part = new Part();
			part.setName("tunneltype");
			part.setValue("");
			output.addPart(part);
		}
		
		
	}

	
	/**
	 * 获取tunnel id列表
	 * 
	 * @param operationList
	 * @param secOperList
	 */
	protected void handleTunnelId(ArrayList operationList, ArrayList secOperList) {

		// Maps each tunnelindex reported by a queued query's first output to that output's
		// tunnelid. A later output with the same index overwrites the earlier entry.
		Map<String,String> tempMap = new HashMap<String,String>();
		Map<String,String>	 tmpMap = new HashMap<String,String>();
	
		
		Output output = null;
		Operation oper = null;
		Part vPart = null;
		int errCode = 0;
		int size = secOperList.size();
		for (int i = 0; i<size; i++) {
			oper = (Operation)secOperList.get(i);
			output = oper.getOutput(0);
			errCode = Integer.valueOf(output.getFault(0).getCode());
			//记录Tunnel查询命令的索引，以便后续删除其中执行失败的命令
			if(!oper.getName().equals(QUERY_PW_INFO_CMD) || 0 == errCode){
				String tunnelIndex = output.getPartValue("tunnelindex");
				String tunnelId = output.getPartValue("tunnelid");
				
				vPart = output.getPart("tunnelid");
				output.removePart(vPart);
				
				vPart = output.getPart("tunneltype");
				output.removePart(vPart);
				
				tempMap.put(tunnelIndex, tunnelId);
				tmpMap.put(tunnelIndex, oper.getName());
			}
			
		}

		
		//删除重复命令
		deleteRedundantCmd(secOperList, tempMap);
		
		
		int size1 = operationList.size();
		for (int i = 0; i<size1; i++) {
			oper = (Operation)operationList.get(i);
			// 仅处理分组查询PW信息用
			if (oper.getName().indexOf(QUERY_PW_CMD) == -1) {
				continue;
			}
			
			Output[] outputes = oper.getOutput();
			for(int j=0; j<outputes.length; j++){
				output = outputes[j];
				errCode = Integer.valueOf(output.getFault(0).getCode());
				// Each successful PW output with a tunnelid has it replaced by the id mapped from
				// that index. Its tunneltype becomes "MPLS" whichever query answered, and an index
				// missing from the map gives null.
				if(0 == errCode){
					String tunnelid = output.getPartValue("tunnelid");
					if(tunnelid == null || tunnelid.equals("")){	
						continue;
					}			
					output.setPartValue("tunnelid", tempMap.get(tunnelid));
					
					String tunnelType = "MPLS";
					output.setPartValue("tunneltype",tunnelType);
				}
			}
		}
	}

	/**
	 * 根据tunnel id列表删除重复命令
	 * 
	 * @param operList
	 *            第二步操作命令列表
	 * @param tunnelMap
	 */
	protected void deleteRedundantCmd(ArrayList operList, Map<String,String> tunnelMap) { 
		Part part = null;
		Input input = null;
		Operation oper = null;
		int errCode = 0;
		
		// An explicit iterator lets entries be removed during the walk without breaking the
		// traversal.
		Iterator iter = operList.iterator();
		while(iter.hasNext()){
			oper = (Operation)iter.next();
			input = oper.getInput();
			part = input.getPart("tunnelindex");
			
			// Only operations whose input tunnelindex is a key of the map and whose first fault
			// code is non-zero are removed; operations without that part are kept.
			if (null != part && tunnelMap.containsKey(part.getValue())) {
				errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
				//删除执行失败的命令
				if (0 != errCode) {
					iter.remove();	
				}	
			}
		}
	}
	 
	
	/**
	 * Subclass hook returning a tunnel type for a tunnel index from a name map; the shown subclass
	 * returns the plain map entry.
	 */
	protected abstract String getTunneltype(Map<String, String> tmpMap, String mplsTnlIndex);	
}
