/*
 * Exports one network element's RSVP MD5 records. writeExportDataToScript loads the element's
 * record list and writes one script command per record, each carrying the record's node id and an
 * auth_code parameter. Elements outside the NE list are skipped with result 0, and import returns
 * 0 without reading its input.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TERsvpMd5DbMgr;
import com.huawei.nglct.po.embeddednemgrmo.TERsvpMd5MOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

public class TERsvpMd5ScriptHandler implements TEScriptHandler {

    private static final Logger logger = TELogFactory.getNormalLogger();

    public TERsvpMd5ScriptHandler() {

    }

    @Override
    public int doExport(int neID, int item) {
        int result = 0;
        if (!TENEListMgr.getInstance().isAddedNE(neID)) {
            return result;
        }

        result = writeExportDataToScript(neID, item);

        return result;
    }

    private int writeExportDataToScript(int neID, int item) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        List<TERsvpMd5MOPO> rsvpMd5MOList = TERsvpMd5DbMgr.getRsvpMd5FromDB(neID, errRet);
        // A failed read returns the fixed code 1092743443. A null or empty list returns 0 and
        // writes nothing.
        if (0 != errRet.getResult()) {
            return 1092743443;
        }

        if ((null == rsvpMd5MOList) || rsvpMd5MOList.isEmpty()) {
            logger.info("rsvpMd5InfoMO is null! neID->" + neID);
            return 0;
        }

        for (TERsvpMd5MOPO mo : rsvpMd5MOList) {
            TEScriptCmd cmd = constractScriptCmd(mo, item);
            // constractScriptCmd always returns a new command, so this guard never skips a record.
            if (null == cmd) {
                continue;
            }

            // Each writeCommand result is discarded, so once the list has been walked the method
            // returns 0 whatever the individual writes returned.
            TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
        }

        return 0;
    }

    private TEScriptCmd constractScriptCmd(TERsvpMd5MOPO mo, int item) {
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(item);
        String nodeId = mo.getNodeId();
        cmd.addPara("node_id", nodeId, true, false);
        cmd.addPara("auth_code", "", true, false);

        return cmd;
    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        return 0;
    }

}
