/*
 * Serves script import, export and writing for an NE and item. Import and export look up the NE,
 * give 0 for unknown and TL1/QX NEs, then pass the work to the handler that TEScriptOperationMgr
 * keeps for that NE and item, logging a begin and an end line. Export also filters by NE type, by
 * restore mode and by item. The write methods send data through the web transfer service when
 * TESysManagerBean reports web transfer status, and otherwise through native methods, whose
 * library the static block loads.
 */
package com.huawei.nglct.cbb.script.jni;

import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.List;

final class TEScriptJniUtil {
    static {
        // Runs once, when the class is first initialized, before any of its static methods,
        // including the native writers, can be called.
        TEWNEMgrJniDllLoader.loadWNEMgrDll();
    }

    /**
     * Item whose export doExport skips when it runs as part of an NE restore.
     */
    private static final int SPECIAL_ITEM = 720966;

    private TEScriptJniUtil(){
    }

    /**
     * 函数功能：执行Java脚本导入处理，NE不存在或为TL1/QX网元时返回0
     */
    public static int doImport(int neID, int item,
            List<TEScriptCmd> contents) {
        // An unknown NE ID gives 0 before anything is logged.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            return 0;
        }

        // NEs flagged TL1/QX (flag value 1) are not handled by script import and also give 0.
        if (1 == ne.getIsTL1OrQX()) {
            return 0;
        }

        String tipStr = String.format("script import from C++ begin! neID:%d,item:%d",
                neID, item);

        TELogFactory.getembededWnemgrLogger().info(tipStr);
        // With no handler for this NE and item, result stays 0 and only the begin and end log
        // lines are written.
        TEScriptHandler handler = TEScriptOperationMgr.getInstance().getHandler(neID, item);
        int result = 0;
        if (null != handler) {
            // 调用导入处理
            result = handler.doImport(neID, item, contents);
        }
        tipStr = String.format("script import end! neID:%d,item:%d,result:%d",
                neID, item, result);
        TELogFactory.getembededWnemgrLogger().info(tipStr);
        return result;
    }

    /**
     * 函数功能：执行Java脚本导出处理
     * param isRestoreNeData true:表示在NE还原操作时调用该函数，false:不是NE还原操作
     */
    public static int doExport(int neID, int item, boolean isRestoreNeData) {

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            return 0;
        }

        if (1 == ne.getIsTL1OrQX()) {
            return 0;
        }

        String tipStr = String.format("script export from C++ begin! neID:%d,item:%d",
                neID, item);
        TELogFactory.getembededWnemgrLogger().info(tipStr);

        // Item 720927 bypasses the NE type filter; for any other item, NE types 112, 111, 117 and
        // 118 end export at once with result 0, logged as a normal end.
        if (item != 720927) {
            int netype = ne.getNEType();
            if ((netype == 112) || (netype == 111)
                    || (netype == 117) || (netype == 118)) {
                tipStr = String.format("script export end! neID:%d,item:%d,result:%d",
                        neID, item, 0);
                TELogFactory.getembededWnemgrLogger().info(tipStr);
                return 0;
            }
        }
        TEScriptHandler handler = TEScriptOperationMgr.getInstance().getHandler(neID, item);
        int result = 0;
        // Two filters run before a found handler exports: restore NE data items are exported only
        // during an NE restore, and during a restore SPECIAL_ITEM is left out.
        if (null != handler) {
            // 不是NE还原时，不导出与ne data相关的数据
            if (!isRestoreNeData && TEScriptOperationMgr.getInstance().isRestoreNeDataItem(item)) {
                // Reached for a restore NE data item outside a restore; the method returns 0
                // before the end log line is written.
                tipStr = String.format("neID:%d,item:%d, is Restore ne data",
                        neID, item);
                return 0;
            }
            // NE还原时，不导出特殊项数据
            if (isRestoreNeData && (SPECIAL_ITEM == item)) {
                // Example: isRestoreNeData true and item 720966 give 0 even though a handler
                // exists, again without the end log line.
                tipStr = String.format("neID:%d,item:%d, is Special ne data",
                        neID, item);
                return 0;
            }
            // The handler's own return value becomes the result that is logged and returned.
            result = handler.doExport(neID, item);
        }
        tipStr = String.format("script export end! neID:%d,item:%d,result:%d",
                neID, item, result);
        TELogFactory.getembededWnemgrLogger().info(tipStr);
        return result;
    }

    /**
     * 函数功能: 脚本写入
     */
    public static int writeCommand(int neID, int item, TEScriptCmd cs) {
        //Web传输状态下通过WebTrans服务写入
        if (TESysManagerBean.getInstance().isWebTransStatus()) {
            // In web transfer status the command goes to the web transfer service and its return
            // value is passed back; the native path is not used.
            return CommonBundleActivator.getWebTransService().writeCommand(neID, item, cs);
        }
        return jniwriteCommand(neID, item, cs);
    }
    
    /**
     * Has only a web transfer path: outside web transfer status the list is not written and 0 is
     * returned.
     */
    public static int writeCommandList(int neID, int item, List<TEScriptCmd> list) {
        if (TESysManagerBean.getInstance().isWebTransStatus()) {
            return CommonBundleActivator.getWebTransService().writeCommandList(neID, item, list);
        }
        return 0;
    }

    /**
     * Implemented in the native library loaded by the static block; writeCommand calls it when web
     * transfer status is off.
     */
    static native int jniwriteCommand(int neID, int item, TEScriptCmd cs);
    
    /**
     * 写入注释
     */
    public static int writeComment(int neID, int item, String cs) {
        //Web传输状态下通过WebTrans服务写入
        if (TESysManagerBean.getInstance().isWebTransStatus()) {
            return CommonBundleActivator.getWebTransService().writeComment(neID, item, cs);
        }
        return jniwriteComment(neID, item, cs);
    }

    /**
     * 通过Jni写入注释
     */
    static native int jniwriteComment(int neID, int item, String cs);
}
