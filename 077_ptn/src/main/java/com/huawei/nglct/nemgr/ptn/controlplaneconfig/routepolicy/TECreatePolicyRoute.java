/*
 * Creates a route policy in two steps. getOperation builds a first list holding the create
 * operation and a second list holding ten set operations from the same input, and returns both
 * joined. sendMessage sends the first list alone and reads the new policyID from its reply. It
 * writes that ID and the manual flag into every second-list operation and sends them, so
 * getOperation must run first on the same instance. getOperResult reduces a row's errors to one
 * code.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.routepolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * TECreatePolicyRoute创建策略.
 */
public class TECreatePolicyRoute extends TENEExplorerBean
{
    /**
     * TIME_OUT<code>10</code>.
     */
    private static final int TIME_OUT = 10;

    private TEResourceUtil res = null;

    /**
     * Filled by getOperation and read by sendMessage; it stays empty until getOperation runs.
     */
    private ArrayList firstOperationList = new ArrayList();

    private ArrayList secendOperationList = new ArrayList();

    /**
     * ID_AUTO<code>1</code>.
     */
    private static final String ID_AUTO = "1";

    /**
     * ID_MANUAL<code>0</code>.
     */
    private static final String ID_MANUAL = "0";

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        try
        {
            ArrayList operNameList = new ArrayList();
            operNameList.add("NSCMD_RTM_CREATE_RULE");
            // 第一条operation创建策略
            this.firstOperationList = TEDataConverter.convertToOperation(subFunc,
                    inputData, neid, operNameList);

            // The same name list is reused, so it is cleared before the set operations are named.
            operNameList.clear();
            // 创建策略时，设置对应的Operation
            operNameList.add("NSCMD_RTM_SET_RULE_ONOFF");
            operNameList.add("NSCMD_PTN_LMS_SET_SDFLAG");
            operNameList.add("NSCMD_RTM_SET_RULE_PRIOR");
            operNameList.add("NSCMD_RTM_SET_FILTER_SUBNET");
            operNameList.add("NSCMD_RTM_SET_FILTER_PATHTYPE");
            operNameList.add("NSCMD_RTM_SET_FILTER_OSPFAREA");
            operNameList.add("NSCMD_RTM_SET_FILTER_OSPFTAG");
            operNameList.add("NSCMD_RTM_SET_FLTED_NWOSPFTAG");
            operNameList.add("NSCMD_RTM_SET_FLTED_NWPATHTYPE");
            operNameList.add("NSCMD_RTM_SET_FLTED_NWMERIC");

            // 第二条operation
            this.secendOperationList = TEDataConverter.convertToOperation(subFunc,
                    inputData, neid, operNameList);
            ArrayList allOperList = new ArrayList();
            allOperList.addAll(firstOperationList);
            allOperList.addAll(secendOperationList);

            return allOperList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // A conversion failure is logged and null is returned instead of a list.
            return null;
        }
    }

    @Override
    public int sendMessage(int neid)
    {
        int retCode = 0;

        Operation createFirstOper = (Operation) this.firstOperationList.get(0);
        // 创建策略
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                this.firstOperationList, TIME_OUT);
        if (null != result)
        {
            retCode = result.retCode;
        }

        if (0 != retCode)
        {
            // retCode!=0表示发送失败，直接返回
            return retCode;
        }
        // The device's fault code is separate from the transport code: the send can succeed while
        // the create is refused.
        String errorCode = createFirstOper.getOutput(0).getFault(0).getCode();
        if (!"0".equals(errorCode))
        {

            // On a refused create, operationList is narrowed to the first list and 0 is returned,
            // so the refusal shows through its fault code rather than as a send error.
            operationList = firstOperationList;
            return retCode;
        }
        String policyID = null;

        Output ouput = createFirstOper.getOutput(0);
        if (ouput.getPart("policyID") != null)
        {
            policyID = createFirstOper.getOutput(0).getPart("policyID")
                    .getValue();
        }
        // By here retCode and errorCode are already 0, so the branch turns on whether the reply
        // carried a policyID.
        if (policyID != null && 0 == result.retCode
                && errorCode.equals("0"))
        {
            Iterator iter = this.secendOperationList.iterator();
            while (iter.hasNext())
            {
                Operation op = (Operation) iter.next();
                op.getInput().getPart("policyID").setValue(policyID);
                // Every set operation is tied to the new policy and marked with ID_MANUAL ("0"),
                // whatever isauto the input held.
                op.getInput().getPart("isauto").setValue(ID_MANUAL);
            }
            // 将其他配置下发给网元, 同时更新retCode

            retCode = TENECommMgr.getInstance().sendCommand(neid, secendOperationList,
                    TIME_OUT).retCode;
            // A failed second send copies its code into the first fault of each set operation, so
            // each of those rows reports the same error.
            if (0 != retCode)
            {
                int len = secendOperationList.size();
                for (int i = 0; i < len; i++)
                {
                    ((Operation) secendOperationList.get(i)).getOutput(0).getFault(0)
                            .setCode(retCode + "");
                }
            }
        }
        else
        {

            // Without a policyID, the set operations are taken out of operationList and are not
            // sent.
            operationList.removeAll(secendOperationList);
            return retCode;
        }

        return retCode;
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        if (errorRowParams.getRowErrorsCount() == 0)
        {
            return 0;
        }
        else
        {

            // Example: a row whose first error code is "5" yields 5; a row with no errors yields
            // 0.
            return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage()
                    .getErrorcode());
        }
    }
}
