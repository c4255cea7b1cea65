/*
 * Converts the device reply to a clock switch parameter query into the output table. When the
 * first operation's first fault code is 0 and at least one row came back, it copies the reported
 * "neName" onto the cached network element and adds it to the first row as a trimmed "nename"
 * parameter.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 时钟倒换参数处理
 */
public class TEClockSwitchParaBean extends TENEExplorerBean {
    /**
     * @param neid 网元ID
     * @param result 操作列表
     * @param subfunc 功能ID
     */
    @Override
    public void handleMessage(int neid, ArrayList result, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, result);
        Operation oper = (Operation) result.get(0);
        Output out = oper.getOutput(0);
        // Success is decided by the first fault code of the first output of the first operation
        // only; a non-numeric code throws NumberFormatException.
        int command = Integer.parseInt(out.getFault(0).getCode());

        // 执行成功，添加参数nename
        if(command == 0 && outputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // Only the first row is updated, and the name is stored on the NE as reported but
            // added to the row trimmed.
            ne.setNEName(rowdata.getParam("neName").getValue());
            rowdata.addParam("nename", ne.getNEName().trim());
        }
    }
}
