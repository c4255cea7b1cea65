/*
 * Rewrites the replies of each operation whose name starts with NSCMD_ION_OSPF_GET_OTN_TELINK
 * before the parent class handles the OSPF TE link messages. For each output of a successful
 * reply, it joins the indexed ODUk bandwidth parts into two new parts, maxwave and
 * maxnoprotectwave. For one signal type it also swaps the signal type values for their extended
 * ones. handleMessage runs this step first and then passes the same, now changed, operation list
 * to the parent.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_u2kv1r2c01;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * OSPF Te链路业务实现类继承自com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01.
 * TEOSPFTeLink。<br/>
 *
 */
public class TEOSPFTeLink extends com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01.TEOSPFTeLink
{
	@Override
    public void handleMessage(int neid, java.util.ArrayList operationList, SubFunc subfunc, java.util.ArrayList filterErrorCodeList) 
	{
        // This must run before super.handleMessage, because the parent reads the parts that are
        // added and replaced here in place.
        this.handleOTNTELink(operationList);
		super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }
	
	private void handleOTNTELink(java.util.ArrayList operationList)
	{
        Part part = null;
        int operationCount = operationList.size();
        for (int i = 0; i < operationCount; i++)
        {
            Operation oper = (Operation) operationList.get(i);
            if (oper.getName().startsWith("NSCMD_ION_OSPF_GET_OTN_TELINK"))
            {
                // Success is judged only from the first fault of the first output. Any nonzero
                // code skips every output of that operation.
                int errorCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 == errorCode)
                {
                    int outputCount = oper.getOutputCount();
                    for (int j = 0; j < outputCount; j++)
                    {
                        Output output = oper.getOutput(j);
                        StringBuilder sb1 = new StringBuilder();
                        StringBuilder sb2 = new StringBuilder();
                        // oduknum says how many indexed groups signaltype<k>, maxbw<k> and
                        // maxunprotbw<k> exist. For example, with 2 groups maxwave becomes
                        // "s0:b0/s1:b1" once the trailing slash is cut off.
                        int odukNum = Integer.valueOf(output.getPartValue("oduknum"));
                        for (int k = 0; k < odukNum; k++)
                        {
                            String signalType = output.getPartValue("signaltype" + k);
                            sb1.append(signalType).append(":").append(output.getPartValue("maxbw" + k)).append("/");
                            sb2.append(signalType).append(":").append(output.getPartValue("maxunprotbw" + k)).append("/");
                        }
                        part = new Part();
                        part.setName("maxwave");
                        // If oduknum is 0 the builder is empty, and the value stays empty.
                        part.setValue(sb1.length() > 0 ? sb1.substring(0, sb1.length() - 1) : "");
                        output.addPart(part);

                        part = new Part();
                        part.setName("maxnoprotectwave");
                        part.setValue(sb2.length() > 0 ? sb2.substring(0, sb2.length() - 1) : "");
                        output.addPart(part);
                        
                        // When signaltype equals 52, the values in signaltypeext and
                        // sinksignaltypeext overwrite signaltype and sinksignaltype. A non-numeric
                        // signaltype throws NumberFormatException here.
                        if (Integer.valueOf(output.getPartValue("signaltype")).intValue() == 52)
                        {
                            output.setPartValue("signaltype", output.getPartValue("signaltypeext"));
                            output.setPartValue("sinksignaltype", output.getPartValue("sinksignaltypeext"));
                        }
                    }
                }
            }
        }
	}
}
