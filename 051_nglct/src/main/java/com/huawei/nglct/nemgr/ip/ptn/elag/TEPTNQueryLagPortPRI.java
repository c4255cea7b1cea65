/*
 * Builds one query operation per port that can join a LAG, then fills port names into the parsed
 * rows. getOperation walks the network element's boards in sorted order and queues a clone of one
 * template operation for each qualifying Ethernet or logical-interface port. It may also append a
 * hash-factor query taken from the second QX mapping. handleMessage lets the parent turn the
 * replies into rows, sets portname on each error-free row from its slot and port, and appends one
 * sharinghash row when the last operation is the hash query.
 */
package com.huawei.nglct.nemgr.ip.ptn.elag;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 要构造的operation为： 1.列出所有支持lag的端口
 * 
 * 2.若不支持共享哈希，则查询lag共享哈希因子
 * 
 */

public class TEPTNQueryLagPortPRI extends TECommonWriteLogBean
{

    /**
     * 根据层次业务，构造operation，返回给上层调用者，供上层发送到网元并获取结果
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        boolean issupportsharehash = false;

        // operationList is the inherited field, and it is replaced on every call so operations
        // from an earlier call do not carry over.
        operationList = new ArrayList();

        // Only the first input row is read, and when the flag is absent sharing hash is treated as
        // unsupported, so the extra query may be added.
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("issupportsharehash");
        if (null != param)
        {
            issupportsharehash = "true".equals(param.getValue());
        }

        String qx = subFunc.getQxMapping(0).getContent();
        Operation oper = TECreateObjectFactory.getOperation(neid, qx);
        Input input = oper.getInput();

        TEBoard board = null;
        TEPortProperty portProperty = null;
        List portPropertyList = null;

        TEPortModelConfigurationDataMgr cfgPortMgr = TEPortModelConfigurationDataMgr.getInstance();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        // 先对单板列表排序
        Vector bdVec = mgr.getNE(neid).getClonedBoardList();
        // Sorting fixes the order in which boards, and so their operations, are queued.
        Collections.sort(bdVec);

        // 然后根据槽位和端口构造端口模型对象列表
        int m = bdVec.size();
        for (int i = 0; i < m; i++)
        {
            board = (TEBoard) bdVec.get(i);
            // 跳过该类型单板
            if (2102 == (board.getBoardType()))
            {
                continue;
            }

            // 获取支持ptneth lag、支持ptnif lag、支持ptnsdh lag的端口列表
            List<TEPort> dynportList1 = cfgPortMgr.getLogicPortList(neid, board.getSlotID(), 1799);
            List<TEPort> dynportList2 = cfgPortMgr.getLogicPortList(neid, board.getSlotID(), 1802);
            List<TEPort> dynportList3 = cfgPortMgr.getLogicPortList(neid, board.getSlotID(), 1798);
            
            portPropertyList = mgr.getBoardPortPropertyList(neid, board.getBoardType());

            // 构造该单板的端口对象列表
            int n = portPropertyList.size();
            for (int j = 0; j < n; j++)
            {
                portProperty = (TEPortProperty) portPropertyList.get(j);

                // 只保留以太口、逻辑接口
                if ((portProperty.getPortType() == 1799) || (portProperty.getPortType() == 1802))
                {
                    // Each loop keeps scanning after a match, so the flag only records whether the
                    // port number occurs at least once.
                    boolean is_In_PTNETH_List = false;
                    for (TEPort tePort : dynportList1)
                    {
                        if (tePort.getPortNo() == portProperty.getPortNo())
                        {
                            is_In_PTNETH_List = true;
                        }
                    }
                    boolean is_In_PTNIF_List = false;
                    for (TEPort tePort : dynportList2)
                    {
                        if (tePort.getPortNo() == portProperty.getPortNo())
                        {
                            is_In_PTNIF_List = true;
                        }
                    }
                    boolean is_In_PTNSDH_List = false;
                    for (TEPort tePort : dynportList3)
                    {
                        if (tePort.getPortNo() == portProperty.getPortNo())
                        {
                            is_In_PTNSDH_List = true;
                        }
                    }

                    if (is_In_PTNETH_List || is_In_PTNIF_List || is_In_PTNSDH_List)
                    {
                        input.setPartValue("slotid", String.valueOf(board.getSlotID()));
                        input.setPartValue("port", String.valueOf(portProperty.getPortNo()));
                        // The single template's input is rewritten for every port, and a clone is
                        // queued after each rewrite, giving one entry per qualifying port.
                        operationList.add(oper.clone());
                    }
                }
            }
        }

        // 若不支持共享哈希，则加lag共享哈希因子的查询
        if (!issupportsharehash && subFunc.getQxMapping().length > 1)
        {
            oper = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(1).getContent());
            operationList.add(oper.clone());
        }

        return operationList;
    }

    /**
     * 拼装各端口的端口名称,以及查询的lag共享哈希因子
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {

        RowParams rowParams = null;

        // Only the last operation can be the hash query, because getOperation appends it after all
        // port operations.
        Operation oper = (Operation) operationList.get(operationList.size() - 1);
        if (oper.getName().equals("NSCMD_CFG_ETHN_GET_TTLLAGLOADALG"))
        {

            Output output = oper.getOutput(0);

            int errCode = Integer.valueOf(output.getFault(0).getCode());

            if (errCode == 0)
            {
                // The row is built here but added to outputData only after the parent handler has
                // produced the port rows, so it ends up last.
                rowParams = new RowParams();
                rowParams.addParam("sharinghash", output.getPartValue("sharinghash"));
            }
        }

        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        int size = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams tempRowParams = outputData.getBussinessParams().getRowParams(i);

            // Rows that carry errors are left without a port name.
            if (tempRowParams.getRowErrorsCount() == 0)
            {
                int slotid = Integer.parseInt(tempRowParams.getParam("slotid").getValue());
                int portid = Integer.parseInt(tempRowParams.getParam("port").getValue());

                tempRowParams.getParam("portname").setValue(TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, portid));
            }
        }

        if (null != rowParams)
        {
            outputData.getBussinessParams().addRowParams(rowParams);
        }

    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list of three codes is built on each call, and unlike the link aggregation query
        // it does not start from the parent's list.
        ArrayList errcodelist = new ArrayList();
        errcodelist.add(38662);
        errcodelist.add(38737);
        errcodelist.add(42165);
        return errcodelist;
    }

}
