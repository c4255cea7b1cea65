/*
 * Handles the NE reply to an ARP delete and describes the request for the operation log.
 * handleMessage converts the reply into outputData and, when the overall error code is 1 or 2,
 * drops each row error whose code is ARP_INEXISTENCE. If no row keeps an error, the overall code
 * becomes 0, so deleting an entry the NE does not have counts as success. getDetailStr shows only
 * the IP, not the MAC.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.arp;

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

public class TEDeleteArpBean extends TENEExplorerBean {

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Same resource file as the create bean, with labels in the language read at class load.
     */
    private static final String ISIS_PROTOCOL_RES = "ip" + File.separator
        + "ptn" + File.separator
        + "res" + File.separator
        + "controlplaneconfig" + File.separator
        + "arp" + File.separator + "arp_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    /**
     * arp配置不存在的错误码
     */
    private static final int ARP_INEXISTENCE = 0xA604;

    @SuppressWarnings("rawtypes")
	@Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        // The error code must be a decimal string; codes other than 1 and 2 are left as they are.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if ((1 == errorCode)
            || (2 == errorCode)) {
            boolean hasErrorCode = false;

            // 忽略arp不存在的错误
            RowParams[] rowArray = outputData.getBussinessParams().getRowParams();
            for (int i = 0, rowArrayLen = rowArray.length; i < rowArrayLen; i++) {
                RowErrors[] rowErrorsArray = rowArray[i].getRowErrors();
                // Matching errors are removed from the row while the array is walked from its end.
                for (int j = rowErrorsArray.length - 1; j >= 0; j--) {
                    RowErrors rowErrors = rowErrorsArray[j];
                    if (ARP_INEXISTENCE == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())) {
                        rowArray[i].removeRowErrors(rowErrors);
                    }
                }

                // A row counts as failed only if an error other than ARP_INEXISTENCE remains.
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }
            }

            if (!hasErrorCode) {
                outputData.getErrorMessage().setErrorcode(Integer.toString(0));
            }
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);

        StringBuffer operDesc = new StringBuffer();
        StringBuffer buffer = new StringBuffer();

        // 十六进制IP转为点分十进制
        String arpip = rowparams.getParam("arpip").getValue();
        buffer.append(Integer.parseInt(arpip.substring(0, 2), 16)).append(".")
            .append(Integer.parseInt(arpip.substring(2, 4), 16)).append(".")
            .append(Integer.parseInt(arpip.substring(4, 6), 16)).append(".")
            .append(Integer.parseInt(arpip.substring(6, 8), 16));
        operDesc.append(resourceUtil.getString("arpip")).append(":").append(buffer);
        return operDesc.toString();
    }
}
