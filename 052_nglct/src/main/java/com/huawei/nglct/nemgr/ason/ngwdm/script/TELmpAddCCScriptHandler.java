/*
 * Exports the stored LMP control-channel entries of one NE as script commands; import is a no-op
 * that returns 0. doExport skips NEs that are not in the NE list. writeExportDataToScript then
 * loads the entries from the database, turns each one into a command through constractScriptCmd,
 * and writes it with TEScriptOperationMgr under the given item.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEAddLmpCCDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.TELmpAddCCMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

public class TELmpAddCCScriptHandler implements TEScriptHandler {
    private static final Logger logger = TELogFactory.getNormalLogger();

    @Override
    public int doExport(int neID, int item){
        int result = 0;
        // An NE that has not been added exports nothing and still reports success.
        if (false == TENEListMgr.getInstance().isAddedNE(neID)) {
            return result;
        }
        return writeExportDataToScript(neID, item);
    }

    private int writeExportDataToScript(int neID, int item) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        List<TELmpAddCCMOPO> lmpAddCCMOList = TEAddLmpCCDbMgr.getLmpAddCCMoFromDB(neID, errRet);
        int retCode = errRet.getResult();
        // reading the stored data failed
        if(0 != retCode) {
            // A database error is reported as this fixed nonzero code instead of the lookup's own
            // result.
            return 1092743443;
        }
        
        // No stored entries counts as a success with nothing written.
        if (lmpAddCCMOList == null || lmpAddCCMOList.isEmpty()) {
            logger.info("lmpAdmStatusMOPO is null! neID->" + neID);
            return 0;
        }

        TEScriptCmd cmd;

        for (TELmpAddCCMOPO mo: lmpAddCCMOList){
            cmd = constractScriptCmd(mo, item);
            if(null == cmd) {
                continue;
            }
            TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
        }

        return 0;
    }

    private TEScriptCmd constractScriptCmd(TELmpAddCCMOPO lmpAddCCMO, int item){
        TEScriptCmd cmd = new TEScriptCmd();
        // The item doubles as the command code, so every command written for this item carries it.
        cmd.setCmdCode(item);

        long slotid=lmpAddCCMO.getBoard();
        long port=lmpAddCCMO.getPort();
        String destaddrIp=lmpAddCCMO.getRemoteaddr();
        String nexthopaddrIp=lmpAddCCMO.getNexthopaddr();
        try{
            // Board is written as hex with a 0x prefix, e.g. board 18 gives "0x12"; subboard and
            // port stay decimal.
            cmd.addPara("board", "0x" + Long.toHexString(slotid), false, false);
            cmd.addPara("subboard", String.valueOf(lmpAddCCMO.getSubboard()), false, false);
            cmd.addPara("port", Long.toString(port), false, false);
            cmd.addPara("remoteaddr", destaddrIp, true, false);
            cmd.addPara("nexthopaddr", nexthopaddrIp, true, false);
            
            return cmd;
        }catch(Exception e){
            logger.error("parse netpId fail!", e);
        }
        return cmd;
    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        return 0;
    }
}
