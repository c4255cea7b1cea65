/*
 * Builds a flat, parent-linked tree of function blocks for the board in one slot, for display as a
 * channel tree. getLctFunBlockList creates a root node named from the NE, subrack, slot and board
 * type. It adds the board-level function blocks under that root, then walks the board type's port
 * list and hands each port to one of four process methods chosen by board and port type. Each
 * process method appends a port node and its child blocks to the shared result list. Every id is
 * the parent id, a dash and the list size at the moment of insertion, so ids stay unique within
 * one call.
 */
package com.huawei.nglct.nemgr.ngwdm.channel;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.channel.ChannelPathNode;
import com.huawei.nglct.nelist.model.channel.TEChannelModeDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEChannelDataMgr {
	private static TEChannelDataMgr instance = null;

	private TEChannelDataMgr() {

	}

	/**
	 * Synchronized so that concurrent first calls cannot create two instances; the manager keeps
	 * no other state.
	 */
	public static synchronized TEChannelDataMgr getInstance() {
		if (null == instance) {
			instance = new TEChannelDataMgr();
		}
		return instance;
	}

	/**
	 * Joins the NE name, subrack name, slot number and board type name with dashes, skipping each
	 * part that is unavailable: no NE, an empty subrack name, a slot of 0, negative or 0xff, or a
	 * board type of 0 or less. For example, NE "A", subrack "S", slot number 3 and board "B" give
	 * "A-S-3-B". With an unknown board type the result ends with a dash, and it can even be empty.
	 */
	public String getNESlotBoardName(int neID, int slotID) {
		StringBuffer sb = new StringBuffer();

		TENE neobj = TENEListMgr.getInstance().getNE(neID);
		if (neobj != null) {
			sb.append(neobj.getNEName()).append("-");
		}

		if ((slotID > 0) && (slotID != 0xff)) {
			String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, slotID);
			if (!"".equals(subrackName)) {
				sb.append(subrackName).append("-");
			}

			sb.append(TEBoardUtil.getSlotIDFromSlot(neID, slotID)).append("-");

		}

		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
		if (boardType > 0) {
			sb.append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardType));
		}

		return sb.toString();
	}

	/**
	 * Returns the blocks in insertion order, and TEChannelPathGraph sorts them afterwards. Entry 0
	 * is always the root with id "0" and pid "-1", so the list is never empty.
	 */
	public List getLctFunBlockList(int neID, int slotID) {
		// Shared across every WDM port of this board, so each port's work mode is fetched from the
		// alarm cache at most once per call.
		HashMap lastQueryWorkMode = new HashMap();
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
		int iBoardType = mgr.getBoardType(neID, slotID);
		ArrayList result = new ArrayList();
		TELCTFunBlock funblock = new TELCTFunBlock();
		funblock.name = getNESlotBoardName(neID, slotID);
		funblock.id = "0";
		funblock.pid = "-1";
		funblock.seqenceLevel = 0;

		result.add(funblock);

		// Board-level blocks sit directly under the root at level 1 with port and path 0. Each
		// entry in a property's number list yields one block named with its 1-based position, so
		// the second number gives "<type name>-2".
		List boardFunPropertyList = mgr.getBoardFunBlockList(iBoardType);
		if ((boardFunPropertyList != null) && (boardFunPropertyList.size() > 0)) {
			int size = boardFunPropertyList.size();
			for (int i = 0; i < size; i++) {
				TEFunBlockProperty fbproperty = (TEFunBlockProperty) boardFunPropertyList.get(i);
				int fbtype = fbproperty.getFuctionBlockType();
				List fbNoList = fbproperty.getFunctionBlockNoList();
				if ((fbNoList != null) && (fbNoList.size() > 0)) {
					int length = fbNoList.size();
					for (int j = 0; j < length; j++) {
						TELCTFunBlock fb = new TELCTFunBlock();
						// With only the root present, the first block gets id "0-1" and the next
						// gets "0-2".
						fb.id = funblock.id + "-" + result.size();
						fb.pid = funblock.id;
						fb.functionType = fbtype;
						fb.pathid = 0;
						fb.portid = 0;
						fb.seqenceLevel = 1;
						fb.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbtype) + "-" + (j + 1);

						result.add(fb);
					}

				}
			}
		}

		List portPropertyList = mgr.getPortPropertyList(iBoardType);
		if ((portPropertyList != null) && (portPropertyList.size() > 0)) {
			int size = portPropertyList.size();

			for (int i = 0; i < size; i++) {
				TEPortProperty portproperty = (TEPortProperty) portPropertyList.get(i);
				int portType = portproperty.getPortType();
				// Port type 61005 always goes to the Ethernet handler, even on a WDM board. Every
				// other port of a WDM board goes to the WDM handler. On other boards, type 1025
				// goes to the MAC handler and the rest go to the SDH handler.
				if ((TEConfigurationDataMgr.getInstance().isWDMBoardType(neID, iBoardType))
						&& (portType != 61005)) {
					processWDMPort(portproperty, neID, iBoardType, "0", result, slotID, lastQueryWorkMode);
				} else {
					switch (portType) {
					case 61005:
						processETHPort(portproperty, neID, iBoardType, "0", result, slotID);
						break;
					case 1025://mac网络汇聚端口
						processMACPort(portproperty, neID, iBoardType, "0", result, slotID);
						break;
					default:
						processSDHPort(portproperty, neID, iBoardType, "0", result, slotID);
						break;
					}
				}

			}

		}

		return result;
	}

	/**
	 * Appends a port node of type 10769 and then its children. Channel model data for this board
	 * type and port, when any exists, takes priority over the port's own function block
	 * properties. Ports numbered 0 or less add nothing.
	 */
	public void processWDMPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result,
			int slotID, HashMap lastQueryWorkMode) {
		if (null == portproperty) {
			return;
		}
		int portNo = portproperty.getPortNo();
		List funblockPropertyList = portproperty.getFunBlockPropertyList();
		if (portNo > 0) {

			TELCTFunBlock fb = new TELCTFunBlock();

			StringBuffer portName = new StringBuffer(
					TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portNo));
			// Keeps only the text after the first "(" and drops the last character, so "abc(def)"
			// becomes "def". Names without "(" stay as they are.
			int indexOfSpecialChar = portName.indexOf("(");
			if (-1 != indexOfSpecialChar) {
				portName.delete(0, indexOfSpecialChar + 1);
				portName.deleteCharAt(portName.length() - 1);
			}
			fb.portName = portName.toString();

			fb.functionType = 10769;
			fb.pid = pid;

			fb.portid = portNo;

			fb.id = pid + "-" + result.size();

			result.add(fb);

			ArrayList channelModeData = (ArrayList) TEChannelModeDataMgr.getInstance().getChannelData(iBoardType,
					portNo);
			if (channelModeData != null) {
				String workMode = null;
				int size = channelModeData.size();

				for (int i = 0; i < size; i++) {
					ChannelPathNode modeNode = (ChannelPathNode) channelModeData.get(i);
					// Only the first dynamic-mode node triggers a lookup. Its related port, when
					// positive, replaces the port number used for the lookup and the cache key,
					// while fb.portid keeps the original number. Nodes before the first dynamic
					// node are converted with a null work mode.
					if (modeNode.isIsdynMode()) {
						if (workMode == null) {
							int relatedPort = modeNode.getRelatedPort();
							if (relatedPort > 0) {
								portNo = relatedPort;
							}

							Integer key = new Integer(portNo);
							if (lastQueryWorkMode.containsKey(key)) {
								workMode = ((String) lastQueryWorkMode.get(key));
							} else {
								workMode = TEAlarmAdapterCache.getInstatce().getPortMode(neID, slotID, portNo);
								lastQueryWorkMode.put(new Integer(portNo), workMode);
							}

						}
					}

					// 需要根据当前端口工作模式来过滤部分功能模块
					modeNode.convertToLCTFunBlock(fb, result, workMode, "");

				}
			}

			else if ((funblockPropertyList != null) && (funblockPropertyList.size() > 0)) {

				// Fallback when no channel model exists: each function block number yields one
				// child under the port node, with its 1-based position as path id and name suffix.
				int iiLength = funblockPropertyList.size();
				for (int ii = 0; ii < iiLength; ii++) {
					TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList.get(ii);
					int funblocktype = fbproperty.getFuctionBlockType();
					List fbNoList = fbproperty.getFunctionBlockNoList();
					if ((fbNoList != null) && (fbNoList.size() > 0)) {
						int jjLength = fbNoList.size();

						for (int jj = 0; jj < jjLength; jj++) {
							TELCTFunBlock fbWdm2 = new TELCTFunBlock();
							int id = jj + 1;
							fbWdm2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-"
									+ id;

							fbWdm2.functionType = funblocktype;
							fbWdm2.pid = fb.id;
							fbWdm2.pathid = jj + 1;
							fbWdm2.portid = fb.portid;
							fbWdm2.id = fb.id + "-" + result.size();

							result.add(fbWdm2);
							// Board types 960 and 961 get three more children per number, so
							// position jj yields path ids jj+1 through jj+4. The first number, for
							// example, gives paths 1, 2, 3 and 4 with matching name suffixes.
							if ((iBoardType == 960)
									|| (iBoardType == 961)) {
								id++;
								for (int i = 0; i < 3; i++) {
									fbWdm2 = new TELCTFunBlock();
									fbWdm2.name = TEConfigurationDataMgr.getInstance()
											.getFunBlockTypeName(funblocktype) + "-" + id;
									fbWdm2.functionType = funblocktype;
									fbWdm2.pid = fb.id;
									fbWdm2.pathid = id;
									fbWdm2.portid = fb.portid;
									fbWdm2.id = fb.id + "-" + result.size();

									result.add(fbWdm2);
									id++;
								}
							}
						}
					}
				}

			}
		}
	}

	/**
	 * Same shape as the SDH handler, but the port node has type 11025, the port name is kept
	 * whole, and every child gets path id 1 whatever its position.
	 */
	public void processMACPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result,
			int slotID) {
		if (null == portproperty) {
			return;
		}
		int portNo = portproperty.getPortNo();
		List funblockPropertyList = portproperty.getFunBlockPropertyList();
		if (portNo > 0) {

			TELCTFunBlock funbWDM = new TELCTFunBlock();

			funbWDM.portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portNo);

			funbWDM.functionType = 11025;
			funbWDM.pid = pid;

			funbWDM.portid = portNo;

			funbWDM.id = pid + "-" + result.size();

			result.add(funbWDM);
			if ((funblockPropertyList != null) && (funblockPropertyList.size() > 0)) {

				int iiLength = funblockPropertyList.size();
				for (int ii = 0; ii < iiLength; ii++) {
					TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList.get(ii);
					int funblocktype = fbproperty.getFuctionBlockType();
					List fbNoList = fbproperty.getFunctionBlockNoList();
					if ((fbNoList != null) && (fbNoList.size() > 0)) {
						int jjLength = fbNoList.size();

						for (int jj = 0; jj < jjLength; jj++) {
							TELCTFunBlock fb2 = new TELCTFunBlock();
							int id = jj + 1;
							fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-"
									+ id;
							fb2.functionType = funblocktype;
							fb2.pid = funbWDM.id;
							fb2.pathid = 1;
							fb2.portid = funbWDM.portid;
							fb2.id = funbWDM.id + "-" + result.size();
							result.add(fb2);
						}
					}
				}

			}
		}
	}

	/**
	 * Adds a port node of type 10256 under pid, then one child per function block number, with its
	 * 1-based position as path id and name suffix. Ports numbered 0 or less add nothing.
	 */
	public void processSDHPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result,
			int slotID) {
		if (null == portproperty) {
			return;
		}
		int portNo = portproperty.getPortNo();
		List fbPropertyList = portproperty.getFunBlockPropertyList();
		if (portNo > 0) {

			TELCTFunBlock fb = new TELCTFunBlock();
			fb.portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, iBoardType, portNo);

			fb.functionType = 10256;
			fb.pid = pid;

			fb.portid = portNo;

			fb.id = pid + "-" + result.size();

			result.add(fb);
			if ((fbPropertyList != null) && (fbPropertyList.size() > 0)) {

				int iiLength = fbPropertyList.size();
				for (int ii = 0; ii < iiLength; ii++) {
					TEFunBlockProperty fbproperty = (TEFunBlockProperty) fbPropertyList.get(ii);
					int funblocktype = fbproperty.getFuctionBlockType();
					List fbNoList = fbproperty.getFunctionBlockNoList();
					if ((fbNoList != null) && (fbNoList.size() > 0)) {
						int jjLength = fbNoList.size();

						for (int jj = 0; jj < jjLength; jj++) {
							TELCTFunBlock funb2 = new TELCTFunBlock();
							int id = jj + 1;
							funb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-"
									+ id;
							funb2.functionType = funblocktype;
							funb2.pid = fb.id;
							funb2.pathid = jj + 1;
							funb2.portid = fb.portid;
							funb2.id = fb.id + "-" + result.size();

							result.add(funb2);
						}
					}
				}

			}
		}
	}

	/**
	 * Adds no port node: each child hangs directly from pid at level 2, with the port's number as
	 * portid and its 1-based position as path id.
	 */
	public void processETHPort(TEPortProperty portproperty, int neID, int iBoardType, String pid, List result,
			int slotID) {
		if (null == portproperty) {
			return;
		}
		int portNo = portproperty.getPortNo();
		List funblockPropertyList = portproperty.getFunBlockPropertyList();
		if (portNo > 0) {

			if ((funblockPropertyList != null) && (funblockPropertyList.size() > 0)) {

				int iiLength = funblockPropertyList.size();
				for (int ii = 0; ii < iiLength; ii++) {
					TEFunBlockProperty fbproperty = (TEFunBlockProperty) funblockPropertyList.get(ii);
					int funblocktype = fbproperty.getFuctionBlockType();
					List fbNoList = fbproperty.getFunctionBlockNoList();
					if ((fbNoList != null) && (fbNoList.size() > 0)) {
						int jjLength = fbNoList.size();

						for (int jj = 0; jj < jjLength; jj++) {
							TELCTFunBlock fb2 = new TELCTFunBlock();
							// The name suffix is the low 12 bits of the port number and is the
							// same for every child of this port; port 0x1003, for example, gives
							// "-3". Only pathid differs between these children.
							int id = (portNo & 0xFFF);
							fb2.name = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(funblocktype) + "-"
									+ id;
							fb2.functionType = funblocktype;
							fb2.pid = pid;
							fb2.pathid = jj + 1;
							fb2.portid = portNo;
							fb2.id = pid + "-" + result.size();
							fb2.seqenceLevel = 2;
							result.add(fb2);
						}
					}
				}

			}
		}
	}

}
