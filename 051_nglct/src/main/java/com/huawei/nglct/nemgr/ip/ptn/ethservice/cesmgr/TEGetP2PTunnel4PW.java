/*
 * Trims and completes the tunnel rows that the parent bean puts into outputData, so that only
 * usable tunnels are offered when creating a PW. handleMessage sets the third queued operation,
 * the LSP protection-group query, aside and lets the parent handle the rest. It then drops rows
 * with an empty tunnel ID, a node type other than 1, or a tunnel index used by any protection
 * group, and afterwards calls the parent's bandwidth calculation and logical-port name query.
 * getAllTunnels overrides the parent's hook: it fills in the outgoing port and board names, the
 * signal type and the remaining bandwidth of each row, records logical ports, and maps each tunnel
 * index to its row position.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TLongArrayList;
import gnu.trove.map.hash.TLongIntHashMap;

import java.util.ArrayList;

/**
 * 查询点到点隧道（获取页面上创建业务的隧道列表）.
 */
public class TEGetP2PTunnel4PW extends TEGetP2PTunnel4PWSuperBean
{
    /**
     * 网元配置管理.
     */
    private TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

    /**
     * 获取处理消息的超时时间为30秒.
     */
    @Override
    public int getTimeOut()
    {
        return 30;
    }

    /**
     * 处理请求返回的消息
     * 取出第3个操作（LSP保护组查询）单独处理，其余操作交给父类处理
     * 然后过滤隧道、计算隧道剩余带宽并查询逻辑端口名称
     * @param neid 网元ID
     * @param operationList 操作列表
     * @param subfunc 子任务
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        // The list must hold at least three operations. The protection query is cloned and removed
        // so the parent handles only the others, and any later operations move down one position.
        Operation oper = (Operation) ((Operation) operationList.get(2)).clone();
        operationList.remove(2);
        super.handleMessage(neid, operationList, subfunc);

        // 查询LSP保护隧道，过滤掉不可用的隧道
        getTunnelByApsProtection(oper);

        // These two steps run only after the rows have been filtered.
        calcTunnelRemainderBw();

        queryLogicPortName();
    }

    /**
     * 过滤掉被保护组使用的隧道和非本地节点的隧道.
     *
     * @param oper 操作对象
     */
    private void getTunnelByApsProtection(Operation oper)
    {
        // 保存所有被保护组使用的隧道索引，结果数据需要剔除这些隧道
        TLongArrayList usedTunnelByApsPro = new TLongArrayList();

        // Only the first output's fault is checked. A non-zero code means no tunnel is excluded
        // for protection-group use, but the other row checks still run.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode)
        {
            // 获取所有使用的隧道
            Output output = null;
            int m = oper.getOutputCount();
            for (int i = 0; i < m; i++)
            {
                output = oper.getOutput(i);
                // Each protection-group output marks two tunnels as used: its poutindex and its
                // pinindex.
                usedTunnelByApsPro.add(Long.valueOf(output
                        .getPartValue("poutindex")));
                usedTunnelByApsPro.add(Long.valueOf(output
                        .getPartValue("pinindex")));
            }
        }

        int nodeType = -1;
        RowParams rowParams = null;
        RowParams[] rowParamses = this.outputData.getBussinessParams()
                .getRowParams();
        // Rows are walked from last to first, so removing row j never moves a row that has not
        // been visited yet.
        for (int j = rowParamses.length - 1; j >= 0; j--)
        {
            rowParams = rowParamses[j];

            // Rows that already carry errors are left in place unchecked.
            if (rowParams.getRowErrorsCount() > 0)
            {
                continue;
            }

            // 首先隧道ID为空的不要
            if ("".equals(rowParams.getParam("tunnelid").getValue()
                    .trim()))
            {
                this.outputData.getBussinessParams().removeRowParams(j);
                continue;
            }
            // 节点类型,1本地节点;2 远端节点;
            // 过滤掉非本地节点和被保护组使用的隧道
            nodeType = Integer.valueOf(
                    rowParams.getParam("nodetype").getValue())
                    .intValue();
            long tunnelIndex = Long.valueOf(
                    rowParams.getParam("tunnelindex").getValue())
                    .longValue();
            // For example, a row with node type 2 is removed, and so is a node-type-1 row whose
            // tunnel index appeared as poutindex or pinindex in any protection-group output.
            if ((1 != nodeType)
                    || usedTunnelByApsPro.contains(tunnelIndex))
            {
                this.outputData.getBussinessParams().removeRowParams(j);
                continue;
            }
        }
    }

    /**
     * 获取所有隧道,并把端口名称、板件名称、以及信号类型设置上
     * 如果隧道Tunnel中的出端口号为空，则代表此隧道下行流量经2层交换转出接入端口
     * 如果不为空，此隧道下行流量经MPLS交换由相应端口转出，需要设置端口名称、板件名称、信号类型。
     *
     * @return 索引列表
     */
    @Override
    protected TLongIntHashMap getAllTunnels()
    {
        // 获取所有隧道信息,并把端口名称、板件名称、以及信号类型设置上
        // 如果隧道Tunnel中的出端口号为空，则代表此隧道下行流量经2层交换转出接入端口
        // 如果不为空，此隧道下行流量经MPLS交换由相应端口转出，需要设置端口名称、板件名称、信号类型。

        int slotId = -1;
        int boardType = -1;
        String boardName = "";
        int portId = -1;
        RowParams rowParams = null;

        TLongIntHashMap indexMap = new TLongIntHashMap();

        RowParams[] rowParamses = this.outputData.getBussinessParams()
                .getRowParams();
        // The backward walk means that when two rows share a tunnel index, the map ends up holding
        // the lower position.
        for (int i = rowParamses.length - 1; i >= 0; i--)
        {
            rowParams = rowParamses[i];

            // Error rows are skipped and do not appear in the returned map.
            if (rowParams.getRowErrorsCount() > 0)
            {
                continue;
            }

            long tunnelIndex = Long.valueOf(
                    rowParams.getParam("tunnelindex").getValue())
                    .longValue();
            // 目的板
            String outslotid = rowParams.getParam("outslotid")
                    .getValue();
            // A non-empty outslotid means traffic leaves through a port, so port name, board name
            // and signal type 1 are filled in. An empty one gives "-", an empty board name and
            // signal type 2.
            if (outslotid != null && !outslotid.equals(""))
            {
                slotId = Integer.valueOf(outslotid).intValue();
                boardType = this.cfgMgr.getBoardType(this.neid, slotId);
                boardName = this.cfgMgr.getBoardTypeName(this.neid, boardType);
                // 目的端口
                portId = Integer.valueOf(
                        rowParams.getParam("outport")
                                .getValue())
                        .intValue();
                // The port name is looked up with the raw slot ID before the logical-port check
                // below.
                rowParams.getParam("outportname").setValue(
                        this.cfgMgr.getPortNameForPTN(this.neid, slotId,
                                boardType, portId));

                // 槽位号为0xFFFF表示逻辑端口：记录逻辑端口，并清空槽位号和单板名称
                if (0xFFFF == slotId)
                {
                    // The port number is recorded in the inherited logicPortSet, whose names
                    // queryLogicPortName fetches later.
                    this.logicPortSet.add(portId);
                    boardName = "";
                    rowParams.getParam("outslotid").setValue(
                            "");
                }
                rowParams.getParam("outboardname").setValue(
                        boardName);

                rowParams.getParam("signaltype").setValue(
                        String.valueOf(1));
            }
            else
            {

                // 目的端口
                rowParams.getParam("outportname").setValue("-");
                rowParams.getParam("outboardname").setValue("");
                rowParams.getParam("signaltype").setValue(
                        String.valueOf(2));
            }

            // 剩余带宽和带宽相同
            rowParams.getParam("bandwidthremain").setValue(
                    rowParams.getParam("bandwidth").getValue());

            // The value is the row's position in the array read at the start of this call.
            indexMap.put(tunnelIndex, i);
        }
        return indexMap;
    }

}
