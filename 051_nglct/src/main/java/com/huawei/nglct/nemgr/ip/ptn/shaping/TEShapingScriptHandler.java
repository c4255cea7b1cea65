/*
 * Exports the NE's stored port shaping rows as script commands, one per row, each using the given
 * item as its command code. Commands are written in order until the first nonzero write result,
 * which is returned. Import does nothing and reports 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.shaping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.policy.TEPortShapingMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

public class TEShapingScriptHandler implements TEScriptHandler {

	@Override
	public int doImport(int neID, int item, List<TEScriptCmd> contents) {
		return 0;
	}

	@Override
	public int doExport(int neID, int item) {
		int result = 0;

		// A missing NE is logged and exported as success with no commands.
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		if (ne == null) {
			String tipStr = "TEPtnLPTAttrScriptHandler NE is Not Exist!";
			tipStr += String.format("[neID:%d]", neID);
			TELogFactory.getE2ELogger().info(tipStr);
			return result;
		}

		TEErrInfoReturn errRet = new TEErrInfoReturn();
		// A failed read yields an empty list and so also returns 0; the code in errRet is never
		// checked.
		List<TEPortShapingMOPO>  arpList = TEShapingDBMgr.getShapingFromDB(neID, errRet);
		if (null == arpList || arpList.isEmpty()) {
			return 0;
		}

		for (TEPortShapingMOPO arp : arpList) {
			TEScriptCmd cmd = new TEScriptCmd();
			cmd.setCmdCode(item);
			cmd.addPara("board", arp.getSlotID(), false, false);
			// The subboard is always written as 255, whatever the stored SubCardID is.
			cmd.addPara("subbd", 255, false, false);
			// The port, cir and pbs values carry the opening and closing of a brace group that
			// spans parameters. For example, port 2, cir 1000 and pbs 64 give "2,queue={cir=1000"
			// and "64}".
			cmd.addPara("port", arp.getPortID()+ ",queue={cir=" + arp.getCir(), false, false);
			cmd.addPara("cbs", String.valueOf(arp.getCbs()), false, false);
			cmd.addPara("pir", String.valueOf(arp.getPir()), false, false);
			cmd.addPara("pbs", arp.getPbs() + "}", false, false);
			
			result = TEScriptOperationMgr.getInstance().writeCommand(neID, item,
					cmd);
			// Stop writing on the first failure and report it to the caller.
			if (result != 0) {
				break;
			}
		}
		return result;
	}


}
