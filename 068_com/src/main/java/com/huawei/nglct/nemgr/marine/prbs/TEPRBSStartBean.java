/*
 * Starts a PRBS test on a network element and sets up local tracking for it.
 * performBussinessProcess runs getOperation, sendMessage and handleMessage in that order, then
 * writes the operation log. getOperation appends a date-time query so handleMessage can read the
 * element's clock. On a successful reply, handleData builds a TEPRBSData with state 1, registers a
 * listener under the port key and caches the record. On a failed reply, the listener and cache
 * entry for the stored key are removed.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TEPRBSStartBean extends TENEExplorerBean {

    private boolean isLogFlag = true;

    /**
     * Port key from the last handleData call on this instance, read by handleMessage to clean up
     * after a failed start; empty until then.
     */
    String hashvalue = "";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // 日志预处理
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            this.operationList = getOperation(neid, subFunc, inputData, memeryData);

            // An empty request returns the error message for code 0 without sending, logging or
            // calling setNeIdParams.
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            int result = sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, operationList, subFunc);
            }
            else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 如果 isLogFlag 参数为 0，则不写日志
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            // Logging is turned off only when the parameter is exactly "0"; a missing parameter
            // leaves the flag as it was.
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }

            if (isLogFlag && isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e) {
            // Any exception is logged and the method returns null instead of an output, skipping
            // setNeIdParams.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        this.setNeIdParams();
        return outputData;
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // handleMessage reads the start reply from operation 0 and the element time through
        // getNEDateTime on this same list.
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        operationList = TEPRBSUtility.appendNEDateTimeOperation(neid, operationList);
        return operationList;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String getOperaStr() {
        StringBuffer filePath = new StringBuffer("marine").append(File.separator).append("res").append(File.separator)
                .append("prbs").append(File.separator).append("prbsres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        // The text is the base detail string, a space, then slot, port, time unit and test time,
        // each after its resource label. The time-unit text is looked up by key, for example
        // timeunit 2 reads key "timeunit2".
        StringBuilder detailStr = new StringBuilder(super.getDetailStr(rowpara)).append(' ');
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        detailStr.append(res.getString("slot")).append(slotid).append(", ");

        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        detailStr.append(res.getString("port")).append(portid).append(", ");

        para = rowpara.getParam("timeunit");
        int timeunit = Integer.parseInt(para.getValue());
        String timeunitString = res.getString("timeunit" + timeunit);
        detailStr.append(res.getString("timeunit")).append(timeunitString).append(", ");

        para = rowpara.getParam("testtime");
        int testtime = Integer.parseInt(para.getValue());
        detailStr.append(res.getString("testtime")).append(testtime);

        return detailStr.toString();
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        long neTime = TEPRBSUtility.getNEDateTime(neid, operationList);// 获得网元UTCTime。
        // Converted before the fault check so the page gets the element's reply in both branches.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode != 0) { // 网元命令执行失败
            // 取消侦听器和取消缓存中存在的测试记录
            TEPRBSUtility.unregisterListener(neid, hashvalue);
            TEPRBSCache.getInstance().delCahce(hashvalue);
        }
        else {// 网元命令执行成功
            handleData(inputData, neTime);
        }
    }

    private void handleData(Datainterface inputData, long neTime) {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("neid");
        // neid is read from the request row, not from the method's caller, and that value is
        // stored in the record and used in the port key.
        int neid = Integer.parseInt(para.getValue());

        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("path");
        int path = Integer.parseInt(para.getValue());
        para = rowpara.getParam("timeunit");
        int timeunit = Integer.parseInt(para.getValue());
        para = rowpara.getParam("testtime");
        int testtime = Integer.parseInt(para.getValue());
        para = rowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());

        TEPRBSData testdata = new TEPRBSData(neid);
        testdata.setNeid(neid);
        testdata.setSlotid(slotid);
        testdata.setPortid(portid);
        testdata.setPath(path);
        testdata.setTimeUnit(timeunit);
        testdata.setTesttime(testtime);
        // The start time is the element clock read with this request; the offset is element time
        // minus NMS UTC time.
        testdata.setStartTime(neTime);
        testdata.setNeToNmsTime(neTime - TEPRBSUtility.getNmsUTCTime());
        testdata.setAccumulation(isaccu);
        testdata.setTeststate(1);

        // The key is kept in the field for the failure path of a later call. The listener is
        // registered before the record enters the cache.
        hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);
        // 注册侦听器，并将测试记录放入缓存
        TEPRBSUtility.registerListener(neid, hashvalue);
        TEPRBSCache.getInstance().addCahce(hashvalue, testdata);
    }
}
