/*
 * Sends the input rows to the NE as commands built by TEDataConverter, after first rewriting each
 * row's date through strToUTC of the NE's time-zone date instance. A zero return code lets
 * handleMessage fill outputData; any other code becomes the error message. Any exception yields a
 * fresh output carrying error 2.
 */
package com.huawei.nglct.nemgr.necommon.rmon_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEApplyHistoryControlBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            int len = rParams.length;
            // 完成从北向到NE间时间的转换
            for (int j = 0; j < len; j++) {// 需要转换的row数
                // Rows without a date are sent unchanged. The rewrite changes the caller's
                // inputData in place, so writeLog later records the converted date.
                if (null != rParams[j].getParam("date")) {
                    rParams[j].getParam("date").setValue(
                            TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).strToUTC(
                                    rParams[j].getParam("date").getValue()));
                }
            }

            // Stores the operations in the inherited operationList, which handleMessage receives
            // on success.
            this.operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, null);
            int result = this.sendMessage(neid);
            this.outputData = new Datainterface();
            if (result == 0) {
                this.handleMessage(neid, this.operationList, subFunc);
            } else {
                // The send return code itself selects the error message.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            if (this.isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Errors are logged and returned to the caller as a failure message in a new output.
            TELogFactory.getNormalLogger().error("TEApplyHistoryControlBean.performBussinessProcess() fail!", e);
            this.outputData = new Datainterface();
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return this.outputData;
    }
}
