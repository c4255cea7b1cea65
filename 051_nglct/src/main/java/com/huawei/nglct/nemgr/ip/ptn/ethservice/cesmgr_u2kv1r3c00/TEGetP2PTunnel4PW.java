/*
 * Builds the list of P2P tunnels a CES service can use for its PW, working on results that the
 * parent bean turns into output rows. handleMessage holds back the operation at position 2 and
 * adds a trimmed name part to successful RSVP tunnel outputs. It then hands the rest of the batch
 * to the parent. Afterwards it drops output rows that have errors, are blank, have the wrong node
 * type or are used by APS protection, fills lsrID, and then calls the inherited bandwidth and
 * logical-port steps in that order. getAllTunnels fills port, board and signal fields for each row
 * and maps each tunnel index to its row position.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r3c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr.TEGetP2PTunnel4PWSuperBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TLongArrayList;
import gnu.trove.map.hash.TLongIntHashMap;

import java.util.ArrayList;

/**
 *<p>Title:TEGetP2PTunnel4PW</p>
 *<p>Description: (获取作为P2P的Tunnel的功能类)</p>
 */
public class TEGetP2PTunnel4PW extends TEGetP2PTunnel4PWSuperBean {

    /**
     * 双向隧道的方向类型值
     */
    public static final int BIDIRECTION = 1;

    /**
     * 配置数据管理
     */
    private TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

    /**
     * 所有的命令的超时时间
     */
    @Override
    public int getTimeOut() {
        return 30;
    }

    /**
     * CES虚服务业务形成Tunnel重写实现处理
     *
     * @param neID        网元连接ID
     * @param operations  命令操作定义集合
     * @param subfunc     拓扑图主功能类
     */
    @Override
    public void handleMessage(int neID, ArrayList operations, SubFunc subfunc) {
        // Copies the third operation and removes it from the batch before the parent sees it; the
        // copy's outputs are read later for poutindex and pinindex. The batch must hold at least
        // three operations.
        Operation oper = (Operation) ((Operation) operations.get(2)).clone();
        operations.remove(2);
        // 为Tunnel查询结果补充去除首尾空格的name字段
        int size = operations.size();
        // For each RSVP tunnel query whose first output reports code 0, every output gets an extra
        // part named name that holds tunnelname with its surrounding spaces trimmed, e.g. " T1 "
        // becomes "T1".
        for (int m = 0; m < size; m++) {
            Operation operTemp = (Operation) operations.get(m);
            if (operTemp.getName().equals("NSCMD_CFG_MPLS_GET_RSVPTUNNEL")
                    && operTemp.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                int j = operTemp.getOutputCount();
                for (int n = 0; n < j; n++) {
                    Output outputTemp = operTemp.getOutput(n);
                    Part part = (Part) outputTemp.getPart("tunnelname").clone();
                    part.setName("name");
                    part.setValue(outputTemp.getPartValue("tunnelname").trim());
                    outputTemp.addPart(part);
                }
            }
        }
        // The parent receives the batch without the held-back operation and with the added name
        // parts.
        super.handleMessage(neID, operations, subfunc);

        int nodetype = -1;
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        // Walks the input rows from last to first, so the value left in nodetype comes from row 0;
        // it stays -1 when there are no input rows.
        for (int i = rowParamses.length - 1; i >= 0; i--) {
            RowParams rowParams = rowParamses[i];

            // 获取起始节点还是终节点,即ces业务所在的节点类型
            nodetype = Integer.valueOf(rowParams.getParam("nodetype").getValue());
        }
        // 把Tunnel过滤掉
        getTunnelByApsProtection(oper, nodetype);
        // 对tunnel整合数据
        handleTunnel(nodetype);
        // These inherited steps run last, after the filtering and lsrID steps have changed the
        // output rows.
        calcTunnelRemainderBw();

        queryLogicPortName();
    }

    /**
     * 输出的Tunnel返回项做定制化开发
     * <p/>
     *
     * @param nodeType ces业务所在的节点类型
     */
    private void handleTunnel(int nodeType) {
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        RowParams rowParams = null;
        int rtnnodetype = -1;
        // Rows of node type 1 get lsrID from snknode and rows of node type 3 get it from srcnode;
        // rows of any other node type get no lsrID.
        for (int i = rowParamses.length - 1; i >= 0; i--) {
            rowParams = rowParamses[i];
            rtnnodetype = Integer.valueOf(rowParams.getParam("nodetype").getValue());
            if (rtnnodetype == 1) {
                rowParams.addParam("lsrID", rowParams.getParam("snknode").getValue());
            } else if (rtnnodetype == 3) {
                rowParams.addParam("lsrID", rowParams.getParam("srcnode").getValue());
            }
        }
    }

    /**
     * 获取作为了保护aps使用的双向Tunnel，不再用于形成CES业务的双向Tunnel
     *
     * @param oper     返回
     * @param nodeType ces业务所在的节点类型，是P2MP的内容
     */
    private void getTunnelByApsProtection(Operation oper, int nodeType) {
        // Collects both poutindex and pinindex of every output of the held-back operation, but
        // only when its first output reports code 0; otherwise the list stays empty and only the
        // row checks below apply. A non-numeric fault code throws NumberFormatException.
        TLongArrayList usedTunnelByApsPro = new TLongArrayList();

        int errCodeInt = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCodeInt) {
            Output outputTemp = null;
            int m = oper.getOutputCount();
            for (int i = 0; i < m; i++) {
                // 获取CT输出的参数
                outputTemp = oper.getOutput(i);
                usedTunnelByApsPro.add(Long.valueOf(outputTemp.getPartValue("poutindex")));
                usedTunnelByApsPro.add(Long.valueOf(outputTemp.getPartValue("pinindex")));
            }
        }
        int rtnNodeType = -1;
        RowParams rowParams = null;

        /*
         * 根据从第二步获取到的保护Tunnel的列表，与从第一步获取到的P2P的Tunnel列表进行对比，
         * 把在第一步获取到的P2P的Tunnel列表中是第二步获取到的列表中存在的双向Tunnel过滤掉
         */
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();

        // Runs from the last row down, so removing row jIndex does not shift rows not yet visited.
        // A row is removed if it has errors, a blank tunnelid or node type 2. A bidirectional row
        // (direction 1) is kept. Any other row is removed when its node type differs from the CES
        // node type or its tunnelindex is in the APS list. Example: APS outputs with poutindex 5
        // and pinindex 6 remove a one-way row with tunnelindex 6, even when its node type matches.
        for (int jIndex = rowParamses.length - 1; jIndex >= 0; jIndex--) {
            rowParams = rowParamses[jIndex];
            if (rowParams.getRowErrorsCount() > 0) {
                outputData.getBussinessParams().removeRowParams(jIndex);
                continue;
            }
            // 获取节点类型，范围为1至3，但是此处只取1与3
            rtnNodeType = Integer.valueOf(rowParams.getParam("nodetype").getValue());
            // Checked before node type and direction, so a row whose tunnelid is empty or only
            // spaces is removed whatever its other fields hold.
            if ("".equals(rowParams.getParam("tunnelid").getValue().trim())) {
                /*
                 * 获取P2P的节点为起始节点或终节点，但是CES业务的双向Tunnel没有形成，在第一步获取P2P的双向Tunnel
                 * 操作中没有获取到,但是从虚服务DB表中获取到的,此处需要把此类记录过滤掉
                 */
                outputData.getBussinessParams().removeRowParams(jIndex);
                continue;
            } else if (rtnNodeType == 2) {
                // 虚服务类型的节点不该出现的
                outputData.getBussinessParams().removeRowParams(jIndex);
                continue;
            } else if (Integer.valueOf(rowParams.getParam("direction").getValue()) == BIDIRECTION) {
                // 方向为BIDIRECTION的不做过滤
                continue;
            } else {
                // Parsed only for one-way rows; a non-numeric value throws NumberFormatException.
                long tunnelIndex = Long.valueOf(rowParams.getParam("tunnelindex").getValue());
                // 节点类型不同或存在于第二步的保护Tunnel列表中则过滤掉
                if ((rtnNodeType != nodeType) || (usedTunnelByApsPro.contains(tunnelIndex))) {
                    outputData.getBussinessParams().removeRowParams(jIndex);
                }
            }
        }
    }

    /*
     * 获取作为P2P的Tunnel列表
     */
    @Override
    protected TLongIntHashMap getAllTunnels() {
        // Every branch that reads these values assigns them for the current row first, so nothing
        // carries over from one row to the next.
        int slotId = -1;              // 槽位号初始值
        int boardType = -1;           // 单板类型初始值
        String boardName = "";        // 单板名称初始值
        String portName = "";         // 端口名初始值
        int portId = -1;              // 端口号初始值

        int nodetype = -1;
        int derection = -1;  //方向
        RowParams rParams = null;      //行参数
        TLongIntHashMap indexMap = new TLongIntHashMap();

        // 反转循环处理
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        // Rows with errors are skipped and get neither port data nor a map entry. Because the walk
        // runs from the last row down, a tunnelindex found in several rows ends up mapped to the
        // lowest row position, since each later put overwrites the earlier one.
        for (int i = rowParamses.length - 1; i >= 0; i--) {
            rParams = rowParamses[i];
            if (rParams.getRowErrorsCount() > 0) {
                continue;
            }
            long tunnelIndex = Long.valueOf(rParams.getParam("tunnelindex").getValue());

            // 根据节点类型处理入接口或出接口信息
            nodetype = Integer.valueOf(rParams.getParam("nodetype").getValue());
            derection = Integer.valueOf(rParams.getParam("direction").getValue());
            Param signalTypeParam;
            // Node type 3 rows are resolved from their in-side fields. All other node types are
            // resolved from their out-side fields. In both cases the values are mirrored to the
            // other side when the tunnel is bidirectional.
            if (nodetype == 3) {

                String inslotid = rParams.getParam("inslotid").getValue(); // 入槽位号
                // 槽位号为空，处理仅含逻辑接口的业务对应的Tunnel的端口信息
                if (inslotid == null || inslotid.isEmpty()) {
                    rParams.getParam("inportname").setValue("-"); //入端口名设置为"-"
                    rParams.getParam("inboardname").setValue(""); // 入单板名称为空
                    signalTypeParam = rParams.getParam("signaltype");
                    signalTypeParam.setValue(String.valueOf(2));
                } else {
                    slotId = Integer.valueOf(inslotid);                // 获取入槽位号
                    // Board type, board name and port name are looked up in that order for this
                    // neid, because each lookup uses the result of the one before it.
                    boardType = cfgMgr.getBoardType(neid, slotId);     // 获取单板类型
                    boardName = cfgMgr.getBoardTypeName(neid, boardType); // 获取单板类型名

                    portId = Integer.valueOf(rParams.getParam("inport").getValue());      // 获取入端口信息
                    portName = cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId); // 获取端口名称
                    rParams.addParam("inportname", portName);
                    // The slot and board name are blanked before the bidirectional copy below, so
                    // a logical port also shows an empty slot and board on the out side.
                    if (65535L == slotId) {
                        // 逻辑接口记录下来另行查询名称，不展示单板和槽位
                        logicPortSet.add(portId);
                        boardName = "";
                        inslotid = "";
                        rParams.getParam("inslotid").setValue(inslotid);
                    }
                    // 入单板名放入输出参数集中对应行中
                    rParams.addParam("inboardname", boardName);       // 入单板名称
                    // 根据索引方向 是否设置出接口相关参数
                    if (BIDIRECTION == derection) {
                        // For bidirectional tunnels the same slot, port name and board name are
                        // written to the out side, so both sides show the same values.
                        rParams.getParam("outslotid").setValue(inslotid);
                        rParams.addParam("outportname", portName);
                        rParams.addParam("outboardname", boardName);
                    }
                    signalTypeParam = rParams.getParam("signaltype");
                    signalTypeParam.setValue(String.valueOf(1));
                }
            } else {
                // 出接口信息
                String outslotid = rParams.getParam("outslotid").getValue();
                // Mirrors the in-side branch: an empty out slot gives "-" and signaltype 2, and a
                // set slot is resolved through the configuration manager.
                if (null == outslotid || "".equals(outslotid)) {
                    rParams.getParam("outportname").setValue("-");       // 名称为空
                    rParams.getParam("outboardname").setValue("");       // 单板类型名称为空
                    signalTypeParam = rParams.getParam("signaltype");
                    signalTypeParam.setValue(String.valueOf(2));
                } else {
                    slotId = Integer.valueOf(outslotid);
                    boardType = cfgMgr.getBoardType(neid, slotId);
                    boardName = cfgMgr.getBoardTypeName(neid, boardType);
                    portId = Integer.valueOf(rParams.getParam("outport").getValue());
                    portName = cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId);
                    rParams.getParam("outportname").setValue(portName);
                    if (65535L == slotId) {
                        // 逻辑接口记录下来另行查询名称，不展示单板和槽位
                        logicPortSet.add(portId);
                        boardName = "";
                        outslotid = "";
                        // Blanked before the bidirectional copy, so the in side of a logical port
                        // also gets an empty slot.
                        rParams.getParam("outslotid").setValue(outslotid);
                    }

                    // 出单板名放入输出参数集中对应行中
                    rParams.getParam("outboardname").setValue(boardName);
                    // 根据索引方向 是否设置入接口相关参数
                    if (BIDIRECTION == derection) {
                        rParams.getParam("inslotid").setValue(outslotid);
                        rParams.addParam("inportname", portName);
                        rParams.addParam("inboardname", boardName);
                    }
                    signalTypeParam = rParams.getParam("signaltype");
                    signalTypeParam.setValue(String.valueOf(1));
                }
                // 虚服务信息中还原剩余带宽数据
                rParams.getParam("bandwidthremain").setValue(rParams.getParam("bandwidth").getValue());
            }

            // The map value is the row's position in the array read at the start of this call.
            indexMap.put(tunnelIndex, i);
        }
        return indexMap;
    }

}
