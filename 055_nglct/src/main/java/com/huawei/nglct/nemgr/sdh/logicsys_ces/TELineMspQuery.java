/*
 * Queries the line MSP protection groups of one NE in two rounds and turns the replies into rows
 * keyed by groupID. getOperation loads command templates from the NE's QX description file: one PG
 * list command into queryPG and six per-group attribute commands into queryPGAttList, so it must
 * run before sendMessage. sendMessage sends the list command, keeps only active groups, and sends
 * one clone of each attribute command per active group, appending those clones to the inherited
 * operationList. handleMessage converts the replies into outputData and then adds per-unit board,
 * port and switch-state columns to each group's row.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_ces;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TELineMspQuery extends TENEExplorerBean
{
    /**
     * Command id matched against getCmdid() in handleMessage so that clones of the mapping query
     * are routed to handleLMSPuMap.
     */
    private static final int NSCMD_CFG_GET_LMS_PUMAP_NEW = 0x848D;
    
    /**
     * Command id matched against getCmdid() in handleMessage so that clones of the switch status
     * query are routed to handleLMSSWState.
     */
    private static final int NSCMD_CFG_GET_LMS_SWSTA_02 = 0x7A5F;
    
    /**
     * sendMessage drops every group whose activeFlag part parses to any other value from the PG
     * list reply.
     */
    private static final int ACTIVE_FLAG = 3;// 激活状态;
    
    /**
     * Holds the single PG list operation. getOperation returns this same list, and sendMessage
     * reads the reply from the object at index 0 after sending it.
     */
    private ArrayList queryPG = new ArrayList();
    
    /**
     * 按PG查询的属性命令
     */
    private ArrayList queryPGAttList = new ArrayList();
    
    /**
     * 获取查询PG列表的Operation，并准备各PG属性的查询命令
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @return PG列表查询命令
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        try
        {
            // parseQxDesFile and getOperation can throw. Any exception is logged below, and null
            // is returned instead of queryPG.
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            // The lists are fields and are not cleared here, so each call adds another set of
            // operations to them.
            queryPG.add(definitions.getOperation("NSCMD_CFG_GET_LMS_PG"));
            // sendMessage writes a group ID into input part 0 of each of these templates before it
            // clones them.
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_LMS_WTRTIME"));
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_LMS_SDFLAG"));
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_LMS_PUMAP_NEW"));
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_LMS_SWSTA_02"));
            queryPGAttList.add(definitions.getOperation("NSCMD_CFG_GET_LMS_PROTOCOL"));
            queryPGAttList.add(definitions.getOperation("NSCMD_PTN_LMS_GET_K_LEVEL"));
            return queryPG;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }
    
    /**
     * 下发查询<br>
     * 先读取PG列表；然后遍历激活PG列表，查询各PG属性。
     * 
     * @return 返回码
     */
    @Override
    public int sendMessage(int neid)
    {
        // retCode stays 0 when sendCommand returns null, so a null result is treated like success.
        int retCode = 0;
        try
        {
            ArrayList queryPGAttrQxList = new ArrayList();
            OperationResult result;
            result = TECommuNEMgr.getInstance().sendCommand(neid, queryPG, (getTimeOut()), subfunc);
            if (null != result)
            {
                retCode = result.retCode;
            }
            if (retCode != 0)
            {
                return retCode;
            }
            // The reply outputs are read back from the same Operation object that was sent.
            Operation queryPGOper = (Operation)queryPG.get(0);
            Operation tempOper = null;
            // The loop walks backwards because removeOutput shifts the later outputs down. Going
            // forward would skip the output that follows each removed one.
            for (int i = queryPGOper.getOutputCount() - 1; i >= 0; i--)
            {
                // Outputs with a nonzero fault code are neither removed nor expanded into
                // attribute queries.
                if (0 == Integer.parseInt(queryPGOper.getOutput(i).getFault(0).getCode()))
                {
                    if (ACTIVE_FLAG != Integer.parseInt(queryPGOper.getOutput(i)
                        .getPartValue("activeFlag")))
                    {
                        // After this, the list reply keeps only active groups and failed outputs.
                        queryPGOper.removeOutput(i);
                    }
                    else
                    {
                        int size = queryPGAttList.size();
                        for (int j = 0; j < size; j++)
                        {
                            tempOper = (Operation) queryPGAttList.get(j);
                            // The same template object is reused for every group, so cloning right
                            // after setting the group ID preserves that group's value in the copy.
                            // For example, active groups 2 and 5 at outputs 0 and 1 yield six
                            // clones for group 5 first, then six for group 2.
                            tempOper.getInput()
                                .getPart(0)
                                .setValue(
                                    queryPGOper.getOutput(i).getPartValue("groupID"));
                            queryPGAttrQxList.add(tempOper.clone());
                        }
                    }
                }
            }
            // With no active group there is nothing more to send, and retCode is still 0 here.
            if (queryPGAttrQxList.isEmpty())
            {
                return retCode;
            }
            // The second round uses a fixed timeout of 20 instead of getTimeOut().
            result = TECommuNEMgr.getInstance().sendCommand(neid, queryPGAttrQxList, (20), subfunc);
            if (null != result)
            {
                retCode = result.retCode;
            }
            if (retCode != 0)
            {
                return retCode;
            }
            // Only a successful second round is added to operationList. On failure the clones are
            // dropped and the error code is returned.
            operationList.addAll(queryPGAttrQxList);
        }
        catch (Exception e)
        {
            // An exception leaves retCode at its last value, which can still be 0.
            TELogFactory.getNormalLogger().error("TELineMspQuery.sendMessage() fail!", e);
        }
        return retCode;
    }
    
    /**
     * 处理QX返回的运算结果
     * 
     * @param neid
     * @param operationList
     * @param subfunc
     * @param filterErrorCodeList
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {
        // Copies are taken before conversion, so the per-command scans below work on operations
        // separate from the list handed to convertToDatainterface.
        ArrayList clonelist = new ArrayList();
        for (int j = 0; j < operationList.size(); j++)
        {
            Operation oper = (Operation) operationList.get(j);
            clonelist.add(oper.clone());
        }
        // This must come first, because getrowdata searches outputData and both handlers add
        // columns to its rows.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
            filterErrorCodeList);
        Operation tmpOper = null;
        int cmdID = 0;
        for (int i = clonelist.size() - 1; i >= 0; i--)
        {
            tmpOper = (Operation) clonelist.get(i);
            cmdID = tmpOper.getCmdid();
            // Dispatch goes by command id rather than by position, because the clones for all
            // groups are interleaved in the list.
            if (cmdID == NSCMD_CFG_GET_LMS_PUMAP_NEW)
            {
                handleLMSPuMap(tmpOper , clonelist);
            }
            else if (cmdID == NSCMD_CFG_GET_LMS_SWSTA_02)
            {
                handleLMSSWState(tmpOper , clonelist);
            }
        }
    }
    
    /**
     * Does a linear search of the outputData rows and returns the first row whose groupID parses
     * to protectid, or null if none matches. A non-numeric groupID throws NumberFormatException.
     */
    private RowParams getrowdata(int protectid)
    {
        RowParams[] rows = (outputData.getBussinessParams().getRowParams());
        for (int i = 0; i < rows.length; i++)
        {
            int pid = Integer.parseInt(rows[i].getParam("groupID").getValue());
            if (protectid == pid)
            {
                return rows[i];
            }
        }
        return null;
    }
    
    /**
     * Adds interface columns to each group's row, suffixing the protectUnit value to each column
     * name. For example, an output with groupID 3, protectUnit 1, slot 7 and port 2 adds slotid1=7
     * and port1=2 to row 3, so the units of one group land in distinct columns.
     */
    private void handleLMSPuMap(Operation puMapOper, ArrayList operationList)
    {
        Output output = null;
        int slotid = 0;
        int port = 0;
        int boardtype = 0;
        String boardName = null;
        String portName = null;
        int len = puMapOper.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            output = puMapOper.getOutput(i);
            // Failed outputs are skipped, and so are groups that have no row in outputData.
            if (0 == Integer.parseInt(output.getFault(0).getCode()))
            {
                int groupID = Integer.parseInt(output.getPart("groupID").getValue());
                int protectUnit = Integer.parseInt(output.getPart("protectUnit")
                    .getValue());
                RowParams rowpara = getrowdata(groupID);
                if ( rowpara != null)
                {
                    slotid = Integer.parseInt(output.getPart("slotid").getValue());
                    port = Integer.parseInt(output.getPart("port").getValue());
                    // The board type is looked up in the NE's configuration data by slot, then
                    // used for both the board name and the port name.
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
                        boardtype);
                    portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port);
                    // 接口明细
                    rowpara.addParam("slotid" + protectUnit, slotid + "");
                    rowpara.addParam("port" + protectUnit, port + "");
                    // Concatenating with an empty string turns a null name into the text "null"
                    // rather than a missing value.
                    rowpara.addParam("boardname" + protectUnit, boardName + "");
                    rowpara.addParam("portname" + protectUnit, portName + "");
                    rowpara.addParam("protectUnit" + protectUnit, protectUnit + "");
                }
            }
        }
    }
    
    /**
     * Adds switch status columns per protection unit to each group's row, using the same suffix
     * scheme as handleLMSPuMap, e.g. switchStatue0 for unit 0.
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
                // Group and unit are read by position (parts 0 and 1), while the status values
                // below are read by name.
                int groupID = Integer.parseInt(output.getPart(0).getValue());
                int protectUnit = Integer.parseInt(output.getPart(1).getValue());
                RowParams rowpara = getrowdata(groupID);
                if (rowpara != null)
                {
                    int switchStatue = Integer.parseInt(output.getPart(
                        "switchStatue").getValue());
                    int protectedUnit = Integer.parseInt(output.getPart(
                        "protectedUnit").getValue());
                    int endIndication = Integer.parseInt(output.getPart(
                        "endIndication").getValue());
                    
                    // 接口明细
                    rowpara.addParam("switchStatue" + protectUnit, switchStatue + "");
                    rowpara.addParam("protectedUnit" + protectUnit, protectedUnit + "");
                    rowpara.addParam("endIndication" + protectUnit, endIndication + "");
                }
            }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on every call, so callers can change it without affecting later
        // calls.
        ArrayList errorList = new ArrayList();
        errorList.add(38662);
        errorList.add(38694);
        errorList.add(37898);
        return errorList;
    }
}
