/*
 * Converts between the Datainterface row structures and qx protocol Operation objects, in both
 * directions. The convertToOperation overloads turn each input row into Operations whose input
 * parts are filled from that row, keeping only the operations the row covers. Going the other way,
 * convertToDatainterface first runs joinOperation, which merges outputs across operations and
 * collects RowErrors. It then turns each accepted output into a RowParams enriched with board,
 * subrack, sub-board and port names, and picks an overall result code. Merging changes the passed
 * operation list and its outputs in place, so it must run before any rows are read. Lookups made
 * during one conversion are memoized through getCacheData in a map that lives only for that call.
 */
package com.huawei.nglct.common;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * .将SOAP接口和qx接口的数据结构体相互转化
 *
 */
public class TEDataConverter {
    /**
     * 无效子槽位ID 255
     */
    public static final int INVALID_SUBSOLTID = 255;

    /**
     * 子槽位ID 0
     */
    public static final int ZERO_SUBSOLTID = 0;

    /**
     * Error code checked against every collected RowErrors in convertToDatainterface; any match
     * sets the overall result to code 2, even when other rows succeeded.
     */
    public static final String VERIFY_FAILED = "42293";

    /**
     * .将输入转换为 Operation
     *
     * @param subfunc SubFunc对象
     * @param inputData 输入数据
     * @param neid 网元id
     * @return
     */
    public static ArrayList<Operation> convertToOperation(SubFunc subfunc, Datainterface inputData, int neid) {
        // Passing a null name list makes the delegate take command names from the subfunc's qx
        // mappings, after the ECC route filter, instead of from a caller-supplied list.
        return convertToOperation(subfunc, inputData, neid, null);
    }

    /**
     * .将输入转换为 Operation
     *
     * @param subfunc SubFunc对象
     * @param neid 网元id
     * @param inputData 输入数据
     * @param operationNameList 操作名字集合
     * @return
     */
    public static ArrayList<Operation> convertToOperation(SubFunc subfunc, Datainterface inputData, int neid, ArrayList<String> operationNameList) {
        // inputData must carry non-null business params. For every row and every command name,
        // asks the factory for an Operation, fills its input parts from the row's same-named
        // params, and keeps it only when the row covers it. The result can therefore hold up to
        // rows × names entries; for example, 2 rows and 3 names give at most 6 operations.
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = null;
        Input input = null;
        RowParams rowparams = null;
        Param rowparam = null;
        boolean modifyFlag = true;
        int defaultPartCount = 0;

        ArrayList<String> qxList = new ArrayList<String>();
        // An explicit name list is used as is, not copied, so the ECC filter below is never
        // applied to it.
        if (null != operationNameList) {
            qxList = operationNameList;
            // This first pass only extends subfunc's output parameter list through updateOutput.
            // The operations it creates are not kept; the row loop below requests new ones.
            if (null != subfunc) {
                int size = qxList.size();
                for (int i = 0; i < size; i++) {
                    operation = TECreateObjectFactory.getOperation(subfunc, neid, qxList.get(i));
                    if (null != operation) {
                        updateOutput(subfunc, operation);
                    }
                }
            }
        } else {
            if (null != subfunc) {
                // Without a name list, the names are the content of each qx mapping in order. With
                // a null subfunc the list stays empty and the method returns an empty result.
                int len = subfunc.getQxMappingCount();
                for (int i = 0; i < len; i++) {
                    qxList.add(subfunc.getQxMapping(i).getContent());
                }

                // 特殊处理ECC路由查询命令
                specialFilter4Ecclink(neid, qxList);
            }
        }

        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            int size = qxList.size();
            for (int i = 0; i < size; i++) {
                operation = TECreateObjectFactory.getOperation(subfunc, neid, qxList.get(i));
                // A name the factory cannot resolve is skipped for this row and does not stop the
                // remaining names.
                if (null == operation) {
                    continue;
                }
                input = operation.getInput();
                int partlen = input.getPartCount();
                // An operation with no input parts starts as accepted. Any other operation starts
                // as rejected until a row param with its modify flag set is found.
                if (input.getPartCount() == 0) {
                    modifyFlag = true;
                } else {
                    modifyFlag = false;
                }
                defaultPartCount = 0;
                for (int part = 0; part < partlen; part++) {
                    rowparam = rowparams.getParam(input.getPart(part).getName());
                    if (null != rowparam) {
                        if (null != rowparam.getValue()) {
                            String value = rowparam.getValue();
                            input.getPart(part).setValue(value);
                        }
                        // One modified param is enough to accept the operation, provided no
                        // required part turns out to be missing later in the loop.
                        if (rowparam.getModifyFlag()) {
                            modifyFlag = true;
                        }
                    } else if (input.getPart(part).hasDefault()) {
                        defaultPartCount++;
                    } else {
                        // A part that is absent from the row and has no default rejects the
                        // operation outright. Breaking here leaves defaultPartCount below partlen,
                        // so the check below cannot accept it.
                        modifyFlag = false;
                        break;
                    }
                }
                // Worked cases for parts slotid, port and value. If the row has all three and only
                // value is modified, the operation is kept. If the row has slotid and port
                // unmodified and value only by default, it is dropped (flag false, 1 of 3
                // defaults). If the row has none of them and all three have defaults, it is kept.
                if (modifyFlag || defaultPartCount == partlen) {
                    operationList.add(operation);
                }
            }
        }

        return operationList;
    }

    /**
     * .获取操作对象
     *
     * @param subfunc SubFunc对象
     * @param neid 网元id
     * @param cmdName 操作名字
     * @return
     */
    public static Operation getOperation(SubFunc subfunc, int neid, String cmdName) {
        // Without a subfunc, or when its describe list is empty, the operation comes from the
        // factory by NE id and name alone. Otherwise the subfunc's describe list is passed along
        // as well.
        Operation operation = null;
        if (subfunc == null || subfunc.getQxDescribList().isEmpty()) {
            operation = TECreateObjectFactory.getOperation(neid, cmdName);
        } else {
            operation = TECreateObjectFactory.getOperation(neid, cmdName, subfunc.getQxDescribList());
        }
        return operation;
    }

    /**
     * .更新输出
     *
     * @param subfunc SubFunc对象
     * @param operation 操作对象
     */
    public static void updateOutput(SubFunc subfunc, Operation operation) {
        // subfunc must be non-null. Each output part of the operation becomes a name-and-type
        // Param added to subfunc's output list unless containsParam already reports it, so calling
        // this repeatedly does not grow the list with the same entries.
        Output[] output = operation.getOutput();
        if (output == null) {
            return;
        }

        for (int j = 0; j < output.length; j++) {
            Part[] part = output[j].getPart();
            if (part == null) {
                continue;
            }
            
            for (int k = 0; k < part.length; k++) {
                final String name = part[k].getName();
                final String type = part[k].getType();
                com.huawei.nglct.common.functions.Param param = new com.huawei.nglct.common.functions.Param();
                param.setName(name);
                param.setType(type);
                if (!subfunc.getOutput().containsParam(param)) {
                    subfunc.getOutput().addParam(param);
                }
            }
        }
    }

    /**
     * .将输入转换为 Operation
     *
     * @param subfunc SubFunc对象
     * @param inputData 输入数据
     * @param qxFilePath qx文件路径
     * @return
     */
    public static ArrayList<Operation> convertToOperation(SubFunc subfunc, Datainterface inputData, String qxFilePath) {
        // Same as the NE-based variant but loads operations from a qx file path. A null name list
        // means the subfunc's qx mappings are used.
        return convertToOperation(subfunc, inputData, qxFilePath, null);
    }

    /**
     * .将输入转换为 Operation
     * 
     * @param subfunc SubFunc对象
     * @param inputData 输入数据
     * @param qxFilePath qx文件路径
     * @param operationNameList 操作命令名字
     * @return
     */
    public static ArrayList<Operation> convertToOperation(SubFunc subfunc, Datainterface inputData, String qxFilePath, ArrayList<String> operationNameList) {
        // Applies the same acceptance rule as the NE-based overload: no input parts, or a modified
        // param with no missing required part, or all parts defaulted. It differs in that it skips
        // updateOutput and the ECC filter.
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = null;
        Input input = null;
        RowParams rowparams = null;
        Param rowparam = null;
        boolean modifyFlag = true;
        int defaultPartCount = 0;
        ArrayList<String> qxList = operationNameList;

        if (null == qxList) {
            qxList = new ArrayList<String>();
            // When no name list is given, subfunc must be non-null because its mappings supply the
            // names.
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++) {
                qxList.add(subfunc.getQxMapping(i).getContent());
            }
        }

        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            int size = qxList.size();
            for (int i = 0; i < size; i++) {
                // Operations come from the file path rather than the NE, and a null result for a
                // name is skipped.
                operation = TECreateObjectFactory.getOperation(qxFilePath, qxList.get(i));
                if (null != operation) {
                    input = operation.getInput();
                    int partlen = input.getPartCount();
                    if (input.getPartCount() == 0) {
                        modifyFlag = true;
                    } else {
                        modifyFlag = false;
                    }
                    defaultPartCount = 0;
                    for (int part = 0; part < partlen; part++) {
                        rowparam = rowparams.getParam(input.getPart(part).getName());
                        if (null != rowparam) {
                            if (null != rowparam.getValue()) {
                                input.getPart(part).setValue(rowparam.getValue());
                            }
                            if (rowparam.getModifyFlag()) {
                                modifyFlag = true;
                            }
                        } else if (input.getPart(part).hasDefault()) {
                            defaultPartCount++;
                        } else {
                            modifyFlag = false;
                            break;
                        }
                    }
                    if (modifyFlag || defaultPartCount == partlen) {
                        operationList.add(operation);
                    }
                }
            }
        }
        return operationList;
    }

    /**
     * .将输出转换为 Datainterface
     * 
     * @param neid 网元id
     * @param subfunc SubFunc对象
     * @param operationList 操作命令集合
     * @return
     */
    public static Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList<Operation> operationList) {
        // Delegates with no error codes to filter, so every non-zero fault code is treated as an
        // error.
        return convertToDatainterface(neid, subfunc, operationList, null);
    }

    /**
     * .将输出转换为 Datainterface
     * 
     * @param neid 网元id
     * @param subfunc SubFunc对象
     * @param operationList 操作命令集合
     * @param filterErrorCodeList 过滤的错误码
     * @return
     */
    public static Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        // joinOperation runs before the null or empty check and accepts a null list. It merges
        // outputs and removes merged operations from operationList, so the loop below sees the
        // already merged list and its combined outputs.
        ArrayList errorData = joinOperation(neid, subfunc, operationList, filterErrorCodeList);

        Operation operation = null;
        // A null or empty list yields null rather than an empty Datainterface, so callers must
        // handle a null return.
        if ((null == operationList) || (0 == operationList.size())) {
            return null;
        }
        RowParams rowparams = null;
        Input input = null;
        Output output = null;
        boolean succ = false;
        boolean fault = false;
        boolean row_succ = false;
        // succ records that at least one output succeeded, fault that any error row was collected,
        // and verify_succ whether any error carried VERIFY_FAILED. Together they pick the result
        // code at the end.
        boolean verify_succ = true;
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Lookup cache shared by every handleRowData call in this conversion, so repeated board or
        // NE lookups for the same arguments are fetched once per call.
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<>();
        
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            // 处理返回message字段
            handleSpecialStr(operation);
            
            // The same Input object is passed to handleRowData for every output of this operation.
            input = operation.getInput();
            // 没有输出时视为操作成功
            if (operation.getOutputCount() == 0) {
                succ = true;
            }

            int size = operation.getOutputCount();
            for (int row = 0; row < size; row++) {
                output = operation.getOutput(row);
                rowparams = new RowParams();
                // Each output becomes its own row. A new RowParams is created per output, so
                // values never carry over from one row to the next.
                row_succ = handleRowError(output, filterErrorCodeList);
                if (row_succ) {
                    succ = true;
                    boolean flag = false;
                    int errorSize = output.getFaultCount();
                    // If every fault code on a successful row is filtered, including code 0 when
                    // it is not in the list, this row is skipped and the loop goes on with the
                    // next output. Only rows with at least one unfiltered code
                    // reach handleRowData.
                    for (int a = 0; a < errorSize; a++) {
                        if (!filterErrorCodeList.contains(Integer.valueOf(output.getFault(a).getCode()))) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        continue;
                    }
                    // Fills rowparams from subfunc's output params and derives the extra name
                    // columns.
                    handleRowData(neid, subfunc, rowparams, input, output, dataCacheMap);
                } else if (1 == operation.getOutputCount()) {
                    // 只有一个输出时，所有Part都有默认值才处理数据
                    boolean hasDefault = true;
                    // A failing output whose single Output has no parts still counts as
                    // all-defaulted, so it is converted.
                    int count = operation.getOutput(0).getPartCount();
                    for (int index = 0; index < count; index++) {
                        if (!operation.getOutput(0).getPart(index).hasDefault()) {
                            hasDefault = false;
                            break;
                        }
                    }
                    if (hasDefault) {
                        handleRowData(neid, subfunc, rowparams, input, output, dataCacheMap);
                    }
                }

                // Rows that produced no params are not added, so skipped or unconverted outputs
                // leave no empty row behind.
                if (0 != rowparams.getParamCount()) {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
                row_succ = false;
            }
        }

        // All collected errors go into one extra RowParams that is appended after the data rows.
        if ((null != errorData) && (0 != errorData.size())) {
            fault = true;
            rowparams = new RowParams();
            RowErrors rErrors = null;
            int size = errorData.size();
            for (int i = 0; i < size; i++) {
                rErrors = (RowErrors) errorData.get(i);
                rowparams.addRowErrors(rErrors);
                if (rErrors.getErrorMessage().getErrorcode().equals(VERIFY_FAILED)) {
                    verify_succ = false;
                }
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        outputData.setErrorMessage(new ErrorMessage());
        // Result codes: at least one success and no errors gives 0. No success with errors, or any
        // VERIFY_FAILED error, gives 2. Every other mix gives 1: for example, some rows succeeded
        // and a non-verify error was collected, or nothing succeeded and no error was collected
        // because all codes were filtered.
        if (succ && !fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if ((!succ && fault) || (!verify_succ)) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
        return outputData;
    }

    /**
     * .将输出转换为 Datainterface
     * 
     * @param neid 网元id
     * @param subfunc SubFunc对象
     * @param operationList 操作命令集合
     * @param filterErrorCodeList 过滤的错误码
     * @param needFaultValue 失败的输出是否只在全部Part有默认值时才处理数据
     * @return
     */
    public static Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
            ArrayList<Integer> filterErrorCodeList, boolean needFaultValue) {
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList<Integer>();
        }
        // Same flow as the four-argument overload. The only difference is how a failing single
        // output is treated, which is controlled by needFaultValue.
        ArrayList errorData = joinOperation(neid, subfunc, operationList, filterErrorCodeList);

        Operation operation = null;
        if ((null == operationList) || (0 == operationList.size())) {
            return null;
        }
        RowParams rowparams = null;
        Input input = null;
        Output output = null;
        boolean succ = false;
        boolean fault = false;
        boolean row_succ = false;
        boolean verify_succ = true;
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Per-call cache for handleRowData lookups, discarded when this method returns.
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<>();

        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = operationList.get(i);
            // 处理返回message字段
            handleSpecialStr(operation);

            input = operation.getInput();
            // 没有输出时视为操作成功
            if (operation.getOutputCount() == 0) {
                succ = true;
            }

            int size = operation.getOutputCount();
            for (int row = 0; row < size; row++) {
                output = operation.getOutput(row);
                rowparams = new RowParams();
                row_succ = handleRowError(output, filterErrorCodeList);
                if (row_succ) {
                    succ = true;
                    boolean flag = false;
                    int errorSize = output.getFaultCount();
                    // Example with filter list [7]: an output whose only fault is 7 passes
                    // handleRowError but has no unfiltered code, so it is skipped. An output with
                    // fault 0 has an unfiltered code and is converted.
                    for (int a = 0; a < errorSize; a++) {
                        if (!filterErrorCodeList.contains(Integer.valueOf(output.getFault(a).getCode()))) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        continue;
                    }
                    handleRowData(neid, subfunc, rowparams, input, output, dataCacheMap);
                } else if (1 == operation.getOutputCount()) {
                    // 只有一个输出时，所有Part都有默认值或不需要失败值时才处理数据
                    boolean hasDefault = true;
                    int count = operation.getOutput(0).getPartCount();
                    for (int index = 0; index < count; index++) {
                        if (!operation.getOutput(0).getPart(index).hasDefault()) {
                            hasDefault = false;
                            break;
                        }
                    }
                    // With needFaultValue false, a failing output of a single-output operation is
                    // always converted. With it true, the output is converted only when every part
                    // has a default.
                    if (hasDefault || !needFaultValue) {
                        handleRowData(neid, subfunc, rowparams, input, output, dataCacheMap);
                    }
                }

                if (0 != rowparams.getParamCount()) {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
                row_succ = false;
            }
        }

        if ((null != errorData) && (0 != errorData.size())) {
            fault = true;
            rowparams = new RowParams();
            RowErrors rErrors = null;
            int size = errorData.size();
            for (int i = 0; i < size; i++) {
                rErrors = (RowErrors) errorData.get(i);
                rowparams.addRowErrors(rErrors);
                if (rErrors.getErrorMessage().getErrorcode().equals(VERIFY_FAILED)) {
                    verify_succ = false;
                }
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        outputData.setErrorMessage(new ErrorMessage());
        if (succ && !fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if ((!succ && fault) || (!verify_succ)) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
        return outputData;
    }

    /**
     * 是否需要展示数据
     * 
     * @return false
     */
    private static boolean isNeedShowdata() {
        return false;
    }

    /**
     * .处理Row错误
     * 
     * @param output Output对象
     * @param filterErrorCodeList 过滤的错误码
     * @return 存在错误码为0或被过滤的错误码时返回true，否则返回false
     */
    public static boolean handleRowError(Output output, ArrayList<Integer> filterErrorCodeList) {
        // Returns true as soon as any fault code parses to 0 or appears in the filter list. For
        // example, faults [5, 0] give true, and faults [5] with filter [5] give true. Codes that
        // StringUtil.getInteger cannot turn into an Integer are ignored, so an output with no
        // usable code returns false.
        int faultCode = 0;
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        int faultlen = output.getFaultCount();
        for (int i = 0; i < faultlen; i++) {
            Integer codeInt = StringUtil.getInteger(output.getFault(i).getCode());
            if (null != codeInt) {
                faultCode = codeInt;
                if ((0 == faultCode) || (filterErrorCodeList.contains(new Integer(faultCode)))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * .处理Row数据
     * 
     * @param neid 网元id
     * @param subfunc SubFunc对象
     * @param rowparams RowParams对象
     * @param input Input对象
     * @param output Output对象
     */
    public static void handleRowData(int neid, SubFunc subfunc, RowParams rowparams, Input input, Output output) {
        // Builds one Param per subfunc output parameter and then adds derived columns such as
        // boardname, subrackid, nename, subboardname and portname. It calls the configuration
        // managers directly on every use, whereas the overload that takes dataCacheMap memoizes
        // these lookups and also adds shelfname.
        String tmpValue = "";
        String tmpName = "";
        TENE neObj = null;
        int curNEid = neid;

        Param param = null;
        int len = subfunc.getOutput().getParamCount();
        for (int col = 0; col < len; col++) {
            // Every output column starts as an empty string, except a column named neid, which
            // defaults to the NE id argument.
            param = new Param(subfunc.getOutput().getParam(col).getName(), "");
            if ("neid".equalsIgnoreCase(param.getName())) {
                param.setValue(String.valueOf(neid));
            }
            // Matches by name ignoring case, scanning from the last part, and removes the matched
            // part so later columns cannot reuse it.
            for (int tmpCol = input.getPartCount() - 1; tmpCol >= 0; tmpCol--) {
                tmpName = input.getPart(tmpCol).getName();
                if (tmpName.equalsIgnoreCase(param.getName())) {
                    tmpValue = input.getPart(tmpCol).getValue();
                    if (null != tmpValue) {
                        param.setValue(tmpValue);
                    }
                    input.removePart(input.getPart(tmpCol));
                    break;
                }
            }
            // The output part is checked after the input part, so an output value overrides an
            // input value of the same name. A null value leaves the earlier one in place.
            for (int tmpCol = output.getPartCount() - 1; tmpCol >= 0; tmpCol--) {
                tmpName = output.getPart(tmpCol).getName();
                if (tmpName.equalsIgnoreCase(param.getName())) {
                    tmpValue = output.getPart(tmpCol).getValue();
                    if (null != tmpValue) {
                        param.setValue(tmpValue);
                    }
                    output.removePart(output.getPart(tmpCol));
                    break;
                }
            }
            rowparams.addParam(param);
        }
        // If the output or input still holds an neid part, its value selects the NE; otherwise the
        // NE id argument is used. The value must parse as an int.
        if (null != output.getPart("neid")) {
            curNEid = Integer.parseInt(output.getPart("neid").getValue());
        } else if (null != input.getPart("neid")) {
            curNEid = Integer.parseInt(input.getPart("neid").getValue());
        }
        
        neObj = TENEListMgr.getInstance().getNE(curNEid);

        int slotid = 0;
        int subslotid = 0;
        int boardtype = 0;
        int subboardtype = 0;
        int port = 0;
        String boardName = "";
        if (null != rowparams.getParam("slotid")) {
            slotid = getParamIntValue(rowparams.getParam("slotid"));

            // A numeric boardtype is used as is. A non-digit value leaves boardtype at 0, and only
            // a digit string too long for an int reaches the catch and triggers a lookup by slot.
            // When the column is missing or empty, the type is looked up by slot and added.
            if ((null != rowparams.getParam("boardtype")) && (!"".equals(rowparams.getParam("boardtype").getValue()))) {
                try {
                    String boardTypeStr = rowparams.getParam("boardtype").getValue();
                    if (isNumber(boardTypeStr)) {
                        boardtype = Integer.parseInt(boardTypeStr);
                    }
                } catch (NumberFormatException e) {
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    rowparams.getParam("boardtype").setValue(boardtype + "");
                }
            } else {
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                param = new Param("boardtype", boardtype + "");
                rowparams.addParam(param);
            }

            // -1 from the lookup means no board type, and boardname is then added as an empty
            // string.
            if (-1 != boardtype) {
                boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            }
            param = new Param("boardname", boardName);
            rowparams.addParam(param);
            // Subrack and display slot values are derived from curNEid, while board type and name
            // lookups above use the neid argument.
            rowparams.addParam(new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(curNEid, slotid))));
            if (!TEBoardUtil.getSubrackNameFromSlot(curNEid, slotid).equals("")) {
                rowparams.addParam(new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(curNEid, slotid)));
            }
            rowparams.addParam(new Param("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(curNEid, slotid))));
        }
        // nename is the NE name plus "-" and the subrack name when slotid > 0 and a subrack name
        // exists; for example, NE "A" with subrack "B" gives "A-B". realnename always holds the
        // bare NE name. Note that the subrack lookup here uses neid, not curNEid.
        if (null != rowparams.getParam("neid")) {
            String nename = neObj.getNEName();
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            if (slotid > 0 && !subrackname.equals("")) {
                nename += "-" + subrackname;
            }
            param = new Param("nename", nename);
            rowparams.addParam(param);
            param = new Param("realnename", neObj.getNEName());
            rowparams.addParam(param);
        }

        // Sub slot 0 and 255 (INVALID_SUBSOLTID) both mean there is no sub-board. For those,
        // subboardtype stays 0 and subboardname is empty.
        if (null != rowparams.getParam("subslotid")) {
            subslotid = getParamIntValue(rowparams.getParam("subslotid"));
            if (null != rowparams.getParam("subboardtype")) {
                try {
                    String subboardtypeStr = rowparams.getParam("subboardtype").getValue();
                    if (isNumber(subboardtypeStr)) {
                        subboardtype = Integer.parseInt(subboardtypeStr);
                    }
                } catch (NumberFormatException e) {
                    subboardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, subboardtype);
                    rowparams.getParam("subboardtype").setValue(subboardtype + "");
                }
            } else {
                if ((INVALID_SUBSOLTID != subslotid) && (ZERO_SUBSOLTID != subslotid)) {
                    try {
                        subboardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subslotid);
                    } catch (Exception e) {
                        // If the sub-board lookup throws, both ids are set to 255, so the port
                        // name below falls back to board-level naming.
                        subslotid = INVALID_SUBSOLTID;
                        slotid = INVALID_SUBSOLTID;
                    }
                }
                param = new Param("subboardtype", subboardtype + "");
                rowparams.addParam(param);
            }

            String subboardname = "";
            if ((INVALID_SUBSOLTID != subslotid) && (ZERO_SUBSOLTID != subslotid)) {
                subboardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subboardtype);
            }
            param = new Param("subboardname", subboardname);
            rowparams.addParam(param);
        }

        // handle sub card params independently;
        handleSubCardParam(neid, slotid, rowparams);
        
        // A port column that is missing or empty adds no portname. A non-numeric port parses to -1
        // and is still looked up.
        if ((null != rowparams.getParam("port")) && (!rowparams.getParam("port").getValue().equals(""))) {
            port = getParamIntValue(rowparams.getParam("port"));

            String portname = "";
            // With a real sub slot, the port is named from the sub-board type. Otherwise
            // getPortName uses the board type and subfunc's port type.
            if ((INVALID_SUBSOLTID != subslotid) && (ZERO_SUBSOLTID != subslotid)) {
                portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, subboardtype, port);
            } else {
                portname = getPortName(neid, slotid, boardtype, port, subfunc.getPortType());
            }

            param = new Param("portname", portname);
            rowparams.addParam(param);
        }
    }

    /**
     * .根据参数名获取参数的int值
     * 
     * @param rowparams RowParams对象
     * @param paramName 参数名
     * @return 如果参数存在，返回参数的int值，否则返回-1
     */
    private static int getParamIntValue(RowParams rowparams, String paramName) {
        // Returns -1 both when the param is absent and when its value cannot be read as an int, so
        // callers cannot tell the two cases apart.
        int result = -1;
        if (null != rowparams.getParam(paramName)) {
            result = getParamIntValue(rowparams.getParam(paramName));
        }
        return result;
    }

    /**
     * .获取Param的int值
     * 
     * @param param Param对象
     * @return 返回param的int值，如果转换失败，返回-1
     */
    private static int getParamIntValue(Param param) {
        int result = -1;
        try {
            String paramvalue = param.getValue();
            if (isNumber(paramvalue)) {
                // Only plain digit strings below 2147483647 are converted. Negative numbers,
                // signs, blanks and larger values give -1, and a digit string too long for a long
                // is caught and logged, also giving -1. For example, "12" gives 12 and "-3" gives
                // -1.
                if (Long.parseLong(paramvalue) < 2147483647L) {
                    result = Integer.parseInt(paramvalue);
                }
            }
        } catch (NumberFormatException e) {
            TELogFactory.getNormalLogger().error("Format " + param.getName() + " Fail!", e);
            result = -1;
        }
        return result;
    }

    /**
     * .获取错误参数的的Int值
     * 
     * @param errorRows RowErrors对象
     * @param paramName 参数名
     * @return 如果参数存在，返回参数的Int值，否则返回-1
     */
    private static int getErrorParamIntValue(RowErrors errorRows, String paramName) {
        // Unlike getParamIntValue, there is no upper bound check here. A digit string too large
        // for an int fails parseInt and is logged, returning -1.
        int result = -1;
        if (null != errorRows.getParam(paramName)) {
            try {
                String errParamValue = errorRows.getParam(paramName).getValue();
                if (isNumber(errParamValue)) {
                    result = Integer.parseInt(errParamValue);
                }
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format " + paramName + " Fail!", e);
                result = -1;
            }
        }
        return result;
    }

    /**
     * .处理子卡参数
     * 
     * @param neid 网元id
     * @param slotid 槽位id
     * @param rowparams RowParams对象
     * @return 子卡槽位id
     */
    private static int handleSubCardParam(int neid, int slotid, RowParams rowparams) {
        int subboardtype;
        // Reads the sub slot from a param named subcard. An absent or non-numeric value (-1), 0 or
        // 255 leaves rowparams unchanged and is returned as is.
        int subslotid = getParamIntValue(rowparams, "subcard");
        if ((-1 != subslotid) && (INVALID_SUBSOLTID != subslotid) && (ZERO_SUBSOLTID != subslotid)) {
            // An existing numeric subboardtype is written back in normalized form. When it is
            // missing or unreadable, the type is looked up instead, and if that lookup throws, the
            // added value stays -1 and the returned sub slot becomes 255.
            subboardtype = getParamIntValue(rowparams, "subboardtype");
            if (-1 != subboardtype) {
                rowparams.getParam("subboardtype").setValue(String.valueOf(subboardtype));
            } else {
                try {
                    subboardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subslotid);
                } catch (Exception e) {
                    subslotid = INVALID_SUBSOLTID;
                    slotid = INVALID_SUBSOLTID;
                }
                Param param;
                param = new Param("subboardtype", String.valueOf(subboardtype));
                rowparams.addParam(param);
            }

            String subboardname = "";
            // The name is looked up even when the type is -1, and it is added as subboardname.
            subboardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subboardtype);
            Param param = new Param("subboardname", subboardname);
            rowparams.addParam(param);
        }
        return subslotid;
    }

    /**
     * .处理子卡错误参数
     * 
     * @param neid 网元id
     * @param slotid 槽位id
     * @param errorRow RowErrors对象
     * @return 子卡槽位id
     */
    private static int handleSubCardErrorParam(int neid, int slotid, RowErrors errorRow) {
        int subboardtype;
        // Mirrors handleSubCardParam for error rows, but labels the result subcardname as the sub
        // slot, "-" and the type name. For example, sub slot 2 with type name "X" gives "2-X", and
        // a failed type lookup gives a prefix of 255.
        int subslotid = getErrorParamIntValue(errorRow, "subcard");
        if ((-1 != subslotid) && (INVALID_SUBSOLTID != subslotid) && (ZERO_SUBSOLTID != subslotid)) {
            subboardtype = getErrorParamIntValue(errorRow, "subboardtype");
            if (-1 != subboardtype) {
                errorRow.getParam("subboardtype").setValue(String.valueOf(subboardtype));
            } else {
                try {
                    subboardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subslotid);
                } catch (Exception e) {
                    subslotid = INVALID_SUBSOLTID;
                    slotid = INVALID_SUBSOLTID;
                }
                Param param = new Param("subboardtype", String.valueOf(subboardtype));
                errorRow.addParam(param);
            }

            String subboardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subboardtype);
            Param param = new Param("subcardname", subslotid + "-" + subboardname);
            errorRow.addParam(param);
        }
        return subslotid;
    }

    /**
     * True only for a non-empty string made entirely of digit characters. null, "", "-1" and "1.5"
     * all give false.
     */
    protected static boolean isNumber(String str) {
        int len;
        if (null == str || str.isEmpty()) {
            return false;
        }
        len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * .获取端口名
     * 
     * @param neid 网元id
     * @param slotid 槽位id
     * @param boardtype 单板类型
     * @param port 端口号
     * @param portType 端口类型
     * @return 返回端口名
     */
    public static String getPortName(int neid, int slotid, int boardtype, int port, String portType) {
        // Port-type naming is tried only when portType is set, the board passes isIFboard and the
        // NE passes isRTNDomainNE; otherwise the candidate list is emptied.
        String portName = "";
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        if ((portType != null) && !portType.isEmpty()) {
            int len;
            List<Integer> portTypes = getPortTypes(portType);
            // 仅RTN网元的中频板按端口类型获取端口名
            if (!configurDataMgr.isIFboard(boardtype) || !TENEConfigurationDataMgr.getInstance().isRTNDomainNE(neid)) {
                portTypes.clear();
            }

            len = portTypes.size();
            // Candidate types are tried in order, and the first non-empty name is wrapped after
            // the port number, so port 3 and name "X" give "3(X)". If every candidate, or the type
            // path itself, gives nothing, getPortNameForNARTN supplies the name.
            for (int i = 0; i < len; i++) {
                portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port, portTypes.get(i));
                if (!portName.equals("")) {
                    portName = port + "(" + portName + ")";
                    break;
                }
            }
        }

        // 无端口名
        if (portName.equals("")) {
            portName = TEConfigurationDataMgr.getInstance().getPortNameForNARTN(neid, slotid, boardtype, port);
        }

        return portName;
    }

    /**
     * .获取端口类型
     * 
     * @param portType 端口类型
     * @return 端口类型集合
     */
    private static List<Integer> getPortTypes(String portType) {
        // Maps the port type text to candidate numeric types: "11" gives two, "4" and "16" give
        // the same four, "1" gives seven, and any other value gives an empty list. The order of
        // each list is the order getPortName tries them in.
        List<Integer> portTypelist = new ArrayList<Integer>();
        if (portType.equals(String.valueOf(11))) {
            portTypelist.add(2817);
            portTypelist.add(1802);
        } else if (!portType.equals(String.valueOf(4)) && !portType.equals(String.valueOf(16))) {
            if (portType.equals(String.valueOf(1))) {
                portTypelist.add(256);
                portTypelist.add(259);
                portTypelist.add(1798);
                portTypelist.add(61001);
                portTypelist.add(61002);
                portTypelist.add(61003);
                portTypelist.add(61009);
            }
        } else {
            portTypelist.add(1799);
            portTypelist.add(1025);
            portTypelist.add(63213);
            portTypelist.add(1802);
        }
        return portTypelist;
    }

    /**
     * . 对查询所有输出数据归并去重,输出最终的查询数据
     * 
     * @param operationList list of operation
     * @param filterErrorCodeList list of fileter error code
     * @return
     */
    public static ArrayList joinOperation(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        // Returns RowErrors for outputs whose first fault code is non-zero and not filtered. It
        // also merges outputs across the operations and removes the merged operations from
        // operationList, which the caller then reads.
        ArrayList errorDataList = new ArrayList();
        // subfunc must be non-null. Its operation object names, lowercased, decide which fields
        // identify the same resource across operations.
        ArrayList operationObject = getOperationObject(subfunc);
        ArrayList operObjPart = null;
        ArrayList tmpoperObjPart = null;
        Operation descOperation = null;
        Operation operation = null;
        Operation tmpOperation = null;
        Output curOutput = null;
        Output tmpOutput = null;
        int len = 0;
        int faultCode = 0;
        if (null == operationList || 0 == operationList.size()) {
            return errorDataList;
        }

        len = operationList.size();
        // With no key fields, every operation is merged into the first one. The first operation's
        // own failing outputs are recorded here, and the outputs of later operations are recorded
        // inside joinOperationPart.
        if ((null == operationObject) || (0 == operationObject.size())) { 
            // 数据合并到第一条
            descOperation = (Operation) operationList.get(0);
            for (int output = 0; output < descOperation.getOutputCount(); output++) {
                Output desOutput = descOperation.getOutput(output);
                // Each output of the first operation must have a fault whose first code parses as
                // an int; a null or non-numeric code throws here.
                faultCode = Integer.parseInt(desOutput.getFault(0).getCode());
                if (0 != faultCode) { 
                    // 收集上报错误数据,过滤指定错误码
                    if (!filterErrorCodeList.contains(new Integer(faultCode))) {
                        errorDataList.add(handleErrorData(neid, subfunc, descOperation.getInput(), desOutput));
                    }
                }
            }
            // Walks from the last operation down to index 1, so removing each merged operation
            // never shifts one not yet visited. Example: A(1 output), B(2), C(1). C merges into
            // A's single output, then B adds one cloned combination, so A ends with 2 outputs and
            // the list holds only A.
            for (int i = operationList.size() - 1; i > 0; i--) {
                tmpOperation = (Operation) operationList.get(i);
                joinOperationOutput(neid, subfunc, descOperation, tmpOperation, errorDataList, filterErrorCodeList);
                operationList.remove(tmpOperation);
            }
            return errorDataList;
        }
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            // Output parts with null values take same-named input values first, so key fields
            // present only in the input can still be compared.
            copyInDataToOutData(operation);
            int ouputlen = operation.getOutputCount();
            for (int outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
                curOutput = operation.getOutput(outputIndex);
                // Outputs whose first fault code is null are neither reported nor used as merge
                // targets.
                if (curOutput.getFault(0).getCode() != null) {
                    faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                    // A filtered code excludes the output both from the error list and from
                    // merging, even when the code is 0.
                    if (filterErrorCodeList.contains(new Integer(faultCode))) {
                        continue;
                    }
                    if (0 != faultCode) {
                        if (!filterErrorCodeList.contains(new Integer(faultCode))) {
                            errorDataList.add(handleErrorData(neid, subfunc, operation.getInput(), curOutput));
                        }
                    }
                    // The key is this output's operation object fields, which are compared against
                    // each later operation's outputs.
                    operObjPart = getOperObjData(operationObject, operation.getInput(), curOutput);
                    for (int j = i + 1; j < len; j++) {
                        tmpOperation = (Operation) operationList.get(j);
                        copyInDataToOutData(tmpOperation);
                        // Outputs are scanned from the end, so removeOutput does not shift the
                        // ones still to be checked.
                        for (int tmpOutputIndex = tmpOperation.getOutputCount() - 1; tmpOutputIndex >= 0; tmpOutputIndex--) {
                            tmpOutput = tmpOperation.getOutput(tmpOutputIndex);
                            tmpoperObjPart = getOperObjData(operationObject, tmpOperation.getInput(), tmpOutput);
                            // Outputs with matching keys are folded into curOutput and taken out
                            // of the later operation, so each matched output is merged into only
                            // one target.
                            if (compareOperObj(operObjPart, tmpoperObjPart)) {
                                joinOperationPart(neid, subfunc, curOutput, tmpOutput, tmpOperation.getInput(), errorDataList, filterErrorCodeList);
                                tmpOperation.removeOutput(tmpOutput);
                            }
                        }
                        // An operation left with no outputs is removed. len and j are decremented
                        // so the operation that moves into this index is still visited and the
                        // outer loop bound stays correct.
                        if (0 == tmpOperation.getOutputCount()) {
                            operationList.remove(tmpOperation);
                            len--;
                            j--;
                        }
                    }
                }
            }
        }
        return errorDataList;
    }

    /**
     * . 比较两个list中的元素 该两个list中同名的part值相同
     * 
     * @param operObj list of part
     * @param otherOperObj list of another part
     * 
     */
    public static boolean compareOperObj(ArrayList operObj, ArrayList otherOperObj) {
        // True unless a part in the first list has a non-null value and a same-named part
        // (ignoring case) in the second list holds a different value. Parts present in only one
        // list, a null value on the left and null lists do not count. For example, [slotid=3]
        // against [slotid=3, port=1] gives true, and [slotid=3] against [slotid=4] gives false.
        Part part = null;
        Part otherPart = null;
        int size;
        int len;
        boolean flag = true;
        if (null != operObj && null != otherOperObj) {
            size = operObj.size();
            for (int i = 0; i < size; i++) {
                part = (Part) operObj.get(i);
                len = otherOperObj.size();
                for (int j = 0; j < len; j++) {
                    otherPart = (Part) otherOperObj.get(j);
                    if ((part.getName().equalsIgnoreCase(otherPart.getName())) && (part.getValue() != null)
                            && (!part.getValue().equals(otherPart.getValue()))) {
                        flag = false;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * . 获取服务资源操作对象(field/mutiField)
     * 
     * @param subfunc
     *            SubFunc
     * 
     */
    public static ArrayList<String> getOperationObject(SubFunc subfunc) {
        // Returns an empty list when subfunc has no operation object, which makes joinOperation
        // merge everything into the first operation. The names are lowercased so that
        // getOperObjData can match case-insensitively.
        ArrayList<String> list = new ArrayList<String>();
        OperObject operObj = subfunc.getOperObject();
        if (null == operObj) {
            return list;
        }
        for (int i = 0; i < operObj.getParamCount(); i++) {
            list.add((operObj.getParam(i).getName()).toLowerCase());
        }
        return list;
    }

    /**
     * . 服务资源操作对象(field/mutiField)数据
     * 
     * @param operationObject
     *            list of field
     * @param input
     *            Input
     * @param output
     *            Output
     * 
     */
    public static ArrayList getOperObjData(ArrayList operationObject, Input input, Output output) {
        // Collects the key parts of one output: first the input parts named in operationObject,
        // then the output parts named there. An output part either updates the value of a
        // same-named collected part or, if there is none or its value is null, is appended.
        ArrayList operObjDataArr = new ArrayList();
        Part curPart = null;
        Part containedPart = null;
        boolean flag = false;

        int size = input.getPartCount();
        for (int i = 0; i < size; i++) {
            if (operationObject.contains(input.getPart(i).getName().toLowerCase())) {
                operObjDataArr.add(input.getPart(i));
            }
        }
        int size1 = output.getPartCount();
        for (int i = 0; i < size1; i++) {
            // 只有返回码为0才收集qx命令输出数据
            if ((output.getFault(0).getCode()).equals("0")) {
                curPart = output.getPart(i);
                if (operationObject.contains((output.getPart(i).getName()).toLowerCase())) {
                    flag = false;
                    int len = operObjDataArr.size();
                    for (int index = 0; index < len; index++) {
                        containedPart = (Part) operObjDataArr.get(index);
                        if ((containedPart.getName()).equalsIgnoreCase((curPart.getName()))) {
                            if (null != curPart.getValue()) {
                                // The value is written onto the collected part object itself,
                                // which may be the part held by the input.
                                containedPart.setValue(curPart.getValue());
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        operObjDataArr.add(curPart);
                    }
                }
            }
        }
        return operObjDataArr;
    }


    /**
     * . 合并qx命令输入
     * 
     * @param desOperation
     *            object of target operation
     * 
     * @param sourceOperation
     *            object of source operation
     * 
     */
    public static void joinOperationInput(Operation desOperation, Operation sourceOperation) {
        // Appends every source input part to the destination input without checking for names that
        // already exist.
        Input desInput = desOperation.getInput();
        Input sourceInput = sourceOperation.getInput();

        int srcinputCount = sourceInput.getPartCount();
        for (int tmpinput = 0; tmpinput < srcinputCount; tmpinput++) {
            desInput.addPart(sourceInput.getPart(tmpinput));
        }
    }

    /**
     * . 合并qx命令输出
     * 
     * @param desOpeation
     *            object of target operation
     * 
     * @param srcOperation
     *            object of source operation
     * @param filterErrorCodeList
     *            list of fileter error code
     * 
     */
    public static void joinOperationOutput(int neid, SubFunc subfunc, Operation desOpeation, Operation srcOperation, ArrayList errorDataList,
            ArrayList filterErrorCodeList) {
        // Produces the cross product of destination and source outputs. Destination output d
        // merged with source 0 stays in place, and each further source output is merged into a
        // fresh clone of d's pre-merge state and appended. For example, 2 destination and 3 source
        // outputs end as 2 + 2×2 = 6. desOutputCount is read before the loop, so appended outputs
        // are not merged again.
        Output desOutput = null;
        Output srcOutput = null;
        Output tmpOutput = null;
        int desOutputCount = desOpeation.getOutputCount();
        int srcOutputCount = srcOperation.getOutputCount();

        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        for (int output = 0; output < desOutputCount; output++) {
            desOutput = desOpeation.getOutput(output);
            // The clone is taken before any merging, so every extra combination starts from the
            // untouched destination output rather than from one that already holds source 0's
            // parts.
            tmpOutput = (Output) desOutput.clone();
            for (int tmpoutput = 0; tmpoutput < srcOutputCount; tmpoutput++) {
                if (0 != tmpoutput) {
                    desOutput = (Output) tmpOutput.clone();
                }
                srcOutput = srcOperation.getOutput(tmpoutput);
                joinOperationPart(neid, subfunc, desOutput, srcOutput, srcOperation.getInput(), errorDataList, filterErrorCodeList);
                if (0 != tmpoutput) {
                    desOpeation.addOutput(desOutput);
                }
            }
        }
    }

    /**
     * . 合并qx命令输出(field/mutiField)
     * 
     * @param desOutput
     *            object of target operation output
     * @param srcOutput
     *            object of source operation output
     * @param filterErrorCodeList
     *            list of fileter error code
     * 
     */
    public static void joinOperationPart(int neid, SubFunc subfunc, Output desOutput, Output srcOutput, Input srcInput, ArrayList errorDataList,
            ArrayList filterErrorCodeList) {
        Part partObj = null;
        int faultCode = 0;
        int partLen;
        
        // A source with no first fault, or with a null or empty code, is ignored completely.
        // Otherwise the code must parse as an int.
        if ((null != srcOutput.getFault(0)) && (null != srcOutput.getFault(0).getCode()) && (0 != srcOutput.getFault(0).getCode().length())) {
            faultCode = Integer.parseInt(srcOutput.getFault(0).getCode());
            if (filterErrorCodeList.contains(new Integer(faultCode))) {
                return;
            }
            partLen = srcOutput.getPartCount();
            // Parts missing from the destination are always added, even from a failing source.
            // Existing parts are overwritten only when the source code is 0, so failing sources
            // can fill gaps but never replace values.
            for (int part = 0; part < partLen; part++) {
                partObj = desOutput.getPart(srcOutput.getPart(part).getName());
                if (null == desOutput.getPart(srcOutput.getPart(part).getName())) {
                    desOutput.addPart(srcOutput.getPart(part));
                } else {
                    // 合并数据只保留err_code为"0"的数据子集
                    if (0 == faultCode) {
                        partObj.setValue(srcOutput.getPart(part).getValue());
                    }
                }
            }

            if (0 != faultCode) {
                if (!filterErrorCodeList.contains(new Integer(faultCode))) {
                    errorDataList.add(handleErrorData(neid, subfunc, srcInput, srcOutput));
                }
            }

            // Each merged source appends its first fault to the destination. handleRowError later
            // accepts the merged output if any of these codes is 0 or filtered.
            desOutput.addFault(srcOutput.getFault(0));
        }
    }

    /**
     * . 处理错误码数据
     * 
     * @param errorCode
     *            code of error
     * 
     */
    public static RowErrors handleErrorData(int errorCode) {
        // Builds an error row that holds only a message: the code as text, with the info text
        // taken from the error resources for that code.
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errorCode));
        if (!(String.valueOf(errorCode)).equals("")) {
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        } else {
            errorMessage.setErrorinfo("");
        }

        rowError.setErrorMessage(errorMessage);
        return rowError;
    }

    /**
     * . 处理错误数据
     * 
     * @param input
     *            object of input
     * @param output
     *            object of output
     * 
     */
    public static RowErrors handleErrorData(int neid, SubFunc subfunc, Input input, Output output) {
        // Builds one RowErrors from an output's first fault, which must be non-null. It copies the
        // input params, adds attrId entries, and derives the same board, subrack, sub-board and
        // port names as handleRowData. Failing lookups here are not caught the way they are in
        // handleRowData.
        String errorCode = "";
        String errorInfo = "";
        ArrayList<String> operObjct = getOperationObject(subfunc);

        errorCode = (output.getFault(0)).getCode();
        errorInfo = (output.getFault(0)).getValue();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;

        errorMessage.setErrorcode(errorCode);
        // Info precedence: the fault's own non-empty value, then the resource text for the numeric
        // code, then the resource text for a fixed code when the code is null.
        if ((null != errorInfo) && (!errorInfo.equals(""))) {
            errorMessage.setErrorinfo(errorInfo);
        } else if (null != errorCode) {
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        } else {
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
        }

        rowError.setErrorMessage(errorMessage);

        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        // Every input part becomes a param. Parts whose names are not in the operation object list
        // also get an attrId param naming them.
        int len = input.getPartCount();
        for (int i = 0; i < len; i++) {
            errorparam = new Param(input.getPart(i).getName(), input.getPart(i).getValue());
            rowError.addParam(errorparam);
            if (!operObjct.contains(errorparam.getName())) {
                errorparam = new Param("attrId", input.getPart(i).getName());
                rowError.addParam(errorparam);
            }
        }

        // Output parts add an attrId only when no param of that name was added from the input.
        int len1 = output.getPartCount();
        for (int i = 0; i < len1; i++) {
            errorparam = new Param("attrId", output.getPart(i).getName());
            if (null == rowError.getParam(output.getPart(i).getName())) {
                rowError.addParam(errorparam);
            }
        }

        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        int slotid = 0;
        int subslotid = 0;
        int boardtype = 0;
        int subboardtype = 0;
        int port = 0;

        if (null != rowError.getParam("slotid")) {
            // 将slotid参数值规范为整数
            slotid = getParamIntValue(rowError.getParam("slotid"));
            rowError.getParam("slotid").setValue(slotid + "");
            if (null != rowError.getParam("boardtype")) {
                try {
                    // Unlike handleRowData, any non-numeric boardtype fails parseInt and is
                    // replaced by the type looked up for the slot.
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

            errorparam = new Param("boardname", (TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype)));
            rowError.addParam(errorparam);
            rowError.addParam(new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid))));
            if (!TEBoardUtil.getSubrackNameFromSlot(neid, slotid).equals("")) {
                rowError.addParam(new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neid, slotid)));
            }
        }
        if (null != rowError.getParam("neid")) {
            String nename = neObj.getNEName();
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            if (slotid > 0 && !subrackname.equals("")) {
                nename += "-" + subrackname;
            }
            errorparam = new Param("nename", nename);
            rowError.addParam(errorparam);
        }

        // shelfname is the NE name, "-" and the subrack name for that shelf id, for example "A-B".
        if (null != rowError.getParam("shelfid")) {
            int shelfid = getParamIntValue(rowError.getParam("shelfid"));
            String shelfname = neObj.getNEName() + "-" + TEBoardUtil.getSubrackNameFromSubrackID(neid, shelfid);
            errorparam = new Param("shelfname", shelfname);
            rowError.addParam(errorparam);
        }

        // subslotid解析失败时按无效子槽位255处理
        if (null != rowError.getParam("subslotid")) {
            subslotid = getParamIntValue(rowError.getParam("subslotid"));
            // For example, a subslotid of "x" gives -1, which becomes 255, so no sub-board type or
            // name is looked up.
            subslotid = subslotid == -1 ? INVALID_SUBSOLTID : subslotid;
            if (null != rowError.getParam("subboardtype")) {
                try {
                    subboardtype = Integer.parseInt(rowError.getParam("subboardtype").getValue());
                } catch (NumberFormatException e) {
                    subboardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subslotid);
                    rowError.getParam("subboardtype").setValue(subboardtype + "");
                }
            } else {
                if ((INVALID_SUBSOLTID != subslotid) && (ZERO_SUBSOLTID != subslotid)) {
                    subboardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subslotid);
                }
                errorparam = new Param("subboardtype", subboardtype + "");
                rowError.addParam(errorparam);
            }

            String subboardname = "";
            if ((INVALID_SUBSOLTID != subslotid) && (ZERO_SUBSOLTID != subslotid)) {
                subboardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subboardtype);
            }
            errorparam = new Param("subboardname", subboardname);
            rowError.addParam(errorparam);
        }
        handleSubCardErrorParam(neid, slotid, rowError);

        // The port is read from port, or from portid when port is absent. Whether a sub slot is
        // set decides between sub-board and board-level naming, as in handleRowData.
        if ((null != rowError.getParam("port")) || (null != rowError.getParam("portid"))) {
            if (null != rowError.getParam("port")) {
                port = getParamIntValue(rowError.getParam("port"));
            } else {
                port = getParamIntValue(rowError.getParam("portid"));
            }

            String portname = "";

            if ((INVALID_SUBSOLTID != subslotid) && (ZERO_SUBSOLTID != subslotid)) {
                portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, subboardtype, port);
            } else {
                portname = getPortName(neid, slotid, boardtype, port, subfunc.getPortType());
            }

            errorparam = new Param("portname", portname);
            rowError.addParam(errorparam);
            // 槽位非0时附加fullportname参数
            if (0 != slotid) {
                errorparam = new Param("fullportname", portname);
                rowError.addParam(errorparam);
            }
        }

        return rowError;
    }

    /**
     * 1. 处理字符串中的特殊字符 2. 处理string、prototype、其他类型参数为空的输出，string需要特殊处理，其他参数为空时赋值给-1；
     * 
     * @param operation
     *            Operation
     * 
     */
    public static void handleSpecialStr(Operation operation) {
        // Rewrites output part values in place before rows are built. Parts typed string go
        // through replaceSpecialStr whether or not they have a value. Other typed parts with a
        // null value become "" for prototype and "-1" for any other type. Parts without a type are
        // left alone, so a null value there stays null.
        if (null == operation) {
            return;
        }
        Output output = null;
        String type = "";
        String value = "";

        int len = operation.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = operation.getOutput(i);
            int partsize = output.getPartCount();
            for (int index = 0; index < partsize; index++) {
                type = output.getPart(index).getType();
                value = output.getPart(index).getValue();
                if ((null != type) && ((null == value) || (type.equalsIgnoreCase("string")))) {

                    if (type.equalsIgnoreCase("string")) {
                        value = IOStreamConvertor.replaceSpecialStr(value);
                    } else if (type.equalsIgnoreCase("prototype")) {
                        value = "";
                    } else {
                        value = "-1";
                    }

                    output.getPart(index).setValue(value);
                }
            }
        }
    }

    /**
     * 1. 存在业务输出为空情况 2. 框、槽、子槽，板卡信息无输出，从输入拷贝；
     * 
     * @param operation
     *            Operation
     * 
     */
    public static void copyInDataToOutData(Operation operation) {
        // For every output part whose value is null, copies the value of the same-named input
        // part. This lets fields that appear only in the input, such as slot ids, take part in key
        // comparison and row building.
        Input input = operation.getInput();
        Output output = null;

        int size = operation.getOutputCount();

        for (int i = 0; i < size; i++) {
            output = operation.getOutput(i);
            int len = output.getPartCount();
            for (int j = 0; j < len; j++) {
                if ((null == output.getPart(j).getValue()) && (null != input.getPart(output.getPart(j).getName()))) {
                    output.getPart(j).setValue(input.getPart(output.getPart(j).getName()).getValue());
                }
            }
        }
    }

    /**
     * . 添加事务开始操作
     *
     * @param neid
     * @param subFunc 服务函数类
     * @param inputData
     * @param operationList 所操作的列表
     * 
     */
    public static void addTRANSBeginOper(int neid, SubFunc subFunc, Datainterface inputData, ArrayList<Operation> operationList) {
        // Uses convertToOperation with an explicit name, so a begin operation is added for each
        // input row that covers its input parts. subFunc's output params may also be extended
        // through updateOutput.
        ArrayList<String> operNameList = new ArrayList<String>();
        operNameList.add("QX5_TRANS_BEGIN");
        ArrayList<Operation> transOper = convertToOperation(subFunc, inputData, neid, operNameList);
        operationList.addAll(transOper);
    }

    /**
     * Appends exactly one begin operation from the factory without consulting inputData or
     * subFunc.
     */
    public static void addSingleTRANSBeginOper(int neid, SubFunc subFunc, Datainterface inputData, ArrayList<Operation> operationList) {
        ArrayList<String> operNameList = new ArrayList<String>();
        operNameList.add("QX5_TRANS_BEGIN");
        Operation transOper = TECreateObjectFactory.getOperation(neid, "QX5_TRANS_BEGIN");
        operationList.add(transOper);
    }

    /**
     * Like addTRANSBeginOper for the commit command: one commit per covering input row, appended
     * at the end of the list.
     */
    public static void addTRANSCommitOper(int neid, SubFunc subFunc, Datainterface inputData, ArrayList<Operation> operationList) {
        ArrayList<String> operNameList = new ArrayList<String>();
        operNameList.add("QX5_TRANS_COMMIT");
        ArrayList<Operation> transOper = convertToOperation(subFunc, inputData, neid, operNameList);
        operationList.addAll(transOper);
    }

    /**
     * Appends exactly one commit operation from the factory, independent of inputData.
     */
    public static void addSingleTRANSCommitOper(int neid, SubFunc subFunc, Datainterface inputData, ArrayList<Operation> operationList) {
        ArrayList<String> operNameList = new ArrayList<String>();
        operNameList.add("QX5_TRANS_COMMIT");
        Operation transOper = TECreateObjectFactory.getOperation(neid, "QX5_TRANS_COMMIT");
        operationList.add(transOper);
    }

    /**
     * Wraps the list as it stands: begin is inserted at index 0 and commit is appended. It must
     * run after the other operations have been added, or later additions will land after the
     * commit.
     */
    public static void addTRANSOper(int neid, SubFunc subFunc, Datainterface inputData, ArrayList<Operation> operationList) {
        Operation transOperBegin = TECreateObjectFactory.getOperation(neid, "QX5_TRANS_BEGIN");
        operationList.add(0, transOperBegin);

        Operation transOperComit = TECreateObjectFactory.getOperation(neid, "QX5_TRANS_COMMIT");
        operationList.add(transOperComit);
    }
    
    /**
     * .处理Row数据
     * 
     * @param neid 网元id
     * @param subfunc SubFunc对象
     * @param rowparams RowParams对象
     * @param input Input对象
     * @param output Output对象
     * @param dataCacheMap 数据缓存对象
     */
    public static void handleRowData(int neid, SubFunc subfunc, RowParams rowparams, Input input, Output output, Map<String, Object> dataCacheMap) {
        // Same column building as the uncached handleRowData, but NE, board, subrack and port
        // lookups go through getCacheData with the per-conversion map, and a shelfname column is
        // also derived when shelfid is present.
        String tmpValue = "";
        String tmpName = "";
        TENE neObj = null;
        int curNEid = neid;

        Param param = null;
        int shelfid = 0;
        int len = subfunc.getOutput().getParamCount();
        for (int col = 0; col < len; col++) {
            param = new Param(subfunc.getOutput().getParam(col).getName(), "");
            if ("neid".equalsIgnoreCase(param.getName())) {
                param.setValue(String.valueOf(neid));
            }
            for (int tmpCol = input.getPartCount() - 1; tmpCol >= 0; tmpCol--) {
                tmpName = input.getPart(tmpCol).getName();
                if (tmpName.equalsIgnoreCase(param.getName())) {
                    tmpValue = input.getPart(tmpCol).getValue();
                    if (null != tmpValue) {
                        param.setValue(tmpValue);
                    }
                    input.removePart(input.getPart(tmpCol));
                    break;
                }
            }
            for (int tmpCol = output.getPartCount() - 1; tmpCol >= 0; tmpCol--) {
                tmpName = output.getPart(tmpCol).getName();
                if (tmpName.equalsIgnoreCase(param.getName())) {
                    tmpValue = output.getPart(tmpCol).getValue();
                    if (null != tmpValue) {
                        param.setValue(tmpValue);
                    }
                    output.removePart(output.getPart(tmpCol));
                    break;
                }
            }
            rowparams.addParam(param);
        }
        if (null != output.getPart("neid")) {
            curNEid = Integer.parseInt(output.getPart("neid").getValue());
        } else if (null != input.getPart("neid")) {
            curNEid = Integer.parseInt(input.getPart("neid").getValue());
        }
        
        // The NE is cached under the key "getNE_" plus the id, so rows for the same NE in one
        // conversion share the lookup.
        neObj = (TENE)getCacheData("getNE", dataCacheMap, curNEid);

        int slotid = 0;
        int subslotid = 0;
        int boardtype = 0;
        int subboardtype = 0;
        int port = 0;
        String boardName = "";
        if (null != rowparams.getParam("slotid")) {
            slotid = getParamIntValue(rowparams.getParam("slotid"));

            if ((null != rowparams.getParam("boardtype")) && (!"".equals(rowparams.getParam("boardtype").getValue()))) {
                try {
                    String boardTypeStr = rowparams.getParam("boardtype").getValue();
                    if (isNumber(boardTypeStr)) {
                        boardtype = Integer.parseInt(boardTypeStr);
                    }
                } catch (NumberFormatException e) {
                    boardtype = (Integer) getCacheData("getBoardType", dataCacheMap, neid, slotid);
                    rowparams.getParam("boardtype").setValue(boardtype + "");
                }
            } else {
                // The cached board type is unboxed to int, so this lookup must return a value.
                boardtype = (Integer) getCacheData("getBoardType", dataCacheMap, neid, slotid);
                param = new Param("boardtype", boardtype + "");
                rowparams.addParam(param);
            }

            if (-1 != boardtype) {
                boardName = String.valueOf(getCacheData("getBoardTypeName", dataCacheMap, neid, boardtype));
            }
            param = new Param("boardname", boardName);
            rowparams.addParam(param);
            rowparams.addParam(new Param("subrackid", String.valueOf(getCacheData("getSubrackIDFromSlot", dataCacheMap, curNEid, slotid))));
            if (!String.valueOf(getCacheData("getSubrackNameFromSlot", dataCacheMap, curNEid, slotid)).equals("")) {
                rowparams.addParam(new Param("subrackname", String.valueOf(getCacheData("getSubrackNameFromSlot", dataCacheMap, curNEid, slotid))));
            }
            rowparams.addParam(new Param("showslotid", String.valueOf(getCacheData("getSlotIDFromSlot", dataCacheMap, curNEid, slotid))));
        }
        if (null != rowparams.getParam("neid")) {
            String nename = neObj.getNEName();
            String subrackname = String.valueOf(getCacheData("getSubrackNameFromSlot", dataCacheMap, curNEid, slotid));
            if (slotid > 0 && !subrackname.equals("")) {
                nename += "-" + subrackname;
            }
            param = new Param("nename", nename);
            rowparams.addParam(param);
            param = new Param("realnename", neObj.getNEName());
            rowparams.addParam(param);
        }
        // Only this overload derives shelfname, and it calls the board utility directly instead of
        // going through the cache.
        if (null != rowparams.getParam("shelfid")) {
            shelfid = getParamIntValue(rowparams.getParam("shelfid"));
            String shelfname = neObj.getNEName() + "-" + TEBoardUtil.getSubrackNameFromSubrackID(neid, shelfid);
            param = new Param("shelfname", shelfname);
            rowparams.addParam(param);
        }

        if (null != rowparams.getParam("subslotid")) {
            subslotid = getParamIntValue(rowparams.getParam("subslotid"));
            if (null != rowparams.getParam("subboardtype")) {
                try {
                    String subboardtypeStr = rowparams.getParam("subboardtype").getValue();
                    if (isNumber(subboardtypeStr)) {
                        subboardtype = Integer.parseInt(subboardtypeStr);
                    }
                } catch (NumberFormatException e) {
                    boardtype = (Integer) getCacheData("getBoardType", dataCacheMap, neid, subboardtype);
                    rowparams.getParam("subboardtype").setValue(subboardtype + "");
                }
            } else {
                if ((INVALID_SUBSOLTID != subslotid) && (ZERO_SUBSOLTID != subslotid)) {
                    try {
                        // A lookup that throws marks both slot ids as 255, which switches port
                        // naming to the board-level path below.
                        subboardtype = (Integer) getCacheData("getSubboardType", dataCacheMap, neid, slotid, subslotid);
                    } catch (Exception e) {
                        subslotid = INVALID_SUBSOLTID;
                        slotid = INVALID_SUBSOLTID;
                    }
                }
                param = new Param("subboardtype", subboardtype + "");
                rowparams.addParam(param);
            }

            String subboardname = "";
            if ((INVALID_SUBSOLTID != subslotid) && (ZERO_SUBSOLTID != subslotid)) {
                subboardname = String.valueOf(getCacheData("getBoardTypeName", dataCacheMap, neid, subboardtype));
            }
            param = new Param("subboardname", subboardname);
            rowparams.addParam(param);
        }

        // handle sub card params independently;
        handleSubCardParam(neid, slotid, rowparams);

        if ((null != rowparams.getParam("port")) && (!rowparams.getParam("port").getValue().equals(""))) {
            port = getParamIntValue(rowparams.getParam("port"));

            String portname = "";
            if ((INVALID_SUBSOLTID != subslotid) && (ZERO_SUBSOLTID != subslotid)) {
                // Sub-board port names are cached under "getPortName" with four arguments: neid,
                // slotid, subboardtype and port.
                portname = String.valueOf(getCacheData("getPortName", dataCacheMap, neid, slotid, subboardtype, port));
            } else {
                portname = getPortName(neid, slotid, boardtype, port, subfunc.getPortType(), dataCacheMap);
            }

            param = new Param("portname", portname);
            rowparams.addParam(param);
        }
    }

    /**
     * Cached version of getPortName. The isIFboard and isRTNDomainNE results are unboxed to
     * boolean, so those lookups must return a value.
     */
    private static String getPortName(int neid, int slotid, int boardtype, int port, String portType, Map<String, Object> dataCacheMap) {
        String portName = "";

        if ((portType != null) && !portType.isEmpty()) {
            int len;
            List<Integer> portTypes = getPortTypes(portType);
            // 仅RTN网元的中频板按端口类型获取端口名
            if (!(Boolean) getCacheData("isIFboard", dataCacheMap, boardtype) || !(Boolean) getCacheData("isRTNDomainNE", dataCacheMap, neid)) {
                portTypes.clear();
            }

            len = portTypes.size();
            for (int i = 0; i < len; i++) {
                // Each candidate port type gets its own cache key, because the type is the fifth
                // key argument.
                portName = String.valueOf(getCacheData("getPortNameByPortType", dataCacheMap, neid, slotid, boardtype, port, portTypes.get(i)));
                if (!portName.equals("")) {
                    portName = port + "(" + portName + ")";
                    break;
                }
            }
        }

        // 无端口名
        if (portName.equals("")) {
            portName = String.valueOf(getCacheData("getPortNameForNARTN", dataCacheMap, neid, slotid, boardtype, port));
        }

        return portName;
    }

    /**
     * Cache key is the method name followed by each argument joined with "_", so
     * getCacheData("getBoardType", map, 3, 5) uses key "getBoardType_3_5". Distinct method names
     * must never collide on the same argument list. A null result is returned without being
     * cached, because the ConcurrentHashMap rejects null values.
     */
    public static Object getCacheData(String methodName, Map<String, Object> dataCacheMap, Integer... args) {
        // Keys are built from the method name and arguments, so the same lookup repeated within
        // one conversion reuses the stored object. The map lives only as long as the
        // convertToDatainterface call that created it.
        StringBuffer key = new StringBuffer(methodName);
        for (Integer data : args) {
            key.append("_").append(data);
        }
        Object cacheData = dataCacheMap.get(key.toString());
        if (null != cacheData) {
            return cacheData;
        }

        Object data = getDataFromInterface(methodName, args);
        if (null != data) {
            dataCacheMap.put(key.toString(), data);
        }
        return data;
    }

    /**
     * Dispatches a cache miss to the matching manager or utility call by method name. The argument
     * count must fit the chosen name; for example, getSubboardType reads three arguments and
     * getPortNameByPortType reads five. An unknown name returns null, which is never cached.
     */
    private static Object getDataFromInterface(String methodName, Integer... args) {
        if ("getNE".equals(methodName)) {
            return TENEListMgr.getInstance().getNE(args[0]);
        } else if ("getBoardType".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getBoardType(args[0], args[1]);
        } else if("getBoardTypeName".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getBoardTypeName(args[0], args[1]);
        } else if ("getBoardName".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getBoardName(args[0], args[1]);
        } else if ("getSubrackIDFromSlot".equals(methodName)) {
            return TEBoardUtil.getSubrackIDFromSlot(args[0], args[1]);
        } else if ("getSubrackNameFromSlot".equals(methodName)) {
            return TEBoardUtil.getSubrackNameFromSlot(args[0], args[1]);
        } else if ("getSlotIDFromSlot".equals(methodName)) {
            return TEBoardUtil.getSlotIDFromSlot(args[0], args[1]);
        } else if ("getSubboardType".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getSubboardType(args[0], args[1], args[2]);
        } else if ("getPortName".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getPortName(args[0], args[1], args[2], args[3]);
        } else if("getPortNameForPTN".equals(methodName)){
            return TEConfigurationDataMgr.getInstance().getPortNameForPTN(args[0], args[1], args[2]);
        } else if ("getPortNameByPortType".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getPortName(args[0], args[1], args[2], args[3], args[4]);
        } else if ("getPortNameForNARTN".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getPortNameForNARTN(args[0], args[1], args[2], args[3]);
        } else if ("isIFboard".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().isIFboard(args[0]);
        } else if ("isRTNDomainNE".equals(methodName)) {
            return TENEConfigurationDataMgr.getInstance().isRTNDomainNE(args[0]);
        } else if ("getGradeFromBoard".equals(methodName)) {
            return TEOTNModelDataMgr.getInstance().getGradeFromBoard(args[0]);
        } else if ("isSupportSimpleModePort".equals(methodName)) {
            return TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(args[0], args[1]);
        }

        return null;
    }
    
    /**
     * 过滤ECC业务
     *
     * @param neid 网元id
     * @param qxList qx命令列表
     * 
     */
    private static void specialFilter4Ecclink(int neid, ArrayList<String> qxList) {
        // 非集成状态下的V8版本网元，若列表中含ECC路由查询命令，则只保留该命令
        TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neid); 
        // When the NE cannot be found, the name list is left unchanged.
        if (ne == null) {
            return;
        }
        
        // Only when not in integrated status and the NE's host version passes isV8Ver is a list
        // containing the ECC route command reduced to that single command.
        if (!TESysManagerBean.getInstance().isIntegratedStatus() && TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion())) {
            for (String mappingStr : qxList) {
                if (mappingStr.equals("NSCMD_ECC_GET_ROUTE_EX")) {
                    qxList.clear();
                    qxList.add("NSCMD_ECC_GET_ROUTE_EX");
                    // Breaking right after clear and add ends the for-each, so the iterator never
                    // touches the list it has just modified.
                    break;
                }
            }
        }
    }

    /**
     * 操作去重
     *
     * @param operationList list of OperationList
     * @return Depweight List of OperationList
     * 
     */
    public static ArrayList<Operation> deduplicationOpertions(List<Operation> operationList) {
        // Keeps the first operation for each key. The result follows HashMap iteration order, not
        // the input order, so callers cannot rely on the original sequence.
        ArrayList<Operation> result = new ArrayList<Operation>();
        Map<String, Operation> operationMap = new HashMap<String, Operation>();
        for (Operation operation : operationList) {
            String key = getKey(operation);
            if (!operationMap.containsKey(key)) {
                operationMap.put(key, operation);
            }
        }
        result.addAll(operationMap.values());
        return result;
    }

    /**
     * 生成操作去重的键值
     *
     * @param operation operation
     * 
     */
    private static String getKey(Operation operation) {
        // The key joins cmdid, name and each input part as name:value in order; for example, cmdid
        // 5, name "Q" and one part slotid=3 give "cmdis:5-name:Q-slotid:3". A null name becomes
        // "", and a null part value is appended as the text "null".
        StringBuilder key = new StringBuilder();
        String _name = operation.getName();
        Input input = operation.getInput();

        key.append("cmdis:");
        key.append(operation.getCmdid());
        key.append("-name:");
        key.append(_name == null ? "" : _name);
        for (int i = 0; i < input.getPartCount(); i++) {
            Part part = input.getPart(i);
            key.append("-");
            key.append(part.getName());
            key.append(":");
            key.append(part.getValue());
        }
        return key.toString();
    }
}
