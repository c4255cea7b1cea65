/*
 * Lists the names of ports on one slot, or on one subboard in that slot, as one "port" row each.
 * Row 0 of the input gives slotId and subslotId, and an empty subslotId means the board itself.
 * Port ids come from TEConfigurationDataMgr; ports at board level are filtered by domain and port
 * type, and each remaining id is named with getPortNameForPTN.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r2c00.portpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEQueryLogicalPortBean extends TENEExplorerBean
{
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            
            outputData = new Datainterface();
            BussinessParams bussiness = new BussinessParams();
            RowParams[] rowParam = inputData.getBussinessParams()
                    .getRowParams();
            // A non-numeric slotId or subslotId, or a missing input row, is caught below and makes
            // the method return null.
            int slotId = Integer.parseInt(rowParam[0].getParam("slotId")
                    .getValue());
            String subSlotId = rowParam[0].getParam("subslotId").getValue();
            
            TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
            TENE neObj = (TENE) TENEListMgr.getInstance().getNE(neid);
            Vector< ? > logBoardList = neObj.getBoardList();
            List portList = new ArrayList();
            int boardType = 0;
            int subBoardType = 0;
            // Only the first board in the given slot is used, since every branch ends in break.
            // When no board matches, portList stays empty and the result is an empty success.
            for (int i = 0, len = logBoardList.size(); i < len; i++)
            {
                TEBoard board = (TEBoard) logBoardList.get(i);
                int boardSlot = board.getSlotID();
                if (boardSlot != slotId)
                {
                    continue;
                }
                else
                {
                    if (!subSlotId.equals(""))
                    {
                        List subBoardList = board.getSubBoardList();
                        for (int k = 0, size = subBoardList.size(); k < size; k++)
                        {
                            TESubBoard subBoard = (TESubBoard) subBoardList.get(k);
                            int subBoardId = subBoard.getSubSlotID();
                            // When no subboard matches, portList stays empty and subBoardType
                            // stays 0.
                            if (subBoardId == Integer.parseInt(subSlotId))
                            {
                                subBoardType = subBoard.getSubBoardType();
                                // Subboard ports are looked up by subboard type and slot;
                                // boardType stays 0 on this path.
                                portList = cfgDataMgr.getBoardPortList(neid,
                                        subBoardType, slotId);
                                break;
                            }
                        }
                        break;
                    }
                    else
                    {
                        boardType = board.getBoardType();
                        // At board level, the ports are the slot's logic ports, and boardType is
                        // kept so they can be filtered and named below.
                        portList = cfgDataMgr.getLogicPortList(neid, slotId);
                        break;
                    }
                    
                }
            }
            for (int j = 0, size = portList.size(); j < size; j++)
            {
                String portName = null;
                int portId = ((Integer) portList.get(j)).intValue();
                // subBoardType 0 marks the board-level path, where a port is kept only if its
                // domains contain 16 and its type is neither 61005 nor 1809. Subboard ports are
                // listed without these filters.
                if (subBoardType == 0)
                {
                    if (!(cfgDataMgr.getPortDomains(neid, boardType, portId).contains(
                            16)))
                    {
                        continue;
                    }
                    
                    if (cfgDataMgr.getPortType(neid, boardType, portId) == 61005 ||
                            cfgDataMgr.getPortType(neid, boardType, portId) == 1809)
                    {
                        continue;
                    }
                    portName = cfgDataMgr.getPortNameForPTN(neid, slotId,
                            boardType, portId);
                }
                else
                {
                    portName = cfgDataMgr.getPortNameForPTN(neid, slotId,
                            subBoardType, portId);
                }
                RowParams row = new RowParams();
                row.addParam("port", portName);
                bussiness.addRowParams(row);
            }
            outputData.setBussinessParams(bussiness);
            // Code 0 is set even when no port was found.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
}
