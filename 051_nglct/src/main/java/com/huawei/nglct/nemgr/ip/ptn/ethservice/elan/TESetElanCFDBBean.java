/*
 * Normalises MAC addresses before the inherited processing. Each row's macAddr is split on "-",
 * and each group is padded to two characters. The groups are joined without separators, and the
 * superclass then runs with the modified input.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TESetElanCFDBBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        String tmpID = "";
        for (int i = 0; i < len; i++)
        {
            //添加mac地址
            StringBuffer macAddr = new StringBuffer();
            Param para = rowParamsArr[i].getParam("macAddr");
            String value = para.getValue();
            String[] macAddrs = value.split("-");

            int k = macAddrs.length;
            for (int j = 0; j < k; j++)
            {
                tmpID = macAddrs[j]; 
                if (tmpID.length() == 0)
                {
                    tmpID = "00";
                }
                else if (tmpID.length() == 1)
                {
                    tmpID = "0" + tmpID;
                }
                macAddr.append(tmpID);
            }
            
            rowParamsArr[i].getParam("macAddr").setValue(macAddr.toString());
        }
        
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
}
