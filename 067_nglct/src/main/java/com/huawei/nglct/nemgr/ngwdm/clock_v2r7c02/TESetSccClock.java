/*
 * Writes a control board's list of clock sources to the NE. performBussinessProcess reads the
 * first input row by position and fills the slotid, clocknum and clockdata parts of a
 * NSCMD_CFG_SET_SYN_CLASS operation. It sends the result of oper.clone() with a ten-second
 * timeout, then either records the NE's error or passes the operation list to the inherited
 * handleMessage. An operation log follows on both of those paths, and any exception yields a fixed
 * generic error message instead.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c02;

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
 * 时钟设置处理类
 * 
 */

public class TESetSccClock extends TENEExplorerBean {
    /*
     * 超时时间为10秒
     */
    private static final int TIME_OUT = 10;

    /**
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean
     *      #performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        this.outputData = new Datainterface();
        try {
            // 初始化
            ArrayList operList = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SET_SYN_CLASS");
            int slotid = 0;
            int clocknum = 0;
            // 获取输入数据
            RowParams[] rowParamsArrList = inputData.getBussinessParams()
                    .getRowParams();
            // Params are read by position: index 1 is the slot, index 2 the clock count, and
            // indexes 3 onward the ids, while index 0 is not read. For example, params [x, "5",
            // "2", "0005FF01", "0005FF02"] give slot 5, two clocks and clockdata
            // "0005FF010005FF02".
            Param[] paramsList = rowParamsArrList[0].getParam();
            Param tempParam = paramsList[1];
            // 插槽号
            slotid = new Integer(tempParam.getValue()).intValue();
            tempParam = paramsList[2];
            // 时钟个数
            clocknum = new Integer(tempParam.getValue()).intValue();
            // 时钟id
            String[] clockid = new String[clocknum];
            StringBuffer clockidstr = new StringBuffer();
            // A count larger than the ids supplied runs past the param array and throws, which
            // ends in the generic error.
            for (int j = 0; j < clocknum; j++) {
                tempParam = paramsList[3 + j];
                clockid[j] = tempParam.getValue();
                // The separator is empty, so ids are joined with no delimiter. Reading them back
                // relies on each id being eight characters, the width the query side splits on.
                String addstr = "";
                clockidstr.append(addstr).append(clockid[j]);
            }
            TELogFactory.getInterfaceLogger()
                    .info(
                            "start set sccclock! neid=" + neid + "; slotid="
                                    + slotid);

            // Only parts named slotid, clocknum or clockdata are filled, matched without regard to
            // case; any other part keeps the value the factory gave it.
            Part[] partArr = oper.getInput().getPart();
            int len = partArr.length;
            for (int k = 0; k < len; k++) {
                Part partOne = partArr[k];
                if (partOne.getName().equalsIgnoreCase("slotid")) {
                    partOne.setValue(String.valueOf(slotid));
                } else if (partOne.getName().equalsIgnoreCase("clocknum")) {
                    partOne.setValue(String.valueOf(clocknum));
                } else if (partOne.getName().equalsIgnoreCase("clockdata")) {
                    partOne.setValue(clockidstr.toString());
                }
            }
            // The clone, not oper itself, is what gets sent and later passed to handleMessage.
            operList.add(oper.clone());

            int retCode = 0;
            OperationResult result1 = TENECommMgr.getInstance().sendCommand(
                    neid, operList, TIME_OUT);

            // 检查小网管的错误码
            if (null != result1) {
                // A null result leaves retCode at 0, so the success branch and handleMessage run.
                retCode = result1.retCode;
            }

            if (retCode != 0) {
                // Unlike the lookup in the catch below, this one passes only the code, with no NE
                // id.
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(retCode));
            } else {
                // 处理返回数据
                handleMessage(neid, operList, subFunc);
            }
            if (isNeedOperationlog()) {
                // 记操作日志
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid, 1090646019));
        }
        return this.outputData;
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Always true, so a log is written after both the error branch and the success branch,
        // though not when an exception ends the try block.
        return true;
    }
}
