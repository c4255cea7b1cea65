/*
 * Exports the stored LMP administrative-status entries of one NE as script commands, one per
 * entry; import is a no-op that returns 0. doExport skips NEs that are not in the NE list.
 * writeExportDataToScript reads the entries from the database and writes each command from
 * constractScriptCmd through TEScriptOperationMgr under the given item.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TELmpAdmStatusDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.TELmpAdmStatusMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

public class TELmpAdmStatusScriptHandler implements TEScriptHandler {
    private static final Logger logger = TELogFactory.getNormalLogger();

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

        // Any nonzero result in errRet means the read failed, whatever list came back, and a fixed
        // nonzero code is returned.
        List<TELmpAdmStatusMOPO> lmpAdmStatusMOList = TELmpAdmStatusDbMgr.getLmpAdmStatusFromDB(neID,errRet);
        int retCode = errRet.getResult();
        // reading the stored data failed
        if(0 != retCode)
            return 1092743443;

        // Both a null and an empty list count as success with nothing written.
        if (lmpAdmStatusMOList == null || lmpAdmStatusMOList.isEmpty()) {
            logger.info("lmpAdmStatusMOPO is null! neID->" + neID);
            return 0;
        }

        TEScriptCmd cmd;

        for (TELmpAdmStatusMOPO mo: lmpAdmStatusMOList){
            cmd = constractScriptCmd(mo, item);
            if(null == cmd) {
                continue;
            }
            TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
        }

        return 0;
    }

    private TEScriptCmd constractScriptCmd(TELmpAdmStatusMOPO mo, int item){
        TEScriptCmd cmd = new TEScriptCmd();
        // Each command is tagged with the item as its command code.
        cmd.setCmdCode(item);


		long slotId = mo.getBoard();
		long subboard = mo.getSubboard();
		long port = mo.getPort();
		String payload = mo.getPayload();
		String adminstatus = mo.getAdminstatus();



        // Board is hex with a 0x prefix, e.g. 255 gives "0xff". Subboard and port are decimal,
        // while payload and admin status are copied as stored strings.
        cmd.addPara("board", "0x" + Long.toHexString(slotId), false, false);
        cmd.addPara("subboard", Long.toString(subboard), false, false);
        cmd.addPara("port", Long.toString(port), false, false);
        cmd.addPara("payload", payload, false, false);
        cmd.addPara("adminstatus", adminstatus, false, false);

        return cmd;

    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        return 0;
    }
}
