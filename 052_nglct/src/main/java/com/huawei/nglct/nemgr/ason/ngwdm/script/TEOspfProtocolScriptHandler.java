/*
 * Exports the stored OSPF protocol settings of one NE as script commands; import is a no-op that
 * returns 0. Two static tables translate the enable flag and the control-channel type code into
 * script words. doExport skips NEs that are not in the NE list, and writeExportDataToScript reads
 * the entries from the database and writes one command per entry through TEScriptOperationMgr
 * under the given item.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEOspfProtocolDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.TEAsonOspfProtocolMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class TEOspfProtocolScriptHandler implements TEScriptHandler {
	private static final Logger logger = TELogFactory.getNormalLogger();

	/**
	 * Flag 0 maps to disable and 1 to enable; any other flag looks up as null.
	 */
	private static final Map<Long, String> PR_ENABLE = new HashMap<Long, String>();
	static {
		PR_ENABLE.put(0x0L, "disable");
		PR_ENABLE.put(0x1L, "enable");
	}
	/**
	 * Uses the same channel-type codes as the OSPF authentication export; unmapped codes look up
	 * as null.
	 */
	private static final Map<Long, String> PR_LIM_CTRL_CHNL_TYPE = new HashMap<Long, String>();
	static {
		PR_LIM_CTRL_CHNL_TYPE.put((long) 1, "PM_RES");
		PR_LIM_CTRL_CHNL_TYPE.put((long) 4, "OSC_D4_D12");
		PR_LIM_CTRL_CHNL_TYPE.put((long) 5, "ETH");
		PR_LIM_CTRL_CHNL_TYPE.put((long) 7, "SDH_D4_D12");
		PR_LIM_CTRL_CHNL_TYPE.put((long) 13, "GCC0_18");
		PR_LIM_CTRL_CHNL_TYPE.put((long) 14, "GCC1_24");
		PR_LIM_CTRL_CHNL_TYPE.put((long) 25, "FE_DCN_ASON");
	}


	@Override
	public int doExport(int neID, int item) {
		int result = 0;
		if (false == TENEListMgr.getInstance().isAddedNE(neID)) {
			return result;
		}
		return writeExportDataToScript(neID, item);
	}

	private int writeExportDataToScript(int neID, int item) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		
		List<TEAsonOspfProtocolMOPO> moList = TEOspfProtocolDbMgr.getMOFromDB(neID, errRet);
		
		int retCode = errRet.getResult();
		
		// reading the stored data failed
		if (0 != retCode) {
			// A read failure returns this fixed nonzero code, whatever list came back.
			return 1092743443;
		}
		
		if (moList == null || moList.isEmpty()) {
			logger.info("tpidMO is null! neID->" + neID);
			return 0;
		}
		
		TEScriptCmd cmd;
		
		for (TEAsonOspfProtocolMOPO mo : moList) {
			cmd = constractScriptCmd(mo, item);
			// A null command stops the export at that entry and still reports 0, leaving later
			// entries unwritten.
			if (null == cmd) {
				return 0;
			}
			TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
		}
		
		return 0;
	}

	private TEScriptCmd constractScriptCmd(TEAsonOspfProtocolMOPO mo, int item) {
		TEScriptCmd cmd = new TEScriptCmd();
		cmd.setCmdCode(item);
		try{
			// Board is hex without a 0x prefix, e.g. 26 gives "1a"; the other numbers are decimal.
			cmd.addPara("board", Long.toHexString(mo.getBoard()), false, false);
			cmd.addPara("subboard", String.valueOf(mo.getSubboard()), false, false);
			cmd.addPara("port", String.valueOf(mo.getPort()), false, false);
			cmd.addPara("cctype", PR_LIM_CTRL_CHNL_TYPE.get(mo.getCctype()), false, false);
			cmd.addPara("channel", String.valueOf(mo.getChannel()), false, false);
			cmd.addPara("flag", PR_ENABLE.get(mo.getFlag()), false, false);
			return cmd;
		}catch (Exception e) {
			logger.error(e.getLocalizedMessage());
		}
		return cmd;
	}

	@Override
	public int doImport(int neID, int item, List<TEScriptCmd> contents) {
		return 0;
	}
}
