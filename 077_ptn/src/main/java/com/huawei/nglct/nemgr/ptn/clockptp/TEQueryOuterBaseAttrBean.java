/*
 * Builds the external time interface queries for a network element and merges a standard time test
 * status into their replies. getOperation picks slots and ports either from the NE's clock slot
 * attributes or from a fixed NE type table. For each port it emits an interface mode query and an
 * interface parameter query. On NE types 65 and 94 at or above set host versions it also emits an
 * interface protocol state query. handleMessage converts the replies into outputData, syncs the NE
 * name and strips IS_OUTERCLOCK row errors. When the NE supports the standard time test, it sends
 * one more query and uses resultMap, keyed by slot, subslot and port, to mark the matching rows.
 */
package com.huawei.nglct.nemgr.ptn.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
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
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 处理“配置管理>设备管理>时钟配置>PTP配置”<br>
 * “外频接口管理”<br>
 * 操作命令:<br>
 * 载波接口状态查询<br>
 */
public class TEQueryOuterBaseAttrBean extends TENEExplorerBean
{
    /**
     * Slot IDs used by the fallback path; getOperation overwrites them per NE type, so they carry
     * over between calls.
     */
    private int OUTER_PARA_1 = 1;
    
    private int OUTER_PARA_2 = 2;
    
    /**
     * Ports queried on each fallback slot, port 1 first and then port 2.
     */
    private String OUTER_PORT_1 = "21";
    
    private String OUTER_PORT_2 = "22";
    
    /**
     * Row error code removed from each row in handleMessage.
     */
    private static int IS_OUTERCLOCK = 43236;
    
    /* 当ne版本不低于此版本时支持外频接口状态查询 */
    private static final int PTN950_R5C00_VER = 88147210;
    
    /**
     * Minimum host version, as converted by TEConvertUtil.convertVerStrToInt, at which NE type 94
     * gets the protocol state query; PTN950_R5C00_VER plays the same role for NE type 65.
     */
    private static final int PTN960_R5C00_VER = 90047754;
    
    /**
     * Starting stdTimeTestStatus for every row; ENABLE replaces it for rows found in the standard
     * time test reply.
     */
    private static final String ZERO_PARA = "0";
    
    private static final String ENABLE = "1";
    
    /**
     * Separator in resultMap keys. For example, slot 7, subslot 255 and port 1 give "7_255_1".
     */
    private static final String SPLIT_STR = "_";

    // 保存外频接口板属性，供载波状态查询使用
    private HashMap<String, RowParams> resultMap = new HashMap<String, RowParams>();
    
    /**
     * The conversion here also passes getFilterErrorCodeList(). Work continues only for an overall
     * code of 0 or 1.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        this.outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
        int errorCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
        // 网元无错误码或有错误码，继续下面的操作
        if (!(errorCode == 0 || errorCode == 1))
        {
            return;
        }
        
        if (this.outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams rowdata = this.outputData.getBussinessParams().getRowParams(0);
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            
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
        
        // 支持载波状态查询时，操作载波查询
        boolean isSupportSTDTime =
            TESpecialAttrMgr.getInstance()
                .isNESupport(neid, "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME", "PTN_ATTR_SUPPORT_STD_TIME_TEST");
        
        for (int i = 0; i < len; i++)
        {
            // 保存外频接口板属性，供载波状态查询使用
            if (isSupportSTDTime)
            {
                // Precondition: every row carries slotid, subslotid and port, whose values
                // together form the key.
                Param slotId = rowdata[i].getParam("slotid");
                Param subSlotId = rowdata[i].getParam("subslotid");
                Param port = rowdata[i].getParam("port");
                // Every row starts at ZERO_PARA, so rows absent from the test reply still show a
                // status.
                rowdata[i].addParam("stdTimeTestStatus", ZERO_PARA);
                StringBuffer result = new StringBuffer();
                result.append(slotId.getValue()).append(SPLIT_STR).append(subSlotId.getValue()).append(SPLIT_STR).append(port.getValue());
                // A later row with the same key replaces the earlier one in resultMap.
                resultMap.put(result.toString(), rowdata[i]);
            }
            
            RowErrors[] errArray = rowdata[i].getRowErrors();
            int lenErr = errArray.length;
            for (int errIndex = lenErr - 1; errIndex >= 0; errIndex--)
            {
                RowErrors err = errArray[errIndex];
                // Integer.parseInt throws NumberFormatException if a row error code is not
                // numeric.
                if (IS_OUTERCLOCK == Integer.parseInt(err.getErrorMessage().getErrorcode()))
                {
                    // 如果获取不到外频不显示错误信息
                    rowdata[i].removeRowErrors(err);
                }
            }
            
            // bNoErrorCode is set once any row keeps an error after the IS_OUTERCLOCK removal.
            if (0 != rowdata[i].getRowErrorsCount())
            {
                bNoErrorCode = true;
            }
        }
        
        // 查询载波状态，并为resultMap中对应的行设置状态
        if (isSupportSTDTime)
        {
            // One standard time test query is sent for the whole NE. If the definitions hold no
            // such operation, every row keeps status ZERO_PARA.
            Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_1588_STD_TIME_TEST");
            if (oper != null)
            {
	            ArrayList clockList = new ArrayList();
	            clockList.add(oper.clone());
	            // The reply is read from the same list after sendCommand returns, taking its first
	            // entry as the answered operation.
	            TENECommMgr.getInstance().sendCommand(neid, clockList, getTimeOut());
	            
	            Operation tmpOper = (Operation)clockList.get(0);
	            clockList.clear();
	            Output[] outputArr = tmpOper.getOutput();
	            int len1 = outputArr.length;
	            for (int i = 0; i < len1; i++)
	            {
	                Output output = outputArr[i];
	                String slotId = output.getPartValue("slotid");
	                String subSlotId = output.getPartValue("subslotid");
	                String port = output.getPartValue("port");
	                StringBuffer result = new StringBuffer();
	                // The reply key is built the same way as the row key, so only ports present in
	                // both get ENABLE. Example: an output with slotid 7, subslotid 255 and port 1
	                // matches the row stored under "7_255_1".
	                result.append(slotId).append(SPLIT_STR).append(subSlotId).append(SPLIT_STR).append(port);
	                if (resultMap.containsKey(result.toString()))
	                {
	                    RowParams tempRow = resultMap.get(result.toString());
	                    tempRow.addParam("stdTimeTestStatus", ENABLE);
	                    // Setting the value through getParam as well makes the param that getParam
	                    // returns read ENABLE, whatever addParam does with a name already present.
	                    Param stdTimeTestStatus = tempRow.getParam("stdTimeTestStatus");
	                    stdTimeTestStatus.setValue(ENABLE);
	                    
	                }
	            }
	        }
        }
        
        // 无错误码
        if (!bNoErrorCode)
        {
            // Reached only when no row kept an error, so the overall code becomes 0.
            this.outputData.getErrorMessage().setErrorcode(Integer.toString(0));
        }
    }
    
    /**
     * Ignores the parent's operations and builds its own from the per-NE definitions. If building
     * them throws, it logs the error and returns null.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        
        // A non-empty attribute map takes priority over the NE type table.
        Map<String, List<String>> slotportMap = getClockSlots();
        if (!slotportMap.isEmpty())
        {
            return constructOperationList(slotportMap);
        }
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        /** 根据网元不同确定相应测量时钟接口板和端口 **/
        int netype = ne.getNEType();
        // Table keyed on NE type and, for types 58, 64 and 86, on the type of the board in slot 1
        // or 2. An unlisted NE type keeps the current field values, and NE type 91 changes only
        // the ports.
        if (netype == 58)
        {
            TEBoard teboard = ne.getBoard(1);
            if (teboard == null)
            {
                teboard = ne.getBoard(2);
            }

            if (teboard.getBoardType() == 2128)
            {
                OUTER_PORT_1 = "7";
                OUTER_PORT_2 = "8";
            }
            else
            {
                OUTER_PORT_1 = "1";
                OUTER_PORT_2 = "2";
            }

            OUTER_PARA_1 = 1;
            OUTER_PARA_2 = 2;
        }
        else if (netype == 59)
        {
            OUTER_PARA_1 = 9;
            OUTER_PARA_2 = 10;
            OUTER_PORT_1 = "1";
            OUTER_PORT_2 = "2";
        }
        else if (netype == 65
                || netype == 87
                || netype == 94)
        {
            OUTER_PARA_1 = 7;
            OUTER_PARA_2 = 8;
            OUTER_PORT_1 = "1";
            OUTER_PORT_2 = "2";
        }
        else if (netype == 78)
        {
            OUTER_PARA_1 = 23;
            OUTER_PARA_2 = 24;
            OUTER_PORT_1 = "1";
            OUTER_PORT_2 = "2";
        }
        else if (netype == 91)
        {
            OUTER_PORT_1 = "37";
            OUTER_PORT_2 = "38";
        }
        else if (netype == 64
                || netype == 86)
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
                OUTER_PORT_1 = "23";
                OUTER_PORT_2 = "24";
            }
            else if (teBoard.getBoardType() == 1609 || teBoard.getBoardType() == 2443)
            {
                OUTER_PORT_1 = "11";
                OUTER_PORT_2 = "12";
            }
            else if (teBoard.getBoardType() == 2465)
            {
                OUTER_PORT_1 = "13";
                OUTER_PORT_2 = "14";
            }
            else
            {
                OUTER_PORT_1 = "21";
                OUTER_PORT_2 = "22";
            }
        }

        ArrayList tempList = new ArrayList();
        try {
            // Definitions are parsed per NE, and one template each is taken for the interface
            // mode, interface parameter and interface protocol state queries. Their inputs are
            // rewritten for every port before cloning.
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation oper1 = definitions.getOperation("NSCMD_CFG_GET_PTPEXTINTERFACEMODE");
            Input input1 = oper1.getInput();
            Operation oper2 = definitions.getOperation("NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA");
            Input input2 = oper2.getInput();
            Operation oper3 = definitions.getOperation("NSCMD_CFG_GET_PTPEXTINTPRTLSTATE");
            Input input3 = oper3.getInput();

            Vector boardList = ne.getBoardList();
            Collections.sort(boardList);
            // The host version is converted to an int and compared against the two version
            // constants to decide on the protocol state query.
            int neVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
            int size = boardList.size();
            for (int i = 0; i < size; i++)
            {
                TEBoard board = (TEBoard)boardList.get(i);
                int slotID = board.getSlotID();
                if (OUTER_PARA_1 != slotID && OUTER_PARA_2 != slotID)
                {
                    continue;
                }

                // 外频接口模式查询命令
                input1.setPartValue("slotid", slotID + "");
                input1.setPartValue("subslotid", "255");
                input1.setPartValue("port", OUTER_PORT_1);
                // For each chosen slot the order is mode port 1, mode port 2, parameter port 1,
                // parameter port 2, then the two state queries when allowed. Example: NE type 65
                // at or above PTN950_R5C00_VER with boards in slots 7 and 8 gives 12 operations;
                // below that version it gives 8.
                tempList.add(oper1.clone());
                input1 = oper1.getInput();
                input1.setPartValue("slotid", slotID + "");
                input1.setPartValue("subslotid", "255");
                input1.setPartValue("port", OUTER_PORT_2);
                tempList.add(oper1.clone());

                // 外频接口参数查询命令
                input2.setPartValue("slotid", slotID + "");
                input2.setPartValue("subslotid", "255");
                input2.setPartValue("port", OUTER_PORT_1);
                tempList.add(oper2.clone());
                input2.setPartValue("slotid", slotID + "");
                input2.setPartValue("subslotid", "255");
                input2.setPartValue("port", OUTER_PORT_2);
                tempList.add(oper2.clone());
                if ((netype == 65 && neVersion >= PTN950_R5C00_VER)
                        || (netype == 94 && neVersion >= PTN960_R5C00_VER))
                {
                    // 外频接口状态查询
                    input3.setPartValue("slotid", slotID + "");
                    input3.setPartValue("subslotid", "255");
                    input3.setPartValue("port", OUTER_PORT_1);
                    tempList.add(oper3.clone());
                    input3.setPartValue("slotid", slotID + "");
                    input3.setPartValue("subslotid", "255");
                    input3.setPartValue("port", OUTER_PORT_2);
                    tempList.add(oper3.clone());
                }
            }
        } catch (Exception e) {
            // Any failure while parsing definitions or filling inputs drops the whole list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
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
        // Keeps only the listed clock slots that hold a board, mapping each to its per-slot port
        // list. The result is empty when none qualify, and Integer.parseInt throws on a
        // non-numeric slot ID.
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
                // HashMap iteration gives no slot order to the operations built from this map.
                slotPortMap.put(slotid, portIDs);
            }

        }
        return slotPortMap;
    }

    /**
     * For each slot and port in the map, adds a mode query and a parameter query. It also adds a
     * protocol state query under the same NE type and version rule as getOperation. Example: the
     * map {"5": ["1","2"]} on NE type 94 at or above PTN960_R5C00_VER gives 6 operations: mode,
     * parameter and state for each port. On an exception it logs and returns whatever was added so
     * far, which may be empty.
     */
    @SuppressWarnings("unchecked")
    private ArrayList constructOperationList(Map<String, List<String>> slotPortMap)
    {
        ArrayList operList = new ArrayList();
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation oper1 = definitions.getOperation("NSCMD_CFG_GET_PTPEXTINTERFACEMODE");
            Input input1 = oper1.getInput();
            Operation oper2 = definitions.getOperation("NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA");
            Input input2 = oper2.getInput();
            Operation oper3 = definitions.getOperation("NSCMD_CFG_GET_PTPEXTINTPRTLSTATE");
            Input input3 = oper3.getInput();
            TENE ne = TENEListMgr.getInstance().getNE(neid);

            int neVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
            int neType = ne.getNEType();
            for (String slotid : slotPortMap.keySet())
            {
                List<String> portids = slotPortMap.get(slotid);
                for (String portid : portids)
                {
                    input1.setPartValue("slotid", slotid);
                    input1.setPartValue("subslotid", "255");
                    input1.setPartValue("port", portid);
                    operList.add(oper1.clone());
                    input2.setPartValue("slotid", slotid);
                    input2.setPartValue("subslotid", "255");
                    input2.setPartValue("port", portid);
                    operList.add(oper2.clone());

                    if ((neType == 65 && neVersion >= PTN950_R5C00_VER)
                            || (neType == 94 && neVersion >= PTN960_R5C00_VER))
                    {
                        input3.setPartValue("slotid", slotid);
                        input3.setPartValue("subslotid", "255");
                        input3.setPartValue("port", portid);
                        operList.add(oper3.clone());
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return operList;

    }
}
