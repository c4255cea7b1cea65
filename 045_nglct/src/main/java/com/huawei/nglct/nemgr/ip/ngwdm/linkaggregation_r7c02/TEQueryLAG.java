/*
 * Turns a link aggregation query reply into rows that also carry live port states. handleMessage
 * decodes each successful group's branchPort bytes into comma-separated port ids and queues one
 * NSCMD_ETHN_GET_LINKAGGREAL request per group in operList. querySelectedPortList sends those
 * requests and fills selectedPortMap with the ports each group reports. handleMessage then
 * converts the reply with TEDataConverter and adds a state for the main port and a refState list
 * for the branch ports, both looked up by a slot_aggregation key. So decoding must happen before
 * conversion, and the live query before the state loop.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation_r7c02;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryLAG extends TENEExplorerBean {
    private static final int NSERR_CFG_GET_NULL = 0x9706;
    private static final int NSCMD_ETHN_GET_LINKAGGREAL = 0x85B0;
    /**
     * Values written into the state and refState params: NONWORK when a port is absent from its
     * group's live list, WORK when it is present, and UNKNOWN when there is no live data for the
     * group.
     */
    private static final String NONWORK = "0";
    private static final String WORK = "1";
    private static final String UNKNOWN = "255";

    /**
     * Maps "slot_aggregation number" to its port ids. A null value means the group reported zero
     * ports. A missing key means no live data, which gives state UNKNOWN.
     */
    private Map selectedPortMap = new HashMap();
    /**
     * Live-state requests built by handleMessage, one clone per successful group, and sent by
     * querySelectedPortList.
     */
    private ArrayList operList = new ArrayList();

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        RowParams rowParams2 = null;
        Param param2 = null;
        // One request object serves as a template. Each group gets a clone taken after its slotid
        // and aggregationNO are set, so later groups do not overwrite the inputs of earlier
        // entries.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_LINKAGGREAL");
        Output output11 = null;
        // Only the first operation's outputs are decoded. Outputs whose first fault code is not
        // "0" are left as they are and get no live query.
        Operation oper = (Operation) operationList.get(0);
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output11 = oper.getOutput(i);
            if ("0".equals(output11.getFault(0).getCode())) {
                String slotid = output11.getPartValue("slotid");
                String aggNo = output11.getPartValue("aggregationNO");
                operation.getInput().setPartValue("slotid", slotid);
                operation.getInput().setPartValue("aggregationNO", aggNo);
                operList.add(operation.clone());

                int branchPortNum = Integer.parseInt(output11.getPartValue("branchPortNum"));
                if (branchPortNum > 0) {
                    // each 6-byte entry holds a 4-byte port id after 2 leading bytes
                    StringBuffer sb = new StringBuffer();
                    // The bytes come from String.getBytes with the default charset. Each 6-byte
                    // entry's last 4 bytes are read as a positive int: 12 bytes give entries at 0
                    // and 6, and a trailing chunk of under 6 bytes is skipped. For example, ports
                    // 5 and 6 give "5,6" once the last comma is trimmed.
                    byte[] bValue = output11.getPartValue("branchPort").getBytes();
                    int nCount = 6;
                    int nParaSize = bValue.length;
                    for (int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount) {
                        byte[] bTmp = new byte[4];
                        System.arraycopy(bValue, nPos + 2, bTmp, 0, 4);
                        int portId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                        sb.append(portId).append(",");
                    }
                    output11.setPartValue("branchPort", sb.substring(0, sb.length() - 1));
                } else {
                    // A zero or negative count leaves branchPort empty, which the state loop
                    // copies into refState.
                    output11.setPartValue("branchPort", "");
                }
            }
        }
        // Sends only when requests are queued. Otherwise this call adds nothing to
        // selectedPortMap, and rows whose key is absent get UNKNOWN.
        if (null != operList && operList.size() > 0) {
            querySelectedPortList();
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // States are added only when conversion reports error code 0 or 1. Any other code leaves
        // the rows without state or refState.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 == errorCode || 1 == errorCode) {
            RowParams[] rowParamses22 = outputData.getBussinessParams().getRowParams();
            int n = rowParamses22.length;
            for (int j = 0; j < n; j++) {
                rowParams2 = rowParamses22[j];
                // Integer.valueOf drops leading zeros, so slot "03" and number "01" give "3_1"
                // here, the same as in querySelectedPortList.
                String aggNo = Integer.valueOf(rowParams2.getParam("slotid").getValue()) + "_"
                    + Integer.valueOf(rowParams2.getParam("aggregationNO").getValue());
                // The key must match the one built in querySelectedPortList: slot and aggregation
                // number, since boards number their aggregations separately.
                if (selectedPortMap.containsKey(aggNo)) {
                    List selectedPortList = (List) selectedPortMap.get(aggNo);
                    // mainPort must parse as an integer. refState keeps the order of branchPort:
                    // ports "5,6" with live list [5] give refState "1,0", and state is "1" when
                    // mainPort is 5.
                    if (selectedPortList != null && selectedPortList.size() > 0) {
                        Integer portId = Integer.valueOf(rowParams2.getParam("mainPort").getValue());
                        String state = selectedPortList.contains(portId) ? WORK : NONWORK;
                        param2 = new Param("state", state);
                        rowParams2.addParam(param2);
                        StringBuffer sb = new StringBuffer();
                        String portes = rowParams2.getParam("branchPort").getValue();
                        // A null or empty branchPort is copied into refState unchanged.
                        if (null == portes || "".equals(portes)) {
                            param2 = new Param("refState", portes);
                        } else {
                            String[] portIds = portes.split(",");
                            int portCount = portIds.length;
                            for (int i = 0; i < portCount; i++) {
                                portId = Integer.valueOf(portIds[i]);
                                state = selectedPortList.contains(portId) ? WORK : NONWORK;
                                sb.append(state).append(",");
                            }
                            param2 = new Param("refState", sb.substring(0, sb.length() - 1));
                        }
                        rowParams2.addParam(param2);
                    } else {
                        param2 = new Param("state", NONWORK);
                        rowParams2.addParam(param2);
                        param2 = new Param("refState", NONWORK);
                        rowParams2.addParam(param2);
                    }
                } else {
                    param2 = new Param("state", UNKNOWN);
                    rowParams2.addParam(param2);
                    param2 = new Param("refState", UNKNOWN);
                    rowParams2.addParam(param2);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void querySelectedPortList() {
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
        if (null != result && 0 == result.retCode) {
            Operation operation = null;
            Output output = null;
            int m = operList.size();
            for (int i = 0; i < m; i++) {
                operation = (Operation) operList.get(i);
                output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals("0")) {
                    String aggNo = Integer.valueOf(operation.getInput().getPartValue("slotid")) + "_"
                        + Integer.valueOf(output.getPartValue("aggregationNO"));
                    // portList uses the same 6-byte layout as branchPort. A positive portNum with
                    // fewer than 6 bytes adds no key, so that group's rows show UNKNOWN.
                    int portNum = Integer.parseInt(output.getPartValue("portNum"));
                    if (portNum > 0) {
                        byte[] bValue = output.getPartValue("portList").getBytes();
                        int nCount = 6;
                        int nParaSize = bValue.length;
                        for (int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount) {
                            byte[] bTmp = new byte[4];
                            System.arraycopy(bValue, nPos + 2, bTmp, 0, 4);
                            Integer portId = new Integer(IOStreamConvertor.readPositiveInt(bTmp, 0));
                            List portList = null;
                            // Entries for one key accumulate across the decoded ports. A reply
                            // with portNum 0 stores null, marking the group as reported but empty.
                            if (selectedPortMap.containsKey(aggNo)) {
                                portList = (ArrayList) selectedPortMap.get(aggNo);
                                portList.add(portId);
                            } else {
                                portList = new ArrayList();
                                portList.add(portId);
                                selectedPortMap.put(aggNo, portList);
                            }
                        }
                    } else {
                        selectedPortMap.put(aggNo, null);
                    }
                }
            }
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        // The detail text is the shelf and board name for the row's slotid, which must be numeric.
        int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
        return TEBoardUtil.getShelfBoardName(neid, slotId);
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        list.add(new Integer(NSERR_CFG_GET_NULL));
        return list;
    }
}
