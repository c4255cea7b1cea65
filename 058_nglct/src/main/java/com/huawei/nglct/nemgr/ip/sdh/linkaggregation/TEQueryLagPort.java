/*
 * Builds the candidate port lists for a new link aggregation group on one board. It starts from
 * the board's MAC and VC trunk ports and moves MAC ports lacking ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK
 * into nonPhyPortList. The query results are then scanned: VLAN switch and QinQ link outputs mark
 * service ports, and link aggregation outputs mark ports already grouped. Grouped ports are
 * removed, the rest become the "mainport" options, and after service ports are also removed the
 * remainder become the "branchport" options in one row. The four collections are instance fields
 * and are never cleared between calls.
 */
package com.huawei.nglct.nemgr.ip.sdh.linkaggregation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEQueryLagPort extends TENEExplorerBean {
	
	/**
	 * These ids are matched against getCmdid, and the plain and extended form of each query are
	 * handled the same way.
	 */
	private static final int NSCMD_ETHN_GET_VLANSWITCHLINK    = 31443;
	private static final int NSCMD_ETHN_GET_VLANSWITCHLINK_EX = 34293;
	private static final int NSCMD_ETHN_GET_QINQLINK          = 31458;
	private static final int NSCMD_ETHN_GET_QINQLINK_EX       = 34298;
	private static final int NSCMD_ETHN_GET_LINKAGG           = 31448;
	private static final int NSCMD_ETHN_GET_LINKAGG_EX        = 34211;

	/**
	 * Integer ids of ports already in a group, both main and branch.
	 */
	private Set usedPortSet = new HashSet();

	/**
	 * Candidate ports, MAC ports first and then VC trunk ports. Option order follows this list.
	 */
	private List ethnPortList = new ArrayList();

	/**
	 * Source and sink ports of successful service link outputs.
	 */
	private Set servicePortSet = new HashSet();

	/**
	 * Filtered-out MAC ports, which are excluded from both the candidates and the service set.
	 */
	private List nonPhyPortList = new ArrayList();

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

		// Must run before the loop so the candidate list is filled before anything is removed.
		getPortAndVCtrunk(neid,inputData);
		Operation operation = null;
		Output output = null;

		int m = operationList.size();
		for(int i = 0;i < m ; i++){
			operation = (Operation)operationList.get(i);
			switch(operation.getCmdid()){
				case NSCMD_ETHN_GET_VLANSWITCHLINK:
				case NSCMD_ETHN_GET_QINQLINK:
				case NSCMD_ETHN_GET_VLANSWITCHLINK_EX:
				case NSCMD_ETHN_GET_QINQLINK_EX:{

					int t = operation.getOutputCount();
					for(int k = 0;k < t ; k++){
						output = operation.getOutput(k);
						if(output.getFault(0).getCode().equals("0")){
							//业务已承载的端口
							servicePortSet.add(Integer.valueOf(output.getPartValue("srcPort")));
							servicePortSet.add(Integer.valueOf(output.getPartValue("snkPort")));
						}
					}
					break;
				} 
				case NSCMD_ETHN_GET_LINKAGG:
				case NSCMD_ETHN_GET_LINKAGG_EX:{
					int n = operation.getOutputCount();
					for(int j = 0 ;j < n ;j++){
						output = operation.getOutput(j);
						if(output.getFault(0).getCode().equals("0")){
							//已加入链路聚合的端口
							usedPortSet.add(Integer.valueOf(output.getPartValue("mainPort")));

							// The ports are packed as in TEQueryLAG. For example, 2 ports in 16
							// bytes gives nCount 8, and ids are read from bytes 4-7 and 12-15.
							int branchPortNum = Integer.parseInt(output.getPartValue("branchPortNum"));
							if(branchPortNum > 0){
								byte[] bValue = output.getPartValue("branchPort").getBytes();
								int nCount = bValue.length / branchPortNum;
								int nParaSize = bValue.length;
								for (int nPos = 0; (nPos + nCount) <= nParaSize; nPos += nCount) {
									byte[] bTmp = new byte[4];
									System.arraycopy(bValue, nPos + (nCount - 4),bTmp, 0, 4);
									usedPortSet.add(new Integer((int)IOStreamConvertor.readPositiveInt(bTmp, 0)));
								}
							}
						}
					}
					break;
				}
		default:{
				// Any other command id is logged and ignored.
				TELogFactory.getNormalLogger().info("TEQueryLagPort.handleMessage() operation.getCmdid():"+operation.getCmdid()+" not in case!");
				break;
			}
			}
		}
		
		// removeAll compares with equals, so Integer ids match across the collections.
		ethnPortList.removeAll(usedPortSet);
		servicePortSet.removeAll(usedPortSet);
		// The service set is used only to prune branch candidates, so grouped and filtered ports
		// are taken out of it first.
		servicePortSet.removeAll(nonPhyPortList);
		// Replaces any existing business params. With no candidates the result has no rows at all.
		outputData.setBussinessParams(new BussinessParams());
		if(ethnPortList.size() > 0){
			RowParams rowParams = new RowParams();
			Param param = new Param("mainport","");
			int mm = ethnPortList.size();
			for(int ii=0;ii<mm;ii++){
				Integer portId = (Integer)ethnPortList.get(ii);
				Option option=new Option(String.valueOf(portId));
				param.addOption(option);
			}
			rowParams.addParam(param);

			//分支端口不能是已承载业务的端口
			ethnPortList.removeAll(servicePortSet);
			// Branch options are always a subset of the main options.
			param = new Param("branchport","");
			int nn = ethnPortList.size();
			for(int jj = 0;jj < nn ; jj++){
				Integer portId = (Integer)ethnPortList.get(jj);
				Option option = new Option(String.valueOf(portId));
				param.addOption(option);
			}
			rowParams.addParam(param);

			outputData.getBussinessParams().addRowParams(rowParams);
		}
	}

	@Override
	public boolean isNeedOperationlog() {
		// No operation log is written for this query.
		return false;
	}

	private void getPortAndVCtrunk(int neid, Datainterface inputData){
		// The board type comes from the "boardType" param of the first input row.
		Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
		Param boardTypeParam = Datainterface.getParam(params,"boardType");
		int boardType = Integer.parseInt(boardTypeParam.getValue());
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		ArrayList vcTrunkPortList = mgr.getETHVCTrunkPort(neid,boardType);
		ArrayList macPortList = mgr.getETHMACPort(neid,boardType);
		
		int portId = 0;

		// Removing through the iterator filters the list in place without a concurrent
		// modification error.
		for(Iterator<Integer> iter = macPortList.iterator(); iter.hasNext();){

			portId = iter.next().intValue();
			if(!TEGenCfgDataMgr.getInstance().isSupportAttr(neid,boardType,portId,"ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK")) {
				nonPhyPortList.add(portId);
				iter.remove();
			}
		}

		// Filtered MAC ports go in first, then VC trunk ports.
		ethnPortList.addAll(macPortList);
		ethnPortList.addAll(vcTrunkPortList);
	}
}
