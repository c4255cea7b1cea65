/*
 * Post-processes an ODU radio duplex query. After the superclass call, each row's trinterval,
 * minFre and maxFre values are rescaled from integer thousandths to fixed three-decimal text, and
 * an empty path value is replaced by 0. Missing parameters and the / or - placeholders are left
 * untouched.
 */
package com.huawei.nglct.nemgr.rtn.oduinterface;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class TEQueryOduRadioDuplexInfoBean extends TENEExplorerBean
{
    
    /**
     * US symbols keep the decimal separator a dot, whatever the default locale is.
     */
    private static final DecimalFormatSymbols US_Symbols = new DecimalFormatSymbols(Locale.US);

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // outputData is read right after this call, so it and its business params must be non-null
        // by then or the loop throws.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        

        RowParams rowparams = null;
        // Walks the rows from last to first; each row is edited in place and none is removed.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            this.handleOutputData(rowparams, "trinterval");
            this.handleOutputData(rowparams, "minFre");
            this.handleOutputData(rowparams, "maxFre");
            this.handleOutputPathData(rowparams, "path");
        }
    }

    /**
     * Delegates directly, so every value attribute gets the same thousandths conversion.
     */
    private void handleOutputData(RowParams rowparams, String attriStr)
    {
        this.processDoubleParam(rowparams, attriStr);
    }

    /**
     * Converts the value from thousandths into a string with three decimals.
     */
    private void processDoubleParam(final RowParams rowparams, final String attriName)
    {
        if (null == rowparams.getParam(attriName))
        {
            return;
        }
        String attriValue = rowparams.getParam(attriName).getValue();
        if ("/".equals(attriValue) || "-".equals(attriValue))
        {
            return;
        }
        // For example, 1234567 becomes 1234.567 and -500 becomes -0.500; non-numeric text other
        // than the placeholders throws NumberFormatException.
        long temp = Long.parseLong(attriValue);
        DecimalFormat format = new DecimalFormat("0.000",US_Symbols);
        rowparams.getParam(attriName).setValue(String.valueOf(format.format((double)temp / 1000.0)));
    }


    private void handleOutputPathData(final RowParams rowparams, String attriName)
    {
        if (null == rowparams.getParam(attriName))
        {
            return;
        }
        String attriValue = rowparams.getParam(attriName).getValue();
        // Only an empty string is replaced; a null value or any other text passes through
        // unchanged.
        if ("".equals(attriValue))
        {
            rowparams.getParam(attriName).setValue(String.valueOf(0));
        }
    }
}
