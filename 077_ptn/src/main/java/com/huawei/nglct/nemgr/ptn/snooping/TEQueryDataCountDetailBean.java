/*
 * After an IGMP statistics detail query, this converts nine counter parameters in every reply row
 * from hexadecimal text to decimal text. Other parameters, and counters absent from a row, are
 * left as they are. The conversion runs only when the converted error code is 0 or 1; any other
 * code returns the output as converted.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 查询IGMP统计详细信息.
 * 
 *<br> 
 */
public class TEQueryDataCountDetailBean extends TENEExplorerBean
{
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        
        if (0 != Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode())
                && 1 != Integer.parseInt(outputData
                            .getErrorMessage().getErrorcode())) return; 
        
        // Each counter is optional per row; a null Param is skipped, so rows missing some counters
        // are still processed.
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        int len = rowParams.length;
        // The same null check and conversion are repeated for each of the nine counter names on
        // every row.
        for (int i = 0; i < len; i++)
        {
            Param param = rowParams[i].getParam("recIGMPV1MCNum");
            if (null != param)
            {
                resetParamValue(param);
            }
            param = rowParams[i].getParam("recIGMPV2MCNum");
            if (null != param)
            {
                resetParamValue(param);
            }
            param = rowParams[i].getParam("recIGMPV3MCNum");
            if (null != param)
            {
                resetParamValue(param);
            }
            param = rowParams[i].getParam("recIGMPLeftMCGroupNum");
            if (null != param)
            {
                resetParamValue(param);
            }
            param = rowParams[i].getParam("recIGMPV1QueryMCNum");
            if (null != param)
            {
                resetParamValue(param);
            }
            param = rowParams[i].getParam("recIGMPV2QueryMCNum");
            if (null != param)
            {
                resetParamValue(param);
            }
            param = rowParams[i].getParam("recIGMPV3QueryMCNum");
            if (null != param)
            {
                resetParamValue(param);
            }
            param = rowParams[i].getParam("unProcessedMCNum");
            if (null != param)
            {
                resetParamValue(param);
            }
            param = rowParams[i].getParam("disErrMCNum");
            if (null != param)
            {
                resetParamValue(param);
            }
        }
    }

    /**
     * The value is parsed as a base-16 int and stored back as decimal text; for example, "1A"
     * becomes "26". Text that is not hexadecimal, is null, or exceeds the int range makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void resetParamValue(Param param)
    {
        String value = param.getValue();
        value = Integer.parseInt(value, 16) + "";
        param.setValue(value);
    }
}
