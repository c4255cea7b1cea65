/*
 * Creates one PW on the network element from the first input row through TEATMUtil.createPW. On
 * success it returns a single row holding the PW ID, VNNI ID and PW index, and in every case it
 * sets an error message derived from the return code.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm.create;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TECreatePWBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        List<RowParams> pwRowList = new ArrayList<RowParams>();
        // Only the first input row is used; any further rows are ignored.
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        pwRowList.add(rowParams);
        int retCode = TEATMUtil.createPW(neid, pwRowList);
        // A new local output object is used here instead of the inherited field.
        Datainterface outputData = new Datainterface();
        if (0 == retCode)
        {
            // These values are read from the row list after createPW returns.
            String vnniID = pwRowList.get(0).getParam("vnniID").getValue();
            String pwID = pwRowList.get(0).getParam("pwID").getValue();
            // The value of carrierID3 is returned under the name pwIndex.
            String pwIndex = pwRowList.get(0).getParam("carrierID3").getValue();
            RowParams row = new RowParams();
            row.addParam(new Param("pwID", pwID));
            row.addParam(new Param("vnniID", vnniID));
            row.addParam(new Param("pwIndex", pwIndex));
            outputData.setBussinessParams((new BussinessParams()));
            outputData.getBussinessParams().addRowParams(row);
        }
        // The message is set even when retCode is 0, so callers always get one.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
        // Return the created PW info
        return outputData;

    }

}
