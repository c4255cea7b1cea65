/*
 * Reacts to REPT_DBCHG database change notices from a logged-in NE by dispatching on the command
 * code they carry. The first out message is parsed into a TETL1DBCHGData, then separate,
 * non-exclusive checks route it: equipment changes update the NE model, ED-CLNT re-queries client
 * port modulation, user security commands add, change, delete, lock or unlock NE users, and ED-SYS
 * with an ASON parameter sets the NE's ASON flag.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DBCHGData;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1QueryLogicPort;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

/**
 * This handler is used to serve to the REPT_DBCHG. The handler should register
 * to the TL1Notice.
 * 
 */
public class TETL1DBCHGEventNoticeHandler implements TL1NoticeHandler {

	/**
	 * Handle REPT_DBCHG event.
	 * @param cmdKey 
	 * @param neid .
	 * @param oper .           
	 */
	public void handleNotice(String cmdKey, long neid, TL1Operation oper) {

		int neID = (int) neid;

		Part part = oper.getOutMsg()[0].getMsgBlock().getPart("COMMAND");

		// Returns when the notice carries no command, before any of the other parts are read.
		if (part == null || part.getValue() == null)
			return;

		TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neID);
		// NEs that are unknown or whose log status is 0 are ignored.
		if (ne == null || ne.getLogStatus() == 0)
			return;

		TETL1DBCHGData data = setDataToDBCHGData(oper.getOutMsg()[0]
				.getMsgBlock());

		if (data.getDbchgCMDCode().equalsIgnoreCase("ENT-EQPT")
				|| data.getDbchgCMDCode().equalsIgnoreCase("ED-EQPT")
				|| data.getDbchgCMDCode().equalsIgnoreCase("DLT-EQPT")) {
			TELogFactory.getNormalLogger().info(
					"DBCHG EVENT: " + ne.getNEName() + " "
							+ data.getDbchgDateStr() + " "
							+ data.getDbchgTimeStr() + " "
							+ data.getDbchgStrInfo());
			ne.update(data);
		}

        // refresh client port modulation when event is "ED-CLNT"
        if (data.getDbchgCMDCode().equalsIgnoreCase("ED-CLNT")) {
            // The AID of the changed client facility gives the slot whose modulation is queried
            // again.
            String fac = data.getDbchgAID();
            int slotId = TETL1CommonUtil.getNMSlotStr(fac, neID);
            TETL1QueryLogicPort.queryRealMod2(neID, slotId);
        }

		// handle NE user change if CMD code is ent(dlt/ED)-user-secu
		if (data.getDbchgCMDCode().equalsIgnoreCase("ent-user-secu")
				|| data.getDbchgCMDCode().equalsIgnoreCase("ed-user-secu")
				|| data.getDbchgCMDCode().equalsIgnoreCase("dlt-user-secu"))
			TEDbchgDataEventHandle.handleNEUserEvent(data, neID);

		// lock or unlock NE user if CMD code is inh(alw)-user-secu
		if (data.getDbchgCMDCode().equalsIgnoreCase("INH-USER-SECU")
				|| data.getDbchgCMDCode().equalsIgnoreCase("ALW-USER-SECU"))
			TEDbchgDataEventHandle.lockUnlcokNEUserEvent(data, neID);

		// get ASON flag by ed-sys
		if (data.getDbchgCMDCode().equalsIgnoreCase("ED-SYS")
				&& data.getDbchgParam().indexOf("ASON") != -1) {
			try {
				// The parameter string is a comma list of key=value pairs; the first ASON key, in
				// any case, gives the flag, e.g. "A=1,ASON=Y" yields "Y". With no ASON key the
				// flag is set to an empty string, and an ASON entry with no '=' throws and is
				// logged.
				String dbStr = data.getDbchgParam();
				String[] nameStr = dbStr.split(",");
				String flag = "";
				int len = nameStr.length;
				for (int i = 0; i < len; i++) {
					String[] param = nameStr[i].split("=");
					if (param[0].equalsIgnoreCase("ASON")) {
						flag = param[1];
						break;
					}
				}

				ne.setStartAsonFlag(flag);
			} catch (Exception e) {
				TELogFactory.getNormalLogger().error(
						"TETL1DBCHGEventNoticeHandler.handleNotice fail!", e);
			}
		}

		return;
	}

	/**
	 * Copies seven named parts of the message block into a new data object; only COMMAND is
	 * checked for presence before this runs.
	 */
	private TETL1DBCHGData setDataToDBCHGData(MsgBlock msgBlock) {
		TETL1DBCHGData data = new TETL1DBCHGData();
		data.setDbchgDateStr(msgBlock.getPart("DATE").getValue());
		data.setDbchgTimeStr(msgBlock.getPart("TIME").getValue());
		data.setDbchgSource(msgBlock.getPart("SOURCE").getValue());
		data.setUserID(msgBlock.getPart("USERID").getValue());
		data.setDbchgSEQ(msgBlock.getPart("DBCHGSEQ").getValue());
		data.setDbchgCMDCode(msgBlock.getPart("COMMAND").getValue());
		data.setDbchgAID(msgBlock.getPart("AID").getValue());

		return data;
	}

}
