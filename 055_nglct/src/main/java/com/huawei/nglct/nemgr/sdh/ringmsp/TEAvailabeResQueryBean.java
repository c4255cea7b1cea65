/*
 * Lists, for one network element, each logical port on its SDH line boards whose interface level
 * equals the requested "level" input. Ports of board type 2264 are listed whatever their level.
 * The board list comes as a clone from the NE list manager, and each line board's ports are sorted
 * before checking, so rows follow board-list order and then ascending port order. Each row carries
 * the NE id, slot, board name, port and port name, and the result always carries the message for
 * error code 0.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 
 * 可用资源查询
 * 
 * 
 */

public class TEAvailabeResQueryBean implements TENEMgrInterface
{

	public boolean isNeedOperationlog() {
		return false;
	}
    
   
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		
		/*
		 * form->getinput
		 */
		int level = Integer.valueOf(inputData.getBussinessParams()
				.getRowParams(0).getParam("level").getValue());
		
		/*
		 * 用于处理业务的返回结果
		 */
		Datainterface outputData = new Datainterface();
		// Rows are appended to this params object; if no port matches, the output holds an empty
		// row list with the success message.
		outputData.setBussinessParams(new BussinessParams());
		
		RowParams rowparams = null;
		TEBoard board = null;
		
		
		int bdType = 0;
		int slotID = 0;
		int port = 0;
		String bdName = "";
		
		/*
		 *配置数据接口 
		 */
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		
		/*
		 * 获取board列表
		 */
		Vector boardList = TENEListMgr.getInstance().getNE(neid)
				.getClonedBoardList();
		int size = boardList.size();
		for (int j = 0; j < size; j++) {
			board = (TEBoard) boardList.get(j);
			bdType = board.getBoardType();
			slotID = board.getSlotID();
			bdName = board.getBoardName();

			if(mgr.isSDHLineBoard(neid, slotID)) {
				/*
				 * 获取光路的信息
				 */
				ArrayList portList = mgr.getLogicPortList(neid, slotID);

				// The list holds Integers, as the cast below relies on, so sorting puts ports in
				// ascending numeric order in the output.
				Collections.sort(portList);

				int portLen = portList.size();

				for (int portIndex = 0; portIndex < portLen; portIndex++) {
					port = (Integer) portList.get(portIndex);
					
					// The interface level is looked up from the board type and port number, not
					// from the slot.
					int interfaceLevel = mgr.getPortIterfaceLevel(neid,
							bdType, port);

					/*
					 * 单板类型为2264时，无需进行接口类型的比较
					 */
					if (interfaceLevel == level || 2264 == bdType) {
						// Board type 2264 bypasses the level comparison, so every logical port of
						// such a board becomes a row.
						rowparams = new RowParams();
						rowparams.addParam("neid", String.valueOf(neid));
						rowparams.addParam("slotid", String.valueOf(slotID));
						rowparams.addParam("boardname", bdName);
						rowparams.addParam("port", String.valueOf(port));
						rowparams.addParam("portname", TEConfigurationDataMgr
								.getInstance().getPortName(neid, slotID, bdType, port));
						outputData.getBussinessParams().addRowParams(rowparams);
					}

				}
			}

		}
		/*
		 * 设置返回结果
		 */
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		return outputData;
	}

}
