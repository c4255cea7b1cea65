/*
 * Handles a base-line lookup request: it reads indexID and testMode from the first input row and
 * asks TESLMOTDRDataMgr for the matching base-line file name.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/** Show Base Line Bean
 */
public class TESLMShowBaseLineBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.inputData = inputData;
        subfunc = subFunc;
        outputData = new Datainterface();

        // 获取输入 TestID、testMode
        RowParams row = (RowParams) inputData.getBussinessParams().getRowParamList().get(0);
        int indexID = -1;
        Param param = null;
        param = row.getParam("indexID");
        // A missing indexID or testMode gives error 1090646019 before any lookup. A non-numeric
        // value throws NumberFormatException to the caller.
        if (null == param) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        indexID = Integer.parseInt(param.getValue());

        param = row.getParam("testMode");
        if (null == param) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        int testMode = Integer.parseInt(param.getValue());
        // 根据TestID和testMode，获取相应的基准线文件名
        String blName = TESLMOTDRDataMgr.getBaseLineFileName(neid, indexID, testMode);
        // If no base-line name exists for this index and mode, the result is error code 1.
        if (null == blName) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            return outputData;
        }
        // When a name is found, the method returns null; the name is placed in no output and no
        // log is written.
        return null;
    }
}
