/*
 * Builds localized operation-log entries for script import and export tasks. A single instance,
 * created on first use of getInstance, loads a language-specific string resource file.
 * writeScriptOperationLog turns a script type, an operation type, a finished flag and a return
 * code into a detail sentence from that file. It then resolves the user from the task and writes
 * the entry through WriteLog.
 */
package com.huawei.trans.scriptservice.util;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.common.utilty.WriteLog;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEScriptOperatorLogger {

    /**
     * The language is read once in the constructor, so the resource file stays fixed for the life
     * of the singleton.
     */
    private String language = null;
    private final String SCRIPT_RESOURCE_FILE;
    /**
     * Each p-field holds a resource key that resUtil looks up, not the displayed text itself.
     */
    String pOptBegin = "SCRIPT_BEGIN_OPERATION"; // 开始
    String pOptFinished = "SCRIPT_FINISH_OPERATION"; // 完成
    String pOptCanceled = "SCRIPT_CANCEL_OPERATION"; // 取消
    String pOptExport = "SCRIPT_OPERATION_EXPORT"; // 导出
    String pOptImport = "SCRIPT_OPERATION_IMPORT"; // 导入
    String pSctNEConfig = "SCRIPT_SCRIPTTYPE_NECONFIG"; // 单网元配置脚本
    String pSctPortName = "SCRIPT_SCRIPTTYPE_PORTNAME"; // 端口&地址命名
    String pSctNEList = "SCRIPT_SCRIPTTYPE_NELIST"; // 网络规划
    String pSctNetConfig = "SCRIPT_SCRIPTTYPE_NWCFG"; // 网络配置
    String pSctNMInfo = "SCRIPT_SCRIPTTYPE_NMINFO"; // 网管系统信息
    String pSctSvc = "SCRIPT_SCRIPTTYPE_SVCPROCESS"; // 业务配置
    String pSctNetName = "SCRIPT_SCRIPTTYPE_NETNAME"; // 网络命名
    String pSctCEAS = "SCRIPT_SCRIPTTYPE_CEAS"; // 属性模板
    String pSctNWBC = "SCRIPT_SCRIPTTYPE_NWBC"; // 网络配置
    String pSctNMCEAS = "SCRIPT_SCRIPTTYPE_NMCEAS"; // 网管属性模板
    String pPostFix = "SCRIPT_SCRIPTFILE"; // 脚本文件
    String pResult = "SCRIPT_OPERATION_RESULT"; // 操作结果
    /**
     * A looked-up value of "1" joins the words with one space; any other value joins them with no
     * separator.
     */
    String pSpace = "SCRIPT_NEEDSPACE"; // 是否需要空格(1:需要；0：不需要)
    String pMDConfig = "SCRIPT_SCRIPTTYPE_NWMDCFG"; // 单板配置脚本
    String pTemplate = "SCRIPT_SCRIPTTYPE_NWTEMPLATE";  // 脚本模板
    private final Logger logger = LoggerFactory.getLogger(TEScriptOperatorLogger.class);

    private StringResourceUtil resUtil;

    /**
     * The holder class is only initialized on the first call here, so the resource file is loaded
     * lazily and once, under the JVM's class-initialization locking.
     */
    public static TEScriptOperatorLogger getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 网管数据文件操作结果的提示信息内容
     *
     * @param pTask 任务
     * @param scriptType 操作的脚本类型
     * @param operType 操作类型
     * @param retCode 操作结果代码
     * @param bHasFinished 操作是否已完成
     */
    public void writeScriptOperationLog(Task pTask, TEScriptDataConstants.SCRIPT_TYPE scriptType, TEScriptDataConstants.OPRATION_CATEGORY operType, int retCode,
        boolean bHasFinished) {
        if (pTask == null) {
            logger.info("Task is null failed to write oper log.");
            return;
        }
        String strSpace = resUtil.getResString(pSpace);
        if (strSpace.equals("1")) {
            strSpace = " ";
        } else {
            strSpace = "";
        }
        String strScType = "";
        // 脚本类型
        switch (scriptType) {
            case ST_NECFG:
                strScType = resUtil.getResString(pSctNEConfig);
                break; // 单网元配置脚本
            case ST_PORTNAME:
                strScType = resUtil.getResString(pSctPortName);
                break; // 端口&地址命名
            case ST_NETCFG:
                strScType = resUtil.getResString(pSctNetConfig);
                break; // 网络配置
            case ST_NMINFO:
                strScType = resUtil.getResString(pSctNMInfo);
                break; // 网管系统信息
            case ST_NELIST:
                strScType = resUtil.getResString(pSctNEList);
                break; // 网络规划
            case ST_NETSVC:
                strScType = resUtil.getResString(pSctSvc);
                break; // 业务配置
            case ST_NETNAME:
                strScType = resUtil.getResString(pSctNetName);
                break; // 网络命名
            case ST_MDCFG:
                strScType = resUtil.getResString(pMDConfig);
                break; // 单板配置脚本
            default:
                logger.info("::[WriteOperationLog] scType=%d\n", scriptType);
                return;
        }
        String strOperType = "";
        // 操作类型
        switch (operType) {
            // EXPORT and IMPORT share one branch; the ternary picks the matching verb key.
            case EXPORT:     // 导出
            case IMPORT:    // 导入
                strOperType = resUtil.getResString(
                    operType == TEScriptDataConstants.OPRATION_CATEGORY.EXPORT ? pOptExport : pOptImport);
                // The script-file suffix is appended to the type name, e.g. type name, space,
                // "script file" when spacing is on.
                strScType += strSpace;
                strScType += resUtil.getResString(pPostFix);
                // This one return code is treated as a cancellation and gets the cancel prefix
                // instead of the finish prefix.
                boolean bCanceled = 0x41017324 == retCode;
                // retCode is always passed through as the code, while result is forced to 0 for an
                // operation that has only just begun.
                int result = retCode;
                // 已完成
                if (bHasFinished) {
                    // 取消
                    if (bCanceled) {
                        strOperType = resUtil.getResString(pOptCanceled) + strSpace + strOperType;
                    } else {
                        strOperType = resUtil.getResString(pOptFinished) + strSpace + strOperType;
                        // 有报错时附加操作结果代码
                        if (retCode != 0) {
                            strScType += strSpace + resUtil.getResString(pResult);
                            strScType += retCode;
                        }
                    }
                } else {
                    result = 0;
                    strOperType = resUtil.getResString(pOptBegin) + strSpace + strOperType;
                }
                // The detail text is the prefixed operation first, then the script type phrase.
                String pDetailInfo = strOperType + strSpace + strScType;
                String strToken = pTask.getMsg().mheader.getTokenString();
                int userID = 0;
                // A token takes priority; if it resolves to no user, the ID stays 0. Only without
                // a token is the thread's TaskContext asked.
                if (strToken != null) {
                    UserInfo userInfo = TokenUtil.getUserInfo(strToken);
                    if (null != userInfo) {
                        userID = userInfo.getUserID();
                    }
                } else {
                    userID = TaskContext.getUserID();
                }
                // Every entry uses the same fixed object type and subtype.
                int otid = LogConstants.OT_DEV_TRANSMIT;
                int ostid = LogConstants.ST_TM_DEVICEMGR;
                String sendIp = GetTerminalIP.getOperatorTerminalIP(pTask);
                int cmdCode = pTask.getMsg().mheader.cmdCode;
                // The logged object name comes from the same resource file under the key
                // "SCRIPT_OPER_OBJECT_NM".
                WriteLog.writeLog(userID, cmdCode, retCode, result, sendIp, otid, ostid, resUtil.getResString("SCRIPT_OPER_OBJECT_NM"), pDetailInfo);
                return;
            default:
                // Operation types other than import and export are only logged locally, so no
                // entry is written.
                logger.info("::[WriteOperationLog] operType=%d\n", operType);
        }
        
    }

    public StringResourceUtil getResUtil() {
        return resUtil;
    }

    /**
     * Private, so the single instance can only be created through SingletonHolder.
     */
    private TEScriptOperatorLogger() {
        language = TESysManagerBean.getInstance().getlanguage();
        // For language "en" on a '/' separator system, this gives
        // "res/stringresource_script_en.ini", which is loaded with a leading separator.
        SCRIPT_RESOURCE_FILE = "res" + File.separator + "stringresource_script_" + language + ".ini";
        try {
            resUtil = new StringResourceUtil("com.huawei.trans.scriptservice",
                File.separator + SCRIPT_RESOURCE_FILE);
        } catch (Exception e) {
            logger.error("TEScriptOperatorLogger get res file failed!" , e);
        }
    }

    private static class SingletonHolder {
        static TEScriptOperatorLogger instance = new TEScriptOperatorLogger();
    }

}
