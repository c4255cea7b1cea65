/*
 * Builds the log text for setting the ODU work status. It reads the slot and status code from row
 * 0 of the input, with labels from the NE's resource file.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

/**
 * 设置ODU工作属性的bean。
 * 
 */
public class TERTNSetODUWorkBean extends TERTNFastConfigureLogBean {

    /**
     * 未工作状态
     */
    private int NON_WORKING = 0;
    
    /**
     * 工作状态
     */
    private int WORKING = 1;
    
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
        // A non-numeric status throws NumberFormatException, and no text is returned.
        int work_type = Integer.parseInt(Datainterface.getParam(params, "W32BRD_ATTR_WORKSTATUS").getValue());
        strBuf.append(res.getString("ODU_work_type")).append(":");
        // 0 appends the non_working text and 1 appends the working text. Any other code leaves
        // nothing after the colon: "<ODU_slot_id>:4,<ODU_work_type>:".
        if (NON_WORKING == work_type) {
            strBuf.append(res.getString("non_working"));
        }
        if (WORKING == work_type) {
            strBuf.append(res.getString("working"));
        }
        return strBuf.toString();
    }

}
