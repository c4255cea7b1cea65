/*
 * Exports configuration scripts for a list of network elements through one shared manager
 * instance, using handlers that setScriptHandlerList installs into a static list. For each element
 * ID it builds a script file object, generates a UTF-8 file name from the script type and ID,
 * opens the file for writing and closes it again. Because the handler list is static, every caller
 * of getInstance sees the same list. An open failure writes an error code into the caller's result
 * object, while an exception is only logged, and in both cases the loop goes on to the next
 * element.
 */
package com.huawei.trans.scriptservice.service;

import com.huawei.trans.scriptservice.inf.TEXMLScriptHandler;
import com.huawei.trans.scriptservice.model.TEScriptFileImpl;
import com.huawei.trans.scriptservice.model.TEScriptFileName;
import com.huawei.trans.scriptservice.model.TEScriptManagementResult;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * XML格式配置脚本的业务处理者管理类（单例），导出时按网元构建并打开本地脚本文件
 */
public class TEXMLScriptHandlerMgr {

    /**
     * log
     */
    private static Logger logger = LoggerFactory.getLogger(TEScriptHandlerMgr.class);

    /**
     * 脚本服务单例对象
     */
    private static TEXMLScriptHandlerMgr instance = new TEXMLScriptHandlerMgr();

    /**
     * 脚本实现类句柄列表
     */
    private static List<TEXMLScriptHandler> scriptHandlerInstances;



    public static TEXMLScriptHandlerMgr getInstance() {
        return instance;
    }

    /**
     * 重置处理者列表，并加入传入的处理者
     */
    public void setScriptHandlerList(List<TEXMLScriptHandler> scriptHandlers) {
        // The list is copied, so later changes to the caller's list do not affect a running
        // export; a null argument becomes an empty list, which makes exportNECfgXMLScript return
        // early.
        scriptHandlerInstances = scriptHandlers == null ? new ArrayList<>() : new ArrayList<>(scriptHandlers);
    }

    /**
     * 导出并保存指定网元下的XML格式配置脚本
     *
     * @param userID 用户ID
     * @param scriptType 脚本类型
     * @param dir 脚本文件所在目录
     * @param neIDList 需要导出的网元ID列表
     * @param operResult 操作结果
     */
    public void exportNECfgXMLScript(int userID, TEScriptDataConstants.SCRIPT_TYPE scriptType, String dir,
            List<Integer> neIDList, TEScriptManagementResult operResult) {
        // The list starts out null, so this returns before any file is opened unless handlers
        // were set through setScriptHandlerList. operResult
        // is not touched on this path.
        if (CollectionUtils.isEmpty(scriptHandlerInstances)) {
            logger.error("scrript handler instances is empty");
            return;
        }

        TEScriptFileImpl scriptFile = null;
        // Each element gets its own file object and file name, so a failure on one element does
        // not stop the others; a null neIDList throws NullPointerException here.
        for (Integer neID : neIDList) {
            // 构建和打开本地脚本文件
            scriptFile = new TEScriptFileImpl(userID, TEScriptDataConstants.OPRATION_CATEGORY.EXPORT, scriptType,
                    neID, dir, operResult);
            TEScriptFileName scriptFileName = new TEScriptFileName();
            String fileName = scriptFileName.generateFileName(scriptType, neID, "UTF-8");

            try {
                if (scriptFile.openForWrite(scriptType, fileName, true)) {
                    for (TEXMLScriptHandler handler : scriptHandlerInstances) {
                    }
                    scriptFile.close();
                } else {
                    logger.error("Open File err on exportSingleNEScript, file: " + scriptFileName + "Err:"
                            + 1090614021);
                    // Only this branch writes the error code, and later successes never reset it:
                    // if element 1 fails to open and element 2 succeeds, the code from element 1
                    // remains.
                    operResult.errorCode = 1090614021;
                    scriptFile.close();
                }
            } catch (Exception e) {
                // The exception is caught per element, so the file is closed and the loop
                // continues; the exception text is logged at info level, not error.
                logger.error("There is a exception on exportSingleNEScript");
                scriptFile.close();
                logger.info(e.toString());
            }
        }
    }


}
