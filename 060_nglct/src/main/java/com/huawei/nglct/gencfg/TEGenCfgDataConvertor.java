/*
 * Converts between UI table data (Datainterface rows of named params) and protocol Operation
 * objects, in both directions. Outbound, convertToOperation and convertToOperation_NoLock look up
 * each named operation, apply the function attribute's fixed values and part renames through
 * convertParam, then copy each UI row's non-null values into input parts with matching names.
 * Inbound, convertToDatainterface first merges outputs that share the same operation-object values
 * through joinOperation or fastJoinOperation, which also collect RowErrors for unfiltered fault
 * codes. createOutputData then turns the merged outputs into RowParams, adds one trailing error
 * row and sets an overall status message. The join methods change the caller's operationList in
 * place, so createOutputData must read that same list after the join has run.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.pnp.gencfg.TEPNPGenCfgAttrMgr;
import com.huawei.nglct.nelist.pnp.gencfg.TEPNPGenCfgAttrObj;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and keeps no state between calls. The private constructor stops the
 * class from being instantiated.
 */
public class TEGenCfgDataConvertor {
    private TEGenCfgDataConvertor() {

    }

    /**
     * [界面数据转协议操作]
     *
     * @param funAttr
     *            功能属性对象
     * @param inputData
     *            界面数据对象Datainterface
     * @param neid
     *            网元id
     * @param operationNameList
     *            操作名称列表
     * @return 操作对象列表
     */
    public static ArrayList convertToOperation(TEGenCfgFunAttr funAttr, Datainterface inputData, int neid,
            ArrayList operationNameList) {
        // inputData is dereferenced before the null check on operationNameList, so it must be
        // non-null even when the name list is null.
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList operationList = new ArrayList();
        Operation operation_src = null;
        Operation operation = null;
        Input input = null;
        RowParams rowparams = null;

        // A null name list gives null rather than an empty list, so callers must handle both
        // results.
        if (null == operationNameList) {
            return null;
        }

        // 获取attrObj，用于取qx文件路径
        TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
        // Stays empty when no attribute object is registered for this NE and attribute id. That
        // disables the fallback lookup by file path below.
        String qxFilePath = "";
        TEPNPGenCfgAttrObj attrObj = attrMgr.getAttrById(neid, funAttr.getAttrId());
        if (attrObj != null) {
            qxFilePath = attrObj.getQxFilePath();
        }

        int rowlen = 0;
        int paramCount = 0;
        int partlen = 0;
        int size = operationNameList.size();
        // Names form the outer loop and UI rows the inner loop, so results come out name by name.
        // For names A and B and rows r0 and r1, the list is A/r0, A/r1, B/r0, B/r1.
        for (int i = 0; i < size; i++) {
            // The template registered for the NE is tried first. Only if that fails and a
            // qxFilePath is known is the lookup repeated by file path. A name that resolves
            // neither way is skipped without logging.
            operation_src = TECreateObjectFactory.getOperation(neid, (String) operationNameList.get(i));
            if ((null == operation_src) && (!"".equals(qxFilePath))) {
                operation_src = TECreateObjectFactory.getOperation(qxFilePath, (String) operationNameList.get(i));
                if (null == operation_src) {
                    continue;
                }
            }
            // Covers the case where the NE lookup failed and no file path was available, so no
            // retry was made.
            if (null == operation_src) {
                continue;
            }
            rowlen = businessparams.getRowParamsCount();
            for (int row = 0; row < rowlen; row++) {
                rowparams = businessparams.getRowParams(row);
                paramCount = rowparams.getParamCount();
                // Each row works on its own clone of the template. The template returned by the
                // factory is never added to the result itself.
                operation = (Operation) operation_src.clone();
                input = operation.getInput();

                // 参数转换
                convertParam(funAttr, operation);

                // convertParam has already run on this clone, so a row value for the same part
                // overrides a fixed attribute value. A part renamed through convertId is matched
                // here by its new name.
                partlen = input.getPartCount();
                for (int part = 0; part < partlen; part++) {
                    for (int param = 0; param < paramCount; param++) {
                        // Every input part is compared with every row param, ignoring case. If two
                        // row params match one part, the later one wins.
                        if (input.getPart(part).getName().equalsIgnoreCase(rowparams.getParam(param).getName())) {
                            // A null row value leaves both the existing part value and its modify
                            // flag unchanged. The flag is copied only together with a value.
                            if (null != rowparams.getParam(param).getValue()) {
                                input.getPart(part).setValue(rowparams.getParam(param).getValue());
                                input.getPart(part).setModifyFlag(rowparams.getParam(param).getModifyFlag());
                            }
                        }
                    }
                }
                operationList.add(operation);
            }
        }
        return operationList;
    }

    /**
     * [界面数据转协议操作]
     *
     * @param funAttr
     *            功能属性对象
     * @param inputData
     *            界面数据对象Datainterface
     * @param neid
     *            网元id
     * @param operationNameList
     *            操作名称列表
     * @return 操作对象列表
     */
    public static ArrayList convertToOperation_NoLock(TEGenCfgFunAttr funAttr, Datainterface inputData, int neid,
            ArrayList operationNameList) {
        // Same contract as convertToOperation, including the null result for a null name list.
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        RowParams rowparams = null;

        if (null == operationNameList) {
            return null;
        }

        // 获取attrObj，用于取qx文件路径
        TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
        String qxFilePath = "";
        TEPNPGenCfgAttrObj attrObj = attrMgr.getAttrById(neid, funAttr.getAttrId());
        if (attrObj != null) {
            qxFilePath = attrObj.getQxFilePath();
        }
        int rowlen = 0;
        int paramCount = 0;
        int partlen = 0;
        // Here the loops are nested the other way round, row by row. For rows r0 and r1 and names
        // A and B, the result is r0/A, r0/B, r1/A, r1/B.
        rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            paramCount = rowparams.getParamCount();

            int size = operationNameList.size();
            for (int i = 0; i < size; i++) {
                // The primary lookup uses getOperation_NoLock. The fallback by file path uses the
                // same getOperation as convertToOperation.
                operation = TECreateObjectFactory.getOperation_NoLock(neid, (String) operationNameList.get(i));
                if ((null == operation) && (!"".equals(qxFilePath))) {
                    operation = TECreateObjectFactory.getOperation(qxFilePath, (String) operationNameList.get(i));
                    if (null == operation) {
                        continue;
                    }
                }
                if (null == operation) {
                    continue;
                }
                // The looked-up operation is changed and added exactly as returned, with no clone
                // taken in this method.
                input = operation.getInput();

                // 参数转换
                convertParam(funAttr, operation);

                partlen = input.getPartCount();
                for (int part = 0; part < partlen; part++) {
                    for (int param = 0; param < paramCount; param++) {
                        if (input.getPart(part).getName().equalsIgnoreCase(rowparams.getParam(param).getName())) {
                            if (null != rowparams.getParam(param).getValue()) {
                                input.getPart(part).setValue(rowparams.getParam(param).getValue());
                                input.getPart(part).setModifyFlag(rowparams.getParam(param).getModifyFlag());
                            }
                        }
                    }
                }
                operationList.add(operation);
            }
        }

        return operationList;
    }

    /**
     * Applies the function attribute's fixed settings to one operation. For each attribute param,
     * the part named by its id is looked up in the input and in the first output. A non-blank
     * value is written to both, and a non-blank convertId renames both.
     */
    private static void convertParam(TEGenCfgFunAttr funAttr, Operation operation) {
        ArrayList paramList = funAttr.getParamList();
        TEGenCfgFunAttrParam param = null;
        Part inputPart = null;
        Part outputPart = null;
        String value = "";
        String convertId = "";
        int len = 0;

        // With no attribute params the operation is left unchanged.
        if (null == paramList) {
            return;
        }
        len = paramList.size();
        for (int i = 0; i < len; i++) {
            param = (TEGenCfgFunAttrParam) paramList.get(i);
            // Either part may be missing. A null part is skipped on its own, so a param can affect
            // only the input or only the output.
            inputPart = operation.getInput().getPart(param.getId());
            // Only output 0 is adjusted. Any further outputs keep their template values and names.
            outputPart = operation.getOutput(0).getPart(param.getId());
            value = param.getValue();
            convertId = param.getConvertId();

            // A blank or whitespace-only value counts as no fixed value and leaves the part's
            // value unchanged. The value is written before the rename is applied.
            if (null != value && !"".equals(value.trim())) {
                if (null != inputPart) {
                    inputPart.setValue(value);
                }
                if (null != outputPart) {
                    outputPart.setValue(value);
                }
            }
            // A blank convertId keeps the part's name. Otherwise the name in the template is
            // replaced, which changes how convertToOperation later matches row params by name.
            if (null != convertId && !"".equals(convertId.trim())) {
                if (null != inputPart) {
                    inputPart.setName(convertId);
                }
                if (null != outputPart) {
                    outputPart.setName(convertId);
                }
            }
        }
    }

    /**
     * Convenience overload with no error-code filter. The null filter is replaced by an empty list
     * further down.
     */
    public static Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList operationList) {
        return convertToDatainterface(neid, subfunc, operationList, null);
    }

    /**
     * [协议数据转界面数据 板件级插卡数据处理频繁读取数据库slotid查询boardtype和boardname]
     *
     * @param neid
     * @param slotID
     * @param subfunc
     * @param operationList
     * @param filterErrorCodeList
     * @return
     */
    public static Datainterface convertToDatainterface(int neid, int slotID, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList) {
        // Always uses joinOperation with the given slot. A slot other than -1 combined with more
        // than 100 operations therefore takes the map-based grouping path.
        ArrayList errorData = joinOperation(neid, slotID, subfunc, operationList, filterErrorCodeList);

        return createOutputData(neid, subfunc, operationList, filterErrorCodeList, errorData);
    }

    /**
     * [协议数据转界面数据]
     *
     * @param neid
     *            网元ID
     * @param subfunc
     *            功能域Subfunc对象
     * @param operationList
     *            操作对象列表
     * @param filterErrorCodeList
     *            过滤的错误码列表
     * @return 界面数据对象
     */
    public static Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList) {
        ArrayList errorData = null;
        // Only subfunction code 2180060 uses fastJoinOperation. Every other code uses
        // joinOperation with slot -1, which never enters the map-based path.
        if (2180060 == subfunc.getCode()) {
            errorData = fastJoinOperation(neid, subfunc, operationList, filterErrorCodeList);

        } else {
            errorData = joinOperation(neid, -1, subfunc, operationList, filterErrorCodeList);
        }

        return createOutputData(neid, subfunc, operationList, filterErrorCodeList, errorData);
    }

    /**
     * Builds the Datainterface from operations that have already been joined. It adds one
     * RowParams per shown output, then one extra row carrying all collected RowErrors, and finally
     * an overall message chosen from the success and fault flags.
     */
    private static Datainterface createOutputData(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList, ArrayList errorData) {
        Operation operation = null;
        Output output = null;
        RowParams rowparams = null;
        // A null or empty list returns null, so any errorData gathered by the join step is dropped
        // as well.
        if (null == operationList) {
            return null;
        } else if (operationList.isEmpty()) {
            return null;
        }

        // A null filter means no codes are filtered.
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        // succ becomes true when any operation has no outputs or any row passes handleRowError.
        // fault becomes true when the join produced errors. Together they choose the final
        // message.
        boolean succ = false;
        boolean fault = false;
        boolean row_succ = false;

        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        int len = operationList.size();
        int size = 0;
        boolean flag = false;
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            // Applied to each operation before its outputs are read, so the row values below see
            // the handled strings.
            TEDataConverter.handleSpecialStr(operation);

            // An operation that returned no outputs still counts as success.
            if (0 == operation.getOutputCount()) {
                succ = true;
            }

            size = operation.getOutputCount();
            for (int row = 0; row < size; row++) {
                output = operation.getOutput(row);
                rowparams = new RowParams();

                // A row for which handleRowError returns true still counts toward overall success.
                // Its data is shown only if at least one of its faults is not in the filter list.
                // Otherwise the row is skipped and the next output is read; an empty row is still
                // added for each row that was shown.
                row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                if (row_succ) {
                    succ = true;
                    int errorSize = output.getFaultCount();
                    for (int faultIndex = 0; faultIndex < errorSize; faultIndex++) {
                        if (!filterErrorCodeList.contains(Integer.valueOf(output.getFault(faultIndex).getCode()))) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        handleRowData(neid, subfunc, rowparams, output);
                        // flag is reset after use, so the check for the next row starts from
                        // false. On the continue branch it was never set.
                        flag = false;
                    } else {
                        continue;
                    }
                } else {
                    handleRowData(neid, subfunc, rowparams, output);
                }
                // Rows from every operation go into one BussinessParams, in operation order and
                // then output order.
                outputData.getBussinessParams().addRowParams(rowparams);
                row_succ = false;
            }
        }
        // All RowErrors from the join go into a single trailing RowParams that has no params of
        // its own.
        if ((null != errorData) && (!errorData.isEmpty())) {
            fault = true;

            rowparams = new RowParams();
            size = errorData.size();
            for (int i = 0; i < size; i++) {
                rowparams.addRowErrors((RowErrors) errorData.get(i));
            }

            outputData.getBussinessParams().addRowParams(rowparams);
        }

        // The message code depends on the flags. Success without faults gives 0, faults without
        // success gives 2, and both or neither gives 1. For example, no row passing handleRowError
        // with a non-empty errorData gives 2.
        outputData.setErrorMessage(new ErrorMessage());
        if (succ && !fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if (!succ && fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }

        return outputData;
    }

    /**
     * [协议数据转界面数据]
     *
     * @param neid
     *            网元ID
     * @param subfunc
     *            功能域Subfunc对象
     * @param output
     *            输出
     * @return 错误参数对象列表
     */
    public static ArrayList handleErrorData(int neid, SubFunc subfunc, Input input, Output output, String neName) {
        // Turns one faulted output into one or more RowErrors. A base RowErrors gets the error
        // code and text, neid, the input's non-var parts and the output's part names. It is then
        // given slot, board, NE and port names and cloned once per error attribute.
        String errorCode = "";

        // Parameters named in this list identify the operation object and are never reported as
        // error attributes.
        ArrayList operObjct = TEDataConverter.getOperationObject(subfunc);

        // 将subcardid、subslotid和subcard加入操作对象，这些参数不作为错误属性
        operObjct.add("subcardid");
        operObjct.add("subslotid");
        operObjct.add("subcard");
        ArrayList errorObjList = new ArrayList();
        ArrayList errorAttrList = new ArrayList();

        // Only the first fault's code is used for the message.
        errorCode = output.getFault(0).getCode();

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage(); // errorMessage是指基本信息
        Param errorparam = null;

        errorMessage.setErrorcode(errorCode);
        // Error text is looked up only for a non-empty code. The code string is parsed as an int
        // for that lookup.
        if (!"".equals(errorCode)) {
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        }

        rowError.setErrorMessage(errorMessage);

        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        // Input parts typed var are skipped completely. Every other input part becomes a Param. It
        // also becomes an error attribute only if it was marked modified and its lower-cased name
        // is not an operation-object name.
        int len = input.getPartCount();
        for (int i = 0; i < len; i++) {
            if (!input.getPart(i).getType().equalsIgnoreCase("var")) {
                errorparam = new Param(input.getPart(i).getName(), input.getPart(i).getValue());
                rowError.addParam(errorparam);

                // 操作句柄和参数相同，只添加一次
                if (input.getPart(i).getModifyFlag()) {
                    if (!operObjct.contains(input.getPart(i).getName().toLowerCase())) {
                        if (!errorAttrList.contains(input.getPart(i).getName())) {
                            errorAttrList.add(input.getPart(i).getName());
                        }
                    }
                }
            }
        }

        int len1 = output.getPartCount();
        for (int i = 0; i < len1; i++) {
            // A Param for an output part is added only when no Param with that name exists yet, so
            // values taken from the input win. Output parts become attributes whether or not they
            // were modified, unless they name an operation object.
            errorparam = new Param(output.getPart(i).getName(), output.getPart(i).getName());
            if (null == rowError.getParam(output.getPart(i).getName())) {
                rowError.addParam(errorparam);
            }

            // 操作句柄和参数相同，只添加一次
            if (!operObjct.contains(output.getPart(i).getName().toLowerCase())) {
                if (!errorAttrList.contains(output.getPart(i).getName())) {
                    errorAttrList.add(output.getPart(i).getName());
                }
            }
        }

        // slotid, boardtype and port stay 0 when their params are missing. A slot of 0 also
        // suppresses the subrack suffix on the NE name below.
        int slotid = 0;
        int boardtype = 0;
        int port = 0;
        if (null != rowError.getParam("slotid")) {
            try {
                // An unparsable slotid is logged and treated as -1.
                slotid = Integer.parseInt(rowError.getParam("slotid").getValue());
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format Slotid Fail!", e);
                slotid = -1;
            }
            // The param is rewritten to the shelf-level slot number. The local slotid keeps the
            // raw value, which the board, subrack and port lookups below use.
            rowError.getParam("slotid").setValue(TEBoardUtil.getSlotIDFromSlot(neid, slotid) + ""); // slotid应输出框架层面的槽位号
            if (null != rowError.getParam("boardtype")) {
                // A numeric boardtype param is kept as it is. A non-numeric one is replaced by the
                // type configured for the slot, and a missing one is added the same way.
                try {
                    boardtype = Integer.parseInt(rowError.getParam("boardtype").getValue());
                } catch (NumberFormatException e) {
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    rowError.getParam("boardtype").setValue(boardtype + "");
                }
            } else {
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                errorparam = new Param("boardtype", boardtype + "");
                rowError.addParam(errorparam);
            }
            // boardname is added whenever a slotid param exists, based on the boardtype resolved
            // above.
            errorparam = new Param("boardname",
                    TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
            rowError.addParam(errorparam);
        }
        // neid was added near the start, so this branch always runs. The NE name gets "-" plus the
        // subrack name only for a positive slot with a non-empty subrack name; for example, NE1
        // and S2 give NE1-S2.
        if (null != rowError.getParam("neid")) {
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            if ((slotid > 0) && (!"".equals(subrackname))) {
                neName += "-" + subrackname;
            }
            errorparam = new Param("nename", neName);
            rowError.addParam(errorparam);
        }
        // A non-numeric port is logged and rewritten to -1. portname is added only for ports other
        // than 0 and -1, using boardtype 0 when no slotid param was present.
        if (null != rowError.getParam("port")) {
            try {
                port = Integer.parseInt(rowError.getParam("port").getValue());
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                if (null != rowError.getParam("port")) {
                    rowError.getParam("port").setValue("-1");
                }
                port = -1;
            }

            if ((port != 0) && (port != -1)) {
                errorparam = new Param("portname", getPortName(neid, slotid, boardtype, port, subfunc.getPortType()));
                rowError.addParam(errorparam);
            }
        }

        // With no error attributes, the single base RowErrors is returned. Otherwise one clone is
        // made per attribute, each with its own attrId; attributes A and B give two RowErrors that
        // differ only in attrId.
        int len2 = errorAttrList.size();
        if (0 == len2) {
            errorObjList.add(rowError);
        } else {
            for (int i = 0; i < len2; i++) {
                errorparam = new Param("attrId", (String) errorAttrList.get(i));
                RowErrors tmpError = (RowErrors) rowError.clone();
                tmpError.addParam(errorparam);
                errorObjList.add(tmpError);
            }
        }
        return errorObjList;
    }

    /**
     * [协议数据转界面数据]
     *
     * @param neid
     *            网元ID
     * @param subfunc
     *            功能域Subfunc对象
     * @param rowparams
     *            行参数对象列表
     * @param output
     *            输出
     */
    public static void handleRowData(int neid, SubFunc subfunc, RowParams rowparams, Output output) {
        // Fills rowparams from one output with neid, nename and each output part, showing -1 as
        // "/". It also adds boardname, portname and pathname right after the slotid, port and path
        // parts. The derived names depend on earlier parts, so slotid must come before port and
        // path in the output for them to use the right slot and board type.
        String paramValue = "";
        String paramName = "";
        String paramType = "";
        Param param = null;
        int partCount = output.getPartCount();

        // An output with no parts adds nothing, not even neid. createOutputData still adds the
        // resulting empty row.
        if (0 == partCount) {
            return;
        }

        rowparams.addParam("neid", String.valueOf(neid));

        // The NE name is added now. Once a slotid part is seen, the same Param is updated in place
        // with the subrack suffix.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Param nenameParam = new Param("nename", neObj.getNEName());
        rowparams.addParam(nenameParam);

        int slotid = 0;
        int boardtype = 0;
        int port = 0;
        int path = 0;

        int size = output.getPartCount();
        for (int tmpCol = 0; tmpCol < size; tmpCol++) {
            param = new Param();
            paramName = output.getPart(tmpCol).getName();
            paramValue = output.getPart(tmpCol).getValue().trim();
            paramType = output.getPart(tmpCol).getType();

            param.setName(paramName);
            // A value of "-1" is shown as "/", except for string or var parts and the two named
            // W32PORT attributes, which keep "-1". For example, an int part "-1" becomes "/",
            // while a string part "-1" stays "-1".
            if ((null != paramValue)
                    && ((!"-1".equals(paramValue)) || (paramType.equals("string")) || (paramType.equals("var"))
                            || ("W32PORT_ATTR_MAINBACKINIT".equals(paramName))
                            || ("W32PORT_ATTR_RATEDPOWER".equals(paramName)))) {
                param.setValue(paramValue);
            } else {
                param.setValue("/");
                // paramValue also becomes "/", so a slotid, port or path of -1 fails to parse
                // below and is logged. slotid then keeps its previous value, while port and path
                // fall back to 0.
                paramValue = "/";
            }
            rowparams.addParam(param);
            if ("slotid".equalsIgnoreCase(paramName)) {
                try {
                    slotid = Integer.parseInt(paramValue);
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Get slotid Fail!", e);
                }
                // boardtype is looked up even when parsing failed, using whatever slotid holds at
                // that point (0 initially).
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                String nename = neObj.getNEName();
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                // A positive slot with a non-empty subrack name gives NE name plus "-" plus
                // subrack, written into the nename Param added earlier.
                if ((slotid > 0) && (!"".equals(subrackname))) {
                    nename += "-" + subrackname;
                }
                nenameParam.setValue(nename);

                param = new Param();
                param.setName("boardname");
                param.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
                rowparams.addParam(param);
            } else if ("port".equalsIgnoreCase(paramName)) {
                try {
                    port = Integer.parseInt(paramValue);
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Get port Fail!", e);
                    port = 0;
                }

                param = new Param();
                param.setName("portname");
                // Uses the slotid and boardtype from an earlier slotid part. If none came first,
                // both are 0.
                param.setValue(getPortName(neid, slotid, boardtype, port, subfunc.getPortType()));
                rowparams.addParam(param);
            } else if ("path".equalsIgnoreCase(paramName)) {
                try {
                    path = Integer.parseInt(paramValue);
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Get path Fail!", e);
                    path = 0;
                }

                param = new Param();
                param.setName("pathname");
                // pathname uses the boardtype set by the preceding slotid part, so the order of
                // parts matters here as well.
                param.setValue(getPathName(boardtype, path));
                rowparams.addParam(param);
            }
        }
    }

    /**
     * If isSimpleModelBoard is true for the board type, the label comes from
     * getOTNModelShowPath(path). Otherwise the path number itself is shown, and 0 or a negative
     * path is shown as empty. For example, path 3 gives "3" and path 0 gives "".
     */
    private static String getPathName(int boardtype, int path) {
        String pathName = String.valueOf(path);
        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardtype)) {
            pathName = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(path);
        } else if (path <= 0) {
            pathName = "";
        }
        return pathName;
    }

    /**
     * Tries each port type derived from portType in order and formats the first non-empty name as
     * port(name); port 5 with name X gives 5(X). If nothing matches, or portType is null or empty,
     * getPortNameForNARTN is used and its result is returned without that formatting.
     */
    public static String getPortName(int neid, int slotid, int boardtype, int port, String portType) {
        List<Integer> portTypes;
        int len;
        String portName = "";
        if ((null != portType) && (!portType.isEmpty())) {
            portTypes = getPortTypes(portType);

            len = portTypes.size();
            for (int i = 0; i < len; i++) {
                portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port,
                        portTypes.get(i));
                if (!"".equals(portName)) {
                    portName = port + "(" + portName + ")";
                    break;
                }
            }
        }
        if ("".equals(portName)) {
            portName = TEConfigurationDataMgr.getInstance().getPortNameForNARTN(neid, slotid, boardtype, port);
        }
        return portName;
    }

    /**
     * Only portType "11" produces a list: 2817, then 1802, in that lookup order. Any other value
     * gives an empty list, so getPortName goes straight to its fallback.
     */
    private static List<Integer> getPortTypes(String portType) {
        List<Integer> portTypelist = new ArrayList<Integer>();

        if (portType.equals(String.valueOf(11))) {
            portTypelist.add(2817);
            portTypelist.add(1802);
        }
        return portTypelist;
    }

    /**
     * [协议数据转界面数据]
     *
     * @param neid
     *            网元ID
     * @param subfunc
     *            功能域Subfunc对象
     * @param operationList
     *            操作对象列表
     */
    public static ArrayList joinOperation(int neid, int slotid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList) {
        // Merges outputs that share operation-object values, collects RowErrors for unfiltered
        // faults and returns them while changing operationList in place. The strategy depends on
        // the input. Without operation-object names everything folds into the first operation.
        // With a real slot and over 100 operations, outputs are grouped in a hash map. Otherwise a
        // pairwise scan is used.
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        ArrayList errorDataList = new ArrayList(); // 存放的是rowError
        ArrayList operationObject = TEDataConverter.getOperationObject(subfunc);

        ArrayList operObjPart = null;
        ArrayList tmpoperObjPart = null;
        Operation descOperation = null;
        Operation operation = null;
        Operation tmpOperation = null;
        Output curOutput = null;
        Output tmpOutput = null;
        int len = 0;
        int faultCode = 0;

        // A null or empty list returns an empty error list. createOutputData, by contrast, returns
        // null for such a list.
        if (null == operationList) {
            return errorDataList;
        } else if (operationList.isEmpty()) {
            return errorDataList;
        }

        // 获得neName
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String neName = neObj.getNEName();

        len = operationList.size();
        // Without operation-object names nothing identifies a row, so every later operation is
        // folded into the first. joinOperationOutput crosses each later operation's outputs with
        // the first operation's outputs.
        if ((null == operationObject) || operationObject.isEmpty()) {
            descOperation = (Operation) operationList.get(0);
            for (int output = 0; output < descOperation.getOutputCount(); output++) {
                Output desOutput = descOperation.getOutput(output);
                // Errors in the first operation's own outputs are recorded before any merge. The
                // merges record errors for the other operations.
                faultCode = Integer.parseInt(desOutput.getFault(0).getCode());
                if ((0 != faultCode) && (!filterErrorCodeList.contains(faultCode))) {
                    errorDataList.addAll(handleErrorData(neid, subfunc, descOperation.getInput(), desOutput, neName));
                }
            }
            // Walks from the end so each removal keeps the remaining lower indexes valid. Index 0
            // is never removed, so the list ends with one operation.
            for (int i = operationList.size() - 1; i > 0; i--) {
                tmpOperation = (Operation) operationList.get(i);
                joinOperationOutput(neid, subfunc, descOperation, tmpOperation, errorDataList, filterErrorCodeList,
                        neName);
                operationList.remove(tmpOperation);
            }
        } else if ((slotid != -1) && (len > 100)) {
            HashMap<TEGenCfgRowObj, TEGenCfgOperation> rowOprListMap = new HashMap<TEGenCfgRowObj, TEGenCfgOperation>();
            HashMap<TEGenCfgRowObj, ArrayList<TEGenCfgErrorObj>> errorRowAttrMap = new HashMap<TEGenCfgRowObj, ArrayList<TEGenCfgErrorObj>>();
            int ouputlen = 0;
            int outputIndex;
            for (int i = 0; i < len; i++) {
                operation = (Operation) operationList.get(i);
                // Runs before getOperObjData reads the input and output of this operation.
                TEDataConverter.copyInDataToOutData(operation);
                ouputlen = operation.getOutputCount();
                for (outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
                    curOutput = operation.getOutput(outputIndex);
                    // If the code cannot be parsed, the error is logged and the faultCode from the
                    // previous output (0 at the start) is used.
                    try {
                        faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                    } catch (Exception e) {
                        TELogFactory.getNormalLogger().error("operation name->" + operation.getName(), e);
                    }
                    // A filtered output is left out of both the grouped data and the errors.
                    if (filterErrorCodeList.contains(faultCode)) {
                        continue;
                    }
                    operObjPart = TEDataConverter.getOperObjData(operationObject, operation.getInput(), curOutput);

                    TEGenCfgRowObj rowObjKey = new TEGenCfgRowObj(operObjPart);
                    // The first output seen for a key stores a clone of its operation, trimmed by
                    // clearOutput for that key. Later outputs with the same key are merged into
                    // that stored operation through joinOperationPart.
                    TEGenCfgOperation cfgOperation = new TEGenCfgOperation(operationObject, (Operation) operation.clone());

                    TEGenCfgOperation valueOpertaion = rowOprListMap.get(rowObjKey);
                    if (valueOpertaion == null) {
                        rowOprListMap.put(rowObjKey, cfgOperation);
                        cfgOperation.clearOutput(rowObjKey);
                    } else {
                        valueOpertaion.joinOperationPart(rowObjKey, curOutput);
                    }
                    // 处理错误属性
                    if (0 != faultCode) {
                        RowErrors rowError = new RowErrors();
                        Param errorparam = new Param("neid", String.valueOf(neid));
                        rowError.addParam(errorparam);
                        // 获取错误属性
                        ArrayList<String> errorAttrList = getErrorAttrList(operationObject, operation.getInput(),
                                curOutput, rowError);

                        ArrayList<TEGenCfgErrorObj> errorAttrValue = errorRowAttrMap.get(rowObjKey);
                        if (errorAttrValue == null) {
                            errorAttrValue = new ArrayList<TEGenCfgErrorObj>();
                            errorRowAttrMap.put(rowObjKey, errorAttrValue);
                        }

                        if (errorAttrList.isEmpty()) {
                            // An error with no attributes is stored once with an empty attribute
                            // id. Otherwise one entry per attribute is stored, skipping any entry
                            // equal to one already in the list for this key.
                            TEGenCfgErrorObj errorObj = new TEGenCfgErrorObj("", faultCode, rowError);
                            errorAttrValue.add(errorObj);
                        } else {
                            for (String str : errorAttrList) {
                                TEGenCfgErrorObj errorObj = new TEGenCfgErrorObj(str, faultCode,
                                        (RowErrors) rowError.clone());
                                if (!errorAttrValue.contains(errorObj)) {
                                    errorAttrValue.add(errorObj);
                                }
                            }
                        }
                    }
                }
            }

            // The list is replaced by one operation per key. Because HashMap iteration order is
            // unspecified, the resulting rows do not keep the input order.
            if (rowOprListMap.size() != 0) {
                operationList.clear();
                Iterator it = rowOprListMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    TEGenCfgOperation value = (TEGenCfgOperation) entry.getValue();
                    operationList.add(value.getOperation());
                }
            }

            if (errorRowAttrMap.size() != 0) {
                // All grouped errors are completed at once for this slot by handleRowErrorMap.
                errorDataList.addAll(handleRowErrorMap(neid, slotid, subfunc, errorRowAttrMap));
            }

        } else {
            // Pairwise scan: each output of operation i absorbs every matching output of later
            // operations, and those outputs are removed from their operation. With ops [A,B,C]
            // where B's only output matches, B is emptied and removed, len drops to 2 and j falls
            // back to 1 after j++, so C is still checked.
            int ouputlen = 0;
            int outputIndex;
            int tmpOutputIndex;
            int j;
            for (int i = 0; i < len; i++) {
                operation = (Operation) operationList.get(i);
                TEDataConverter.copyInDataToOutData(operation);
                ouputlen = operation.getOutputCount();
                for (outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
                    curOutput = operation.getOutput(outputIndex);
                    try {
                        faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                    } catch (Exception e) {
                        TELogFactory.getNormalLogger().error("operation name->" + operation.getName(), e);
                    }
                    if (filterErrorCodeList.contains(faultCode)) {
                        continue;
                    }
                    operObjPart = TEDataConverter.getOperObjData(operationObject, operation.getInput(), curOutput);

                    // 处理错误属性
                    if ((0 != faultCode) && (!filterErrorCodeList.contains(faultCode))) {
                        errorDataList.addAll(
                                handleErrorData(neid, subfunc, operation.getInput(), curOutput, neName));
                    }

                    for (j = i + 1; j < len; j++) {
                        tmpOperation = (Operation) operationList.get(j);
                        TEDataConverter.copyInDataToOutData(tmpOperation);
                        // 将同一操作对象的多条输出合并为一条
                        for (tmpOutputIndex = tmpOperation.getOutputCount() - 1; tmpOutputIndex >= 0; tmpOutputIndex--) {
                            tmpOutput = tmpOperation.getOutput(tmpOutputIndex);
                            tmpoperObjPart = TEDataConverter.getOperObjData(operationObject,
                                    tmpOperation.getInput(), tmpOutput);

                            // Matching operation-object values mean the same row, so the later
                            // output's parts and fault move into curOutput.
                            if (TEDataConverter.compareOperObj(operObjPart, tmpoperObjPart)) {
                                joinOperationPart(neid, subfunc, curOutput, tmpOutput, tmpOperation.getInput(),
                                        errorDataList, filterErrorCodeList, neName);
                                tmpOperation.removeOutput(tmpOutput);
                            }
                        }
                        if (0 == tmpOperation.getOutputCount()) {
                            operationList.remove(tmpOperation);
                            len = len - 1;
                            j = j - 1;
                        }
                    }
                }
            }
        }
        return errorDataList;
    }

    /**
     * Completes grouped RowErrors for the single slot of the map path. Slot-level values (NE name
     * with subrack, board type, shelf slot and board name) are computed once, and port names are
     * cached per port number.
     */
    private static ArrayList handleRowErrorMap(int neid, int slotid, SubFunc subfunc, HashMap errorRowAttrMap) {
        HashMap<Integer, String> portNameCacheMap = new HashMap<Integer, String>();
        ArrayList rowErrorList = new ArrayList();
        // 获取neName
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String neName = neObj.getNEName();
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // Unlike handleErrorData, the suffix here depends only on a non-empty subrack name, with
        // no check that the slot is positive.
        if (!"".equals(subrackname)) {
            neName += "-" + subrackname;
        }

        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // slotid应输出框架层面的槽位号
        int shelfSlot = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

        Iterator it = errorRowAttrMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ArrayList<TEGenCfgErrorObj> value = (ArrayList<TEGenCfgErrorObj>) entry.getValue();
            for (TEGenCfgErrorObj obj : value) {
                int port = -1;
                int errorCode = obj.getFaultCode();
                RowErrors rowError = obj.getRowError();
                ErrorMessage errorMessage = new ErrorMessage();
                Param errorparam = null;

                // errorCode为-1时只设置错误码，不设置错误信息
                errorMessage.setErrorcode(String.valueOf(errorCode));
                if (errorCode != -1) {
                    errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                rowError.setErrorMessage(errorMessage);

                // slotid is always set to the shelf-level number, replacing a raw value from the
                // input or adding one.
                if (null != rowError.getParam("slotid")) {
                    rowError.getParam("slotid").setValue(String.valueOf(shelfSlot));
                } else {
                    errorparam = new Param("slotid", String.valueOf(shelfSlot));
                    rowError.addParam(errorparam);
                }

                // An existing boardtype param is kept. boardname and nename are always added from
                // the slot-level values.
                if (null == rowError.getParam("boardtype")) {
                    errorparam = new Param("boardtype", String.valueOf(boardtype));
                    rowError.addParam(errorparam);
                }

                errorparam = new Param("boardname", boardName);
                rowError.addParam(errorparam);

                errorparam = new Param("nename", neName);
                rowError.addParam(errorparam);

                // Port handling matches handleErrorData. A non-numeric port becomes -1, and ports
                // 0 and -1 get no portname.
                if (null != rowError.getParam("port")) {
                    try {
                        port = Integer.parseInt(rowError.getParam("port").getValue());
                    } catch (NumberFormatException e) {
                        TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                        if (null != rowError.getParam("port")) {
                            rowError.getParam("port").setValue("-1");
                        }
                        port = -1;
                    }

                    if ((port != 0) && (port != -1)) {
                        // The cache means each distinct port is resolved once per call; ten errors
                        // on port 3 trigger one getPortName lookup.
                        String portName = portNameCacheMap.get(port);
                        if (null == portName) {
                            portName = getPortName(neid, slotid, boardtype, port, subfunc.getPortType());
                            portNameCacheMap.put(port,  portName);
                        }
                        errorparam = new Param("portname", portName);
                        rowError.addParam(errorparam);
                    }
                }

                // attrId is always added and is empty for errors that had no attribute.
                errorparam = new Param("attrId", obj.getAttrID());
                rowError.addParam(errorparam);

                rowErrorList.add(rowError);
            }
        }
        return rowErrorList;
    }

    /**
     * Uses the same param and attribute rules as handleErrorData, but with operObjct as given and
     * no subcard names added. It adds params to rowError and returns the attribute names in
     * first-seen order without duplicates.
     */
    private static ArrayList<String> getErrorAttrList(ArrayList operObjct, Input input, Output output,
            RowErrors rowError) {
        ArrayList<String> errorAttrList = new ArrayList<String>();
        Param errorparam = null;

        int len = input.getPartCount();
        for (int i = 0; i < len; i++) {
            if (!input.getPart(i).getType().equalsIgnoreCase("var")) {
                errorparam = new Param(input.getPart(i).getName(), input.getPart(i).getValue());
                rowError.addParam(errorparam);

                // 操作句柄和参数相同，只添加一次
                if (input.getPart(i).getModifyFlag()) {
                    // Only modified, non-var input parts whose lower-cased names are not
                    // operation-object names count as attributes.
                    if (!operObjct.contains(input.getPart(i).getName().toLowerCase())) {
                        if (!errorAttrList.contains(input.getPart(i).getName())) {
                            errorAttrList.add(input.getPart(i).getName());
                        }
                    }
                }
            }
        }

        int len1 = output.getPartCount();
        for (int i = 0; i < len1; i++) {
            // Output parts are added only when no param of that name exists yet, and each one not
            // naming an operation object becomes an attribute.
            errorparam = new Param(output.getPart(i).getName(), output.getPart(i).getName());
            if (null == rowError.getParam(output.getPart(i).getName())) {
                rowError.addParam(errorparam);
            }

            // 操作句柄和参数相同，只添加一次
            if (!operObjct.contains(output.getPart(i).getName().toLowerCase())) {
                if (!errorAttrList.contains(output.getPart(i).getName())) {
                    errorAttrList.add(output.getPart(i).getName());
                }
            }
        }

        return errorAttrList;
    }

    /**
     * [协议数据转界面数据]
     *
     * @param neid
     *            网元ID
     * @param subfunc
     *            功能域Subfunc对象
     * @param operationList
     *            操作对象列表
     */
    public static ArrayList fastJoinOperation(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList) {
        // Follows the same paths as joinOperation except the map path, and its pairwise scan can
        // stop early. Once an output has matched and a later non-matching output is seen, the
        // search for the current operation ends. This relies on matching outputs sitting next to
        // each other in the list.
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        ArrayList errorDataList = new ArrayList();
        ArrayList operationObject = TEDataConverter.getOperationObject(subfunc);

        ArrayList operObjPart = null;
        ArrayList tmpoperObjPart = null;
        Operation descOperation = null;
        Operation operation = null;
        Operation tmpOperation = null;
        Output curOutput = null;
        Output tmpOutput = null;
        int len = 0;
        int faultCode = 0;

        if (null == operationList) {
            return errorDataList;
        } else if (operationList.isEmpty()) {
            return errorDataList;
        }

        // 获得neName
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String neName = neObj.getNEName();

        len = operationList.size();
        // With no operation-object names, everything folds into the first operation, exactly as in
        // joinOperation.
        if ((null == operationObject) || operationObject.isEmpty()) {
            descOperation = (Operation) operationList.get(0);
            for (int output = 0; output < descOperation.getOutputCount(); output++) {
                Output desOutput = descOperation.getOutput(output);
                faultCode = Integer.parseInt(desOutput.getFault(0).getCode());
                if ((0 != faultCode) && (!filterErrorCodeList.contains(faultCode))) {
                    errorDataList.addAll(handleErrorData(neid, subfunc, descOperation.getInput(), desOutput, neName));
                }
            }
            for (int i = operationList.size() - 1; i > 0; i--) {
                tmpOperation = (Operation) operationList.get(i);
                joinOperationOutput(neid, subfunc, descOperation, tmpOperation, errorDataList, filterErrorCodeList,
                        neName);
                operationList.remove(tmpOperation);
            }
        } else {
            int ouputlen = 0;
            int outputIndex;
            int tmpOutputIndex;
            int j;
            for (int i = 0; i < len; i++) {
                // 0：未合并；1：已合并；2：合并后遇到不同操作对象，结束查找
                int flag = 0;
                operation = (Operation) operationList.get(i);
                TEDataConverter.copyInDataToOutData(operation);
                ouputlen = operation.getOutputCount();
                for (outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
                    curOutput = operation.getOutput(outputIndex);
                    try {
                        faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                    } catch (Exception e) {
                        TELogFactory.getNormalLogger().error("operation name->" + operation.getName(), e);
                    }
                    if (filterErrorCodeList.contains(faultCode)) {
                        continue;
                    }
                    // 处理错误属性
                    if ((0 != faultCode) && (!filterErrorCodeList.contains(faultCode))) {
                        errorDataList.addAll(
                                handleErrorData(neid, subfunc, operation.getInput(), curOutput, neName));
                    }

                    operObjPart = TEDataConverter.getOperObjData(operationObject, operation.getInput(), curOutput);

                    for (j = i + 1; j < len; j++) {
                        tmpOperation = (Operation) operationList.get(j);
                        TEDataConverter.copyInDataToOutData(tmpOperation);
                        // 将同一操作对象的多条输出合并为一条
                        for (tmpOutputIndex = tmpOperation.getOutputCount() - 1; tmpOutputIndex >= 0; tmpOutputIndex--) {
                            tmpOutput = tmpOperation.getOutput(tmpOutputIndex);
                            tmpoperObjPart = TEDataConverter.getOperObjData(operationObject,
                                    tmpOperation.getInput(), tmpOutput);

                            if (TEDataConverter.compareOperObj(operObjPart, tmpoperObjPart)) {
                                joinOperationPart(neid, subfunc, curOutput, tmpOutput, tmpOperation.getInput(),
                                        errorDataList, filterErrorCodeList, neName);
                                tmpOperation.removeOutput(tmpOutput);
                                // flag is declared per operation i, not per output, so once set to
                                // 1 or 2 it carries over to the next output of the same operation.
                                flag = 1;
                            } else if (flag == 1) {
                                // Outputs of each later operation are scanned from last to first,
                                // so "after a match" means at a lower output index or in a later
                                // operation.
                                flag = 2;
                            }
                        }
                        if (0 == tmpOperation.getOutputCount()) {
                            operationList.remove(tmpOperation);
                            len = len - 1;
                            j = j - 1;
                        }
                        // The break comes after the emptied-operation removal, so the list and len
                        // stay consistent when the scan stops.
                        if (flag == 2) {
                            break;
                        }
                    }
                }
            }
        }
        return errorDataList;
    }

    /**
     * [协议数据转界面数据]
     *
     * @param neid
     *            网元ID
     * @param subfunc
     *            功能域Subfunc对象
     * @param desOutput
     *            目的输出
     * @param srcOutput
     *            源输出
     */
    public static void joinOperationPart(int neid, SubFunc subfunc, Output desOutput, Output srcOutput,
            Input srcInput, ArrayList errorDataList, ArrayList filterErrorCodeList, String neName) {
        // Merges one source output into a destination. Parts missing from the destination are
        // added, and existing parts are overwritten only when the source fault is 0. The source's
        // first fault is then appended to the destination's faults. A filtered fault code skips
        // everything, including the fault append.
        Part partObj = null;
        int partLen = 0;
        int faultCode = Integer.parseInt(srcOutput.getFault(0).getCode());
        if (filterErrorCodeList.contains(faultCode)) {
            return;
        }
        partLen = srcOutput.getPartCount();
        for (int part = 0; part < partLen; part++) {
            partObj = desOutput.getPart(srcOutput.getPart(part).getName());
            if (null == desOutput.getPart(srcOutput.getPart(part).getName())) {
                desOutput.addPart(srcOutput.getPart(part));
            } else {
                // A faulted source still adds the parts the destination lacks, but never
                // overwrites values the destination already has.
                if (0 == faultCode) {
                    partObj.setValue(srcOutput.getPart(part).getValue());
                }
            }
        }
        // A non-zero source fault produces RowErrors built from the source input and output.
        if ((0 != faultCode) && (!filterErrorCodeList.contains(faultCode))) {
            errorDataList.addAll(handleErrorData(neid, subfunc, srcInput, srcOutput, neName));
        }
        // The destination now carries an extra fault for each merged source. createOutputData
        // later inspects these through getFaultCount.
        desOutput.addFault(srcOutput.getFault(0));
    }

    /**
     * [协议数据转界面数据]
     *
     * @param neid
     *            网元ID
     * @param subfunc
     *            功能域Subfunc对象
     * @param desOpeation
     *            目的操作对象
     * @param srcOperation
     *            源操作对象
     */
    public static void joinOperationOutput(int neid, SubFunc subfunc, Operation desOpeation, Operation srcOperation,
            ArrayList errorDataList, ArrayList filterErrorCodeList, String neName) {

        // Crosses outputs: each destination output is combined with every source output. The first
        // source output merges into the original destination output. Each further one merges into
        // a clone of the destination taken before any merge, and that clone is appended. For
        // example, [d0] with [s0,s1] gives d0+s0 in place plus a new d0+s1.
        Output desOutput = null;
        Output srcOutput = null;
        Output tmpOutput = null;
        // Both counts are taken before the loop, so outputs appended below are not visited again.
        int desOutputCount = desOpeation.getOutputCount();
        int srcOutputCount = srcOperation.getOutputCount();

        // Null means no filtering. joinOperationPart uses this list without its own null check.
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }

        for (int output = 0; output < desOutputCount; output++) {
            desOutput = desOpeation.getOutput(output);
            // Snapshot taken before the first merge, so each appended output starts from the
            // original destination values.
            tmpOutput = (Output) desOutput.clone();
            for (int tmpoutput = 0; tmpoutput < srcOutputCount; tmpoutput++) {
                if (0 != tmpoutput) {
                    desOutput = (Output) tmpOutput.clone();
                }
                srcOutput = srcOperation.getOutput(tmpoutput);
                joinOperationPart(neid, subfunc, desOutput, srcOutput, srcOperation.getInput(), errorDataList,
                        filterErrorCodeList, neName);
                if (0 != tmpoutput) {
                    desOpeation.addOutput(desOutput);
                }
            }
        }
    }

    /**
     * Removes operations whose input has a non-empty port that is not in portList. Operations
     * without a port part, or with an empty port value, are kept. Walking backwards keeps
     * remove(i) from skipping elements. With portList [1,2], operations with ports 1, 3 and none
     * leave 1 and none.
     */
    public static void filterOperation(List<Operation> operList, List<Integer> portList) {
        Input input = null;
        int portid;
        for (int i = operList.size() - 1; i >= 0; i--) {
            input = operList.get(i).getInput();
            if ((input.getPart("port") != null) && (!input.getPart("port").getValue().isEmpty())) {
                portid = Integer.parseInt(input.getPart("port").getValue());
                if (!portList.contains(portid)) {
                    operList.remove(i);
                }
            }
        }
    }
}
