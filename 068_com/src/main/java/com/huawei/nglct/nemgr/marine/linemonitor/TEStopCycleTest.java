/*
 * Handles the reply to a stop-cyclic-test request. It converts the reply to output and, on
 * success, deletes the intermediate files of the line named in the first input row. getDetailStr
 * builds localized text from the LMU slot and port. For an empty row it uses the start_test label.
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

public class TEStopCycleTest extends TENEExplorerBean {
    /**
     * Reloaded on every getDetailStr call.
     */
    private TEResourceUtil res = null;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Replaces outputData with the converted reply before the success check reads its error
        // code.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        // 停止循环测试成功，删除该线路的临时文件
        if (this.outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            // Reads lineID from the first row of the inputData field, so that field must already
            // hold the request when handleMessage runs.
            RowParams rowParams = this.inputData.getBussinessParams().getRowParams(0);
            int lineID = Integer.parseInt(rowParams.getParam("lineID").getValue());
            TESLMOTDRDataMgr.deleteMidFile(neid, lineID);
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strBuf = null;
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // With no parameters, the start_test label is returned, the same key that TEStartTest
        // uses.
        if (0 == params.length) {
            strBuf.append(res.getString("start_test"));
            return strBuf.toString();
        }
        String lmuSlotId = Datainterface.getParam(params, "lmuSlotId").getValue();
        String lmuPortId = Datainterface.getParam(params, "lmuPortId").getValue();
        strBuf.append(res.getString("lmuSlotId")).append(": ").append(lmuSlotId).append(", ");
        strBuf.append(res.getString("lmuPortId")).append(": ").append(lmuPortId);

        return strBuf.toString();
    }
}
