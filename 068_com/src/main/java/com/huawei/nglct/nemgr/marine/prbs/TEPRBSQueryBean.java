/*
 * Queries a running PRBS test on a network element and loads the replies into the shared test
 * cache. getOperation adds a date-time query to the converted request so handleMessage can read
 * the element's clock. handleMessage walks the outputs of the first operation and creates a new
 * TEPRBSData from the first output. It then adds each output's period number, error count and LOS
 * count to that record. writeLog labels the operation log with the slot and port.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class TEPRBSQueryBean extends TENEExplorerBean {
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String getOperaStr() {
        // Uses the resource file ngwdm/res/prbs/prbsres_ plus the system language plus .ini. For
        // slot 3 and port 1 the result is the slot text, 3, a comma, the port text and 1.
        StringBuffer filePath = new StringBuffer("ngwdm").append(File.separator).append("res").append(File.separator)
                .append("prbs").append(File.separator).append("prbsres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);
        String des = "";
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        des += resourceUtil.getString("slot") + slotid + "," + resourceUtil.getString("port") + portid;
        return des;
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // The result is also kept in the inherited operationList field.
        operationList = TEPRBSUtility.appendNEDateTimeOperation(neid,
                TEDataConverter.convertToOperation(subFunc, inputData, neid));
        return operationList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Read from the appended date-time operation and used below for the element-to-NMS clock
        // offset.
        long neTime = TEPRBSUtility.getNEDateTime(neid, operationList);// 获得网元的UTCTime。

        Operation operation = (Operation) operationList.get(0);
        Output[] outputArr = operation.getOutput();
        TEPRBSData testdata = null;
        // Each output is one tested period; only the outputs of the first operation are read.
        for (int j = 0, len = outputArr.length; j < len; j++) {
            Output output = outputArr[j];
            // 判断当前查询是否成功
            int retCode = new Integer(output.getFault()[0].getCode());
            if (retCode == 38662) { // 此错误码按成功返回，跳出
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                return;
            }
            // When a later output fails, the cache already holds the record with points from
            // earlier outputs. outputData then carries the converted fault instead of success.
            if (retCode != 0) {
                outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
                return; // 发现查询失败直接跳出
            }
            /*** 第一次的点初始化一些网元通过消息起始点返回的参数 **/
            if (j == 0) {
                // The record goes into the cache under the port key before any point is added, so
                // later outputs fill it in place.
                testdata = new TEPRBSData(neid);
                int slotid = Integer.parseInt(output.getPart("slotid").getValue());
                testdata.setSlotid(slotid);
                int portid = Integer.parseInt(output.getPart("portid").getValue());
                testdata.setPortid(portid);
                int path = Integer.parseInt(output.getPart("path").getValue());
                testdata.setPath(path);
                int timeunit = Integer.parseInt(output.getPart("timeWay").getValue());
                testdata.setTimeUnit(timeunit);

                Calendar startTime = TEDateUtils.byteStrToCalendar(output.getPart("startTime").getValue());
                testdata.setStartTime(startTime.getTimeInMillis());
                int testtime = Integer.parseInt(output.getPart("totalPeriodNum").getValue());
                testdata.setTesttime(testtime);

                // The offset is element time minus NMS UTC time, for example an element value of
                // 5000 and an NMS value of 4000 give 1000.
                testdata.setNeToNmsTime(neTime - TEPRBSUtility.getNmsUTCTime());

                // 将测试数据放进测试缓存中去
                String hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);
                TEPRBSCache.getInstance().addCahce(hashvalue, testdata);
            }
            // 先在返回的数据中获得period值
            int firstpoint = Integer.parseInt(output.getPart("periodNumTested").getValue());

            // 获得误码值，给到收误码集合中对应的那个点去
            Part errCodePart = output.getPart("errCodeNum");
            String value = errCodePart.getValue();
            long errnum = Long.parseLong(value);
            // 获得prbsLos的值
            Part prbsLosPart = output.getPart("prbsLos");
            // Stays 0 when the prbsLos part is absent or empty.
            long prbslosNum = 0;
            if (null != prbsLosPart) {
                if (!prbsLosPart.getValue().equals("")) {
                    prbslosNum = Long.parseLong(prbsLosPart.getValue());
                }
            }

            if (errnum < 0) {
                errnum = 0;
            }
            // 将误码存入对应的点中去
            if (testdata != null) {
                testdata.addQueryResult(errnum, firstpoint, prbslosNum);
            }
        }

        // 处理正常的返回数据
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

}
