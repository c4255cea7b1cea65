/*
 * Turns one or more protection-group rows into a command to each group on a network element,
 * either back to its work channel or to its protection channel, and then writes an operation log.
 * performBussinessProcess sends the rows one by one through doConvert and stops at the first
 * non-zero code. It then hands that code to writeLog inside a Datainterface. writeLog reads the
 * shared fields filled during the loop (neID, the five description arrays and convertSize).
 * Through operationDescribtion it writes one log entry per successful row and, after a failure,
 * one more for the row that failed.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * 转换为普通通道
 */
public class TEWDMEXCConvertSNCPToNormalBean implements TENEMgrInterface {
    /**
     * 需要倒换的通道
     */
    private static final int WORK_UNIT = 2;

    /**
     * 网元ID
     */
    private int neID = -1;

    /**
     * 保护组ID
     */
    private int pctGroupID = -1;

    /**
     * 界面传入的操作描述信息（级别），供写操作日志用
     */
    private String[] excLevelArray = null;

    /**
     * 同上
     */
    private String[] excDirectionArray = null;

    /**
     * 同上
     */
    private String[] excsrcPathNameArray = null;

    /**
     * 同上
     */
    private String[] excpsrcPathNameArray = null;

    /**
     * 同上
     */
    private String[] excsnkPathNameArray = null;

    /**
     * 已经倒转成功的次数
     */
    private int convertSize = 0;

    /**
     * 逐条下发倒换命令，遇到错误即停止，并根据返回码构造返回数据、写操作日志
     */
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Kept in the field because operationDescribtion, reached later through writeLog, loads
        // its resource file with this network element ID.
        this.neID = neID;

        // After a full loop this stays 0; after a break it holds the failing row's code, which
        // becomes the returned error message.
        int rtnCode = 0;

        // 获取批量数据

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        // 获取页面传回的workORprotect参数

        String workORprotect;

        // The direction is read only from the first row and applied to every row, so rParams must
        // have at least one element.
        if (rParams[0].getParam("workORprotect") == null) {
            // 当前字段为空时为默认“倒换到工作通道”
            workORprotect = "workToNormal";
        } else {
            workORprotect = rParams[0].getParam("workORprotect").getValue();
        }

        // All five arrays are sized to the full row count, but only indices up to convertSize (the
        // failing row) are read when writing the log.
        excLevelArray = new String[rParams.length];
        excDirectionArray = new String[rParams.length];
        excsrcPathNameArray = new String[rParams.length];
        excpsrcPathNameArray = new String[rParams.length];
        excsnkPathNameArray = new String[rParams.length];

        int len = rParams.length;
        // Each row is handled in order; pctGroupID is overwritten on each pass, so after the loop
        // it holds the last group that was tried.
        for (int i = 0; i < len; i++) {

            // 获取保护组ID

            pctGroupID = Integer.parseInt(rParams[i].getParam("pctGroupID").getValue());

            // 用数组存起来操作描述信息，供写操作日志用
            excLevelArray[i] = rParams[i].getParam("excLevel").getValue();
            excDirectionArray[i] = rParams[i].getParam("direction").getValue();
            excsrcPathNameArray[i] = rParams[i].getParam("srcPathName").getValue();
            excsnkPathNameArray[i] = rParams[i].getParam("snkPathName").getValue();
            excpsrcPathNameArray[i] = rParams[i].getParam("psrcPathName").getValue();

            // The description slots for row i are filled before the command is sent, so a failing
            // row still has text for its log entry.
            rtnCode = doConvert(neID, pctGroupID, workORprotect);

            // At the first failure the later rows are not sent. For example, with three rows where
            // row index 1 fails, convertSize ends at 1 and the row at index 2 is never tried.
            if (0 != rtnCode) {
                break;
            }

            // 记录成功执行的次数

            convertSize++;
        }

        // 根据返回码构造返回数据

        Datainterface rtnDataface = new Datainterface();
        // writeLog later parses the error code back out of this message to choose how to log.
        rtnDataface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rtnCode));

        // 网管自己的事件记录

        if (isNeedOperationlog()) {
            // Runs after all commands, so the logged results match exactly what was sent.
            writeLog(neID, subFunc, inputData, user, ipAddress, rtnDataface);
        }
        return rtnDataface;
    }

    /**
     * 倒换成普通通道
     * 
     * @param neID int
     * @param pctGroupID int
     * @param workORprotect String
     * @return int
     */
    public int doConvert(int neID, int pctGroupID, String workORprotect) {
        Operation oper;
        Operation tmpOper;
        // sendCommand takes a list, so the single operation is wrapped in one.
        ArrayList operList = new ArrayList();
        try {
            // 发送命令
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_PROTONOR");
            Input input = oper.getInput();
            input.setPartValue("pctGroupID", new Integer(pctGroupID).toString());
            // "workToNormal" (also the default when the page sends nothing) maps to pctUnit "2",
            // and any other value maps to "1".
            if (workORprotect.equals("workToNormal")) {
                // 倒换到工作通道
                input.setPartValue("pctUnit", "2");
            } else {
                // 倒换到保护通道
                input.setPartValue("pctUnit", "1");
            }
            // A clone is sent, so the reply is read from the list element rather than from oper.
            operList.add(oper.clone());
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 10);

            // 底层服务返回错误码（如命令超时），则返回
            if (result.retCode != 0) {
                // A transport-level failure is returned before any output or fault is read.
                return result.retCode;
            }

            // Only the first output and its first fault are examined.
            tmpOper = (Operation)operList.get(0);
            Output output = tmpOper.getOutput()[0];
            Fault fault = output.getFault()[0];

            // 下发校验
            int code2 = TENEListUtils.sendVerify(neID);
            // A non-zero verification result takes precedence over the device's fault code, even
            // though the fault was already fetched.
            if (code2 != 0) {
                return code2;
            }

            // A fault code that does not parse as an integer throws here and falls into the catch
            // below.
            return Integer.parseInt(fault.getCode());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEWDMEXCConvertSNCPToNormalBean.doConvert() fail!", e);
            // Any exception maps to this single code, and writeLog skips logging entirely when it
            // sees it.
            return 1090646019;
        }

    }

    /**
     * 是否需要记录操作日志
     * 
     * @return boolean 需要记录日志 返回 true，否则返回false
     */
    public boolean isNeedOperationlog() {
        // Always true, so performBussinessProcess calls writeLog on every run.
        return true;
    }

    /**
     * 写操作日志
     * 
     * @param neid int 网元ID
     * @param subfunc SubFunc 功能对象
     * @param inputData Datainterface 输入参数
     * @param user String 用户ID
     * @param ipAddress String 用户IP地址
     * @param outputData Datainterface 输出参数
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        try {

            // 如果返回错误码为倒换异常错误码，则不写日志
            int errorCode1 = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // Matches the catch-all code from doConvert, so runs that ended in an exception leave
            // no log entry.
            if (errorCode1 == 1090646019) {
                return;
            }

            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo1 = null;

            // 用户ID
            int userID = 0;
            // 如果不是单机模式，将用户ID字符串转换成数字
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }

            // 操作对象
            TENE neObj1 = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // If the element is not in the list, its numeric ID is used as the operation object.
            if (null == neObj1) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj1.getNEName();
            }

            // 如果错误码为0，填充操作结果及错误信息
            if (errorCode1 == 0) {
                loginfo1 = new TELogInfo();
                loginfo1.setResult(0);
                loginfo1.setErrCode(0);
                loginfo1.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode1));
                loginfoList.add(loginfo1);
            } else if (errorCode1 == 2 || errorCode1 == 1) {
                // 解析输出参数，获取当前批量数据对应的错误码
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++) {
                    // 获取错误码
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    // 循环获取当前错误码对应的错误信息。
                    int size = rowErrors.length;
                    // Each row may carry several errors, and each becomes its own failure entry.
                    for (int j = 0; j < size; j++) {
                        loginfo1 = new TELogInfo();
                        loginfo1.setResult(2);
                        loginfo1.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                        loginfo1.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        loginfoList.add(loginfo1);
                    }
                }
            } else {
                loginfo1 = new TELogInfo();
                loginfo1.setResult(2);
                loginfo1.setErrCode(errorCode1);
                loginfo1.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode1));
                loginfoList.add(loginfo1);

            }

            // 如果convertSize大于0，为每条倒换成功的记录写日志
            if (convertSize > 0) {
                // The loop runs once per command that succeeded, writing a success entry with that
                // row's description; when a later row failed, the result list is written once more
                // with the description of the failing row.
                int logCount = (errorCode1 == 0) ? convertSize : convertSize + 1;
                // Example with three rows where the row at index 1 fails: convertSize is 1, so
                // logCount is 2. Pass 0 writes a fresh success entry with row 0's description, and
                // pass 1 writes the failure entries with row 1's description. If all three rows
                // succeed, logCount is 3 and the same success entry is refilled and written three
                // times.
                for (int ik = 0; ik < logCount; ik++) {
                    ArrayList rowLogList = loginfoList;
                    // A separate success entry is built only for rows before the failing one; on
                    // the last pass, or when everything succeeded, the shared result list is used.
                    if (errorCode1 != 0 && ik < convertSize) {
                        rowLogList = new ArrayList();
                        TELogInfo okInfo = new TELogInfo();
                        okInfo.setResult(0);
                        okInfo.setErrCode(0);
                        okInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
                        rowLogList.add(okInfo);
                    }
                    // 填充对象操作信息
                    int size = rowLogList.size();
                    for (int i = 0; i < size; i++) {
                        loginfo1 = (TELogInfo)rowLogList.get(i);
                        loginfo1.setCmdID(subfunc.getCode());
                        loginfo1.setLocation(ipAddress);
                        loginfo1.setUserID(userID);
                        loginfo1.setUserName(TESysManagerBean.getInstance().getSysUser());
                        loginfo1.setOperateName(subfunc.getSubFuncDes(neid));
                        loginfo1.setOperateObject(operObj);
                        // ik is the row index, so each entry is described with the parameters of
                        // the row it refers to.
                        loginfo1.setOperateDesc(operationDescribtion(ik));
                        TELogMgr.writeLog((TELogInfo)rowLogList.get(i));
                    }
                }
            } else {
                // 填充对象操作信息
                int size = loginfoList.size();
                // Reached when the very first row failed; no row counts as done, so the failure
                // entries are written with an empty description.
                for (int i = 0; i < size; i++) {
                    loginfo1 = (TELogInfo)loginfoList.get(i);
                    loginfo1.setCmdID(subfunc.getCode());
                    loginfo1.setLocation(ipAddress);
                    loginfo1.setUserID(userID);
                    loginfo1.setUserName(TESysManagerBean.getInstance().getSysUser());
                    loginfo1.setOperateName(subfunc.getSubFuncDes(neid));
                    loginfo1.setOperateObject(operObj);
                    loginfo1.setOperateDesc("");
                    TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
                }
            }

        } catch (Exception e) {
            // 写日志失败，记录错误
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    // CHECKSTYLE:OFF
    /**
     * 操作信息描述
     * 
     * @param index int
     * @return String
     */
    private String operationDescribtion(int index) {
        // Builds text of the form label:value for level, direction, source, protection source and
        // sink paths. The pairs are separated by commas and a trailing space is added, and the
        // labels come from a language-specific resource file.
        StringBuffer operDesc = new StringBuffer();

        // 文件路径字符串缓存
        StringBuffer filePath = new StringBuffer();
        // The path is ngwdm, then the resource profile directory, then exc, then wdmexcInfo_
        // followed by the current language and .ini.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("exc").append(File.separator).append("wdmexcInfo_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // 根据文件获取资源文件
        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);

        // The index must be at most convertSize, because these array slots are filled only for
        // rows already processed and the row that failed.
        operDesc.append(res.getString("level")).append(":").append(excLevelArray[index]);
        operDesc.append(",");
        operDesc.append(res.getString("direction")).append(":").append(excDirectionArray[index]);
        operDesc.append(",");
        operDesc.append(res.getString("srcPath")).append(":").append(excsrcPathNameArray[index]);
        operDesc.append(",");
        operDesc.append(res.getString("psrcPath")).append(":").append(excpsrcPathNameArray[index]);
        operDesc.append(",");
        operDesc.append(res.getString("snkPath")).append(":").append(excsnkPathNameArray[index]);
        operDesc.append(" ");
        return operDesc.toString();
    }
    // CHECKSTYLE:ON
}
