/*
 * Removes every hyphen from the macAddr value of each input row, in place, and then hands the
 * altered input to the inherited business process.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEDelElanCFDBBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        String[] macAddrs;
        StringBuffer macAddr = new StringBuffer();
        String value = null;
        String ID = null;
        for(int i = 0; i < len; i++)
        {
            // Empties the shared buffer so one row's characters are not carried into the next.
            macAddr.delete(0, macAddr.length());
            Param para = rowParamsArr[i].getParam("macAddr");
            value = para.getValue();
            // Splitting on "-" and joining the pieces drops all hyphens, e.g. "AA-BB-CC-DD-EE-FF"
            // becomes "AABBCCDDEEFF"; a value without hyphens is left unchanged.
            macAddrs = value.split("-");
            int k = macAddrs.length;
            for(int j = 0; j < k; j++)
            {
                ID = macAddrs[j];
                macAddr.append(ID);
            }
            rowParamsArr[i].getParam("macAddr").setValue(macAddr.toString());
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
}
