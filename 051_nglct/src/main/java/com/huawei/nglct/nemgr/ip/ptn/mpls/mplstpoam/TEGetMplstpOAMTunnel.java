/*
 * Builds the list of tunnels an NE offers for MPLS-TP OAM from the rows in outputData after the
 * superclass has handled the replies. handleMessage reads the requested node type, drops unusable
 * rows, adds derived columns, fills in board and port names from TEConfigurationDataMgr, and
 * finally asks the NE for the names of logical ports. The steps depend on this order: filtering
 * needs the superclass's outputData, getAllTunnels writes the bandwidthremain column that
 * handleTunnel adds, and queryLogicPortName sends requests for the ports that getAllTunnels
 * collected in logicPortSet. The last step replaces the inherited operationList with the name
 * requests.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mplstpoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.iterator.TIntIterator;
import gnu.trove.list.array.TLongArrayList;
import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;

/**
 * <p>
 * Queries the tunnels usable for MPLS-TP OAM and fills in their board and port names.
 * </p>
 */
public class TEGetMplstpOAMTunnel extends TENEExplorerBean
{
    
    /**
     * Holds the ports on slot 65535 found by getAllTunnels. Because it is a set,
     * queryLogicPortName asks for each such port's name only once.
     */
    private TIntHashSet logicPortSet = new TIntHashSet();
    
    /**
     * Bidirectional
     */
    public static final int BIDIRECTION = 1;

    /**
     * Source of the board type, board type name and port name for a slot and port on this NE.
     */
    private TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
    
    @Override
    public int getTimeOut()
    {
        return 30;
    }

    /**
     * <p>
     * Handle message by subclass
     * </p>
     * 
     * @param neid
     *            NE id
     * @param operationList
     *            operation list
     * @param subfunc
     *            subfunction
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // A copy of the third operation, which is treated as the APS protection group query, is
        // taken before the superclass handles the list.
        Operation oper = (Operation)((Operation)operationList.get(2)).clone();
        
        super.handleMessage(neid, operationList, subfunc);
        
        int nodeType = -1;
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        // Walking from the last row to the first leaves nodeType set from the first input row.
        // With no rows it stays -1.
        for(int i = rowParamses.length - 1; i >= 0; i--)
        {
            nodeType = Integer.valueOf(rowParamses[i].getParam("nodetype").getValue());
        }
        
        // Filtering comes first, so the later steps only name and extend the tunnels that will be
        // returned.
        getTunnelByApsProtection(oper,nodeType);
        
        handleTunnel(nodeType);
        getAllTunnels();
        queryLogicPortName();
    }

    /**
     * Adds the LSR id, EXP and remaining bandwidth to every row.
     * 
     */
    private void handleTunnel(int nodeType)
    {
        // lsrID takes the snknode value, exp is always -1 and bandwidthremain starts as a copy of
        // bandwidth. getAllTunnels later sets bandwidthremain through getParam, so it relies on
        // this column existing.
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        RowParams rowParams = null;
        
        for(int i = rowParamses.length - 1; i >= 0; i--)
        {
            rowParams = rowParamses[i];
            rowParams.addParam("lsrID", rowParams.getParam("snknode").getValue());
            rowParams.addParam("exp", "-1");
            rowParams.addParam("bandwidthremain", rowParams.getParam("bandwidth").getValue());
        }
    }
    
    /**
     * Removes rows with errors, without tunnel id, of another node type
     * or already used by APS protection.
     * 
     * @param oper
     *            APS protection group query
     * @param nodeType
     *            requested node type
     */
    private void getTunnelByApsProtection(Operation oper,int nodeType)
    {
        // Holds both the poutindex and the pinindex of every APS group returned. It stays empty
        // when the query failed or is not NSCMD_PTN_GET_APSPG, and then no row is dropped for APS
        // use.
        TLongArrayList usedTunnelByApsPro = new TLongArrayList();
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode && "NSCMD_PTN_GET_APSPG".equals(oper.getName()))
        {
            Output output = null;
            int m = oper.getOutputCount();
            for(int i = 0; i < m; i++)
            {
                output = oper.getOutput(i);
                usedTunnelByApsPro.add(Long.valueOf(output.getPartValue("poutindex")));
                usedTunnelByApsPro.add(Long.valueOf(output.getPartValue("pinindex")));
            }
        }
        
        int rtnNodeType = -1;
        RowParams rowParams = null;
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        // Rows are visited from last to first, so removing row j does not shift the rows still to
        // be checked.
        for(int j = rowParamses.length - 1; j >= 0; j--)
        {
            rowParams = rowParamses[j];
            if(rowParams.getRowErrorsCount() > 0)
            {
                outputData.getBussinessParams().removeRowParams(j);
                continue;
            }
            
            rtnNodeType = Integer.valueOf(rowParams.getParam("nodetype").getValue());
            // A blank tunnel id, including one made only of spaces, removes the row.
            if("".equals(rowParams.getParam("tunnelid").getValue().trim()))
            {
                outputData.getBussinessParams().removeRowParams(j);
                continue;
            }
            
            // Rows of a node type other than the requested one are removed before the tunnel
            // index is parsed.
            if(rtnNodeType != nodeType)
            {
                outputData.getBussinessParams().removeRowParams(j);
                continue;
            }
            // Parsed only for rows of the requested node type.
            long tunnelIndex = Long.valueOf(rowParams.getParam("tunnelindex").getValue());
            
            if(rtnNodeType != nodeType)
            {
                outputData.getBussinessParams().removeRowParams(j);
                continue;
            }
            
            // Tunnels already used by APS protection are not offered
            if(usedTunnelByApsPro.contains(tunnelIndex))
            {
                // For example, an APS group with poutindex 5 and pinindex 6 removes the rows whose
                // tunnelindex is 5 or 6.
                outputData.getBussinessParams().removeRowParams(j);
                continue;
            }
        }
    }
    
    /**
     * Fills in the board and port names of the remaining tunnels.
     */
    private void getAllTunnels()
    {
        int slotId = -1;
        int boardType = -1;
        String boardName = "";
        String portName = "";
        int portId = -1;
        int nodetype = -1;
        int derection = -1;
        
        RowParams rowParams = null;
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        // Rows are filled in place. Rows of nodetype 3 take their names from the in-side slot and
        // port; all other rows take them from the out side.
        for(int i = rowParamses.length - 1; i >= 0 ; i--)
        {
            rowParams = rowParamses[i];
            if(rowParams.getRowErrorsCount() > 0)
            {
                continue;
            }
            nodetype = Integer.valueOf(rowParams.getParam("nodetype").getValue());
            derection = Integer.valueOf(rowParams.getParam("direction").getValue());
            if(nodetype == 3)
            {
                String inslotid = rowParams.getParam("inslotid").getValue();
                // A missing or empty in-side slot skips the lookup: the port name becomes "-", the
                // board name becomes empty and signaltype is set to 2. Otherwise signaltype is set
                // to 1 after the lookup.
                if(inslotid == null || inslotid.isEmpty())
                {
                    rowParams.getParam("inportname").setValue("-");
                    rowParams.getParam("inboardname").setValue("");
                    rowParams.getParam("signaltype").setValue(String.valueOf(2));
                    continue;
                }
                
                slotId = Integer.valueOf(inslotid);
                boardType = cfgMgr.getBoardType(neid, slotId);
                boardName = cfgMgr.getBoardTypeName(neid, boardType);
                portId = Integer.valueOf(rowParams.getParam("inport").getValue());
                portName = cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId); 
                
                rowParams.addParam("inportname", portName);
                
                // Slot 65535 holds logical ports, whose names are queried later
                if(65535L == slotId)
                {
                    logicPortSet.add(portId);
                    
                    boardName = "";
                    // Blanking the slot id marks the row as holding a logical port; setPortName
                    // matches on this empty slot id together with the port.
                    rowParams.getParam("inslotid").setValue("");
                }
                rowParams.addParam("inboardname", boardName);
                
                // For a bidirectional tunnel, the other side is given the in-side slot id as it
                // was read, together with this side's port name and board name.
                if(derection == BIDIRECTION)
                {
                    rowParams.getParam("outslotid").setValue(inslotid);
                    rowParams.addParam("outportname", portName);
                    rowParams.addParam("outboardname", boardName);
                }
                rowParams.getParam("signaltype").setValue(String.valueOf(1));
            }
            else
            {
                String outslotid = rowParams.getParam("outslotid").getValue();
                // The out side is handled the same way as the in side: an empty out-side slot
                // gives "-", an empty board name and signaltype 2.
                if(outslotid == null || outslotid.equals(""))
                {
                    rowParams.getParam("outportname").setValue("-");
                    rowParams.getParam("outboardname").setValue("");
                    rowParams.getParam("signaltype").setValue(String.valueOf(2));
                }
                else
                {
                    slotId = Integer.valueOf(outslotid);
                    boardType = cfgMgr.getBoardType(neid, slotId);
                    boardName = cfgMgr.getBoardTypeName(neid, boardType);
                    portId = Integer.valueOf(rowParams.getParam("outport").getValue());
                    portName = cfgMgr.getPortNameForPTN(neid, slotId,boardType, portId);
                    
                    rowParams.getParam("outportname").setValue(portName);
                    
                    if(65535L == slotId)
                    {
                        logicPortSet.add(portId);
                        
                        boardName = "";
                        // As on the in side, the empty slot id marks the logical port for
                        // setPortName.
                        rowParams.getParam("outslotid").setValue("");
                    }
                    rowParams.getParam("outboardname").setValue(boardName);
                    
                    if(derection == BIDIRECTION)
                    {
                        rowParams.getParam("inslotid").setValue(outslotid);
                        rowParams.addParam("inportname", portName);
                        rowParams.addParam("inboardname", boardName);
                    }
                    rowParams.getParam("signaltype").setValue(String.valueOf(1));
                }
                
                // Only rows outside node type 3 have bandwidthremain set again from bandwidth,
                // whether or not a slot was found.
                rowParams.getParam("bandwidthremain").setValue(rowParams.getParam("bandwidth").getValue());
            }
            
        }
    }
    
    /**
     * Queries the names of the logical ports and puts them into the rows.
     */
    private void queryLogicPortName()
    {
        // One request is built and reused: each port is written into its input and a clone is
        // queued, so every queued request keeps its own port, all on slot 65535.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        Input input = oper.getInput();
        input.setPartValue("slotid", String.valueOf(65535L));
        // The inherited operationList is emptied first, so sendMessage sends only these name
        // requests and the later reads see only their replies.
        operationList.clear();
        TIntIterator iter = logicPortSet.iterator();
        while(iter.hasNext())
        {
            input.setPartValue("port", String.valueOf(iter.next()));
            operationList.add(oper.clone());
        }
        
        // With no logical ports, nothing is sent and the names from getPortNameForPTN stay as they
        // are.
        if(operationList.size() > 0)
        {
            int errCode = sendMessage(neid);
            if(0 == errCode)
            {
                Output output = null;
                RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
                
                int m = operationList.size();
                // Each successful reply is applied to every row, but setPortName changes only rows
                // whose blanked slot id and port match the reply's port. A failed reply leaves its
                // rows unchanged.
                for(int i = 0; i < m; i++)
                {
                    oper = (Operation)operationList.get(i);
                    output =  oper.getOutput(0);
                    errCode = Integer.valueOf(output.getFault(0).getCode());
                    if(0 == errCode)
                    {
                        int n = rowParamses.length;
                        for(int j = 0; j < n; j++)
                        {
                            setPortName(rowParamses[j], output.getPartValue("port"),
                                    IOStreamConvertor.replaceSpecialStr(output.getPartValue("PTNIF_PORT_ATTR_PORTNAME")));
                        }
                    }
                }
            }
        }//end if
    }
    
    /**
     * Rewrites a port name by keeping the text up to and including its first "-" and appending the
     * new name and ")". For example, "ab-cd" with name "x" becomes "ab-x)", and a value with no
     * "-" becomes just "x)". Both sides are checked, so when the in and out sides both match, both
     * names are rewritten.
     */
    private void setPortName(RowParams rowParams, String port, String name)
    {
        String portName = null;
        Param param = null;
        
        if(rowParams.getParam("inslotid") != null && rowParams.getParam("inport") != null)
        {
            if("".equals(rowParams.getParam("inslotid").getValue()) && rowParams.getParam("inport").getValue().equals(port))
            {
                param = rowParams.getParam("inportname");
                portName = param.getValue();
                portName = portName.substring(0, portName.indexOf("-") + 1) + name + ")";
                param.setValue(portName);
            }
        }
        
        if(rowParams.getParam("outslotid") != null && rowParams.getParam("outport") != null)
        {
            if("".equals(rowParams.getParam("outslotid").getValue()) && rowParams.getParam("outport").getValue().equals(port))
            {
                param = rowParams.getParam("outportname");
                portName = param.getValue();
                portName = portName.substring(0, portName.indexOf("-") + 1) + name + ")";
                param.setValue(portName);
            }
        }
    }
    
    @Override
    public boolean isNeedOperationlog(){
        return false;
    }
}
