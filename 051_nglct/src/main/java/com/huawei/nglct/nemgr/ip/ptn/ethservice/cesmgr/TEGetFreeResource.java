/*
 * Lists the free ports of one network element that can carry a CES service, one output row per
 * port. getAvailablePortList collects ports of two fixed type codes from each board. It then runs
 * two filters, each of which sends a batch of per-port queries and removes the ports whose reply
 * reports a value other than 1. The remaining ports are sorted and wrapped in TECesPort, and
 * performBussinessProcess turns each one into a row. Both filters replace the shared operationList
 * before calling sendMessage. A port whose query fails, or whose whole batch fails to send, is
 * never removed.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 获取空闲端口
 * 1.获取单板列表
 * 2.获取单板上指定类型的端口列表
 * 3.从步骤2的端口列表中过滤掉端口模式不是PORT层的端口
 * 4.从步骤3的端口列表中过滤掉业务模式不符合的端口
 * 5.获取步骤4的端口列表中端口的一些数据
 */
public class TEGetFreeResource extends TENEExplorerBean
{

    /**
     * 获取空闲端口.
     * @param neid 网元ID
     * @param subFunc 子任务号
     * @param inputData 界面传入的数据集
     * @param memeryData Datainterface
     * @param user 操作用户
     * @param ipAddress IP地址
     * @return outputData Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // 必须置网元ID，否则有的地方在处理时取不到当前操作的网元
        this.neid = neid;

        // The output always carries a success error code, even when no port survives the filters.
        outputData = new Datainterface();

        // 业务参数
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        // 设置错误码
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        // 获取过滤后的空闲端口列表
        List<TECesPort> availablePorts = this.getAvailablePortList(neid);

        // 获取端口列表中端口的一些数据
        int m = availablePorts.size();
        for (int i = 0; i < m; i++)
        {
            // Rows are added in the sorted order produced by getAvailablePortList.
            bussinessParams.addRowParams(availablePorts.get(i).toRowParams(
                    neid));
        }

        // 返回数据
        return outputData;
    }

    /**
     * 获取空闲的端口列表.<br>
     * 1.获取单板列表<br>
     * 2.获取单板上指定类型的端口列表<br>
     * 3.过滤掉端口模式不是PORT层的端口<br>
     * 4.过滤掉业务模式不符合的端口<br>
     * 5.获取端口列表中端口的一些数据<br>
     * 
     * @param neid
     *            网元ID
     * @return 空闲的端口列表
     */
    private List<TECesPort> getAvailablePortList(int neid)
    {
        TEBoard board = null;
        List availablePortList = new ArrayList();
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
                .getInstance();
        Vector bdVec = cfgDataMgr.getNE(neid).getClonedBoardList();

        int m = bdVec.size();
        for (int i = 0; i < m; i++)
        {
            board = (TEBoard) bdVec.get(i);
            // Both port type codes are collected for every slot, so a board with neither type adds
            // nothing.
            availablePortList.addAll(cfgDataMgr.getPortList(neid,
                    board.getSlotID(), 1797));
            availablePortList.addAll(cfgDataMgr.getPortList(neid,
                    board.getSlotID(), 1798));
        }

        // 过滤掉端口模式不是PORT层的端口
        this.filterAvailablePorts(availablePortList);

        // 过滤掉业务模式不符合的端口
        this.filterAvailablePortsByMode(availablePortList);

        // A raw-list sort relies on TEPort's natural ordering, and that ordering fixes the order
        // of the output rows.
        Collections.sort(availablePortList);

        // 获取端口列表中端口的一些数据
        TEPort port = null;
        // The list is presized to the filtered count, since each remaining port becomes exactly
        // one TECesPort.
        List<TECesPort> availablePorts = new ArrayList<TECesPort>(
                availablePortList.size());
        int n = availablePortList.size();
        for (int j = 0; j < n; j++)
        {
            port = (TEPort) availablePortList.get(j);
            availablePorts.add(new TECesPort(port));
        }

        return availablePorts;
    }

    /**
     * 过滤掉特殊端口.<br>
     * 1.1对每个端口下发查询，判断其端口工作模式<br>
     * 1.2等待消息回复<br>
     * 1.3对于每个回复，按消息中的层次信息判断是否为PORT层<br>
     * 
     * @param portList
     *            端口列表
     */
    private void filterAvailablePorts(List portList)
    {
        // Replacing the field drops any earlier operations, so sendMessage below sends only these
        // level-mode queries.
        this.operationList = new ArrayList();
        TEPort port = null;
        Operation oper = TECreateObjectFactory.getOperation(this.neid,
                "NSCMD_PTNETY_GET_LEVELMODE");
        Input input = oper.getInput();

        int m = portList.size();
        for (int i = 0; i < m; i++)
        {
            port = (TEPort) portList.get(i);
            // The template's slot and port are set for each port before it is cloned, giving one
            // queued query per port.
            input.setPartValue("slotid", String.valueOf(port.getSlotID()));
            input.setPartValue("port", String.valueOf(port.getPortNo()));
            this.operationList.add(oper.clone());
        }

        // An empty port list sends nothing and removes nothing.
        if (this.operationList.size() > 0)
        {
            int layer = 0;
            int slotId = 0;
            int portId = 0;
            Output output = null;
            Iterator iter = null;

            // 1.2等待消息回复
            int result = this.sendMessage(this.neid);

            // A failed send skips all filtering, so every port stays in the list.
            if (0 == result)
            {
                // 1.3对于每个回复，按消息中的层次信息判断是否为PORT层
                int n = this.operationList.size();
                for (int j = 0; j < n; j++)
                {
                    // 设置操作业务参数
                    oper = (Operation) this.operationList.get(j);
                    // Only the first output and its first fault are checked. A non-zero code
                    // leaves that port in the list.
                    output = oper.getOutput(0);
                    if (0 == Integer.valueOf(output.getFault(0).getCode())
                            .intValue())
                    {
                        layer = Integer.valueOf(output
                                .getPartValue("PTNIF_PORT_ATTR_MODE"))
                                .intValue();
                        // The slot and port are taken from the reply, not from the operation's
                        // position, so the match below uses these values.
                        slotId = Integer.valueOf(output.getPartValue("slotid"))
                                .intValue();
                        portId = Integer.valueOf(output.getPartValue("port"))
                                .intValue();

                        // 不是PORT层，则该端口要从列表中移除
                        iter = portList.iterator();
                        while (iter.hasNext())
                        {
                            port = (TEPort) iter.next();
                            // For example, a reply with layer 2 for slot 3, port 1 removes every
                            // entry with slot 3 and port 1, while layer 1 removes nothing.
                            if (1 != layer
                                    && ((port.getSlotID() == slotId) && (port
                                            .getPortNo() == portId)))
                            {
                                iter.remove();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 按端口业务模式过滤端口，业务模式不是1的端口不予提供.<br>
     * 
     * @param portList
     *            端口列表
     */
    private void filterAvailablePortsByMode(List portList)
    {
        // Replacing the field keeps the level-mode queries from the first filter out of this
        // batch.
        this.operationList = new ArrayList();
        TEPort port = null;

        // 下发查询，为了判断其端口业务模式,NSCMD_CFG_GET_VC12SRVMODE
        Operation oper = TECreateObjectFactory.getOperation(this.neid,
                "NSCMD_CFG_GET_VC12SRVMODE");

        // When getOperation yields null, no query of that kind is queued for any port.
        if (null != oper)
        {
            Input input = oper.getInput();

            int m = portList.size();
            for (int i = 0; i < m; i++)
            {
                port = (TEPort) portList.get(i);
                input.setPartValue("slotid", String.valueOf(port.getSlotID()));
                input.setPartValue("port", String.valueOf(port.getPortNo()));
                this.operationList.add(oper.clone());
            }
        }

        // 下发查询，为了判断其端口业务模式,NSCMD_CFG_GET_E1SRVMODE
        oper = TECreateObjectFactory.getOperation(this.neid,
                "NSCMD_CFG_GET_E1SRVMODE");
        // The E1 query is queued for the same ports as the VC12 query, so a port can get two
        // replies.
        if (null != oper)
        {
            Input input = oper.getInput();

            int m = portList.size();
            for (int i = 0; i < m; i++)
            {
                port = (TEPort) portList.get(i);
                input.setPartValue("slotid", String.valueOf(port.getSlotID()));
                input.setPartValue("port", String.valueOf(port.getPortNo()));
                this.operationList.add(oper.clone());
            }
        }

        // A port is removed if either of its replies reports a mode other than 1. For example,
        // VC12 mode 1 with E1 mode 0 still removes it.
        if (this.operationList.size() > 0)
        {
            // 等待消息回复
            int srvmode = 0;
            int slotId = 0;
            int portId = 0;
            Output output = null;
            Iterator iter = null;

            int result = this.sendMessage(this.neid);

            // If the send fails, all ports are kept, as in the level filter.
            if (0 == result)
            {
                // 对于每个回复，按消息中的业务模式判断
                int n = this.operationList.size();
                for (int j = 0; j < n; j++)
                {
                    // 设置操作业务参数
                    oper = (Operation) this.operationList.get(j);
                    output = oper.getOutput(0);
                    if (0 == Integer.valueOf(output.getFault(0).getCode())
                            .intValue())
                    {
                        // The slot and port come from the reply, so both the VC12 and the E1 reply
                        // can match the same list entry.
                        srvmode = Integer.valueOf(output.getPartValue("srvmode"))
                                .intValue();
                        slotId = Integer.valueOf(output.getPartValue("slotid"))
                                .intValue();
                        portId = Integer.valueOf(output.getPartValue("port"))
                                .intValue();

                        // 业务模式不是1，则该端口要从列表中移除
                        iter = portList.iterator();
                        while (iter.hasNext())
                        {
                            port = (TEPort) iter.next();
                            // The iterator removes every entry matching this slot and port, and
                            // once an entry is removed a later reply simply finds nothing to
                            // match.
                            if (1 != srvmode
                                    && ((port.getSlotID() == slotId) && (port
                                            .getPortNo() == portId)))
                            {
                                iter.remove();
                            }
                        }
                    }
                }
            }
        }
    }

}
