/*
 * Queries protection groups from a network element in two rounds and shapes the replies for
 * display. getOperation fills two field lists: a single group-list query, and a set of per-group
 * attribute query templates. sendMessage sends the group list first and drops groups whose
 * activation flag is not 3. For each remaining group it fills every template with that group's ID
 * and sends the copies as a second batch. handleMessage then prefixes PU-map replies by side, adds
 * protocol states to switch-state replies, converts all replies to output data, and folds each
 * side's status and type pair into one switch status code.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 类介绍： TERingMspQuery 查询环网保护组信息
 */
public class TERingMspQuery extends TENEExplorerBean {
    /**
     * Command IDs compared with Operation.getCmdid() in handleMessage to decide which replies get
     * extra processing before conversion.
     */
    private static final int NSCMD_CFG_GET_MSSPR_PUMAP = 0x67A9;
    private static final int NSCMD_CFG_GET_MSSPR_SWSTA_02 = 0x7A02;
    /**
     * First hex digit of an au4used value that handleLMSPuMap treats, together with 15, as the
     * VC4-disabled case.
     */
    private static final int AU4UNABLE = 12;

    /**
     * Holds the group-list query that getOperation adds and sendMessage sends in the first round.
     */
    private ArrayList queryPG = new ArrayList();
    /**
     * Attribute query templates, one per attribute command. Each template is reused for every
     * active group by setting its first input part to that group's ID before a copy is taken.
     */
    private ArrayList queryPGAttList = new ArrayList();

    /**
     * 方法介绍: getOperation 封装查询操作数据
     *
     * @param neid int 网元标识/Long 网元标识
     * @param subfunc SubFunc 子功能对象
     * @param inputData Datainterface 输入参数
     * @param memeryData Datainterface 中间数据
     * @return 操作链表 ArrayList 操作链表
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subfunc, Datainterface inputData,
                                  Datainterface memeryData) {
        // Only the group-list query is returned. sendMessage reads the attribute templates from
        // the field after the group list has come back.
        queryPG.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_MSSPR_PG"));
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_MSSPR_PGATTR"));
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_MSSPR_SDFLAG"));
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_MSSPR_PUMAP"));
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_MSSPR_SWSTA_02"));
        queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_MSSPR_PROTYPE"));
        return queryPG;
    }

    /**
     * 方法介绍: sendMessage 封装配置查询请求报文
     *
     * @param neid int 网元标识
     * @return int 返回状态
     */
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        try {
            ArrayList queryPGAttrQxList = new ArrayList();
            // First round sends the group list alone. A null result leaves retCode at 0, so the
            // method goes on to read the reply.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryPG,
                    this.getTimeOut());
            if (null != result) {
                retCode = result.retCode;
            }
            if (retCode != 0) {
                return retCode;
            }
            // The group-list operation carries one output per protection group, and this loop
            // reads those outputs.
            Operation queryPGOper = (Operation) queryPG.get(0);
            Operation tempOper = null;
            // Walks backwards because removeOutput shifts the indices of later outputs. Going
            // forward would skip the output that follows each removal.
            for (int i = queryPGOper.getOutputCount() - 1; i >= 0; i--) {
                // Only outputs with fault code 0 are examined. Failed outputs are neither removed
                // nor used to build queries.
                if (0 == Integer.parseInt(queryPGOper.getOutput(i).getFault(0).getCode())) {
                    // 保护组未激活，删除后续不再查询属性
                    if (3 != Integer
                            .parseInt(queryPGOper.getOutput(i).getPartValue("activationflag"))) {
                        queryPGOper.removeOutput(i);
                    } else {
                        // For an active group, one copy of every template is queued. With five
                        // templates and two active groups, the second batch holds ten operations.
                        int size = queryPGAttList.size();
                        for (int j = 0; j < size; j++) {
                            tempOper = (Operation) queryPGAttList.get(j);
                            String groupID = queryPGOper.getOutput(i).getPartValue("groupID");

                            // The reply may name the field groupID or groupid, so the lowercase
                            // name is tried when the first is absent.
                            if (groupID == null) {
                                groupID = queryPGOper.getOutput(i).getPartValue("groupid");
                            }
                            // The same template object serves every group, so its input is set
                            // immediately before the copy is queued.
                            tempOper.getInput().getPart(0).setValue(groupID);
                            queryPGAttrQxList.add(tempOper.clone());
                        }
                    }
                }
            }
            // With no active group there is no second round, and the return code of the group
            // query is passed back.
            if (queryPGAttrQxList.isEmpty()) {
                return retCode;
            }

            result = TENECommMgr.getInstance().sendCommand(neid, queryPGAttrQxList,
                    this.getTimeOut());
            if (null != result) {
                retCode = result.retCode;
            }
            if (retCode != 0) {
                return retCode;
            }
            // Only the attribute replies go into the inherited operationList; the group-list reply
            // is not added.
            operationList.addAll(queryPGAttrQxList);
        } catch (Exception e) {
            // Any exception is logged, and the method returns whatever retCode held at that point.
            TELogFactory.getNormalLogger().error("TERingMspQuery.sendMessage() fail!", e);
        }
        return retCode;
    }

    /**
     * 方法介绍: handleMessage - 处理数据<br> 1）掩蔽错误滤圈的结果参数<br> 2）对返回结果处理（如：返回状态值转换等）<br>
     * 3）生成undo，通知信息（可选项）<br> 4）生成输出数据outputData<br>
     *
     * @param neid int 网元标识
     * @param operationList ArrayList 操作链表
     * @param subfunc SubFunc 子功能对象
     * @param filterErrorCodeList ArrayList 过滤错误链表
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation tmpOper = null;
        int cmdID = 0;
        // Rewrites replies in place, chosen by command ID. Replies with other IDs reach the
        // converter unchanged.
        for (int i = operationList.size() - 1; i >= 0; i--) {
            tmpOper = (Operation) operationList.get(i);
            cmdID = tmpOper.getCmdid();
            // Replies carrying command ID 35914 get the same PU-map handling.
            if (cmdID == NSCMD_CFG_GET_MSSPR_PUMAP
                    || cmdID == 35914) {
                handleLMSPuMap(tmpOper, operationList);
            } else if (cmdID == NSCMD_CFG_GET_MSSPR_SWSTA_02) {
                TERingMspUtils.handleRMSSWState(tmpOper, operationList);
            }
        }
        // 生成输出数据
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);

        // Only the first row is rewritten. Each side's raw status is replaced by
        // getSwitchStatus(status, type); for example, status 4 with type 0x10 forms 0x1004 and
        // becomes 40. The type params are left as they were. Non-numeric text makes parseInt
        // throw, and nothing in this method catches it.
        if (outputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(0);
            String wConvertstatus = rowParams.getParam("Wconvertstatus").getValue();
            String wConverttype = rowParams.getParam("Wconverttype").getValue();
            String eConvertstatus = rowParams.getParam("Econvertstatus").getValue();
            String eConverttype = rowParams.getParam("Econverttype").getValue();
            wConvertstatus = String.valueOf(TERingMspUtils.getSwitchStatus(Integer.parseInt(
                    wConvertstatus), Integer.parseInt(wConverttype)));
            eConvertstatus = String.valueOf(TERingMspUtils.getSwitchStatus(Integer.parseInt(
                    eConvertstatus), Integer.parseInt(eConverttype)));
            rowParams.getParam("Wconvertstatus").setValue(wConvertstatus);
            rowParams.getParam("Econvertstatus").setValue(eConvertstatus);
        }

    }

    /**
     * 方法介绍: handleLMSPuMap - 处理双纤环的PU-Map
     *
     * @param puMapOper Operation 需修改的操作对象
     * @param operationList ArrayList 结果链表
     */
    private void handleLMSPuMap(Operation puMapOper, ArrayList operationList) {
        Output output = null;
        int slotid = 0;
        int port = 0;
        int protectunit = 0;

        int boardtype = 0;
        int au4used = 0;
        String boardName = null; // 板名称
        String portName = null; // 端口名称

        Part tmpPart = null;
        // For each output with fault code 0, picks side W when protectunit is "0" and E otherwise.
        // It then renames the parts with that prefix and appends board name, port name, protect
        // unit and VC4 parts. Outputs with a non-zero fault code are skipped.
        int len = puMapOper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = puMapOper.getOutput(i);
            if (0 == Integer.parseInt(output.getFault(0).getCode())) {
                String str = "E";
                if ("0".equals(output.getPartValue("protectunit"))) {
                    str = "W";
                }
                // 除了出参Fault、groupID， 其他均加Prefix
                int size = output.getPartCount();
                // Starts at index 1, so part 0 keeps its name. Every later part gets the side
                // prefix, and the lookups below depend on it.
                for (int j = 1; j < size; j++) {
                    output.getPart(j).setName(str + output.getPart(j).getName());

                }

                slotid = Integer.parseInt(output.getPartValue(str + "slotid"));
                port = Integer.parseInt(output.getPartValue(str + "port"));
                protectunit = Integer.parseInt(output.getPartValue(str + "protectunit"));
                // Only the first character of au4used is parsed, as hex: a value starting with "8"
                // gives 8, and one starting with "C" gives 12.
                au4used = Integer.parseInt(output.getPartValue(str + "au4used").substring(0, 1),
                        16);
                // Board type, board name and port name are looked up in the configuration data by
                // the inherited neid, the slot and the port.
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

                portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid,
                        boardtype, port);
                // 添加物理板名称(Add board name)
                tmpPart = new Part();
                tmpPart.setName(str + "boardname");
                tmpPart.setValue(boardName);
                output.addPart(tmpPart);
                // 添加当前端口名称(Add port name)
                tmpPart = new Part();
                tmpPart.setName(str + "portname");
                tmpPart.setValue(portName);
                output.addPart(tmpPart);

                // Appends another part under the prefixed protectunit name, holding the value as
                // parsed to an int.
                tmpPart = new Part();
                tmpPart.setName(str + "protectunit");
                tmpPart.setValue(Integer.toString(protectunit));
                output.addPart(tmpPart);

                // Values 12 and 15 set vc4enable 0 and level STM-4. Any other value sets vc4enable
                // 1 and level STM-2, and only 8 and 4 also append a readable au4used part (VC4:1,3
                // or VC4:2,4).
                if ((au4used != AU4UNABLE) && (au4used != 15)) {
                    if (au4used == 8) {
                        tmpPart = new Part();
                        tmpPart.setName(str + "au4used");
                        tmpPart.setValue("VC4:1,3");
                        output.addPart(tmpPart);
                    } else if (au4used == 4) {
                        tmpPart = new Part();
                        tmpPart.setName(str + "au4used");
                        tmpPart.setValue("VC4:2,4");
                        output.addPart(tmpPart);
                    }
                    tmpPart = new Part();
                    // vc4enable and level are appended without the side prefix.
                    tmpPart.setName("vc4enable");
                    tmpPart.setValue("1");
                    output.addPart(tmpPart);
                    tmpPart = new Part();
                    tmpPart.setName("level");
                    tmpPart.setValue("STM-2");
                    output.addPart(tmpPart);
                } else {
                    tmpPart = new Part();
                    tmpPart.setName("vc4enable");
                    tmpPart.setValue("0");
                    output.addPart(tmpPart);
                    tmpPart = new Part();
                    tmpPart.setName("level");
                    tmpPart.setValue("STM-4");
                    output.addPart(tmpPart);
                }
            }
        }
    }

    /**
     * 方法介绍：getFilterErrorCodeList 获取过滤错误码列表，可以过滤返回错误码，返回没有作用 <br>
     * <br> 注：如果返回NULL，则所有的错误码都有效<br>
     *
     * @return ArrayList 错误码List列表
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list holding two fixed error codes is built on every call.
        ArrayList filterErrorList = new ArrayList();
        filterErrorList.add(Integer.valueOf(38662));
        filterErrorList.add(Integer.valueOf(38694));
        return filterErrorList;
    }

}
// TERingMspQuery类结尾(Ending of the TERingMspQuery class)
