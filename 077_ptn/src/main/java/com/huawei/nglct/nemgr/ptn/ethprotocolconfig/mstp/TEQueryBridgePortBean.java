/*
 * Queries the MSTP ports of one port group on a network element in two rounds of messages. In the
 * first round, getQueryBridgePortOper sends a port-group query and decodes the returned port list.
 * It then queues five per-port query operations for each port in the shared operationList.
 * performBussinessProcess sends that batch and passes the replies to handleMessage, so
 * getQueryBridgePortOper must run before the second sendMessage. Errors are carried back as one
 * error row per fault in rowErrorList.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryBridgePortBean extends TENEExplorerBean {
    /**
     * Command templates for this NE, parsed at the start of every performBussinessProcess call;
     * every operation built here is taken from them.
     */
    private Definitions definitions = null;

    /**
     * Error rows collected by getQueryBridgePortOper; performBussinessProcess copies each one into
     * its own output row when that method fails.
     */
    private ArrayList rowErrorList = new ArrayList();

    /**
     * When true, the slot field of each portInfo record is 4 bytes instead of 2, so every record
     * is 10 bytes rather than 8.
     */
    private boolean isDoubleByte = true;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.inputData = inputData;
        this.subfunc = subFunc;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String neVersion = ne.getHostVersion();
        // A host version string containing either listed marker selects the narrow 2-byte slot
        // layout.
        if ((0 <= neVersion.indexOf("58.01")) || (0 <= neVersion.indexOf("59.01")))
        {
            isDoubleByte = false;
        }
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        operationList = new ArrayList();
        // Only the first input row is read; its portGroupID drives every query built below.
        String portGroupID = inputData.getBussinessParams().getRowParams(0)
                .getParam("portGroupID").getValue();
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        // This call already performs the first send, and on success leaves the per-port operations
        // queued in operationList.
        int iResult = getQueryBridgePortOper(portGroupID);
        if (iResult != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(iResult));
            // Each collected error becomes a separate output row, with the overall message taken
            // from iResult.
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++) {
                RowParams rPara = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rPara.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rPara);
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        // A port group with no ports queues nothing, so the code returns the message for code 0
        // without sending a second message.
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        }
        // The second send carries all queued per-port operations in one batch, and handleMessage
        // reads their replies from the same list.
        iResult = sendMessage(neid);
        if (iResult == 0) {
            handleMessage(neid, operationList, subFunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(iResult));
        }
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Returns 0 on success, the sendMessage code if the first send fails, or 2 when the NE reports
     * a fault. On success, operationList holds five operations per port, in the order admin edge,
     * oper edge, admin point-to-point, oper point-to-point and transmit limit.
     */
    private int getQueryBridgePortOper(String portGroupID){
        Part part = null;
        Operation opera = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTGROUP");
        Input input = opera.getInput();
        input.setPartValue("portGroupID", portGroupID);
        operationList.add(opera);
        // sendMessage works on operationList, and the reply is read from the same Operation object
        // afterwards, so the query must be the list's only entry.
        int result = sendMessage(neid);
        if (0 != result) {
            return result;
        }
        Operation tmpOper = (Operation) operationList.get(0);
        // The list is emptied here so it can be reused for the per-port batch.
        operationList.clear();
        int doubleByte = 0;
        if (isDoubleByte)
        {
            doubleByte = 2;
        }
        Output[] outputArr = tmpOper.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                // The first non-zero fault code stops decoding, records an error row tagged with
                // the NE id, and returns 2 rather than the device code.
                int code = Integer.parseInt(fault.getCode());
                if (0 != code) {
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neid,
                                    code));
                    Param errorParam = new Param("errorBbj",neid + "Query Port Group");
                    RowErrors rowError = new RowErrors();
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return 2;
                }
            }
            part = Definitions.getParam(output.getPart(),"portInfo");
            // The part value is turned back into bytes with the platform default charset before
            // fixed-width fields are sliced from it.
            byte[] bValue = part.getValue().getBytes();
            // With the wide layout, a 30-byte portInfo holds 3 records of 10 bytes, giving 15
            // queued operations; with the narrow layout, 24 bytes also gives 3 records.
            int stepLength = 8 + doubleByte;
            // A trailing partial record is skipped; for example, 25 bytes in the wide layout
            // yields 2 records and ignores the last 5 bytes.
            for (int startIndex = 0; startIndex + stepLength <= bValue.length; startIndex += stepLength) {
                opera = definitions.getOperation("NSCMD_PTN_GET_MSTPADMINEDGEPORT");
                input = opera.getInput();
                input.setPartValue("portGroupID",portGroupID);
    
                // The slot occupies bytes 0-3 of the record in the wide layout, read as an int, or
                // bytes 0-1 in the narrow layout, read as a short.
                byte[] bTmp = new byte[2+doubleByte];
                System.arraycopy(bValue, startIndex + 0, bTmp, 0, 2+doubleByte);
                int slotid = 0;
                if (isDoubleByte)
                {
                    slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);
                }
                else
                {
                    slotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                }
                input.setPartValue("slotid", (slotid + ""));
    
                // The 2-byte subslot follows the slot at offset 2 + doubleByte, i.e. offset 4 or
                // 2.
                bTmp = new byte[2];
                System.arraycopy(bValue, startIndex + 2 + doubleByte, bTmp, 0, 2);
                int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                input.setPartValue("subslotid", (subslotid + ""));
    
                bTmp = new byte[4];
                // The 4-byte port ends the record at offset 4 + doubleByte, filling it exactly to
                // stepLength.
                System.arraycopy(bValue, startIndex + 4 + doubleByte, bTmp, 0, 4);
                int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                input.setPartValue("port", (port + ""));
    
                operationList.add(opera);
    
                // The remaining four queries reuse the decoded slot, subslot and port so that
                // their replies refer to the same port.
                opera = definitions.getOperation("NSCMD_PTN_GET_MSTPOPERDGEPORT");
                input = opera.getInput();
                input.setPartValue("portGroupID",portGroupID);
                input.setPartValue("slotid", (slotid + ""));
                input.setPartValue("subslotid", (subslotid + ""));
                input.setPartValue("port", (port + ""));
                operationList.add(opera);
    
                opera = definitions.getOperation("NSCMD_PTN_GET_MSTPADMINPTOP");
                input = opera.getInput();
                input.setPartValue("portGroupID",portGroupID);
                input.setPartValue("slotid", (slotid + ""));
                input.setPartValue("subslotid", (subslotid + ""));
                input.setPartValue("port", (port + ""));
                operationList.add(opera);
    
                opera = definitions.getOperation("NSCMD_PTN_GET_MSTPOPERPTOP");
                input = opera.getInput();
                input.setPartValue("portGroupID",portGroupID);
                input.setPartValue("slotid", (slotid + ""));
                input.setPartValue("subslotid", (subslotid + ""));
                input.setPartValue("port", (port + ""));
                operationList.add(opera);
    
                opera = definitions.getOperation("NSCMD_PTN_GET_MSTPTRANSMITLIMIT");
                input = opera.getInput();
                input.setPartValue("portGroupID",portGroupID);
                input.setPartValue("slotid", (slotid + ""));
                input.setPartValue("subslotid", (subslotid + ""));
                input.setPartValue("port", (port + ""));
                operationList.add(opera);
            }  
        }
        return 0;
    }

}
