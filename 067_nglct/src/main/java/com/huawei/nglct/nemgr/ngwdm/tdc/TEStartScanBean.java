/*
 * After a start-scan command, registers for the NE's scan state events when the first operation's
 * first fault code is 0. It then lets the write-log base class handle the reply with its filter
 * error codes. Registration goes through TEScanStateEventMgr, which skips NEs already in its
 * register map.
 */
package com.huawei.nglct.nemgr.ngwdm.tdc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * This class is the bean for start scan for query dispersive compensate<br>.<br>
 * <p>
 *
 */
public class TEStartScanBean  extends TECommonWriteLogBean{

    /**
     * The handleMessage
     * @param neid
     * @param operationList
     * @param subfunc
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        if (null != operationList && !operationList.isEmpty())
        {
            Operation operation = (Operation)operationList.get(0);

            Output outPut = operation.getOutput(0);

            if (outPut.getFault() != null && outPut.getFault().length > 0)
            {

                Fault fault = outPut.getFault()[0];
                if (fault != null)
                {
                    // parseInt throws if the code is not numeric, and any nonzero code skips
                    // registration.
                    if (Integer.parseInt(fault.getCode()) == 0)
                    {

                        TEScanStateEventMgr.getInstance().register(neid);
                    }
                }
            }

        }
        // Runs in every case, including a null or empty operation list.
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
    }


}
