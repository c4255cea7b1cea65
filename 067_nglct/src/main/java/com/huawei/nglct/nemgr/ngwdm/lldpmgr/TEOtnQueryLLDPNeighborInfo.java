/*
 * Builds the request rows for an LLDP query on an OTN network element and adds name columns to the
 * reply rows. modifyInputParams walks the element's boards and keeps each slot's configured LLDP
 * port numbers that also appear in that slot's logic port list. It then replaces the business rows
 * of inputData with one row per kept port, or eight rows per port (paths 1 to 8) when the element
 * supports path-level LLDP. getFilterErrorCodeList adds two codes to the parent's filter list.
 * modifyOutputParams stamps the element name and subrack name on each reply row that has a numeric
 * slot id.
 */
package com.huawei.nglct.nemgr.ngwdm.lldpmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.lldpmgr.TEQueryLLDPNeighborInfoBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 功能描述：OTN单板查询邻居信息
 */
public class TEOtnQueryLLDPNeighborInfo extends TEQueryLLDPNeighborInfoBean
{
    private static Logger LOGGER = TELogFactory.getNormalLogger();
    /**
     * 功能描述：下发给网管参数组装
     */
    protected void modifyInputParams() 
    {
       TEPort port = null;
       TEBoard board = null;
       // Collects the kept (slot, port) pairs in board order, then in configured port order; they
       // become rows only after every board has been checked.
       List<TEPort> portList = new ArrayList<TEPort>();
       List<String> tmpPortList = null;
       List<Integer> allLogicPortList = new ArrayList<Integer>();
       // When the element is not found, the method logs and returns before touching inputData, so
       // the rows it already holds are left unchanged.
       TENE ne = TEConfigurationDataMgr.getInstance().getNE(this.neid);
       Vector<TEBoard> boardVec = new Vector<TEBoard>();
       
       if (null != ne)
       {
           boardVec = ne.getClonedBoardList();         
       }
       else
       {
           LOGGER.info("TEOtnQueryLLDPNeighborInfo.modifyInputParams: ne is null! the neid is " + this.neid);
           return;
       }
       
       // Read once for the element; it decides below whether each kept port yields one row with
       // path 1 or eight rows with paths 1 to 8.
       boolean isSupportPathLevel_LLDP = 
           TESpecialAttrMgr.getInstance().isNESupport(this.neid,
               "TE_FUNC_CFG_LLDP",
                   "ATTR_OTN_SUPPORT_PATHLEVEL_LLDPMGR");
       
       int boardCount = boardVec.size();
       OTN_LLDP:
       for(int i = 0;i < boardCount; i++)
       {
           board = boardVec.get(i);
           int slotId = board.getSlotID();
           // Entries are strings, and each must be a decimal integer because Integer.parseInt
           // parses it below; a NumberFormatException there ends the method.
           tmpPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(this.neid, slotId,
               "TE_FUNC_CFG_LLDP", "IPPTN_ATTR_SUPPORT_LLDPMGR");
           // A slot with no configured LLDP ports adds nothing, and the loop goes on to the next
           // board.
           if(tmpPortList.isEmpty())
           {
               continue OTN_LLDP;
           }
           // A configured port is kept only if this slot's logic port list contains it; for
           // example, configured 1, 2, 3 against logic ports 2, 3, 4 keeps 2 and 3.
           allLogicPortList = TEConfigurationDataMgr.getInstance().getLogicPortList(this.neid, slotId);
           int size = tmpPortList.size();
           for (int s = 0; s < size; s++)
           {
               int tmpPortID = Integer.parseInt(tmpPortList.get(s));
               // The int is boxed, and List.contains compares with equals, so the match is by
               // value.
               if ((allLogicPortList.contains(tmpPortID)))
               {
                   TEPort tmpPort = new TEPort();
                   tmpPort.setSlotID(slotId);
                   tmpPort.setPortNo(tmpPortID);
                   portList.add(tmpPort);
               }
           }
       }
       
       // With no kept port, the existing business rows are left as they are rather than cleared.
       if(!portList.isEmpty())
       {
           // Cleared first so that only the rows generated here are sent.
           inputData.getBussinessParams().clearRowParams();
           
           RowParams row = null;
           
           //2 拼接网管查询所需参数    
           int len = portList.size();
           
           //3 按照通道逐一返回结果
           for(int i = 0; i < len; i++)
           {
               port = portList.get(i);
               
               if (isSupportPathLevel_LLDP)
               {
                   // OTN单板 LLDP下发通道1-8查询
                   for(int pathid = 1; pathid <= 8; pathid++)
                   {
                       row = new RowParams();
                       row.addParam("neid", String.valueOf(this.neid));// NE ID
                       row.addParam("slotid", String.valueOf(port.getSlotID()));// SlotID
                       // The sub-slot is the fixed value 255 on every row.
                       row.addParam("subslotid", String.valueOf("255"));// 子槽位号
                       row.addParam("portid", String.valueOf(port.getPortNo()));// 端口号
                       row.addParam("pathid", String.valueOf(pathid));// 通道号
                       row.addParam("isLogFlag", "0");
                       // 将RowParams存入BussinessParams的集合中
                       inputData.getBussinessParams().addRowParams(row);
                   }
               }
               else
               {
                   row = new RowParams();
                   row.addParam("neid", String.valueOf(this.neid));// NE ID
                   row.addParam("slotid", String.valueOf(port.getSlotID()));// SlotID
                   row.addParam("subslotid", String.valueOf("255"));// 子槽位号
                   row.addParam("portid", String.valueOf(port.getPortNo()));// 端口号
                   row.addParam("pathid", "1");// 通道号
                   row.addParam("isLogFlag", "0");
                   // 将RowParams存入BussinessParams的集合中
                   inputData.getBussinessParams().addRowParams(row);
               }
               
                
           }   
       }
    }
    
    /**
     * Returns the list the parent returned, with 38737 and 39170 appended to it.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errList = super.getFilterErrorCodeList();
        errList.add(Integer.valueOf(38737));
        errList.add(Integer.valueOf(39170));
        return errList;
    }
    
    /**
     * 功能描述：从网管获取返回参数后的组装
     */
    protected void modifyOutputParams() 
    {
        if(null != outputData.getBussinessParams())
        {
            String slotId = "";
            String subrackName = "";
            // The element is fetched from the element list and used without a null check; its name
            // is read once and shared by all rows.
            String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
            int len = outputData.getBussinessParams().getRowParamsCount();         
            for(int i = 0; i < len; i++)
            {
                RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
                // Rows without a slotid, or with a non-numeric one, get neither name parameter.
                if(null != rowParams.getParam("slotid") && TEStringUtils.isNumber(rowParams.getParam("slotid").getValue()))
                {
                    slotId = rowParams.getParam("slotid").getValue();
                    // The subrack name is resolved per row from that row's own slot.
                    subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, Integer.valueOf(slotId));
                    rowParams.addParam(new Param("nename", neName));
                    rowParams.addParam(new Param("shelfname", subrackName));
                }
            }
        }
    }
}
