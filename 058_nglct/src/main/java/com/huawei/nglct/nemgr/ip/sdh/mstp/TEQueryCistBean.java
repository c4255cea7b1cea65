/*
 * Converts a query reply into rows and rewrites each row's "port" value into a combined root
 * label. Rows whose "rootvbno" is positive get "rootvbno-LP<port>". Other rows with a numeric
 * rootvbno get "0". Rows without a rootvbno are left as converted.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.Iterator;

public class TEQueryCistBean extends TENEExplorerBean
{

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // 调用数据转换引擎，进行数据转换
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        Iterator it = outputData.getBussinessParams().getRowParamList().iterator();
        while (it.hasNext())
        {
        	String designPort ="";
            RowParams row = (RowParams)it.next();
            if (row.getParam("rootvbno") != null && row.getParam("rootvbno").getValue() != null
                && !row.getParam("rootvbno").getValue().isEmpty())
            {
                // parseInt throws NumberFormatException for a non-numeric rootvbno, and nothing
                // here catches it.
                int designvbnovalue = Integer.parseInt(row.getParam("rootvbno").getValue());
                if (designvbnovalue > 0)
                {
                	// getPortName reads the current "port" value before it is overwritten, so
                	// rootvbno "2" and port "4" give "2-LP4", and an empty port gives "2-".
                	designPort = row.getParam("rootvbno").getValue()+ "-" + getPortName(row);
                    row.getParam("port").setValue(designPort);
                }
                else
                {
                    row.getParam("port").setValue("0");
                }
            }
        }
        // The error code is set to "0" after the loop, whatever the rows held.
        outputData.getErrorMessage().setErrorcode("0");
    }

    private String getPortName(RowParams row)
    {
        if (row.getParam("port") != null && row.getParam("port").getValue() != null
            && !row.getParam("port").getValue().isEmpty())
        {
            String portName = "LP" + row.getParam("port").getValue();
            return portName;
        }
        return "";

    }
}
