/*
 * Exports the link LPT records of every board of an NE as script commands, one command per record,
 * and uses the item code as the command code. The export walks the NE's board list and reads each
 * slot's records through TELinklptDBMgr. Each command is built and then passed to the script
 * operation manager, and the export stops at the first write that returns a nonzero code. An
 * unknown NE or a null board list ends the export with 0 after an E2E log line.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEWebLCTLinklpt;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;
import java.util.Vector;

/**
 * Script export entry
 */
public class TELinklptScriptHandler implements TEScriptHandler
{

    /**
     * Maps a stored 0/1 flag to its script keyword: index 0 gives "disable" and index 1 gives
     * "enable".
     */
    public String[] enstate = { "disable", "enable" };
     
    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents)
    {
        return 0;
    }

    @Override
    public int doExport(int neID, int item)
    {
        int result = 0;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne == null)
        {
            final String tipStr = (new StringBuilder("TELinklptScriptHandler NE is Not Exist!")).append(
                    String.format("[neID:%d]", neID)).toString();
            TELogFactory.getE2ELogger().info(tipStr);
            return result;
        }
        Vector<TEBoard> boardList = ne.getBoardList();
        if (boardList == null)
        {
            final String tipStr = (new StringBuilder("TELinklptScriptHandler boardList is null!")).append(
                    String.format("[neID:%d]", neID)).toString();
            TELogFactory.getE2ELogger().info(tipStr);
            return result;
        }
        TEBoard board;
        int slotid;
        // One error holder is shared by all board reads and is not checked here; a failed read
        // returns an empty list, so that board adds no commands.
        TEErrInfoReturn errRet = new TEErrInfoReturn();  
        int iLength = boardList.size();
        for (int i = 0; i < iLength; ++i)
        {
            board = (TEBoard) boardList.get(i);
            slotid = board.getSlotID();
            List<TEWebLCTLinklpt> lptList = TELinklptDBMgr.getAllLinklptFromDB(neID, slotid, errRet);
            if (!lptList.isEmpty())
            {
                for(TEWebLCTLinklpt lpt:lptList)
                {
                	TEScriptCmd cmd = new TEScriptCmd();
                    cmd.setCmdCode(item);
                    cmd.addPara("board", String.valueOf(slotid), false, false);
                    cmd.addPara("linkid ", String.valueOf(lpt.getLinkid()), false, false);
                    cmd.addPara("enstate", enstate[lpt.getEnstate()], false, false);
                    // Optional parameters depend on the flags. With enstate 1 and oamen 1 the
                    // command also carries oamen, oamintervel and hotime. With enstate 1 and oamen
                    // 0 it carries oamen and hotime. With enstate 0 it carries only board, linkid
                    // and enstate.
                    if(lpt.getEnstate() == 1)
                    {
                        cmd.addPara("oamen", enstate[lpt.getOamen()], false, false);
                        if(lpt.getOamen() ==1)
                        {
                            cmd.addPara("oamintervel", lpt.getOamintervel(), false, false);
                        }
                        cmd.addPara("hotime", lpt.getHotime(), false, false);
                    }
                    // Each command is written as soon as it is built, so commands written before a
                    // failure stay written.
                    result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
                    if (0 != result)
                    {
                        // Stop the export and report the failure code.
                        return result;
                    }
                }			
            } 
        }
            // Reached only when every command was written.
            return 0;
        	
      
        
    }

}
