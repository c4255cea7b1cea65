/*
 * Builds and post-processes the measurement clock queries for the external frequency ports of a
 * network element. getOperation takes the operations from the parent bean and repeats each one for
 * every chosen slot and port. The slots and ports come from the NE's special attributes when a
 * listed slot holds a board; otherwise they come from fixed numbers picked by NE type and board
 * type. handleMessage then turns the replies into outputData, copies the NE name back into the NE
 * model and removes row errors carrying IS_OUTERCLOCK. The slot and port fields are instance state
 * set by getOperation, so a branch that leaves them untouched reuses whatever an earlier call
 * left.
 */
package com.huawei.nglct.nemgr.ptn.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 处理“配置管理>设备管理>时钟配置>PTP配置”<br>
 * “1588 V2协议平台适配”特性:<br>
 * 操作命令:<br>
 * 查询外频测量时钟<br>
 */
public class TEQueryOuterBMCBean_r3c02 extends TENEExplorerBean
{
    /**
     * Slot IDs for the fallback path of getOperation; only boards whose slot ID equals one of
     * these two get operations.
     */
    private int outer_para_1 = 1;
    
    private int outer_para_2 = 2;
    
    /**
     * Port values written into every fallback operation, port 1 first and then port 2;
     * getOperation reassigns them per NE type.
     */
    private String outer_port_1 = "21";
    
    private String outer_port_2 = "22";
    
    
    /**
     * Row error code that handleMessage removes from every row before it checks whether any error
     * remains.
     */
    private static final int IS_OUTERCLOCK = 43236;
    
    /**
     * Work continues only when the overall error code parsed from outputData is 0 or 1; any other
     * code leaves outputData as converted. Integer.parseInt throws NumberFormatException if the
     * code is not numeric.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        int errorCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
        
        if (!(errorCode == 0 || errorCode == 1))
        {
            return;
        }
        
        if (this.outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams rowdata = this.outputData.getBussinessParams().getRowParams(0);
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            
            // The first row's neName value is trimmed into the NE model, and the row then gets
            // back the name the NE holds.
            Param param = rowdata.getParam("neName");
            if (null != param)
            {
                ne.setNEName(param.getValue().trim());
                param.setValue(ne.getNEName());
            }
        }
        
        RowParams[] rowdata = this.outputData.getBussinessParams().getRowParams();
        int len = rowdata.length;
        boolean bNoErrorCode = false;
        for (int i = 0; i < len; i++)
        {
            RowErrors[] errArray = rowdata[i].getRowErrors();
            int lenErr = errArray.length;
            for (int errIndex = lenErr - 1; errIndex >= 0; errIndex--)
            {
                RowErrors err = errArray[errIndex];
                // Every error whose code equals IS_OUTERCLOCK is removed from its row, and errors
                // with other codes stay.
                if (IS_OUTERCLOCK == Integer.parseInt(err.getErrorMessage().getErrorcode()))
                {
                    rowdata[i].removeRowErrors(err);
                }
            }
            
            // bNoErrorCode turns true as soon as any row still keeps an error after the removal.
            if (0 != rowdata[i].getRowErrorsCount())
            {
                bNoErrorCode = true;
            }
        }
        // 无错误码
        if (!bNoErrorCode)
        {
            // Reached only when no row has errors left. For example, an overall code of 1 whose
            // rows held only IS_OUTERCLOCK errors becomes 0 here.
            this.outputData.getErrorMessage().setErrorcode(Integer.toString(0));
        }
    }
    
    /**
     * The templates in oldList come from the parent bean, and their input is rewritten for each
     * slot and port before cloning.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        
        ArrayList oldList = super.getOperation(neid, subFunc, inputData, memeryData);
        
        // A non-empty attribute-driven map takes priority and skips the NE type table below.
        Map<String, List<String>> slotPortMap = getClockSlots();
        if (!slotPortMap.isEmpty())
        {
            return constructOperationList(oldList, slotPortMap);
        }
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        // 根据网元不同确定相应测量时钟接口板和端口
        // 默认从1、2板查外频端口
        int neType = ne.getNEType();
        // This fallback table takes slots and ports from the NE type. For NE types 58, 64 and 86,
        // the board in slot 1 (or in slot 2 if slot 1 is empty) also decides the ports. An NE type
        // not listed keeps the current field values.
        if (neType == 58)
        {
            TEBoard board = ne.getBoard(1);
            if (board == null)
            {
                board = ne.getBoard(2);
            }
            
            if (board.getBoardType() == 2128)
            {
                this.outer_port_1 = "7";
                this.outer_port_2 = "8";
            }
            else
            {
                this.outer_port_1 = "1";
                this.outer_port_2 = "2";
            }
            this.outer_para_1 = 1;
            this.outer_para_2 = 2;
        }
        else if (neType == 59)
        {
            this.outer_para_1 = 9;
            this.outer_para_2 = 10;
            this.outer_port_1 = "1";
            this.outer_port_2 = "2";
        }
        else if (neType == 65
                || neType == 87
                || neType == 94)
        {
            this.outer_para_1 = 7;
            this.outer_para_2 = 8;
            this.outer_port_1 = "1";
            this.outer_port_2 = "2";
        }
        else if (neType == 78)
        {
            this.outer_para_1 = 23;
            this.outer_para_2 = 24;
            this.outer_port_1 = "1";
            this.outer_port_2 = "2";
        }
        else if (neType == 91)
        {
            // Only the ports change here; the slots stay at their current values.
            this.outer_port_1 = "37";
            this.outer_port_2 = "38";
        }
        else if (neType == 64 || neType == 86)
        {
            TEBoard teBoard = ne.getBoard(1);
            if (teBoard == null)
            {
                teBoard = ne.getBoard(2);
            }
            // 按照不同的板子类型，区分外频接口板和端口id
            if (teBoard.getBoardType() == 1607 || teBoard.getBoardType() == 1608
                    || teBoard.getBoardType() == 2396 || teBoard.getBoardType() == 2397)
            {
                this.outer_port_1 = "23";
                this.outer_port_2 = "24";
            }
            else if (teBoard.getBoardType() == 1609 || teBoard.getBoardType() == 2443)
            {
                this.outer_port_1 = "11";
                this.outer_port_2 = "12";
            }
            else if (teBoard.getBoardType() == 2465)
            {
                this.outer_port_1 = "13";
                this.outer_port_2 = "14";
            }
            else
            {
                this.outer_port_1 = "21";
                this.outer_port_2 = "22";
            }
        }
        
        // For each template and each board in slot outer_para_1 or outer_para_2, two clones are
        // added, one for outer_port_1 and one for outer_port_2, all with subslot 255. Example: NE
        // type 59 with boards in slots 9 and 10 and one template gives 4 operations: slot 9 port
        // 1, slot 9 port 2, slot 10 port 1, slot 10 port 2.
        ArrayList tempList = new ArrayList();
        int oldSize = oldList.size();
        for (int oldIndex = 0; oldIndex < oldSize; oldIndex++)
        {
            Operation oper = (Operation)oldList.get(oldIndex);
            Input input = oper.getInput();
            
            Vector boardList = ne.getBoardList();
            // Sorting puts the boards in their natural order, which fixes the order of the
            // generated operations.
            Collections.sort(boardList);
            
            int size = boardList.size();
            for (int i = 0; i < size; i++)
            {
                
                TEBoard board = (TEBoard)boardList.get(i);
                int slotID = board.getSlotID();
                if (this.outer_para_1 != slotID && this.outer_para_2 != slotID)
                {
                    continue;
                }
                
                // 插入测量端口
                input.setPartValue("slotid", slotID + "");
                input.setPartValue("subslotid", "255");
                input.setPartValue("port", this.outer_port_1);
                tempList.add(oper.clone());
                
                input = oper.getInput();
                input.setPartValue("slotid", slotID + "");
                input.setPartValue("subslotid", "255");
                input.setPartValue("port", this.outer_port_2);
                tempList.add(oper.clone());
            }
        }
        
        return tempList;
    }
    
    /**
     * 获取该网元的时钟板下支持以太时间接口的端口
     * 
     * @return Map 时钟板和端口的对应关系
     */
    private Map<String, List<String>> getClockSlots()
    {
        // Reads the clock slot IDs from the NE's special attributes and keeps only the slots that
        // hold a board. Each kept slot maps to the port list read for that slot. The map is empty
        // if no listed slot holds a board, and Integer.parseInt throws on a non-numeric slot ID.
        TENE ne = TENEListMgr.getInstance().getNE(this.neid);
        List<String> clockSlots = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid,
            "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME", "PTN_ATTR_CLOCKSLOTS");
        int clockSlotid = -1;
        Map<String, List<String>> slotPortMap = new HashMap<String, List<String>>();
        
        for (String slotid : clockSlots)
        {
            clockSlotid = Integer.parseInt(slotid);
            TEBoard tmpboard = ne.getBoard(clockSlotid);
            if (null != tmpboard)
            {
                List<String> portIDs = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, clockSlotid,
                    "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME", "PTN_ATTR_EXTIMEINF_PORTS");
                // Keys stay as the attribute strings, and a HashMap gives no slot order to the
                // operations built from it.
                slotPortMap.put(slotid, portIDs);
            }
            
        }
        return slotPortMap;
    }
    
    /**
     * Builds one clone for every template, slot and port, each with subslot 255. Example: one
     * template and the map {"5": ["1","2"]} give 2 operations for slot 5, ports 1 and 2.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private ArrayList constructOperationList(ArrayList oldOperList, Map<String, List<String>> slotPortMap)
    {
        ArrayList tempList = new ArrayList();
        int oldSize = oldOperList.size();
        for (int oldIndex = 0; oldIndex < oldSize; oldIndex++)
        {
            Operation oper = (Operation)oldOperList.get(oldIndex);
            Input input = oper.getInput();
            for (String slotid : slotPortMap.keySet())
            {
                List<String> portids = slotPortMap.get(slotid);
                for (String portid : portids)
                {
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", "255");
                    input.setPartValue("port", portid);
                    tempList.add(oper.clone());
                }
            }
        }
        return tempList;
    }
    
}
