/*
 * Queries the port protection groups of one network element and turns the replies into row data.
 * sendMessage sends the prepared operation list, plus a clone of the delay-time query set to
 * protection unit "1", in one batch. handleMessage then processes the replies in order: it loads
 * the OTHERDEVICE text, collects the group ids to keep from the pair queries, and strips the
 * successful outputs of every operation whose group id is not kept. Next it renames and enriches
 * parts by command type and appends the switch-state queries queued in stateOperationList. Finally
 * it converts the result, then either reports the element as not logged in or blanks the SD and
 * delay settings of ITG-origin groups. stateOperationList is filled while pair queries are handled
 * and is read at the end of handleMessage, so handling must run before conversion.
 */
package com.huawei.nglct.nemgr.marine.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds state across calls on one instance: stateOperationList collects switch-state queries and
 * is never cleared by handleMessage, and filterErrorCodeList grows on each getFilterErrorCodeList
 * call.
 */
public class TEQueryPortProtectionGroup extends TENEExplorerBean
{
    /**
     * 超时间
     */
    private final static int TIME_OUT = 20;
    
    private static final String PROTECTIONUNITVALUE = "1";
    
    /**
     * Unit code compared against protectionGroupUnit, protectionUnit and pathNum; the handlers map
     * 2 to the "w" name prefix or to the working path status.
     */
    private static final int WORKINGUNIT = 2;
    
    /**
     * Unit code 1, which handleBdPairOperation maps to the "p" name prefix.
     */
    private static final int PROTECTIONUNIT = 1;
    
    /**
     * 错误码
     */
    private static final int errorCode0 = 38662;
    
    /**
     * The four errorCode constants are appended by getFilterErrorCodeList, and handleMessage
     * passes such a list to the data converter.
     */
    private static final int errorCode1 = 39298;
    
    private static final int errorCode2 = 39326;
    
    private static final int errorCode3 = 41183;
    
    /**
     * 保护组正在加保护状态
     */
    private static final int PROTECTION_GROUP_ADDING_STATUS = 1;
    
    /**
     * 保护组正在删保护状态
     */
    private static final int PROTECTION_GROUP_DELETING_STATUS = 2;
    
    /**
     * （与ASON子系统接口）网元不在线
     */
    private static final String NE_NOT_LOGIN = "37926";
    
    /**
     * 请求的网元ID值不在管理范围内
     */
    private static final String MANAGE_RANGE_OUT = "-1";
    
    /**
     * 语言种类
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 查询保护组信息命令码
     */
    private static final int NSCMD_PPS_GET_PROTPAIR = 29908;
    
    /**
     * 查询分离保护组信息命令码
     */
    private static final int NSCMD_PPS_GET_PROTPAIR_BDPARA = 32212;
    
    /**
     * ASON查询保护组信息
     */
    private static final int NSCMD_ITGPPS_GET_PROTPAIR = 31759;
    
    /**
     * ASON查询分离保护组信息
     */
    private static final int NSCMD_ITGPPS_GET_PROTPAIR_BDPARA = 32221;
    
    /**
     * APS通道命令码
     */
    private static final int NSCMD_OPS_GET_APSCHANNEL = 35312;
    
    /**
     * 业务源来自手工
     */
    private static final int SERVICE_SOURCE_HAND = 0;
    
    /**
     * 业务源来自ITG
     */
    private static final int SERVICE_SOURCE_ITG = 1;
    
    /**
     * 槽位无效
     */
    private static final String SLOTID_INVALID = "16711935";
    
    /**
     * 单工模式
     */
    private static final String SINGLE_MODE = "0";
    
    /**
     * 双工模式
     */
    private static final String DUAL_MODE = "1";
    
    /**
     * 配置文件目录
     */
    private static final String filename = "portprotection" + File.separator + "portprotectionres_" + LANGUAGE
                    + ".ini";
    
    /**
     * 包路径
     */
    private static final String PAKAGE_PATH = "ngwdm" + File.separator + "res" + File.separator + filename;
    
    /**
     * 配置文件其他设备
     */
    private static String OTHERDEVICE = "";
    
    /**
     * 查询保护组信息1+1保护类型
     */
    private static final int PROTECTION_CLIENT_1PLUS1 = 3;
    
    /**
     * 配置数据对象
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * 新添加查询保护组的PG状态信息
     */
    private ArrayList<Operation> stateOperationList = new ArrayList<Operation>();
    
    /**
     * Each call to getFilterErrorCodeList appends the four codes again, so repeated calls on one
     * instance return a list with duplicates.
     */
    private ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
    
    /**
     * 网元管理对象
     */
    private TENEListMgrIF neListMgr;
    
    /**
     * 构造函数
     */
    public TEQueryPortProtectionGroup()
    {
        // Used for NE names in the APS and separate-pair handlers and for the real NE id in
        // adjustFiltergroupIdArray.
        neListMgr = TENEListMgr.getInstance();
    }
    
    /**
     * 发送消息
     * @param neid 网元id
     * @return int 发送结果
     */
    
    public int sendMessage(int neid)
    {
        // 返回结果
        int retCode = 0;
        // oper stays null unless a delay-time operation is found; if several match, the clone of
        // the last one is used.
        Operation oper = null;
        Operation operation = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            // The inherited operationList is raw, so each element is cast to Operation.
            operation = (Operation)operationList.get(i);
            if (operation.getName().equals("NSCMD_PPS_GET_DELAYTIME"))
            {
                // The query is cloned so the original keeps its own protectionUnit value, while
                // the copy asks for unit "1" in the same batch.
                oper = (Operation)operation.clone();
                Input input = oper.getInput();
                Part part = (Part)input.getPart("protectionUnit");
                part.setValue("1");
            }
        }
        // The clone is added after the loop, so the list is not changed while it is being
        // iterated.
        operationList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        // With a null result the method returns its initial 0; otherwise it returns the batch
        // return code.
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }
    
    /**
     * 处理保护组信息
     * @param neid 网元id
     * @param operation 查询对象
     * @param isASONProtect 是否为ASON子系统组
     */
    
    private void handlePortPairOperation(int neid, Operation operation, boolean isASONProtect)
    {
        // A single Part instance is added to every output of this operation; "1" equals
        // SERVICE_SOURCE_ITG, which handleASONPG checks later to blank the ITG rows.
        Part serviceOriginPart = new Part();
        serviceOriginPart.setName("serviceOrigin");
        if (isASONProtect)
        {
            serviceOriginPart.setValue("1");
        }
        else
        {
            serviceOriginPart.setValue("0");
        }
        // Every output gets serviceOrigin, including failed ones, but only outputs with fault code
        // "0" also get the neName part.
        Output[] filterOutputList = operation.getOutput();
        Output filterOutput;
        for (int l = 0; l < filterOutputList.length; l++)
        {
            filterOutput = filterOutputList[l];
            filterOutput.addPart(serviceOriginPart);
            if (filterOutput.getFault((int)0).getCode().equals("0"))
            {
                String neName = mgr.getNE(neid).getNEName();
                Part part = new Part();
                part.setName("neName");
                part.setValue(neName);
                filterOutput.addPart(part);
            }
        }
        // The same outputs are then used to queue the per-group switch-state queries.
        handleSwitchStateOperation(filterOutputList, isASONProtect);
    }
    
    /**
     * 查询当前保护倒换状态
     * @param outputes 保护组数据
     * @param isASONProtect 是否为ASON子系统
     */
    private void handleSwitchStateOperation(Output[ ] outputes, boolean isASONProtect)
    {
        // Any exception, such as a parse failure of groupId or status, is logged and ends the
        // method; entries already queued in stateOperationList stay there.
        try
        {
            Operation operation = null;
            if (isASONProtect)
            {
                // This template is used for the non-1+1 groups: its input is rewritten for each
                // group and then cloned, so each queued entry carries the neId and groupId set
                // just before it. The inherited neid field is used here, not a parameter.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ITGPPS_GET_PATH_SWSTATE");
            }
            else
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PATH_SWSTATE");
            }
            Input input = operation.getInput();
            Output filterOutput;
            for (int l = 0; l < outputes.length; l++)
            {
                filterOutput = outputes[l];
                if (!filterOutput.getFault((int)0).getCode().equals("0"))
                {
                    continue;
                }
                // Outputs without a numeric groupId, status or protectionType make parseInt throw,
                // and the catch block below handles it.
                int groupId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                int status = Integer.parseInt(filterOutput.getPartValue("status"));
                int protectionType = Integer.parseInt(filterOutput.getPartValue("protectionType"));
                // Group 0 and groups whose status is adding (1) or deleting (2) get no state
                // query.
                if ((groupId != 0) && (status != PROTECTION_GROUP_ADDING_STATUS)
                    && (status != PROTECTION_GROUP_DELETING_STATUS))
                {
                    // Groups of protection type 3 each get a fresh channel-state operation; every
                    // other type reuses the path-state template.
                    if (protectionType == PROTECTION_CLIENT_1PLUS1)
                    {
                        Operation operationTemp =
                            TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PATH_CHNSTATE");
                        operationTemp.getInput().setPartValue("neId", filterOutput.getPartValue("neId"));
                        operationTemp.getInput().setPartValue("groupId", String.valueOf(groupId));
                        stateOperationList.add(operationTemp);
                    }
                    else
                    {
                        input.setPartValue("neId", filterOutput.getPartValue("neId"));
                        input.setPartValue("groupId", String.valueOf(groupId));
                        stateOperationList.add(TENEExplorerBean.cloneOperation(operation));
                    }
                }
            }
            // The list is an instance field, so when a batch holds both a normal and an ASON pair
            // query, the second call sends again the entries queued by the first.
            if (stateOperationList.size() > 0)
            {
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, stateOperationList, TIME_OUT);
                if (null != result)
                {
                    int retCode = result.retCode;
                    if (0 == retCode)
                    {
                        Operation operation_n = null;
                        Output output = null;
                        // Walks backward so that removing outputs and whole operations by index
                        // does not skip the entries that follow.
                        for (int i = stateOperationList.size() - 1; i >= 0; i--)
                        {
                            operation_n = (Operation)stateOperationList.get(i);
                            for (int j = operation_n.getOutputCount() - 1; j >= 0; j--)
                            {
                                output = ((Output)operation_n.getOutput(j));
                                // Failed outputs are dropped, so only successful state replies
                                // reach the converted data.
                                if (!output.getFault((int)0).getCode().equals("0"))
                                {
                                    operation_n.removeOutput(j);
                                }
                                else if (operation_n.getName().equals("NSCMD_PPS_GET_PATH_CHNSTATE")
                                    && null != output.getPart("pathNum") && null != output.getPart("currentPathStatus"))
                                {
                                    // pathNum 2 renames currentPathStatus to workingPathStatus,
                                    // and any other value renames it to protectionPathStatus, so
                                    // the two channel replies of a group carry distinct part
                                    // names.
                                    int pathNum = Integer.parseInt(output.getPartValue("pathNum"));
                                    if (pathNum == WORKINGUNIT)
                                    {
                                        output.getPart("currentPathStatus").setName("workingPathStatus");
                                    }
                                    else
                                    {
                                        output.getPart("currentPathStatus").setName("protectionPathStatus");
                                    }
                                }
                            }
                            // An operation with no outputs left is removed from the queued list.
                            if (operation_n.getOutputCount() <= 0)
                            {
                                stateOperationList.remove(i);
                            }
                        }
                    }
                    else
                    {
                        // A non-zero batch code discards every queued query. A null result leaves
                        // the list as it is.
                        stateOperationList.clear();
                    }
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("handleSwitchStateOperation fail!", e);
        }
    }
    
    /**
     * 处理APS信息
     * @param neid 网元ID
     * @param operation APS对象
     */
    private void handleApsChannelOperation(int neid, Operation operation)
    {
        // 添加模式，如果单工为0
        Output[ ] filterOutputList = operation.getOutput();
        // Only outputs with fault code "0" are changed; failed outputs pass through untouched.
        for (Output filterOutput : filterOutputList)
        {
            if (filterOutput.getFault((int)0).getCode().equals("0"))
            {
                Part switchModePart = new Part();
                switchModePart.setName("switchMode");
                Part slotIdPart = filterOutput.getPart("slotId");
                // slotId is renamed to cslotId in both branches below.
                slotIdPart.setName("cslotId");
                // An invalid slot gives single mode with the slot shown as "-" and no board or
                // port lookup. Any other slot gives dual mode and board, port, NE and subrack
                // parts from fillOutput.
                if (slotIdPart.getValue().equals(SLOTID_INVALID))
                {
                    switchModePart.setValue(SINGLE_MODE);
                    slotIdPart.setValue("-");
                    filterOutput.addPart(switchModePart);
                }
                else
                {
                    switchModePart.setValue(DUAL_MODE);
                    filterOutput.addPart(switchModePart);
                    fillOutput(filterOutput, slotIdPart, neid);
                }
            }
        }
    }
    
    /**
     * 填充输出参数
     * @param filterOutput 过滤对象
     * @param slotIdPart Slot对象
     * @param neid 网元id
     */
    
    private void fillOutput(Output filterOutput, Part slotIdPart, int neid)
    {
        // 槽位
        int slotId = Integer.parseInt(slotIdPart.getValue());
        // 获取单板
        int boardType = mgr.getBoardType(neid, slotId);
        // The board type is looked up from the slot, and its name from that type, both on the
        // queried NE.
        String boardNameValue = mgr.getBoardTypeName(neid, boardType);
        Part boardNamePart = new Part();
        boardNamePart.setName("cboardName");
        boardNamePart.setValue(boardNameValue);
        // The port value must parse as an int for the port-name lookup, or a NumberFormatException
        // leaves this method.
        Part portIdPart = filterOutput.getPart("port");
        portIdPart.setName("cportId");
        String portId = portIdPart.getValue();
        String portNameValue = mgr.getPortName(neid, slotId, boardType, Integer.parseInt(portId));
        Part portNamePart = new Part();
        portNamePart.setName("cportName");
        portNamePart.setValue(portNameValue);
        Part pathIdPart = filterOutput.getPart("path");
        // The path part is renamed and its value cleared to an empty string.
        pathIdPart.setName("cpathId");
        pathIdPart.setValue("");
        filterOutput.addPart(boardNamePart);
        filterOutput.addPart(portNamePart);
        String returnNeName = "";
        // When the NE list has no entry for neid, cnename is added with an empty value.
        TENE ne = neListMgr.getNE(neid);
        if (ne != null)
        {
            returnNeName = ne.getNEName();
        }
        Part neNamePart = new Part();
        neNamePart.setName("cnename");
        neNamePart.setValue(returnNeName);
        filterOutput.addPart(neNamePart);
        
        // 设置subrackname
        String subrackName = "";
        // 另一侧板子需要从输入中取获取槽位来获取subrackname
        subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
        // The subrack name is derived from the slot of the queried NE and added as csubrackName.
        Part subrackNamePart = new Part();
        subrackNamePart.setName("csubrackName");
        subrackNamePart.setValue(subrackName);
        filterOutput.addPart(subrackNamePart);
    }
    
    /**
     * 处理分离保护组信息
     * @param neid 网元id
     * @param operation 操作对象
     */
    
    private void handleBdPairOperation(int neid, Operation operation)
    {
        // str is reassigned for each successful output before any part is renamed with it.
        Output[ ] filterOutputList = operation.getOutput();
        String str = "";
        for (Output filterOutput : filterOutputList)
        {
            if (filterOutput.getFault((int)0).getCode().equals("0"))
            {
                String protectGroupUnit = filterOutput.getPartValue("protectionGroupUnit");
                // Unit 2 gives prefix "w", 1 gives "p", and any other value gives "cw". For
                // example, protectionGroupUnit "1" yields pprotectionGroupUnit, preturnNeId,
                // pnename and psubrackName.
                if ((Integer.parseInt(protectGroupUnit)) == WORKINGUNIT)
                {
                    str = "w";
                }
                else if ((Integer.parseInt(protectGroupUnit)) == PROTECTIONUNIT)
                {
                    str = "p";
                }
                else
                {
                    str = "cw";
                }
                Part part = filterOutput.getPart("protectionGroupUnit");
                part.setName(str + "protectionGroupUnit");
                Part returnNeIdPart = filterOutput.getPart("returnNeId");
                returnNeIdPart.setName(str + "returnNeId");
                String returnNeName = returnNeIdPart.getValue();
                String subrackName = "";
                // A returnNeId of "-1" uses the OTHERDEVICE text loaded in handleMessage as the NE
                // name and leaves the subrack empty. In that case slotId, boardType, portId and
                // pathId are not renamed.
                if (returnNeName.equals(MANAGE_RANGE_OUT))
                {
                    returnNeName = OTHERDEVICE;
                }
                else
                {
                    // The NE name is taken from the queried neid, not from returnNeId; if that NE
                    // is unknown, the name stays as the raw returnNeId value.
                    TENE ne = neListMgr.getNE(neid);
                    if (ne != null)
                    {
                        returnNeName = ne.getNEName();
                    }
                    // 获取槽位
                    Part slotIdPart = filterOutput.getPart("slotId");
                    // slotId is renamed with the prefix, and its value must be numeric for the
                    // subrack and port lookups.
                    slotIdPart.setName(str + "slotId");
                    // 槽位
                    String slotId = slotIdPart.getValue();
                    // 涉及槽位的为获取当前neid的subrackname
                    subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotId));
                    // returnNeId is used only for the board-name lookup in fillFilterOutput.
                    int returnNeId = Integer.parseInt(returnNeIdPart.getValue());
                    // 填充单板、端口等输出参数
                    fillFilterOutput(filterOutput, str, returnNeId, slotId);
                }
                // nename and subrackName are added with the prefix in both branches, so each
                // successful output ends up with both.
                Part neNamePart = new Part();
                neNamePart.setName(str + "nename");
                neNamePart.setValue(returnNeName);
                filterOutput.addPart(neNamePart);
                // 赋值
                Part subrackNamePart = new Part();
                subrackNamePart.setName(str + "subrackName");
                subrackNamePart.setValue(subrackName);
                filterOutput.addPart(subrackNamePart);
            }
        }
    }
    
    /**
     * 填充单板、端口等输出参数
     * @param filterOutput 过滤对象
     * @param str 字符串
     * @param returnNeId 返回网元id
     * @param slotId 槽位id
     */
    
    private void fillFilterOutput(Output filterOutput, String str, int returnNeId, String slotId)
    {
        // 获取单板
        Part boardPart = filterOutput.getPart("boardType");
        // boardType is renamed with the unit prefix and must hold an integer value.
        boardPart.setName(str + "boardType");
        // 单板
        String boardType = boardPart.getValue();
        // The board name is resolved on returnNeId, while the port name below is resolved on the
        // inherited neid field.
        String boardNameValue = mgr.getBoardTypeName(returnNeId, Integer.parseInt(boardType));
        Part boardNamePart = new Part();
        boardNamePart.setName(str + "boardName");
        boardNamePart.setValue(boardNameValue);
        // 获取端口
        Part portIdPart = filterOutput.getPart("portId");
        portIdPart.setName(str + "portId");
        // 端口
        String portId = portIdPart.getValue();
        String portNameValue =
            mgr.getPortName(neid, Integer.parseInt(slotId), Integer.parseInt(boardType), Integer.parseInt(portId));
        Part portNamePart = new Part();
        portNamePart.setName(str + "portName");
        portNamePart.setValue(portNameValue);
        Part pathIdPart = filterOutput.getPart("pathId");
        pathIdPart.setName(str + "pathId");
        // pathId is renamed with the prefix and its value cleared.
        pathIdPart.setValue("");
        // The flag part carries no prefix and always has an empty value.
        Part partFlagPart = new Part();
        partFlagPart.setName("flag");
        partFlagPart.setValue("");
        filterOutput.addPart(boardNamePart);
        filterOutput.addPart(portNamePart);
        filterOutput.addPart(partFlagPart);
    }
    
    /**
     * 处理延迟配置信息
     * @param operation 操作对象
     */
    
    private void handleDelayTimeOperation(Operation operation)
    {
        Output[ ] filterOutputList = operation.getOutput();
        for (int p = 0; p < filterOutputList.length; p++)
        {
            Output filterOutput = filterOutputList[p];
            if (filterOutput.getFault((int)0).getCode().equals("0"))
            {
                String protectGroupUnit = filterOutput.getPartValue("protectionUnit");
                String str = "";
                // Unit 2 gives "w" and any other value gives "p", so delayTime becomes wdelayTime
                // or pdelayTime. These are the names handleASONPG resets for ITG rows.
                if ((Integer.parseInt(protectGroupUnit)) == WORKINGUNIT)
                {
                    str = "w";
                }
                else
                {
                    str = "p";
                }
                Part part = filterOutput.getPart("delayTime");
                part.setName(str + "delayTime");
            }
        }
    }
    
    /**
     * 处理SDEvent信息
     * @param operation 操作对象
     */
    
    private void handleSDEventOperation(Operation operation)
    {
        Output[ ] filterOutputList = operation.getOutput();
        for (int m = 0; m < filterOutputList.length; m++)
        {
            Output filterOutput1 = filterOutputList[m];
            if (filterOutput1.getFault((int)0).getCode().equals("0"))
            {
                // The part is renamed to sdAlarmList even when no later output is merged into it.
                Part sdAlarmId1 = filterOutput1.getPart("sdAlarmId");
                sdAlarmId1.setName("sdAlarmList");
                String groupId1 = filterOutput1.getPartValue("groupId");
                // Later outputs with the same groupId are merged into this one: the alarm id is
                // appended after a comma and the merged output is removed from the operation. For
                // example, group 5 with "a" and group 5 with "b" becomes one output with "a,b".
                // The array is a snapshot, so removed outputs are still visited by the outer loop.
                for (int n = m + 1; n < filterOutputList.length; n++)
                {
                    Output filterOutput2 = filterOutputList[n];
                    String groupId2 = filterOutput2.getPartValue("groupId");
                    Part sdAlarmId2 = filterOutput2.getPart("sdAlarmId");
                    if (groupId2.equals(groupId1))
                    {
                        // A merge happens only when the two alarm values differ, or when the first
                        // is null and the second is not; an output with an identical alarm id
                        // stays as a separate output.
                        if ((sdAlarmId1.getValue() == null && sdAlarmId2.getValue() != null)
                            || (sdAlarmId1.getValue() != null && !sdAlarmId1.getValue().equals(sdAlarmId2.getValue())))
                        {
                            sdAlarmId1.setValue(sdAlarmId1.getValue() + "," + sdAlarmId2.getValue());
                            operation.removeOutput(filterOutput2);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 处理SFEvent信息
     * @param operation 操作对象
     */
    
    private void handleSFEventOperation(Operation operation)
    {
        Output[ ] filterOutputList = operation.getOutput();
        for (int m = 0; m < filterOutputList.length; m++)
        {
            Output filterOutput1 = filterOutputList[m];
            if (filterOutput1.getFault((int)0).getCode().equals("0"))
            {
                Part sfAlarmId1 = filterOutput1.getPart("sfAlarmId");
                sfAlarmId1.setName("sfAlarmList");
                String groupId1 = filterOutput1.getPartValue("groupId");
                for (int n = m + 1; n < filterOutputList.length; n++)
                {
                    Output filterOutput2 = filterOutputList[n];
                    String groupId2 = filterOutput2.getPartValue("groupId");
                    Part sfAlarmId2 = filterOutput2.getPart("sfAlarmId");
                    // 与null比较
                    if ((groupId2 == null && groupId1 == null) || (groupId2 != null && groupId2.equals(groupId1)))
                    {
                        sfAlarmId1.setValue(sfAlarmId1.getValue() + "," + sfAlarmId2.getValue());
                        operation.removeOutput(filterOutput2);
                    }
                }
            }
        }
    }
    
    /**
     * 处理分离保护组信息方法
     * @param neid 网元id
     * @param operationList 操作列表
     * @return 过滤后的操作列表
     */
    
    private ArrayList<Operation> filterSeparateProtecitonGroup(int neid, List operationList)
    {
        Operation operation;
        ArrayList<Operation> filterParentOperationArray = new ArrayList<Operation>();
        // Holds the group ids to keep, collected from the pair queries and then reduced by the
        // separate-pair replies.
        List<String> filtergroupIdArray = getFilterProtectionGroupIDList(operationList);
        Iterator operationIter = operationList.iterator();
        while (operationIter.hasNext())
        {
            operation = (Operation)operationIter.next();
            Output[ ] outputList = operation.getOutput();
            // Walks backward so removals do not shift outputs not yet visited.
            for (int j = outputList.length - 1; j >= 0; j--)
            {
                Output output = outputList[j];
                if (output.getFault((int)0).getCode().equals("0"))
                {
                    // This rule covers every operation, the pair queries included: a successful
                    // output is removed when its groupId is not in the list, and every successful
                    // output is removed when the list is empty. Failed outputs are kept.
                    if (!filtergroupIdArray.isEmpty())
                    {
                        if (!filtergroupIdArray.contains(output.getPartValue("groupId")))
                        {
                            operation.removeOutput(output);
                        }
                    }
                    else
                    {
                        operation.removeOutput(output);
                    }
                }
            }
            // Type-specific handling runs only after filtering, so only kept outputs are renamed
            // and enriched.
            handleOperation(operation, neid);
            // Every operation stays in the returned list in its original order, even when all of
            // its outputs were removed.
            filterParentOperationArray.add(operation);
        }
        return filterParentOperationArray;
    }
    
    /**
     * 处理基本操作方法
     * @param operation 操作对象
     * @param neid 网元ID
     */
    
    private void handleOperation(Operation operation, int neid)
    {
        // The APS, pair, separate-pair, delay, SD and SF checks are independent ifs, except that
        // the normal and ASON pair checks are exclusive. The first groups are matched by command
        // id, the last three by name.
        if (operation.getCmdid() == NSCMD_OPS_GET_APSCHANNEL)
        {
            handleApsChannelOperation(neid, operation);
        }
        if (operation.getCmdid() == NSCMD_PPS_GET_PROTPAIR)
        {
            handlePortPairOperation(neid, operation, false);
        }
        else if (operation.getCmdid() == NSCMD_ITGPPS_GET_PROTPAIR)
        {
            handlePortPairOperation(neid, operation, true);
        }
        if (operation.getCmdid() == NSCMD_PPS_GET_PROTPAIR_BDPARA || operation.getCmdid() == NSCMD_ITGPPS_GET_PROTPAIR_BDPARA)
        {
            handleBdPairOperation(neid, operation);
        }
        if (operation.getName().equals("NSCMD_PPS_GET_DELAYTIME"))
        {
            handleDelayTimeOperation(operation);
        }
        if (operation.getName().equals("NSCMD_PPS_GET_SDEVENT"))
        {
            handleSDEventOperation(operation);
        }
        if (operation.getName().equals("NSCMD_PPS_GET_SFEVENT"))
        {
            handleSFEventOperation(operation);
        }
    }
    
    /**
     * 处理网元传过来的操作数据
     * @param neid 网元id
     * @param operationList 操作列表
     * @param subfunc 子层数据
     * @param filterErrorCodeList 过滤错误码列表
     */
    
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
        ArrayList<Integer> filterErrorCodeList)
    {
        // OTHERDEVICE must be loaded before filtering, because handleBdPairOperation reads it. It
        // is a static field, so the last value loaded is shared by all instances.
        OTHERDEVICE = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("otherdevice");
        ArrayList<Operation> filterParentOperationArray = filterSeparateProtecitonGroup(neid, operationList);
        // The switch-state queries queued during filtering are appended after the filtered
        // operations.
        filterParentOperationArray.addAll(stateOperationList);
        // outputData is the inherited result field that the rest of this method and handleASONPG
        // read and modify.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, filterParentOperationArray, filterErrorCodeList);
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[ ] rowParams = bussinessParams.getRowParams();
        // 网元不在线时返回
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            int len = rowParams.length;
            // For the first row whose first row error is NE_NOT_LOGIN, the overall error is
            // replaced by that code's message and all of that row's errors are removed. The method
            // then returns without handleASONPG, and other rows keep their errors.
            for (int i = 0; i < len; i++)
            {
                rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount())
                {
                    rowErrors = rowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN))
                    {
                        // 以网元不在线错误替换整体错误信息，并清除行错误
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                        // Removes backward so the shrinking error list does not skip entries.
                        for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--)
                        {
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        return;
                    }
                }
            }
        }
        // Reached when the overall code is "0" or when no row starts with the not-login error.
        handleASONPG();
    }
    
    /**
     * 返回过滤的错误码
     * @return 过滤的ArrayList列表
     */
    
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        
        // Appends on every call without checking for entries already present.
        this.filterErrorCodeList.add(errorCode0);
        this.filterErrorCodeList.add(errorCode1);
        this.filterErrorCodeList.add(errorCode2);
        this.filterErrorCodeList.add(errorCode3);
        return filterErrorCodeList;
    }
    
    /**
     * 获取过滤后的列表
     * @param operationList 操作列表
     * @return 分离保护组组ID列表
     */
    
    @SuppressWarnings("unchecked")
    private List<String> getFilterProtectionGroupIDList(List operationList)
    {
        List<String> filtergroupIdArray = new ArrayList<String>();
        Operation operation;
        Iterator operationIter = operationList.iterator();
        while (operationIter.hasNext())
        {
            operation = (Operation)operationIter.next();
            int operationCmdID = operation.getCmdid();
            // Only the normal and ASON pair queries add ids; every operation is still passed to
            // adjustFiltergroupIdArray below.
            if (operationCmdID == NSCMD_PPS_GET_PROTPAIR || operationCmdID == NSCMD_ITGPPS_GET_PROTPAIR)
            {
                Output[ ] outputList = operation.getOutput();
                for (Output output : outputList)
                {
                    // Status is read by position, part index 3, and not by name. Groups being
                    // added (1) or deleted (2) are excluded, and a groupId can be added more than
                    // once.
                    if (output.getFault((int)0).getCode().equals("0")
                        && (Integer.parseInt(output.getPart(3).getValue()) != PROTECTION_GROUP_ADDING_STATUS)
                        && (Integer.parseInt(output.getPart(3).getValue()) != PROTECTION_GROUP_DELETING_STATUS))
                    {
                        String groupId = output.getPartValue("groupId");
                        filtergroupIdArray.add(groupId);
                    }
                }
            }
            // Runs for each operation in list order, so a separate-pair operation placed before
            // the pair queries sees only the ids collected so far.
            adjustFiltergroupIdArray(operationCmdID, operation, filtergroupIdArray);
        }
        return filtergroupIdArray;
    }
    
    /**
     * 调整过滤列表数据
     * @param operationCmdID 操作命令字
     * @param operation 操作对象
     * @param filtergroupIdArray 过滤列表
     */
    
    private void adjustFiltergroupIdArray(int operationCmdID, Operation operation, List<String> filtergroupIdArray)
    {
        // Only the separate-pair replies change the list; any other command returns at once.
        if (operationCmdID == NSCMD_PPS_GET_PROTPAIR_BDPARA || operationCmdID == NSCMD_ITGPPS_GET_PROTPAIR_BDPARA)
        {
            Output[ ] outputList = operation.getOutput();
            for (int j = outputList.length - 1; j >= 0; j--)
            {
                Output output = outputList[j];
                if (output.getFault(0).getCode().equals("0"))
                {
                    // The reply's returnNeId is compared with the real id of the NE in the
                    // inherited neid field.
                    String neId = output.getPartValue("returnNeId");
                    // 当前操作下的网元对象
                    TENE ne = neListMgr.getNE(neid);
                    // 获取真实ID
                    int realNeId = ne.getRealNEID();
                    // 保护组ID
                    String groupId = output.getPartValue("groupId");
                    // A non-numeric returnNeId makes parseInt throw; the exception is logged and
                    // the group is kept.
                    try
                    {
                        // For example, with real id 9, returnNeId "12" and groupId "3", the first
                        // "3" is removed, and filterSeparateProtecitonGroup then drops the group-3
                        // outputs of every operation. A returnNeId of "-1" keeps the group.
                        if (!filtergroupIdArray.isEmpty())
                        {
                            if (!neId.equals(MANAGE_RANGE_OUT))
                            {
                                if (realNeId != Integer.parseInt(neId))
                                {
                                    filtergroupIdArray.remove(groupId);
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        TELogFactory.getNormalLogger().error(
                            "Exception in the getFilterProtectionGroupIDList method", e);
                    }
                }
            }
        }
    }
    
    /**
     * 处理ASON保护组信息
     */
    
    private void handleASONPG()
    {
        RowParams rowParams = null;
        Param serviceOrigin = null;
        // Every converted row is checked, including rows that came from the appended switch-state
        // queries.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            serviceOrigin = rowParams.getParam("serviceOrigin");
            // Only rows whose serviceOrigin parses to 1, as set for ASON pair outputs, have
            // sdEnable, wdelayTime and pdelayTime forced to "0". Rows with a missing or empty
            // serviceOrigin are left unchanged.
            if (null != serviceOrigin && !"".equals(serviceOrigin.getValue())
                && SERVICE_SOURCE_ITG == Integer.parseInt(serviceOrigin.getValue()))
            {
                // 当来自ITG时，SD配置无效，倒换时间配置也无效
                rowParams.getParam("sdEnable").setValue("0");
                // 工作时间配置无效
                rowParams.getParam("wdelayTime").setValue("0");
                // 保护时间配置也无效
                rowParams.getParam("pdelayTime").setValue("0");
            }
        }
    }
}
