/*
 * Builds the output table of ports that can be bound to IMA, with one row per port on each given
 * board. Each row holds the slot, a slot-plus-name label, the board's IMA type (VC12 or E1) and
 * the port's name and id. A board's ports are its trunk ids, followed by its optical ports when
 * the board is one of two given types.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEImamgrUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgBoardAttr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * IMA绑定资源
 */
public class TEImaBoundResource extends TEGenCfgBoardAttr {

	/**
	 * 
	 * 将board转换为outputData
	 * 
	 * @param boardList
	 *            boardList
	 */
	public void convertToOutPutData(List<TEBoard> boardList) {
		outputData = new Datainterface();
		outputData.setErrorMessage(TEErrorResourceUtil
				.getErrorMessage(0));
		BussinessParams bussinessParams = new BussinessParams();
		// Sorts the caller's list in place, using TEBoard's natural order.
		Collections.sort(boardList);
		int len = boardList.size();
		for (int i = 0; i < len; i++) {
			TEBoard board = boardList.get(i);
			// The type is VC12 if any installed port record of the board has interfaceLevel 6401,
			// and E1 otherwise.
			String boardType = getBoardImaType(board.getBoardType());
			ArrayList<PortInfo> portinfos = getPortList(board.getSlotID(),
					board.getBoardType());
			// A board with no ports adds no rows.
			for (int j = 0; j < portinfos.size(); j++) {
				RowParams rowparams = new RowParams();
				int slotid = board.getSlotID();
				String boardName = board.getBoardTypeName();
				rowparams.addParam("slotid",
						String.valueOf(slotid));
				// Example: slot 4 with board name N gives the value "4-N" under the key
				// "boradName".
				rowparams.addParam("boradName", slotid + "-"
						+ boardName);
				rowparams.addParam("boardtype", boardType);
				rowparams.addParam("portName",
						portinfos.get(j).portName);
				rowparams.addParam("portID",
						String.valueOf(portinfos.get(j).portId));
				bussinessParams.addRowParams(rowparams);
			}
		}
		outputData.setBussinessParams(bussinessParams);
	}

	private TEInstallCPPortRecord getBoardOpticalPort(int boardType) {
		// Only these two board types can return a record: the first one with interfaceLevel 6401.
		// Every other type returns null, so it gets no optical ports.
		if (boardType == 1624 || boardType == 2469) {
			List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription
					.getInstance().getInstallCPPort(boardType);
			for (int j = 0; j < portRecordList.size(); j++) {
				if (portRecordList.get(j).interfaceLevel == 6401) {
					return portRecordList.get(j);
				}
			}
			
		}
		return null;
	}

	/**
	 * 根据板类型获取槽位IMA类型
	 * @param boardType
	 *            int
	 * @return String
	 */
	private String getBoardImaType(int boardType) {
		List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription
				.getInstance().getInstallCPPort(boardType);
		for (int j = 0; j < portRecordList.size(); j++) {
			if (portRecordList.get(j).interfaceLevel == 6401) {
				return TEImaConst.VC12;
				// 如果为LEX，需要进一步区分端口速率
				// 此项不做
			}
		}
		return TEImaConst.E1;
		// 如果为LEX，需要进一步区分端口速率
		// 此项不做
	}

	/**
	 * 获得槽位端口列表
	 * 
	 * @param slotid
	 *            int
	 * @param boardType
	 *            int
	 * @return ArrayList
	 */
	private ArrayList<PortInfo> getPortList(int slotid, int boardType) {
		// Trunk entries come first, named through getTrunckName; any optical ports are then added
		// with names from getOldPortName.
		List trunkids = TEImamgrUtils.getQxTrunckID(super.neID, boardType);
		int size = trunkids.size();
		ArrayList<PortInfo> portInfos = new ArrayList<PortInfo>(size);
		for (int i = 0; i < size; i++) {
			int trunkId = ((Integer) trunkids.get(i)).intValue();
			String trunkName = TEImamgrUtils.getTrunckName(super.neID, slotid,
					trunkId);
			portInfos.add(new PortInfo(trunkName, trunkId));
		}
		TEInstallCPPortRecord boardRecord = getBoardOpticalPort(boardType);
		if (boardRecord != null) {
			for (int j = 0; j < boardRecord.getPortIDList().size(); j++) {
				Integer portid = (Integer) boardRecord.getPortIDList().get(j);
				String name = TEImamgrUtils.getOldPortName(super.neID, slotid,
						portid);
				portInfos.add(new PortInfo(name, portid.intValue()));
			}
		}
		return portInfos;
	}

}
