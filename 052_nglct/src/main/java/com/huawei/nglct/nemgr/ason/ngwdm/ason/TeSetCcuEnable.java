/*
 * Builds the log detail text for a CCU enable operation: the CCUEnable resource label followed by
 * an enabled or disabled label chosen from the row's enabledFlag value.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 
 * CCU使能
 * 
 */
public class TeSetCcuEnable extends TEASONWriteLog {
    private static final String ENABLE_CCU = "1";
    private static final String DISABLE_CCU = "0";

    @Override
    public String getDetailStr(RowParams rowParams) {
        TEResourceUtil res = TEASONCommon.getResource(neid);

        // 根据使能Flag值查询不同字符串
        int enableFlag = -1;
        // A null flag keeps -1, matching neither constant, so only the CCUEnable label is
        // returned; non-numeric text makes parseInt throw NumberFormatException.
        if (null != rowParams.getParam("enabledFlag").getValue()) {
            enableFlag = Integer.parseInt(rowParams.getParam("enabledFlag").getValue());
        }

        String enableFlagStr = "";
        // Comparing the re-stringified int means "01" also counts as enabled.
        if (ENABLE_CCU.equals(String.valueOf(enableFlag))) {
            enableFlagStr = res.getString("ENABLE_ASON");
        } else if (DISABLE_CCU.equals(String.valueOf(enableFlag))) {
            enableFlagStr = res.getString("DISABLED_ASON");
        }

        return res.getString("CCUEnable") + enableFlagStr;
    }

}
