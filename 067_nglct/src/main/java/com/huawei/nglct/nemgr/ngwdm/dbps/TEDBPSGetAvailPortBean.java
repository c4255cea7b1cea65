/*
 * Answers a request for the ports that can be picked on one board for DBPS, returning them as the
 * options of a single portid parameter. performBussinessProcess reads slotid and porttype from the
 * first input row, stores the slot in the slotId field, and looks up the board type and name.
 * getPortList then picks a port source by port type, and its helpers read slotId and neid from the
 * instance, so they give correct results only after that field is set. Each port id becomes one
 * option string built from slot, board, port and subrack data.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps;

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
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class TEDBPSGetAvailPortBean extends TENEExplorerBean
{
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
     
    /**
     * Slot of the board being queried; it is overwritten from the request on each call and read by
     * every port-list helper.
     */
    private int slotId = 0;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        RowParams row = new RowParams();
        
        //add portid 
        Param param = new Param("portid", "");
        // The param is added to the row before it has any options; options attached to it below
        // still reach the output through this row.
        row.addParam(param);    
        
        //input params
        RowParams rowParam = inputData.getBussinessParams().getRowParams(0);
        // Only row 0 is read; a missing or non-numeric slotid throws here and no reply is built.
        slotId = Integer.parseInt(rowParam.getParam("slotid").getValue());
        int boardType = mgr.getBoardType(neid, slotId);
        String boardName = mgr.getBoardTypeName(neid, boardType);
        String portType = rowParam.getParam("porttype").getValue();
        
        //port list
        List portList = getPortList(portType, boardType);
        
        //construct portid
        StringBuffer sb = null;
        int portCount = portList.size();
        for (int i = 0; i < portCount; i++)
        {
            // Each option joins six fields with dashes: slot, board name, port, subrack id,
            // subrack name and slot id from TEBoardUtil; e.g. slot 18, board name B and port 3
            // give 18-B-3-<subrack id>-<subrack name>-<slot id>.
            sb = new StringBuffer();         
            sb.append(slotId).append("-");
            sb.append(boardName).append("-");
            Integer portId = (Integer)portList.get(i);
            sb.append(portId).append("-");
            sb.append(TEBoardUtil.getSubrackIDFromSlot(neid, slotId)).append("-");
            sb.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotId)).append("-");
            sb.append(TEBoardUtil.getSlotIDFromSlot(neid, slotId));
            param.addOption(new Option(sb.toString()));
        }
        
        outputData.getBussinessParams().addRowParams(row);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        return outputData;
    }
    
    /**
     * get port list
     * 
     * @param portType
     * @param boardType
     * @return port list
     */
    private List getPortList(String portType, int boardType)
    {
        //get mac port list by slotId
        if ("ip".equalsIgnoreCase(portType))
        {
            // LEM18 and LEM18-like boards
            if (TENGWDMIPUtil.isLEM18Board(boardType) || TESpecialAttrMgr.getInstance()
                    .isCPSupportByType(boardType, "TE_FUNC_CFG_OSN_DBPS", "OTN_ATTR_SUPPORT_DBPS_LIKELEM18"))
            {
                // For LEM18 or LEM18-like boards the MAC port list depends on the board mode, so
                // the mode is looked up first and passed in.
                int boardMode = TEGetBoardMode.queryBoardMode(neid, slotId);
                return TENGWDMIPUtil.getMACPortList(neid, slotId, boardType, boardMode);
            }
            else
                return getIpPortList(boardType);
            
        }
        
        // get VCTRUNK port list by slotId.
        else if ("vctrunk".equalsIgnoreCase(portType))
        {
            return getVctrunkPortList(boardType);
        }
        
        
        else 
        {
            // LEM18 and LEM18-like boards
            if (TENGWDMIPUtil.isLEM18Board(boardType) || TESpecialAttrMgr.getInstance()
                    .isCPSupportByType(boardType, "TE_FUNC_CFG_OSN_DBPS", "OTN_ATTR_SUPPORT_DBPS_LIKELEM18"))
            {
               // Any porttype other than ip or vctrunk, null included since equalsIgnoreCase
               // returns false for it, lands in this branch; LEM18-like boards take their Ethernet
               // port list directly.
               return TENGWDMIPUtil.getEthPortList(neid, slotId, boardType);
            }
            else
            {
                //get LAN port IP type & VCTRUNK port list by slotId.
                List retList = getIpPortList(boardType);
                // getIpPortList returns a new list, so appending here changes nothing shared;
                // VCTRUNK ports follow the sorted IP ports and are not sorted again.
                retList.addAll(getVctrunkPortList(boardType));
                return retList;
            }
        }
        
    }
    
    /**
     * get port list of LAN Port IP type by slotId.
     * 
     * @param boardType
     * @return sorted port list
     */
    private List getIpPortList(int boardType)
    {
        // Passing the supported ports through a HashSet drops duplicate port ids before filtering.
        List supportportList = new ArrayList(new HashSet(mgr.getSupportedDynPortList(neid, boardType)));
        ArrayList logicportList = mgr.getLogicPortList(neid, slotId);
        ArrayList portList = new ArrayList();
        
        int supportCount = supportportList.size();
        for (int i = 0; i < supportCount; i++)
        {
            Integer portid = (Integer)supportportList.get(i);
            int portType = mgr.getPortType(neid, boardType, portid);
            // A port is kept only when its type code is 1025 and, if the slot has logical ports,
            // it is one of them; an empty logical list means no restriction. E.g. supported
            // {1,2,3}, logical {2,3}, all of type 1025, gives [2,3].
            if ((logicportList.size() == 0 || logicportList.contains(portid))
                    && 1025 == portType)
            {
                portList.add(portid);
            }
        }
        // Natural Integer order, so the port options come out ascending.
        Collections.sort(portList);
        
        return portList;
    }
    
    /**
     * get VCTRUNK port list by slotId.
     * 
     * @param boardType   board type
     * @return VCTRUNK port list
     */
    private List getVctrunkPortList(int boardType)
    {
        return mgr.getETHVCTrunkPort(neid, slotId, boardType);
    }
}
