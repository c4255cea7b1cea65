/*
 * Expands a multicast route port reply so that each reported port becomes its own output, then
 * passes the result to the parent handler. Every output of operation 0 is rewritten into a clone
 * of that operation whose outputs were cleared, and the parent receives a list holding only that
 * clone.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.igmp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryStaticMultiCastRoutePort extends TECommonWriteLogBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 将一个订阅的所有结果都放到一个operation中，其结果为原来n个结果
        Operation oper = (Operation) operationList.get(0);
        ArrayList<Operation> destOpers = new ArrayList<Operation>();
        Operation destOper = (Operation) oper.clone();
        destOper.clearOutput();
        destOpers.add(destOper);
        
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            convertOutputAndAddNew(oper.getOutput(i), destOper);
        }
        // 其中operationList 容易产生误解，清空后转换为destOper，传递下去
        operationList.clear();
        super.handleMessage(neid, destOpers, subfunc);
    }

    /**
     * 将一条结果按端口拆分为多条，每条带一个port，加入oper
     */
    private void convertOutputAndAddNew(Output output, Operation oper)
    {
        // Failed outputs are copied through unchanged, with no port part.
        if (!output.getFault(0).getCode().equals("0"))
        {
            oper.addOutput(output);
            return;
        }
        // portList must hold at least 4 × portnum hex characters, and each 4-character slice
        // becomes one clone with a decimal port part. For example, portnum 2 with "000A0010" gives
        // ports 10 and 16, and portnum 0 adds nothing for that output.
        int num = Integer.valueOf(output.getPartValue("portnum"));
        String portStr = output.getPartValue("portList");
        int len = num;
        for (int i = 0; i < len; i++)
        {
            Output tmpOutput = (Output) output.clone();
            Part part = new Part();
            part.setName("port");
            part.setValue(Integer.valueOf(portStr.substring(4 * i, 4 * (i + 1)), 16).toString());
            tmpOutput.addPart(part);
            oper.addOutput(tmpOutput);
        }
    }
    
}
