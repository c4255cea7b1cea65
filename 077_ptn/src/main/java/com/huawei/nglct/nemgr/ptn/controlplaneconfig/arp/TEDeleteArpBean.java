/*
 * Handles deletion of static ARP entries. After the device reply is converted, per-row errors with
 * code 42500 are dropped, and if no row keeps any error the overall code is reset to "0". Deleting
 * an entry that is already gone is therefore not reported as a failure. The log text shows only
 * the entry's IP in dotted decimal.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.arp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 *
 * 删除静态ARP条目.
 * 
 */
public class TEDeleteArpBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
                    + "controlplaneconfig" + File.separator + "arp" + File.separator + "arp_"
                    + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    // 静态的ARP条目不存在
    private static final int ARP_INEXISTENCE = 42500;

    /**
     *
     * 忽略ARP条目不存在的错误，其余错误照常返回.
     *
     * @param neid neid
     * @param operationList operationList
     * @param subfunc subfunc
     * 
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // The overall code must be numeric; only 1 and 2 trigger the row scan, and any other code
        // is returned unchanged.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (1 == errorCode || 2 == errorCode) {
            boolean hasErrorCode = false;
            RowParams[] rowArray =
                            outputData.getBussinessParams().getRowParams();
            int rowArrayLen = rowArray.length;
            for (int i = 0; i < rowArrayLen; i++) {
                RowErrors[] rowErrorsArray = rowArray[i].getRowErrors();
                // Walks each row's errors from last to first and removes, by object, those whose
                // code matches ARP_INEXISTENCE.
                for (int rowErrorsLen = rowErrorsArray.length - 1; rowErrorsLen >= 0; rowErrorsLen--) {
                    RowErrors rowErrors = rowErrorsArray[rowErrorsLen];
                    if (ARP_INEXISTENCE == Integer.parseInt(rowErrors.getErrorMessage()
                                    .getErrorcode())) {
                        rowArray[i].removeRowErrors(rowErrors);
                    }
                }
                // A row counts as failed if anything other than 42500 remains; e.g. errors [42500]
                // leave a count of 0, while errors [42500, 12345] leave 1.
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }
            }
            // Only when every row is clear does the overall code become "0"; otherwise the
            // original 1 or 2 and the remaining row errors are returned.
            if (!hasErrorCode) {
                outputData.getErrorMessage().setErrorcode(
                        Integer.toString(0));
            }
        }
    }

    /**
     *
     * 生成操作日志的详细描述.
     *
     * @param rowparams rowparams
     * @return String
     * 
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        StringBuffer buffer = new StringBuffer();
        String arpip = rowparams.getParam("arpip").getValue();
        // Same hex-pair decoding as for creation: at least 8 hex digits are needed, and "C0A80001"
        // gives 192.168.0.1.
        buffer.append(Integer.parseInt(arpip.substring(0, 2), 16)).append(".").append(
                Integer.parseInt(arpip.substring(2, 4), 16)).append(".").append(
                Integer.parseInt(arpip.substring(4, 6), 16)).append(".").append(
                Integer.parseInt(arpip.substring(6, 8), 16));
        operDesc.append(resourceUtil.getString("arpip")).append(":").append(buffer);
        return operDesc.toString();
    }
}
