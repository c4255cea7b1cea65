/*
 * Reads line MSP protection data from a network element in two rounds and shapes it into rows.
 * sendMessage sends the group-list command held in queryPG and keeps only the successful outputs
 * whose activeFlag equals ACTIVE_FLAG. It fills every template in queryPGAttList with each kept
 * group's ID, sends that batch, and appends it to the inherited operationList. handleMessage
 * converts the returned operations into outputData, whose rows carry a groupID. It then merges the
 * board/port mapping and switch-state outputs into the matching row, suffixing each key with the
 * protect unit number.
 */
package com.huawei.nglct.nemgr.sdh.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TESuperLineMspQueryBean extends TENEExplorerBean
{
    /**
     * Command IDs that handleMessage matches against getCmdid() to choose between the board/port
     * mapping handler and the switch-state handler.
     */
    protected static final int NSCMD_CFG_GET_LMS_PUMAP_NEW = 0x8C7D;

    protected static final int NSCMD_CFG_GET_LMS_SWSTA_02 = 0x8C73;

    /**
     * The activeFlag value a group must report before its attributes are queried in the second
     * round.
     */
    protected static final int ACTIVE_FLAG = 3;

    /**
     * 查询LMS保护组信息的命令列表
     */
    protected ArrayList queryPG = new ArrayList();

    /**
     * 对每个激活的保护组发送的属性查询命令模板，第一个输入部分填入保护组ID
     */
    protected ArrayList queryPGAttList = new ArrayList();

    public TESuperLineMspQueryBean()
    {

    }

    @Override
    public int sendMessage(int neid)
    {
        // retCode stays 0 when sendCommand returns null, so a null result is treated as success
        // and processing continues.
        int retCode = 0;
        try
        {
            ArrayList queryPGAttrQxList = new ArrayList();
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryPG, getTimeOut());
            if (null != result)
            {
                retCode = result.retCode;
            }
            if (retCode != 0)
            {
                return retCode;
            }

            // The first round's replies are read back from the first operation object in queryPG
            // after sending, so that list is expected to hold the group-list command at index 0.
            Operation queryPGOper = (Operation)queryPG.get(0);

            Operation tempOper = null;
            // Walks backwards so that removeOutput(i) only shifts entries already visited; with
            // outputs 0..3, removing 3 leaves 0..2 in place for the next steps.
            for (int i = queryPGOper.getOutputCount() - 1; i >= 0; i--)
            {
                // Outputs with a nonzero fault code are neither removed nor expanded into
                // attribute queries.
                if (0 == Integer.parseInt(queryPGOper.getOutput(i).getFault(0).getCode()))
                {
                    if (ACTIVE_FLAG != Integer.parseInt(queryPGOper.getOutput(i).getPartValue("activeFlag")))
                    {
                        // 只查询激活状态的LMS信息
                        queryPGOper.removeOutput(i);
                    }
                    else
                    {
                        int size = queryPGAttList.size();
                        for (int j = 0; j < size; j++)
                        {
                            tempOper = (Operation)queryPGAttList.get(j);
                            // The shared template is overwritten and then cloned, so each clone
                            // keeps its own group ID. For example, two active groups and two
                            // templates give four operations, ordered from the last output back to
                            // the first.
                            tempOper.getInput().getPart(0).setValue(queryPGOper.getOutput(i).getPartValue("groupID"));
                            queryPGAttrQxList.add(tempOper.clone());
                        }
                    }
                }
            }
            // With no active group, returns without a second send and without adding anything to
            // operationList.
            if (queryPGAttrQxList.size() == 0)
            {
                return retCode;
            }
            result = TENECommMgr.getInstance().sendCommand(neid, queryPGAttrQxList, getTimeOut());
            if (null != result)
            {
                retCode = result.retCode;
            }
            if (retCode != 0)
            {
                return retCode;
            }
            // Reached only when the second send succeeds; the first-round group-list operations
            // are not added.
            operationList.addAll(queryPGAttrQxList);
        }
        catch (Exception e)
        {
            // Any exception is logged and the method returns whatever retCode held at that point.
            TELogFactory.getNormalLogger().error("TELineMspQuery.sendMessage() fail!", e);
        }
        return retCode;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The handlers below read these copies, while outputData is built from the original
        // operationList.
        ArrayList clonelist_rtn = new ArrayList();
        for (int j = 0; j < operationList.size(); j++)
        {
            Operation oper = (Operation)operationList.get(j);
            clonelist_rtn.add(oper.clone());
        }
        // outputData must be assigned before the loop, because getrowdata searches its rows.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        Operation tmpOper = null;
        int cmdID = 0;
        // Operations are dispatched by command ID, last first; other command IDs are ignored.
        for (int i = clonelist_rtn.size() - 1; i >= 0; i--)
        {
            tmpOper = (Operation)clonelist_rtn.get(i);
            cmdID = tmpOper.getCmdid();
            if (cmdID == NSCMD_CFG_GET_LMS_PUMAP_NEW)
            {
                handleLMSPuMap(tmpOper, clonelist_rtn);
            }
            else if (cmdID == NSCMD_CFG_GET_LMS_SWSTA_02)
            {
                handleLMSSWState(tmpOper, clonelist_rtn);
            }
        }
    }

    /**
     * Linear search that parses each row's groupID and returns the first row equal to protectid,
     * or null. A non-numeric groupID throws NumberFormatException.
     */
    private RowParams getrowdata(int protectid)
    {
        RowParams[] rows_rtn = outputData.getBussinessParams().getRowParams();
        int pid;
        for (int i = 0; i < rows_rtn.length; i++)
        {
            pid = Integer.parseInt(rows_rtn[i].getParam("groupID").getValue());
            if (protectid == pid)
            {
                return rows_rtn[i];
            }
        }
        return null;
    }

    /**
     * For each successful output, finds the row for its groupID and adds slot, port, board name,
     * port name and unit under keys suffixed with protectUnit. For example, unit 1 on slot 3 port
     * 2 adds slotid1="3" and port1="2".
     */
    private void handleLMSPuMap(Operation puMapOper_rtn, ArrayList operationList)
    {
        Output output_rtn = null;
        int slotid = 0;
        int port = 0;
        int boardtype = 0;
        String boardName = null;
        String portName = null;

        int len = puMapOper_rtn.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            output_rtn = puMapOper_rtn.getOutput(i);
            if (0 == Integer.parseInt(output_rtn.getFault(0).getCode()))
            {
                int groupID = Integer.parseInt(output_rtn.getPart("groupID").getValue());
                int protectUnit = Integer.parseInt(output_rtn.getPart("protectUnit").getValue());

                RowParams rowpara = getrowdata(groupID);
                if (rowpara != null)
                {
                    slotid = Integer.parseInt(output_rtn.getPart("slotid").getValue());
                    port = Integer.parseInt(output_rtn.getPart("port").getValue());

                    // The board type is looked up from the slot and then used for both the board
                    // name and the port name.
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
                    portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port);

                    rowpara.addParam("slotid" + protectUnit, slotid + "");
                    rowpara.addParam("port" + protectUnit, port + "");
                    rowpara.addParam("boardname" + protectUnit, boardName + "");
                    rowpara.addParam("portname" + protectUnit, portName + "");
                    rowpara.addParam("protectUnit" + protectUnit, protectUnit + "");
                }
            }
        }
    }

    /**
     * Reads parts by position: 0 is the group ID, 1 the protect unit, 2 the switch state, 4 the
     * protected unit and 5 the end indication. Part 3 is not read.
     */
    private void handleLMSSWState(Operation swstaOper, ArrayList operationList)
    {
        Output output = null;

        int len = swstaOper.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            output = swstaOper.getOutput(i);
            if (0 == Integer.parseInt(output.getFault(0).getCode()))
            {
                int groupID = Integer.parseInt(output.getPart(0).getValue());
                int protectUnit = Integer.parseInt(output.getPart(1).getValue());

                RowParams rowpara = getrowdata(groupID);
                if (rowpara != null)
                {
                    int switchStatue = Integer.parseInt(output.getPart(2).getValue());
                    int protectedUnit = Integer.parseInt(output.getPart(4).getValue());
                    int endIndication = Integer.parseInt(output.getPart(5).getValue());

                    // Keys are suffixed with the protect unit, so each unit of a group gets its
                    // own switchStatue, protectedUnit and endIndication entries in the same row.
                    rowpara.addParam("switchStatue" + protectUnit, switchStatue + "");
                    rowpara.addParam("protectedUnit" + protectUnit, protectedUnit + "");
                    rowpara.addParam("endIndication" + protectUnit, endIndication + "");
                }
            }
        }

    }

}
