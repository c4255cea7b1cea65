/*
 * Builds the link aggregation group view of an NE from replies at fixed positions in the operation
 * list: 0 holds the configuration rows, 1 the load-sharing hash, 2 the WTR times, 3 the SD
 * conditions, and the optional 4 the minimum active link thresholds. handleLinkAggrGroup creates
 * one group per configuration row in lagMap and queues one real-status query per group in
 * operList. The later handlers look groups up in lagMap by lagno, so it must run first.
 * queryLagRealStatus then sends the queued queries and marks member ports as working or not.
 * Finally, each group becomes one output row.
 */
package com.huawei.nglct.nemgr.ip.ptn.elag_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.elag.TEPTNLAGPort;
import com.huawei.nglct.nemgr.ip.ptn.elag.TEPTNLinkAggrGroup;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.iterator.TIntObjectIterator;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * This class Description: query LinkAggrGroup
 */
public class TEPTNQueryLinkAggrGroup extends TECommonWriteLogBean
{
    /**
     * stop
     */
    public static final int NONWORK = 0;
    
    /**
     * work
     */
    public static final int WORK = 1;

    /**
     * operList
     */
    public ArrayList operList = new ArrayList();

    /**
     * Groups keyed by lagno. handleLinkAggrGroup fills the map; the WTR, SD, threshold and status
     * handlers and the output loop read it. This class never clears it.
     */
    public TIntObjectHashMap<TEPTNLinkAggrGroup> lagMap = new TIntObjectHashMap<TEPTNLinkAggrGroup>();

    /**
     * Builds a fresh outputData instead of calling the base handler. Steps 2 to 6 and the status
     * query run only when every configuration row parsed without a fault.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);
        RowParams rowParams = null;
        
        /* 1、获取链路聚合组配置信息 */
        int errCode = handleLinkAggrGroup(neid, operationList);
        // A nonzero code is the first fault found among the configuration rows. If the caller
        // lists it for filtering, the result is a success with no rows.
        if (0 != errCode)
        {
            // contains autoboxes errCode to an Integer, so the caller's list must hold Integer
            // values to match.
            if(filterErrorCodeList.contains(errCode))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else
            {
                RowErrors rowErrors = new RowErrors();
                rowErrors.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
                // The error row names both the NE id and the NE name, and the overall message
                // becomes error message 2.
                Param param = new Param("neid", String.valueOf(neid));
                rowErrors.addParam(param);
                param = new Param("nename", TENEListMgr.getInstance().getNE(neid).getNEName());
                rowErrors.addParam(param);
                rowParams = new RowParams();
                rowParams.addRowErrors(rowErrors);
                bussiness.addRowParams(rowParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            } 
        }
        else
        {
            // These handlers' return codes are ignored here. A faulted reply row stops that
            // handler at that row, and groups not yet reached keep their current values.
            handleWtrtime(operationList); /* 2、查询LAG恢复模式WTR时间(分钟) */
            handleLAGperiods(operationList); /* 3、查询系统自动发送LAG协议包的周期 */
            handleLagsdcondition(operationList); /* 4、查询LAG端口故障之后是否关闭其他端口 */
            handleMinActLinkTH(operationList); /* 5、查询LAG里最小可用口数的门限值 */
            handleOtherOpetaion(operationList); /* 6、其它操作 */

            // Depends on operList having been filled by handleLinkAggrGroup, one status query per
            // parsed group.
            queryLagRealStatus();
            
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            // Rows are emitted in the hash map's iteration order, which need not follow lagno
            // order.
            TIntObjectIterator<TEPTNLinkAggrGroup> iter = lagMap.iterator();
            while (iter.hasNext())
            {
                iter.advance();
                outputData.getBussinessParams().addRowParams(iter.value().toRowParams());
            }
        }
    }

    /**
     * This method handles other query results
     * 
     * @param operationList ArrayList，the list of operation
     */
    protected void handleOtherOpetaion(ArrayList operationList)
    {
        // 本类为基本类，所以此方法不做任何事情
    }
    
    /**
     * This method parses the query results of the minimum active link threshold
     * 
     * @param operationList ArrayList，the list of operation
     * @return int
     */
    public int handleMinActLinkTH(ArrayList operationList)
    {
        int errCode = 0;
        // The threshold reply is optional. With fewer than five operations, this step is skipped
        // and returns 0.
        if (operationList.size() < 5)
        {
            return errCode;
        }
        Operation oper = (Operation) operationList.get(4);
        Output output = null;
        int m = oper.getOutputCount();
        for (int i = 0; i < m; i++)
        {
            // Only a reply named NSCMD_ETHN_GET_LAGMINACTLINKTH_EX is parsed. Any other operation
            // in slot 4 contributes nothing and still returns 0.
            if (!oper.getName().equals("NSCMD_ETHN_GET_LAGMINACTLINKTH_EX"))
            {
                continue;
            }
            output = oper.getOutput(i);
            // Fault 0 of each output carries the result code as a string, and the first nonzero
            // code ends parsing.
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 != errCode)
            {
                return errCode;
            }
            String lagno = oper.getOutput(i).getPartValue("lagno");
            TEPTNLinkAggrGroup linkGroup = lagMap.get(Integer.valueOf(lagno));
            // An output without a minUpLinkTH part leaves that group's threshold as it was.
            if (null != oper.getOutput(i).getPart("minUpLinkTH"))
            {
                linkGroup.setMinUpLinkTH(Integer.valueOf(oper.getOutput(i).getPartValue("minUpLinkTH")));
            }
        }
        return errCode;
    }

    /**
     * This method parses the query results of the WTR time
     * 
     * @param operationList ArrayList，the list of operation
     * @return int
     */
    public int handleWtrtime(ArrayList operationList)
    {
        int errCode = 0;
        // Slot 2 must hold the WTR reply, with one output per group, each naming its group by
        // lagno.
        Operation oper = (Operation) operationList.get(2);

        Output output = null;
        int m = oper.getOutputCount();
        for (int i = 0; i < m; i++)
        {
            output = oper.getOutput(i);
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 != errCode)
            {
                return errCode;
            }
            String lagno = oper.getOutput(i).getPartValue("lagno");
            TEPTNLinkAggrGroup linkGroup = lagMap.get(Integer.valueOf(lagno));
            linkGroup.setWtrtime(Integer.valueOf(oper.getOutput(i).getPartValue("wtrtime")));
        }
        return errCode;
    }

    /**
     * This method handles the LAG periods, nothing to do here
     * 
     * @param operationList ArrayList，the list of operation
     * @return int
     */
    public int handleLAGperiods(ArrayList operationList)
    {
        int errCode = 0;
        return errCode;

    }

    /**
     * This method parses the query results of the lagsdcondition
     * 
     * @param operationList ArrayList，the list of operation
     * @return int
     */
    public int handleLagsdcondition(ArrayList operationList)
    {
        int errCode = 0;
        // Slot 3 holds the SD-condition reply, in the same per-group layout as the WTR reply.
        Operation oper = (Operation) operationList.get(3);

        Output output = null;
        int m = oper.getOutputCount();
        for (int i = 0; i < m; i++)
        {
            output = oper.getOutput(i);
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 != errCode)
            {
                return errCode;
            }
            String lagno = oper.getOutput(i).getPartValue("lagno");
            TEPTNLinkAggrGroup linkGroup = lagMap.get(Integer.valueOf(lagno));
            // The SD condition is stored only when the main port's board was reported as an IF
            // board during configuration parsing. Other groups keep their default.
            if (linkGroup.getMainPort().isIFPort())
            {
                linkGroup.setLagsdcondition(Integer.valueOf(oper.getOutput(i).getPartValue("lagsdcondition")));
            }
        }
        return errCode;
    }

    /**
     * This method parses the LAG configuration and prepares the real status queries
     * 
     * @param neid int
     * @param operationList ArrayList,the list of operation
     * @return int
     */
    @SuppressWarnings("unchecked")
    public int handleLinkAggrGroup(int neid, ArrayList operationList)
    {
        int errCode = 0;
        // Board type, board name and port name of every main and slave port are resolved through
        // this manager.
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // One template real-status query is reused: its lagno input is overwritten for each group,
        // and a clone is queued in operList.
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_GET_LAGREAL_EX2");
        Input input = operation.getInput();
        Output output = null;
        TEPTNLAGPort lagPort = null;
        TEPTNLinkAggrGroup lag = null;
        List lagPortList = null;
        Operation oper = (Operation) operationList.get(0);
        Operation oper1 = (Operation) operationList.get(1);
        // The load-sharing hash is read once from the first output of slot 1 and applied to every
        // group.
        String sharinghash = oper1.getOutput(0).getPartValue("sharinghash"); // 负荷分担模式

        int m = oper.getOutputCount();
        for (int i = 0; i < m; i++)
        {
            output = oper.getOutput(i);
            // A faulted row aborts the parse. Groups already added stay in lagMap, and their
            // status queries stay in operList.
            errCode = Integer.valueOf(output.getFault(0).getCode());
            if(0 != errCode)
            {
                return errCode;
            }

            lag = new TEPTNLinkAggrGroup();
            
            int lagno = Integer.valueOf(output.getPartValue("lagno"));
            lag.setLagNo(lagno);

            input.setPartValue("lagno",lagno + "");
            operList.add(operation.clone());
            
            /* 设置链路聚合组名称 */
            lag.setLagName(output.getPartValue("lagname"));

            /* 设置链路聚合组类型 */
            lag.setLagType(Integer.valueOf(output.getPartValue("lagtype")));
            /* 设置LAG恢复模式 */
            lag.setRvtMode(Integer.valueOf(output.getPartValue("revmode")));
            /* 设置链路聚合组系统优先级 */
            lag.setLagSysPri(Integer.valueOf(output.getPartValue("syspriority")));
            /* 设置LAG负荷分担类型 */
            lag.setLoadType(Integer.valueOf(output.getPartValue("loadsharing")));
            /* 设置LAG负荷分担算法 */
            lag.setLoadALG(Integer.valueOf(sharinghash));

            // 先取主端口
            lagPort = new TEPTNLAGPort();
            // The main port comes from the row's own slotid and port parts, while slave ports come
            // from the packed slaveport value below.
            int slotId = Integer.valueOf(output.getPartValue("slotid"));
            lagPort.setSlotId(slotId);

            int cpType = mgr.getBoardType(neid, slotId);
            String cpName = mgr.getBoardTypeName(neid, cpType);
            lagPort.setCpName(cpName);
            boolean isIFCP = mgr.isIFboard(cpType);
            lagPort.setIFPort(isIFCP);
            int portId = Integer.valueOf(output.getPartValue("port"));
            lagPort.setPortId(portId);
            String portName = mgr.getPortNameForPTN(neid, slotId, cpType, portId);
            lagPort.setPortName(portName);
            lag.setMainPort(lagPort);

            // Slave ports arrive as a packed byte string of 14-byte records, with the slot read at
            // offset 0 and the port at offset 6 of each record. Example: a 28-byte value yields
            // two ports, with slots read at 0 and 14 and ports at 6 and 20. Trailing bytes shorter
            // than a record are ignored.
            int slavePortNum = Integer.parseInt(output.getPartValue("slaveportnum"));
            if (slavePortNum > 0)
            {
                StringBuffer sb = new StringBuffer();
                byte[] bValue = output.getPartValue("slaveport").getBytes();
                int nCount = 14;
                lagPortList = new ArrayList(bValue.length / nCount);
                int nPos = 0; // 记录从哪有数据为有效数据
                int nParaSize = bValue.length;
                while ((nPos + nCount) <= nParaSize)
                {
                    lagPort = new TEPTNLAGPort();

                    slotId = IOStreamConvertor.readPositiveInt(bValue, nPos);
                    lagPort.setSlotId(slotId);

                    cpType = mgr.getBoardType(neid, slotId);
                    cpName = mgr.getBoardTypeName(neid, cpType);
                    lagPort.setCpName(cpName);
                    // Also builds a readable "slot-board-port" list joined by commas, which
                    // replaces the raw slaveport value in the reply output.
                    sb.append(slotId).append("-").append(cpName);

                    portId = IOStreamConvertor.readPositiveInt(bValue, nPos + 6);
                    lagPort.setPortId(portId);
                    portName = mgr.getPortNameForPTN(neid, slotId, cpType, portId);
                    lagPort.setPortName(portName);
                    sb.append("-").append(portName).append(",");
                    lagPortList.add(lagPort);

                    nPos += nCount;
                }
                lag.setSlavePortList(lagPortList);
                // substring drops the final comma, so two ports become "a-X-p1,b-Y-p2".
                output.setPartValue("slaveport", sb.substring(0, sb.length() - 1));
            }
            else
            {
                // 处理从板卡端口为空
                output.setPartValue("slaveport", "");
            }

            // A later row with the same lagno replaces the earlier group in the map.
            lagMap.put(lagno, lag);
        }
        return 0;
    }

    /**
     * This method queries the real status of the LAG ports
     */
    public void queryLagRealStatus()
    {
        // With no parsed groups, nothing is sent and all ports keep their default status.
        if(operList.size() > 0)
        {
            Operation oper = null;
            Output output = null;
            // Sends the queries through the inherited neid. If the batch fails as a whole, no port
            // status is set.
            int errCode = this.sendMessage(neid, (ArrayList) operList);
            if (0 == errCode)
            {
                int m = operList.size();
                for (int i = 0; i < m; i++)
                {
                    oper = (Operation) operList.get(i);
                    output = oper.getOutput(0);
                    errCode = Integer.valueOf(output.getFault(0).getCode());
                    // A group whose status query returned a fault keeps its ports' previous
                    // status.
                    if (0 == errCode)
                    {
                        setPortRealStatus(output);
                    }
                }
            }
        }
    }
    
    /**
     * This method sets the work status of the LAG ports
     * 
     * @param output Output
     */
    public void setPortRealStatus(Output output)
    {
        TEPTNLinkAggrGroup lag = null;
        TEPTNLAGPort tmpLagPort = null;
        TEPTNLAGPort lagPort = null;
        int lagNo = Integer.valueOf(output.getPartValue("lagno"));
        int portNum = Integer.valueOf(output.getPartValue("portnum"));
        // A port count of zero or less returns before the reset below, so the ports' statuses are
        // left untouched.
        if (portNum <= 0)
        {
            return;
        }

        if (lagMap.containsKey(lagNo))
        {
            lag = lagMap.get(lagNo);
            // Every known port of the group is first set to NONWORK, so only ports listed in this
            // reply end up as WORK.
            lag.getMainPort().setStatus(NONWORK);
            if (null == lag.getSlavePortList())
            {
                // An empty slave list is installed when none exists, so the matching loop below
                // can always iterate.
                lag.setSlavePortList(new ArrayList<TEPTNLAGPort>());
            }
            int n = lag.getSlavePortList().size();
            for(int j=0; j<n; j++)
            {
                lag.getSlavePortList().get(j).setStatus(NONWORK);
            }

            // Working ports arrive as 10-byte records, with the slot at offset 0 and the port at
            // offset 6. Example: a 20-byte value gives two ports, with slots read at 0 and 10 and
            // ports at 6 and 16.
            byte[] bValue = output.getPartValue("ports").getBytes();
            int nCount = 10;
            int nPos = 0;
            int nParaSize = bValue.length;
            while ((nPos + nCount) <= nParaSize)
            {
                lagPort = new TEPTNLAGPort();
                int slotId = IOStreamConvertor.readPositiveInt(bValue, nPos);
                lagPort.setSlotId(slotId);
                int portId = IOStreamConvertor.readPositiveInt(bValue, nPos + 6);
                lagPort.setPortId(portId);

                lag = lagMap.get(lagNo);
                tmpLagPort = lag.getMainPort();
                // Each main and slave port is compared through TEPTNLAGPort.equals against a port
                // that carries only slot and port numbers. Every match is set to WORK.
                if (tmpLagPort.equals(lagPort))
                {
                    tmpLagPort.setStatus(WORK);
                }
                
                int n1 = lag.getSlavePortList().size();
                for(int j=0; j<n1; j++)
                {
                    tmpLagPort = lag.getSlavePortList().get(j);
                    if (tmpLagPort.equals(lagPort))
                    {
                        tmpLagPort.setStatus(WORK);
                    }
                }

                nPos += nCount;
            }
        }
    }

    /**
     * Description: the implements of getFilterErrorCodeList(JAVA)
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Extends the inherited filter codes with 38662 and 37898.
        ArrayList list = super.getFilterErrorCodeList();
        list.add(Integer.valueOf(38662));
        list.add(Integer.valueOf(37898));
        return list;
    }
}
