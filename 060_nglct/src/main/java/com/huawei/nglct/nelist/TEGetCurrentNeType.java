/*
 * Returns one row with the NE's device type and its host version minus the last character, along
 * with the message for code 0.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEGetCurrentNeType implements TENEMgrInterface
{
    @Override
    public boolean isNeedOperationlog()
    {
        // Returning false marks this query, which changes nothing, as needing no operation log
        // entry.
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // neid must name an NE known to TENEListMgr, because the result is used without a null
        // check.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Datainterface datainterface = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        String devtype = neObj.getDeviceType();
        String neVer = neObj.getHostVersion();

        RowParams tempRowParams = new RowParams();
        Param tempParam = null;

        tempParam = new Param();
        tempParam.setName("deviceType");
        tempParam.setValue(devtype);
        tempRowParams.addParam(tempParam);

        tempParam = new Param();
        tempParam.setName("never");
        // Drops only the final character; for example, a 6-character version keeps its first 5.
        // The version must have at least one character.
        tempParam.setValue(neVer.substring(0, neVer.length() - 1));
        tempRowParams.addParam(tempParam);

        bParams.addRowParams(tempRowParams);
        datainterface.setBussinessParams(bParams);
        datainterface.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(0));

        return datainterface;
    }

}
