/*
 * Handles the reply to a stop-test request for a monitored line. When the converted reply has
 * error code 0, it stops the line's status refresh and calls TESLMOTDRDataMgr.deleteMidFile for
 * that NE and line. getDetailStr builds a short description of the request from a localised
 * linemonitor resource file.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEStopTest extends TENEExplorerBean {
    
    private TEResourceUtil res = null;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // outputData is assigned before the check, so callers get the converted reply even when
        // the NE reports an error.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // The error code is compared as the string "0". With any other code nothing is stopped or
        // deleted.
        if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            // lineID is read from the first business row of the request (inputData), not from the
            // reply. parseInt throws if the value is not numeric.
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            int lineID = Integer.parseInt(rowParams.getParam("lineID").getValue());
            
            TELineRefreshInfo lineRefreshInfo =
                TESLMRefreshTypeMgr.getInstance().getRefreshInfo(neid, lineID);
            // If no refresh info is registered for this NE and line, there is no update to stop,
            // but the file deletion below still runs.
            if (null != lineRefreshInfo) {
                lineRefreshInfo.stopStatusUpdate();
            }

            TESLMOTDRDataMgr.deleteMidFile(neid, lineID);
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        // The language suffix comes from the system manager, so the labels follow the current UI
        // language.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemonitor").append(
            File.separator).append("linemonitor_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(this.neid, filePath);
        
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // With no params, the fixed text "stop_test" is returned as is, without a resource lookup.
        if (0 == params.length) {
            strBuf.append("stop_test");
            return strBuf.toString();
        }
        String lineID = Datainterface.getParam(params, "lineID").getValue();
        strBuf.append(res.getString("lineID")).append(": ").append(lineID);
        return strBuf.toString();
    }
    
}
