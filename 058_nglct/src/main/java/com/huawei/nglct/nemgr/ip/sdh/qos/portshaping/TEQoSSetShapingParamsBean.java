/*
 * After a set command, copies the parameters of each successful operation into the matching cached
 * queue entry, so later memory queries show the new values. It then hands all operations to the
 * base class. An operation counts as successful when the code of the first fault of its first
 * output is "0".
 */
package com.huawei.nglct.nemgr.ip.sdh.qos.portshaping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQoSSetShapingParamsBean extends TECommonWriteLogBean
{

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            Operation aOperation = (Operation) operationList.get(i);
            Output aOutput = aOperation.getOutput(0);

            if ("0".equals(aOutput.getFault(0).getCode()))
            {
                Input input = aOperation.getInput();
                String slotID = input.getPartValue("slotid");
                String port = input.getPartValue("port");
                String queueID = input.getPartValue("portqueid");
                String enable = input.getPartValue("enable");
                String cir = input.getPartValue("cir");
                String dcbs = input.getPartValue("dcbs");
                String pir = input.getPartValue("pir");
                String dmbs = input.getPartValue("dmbs");

                // Queues that are not already cached are skipped; no new entry is added here.
                TEQoSPortShapingInstance queueInstance = TEQoSPortShapingData.getInstance().getQueue(neid,
                                                                                                     slotID,
                                                                                                     port,
                                                                                                     queueID);
                if (null != queueInstance)
                {
                    // A null input part leaves the cached value unchanged.
                    if (enable != null)
                    {
                        queueInstance.setEnable(enable);
                    }

                    // cir marks the rate group: when it is present, dcbs, pir and dmbs are copied
                    // too, even if they are null.
                    if (cir != null)
                    {
                        queueInstance.setCir(cir);
                        queueInstance.setDcbs(dcbs);
                        queueInstance.setPir(pir);
                        queueInstance.setDmbs(dmbs);
                    }
                }
            }
        }

        // Runs after the cache updates, with the full list of operations whatever their results.
        super.handleMessage(neid, operationList, subfunc);
    }

}
