/*
 * Sends a synchronization-clock setting for one slot to a network element. performBussinessProcess
 * reads the slot, the clock count and the clock IDs by position from the first input row. It packs
 * the IDs into a hex string of four characters each, which matches how TEQuerySccClock reads
 * clockdata back. It then fills the NSCMD_CFG_SET_SYN_CLASS operation and sends a clone of it. The
 * result or error goes into the inherited outputData, which is logged and returned.
 */
package com.huawei.nglct.nemgr.ngwdm.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 设置WDM的时钟
 * 
 */
public class TESetSccClock extends TENEExplorerBean {
    private static final int TIME_OUT = 10;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        // A fresh result object for each call keeps an earlier call's result or error out of this
        // one.
        outputData = new Datainterface();
        try {
            ArrayList operationList = new ArrayList();

            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SYN_CLASS");
            int slotid = 0;
            int clocknum = 0;
            RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
            // 源槽位号
            Param[] params = rowParamsArr[0].getParam();
            // Params are read by position: index 1 is the slot, index 2 the count and indexes 3 to
            // count+2 the IDs. Too few params throw an index exception, which the catch below
            // reports.
            Param tmpParam = params[1];
            slotid = new Integer(tmpParam.getValue());
            // 时钟个数
            tmpParam = params[2];
            clocknum = new Integer(tmpParam.getValue());
            int[] clockid = new int[clocknum];
            StringBuffer clockidstr = new StringBuffer();
            for (int j = 0; j < clocknum; j++) {
                tmpParam = params[3 + j];
                clockid[j] = new Integer(tmpParam.getValue());
                // 按槽位号补齐前导零
                String addstr = "";
                // Bits 8 to 15 of the ID hold the slot, so the zero padding keeps every ID four
                // hex characters. Slot 0x0A gives "0" plus "a03", slot 0 gives "00" plus two
                // digits, or "000" plus one digit when the low byte is below 16.
                int slotnum = (clockid[j] >> 8) & 0xFF;
                // ID 0x1203 has slot 18 and needs no padding, giving "1203"; ID 5 becomes "0005".
                // The four-character width holds only for IDs up to 0xFFFF.
                if (slotnum > 15) {
                    addstr = "";
                } else if (slotnum <= 15 && slotnum > 0) {
                    addstr = "0";
                } else if (slotnum <= 0) {
                    addstr = (clockid[j] & 0xFF) < 16 ? "000" : "00";
                }
                clockidstr.append(addstr).append(Integer.toHexString(clockid[j]));
            }
            TELogFactory.getInterfaceLogger().info("start set sccclock! neid=" + neid + "; slotid=" + slotid);
            // 填任务参数
            Part[] partArr = operation.getInput().getPart();
            int partCount = partArr.length;
            for (int k = 0; k < partCount; k++) {
                Part part = partArr[k];
                if (part.getName().equalsIgnoreCase("slotid")) {
                    part.setValue(String.valueOf(slotid));
                } else if (part.getName().equalsIgnoreCase("clocknum")) {
                    part.setValue(String.valueOf(clocknum));
                } else if (part.getName().equalsIgnoreCase("clockdata")) {
                    part.setValue(clockidstr.toString());
                }
            }

            // The clone is taken after the parts are filled, so it carries the values set above.
            operationList.add(operation.clone());
            // 调接口
            int retCode = 0;

            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            // A null result leaves retCode at 0 and is handled like success.
            if (null != result) {
                retCode = result.retCode;
            }
            // 调接口，返回错误码为正常
            if (0 == retCode) {
                // 处理返回的错误信息
                handleMessage(neid, operationList, subFunc);
            } else {
                // This lookup uses the code alone, without the element ID used elsewhere in this
                // method.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Any exception, including bad number formats in the params, becomes one fixed error
            // message.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1090646019));
        }

        return outputData;
    }

    /***
     * 是否需要写操作日志(true : 写； false : 不写)
     * 
     * @return
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
}
