/*
 * Reads which PWs a given QoS policy is applied to, then fetches each of those PWs and merges both
 * replies into one row per apply point. performBussinessProcess sends the apply-point query and
 * builds one PW query from the actpoint1 value of each successful apply point. It sends those PW
 * queries as a second batch and puts both batches into operationList, with the apply-point query
 * first. handleMessage relies on that order and writes its rows and status into the outputData
 * field, which performBussinessProcess then returns.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.pwpolicy;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Queries the apply points of a PW policy together with the details of each PW.
 */
public class TEQueryPwActpointBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();

        operationList = new ArrayList();
        ArrayList fstOperationList = new ArrayList();
        ArrayList successOperationList = new ArrayList();
        Operation operation;
        int resCode = 0;
        OperationResult result;
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_GET_POLICY_APPLYPOINT");

        // query the apply points of the given policy
        operation.getInput().setPartValue("policyType",
                inputData.getBussinessParams().getRowParams()[0].getParam("policyType").getValue());
        operation.getInput().setPartValue("policyId", inputData.getBussinessParams().getRowParams()[0].getParam("policyId").getValue());

        fstOperationList.add(operation);

        result = TENECommMgr.getInstance().sendCommand(neid, fstOperationList, TIME_OUT);

        // If sendCommand returns null, resCode stays 0 and the apply-point replies are read as if
        // the send had succeeded.
        if (null != result)
        {
            resCode = result.retCode;
        }
        if (resCode == 0)
        {
            Operation oper = (Operation) fstOperationList.get(0);
            int count = oper.getOutputCount();
            // Each output is one apply point; only outputs whose first fault code is "0" get a PW
            // query, so failed apply points reach handleMessage with no matching PW entry.
            for (int i = 0; i < count; i++)
            {
                Output output = oper.getOutput(i);
                if (output.getFault()[0].getCode().equals(String.valueOf(0)))
                {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
                    String pwIndex = output.getPartValue("actpoint1");
                    operation.getInput().setPartValue("pwIndex", pwIndex);

                    successOperationList.add(operation.clone());
                }
            }

            // With no successful apply point no second send is made, and handleMessage sees only
            // the apply-point query.
            if (successOperationList.isEmpty())
            {
                operationList.clear();
                operationList.addAll(fstOperationList);
            }
            else
            {
                result = TENECommMgr.getInstance().sendCommand(neid, successOperationList, TIME_OUT);
                // mark every PW query with the send failure code
                if (0 != result.retCode)
                {
                    // Writing the batch return code into each query's first fault lets
                    // handleMessage report the failure per row, as if the element had returned
                    // that fault.
                    int size = successOperationList.size();
                    for (int iIndex = 0; iIndex < size; iIndex++)
                    {
                        ((Operation) successOperationList.get(iIndex)).getOutput(0).getFault(0).setCode(String.valueOf(result.retCode));
                    }
                }

                // Order matters: handleMessage treats index 0 as the apply-point query and index 1
                // onward as PW queries.
                operationList.clear();
                operationList.addAll(fstOperationList);
                operationList.addAll(successOperationList);
            }
            // handleMessage replaces outputData, so the value logged and returned below is the one
            // it builds.
            this.handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
        }

        if (this.isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Builds a new list of the same two codes on each call; it is passed on to the base
     * handleMessage, which this class falls back to.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(38662));
        errorList.add(Integer.valueOf(42079));
        return errorList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        boolean allSucc = true;
        boolean allFails = true;
        // An empty list has no apply-point query at index 0, so the base handling is used instead.
        if (operationList.isEmpty())
        {
            super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
            return;
        }
        Operation oper1 = (Operation) operationList.get(0);
        int count = oper1.getOutputCount();
        for (int i = 0; i < count; i++)
        {
            RowParams rParams = new RowParams();
            Output outputemp = oper1.getOutput(i);
            String errorCode = outputemp.getFault(0).getCode();
            // this error code is left to the default handling
            if (errorCode.equals(String.valueOf(42079)))
            {
                super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
                return;
            }
            if (!errorCode.equals(String.valueOf(0)))
            {
                allSucc = false;
                rParams.addRowErrors(constructErrorObj(errorCode));
                bussiness.addRowParams(rParams);
            }
            else
            {
                allFails = false;
                rParams.addParam("actpoint4", outputemp.getPartValue("actpoint4"));

                // Every PW query from index 1 is compared with this apply point; a row with no
                // matching query keeps only its actpoint and index params.
                int size = operationList.size();
                for (int j = 1; j < size; j++)
                {
                    Operation oper2 = (Operation) operationList.get(j);
                    String pwIndex = outputemp.getPartValue("actpoint1");
                    // The index comes from actpoint1, or from a pwIndex part when actpoint1 reads
                    // null; it must equal the pwIndex set on the PW query's input.
                    pwIndex = pwIndex == null ? outputemp.getPartValue("pwIndex") : pwIndex;
                    if (pwIndex.equals(oper2.getInput().getPartValue("pwIndex")))
                    {
                        Output output2 = oper2.getOutput(0);
                        errorCode = output2.getFault(0).getCode();
                        // A failed PW query adds its error but the row is still kept; allFails was
                        // already cleared by the apply point, so this counts as a partial success.
                        if (!errorCode.equals(String.valueOf(0)))
                        {
                            allSucc = false;
                            rParams.addRowErrors(constructErrorObj(errorCode));
                        }
                        else
                        {
                            allFails = false;

                            String sigType = output2.getPartValue("sigType");
                            String pwType = output2.getPartValue("pwType");
                            String pwId = output2.getPartValue("pwId");
                            String pwDir = output2.getPartValue("pwDir");
                            String pwPos = output2.getPartValue("pwPos");

                            // Each PW field falls back to a second part name when the first reads
                            // null, for example sigType to pwSignalType and pwDir to pwEncapsType.
                            rParams.addParam("sigType", sigType == null ? output2.getPartValue("pwSignalType") : sigType);
                            rParams.addParam("pwType", pwType == null ? output2.getPartValue("serviceType") : pwType);
                            rParams.addParam("pwId", pwId == null ? output2.getPartValue("pwID") : pwId);
                            rParams.addParam("pwDir", pwDir == null ? output2.getPartValue("pwEncapsType") : pwDir);
                            rParams.addParam("pwPos", pwPos == null ? output2.getPartValue("direction") : pwPos);

                        }

                    }
                }
                // index1 to index4 copy actpoint1 to actpoint4, so actpoint4 appears both under
                // its own name and as index4.
                rParams.addParam("index1", outputemp.getPartValue("actpoint1"));
                rParams.addParam("index2", outputemp.getPartValue("actpoint2"));
                rParams.addParam("index3", outputemp.getPartValue("actpoint3"));
                rParams.addParam("index4", outputemp.getPartValue("actpoint4"));
                bussiness.addRowParams(rParams);
            }
        }

        // Status is message 0 when no error was seen, 2 when nothing succeeded and 1 otherwise.
        // For example, two apply points where the first and its PW succeed and the second faults
        // give 1. With no outputs, both flags stay true and the result is 0 with no rows.
        if (allSucc)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (allFails)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
        outputData.setBussinessParams(bussiness);
    }

    /**
     * Wraps a reply code into a row error, taking its text from the error resources; the code must
     * be a decimal integer string or Integer.parseInt throws.
     */
    private RowErrors constructErrorObj(String errorCode)
    {
        RowErrors error = new RowErrors();
        ErrorMessage errorMessagess = new ErrorMessage();
        errorMessagess.setErrorcode(errorCode);
        errorMessagess.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        error.setErrorMessage(errorMessagess);
        return error;
    }
}
