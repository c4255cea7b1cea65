/*
 * Edits pseudowire query results in place: each output row gets the pwID and pwType that the input
 * mapped to its pwIndex, as its first two parameters, and then loses pwIndex. modifyInputParams
 * must run before modifyOutputParams to fill the maps.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.HashMap;
import java.util.Map;

public class TEQueryPWNegrltBean extends TENEExplorerBean
{

    /**
     * Keyed by pwIndex and cleared on each input pass; a repeated pwIndex keeps the last row's
     * values.
     */
    Map<String, String> pwIndexMap = new HashMap<String, String>();
    Map<String, String> pwTypeMap = new HashMap<String, String>();
    
    protected void modifyInputParams()
    {
        pwIndexMap.clear();
        pwTypeMap.clear();
        BussinessParams bussinessParams = inputData.getBussinessParams();
        RowParams row;
        String pwIndex;
        String pwID;
        String pwType;
        int len = bussinessParams.getRowParamsCount();
        for (int i=0; i<len; i++)
        {
            row = bussinessParams.getRowParams(i);
            pwIndex = row.getParam("pwIndex").getValue();
            pwID = row.getParam("pwID").getValue();
            pwType = row.getParam("pwType").getValue();
            pwIndexMap.put(pwIndex, pwID);
            pwTypeMap.put(pwIndex, pwType);
        }
        
    }
    
    @Override
    protected void modifyOutputParams()
    {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        int len = bussinessParams.getRowParamsCount();
        for (int i=0; i<len; i++)
        {
            RowParams row = bussinessParams.getRowParams(i);
            if (row.getParamCount() == 0)
            {
                // Rows from the first empty one onward are left unchanged.
                break;
            }
            Param param = new Param();
            param.setName("pwID");
            param.setValue(pwIndexMap.get(row.getParam("pwIndex").getValue()));
            // Inserted at positions 0 and 1, shifting the row's existing parameters right.
            row.addParam(0, param);
            param = new Param();
            param.setName("pwType");
            param.setValue(pwTypeMap.get(row.getParam("pwIndex").getValue()));
            row.addParam(1, param);
            // Removed only after both lookups above, which need its value.
            row.removeParam(row.getParam("pwIndex"));
            
            //当ATM信元聚合使能为不聚合时，关联ATM流信元个数显示为“-”
            if (row.getParam("atmCells") != null)
            {
                if (row.getParam("atmCells").getValue().equals("65535"))
                {
                    row.getParam("atmCells").setValue("-");
                }
            }
        }
    }

}
