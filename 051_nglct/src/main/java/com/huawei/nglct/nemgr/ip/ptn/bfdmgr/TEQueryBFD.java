/*
 * Turns the rows of a BFD session query into display text. handleMessage lets the base class build
 * the rows, then rewrites port and board names from the cached configuration and records two maps
 * from keys to row positions. getTunnelInfo and getVPortName each clear operationList, send a
 * batch of follow-up queries built from one of these maps, and write the answers into the rows
 * found through it. Both follow-up steps run only when the base result code is 0, and they must
 * run after the row loop that fills the maps.
 */
package com.huawei.nglct.nemgr.ip.ptn.bfdmgr;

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

import gnu.trove.iterator.TIntIntIterator;
import gnu.trove.iterator.TLongIntIterator;
import gnu.trove.map.hash.TIntIntHashMap;
import gnu.trove.map.hash.TLongIntHashMap;

import java.util.ArrayList;

public class TEQueryBFD extends TECommonWriteLogBean {

    /**
     * Maps port id to row index for rows whose slot is INVALID_SLOT. A port that appears in
     * several such rows keeps only the last index, so only that row gets the device name.
     */
    private TIntIntHashMap vPortMap = new TIntIntHashMap();

    /**
     * Maps tunnel index to row index for each row whose tunnelindex is not INVALID_TUNNEL_INDEX; a
     * repeated index keeps only the last row.
     */
    private TLongIntHashMap tIndexMap = new TLongIntHashMap();

    public void handleMessage(int neId, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neId, operationList, subfunc);

        int errCode = Integer.valueOf(this.outputData.getErrorMessage().getErrorcode());
        if (0 == errCode) {

            int slotId = 0;
            int boardType = -1;
            int portId = 0;

            String boardName = "";

            Param param = null;

            RowParams rowParams = null;

            TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

            RowParams[] rowParamses = this.outputData.getBussinessParams().getRowParams();

            int rowCount = rowParamses.length;
            for (int i = 0; i < rowCount; i++) {
                // 获取一条信息
                rowParams = rowParamses[i];

                // 将Tunnel Index值存入表，以便于查询Tunnel信息
                long tunnelIndex = Long.valueOf(rowParams.getParam("tunnelindex").getValue());

                // 缓存bussinessParams的位置，之后通过这边得到位置设置参数
                if (tunnelIndex != TEBFDConst.INVALID_TUNNEL_INDEX) {
                    // i is the row's position in rowParamses; getTunnelInfo later passes it to
                    // getRowParams to find the row again.
                    tIndexMap.put(tunnelIndex, i);
                }

                // 更改端口名称
                slotId = Integer.valueOf(rowParams.getParam("slotid").getValue());
                portId = Integer.valueOf(rowParams.getParam("port").getValue());

                rowParams.getParam("portname").setValue(cfgMgr.getPortNameForPTN(neId, slotId, cfgMgr.getBoardType(neId, slotId), portId));

                // 修改单板名称
                slotId = Integer.valueOf(rowParams.getParam("slotid").getValue());
                param = rowParams.getParam("boardname");
                boardName = slotId + "-" + param.getValue();
                // For example, slot 4 with board name B becomes 4-B, while slot 65535 becomes just
                // - and the row is recorded for a device name lookup.
                if (TEBFDConst.INVALID_SLOT == slotId) {
                    boardName = "-";
                    vPortMap.put(portId, i);
                }
                param.setValue(boardName);

                // 更改单板类型
                param = rowParams.getParam("boundslot");

                // Rows without a boundslot value skip the bound-board and bound-port text, so
                // those params keep the values set by the base class.
                if ((null == param) || "".equals(param.getValue())) {
                    continue;
                }
                slotId = Integer.valueOf(param.getValue());
                boardType = cfgMgr.getBoardType(neId, slotId);

                boardName = cfgMgr.getBoardTypeName(neId, boardType);

                rowParams.getParam("boundboardname").setValue(boardName);

                // 更改对端端口名
                portId = Integer.valueOf(rowParams.getParam("boundport").getValue());

                // Names the bound port from the bound slot and its board type, not from the row's
                // own slot.
                rowParams.getParam("boundportname").setValue(cfgMgr.getPortNameForPTN(neId, slotId, boardType, portId));

            }
            getTunnelInfo();
            getVPortName();
        }
    }

    // 查询tunnel信息
    private void getTunnelInfo() {
        this.operationList.clear();
        Operation greOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GRE_TNL_GET_TUNNEL");
        Input greInput = greOper.getInput();

        Operation ipOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_IP_TNL_GET_TUNNEL");
        Input ipInput = ipOper.getInput();

        long tunnelIndex = 0;
        TLongIntIterator iter = tIndexMap.iterator();
        while (iter.hasNext()) {
            iter.advance();

            tunnelIndex = iter.key();

            // Indexes from MIN_GRE_TUNNEL_INDEX up to but not including MIN_IP_TUNNEL_INDEX go to
            // the GRE query, and those from MIN_IP_TUNNEL_INDEX up to INVALID_TUNNEL_INDEX go to
            // the IP query. For example, 0x01000005 is GRE, 0x02000003 is IP, and 0x00000010 is
            // not queried, so its row keeps the raw number.
            if (tunnelIndex >= TEBFDConst.MIN_GRE_TUNNEL_INDEX && tunnelIndex < TEBFDConst.MIN_IP_TUNNEL_INDEX) {
                greInput.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
                this.operationList.add(greOper.clone());
            } else if (tunnelIndex >= TEBFDConst.MIN_IP_TUNNEL_INDEX && tunnelIndex < TEBFDConst.INVALID_TUNNEL_INDEX) {
                ipInput.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
                this.operationList.add(ipOper.clone());
            }
        }

        if (this.operationList.size() > 0) {
            int result = sendMessage(neid);

            if (0 == result) {
                Operation oper = null;
                Output output = null;
                int errCode = 0;

                StringBuilder sb = null;
                RowParams rowParams = null;

                int n = this.operationList.size();
                for (int j = 0; j < n; j++) {
                    oper = (Operation) this.operationList.get(j);
                    output = oper.getOutput(0);
                    errCode = Integer.valueOf(output.getFault(0).getCode());

                    if (0 == errCode) {
                        // The row is looked up by the tunnelindex in the answer, so that value
                        // must equal a key stored in tIndexMap.
                        tunnelIndex = Long.valueOf(output.getPartValue("tunnelindex"));

                        // For example, index 16777217 with tunnel id 3 becomes 16777217-3(
                        // followed by the IP text from ipToString and a closing ).
                        sb = new StringBuilder();
                        sb.append(tunnelIndex).append("-");
                        sb.append(output.getPartValue("tunnelid")).append("(");
                        sb.append(TEConvertUtil.ipToString(Long.valueOf(output.getPartValue("dstipaddr")))).append(")");

                        rowParams = this.outputData.getBussinessParams().getRowParams(this.tIndexMap.get(tunnelIndex));
                        rowParams.getParam("tunnelindex").setValue(sb.toString());
                    }
                }
            }
        }
    }

    /**
     * 追加显示虚接口名
     * 
     */
    private void getVPortName() {
        this.operationList.clear();

        Operation operVbPort = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        Input input = operVbPort.getInput();
        // Each query uses INVALID_SLOT with one port from vPortMap, because only rows with that
        // slot were recorded.
        input.setPartValue("slotid", String.valueOf(TEBFDConst.INVALID_SLOT));

        TIntIntIterator vPortIter = this.vPortMap.iterator();
        while (vPortIter.hasNext()) {
            vPortIter.advance();

            input.setPartValue("port", String.valueOf(vPortIter.key()));
            this.operationList.add(operVbPort.clone());

        }

        // With no such rows nothing is sent, and the port names set in handleMessage stay as they
        // are.
        if (!this.operationList.isEmpty()) {

            int result = sendMessage(neid);
            if (0 == result) {
                String portName = null;
                Output outputTmp = null;
                Param param = null;
                RowParams rowParamsVbPort = null;

                int portId = 0;
                String newName = null;
                int errCode = 0;

                int operCount = this.operationList.size();

                for (int i = 0; i < operCount; i++) {
                    operVbPort = (Operation) this.operationList.get(i);
                    outputTmp = operVbPort.getOutput(0);

                    errCode = Integer.valueOf(outputTmp.getFault(0).getCode());

                    if (0 != errCode) {
                        continue;
                    }

                    portId = Integer.valueOf(outputTmp.getPartValue("port"));
                    newName = IOStreamConvertor.replaceSpecialStr(outputTmp.getPartValue("PTNIF_PORT_ATTR_PORTNAME"));

                    // An empty device name leaves the configured name unchanged, as does a nonzero
                    // fault code.
                    if ("".equals(newName)) {
                        continue;
                    }

                    rowParamsVbPort = this.outputData.getBussinessParams().getRowParams(this.vPortMap.get(portId));

                    param = rowParamsVbPort.getParam("portname");
                    portName = param.getValue();

                    // Keeps the configured name through its first '-', then adds the device name
                    // and ')'. For example, a-b with device name X becomes a-X).
                    param.setValue(portName.substring(0, portName.indexOf("-") + 1) + newName + ")");
                }
            }
        }
    }
}
