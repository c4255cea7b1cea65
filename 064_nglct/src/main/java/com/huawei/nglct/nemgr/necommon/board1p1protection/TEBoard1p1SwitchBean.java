/*
 * Runs a 1+1 protection switch command for a network element, records operation-log entries, and
 * logs in to the element again in the background when an SCC group switched.
 * performBussinessProcess sends the prepared operations, fills outputData and calls writeLog.
 * writeLog picks logSuccess, logFail or logOther by the overall error code. Those methods gather
 * TELogInfo entries in logInfoList and build descriptions with logdescribe and getBoardName, using
 * the resourceUtil that writeLog loads first. isSccSwitchSucc decides from the input rows and the
 * last output row's row errors whether to start NELoginRunnable.
 */
package com.huawei.nglct.nemgr.necommon.board1p1protection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENELdDevPkgNoticeReceiver;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEBoard1p1SwitchBean extends TENEExplorerBean {
    /**
     * The hideProtectType value that marks an SCC protection group in the input rows.
     */
    private static final String DPS_PROT_TYPE_SCC = "3";

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * The resource file path is fixed by the system language once, when the class loads. writeLog
     * loads it into resourceUtil on each call.
     */
    private static final String STRING_SOURCE = "necommon" + File.separator + "res" + File.separator
            + "board1p1protection" + File.separator + "board1p1protection_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    /**
     * Entries collected by the log methods and written out at the end of writeLog. logFail also
     * removes success entries from this list that were added earlier in the same call.
     */
    private List<TELogInfo> logInfoList = new ArrayList<TELogInfo>();

    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // The operations are kept in operationList because handleMessage reads their answers
            // when sendMessage returns 0.
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            final int result = sendMessage(neid);
            boolean isSccSwitchSucc = false;
            if (result == 0) {
                handleMessage(neid, operationList, subFunc);
                isSccSwitchSucc = isSccSwitchSucc(inputData, outputData);
            } else if (result == 1090650120) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // Resets the element's current top-level alarm value to -1 on every outcome, before
            // logging.
            neObj.setCurTopLevelAlm(-1);
            if (this.isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

            // 如果切换了SCC单板，则需重新登录
            if (isSccSwitchSucc) {
                // Login runs on its own thread, so this method returns without waiting for it. The
                // thread waits 30 seconds before its first attempt.
                Thread t = new Thread(new NELoginRunnable(neObj));
                t.start();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return outputData;
    }

    /**
     * SCC切换处理
     *
     * @param inputData 入参
     * @param outputData 处理结果
     * @return 是否切换成功
     */
    private boolean isSccSwitchSucc(Datainterface inputData, Datainterface outputData) {
        RowParams rowParam = null;
        ArrayList<String> groupIDs = new ArrayList<String>();
        int count = 0;
        boolean isSccSwitchSucc = false;
        /* 1、获取入参保护类型为SCC的保护组 */
        int size = inputData.getBussinessParams().getRowParamsCount();
        // Collects the group IDs of input rows whose hideProtectType is "3".
        for (int i = 0; i < size; i++) {
            rowParam = inputData.getBussinessParams().getRowParams(i);
            // 隐藏保护类型
            final String hideProtectType = rowParam.getParam("hideProtectType").getValue();
            if (DPS_PROT_TYPE_SCC.equals(hideProtectType)) {
                final String groupID = rowParam.getParam("groupID").getValue();
                groupIDs.add(groupID);
            }
        }

        // When the output has no business params, one empty row is added so the last-row lookup
        // below works. This row stays in outputData, and logFail later iterates it.
        if (outputData.getBussinessParams() == null) {
            Datainterface outputData1 = outputData;
            BussinessParams bp = new BussinessParams();
            RowParams rp = new RowParams();
            bp.addRowParams(rp);
            outputData1.setBussinessParams(bp);
        }

        /* 2、获取最后一条数据 */
        int outputSize = outputData.getBussinessParams().getRowParamsCount();
        // Only the last output row's row errors are checked.
        rowParam = outputData.getBussinessParams().getRowParams(outputSize - 1);

        /* 3、是否返回保护组 */
        int jSize = groupIDs.size();
        for (int j = 0; j < jSize; j++) {
            String groupID = groupIDs.get(j);
            int kSize = rowParam.getRowErrorsCount();
            for (int k = 0; k < kSize; k++) {
                if (null != groupID && !"".equals(groupID)
                        && groupID.equals(rowParam.getRowErrors(k).getParam("groupID").getValue())) {
                    count++;
                }
            }
        }

        /* 4、有任意保护组未返回 */
        if (groupIDs.size() != count) {
            isSccSwitchSucc = true;
        }

        return isSccSwitchSucc;
    }

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    @Override
    public int getTimeOut() {
        return 35;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // Must be loaded before logSuccess or logFail call logdescribe, which dereferences
        // resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        try {
            // 倒换最后一条为影响源（切换SCC源本身）的情况，此时不需要记录
            if (outputData.getErrorMessage().getErrorcode()
                    .equals(String.valueOf(1090646019))) {
                return;
            }

            // 获取网元名称
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }

            // 获取命令描述信息
            String operateName = subfunc.getSubFuncDes(neid);
            // The error code string must be numeric. Otherwise NumberFormatException goes to the
            // catch below and nothing is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            // 向日志缓存添加日志数据
            switch (errorCode) {
                case 0:
                    // 成功
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    break;
                // Code 1 first adds a success entry per input row. logFail then replaces those
                // whose description matches a row error with failure entries, so each group ends
                // with the entry for its own outcome.
                case 1:
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                case 2:
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                // 影响源，切换SCC源本身
                case 1090646019:
                    break;
                // Any other code gets a single entry described only by the command name.
                default:
                    logOther(user, ipAddress, operateObject, operateName, errorCode);
                    break;
            }

            // 写入日志
            int size = logInfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog(logInfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("writelog fail!", e);
        }
    }

    /**
     * 日志-操作成功
     */
    private void logSuccess(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        RowParams rowParams = null;
        // 获取单板描述
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        // One entry per input row. The description uses dstSlotID parsed as an integer, so a
        // non-numeric value throws and is caught in writeLog.
        for (int i = 0; i < rowCount; i++) {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // 单网元不用记录用户信息
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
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

            rowParams = inputData.getBussinessParams().getRowParams(i);
            String groupid = rowParams.getParam("groupID").getValue();
            String destBoardid = rowParams.getParam("dstSlotID").getValue();
            int destid = Integer.parseInt(destBoardid);
            desc = logdescribe(destid, operateObject, operateName, groupid);
            loginfo.setOperateDesc(desc);
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            logInfoList.add(loginfo);
        }
    }

    /**
     * 日志-操作失败
     */
    private void logFail(String user, String ipAddress, String operateObject, String operateName) {
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
            int size = rowErrors.length;
            for (int j = 0; j < size; j++) {
                // 日志描述
                String groupid = rowErrors[j].getParam("groupID").getValue();
                String destBoardid = rowErrors[j].getParam("dstSlotID").getValue();
                int destid = Integer.parseInt(destBoardid);
                // Built exactly as in logSuccess, so equal text (ignoring case) identifies the
                // success entry for the same group and target slot.
                String desc = logdescribe(destid, operateObject, operateName, groupid);

                // 前期失败多了成功的日志，要查询出这条日志删除
                for (int k = logInfoList.size() - 1; k >= 0; k--) {
                    TELogInfo loginfo = logInfoList.get(k);
                    if (loginfo.getOperateDesc().equalsIgnoreCase(desc)) {
                        logInfoList.remove(k);
                    }
                }

                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                // 单网元不用记录用户信息
                if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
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
                loginfo.setResult(2);
                // The row error's code must be numeric, or the whole log write is abandoned in
                // writeLog's catch.
                loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
            }
        }
    }

    /**
     * 日志-其它原因
     *
     * @param operateName
     *            命令描述
     * @param errorCode
     *            错误码
     */
    private void logOther(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        // 单网元不用记录用户信息
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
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
        // Uses the command name as the description because this error is not tied to one group.
        loginfo.setOperateDesc(operateName);
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
    }

    /**
     * 获取操作描述
     * <p>
     * 操作名,倒换[网元名称-保护组+组号]-倒换至,单板[子框号-]槽位号-单板类型名
     * </p>
     *
     */
    public String logdescribe(int destbid, String operateObject, String operateName, String groupid) {
        // Relies on the resourceUtil set by writeLog, so calling it before writeLog has run fails
        // with NullPointerException.
        String desc = "";
        desc += operateName + "," + resourceUtil.getString("switch")
                + "[" + operateObject + "-"
                + resourceUtil.getString("protectiongroup") + groupid + "]"
                + "-" + resourceUtil.getString("switchTo")
                + "," + resourceUtil.getString("board") + getBoardName(destbid);
        return desc;
    }

    /**
     * 获取单板名称
     */
    private String getBoardName(int slotid) {
        // Builds "subrack-slot-type" text and drops the subrack part when no subrack name is
        // found, so an empty name yields "slotID-typeName". Uses the neid field set in
        // performBussinessProcess.
        StringBuffer strBuf = new StringBuffer();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!"".equals(subrackname)) {
            strBuf.append(subrackname).append("-");
        }
        strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-")
                .append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
        return strBuf.toString();
    }

    /**
     * Background task that logs in to the element again after an SCC switch. It waits 30 seconds,
     * then makes up to 10 attempts with no pause between them. In integrated status, each
     * iteration calls handleSBIConnectOnInter and the loop never stops early. Otherwise it logs in
     * with the element's stored user and password. It stops at the first result of 0, after
     * passing the outer bean's neid to the device-package notice handler.
     */
    class NELoginRunnable implements Runnable {
        public NELoginRunnable(TENE neObj) {
            this.neObj = neObj;
        }

        private TENE neObj;

        @Override
        public void run() {
            // 等待30秒后再重新登录
            try {
                Thread.sleep(30000L);
            } catch (InterruptedException e) {
                TELogFactory.getNormalLogger().error("TEBoard1p1SwitchBean.logdescribe() fail!", e);
            }

            for (int i = 0; i < 10; i++) {
                if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                    TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neObj.getNEID());
                } else {
                    // 单网元登录
                    int result = neObj.login(neObj.getCurUser(), neObj.getCurUserPassword(), 0);
                    if (result == 0) {
                        TELogFactory.getNormalLogger().info("Login Success!");
                        final TENELdDevPkgNoticeReceiver receiver = new TENELdDevPkgNoticeReceiver();
                        receiver.handleNotice(neid);
                        break;
                    } else {
                        TELogFactory.getNormalLogger().info("Login Fault!");
                        // A failed login sets the log status to 0 before the next attempt.
                        neObj.setLogStatus(0);
                    }
                }
            }
        }
    }
}
