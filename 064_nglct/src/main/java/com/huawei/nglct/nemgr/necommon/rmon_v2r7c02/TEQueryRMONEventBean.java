/*
 * Queries RMON monitoring data for one board port by sending one NE command and then checking the
 * NE's reply for faults. performBussinessProcess reads slotID, portID and subPortID from the first
 * input row into fields and builds a TELParamMgr for the NE before handing over to the parent.
 * getOperation reads those fields to build the command's object parameters, so they must be set
 * before it runs. handleMessage passes the reply through getOperationList, which uses
 * handleRowError to turn fault entries into row errors; the parent handles the reply only when
 * every output succeeded.
 */
package com.huawei.nglct.nemgr.necommon.rmon_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.rmon.TERmonConstant;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

import org.slf4j.Logger;

public class TEQueryRMONEventBean extends TENEExplorerBean
{
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Cleared by getOperationList when a reply row reports a fault. Set back to true at the start
     * of each performBussinessProcess, so a failed row only affects its own request.
     */
    private boolean rowsuccess = true;

    /**
     * Port coordinates of the current request, parsed as decimal integers and read later by
     * getOperation; each performBussinessProcess call overwrites them.
     */
    private int slotID = 0;
    private int portID = 0;
    private int subPortID = 0;

    /**
     * Command code given to TECreateObjectFactory.getOperation for the single query operation.
     */
    private static final int NSCMD_PER_GET_MONSTATE_DATA = 0x808b;

    /**
     * Rebuilt for the request's NE in performBussinessProcess; getOperation uses it to encode the
     * object type and monitor object into the objtype, paralen and objpara parts.
     */
    TELParamMgr objTypeMgr = null;

    /**
     * Only the first input row is read and later rows are ignored; slotID, portID and subPortID
     * must all be present, since Integer.parseInt is applied to each of them.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {

        this.neid = neid;

        rowsuccess = true;

        RowParams[] rParams = inputData
                .getBussinessParams()
                .getRowParams();

        slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());

        portID = Integer.parseInt(rParams[0].getParam("portID").getValue());

        subPortID = Integer.parseInt(rParams[0].getParam("subPortID").getValue());

        objTypeMgr = new TELParamMgr(neid);

        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

    /**
     * Three outcomes: a null operationList sets error 0 and stops; a failed output has already
     * filled outputData in getOperationList, so the method only returns; otherwise the unchanged
     * list goes to the parent handler.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc)
    {
        ArrayList<Operation> tempOperationList = getOperationList(neid,
                operationList);

        // A null result with rowsuccess still true can only mean operationList itself was null,
        // because getOperationList clears rowsuccess before it returns null for a failed output.
        if (tempOperationList == null && rowsuccess)
        {
            log.info("The tempOperationList list is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }
        else if (!rowsuccess)
        {
            return;
        }

        super.handleMessage(neid, tempOperationList, subfunc);
    }

    /**
     * Visits every operation and each of its outputs from last to first, and stops at the first
     * output that handleRowError rejects. A single RowParams collects errors from all outputs
     * checked so far. If output 4 has codes "0" and "5" and passes, and output 3 has code "7" and
     * fails, the published row holds both the 5 and the 7 errors. On success the same list object
     * is returned.
     */
    private ArrayList<Operation> getOperationList(int neid,
            ArrayList<Operation> operationList)
    {
        Operation operation = null;
        Output output = null;
        RowParams rowparams = new RowParams();

        if (null == operationList)
        {
            return null;
        }
        
        int len = operationList.size();

        for (int i = 0; i < len; i++)
        {

            operation = operationList.get(i);

            for (int j = operation.getOutputCount() - 1; j >= 0; j--)
            {

                output = operation.getOutput(j);

                if (!handleRowError(rowparams, output, neid))
                {
                    // A new BussinessParams replaces any business data already present, so a
                    // failed reply carries only the collected row errors and error message 2.
                    outputData.setBussinessParams(new BussinessParams());
                    outputData.getBussinessParams().addRowParams(rowparams);
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(2));
                    rowsuccess = false;
                    return null;
                }
            }

        }
        return operationList;
    }

    /**
     * Returns true when at least one fault in the output has code "0", and an output with no
     * faults returns false, so it counts as failed. Each fault whose code is not "0" is added to
     * rowparams even when the result is true: codes "0" and "17" give true plus one error for 17.
     */
    public boolean handleRowError(RowParams rowparams, Output output, int neid)
    {
        String errorCode = "";
        String errorinfo = "";
        boolean row_succ = false;

        int faultlen = output.getFaultCount();

        for (int i = 0; i < faultlen; i++)
        {

            errorCode = output.getFault(i).getCode();

            // Null code and text become empty strings; an empty code is not "0", so it is recorded
            // as an error.
            if (null == errorCode)
            {
                errorCode = "";
            }

            errorinfo = output.getFault(i).getValue();

            if (null == errorinfo)
            {
                errorinfo = "";
            }

            if (errorCode.equals("0"))
            {
                row_succ = true;
            }
            else
            {

                RowErrors rowError = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(errorCode);

                // When there is a code but no text, the text is looked up from the code parsed as
                // a decimal integer; otherwise the NE's text is used as it is, which is empty when
                // both are empty.
                if (!errorCode.equals("") && errorinfo.equals(""))
                {
                    errorMessage.setErrorinfo(
                            TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
                }
                else
                {
                    errorMessage.setErrorinfo(errorinfo);
                }
                rowError.setErrorMessage(errorMessage);

                // Each error row is tagged under monObject with the NE name.
                String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
                Param rowObj = new Param();
                rowObj.setName("monObject");
                rowObj.setValue(neName);
                rowError.addParam(rowObj);
                rowparams.addRowErrors(rowError);
            }
        }
        return row_succ;
    }

    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }

    /**
     * Returns a list holding exactly one operation, or null after logging when any step throws.
     */
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {

        ArrayList<Operation> operList = new ArrayList<Operation>();

        try
        {

            Operation oper = TECreateObjectFactory.getOperation(neid,
                    NSCMD_PER_GET_MONSTATE_DATA);

            Input input = oper.getInput();

            TERmonConstant instance = TERmonConstant.getInstance();
            TEPfmMonObjID monObj = new TEPfmMonObjID();

            monObj.m_usSlotID = slotID;

            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
            
            // On a board of type 0x8E0 with portID above 0x8000 the roles swap: portID 0x8001 with
            // subPortID 3 gives port 3 and path 0x8001. Otherwise the port is portID plus an
            // offset that TERmonConstant derives from NE, slot and port, and the path is
            // subPortID.
            if(boardType == 0x8E0 && portID > 0x8000)
            {
                monObj.m_usPortID = subPortID;
                monObj.m_usPathID = portID; 
            }else{
                monObj.m_usPortID = portID + instance.getOffsetPortId(neid, slotID, portID);
                monObj.m_usPathID = subPortID;
            }
            // eventID, period and reserve are the same for every request; only the object parts
            // depend on the port.
            input.getPart("eventID").setValue("0");
            input.getPart("period").setValue("0");

            input.getPart("reserve").setValue("255");

            String objType = instance.getObjType(neid, slotID, portID,
                    subPortID);

            TEObjectParam objparam = objTypeMgr.getObjectParam(objType, monObj);

            input.getPart("objtype").setValue(objparam.getObjType());

            input.getPart("paralen").setValue(objparam.getParamLength());

            input.getPart("objpara").setValue(objparam.getObjParam());

            operList.add(oper);

            return operList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

}
