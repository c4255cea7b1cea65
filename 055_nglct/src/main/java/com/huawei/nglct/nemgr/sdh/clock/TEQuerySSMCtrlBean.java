/*
 * Turns an SSM control query reply into rows, adds a clock name for each clock id and records the
 * ids in clockidArr. The ids and outputData then go to a fiber-end adapter, which appends further
 * parameters. Any exception from the adapter is logged, and the rows built so far are kept.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEGetOtherFiberEndAdapter;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQuerySSMCtrlBean extends TENEExplorerBean
{

    /**
     * Clock ids of the latest reply in row order, index i matching row i; assigned only when the
     * reply has fault code zero and at least one row.
     */
    private int[] clockidArr;

    public TEQuerySSMCtrlBean()
    {
        super();
    }

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0 && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
            clockidArr = new int[rowdatas.length];
            int len = rowdatas.length;
            for (int i = 0; i < len; i++)
            {
                Param para = rowdatas[i].getParam("clockid");
                int clockid = Integer.parseInt(para.getValue());
                clockidArr[i] = clockid;
                rowdatas[i].addParam("clockname", TEClockUtility.getClockSourceName(neid, clockid));
            }
        }
        try
        {
            // A new adapter, built with argument 0, is created on each call.
            TEGetOtherFiberEndAdapter  getOtherFiberEndAdapter = new TEGetOtherFiberEndAdapter(0);
            getOtherFiberEndAdapter.appendOtherFiberEndParam(neid, clockidArr, outputData);
        }
        catch(Exception e)
        {
            // The error is logged with an empty message, and handleMessage still returns normally.
            TELogFactory.getNormalLogger().error("",e);
        }

    }

}
