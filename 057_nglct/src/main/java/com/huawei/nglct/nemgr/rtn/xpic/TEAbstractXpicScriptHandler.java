package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.rtn.xpic.TEWebLCTRtnXpicGroupMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;

import java.util.List;

import org.slf4j.Logger;

/**
 *
 * XPIC无线链路群脚本抽象类
 *
 */
public abstract class TEAbstractXpicScriptHandler implements TEScriptHandler {

    /**
     * Field constant OBJECT_GAP.
     */
    protected static final String OBJECT_GAP = "-";

    /**
     * The subcard value passed to the script commands, shared by the subclasses.
     */
    protected static final String SUBCARD = "255";

    /**
     * Field logger.
     */
    protected final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Script import is not handled here.
     * 
     * @param neID int
     * @param item int
     * @param contents List<TEScriptCmd>
     * @return int
     */
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        // Import always reports success without reading the commands.
        return 0;
    }


    /**
     * Exports the XPIC groups of a pre-configured NE as script commands.
     * 
     * @param neID int
     * @param item int
     * @return int
     */
    public int doExport(int neID, int item) {
        logger.info("XPIC SCRIPT export start!");
        int result = 0;
        // An NE that is not in the NE list is skipped and reported as success, so export of other
        // items can go on.
        if (!TENEListMgr.getInstance().isAddedNE(neID)) {
            logger.info("XPIC SCRIPT export.the device is not exist in nelist");
            return result;
        }
        TENE neobj = TENEListMgr.getInstance().getNE(neID);
        // Only pre-configured NEs are exported. Any other NE returns 0 and nothing is written.
        if (!neobj.isPreConfig()) {
            return 0;
        }
        result = exportScript(neID, item);
        return result;
    }


    /**
     * Reads the XPIC groups from the database and writes their script commands.
     * 
     * @param neID int
     * @param item int
     * @return int
     */
    private int exportScript(int neID, int item) {
        TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbMgr = new TEMODBMgr<TEWebLCTRtnXpicGroupMOPO>();
        TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> moList = dbMgr.getMOFromDB(neID, TEWebLCTRtnXpicGroupMOPO.class);
        if (0 != moList.getErrInfoRet().getResult()) {
            // A database read failure returns this fixed error code instead of the database's own
            // result.
            return 1092743443;
        }
        // With no groups, no comment header is written at all, so the script holds no empty
        // section.
        if (null == moList.getReturnObject() || moList.getReturnObject().isEmpty()) {
            logger.info("XPIC SCRIPT export end!");
            return 0;
        }
        // 添加注释
        addComment(neID, item);
        // 构造脚本命令并写入
        int result = 0;
        int len = moList.getReturnObject().size();
        for (int i = 0; i < len; i++) {
            TEScriptCmd[] cmds = constructScriptCmd(moList.getReturnObject().get(i), item);
            for (TEScriptCmd cmd : cmds) {
                // Subclasses may leave null slots in the returned array. These are skipped and not
                // written.
                if (null == cmd) {
                    continue;
                }
                result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
                // The first failed write stops the export and returns its code. Commands already
                // written stay in the script.
                if (0 != result) {
                    logger.info("XPIC SCRIPT export.wriete command failed:" + result);
                    return result;
                }
            }
        }
        logger.info("XPIC SCRIPT export end!");
        return result;
    }

    /**
     * Builds the script commands for one XPIC group.
     * 
     * @param mo TEWebLCTRtnXpicGroupMOPO
     * @param item int
     * @return TEScriptCmd[]
     */
    protected abstract TEScriptCmd[] constructScriptCmd(TEWebLCTRtnXpicGroupMOPO mo, int item);

    /**
     * Writes the comment header for the exported commands.
     * 
     * @param neID int
     * @param item int
     */
    protected abstract void addComment(int neID, int item);

}
