/*
 * Builds the log detail text and finds the result code for each row of a control-channel deletion.
 * getDetailStr labels slot, port, destination and next hop using the same resource file as
 * creation. It takes neId from the first input row, not from the row being described.
 * getOperResult finds a row's error code by matching all four key values against the error rows.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDelControlChannel extends TEASONWriteLog {
    
    /**
     * Reassigned on each getDetailStr call.
     */
    private TEResourceUtil res = null;

    public String getDetailStr(RowParams rowparams){
        StringBuffer strBuf = new StringBuffer();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        StringBuffer filePath = new StringBuffer();
        filePath.append("ason").append(File.separator);
        filePath.append("ngwdm").append(File.separator);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
        filePath.append("ason").append(File.separator);
        // Reuses the createcontrolchannel resource file, so creation and deletion share one set of
        // labels.
        filePath.append("createcontrolchannel_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        this.res = TEGetFilePath.getResource(neId, filePath);

        strBuf.append(res.getString("slotid")).append(rowparams.getParam("slotid").getValue()).append("，");
        strBuf.append(res.getString("port")).append(rowparams.getParam("port").getValue()).append("，");
        strBuf.append(res.getString("destaddr")).append(TEASONCommon.hexConvertIPStr(rowparams.getParam("destaddr").getValue())).append("，");
        strBuf.append(res.getString("nexthop")).append(TEASONCommon.hexConvertIPStr(rowparams.getParam("nexthop").getValue()));
        return strBuf.toString();
    }
    
    public int getOperResult(RowParams rowparams,RowParams errorRowParams){
        RowErrors rowErrors = null;
        String slotid = rowparams.getParam("slotid").getValue();
        String port = rowparams.getParam("port").getValue();
        String destaddr = rowparams.getParam("destaddr").getValue();
        String nexthop = rowparams.getParam("nexthop").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        // Returns the code of the first error row whose slot, port, destination and next hop
        // strings all equal this row's. For example, slot "3" port "1" matches only an error row
        // with those same four values. With no match or no error rows, 0 is returned.
        for(int index = 0; index < errorCount; index++){
            rowErrors = errorRowParams.getRowErrors(index);
            if(rowErrors.getParam("slotid").getValue().equals(slotid)
                    &&rowErrors.getParam("port").getValue().equals(port)
                    &&rowErrors.getParam("destaddr").getValue().equals(destaddr)
                    &&rowErrors.getParam("nexthop").getValue().equals(nexthop)){
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }
}
