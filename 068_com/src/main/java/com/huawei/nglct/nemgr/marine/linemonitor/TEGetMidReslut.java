/*
 * Queries intermediate test results for monitored lines on a network element. Before any message
 * is sent, each requested line is checked against the shared `TESLMRefreshTypeMgr`. Unknown lines
 * get an error row; lines with refresh type 1 have their timer started and type 0 have it stopped.
 * Rows with any other type are dropped from the request. The remaining rows are then built into
 * operations, sent to the NE, converted into `outputData`, and logged when the base class asks for
 * a log.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 查询中间结果
 */
public class TEGetMidReslut extends TENEExplorerBean {
    /**
     * 线路信息不存在
     */
    private static final int ERROR_CODE_LINE_NOT_EXSIT = 42781;
    
    /**
     * 线路开始自动测试
     */
    private static final int REFRESH_TYPE_START = 1;
    
    /**
     * 线路停止自动测试
     */
    private static final int REFRESH_TYPE_STOP = 0;

    /**
     * The `neid`, `subfunc` and `inputData` fields must be set first, because `intputDataHandler`
     * reads `this.neid` and `lineNotExistHandler` writes into the new `outputData`. Error message
     * 2 is returned when there are no input rows or none counted as valid. The message for code 0
     * is returned when no operations are built. Otherwise the send result decides between
     * `handleMessage` and an error message.
     */
    @Override
    public Datainterface performBussinessProcess(final int neid,
            final SubFunc subFunc,
            final Datainterface inputData,
            final Datainterface memeryData,
            final String user,
            final String ipAddress) {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // This is the live list inside `inputData`. `intputDataHandler` removes rows from it, and
        // both the later `paramList` read and `getOperation` see those removals.
        List<RowParams> rowParamList = inputData.getBussinessParams().getRowParamList();
        if (rowParamList.isEmpty()) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return this.outputData;
        }
        // 对入参进行检查
        int count = intputDataHandler(rowParamList);
        // A count of 0 means every row either had an empty `lineID` or named a line the
        // refresh-type manager does not hold.
        if (0 == count) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return this.outputData;
        }
        List paramList = inputData.getBussinessParams().getRowParamList();
        if (null == paramList || paramList.isEmpty()) {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        }
        operationList = getOperation(neid, subFunc, inputData, memeryData);
        if (null == operationList || operationList.size() == 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        }
        // 向网元消息总线发送消息
        int result = sendMessage(neid);

        // 对从网元消息总线获取的应答信息进行处理：转换+异常检测
        if (result == 0) {
            // 处理返回消息
            handleMessage(neid, operationList, subFunc);
        } else {
            // 设置返回信息
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
        
        // 记录操作日志，读操作返回false不记录操作日志
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        return this.outputData;
    }

    /**
     * 对输入的每条数据进行检查
     * @param rowParamList 输入数据集
     * @return int 处理有效数据的条数
     */
    private int intputDataHandler(final List<RowParams> rowParamList) {
        // Outcome per row: an empty `lineID` is skipped, kept and not counted. An unknown line
        // gets an error row, is kept and is not counted. Type 1 starts the timer and type 0 stops
        // it, and both are counted. Any other type is removed from the list but still counted. For
        // example, the lineIDs `""`, 4 (unknown) and 5 (type 1) give a count of 1. Every row must
        // have a `lineID` param, because `getParam` is dereferenced.
        int count = 0;
        Iterator<RowParams> iter = rowParamList.iterator();
        while (iter.hasNext()) {
            RowParams params = iter.next();
            String lineIdStr = params.getParam("lineID").getValue();
            if (null == lineIdStr || "".equals(lineIdStr)) {
                continue;
            }
            // A non-numeric `lineID` makes `parseInt` throw out of `performBussinessProcess`.
            int lineId = Integer.parseInt(lineIdStr);
            boolean contains = TESLMRefreshTypeMgr.getInstance().containsLine(this.neid, lineId);
            if (!contains) {
                lineNotExistHandler(this.neid, lineId);
                continue;
            }
            byte refreshType = TESLMRefreshTypeMgr.getInstance().getRefreshType(this.neid, lineId);
            if (refreshType == REFRESH_TYPE_START) {
                startHandler(this.neid, lineId);
            } else if (refreshType == REFRESH_TYPE_STOP) {
                stopHandler(this.neid, lineId);
            } else {
                iter.remove();
            }
            count++;
        }
        return count;
    }

    /**
     * 网元当前线路为自动刷新时的处理
     * @param neID
     * @param lineID
     */
    private void startHandler(final int neID, final int lineID) {
        TESLMRefreshTypeMgr.getInstance().startTimer(neID, lineID);
    }

    /**
     * 网元当前线路为手动刷新时的处理
     * @param neID
     * @param lineID
     */
    private void stopHandler(final int neID, final int lineID) {
        TESLMRefreshTypeMgr.getInstance().stopTimer(neID, lineID);
    }
    

    /**
     * 线路信息不存在的处理
     * @param neID 网元ID
     * @param lineID 线路ID
     */
    private void lineNotExistHandler(final int neID, final int lineID) {
        BussinessParams bussinessParams = new BussinessParams();
        RowParams tmpRowParams = new RowParams();
        RowErrors rowError = new RowErrors();
        rowError.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(ERROR_CODE_LINE_NOT_EXSIT));
        Param param = new Param();
        param.setName("neID");
        param.setValue(String.valueOf(neID));
        rowError.addParam(param);
        
        param = new Param();
        param.setName("nename");
        param.setValue(TENEListMgr.getInstance().getNE(neID).getNEName() 
                + "-" + lineID);
        rowError.addParam(param);
        
        param = new Param();
        param.setName("lineID");
        param.setValue(String.valueOf(lineID));
        rowError.addParam(param);
        
        tmpRowParams.addRowErrors(rowError);
        bussinessParams.addRowParams(tmpRowParams);
        this.outputData.setBussinessParams(bussinessParams);
    }
}
