/*
 * Base bean for the orderwire operations, which turns each executed command into an operation log
 * entry. writeLog maps the output error code to a result, an error code and error text. It adds
 * the user, the client IP, the sub-function and the NE name, then loads the per-language orderwire
 * resource file for that NE. That resource is stored in the res field and passed to the
 * overridable getOperationDesc, which subclasses implement to describe their command. Any
 * exception along the way is logged to the normal logger, and no entry is written.
 */
package com.huawei.nglct.nemgr.marine.orderwire;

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

/** 下发命令的描述信息. */
public class TEOrderWireCommonBean extends TENEExplorerBean {
    /** 本地化资源. */
    private TEResourceUtil res = null;

    /** 生成string起始序号. */
    protected static final int STRING_START = 1;

    /**
     * 写log的方法.
     * @param neid 网元id
     * @param subfunc 子功能函数
     * @param inputData 输入参数
     * @param user 用户标识
     * @param ipAddress IP地址标识
     * @param outputData 输出参数
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        // Nothing in writeLog propagates an Exception. An unparsable error code, a resource
        // failure or a failing getOperationDesc all end in the catch below, and no entry is
        // written.
        try {
            // 获得输出参数错误码和错误信息
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // 日志实体对象
            TELogInfo loginfo = new TELogInfo();
            // 用户ID
            int userID = 0;
            // 读取用户ID
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                // The user string is parsed only in integration status; otherwise the ID stays 0.
                // A non-numeric user such as "admin" also gives 0.
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            loginfo.setUserID(userID);
            // 读取网元名称
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // If the NE is not in the list, its numeric id is logged instead, for example neid 12
            // gives "12".
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }
            // 设置日志结果
            if (errorCode == 0) {
                loginfo.setResult(0);
                // 设置错误码
                loginfo.setErrCode(0);
                // 设置错误信息
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else if (errorCode == 2 || errorCode == 1) {
                // For codes 1 and 2, the first row that has any row errors supplies the error code
                // and text, and only its first error is used. For example, if row 0 has none and
                // row 1's first error code is "7", the entry gets result = errorCode and errCode
                // 7. If no row has errors, result, errCode and errInfo are not set here.
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++) {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    if (rowErrors.length > 0) {
                        loginfo.setResult(errorCode);
                        loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                        break;
                    }
                }

            } else {
                // A fresh object is made here, but nothing has been set on loginfo by this point
                // except the user ID, which is set again on the new object.
                loginfo = new TELogInfo();
                loginfo.setUserID(userID);
                // Any code other than 0, 1 or 2 is recorded as result 2 with the raw code. For
                // example, code 5 gives result 2, errCode 5, and the error-resource text for 5.
                loginfo.setResult(2);
                // 设置错误码
                loginfo.setErrCode(errorCode);
                // 设置错误信息
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }
            // 设置命令ID
            loginfo.setCmdID(subfunc.getCode());
            // 设置客户端IP地址
            loginfo.setLocation(ipAddress);
            // 设置user name
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            // 设置操作名称，操作对象为网元名称或NE ID
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo.setOperateObject(operObj);
            StringBuffer filePath = new StringBuffer();
            // The path is built as "marine", a separator, RESOURCE_PROFILE_PATH, "orderwire", a
            // separator, then "orderwireres_" plus the system language and ".ini". With language
            // "en" it ends in orderwireres_en.ini.
            filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                    .append("orderwire").append(File.separator).append("orderwireres_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            res = TEGetFilePath.getResource(neid, filePath);
            // This calls the subclass override. The base version returns null, so a bean that does
            // not override it logs a null description.
            String operationDesc = getOperationDesc(inputData, res);
            loginfo.setOperateDesc(operationDesc);

            TELogMgr.writeLog(loginfo);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n" ,e);
        }
    }

    /**
     * 生成操作描述信息.
     * @param inputDataNEI inputDataNEI
     * @param res 资源文件
     * @return String
     */
    public String getOperationDesc(Datainterface inputDataNEI, TEResourceUtil res) {
        // The default has no description; each orderwire operation bean overrides this.
        return null;
    }
}
