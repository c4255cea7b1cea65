/*
 * Post-processes a three-command GRE tunnel query. The tunnelindex values from the first command
 * filter the outputs of the second and third commands, and the superclass then turns the outputs
 * into rows. Each row then gets its port name, a "slot-name" board name and a default loopback.
 * Rows on INVALID_SLOT are virtual ports: handleMessage records their row indices in vPortMap, and
 * getVPortName queries their names and rewrites their port names.
 */
package com.huawei.nglct.nemgr.ip.ptn.ipgretunnel;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.iterator.TIntIntIterator;
import gnu.trove.list.array.TLongArrayList;
import gnu.trove.map.hash.TIntIntHashMap;

import java.util.ArrayList;

/**
 * 查询gre tunnel
 * 
 */
public class TEQueryTunnel extends TECommonWriteLogBean {
    // invalid slot--for vport
    private static final int INVALID_SLOT = 0xFFFF;

    // key:vport's ID,value,record index
    private TIntIntHashMap vPortMap = new TIntIntHashMap();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // try to find get tunnelindex's operation
        TLongArrayList indexList = new TLongArrayList();

        Output output = null;
        Operation oper = (Operation) operationList.get(0);
        // If the first command failed, indexList stays empty, so every output of the second and
        // third commands is then removed.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode) {
            int m = oper.getOutputCount();
            for (int i = 0; i < m; i++) {
                output = oper.getOutput(i);
                indexList.add(Long.valueOf(output.getPartValue("tunnelindex")));
                // dstipaddr is rewritten in place from a number to an IP string before the
                // superclass reads it.
                output.setPartValue("dstipaddr", TEConvertUtil.ipToString(Long.valueOf(output
                    .getPartValue("dstipaddr"))));
            }
        }
        // second command, filtered by tunnel index
        oper = (Operation) operationList.get(1);
        errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        // delete unrequired output info
        if (0 == errCode) {
            // Walking backwards lets removeOutput(j) leave the positions of the outputs still to
            // be visited unchanged.
            for (int j = oper.getOutputCount() - 1; j >= 0; j--) {
                output = oper.getOutput(j);
                if (!indexList.contains(Long.valueOf(output.getPartValue("tunnelindex")))) {
                    oper.removeOutput(j);
                }
            }
        }

        // handle third command
        handleAPSPG(indexList);

        // invoke super's handlemessage
        super.handleMessage(neid, operationList, subfunc);

        int slotId = 0;
        int portId = 0;
        String boardName = "";

        Param param = null;
        RowParams rowParams = null;
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        // These rows were built by super.handleMessage from the filtered outputs.
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        int m = rowParamses.length;
        for (int i = 0; i < m; i++) {
            rowParams = rowParamses[i];

            // Rows without params are skipped.
            if (rowParams.getParamCount() > 0) {
                slotId = Integer.valueOf(rowParams.getParam("slotid").getValue());
                portId = Integer.valueOf(rowParams.getParam("port").getValue());

                // The configured name is set for every row; for virtual ports getVPortName later
                // rewrites it.
                rowParams.getParam("portname").setValue(
                    cfgMgr.getPortNameForPTN(neid, slotId, cfgMgr.getBoardType(neid, slotId),
                        portId));

                param = rowParams.getParam("boardname");
                // The board name becomes "slot-name", for example "3-<name>", or "-" on
                // INVALID_SLOT, where the row index is also stored by port id; a repeated port id
                // keeps the last row.
                boardName = slotId + "-" + param.getValue();
                if (slotId == INVALID_SLOT) {
                    boardName = "-";
                    // add vport
                    vPortMap.put(portId, i);
                }

                param.setValue(boardName);

                // set empty loop back to 0
                param = rowParams.getParam("loopback");
                if (null != param) {
                    // A blank loopback becomes "0".
                    if ("".equals(param.getValue().trim())) {
                        param.setValue("0");
                    }
                }
            }
        }

        // This must follow the loop, because the loop fills vPortMap.
        getVPortName();
    }

    /**
     * Keeps the third command's outputs whose winindex or woutindex is a known tunnel index and
     * tags each kept one with a tunnelindex part; winindex is checked first. For example, winindex
     * 7 not listed and woutindex 9 listed gives tunnelindex 9. The index is reset to -1 after each
     * use so the next output does not inherit it, and an index of 0 or less is not written.
     */
    private void handleAPSPG(TLongArrayList indexList) {
        // try to aloc get apspg's operation
        Operation oper = (Operation) operationList.get(2);
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        // delete unrequired output info
        if (0 == errCode) {
            long index = -1;

            Output output = null;
            Part part = null;
            for (int j = oper.getOutputCount() - 1; j >= 0; j--) {
                output = oper.getOutput(j);

                long wInIndex = Long.valueOf(output.getPartValue("winindex"));
                long wOutIndex = Long.valueOf(output.getPartValue("woutindex"));
                if (indexList.contains(wInIndex)) {
                    index = wInIndex;
                } else if (indexList.contains(wOutIndex)) {
                    index = wOutIndex;
                } else {
                    oper.removeOutput(j);
                }

                if (index > 0) {
                    part = new Part();
                    part.setName("tunnelindex");
                    part.setValue(String.valueOf(index));

                    output.addPart(part);
                    index = -1;
                }
            }
        }
    }

    /**
     * Reuses operationList for one name query per virtual port, each on slot INVALID_SLOT.
     */
    private void getVPortName() {
        operationList.clear();
        // get vport name operation
        Operation oper =
            TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        Input input = oper.getInput();
        input.setPartValue("slotid", String.valueOf(INVALID_SLOT));

        // create operation for each vport
        TIntIntIterator iterator = vPortMap.iterator();
        while (iterator.hasNext()) {
            iterator.advance();
            input.setPartValue("port", String.valueOf(iterator.key()));
            operationList.add(oper.clone());
        }

        // When there are no virtual ports, nothing is sent.
        if (!operationList.isEmpty()) {
            int result = sendMessage(neid);
            if (0 == result) {
                int portId = 0;

                Output output = null;
                Param param = null;
                RowParams rowParams = null;
                String nameTmp = null;
                String portName = null;
                int errCode1 = 0;

                int m = operationList.size();
                for (int i = 0; i < m; i++) {
                    oper = (Operation) operationList.get(i);
                    output = oper.getOutput(0);
                    errCode1 = Integer.valueOf(output.getFault(0).getCode());

                    if (0 == errCode1) {
                        portId = Integer.valueOf(output.getPartValue("port"));
                        nameTmp =
                            IOStreamConvertor.replaceSpecialStr(output
                                .getPartValue("PTNIF_PORT_ATTR_PORTNAME"));

                        // For a non-empty name, the row is found by port id and its port name is
                        // cut after the first '-' and completed with the name and ")". For
                        // example, "ab-cd" with name "N" gives "ab-N)"; a name without '-' gives
                        // "N)".
                        if (!"".equals(nameTmp)) {
                            // find the rowparams
                            rowParams =
                                outputData.getBussinessParams().getRowParams(vPortMap.get(portId));
                            param = rowParams.getParam("portname");
                            portName = param.getValue();
                            param.setValue(portName.substring(0, portName.indexOf('-') + 1)
                                + nameTmp + ")");
                        }
                    }
                }
            }
        }
    }
}
