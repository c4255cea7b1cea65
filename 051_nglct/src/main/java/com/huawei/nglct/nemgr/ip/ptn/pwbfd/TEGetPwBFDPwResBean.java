/*
 * Filters the rows of a PW resource query. After conversion, handleMessage removes each error-free
 * row whose trimmed pwIndex or pwID is empty, or whose pwSignalType is 1.
 */
package com.huawei.nglct.nemgr.ip.ptn.pwbfd;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * PW BFD PW资源查询Bean;
 * 
 */
public class TEGetPwBFDPwResBean extends TENEExplorerBean
{

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     * com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
            filterErrorCodeList);
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        RowParams rowParams = null;
        int pwSignalType = -1;
        // Walks from the last row to the first, so removing row i does not shift the indexes of
        // rows still to be visited.
        for (int i = rowParamses.length - 1; i >= 0; i--)
        {
            rowParams = rowParamses[i];
            if (rowParams.getRowErrorsCount() > 0)
            {
                continue;
            }

            // Parsed before the emptiness check, so a non-numeric type throws even on a row that
            // would be removed. For example, with pwIndex 3 and pwID 100, type 1 is removed and
            // type 2 is kept.
            pwSignalType = Integer.valueOf(rowParams.getParam("pwSignalType").getValue()
                .trim());

            if ("".equals(rowParams.getParam("pwIndex").getValue().trim())
                || "".equals(rowParams.getParam("pwID").getValue().trim()))
            {
                outputData.getBussinessParams().removeRowParams(i);

            }
            else if (pwSignalType == 1)
            {
                outputData.getBussinessParams().removeRowParams(i);

            }
        }
    }
}
