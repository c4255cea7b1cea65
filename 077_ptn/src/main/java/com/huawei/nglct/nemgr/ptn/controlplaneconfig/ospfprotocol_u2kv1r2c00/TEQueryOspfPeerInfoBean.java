/*
 * Queries information on OSPF neighbors of the public OSPF instance in two phases. First it finds
 * the instance ID with NSCMD_PTN_OSPF_GET_OSPFINSTANCE, then it rebuilds the input as one row and
 * sends the operations getOperation derives from it. handleMessage converts the replies, skipping
 * error codes in getFilterErrorCodeList. It then sends NSCMD_PTN_PORT_GET_NAME_EX and writes port
 * names into rows whose slot is 65535 and subslot is 255. isNeedOperationlog returns true, so
 * every call that reaches a return is logged.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * TEQueryOspfPeerInfoBean Description: PTN查询指定OSPF邻居的信息业务处理类
 */
public class TEQueryOspfPeerInfoBean extends TENEExplorerBean {
    /**
     * Parsed per request and again in handleMessage; getOspfID reads the instance-query template
     * from it.
     */
    private Definitions definitions = null;
    // public(虚拟路由器)
    private static final long PUBLIC_PROTOCOL_ID = 0xffffffffL;

    // MLPPP 端口的起始端口号
    private static final int MLPPP_PORT = 0x1000;

    // 虚拟以太网络接口的起始端口值
    private static final int VETHNET_PORT = 0x2800;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Must be set before getOspfID, which sends to this.neid.
        this.neid = neid;
        this.subfunc = subFunc;

        try {
            // A parse failure is only logged; getOspfID then has no template to read.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        String ospfID = getOspfID();
        // Whether the instance query failed or found no public instance, the result is the same:
        // code 0 and no rows. No query code is kept here.
        if ("".equals(ospfID)) {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            if (isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

            }
            return outputData;
        }

        inputData.getBussinessParams().clearRowParams();

        // 用公网OSPF实例的ID构造查询参数
        RowParams onerow = new RowParams();
        onerow.addParam("neid", new Integer(neid).toString());
        onerow.addParam("ospfID", ospfID);
        onerow.addParam("subslotid", "0");
        onerow.addParam("slotid", "0");
        onerow.addParam("port", "0");
        inputData.getBussinessParams().addRowParams(onerow);

        // The operations are built from the single row above, not from the caller's original rows.
        operationList = getOperation(neid, subFunc, inputData, memeryData);

        if (null == operationList || operationList.size() == 0) {
            // 过滤后可能没有查询操作，此时按成功返回
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        } else {
            // A nonzero send result skips handleMessage and becomes the error message.
            int result = this.sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

            }
            return outputData;
        }
    }

    /**
     * 用来获得OSPF获取对应端口的OSPF ID
     * 
     * @return ospfID
     */
    private String getOspfID() {
        // Same selection as the port bean: skip outputs with a null or nonzero fault code, and
        // return the protocolID of the first output whose vpnID is 4294967295, else "".
        String ospfID = "";
        ArrayList<Operation> ospfidList = new ArrayList<Operation>();
        Operation oper = definitions.getOperation("NSCMD_PTN_OSPF_GET_OSPFINSTANCE");
        Input input = oper.getInput();
        input.setPartValue("ospfID", "0");
        ospfidList.add(oper);
        int result = sendMessage(neid, ospfidList);

        if (result != 0) {
            return "";
        }

        Operation tmppOper = ospfidList.get(0);
        Output[] outputArr = tmppOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            boolean emptFlag = false;
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                emptFlag = false;
                Fault fault = faultArr[j];
                String code = fault.getCode();
                if (null == code || Integer.parseInt(code) != 0) {
                    emptFlag = true;
                    break;
                }
            }
            if (emptFlag) {
                continue;
            } else {
                // Long because 4294967295 does not fit in an int.
                long vpnID = Long.parseLong(output.getPartValue("vpnID"));
                if (vpnID == PUBLIC_PROTOCOL_ID) {
                    ospfID = output.getPartValue("protocolID");
                    return ospfID;
                }
            }
        }
        return ospfID;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Error codes in the filter list are passed to the converter with the replies.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());

        // 当前返回错误码表明是没有取回任何数据的话,直接返回最外层错误调.
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            return;
        }

        try {
            // Reparsed so the port-name template comes fresh for this NE.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
        }
        // The reply list is reused to carry only the port-name query sent next.
        operationList.clear();
        ArrayList rowList = outputData.getBussinessParams().getRowParamList();
        Operation oper = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME_EX");
        Input input = oper.getInput();
        input.setPartValue("slotid", "65535");
        input.setPartValue("subslotid", "255");
        input.setPartValue("port", "0");
        operationList.add(oper);
        int result = sendMessage(neid);
        if (result != 0) {
            // 返回错误码表明错误.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }

        Operation tmppOper = (Operation) operationList.get(0);
        Output[] output = tmppOper.getOutput();
        // Only the first output's faults are checked. A nonzero code maps to the generic code 1
        // and leaves portname unset.
        Fault[] faultArr = output[0].getFault();
        int len2 = faultArr.length;
        for (int j = 0; j < len2; j++) {
            Fault fault = faultArr[j];
            int errocode = Integer.parseInt(fault.getCode());
            if (errocode != 0) {
                // 返回的业务错误码表明错误.
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return;
            }
        }
        String portname = null;
        int size = rowList.size();
        // Only rows with both slotid "65535" and subslotid "255" are named; null checks come first
        // so rows missing either are skipped.
        for (int i = 0; i < size; i++) {
            RowParams row = (RowParams) rowList.get(i);
            if (row.getParam("slotid") == null || !row.getParam("slotid").getValue().equals("65535")
                || row.getParam("subslotid") == null || !row.getParam("subslotid").getValue().equals("255")) {
                continue;
            }
            int len = output.length;
            for (int j = 0; j < len; j++) {
                // The first reply output with the same port number supplies the name.
                int portId = Integer.parseInt(row.getParam("port").getValue());
                int portId2 = Integer.parseInt(output[j].getPartValue("port"));
                if (portId == portId2) {
                    // A blank trimmed name becomes the port's offset from its range start: port
                    // 0x2805 (10245) gives "5", and 0x1003 (4099) gives "3".
                    portname = output[j].getPartValue("portName").trim();
                    if ("".equals(portname)) {
                        if (portId >= VETHNET_PORT) {
                            portname = (portId - VETHNET_PORT) + "";
                        } else {
                            portname = (portId - MLPPP_PORT) + "";
                        }
                    }
                    // The row must already contain a portname param to receive the value.
                    row.getParam("portname").setValue(portname);
                    break;
                }
            }
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
}
