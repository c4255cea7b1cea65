/*
 * Converts NE replies into outputData, applying the filter error codes, then adds a portname to
 * every row that has a non-empty logicPortID.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;
import java.util.Iterator;

public class TEQueryCMPortBean1 extends TECommonWriteLogBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        Iterator it = outputData.getBussinessParams().getRowParamList().iterator();
        while (it.hasNext())
        {
            RowParams row = (RowParams)it.next();

            // Rows without a logicPortID value are left as they are.
            if (row.getParam("logicPortID") != null && !"".equals(row.getParam("logicPortID").getValue()))
            {
                int portid = Integer.valueOf(row.getParam("logicPortID").getValue());
                // Example: logicPortID 28680 gives portname "LP8"; a non-numeric value makes
                // Integer.valueOf throw NumberFormatException.
                String portname = "LP" + (portid - 28672);
                row.addParam(new Param("portname", portname));
            }

        }
    }
}
