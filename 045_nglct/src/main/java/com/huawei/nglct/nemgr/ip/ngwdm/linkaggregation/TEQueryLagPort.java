/*
 * Builds the candidate main-port and branch-port option lists used to set up a link aggregation on
 * a board. getPortAndVCtrunk seeds the candidates with the slot's logical MAC ports and then its
 * VC-trunk ports. handleMessage collects every port already used as a main or branch port of an
 * existing aggregation, and every port that is the source or sink of a VLAN-switch or QinQ link.
 * Used ports are removed and board-specific ports are filtered out; the rest become main-port
 * options. Branch-port options are the same ports minus the service-link ports. The three
 * collections are instance fields and are filled by adding to them.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 链路聚合端口查询类
 */
public class TEQueryLagPort
    extends TENEExplorerBean
{
    /**
     * These command ids are compared with each operation's getCmdid to decide how its outputs are
     * read.
     */
    private static final int NSCMD_ETHN_GET_VLANSWITCHLINK = 0x7AD3;
    private static final int NSCMD_ETHN_GET_VLANSWITCHLINK_EX = 0x85F5;

    private static final int NSCMD_ETHN_GET_QINQLINK = 0x7AE2;
    private static final int NSCMD_ETHN_GET_QINQLINK_EX = 0x85FA;

    private static final int NSCMD_ETHN_GET_LINKAGG = 0x85B2;
    private static final int NSCMD_ETHN_GET_LINKAGG_EX = 0x85A3;

    private Set usedPortSet = new HashSet(); // 已使用的端口

    private List ethnPortList = new ArrayList(); // 以太网端口列表

    /**
     * Ports that appear as the source or sink of a VLAN-switch or QinQ link.
     */
    private Set servicePortSet = new HashSet();

    /**
     * 对查询结果的操作列表进行分析，获得已经使用的端口
     * 
     * @param neid 网元ID
     * @param operationList 执行命令和返回信息的列表
     * @param subfunc
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 获取以太网端口
        getPortAndVCtrunk(neid, inputData);

        Operation operation = null;
        Output output = null;
        int m = operationList.size();

        for (int i = 0; i < m; i++)
        {
            operation = (Operation)operationList.get(i);
            // Plain and extended variants of each query are handled the same way.
            switch (operation.getCmdid())
            {
                case NSCMD_ETHN_GET_VLANSWITCHLINK:
                case NSCMD_ETHN_GET_QINQLINK:
                case NSCMD_ETHN_GET_VLANSWITCHLINK_EX:
                case NSCMD_ETHN_GET_QINQLINK_EX:
                    int outputCount = operation.getOutputCount();
                    for (int k = 0; k < outputCount; k++)
                    {
                        output = operation.getOutput(k);
                        if (output.getFault(0).getCode().equals("0"))
                        {
                            // Both ends of a service link count as occupied.
                            servicePortSet.add(Integer.valueOf(output.getPartValue("srcPort")));
                            servicePortSet.add(Integer.valueOf(output.getPartValue("snkPort")));
                        }
                    }

                    break;

                case NSCMD_ETHN_GET_LINKAGG:
                case NSCMD_ETHN_GET_LINKAGG_EX:
                	outputCount = operation.getOutputCount();
                    for (int j = 0; j < outputCount; j++)
                    {
                        output = operation.getOutput(j);
                        if (output.getFault(0).getCode().equals("0"))
                        {
                        	// The main port of every existing aggregation is unavailable for a new
                        	// one.
                        	usedPortSet.add(Integer.valueOf(output.getPartValue("mainPort"))); 
                        	
                        	int branchPortNum = Integer.parseInt(output.getPartValue("branchPortNum"));
    						if (branchPortNum > 0) {
    							// Branch ports arrive as 4-byte ids back to back; each complete
    							// group is read, and a trailing partial group is ignored.
    							byte[] bValue = output.getPartValue("branchPort").getBytes();
    							int nCount = 4;
    							int nParaSize = bValue.length;
    							// 读取已用作分支端口的端口列表
    							int nPos;

    							for (nPos = 0; nPos + nCount <= nParaSize; nPos += nCount) {
    								byte[] bTmp = new byte[nCount];
    								System.arraycopy(bValue, 0 + nPos, bTmp, 0, nCount);
    								usedPortSet.add(new Integer(IOStreamConvertor.readPositiveInt(bTmp, 0)));
    							}
    						} 
                        }
                    }
                    break;

                default:
                    // Unexpected command ids are only logged, and their outputs are ignored.
                    TELogFactory.getNormalLogger().info(
                        "TEQueryLagPort.handleMessage() getCmdid:" + operation.getCmdid() + " not in case!");
            }
        }

        // 过滤掉已使用的端口
        ethnPortList.removeAll(usedPortSet);
        // Service ports that already belong to an aggregation are also dropped here, so the later
        // branch filtering only removes the rest.
        servicePortSet.removeAll(usedPortSet);

        // 生成汇聚端口详情
        outputData.setBussinessParams(new BussinessParams());
        // 获取板卡类型
        String slotID = inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();
        TEConfigurationDataMgr dbMgr = TEConfigurationDataMgr.getInstance();
        // This board type comes from the configuration manager, keyed by the "slotID" row
        // parameter, and not from the boardType input used by getPortAndVCtrunk.
        int boardType = dbMgr.getBoardType(neid, Integer.valueOf(slotID));

        // 按板卡类型过滤端口
        for (int index = ethnPortList.size() - 1; index >= 0; index--)
        {
            // The list is walked from the end so that removing an entry does not shift entries
            // that have not been visited yet.
            int portId = ((Integer)ethnPortList.get(index)).intValue();
            // For this board type, port id 3 is never offered.
            if (boardType == 0x042B && portId == 0x00000003)
            {
                ethnPortList.remove(index);
            }
            // For this board type, port ids above 0x00008000 are never offered.
            if (boardType == 0x0447 && portId > 0x00008000)
            {                
                ethnPortList.remove(index);
            }
        }

        // 依次添加到汇聚口
        if (ethnPortList.size() > 0)
        {
            // When no candidates are left, no row is added and the business params stay empty.
            RowParams rowParams = new RowParams();
            Param param = new Param("mainport", "");
            Integer portId = null;
            Option option = null;
            int mainCount = ethnPortList.size();
            for (int mainIndex = 0; mainIndex < mainCount; mainIndex++)
            {
                portId = (Integer)ethnPortList.get(mainIndex);
                option = new Option(String.valueOf(portId));
                param.addOption(option);
            }
            rowParams.addParam(param);

            // With candidates [1,2,3] and service ports {2}, the main-port options are 1, 2 and 3,
            // and the branch-port options are 1 and 3.
            ethnPortList.removeAll(servicePortSet);
            // 分支端口取值为主端口中未被业务占用的端口
            param = new Param("branchport", "");
            int branchCount = ethnPortList.size();
            for (int branchIndex = 0; branchIndex < branchCount; branchIndex++)
            {
                portId = (Integer)ethnPortList.get(branchIndex);
                option = new Option(String.valueOf(portId));
                param.addOption(option);
            }
            rowParams.addParam(param);
            outputData.getBussinessParams().addRowParams(rowParams);
        }

    }

    public boolean isNeedOperationlog()
    {
        // Running this query writes no operation-log entry.
        return false;
    }

    /**
     * 根据板卡确定以太网端口
     * 
     * @param neid 网元ID
     * @param inputData 输入数据
     */
    private void getPortAndVCtrunk(int neid, Datainterface inputData)
    {
        // Board type and slot are read from the first input row.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();

        Param param = Datainterface.getParam(params, "boardType");
        int boardType = Integer.parseInt(param.getValue());

        param = Datainterface.getParam(params, "slotid");
        int slotId = Integer.parseInt(param.getValue());

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        ArrayList vcTrunkPortList = mgr.getETHVCTrunkPort(neid, slotId, boardType);
        ArrayList macPortList = mgr.getLogicPortList(neid, slotId);

        // MAC ports are added before VC-trunk ports; this order sets the order of the options.
        ethnPortList.addAll(macPortList);
        ethnPortList.addAll(vcTrunkPortList);
    }

}
