/*
 * Builds one combo-status query operation for every port of type 1809 on every board of a network
 * element, for the caller to send as a batch. Boards come from the configuration manager's cloned
 * board list, and ports are looked up per slot. A single template operation is filled with slot,
 * subslot and port for each port, then cloned into the result list. If the element has no boards
 * or no matching ports, the returned list is empty.
 */
package com.huawei.nglct.nemgr.rtn.combo;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEQueryComboBean extends TENEExplorerBean
{
	/**
	 * Network element found by the most recent getOperation call; each call replaces it.
	 */
	TENE ne = null;  
	
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData)
	{
		ArrayList<Operation> operationList = new ArrayList();
		TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
		//TEPort object
		List portList = null;
		//TEPort 
		TEPort port = null;
		//TEBoard
		TEBoard board = null;
		//slot id
		int slotId = -1;
		//portid
		int portId = -1;
		
		
		//获取neid对应的网元
		ne = TENEListMgr.getInstance().getNE(neid);
		//创建Operation
		Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_GET_COMBO_STATUS");
		//获取网元下的单板
		Vector boardVec = cfgMgr.getNE(neid).getClonedBoardList();
		//获取盘的个数
		int m = boardVec.size();
		//获取TEPort开始
		for(int i=0;i<m;i++)
		{
			// A new list per board, so ports from an earlier slot are not sent again under the
			// next slot id.
			portList = new ArrayList();
			//遍历该网元的每一个盘
			board = (TEBoard)boardVec.get(i);
			//获取盘的slotid
			slotId = board.getSlotID();
			//获取此种类型的端口
			portList.addAll(cfgMgr.getPortList(neid, slotId, 1809));
			//获取端口个数
			int n = portList.size();
			//遍历每一个端口的portid
			for(int j=0;j<n;j++)
			{
				// Each pass overwrites the template's inputs and stores a clone, so each entry
				// keeps its own values; e.g. slot 4 with ports 1 and 2 gives (4, 255, 1) and (4,
				// 255, 2).
				port = (TEPort)portList.get(j);
				//获取portid
				portId = port.getPortNo();
				//设置operation输入端的值
				oper.getInput().setPartValue("slotid",String.valueOf(slotId));
				//设置subid  默认值255 无需修改
				oper.getInput().setPartValue("subslotid","255");
				//设置portId 
				oper.getInput().setPartValue("port", String.valueOf(portId));
				//把Operation 存入集合
				operationList.add((Operation)oper.clone());
			}
		}
		return operationList;
	}

}
