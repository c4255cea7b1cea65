/*
 * Records operation-log entries after a slot fan speed level setting is submitted to a network
 * element. writeLog loads the description resource for the NE and resolves the target name, then
 * branches on the overall error code: logSuccess adds one success entry per input row, logFail
 * adds one failure entry per row error after dropping a matching success entry, and logOther adds
 * a single failure entry. All three helpers append to the shared logInfoList, which writeLog then
 * passes entry by entry to TELogMgr. The helpers read neid, subfunc, inputData and outputData as
 * inherited fields rather than from writeLog's parameters, and they depend on res, so they must
 * only run after writeLog has loaded it.
 */
package com.huawei.nglct.nemgr.marine.fanattribute;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 配置槽位风扇档位   写操作日志
 *
 */
public class TESetFanSpeedLevel extends TENEExplorerBean {
    /**
     * 系统当前语言类型
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 功能描述资源文件路径
     */
    private static final String FUNC_DES_RES = "marine" + File.separator + "res" + File.separator + "funcdesres_"
            + LANGUAGE + ".ini";

    /**
     * 用于存放日志信息
     */
    private List logInfoList = new ArrayList();

    /**
     * 获取资源文件
     */
    private TEResourceUtil res = null;

    /**
     * 网元配置数据管理器
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * 写日志
     *
     * @param neid       网元     {@inheritDoc}
     * @param subfunc    子功能   {@inheritDoc}
     * @param inputData  输入数据 {@inheritDoc}
     * @param user       用户名    {@inheritDoc}
     * @param ipAddress  客户端IP  {@inheritDoc}
     * @param outputData 输出数据 {@inheritDoc}
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // The resource is looked up again on every call, keyed by the network element, and every
        // level text and the shelf label are read from it, so this must come before any helper
        // runs.
        res = TEGetFilePath.getResource(neid, FUNC_DES_RES);
        try {

            // An overall code equal to this value ends the call before any entry is built or
            // written; the check compares strings, so it runs before the code is parsed.
            if (outputData.getErrorMessage().getErrorcode()
                    .equals(String.valueOf(1090646019))) {
                return;
            }

            // When the configuration manager knows no NE for this ID, the numeric ID as text is
            // used so the entry still names its target.
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }
            String operateName = subfunc.getSubFuncDes(neid);
            // A non-numeric overall code throws here, and the catch below turns that into a silent
            // return with nothing written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            // Code 0 logs every input row as a success; code 1 logs every row as a success and
            // then lets logFail replace the rows that failed; code 2 logs only the row errors; any
            // other code gets one summary entry. For example, with three input rows and one row
            // error under code 1, three success entries are added, logFail removes one and adds
            // one failure, so two successes and one failure are written.
            switch (errorCode) {
                case 0:
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    break;
                case 1:
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                case 2:
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                case 1090646019:
                    break;
                default:
                    logOther(user, ipAddress, operateObject, operateName, errorCode);
            }

            // The size is read once, after all helpers have finished, because nothing is added
            // while the entries are written.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
        } catch (Exception e) {
            // Any exception from lookup, parsing or TELogMgr ends the call; entries already handed
            // to TELogMgr stay written and the remaining ones are dropped.
            return;
        }
    }

    /**
     * 功能描述:记录提交成功的日志
     *
     * @param user          用户名
     * @param ipAddress     客户端IP
     * @param operateObject 操作对象
     * @param operateName   操作名
     * @param errorCode     错误码
     */
    private void logSuccess(String user, String ipAddress, String operateObject, String operateName, int errorCode) {

        // Builds one success entry per input row; with zero rows nothing is added.
        RowParams rowParams = null;
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {

            String desc = "";

            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);

            // A numeric user ID is stored only in integration status; a user string that is not a
            // number is stored as 0, and outside that status no ID is set at all.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                int userID = 0;
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
                loginfo.setUserID(userID);
            }

            // The recorded name is the system user, not the user argument.
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);

            rowParams = inputData.getBussinessParams().getRowParams(i);
            String fanSpeedLevel = rowParams.getParam("fanSpeedLevel").getValue();

            // The level text is read under a key made of the sub-function description, an
            // underscore and the raw level value; for a description Fan and a value 2 the key is
            // Fan_2.
            String level = res.getString(subfunc.getDes() + "_" + fanSpeedLevel);
            // The line break and the optional shelf suffix are part of the description that
            // logFail compares against, so both methods must build it the same way.
            desc += operateName + ":" + level + "\n";
            // The slot is read from the first input row for every row, so all entries of one call
            // get the same shelf suffix.
            if (TEBoardUtil.isSupportShelfDevice(neid)) {
                int slotID = Integer.parseInt(
                        inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue());
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
                if (subrack != null) {
                    desc += res.getString("Shelf") + subrack;
                }
            }

            loginfo.setOperateDesc(desc);

            // Result 0 marks a success and is what logFail looks for when choosing entries to
            // remove; the error text still comes from the overall code, which is 0 or 1 here.
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            logInfoList.add(loginfo);
        }
    }

    /**
     * 功能描述:单独记录设置失败的数据
     *
     * @param user          用户名
     * @param ipAddress     客户端IP
     * @param operateObject 操作对象
     * @param operateName   操作名
     */
    private void logFail(String user, String ipAddress, String operateObject, String operateName) {
        // Walks every output row and every row error inside it; each error yields one failure
        // entry built from the fanSpeedLevel value the error carries.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
            int size = rowErrors.length;
            for (int j = 0; j < size; j++) {
                String fanSpeedLevel = rowErrors[j].getParam("fanSpeedLevel")
                        .getValue();

                // Uses the same key scheme as logSuccess, so a failed row produces the same
                // description its success entry received.
                String level = res.getString(subfunc.getDes() + "_" + fanSpeedLevel);
                String desc = operateName + ":" + level;
                desc += "\n";
                // The shelf suffix again uses the first input row's slot, matching what logSuccess
                // appended.
                if (TEBoardUtil.isSupportShelfDevice(neid)) {
                    int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0)
                            .getParam("slotID").getValue());
                    String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
                    if (subrack != null) {
                        desc += res.getString("Shelf") + subrack;
                    }
                }
                // Only the earliest success entry with this description is removed, so rows with an
                // equal description that succeeded stay in the log.
                for (int k = 0; k < logInfoList.size(); k++) {
                    TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
                    // Only entries with result 0 are candidates and the text is compared ignoring
                    // case, so failure entries already added by this loop are never removed.
                    if (0 == loginfo.getResult() && loginfo.getOperateDesc().equalsIgnoreCase(desc)) {
                        logInfoList.remove(k);
                        break;
                    }
                }

                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                    int userID = 0;
                    try {
                        userID = Integer.parseInt(user);
                    } catch (Exception e) {
                        userID = 0;
                    }
                    loginfo.setUserID(userID);
                }
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(desc);

                // Result 2 marks a failure; the code and text come from this row error, and a
                // non-numeric code throws and abandons the whole write.
                loginfo.setResult(2);
                loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
            }
        }
    }

    /**
     * 功能描述:给其他错误码的操作记录失败日志
     *
     * @param user          用户名
     * @param ipAddress     客户端IP
     * @param operateObject 操作对象
     * @param operateName   操作名
     * @param errorCode     错误码
     */
    private void logOther(String user, String ipAddress, String operateObject, String operateName, int errorCode) {

        // Adds one failure entry for the whole submission; no row data is read, so the description
        // is just the operation name.
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);

        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            int userID = 0;
            try {
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }
            loginfo.setUserID(userID);
        }
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        loginfo.setOperateDesc(operateName);
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        // The error text is looked up from the overall code, whereas logFail takes it from each
        // row error.
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
    }
}
