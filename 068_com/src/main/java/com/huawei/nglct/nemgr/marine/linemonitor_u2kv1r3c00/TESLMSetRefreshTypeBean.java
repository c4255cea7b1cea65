/*
 * Applies line-monitor settings to network elements, one input row at a time.
 * performBussinessProcess reads srcNEID and sinkNEID from each row and calls sendCurNEMessage for
 * each non-zero ID, with a flag saying which end it is. For that NE, sendCurNEMessage sends a
 * smooth-filter operation built by getModifyOperation, then the refresh type through
 * TESLMRefreshTypeMgr, then the communication check time through TESLMCommunicateCheckMgr, and
 * records failures in the shared outputData. The inherited fields neid, inputData and outputData
 * are set at the start of performBussinessProcess, so the helpers depend on that call having run
 * first. getDetailStr builds the operation-log text for a row.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMRefreshTypeMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 线监监控刷新方式设置
 *
 */
public class TESLMSetRefreshTypeBean extends TENEExplorerBean {

    /**
     * Code returned by the refresh and communication-check helpers when lineID or the value is
     * empty or the manager call reports false; sendCurNEMessage passes it to setErrorMessageInfo.
     */
    private static final int ERROR_CODE_LINE_NOT_EXSIT = 42781;

    private Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Source NE ID of the row being processed; it is overwritten on every loop pass, and zero
     * means the source end is skipped.
     */
    private int srcNEID = 0;

    /**
     * Sink NE ID of the row being processed, with the same per-row overwrite and zero-means-skip
     * rule as srcNEID.
     */
    private int sinkNEID = 0;

    /**
     * 逐行处理输入数据，向源网元和宿网元下发滤波、刷新方式及通信检测设置。
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // The inputs are stored in inherited fields because sendCurNEMessage and its helpers
            // read inputData and write outputData instead of taking them as arguments.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.user = user;
            // A new output is made on each call, so error messages from an earlier call are not
            // carried over.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            // A null input returns at once with the code-0 error message and sends nothing.
            if (null == inputData) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            int count = rowParams.length;
            // A row array of length zero is treated the same way as a null input.
            if (0 == count) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // 配置数据的下发
            int len = inputData.getBussinessParams().getRowParamsCount();
            // For each row, the source end is handled before the sink end. For example, a row with
            // srcNEID 5 and sinkNEID 0 sends only to NE 5.
            for (int i = 0; i < len; i++) {
                // Integer.parseInt throws on a missing or non-numeric ID. The catch below then
                // logs the exception and returns null instead of outputData.
                srcNEID = Integer.parseInt(inputData.getBussinessParams().getRowParams(i).getParam("srcNEID").getValue());
                sinkNEID = Integer.parseInt(inputData.getBussinessParams().getRowParams(i).getParam("sinkNEID")
                        .getValue());
                // 源网元处理
                if (0 != srcNEID) {
                    sendCurNEMessage(srcNEID, subFunc, true, i);
                }

                // 宿网元处理
                if (0 != sinkNEID) {
                    sendCurNEMessage(sinkNEID, subFunc, false, i);
                }
            }
            // The operation log is written once, after all rows, using the accumulated outputData.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception, including parse errors inside the helpers, makes the whole call
            // return null. This method does not undo settings already sent for earlier rows.
            return null;
        }
        return outputData;
    }

    // 单个发送消息到某一个网元
    private int sendCurNEMessage(int neid, SubFunc subFunc, boolean isSource, int index) {
        // Handles one end of row index: the filter operation first, then refresh type, then
        // communication check. isSource selects the src* or sink* parameters.
        ArrayList<Operation> operList = getModifyOperation(neid, isSource, inputData, index);
        normalLogger.info("sendCurNEMessage start, and the current neid is -> " + neid);
        // 对于启动的网元的参数的下发
        if (operList != null && !operList.isEmpty()) {
            // The sendMessage result is passed together with the operation list, so
            // setErrorMessageInfo can report the outcome for this NE.
            int result = sendMessage(neid, operList);
            TESLMLineUtil.setErrorMessageInfo(outputData, neid, result, operList);
        } else {
            // The list is empty when this end has no filter status or building the operation
            // threw, and then the code-0 error message is set.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        // 先把所有参数下发给网元，在维护到ems数据
        // 刷新方式的设置
        int result = sendModifyRefreshMessage(neid, inputData, index);
        // A non-zero code is recorded with the NE name from TENEListMgr. A refresh failure does
        // not stop the communication-check step that follows.
        if (0 != result) {
            TESLMLineUtil.setErrorMessageInfo(outputData, neid, neid, TENEListMgr.getInstance().getNE(neid).getNEName(),
                    result);
        }
        // 设置通信检测时间
        result = sendModifyCommCheckMessage(neid, isSource, inputData, index);
        if (0 != result) {
            TESLMLineUtil.setErrorMessageInfo(outputData, neid, neid, TENEListMgr.getInstance().getNE(neid).getNEName(),
                    result);
        }
        normalLogger.info("sendCurNEMessage end, and the result is -> " + result);
        // Only the communication-check result is returned, so a failed refresh followed by a
        // successful check returns 0. performBussinessProcess does not use this value.
        return result;
    }

    /*
     * 刷新方式设置操作
     */
    private int sendModifyRefreshMessage(int neid, Datainterface inputData, int index) {
        // Returns 0 on success and ERROR_CODE_LINE_NOT_EXSIT otherwise. getParam results are
        // dereferenced directly, so the row must carry lineID and refreshType, or the exception
        // ends the request.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(index);
        String lineIDStr = rowParams.getParam("lineID").getValue();
        if ((null == lineIDStr) || "".equals(lineIDStr)) {
            return ERROR_CODE_LINE_NOT_EXSIT;
        }
        // 监控方式字符串
        String refreshTypeStr = rowParams.getParam("refreshType").getValue();
        if ((null == refreshTypeStr) || "".equals(refreshTypeStr)) {
            return ERROR_CODE_LINE_NOT_EXSIT;
        }
        // Parsing happens only after both empty checks. refreshType goes through Byte.parseByte,
        // so "2" becomes 2, while "300" throws NumberFormatException, which
        // performBussinessProcess catches.
        int lineID = Integer.parseInt(lineIDStr);
        // 监控方式值
        byte refreshType = Byte.parseByte(refreshTypeStr);
        // The update for this NE and line is delegated to the TESLMRefreshTypeMgr singleton, and a
        // false result maps to the same error code as a missing line.
        boolean ret = TESLMRefreshTypeMgr.getInstance().refreshType(neid, lineID, refreshType);
        if (!ret) {
            return ERROR_CODE_LINE_NOT_EXSIT;
        }
        return 0;
    }

    /*
     * 通信检测时间设置
     */
    private int sendModifyCommCheckMessage(int neid, boolean isSource, Datainterface inputData, int index) {
        // Follows the refresh-step pattern, but the check time is optional. isSource picks
        // srcCommunicateCheck or sinkCommunicateCheck, and an absent or empty value returns 0
        // without calling the manager.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(index);
        // 线路ID
        String lineIDStr = rowParams.getParam("lineID").getValue();
        if ((null == lineIDStr) || "".equals(lineIDStr)) {
            return ERROR_CODE_LINE_NOT_EXSIT;
        }
        // 通信检测时间字符串
        String commCheckStr = null;
        if (isSource && (null != rowParams.getParam("srcCommunicateCheck"))) {
            commCheckStr = rowParams.getParam("srcCommunicateCheck").getValue();
        }
        if (!isSource && (null != rowParams.getParam("sinkCommunicateCheck"))) {
            commCheckStr = rowParams.getParam("sinkCommunicateCheck").getValue();
        }
        // 从参数直接获取通信检测时间，如果不含有，则不存在该参数
        if ((null == commCheckStr) || "".equals(commCheckStr)) {
            return 0;
        }
        int lineID = Integer.parseInt(lineIDStr);
        // The text is parsed as a byte and widened to int, so only values from -128 to 127 parse.
        // For example, "30" gives 30.
        int commCheck = Byte.parseByte(commCheckStr);
        boolean ret = TESLMCommunicateCheckMgr.getInstance().refreshData(neid, lineID, commCheck);
        if (!ret) {
            return ERROR_CODE_LINE_NOT_EXSIT;
        }
        return 0;
    }

    /**
     * Builds at most one NSCMD_SLM_SET_SMOOTHFILTER operation from this NE's QX protocol
     * definitions, filled with lineID and the filter status of the chosen end. Returns an empty
     * list when that end has no filter status or when any step throws; the exception is logged.
     */
    public ArrayList getModifyOperation(int neid, boolean isSource, Datainterface inputData, int index) {
        // 根据协议对象获得Operation对象
        ArrayList optList = new ArrayList();
        RowParams rowParams = inputData.getBussinessParams().getRowParams(index);
        String filterStatus = null;
        if (isSource && (null != rowParams.getParam("srcFilterStatus"))) {
            filterStatus = rowParams.getParam("srcFilterStatus").getValue();
        }
        if (!isSource && (null != rowParams.getParam("sinkFilterStatus"))) {
            filterStatus = rowParams.getParam("sinkFilterStatus").getValue();
        }
        // 判断当前的下发消息是否包含滤波的设置，如果不包含，则不下发
        if (null == filterStatus) {
            return optList;
        }
        // An empty string still counts as a filter status here, because only null skips the
        // operation.
        try {
            // 获取QXProtocol对象
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);

            // 获得Operation对象
            Operation opt = definitions.getOperation("NSCMD_SLM_SET_SMOOTHFILTER");

            // 向input对象添值，用于消息组装
            Input input = opt.getInput();
            // Part values are set on the Operation taken from the definitions, so the message sent
            // later carries this row's line and filter status.
            input.setPartValue("lineID", rowParams.getParam("lineID").getValue());
            input.setPartValue("filterStatus", filterStatus);

            optList.add(opt);
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("getOperation fail!", ex);
        }
        return optList;
    }

    /**
     * Builds the log detail for a row: the LINE_ID label and value, then refresh type, source
     * filter status and source check time, each only when present. Each part is followed by a
     * comma.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuilder filePath = new StringBuilder();
        // Builds the path marine/, then the profile path, then linemonitor_u2kv1r3c00/linemonitor_
        // plus the current language and .ini. TEGetFilePath resolves it for the current NE.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor_u2kv1r3c00").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath.toString());
        StringBuilder detailStr = new StringBuilder();
        // lineID
        detailStr.append(res.getString("LINE_ID"));
        // lineID is dereferenced without a null check, so a row without it throws here.
        String lineID = rowparams.getParam("lineID").getValue();
        detailStr.append(lineID);
        detailStr.append(',');
        // 刷新方式
        if (null != rowparams.getParam("refreshType")) {
            detailStr.append(res.getString("refreshType"));
            // Coded values are shown by appending the raw value to a key; for example, refreshType
            // 1 reads the entry refreshType_1.
            String refreshType = res.getString("refreshType_" + rowparams.getParam("refreshType").getValue());
            detailStr.append(refreshType);
            detailStr.append(',');
        }
        // 源滤波状态
        if (null != rowparams.getParam("srcFilterStatus")) {
            // Only the source-side filter status and check time are written; sink-side parameters
            // are not included in this text.
            detailStr.append(res.getString("FilterStatus"));
            String srcFilterStatus = res.getString("FilterStatus_" + rowparams.getParam("srcFilterStatus").getValue());
            detailStr.append(srcFilterStatus);
            detailStr.append(',');
        }
        // 源通信检测时间
        if (null != rowparams.getParam("srcCommunicateCheck")) {
            detailStr.append(res.getString("CommunicateCheck"));
            String srcCommunicateCheck = res.getString("CommunicateCheck_"
                    + rowparams.getParam("srcCommunicateCheck").getValue());
            detailStr.append(srcCommunicateCheck);
            detailStr.append(',');
        }
        // Every part ends with a comma, so non-empty output ends with a trailing comma.
        return detailStr.toString();
    }

}
