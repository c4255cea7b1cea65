/*
 * Starts a bit error test on an RTN port and, on success, caches a TEBitTestData under the
 * three-argument port key that TEQueryRTNBitTestBean later looks up. getOperation appends an NE
 * date-time operation to the start command. handleMessage reads that time and converts the reply
 * into outputData; then it either caches the test on fault code 0 or rewrites full port names in
 * the returned row errors. writeLog loads the resource strings before building its log text from
 * the inherited inputData field.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TEStartRTNBitTestBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH_RTN = "sdh" + File.separator + "res" + File.separator;

    private static final String STRING_SOURCE = BASE_PATH_RTN + "bittest" + File.separator + "bittestres_" + LANGUAGE
            + ".ini";

    private TEResourceUtil resourceUtil = null;

    private TEBitTestCache bitTestCacheIntanse = TEBitTestCache.getInstance();

    /**
     * @param neid Network element ID
     * @param outputData Output parameter
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
                         Datainterface outputData) {
        // Loaded first because getRtnOperaStr reads all its labels from it.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getRtnOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Log text lists slot, port, time unit and test time joined by literal commas. For example,
     * slot 3, port 1, timeunit 2 and testtime 15 give the slot label with 3, the port label with
     * 1, the time unit label with the timeunit2 text, and the test time label with 15. Each param
     * is required.
     */
    private String getRtnOperaStr() {
        String des = "";
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("timeunit");
        int timeunit = Integer.parseInt(para.getValue());
        para = rowpara.getParam("testtime");
        int testtime = Integer.parseInt(para.getValue());
        des = des + resourceUtil.getString("slot") + slotid + ",";
        des = des + resourceUtil.getString("port") + portid + ",";
        des = des + resourceUtil.getString("timeunit") + resourceUtil.getString("timeunit" + timeunit) + ",";
        des = des + resourceUtil.getString("testtime") + testtime;
        return des;
    }

    /**
     * 在返回构建的原子操作前进行相关处理。
     * 
     * @param neid 网元ID
     * @param subFunc 当前子功能
     * @param inputData 输入参数
     * @param memeryData 当前对象在大数据中保存的数据。
     * @return 构建好的原子操作。
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList rtnOperationList = super.getOperation(neid, subFunc, inputData, memeryData);
        // The appended NE date-time operation is what getNEDateTime reads back in handleMessage.
        rtnOperationList = TENETimeUtility.appendNEDateTimeOperation(neid, rtnOperationList);
        return rtnOperationList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        /* 填入基本信息 */
        long neTime = TENETimeUtility.getNEDateTime(neid, operationList);
        // Converted before the fault check, so outputData holds the reply on both success and
        // failure.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        /* 简单报文解析 */
        Operation rtnOperation = (Operation) operationList.get(0);
        Output output = rtnOperation.getOutput(0);

        /* 错误码校验 */
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // Only the first fault of the first output decides whether the test is cached.
        if (faultCode == 0) {
            handleData(inputData, neTime);
        } else {
            // 获取全路径
            if (outputData.getBussinessParams() != null) {
                for (RowParams row : outputData.getBussinessParams().getRowParams()) {
                    for (RowErrors error : row.getRowErrors()) {
                        if (null != error.getParam("fullportname") && null != error.getParam("portname")
                                && error.getParam("fullportname").getValue()
                                        .equals(error.getParam("portname").getValue())) {

                            String slotid = "";
                            if (error.getParam("slotid") != null) {
                                slotid = error.getParam("slotid").getValue();
                            }
                            String boardName = "";
                            if (error.getParam("boardname") != null) {
                                boardName = error.getParam("boardname").getValue();
                            }
                            error.getParam("fullportname").setValue(
                                    slotid + "-" + boardName + "-" + error.getParam("portname").getValue());
                        }
                    }
                }
            }
        }

    }

    /**
     * Reads neid from the input row rather than from the handleMessage argument; every param read
     * here is required, and unlike the other start bean no path or direction is stored.
     */
    private void handleData(Datainterface inputData, long neTime) {
        RowParams rtnRowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rtnRowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rtnRowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        para = rtnRowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        para = rtnRowpara.getParam("timeunit");
        int timeunit = Integer.parseInt(para.getValue());
        para = rtnRowpara.getParam("testtime");
        int testtime = Integer.parseInt(para.getValue());
        para = rtnRowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());

        TEBitTestData testdata = new TEBitTestData(neid);
        testdata.setNeid(neid);
        testdata.setSlotid(slotid);
        testdata.setPortid(portid);
        testdata.setTimeUnit(timeunit);
        testdata.setTesttime(testtime);
        testdata.setStartTime(neTime);
        // The query bean sets this offset again each time it refreshes the entry from a reply.
        testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());
        testdata.setAccumulation(isaccu);
        testdata.setTeststate(1);

        /* 结果缓存 */
        String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid);
        bitTestCacheIntanse.addCahce(hashvalue, testdata);
    }
}
