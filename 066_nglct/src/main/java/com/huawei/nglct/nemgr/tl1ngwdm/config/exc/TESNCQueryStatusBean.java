/*
 * Writes one operation-log entry for a finished request. It loads a language-specific resource
 * file into res, then fills a TELogInfo with the command, location, user, network-element name and
 * a description built from resource labels. The result and error fields come from the output's
 * error code. res must be loaded before sncpToString runs, because the description reads its
 * labels from that field. Any exception along the way is caught and sent to the normal logger, and
 * in that case no entry is written.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESNCQueryStatusBean extends TENEExplorerBean {

    private TEResourceUtil res = null;

    /**
     * 日志的写入
     *
     * @param subfunc
     *            子功能
     * @param inputData
     *            输入参数
     * @param outputData
     *            输出参数
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {


        try {

            // A missing or non-numeric error code throws here, and the outer catch then logs the
            // fault instead of writing an entry.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            StringBuffer filePath = new StringBuffer();
            filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("config").append(File.separator);
            filePath.append("exc").append(File.separator);
            // Example: with language "en" the file is config, exc, sncp_en.ini joined with the
            // platform separator under the resource profile path.
            filePath.append("sncp_" + TESysManagerBean.getInstance().getlanguage() + ".ini");
            res = TEGetFilePath.getResource(neid, filePath);

            ArrayList loginfoList = new ArrayList();

            TELogInfo loginfo = new TELogInfo();

            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);

            // 非单机部署，用户登录的ID为数字
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                int userID = 0;
                try {
                    // Outside single deployment status the user argument should be a numeric ID,
                    // and a non-numeric value is logged as user 0. In single status no user ID is
                    // set.
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
                loginfo.setUserID(userID);
            }
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo.setOperateObject("");
            loginfo.setOperateDesc(sncpToString(inputData));
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) {
                // When the element is not in the element list, the operate object falls back to
                // the numeric neid.
                loginfo.setOperateObject(String.valueOf(neid));
            } else {
                loginfo.setOperateObject(neObj.getNEName());
            }

            // 返回值是0表示全部成功
            if (errorCode == 0) {

                // Code 0 means full success and always yields exactly one entry.
                loginfo.setResult(0);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));

                loginfoList.add(loginfo);

            } else if (errorCode == 2 || errorCode == 1) {
                // For codes 1 and 2 the result equals the code. The error code and text come from
                // the first row that has errors, and only that row produces an entry. With no
                // rows, or no row with errors, the list stays empty and nothing is written.
                loginfo.setResult(errorCode);

                if (null == outputData.getBussinessParams()
                        || outputData.getBussinessParams().getRowParamsCount() == 0) {
                    loginfo.setErrCode(errorCode);
                } else {
                    int len = outputData.getBussinessParams().getRowParamsCount();

                    for (int i = 0; i < len; i++) {
                        RowErrors[] rowErrors = outputData.getBussinessParams().
                                getRowParams(i).getRowErrors();
                        if (rowErrors.length > 0) {
                            loginfo.setErrCode(Integer.parseInt(rowErrors[0].
                                    getErrorMessage().getErrorcode()));
                            loginfo.setErrInfo(rowErrors[0].getErrorMessage().
                                    getErrorinfo());
                            loginfoList.add(loginfo);
                            break;
                        }
                    }
                }
            } else {
                //其他情况都认为是失败
                loginfo.setResult(2);
                // Every other code is recorded with result 2 and the code's own resource text.
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));

                loginfoList.add(loginfo);

            }

            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                // 调用写日志工具类写日志
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }


        } catch (Exception e) {

            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     *  日志的格式化
     *
     * @param inputData
     *            输入参数
     * @return String
     */
    private String sncpToString(Datainterface inputData) {

        // Joins three resource labels with commas. res must already have been loaded, as writeLog
        // does before calling this.
        StringBuffer strBuf = new StringBuffer();

        //当前状态：
        strBuf.append(res.getString("SNCP_CURRENTSTATUS_RES")).append(",");
        //路径状态：
        strBuf.append(res.getString("SNCP_PATHSTATUS_RES")).append(",");
        //当前使用路径：
        strBuf.append(res.getString("SNCP_CURRENTWORKINGPATH_RES"));
        return strBuf.toString();
    }


}
