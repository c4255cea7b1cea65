/*
 * Writes one operation-log record for an ODUk SPRing switch command. It reads the group ID,
 * direction and switch command from the first input row, turns the direction and command into text
 * from a language-specific resource file, and joins them into a description. The result, error
 * code and error text come from the output data's error code. The record is then passed to
 * TELogMgr.writeLog. Any exception along the way is logged, and no record is written.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 交互对象：ODUK SPRing倒换写日志
 * This class is used to write log of ODUK SPRing switch.
 */
public class TESwitchODUkSPRingBean extends TENEExplorerBean {

    /**
     * Read once, when the class loads, from the TESysManagerBean singleton, so a later language
     * change does not affect this class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative resource path that ends in the language suffix; for example, if LANGUAGE were "en"
     * it would end in "odukspringres_en.ini".
     */
    private static final String ODUK_SPRING_RES = "ngwdm" + File.separator + "res" + File.separator + "odukspring"
            + File.separator + "odukspringres_" + LANGUAGE + ".ini";

    /**
     * Every exception inside is caught, so a caller never sees a failure and simply gets no log
     * record.
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
            final String ipAddress, final Datainterface outputData) {
        try {
            TEResourceUtil res = TEGetFilePath.getResource(neid, ODUK_SPRING_RES);
            ArrayList loginfoList = new ArrayList();
            // userID stays 0 in single-machine mode, and also when user is not a number; for
            // example, user "abc" gives 0.
            int userID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) { // 是否单机模式
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }

            String operateObject = "";
            // If the NE is not in TENEListMgr, the numeric neid is used as text instead; for
            // example, 17 gives "17".
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }

            // 不根据节点进行记录日志
            TELogInfo logInfo = new TELogInfo();
            logInfo.setCmdID(subfunc.getCode());
            logInfo.setLocation(ipAddress);
            logInfo.setUserID(userID);
            logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            logInfo.setOperateObject(operateObject);
            logInfo.setOperateName(subfunc.getSubFuncDes(neid));
            StringBuffer desc = new StringBuffer();
            // Only row 0 is read; a missing row or parameter throws, which ends in the outer catch
            // with nothing logged.
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            String groupId = rowParams.getParam("groupId").getValue(); // 组ID
            desc.append(res.getString("protection_group_id")).append(groupId).append(","); // 保护组ID
            int direction = Integer.parseInt(rowParams.getParam("direction").getValue());
            // 倒换方向（东/西）
            String switchDirection = "";
            // Any direction other than 1 or 2 leaves the value empty, but the direction label is
            // still appended.
            switch (direction) {
            case 1:
                switchDirection = res.getString("switch_direction_west");
                break;
            case 2:
                switchDirection = res.getString("switch_direction_east");
                break;
            default:
                break;
            }
            desc.append(res.getString("switch_direction")).append(switchDirection).append(",");
            int cmd = Integer.parseInt(rowParams.getParam("switchcmd").getValue());
            // 倒换命令
            String switchCmd = "";
            // Only codes 3, 8, 14, 22 and 23 have resource keys; any other code leaves the command
            // text empty after its label.
            switch (cmd) {
            case 3:
                switchCmd = res.getString("switch_cmd_exer");
                break;
            case 8:
                switchCmd = res.getString("switch_cmd_manual");
                break;
            case 14:
                switchCmd = res.getString("switch_cmd_force");
                break;
            case 22:
                switchCmd = res.getString("switch_cmd_lp");
                break;
            case 23:
                switchCmd = res.getString("switch_cmd_clear");
                break;
            default:
                break;
            }
            desc.append(res.getString("switch_cmd")).append(switchCmd);

            logInfo.setOperateDesc(desc.toString());

            // There are three outcomes: 0 is success, 2 means the per-row errors must be read, and
            // any other code is treated as a plain failure with resource text for that code.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (errorCode == 0) {
                logInfo.setResult(0);
                logInfo.setErrCode(0);
                logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(logInfo);
            } else if (errorCode == 2) {
                rowParams = outputData.getBussinessParams().getRowParams(0);
                // The first row error whose code is not "0" sets result 2 with that code and text;
                // if every row reports "0", or there are no rows, result and error fields are not
                // set here.
                int errorCount = rowParams.getRowErrorsCount();
                for (int i = 0; i < errorCount; i++) {
                    RowErrors rowErrors = rowParams.getRowErrors(i);
                    if (!"0".equals(rowErrors.getErrorMessage().getErrorcode())) {
                        logInfo.setResult(2);
                        // 错误码
                        logInfo.setErrCode(Integer.parseInt(rowErrors.getErrorMessage().getErrorcode()));
                        // 错误信息
                        logInfo.setErrInfo(rowErrors.getErrorMessage().getErrorinfo());
                        break;
                    }
                }
                loginfoList.add(logInfo);
            } else {
                logInfo.setResult(2);
                logInfo.setErrCode(errorCode);
                logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(logInfo);
            }
            // Each branch adds exactly one record, so this loop writes a single entry.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        } catch (Exception e) {
            // Number-parse failures and missing parameters end here too, so a malformed request
            // produces no log entry.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

}
