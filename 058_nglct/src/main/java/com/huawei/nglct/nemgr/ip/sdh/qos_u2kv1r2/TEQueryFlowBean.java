/*
 * Queries the QoS flows of the device given by neid in two rounds and turns the replies into one
 * row per flow. performBussinessProcess sends six port and VLAN flow queries, and
 * structureSecondlyData clones the two follow-up query templates once per distinct flowid the
 * first round returned. handleMessage converts the second round into rows, or the first round when
 * it yielded no flowid. handelFirst merges the CAR, CoS and shaping bindings of each flowid into
 * one TEFlowData and drops duplicate rows; handelSecond then adds those bindings and derives port,
 * VLAN and flow type fields by matching each row's flowid against the first-round outputs kept in
 * firstOperList. The fields neid, subfunc, inputData, outputData and firstOperList carry state
 * between these calls, so every other method relies on performBussinessProcess having run first,
 * and writeLog renders the final rows into a localized log string.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.sdh.qos.TEFlowData;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流量查询
 */
public class TEQueryFlowBean extends TENEExplorerBean {
    /**
     * Localized strings for the operation log; addProtectionToString1 fills it from a per-language
     * ini file each time it runs, and it is null before then.
     */
    private TEResourceUtil res = null;

    /**
     * Name of the row parameter holding a flow's identifier, read in handelFirst and handelSecond
     * and parsed as an Integer map key.
     */
    private static final String SOURCE_FLOW_ID = "flowid";

    /**
     * Row parameter whose value selects which binding a row describes: either empty, or 1, 2 or 3
     * as in the TYPE_OF_ constants.
     */
    private static final String SOURCE_QOS_TYPE = "qostype";

    /**
     * Row parameter carrying the id of the bound CAR, CoS or shaping entry; handelFirst parses it
     * as an int only when the qos type is non-empty.
     */
    private static final String SOURCE_PARA_ID = "paraid";

    private static final String SOURCE_FLOW_TYPE = "flowtype";

    // CAR的类型
    private static final int TYPE_OF_CAR = 1;

    // COS的类型
    private static final int TYPE_OF_COS = 2;

    /**
     * Shaping binding type; any qos type other than 1, 2 or 3 leaves the TEFlowData unchanged.
     */
    private static final int TYPE_OF_SHAPING = 3;

    // 设置超时时间
    private static final int TIME_OUT = 10;

    // 保存第一次操作的结果
    private ArrayList firstOperList;

    // 分割字段
    private static final char SPLIT_CHAR = '-';

    /**
     * Separators used by addProtectionToString1: a colon between a label and its value, a
     * semicolon after each entry, and a comma between the fields of one entry.
     */
    private static final char COLON_CHAR = ':';

    private static final char SEMICOLON_CHAR = ';';

    private static final char COMMA_CHAR = ',';

    /**
     * Placeholder written into vbid, priority, vlanid and svlanid when no value applies.
     */
    private static final String INVAID_STR = "-";

    /**
     * Flow type codes that handelSecond writes to the flowtype param, with the meanings listed in
     * addProtectionToString1; 1 is the default when no VLAN or SVLAN value is found.
     */
    private static final String FLOW_TYPE_1 = "1";

    private static final String FLOW_TYPE_2 = "2";

    private static final String FLOW_TYPE_3 = "3";

    private static final String FLOW_TYPE_4 = "4";

    private static final String FLOW_TYPE_5 = "5";

    /**
     * Error code for a flow id that does not exist; together with 38662 it forms the filter list
     * passed to TEFlowData.convertToDatainterface.
     */
    private static final int FLOWID_IS_NOT_EXIST = 40040;

    /**
     * Runs the two query rounds and returns outputData. The second round is sent only when the
     * first returns code 0 and at least one first-round output has a flowid; otherwise the
     * first-round operations themselves are converted. A nonzero code from either send becomes the
     * error message instead of rows. Any exception is logged and swallowed, so the caller still
     * receives outputData as built so far, possibly with no rows.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {
            // These inherited fields must be set first, because addProtectionToString1 reads neid
            // and inputData from the fields rather than from parameters.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;

            ArrayList firstOperationNameList = new ArrayList();
            outputData = new Datainterface();

            // 第一次需要发送的流量命令
            firstOperationNameList.add("NSCMD_ETHN_GET_PORTFLOW");
            firstOperationNameList.add("NSCMD_ETHN_GET_PORTVLANFLOW");
            firstOperationNameList.add("NSCMD_ETHN_GET_PORTVLANPRIFLOW");
            firstOperationNameList.add("NSCMD_ETHN_GET_PORTSVLANFLOW");
            firstOperationNameList.add("NSCMD_ETHN_GET_PORTCSVLANFLOW");
            firstOperationNameList.add("NSCMD_ETHN_GET_FLOWMONENABLE");

            // 生成发送第一次流量命令
            firstOperList = TEDataConverter.convertToOperation(subFunc,
                    inputData, neid, firstOperationNameList);
            // firstOperList is kept in a field rather than a local because handelSecond later
            // searches its outputs for each row's flowid; a return of 0 means success.
            int firstResult = sendMessage(neid, firstOperList);
            if (firstResult == 0) {
                // 如果第一次命令成功发送
                ArrayList secondOperNameList = new ArrayList();
                // These are templates only: structureSecondlyData replaces this list with one copy
                // of both operations per distinct flowid.
                secondOperNameList.add("NSCMD_ETHN_GET_FLOWTYPE");
                secondOperNameList.add("NSCMD_ETHN_GET_FLOW_ACTION");
                // 生成发送第二次流量命令
                ArrayList secondOperList = TEDataConverter.convertToOperation(
                        subFunc, inputData, neid, secondOperNameList);

                // 将第一次发送的结果处理,生成第二次发送的命令
                if (structureSecondlyData(firstOperList, secondOperList)) {
                    // 如果第一次的flowid不全为空
                    int secondResult = sendMessage(neid, secondOperList);
                    // Reached only when some flowid was found, so secondOperList now holds two
                    // operations per distinct flowid.
                    if (secondResult == 0) {
                        // 如果第二次命令成功发送，那么处理消息
                        handleMessage(neid, secondOperList, subFunc,
                                getFilterErrorCodeList());

                    } else {
                        // 错误码记录为secondResult
                        outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(secondResult));
                    }
                } else {
                    // 没有有效的flowid时直接处理第一次的结果
                    handleMessage(neid, firstOperList, subFunc,
                            getFilterErrorCodeList());
                }
            } else {
                // 错误码记录为firstResult
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(firstResult));
            }

            // Logging reads outputData after conversion, and addProtectionToString1 needs at least
            // one input row with neId and slotid params.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
        }

        // This is either a Datainterface carrying only an error message, or one carrying the rows
        // built by handleMessage.
        return outputData;
    }

    /**
     * 
     * 描述: 重写发送消息的方法
     * 
     */
    @Override
    public int sendMessage(int neid, ArrayList operList) {
        // Sends the whole operation list in one sendCommand call with TIME_OUT and returns the
        // result's retCode, which performBussinessProcess treats as success when it is 0; a null
        // result leaves the code at 0.
        int retCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operList, TIME_OUT);
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * 
     * 描述:根据第一次查询结果中的flowid生成第二次查询命令
     * 
     * @param parentOperationList 第一次查询的命令
     * @param childOperationList 第二次查询的命令模板,执行后替换为生成的命令
     * @return 所有第一次命令的flowid都为空时返回false
     */
    public boolean structureSecondlyData(ArrayList parentOperationList,
            ArrayList childOperationList) {

        // With no first-round operations there is nothing to key on, so the templates are left as
        // they are and the caller converts the first round instead.
        if (parentOperationList.isEmpty()) {
            return false;
        }
        // 临时变量用来存放第二次流量命令
        List tempList = new ArrayList();
        // Counts first-round operations whose outputs all lack a flowid; an operation with no
        // outputs at all also counts, since 0 equals 0.
        int nullIdCount = 0;
        int size = parentOperationList.size();

        // Holds the distinct flowids seen across all first-round operations, so a flowid reported
        // by several queries yields only one set of clones.
        ArrayList list = new ArrayList();
        for (int i = 0; i < size; i++) {
            Operation parentOperation = (Operation) parentOperationList.get(i);
            Output[] outPutArray = parentOperation.getOutput();
            int count = 0;
            for (int j = 0; j < outPutArray.length; j++) {
                // Every output is expected to have a flowid part; only a null value is treated as
                // missing.
                String flowid = outPutArray[j].getPart("flowid").getValue();
                // 如果flowid为空
                if (flowid == null) {
                    count++;
                } else {
                    // 如果这个flowid没有处理过
                    if (!list.contains(flowid)) {
                        list.add(flowid);
                        int length = childOperationList.size();
                        // 一个flowid有两层循环的目的：
                        // (ex)1.加入有4个flowid，那么原始的childOpertaionList长度为2，那么循环长度为8（外层为4次循环，内层为2次循环）
                        // 2.设置flowid值(外层循环提供),同时克隆childOperationList（内层循环提供）
                        for (int k = 0; k < length; k++) {
                            // The clones follow template order within each flowid, so flowids 3
                            // then 5 with the two templates give type(3), action(3), type(5),
                            // action(5).
                            Operation childOperation = (Operation) ((Operation) childOperationList
                                    .get(k)).clone();
                            childOperation.getInput().setPartValue("flowid",
                                    flowid);
                            tempList.add(childOperation);
                        }
                    }
                }
            }
            if (count == outPutArray.length) {
                nullIdCount++;
            }
        }
        // The list passed in is rewritten in place, so the caller's secondOperList becomes the
        // generated operations; this also happens when the method returns false, which leaves the
        // list empty.
        childOperationList.clear();
        childOperationList.addAll(tempList);
        // Returns false only when no first-round operation had a non-null flowid.
        if (nullIdCount == size) {
            return false;
        }

        return true;
    }

    /**
     * Converts the sent operations into rows, merges the rows of each flowid, adds binding and
     * VLAN columns, and replaces outputData's rows with the result. Rows come out in reverse of
     * the converted order because handelSecond walks from the last row down. If the converter
     * returns null, or data without business params, outputData is left exactly as returned.
     */
    @Override
    public void handleMessage(int neid, ArrayList secondOperList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {

        outputData = TEFlowData.convertToDatainterface(neid, subfunc,
                secondOperList, filterErrorCodeList);
        if (null == outputData
                || null == outputData.getBussinessParams()) {
            return;
        }
        // 获取行参数
        int size = outputData.getBussinessParams().getRowParamsCount();
        // The map is keyed by Integer flowid, so each flowid value must parse as an int; otherwise
        // handelFirst throws NumberFormatException, which performBussinessProcess catches.
        Map flowDataMap = new HashMap(size);
        // 获得不同的flowid和业务绑定关系
        handelFirst(flowDataMap);

        // temp变量用来去除重复的行数据
        Datainterface temp = new Datainterface();
        // temp collects the surviving rows, while outputData still holds the original list with
        // duplicates set to null, which handelSecond skips.
        temp.setBussinessParams(new BussinessParams());

        handelSecond(flowDataMap, temp);

        // The count comes from the original list, so this examines the last converted row, which
        // is the first one handelSecond visited.
        int rowParamsCount = outputData.getBussinessParams()
                .getRowParamsCount();
        if (rowParamsCount > 0) {
            RowParams tempRowParam = outputData.getBussinessParams()
                    .getRowParams(rowParamsCount - 1);
            // Error entries on that row are collapsed: every entry after the first whose code
            // equals the first entry's code is removed, unless that code is "0". Example: codes
            // [40040, 40040, 0, 40040] become [40040, 0].
            int errorCount = tempRowParam.getRowErrorsCount();
            if (errorCount > 0) {
                // 获取在errorcode列表中的第一个错误码
                String errCode = tempRowParam.getRowErrors(0).getErrorMessage()
                        .getErrorcode();

                // 从最后一个依次遍历
                for (int z = tempRowParam.getRowErrorsCount() - 1; z >= 0; z--) {
                    String tempErrCode = tempRowParam.getRowErrors(z)
                            .getErrorMessage().getErrorcode();

                    if ((errCode != null) && errCode.equals(tempErrCode)) {
                        if ((z > 0) && !(tempErrCode.equals(String.valueOf(0)))) {
                            // Walking from the end means removing index z does not shift the
                            // indexes still to be visited.
                            tempRowParam.removeRowErrors(tempRowParam.getRowErrors(z));
                        }
                    }
                }
                // The row, with its errors collapsed, is appended after the rows handelSecond
                // collected.
                temp.getBussinessParams().addRowParams(tempRowParam);

            }

        }

        // Only temp's rows survive, so nulled duplicates and rows without params are dropped,
        // unless such a row is the last row and carries errors.
        outputData.setBussinessParams(temp.getBussinessParams());
    }

    /**
     * Walks the rows from last to first and builds flowDataMap, with one TEFlowData per flowid
     * holding its bound CAR, CoS and shaping ids. The first row visited for a flowid, which is its
     * highest-index row, is kept; every row of that flowid visited later is set to null after its
     * binding is merged. Example: rows [flow 7, qos 1, para 4] then [flow 7, qos 2, para 9] leave
     * only the second row, with car 4 and cos 9 in the map. Rows with no params are neither mapped
     * nor nulled.
     */
    private void handelFirst(Map flowDataMap) {
        RowParams rowparams = null;
        Param param = null;
        int size = outputData.getBussinessParams().getRowParamsCount();
        for (int i = size - 1; i >= 0; i--) {
            boolean idIsExist = true;
            // 当前行参数
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (rowparams.getParam().length != 0) {
                // 参数包含参数时
                param = Datainterface.getParam(rowparams.getParam(),
                        SOURCE_FLOW_ID);
                // 当前行的flow标识
                String flowId = param.getValue();
                // map中是 flow标识为key，业务对象为value
                TEFlowData flowData = (TEFlowData) flowDataMap.get(Integer
                        .valueOf(flowId));
                // A new TEFlowData is stored only below, so idIsExist tells whether this row
                // duplicates one already kept.
                if (flowData == null) {
                    // 如果不存在,则将其初始化
                    flowData = new TEFlowData();
                    idIsExist = false;
                }
                // qos的类型
                param = Datainterface
                        .getParam(rowparams.getParam(), SOURCE_QOS_TYPE);
                // qos的类型 1：car
                if ("".equals(param.getValue())) {
                    // An empty qos type means the row carries no binding: it only registers the
                    // flowid if the flowid is new, or is dropped as a duplicate.
                    if (!idIsExist) {
                        flowDataMap.put(Integer.valueOf(flowId), flowData);
                    } else {
                        // 删除本行
                        outputData.getBussinessParams().setRowParams(i, null);
                    }
                } else {
                    // A non-empty qos type must parse as an int, and so must paraid; otherwise
                    // NumberFormatException propagates.
                    int qosType = Integer.valueOf(param.getValue()).intValue();
                    param = Datainterface.getParam(rowparams.getParam(),
                            SOURCE_PARA_ID);
                    int idOfboundType = Integer
                            .valueOf(param.getValue()).intValue();
                    switch (qosType) {
                    case TYPE_OF_CAR:
                        flowData.setBoundCarId(idOfboundType);
                        break;
                    case TYPE_OF_COS:
                        flowData.setBoundCosId(idOfboundType);
                        break;
                    case TYPE_OF_SHAPING:
                        flowData.setBoundShapingId(idOfboundType);
                        break;
                    default:
                        break;
                    }
                    // For an existing entry this put stores the same object again.
                    flowDataMap.put(Integer.valueOf(flowId), flowData);
                    if (idIsExist) {
                        // 删除本行
                        outputData.getBussinessParams().setRowParams(i, null);
                    }
                }

            }
        }

    }

    /**
     * 
     * 描述:处理第二次操作
     * 
     * @param flowDataMap
     * @param temp
     */
    private void handelSecond(Map flowDataMap, Datainterface temp) {
        // Relies on firstOperList from the current performBussinessProcess call, and on
        // flowDataMap having an entry for every flowid of a non-empty row, which handelFirst
        // guarantees.
        RowParams rowparams = null;
        Param param = null;
        int rowParamsCount = outputData.getBussinessParams()
                .getRowParamsCount();
        for (int i = rowParamsCount - 1; i >= 0; i--) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows that handelFirst nulled as duplicates, and rows without params, are not copied
            // into temp.
            if (rowparams == null || rowparams.getParam().length == 0) {
                continue;
            }
            // 添加业务ID、优先级和绑定信息
            param = Datainterface.getParam(rowparams.getParam(),
                    SOURCE_FLOW_ID);
            String flowId = param.getValue();
            // vbid is always the placeholder here, and priority starts as the placeholder and is
            // overwritten only for flow type 5.
            rowparams.addParam("vbid", INVAID_STR);
            rowparams.addParam("priority", INVAID_STR);
            rowparams.addParam("boundCAR",
                    ((TEFlowData) flowDataMap.get(Integer.valueOf(flowId)))
                            .getBoundCarId());
            rowparams.addParam("boundCoS",
                    ((TEFlowData) flowDataMap.get(Integer.valueOf(flowId)))
                            .getBoundCosId());
            rowparams.addParam("boundShaping",
                    ((TEFlowData) flowDataMap.get(Integer.valueOf(flowId)))
                            .getBoundShapingId());

            // 在第一次结果查找相应flowid的输出
            int length = firstOperList.size();
            // Every first-round output with the same flowid is applied in turn, so when several
            // match, later ones overwrite values set by earlier ones.
            for (int j = 0; j < length; j++) {
                Output[] tempOutput = ((Operation) firstOperList.get(j))
                        .getOutput();
                int outputLength = tempOutput.length;
                for (int k = 0; k < outputLength; k++) {
                    String tempId = tempOutput[k].getPart("flowid").getValue();
                    if (flowId.equals(tempId)) {
                        // The portid, monitorstatus, flowtype, vlanid and svlanid params must
                        // already exist on the converted row; only their values are set here.
                        if (tempOutput[k].getPart("portid") != null) {
                            rowparams.getParam("portid").setValue(
                                    tempOutput[k].getPart("portid").getValue());
                        }
                        // An output that has monitorstatus only updates that value and leaves the
                        // flow type and VLAN fields as they are.
                        if (tempOutput[k].getPart("monitorstatus") != null) {
                            rowparams.getParam("monitorstatus").setValue(
                                    tempOutput[k].getPart("monitorstatus")
                                            .getValue());
                        } else {
                            // The flow type comes from which of vlanid, svlanid and pri hold a
                            // non-empty value: vlan with svlan gives 4, vlan with pri gives 5,
                            // vlan alone gives 2, svlan alone gives 3, and none gives 1. Example:
                            // vlanid 10, svlanid empty and pri 3 give type 5, svlanid '-',
                            // priority 3 and vlanid 10.
                            rowparams.getParam("flowtype").setValue(FLOW_TYPE_1);
                            Part vlanIdPart = tempOutput[k].getPart("vlanid");
                            Part svlanIdPart = tempOutput[k].getPart("svlanid");
                            Part priorityPart = tempOutput[k].getPart("pri");

                            if (vlanIdPart != null
                                    && !"".equals(vlanIdPart.getValue())) {
                                if ((svlanIdPart != null)
                                        && !"".equals(svlanIdPart.getValue())) {
                                    // flowType为4
                                    rowparams.getParam("flowtype").setValue(
                                            FLOW_TYPE_4);
                                    rowparams
                                            .getParam("svlanid")
                                            .setValue(
                                                    tempOutput[k].getPart(
                                                            "svlanid").getValue());
                                } else if (priorityPart != null
                                        && !"".equals(priorityPart.getValue())) {
                                    // flowType为5
                                    rowparams.getParam("flowtype").setValue(
                                            FLOW_TYPE_5);
                                    rowparams.getParam("svlanid").setValue(
                                            INVAID_STR);
                                    // 设置优先级
                                    ((Param) rowparams.getParam("priority"))
                                            .setValue(priorityPart.getValue());
                                } else {
                                    // flowType为2
                                    rowparams.getParam("flowtype").setValue(
                                            FLOW_TYPE_2);
                                    rowparams.getParam("svlanid").setValue(
                                            INVAID_STR);
                                }
                                rowparams.getParam("vlanid").setValue(
                                        tempOutput[k].getPart("vlanid")
                                                .getValue());
                            } else {
                                // Without a VLAN, the vlanid param gets the placeholder rather
                                // than an empty string.
                                rowparams.getParam("vlanid").setValue(
                                        INVAID_STR);
                                if ((svlanIdPart != null)
                                        && !"".equals(svlanIdPart.getValue())) {
                                    rowparams.getParam("flowtype").setValue(
                                            FLOW_TYPE_3);
                                    rowparams
                                            .getParam("svlanid")
                                            .setValue(
                                                    tempOutput[k].getPart(
                                                            "svlanid").getValue());
                                } else {
                                    rowparams.getParam("svlanid").setValue(
                                            INVAID_STR);
                                }
                            }
                        }
                    }
                }
            }

            // Rows are added from last to first, so temp holds them in reverse order.
            temp.getBussinessParams().addRowParams(rowparams);
        }
    }

    /**
     * Returns a new list of two Integer codes, 38662 and FLOWID_IS_NOT_EXIST, which
     * performBussinessProcess passes through handleMessage to TEFlowData.convertToDatainterface.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(Integer.valueOf(38662));
        // 流量标识不存在,当前绑定不存在
        filterErrorCodeList.add(Integer.valueOf(FLOWID_IS_NOT_EXIST));
        return filterErrorCodeList;
    }

    /**
     * Delegates to the shared log writer and supplies the operation text from
     * addProtectionToString1. That text is built while writeLog runs and reads this bean's
     * outputData, inputData and neid fields, so they must hold the current query.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return addProtectionToString1();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 
     * 描述: 将查询结果拼装成一条日志字符串
     * 
     * @return 返回值: String
     */
    private String addProtectionToString1() {
        int rowCount = outputData.getBussinessParams().getRowParamsCount();

        StringBuffer strBuf = new StringBuffer();
        // Input row 0 must carry neId and slotid; neId selects the resource file, while the slot's
        // board is looked up with the neid field.
        Param[] inputParams = inputData.getBussinessParams().getRowParams(0)
                .getParam();
        // 网元id
        int neId = Integer.parseInt(Datainterface.getParam(inputParams, "neId")
                .getValue());
        StringBuffer filePath = new StringBuffer();
        // The resource path is ip, sdh, the profile path constant, then qos and qosloginres_
        // followed by the current language and .ini.
        filePath.append("ip").append(File.separator).append("sdh")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("qos")
                .append(File.separator).append("qosloginres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        res = TEGetFilePath.getResource(neId, filePath);

        // 取第一行的槽位号
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        String slotid = rowParams[0].getParam("slotid").getValue();
        int slotValue = Integer.parseInt(slotid);
        // 单板信息管理器
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        // 单板信息对象
        int boardType = configurDataMgr.getBoard(neid, slotValue).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        // The header entry has the form label:slot-boardName; for example, slot 3 gives
        // label:3-name;.
        strBuf.append(res.getString("board")).append(COLON_CHAR)
                .append(slotValue).append(SPLIT_CHAR).append(boardName)
                .append(SEMICOLON_CHAR);

        // 拼装查询结果
        for (int i = 0; i < rowCount; i++) {
            Param[] params = outputData.getBussinessParams().getRowParams(i)
                    .getParam();
            // Only rows with a flowtype param are logged; vbid, priority and portid are then read
            // without null checks, and portid must parse as an int.
            if ((Datainterface.getParam(params, "flowtype") != null)) {
                String flowType = Datainterface.getParam(params, "flowtype")
                        .getValue();// 流量类型
                String vbid = Datainterface.getParam(params, "vbid").getValue();// 业务ID
                String priority = Datainterface.getParam(params, "priority")
                        .getValue();// 优先级
                int port = Integer.parseInt(Datainterface.getParam(params,
                        "portid").getValue());
                String portname;
                // Ports above 32768 are named by their offset: 32770 gives VCTRUNK2, while 32768
                // itself gives port32768.
                if (port > 32768) {
                    portname = "VCTRUNK" + (port - 32768);
                } else {
                    portname = "port" + port;
                }
                // Only flow types 1 and 2 produce a flow entry; types 3, 4 and 5 add only their
                // monitor status. The VLAN ID field is included only when vlanid is non-empty, and
                // handelSecond writes the placeholder rather than an empty value when there is no
                // VLAN.
                String vlanID = Datainterface.getParam(params, "vlanid")
                        .getValue();// vlan ID
                // 流量类型1：端口流量 2：端口单层VLAN流量 3： 端口双层VLAN流量 4：端口单层和双层VLAN流量 5：
                // 端口单层VLAN和优先级流量
                if ("".equals(vlanID)) {// 当vlanID为空时
                    // 流量类型为端口流量
                    if (FLOW_TYPE_1.equals(flowType)) {
                        strBuf.append(res.getString("qostype_Qostype"))
                                .append(COLON_CHAR)
                                .append(res.getString("port_flow"))
                                .append(COMMA_CHAR).append(res.getString("VB ID"))
                                .append(COLON_CHAR).append(vbid)
                                .append(COMMA_CHAR)
                                .append(res.getString("Port_name"))
                                .append(COLON_CHAR).append(portname)
                                .append(COMMA_CHAR)
                                .append(res.getString("flow_Pri"))
                                .append(COLON_CHAR).append(priority)
                                .append(SEMICOLON_CHAR);
                    }
                    // 流量类型为端口单层VLAN流量
                    if (FLOW_TYPE_2.equals(flowType)) {
                        strBuf.append(res.getString("qostype_Qostype"))
                                .append(COLON_CHAR)
                                .append(res.getString("port_vlan_flow"))
                                .append(COMMA_CHAR).append(res.getString("VB ID"))
                                .append(COLON_CHAR).append(vbid)
                                .append(COMMA_CHAR)
                                .append(res.getString("Port_name"))
                                .append(COLON_CHAR).append(portname)
                                .append(COMMA_CHAR)
                                .append(res.getString("flow_Pri"))
                                .append(COLON_CHAR).append(priority)
                                .append(SEMICOLON_CHAR);
                    }
                } else {// 当vlanID不为空时
                    // 流量类型为端口流量
                    if (FLOW_TYPE_1.equals(flowType)) {
                        strBuf.append(res.getString("qostype_Qostype"))
                                .append(COLON_CHAR)
                                .append(res.getString("port_flow"))
                                .append(COMMA_CHAR).append(res.getString("VB ID"))
                                .append(COLON_CHAR).append(vbid)
                                .append(COMMA_CHAR)
                                .append(res.getString("Port_name"))
                                .append(COLON_CHAR).append(portname)
                                .append(COMMA_CHAR)
                                .append(res.getString("VLAN ID"))
                                .append(COLON_CHAR).append(vlanID)
                                .append(COMMA_CHAR)
                                .append(res.getString("flow_Pri"))
                                .append(COLON_CHAR).append(priority)
                                .append(SEMICOLON_CHAR);
                    }
                    // 流量类型为端口单层VLAN流量
                    if (FLOW_TYPE_2.equals(flowType)) {
                        strBuf.append(res.getString("qostype_Qostype"))
                                .append(COLON_CHAR)
                                .append(res.getString("port_vlan_flow"))
                                .append(COMMA_CHAR).append(res.getString("VB ID"))
                                .append(COLON_CHAR).append(vbid)
                                .append(COMMA_CHAR)
                                .append(res.getString("Port_name"))
                                .append(COLON_CHAR).append(portname)
                                .append(COMMA_CHAR)
                                .append(res.getString("VLAN ID"))
                                .append(COLON_CHAR).append(vlanID)
                                .append(COMMA_CHAR)
                                .append(res.getString("flow_Pri"))
                                .append(COLON_CHAR).append(priority)
                                .append(SEMICOLON_CHAR);
                    }
                }

                // 添加如果含有监测状态信息到日志记录中
                Param param = Datainterface.getParam(params, "monitorstatus");
                // Monitor status is appended as label:text, with the text looked up under
                // MONITOR_STATUS_ plus the raw value, and no trailing semicolon.
                if ((param != null) && (param.getValue() != null)
                        && !param.getValue().equals("")) {
                    strBuf.append(res.getString("MONITOR_STATUS"))
                            .append(COLON_CHAR)
                            .append(res.getString("MONITOR_STATUS_"+param.getValue()));
                }
            }

        }

        return strBuf.toString();
    }

}
