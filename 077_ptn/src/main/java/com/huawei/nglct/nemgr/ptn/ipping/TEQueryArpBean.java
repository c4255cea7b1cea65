/*
 * After the parent processes ARP query replies, numbers each error-free output row and rewrites
 * its "ip" value from a decimal long into address text.
 */
package com.huawei.nglct.nemgr.ptn.ipping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;

public class TEQueryArpBean extends TECommonWriteLogBean{

    public TEQueryArpBean() {

    }

    private static final int PROTOTYPE_IP_LONG = 8;

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The parent call must come first, because it fills outputData, which the loop below
        // reads.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams row = null;
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            row = bussiness.getRowParams(i);
            if (row.getRowErrorsCount() <= 0) {
                // The index is the 1-based position among all rows, including rows with errors, so
                // errored rows leave gaps; if row 2 has an error, the others are numbered 1 and 3.
                row.addParam("index", String.valueOf((i + 1)));
                this.refreshIPAddressParam(row, "ip");
            }
        }
    }

    /**
     * @param row
     * @return void
     */
    public void refreshIPAddressParam(RowParams row, String name) {
        Param ipParam = row.getParam(name);
        if (ipParam != null && ipParam.getValue() != null) {
            // The value must be decimal long text, otherwise Long.parseLong throws
            // NumberFormatException.
            long ip = Long.parseLong(ipParam.getValue());
            ipParam.setValue(IPAddressUtil.convertIPLongToStr(ip));
        }
    }

}
