/*
 * Lists the ports of a network element that can be offered for ERPS. performBussinessProcess walks
 * the element's sorted board list and skips null boards, boards of type 2102, and boards lacking
 * logical ports or physical port records. For each logical port it asks getPortList which port
 * records contain it with type 1802 or 1799. Each resulting port becomes one output row holding a
 * display name, a "slot-port" value, the slot id and the port id, with names de-duplicated per
 * board. The output always carries the error message for code 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class Function:　查询ERPS可用端口列表
 * <br/> Function List:　查询ERPS可用端口列表
 */
public class TEERPSGetPortListBean extends TENEExplorerBean
{
    /**
     * 执行业务逻辑的方法
     * 
     * @param neid ne id
     * @param subFunc 功能
     * @param inputData 输入数据
     * @param memeryData 内存数据
     * @param user login user
     * @param ipAddress ipaddress
     * @return Datainterface 结果信息
     * <p>Function List: 执行业务逻辑</p>
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // outputData is created fresh per call, so rows never carry over from an earlier query.
        this.outputData = new Datainterface();
        
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowParams = null;
        // 取网元单板列表
        List boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
        // 单板列表排序
        Collections.sort(boardList);
        
        // 查询时用于过滤相同端口
        Set<String> portSet = new HashSet<String>();
        for(int i = 0, size = boardList.size(); i < size; i++)
        {
            TEBoard board = (TEBoard) boardList.get(i);
            // 跳过类型为2102的单板
            if(board == null || 2102 == board.getBoardType())
            {
                continue;
            }
            
            // 查询逻辑端口列表
            int slotid = board.getSlotID();
            
            List<TEPort> portListTemp = new ArrayList<TEPort>();
            // This raw list's entries are cast to Integer below, so it must hold only Integer port
            // ids.
            ArrayList logicPortList = TEPortModelConfigurationDataMgr.getInstance()
                    .getLogicPortList(neid, slotid);
            // 如果逻辑端口列表为空
            if(null == logicPortList || logicPortList.isEmpty())
            {
                continue;
            }
            else
            {
                int boardTypeTemp = board.getBoardType();
                // 取单板物理端口属性
                List<TEInstallCPPortRecord> portPropertyList = TECircuitPackDescription
                        .getInstance().getInstallCPPort(boardTypeTemp);
                // 如果单板支持子卡，追加子卡物理端口
                if (TEBoardConfigurationDataMgr.getInstance().isSupportSubCard(boardTypeTemp))
                {
                    // addAll runs before the null check below, so on sub-card boards the list from
                    // getInstallCPPort must be non-null and modifiable.
                    portPropertyList.addAll(TEPortModelConfigurationDataMgr.getInstance()
                            .getInstallSubCPPort(neid, slotid, boardTypeTemp));
                }
                // 如果物理端口类型列表为空
                if(null == portPropertyList || portPropertyList.isEmpty())
                {
                    continue;
                }
                else
                {
                    // Each logical port is checked against every record, so a port matched by
                    // several records adds several TEPort entries.
                    for (int m = 0; m < logicPortList.size(); m++)
                    {
                        int iPortID = (Integer) logicPortList.get(m);
                        portListTemp.addAll(getPortList(
                            neid, board, iPortID, portPropertyList));
                    }
                }
            }
            
            if(null != portListTemp && !portListTemp.isEmpty())
            {
                // The set is cleared per board, so duplicate names are filtered only within one
                // board.
                portSet.clear();
                int len = portListTemp.size();
                for(int j = 0; j < len; j++)
                {
                    rowParams = new RowParams();
                    int portid = portListTemp.get(j).getPortNo();
                    int boardType = portListTemp.get(j).getBoardType();
                    // The short name is derived from slot, the port's board type, the port id and
                    // the fixed argument 16.
                    String shortPortName = TEConfigurationDataMgr.getInstance()
                            .getPortNameForPTN(neid, slotid, boardType, portid, 16);
                    // The display name is the shelf-board name, a dash, then the short port name.
                    String portName = TEBoardUtil.getShelfBoardName(neid, slotid)
                                + "-" + shortPortName;
                    // 查询时用于过滤相同端口
                    if(!portSet.contains(portName))
                    {
                        portSet.add(portName);
                        rowParams.addParam("port", portName);
                        // portvalue joins slot and port, so slot 3 port 5 gives "3-5".
                        rowParams.addParam("portvalue", slotid + "-" + portid);
                        rowParams.addParam("slotid", String.valueOf(slotid));
                        rowParams.addParam("portid", String.valueOf(portid));
                        bussinessParams.addRowParams(rowParams);
                    }
                }
            }
        }
        this.outputData.setBussinessParams(bussinessParams);
        // The code 0 message is set even when no rows qualify, in which case the output simply has
        // no rows.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
    /**
     * get Port List.
     * 
     * @param iNEID nei id
     * @param board board
     * @param iPortID port id
     * @param portPropertyList port property list
     * @return List<TEPort> Port List
     * <br>Function List: get Port List.
     */
    public List<TEPort> getPortList(int iNEID, TEBoard board, 
            int iPortID, List<TEInstallCPPortRecord> portPropertyList)
    {
        // An empty list is returned for a null board or a null or empty record list.
        List<TEPort> portListTemp = new ArrayList<TEPort>();
        if (null == board)
        {
            return portListTemp;
        }

        int boardType = board.getBoardType();
        int iSlotID = board.getSlotID();
        if(null != portPropertyList && !portPropertyList.isEmpty())
        {
            TEInstallCPPortRecord installCPPortRecord = null;
            int size = portPropertyList.size();
            for(int i = 0; i < size; i++)
            {
                installCPPortRecord = portPropertyList.get(i);
                // contains autoboxes iPortID to Integer and compares by value.
                if(installCPPortRecord.getPortIDList().contains(iPortID))
                {
                    // 只取端口类型为1802和1799的端口
                    if((1802 == installCPPortRecord.portType))
                    {
                        TEPort resultport = new TEPort(iNEID, iSlotID, boardType, iPortID,
                                installCPPortRecord.portType,
                                installCPPortRecord.interfaceLevel);
                        // The record's portDynType is copied onto the port as its addible type.
                        resultport.setPortAddibleType(installCPPortRecord.portDynType);
                        if(null != resultport
                                && 1802 == resultport.getPortType())
                        {
                            portListTemp.add(resultport);
                        }
                    }                   
                    if((1799 == installCPPortRecord.portType))
                    {
                        TEPort resultport = new TEPort(iNEID, iSlotID, boardType,iPortID,
                                installCPPortRecord.portType,
                                installCPPortRecord.interfaceLevel);
                        resultport.setPortAddibleType(installCPPortRecord.portDynType);
                        if(null != resultport
                                && 1799 == resultport.getPortType())
                        {
                            portListTemp.add(resultport);
                        }
                    }
                }

            }
        }

        return portListTemp;
    }
}
