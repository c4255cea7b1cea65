/*
 * Exports the external clock port settings of one NE as script commands, one command per port
 * record. doExport skips NEs not added to TENEListMgr, then writeExportDataToScript reads the port
 * list through TEPTPExtClockDbMgr and writes each command through TEScriptOperationMgr in list
 * order. A read error becomes one fixed error code, and a null or empty list exports nothing and
 * returns 0. Import ignores its commands and returns 0.
 */
package com.huawei.nglct.nemgr.sdh.clockptp.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.sdh.clockptp.db.TEPTPExtClockDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEExtClockPortMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

public class TEPTPExtClockScriptHandler implements TEScriptHandler {
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    @Override
    public int doExport(int neID, int item) {
        // An NE that is not added yields 0 without reading the database.
        int result = 0;
        if (!TENEListMgr.getInstance().isAddedNE(neID)) {
            return result;
        }
        
        result = writeExportDataToScript(neID, item);
        
        return result;
        
    }
    
    private int writeExportDataToScript(int neID, int item) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        List<TEExtClockPortMOPO> extClockPortMOList = TEPTPExtClockDbMgr.getExtClockPortMOFromDB(neID, errRet);
        
        // Any failure recorded by the DB manager is replaced by one fixed export code, and its
        // detailed code is dropped.
        if (0 != errRet.getResult()) {
            return 1092743443;
        }
        
        if (null == extClockPortMOList || extClockPortMOList.isEmpty()) {
            logger.info("vplsInfoMO is null!" + " neID->" + neID);
            return 0;
        }
        
        // Commands are written in the list's order, so a failed write also stops the ports after
        // it from being exported.
        for (TEExtClockPortMOPO mo : extClockPortMOList) {
            TEScriptCmd cmd = constractScriptCmd(mo, item);
            
            if (null == cmd) {
                continue;
            }
            
            // The first command that fails to be written ends the export with its result.
            int ret = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            if (0 != ret) {
                return ret;
            }
        }
        
        return 0;
        
    }
    
    /**
     * Maps one port record to a command whose code is the export item. Its parameters are the
     * slot, subcard and port, then the interface mode, in/out mode, protocol mode, voltage, and
     * the two cable mode and distance pairs.
     */
    private TEScriptCmd constractScriptCmd(TEExtClockPortMOPO mo, int item) {
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(item);
        
        int board = mo.getSlotID();
        int subbd = mo.getSubCardID();
        int port = mo.getPortID();
        int extinfmode = mo.getExtInfMode();
        int inoutputmode = mo.getInOutputMode();
        int ifprotocolmode = mo.getIfptlMode();
        int ifvoltage = mo.getIfvoltage();
        int r_cablemode = mo.getRCableMode();
        long r_cabledistance = mo.getRCableDistance();
        int s_cablemode = mo.getSCableMode();
        long s_cabledistance = mo.getSCableDistance();
        
        cmd.addPara("board", board, false, false);
        cmd.addPara("subbd", subbd, false, false);
        cmd.addPara("port", port, false, false);
        cmd.addPara("extinfmode", extinfmode, false, false);
        cmd.addPara("inoutputmode", inoutputmode, false, false);
        cmd.addPara("ifprotocolmode", ifprotocolmode, false, false);
        cmd.addPara("ifvoltage", ifvoltage, false, false);
        cmd.addPara("r_cablemode", r_cablemode, false, false);
        // The long distances are cast to int before they are added. The cast keeps the low 32
        // bits, so only values within int range pass unchanged; for example, 4294967297 becomes 1.
        cmd.addPara("r_cabledistance", (int) r_cabledistance, false, false);
        cmd.addPara("s_cablemode", s_cablemode, false, false);
        cmd.addPara("s_cabledistance", (int) s_cabledistance, false, false);
        
        return cmd;
    }
    
    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        return 0;
    }
    
}
