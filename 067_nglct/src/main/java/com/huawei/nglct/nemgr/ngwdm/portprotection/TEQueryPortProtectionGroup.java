/*
 * Builds and post-processes a query of port protection groups on one network element. sendMessage
 * appends a cloned NSCMD_PPS_GET_DELAYTIME request to the batch before sending it. handleMessage
 * first loads the other-device label, because the BDPARA handler reads it. It then filters the
 * replies by protection group ID and renames and enriches their parts according to the reply type.
 * It adds the path switch-state replies that handleSwitchStateOperation gathered in
 * stateOperationList and converts everything into the data interface. A not-logged-in row error is
 * raised to the overall error message.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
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

/**
 * SC:NSCMD_PPS_GET_PROTPAIR <br>
 * P/BW:NSCMD_PPS_GET_PROTPAIR_BDPARA <br>
 * CW:NSCMD_PPS_GET_PROTPAIR_BDPARA
 */
public class TEQueryPortProtectionGroup extends TENEExplorerBean {
    private static final int TIME_OUT = 20;//超时时间设置为20，单位为秒
    private static final String PROTECTIONUNITVALUE = "1"; //protect unit
    /**
     * Values of protectionGroupUnit and protectionUnit: 2 selects the "w" part-name prefix and 1
     * selects "p"; any other unit gets "cw" in the BDPARA handler.
     */
    private static final int WORKINGUNIT = 2;
    private static final int PROTECTIONUNIT = 1;
    private static final int errorCode0 = 38662; //cwtype：该网元不存在CW板
    private static final int errorCode1 = 39298;//PWP不存在40G
    private static final int errorCode2 = 39326;//Pwp只显示保护配对结果
    private static final int errorCode3 = 41183;//W/P系保护不存在OTN
    private static final int PROTECTION_GROUP_ADDING_STATUS = 1; // 正在添加的保护组状态值
    private static final int PROTECTION_GROUP_DELETING_STATUS = 2; // 正在删除的保护组状态值
    /**
     * Row error code that handleMessage looks for and raises to the whole result.
     */
    private static final String NE_NOT_LOGIN = "37926";
    /**
     * returnNeId value that means the receiving element is outside the management range. Such
     * outputs skip the lookups and the group-ID filter by element.
     */
    private static final String MANAGE_RANGE_OUT = "-1";

    //获取语言种类
    private static final String LANGUAGE =
            TESysManagerBean.getInstance().getlanguage();

    /**
     * Built once when the class loads from the language read at that time, so it always points to
     * one language's .ini file.
     */
    private static final String PAKAGE_PATH = "ngwdm" + File.separator + "res"
            + File.separator + "portprotection" + File.separator
            + "portprotectionres_" + LANGUAGE + ".ini";//路径

    //其他设备
    private static String otherDevice = "";

    //配置数据管理类
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Filled with NSCMD_PPS_GET_PATH_SWSTATE operations by handleSwitchStateOperation and appended
     * to the converted list in handleMessage. It is an instance field that no method shown here
     * empties before it is refilled.
     */
    private ArrayList stateOperationList = new ArrayList();

    /**
     * Returned by getFilterErrorCodeList after the six ignored error codes are appended to it.
     */
    private ArrayList filterErrorCodeList = new ArrayList();

    //重写基类的发送命令
    @Override
    public int sendMessage(int neid) {
        //返回码
        int retCode = 0;

        // oper stays null unless an operation named NSCMD_PPS_GET_DELAYTIME is in the batch. If
        // several match, the last one is the one cloned.
        Operation oper = null;
        Operation operation = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            operation = (Operation) operationList.get(i);
            if (operation.getName().equals("NSCMD_PPS_GET_DELAYTIME")) { // 添加获取W侧defalult delay time
                // The clone is changed so that the original delay-time request keeps its own
                // protectionUnit value.
                oper = (Operation) operation.clone();
                Input input = oper.getInput();
                Part part = input.getPart("protectionUnit");
                part.setValue(PROTECTIONUNITVALUE);
            }
        }
        // The request is appended after the loop, so it is sent in the same batch as the original
        // operations.
        operationList.add(oper); // 把获取W侧delalut delay的操作加入

        // The whole list is sent in one call that waits up to TIME_OUT (20) seconds.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT);
        // A null result leaves retCode at 0, the same value a successful request returns.
        if (null != result) {
            retCode = result.retCode;
        }
        //通信异常或者请求成功，返回通信码
        return retCode;
    }

    /**
     * NSCMD_PPS_GET_PROTPAIR的回将
     */
    private void handlePortPairOperation(int neid, Operation operation) {
        //获取输出结果
        Output[] filterOutputList = operation.getOutput();

        // Each output whose first fault code is "0" gets a neName part holding the name of the
        // queried element. Failed outputs are left unchanged.
        for (int l = 0; l < filterOutputList.length; l++) {

            Output filterOutput = filterOutputList[l];

            if (filterOutput.getFault(0).getCode().equals("0")) {
                //根据网元Id获得网元名
                TENE ne = mgr.getNE(neid);
                String neName = ne.getNEName();

                //增加网元名称
                Part neNamePart = new Part();
                neNamePart.setName("neName");
                neNamePart.setValue(neName);
                filterOutput.addPart(neNamePart);
            }
        }
        //处理保护组状态
        handleSwitchStateOperation(filterOutputList);

    }

    /**
     * 处理保护组状态
     */
    private void handleSwitchStateOperation(Output[] outputes) {
        // The exception handler also catches NumberFormatException from non-numeric groupId or
        // status values. It logs the failure and keeps whatever stateOperationList held at that
        // point.
        try {
            //------------创建第一次需要下发批量结果-------------------
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PPS_GET_PATH_SWSTATE");
            Input input = operation.getInput();

            //------------批量保护组状态查询-------------------------

            for (int l = 0; l < outputes.length; l++) {
                //返回码为0且状态不为PROTECTION_GROUP_ADDING_STATUS(1)、PROTECTION_GROUP_DELETING_STATUS(2)则查询状态
                //如果保护组id为0则不需要查询
                Output filterOutput = outputes[l];
                // Example: with groupId 5 and status 0 a query is queued; with groupId 0, or
                // status 1 or 2, the output is skipped.
                if (filterOutput.getFault(0).getCode().equals("0")) {
                    int groupId = Integer.parseInt(filterOutput
                            .getPartValue("groupId"));
                    int status = Integer.parseInt(filterOutput
                            .getPartValue("status"));
                    if (groupId == 0 || status == PROTECTION_GROUP_ADDING_STATUS
                            || status == PROTECTION_GROUP_DELETING_STATUS) {
                        continue;
                    }

                    //保护组首选配对网元ID
                    String neId = filterOutput.getPartValue("neId");
                    input.setPartValue("neId", neId);
                    input.setPartValue("groupId", String.valueOf(groupId));
                    // The one template input is overwritten for each group, and the clone taken
                    // right after is what gets queued, one operation per group.
                    stateOperationList.add(operation.clone());
                }
            }

            //------------处理保护组状态-------------------
            if (stateOperationList.size() > 0) {
                // All queued switch-state queries go out as one batch to the element in the
                // inherited neid field.
                OperationResult result = TENECommMgr.getInstance()
                        .sendCommand(neid, stateOperationList, TIME_OUT);
                if (null != result) {
                    int retCode = result.retCode;
                    // On a 0 return code, failed outputs are removed from each operation, and
                    // operations left with no outputs are dropped. The loop runs backwards so that
                    // removals do not shift indices still to be visited.
                    if (0 == retCode) {
                        //根据网元ID判断下发指令执行结果
                        for (int i = stateOperationList.size() - 1; i >= 0; i--) {
                            operation = (Operation) stateOperationList.get(i);
                            for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                                Output output = operation.getOutput(j);
                                //非零返回，返回码不为0，则本层面不需要状态
                                if (!output.getFault(0).getCode().equals("0")) {
                                    operation.removeOutput(j);
                                }
                            }
                            //如果一个网元都找不到则表示本层不需要状态指令
                            if (operation.getOutputCount() <= 0) {
                                stateOperationList.remove(i);
                            }
                        }
                    }else {
                        // Any non-zero return code discards every queued state query. A null
                        // result leaves the list as it was.
                        stateOperationList.clear();
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("handleSwitchStateOperation fail!", e);
        }
    }

    /**
     * NSCMD_PPS_GET_PROTPAIR_BDPARA的回将
     */
    private void handleBdPairOperation(int neid, Operation operation) {
        //获取输出结果
        Output[] filterOutputList = operation.getOutput();
        //获取W/P、CW保护组所在的网元ID、机框、槽位、端口号的集合

        String str = "";
        // Parts of each successful output are renamed with a side prefix. Example:
        // protectionGroupUnit 2 turns returnNeId into wreturnNeId and adds wnename and
        // wsubrackName.
        for (int p = 0; p < filterOutputList.length; p++) {
            Output filterOutput = filterOutputList[p];
            if (!filterOutput.getFault(0).getCode().equals("0")) {
            	//错误码不为0时，跳过
                continue; 
            }
            //保护组单元
            String protectGroupUnit = filterOutput
                    .getPartValue("protectionGroupUnit");
            if (Integer.parseInt(protectGroupUnit) == WORKINGUNIT) {
                //W侧C波和CW窗口软件保护设置
                str = "w";
            } else if (Integer.parseInt(protectGroupUnit) == PROTECTIONUNIT) {
                //P侧C波保护设置
                str = "p";
            } else {
                //CW保护配置
                str = "cw";
            }
            //保护组单元                    
            Part part = filterOutput.getPart("protectionGroupUnit");
            // str is set again for every output, so each output is prefixed by its own unit.
            part.setName(str + "protectionGroupUnit");

            //收端网元ID
            Part returnNeIdPart = filterOutput.getPart("returnNeId");
            returnNeIdPart.setName(str + "returnNeId");

            String returnNeName = returnNeIdPart.getValue();
            String subrackName = "";
            // Out of range: the element name becomes the loaded other-device label and the subrack
            // name stays empty. The slot, board, port and path parts keep their unprefixed names,
            // and no board name, port name or flag parts are added.
            if (returnNeName.equals(MANAGE_RANGE_OUT)) {
                //管理范围外
                returnNeName = otherDevice;
            } else {
                //收端网元ID
                int returnNeId = Integer.parseInt(returnNeIdPart.getValue());
                //根据收端网元id获得网元名
                TENE ne = TEConfigurationDataMgr.getInstance().getNE(returnNeId);
                // If the element lookup returns null, returnNeName keeps the numeric ID text.
                if (ne != null) {
                    returnNeName = ne.getNEName();
                }

                //槽位
                Part slotIdPart = filterOutput.getPart("slotId");
                // The subrack name is looked up by the queried element's ID (neid) and this slot,
                // not by the receiving element's ID.
                slotIdPart.setName(str + "slotId");
                String slotId = slotIdPart.getValue();
                //根据网元ID和槽位找到机框名称
                subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotId));

                //板类型
                Part boardPart = filterOutput.getPart("boardType");
                boardPart.setName(str + "boardType");
                String boardType = boardPart.getValue();

                //根据收端网元id、板类型获取逻辑板类型
                String boardNameValue = mgr.getBoardTypeName(returnNeId, Integer.parseInt(boardType));
                //增加逻辑板类型名称
                Part boardNamePart = new Part();
                boardNamePart.setName(str + "boardName");
                boardNamePart.setValue(boardNameValue);

                //端口号
                Part portIdPart = filterOutput.getPart("portId");
                portIdPart.setName(str + "portId");
                String portId = portIdPart.getValue();

                //根据收端网元id、板类型、槽位、端口号找到端口名称
                String portNameValue = mgr.getPortName(returnNeId,
                                   Integer.parseInt(slotId), Integer.parseInt(boardType),
                                   Integer.parseInt(portId));

                Part portNamePart1 = new Part();
                portNamePart1.setName(str + "portName");
                portNamePart1.setValue(portNameValue);

                // The path ID is renamed and its value blanked. The flag part, unlike the others,
                // is added without the side prefix and with an empty value.
                Part pathIdPart1 = filterOutput.getPart("pathId");
                pathIdPart1.setName(str + "pathId");
                pathIdPart1.setValue("");
                Part  PartFlagPart1 =  new Part();
                PartFlagPart1.setName("flag");
                PartFlagPart1.setValue("");
                filterOutput.addPart(boardNamePart);
                filterOutput.addPart(portNamePart1);
                filterOutput.addPart(PartFlagPart1);
            }
            //增加网元名称
            Part neNamePart = new Part();
            // The name and subrack parts are added to every successful output, whether or not it
            // is in range.
            neNamePart.setName(str + "nename");
            neNamePart.setValue(returnNeName);
            filterOutput.addPart(neNamePart);

            //增加机框名称
            Part subrackNamePart = new Part();
            subrackNamePart.setName(str + "subrackName");
            subrackNamePart.setValue(subrackName);
            filterOutput.addPart(subrackNamePart);

        }

    }

    /**
     * 获取delayTime 检测延迟时间
     */
    private void handleDelayTimeOperation(Operation operation) {
        //获取端口保护组中defalt默认的稳定时间
        Output[] filterOutputListPortProtect = operation.getOutput();
        // Only successful outputs are renamed. protectionUnit 2 gives wdelayTime and any other
        // value gives pdelayTime.
        for (int p = 0; p < filterOutputListPortProtect.length; p++) {
            Output filterOutput = filterOutputListPortProtect[p];
            if (!filterOutput.getFault(0).getCode().equals("0")) {
            	//错误码不为0时，跳过
                continue; 
            }
            //保护组单元
            String protectGroupUnit = filterOutput
                    .getPartValue("protectionUnit");
            String str = "";
            if (Integer.parseInt(protectGroupUnit) == WORKINGUNIT) {
                //W侧C波和CW窗口软件保护设置
                str = "w";
            } else {
                //P侧C波保护设置
                str = "p";
            }
            Part part = filterOutput.getPart("delayTime");
            part.setName(str + "delayTime");
        }
    }

    /**
     * 将同一网元上多块BD的保护单元拆分成P\CW\SW(每一个块板的保护组)<br>
     * 保留最后返回的成对活动网元信息中，收端网元ID与本网元相同以及收端网元ID为-1的*
     */
    private ArrayList filterSeparateProtecitonGroup(int neid, ArrayList operationList) {

        // Output operations keep the input order. The same Operation objects are reused after
        // their outputs are pruned and their parts renamed in place.
        ArrayList filterParentOperationArray = new ArrayList();

        //获取需要过滤的保护组id列表
        ArrayList filtergroupIdArray = getFilterProtectionGroupIDList(operationList);

        int length = operationList.size();
        for (int i = 0; i < length; i++) {
            Operation operation = (Operation) operationList.get(i);
            Output[] outputList = operation.getOutput();
            //移除不在保护组id列表中的输出(列表为空时全部移除)
            for (int j = outputList.length - 1; j >= 0; j--) {
                Output output = outputList[j];
                // Only successful outputs are removed: those whose groupId is not in the list, or
                // every successful output when the list is empty. Failed outputs stay, so their
                // error codes still reach the converter.
                if (output.getFault(0).getCode().equals("0")) {
                    if (filtergroupIdArray.size() <= 0
                            || !filtergroupIdArray.contains(output
                            .getPartValue("groupId"))) {
                        operation.removeOutput(output);
                    }
                }
            }

            // The name checks are independent. An operation with none of the three names passes
            // through after pruning only.
            if (operation.getName().equals("NSCMD_PPS_GET_PROTPAIR")) {
                //保护组所在的网元ID
                handlePortPairOperation(neid, operation);
            }

            if (operation.getName().equals("NSCMD_PPS_GET_PROTPAIR_BDPARA")) {
                //W/P、CW保护组
                handleBdPairOperation(neid, operation);
            }

            if (operation.getName().equals("NSCMD_PPS_GET_DELAYTIME")) {
                //获取defalultTime(delayTime检测延迟时间
                handleDelayTimeOperation(operation);
            }

            filterParentOperationArray.add(operation);
        }

        return filterParentOperationArray;
    }

    /**
     * 业务处理<br>
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        //获取其他设备名称
        otherDevice = TEGetFilePath.getResource(neid, PAKAGE_PATH)
                .getString("otherdevice");

        //从获取的操作中筛选工作板块以得到正确的保护配对
        ArrayList filterParentOperationArray = filterSeparateProtecitonGroup(neid, operationList);

        // The switch-state operations are appended after the filtered replies, so they are
        // converted in the same call.
        filterParentOperationArray.addAll(stateOperationList);
        //将获取到的业务转换成数据接口
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, filterParentOperationArray, filterErrorCodeList);

        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParams = bussinessParams.getRowParams();

        //网元未登陆错误码处理
        if(!outputData.getErrorMessage().getErrorcode().equals("0")) {
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            int len = rowParams.length;
            for (int i = 0; i < len; i++) {
                //获取当前行错误集合
                rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount()) {
                    //获取第一条错误信息
                    rowErrors = rowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)) {
                        outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                        //清空本业务错误信息
                        for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--) {
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Each call appends the six codes to the same field list and returns that list.
        filterErrorCodeList.add(new Integer(errorCode0));
        filterErrorCodeList.add(new Integer(errorCode1));
        filterErrorCodeList.add(new Integer(errorCode2));
        filterErrorCodeList.add(new Integer(errorCode3));
        filterErrorCodeList.add(Integer.valueOf(39307)); //网元管理范围外
        filterErrorCodeList.add(Integer.valueOf(39297));//网元不在列表中
        return filterErrorCodeList;
    }

    /**
     * 获取x显示规则后所有的保护组Id
     */
    private ArrayList getFilterProtectionGroupIDList(ArrayList operationList) {

        ArrayList filtergroupIdArray = new ArrayList();

        int i = 0;
        int length = operationList.size();

        // For each successful PROTPAIR output, the value of the part at index 3 is parsed. The
        // groupId is kept when that value is neither 1 nor 2. The IDs are stored as strings,
        // matching the getPartValue text compared later.
        for (i = 0; i < length; i++) {
            Operation operation = (Operation) operationList.get(i);

            String operationName = operation.getName();

            if (operationName.equals("NSCMD_PPS_GET_PROTPAIR")) {
                //所有的能够成功下发保护组状态刷新的保护组的Id

                Output[] outputList = operation.getOutput();
                for (int x = 0, len = outputList.length; x < len; x++) {
                    Output output = outputList[x];
                    //保护组状态不为正在添加或正在删除
                    if (output.getFault(0).getCode().equals("0")
                            && (Integer.parseInt(output.getPart(3).getValue()) != PROTECTION_GROUP_ADDING_STATUS && Integer
                            .parseInt(output.getPart(3).getValue()) != PROTECTION_GROUP_DELETING_STATUS)) {

                        String groupId = output.getPartValue("groupId");
                        filtergroupIdArray.add(groupId);
                    }
                }
            }
            if (operationName.equals("NSCMD_PPS_GET_PROTPAIR_BDPARA")) {
                Output[] outputList = operation.getOutput();

                for (int j = outputList.length - 1; j >= 0; j--) {
                    Output output = outputList[j];

                    if (output.getFault(0).getCode().equals("0")) {
                        String neId = output.getPartValue("returnNeId");
                        String groupId = output.getPartValue("groupId");
                        try
                        {
                            // A group ID is removed only if the list is non-empty, returnNeId is
                            // not "-1" and it differs from the queried element's ID. remove drops
                            // only the first matching entry. A non-numeric returnNeId is logged,
                            // and the ID is kept.
                            if (filtergroupIdArray.size() > 0) {
                                if (!neId.equals(MANAGE_RANGE_OUT)) {
                                    //除管理范围外，其他的都根据本网元Id过滤
                                    if (neid != Integer.parseInt(neId)) {
                                        filtergroupIdArray.remove(groupId);
                                    }
                                }
                            }
                        }catch(Exception e)
                        {
                        	//异常处理
                         TELogFactory.getNormalLogger().error("Exception in the getFilterProtectionGroupIDList method", e);
                        }
                    }
                }

                // Processing stops after the first BDPARA operation, so later operations in the
                // list are not examined.
                break;
            }

        }

        return filtergroupIdArray;
    }


}
