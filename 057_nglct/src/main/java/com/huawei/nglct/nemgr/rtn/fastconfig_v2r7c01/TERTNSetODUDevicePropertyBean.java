/*
 * Formats a localized one-line description of an ODU's slot, equipment type and high/low station
 * from the first row of business parameters, overriding ODUPropertyToString of
 * TERTNFastConfigureLogBean.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

public class TERTNSetODUDevicePropertyBean extends TERTNFastConfigureLogBean {
    
    /**
     * These are the numeric codes compared against the W32BRD_ATTR_HLSTATION and
     * W32BRD_ATTR_QUIPTYPE values, and only these four values produce text.
     */
    private int LOW_STATION = 5;
    private int HIGH_STATION = 10;
    private int QUIP_TYPE_SDH = 5;
    private int QUIP_TYPE_PDH = 10;
    private static final String BASE_PATH = "res" + File.separator;
     
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "config" + File.separator 
            + "fastconfigres_" + LANGUAGE + ".ini";
    @Override
    protected String ODUPropertyToString(Datainterface inputData) {
        StringBuffer strBuf_rtn = new StringBuffer();
        Param [] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        res = TEGetFilePath.getResource(neId, STRING_SOURCE);
        String slotID = Datainterface.getParam(params, "slotid").getValue();
        strBuf_rtn.append(res.getString("ODU_slot_id")).append(":").append(slotID).append(",");
        
        // parseInt throws NumberFormatException if the value is not a decimal integer. A type
        // other than 5 or 10 leaves the label and colon with no value and no trailing comma.
        int quip_type = Integer.parseInt(Datainterface.getParam(params, "W32BRD_ATTR_QUIPTYPE").getValue());
        strBuf_rtn.append(res.getString("quip_type")).append(":");
        if(QUIP_TYPE_SDH == quip_type){
            strBuf_rtn.append("SDH").append(",");
        }
        if(QUIP_TYPE_PDH == quip_type){
            strBuf_rtn.append("PDH").append(",");
        }
        
        // The station text follows the previous comma with no label of its own. A value other than
        // 5 or 10 appends nothing, while 10 ends the string with the highstation resource text.
        int hl_station = Integer.parseInt(Datainterface.getParam(params, "W32BRD_ATTR_HLSTATION").getValue());
        if((LOW_STATION == hl_station)){
            strBuf_rtn.append(res.getString("lowstation"));
        }
        if((HIGH_STATION == hl_station)){
            strBuf_rtn.append(res.getString("highstation"));
        }
        
        return strBuf_rtn.toString();
    }

}
