/*
 * Exports one network element's OSPF IP settings as a script command. doExport first checks that
 * the element is in the NE list. writeExportDataToScript then reads the element's single stored
 * record, and constractScriptCmd turns its two address fields into a command that
 * TEScriptOperationMgr writes. Import is accepted but does nothing.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.beanplugin.TEOspfipDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.TEOspfipMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

public class TEOspfipScriptHandler implements TEScriptHandler {

    private static final Logger logger = TELogFactory.getNormalLogger();

    public TEOspfipScriptHandler() {

    }

    @Override
    public int doExport(int neID, int item) {
        int result = 0;
        // An element that is not in the NE list is skipped with result 0, so the caller sees the
        // same code as a successful export.
        if (!TENEListMgr.getInstance().isAddedNE(neID)) {
            return result;
        }

        result = writeExportDataToScript(neID, item);

        return result;
    }

    private int writeExportDataToScript(int neID, int item) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEOspfipMOPO ospfipMO = TEOspfipDbMgr.getOspfIpMOFromDB(neID, errRet);
        // A failed database read returns the fixed code 1092743443. A missing record returns 0 and
        // writes nothing.
        if (0 != errRet.getResult()) {
            return 1092743443;
        }

        if (null == ospfipMO) {
            logger.info("tpidMO is null! neID->" + neID);
            return 0;
        }

        TEScriptCmd cmd = constractScriptCmd(ospfipMO, item);
        if (null == cmd) {
            return 0;
        }

        // The writer's own return value becomes the export result.
        return TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
    }

    private TEScriptCmd constractScriptCmd(TEOspfipMOPO ospfipMO, int item) {
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(item);
        String sndIpStr = ospfipMO.getSndip();
        String sndsubmask = ospfipMO.getSndsubmask();
        // Any exception from addPara is logged and swallowed, and the command is still returned.
        // If the first call throws, neither parameter is added.
        try {
            cmd.addPara("sndip", sndIpStr, true, false);
            cmd.addPara("sndsubmask", sndsubmask, true, false);
        } catch (Exception e) {
            logger.error("parse netpId fail!", e);
        }

        return cmd;
    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        return 0;
    }

}
