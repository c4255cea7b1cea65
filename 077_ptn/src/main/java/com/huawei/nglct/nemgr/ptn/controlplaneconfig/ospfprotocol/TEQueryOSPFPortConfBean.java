/*
 * Queries the OSPF port configuration of an NE through a chain of NE messages. getOspfID first
 * sends an instance query and takes the protocol ID of the first fault-free instance whose vpnID
 * is 4294967295. performBussinessProcess then builds one request row per board, plus one extra
 * row, appends a port-cost query, and sends them all. handleMessage converts the replies into
 * outputData and sends a port-name query to fill in MP and VE port names. The definitions and
 * ospfIDResult fields, together with the inherited neid, subfunc, operationList and outputData,
 * carry state between these steps, so within one call they must run in this order.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 查询OSPF-端口配置参数
 */
public class TEQueryOSPFPortConfBean extends TECommonWriteLogBean {

    
    /**
     * 解析文件
     */
    private Definitions definitions = null;
    
    /**
     * Result code of the latest instance query. getOspfID sets it, and performBussinessProcess
     * reads it to pick the error message when no ID was found.
     */
    private int ospfIDResult = 0;
    

    /**
     * 业务处理类
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // getOspfID reads neid from this field, not from a parameter, so the field must be set
        // before that call.
        this.neid = neid;
        subfunc = subFunc;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardlist = ne.getBoardList();
        // Any rows supplied by the caller are discarded; the request rows are rebuilt below.
        inputData.getBussinessParams().clearRowParams();
        try {
            // If parsing fails, only a log line is written and definitions keeps its previous
            // value.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        // The port query needs the OSPF instance id, so the instance query must run and succeed
        // first. An empty id ends the call before any port rows are sent, with error 0, or with
        // the error of the instance query if that failed, which is then logged.
        String ospfID = getOspfID();
        if ("".equals(ospfID)) {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ospfIDResult));
            if (ospfIDResult != 0 && isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        // One row per board in the NE's board list, each with subslot 0 and port 0.
        for (int i = 0; i < boardlist.size(); i++) {
            RowParams onerow = new RowParams();
            onerow.addParam("neid", new Integer(neid).toString());
            onerow.addParam("ospfID", ospfID);
            onerow.addParam("slotid", new Integer(((TEBoard) boardlist.get(i)).getSlotID()).toString());
            onerow.addParam("subslotid", "0");
            onerow.addParam("port", "0");
            inputData.getBussinessParams().addRowParams(onerow);
        }
        // After the board rows comes one extra row with slot 255, subslot 255 and port 0.
        RowParams onerow = new RowParams();
        onerow.addParam("neid", new Integer(neid).toString());
        onerow.addParam("ospfID", ospfID);
        onerow.addParam("slotid", "255");
        onerow.addParam("subslotid", "255");
        onerow.addParam("port", "0");
        inputData.getBussinessParams().addRowParams(onerow);
        // getOperation turns the rows into operations. A null or empty list stops the call here,
        // with error code 0 and no log entry.
        operationList = getOperation(neid, subFunc, inputData, memeryData);

        if ((null == operationList) || (operationList.size() == 0)) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // The port-cost query is added to the same list with the instance ID as its first input
        // part, so one sendMessage call carries it along with the row operations.
        Operation oper = definitions.getOperation("NSCMD_PTN_OSPF_GET_PORTCOST");
        operationList.add(oper);
        Input input = oper.getInput();
        input.getPart(0).setValue(ospfID);
        // Only a zero result runs handleMessage; any other code becomes the error message of
        // outputData.
        int result = sendMessage(neid);
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // The log is written at this point whether the send succeeded or failed.
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Sends the instance query in its own list, kept apart from operationList, with ospfID "0". It
     * returns "" if the send fails or no output matches. Example: outputs (vpnID 5, protocolID 1)
     * and then (vpnID 4294967295, protocolID 2) yield "2".
     */
    private String getOspfID() {
        String ospfID = "";
        ArrayList<Operation> ospfIDList = new ArrayList<Operation>();
        Operation oper = definitions.getOperation("NSCMD_PTN_OSPF_GET_OSPFINSTANCE");
        Input input = oper.getInput();
        input.setPartValue("ospfID", "0");
        ospfIDList.add(oper);
        int result = sendMessage(neid, ospfIDList);
        // Stored before the check so the caller can still report the failure code when "" is
        // returned.
        ospfIDResult = result;
        if (result != 0) {
            return "";
        }
        Operation tmpOper = (Operation) ospfIDList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            boolean emptyFlag = false;
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                // emptyFlag ends true only when a fault with a null or non-zero code breaks the
                // loop. An output with no faults at all counts as fault-free.
                emptyFlag = false;
                Fault fault = (Fault) faultArr[j];
                String code = fault.getCode();
                if ((null == code) || (Integer.parseInt(code) != 0)) {
                    emptyFlag = true;
                    break;
                }
            }
            if (!emptyFlag) {
                // Parsed as long because 4294967295 is beyond the int range.
                long vpnID = Long.parseLong(output.getPartValue("vpnID"));
                if (vpnID == 4294967295L) {
                    ospfID = output.getPartValue("protocolID");
                    break;
                }
            }
        }
        return ospfID;
    }

    /**
     * 处理响应信息
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // If the converted data carries error code 2, it is returned as it stands and no port
        // names are filled in.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if ((Integer.parseInt(outputData.getErrorMessage().getErrorcode())) == 2) {
            return;
        }
        try {
            // On a parse failure only a log line is written, and the earlier definitions are used.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception ee) {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", ee);
        }
        // operationList is emptied and reused, so the next sendMessage carries only the port-name
        // query.
        operationList.clear();
        ArrayList rowList = outputData.getBussinessParams().getRowParamList();
        // Ethernet port names are filled in from the rows themselves, before the NE is asked for
        // any other names.
        TEPTNUtil.instance().processEthnetPortName(neid, rowList);
        Operation oper = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME_EX");
        Input inPut = oper.getInput();
        // A single name query is sent, with slot 65535, subslot 255 and port 0.
        inPut.setPartValue("slotid", "65535");
        inPut.setPartValue("subslotid", "255");
        inPut.setPartValue("port", "0");
        operationList.add(oper);
        int result = sendMessage(neid);
        if (result != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }
        Operation tmpOper = (Operation) operationList.get(0);
        Output[] output = tmpOper.getOutput();
        // Only the faults of the first output are checked. Any non-zero code replaces the error
        // with code 1 and leaves the MP and VE names unfilled.
        Fault[] faultAarr = output[0].getFault();
        int len2 = faultAarr.length;
        for (int j = 0; j < len2; j++) {
            Fault fault = (Fault) faultAarr[j];
            int code = Integer.parseInt(fault.getCode());
            if (code != 0) {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return;
            }
        }
        // 处理MP和VE端口名称
        TEPTNUtil ptnutil = TEPTNUtil.instance();
        // The name-query outputs are used to name the MP and VE ports in the same row list.
        ptnutil.processMPAndVEthnetPortName(rowList,output);
    }
    
    /**
     * 不能重复写日志
     */
    protected boolean isSingletonLog() {
        return true;
    }
}
