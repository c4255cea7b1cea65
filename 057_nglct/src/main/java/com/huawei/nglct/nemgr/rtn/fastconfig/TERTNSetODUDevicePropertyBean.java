/*
 * Builds the log text for setting ODU device properties. It reads the slot, equipment type and
 * high/low station from row 0 of the input. The labels come from the resource file chosen for the
 * NE, which is reloaded into the inherited res field on each call.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

/**
 * 设置ODU设备属性的bean。
 * 
 */
public class TERTNSetODUDevicePropertyBean extends TERTNFastConfigureLogBean {
    
    /**
     * 低站
     */
    private int LOW_STATION = 5;
    
    /**
     * 高站
     */
    private int HIGH_STATION = 10;
    
    /**
     * An equipment type equal to this value is printed as "SDH".
     */
    private int QUIP_TYPE_SDH = 5;
    
    /**
     * An equipment type equal to this value is printed as "PDH".
     */
    private int QUIP_TYPE_PDH = 10;
    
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
        int quip_type = Integer.parseInt(Datainterface.getParam(params, "W32BRD_ATTR_QUIPTYPE").getValue());
        strBuf.append(res.getString("quip_type")).append(":");
        // Values other than 5 and 10 append nothing, so the type label is followed directly by the
        // station text.
        if (QUIP_TYPE_SDH == quip_type) {
            strBuf.append("SDH").append(",");
        }
        if (QUIP_TYPE_PDH == quip_type) {
            strBuf.append("PDH").append(",");
        }
        
        int hl_station = Integer.parseInt(Datainterface.getParam(params, "W32BRD_ATTR_HLSTATION").getValue());
        // Station 5 appends the lowstation text and 10 appends the highstation text. Any other
        // value ends the string after the type part. For example:
        // "<ODU_slot_id>:2,<quip_type>:SDH,<lowstation>".
        if (LOW_STATION == hl_station) {
            strBuf.append(res.getString("lowstation"));
        }
        if (HIGH_STATION == hl_station) {
            strBuf.append(res.getString("highstation"));
        }
        return strBuf.toString();
    }

}
