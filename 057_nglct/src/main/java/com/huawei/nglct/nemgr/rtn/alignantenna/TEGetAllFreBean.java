/*
 * Post-processes a frequency query reply. After the base class fills outputData, each row that has
 * parameters gets its txfreq value replaced by that integer divided by 1000. The markers "-" and
 * "/" and empty values pass through unchanged.
 */
package com.huawei.nglct.nemgr.rtn.alignantenna;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;

public class TEGetAllFreBean extends TENEExplorerBean
{
    private static final String TXFREQ = "txfreq";
    
    private static final String STRING_UNSURPPORT = "-";
    
    private static final String STRING_INVALID = "/";
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);
        
        BussinessParams bussiness = outputData.getBussinessParams();
        
        RowParams rowparam = null;
        int len = bussiness.getRowParamsCount();
        
        for (int i = 0; i < len; i++)
        {
            rowparam = bussiness.getRowParams(i);
            // Rows with no parameters are skipped, so only rows carrying data are rescaled.
            if (rowparam.getParamCount() != 0)
            {
                handleTRANSMITFRE(rowparam);
            }
        }
    }
    
    private void handleTRANSMITFRE(RowParams rowparams)
    {
        if (null != rowparams.getParam(TXFREQ))
        {
            String transmitfre = rowparams.getParam(TXFREQ).getValue();
            
            if (!STRING_UNSURPPORT.equals(transmitfre)
                    && !STRING_INVALID.equals(transmitfre)
                    && !TEStringUtils.isEmpty(transmitfre))
            {
                // Example: "7250000" parses to 7250000 and is written back as "7250.0". A
                // non-numeric value other than the two markers makes parseLong throw.
                long temp = Long.parseLong(transmitfre);
                
                rowparams.getParam(TXFREQ)
                        .setValue(String.valueOf(temp / 1000.0));
            }
        }
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // A new list is built on each call, holding the single code 38662.
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.add(Integer.valueOf(38662));
        return errorList;
    }
    
}
