package com.huawei.nglct.security;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * Masks sensitive values in the data a bean returns to the client.
 */
public final class TESecurityOutPutUtils {

    private TESecurityOutPutUtils() {
    }

    /**
     * Replaces the value of the named parameter in every output row with the mask. Rows without
     * that parameter are left as they are.
     *
     * @param outputData data returned to the client
     * @param paramName name of the parameter to mask
     * @param mask value written instead
     */
    public static void processData(Datainterface outputData, String paramName, String mask) {
        if (outputData == null || outputData.getBussinessParams() == null) {
            return;
        }
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        // A null row array is treated as no rows.
        for (int i = 0; rows != null && i < rows.length; i++) {
            Param param = rows[i].getParam(paramName);
            if (param != null) {
                // Only the value is replaced; the parameter stays, so the client still sees it,
                // carrying the mask.
                param.setValue(mask);
            }
        }
    }
}
