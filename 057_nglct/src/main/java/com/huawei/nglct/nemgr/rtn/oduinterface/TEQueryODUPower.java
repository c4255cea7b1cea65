/*
 * Converts a queried ODU response into display data, then rewrites the actual received power in
 * each row from the raw device integer into decimal text. Rows with no parameters, without that
 * parameter, or holding a placeholder value are left as they are.
 */
package com.huawei.nglct.nemgr.rtn.oduinterface;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEQueryODUPower extends TENEExplorerBean
{
    private static final String ACTRECEIVEPOWER = "W32BRD_ATTR_ACTRECEIVEPOWER";
    
    @Override
    public void handleMessage(int neid,ArrayList operationList, SubFunc subfunc)
    {
        // Fills the inherited outputData directly instead of calling the superclass handler; a
        // null result or an empty table ends processing with outputData as converted.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList);
        if (null == outputData||null == outputData.getBussinessParams())
        {
            return;
        }
        if (outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            return;
        }
        
        RowParams rowparams = null;
        int len  = outputData.getBussinessParams().getRowParamsCount();
        for(int i = 0; i < len; i ++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (rowparams.getParamCount() == 0)
            {
                continue;
            }
            if (null == rowparams.getParam(ACTRECEIVEPOWER))
            {
                continue;
            }
            String actreceivepower = rowparams.getParam(ACTRECEIVEPOWER).getValue();
            // Placeholders are skipped; any other non-numeric text makes the BigInteger
            // constructor throw.
            if(actreceivepower.equals("/")||actreceivepower.equals("-"))
            {
                continue;
            }

            // The raw value is a signed 16-bit number in tenths
            int temp = new BigInteger(actreceivepower).intValue();
            // The cast keeps the low 16 bits, so raw 65526 becomes -10 and is written as -1.0,
            // while raw 150 is written as 15.0.
            short value = (short)temp;
            rowparams.getParam(ACTRECEIVEPOWER).setValue(Float.toString(value/10.00f));
        }
        
    }

}
