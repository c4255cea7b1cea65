/*
 * Formats a localized description of an ODU's slot and transmit power from the first row of
 * business parameters, overriding ODUPropertyToString of TERTNFastConfigureLogBean.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

public class TERTNSetODUPowerPropertyBean extends TERTNFastConfigureLogBean {

    private static final String BASE_PATH = "res" + File.separator;

    private static final String STRING_SOURCE_RTN = BASE_PATH + File.separator + "config" 
        + File.separator + "fastconfigres_" + LANGUAGE + ".ini";
    
    @Override
    protected String ODUPropertyToString(Datainterface inputData) {
        StringBuffer strBuf_rtn = new StringBuffer();
        Param [] params = inputData.getBussinessParams().getRowParams(0).getParam();        
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        res = TEGetFilePath.getResource(neId, STRING_SOURCE_RTN);
        String slotID = Datainterface.getParam(params, "slotid").getValue();
        strBuf_rtn.append(res.getString("ODU_slot_id")).append(":").append(slotID).append(",");
        
        // parseInt throws NumberFormatException if W32BRD_ATTR_TRANSMITPOWER is not a decimal
        // integer.
        int transmit_power_int_rtn = Integer.parseInt(Datainterface.getParam(
                params, "W32BRD_ATTR_TRANSMITPOWER").getValue());
        // Scales the raw value by a tenth, and the int cast truncates toward zero: 235 becomes 23
        // and -15 becomes -1, so the fractional digit is lost before formatting.
        transmit_power_int_rtn = (int)(transmit_power_int_rtn * 0.1);
        String transmit_power = String.valueOf(transmit_power_int_rtn);
        // The unit resource is appended directly after the number, with no separator.
        strBuf_rtn.append(res.getString("tx_power")).append(":").append(transmit_power)
            .append(res.getString("power_unit"));
        
        return strBuf_rtn.toString();
    }
}
