/*
 * Formats a localized description of an ODU's slot, transmit frequency and T/R interval from the
 * first row of business parameters. It also reports one error code through getFilterErrorCodeList,
 * and both methods override TERTNFastConfigureLogBean.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;
import java.util.ArrayList;

public class TERTNSetODURadioPropertyBean extends TERTNFastConfigureLogBean {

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
        
        // Frequency values are appended as received, without parsing or scaling, and each is
        // followed by the same freq_unit resource.
        String transmit_freq = Datainterface.getParam(params, "W32BRD_ATTR_TRANSMITFRE").getValue();
        strBuf_rtn.append(res.getString("tx_freq")).append(":").append(transmit_freq)
                    .append(res.getString("freq_unit"));
        
        String tr_interval = Datainterface.getParam(params, "W32BRD_ATTR_TRINTERVAL").getValue();
        // The comma separating the two parts is written before this label, so the result ends with
        // the unit and has no trailing comma.
        strBuf_rtn.append(",").append(res.getString("tr_interval")).append(":")
                    .append(tr_interval).append(res.getString("freq_unit"));
        
        return strBuf_rtn.toString();
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new one-element list is created on each call.
        ArrayList list = new ArrayList();
        list.add(38722);
        return list;
    }

}
