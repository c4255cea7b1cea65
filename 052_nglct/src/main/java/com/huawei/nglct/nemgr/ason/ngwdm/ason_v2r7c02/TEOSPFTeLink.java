/*
 * Queries OSPF TE links of a network element, keeps only those whose source node matches the
 * element's own node ID, appends OTN TE links from a second query and then fills display fields on
 * each row. performBussinessProcess records the alarm-suppression flag from the first input row.
 * handleMessage receives a link query at index 0 and a node-ID query at index 1. It drops the
 * node-ID operation, lets the base handler fill outputData from the filtered link query, and then
 * queries the device again through getOtnDatainterface once and through getGroupId once per row.
 * Node addresses become IP strings, slot, board and port fields are filled from slot-port strings,
 * and rows for which TEOSPFTeLinkCommon.isAlarmSuppressAndTeLink holds are removed.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEOSPFTeLinkCommon;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEOSPFTeLink extends TENEExplorerBean {
    /**
     * Both codes go into the list from getFilterErrorCodeList, which getOtnDatainterface passes to
     * TEDataConverter.
     */
    private static final int NSERR_ION_SC_GET_NULL = 40640;
    private static final int RESULT_NULL = 40544;

    /**
     * Set from the almsuppress input in performBussinessProcess and read in handleMessage to
     * decide whether a row is dropped.
     */
    private boolean isAlarmSuppress = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Only the first row is checked; a missing almsuppress param or any value other than
        // "true" (in any case) leaves the flag as it was.
        if (inputData.getBussinessParams().getRowParamsCount() > 0) {
            Param alarmsuppress = inputData.getBussinessParams().getRowParams(0).getParam("almsuppress");
            if (null != alarmsuppress && "true".equalsIgnoreCase(alarmsuppress.getValue())) {
                isAlarmSuppress = true;
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        RowParams rowparams = null;
        // Index 0 holds the link query and index 1 the node-ID query; both are read before index 1
        // is removed.
        Operation queryLinkCMD = (Operation) operationList.get(0);
        Operation queryNodeIDCMD = (Operation) operationList.get(1);
        // 使用节点ID过滤
        // 判断操作是否成功
        if (0 != Integer.parseInt(queryNodeIDCMD.getOutput(0).getFault(0).getCode())) {
            // 配置节点id操作失败，则使用原来的查询链路信息的命令
            operationList.remove(1);
            // With no node ID to filter by, the link outputs reach the base handler unfiltered,
            // and the OTN rows and per-row display fields are skipped.
            super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
            return;
        }
        // The node-ID query succeeded here, so removing index 1 leaves only the link query for
        // the base handler.
        if (0 != Integer.parseInt(queryLinkCMD.getOutput(0).getFault(0).getCode())) {
            // 查询OSPF链路信息操作失败，则使用原来的查询链路信息的命令
            operationList.remove(1);
            super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
            return;
        }
        // 获取节点ID
        String nodeID = queryNodeIDCMD.getOutput(0).getPartValue("nodeID");
        // 删除获取节点ID操作
        operationList.remove(1);
        // 过滤掉不需要的输出记录-- 源node与查询到的nodeID对不上，需要过滤
        int i = queryLinkCMD.getOutputCount() - 1;
        // Walking from the last output down keeps the indices of unvisited outputs valid after
        // removeOutput. Outputs with a non-zero fault code are kept whatever their source node;
        // with nodeID "1A", a successful output whose sourcenode is "1B" is removed.
        for (i = queryLinkCMD.getOutputCount() - 1; i >= 0; --i) {
            // 判断返回值是否正确
            if (0 == Integer.parseInt(queryLinkCMD.getOutput(i).getFault(0).getCode())
                    && !nodeID.equals(queryLinkCMD.getOutput(i).getPartValue("sourcenode"))) {
                queryLinkCMD.removeOutput(i);
            }
        }
        // The OTN rows are appended after this call, so they go through the same per-row
        // conversion below as the link rows.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // 增加OTN链路数据
        Datainterface otnOutput = getOtnDatainterface(nodeID);
        int size = otnOutput.getBussinessParams().getRowParamsCount();
        for (int j = 0; j < size; j++) {
            BussinessParams bp = otnOutput.getBussinessParams();
            outputData.getBussinessParams().addRowParams(bp.getRowParams(j));
        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // The bound is re-read on each pass because rows can be removed inside the loop; after
        // removeRowParams(i), i-- makes the next pass revisit index i, which now holds the
        // following row.
        for (i = 0; i < outputData.getBussinessParams().getRowParamsCount(); i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (null == rowparams || 0 == rowparams.getParamCount()) {
                continue;
            }
            // 地址转换
            rowparams.getParam("sourcenode").setValue(TEASONCommon.hexConvertIPStr(rowparams.getParam("sourcenode").getValue()));
            rowparams.getParam("sinknode").setValue(TEASONCommon.hexConvertIPStr(rowparams.getParam("sinknode").getValue()));
            // 补充槽号、单板、端口、宿端和组ID字段
            rowparams.addParam(new Param("slotid", ""));
            rowparams.addParam(new Param("boardname", ""));
            rowparams.addParam(new Param("port", ""));
            rowparams.addParam(new Param("portname", ""));
            rowparams.addParam(new Param("sinkslotid", ""));
            rowparams.addParam(new Param("sinkport", ""));
            rowparams.addParam(new Param("groupId", ""));
            long groupId = 0;
            // sourceindex is parsed as hex and sent in decimal, e.g. "1F" becomes 31; a value
            // above 7FFFFFFF throws NumberFormatException. A failed query leaves groupId at 0.
            groupId = getGroupId(Integer.valueOf(rowparams.getParam("sourceindex").getValue(), 16));
            rowparams.getParam("groupId").setValue(String.valueOf(groupId));
            // 取不到槽道板卡，初始化为0
            int linkflag = Integer.parseInt(rowparams.getParam("linkflag").getValue());
            int slotid = 0;
            int portid = 0;
            String srcIndexName = "";
            if (rowparams.getParam("slotport") != null) {
                srcIndexName = rowparams.getParam("slotport").getValue();
            }
            // A missing slotport param passes an empty string; element 0 of the result is the slot
            // and element 1 the port.
            int[] slotPort = TEASONCommon.getPortFromIndex(srcIndexName);
            slotid = slotPort[0];
            portid = slotPort[1];
            // 如果告警抑制且为TE链路则删除该条记录，下一条记录移到当前位置
            if (TEOSPFTeLinkCommon.isAlarmSuppressAndTeLink(isAlarmSuppress, linkflag)) {
                // By this point the empty params and the group-ID query have already been applied
                // to the row being dropped.
                outputData.getBussinessParams().removeRowParams(i);
                i--;
                continue;
            }
            // 补充subrackname字段
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            // subrackname is added only when non-empty, so some rows lack this param.
            if (!"".equals(subrackname)) {
                rowparams.addParam(new Param("subrackname", subrackname));
            }
            rowparams.getParam("slotid").setValue(String.valueOf(slotid));
            rowparams.getParam("boardname").setValue(mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotid)));
            rowparams.getParam("port").setValue(String.valueOf(portid));
            rowparams.getParam("portname").setValue(mgr.getPortName(neid, slotid, mgr.getBoardType(neid, slotid), portid));
            String snkIndexName = "";
            if (rowparams.getParam("sinkslotport") != null) {
                snkIndexName = rowparams.getParam("sinkslotport").getValue();
            }
            slotPort = TEASONCommon.getPortFromIndex(snkIndexName);
            slotid = slotPort[0];
            portid = slotPort[1];
            // Unlike the source slot, the sink slot goes through getAsonShowSlotFromSlot before it
            // is stored.
            rowparams.getParam("sinkslotid").setValue(TEBoardUtil.getAsonShowSlotFromSlot(neid, slotid));
            rowparams.getParam("sinkport").setValue(String.valueOf(portid));
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(RESULT_NULL));
        errorCodeList.add(new Integer(NSERR_ION_SC_GET_NULL));
        return errorCodeList;
    }

    private Datainterface getOtnDatainterface(String nodeID) {
        ArrayList otnOperationList = new ArrayList();
        try {
            Operation otnOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_OSPF_GET_OTN_TELINK");
            Input otnInput = otnOperation.getInput();

            // nodeID is hex text sent as decimal, e.g. "1A" becomes "26"; the other three inputs
            // are fixed at 0.
            otnInput.getPart("nodeid").setValue((Long.parseLong(nodeID, 16) + ""));
            otnInput.getPart("linksignaltype").setValue("0");
            otnInput.getPart("signaltype").setValue("0");
            otnInput.getPart("laynum").setValue("0");

            otnOperationList.add(otnOperation);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEOSPFTeLink.getOtnDatainterface() fail!", e);
        }
        // The field is reassigned so that the conversion below reads the OTN operation and not the
        // link query.
        operationList = otnOperationList;

        sendMessage(neid);

        Datainterface otnOutput = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
            getFilterErrorCodeList());
        return otnOutput;
    }

    /**
     * Sends one bind-info query for the given source index and returns its groupId parsed as a
     * decimal long; a send error or non-zero fault code is logged and gives 0.
     */
    private long getGroupId(int sourceindex) {
        Operation queryLSPOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_LIM_GET_OTN_BIND_INFO");
        Input queryLSPInput = queryLSPOper.getInput();
        queryLSPInput.setPartValue("sourceindex", Integer.toString(sourceindex));
        ArrayList queryLSPOperationList = new ArrayList();
        queryLSPOperationList.add(queryLSPOper);
        long id = 0;

        int retCode = sendMessage(neid, queryLSPOperationList);
        if (retCode == 0 && 0 == Integer.parseInt(queryLSPOper.getOutput(0).getFault(0).getCode())) {
            id = Long.valueOf(queryLSPOper.getOutput(0).getPartValue("groupId"));
        } else {
            TELogFactory.getNormalLogger().error("query BlandId By Index fail! retCode");
            return id;
        }
        return id;
    }
}
