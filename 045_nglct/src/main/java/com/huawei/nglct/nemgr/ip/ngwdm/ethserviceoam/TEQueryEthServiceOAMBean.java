/*
 * Builds the MEP list for the client and adds CC status queries for every MEP. handleMessage first
 * calls queryCCStatus, which finds the MP-by-ID query in the inherited operationList. For each
 * successful MEP-type output, it clones a CC status command, sends the commands as a batch, and
 * keeps them in stateOperationList only if the send did not fail. Those commands are appended to
 * the operations before conversion. If an error row carries the not-logged-in code, that code
 * becomes the overall error and processing stops; otherwise error-free rows get a resolved port
 * name and a dash-formatted mpid.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/** 
 * TEQueryEthServiceOAMBean
 * MEP列表界面查询CC Status
 * 
*/
public class TEQueryEthServiceOAMBean extends TENEExplorerBean
{

    /**
     * Builds a new list on each call holding errorCode0 and errorCode1.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(errorCode0));
        errorCodeList.add(new Integer(errorCode1));
        return errorCodeList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {

        // Must run before conversion so that the CC status operations are in the list being
        // converted; it reads the inherited neid and operationList fields, not these parameters.
        queryCCStatus();

        operationList.addAll(stateOperationList);

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // The overall code must be numeric; otherwise parseInt throws.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParams = bussinessParams.getRowParams();
        // On an overall error, only a row whose first error is the not-logged-in code is acted on;
        // the first such row replaces the overall message, has its row errors cleared, and ends
        // the method with no row reformatting.
        if (0 != errorCode)
        {
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            int len = rowParams.length;
            for (int i = 0; i < len; i++)
            {
                rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount())
                {
                    rowErrors = rowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals("37926"))
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer
                                .parseInt(NE_NOT_LOGIN)));
                        // Removes from the last index down, so each removal does not shift indices
                        // still to be visited.
                        for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--)
                        {
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        return;
                    }
                }
            }
        }

        // Rows are reformatted only for codes 0 and 1; any other code returns the converted data
        // unchanged.
        if (0 == errorCode || 1 == errorCode)
        {
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            int len = rowParams.length;
            for (int i = 0; i < len; i++)
            {
                // A row counts as faulty only when its first row error has a code other than "0";
                // rows with no errors are always reformatted.
                boolean faultFlag = false;
                rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount())
                {
                    rowErrors = rowparam.getRowErrors(0);
                    if (!rowErrors.getErrorMessage().getErrorcode().equals("0"))
                    {
                        faultFlag = true;
                    }
                }
                if (false == faultFlag)
                {                   
                    int slotId = Integer.parseInt(rowparam.getParam("slotid").getValue());
                    int portId = Integer.parseInt(rowparam.getParam("port").getValue());
                    // Assumes each error-free row carries slotid, port and portname params.
                    rowparam.getParam("portname").setValue(getPortName(slotId, portId));

                    String mpid = rowparam.getParam("mpid").getValue();

                    // Example: mpid "0102030A" becomes "01" + "-" + "02" + "-" + "030A" =
                    // "01-02-030A"; a value shorter than 4 characters throws
                    // StringIndexOutOfBoundsException.
                    String cmpid = mpid.substring(0, 2) + "-" + mpid.substring(2, 4) + "-" + mpid.substring(4);
                    rowparam.getParam("mpid").setValue(cmpid);
                }
            }
        }
    }

    /**
     * 为查询到的MEP生成并下发CC状态查询命令
     */
    private void queryCCStatus()
    {
        
        try
        {
            Operation operation = null;
            
            // Stops at the first MP-by-ID operation; operation stays null only when the list is
            // empty.
            int length = operationList.size();
            for (int i = 0; i < length; i++)
            {
                operation = (Operation) operationList.get(i);
                if (operation.getName().equals("NSCMD_ETHN_ETHOAM_GETMPBYID"))
                {
                    break;
                }
            }

            if (operation != null)
            {
                Operation operation1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ETHOAM_GET_CCSTATUS");
                Output[] filterOutputList = operation.getOutput();
                int mpType;
                // operation1 is used as a template: its input is overwritten per MEP and then
                // cloned, so each queued command carries its own slotid and mpid. Walking outputs
                // backward queues them in reverse output order.
                for (int i = filterOutputList.length - 1; i >= 0; i--)
                {
                    Output filterOutput = filterOutputList[i];
                    // Only outputs whose first fault code is "0" are queried; type 1 marks a MEP.
                    if (filterOutput.getFault(0).getCode().equals("0"))
                    {
                        mpType = Integer.parseInt(filterOutput.getPartValue("type"));
                        if (ETH_ETHOAM_MEP_TYPE == mpType)
                        {
                            String slotId = filterOutput.getPartValue("slotid");
                            String mpId = filterOutput.getPartValue("mpid");
                            Input input = operation1.getInput();
                            input.setPartValue("slotid", slotId);
                            input.setPartValue("mpid", mpId);
                            stateOperationList.add(operation1.clone());
                        }
                    }
                }
            }

            if (stateOperationList.size() > 0)
            {
                // All queued commands go in one batch; a nonzero retCode discards them all, so
                // none reach conversion, while a null result keeps them.
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, stateOperationList, getTimeOut());
                if(null != result)
                {
                    int retCode = result.retCode;
                    if (0 != retCode)
                    {
                        stateOperationList.clear();
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception is logged and swallowed; handleMessage still runs with whatever
            // stateOperationList holds by then.
            TELogFactory.getNormalLogger().error("handleMessage fail!",e);
        }
    }
    
    /**
     * getPortName
     * 获取端口名
     * @param slotId, portId
     * @return 
     *        String portName
     */
    private String getPortName(int slotId, int portId)
    {
        String portName = "";
        int boardType = mgr.getBoardType(neid, slotId);
        int portType = mgr.getPortType(neid, boardType, portId);
        if(portType == 1025)
        {
            portName = TEConfigurationDataMgr.getMACName(portId);
        }
        else if (portType == 61005)
        {
            portName = TEConfigurationDataMgr.getVCTrunkName(portId - 32768);
        }
        else
        {
            portName = mgr.getPortName(neid, slotId, boardType, portId);
        }
        return portName;
    }
    
    private static final int errorCode0 = 38662;

    private static final int errorCode1 = 39326;

    // 网元未登录
    private static final String NE_NOT_LOGIN = "37926";
    
    /**
     * MEP类型
     */
    private static final int ETH_ETHOAM_MEP_TYPE = 1;
    
    /**
     * CC状态查询操作列表
     */
    private ArrayList stateOperationList = new ArrayList();
    
    /**
     * Shared configuration data source for the board type, port type and port names.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
}
