/*
 * Works out a board's mode value for an NE and slot as the sum of a synchronous flag (ASYNC_MODE
 * or SYNC_MODE) and a sub-board type read from the device. The sync part uses only local
 * configuration data. The query part sends one command through TENECommMgr and falls back to 0
 * when no command is built or a return or fault code is nonzero.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgModel;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEGetBoardMode {
	public static final int ASYNC_MODE = 0;

	public static final int SYNC_MODE = 256;

	private static final List<Integer> NEED_QUERY_BOARDMODES = new ArrayList<Integer>();

	static {
		NEED_QUERY_BOARDMODES.add(1620);
	}

	public static int getBoardMode(int neId, int slotId) {
		// The two parts are added, so a sync board reporting sub-board type 3 yields 256 + 3 =
		// 259.
		return getBoardSyncMode(neId, slotId) + queryBoardMode(neId, slotId);
	}

	public static int getBoardSyncMode(int neId, int slotId) {
		int boardMode = ASYNC_MODE;
		TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
		// Boards whose type is not reported as sync-capable stay ASYNC_MODE without any subrack
		// checks.
		if (TECircuitPackDescription.getInstance().isCPSupportSYNC(cfgMgr.getBoardType(neId, slotId))) {
			// Collects the configured boards of several fixed types on this NE; in the else branch
			// below, any of them in the same subrack as the slot makes the slot sync.
			List<TEBoard> boardList = cfgMgr.getBoardList(neId, 1569);
			boardList.addAll(cfgMgr.getBoardList(neId, 2215));
			boardList.addAll(cfgMgr.getBoardList(neId, 1570));
			boardList.addAll(cfgMgr.getBoardList(neId, 1601));
			boardList.addAll(cfgMgr.getBoardList(neId, 1602));
			boardList.addAll(cfgMgr.getBoardList(neId, 2325));
			boardList.addAll(cfgMgr.getBoardList(neId, 2329));
			boardList.addAll(cfgMgr.getBoardList(neId, 2116));
			TENE tene = TENEListMgr.getInstance().getNE(neId);
			int neType = tene.getNEType();
			int subrackType = TEBoardUtil.getLogicSubrackType(neId, neType, slotId);
			// These logical subrack types give SYNC_MODE whatever boards are installed.
			if (subrackType == 84
					|| subrackType == 74
					|| subrackType == 97
					|| subrackType == 98) {
				boardMode = SYNC_MODE;
			} else {
				TEBoard board = null;
				int boardCount = boardList.size();
				for (int i = 0; i < boardCount; i++) {
					board = boardList.get(i);
					// Compares subrack IDs derived from the two slots; the first match ends the
					// loop.
					if (TEBoardUtil.getSubrackIDFromSlot(neId, board.getSlotID()) == TEBoardUtil
							.getSubrackIDFromSlot(neId, slotId)) {
						boardMode = SYNC_MODE;
						break;
					}
				}
			}
		}
		return boardMode;
	}

	public static int queryBoardMode(int neId, int slotId) {
		TEGenCfgModel genCfgModel = TEGenCfgDataMgr
				.getGenCfgMode(TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId));
		// The query is sent when the board's generic config model has the sub-board type
		// attribute, or when its type is in NEED_QUERY_BOARDMODES.
		if (null != genCfgModel && null != genCfgModel.getAttrFromId("W32BD_ATTR_SUBBDTYPE")
				|| NEED_QUERY_BOARDMODES.contains(TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId))) {
			Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_SUBBDTYPE");
			if (null != oper) {
				ArrayList operationList = new ArrayList();
				oper.getInput().setPartValue("slotid", String.valueOf(slotId));
				operationList.add(oper);
				// A nonzero return code falls through to the final return of 0.
				int result = TENECommMgr.getInstance().sendCommand(neId, operationList, 10).retCode;
				if (0 == result) {
					oper = (Operation) operationList.get(0);
					Output output = oper.getOutput(0);
					// The first fault code of the first output must also be 0 before the sub-board
					// type is parsed.
					result = Integer.valueOf(output.getFault(0).getCode());
					if (0 == result) {
						return Integer.valueOf(output.getPartValue("W32BD_ATTR_SUBBDTYPE"));
					}
				}
			}
		}
		return 0;
	}
}
