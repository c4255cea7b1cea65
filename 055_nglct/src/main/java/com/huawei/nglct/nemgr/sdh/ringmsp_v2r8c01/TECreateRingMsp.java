/*
 * Builds and sends the commands that create a ring multiplex-section protection group, and renders
 * a one-line summary of it. getOperation reads row 0 of the business parameters and converts a
 * first batch of command names into operations. It inserts hand-built protection-unit mapping
 * operations into that batch, then converts a second batch of attribute commands; it keeps both
 * batches in fields. sendMessage must run after getOperation: it sends the first batch, and sends
 * the second only when the batch and each of its operations report success. getDetailStr reads the
 * inherited input data, not its argument.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01.TECreateLineMsp;
import com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01.TECreateLineMspSuper;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TECreateRingMsp extends TENEExplorerBean
{
    /**
     * First batch: the converted add, type and hold-off operations plus the inserted unit-mapping
     * operations. getOperation fills it and sendMessage sends it first.
     */
    private ArrayList firstOperationList = new ArrayList();
    
    /**
     * Second batch of attribute operations. It is sent only when no first-batch operation reports
     * a fault; otherwise it is taken out of the inherited operation list.
     */
    private ArrayList secendOperationList = new ArrayList();
    
    // 设置业务所需的各种资源
    private TEResourceUtil res = null;
    
    /**
     * Saved by getOperation so that sendMessage can reuse it; it is null until getOperation has
     * run.
     */
    private SubFunc subFunc;
    
    /**
     * 功能：将保护单元中的VC4资源放入Map中
     */
    private void putAu4IntoMap(Datainterface inputData, Map au4Map, String direction)
    {
        String au4Used = "";
        int i = 0;
        while (true)
        {
            // Reads indexed parameters by prepending the direction unchanged: "W" reads
            // Wprotectunit_0, Wslotid_0, Wport_0 and Wau4used_0, while "W2" reads W2protectunit_0
            // and so on.
            Param wProtectunitParam = inputData.getBussinessParams().getRowParams(0).getParam(direction + "protectunit_" + i);
            Param wSlotidParam = inputData.getBussinessParams().getRowParams(0).getParam(direction + "slotid_" + i);
            Param wPortParam = inputData.getBussinessParams().getRowParams(0).getParam(direction + "port_" + i);
            Param wAu4usedParam = inputData.getBussinessParams().getRowParams(0).getParam(direction + "au4used_" + i);
            
            // The first missing protect unit ends the scan, so indexes count up from 0 without
            // gaps, and an input with none leaves the map unchanged. Each index that has a protect
            // unit also needs slot, port and au4 parameters, and the au4 value must parse as an
            // integer. Otherwise the exception reaches getOperation's catch, which returns null.
            if (wProtectunitParam == null)
            {
                return;
            }
            // The key joins unit, slot and port with dashes: unit 1, slot 5 and port 2 give
            // "1-5-2". getMssprMapOper splits it on the dash again, so none of these values may
            // contain one.
            String key = wProtectunitParam.getValue() + "-" + wSlotidParam.getValue() + "-" + wPortParam.getValue();
            // Indexes that name the same unit, slot and port share one entry: the new au4 value is
            // joined onto the stored one instead of replacing it.
            if (au4Map.containsKey(key))
            {
                au4Used = TECreateLineMspSuper.joinAu4((String)au4Map.get(key), TECreateLineMspSuper.getPrototypeAu4Used(Integer.valueOf(wAu4usedParam.getValue())));
                
            }
            else
            {
                au4Used = TECreateLineMsp.getPrototypeAu4Used(Integer.valueOf(wAu4usedParam.getValue()));
            }
            au4Map.put(key, au4Used);
            i++;
        }
    }
    
    /**
     * 功能：根据Map中的数据组织NSCMD_CFG_SET_MSSPR_PUMAP命令
     */
    private void getMssprMapOper(Map au4Map, Operation mapOper, String groupID)
    {
        Iterator it = au4Map.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry e = (Map.Entry)it.next();
            String key = (String)e.getKey();
            String value = (String)e.getValue();
            // k[0], k[1] and k[2] are the unit, slot and port packed into the key by
            // putAu4IntoMap.
            String[] k = key.split("-");
            mapOper.getInput().getPart("groupid").setValue(groupID);
            mapOper.getInput().getPart("protectunit").setValue(k[0]);
            mapOper.getInput().getPart("slotid").setValue(k[1]);
            mapOper.getInput().getPart("port").setValue(k[2]);
            // The map value, the joined au4 string, becomes the au4used part.
            mapOper.getInput().getPart("au4used").setValue(value);
        }
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // Transaction support is turned on for the shared SubFunc before conversion; sendMessage
        // turns it on again before sending.
        subFunc.setTransSupport(true);
        this.subFunc = subFunc;
        try
        {
            ArrayList operNameList = new ArrayList();
            // 向操作集合中添加对应命令名称
            operNameList.add("NSCMD_CFG_ADD_MSSPR_PG");
            operNameList.add("NSCMD_CFG_SET_MSSPR_PUMAP");
            operNameList.add("NSCMD_CFG_SET_MSSPR_PROTYPE");
            operNameList.add("NSCMD_CFG_SET_MSSPR_HOLDOFFTIME");
            
            // The converted list is the base of the first batch. The mapping operations built
            // below are inserted into it by position, so it must already hold enough entries for
            // those positions. Otherwise an IndexOutOfBoundsException sends control to the catch.
            firstOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
            
            // 根据VC4Enable的值判断VC4绑定资源的方式是按Map还是按column
            String vc4Enable = inputData.getBussinessParams().getRowParams(0).getParam("vc4enable").getValue();
            
            // One map per direction, keyed by unit-slot-port. The "2" maps and operations are used
            // only for four-fiber rings.
            Map westMap = new HashMap();
            Map west2Map = new HashMap();
            Map eastMap = new HashMap();
            Map east2Map = new HashMap();
            // Four mapping operations are created up front. The west and east ones are always
            // inserted into the batch; the second pair is inserted only in the four-fiber branches
            // below.
            Operation addWestOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_MSSPR_PUMAP");
            Operation addWestOper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_MSSPR_PUMAP");
            Operation addEastOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_MSSPR_PUMAP");
            Operation addEastOper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_MSSPR_PUMAP");
            
            Param wProtectunitParam2 = inputData.getBussinessParams().getRowParams(0).getParam("Wprotectunit2");
            Param eprotectunitParam2 = inputData.getBussinessParams().getRowParams(0).getParam("Eprotectunit2");
            // 保护类型为3时为四纤保护的环网
            boolean isFour = "3".equals(inputData.getBussinessParams().getRowParams(0).getParam("protectiontype").getValue());
            // Copied into the groupid part of each mapping operation.
            String groupID = inputData.getBussinessParams().getRowParams(0).getParam("groupID").getValue();
            
            // "true" reads per-index resources into maps; any other value reads the single-column
            // parameters Wprotectunit, Wslotid, Wport and their east counterparts.
            if ("true".equals(vc4Enable))
            {
                
                putAu4IntoMap(inputData, westMap, "W");
                putAu4IntoMap(inputData, eastMap, "E");
                if (isFour)
                {
                    putAu4IntoMap(inputData, west2Map, "W2");
                    putAu4IntoMap(inputData, east2Map, "E2");
                }
                
                getMssprMapOper(westMap, addWestOper, groupID);
                getMssprMapOper(eastMap, addEastOper, groupID);
                if (isFour)
                {
                    getMssprMapOper(west2Map, addWestOper2, groupID);
                    getMssprMapOper(east2Map, addEastOper2, groupID);
                    // Example: if the converted list is [A, B, C, D], these inserts give [A, B, C,
                    // W2, E2, D]. The later inserts at 1 and 2 then give [A, W, E, B, C, W2, E2,
                    // D]. The order of the add calls therefore fixes the order in which the
                    // commands are sent.
                    firstOperationList.add(3, addWestOper2);
                    firstOperationList.add(4, addEastOper2);
                }
            }
            else
            {
                // 根据对应值设置对应命令的参数
                // addWestOperation组织
                addWestOper.getInput().getPart("groupid").setValue(groupID);
                addWestOper.getInput()
                    .getPart("protectunit")
                    .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Wprotectunit").getValue());
                addWestOper.getInput()
                    .getPart("slotid")
                    .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Wslotid").getValue());
                addWestOper.getInput()
                    .getPart("port")
                    .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Wport").getValue());
                
                // 为四纤保护并且：保护单元2有值的情况下才对addWestOper2和addEastOper2进行组织NSCMD_CFG_SET_MSSPR_PUMAP资源
                if (isFour && wProtectunitParam2 != null)
                {
                    addWestOper2.getInput().getPart("groupid").setValue(groupID);
                    addWestOper2.getInput().getPart("protectunit").setValue(wProtectunitParam2.getValue());
                    addWestOper2.getInput()
                        .getPart("slotid")
                        .setValue(inputData.getBussinessParams()
                            .getRowParams(0)
                            .getParam("Wslotid2")
                            .getValue());
                    addWestOper2.getInput()
                        .getPart("port")
                        .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Wport2").getValue());
                    
                    // Inserted at 3 now, it moves to 4 once the west operation is added at 1
                    // below.
                    firstOperationList.add(3, addWestOper2);
                }
                
                // 根据对应值设置对应命令的参数
                // addEastOperation组织
                addEastOper.getInput().getPart("groupid").setValue(groupID);
                addEastOper.getInput()
                    .getPart("protectunit")
                    .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Eprotectunit").getValue());
                addEastOper.getInput()
                    .getPart("slotid")
                    .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Eslotid").getValue());
                addEastOper.getInput()
                    .getPart("port")
                    .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Eport").getValue());
                
                if (isFour && wProtectunitParam2 != null)
                {
                    addEastOper2.getInput().getPart("groupid").setValue(groupID);
                    addEastOper2.getInput().getPart("protectunit").setValue(eprotectunitParam2.getValue());
                    addEastOper2.getInput()
                        .getPart("slotid")
                        .setValue(inputData.getBussinessParams()
                            .getRowParams(0)
                            .getParam("Eslotid2")
                            .getValue());
                    addEastOper2.getInput()
                        .getPart("port")
                        .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Eport2").getValue());
                    
                    // Likewise, position 4 becomes 5 after the inserts at 1 and 2.
                    firstOperationList.add(4, addEastOper2);
                }
                
                // In the column path, one au4 value per direction is shared by that direction's
                // first and second unit operations.
                String strWau4 = inputData.getBussinessParams().getRowParams(0).getParam("Wau4used").getValue();
                addWestOper.getInput().getPart("au4used").setValue(strWau4);
                if (wProtectunitParam2 != null)
                {
                    addWestOper2.getInput().getPart("au4used").setValue(strWau4);
                }
                
                String strEau4 = inputData.getBussinessParams().getRowParams(0).getParam("Eau4used").getValue();
                addEastOper.getInput().getPart("au4used").setValue(strEau4);
                if (eprotectunitParam2 != null)
                {
                    addEastOper2.getInput().getPart("au4used").setValue(strEau4);
                }
            }
            // Added last, so they land right after the first converted operation and ahead of the
            // second-unit operations inserted earlier.
            firstOperationList.add(1, addWestOper);
            firstOperationList.add(2, addEastOper);
            
            // The name list is reused for the second batch.
            operNameList.clear();
            // 向操作集合中添加对应命令名称
            operNameList.add("NSCMD_CFG_SET_MSSPR_PGATTR");
            operNameList.add("NSCMD_CFG_SET_MSSPR_SDFLAG");

            // Kept apart from the first batch because sendMessage sends it separately and only
            // after the first succeeds.
            secendOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
            // 为了能把结果输出到table中必须把操作加入公用的队列
            ArrayList allOperList = new ArrayList();
            allOperList.addAll(firstOperationList);
            allOperList.addAll(secendOperationList);
            // The caller receives the combined list, while the two fields keep the split that
            // sendMessage uses.
            return allOperList;
        }
        catch (Exception e)
        {
            // Any failure is logged and null is returned instead of a list. Examples are a missing
            // parameter, a non-numeric au4 value or an out-of-range insert.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    @Override
    public int sendMessage(int neid)
    {
        int retCode = 0;
        subFunc.setTransSupport(true);
        // The first batch goes through TECommuNEMgr with the saved SubFunc. A null result leaves
        // retCode at 0 and counts as success.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, firstOperationList, TIME_OUT, subFunc);
        if (null != result)
        {
            retCode = result.retCode;
        }
        // A batch-level failure returns at once, before the second batch is either sent or
        // removed.
        if (0 != retCode)
        {
            return retCode;
        }
        String temp = "0";
        String firstOperationRetCode = temp;
        // The batch code can be 0 while single operations fail, so each operation's first fault
        // code is checked. The scan stops at the first non-null code other than "0": codes "0",
        // null, "5" give "5".
        for (Iterator it = firstOperationList.iterator(); it.hasNext();)
        {
            Operation oper = (Operation)it.next();
            String tempErrCode = oper.getOutput(0).getFault(0).getCode();
            if ((tempErrCode != null) && !tempErrCode.equals(firstOperationRetCode))
            {
                firstOperationRetCode = tempErrCode;
                break;
            }
        }
        // The second batch is sent only if no first-batch operation reported a fault. An empty
        // second batch sends nothing.
        if ((0 == retCode) && firstOperationRetCode.equals(temp))
        {
            if (0 != this.secendOperationList.size())
            {
                // Sent through TENECommMgr without the SubFunc, unlike the first batch.
                retCode = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, TIME_OUT).retCode;
                if (0 != retCode)
                {
                    // When the second batch fails, its return code is written as the fault code of
                    // every operation in it, so each row shows the failure.
                    int len = secendOperationList.size();
                    for (int i = 0; i < len; i++)
                    {
                        ((Operation)secendOperationList.get(i)).getOutput(0)
                            .getFault(0)
                            .setCode(retCode + "");
                    }
                }
            }
        }
        else
        {
            // When a first-batch operation failed, the unsent second-batch operations leave the
            // inherited operation list. retCode is still 0 here, so the per-operation faults carry
            // the failure.
            operationList.removeAll(secendOperationList);
        }
        return retCode;
    }
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        // 设置业务详细信息所需的各种资源
        filePath.append("sdh").append(File.separator).append("res").append(File.separator).append("ringmsp").append(File.separator).append("ringmspres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // Loads sdh/res/ringmsp/ringmspres_<language>.ini, taking the language from the system
        // manager, and keeps the result in the res field.
        res = TEGetFilePath.getResource(neid, filePath);
        // StringBuffer类型变量用于拼接输出信息
        StringBuffer strBuf = new StringBuffer();
        // Values come from row 0 of the inherited inputData; the rowparams argument is not read.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        
        // Each label is followed by its value and a comma; the final comma is cut off at the end.
        strBuf.append(res.getString("RING_MSP_ID"))
            .append(Datainterface.getParam(params, "groupID").getValue())
            .append(",");
        strBuf.append(res.getString("RING_MSP_PROTECTTYPE"))
            .append(res.getString("RING_MSP_PROTECTTYPE" + Datainterface.getParam(params, "protectionType").getValue()))
            .append(",");
        strBuf.append(res.getString("LOCAL_NODE"))
            .append(Datainterface.getParam(params, "localNode").getValue())
            .append(",");
        strBuf.append(res.getString("WEST_NODE"))
            .append(Datainterface.getParam(params, "westNode").getValue())
            .append(",");
        strBuf.append(res.getString("EAST_NODE"))
            .append(Datainterface.getParam(params, "eastNode").getValue())
            .append(",");
        strBuf.append(res.getString("REVERTIVE_TIME"))
            .append(Datainterface.getParam(params, "waitreverttime").getValue())
            .append(",");
        strBuf.append(res.getString("SD_ENABLE"))
            .append(res.getString("SD_ENABLE" + Datainterface.getParam(params, "sdEnable").getValue()))
            .append(",");
        
        // Hold time is optional and is left out when its parameter is absent.
        if (null != Datainterface.getParam(params, "holdtime"))
        {
            strBuf.append(res.getString("HOLD_TIME"))
                .append(Datainterface.getParam(params, "holdtime").getValue())
                .append(",");
        }
        
        // 工作单元
        int wSlotid = Integer.parseInt(Datainterface.getParam(params, "Wslotid").getValue());
        // The west slot and port make the work unit, and the east ones the protect unit.
        // Non-numeric values throw NumberFormatException, which this method does not catch.
        int wPort = Integer.parseInt(Datainterface.getParam(params, "Wport").getValue());
        // 保护单元
        int pSlotid = Integer.parseInt(Datainterface.getParam(params, "Eslotid").getValue());
        int pPort = Integer.parseInt(Datainterface.getParam(params, "Eport").getValue());
        
        // 从工作单元开始
        StringBuffer workUnit = new StringBuffer();
        // 先获得单板类型
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, wSlotid);
        // 获得单板类型名
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        // 先获取子架ID
        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, wSlotid);
        // 如果是在框上，则去获取框上的显示名称
        if (subrackid >= 0)
        {
            // A board in a subrack is shown as subrackName-slot-boardName-portName.
            workUnit.append(TEBoardUtil.getSubrackNameFromSlot(neid, wSlotid)).append("-");
            workUnit.append(TEBoardUtil.getSlotIDFromSlot(neid, wSlotid)).append("-");
            workUnit.append(boardName).append("-");
            workUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
        }
        else
        {
            // Without a subrack the raw slot number is shown: slot 7 gives "7-boardName-portName".
            workUnit.append(wSlotid).append("-");
            workUnit.append(boardName).append("-");
            workUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
        }
        
        // 接着保护单元
        StringBuffer protectUnit = new StringBuffer();
        // 先获得单板类型
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, pSlotid);
        // 获得单板类型名
        boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        // 先获取子架ID
        subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, pSlotid);
        // 如果是在框上，则去获取框上的显示名称
        if (subrackid >= 0)
        {
            // Same format as the work unit, built from the east slot and port.
            protectUnit.append(TEBoardUtil.getSubrackNameFromSlot(neid, pSlotid)).append("-");
            protectUnit.append(TEBoardUtil.getSlotIDFromSlot(neid, pSlotid)).append("-");
            protectUnit.append(boardName).append("-");
            protectUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
        }
        else
        {
            protectUnit.append(pSlotid).append("-");
            protectUnit.append(boardName).append("-");
            protectUnit.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
        }
        
        // Each unit is wrapped in parentheses after its label, e.g. label(7-boardName-portName).
        strBuf.append(res.getString("WORK_UNIT"))
            .append("(")
            .append(workUnit)
            .append(")")
            .append(",");
        strBuf.append(res.getString("PROTECT_UNIT"))
            .append("(")
            .append(protectUnit)
            .append(")")
            .append(",");
        // Drops the last comma. The buffer ends with one here because the protect unit is appended
        // last with a trailing comma.
        return strBuf.toString().substring(0, strBuf.toString().length() - 1);
    }
}
