/*
 * Exports the clock-domain settings of one NE as script commands and ignores imports. doExport
 * writes nothing for an NE that is not in the NE list. Otherwise it reads the NE's clock-domain
 * records from the database and turns each record into one command, which goes to the shared
 * script operation manager under the given item. The item number is also used as each command's
 * code.
 */
package com.huawei.nglct.nemgr.sdh.clocktop.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nemgr.sdh.clocktop.db.TEClockDomainDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TESTGDomainMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

import org.slf4j.Logger;

/**
 * Clock domain script module, provides interface of the import and export service.
 */
public class TEClockDomainScriptHandler implements TEScriptHandler {
    private static final Logger logger = TELogFactory.getNormalLogger();

    @Override
    public int doExport(int neID, int item) {
        // 网元未添加时不导出任何内容
        int result = 0;
        TENEListMgrIF neMgr = TENEListMgr.getInstance();
        // An NE missing from the NE list counts as success with nothing exported, so a script
        // export of absent NEs does not fail.
        if (!neMgr.isAddedNE(neID)) {
            return result;
        }
        return writeExportDataToScript(neID, item);

    }

    private int writeExportDataToScript(int neID, int item) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // errRet is filled in by the DB call, so its result must be checked before the returned
        // list is trusted.
        List<TESTGDomainMOPO> stgDomainMOList = TEClockDomainDbMgr.getStgDomainMOFromDB(neID, errRet);
        if (0 != errRet.getResult()) {
            // Any nonzero DB result is reported as this one fixed error code, and nothing is
            // written.
            return 1092743443;
        }
        // An NE with no clock-domain records is a normal case: it is logged and reported as
        // success.
        if (null == stgDomainMOList || stgDomainMOList.isEmpty()) {
            logger.info("stgDomainMOList is null! neID->" + neID);
            return 0;
        }

        for (TESTGDomainMOPO mo : stgDomainMOList) {
            // 获取关于时钟域所有参数,组装成命令
            TEScriptCmd cmd = constractScriptCmd(mo, item);
            if (null == cmd) {
                continue;
            }
            // 写命令到脚本操作类里
            TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
        }
        return 0;
    }

    private TEScriptCmd constractScriptCmd(TESTGDomainMOPO mo, int item) {
        TEScriptCmd cmd = new TEScriptCmd();
        // The export item doubles as the command code, so commands written for one item carry that
        // item's code.
        cmd.setCmdCode(item);
        int board = mo.getSlotID();
        int subbd = mo.getSubCardID();
        int port = mo.getPortID();
        int clockDomainSlotID = mo.getClockDomainSlotID();
        int clockDomain = mo.getClockDomainID();
        // Five parameters are added in a fixed order, from the clock-domain board slot through the
        // domain ID, and each takes its value straight from the record.
        cmd.addPara("stgbd", clockDomainSlotID, false, false);
        cmd.addPara("board", board, false, false);
        cmd.addPara("subbd", subbd, false, false);
        cmd.addPara("port", port, false, false);
        cmd.addPara("stgdomainid", clockDomain, false, false);

        return cmd;
    }

    /**
     * The script contents are ignored, and success is returned for any input.
     */
    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        // 时钟域不支持导入，直接返回成功
        return 0;
    }
}
