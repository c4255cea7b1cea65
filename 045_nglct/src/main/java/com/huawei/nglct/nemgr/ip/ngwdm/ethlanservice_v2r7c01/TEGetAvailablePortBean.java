/*
 * Lists the ports of one board that can take part in a VB, with a display name, a port model and a
 * speed level. performBussinessProcess rejects a board that has no logical ports and no ETH VC
 * trunk ports; otherwise it runs the inherited process, whose output handleMessage post-processes.
 * That step names each port, drops VC trunk ports not allowed in the board's subrack, and fills in
 * the model and speed. These come from the cache, or on boards 2272 and 3005 from a second round
 * of NE queries that createOperationList builds and handlePortMessage reads back.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 获取设备可用端口业务bean
 */
public class TEGetAvailablePortBean extends TEVBMgrSuperBean {

    /**
     * Error code reported when the board has no candidate ports at all.
     */
    private static final int VB_AVAILPORT_NOT_ENOUGH = 140107;

    /**
     * A port id above this offset is a VC trunk port, and the trunk number is portId minus the
     * offset; for example 0x8003 (32771) becomes VCTRUNK3.
     */
    private static final int VBTRUNKFLG = 0x8000;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        try {
            // TIME_OUT is an inherited field, set to 40 before this bean sends any command.
            TIME_OUT = 40;
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();

            int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());

            TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
            ArrayList ethportList = configurDataMgr.getLogicPortList(neid, slotid);
            ArrayList vctrunkList =
                configurDataMgr.getETHVCTrunkPort(neid, slotid, configurDataMgr.getBoardType(neid, slotid));
            // The VC trunk ports are appended only for the emptiness test; the combined list is
            // not passed on.
            ethportList.addAll(vctrunkList);
            if (ethportList.isEmpty()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(VB_AVAILPORT_NOT_ENOUGH));
            } else {
                // The inherited process fills outputData, and its return value is ignored.
                super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);

        // 获取所有的可用物理端口
        RowParams[] rowParamses = this.outputData.getBussinessParams().getRowParams();
        // 获取槽位id
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        int neType = cfgMgr.getNE(neid).getNEType();
        int slotId = Integer.valueOf(this.inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int boardType = cfgMgr.getBoardType(neid, slotId);
        // 获取该单板所在的子架类型
        int subrackType = TEGetNEDomainVersion.getInstance().getDevType(TEBoardUtil.getSubrackType(neid, neType, slotId));
        RowParams rowParams = null;
        Param param = null;
        int portId = -1;
        String portName = "";

        ArrayList operList = new ArrayList();
        // 获取端口类型和速率
        for (int i = rowParamses.length - 1; i >= 0; i--) {
            rowParams = rowParamses[i];
            if (rowParams.getParam("port") != null) {
                portId = Integer.parseInt(rowParams.getParam("port").getValue());
                // 端口名称
                if (portId - VBTRUNKFLG > 0) {// vctrunk端口
                    // 判断物理逻辑端口是否可创建vb
                    TEPortParaRecord record =
                        TECircuitPackDescription.getInstance().getCPPortPara(boardType, portId);
                    // 板卡规则配置不支持逻辑端口创建VB，删除该端口，不向前台显示
                    if (null != record && null != record.boardModeList && !record.boardModeList.contains(subrackType)) {
                        this.outputData.getBussinessParams().removeRowParams(i);
                        continue;
                    } else {
                        portName = "VCTRUNK" + (portId - VBTRUNKFLG);
                    }
                } else {
                    portName = "PORT" + portId;
                }
                rowParams.getParam("portname").setValue(portName);
                // Renaming "port" to "portid" is what handlePortMessage uses to find the rows it
                // should fill.
                rowParams.getParam("port").setName("portid");

                // On boards 2272 and 3005 the model and speed are queried from the NE, and the "-"
                // placeholders remain for ports that get no query or no matching answer. On other
                // boards only dynamic ports get cached values; the rest get neither param.
                if (boardType == 2272 || boardType == 3005) {
                    operList.addAll(this.createOperationList(neid, String.valueOf(slotId), String.valueOf(portId)));

                    param = new Param("portModel", "-");
                    rowParams.addParam(param);
                    param = new Param("portSpeedLevel", "-");
                    rowParams.addParam(param);
                } else if (cfgMgr.isDynPort(neid, boardType, portId)) {
                    param = new Param();
                    param.setName("portSpeedLevel");
                    param.setValue(String.valueOf(TEConfigurationDataMgr.getInstance().getCacheSpeed(neid, slotId,
                        portId)));
                    rowParams.addParam(param);

                    param = new Param();
                    param.setName("portModel");
                    param.setValue(String.valueOf(TEConfigurationDataMgr.getInstance().getCachePortType(neid, slotId,
                        portId)));
                    rowParams.addParam(param);
                }

            }
        }

        // 从设备查询端口类型和业务类型
        if (!operList.isEmpty()) {
            // If the query fails, the placeholders stay and the output error message is not
            // changed.
            int result = this.sendMessage(neid, operList);
            if (result == 0) {
                this.handlePortMessage(operList, rowParamses);
            }
        }
    }

    /**
     * 为业务端口构建查询端口类型和净荷类型的命令
     */
    private ArrayList createOperationList(int neid, String slotId, String portId) {
        ArrayList operList = new ArrayList();
        if (Integer.parseInt(portId) > 4 && Integer.parseInt(portId) < 32768) {
            Operation operation = null;
            Input input = null;
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
            input = operation.getInput();
            input.setPartValue("slotid", slotId);
            input.setPartValue("portID", portId);
            operList.add(operation.clone());

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PAYLOADTYPE");
            input = operation.getInput();
            input.setPartValue("slotid", slotId);
            input.setPartValue("port", portId);
            input.setPartValue("path", "1");
            operList.add(operation.clone());
        }
        return operList;
    }

    /**
     * For each row, every command is scanned and matched on the port id in its output; port "0"
     * never matches. Rows for ports "3" and "4" get the fixed speed "258" whenever any
     * payload-type command is present, even though no query was sent for them.
     */
    private void handlePortMessage(ArrayList operList, RowParams[] rowParamses) {
        int NSCMD_CFG_GET_PORT = 28771;
        int NSCMD_CFG_GET_PAYLOADTYPE = 34827;
        RowParams rowParams = null;
        int len = rowParamses.length;
        for (int i = 0; i < len; i++) {
            rowParams = rowParamses[i];
            Param portidParam = rowParams.getParam("portid");
            // Rows removed in handleMessage were never renamed and carry no portid.
            if (portidParam == null) {
                continue;
            }
            String portid = portidParam.getValue();
            int size = operList.size();
            for (int j = 0; j < size; j++) {
                Operation operation = (Operation) operList.get(j);
                if (operation.getCmdid() == NSCMD_CFG_GET_PORT) {
                    if (!portid.equals("0") && portid.equals(operation.getOutput(0).getPartValue("portID"))) {
                        String temp = operation.getOutput(0).getPartValue("portType");
                        rowParams.getParam("portModel").setValue(temp);
                    }
                } else if (operation.getCmdid() == NSCMD_CFG_GET_PAYLOADTYPE) {
                    // 端口3、4的速率为定值
                    if (portid.equals("3") || portid.equals("4")) {
                        rowParams.getParam("portSpeedLevel").setValue("258");
                    } else if (!portid.equals("0") && portid.equals(operation.getOutput(0).getPartValue("port"))) {
                        String temp = operation.getOutput(0).getPartValue("W32PORT_ATTR_ST_SERVICETYPE");
                        rowParams.getParam("portSpeedLevel").setValue(temp);
                    }
                }
            }
        }
    }

    /**
     * This bean only queries ports, so no operation log is written.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
