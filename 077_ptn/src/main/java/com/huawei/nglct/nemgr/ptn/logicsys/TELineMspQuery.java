/*
 * Queries the line MSP protection groups of one NE in two rounds of commands and turns the replies
 * into output rows. getOperation loads the group-list command into queryPG and the per-group
 * attribute commands into queryPGAttList from the NE's command definitions. sendMessage sends the
 * group list and drops groups whose activeFlag is not 3. It then clones every attribute command
 * once for each remaining groupID and sends those clones as a second batch. handleMessage prefixes
 * reply part names with P or W by protect unit, adds board, sub-board and port names, and appends
 * the separately built workBoardList rows after conversion. The lists are instance state, so the
 * three methods must run in that order.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Get LMS port group attribute
 */
public class TELineMspQuery extends TENEExplorerBean {
    
    /**
     *  NSCMD_CFG_GET_LMS_PUMAP_NEW_EX.
     */
    private static final int NSCMD_CFG_GET_LMS_PUMAP_NEW_EX = 33933;
    
    /**
     *  NSCMD_CFG_GET_LMS_PUMAP_NEW.
     */
    private static final int NSCMD_CFG_GET_LMS_PUMAP_NEW = 31331;
    
    /**
     * NSCMD_CFG_GET_LMS_SWSTA_02.
     */
    private static final int NSCMD_CFG_GET_LMS_SWSTA_02 = 31327;
    
    /**
     * RESULT_NULL_ERROR.
     */
    private static final int RESULT_NULL_ERROR = 38662;
    
    /**
     * PROTECT_UNIT_INDEX.
     */
    private static final int PROTECT_UNIT_INDEX = 1;
    
    /**
     * ACTIVE_FLAG.
     */
    private static final int ACTIVE_FLAG = 3;
    
    /**
     * LOCAL_INDICATION.
     */
    private static final int LOCAL_INDICATION = 1;
    
    /**
     * END_INDICATION.
     */
    private static final int END_INDICATION = 2;
    
    /**
     * queryPG.
     */
    private ArrayList queryPG = new ArrayList();
    
    /**
     * queryPGAttList.
     */
    private ArrayList queryPGAttList = new ArrayList();
    
    /**
     * IDLE.
     */
    private static final String IDLE = "0";
    
    /**
     * workBoardList.
     */
    private ArrayList workBoardList = new ArrayList();
    
    /**
     * Returns only queryPG; the attribute commands wait in queryPGAttList until sendMessage knows
     * the group IDs. Any exception, such as a failure to parse the definitions, is logged and the
     * method returns null.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData) {
        try {
            Definitions definitions = 
                TECreateObjectFactory.parseQxDesFile(neid);
            queryPG.add(definitions.
                getOperation("NSCMD_PTN_LMS_GET_PG"));
            queryPGAttList.add(definitions.
                getOperation("NSCMD_PTN_LMS_GET_WTRTIME")); // WTR：恢复间隔时间
            queryPGAttList.add(definitions.
                getOperation("NSCMD_PTN_LMS_GET_SDFLAG")); // 信号失效声明
            // The order here becomes the order inside each group's block of clones. Switch state
            // (third) precedes port map (fourth), and handleMessage's backward walk depends on
            // that.
            queryPGAttList.add(definitions.
                getOperation("NSCMD_PTN_LMS_GET_SWSTA2"));
            queryPGAttList.add(definitions.
                getOperation("NSCMD_PTN_LMS_GET_PUMAP_NEW"));
            queryPGAttList.add(definitions.
                getOperation("NSCMD_PTN_LMS_GET_PROTOCOL"));
            queryPGAttList.add(definitions.
                getOperation("NSCMD_PTN_LMS_GET_K_LEVEL")); // 保护优先级
            queryPGAttList.add(definitions.
                getOperation("NSCMD_PTN_LMS_GET_K2MODE")); // K2工作方式
            queryPGAttList.add(definitions.
                getOperation("NSCMD_PTN_LMS_GET_ACTIVE")); // 保护激活
            return queryPG;
            
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     * Returns the retCode of the first batch that fails, or 0; a null result counts as 0. An
     * exception is logged, and the code current at that moment is returned, so a parse failure
     * after a successful first batch yields 0.
     */
    @Override
    public int sendMessage(int neid) {
        int retsCode = 0;
        try {
            ArrayList queryPgAttrQxList = new ArrayList();
            OperationResult result = 
                TENECommMgr.getInstance().sendCommand(neid, queryPG,
                    getTimeOut());
            
            // 处理ret选项
            if (null != result) {
                retsCode = result.retCode;
            }
            
            // ret非0，不继续发送后续命令
            if (retsCode != 0) {
                return retsCode;
            }
            
            Operation queryPgOper = (Operation)queryPG.get(0);
            Operation tempOper = null;
            int tempErrorCode = 0;
            // Walking the outputs from the end lets removeOutput(i) drop an entry without shifting
            // the indexes still to be visited.
            for (int i = queryPgOper.getOutputCount() - 1; i >= 0; i--) {
                // Outputs with a non-zero fault code are neither removed nor used to build
                // commands.
                tempErrorCode = 
                    Integer.parseInt(queryPgOper.getOutput(i).getFault(0)
                        .getCode());
                if (0 == tempErrorCode) {
                    // 激活标志不等于3，表示非激活
                    if (ACTIVE_FLAG != Integer.parseInt(queryPgOper
                        .getOutput(i).getPartValue("activeFlag"))) {
                        queryPgOper.removeOutput(i);
                    }
                    else {
                        int size = queryPGAttList.size();
                        for (int j = 0; j < size; j++) {
                            tempOper = (Operation)queryPGAttList.get(j);
                            // The shared template is overwritten with this group's ID and then
                            // cloned, so each group keeps its own copy. For example, two active
                            // groups give 2 × 8 = 16 commands.
                            tempOper.getInput().getPart(0)
                                .setValue(queryPgOper.getOutput(i)
                                .getPartValue("groupID"));
                            queryPgAttrQxList.add(tempOper.clone());
                        }
                    }
                }
            }
            // 若queryPgAttrQxList为空，则不下发新的命令
            if (queryPgAttrQxList.isEmpty()) {
                // No active group means no second batch, and operationList gets nothing from this
                // call.
                return retsCode;
            }
            result = 
                TENECommMgr.getInstance().sendCommand(neid,
                    queryPgAttrQxList, getTimeOut());
            if (null != result) {
                retsCode = result.retCode;
            }
            if (retsCode != 0) {
                return retsCode;
            }
            // The clones reach operationList only when the second batch returns 0, so
            // handleMessage sees attribute replies only on success.
            operationList.addAll(queryPgAttrQxList);
            
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger()
                .error("send message fail!", e);
        }
        return retsCode;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation tmpOper = null;
        int cmdID = 0;
        // Walking backwards handles each group's port-map reply before its switch-state reply,
        // since port map comes later in the block. The work-board row that handleWorkBoardStatus
        // searches for therefore already exists.
        for (int i = operationList.size() - 1; i >= 0; i--) {
            tmpOper = (Operation)operationList.get(i);
            cmdID = tmpOper.getCmdid();
            if ((cmdID == NSCMD_CFG_GET_LMS_PUMAP_NEW)||(cmdID == NSCMD_CFG_GET_LMS_PUMAP_NEW_EX)) {
                handleLMSPuMap(tmpOper, operationList);
            }
            else {
                if (cmdID == NSCMD_CFG_GET_LMS_SWSTA_02) {
                    handleLMSSWState(tmpOper, operationList);
                }
            }
        }
        // Conversion runs after renaming so the P/W-prefixed part names reach the output.
        // Work-board rows are not part of the operations and are added afterwards as extra rows.
        outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        BussinessParams bussinessParams =
            outputData.getBussinessParams();
        int len = workBoardList.size();
        for (int i = 0; i < len; i++) {
            bussinessParams.
                addRowParams((RowParams)workBoardList.get(i));
        }
    }
    
    
    /**
     * 解析并处理端口映射属性结果集
     * @param puMapOper 端口映射属性结果集
     * @param operationList  结果集列表
     */
    private void handleLMSPuMap(Operation puMapOper,
        ArrayList operationList) {
        Output output = null;
        int slotid = 0, subSlotid = 0;
        int port = 0, boardtype = 0;
        String boardName = null, subBoardName = null, portName = null;
        Part tmpPart = null;
        String tmpPortName = null;
        // Adds board, sub-board and port name parts to each successful P or W output. Outputs with
        // any other protect unit become work-board rows instead.
        int len = puMapOper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = puMapOper.getOutput(i);
            if (0 != Integer.parseInt(output.getFault(0).getCode())) {
                continue;
            }
            String str = null;
            String protectUnit =
                output.getPart(PROTECT_UNIT_INDEX).getValue();
            if ("0".equals(protectUnit)) {
                str = "P";
            }
            else {
                if ("1".equals(protectUnit)) {
                    str = "W";
                }
                else {
                    // 处理WorkBoardMap结果
                    handleWorkBoardMap(output);
                    // Work-board outputs keep their original part names; handleWorkBoardMap
                    // prefixes the copies it makes.
                    continue;
                }
            }
            int size = output.getPartCount();
            // Parts from index 2 onward are renamed, and parts 0 and 1 keep their names. For
            // example, with protect unit "0" a part named slotid becomes Pslotid.
            for (int j = 2; j < size; j++) {
                output.getPart(j).setName(str +
                    output.getPart(j).getName());
            }
            
            // Slot, sub-slot and port are read by position (2, 3, 4) and not by name, because the
            // names were just prefixed. A slot of 0 leaves the renamed output without name parts.
            slotid = Integer.parseInt(output.getPart(2).getValue());
            if (0 == slotid) {
                continue;
            }
            
            port = Integer.parseInt(output.getPart(4).getValue());
            // 获取槽位名
            boardtype = 
                TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            boardName =
                TEConfigurationDataMgr.getInstance().getBoardTypeName(
                    neid, boardtype);
            portName =
                TEConfigurationDataMgr.getInstance().getPortName(neid,
                    slotid, boardtype, port);
            // 获取子槽位名
            subSlotid = Integer.parseInt(output.getPart(3).getValue());
            int subBType =
                TEConfigurationDataMgr.getInstance().getSubboardType(
                    neid, slotid, subSlotid);
            subBoardName =
                TEConfigurationDataMgr.getInstance().getBoardTypeName(
                    neid, subBType);
            // For any sub-slot other than 255, the port name is looked up again with the sub-board
            // type in place of the board type.
            if (subSlotid != 255) {
                portName =
                    TEConfigurationDataMgr.getInstance().getPortName(
                        neid, slotid, subBType, port);
            }
            
            // A non-null result from queryPortName, which always looks up by the main board type,
            // replaces both port names computed above.
            tmpPortName = queryPortName(slotid, subSlotid, port, boardtype);
            if (tmpPortName != null) {
                portName = tmpPortName;
            }

            // 将三个名字数据存入part参数元素中
            tmpPart = new Part();
            tmpPart.setName(str + "boardname");
            tmpPart.setValue(boardName);
            output.addPart(tmpPart);
            
            tmpPart = new Part();
            tmpPart.setName(str + "subboardname");
            tmpPart.setValue(subBoardName);
            output.addPart(tmpPart);
            
            tmpPart = new Part();
            tmpPart.setName(str + "portname");
            tmpPart.setValue(portName);
            output.addPart(tmpPart);
        }
    }
    
    /**
     * 查询端口名，端口有名称时返回"端口号(名称)"
     * @param slotID
     *          slotID
     * @param subSlotID
     *          subSlotID
     * @param portID
     *          该端口的portID
     * @param boardtype
     *          boardtype
     * @return String
     *            portName            
     */
    private String queryPortName(int slotID,int subSlotID,int portID,int boardtype) {
        // Looks up the port with the instance's neid. subSlotID plays no part in the lookup.
        TEPort port = TEQueryPortForDataMgr.getPortOnInter(neid, slotID, boardtype, portID);
        // 根据老版本信息和此处新的portID信息来组装portName
        if (port != null) {
            String portName = port.getPortName();
            // A found port with a null or empty name falls back to the configured name. A named
            // one is shown as number plus name, for example port 3 named uplink gives "3(uplink)".
            if (portName == null || "".equals(portName)) {
                // Here the second argument is the board type, as in the callers above.
                return TEConfigurationDataMgr.getInstance().getPortName(neid,slotID,boardtype,portID);//返回老的逻辑
            }
            return portID + "(" + portName + ")";
        }
        // No port found: use the configured port name.
        return TEConfigurationDataMgr.getInstance().getPortName(neid,slotID,boardtype,portID);
    }
    
    /**
     * 处理工作板映射结果
     * @param output   结果值
     */
    private void handleWorkBoardMap(Output output) {
        
        RowParams rowParams = new RowParams();
        Part part = null;
        Param param = null;
        String name = null, value = null;
        int len = output.getPartCount();
        // Copies every part into the row with a W prefix, skipping only au4Used. The source parts
        // were not renamed, so this is the only place the prefix is added.
        for (int i = 0; i < len; i++) {
            part = output.getPart(i);
            name = "W" + part.getName();
            if ("Wau4Used".equals(name)) {
                continue;
            }
            value = part.getValue();
            param = new Param(name, value);
            rowParams.addParam(param);
        }
        // slotid and port are read by name here, but the sub-slot is read by position 3. A
        // non-numeric value throws NumberFormatException out of handleMessage.
        int slotid = Integer.valueOf(output.getPartValue("slotid")); 
        int port = 
            Integer.parseInt(output.getPart("port").getValue());
        // 获取槽位名
        int boardtype = 
            TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String boardName =
            TEConfigurationDataMgr.getInstance().getBoardTypeName(
                neid, boardtype);
        // 获取端口名
        String portName =
            TEConfigurationDataMgr.getInstance().getPortName(neid,
                slotid, boardtype, port);
        // 获取子槽位名
        int subSlotid = Integer.parseInt(output.getPart(3).getValue());
        int subBType =
            TEConfigurationDataMgr.getInstance().getSubboardType(
                neid, slotid, subSlotid);
        String subBoardName =
            TEConfigurationDataMgr.getInstance().getBoardTypeName(
                neid, subBType);
        // Same rule as in handleLMSPuMap: a sub-slot other than 255 switches the port-name lookup
        // to the sub-board type.
        if (subSlotid != 255) {
            portName =
                TEConfigurationDataMgr.getInstance().getPortName(
                    neid, slotid, subBType, port);
        }

        // 将三个名字数据存入part参数元素中
        param = new Param("Wboardname", boardName);
        rowParams.addParam(param);
        param = new Param("Wsubboardname", subBoardName);
        rowParams.addParam(param);
        param = new Param("Wportname", portName);
        rowParams.addParam(param);
        // 将一条记录添加到列表中
        workBoardList.add(rowParams);
        
    }
    
    /**
     * @param swstaOper    结果列表
     * @param operationList  命令列表
     */
    private void handleLMSSWState(Operation swstaOper,
        ArrayList operationList) {
        Output output = null;
        int endIndication = 0;
        
        // 返回该命令的结果集
        int len = swstaOper.getOutputCount();
        // Prefixes part names by protect unit like handleLMSPuMap. Outputs with any other protect
        // unit update a work-board row instead of being renamed.
        for (int i = 0; i < len; i++) {
            // 遍历结果集中的每个元素，给保护板或工作板的参数名加前缀
            output = swstaOper.getOutput(i);
            if (0 != Integer.parseInt(output.getFault(0).getCode())) {
                // 如果命令执行失败，跳过
                continue;
            }
            String str = null;
            String protectUnit =
                output.getPart(PROTECT_UNIT_INDEX).getValue();
            if ("0".equals(protectUnit)) {
                str = "P";
            }
            else {
                if ("1".equals(protectUnit)) {
                    str = "W";
                }
                else {
                    handleWorkBoardStatus(output);
                    continue;
                }
            }
            
            // 在每个参数名前都加上"P或W"
            int size = output.getPartCount();
            // Every part from index 2 is prefixed except protocolStatus. For example, switchStatue
            // becomes PswitchStatue, while protocolStatus keeps its name.
            for (int j = 2; j < size; j++) {
                Part part = output.getPart(j);
                String partName = part.getName();
                if (!partName.equals("protocolStatus")) {
                    part.setName(str + partName);
                }
            }
            
            // Part 5 is read by position because its name now carries the prefix. Any value other
            // than 1 or 2, for example 0, is replaced by an empty string.
            endIndication =
                Integer.parseInt(output.getPart(5).getValue());
            if (LOCAL_INDICATION != endIndication &&
                END_INDICATION != endIndication) {
                output.getPart(5).setValue("");
            }
        }
        
    }
    
    
    /**
     * 处理工作板的状态属性状态查询
     * @param output   结果
     */
    private void handleWorkBoardStatus(Output output) {
        RowParams rowParams = null;
        Param param = null;
        String groupID =
            output.getPartValue("groupID");
        String protectUnit =
            output.getPartValue("protectUnit");
        int len = workBoardList.size();
        // Only the first row whose WgroupID and WprotectUnit both match gets the three W-prefixed
        // values. With no matching row, the output is ignored.
        for (int i = 0; i < len; i++) {
            rowParams = (RowParams)workBoardList.get(i);
            if (rowParams.getParam("WgroupID").getValue().equals(groupID) &&
                rowParams.getParam("WprotectUnit").getValue()
                .equals(protectUnit)) {
                param =
                    new Param("WswitchStatue", output.getPartValue(
                        "switchStatue"));
                rowParams.addParam(param);
                param =
                    new Param("WendIndication", output.getPartValue(
                        "endIndication"));
                rowParams.addParam(param);
                param =
                    new Param("WprotectedUnit", output.getPartValue(
                        "protectedUnit"));
                rowParams.addParam(param);
                break;
            }
        }

    }

    /**
     * Returns a new one-element list holding RESULT_NULL_ERROR.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(RESULT_NULL_ERROR));
        return errorList;
    }

}
