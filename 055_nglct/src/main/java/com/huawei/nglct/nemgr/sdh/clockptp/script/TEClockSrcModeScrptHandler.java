/*
 * Exports one NE's clock source mode as a script command. doExport skips NEs not added to
 * TENEListMgr, reads the clock basic-info record through TESrcModeDbMgr, and writes a single
 * command carrying the srcmode parameter through TEScriptOperationMgr. Import ignores its commands
 * and reports 0.
 */
package com.huawei.nglct.nemgr.sdh.clockptp.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.sdh.clockptp.db.TESrcModeDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEClockBasicInfoMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

public class TEClockSrcModeScrptHandler implements TEScriptHandler {
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    @Override
    public int doExport(int neID, int item) {
        // An NE that is not added is not an error: export reports 0 and writes nothing.
        int result = 0;
        if (!TENEListMgr.getInstance().isAddedNE(neID)) {
            return result;
        }
        
        result = writeExportDataToScript(neID, item);
        
        return result;
        
    }
    
    private int writeExportDataToScript(int neID, int item) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEClockBasicInfoMOPO mo = TESrcModeDbMgr.getMOFromDB(neID, errRet);
        
        // Any read failure recorded in errRet becomes one fixed export error code, and the
        // detailed DAO code is dropped.
        if (0 != errRet.getResult()) {
            return 1092743443;
        }
        
        // A missing stored record counts as success with nothing written.
        if (null == mo) {
            logger.info("vplsInfoMO is null!" + " neID->" + neID);
            return 0;
        }
        
        TEScriptCmd cmd = constractScriptCmd(mo, item);
        
        if (null == cmd) {
            return 0;
        }
        return TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
        
    }
    
    /**
     * The command code is the export item, and the only parameter is the record's source mode.
     */
    private TEScriptCmd constractScriptCmd(TEClockBasicInfoMOPO vplsInfoMO, int item) {
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(item);
        
        int srcmode = vplsInfoMO.getSrcMode();
        
        cmd.addPara("srcmode", srcmode, false, false);
        
        return cmd;
    }
    
    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        return 0;
    }
    
}
