/*
 * Exports the ELPS records stored for an NE as script commands, one command per record. It reads
 * the records board by board through TEELPSDBMgr and writes each command through
 * TEScriptOperationMgr, stopping at the first write that returns a nonzero code.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.elps;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.eth.TEWebLCTElpsMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;
import java.util.Vector;

public class TEELPSScriptHandler implements TEScriptHandler {

	/**
	 * Index 0 gives "disable" and index 1 gives "enable".
	 */
	public String[] enstateConvert = { "disable", "enable" };
	
	@Override
	public int doImport(int neID, int item, List<TEScriptCmd> contents) {
		return 0;
	}
	
	@Override
	public int doExport(int neID, int item) {
		int result = 0;

		// A missing NE or a null board list is logged and ends the export with 0, the same code a
		// successful export returns.
		TENE ne = TENEListMgr.getInstance().getNE(neID);

		if (ne == null) {
			String tipStr = "TEELPSScriptHandler NE is Not Exist!";
			tipStr += String.format("[neID:%d]", neID);
			TELogFactory.getE2ELogger().info(tipStr);
			return result;
		}

		Vector boardList = ne.getBoardList();
		if (boardList == null) {
			String tipStr = "TEELPSScriptHandler boardList is null!";
			tipStr += String.format("[neID:%d]", neID);
			TELogFactory.getE2ELogger().info(tipStr);
			return result;
		}
		// One TEErrInfoReturn is shared by the database reads for every board.
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		int iLength = boardList.size();

		for (int i = 0; i < iLength; ++i) {
			TEBoard board = (TEBoard) boardList.get(i);
			int slotid = board.getSlotID();

			// Records are read per slot of each board, so commands follow the board list order and
			// then the order in which the records come back for that slot.
			List<TEWebLCTElpsMOPO> elpsList = TEELPSDBMgr.getAllElpsFromDB(
					neID, slotid, errRet);

			if (elpsList.isEmpty())
				continue;

			for (TEWebLCTElpsMOPO elps : elpsList) {
				// Each command carries item as its code and 19 named parameters, in the fixed
				// order below, with every value turned into text by String.valueOf.
				TEScriptCmd cmd = new TEScriptCmd();
				cmd.setCmdCode(item);
				cmd.addPara("board",
						String.valueOf(elps.getBoard()), false, false);
				cmd.addPara("elpsid",
						String.valueOf(elps.getElpsid()), false, false);
				cmd.addPara("workpid",
						String.valueOf(elps.getWorkpid()), false, false);
				cmd.addPara("workvlan",
						String.valueOf(elps.getWorkvlan()), false, false);
				cmd.addPara("workmd",
						String.valueOf(elps.getWorkmd()), false, false);
				cmd.addPara("workma",
						String.valueOf(elps.getWorkma()), false, false);
				cmd.addPara("workmp",
						String.valueOf(elps.getWorkmp()), false, false);
				cmd.addPara("protpid",
						String.valueOf(elps.getProtpid()), false, false);
				cmd.addPara("protvlan",
						String.valueOf(elps.getProtvlan()), false, false);
				cmd.addPara("protmd",
						String.valueOf(elps.getProtmd()), false, false);
				cmd.addPara("protma",
						String.valueOf(elps.getProtma()), false, false);
				cmd.addPara("protmp",
						String.valueOf(elps.getProtmp()), false, false);
				cmd.addPara("aps",
						String.valueOf(elps.getAps()), false, false);
				cmd.addPara("type",
						String.valueOf(elps.getType()), false, false);
				cmd.addPara("direction",
						String.valueOf(elps.getDirection()), false, false);
				cmd.addPara("mode",
						String.valueOf(elps.getMode()), false, false);
				cmd.addPara("wtr",
						String.valueOf(elps.getWtr()), false, false);
				cmd.addPara("holdoff",
						String.valueOf(elps.getHoldoff()), false, false);
				cmd.addPara("enablestate",
						String.valueOf(elps.getEnablestate()), false, false);

				// result is overwritten for each record, so only a nonzero code from the latest
				// write can reach the caller.
				result = TEScriptOperationMgr.getInstance().writeCommand(neID,
						item, cmd);

				// A write failure stops the export and its code is returned.
				if (0 != result) {
					return result;
				}
			}
		}

		return 0;
	}
}
