/*
 * Answers a request for the alarm types a board type supports for AIS insertion. It reads
 * boardType from the first input row and takes the first entry of the alarm data manager's AIS
 * list for that type. It then turns that entry's threshold list into one output row per alarm.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAISTh;
import com.huawei.nglct.nelist.model.alarm.TEAlarmAISTh;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEGetSupportAisBean extends TENEExplorerBean {
    private int boardType = -1;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {

        Param boardTypeParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(), "boardType");
        boardType = Integer.parseInt(boardTypeParam.getValue());
        // Only the first entry of the list is read; any other port entries for the board type are
        // not used here.
        TEAlarmAISTh supportAIS = (TEAlarmAISTh) TEAlarmDataMgr.getInstance()
                .getAISList(boardType).get(0);
        convertToOutPutData(supportAIS.getAisThList());
        return outputData;
    }


    public void convertToOutPutData(ArrayList supportAIS) {
        outputData = new Datainterface();

        // The success message is set before the null check, so a null list still returns that
        // message with no rows.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        if (null == supportAIS) {
            return;
        }
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        TEAISTh aisTh = null;

        int len = supportAIS.size();
        for (int i = 0; i < len; i++) {
            rowparams = new RowParams();
            aisTh = (TEAISTh) supportAIS.get(i);
            // Each row carries only the alarm type, under alarmID, e.g. a list of three thresholds
            // gives three rows.
            rowparams.addParam("alarmID", "" + aisTh.getType());
            bussinessParams.addRowParams(rowparams);
        }
        outputData.setBussinessParams(bussinessParams);
    }

}
