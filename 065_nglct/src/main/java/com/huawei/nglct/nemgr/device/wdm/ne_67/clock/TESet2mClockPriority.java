/*
 * Rewrites the incoming rows into a single row and hands it to the inherited write-and-log flow.
 * The first input row gives the clock slot and the 2M flag. Each later row adds one hex clock ID,
 * and may add an operation description; both are joined in row order.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

public class TESet2mClockPriority extends TENEClockWriteLogBean {
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        Datainterface newinput = handleInput(inputData);
        return super.performBussinessProcess(neid, subFunc, newinput, memeryData, user, ipAddress);
    }
    
    private Datainterface handleInput(Datainterface inputData) {
        Datainterface newinput = new Datainterface();
        // Prepare the parameter for what will be sent to method
        BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);
        RowParams[] oldRows = inputData.getBussinessParams().getRowParams();
        RowParams row = new RowParams();
        // Row 0 is a header row, not a clock entry, so clock entries are read from index 1 onward.
        String clockslotno = oldRows[0].getParam("clockslotno").getValue();
        row.addParam("clockslotno", clockslotno);
        String clock2mFlag = oldRows[0].getParam("clock2mFlag").getValue();
        // The incoming clock2mFlag value is sent on under the key clock2mindex.
        row.addParam("clock2mindex", clock2mFlag);
        int len = oldRows.length;
        // The count leaves out the header row: five input rows give a clocknum of 4.
        row.addParam("clocknum", (len - 1) + "");
        StringBuilder sb = new StringBuilder();
        StringBuilder opDescSb = new StringBuilder();
        for (int i = 1; i < len; i++) {
            RowParams rowParams = oldRows[i];
            // IDs are joined with no separator, so rows with "0A" and "0B" give clockdata "0A0B".
            sb.append(rowParams.getParam("clockidhex").getValue());
            if (rowParams.getParam("opDesc") != null) {
                opDescSb.append(rowParams.getParam("opDesc").getValue());
                // Each description gets a trailing comma, so descriptions a and b give "a,b,".
                // Rows with no opDesc add nothing.
                opDescSb.append(",");
            }
        }
        row.addParam("clockdata", sb.toString());
        row.addParam("opDesc", opDescSb.toString());
        newinput.getBussinessParams().addRowParams(row);
        return newinput;
    }
}
