/*
 * Answers a topology-graph query for cross-connections from the in-memory cache alone, without
 * sending anything to the NE. Each input row names a slot and a port: a non-zero port queries that
 * one port, while port 0 expands to every port of the board in that slot. For each port it
 * collects connections from the normal, work and protect cache maps. For work and protect hits it
 * follows the sink port to bring in the matching partner connections. Each row's results are
 * appended to one shared output, normal first, then work, then protect.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 类描述：拓扑图查询交叉连接业务类
 * 
 */
public class TEGraphQueryExcBean extends TENEExplorerBean
{
    
    /**
     * Performbussinessprocess.
     * 
     * @param neid the neid
     * @param subFunc the sub func
     * @param inputData the input data
     * @param memeryData the memery data
     * @param user the user
     * @param ipAddress the ip address
     * @return the datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.ipAddress = ipAddress;
        // 要往业务层返回的参数
        this.outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);
        // 设置返回参数包含成功
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // 获取从前台传参过来的数据，包含查询交叉连接所需的板卡信息
        for (RowParams row : inputData.getBussinessParams().getRowParams())
        {
            List<TEPort> portlist;
            // 该查询标识是端口查询还是板卡查询
            int slotid = Integer.parseInt(row.getParam("slotid").getValue());
            int portid = Integer.parseInt(row.getParam("portid").getValue());
            portlist = new ArrayList<TEPort>();
            // Port 0 means a board-wide query; for example, slotid=3 with portid=5 checks only
            // port 5 of slot 3.
            if (portid != 0)// 端口查询
            {
                // Every TEPort here and below is built with 0 as its third argument, so all cache
                // lookups use the same key shape.
                TEPort port = new TEPort(neid, slotid, 0, portid);
                portlist.add(port);
            }
            else// 板卡查询
            {
                // 根据板卡类型获取当前板卡下所有端口
                TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                // An unknown slot leaves the port list empty, so the row adds nothing to the
                // output.
                if (board != null)
                {
                    List tempPortList = TEConfigurationDataMgr.getInstance().getPortListOnInter(neid, slotid, board.getBoardType());
                    int iLength = tempPortList.size();
                    for (int i = 0; i < iLength; i++ )// 遍历板卡下的所有端口
                    {
                        TEPort tempPort = (TEPort) tempPortList.get(i);
                        TEPort port = new TEPort(neid, slotid, 0, 
                            TEQueryPortForDataMgr.getAbstractPortID(neid, tempPort.getPortNo()));
                        portlist.add(port);
                    }
                }
            }
            
            // The HashSets merge a connection reached from several ports, and that depends on how
            // TENGWDMSingleXCBean defines equals and hashCode.
            Set<TENGWDMSingleXCBean> normalXCSet = new HashSet<TENGWDMSingleXCBean>();
            Set<TENGWDMSingleXCBean> workXCSet = new HashSet<TENGWDMSingleXCBean>();
            Set<TENGWDMSingleXCBean> protectXCSet = new HashSet<TENGWDMSingleXCBean>();
            Set<TENGWDMSingleXCBean> tempSet;
            for (TEPort tPort : portlist)
            {
                // 查询普通交叉
                tempSet = (Set) TEGraphexcCache.getInstance().getPortXCMapByType(0).get(tPort);
                if (tempSet != null && !tempSet.isEmpty())
                {
                    normalXCSet.addAll(tempSet);
                }
                // 查询工作交叉
                tempSet = (Set) TEGraphexcCache.getInstance().getPortXCMapByType(2).get(tPort);
                if (tempSet != null && !tempSet.isEmpty())
                {
                    workXCSet.addAll(tempSet);
                    // 处理对应保护交叉
                    Iterator<TENGWDMSingleXCBean> itor = workXCSet.iterator();
                    while (itor.hasNext())
                    {
                        TENGWDMSingleXCBean workXC = itor.next();
                        // 取出源端口与查询端口一致的交叉连接
                        if (workXC.getSrcSlotID() == tPort.getSlotID() 
                        && workXC.getSrcPortID() == tPort.getPortNo()
                            && workXC.getNEID() == tPort.getNEID())
                        {
                            // 生成对应保护交叉
                            TEPort protectPort = new TEPort(workXC.getNEID(), workXC.getSnkSlotID(), 
                                0, workXC.getSnkPortID());
                            // A port with no cache entry adds no protect connections.
                            Collection protectList = (Collection) TEGraphexcCache.getInstance().getPortXCMapByType(
                                1).get(protectPort);
                            if (protectList != null)
                            {
                                protectXCSet.addAll(protectList);
                            }
                        }
                    }
                }
                // 查询保护交叉
                tempSet = (Set) TEGraphexcCache.getInstance().getPortXCMapByType(1).get(tPort);
                if (tempSet != null && !tempSet.isEmpty())
                {
                    // This mirrors the work case: protect connections whose source is this port
                    // bring in the type-2 entries of their sink port.
                    protectXCSet.addAll(tempSet);
                    // 处理对应工作交叉
                    Iterator<TENGWDMSingleXCBean> itor = protectXCSet.iterator();
                    while (itor.hasNext())
                    {
                        // 取出源端口与查询端口一致的交叉连接
                        TENGWDMSingleXCBean protectXC = itor.next();
                        if (protectXC.getSrcSlotID() == tPort.getSlotID() 
                        && protectXC.getSrcPortID() == tPort.getPortNo()
                            && protectXC.getNEID() == tPort.getNEID())
                        {
                            // 生成对应工作交叉
                            TEPort workPort = new TEPort(protectXC.getNEID(), protectXC.getSnkSlotID(), 
                                0, protectXC.getSnkPortID());
                            Collection workList = (Collection) TEGraphexcCache.getInstance().getPortXCMapByType(
                                2).get(workPort);
                            if (workList != null)
                            {
                                workXCSet.addAll(workList);
                            }
                        }
                    }
                }
            }
            
            // 将查询结果进行封装
            Iterator<TENGWDMSingleXCBean> itor = normalXCSet.iterator();
            while (itor.hasNext())
            {
                TENGWDMSingleXCBean xc = itor.next();
                bussiness.addRowParams(TEGraphExcUtil.getXCRowParams(xc));
            }
            Iterator<TENGWDMSingleXCBean> itor1 = workXCSet.iterator();
            while (itor1.hasNext())
            {
                TENGWDMSingleXCBean xc = itor1.next();
                bussiness.addRowParams(TEGraphExcUtil.getXCRowParams(xc));
            }
            Iterator<TENGWDMSingleXCBean> itor2 = protectXCSet.iterator();
            while (itor2.hasNext())
            {
                TENGWDMSingleXCBean xc = itor2.next();
                bussiness.addRowParams(TEGraphExcUtil.getXCRowParams(xc));
            }
        }
        
        return outputData;
    }
}
