/*
 * Builds the log text for setting ODU radio properties. It reads the slot, transmit frequency and
 * T/R interval from row 0 of the input, with labels and units from the NE's resource file.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

/**
 * 设置ODU微波属性的bean。
 * 
 */
public class TERTNSetODURadioPropertyBean extends TERTNFastConfigureLogBean {
    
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
        // The frequency and interval are copied as given and never parsed, so any text is
        // accepted.
        String transmit_freq = Datainterface.getParam(params, "W32BRD_ATTR_TRANSMITFRE").getValue();
        strBuf.append(res.getString("tx_freq")).append(":").append(transmit_freq).append(res.getString("freq_unit"));
        String tr_interval = Datainterface.getParam(params, "W32BRD_ATTR_TRINTERVAL").getValue();
        // The frequency and the interval both get the same freq_unit suffix:
        // "<ODU_slot_id>:3,<tx_freq>:<f><freq_unit>,<tr_interval>:<t><freq_unit>".
        strBuf.append(",").append(res.getString("tr_interval")).append(":").append(tr_interval).append(res.getString("freq_unit"));
        return strBuf.toString();
    }

}
