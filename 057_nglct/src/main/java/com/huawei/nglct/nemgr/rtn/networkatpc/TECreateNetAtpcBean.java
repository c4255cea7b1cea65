/*
 * Rewrites the "atpcinfos" parameter of the first input row in place: each comma-separated
 * "slot-subslot-port" entry becomes fixed-width lowercase hex fields prefixed by the row's
 * "position", and all entries are concatenated with no separator.
 */
package com.huawei.nglct.nemgr.rtn.networkatpc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TECreateNetAtpcBean extends TECommonWriteLogBean {
    private static final int PARAM_LENGTH_TWO = 2;

    private static final int PARAM_LENGTH_FOUR = 4;

    @Override
    protected void modifyInputParams() {
        BussinessParams bussinessParams = inputData.getBussinessParams();
        RowParams row = bussinessParams.getRowParams(0);
        Param param = row.getParam("atpcinfos");
        String[] atpcInfos = param.getValue().split(",");

        StringBuilder atpcInfoSb = new StringBuilder();
        for (String atpcInfo : atpcInfos) {
            String[] portAttri = atpcInfo.split("-");
            // Position is read from the same row on every pass, so every entry starts with the
            // same two-digit hex prefix.
            String position = convertString(row.getParam("position").getValue(), PARAM_LENGTH_TWO);
            // Each entry needs at least three dash-separated parts; with position "1", entry
            // "10-1-3" becomes "01" + "000a" + "01" + "03".
            String slotId = convertString(portAttri[0], PARAM_LENGTH_FOUR);
            String subSlotId = convertString(portAttri[1], PARAM_LENGTH_TWO);
            String port = convertString(portAttri[2], PARAM_LENGTH_TWO);

            atpcInfoSb.append(position).append(slotId).append(subSlotId).append(port);
        }
        param.setValue(atpcInfoSb.toString());
    }

    private String convertString(String value, int length) {
        // Input is decimal text; padding only widens, so a value whose hex form is longer than the
        // width, such as 300 at width 2 ("12c"), keeps its full length.
        int intValue = Integer.parseInt(value);
        String valueStr = Integer.toHexString(intValue);
        while (valueStr.length() < length) {
            valueStr = "0" + valueStr;
        }
        return valueStr;
    }
}
