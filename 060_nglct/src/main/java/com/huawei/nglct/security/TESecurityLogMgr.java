/*
 * Loads localized security-log strings and writes security operation log records. getInstance
 * creates the singleton and loads a language-specific "res/loginres_<language>.ini" resource
 * through TEResourceUtil, which getLogRes then reads by key. writeLog fills a TELogInfo with the
 * super user ID, the system user name, the fixed object "Web LCT" and localized error text, then
 * passes it to TELogMgr.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESecurityLogMgr {

    private static TEResourceUtil res;
    private static TESecurityLogMgr instance;

    /**
     * 构造函数
     */
    private TESecurityLogMgr() {
        // no impl
    }

    /**
     * 获取安全操作日志管理类实例
     */
    public static TESecurityLogMgr getInstance() {
        if (null == instance) {
            instance = new TESecurityLogMgr();
            // Resources are loaded only on first creation, using the language current at that
            // moment; a language change needs another initLogRes call.
            initLogRes();
        }
        return instance;
    }

    /**
     * 安全操作日志字符串读取
     */
    public static void initLogRes() {
        StringBuffer tempBuf = new StringBuffer();
        tempBuf.append("res").append(File.separator).append("loginres").append("_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // For a language value "en" the path is res, loginres_en.ini joined by the platform
        // separator.
        res = TEResourceUtil.getInstance(String.valueOf(tempBuf));
    }

    /**
     * 安全操作日志获取
     */
    public String getLogRes(String key) {
        String resourceValue = null;
        if (null != res) {
            resourceValue = res.getString(key);
        }
        // Returns "" when the resource failed to load or the key is absent, so callers never
        // receive null.
        return resourceValue == null ? "" : resourceValue;
    }

    /**
     * @param ipAddress
     * @param cmdID
     * @param operName
     * @param operDesc
     * @param result
     * @param errorCode
     * 
     *            记录安全日志
     */
    public void writeLog(String ipAddress, int cmdID, String operName, String operDesc, int result, int errorCode) {

        // Any failure is logged and swallowed, so callers are not told that the record was lost.
        try {

            TELogInfo loginfo = new TELogInfo();

            // The user ID is always the super user's ID, whatever the operation was.
            loginfo.setUserID(TESecurityVerify.getSuperUserID());
            loginfo.setCmdID(cmdID);
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(operName);
            loginfo.setOperateObject("Web LCT");
            loginfo.setOperateDesc(operDesc);
            loginfo.setResult(result);
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

            TELogMgr.writeLog(loginfo);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer security log fault:\n", e);
        }
    }

}
