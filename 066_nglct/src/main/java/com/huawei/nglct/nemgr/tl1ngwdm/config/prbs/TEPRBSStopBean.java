/*
 * Sends the TL1 command that ends a PRBS test, then marks the matching cached test as stopped. The
 * command name gets the MODE2 suffix, and the AID part is taken from row 0 of the input. The cache
 * is updated only when the first operation has no output messages and its first fault, if any, has
 * completion code 0. The entry is found with the same port-name key that TEPRBSStartBean used, and
 * its test state is set to 0.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.prbs;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSCache;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSData;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSUtility;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TEPRBSStopBean extends TETL1NEExplorerBean
{
    public TEPRBSStopBean()
    {
        this.bQueryAidAndType = true;
    }

    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {

        String mod2 = (String) rowparams.getParam("MODE2").getValue();
        String cmdname = tl1Operation.getName();
        if (!mod2.equals(""))
        {
            tl1Operation.setName(cmdname + "-" + mod2);
        }

        tl1Operation.setMod2(mod2);
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // The superclass conversion runs first, and then the AID part is overwritten with the
        // row's AID value.
        boolean flag = super.convertPartValue(part, rowparams);

        if (part.getName().equalsIgnoreCase("AID"))
        {
            String AID = (String) rowparams.getParam("AID").getValue();
            part.setValue(AID);
        }

        return flag;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subFunc, ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, (ArrayList) operationList.clone(), subFunc,
                filterErrorCodeList);

        TL1Operation tl1operation = (TL1Operation) operationList.get(0);
        int errorCode = 0;
        // Only the first fault is checked; a fault whose completion code is 0 still lets the cache
        // be updated.
        if (tl1operation.getCmdFaultList().size() != 0)
        {
            Fault fault = (Fault) tl1operation.getCmdFaultList().get(0);
            errorCode = fault.getCompletionCode();
        }

        // 没有异常
        if (tl1operation.getOutMsgCount() == 0 && errorCode == 0)
        {
            handleData(inputData, tl1operation);
        }
    }

    private void handleData(Datainterface inputData, TL1Operation tl1operation)
    {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);

        Param para = rowpara.getParam("AID");

        String hashvalue = TEPRBSUtility.getPortNameFormAid(neid,
                para.getValue(), tl1operation.getMod2());
        TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
        // With no cached entry, for example when the start reply had faults, nothing changes.
        if (testdata != null)
        {
            testdata.setTeststate(0);
        }
    }
}
