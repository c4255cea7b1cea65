/*
 * Builds the candidate main-port and branch-port drop-down lists for creating a link aggregation
 * on one board. getPortAndVCtrunk seeds lagEthPortList with the board's logical ports of type 1025
 * and its VC trunk ports. handleMessage then collects ports used by VLAN switch and Q-in-Q links
 * into servicePortSet, and ports already in an aggregation into lagUsedPortSet. Aggregated ports
 * are dropped from both collections, the candidates are sorted and trimmed per board type, and the
 * rest become main-port options, while branch-port options also exclude service ports. The three
 * collections are instance fields shared by both methods, so seeding must come before filtering.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation_r7c02;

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
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEQueryLagPort extends TENEExplorerBean {

	/**取Vlan 交换链路命令字*/
	private static final int NSCMD_ETHN_GET_VLANSWITCHLINK = 31443;

	/**取Q-in-Q 链路组命令字*/
	private static final int NSCMD_ETHN_GET_QINQLINK = 31458;


	/**取Vlan 交换链路命令字*/
	private static final int NSCMD_ETHN_GET_VLANSWITCHLINK_EX = 34293;

	/**取Q-in-Q 链路组命令字*/
	private static final int NSCMD_ETHN_GET_QINQLINK_EX = 34298;

	/**主端口下的全部从端口列表命令字*/
	private static final int NSCMD_ETHN_GET_LINKAGG = 34226;


	/**主端口下的全部从端口列表命令字*/
	private static final int NSCMD_ETHN_GET_LINKAGG_EX = 34211;

	/**
	 * Ports named as the main or a branch port of an existing aggregation; removed from both other
	 * collections.
	 */
	private Set lagUsedPortSet = new HashSet();

	/**
	 * Candidate ports as Integer values; sorted and filtered in place, then reduced again for the
	 * branch list.
	 */
	private List lagEthPortList = new ArrayList();

	/**
	 * Ports used by VLAN switch or Q-in-Q links; they may still appear as main-port options but
	 * never as branch-port options.
	 */
	private Set servicePortSet = new HashSet();
	
	@Override
	public boolean isNeedOperationlog() {
		// Reports that this query needs no operation log.
		return false;
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		//获取TRUNK链路端口
		getPortAndVCtrunk(neid,inputData);

		Operation aLagOper = null;
		Output output = null;
		int m = operationList.size();
		// Dispatches on the numeric command id; the base and _EX variants of each command are
		// handled identically, and any other id is only logged.
		for (int i = 0; i < m; i++) {
			aLagOper = (Operation) operationList.get(i);
			switch (aLagOper.getCmdid()) {
			case NSCMD_ETHN_GET_VLANSWITCHLINK:
			case NSCMD_ETHN_GET_QINQLINK:
			case NSCMD_ETHN_GET_VLANSWITCHLINK_EX:
			case NSCMD_ETHN_GET_QINQLINK_EX:
				//添加的都是业务占用的端口
			{
				int t = aLagOper.getOutputCount();
				for (int k = 0; k < t; k++) {
					output = aLagOper.getOutput(k);
					// Only outputs whose first fault code is "0" contribute ports; failed outputs
					// are skipped.
					if(output.getFault(0).getCode().equals("0"))//错误码为0时才添加
					{
						servicePortSet.add(Integer.valueOf(output.getPartValue("srcPort")));
						servicePortSet.add(Integer.valueOf(output.getPartValue("snkPort")));
					}
				}
			}
			break;
			case NSCMD_ETHN_GET_LINKAGG:
			case NSCMD_ETHN_GET_LINKAGG_EX:
				//删掉的都是逻辑端口占用的端口
			{
				int n = aLagOper.getOutputCount();
				for (int j = 0; j < n; j++) {
					output = aLagOper.getOutput(j);
					if(output.getFault(0).getCode().equals("0"))//错误码为0时才添加
					{
						lagUsedPortSet.add(Integer.valueOf(output.getPartValue("mainPort")));
						
						int branchPortNum = Integer.parseInt(output.getPartValue("branchPortNum"));
						if (branchPortNum > 0) {
							//以6字节为单元拆分，每单元偏移2处的4字节为端口号
							byte[] bValue = output.getPartValue("branchPort").getBytes();
							// For example, a 12-byte value yields units at offsets 0 and 6,
							// reading bytes 2 to 5 and 8 to 11; a trailing remainder shorter than
							// 6 bytes is ignored by the loop bound.
							int nCount = 6;
							int nParaSize = bValue.length;
							for( int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount)
							{
								byte[] bTmp = new byte[4];
								System.arraycopy(bValue, nPos + 2, bTmp, 0, 4);
								lagUsedPortSet.add(new Integer(IOStreamConvertor.readPositiveInt(bTmp, 0)));
							}
						}
					}
				}
			}
			break;
			default:
				TELogFactory.getNormalLogger().info("TEQueryLagPort.handleMessage() getCmdid:"+aLagOper.getCmdid()+" not in case!");
				break;
			}
		}

		//先做主端口的过滤
	      lagEthPortList.removeAll(lagUsedPortSet);
	      
	      servicePortSet.removeAll(lagUsedPortSet);
	      
	      // Sorting precedes the board-specific removal and the option loops, so both drop-downs
	      // list ports in ascending order.
	      Collections.sort(lagEthPortList);
			
			outputData.setBussinessParams(new BussinessParams());
			//主端口下拉框列表
			String slotID = inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();
			int boardType =  TEConfigurationDataMgr.getInstance().getBoardType(
					neid, Integer.valueOf(slotID));
			// Iterates backwards so a removal does not shift indexes still to be visited; port 3
			// is excluded on board type 0x42b and port 32769 on board type 0x447.
			for(int index = lagEthPortList.size()-1; index>=0;index--) {
				int portId = ((Integer)lagEthPortList.get(index)).intValue();
				if(boardType == 0x42b && portId ==3)
				{
					lagEthPortList.remove(index);
				}
				
				if( boardType == 0x447 && portId ==32769)
				{
					lagEthPortList.remove(index);
				}
			}
			// With no candidates left, no row is added and the business params stay empty.
			if (lagEthPortList.size() > 0) {
				RowParams rowParams = new RowParams();
				Param param = new Param("mainport", "");
				for(int ii=0, mm=lagEthPortList.size();ii<mm;ii++) {
					Integer portId = (Integer)lagEthPortList.get(ii);
					Option option = new Option(String.valueOf(portId));
					param.addOption(option);
				}
				rowParams.addParam(param);
				//从端口下拉列表
				lagEthPortList.removeAll(servicePortSet);

				param = new Param("branchport", "");
				for(int jj=0, nn=lagEthPortList.size();jj<nn;jj++) {
					Integer portId = (Integer)lagEthPortList.get(jj);
					Option option = new Option(String.valueOf(portId));
					param.addOption(option);
				}
				rowParams.addParam(param);
				outputData.getBussinessParams().addRowParams(rowParams);
			}
		}
	

	/**
	 * Reads boardType and slotid from the first input row. Logical ports are added once each, and
	 * only when the configuration manager reports type 1025. The VC trunk list is then appended in
	 * full unless every one of its entries is already present.
	 */
	private void getPortAndVCtrunk(int neid,Datainterface inputData) {
		Param[] vcParams = inputData.getBussinessParams().getRowParams(0).getParam();

		Param boardTypeParam = Datainterface.getParam(vcParams,"boardType");
		int boardType = Integer.parseInt(boardTypeParam.getValue());
		
		boardTypeParam = Datainterface.getParam(vcParams,"slotid");
		int slotId = Integer.parseInt(boardTypeParam.getValue());

		int portID = -1;
		
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		ArrayList vcTrunkPortList = mgr.getETHVCTrunkPort(neid, slotId,boardType);
		ArrayList macPortList = mgr.getLogicPortList(neid, slotId);
		int m = macPortList.size();
		for(int i = 0;i < m;i++)
		{
			portID = ((Integer)macPortList.get(i)).intValue();
			if(!lagEthPortList.contains(portID))// 不在列表中
			{
				int portType = mgr.getPortType(neid, boardType, portID);
				if(1025 == portType)// 端口类型为1025时添加
				{
					lagEthPortList.add(macPortList.get(i));
				}
			}
		}
		
		if(!lagEthPortList.containsAll(vcTrunkPortList)) {
			lagEthPortList.addAll(vcTrunkPortList);
		}
		
	}

}
