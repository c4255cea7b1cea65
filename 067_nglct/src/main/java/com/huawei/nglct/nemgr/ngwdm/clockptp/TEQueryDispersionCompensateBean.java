/*
 * Runs NSCMD_CFG_GET_FIBER_TDC_ENABLE for each PTP-enabled port of an NE. performBussinessProcess
 * gathers usable PTP resources into usableResourceList. constructOperationList turns the ports
 * from PTPClockUtil.getPTPEnablePorts into one operation per port. After sending, handleMessage
 * converts the reply and tags rows with their subrack name. Operation logging runs after both
 * successful and failed sends when isNeedOperationlog allows it.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryDispersionCompensateBean extends TENEClockWriteLogBean
{
    /**
     * Created once per bean instance, filled by getPTPEnableResList and read by
     * constructOperationList to choose ports.
     */
    private ArrayList usableResourceList = new ArrayList();

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neID;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.operationList = new ArrayList();

        outputData = new Datainterface();
        // A nonzero status ends the call with the code-0 error message and no operation sent.
        if (0 != TEUsableBoardPortResource.getPTPEnableResList(neid,
                usableResourceList))
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        }

        // A null or empty list means no usable port, giving the same code-0 error without sending
        // or logging.
        operationList = constructOperationList(subFunc);
        if (null != operationList && 0 != operationList.size())
        {
            int ret = sendMessage(neID, subFunc);
            // Only a zero send status lets the reply be converted; otherwise the send code itself
            // selects the error message.
            if (ret == 0)
            {
            	 ArrayList filterErrorCodeList = getFilterErrorCodeList();
            	  handleMessage(neID, operationList, subFunc,
                          filterErrorCodeList);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(ret));
            }

            if (isNeedOperationlog())
            {
                writeLog(neID, subfunc, inputData, user, ipAddress, outputData);
            }

            return this.outputData;
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));

            return outputData;
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errCodeList = new ArrayList();
        errCodeList.add(0xa8d0);
        errCodeList.add(0x9751);
        errCodeList.add(0xa8d3);
        return errCodeList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);

        BussinessParams params = outputData.getBussinessParams();
        // Without business params there is nothing to tag, and outputData stays as converted.
        if (params == null)
            return;

        int size = (int) params.getRowParamsCount();
        RowParams param;
        for (int i = 0; i < size; i++)
        {
            param = params.getRowParams(i);

            // Rows without slotid are left as they are; a present but non-numeric slotid throws
            // NumberFormatException.
            if (param.getParam(TEPTPClockConstant.slotid_input) != null)
            {
                int slotid = Integer.parseInt(param
                        .getParam(TEPTPClockConstant.slotid_input).getValue());
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,
                        slotid);
                // Example: slotid 5 whose lookup returns null or an empty string gets no subrack
                // param.
                if (subrack != null && !subrack.equals(""))
                {
                    param.addParam(new Param("subrack",
                            subrack));
                }
            }
        }
    }

    private ArrayList constructOperationList(SubFunc subFunc)
    {
        Operation operation;
        ArrayList operList = new ArrayList();
        // 通过单独构造原因，剔除table中的无单盘或者资源不适用的项
        ArrayList portList = PTPClockUtil.getPTPEnablePorts(neid,
                getTimeOut(), subFunc, usableResourceList);

        // Null here makes performBussinessProcess report the code-0 error.
        if (null == portList || 0 == portList.size())
        {
            return null;
        }

        // Walking from the end appends operations in reverse port order: ports A, B, C give
        // operations C, B, A.
        for (int i = portList.size() - 1; i >= 0; i--)
        {
            Port portRes = (Port) portList.get(i);
            String slotid = portRes.soltid;
            String subslotid = portRes.subboradid;
            String portid = portRes.portid;

            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_FIBER_TDC_ENABLE");
            // A port is skipped when no operation template exists for this NE, so the list can be
            // shorter than portList.
            if (operation != null)
            {

                Input input = operation.getInput();

                input.setPartValue(TEPTPClockConstant.slotid_input, slotid);
                input.setPartValue(TEPTPClockConstant.subslotid_input,
                        subslotid);
                input.setPartValue(TEPTPClockConstant.port_input, portid);

                operList.add(operation);
            }
        }
        return operList;
    }
}
