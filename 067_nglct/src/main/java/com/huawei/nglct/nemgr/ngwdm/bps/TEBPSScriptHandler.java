/*
 * Exports the stored protection groups of a network element as script commands; import does
 * nothing and returns 0. doExport reads all groups through TEBpsDBMgr and writes a heading comment
 * once when any exist. It then writes one command per group with pgid, main_unit and backup_unit,
 * and only when both units pass isSupportExport.
 */
package com.huawei.nglct.nemgr.ngwdm.bps;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEBpsMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

/**
 * BPS脚本管理类
 */
public class TEBPSScriptHandler implements TEScriptHandler {

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        // BPS导入无需处理
        return 0;
    }

    @Override
    public int doExport(int neID, int item) {
        int result = 0;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // When the element is missing this is logged and nothing is written.
        if (null == ne) {
            String tipStr = "TEBPSScriptHandler NE is Not Exist!";
            tipStr += String.format("[neID:%d]", neID);
            TELogFactory.getE2ELogger().info(tipStr);
            return result;
        }

        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // A lookup failure returns an empty list, so neither the heading nor any command is
        // written.
        List<TEBpsMOPO> bpsList = TEBpsDBMgr.getAllBpsFromDB(neID, errRet);
        if ((!bpsList.isEmpty())
                ) {
            TEScriptOperationMgr.getInstance().writeComment(neID, item, "// Board-Level Protection");
        }
        for (TEBpsMOPO bps : bpsList) {
            TEScriptCmd cmd = new TEScriptCmd();
            cmd.setCmdCode(item);
            cmd.addPara("pgid", bps.getPgid(), false, false);
            cmd.addPara("main_unit", bps.getMainUnit(), false, false);
            cmd.addPara("backup_unit", bps.getBackUnit(), false, false);
            
            // Both unit checks must pass. A group with either unit unsupported is skipped without
            // a log, even though the heading may already be written.
            if (!TEScriptOperationMgr.getInstance().isSupportExport(neID, bps.getMainUnit())) {
                continue;
            }
            
            if (!TEScriptOperationMgr.getInstance().isSupportExport(neID, bps.getBackUnit())) {
                continue;
            }
                
            
            result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
        }
        return 0;
    }

}
