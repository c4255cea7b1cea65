/*
 * Resets a board on an NE. For NEs whose host version is V8, it sends a NETCONF reset command
 * through the Iv8NetconfOperForSingle service and copies that call's result into the error
 * message. Other NEs go through the inherited TENEExplorerBean processing.
 */
package com.huawei.nglct.boardview;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.hftp.Activator;

/**
 * 处理网元单板复位的Bussiness。
 * 
 */
public class TEResetBDForV8SingleBean extends TENEExplorerBean
{
    /**
     * 处理网元单板复位的Bussiness。
     */
    public TEResetBDForV8SingleBean()
    {
        super();
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion()))
        {
            outputData = new Datainterface();
            int slot = Integer.parseInt(inputData.getBussinessParams().getRowParams(0)
                    .getParam("slotID").getValue());
            // Only the mode value "1" selects a warm reset; any other value passes false.
            boolean isWarmReset = inputData.getBussinessParams().getRowParams(0).getParam("mode")
                    .getValue()
                    .equals("1");
            Iv8NetconfOperForSingle itf = (Iv8NetconfOperForSingle) Activator.getService(Iv8NetconfOperForSingle.class);
            Result<String> ret = itf.sendBdResetCommand(neid, slot, isWarmReset);
            ErrorMessage err = new ErrorMessage();
            // The numeric result code becomes the string error code, and the result object becomes
            // the error text.
            err.setErrorcode(String.valueOf(ret.getErrcode()));
            err.setErrorinfo(ret.getResultObj());
            outputData.setErrorMessage(err);
            return outputData;
        }
        else
        {
            // Non-V8 NEs use the inherited generic message path, including its logging and error
            // handling.
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,
                    ipAddress);
        }
    }

}
