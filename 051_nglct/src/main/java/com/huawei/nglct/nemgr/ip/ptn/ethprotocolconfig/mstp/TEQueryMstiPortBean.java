/*
 * Looks up the ports of one port group and queries a single MSTI's state on each port.
 * performBussinessProcess reads portGroupID and mstiID from the first input row and calls
 * getQueryMstiPortOper. That method sends a port group query, decodes the packed portInfo part
 * into slot, subslot and port numbers, and queues one per-port MSTI query for each record. The
 * queued queries are then sent together and converted by the inherited handleMessage.
 * operationList is reused: it first carries the port group query, is cleared once that reply is
 * read, and then holds the per-port queries.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryMstiPortBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid,
        SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        operationList = new ArrayList();
        outputData = new Datainterface();
        // Both values come from the first input row and are passed unchanged into every query
        // built below.
        String portGroupID = inputData.getBussinessParams().getRowParams(0).getParam("portGroupID").getValue();
        String mstiID = inputData.getBussinessParams().getRowParams(0).getParam("mstiID").getValue();
        // A nonzero result is a send failure, a fault code from the reply, or 2 when portInfo
        // cannot be read; in each case the message is set, the log is written if needed, and the
        // call returns.
        int result = getQueryMstiPortOper(portGroupID, mstiID);
        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        
        // A group with no complete port records queues nothing, so the call returns success with
        // no rows and no operation log.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        // Sends all the per-port queries at once; their replies are converted with the filter
        // list.
        result = sendMessage(neid);
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    /**
     * Returns 0 once the per-port queries are queued in operationList, or the first failure code
     * met.
     */
    private int getQueryMstiPortOper(String portGroupID, String mstiID)
    {
        Operation oper = null;
        Input input = null;
        Part part = null;
        
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPPORTGROUP");
        input = oper.getInput();
        input.setPartValue("portGroupID", portGroupID);
        operationList.add(oper);
        int result = sendMessage(neid);
        if (0 != result)
        {
            return result;
        }
        
        Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            // A nonzero fault code ends the build with that code; otherwise the port list is parsed
            // once per fault entry (a reply carries one).
            for (int j = 0, len2 = faultArr.length; j < len2; j++)
            {
                int code = Integer.parseInt(faultArr[j].getCode());
                if (code != 0)
                {
                    return code;
                }
                // Any exception while reading the portInfo value, for example from a missing part,
                // ends the build with code 2.
                part = Definitions.getParam(output.getPart(), "portInfo");
                byte[] bValue = null;
                try
                {
                    bValue = part.getValue().getBytes();
                }
                catch (Exception e)
                {
                    return 2;
                }
                
                // Each 10-byte record: 4-byte slot ID, 2-byte subslot ID, 4-byte port
                byte[] bTmp = null;
                int slotid = 0;
                int subslotid = 0;
                int port = 0;
                int startLength = 0;
                // Ten bytes per record: 4 for the slot ID, 2 for the subslot ID and 4 for the
                // port.
                int stepLength = 10;
                int startIndex = 0;
                // Only complete records are read; 25 bytes give records at offsets 0 and 10, and
                // the last 5 bytes are skipped.
                for (startIndex = 0; startIndex + stepLength <= bValue.length; startIndex += stepLength)
                {
                    oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPMSTIPORT");
                    input = oper.getInput();
                    
                    // Every per-port query carries the same group and MSTI taken from the input
                    // row.
                    input.setPartValue("portGroupID", portGroupID);
                    input.setPartValue("mstiID", mstiID);
                    
                    bTmp = new byte[4];
                    startLength = startIndex + 0;
                    System.arraycopy(bValue, startLength, bTmp, 0, 4);
                    // IOStreamConvertor reads the four copied bytes as the slot number, which is
                    // set as a decimal string.
                    slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    input.setPartValue("slotid", slotid + "");
                    
                    bTmp = null;
                    bTmp = new byte[2];
                    startLength = startIndex + 4;
                    System.arraycopy(bValue, startLength, bTmp, 0, 2);
                    // The subslot is read from the two bytes at offset 4 of the record.
                    subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                    input.setPartValue("subslotid", subslotid + "");
                    
                    bTmp = null;
                    bTmp = new byte[4];
                    startLength = startIndex + 6;
                    System.arraycopy(bValue, startLength, bTmp, 0, 4);
                    // The port is read from the four bytes at offset 6, the last field of the
                    // record.
                    port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    input.setPartValue("port", port + "");
                    
                    // Each record gets its own operation; performBussinessProcess sends them all
                    // after this method returns.
                    operationList.add(oper);
                }
            }
        }
        return 0;
    }
}
