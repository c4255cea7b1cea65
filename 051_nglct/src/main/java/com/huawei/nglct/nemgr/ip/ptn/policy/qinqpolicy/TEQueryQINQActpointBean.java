/*
 * Lists the QinQ links a given QoS policy is applied to, with each link's svlanID and the name of
 * its physical port. performBussinessProcess sends the apply-point query and builds one QinQ link
 * query from the actpoint1 value of each successful apply point. It sends those link queries as a
 * second batch and stores both batches in operationList, with the apply-point query first.
 * handleMessage reads apply points from entry 0, matches the later entries by qinqIndex and builds
 * port names through TEDCNPort. Its rows and status replace outputData, which
 * performBussinessProcess then logs and returns.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.qinqpolicy;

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
 * Queries the apply points of a QinQ policy together with the details of each QinQ link.
 */
public class TEQueryQINQActpointBean extends TENEExplorerBean
{

    /**
     * Timeout passed to both sendCommand calls of this class.
     */
    private static final int TIME_OUT = 30;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        operationList = new ArrayList();
        outputData = new Datainterface();

        ArrayList fstOperationList = new ArrayList();
        ArrayList scdOperationList = new ArrayList();
        Operation operationObj = null;
        int resCode = 0;
        OperationResult result;

        // query the apply points of the given policy
        operationObj = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_GET_POLICY_APPLYPOINT");

        // Only the first input row supplies the policy type and id.
        operationObj.getInput().setPartValue("policyType",
                inputData.getBussinessParams().getRowParams()[0].getParam("policyType").getValue());
        operationObj.getInput().setPartValue("policyId", inputData.getBussinessParams().getRowParams()[0].getParam("policyId").getValue());

        fstOperationList.add(operationObj);

        result = TENECommMgr.getInstance().sendCommand(neid, fstOperationList, TIME_OUT);

        // If sendCommand returns null, resCode stays 0 and the replies are read as if the send had
        // succeeded.
        if (null != result)
        {
            resCode = result.retCode;
        }
        if (resCode == 0)
        {
            Operation oper = (Operation) fstOperationList.get(0);
            int count = oper.getOutputCount();
            // Apply points whose first fault code is not "0" get no link query; handleMessage
            // reports them from their own fault.
            for (int i = 0; i < count; i++)
            {
                Output output = oper.getOutput(i);
                if (output.getFault()[0].getCode().equals(String.valueOf(0)))
                {
                    String qinqIndex = output.getPartValue("actpoint1");
                    operationObj = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_QINQLINK");
                    operationObj.getInput().setPartValue("qinqIndex", qinqIndex);
                    scdOperationList.add(operationObj.clone());
                }
            }

            // No successful apply point means no second send, so handleMessage then sees only the
            // apply-point query.
            if (0 == scdOperationList.size())
            {
                operationList.clear();
                operationList.addAll(fstOperationList);
            }
            else
            {
                result = TENECommMgr.getInstance().sendCommand(neid, scdOperationList, TIME_OUT);
                // mark every QinQ link query with the send failure code
                if (0 != result.retCode)
                {
                    // The batch return code is copied into the first fault of every link query, so
                    // that each affected row carries it as a row error.
                    int size = scdOperationList.size();
                    for (int i = 0; i < size; i++)
                    {
                        ((Operation) scdOperationList.get(i)).getOutput(0).getFault(0).setCode(String.valueOf(result.retCode));
                    }
                }

                // handleMessage depends on this order: index 0 is the apply-point query and the
                // later indices are the link queries.
                operationList.clear();
                operationList.addAll(fstOperationList);
                operationList.addAll(scdOperationList);
            }
            this.handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
        }
        else
        {
            // A failed first send yields only an error message, with no rows.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
        }

        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    /**
     * 处理返回错误
     */
    @Override
    public void handleMessage(int neid, ArrayList operList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // outputData is rebuilt here, so anything performBussinessProcess set on it earlier is
        // dropped.
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        boolean allSucc = true;
        boolean allFail = true;
        // Without an apply-point query at index 0, the base handling is used.
        if (operList.isEmpty())
        {
            super.handleMessage(neid, operList, subfunc, filterErrorCodeList);
            return;
        }

        Operation oper1 = (Operation) operList.get(0);
        int count = oper1.getOutputCount();
        for (int i = 0; i < count; i++)
        {
            RowParams rParams = new RowParams();
            Output output = oper1.getOutput(i);
            String errorCode = output.getFault(0).getCode();
            // this error code is left to the default handling
            if (errorCode.equals(String.valueOf(42079)))
            {
                super.handleMessage(neid, operList, subfunc, filterErrorCodeList);
                return;
            }
            else
            {
                // A failed apply point gives a row that holds only its error, and it clears
                // allSucc.
                if (!errorCode.equals(String.valueOf(0)))
                {
                    allSucc = false;
                    rParams.addRowErrors(constructErrorObj(errorCode));
                    bussiness.addRowParams(rParams);
                }
                else
                {
                    allFail = false;
                    // qinqLinkID is added for every successful apply point, even when no link
                    // query matches it.
                    rParams.addParam("qinqLinkID", output.getPartValue("actpoint1"));

                    int size = operList.size();
                    // Each link query from index 1 onward is compared, by its qinqIndex, with this
                    // apply point's actpoint1.
                    for (int j = 1; j < size; j++)
                    {
                        Operation oper2 = (Operation) operList.get(j);
                        String qinqLinkID = output.getPartValue("actpoint1");
                        if (qinqLinkID.equals(oper2.getInput().getPartValue("qinqIndex")))
                        {
                            Output output2 = oper2.getOutput(0);
                            errorCode = output2.getFault(0).getCode();
                            // A failed link query adds its error to the row, which is still kept;
                            // allFail was already cleared by the apply point, so this counts as a
                            // partial success.
                            if (!errorCode.equals(String.valueOf(0)))
                            {
                                allSucc = false;
                                rParams.addRowErrors(constructErrorObj(errorCode));
                            }
                            else
                            {
                                allFail = false;
                                rParams.addParam("svlanID", output2.getPartValue("svlanID"));

                                TEDCNPort port = new TEDCNPort();
                                // board, subboard and port must read as decimal integers or
                                // Integer.parseInt throws; a subboard of 255 selects the name
                                // without a subboard part.
                                int slotId = Integer.parseInt(output2.getPartValue("board"));
                                int subSlotId = Integer.parseInt(output2.getPartValue("subboard"));
                                int portId = Integer.parseInt(output2.getPartValue("port"));

                                // channel is left at its default of 0, so the port name here never
                                // gets a channel suffix.
                                port.soltid = slotId;
                                port.portid = portId;
                                port.subboardid = subSlotId;

                                String portName = port.getPortNameForPTN(neid);
                                rParams.addParam("phyPortID", portName);

                                // Unlike the PW bean, actpoint4 and index1 to index4 are added
                                // only when the matching link query succeeds.
                                rParams.addParam("actpoint4", output.getPartValue("actpoint4"));

                                rParams.addParam("index1", output.getPartValue("actpoint1"));
                                rParams.addParam("index2", output.getPartValue("actpoint2"));
                                rParams.addParam("index3", output.getPartValue("actpoint3"));
                                rParams.addParam("index4", output.getPartValue("actpoint4"));

                            }
                        }
                    }

                    bussiness.addRowParams(rParams);
                }
            }
        }
        // Status is message 0 when no error was seen, 2 when nothing succeeded and 1 for a mix; an
        // apply-point reply with no outputs leaves both flags true, giving 0 and no rows.
        if (allSucc)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (allFail)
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
     * Builds a row error from a reply code and its text from the error resources; the code must
     * parse as an integer.
     */
    private RowErrors constructErrorObj(String errorCode)
    {
        RowErrors error = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        error.setErrorMessage(errorMessage);
        return error;
    }

    /**
     * Returns a new list of the same two codes on each call; they go to the base handleMessage
     * when that is used.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(38662));
        errorList.add(Integer.valueOf(42079));
        return errorList;
    }

}
