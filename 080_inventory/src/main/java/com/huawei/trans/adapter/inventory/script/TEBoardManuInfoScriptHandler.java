/*
 * Script handler that takes part only in NE configuration scripts and only in export. For ST_NECFG
 * scripts, getSupportCmdList registers the single command 16711681. doExport hands that command to
 * TEBoardScriptHandler.exportBoardManuInfo, while doImport does nothing and returns 0.
 */
package com.huawei.trans.adapter.inventory.script;

import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEBoardManuInfoScriptHandler implements
        TEScriptHandlerInf {
    
    private static final Logger logger = LoggerFactory
            .getLogger(TEBoardManuInfoScriptHandler.class);

    /**
     * 获取支持的命令列表
     *
     * @param scriptType 脚本类型
     * @return 命令列表 如果返回空表示不需要处理
     */
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
    List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        // For any other script type the list stays empty, which the interface contract treats as
        // nothing to handle.
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            // 单板制造信息导出命令
            TECmdIndex cmdIndex = new TECmdIndex(
                    16711681,
                    2, scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }

    /**
     * 导入
     *
     * @param neID       网元id
     * @param item       命令id
     * @param scriptFile 文件数据
     * @return 返回当前结果
     */
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        //只需要实现导出
        return 0;
    }

    /**
     * 导出
     *
     * @param neID       网元id
     * @param item       命令id
     * @param scriptFile 文件数据
     * @return 返回当前结果
     */
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        // Only the command id registered in getSupportCmdList does any work; any other item
        // returns 0 without exporting.
        switch(item) {
        case 16711681:{
            // A new board handler is created on each call, and its return code is passed back
            // unchanged.
            TEBoardScriptHandler script  = new TEBoardScriptHandler();
            return script.exportBoardManuInfo(neID, scriptFile);
        }
        default:
            return 0;
        }
    }
    
    public int getSequence() {
        return 40;
    }
}
