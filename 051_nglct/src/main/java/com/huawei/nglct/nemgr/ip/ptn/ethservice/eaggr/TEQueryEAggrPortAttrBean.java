/*
 * Collects the E-Aggr VUNI outputs and the VNNI outputs carried by E-Aggr from a prior query's
 * results. For each collected port it sends enable, encapsulation and tag queries. It then lets
 * the base class build outputData and fills in port names with TEEAggrUtil.setPortName. Result 0
 * of the incoming list is taken as the VUNI query and result 1 as the VNNI query.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryEAggrPortAttrBean extends TECommonWriteLogBean
{
    /**
     * Filled only by handleMessage and never cleared in this class, so it keeps growing across
     * calls on the same instance.
     */
    private List<Output> outputpCEAggrVNNI = new ArrayList<Output>();

    @Override
    public void handleMessage(int neid, ArrayList resultsOperList, SubFunc subfunc)
    {
        int errCode = 0;
        int portIndex = 0;
        int m = 0;
        int n = 0;

        Operation oper = (Operation) resultsOperList.get(0);
        // All outputs of the first result are kept when the first fault code of its output 0 is 0;
        // otherwise none are kept.
        errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode)
        {
            m = oper.getOutputCount();
            for (int i = 0; i < m; i++)
            {
                outputpCEAggrVNNI.add(oper.getOutput(i));
            }
        }

        int carrierType = -1;
        Output output = null;
        oper = (Operation) resultsOperList.get(1);
        // For the second result, only outputs whose carrierType is 3 are kept; a non-numeric
        // carrierType makes Integer.valueOf throw.
        errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode)
        {
            n = oper.getOutputCount();

            for (int j = 0; j < n; j++)
            {
                output = oper.getOutput(j);
                carrierType = Integer.valueOf(output.getPartValue("carrierType"));
                // 只保留E-Aggr承载的端口
                if (3 == carrierType)
                {
                    outputpCEAggrVNNI.add(output);
                }
            }
        }
        
        outputData = new Datainterface();
        // portIndex stays 0, so this check is true only when no port was collected, and in that
        // case the error text for code 0 is set.
        if (outputpCEAggrVNNI.size() <= portIndex)
        {
            //set the errror message
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }

        errCode = queryPortAttr();
        if (0 !=errCode)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
            return;
        }
        // Reached only when the attribute queries return 0; the base class is given the original
        // resultsOperList.
        super.handleMessage(neid, resultsOperList, subfunc);
        
        TEEAggrUtil.setPortName(neid, outputData);        
    }

    private int queryPortAttr()
    {
        Operation oper1 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTNETH_GET_ENABLE");// 以太网端口使能属性查询
        Input input1 = oper1.getInput();
        Operation oper2 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_L2PORTBASE_GET_ENCAPTYPE");// 查询端口封装类型
        Input input2 = oper2.getInput();
        Operation oper3 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTNETH_GET_TAG");// 标志属性查询
        Input input3 = oper3.getInput();

        // The inherited operationList is cleared and refilled with three clones per port in the
        // order enable, encapsulation, tag. For example, 2 ports give 6 operations. sendMessage's
        // result is returned unchanged.
        operationList.clear();
        String slotId = null;
        String portId = null;
        Output output = null;
        int m = outputpCEAggrVNNI.size();
        for (int i = 0; i < m; i++)
        {
            output = outputpCEAggrVNNI.get(i);
            slotId = output.getPartValue("slotid");
            portId = output.getPartValue("port");

            input1.setPartValue("slotid", slotId);
            input1.setPartValue("port", portId);
            operationList.add(oper1.clone());

            input2.setPartValue("slotid", slotId);
            input2.setPartValue("port", portId);
            operationList.add(oper2.clone());

            input3.setPartValue("slotid", slotId);
            input3.setPartValue("port", portId);
            operationList.add(oper3.clone());
        }
        return sendMessage(neid);
    }

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ArrayList getFilterErrorCodeList() {
		// Adds 38737 to the base class's list of filtered error codes.
		ArrayList errList = super.getFilterErrorCodeList();
		errList.add(38737);
		return errList;
	}
}
