/*
 * Dispatches an LB test request by configKey. A start, or any unknown key, goes to the parent's
 * normal message handling. A refresh builds the output from what TELBTestProcess has collected so
 * far. The refresh answer is a single row with two parameters: a "content" text holding every
 * report, and an "endFlg" that becomes "1" once a statistics notice has arrived.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ethoam LB测试业务类
 */
public class TELBTestComm extends TENEExplorerBean {

    /**
     * Set by TELBTestBean.performBussinessProcess before handleMessage runs. handleMessage
     * switches on this field because the key is not one of its parameters.
     */
    protected int configKey;

    /** The START_LB_TEST */
    public static final int START_LB_TEST = 1;

    /** The REFRESH_LBSTATUS */
    public static final int REFRESH_LBSTATUS = 2;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        switch (configKey) {
            case START_LB_TEST:
                super.handleMessage(neid, operationList, subfunc);
                break;
            case REFRESH_LBSTATUS:
                // A new Datainterface is built on each refresh, so nothing from an earlier answer
                // carries over; the error message is then set with code 0.
                outputData = new Datainterface();
                BussinessParams bussiness = new BussinessParams();

                TELBTestProcess process = TELBTestProcess.getInstance(neid);
                add(process, bussiness);
                this.outputData.setBussinessParams(bussiness);
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                break;
            default:
                super.handleMessage(neid, operationList, subfunc);
                break;
        }
    }

    /**
     * Appends all responses, then all timeouts, then all statistics, each list in arrival order,
     * so the statistics blocks always come last in the text.
     */
    private void add(TELBTestProcess process, BussinessParams bussiness) {
        List resList = process.getResData();
        List outTimeList = process.getOutTimeData();
        List statList = process.getStatData();

        StringBuilder str = new StringBuilder("");

        RowParams rowdata = new RowParams();
        Param param = new Param();

        param.setName("content");

        int len = resList.size(); 
        for (int i = 0; i < len; i++) {
            str.append(resList.get(i).toString());
        }

        len = outTimeList.size();
        for (int i = 0; i < len; i++) {
            str.append(outTimeList.get(i).toString());
        }

        len = statList.size();
        for (int i = 0; i < len; i++) {
            str.append(statList.get(i).toString());
        }

        param.setValue(str.toString());
        rowdata.addParam(param);

        // 收到统计结果即表示测试结束
        param = new Param();
        param.setName("endFlg");
        param.setValue("0");
        // Any statistics entry sets endFlg to "1"; with none, it stays "0".
        if (!statList.isEmpty()) {
            param.setValue("1");
        }
        rowdata.addParam(param);

        bussiness.addRowParams(rowdata);
    }
}
