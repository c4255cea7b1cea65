/*
 * Answers a request for the boards of one network element that can be chosen for header capture.
 * The element's board list is sorted, each board's type name is looked up, and a board is kept
 * when it is neither EMS6 nor EFP8 and isPortPolicySuppBoard finds at least one matching port in
 * its slot. Each kept board becomes a row with a "slot-name" label and its slot id.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetheaderanalysis;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEGetPacketHeaderBoardsBean extends TENEExplorerBean {
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		try {
			outputData = new Datainterface();
			this.neid = neid;
			subfunc = subFunc;
			this.inputData = inputData;
			TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
			TENE temneObj = TENEListMgr.getInstance().getNE(neid);

			// Collections.sort reorders the element's own list in place, so rows come out in the
			// boards' natural order.
			Vector logBoardLists = temneObj.getBoardList();
			Collections.sort(logBoardLists);
			outputData = new Datainterface();
			BussinessParams tepbussiness = new BussinessParams();
			int len = logBoardLists.size();
			for (int i = 0; i < len; i++) {
				TEBoard board = (TEBoard) logBoardLists.get(i);
				int boardType = board.getBoardType();
				int boardSlot = board.getSlotID();
				String boardName = cfgDataMgr.getBoardTypeName(neid, boardType);
				if(!(boardName.equals("EMS6") || boardName.equals("EFP8")) && isPortPolicySuppBoard(neid,boardSlot,boardType)){
					RowParams rowPara = new RowParams();
					rowPara.addParam("board", boardSlot + "-" + boardName);
					rowPara.addParam("slotid",String.valueOf(boardSlot));
					tepbussiness.addRowParams(rowPara);
				}
			}
			outputData.setBussinessParams(tepbussiness);
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}
		return outputData;
	}
	/**
	 * True when the slot has at least one port of any of the type codes 1799, 1802 and 63213; the
	 * lists are merged only to count them.
	 */
	public static boolean isPortPolicySuppBoard(int neid, int slotid, int boardType) {
		TEPortModelConfigurationDataMgr cfgMgr = TEPortModelConfigurationDataMgr.getInstance();
		boolean ret = false;
		List<TEPort> logportList = new ArrayList<TEPort>();
		logportList.addAll(cfgMgr.getPortList(neid, slotid, 1799));
		logportList.addAll(cfgMgr.getPortList(neid, slotid, 1802));
		logportList.addAll(cfgMgr.getPortList(neid, slotid, 63213));
		if(logportList.size() > 0){
			ret = true;
		}
		return ret;
	}
}
