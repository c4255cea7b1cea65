/*
 * Serves a request for the channel tree of one board. It reads the slot, an optional request type,
 * a port and a shelf from the first input row. It then builds and sorts the board's function block
 * list through TEChannelDataMgr and returns one output row per block, carrying that block's fields
 * and a computed top alarm level. The alarm level comes from the NE's current alarm list, matched
 * against each block by slot, function type, port and path. An operation log entry is written only
 * for request type "0", and getDetailStr later reads the fields set here to describe the board.
 */
package com.huawei.nglct.nemgr.ngwdm.channel;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TELCTFunBlockComparator;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nemgr.ngwdm.TENE_NGWDM;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 获取板卡下的通道结构，用于界面显示
 * 
 */
public class TEChannelPathGraph extends TENEExplorerBean {
	/**
	 * Request state kept on the bean between performBussinessProcess and getDetailStr. A value of
	 * -1 means not set; for portID it means the whole board is wanted.
	 */
	private int boardtype = -1;
	private int slotID = -1;
	private int portID = -1;
	private static final String FIRST_QUERY = "0";

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		this.outputData = new Datainterface();

		// 需要查询的板卡
		String slotinfo = inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();

		// A non-numeric slotID makes Integer.parseInt throw NumberFormatException before any
		// output is built.
		slotID = Integer.parseInt(slotinfo);

		// The board type is read with the slot number as given, before any shelf conversion below.
		boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

		String requesType = FIRST_QUERY;
		// 是否获取指定板卡下全部功能模块
		if (null != inputData.getBussinessParams().getRowParams(0).getParam("requesType")) {
			requesType = inputData.getBussinessParams().getRowParams(0).getParam("requesType").getValue();
		}

		Param portIDPara = inputData.getBussinessParams().getRowParams(0).getParam("portID");
		// Without a portID param the field keeps its current value, which is -1 on a fresh bean.
		if (portIDPara != null) {
			portID = Integer.parseInt(portIDPara.getValue());
		}

		Param shelfPara = inputData.getBussinessParams().getRowParams(0).getParam("shelfID");
		if (shelfPara != null) {
			// Shelf and slot are combined into the slot number that the block list, alarm matching
			// and getDetailStr then use.
			slotID = TEBoardUtil.neToSlotIDNM(Integer.parseInt(shelfPara.getValue()), slotID);
		}

		getChannelData();
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

		if (isNeedOperationlog()) {

			if (FIRST_QUERY.equals(requesType)) {
				// 写入操作日志
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
		}

		return outputData;

	}

	/**
	 * Replaces outputData with a fresh result, so rows reflect only this call. Blocks are sorted
	 * with TELCTFunBlockComparator first, so row order follows that comparator rather than
	 * insertion order.
	 */
	private void getChannelData() {
		List funblockList = TEChannelDataMgr.getInstance().getLctFunBlockList(neid, slotID);
		TELCTFunBlockComparator comparator = new TELCTFunBlockComparator();
		Collections.sort(funblockList, comparator);

		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		for (int i = 0; i < funblockList.size(); i++) {
			TELCTFunBlock fb = (TELCTFunBlock) funblockList.get(i);
			// When a port was requested, only blocks with that port id are emitted. This also
			// drops the root and the board-level blocks, whose port id is 0, unless port 0 was
			// requested.
			if ((portID != -1) && ((portID != -1) && (fb.portid != portID))) {
				// portID=-1为查询整块单板所有通道的请求，否则含有一个端口ID

				continue;
			}

			RowParams rowParam = new RowParams();
			rowParam.addParam("id", fb.id);
			rowParam.addParam("pid", fb.pid);
			rowParam.addParam("name", fb.name);
			rowParam.addParam("portID", String.valueOf(fb.portid));
			rowParam.addParam("pathID", String.valueOf(fb.pathid));
			rowParam.addParam("canDelPort", String.valueOf(fb.canDelPort));
			rowParam.addParam("canModifyPort", String.valueOf(fb.canModifyPort));
			rowParam.addParam("functionType", String.valueOf(fb.functionType));
			rowParam.addParam("loopback", String.valueOf(fb.loopback));
			rowParam.addParam("payload", String.valueOf(fb.payload));
			rowParam.addParam("portName", fb.portName);
			rowParam.addParam("portStatus", String.valueOf(fb.portStatus));
			rowParam.addParam("usageState", String.valueOf(fb.usageState));
			fb.topAlarmLevel = 0;
			// topAlarmLevel is reset to 0 first, so blocks with a negative path id always report
			// 0.
			if (fb.pathid >= 0) {
				geAlarmStatus(neid, slotID, fb);
			}
			rowParam.addParam("topAlarmLevel", String.valueOf(fb.topAlarmLevel));
			outputData.getBussinessParams().addRowParams(rowParam);

		}
	}

	/**
	 * Sets the block's top alarm level from the NE's alarm list, counting only alarms in the given
	 * slot, and leaves 0 when nothing matches. The first match sets the level, and later matches
	 * replace it only when smaller. Blocks with a path id need an exact match on type, port and
	 * path. Blocks with a port but no path need a type and port match, plus an entry with that
	 * type, port and path in the board type's supported alarm list. All other blocks need only a
	 * type match.
	 */
	private void geAlarmStatus(int neID, int slotID, TELCTFunBlock functionblock) {
		TENE_NGWDM neobj = ((TENE_NGWDM) TENEListMgr.getInstance().getNE(neID));
		Vector alarams = neobj.getAlarmList();
		TEAlarm alarm;
		ArrayList SupportAlmList = TEAlarmDataMgr.getInstance().getAlarmFbList(boardtype);
		functionblock.topAlarmLevel = 0;
		int size = alarams.size();
		for (int i = 0; i < size; i++) {
			alarm = (TEAlarm) alarams.get(i);
			int slot = alarm.getSlotID();
			int port = alarm.getPort();
			int path = alarm.getPath();
			int fbType = alarm.getFuncBlock();
			if (slot == slotID) {
				if (functionblock.pathid > 0) {// 垂线，证明需要严格匹配
					if ((fbType == functionblock.functionType) && (port == functionblock.portid) && (slot == slotID)
							&& (path == functionblock.pathid)) {
						int AlarmLevel = alarm.getAlarmLevel();
						if (functionblock.topAlarmLevel > 0) {
							if (AlarmLevel < functionblock.topAlarmLevel) {
								functionblock.topAlarmLevel = AlarmLevel;
								// The continue moves on to the next alarm, so a later alarm that
								// is more severe still is considered.
								continue;

							}
						} else {
							functionblock.topAlarmLevel = AlarmLevel;
						}
					}
				}

				else if ((functionblock.portid > 0) || (functionblock.pathid > 0)) {
					// 有端口就要正端口做匹配，级功能型与垂线都相同的告警才对应到该功能模块
					if ((fbType == functionblock.functionType) && (port == functionblock.portid) && (slot == slotID)) {
						int size2 = SupportAlmList.size();
						for (int k = 0; k < size2; k++) {
							TEAlmFBObj alarmFb = (TEAlmFBObj) SupportAlmList.get(k);
							if ((alarmFb.m_usFBType == fbType) && (alarmFb.m_usPortID == port)
									&& (alarmFb.m_usPathID == path)) {
								int AlarmLevel = alarm.getAlarmLevel();
								if (functionblock.topAlarmLevel > 0) {
									if (AlarmLevel < functionblock.topAlarmLevel) {
										functionblock.topAlarmLevel = AlarmLevel;
										// This continue only advances the loop over the supported
										// alarm list, not the loop over alarms.
										continue;

									}
								} else {
									functionblock.topAlarmLevel = AlarmLevel;
								}

							}
						}
					}
				} else {
					// 没有端口、没有垂线的则仅仅需要类型相等，并且是同一个槽位的功能模块
					if (fbType == functionblock.functionType) {
						int AlarmLevel = alarm.getAlarmLevel();
						if (functionblock.topAlarmLevel > 0) {
							if (AlarmLevel < functionblock.topAlarmLevel) {
								functionblock.topAlarmLevel = AlarmLevel;
								continue;

							}
						} else {
							functionblock.topAlarmLevel = AlarmLevel;
						}

					}
				}

			}
		}
	}

	/**
	 * Describes the queried board as the NE name, optional subrack, slot number and board type
	 * name joined by dashes, using the state the last request left on this bean. When the NE is
	 * not found, the numeric NE id takes the place of the name.
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {

		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
		String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
		if (!subrackName.equals("")) {
			subrackName += "-";
		}
		if (null == neObj) {
			return neid + "-" + subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotID) + "-" + boardName;
		} else {
			return neObj.getNEName() + "-" + subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotID) + "-" + boardName;
		}
	}

	@Override
	public boolean isNeedOperationlog() {
		return true;
	}
}
