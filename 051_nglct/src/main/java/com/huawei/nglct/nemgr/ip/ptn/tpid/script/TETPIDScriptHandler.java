/*
 * Writes a network element's TPID value into the export script by the same path as the port TPID
 * handler. The element must be in the NE list, and its attribute record is read from the database.
 * The record's getTPID hex string becomes the netpid parameter, and the command is handed to the
 * script operation manager. Imports are ignored and report 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.tpid.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.tpid.db.TETPIDDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEMPLSNeAttributeMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

public class TETPIDScriptHandler implements TEScriptHandler {
    
    private static final Logger logger =
        TELogFactory.getNormalLogger();

    public int doExport(int neID, int item) {
        int errresult = 0;
        if(!TENEListMgr.getInstance().isAddedNE(neID))
        {
            return errresult;
        }
        
        return writeExportDataToScript(neID, item);
    }
    
    private int writeExportDataToScript(int neID, int item) {
        TEErrInfoReturn errReturn = new TEErrInfoReturn();
        
        // Database failures are reported through errReturn, not through the returned record; a
        // null record is only logged and skipped with 0.
        TEMPLSNeAttributeMOPO tpidMO = TETPIDDbMgr.getTPIDMOFromDB(neID, errReturn);
        if(0 != errReturn.getResult())
        {
            return 1092743443;
        }
        
        if(null == tpidMO)
        {
            logger.info("tpidMO is null! neID->" + neID);
            return 0;
        }
        
        TEScriptCmd cmdcode = constractScriptCmd(tpidMO, item);
        if(null == cmdcode)
        {
            return 0;
        }
        
        return TEScriptOperationMgr.getInstance()
                .writeCommand(neID, item, cmdcode);
    }
    
    private TEScriptCmd constractScriptCmd(TEMPLSNeAttributeMOPO tpidMO,
                                        int item) {
        TEScriptCmd comand = new TEScriptCmd();
        // The command code is set to item, matching the item key later given to writeCommand.
        comand.setCmdCode(item);
        String tpidStr = tpidMO.getTPID();
        try
        {
            // Hexadecimal parse: "88a8" gives 34984; a null or malformed string throws and is
            // caught below.
            int tpid = Integer.parseInt(tpidStr,16);
            comand.addPara("netpid", tpid, true, false);
        }
        catch(Exception e)
        {
            // If parsing fails, the command is returned without netpid and is still written.
            logger.error("parse netpid fail!", e);
        }
        
        return comand;
    }

    /**
     * Only export is implemented; every import call returns 0 without reading contents.
     */
    public int doImport(int neID, int item,
                        List<TEScriptCmd> contents) {
        //脚本句柄只实现导出功能
        
        return 0;
    }

}
