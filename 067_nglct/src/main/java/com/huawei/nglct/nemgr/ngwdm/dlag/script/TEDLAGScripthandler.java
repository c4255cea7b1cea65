/*
 * Exports an NE's DLAG records, read from the database, as script commands, while import does
 * nothing and reports 0. doExport skips NEs that are not added. For the rest,
 * writeExportDataToScript queries the records, writes one header comment, then writes one command
 * per record and stops at the first nonzero write result. constructScriptCmd returns null for a
 * record whose master or slave board does not support export, and such records are skipped without
 * changing the result.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.dlag.mooperation.TEDLAGMoUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTDlagMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;

import java.util.List;

public class TEDLAGScripthandler implements TEScriptHandler {

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        // Import accepts any content and reports success without touching it.
        return 0;
    }

    @Override
    public int doExport(int neID, int item) {
        int result = 0;

        // An NE that is not in the added list yields 0, so the export counts as successful with
        // nothing written.
        if (!TENEListMgr.getInstance().isAddedNE(neID)) {
            return result;
        }
        result = this.writeExportDataToScript(neID, item);
        return result;
    }

    private int writeExportDataToScript(final int neID, final int item) {
        int size = 0;
        int result = 0;
        TECommonResult<List<TEWebLCTDlagMOPO>> resultList =
                TEDLAGMoUtil.queryDLAGMOPOFromDB(neID);
        // A failed database query ends the export with this error code before any comment or
        // command is written.
        if (0 != resultList.getErrInfoRet().getResult()) {
            return 1092743443;
        }
        // The header comment is written only when at least one record exists; an empty or null
        // list returns 0 with nothing in the script.
        if ((null != resultList.getReturnObject()) && !resultList.getReturnObject().isEmpty()) {
            TEScriptOperationMgr.getInstance().writeComment(neID, item, "// ETH DLAG Attribute");
            size = resultList.getReturnObject().size();
            for (int i = 0; i < size; i++) {
                TEScriptCmd cmd = constructScriptCmd(neID, resultList.getReturnObject().get(i), item);
                // A null command leaves result at its previous value, which is always 0 here
                // because any nonzero value has already returned.
                if (null != cmd) {
                    result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
                }
                if (result != 0) {
                    return result;
                }
            }
        }
        return result;
    }

    private TEScriptCmd constructScriptCmd(final int neID,
                                           final TEWebLCTDlagMOPO dbpsObj, final int item) {
        // The command code is the export item, and all ten parameters are added before the board
        // check; only dlagname is passed with both flags true.
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(item);
        cmd.addPara("dlagid", dbpsObj.getDlagid(), false, false);
        cmd.addPara("mastboard", dbpsObj.getMastboard(), false, false);
        cmd.addPara("mastport", dbpsObj.getMastport(), false, false);
        cmd.addPara("slvboard", dbpsObj.getSlvboard(), false, false);
        cmd.addPara("slvport", dbpsObj.getSlvport(), false, false);
        cmd.addPara("syspri", dbpsObj.getSyspri(), false, false);
        cmd.addPara("mastportpri", dbpsObj.getMastportpri(), false, false);
        cmd.addPara("slaveportpri", dbpsObj.getSlaveportpri(), false, false);
        cmd.addPara("dlagname", dbpsObj.getDlagname(), true, true);
        cmd.addPara("rvtmode", dbpsObj.getRvtmode(), false, false);
        // 主、备单板都支持导出时才生成命令
        if (TEScriptOperationMgr.getInstance().isSupportExport(neID, dbpsObj.getMastboard()) &&
                TEScriptOperationMgr.getInstance().isSupportExport(neID, dbpsObj.getSlvboard())) {
            return cmd;
        } else {
            return null;
        }
    }

}
