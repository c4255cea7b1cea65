/*
 * Queries the progress of a bit error test on an RTN port and folds the returned error counts into
 * the cached TEBitTestData for that port. getOperation appends an NE date-time operation to the
 * built query, and handleMessage reads that time back to work out the NE-to-NMS clock offset. The
 * cache entry is keyed by TEBitTestUtility.getPortName(neid, slot, port), the same three-argument
 * key TEStartRTNBitTestBean uses when a test starts; if no entry exists, one is created from the
 * reply. writeLog builds its text from the inherited inputData field, so that field must already
 * be filled.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;

public class TEQueryRTNBitTestBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;

    private static final String STRING_SOURCE = BASE_PATH + "bittest" + File.separator + "bittestres_" + LANGUAGE
            + ".ini";

    private TEResourceUtil resourceUtil = null;

    /**
     * @param neid Network element ID
     * @param outputData Output parameter
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
                         Datainterface outputData) {
        // Loaded before getOperaStr runs, because that method reads its slot and port labels from
        // resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Builds the log text as slot label, slot id, a comma, port label and port id, taken from the
     * first business row of the inherited inputData field; a missing or non-integer slotid or
     * portid makes it throw.
     */
    private String getOperaStr() {
        String des = "";
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        des = des + resourceUtil.getString("slot") + slotid + ",";
        des = des + resourceUtil.getString("port") + portid;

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
        // The NE date-time operation appended next is the one TENETimeUtility.getNEDateTime reads
        // back in handleMessage.
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        operationList = TENETimeUtility.appendNEDateTimeOperation(neid, operationList);
        return operationList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        /* 填入基本信息 */
        long neTime = TENETimeUtility.getNEDateTime(neid, operationList);
        // Only the first operation's outputs are parsed; each Output in it is handled in order,
        // and all of them feed the same testdata.
        Operation operation = (Operation) operationList.get(0);
        Output[] outputArr = operation.getOutput();

        /* 报文重组 */
        TEBitTestData testdata = null;
        int len = outputArr.length;
        for (int j = 0; j < len; j++) {
            Output output = outputArr[j];

            /* 错误码校验 */
            int retCode = new Integer(output.getFault()[0].getCode()).intValue();
            // Code 38662 ends handling with the message for error code 0, while any other nonzero
            // code converts the whole reply into outputData and stops; counts already added from
            // earlier outputs stay in testdata.
            if (retCode == 38662) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                return;
            } else if (retCode != 0) {
                outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
                return;
            }

            /* 测试结果查询 */
            if (j == 0) {
                // Only the first output is used to find or create the cache entry; later outputs
                // just add results and rely on testdata being set here.
                Part p = output.getPart("slotid");
                int slot = Integer.parseInt(p.getValue());

                p = output.getPart("portid");
                int port = Integer.parseInt(p.getValue());
                String hashvalue = TEBitTestUtility.getPortName(neid, slot, port);
                testdata = TEBitTestCache.getInstance().getCahce(hashvalue);

                /* 缓存结果校验 */
                if (testdata != null) {
                    // An existing entry is reset with init() and refilled with this reply's time
                    // unit, start time, test time and clock offset, keeping its slot and port.
                    testdata.init();
                    int timeunit = Integer.parseInt(output.getPart("timeunit").getValue());
                    testdata.setTimeUnit(timeunit);
                    Calendar startTime = TEDateUtils.byteStrToCalendar(output.getPart("starttime").getValue());
                    testdata.setStartTime(startTime.getTimeInMillis());
                    int testtime = Integer.parseInt(output.getPart("testtime").getValue());
                    testdata.setTesttime(testtime);
                    // Difference between the NE time and the NMS UTC time, positive when the NE
                    // clock is ahead.
                    testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());
                } else {
                    // With no cached entry, a new one is built from the reply and cached under a
                    // key recomputed from the reply's slot and port.
                    testdata = new TEBitTestData(neid);
                    int slotid = Integer.parseInt(output.getPart("slotid").getValue());
                    testdata.setSlotid(slotid);
                    int portid = Integer.parseInt(output.getPart("portid").getValue());
                    testdata.setPortid(portid);
                    int timeunit = Integer.parseInt(output.getPart("timeunit").getValue());
                    testdata.setTimeUnit(timeunit);
                    Calendar startTime = TEDateUtils.byteStrToCalendar(output.getPart("starttime").getValue());
                    testdata.setStartTime(startTime.getTimeInMillis());
                    int testtime = Integer.parseInt(output.getPart("testtime").getValue());
                    testdata.setTesttime(testtime);
                    testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());
                    hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid);
                    TEBitTestCache.getInstance().addCahce(hashvalue, testdata);
                }
            }

            /* 测试结果保存 */
            int firstpoint = Integer.parseInt(output.getPart("firstpoint").getValue());
            Part p = output.getPart("errdata");
            String value = p.getValue();
            int num = value.length() / 8;
            int index = 0;
            for (int i = 0; i < num; i++) {
                long errnum = new BigInteger(value.substring(index, index + 8), 16).longValue();
                index += 8;

                // 如果不为正，则设定为0。
                if (errnum <= 0) {
                    errnum = 0;
                }
                testdata.addQueryResult(errnum, firstpoint);
            }
        }
        // Reached only when every output returned code 0; outputData then carries the message for
        // code 0.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }
}
