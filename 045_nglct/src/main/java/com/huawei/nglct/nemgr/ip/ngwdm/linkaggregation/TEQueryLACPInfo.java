/*
 * Queries LACP packet counters for one or more ports on a board. For each port in the
 * comma-separated portid param it sends three NSCMD_ETHN_GET_LINKAGGPCK reads: received,
 * received-fault and sent packets. On success, the overridden handleMessage turns each reply's
 * type-and-count pair into one named part, then converts the whole list into the output data.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryLACPInfo extends TENEExplorerBean
{
    /**
     * These three lagpacType codes are sent in each request and matched again in each reply to
     * choose the name of the output part.
     */
    private static final String RECIVIED_LACP = "1";
    
    private static final String RECIVIED_FAULT_LACP = "2";
    
    private static final String SENT_LACP = "3";
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
        Datainterface inputData, Datainterface memeryData, String user, 
        String ipAddress)
    {
        super.neid = neid;
        super.subfunc = subFunc;
        super.inputData = inputData;
        
        // Only the first row is read. portid holds a comma-separated port list, and slotid applies
        // to all of those ports.
        RowParams ngwdmRowParams = inputData.getBussinessParams()
            .getRowParams(0);
        String ports = ngwdmRowParams.getParam("portid").getValue();
        String slotid = ngwdmRowParams.getParam("slotid").getValue();
        
        outputData = new Datainterface();
        
        operationList = constructOperationList(ports, slotid);
        
        // When the send fails, outputData holds only the error message and handleMessage is
        // skipped; the log is written in both cases.
        int retCode = sendMessage(neid);
        if (retCode == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
        }
        
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        
        return outputData;
    }
    
    private ArrayList constructOperationList(String ports, String slotid)
    {
        // For ports "1,3" this yields six operations in order: port 1 with types 1, 2, 3, then
        // port 3 with types 1, 2, 3.
        String[] ngwdmPortList = ports.split(",");
        ArrayList operationList = new ArrayList();
        Operation oper = null;
        Input input = null;
        int len = ngwdmPortList.length;
        
        for (int i = 0; i < len; i++)
        {
            // 获取收到的LACP
            oper = (Operation)TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_GET_LINKAGGPCK").clone();
            input = oper.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", ngwdmPortList[i]);
            input.setPartValue("lagpacType", RECIVIED_LACP);
            // The same oper is edited three times, and a clone is added after each edit; only
            // lagpacType changes between them.
            operationList.add(oper.clone());
            
            // 获取收到的故障LACP
            input = oper.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", ngwdmPortList[i]);
            input.setPartValue("lagpacType", RECIVIED_FAULT_LACP);
            operationList.add(oper.clone());
            
            // 获取发送的LACP
            input = oper.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", ngwdmPortList[i]);
            input.setPartValue("lagpacType", SENT_LACP);
            operationList.add(oper.clone());
        }

        return operationList;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation oper = null;
        Output output = null;
        Part ngwdmPartType = null;
        Part partNum = null;
        int operLength = operationList.size();
        for (int i = 0; i < operLength; i++)
        {
            oper = (Operation)operationList.get(i);
            int outputLength = oper.getOutputCount();
            
            for (int j = 0; j < outputLength; j++)
            {
                output = oper.getOutput(j);
                // Outputs whose first fault code is not "0" are left as returned and still go to
                // the converter.
                if (output.getFault(0).getCode().equals("0"))
                {
                    ngwdmPartType = output.getPart("lagpacType");
                    
                    partNum = output.getPart("lagpacNum");
                    
                    // The two raw parts are replaced by one part named after the type, so
                    // lagpacType "2" with lagpacNum "15" becomes receivedFaultLACP = 15.
                    Part newPart = new Part();
                    if (RECIVIED_LACP.equals(ngwdmPartType.getValue()))
                    {
                        newPart.setName("receivedLACP");
                    }
                    else if (RECIVIED_FAULT_LACP.equals(ngwdmPartType.getValue()))
                    {
                        newPart.setName("receivedFaultLACP");
                    }
                    else if (SENT_LACP.equals(ngwdmPartType.getValue()))
                    {
                        newPart.setName("sentLACP");
                    }
                    
                    newPart.setValue(partNum.getValue());
                    
                    output.addPart(newPart);
                    output.removePart(ngwdmPartType);
                    output.removePart(partNum);
                }
            }
        }
        // Conversion runs over the edited list, so outputData gets the renamed parts in place of
        // whatever it held before.
        outputData = TEDataConverter.convertToDatainterface(
            neid, subfunc, operationList);
    }
    
    /**
     * The log detail is only the shelf-board name of the row's slot; the ports are not included.
     */
    public String getDetailStr(RowParams rowparams)
    {
		int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
        return TEBoardUtil.getShelfBoardName(neid, slotId);
    }
}
