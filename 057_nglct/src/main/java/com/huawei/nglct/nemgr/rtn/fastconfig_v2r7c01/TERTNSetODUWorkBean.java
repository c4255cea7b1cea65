/*
 * Formats a localized description of an ODU's slot and working status from the first row of
 * business parameters, overriding ODUPropertyToString of TERTNFastConfigureLogBean.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

public class TERTNSetODUWorkBean extends TERTNFastConfigureLogBean {
    /**
     * These are the status codes matched against W32BRD_ATTR_WORKSTATUS: 0 selects the non_working
     * text and 1 selects the working text.
     */
    private int NON_WORKING_RTN = 0;
    private int WORKING_RTN = 1;
    private static final String BASE_PATH = "res" + File.separator;
     
    private static final String STRING_SOURCE_RTN = BASE_PATH + File.separator + "config" + File.separator 
            + "fastconfigres_" + LANGUAGE + ".ini";
    @Override
    protected String ODUPropertyToString(Datainterface inputData) {
        StringBuffer strBuf_rtn = new StringBuffer();
        Param [] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        res = TEGetFilePath.getResource(neId, STRING_SOURCE_RTN);
        String slotID = Datainterface.getParam(params, "slotid").getValue();
        strBuf_rtn.append(res.getString("ODU_slot_id")).append(":").append(slotID).append(",");
        
        // parseInt throws NumberFormatException for non-integer text. A status other than 0 or 1
        // leaves only the label and colon after the slot part.
        int work_type = Integer.parseInt(Datainterface.getParam(params, "W32BRD_ATTR_WORKSTATUS").getValue());
        strBuf_rtn.append(res.getString("ODU_work_type")).append(":");
        if(NON_WORKING_RTN == work_type){
            strBuf_rtn.append(res.getString("non_working"));
        }
        if(WORKING_RTN == work_type){
            strBuf_rtn.append(res.getString("working"));
        }
        return strBuf_rtn.toString();
    }
}
