/*
 * Builds the lists of main ports and branch ports that can be offered for link aggregation on one
 * board. handleMessage first loads the board's candidate ports through getPortAndVCtrunk, then
 * walks the query replies. Link-aggregation and port-mirror replies mark ports as taken outright.
 * VLAN-switch, QinQ and eth-link replies mark ports that may still be main ports but not branch
 * ports. Taken ports are removed, and the rest are sorted, filtered by board type and by the
 * board's special-attribute list, and written as the options of a "mainport" and a "branchport"
 * param in one output row.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation_v2r8c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.TENGWDMIPUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 查询可用于链路聚合的主端口和分支端口
 */
public class TEQueryLagPort extends TENEExplorerBean
{
    //审计日志
    public boolean isNeedOperationlog(){ 
        return false; 
   }
    /**
     * 处理查询结果，生成主端口和分支端口的可选列表
     * 
     * @param neid  
     * @param operationList  
     * @param subfunc  
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Fills ethPortsList from the request before any reply is read, so the removals below have
        // entries to act on; inputData and outputData are fields inherited from the base bean.
        getPortAndVCtrunk(neid, inputData);//获取端口和VTT列表
        Output rOutput = null;
        Operation rOper = null;
        int i = 0;
        int operationCount = operationList.size();
        for (; i < operationCount; ++i)
        {
            rOper = (Operation)operationList.get(i);
            // In every case only outputs with fault code "0" are counted; commands not listed fall
            // to default and are ignored.
            switch (rOper.getCmdid())
            {
                // VPLS查询,获取已经使用端口sourport
                case NSCMD_ETHN_GET_VLANSWITCHLINK:    //vpls同槽
                case NSCMD_ETHN_GET_QINQLINK:          //Qinq链接;    
                case NSCMD_ETHN_GET_VLANSWITCHLINK_EX: //vpls跨槽
                case NSCMD_ETHN_GET_QINQLINK_EX:       //Qinq跨槽   
				{  
                    // The four VLAN-switch and QinQ commands, same-slot and cross-slot, share this
                    // branch: both endpoints go to serPostSet, which later narrows only the branch
                    // list.
                    int outputCount = rOper.getOutputCount();
                    for(int outputIndex = 0;outputIndex < outputCount;outputIndex++) 
					{
                        rOutput = rOper.getOutput(outputIndex);
                        if (rOutput.getFault(0).getCode().equals("0"))
                        //已经使用的端口为共用
                        {
                            // Integer.valueOf throws NumberFormatException if a port part is not a
                            // decimal number, and that ends the whole handleMessage call.
                            serPostSet.add(Integer.valueOf(rOutput.getPartValue("srcPort")));
                            serPostSet.add(Integer.valueOf(rOutput.getPartValue("snkPort")));
                        }
                    }
                    break;
				}
                // 端口镜像查询,获取已经使用端口mirrorport
                case NSCMD_ETHN_GET_PORTMIRROR:    //获取端口镜像
                {  
                    int outputCount = rOper.getOutputCount();
                    for(int outputIndex = 0;outputIndex < outputCount;outputIndex++) 
					{
                        rOutput = rOper.getOutput(outputIndex); 
                        if (rOutput.getFault(0).getCode().equals("0"))
                        {
                            // A mirror port is kept out of both lists.
                            hasUsedPortSet.add(Integer.valueOf(rOutput.getPartValue("mirrorport")));
                        }
                    }
                    break;
				}
				case NSCMD_ETHN_GET_LINKAGG_EX:       //查询逻辑端口   
                //链路聚合查询,获取已经使用端口RootPort和branchPortNum
                case NSCMD_ETHN_GET_LINKAGG:    
                {
                    int outputCount = rOper.getOutputCount();
                    for(int outputIndex = 0;outputIndex < outputCount;outputIndex++) 
					{
                        rOutput = rOper.getOutput(outputIndex);
                        if (rOutput.getFault(0).getCode().equals("0"))
                        {
                            // The main port and every branch port of an existing aggregation are
                            // kept out of both lists.
                            hasUsedPortSet.add(Integer.valueOf(rOutput.getPartValue("mainPort")));
                            
                            int branchPortNum = Integer.parseInt(rOutput.getPartValue("branchPortNum"));
                            if(branchPortNum > 0)
                            {
                                // 每个分支端口占6字节，端口号为偏移2处的4字节
                                byte[] bValue = rOutput.getPartValue("branchPort").getBytes();
                                // Example: a 12-byte value holds two records, at offsets 0 and 6,
                                // whose ports are bytes 2..5 and 8..11; a trailing record shorter
                                // than 6 bytes fails the loop test and is skipped. getBytes() uses
                                // the platform default charset.
                                int nCount = 6,nPos = 0;
                                byte[] bTmp;
                                int nParaSize = bValue.length;
                                while (nPos + nCount <= nParaSize) 
								{
                                    bTmp = new byte[4];
                                    System.arraycopy(bValue,nPos + 2,bTmp,0,4);
                                    // The 4 copied bytes are read as a positive int, which is
                                    // boxed to Integer so it can match the Integer entries of
                                    // ethPortsList.
                                    hasUsedPortSet.add(IOStreamConvertor.readPositiveInt(bTmp, 0));
                                    nPos += nCount;
                                }
                            }
                        }
                    }
                    break;
				}
                 //查询eth link/eth id 
                case NSCMD_ETHN_GET_LINK:
				{  
                    int outputCount = rOper.getOutputCount();
                    for(int outputIndex = 0;outputIndex < outputCount;outputIndex++) 
					{
                        rOutput = rOper.getOutput(outputIndex);
                        if (rOutput.getFault(0).getCode().equals("0"))
                        //DCN已经使用的端口为共用
                        {
                            // The egress port of an eth link is treated like the VLAN-switch
                            // endpoints: it is barred only from the branch list.
                            serPostSet.add(Integer.valueOf(rOutput.getPartValue("egressport")));
                        }
                    }
                    break;
				}
                default:break;
            }
        }
         
        // Removal matches on equal Integer values, so the entries of ethPortsList must be Integers
        // for this removeAll and the later one to match.
        ethPortsList.removeAll(hasUsedPortSet);
        serPostSet.removeAll(hasUsedPortSet);
        // Sorting here leaves both option lists in ascending order, because the later steps only
        // delete entries.
        Collections.sort(ethPortsList);
        // A fresh BussinessParams is set even when no row follows, so an empty candidate list
        // gives an output with no rows.
        outputData.setBussinessParams(new BussinessParams());

        String slotID = inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue(); 
        //获取当前槽位的单板类型，用于过滤特定单板的端口
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slotID));
        // Walks backwards so that remove(j) does not shift entries still to be visited; board type
        // 1067 drops port 3 and board type 1095 drops port 32769.
        for (int j = ethPortsList.size() - 1; j >= 0  ; --j)
        {
            //获取端口
            int portId = ((Integer)ethPortsList.get(j)).intValue();
            if (boardType == 1067 && portId == 3)
            {
                ethPortsList.remove(j);
            }
            if (boardType == 1095 && portId == 32769)
            {
                ethPortsList.remove(j);
            }
        }
        
        // Ports listed under this special attribute for the board type are compared as strings, so
        // port 5 is dropped when the list holds "5".
        List<String> portsUnSupport = TESpecialAttrMgr.getInstance()
                .getCPAttrListValueByType(boardType, "TE_FUNC_CFG_ETH_LINKAGGR", "PORT_OF_BOARD_NOTSUPPORT_LAG");
        if (portsUnSupport.isEmpty() == false)
        {
            // The iterator's own remove is used because removing through the list during iteration
            // would throw ConcurrentModificationException.
            for (Iterator<Integer> it = ethPortsList.iterator(); it.hasNext();)
            {
                if (portsUnSupport.contains(it.next().toString()))
                {
                    it.remove();
                }
            }
        }
        
        if(ethPortsList.size() > 0)
        {
            RowParams rowParams = new RowParams(); 
            Param param = new Param("mainport", "");
            int mainPortCount = ethPortsList.size();
            for(int mainIndex = 0;mainIndex < mainPortCount;mainIndex++) 
            {
                Integer portId = (Integer)ethPortsList.get(mainIndex);
                
                // On the EGSH board type only ports up to VCTRUNK_BASE are offered as main ports;
                // for example, 32769 is skipped here but can still appear in the branch list.
                if (boardType != BOARDTYPE_EGSH
                    || portId.intValue() <= VCTRUNK_BASE)
                {
                    Option option = new Option(String.valueOf(portId));
                    param.addOption(option);
                }
            }
            rowParams.addParam(param);
            
            //将已配置成分支端口的端口剔除
            ethPortsList.removeAll(serPostSet);
            
            // ethPortsList has lost the ports in serPostSet by now, so a port used by a
            // VLAN-switch, QinQ or eth link shows up as a main port but not as a branch port.
            param = new Param("branchport","");
            int branchPortCount = ethPortsList.size();
            for(int branchIndex = 0;branchIndex < branchPortCount;branchIndex++) 
            {
                Integer portId = (Integer)ethPortsList.get(branchIndex);
                
                Option option = new Option(String.valueOf(portId));
                param.addOption(option);
            }
            rowParams.addParam(param);
       
           outputData.getBussinessParams().addRowParams(rowParams);
        }
    }
 
    /**
     * 获取端口和VTT列表
     * 
     * @param neid  设备ID
     * @param inputData  输入数据
     */
    private void getPortAndVCtrunk(int neid, Datainterface inputData)
    {
        // Reads boardType and slotid from the first request row; Integer.parseInt throws if either
        // value is not numeric.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        Param boardTypeParam = Datainterface.getParam(params, "boardType");
        int boardType = Integer.parseInt(boardTypeParam.getValue());
        boardTypeParam = Datainterface.getParam(params, "slotid");
        int slotId = Integer.parseInt(boardTypeParam.getValue());
        
         // Board type 2272 gets its port list from TENGWDMIPUtil; every other type combines logic
         // ports with the board's VC trunk ports.
         if (boardType == 2272)
         {
             ethPortsList.addAll(TENGWDMIPUtil.getEthPortList(neid, slotId, boardType));
         }
         else
         {
            TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            ArrayList vcTrunkPortList = mgr.getETHVCTrunkPort(neid, slotId, boardType);
            ArrayList macPortList = mgr.getLogicPortList(neid, slotId);
            int  portID = -1;
            int macPortCount = macPortList.size();
            for(int i = 0;i < macPortCount;i++) 
            {
                portID  = ((Integer)macPortList.get(i)).intValue();
                // A logic port is added only if it is not yet listed and appears in the list for
                // port type 1025; that list is fetched again on every pass.
                if (!ethPortsList.contains(portID)&&mgr.getPortListFromPortType(neid,boardType,1025).contains(portID))
                {
                    ethPortsList.add(macPortList.get(i));
                }
             }
            // The VC trunk list is appended whole unless every one of its entries is already
            // present.
            if (!ethPortsList.containsAll(vcTrunkPortList))
            {
                ethPortsList.addAll(vcTrunkPortList);
            }
          }

    }
    
    private static final int NSCMD_ETHN_GET_VLANSWITCHLINK = 0x7AD3;
    
    /**
     * Ports taken outright by an aggregation or a mirror; removed from both lists.
     */
    private HashSet hasUsedPortSet = new HashSet(); 
    
    /**
     * Candidate ports from getPortAndVCtrunk, narrowed step by step in handleMessage.
     */
    private ArrayList ethPortsList = new ArrayList(); 
    
    /**
     * Ports used by VLAN-switch, QinQ or eth links; removed only from the branch list.
     */
    private HashSet serPostSet = new HashSet();   

    /**
     * VC trunk端口的基值，大于此值的VC trunk端口的基值加上该槽位的VC Trunk数就是该槽位的VC trunk端口。
     **/
    private static final int VCTRUNK_BASE = 32768;
    
    /**
     * EGSH单板类型
     */
    private static final int BOARDTYPE_EGSH = 0x615;

    private static final int NSCMD_ETHN_GET_LINKAGG_EX = 0x85A3; 
    
    private static final int NSCMD_ETHN_GET_LINKAGG = 0x85B2;             //链路聚合 
    
    private static final int NSCMD_ETHN_GET_QINQLINK = 0x7AE2;
    
    private static final int NSCMD_ETHN_GET_PORTMIRROR = 0x8592;
    
    private static final int NSCMD_ETHN_GET_LINK = 0x85F1;              //查询eth link/eth id 

    private static final int NSCMD_ETHN_GET_QINQLINK_EX = 0x85FA;
    
    private static final int NSCMD_ETHN_GET_VLANSWITCHLINK_EX = 0x85F5;
}
