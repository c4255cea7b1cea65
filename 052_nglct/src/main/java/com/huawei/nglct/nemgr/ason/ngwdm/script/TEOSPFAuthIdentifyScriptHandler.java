/*
 * Exports the stored OSPF authentication settings of one NE as script commands, and treats import
 * as a no-op that returns 0. Two static tables turn the stored control-channel type and
 * authentication type codes into their script names. doExport skips NEs that are not in the NE
 * list, writeExportDataToScript reads the entries from the database, and each entry becomes one
 * command written through TEScriptOperationMgr under the given item.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEOSPFAuthIdentifyDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.TEOSPFAuthIdentifyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class TEOSPFAuthIdentifyScriptHandler implements TEScriptHandler {
	private static final Logger logger = TELogFactory.getNormalLogger();

	/**
	 * Maps control-channel type codes to script names; a code outside the seven entries looks up
	 * as null.
	 */
	private static final Map<Long, String> PR_LIM_CTRL_CHNL_TYPE = new HashMap<Long, String>();
	/**
	 * Filled in the static block below; it maps authentication codes 0 to 2 to script names, and
	 * other codes look up as null.
	 */
	private static final Map<Long, String> PR_LIM_AUTH_TYPE;
	static{
		PR_LIM_CTRL_CHNL_TYPE.put((long)1, "PM_RES");
		PR_LIM_CTRL_CHNL_TYPE.put((long)4, "OSC_D4_D12");
		PR_LIM_CTRL_CHNL_TYPE.put((long)5, "ETH");
		PR_LIM_CTRL_CHNL_TYPE.put((long)7, "SDH_D4_D12");
		PR_LIM_CTRL_CHNL_TYPE.put((long)13, "GCC0_18");
		PR_LIM_CTRL_CHNL_TYPE.put((long)14, "GCC1_24");
		PR_LIM_CTRL_CHNL_TYPE.put((long)25, "FE_DCN_ASON");

		PR_LIM_AUTH_TYPE = new HashMap<Long, String>();
		PR_LIM_AUTH_TYPE.put((long)0x0, "none" );
		PR_LIM_AUTH_TYPE.put((long)0x1, "simple");
		PR_LIM_AUTH_TYPE.put((long)0x2, "md5"  );
 	}


	@Override
	public int doExport(int neID, int item){
		int result = 0;
		if (false == TENEListMgr.getInstance().isAddedNE(neID)) {
			return result;
		}
		return writeExportDataToScript(neID, item);
	}

	private int writeExportDataToScript(int neID, int item) {

		TEErrInfoReturn errRet = new TEErrInfoReturn();

		List<TEOSPFAuthIdentifyMOPO> ospfMOList = TEOSPFAuthIdentifyDbMgr.getOSPFAuthIdentifyFromDB(neID,errRet);
		int retCode = errRet.getResult();
		// reading the stored data failed
		if(0 != retCode)
			return 1092743443;

		// A null or empty list is a success with nothing written.
		if (ospfMOList == null || ospfMOList.isEmpty()) {
			logger.info("ospfAuthIdentifyMO is null! neID->" + neID);
			return 0;
		}

		TEScriptCmd cmd;

		for (TEOSPFAuthIdentifyMOPO mo: ospfMOList){
			cmd = constractScriptCmd(mo, item);
			if(null == cmd) {
				continue;
			}
			TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
		}

		return 0;
	}

	private TEScriptCmd constractScriptCmd(TEOSPFAuthIdentifyMOPO mo, int item){
		TEScriptCmd cmd = new TEScriptCmd();
		// The item is also the command code of every command built here.
		cmd.setCmdCode(item);

		long board = mo.getBoard();
		long subBoard = mo.getSubboard();
		long port = mo.getPort();
		long ctrliftype = mo.getCtrliftype();
		long channelno = mo.getChannelno();
		long authtype = mo.getAuthtype();

		// Unlike the LMP exports, board is hex without a 0x prefix, e.g. board 18 gives "12".
		cmd.addPara("board", Long.toHexString(board), false, false);
		cmd.addPara("subboard", String.valueOf(subBoard), false, false);
		cmd.addPara("port", String.valueOf(port), false, false);
		// Lookups use a boxed long key; for example, ctrliftype 5 gives "ETH" and authtype 2 gives
		// "md5".
		cmd.addPara("chnl_type", PR_LIM_CTRL_CHNL_TYPE.get(ctrliftype), false, false);
		cmd.addPara("channel", String.valueOf(channelno), false, false);
		cmd.addPara("authtype", PR_LIM_AUTH_TYPE.get(authtype), false, false);
		cmd.addPara("key", "", true, false);


		return cmd;

	}

	@Override
	public int doImport(int neID, int item, List<TEScriptCmd> contents) {
		return 0;
	}
}
