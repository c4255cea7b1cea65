/*
 * Exports the DCC settings of a preconfigured NE as script commands, one command per board-DB
 * record of the DCC protocol-type attribute. doExport reads both the protocol-type and the
 * enable-status records from the NE's board DB. For each protocol record it finds the matching
 * status through getStatusByMO. It turns the path and protocol values into script text through two
 * lookup maps, then writes the command.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.db.dcc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.dbmgr.TEWebLCTDBGenCfgUtil;
import com.huawei.nglct.nemgr.necommon.necommunication.db.dcn.TEDCNParamScriptHandler;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEDCCScriptHandler implements TEScriptHandler {
    /**
     * Maps a record's path number to the channel text written in the script, so path 2 gives
     * "D4-D12"; a path outside the four keys gives null.
     */
    public static final Map<Integer, String> DCC_CHANNEL_CONVERT = new HashMap<Integer, String>();
    static {
        DCC_CHANNEL_CONVERT.put(1, "D1-D3");
        DCC_CHANNEL_CONVERT.put(2, "D4-D12");
        DCC_CHANNEL_CONVERT.put(3, "D1-D12");
        DCC_CHANNEL_CONVERT.put(7, "D1-D1");
    }

    /**
     * Returns 0 in every case, including when nothing is written.
     */
    @Override
    public int doExport(int neID, int item) {
        TENE neobj = TENEListMgr.getInstance().getNE(neID);
        // An NE that is not preconfigured exports no DCC lines.
        if (!neobj.isPreConfig()) {
            return 0;
        }

        TEScriptOperationMgr.getInstance().writeComment(neID, item, "//ne dcc cfg");
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neID);
        List<TEWebLCTBoardGenCfgMOPO> mopoList =
                dbutil.getAttrValueListFromBoardDB("W32PATH_ATTR_DCC_PROTOCOLTYPE");
        // The status records are read once and scanned for every protocol record, rather than
        // queried per port.
        List<TEWebLCTBoardGenCfgMOPO> dccStatusMOs = 
        		dbutil.getAttrValueListFromBoardDB("W32PATH_ATTR_DCC_ENABLESTATUS");
        if (mopoList.isEmpty()) {
            TELogFactory.getNormalLogger()
                    .info("Script export error because not found DCC protocol,but it is need!");
            return 0;
        }
        
        for (int i = 0; i < mopoList.size(); i++) {
            TEWebLCTBoardGenCfgMOPO mopo = mopoList.get(i);
            TEScriptCmd cmd = new TEScriptCmd();
            cmd.setCmdCode(item);
            cmd.addPara("board", mopo.getSlotId(), false, false);
            cmd.addPara("port", mopo.getPort(), false, false);
            cmd.addPara("state", getStatusByMO(dccStatusMOs, mopo), false, false);
            cmd.addPara("channel", DCC_CHANNEL_CONVERT.get(mopo.getPath()), false, false);
            // Protocol values are translated with the map kept by the DCN parameter script
            // handler; a value missing from that map gives null.
            cmd.addPara("protocol_type", TEDCNParamScriptHandler.PROTOCOL_MODE_CONVERT.get(mopo.getAttrValue()),
                    false, false);
            TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
        }

        return 0;
    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        return 0;
    }
    
    //获取状态   这里查询数据库是否该通道口的状态为disable，若是disable则返回状态为disable，若没有则为enable
  	private String getStatusByMO(final List<TEWebLCTBoardGenCfgMOPO> dccStatusMOs,
  			final TEWebLCTBoardGenCfgMOPO conditionMO) {
  		// Starts at enable, so a port with no status record is exported as enabled. A status
  		// record matches only when its slot, port and path all equal the protocol record's, and
  		// the last match wins. For example, a record for slot 3, port 1, path 1 with value "0"
  		// makes that port "port-disable".
  		String resStr = "port-enable";
  		for (TEWebLCTBoardGenCfgMOPO srcMO : dccStatusMOs) {
  			if (srcMO.getSlotId() == conditionMO.getSlotId() && srcMO.getPort() == conditionMO.getPort()
  					&& srcMO.getPath() == conditionMO.getPath()) {
  				resStr = "1".equals(srcMO.getAttrValue()) ? "port-enable" : "port-disable";
  			}
  		}
  		return resStr;
  	}
}
