/*
 * Lists the ports on one slot that active cross-connections already occupy, with the levels each
 * port uses. performBussinessProcess stores the network element, the input data and the slot's
 * board type in fields, then loads the slot's cross-connections. For each direction pair it runs
 * dealSrcXC and dealSnkXC, which fill a shared map from port ID to distinct level strings.
 * constuctOutput then turns each map entry into one output row. boardType must be set before the
 * helpers run, because it selects the port ID rule and feeds the port name lookup.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.excotnp.fservice.model.TEWDMEXCP;
import com.huawei.nglct.nemgr.ngwdm.excotnp.impl.mo.TEOTNPExcMo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 获取当前ODU上已配置的PortID和Level&lt;br/&gt;
 * 
 */
public class TELiquidOTNGetAvailableResBean extends TENEExplorerBean
{
    private static final int V3T22OE_TYPE = 4810;

    private static final int V1T402E_TYPE = 4826;

    /**
     * Port ID threshold; the side of 10000 that counts as a usable port depends on the board type.
     */
    private static final int NUM = 10000;

    /**
     * 端口号判断规则与其他单板相反的单板类型
     */
    private static final Set<Integer> BOARD = new HashSet<Integer>();
    
    static
    {
        BOARD.add(V1T402E_TYPE);
        BOARD.add(V3T22OE_TYPE);
    }

    /**
     * 单板类型
     */
    int boardType;

    /**
     * 处理获取单板上已配置的端口和级别
     * 
     * @param neid 网元ID
     * @param subFunc 子功能
     * @param inputData 输入参数
     * @param memeryData 内存参数
     * @param user 用户受控权限
     * @param ipAddress IP地址
     * @return 输出结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // 初始化大部分类属性，设置关键变量
        {
            // These inherited fields are read later, for example neid in constuctOutput's port
            // name lookup.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
        }

        RowParams inParams = inputData.getBussinessParams().getRowParams(0);
        int slotid = Integer.parseInt(inParams.getParam("slotid").getValue());

        // 单板类型
        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        Result<List<TEWDMEXCP>> ret = TEOTNPExcMo.getInstance().getXcBySlot(neid, slotid);

        List<TEWDMEXCP> retFromDB = new ArrayList<TEWDMEXCP>();
        // If the query fails, the list stays empty and the output has no rows, but it still
        // carries the code 0 message.
        if (ret.isValid())
        {
            retFromDB = ret.getResultObj();
        }

        // 过滤出槽位号为slotid的交叉关系的port
        Map<String, List<String>> data = new HashMap<String, List<String>>();
        Set<String> revsXcNames = new HashSet<String>();

        if (retFromDB != null && !retFromDB.isEmpty())
        {
            for (TEWDMEXCP wdmExc : retFromDB)
            {
                // Cross-connections with active state 0 are ignored entirely.
                if (wdmExc.getActiveState() == 0)
                {
                    continue;
                }

                // Each end is keyed as "port-ODUkPath-OTNPNum", so a path such as 1-2-3 to 4-5-6
                // gives "1-2-3-4-5-6".
                StringBuffer srcPath = new StringBuffer();
                srcPath.append(wdmExc.getSrcPortID()).append('-').append(wdmExc.getSrcODUkPathID()).append('-')
                    .append(wdmExc.getSrcOTNPNum());
                StringBuffer snkPath = new StringBuffer();
                snkPath.append(wdmExc.getSnkPortID()).append('-').append(wdmExc.getSnkODUkPathID()).append('-')
                    .append(wdmExc.getSnkOTNPNum());

                String revsXcName = snkPath.toString() + "-" + srcPath.toString();
                String curXcName = srcPath.toString() + "-" + snkPath.toString();

                // The first record of a pair stores its reverse name and is skipped. Only a later
                // record whose name matches a stored reverse is processed. For example,
                // 1-2-3-4-5-6 stores "4-5-6-1-2-3", and then a record 4-5-6 to 1-2-3 matches it. A
                // connection with no opposite-direction record therefore never reaches the
                // helpers.
                if (!revsXcNames.contains(curXcName))
                {
                    revsXcNames.add(revsXcName);
                    continue;
                }

                dealSrcXC(wdmExc, slotid, data);
                dealSnkXC(wdmExc, slotid, data);
            }
        }

        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        constuctOutput(slotid, data, outputData);
        return outputData;
    }

    /**
     * 方法详细说明: 根据数据库交叉信息的源端判断是否被占用
     * 
     * @param tewdmexcp WDM交叉信息
     * @param slotid 槽位号
     * @param data 存放已经占用的端口
     */
    private void dealSrcXC(TEWDMEXCP tewdmexcp, int slotid, Map<String, List<String>> data)
    {
        // For board types 4826 and 4810 the source port counts only above 10000; for other boards
        // it counts only below 10000. A port ID of exactly 10000 never counts. For example, port
        // 20001 counts on type 4810 but not on other boards.
        boolean srcPort = BOARD.contains(Integer.valueOf(boardType)) ? (tewdmexcp.getSrcPortID() > NUM) : (tewdmexcp
            .getSrcPortID() < NUM);
        if (slotid == tewdmexcp.getSrcSlotID() && srcPort)
        {
            // Levels are kept as strings in a per-port list without duplicates, so the same level
            // reached through several connections appears once.
            if (data.get(String.valueOf(tewdmexcp.getSrcPortID())) == null)
            {
                List<String> levels = new ArrayList<String>();
                levels.add(String.valueOf(tewdmexcp.getSrcLevel()));
                data.put(String.valueOf(tewdmexcp.getSrcPortID()), levels);
            }
            else
            {
                List<String> levels = data.get(String.valueOf(tewdmexcp.getSrcPortID()));
                if (!levels.contains(String.valueOf(tewdmexcp.getSrcLevel())))
                {
                    levels.add(String.valueOf(tewdmexcp.getSrcLevel()));
                }
            }
        }
    }

    /**
     * 方法详细说明: 根据数据库交叉信息的宿端判断是否被占用
     * 
     * @param tewdmexcp WDM交叉信息
     * @param slotid 槽位号
     * @param data 存放已经占用的端口
     */
    private void dealSnkXC(TEWDMEXCP tewdmexcp, int slotid, Map<String, List<String>> data)
    {
        // Uses the same board-dependent threshold as the source side, applied to the sink port ID.
        boolean snkPort = BOARD.contains(Integer.valueOf(boardType)) ? (tewdmexcp.getSnkPortID() > NUM) : (tewdmexcp
            .getSnkPortID() < NUM);
        // The sink side is added to the same map, so a port used as both source and sink merges
        // its levels.
        if (slotid == tewdmexcp.getSnkSlotID() && snkPort)
        {

            if (data.get(String.valueOf(tewdmexcp.getSnkPortID())) == null)
            {
                List<String> levels = new ArrayList<String>();
                levels.add(String.valueOf(tewdmexcp.getSnkLevel()));
                data.put(String.valueOf(tewdmexcp.getSnkPortID()), levels);
            }
            else
            {
                List<String> levels = data.get(String.valueOf(tewdmexcp.getSnkPortID()));
                if (!levels.contains(String.valueOf(tewdmexcp.getSnkLevel())))
                {
                    levels.add(String.valueOf(tewdmexcp.getSnkLevel()));
                }
            }
        }
    }

    /**
     * 方法详细说明: 将已占用端口的级别信息组装到outputData中
     * 
     * @param slotid 槽位号
     * @param data 存放已被占用的port
     * @param outputData 输出数据
     * @return 返回outputData
     */
    private Datainterface constuctOutput(int slotid, Map<String, List<String>> data, Datainterface outputData)
    {
        RowParams rParams = null;
        Param param = null;
        Set<Map.Entry<String, List<String>>> entryset = data.entrySet();
        Iterator<Map.Entry<String, List<String>>> iterator = entryset.iterator();
        Map.Entry<String, List<String>> entry = null;
        while (iterator.hasNext())
        {
            entry = iterator.next();
            rParams = new RowParams();
            param = new Param("port", entry.getKey());
            rParams.addParam(param);
            // The port name is built here but is added after the level string is joined.
            param = new Param("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardType,
                Integer.parseInt(entry.getKey())));
            List<String> levels = entry.getValue();
            // The sort compares strings, not numbers, so levels "2" and "10" join as "10,2".
            Collections.sort(levels);
            String level = null;

            // Each map entry was created with at least one level, so level is never null after
            // this loop.
            for (int i = 0; i < levels.size(); i++)
            {
                if (i == 0)
                {
                    level = levels.get(i);
                }
                else
                {
                    level = level + "," + levels.get(i);
                }
            }

            // Each row holds port, portname, fbtype and grade in that order, and fbtype and grade
            // carry the same comma-joined level string.
            rParams.addParam(param);
            param = new Param("fbtype", level);
            rParams.addParam(param);
            param = new Param("grade", level);
            rParams.addParam(param);
            // Rows follow HashMap iteration order, so port order in the output is not sorted.
            outputData.getBussinessParams().addRowParams(rParams);

        }

        return outputData;
    }

}
