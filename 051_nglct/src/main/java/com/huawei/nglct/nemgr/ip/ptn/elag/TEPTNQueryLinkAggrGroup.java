/*
 * Turns the reply to a LAG list query into one row per group, each row carrying its main and slave
 * ports and their working state. handleMessage first calls handleLinkAggrGroup, which parses every
 * output of the first operation into a group in lagMap and queues a per-group status operation in
 * operList. Only when that parse succeeds does queryLagRealStatus send the queued operations, and
 * setPortRealStatus then marks each port as working or not. lagMap and operList are instance
 * fields shared by these steps, so the calls must run in this order.
 */
package com.huawei.nglct.nemgr.ip.ptn.elag;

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
 * LAG管理:查询链路聚合组及其端口的实际状态
 * 
 */

public class TEPTNQueryLinkAggrGroup extends TECommonWriteLogBean
{
    // 端口非工作状态
    private static final int NONWORK = 0;

    // 端口工作状态
    private static final int WORK = 1;

    // 查询lag的列表
    private ArrayList operList = new ArrayList();

    // 存放lag的队列，在查询lag实际状态时,需要使用
    private TIntObjectHashMap<TEPTNLinkAggrGroup> lagMap = new TIntObjectHashMap<TEPTNLinkAggrGroup>();

    /**
     * 解析查询到的lag组，并查询各lag端口的实际状态
     * 
     * this.outputData每个Row的数据依据具体的业务来定制
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // outputData is rebuilt here rather than by the parent handler, so every row below comes
        // from this class.
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);

        RowParams rowParams = null;

        int erroCode = handleLinkAggrGroup(neid, operationList);
        if (0 != erroCode)
        {
            // A filtered code yields a success message with no rows at all, not even for the
            // groups parsed before the failing output.
            if (filterErrorCodeList.contains(erroCode))
            {
                // 被过滤的错误码，按无错误处理
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            // 消息处理异常或网元超时，没有收到网元上报的结果
            else
            {
                // 错误信息的返回
                RowErrors rowErrs = new RowErrors();

                // The row carries the network element's id and name together with the message for
                // the actual code, while the overall message in this branch is the one for code 2.
                rowErrs.setErrorMessage(TEErrorResourceUtil.getErrorMessage(erroCode));

                // 设置网元名称和id
                Param param = new Param("neid", String.valueOf(neid));
                rowErrs.addParam(param);
                param = new Param("nename", TENEListMgr.getInstance().getNE(neid).getNEName());
                rowErrs.addParam(param);

                rowParams = new RowParams();
                rowParams.addRowErrors(rowErrs);

                bussiness.addRowParams(rowParams);

                // 消息处理异常或网元超时，没有收到网元上报的结果//ProxyRetCode=2
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
        }
        else
        {
            // Status is queried before the rows are built, so each group's ports already carry
            // their WORK or NONWORK state when they are converted.
            queryLagRealStatus();
            // 程序处理正常，且网元上有数据返回：ProxyRetCode = 0
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            // Rows follow the hash map's iteration order, not the order of the outputs.
            TIntObjectIterator<TEPTNLinkAggrGroup> iterator = lagMap.iterator();
            while (iterator.hasNext())
            {
                iterator.advance();
                outputData.getBussinessParams().addRowParams(iterator.value().toRowParams());
            }
        }
    }

    /**
     * Returns 0 on success or the first non-zero fault code, and any groups and status operations
     * added before that output stay in lagMap and operList.
     */
    private int handleLinkAggrGroup(int neid, ArrayList operationList)
    {
        int errCode = 0;
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        // One template operation is reused for every group: its input lagno is rewritten and a
        // clone is queued for each output.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_LAGREAL_EX2");
        Input input = oper.getInput();

        Output output = null;
        TEPTNLAGPort lagPort = null;
        TEPTNLinkAggrGroup lagGrp = null;
        List<TEPTNLAGPort> lagPortList = null;

        Operation operation = (Operation) operationList.get(0);

        int m = operation.getOutputCount();
        for (int i = 0; i < m; i++)
        {
            output = operation.getOutput(i);

            errCode = Integer.valueOf(output.getFault(0).getCode());
            if (0 != errCode)
            {
                return errCode;
            }
            lagGrp = new TEPTNLinkAggrGroup();

            // Integer.valueOf throws NumberFormatException if lagno or any numeric part below is
            // missing or not numeric, which ends the whole parse.
            int lagno = Integer.valueOf(output.getPartValue("lagno"));

            lagGrp.setLagNo(lagno);
            // 生成记录lags的operList，在查询lag的状态时使用
            input.setPartValue("lagno", lagno + "");
            operList.add(oper.clone());

            lagGrp.setLagName(output.getPartValue("lagname"));
            lagGrp.setLagType(Integer.valueOf(output.getPartValue("lagtype")));
            lagGrp.setRvtMode(Integer.valueOf(output.getPartValue("revmode")));
            lagGrp.setLagSysPri(Integer.valueOf(output.getPartValue("syspriority")));
            lagGrp.setLoadType(Integer.valueOf(output.getPartValue("loadsharing")));
            lagGrp.setLoadALG(Integer.valueOf(output.getPartValue("sharinghash")));
            // 主lag端口
            lagPort = new TEPTNLAGPort();

            int slotId = Integer.valueOf(output.getPartValue("slotid"));
            lagPort.setSlotId(slotId);
            // The board type and names are looked up by slot in local configuration data, not
            // taken from the reply.
            int cpType = mgr.getBoardType(neid, slotId);
            String cpNameStr = mgr.getBoardTypeName(neid, cpType);
            lagPort.setCpName(cpNameStr);

            int portId = Integer.valueOf(output.getPartValue("port"));
            lagPort.setPortId(portId);
            String portNameStr = mgr.getPortNameForPTN(neid, slotId, cpType, portId);
            lagPort.setPortName(portNameStr);

            lagGrp.setMainPort(lagPort);

            int slavePortNum = Integer.parseInt(output.getPartValue("slaveportnum"));
            // 从lag端口
            if (slavePortNum > 0)
            {
                StringBuffer buffer = new StringBuffer();

                // slaveport holds fixed 14-byte records, each read with the slot at offset 0 and
                // the port at offset 6. A 30-byte value, for example, gives two slave ports, and
                // its last 2 bytes are ignored.
                byte[] bValue = output.getPartValue("slaveport").getBytes();

                int nPos = 0;
                int nCount = 14;

                // The capacity is the number of whole records, such as 28 / 14 = 2.
                lagPortList = new ArrayList<TEPTNLAGPort>(bValue.length / nCount);

                int nParaSize = bValue.length;

                while (nPos + nCount <= nParaSize)
                {
                    lagPort = new TEPTNLAGPort();

                    slotId = IOStreamConvertor.readPositiveInt(bValue, nPos);
                    lagPort.setSlotId(slotId);
                    cpType = mgr.getBoardType(neid, slotId);
                    cpNameStr = mgr.getBoardTypeName(neid, cpType);
                    lagPort.setCpName(cpNameStr);
                    // Each slave adds slot-board-port and a comma, and the trailing comma is cut
                    // when the text replaces slaveport, so two slaves give "3-B1-P1,4-B2-P2".
                    buffer.append(slotId).append("-").append(cpNameStr);

                    portId = IOStreamConvertor.readPositiveInt(bValue, nPos + 6);
                    lagPort.setPortId(portId);
                    portNameStr = mgr.getPortNameForPTN(neid, slotId, cpType, portId);
                    lagPort.setPortName(portNameStr);
                    buffer.append("-").append(portNameStr).append(",");
                    lagPortList.add(lagPort);

                    nPos += nCount;
                }

                lagGrp.setSlavePortList(lagPortList);

                // 用解析出的从lag端口名称替换原始值
                output.setPartValue("slaveport", buffer.substring(0, buffer.length() - 1));
            }
            else
            {
                // With no slaves, slaveport is cleared and the group keeps no slave list, which
                // setPortRealStatus later replaces with an empty one.
                output.setPartValue("slaveport", "");
            }

            // A repeated lagno replaces the earlier group, though both status operations stay
            // queued.
            lagMap.put(lagno, lagGrp);
        }

        return 0;
    }

    /**
     * 查询lag的实际状态<br/>
     * 
     * <p/>动作：设置各lag下端口状态
     */
    private void queryLagRealStatus()
    {
        // Nothing is sent when no group was parsed.
        if (operList.size() > 0)
        {
            int errCode = 0;
            Operation operation = null;
            Output output = null;
            
            // A failed send leaves every port without a status set here.
            errCode = sendMessage(neid, operList);
            if (0 == errCode)
            {
                int m = operList.size();
                for (int i = 0; i < m; i++)
                {
                    operation = (Operation) operList.get(i);

                    // Each status operation is read from its first output only, and failed replies
                    // leave that group's ports unchanged.
                    output = operation.getOutput(0);
                    
                    errCode = Integer.valueOf(output.getFault(0).getCode());
                    if (0 == errCode)
                    {
                        // 设置lag下各端口的实际状态
                        setPortRealStatus(output);
                    }
                }
            }            
        }
    }

    private void setPortRealStatus(Output output)
    {
        TEPTNLinkAggrGroup lagNoVal = null;

        TEPTNLAGPort tempLagPort = null;
        TEPTNLAGPort lagPort = null;

        // The reply's own lagno picks the group, so replies need not match the order of operList.
        int lagno = Integer.valueOf(output.getPartValue("lagno"));
        int portNum = Integer.valueOf(output.getPartValue("portnum"));

        // A zero or negative portnum returns before any reset, leaving the group's ports as they
        // were instead of marking them NONWORK.
        if (portNum <= 0)
        {
            return;
        }

        if (lagMap.containsKey(lagno))
        {
            lagNoVal = lagMap.get(lagno);

            // All ports of the group are first set to NONWORK, so only ports listed in this reply
            // end up WORK.
            lagNoVal.getMainPort().setStatus(NONWORK);
            if (lagNoVal.getSlavePortList() == null)
            {
                lagNoVal.setSlavePortList(new ArrayList<TEPTNLAGPort>());
            }
            int n = lagNoVal.getSlavePortList().size();
            for (int j = 0; j < n; j++)
            {
                ((TEPTNLAGPort) lagNoVal.getSlavePortList().get(j)).setStatus(NONWORK);
            }

            // Working ports come as 10-byte records with the slot at offset 0 and the port at
            // offset 6, so a 25-byte value gives two records and 5 ignored bytes.
            byte[] portBytesVal = output.getPartValue("ports").getBytes();

            int nPos = 0;
            int nCount = 10;
            int nParaSize = portBytesVal.length;

            while (nPos + nCount <= nParaSize)
            {
                // The probe port has only its slot and port set, so matching depends on how
                // TEPTNLAGPort.equals compares those fields.
                lagPort = new TEPTNLAGPort();

                int slotId = IOStreamConvertor.readPositiveInt(portBytesVal, nPos);
                lagPort.setSlotId(slotId);
                int portId = IOStreamConvertor.readPositiveInt(portBytesVal, nPos + 6);
                lagPort.setPortId(portId);

                lagNoVal = lagMap.get(lagno);
                tempLagPort = lagNoVal.getMainPort();

                if (tempLagPort.equals(lagPort))
                {
                    tempLagPort.setStatus(WORK);
                }
                int n1 = lagNoVal.getSlavePortList().size();
                for (int j = 0; j < n1; j++)
                {
                    tempLagPort = (TEPTNLAGPort) lagNoVal.getSlavePortList().get(j);

                    if (tempLagPort.equals(lagPort))
                    {
                        tempLagPort.setStatus(WORK);
                    }
                }

                nPos += nCount;
            }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Extends the parent's list with two more codes instead of replacing it.
        ArrayList list = super.getFilterErrorCodeList();
        list.add(38662);
        list.add(37898);
        
        return list;
    }
}
