/*
 * Runs on its own thread to write a fixed list of script commands for one NE ID and item through
 * the script operation manager. Commands are written in list order, with debug log lines before
 * and after.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TEWriteCommandRunner extends Thread {
    private int neID = -1;

    private int item = -1;

    private List<TEScriptCmd> scriptCmdList = new ArrayList<>();

    public TEWriteCommandRunner(int neID, int item, List<TEScriptCmd> scriptCmdList) {
        this.neID = neID;
        this.item = item;
        this.scriptCmdList = scriptCmdList;

    }

    @Override
    public void run() {
        TELogFactory.getNormalLogger().debug(
                String.format(Locale.ENGLISH, "begin write Script Cmd neID：%d,item:%d,size:%d",
                        this.neID, this.item, this.scriptCmdList.size()));
        for (TEScriptCmd cmd : this.scriptCmdList) {
            int result = TEScriptOperationMgr.getInstance().writeCommand(this.neID, this.item,
                    cmd);
            // A non-zero result stops the loop, so no command after the first failing one is
            // written; the end log still reports the full list size.
            if (0 != result) {
                break;
            }
        }
        TELogFactory.getNormalLogger().debug(
                String.format(Locale.ENGLISH, "end write Script Cmd neID：%d,item:%d,size:%d",
                        this.neID, this.item, this.scriptCmdList.size()));
    }
}
