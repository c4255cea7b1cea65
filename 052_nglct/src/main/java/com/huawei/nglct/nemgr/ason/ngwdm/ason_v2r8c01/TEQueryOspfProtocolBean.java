/*
 * Converts an OSPF protocol interface query and keeps only rows whose interface type is listed in
 * AVAILABLE_TYPE. It also trims an unknown suffix from the port names of types 5 and 26.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.Arrays;

public class TEQueryOspfProtocolBean extends TENEExplorerBean {
    
    // 必须保持升序，供Arrays.binarySearch使用
    public static final long AVAILABLE_TYPE[] = {1L, 4L, 5L, 7L, 13L, 14L, 16L, 25L, 26L};
    // ifType 5：eth,26:MPCCTRLIF,
    public static final int ETH_NUM = 5;
    public static final int MPCTRLIF_NUM = 26;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        // Error code 2 returns the converted data without any row filtering.
        if (Integer.toString(2).equals(outputData.getErrorMessage().getErrorcode())) {
            return;
        }
        // 向后遍历，每次移除row时不影响后续的序号调整
        for (int i = rows.length - 1; i >= 0; i--) {
            // 过滤IF类型为空或为其它值的行
            if (rows[i] != null
                && (rows[i].getParam("iftype") != null)
                && (!rows[i].getParam("iftype").getValue().isEmpty())) {
                long cctype = Integer.valueOf(rows[i].getParam("iftype").getValue())
                                     .intValue();
                // A row is dropped for an unlisted type only when it has no row errors or its
                // first row error is "0"; rows with other errors are kept. For example, iftype 6
                // is not found by binarySearch and is removed.
                if (((rows[i].getRowErrorsCount() == 0) || rows[i].getRowErrors(0).getErrorMessage().getErrorcode()
                                                                  .equals("0"))
                    && (Arrays.binarySearch(AVAILABLE_TYPE, cctype) < 0)) {
                    outputData.getBussinessParams().removeRowParams(i); // 去除不合法IF后，后续行序号重新排列
                }
                if ((cctype == MPCTRLIF_NUM) || (cctype == ETH_NUM)) {
                    String portname = rows[i].getParam("portname").getValue();
                    // 端口名称带(unknown)后缀时，去掉后缀显示
                    if (portname.toUpperCase().contains("(UNKNOWN)")) {
                        // Cuts at the first '(' in the name, so "GE1(unknown)" becomes "GE1"; the
                        // suffix match ignores case.
                        rows[i].getParam("portname").setValue(portname.substring(0, portname.indexOf('(')));
                    }
                }
            }
            else {
                // Null rows and rows with a missing or empty iftype are always removed.
                outputData.getBussinessParams().removeRowParams(i);
            }
        }
    }
}
