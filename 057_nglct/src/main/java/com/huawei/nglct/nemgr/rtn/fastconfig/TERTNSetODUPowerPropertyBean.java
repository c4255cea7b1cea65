/*
 * Builds the log text for setting ODU transmit power. It reads the slot and the raw power value
 * from row 0 of the input, and takes labels and the unit from the NE's resource file.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

/**
 * 设置ODU功率属性的bean。
 * 
 */
public class TERTNSetODUPowerPropertyBean extends TERTNFastConfigureLogBean {
    
    /**
     * 基础路径
     */
    private static final String BASE_PATH = "res" + File.separator;

    /**
     * 属性文件路径和文件名
     */
    private static final String STRING_SOURCE = BASE_PATH 
        + File.separator + "config" + File.separator + "fastconfigres_"
            + LANGUAGE + ".ini";
    
    /**
     * ODUPropertyToString:文字描述数据转换
     * @param inputData inputData
     * @return String
     * @see com.huawei.nglct.nemgr.rtn.fastconfig.TERTNFastConfigureLogBean#ODUPropertyToString(com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    protected String ODUPropertyToString(Datainterface inputData) {
        StringBuffer strBuf = new StringBuffer();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        res = TEGetFilePath.getResource(neId, STRING_SOURCE);
        String slotID = Datainterface.getParam(params, "slotid").getValue();
        strBuf.append(res.getString("ODU_slot_id")).append(":").append(slotID).append(",");
        int transmit_power_int = Integer.parseInt(Datainterface.getParam(params, "W32BRD_ATTR_TRANSMITPOWER").getValue());
        // The raw value is scaled by 0.1 and truncated toward zero, so the fraction is dropped.
        // 125 gives 12, -125 gives -12, and 9 gives 0.
        transmit_power_int = (int)(transmit_power_int * 0.1);
        String transmit_power = String.valueOf(transmit_power_int);
        // The result looks like "<ODU_slot_id>:3,<tx_power>:12<power_unit>".
        strBuf.append(res.getString("tx_power")).append(":").append(transmit_power).
            append(res.getString("power_unit"));
        return strBuf.toString();
    }

}
