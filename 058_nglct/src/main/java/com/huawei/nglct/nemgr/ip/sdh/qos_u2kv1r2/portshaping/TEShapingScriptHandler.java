/*
 * Exports the per-port shaping settings of every board on one NE as script commands; import does
 * nothing and reports 0. doExport looks up the NE, walks its board list, and reads the shaping
 * rows for each slot from TEShapingDBMgr. For each row it builds one TEScriptCmd with the board
 * slot, port, enable word and the four shaping values as stored, and writes it through
 * TEScriptOperationMgr. Boards and rows are handled in list order, and the export stops at the
 * first failed write.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2.portshaping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.eth.TEWebLCTPortShapingMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;
import java.util.Vector;

public class TEShapingScriptHandler implements TEScriptHandler{
	
	/**
	 * Indexed by the parsed shapingen string, so "0" gives "disable" and "1" gives "enable"; no
	 * other value has an entry.
	 */
	public String[] enstateConvert =new String[]{
			"disable",
			"enable"};

	@Override
	public int doImport(int neID, int item, List<TEScriptCmd> contents) {
		//不实现导入
		return 0;
	}

	@Override
	public int doExport(int neID, int item) {
		// Holds the last writeCommand result. A missing NE or a null board list returns 0, and the
		// first failed write is returned to the caller.
		int ret = 0;
		
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		if(null == ne)
		{
			String tipStr = "TEShapingScriptHandler NE is Not Exist!";
			tipStr += String.format("[neID:%d]",neID);
			TELogFactory.getE2ELogger().info(tipStr);
			
			return ret;
		}
		
		Vector boardList = ne.getBoardList();
		if(null == boardList)
		{
			String tipStr = "TEShapingScriptHandler boardList is null!";
			tipStr += String.format("[neID:%d]",neID);
			TELogFactory.getE2ELogger().info(tipStr);
			
			return ret;
		}
		
		// One holder is shared by every per-slot DB query, and its contents are not checked here.
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		int iLength = boardList.size();
        // The slot id is used both for the DB query and as the "board" parameter of every command
        // built for that board.
        for (int i = 0; i < iLength; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int slotid = board.getSlotID();
            List<TEWebLCTPortShapingMOPO> shapingList = TEShapingDBMgr.getAllShapingFromDB(neID, slotid, errRet);
            if(!shapingList.isEmpty())
            {
            	for (TEWebLCTPortShapingMOPO shaping : shapingList) {
            		TEScriptCmd cmd = new TEScriptCmd();
                    cmd.setCmdCode(item);
                    cmd.addPara("board", String.valueOf(slotid),
                            false, false);
                    cmd.addPara("port",String.valueOf(shaping.getPort()),
                    		false, false);
                    // For example, a stored shapingen of "1" is written as "enable".
                    cmd.addPara("shapingen", enstateConvert[Integer.parseInt(shaping.getShapingen()) ],
                            false, false);
                    cmd.addPara("shapingcir",
                            String.valueOf(shaping.getShapingcir()), false, false);
                    cmd.addPara("shapingdcbs",
                            String.valueOf(shaping.getShapingdcbs()), false, false);
                    cmd.addPara("shapingpir",
                            String.valueOf(shaping.getShapingpir()), false, false);
                    cmd.addPara("shapingdmbs",
                            String.valueOf(shaping.getShapingdmbs()), false, false);
                    // The command code and the item passed to writeCommand are both the caller's
                    // item.
                    ret = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
                    // A failed write stops the export and is reported to the caller.
                    if(0 != ret)
                    {
                    	return ret;
                    }
                }
            }
         }
        
		// Reached only when every write returned 0, including when no board had any shaping rows.
		return 0;
	}

}
