/*
 * Converts core-route destinations in both directions around an NE operation. Before sending,
 * modifyInputParams turns a user-typed "NE(9-10)" or "9-10" into two hex fields joined together.
 * After the reply, modifyOutputParams turns the destaddress of each row error back into a decimal
 * "ext-id" string. The two methods act on inputData and outputData, which are held by the
 * TENEExplorerBean base.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;

public class TEDCNOperateCoreRoute extends  TENEExplorerBean
{
    protected void modifyInputParams()
    {
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        for(int i = 0; i < rows.length; i ++)
        {
            RowParams rowParams = rows[i];
            String destid = rowParams.getParam("destaddress").getValue();
            // Wrapping a bare "9-10" lets the parsing below find "(" and ")" for both input forms.
            if(destid.indexOf("NE(") < 0)
            {
                destid = "NE(" + destid + ")";
            }
            int index = destid.indexOf("-");
            // Without a "-", only the local copy was wrapped, so the parameter keeps its original
            // value.
            if (index >= 0)
            {
                String extendid_str = destid.substring(destid.indexOf("(") + 1, index);
                String neid_str = destid.substring(index+1, destid.indexOf(")"));
                // Decimal to hex: for "NE(9-10)", 9 and 10 become "9" and "a", each passed to
                // createComplteHexStr with width 4 before being concatenated.
                extendid_str = TEStringUtils.createComplteHexStr(Integer.toHexString(Integer.parseInt(extendid_str)),4);
                neid_str = TEStringUtils.createComplteHexStr(Integer.toHexString(Integer.parseInt(neid_str)),4);
                rowParams.getParam("destaddress").setValue(extendid_str + neid_str);
            }
        }
    }
    protected void modifyOutputParams()
    {
        ArrayList<RowParams>  rows = outputData.getBussinessParams().getRowParamList();
        int size = rows.size();
        for(int i = 0; i < size; i++)
        {
            RowParams  rowParams = rows.get(i);
            RowErrors[] rowErrors = rowParams.getRowErrors();
            int len = rowErrors.length;
            for(int j = 0; j < len; j ++)
            {
                Param  destParam = rowErrors[j].getParam("destaddress");
                if (destParam != null)
                {
                    String destid = destParam.getValue();
                    // Assumes at least four characters. The first four are the hex extension id
                    // and the rest the NE id, so "0009000a" becomes "9-10" with no "NE(" wrapper.
                    String extendid_str = destid.substring(0, 4);
                    String neid_str = destid.substring(4);
                    extendid_str = Integer.toString(Integer.parseInt(extendid_str, 16));
                    neid_str = Integer.toString(Integer.parseInt(neid_str, 16));    
                    destParam.setValue(extendid_str + "-" + neid_str);
                }
            }
        }
    }
}
