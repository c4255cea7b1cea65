/*
 * Converts between the generic configuration data model (a Datainterface whose BussinessParams
 * hold rows of named params) and protocol Operation objects, in both directions. Outbound,
 * convertToOperation clones a template Operation for each operation name and each input row.
 * convertParam applies the attribute's fixed values and renames, then row values are copied in by
 * part name and handleOperation patches a few commands. Inbound, convertToDatainterface first
 * merges outputs that refer to the same operation object (joinOperation or fastJoinOperation) and
 * collects RowErrors. createOutputData then turns each remaining output into a row, adding derived
 * nename, boardname, portname and pathname params. NE, board, slot and port lookups go through
 * getCacheData with a map created per call, and the merge steps change the caller's operation list
 * in place.
 */
package com.huawei.trans.gnlcfg.service.explorer;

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
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.nglct.gencfg.TEGenCfgFunAttrParam;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrMgr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrObj;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static helpers and has a private constructor, so no instance or per-object state
 * exists; all caching is in maps passed between the methods.
 */
public class TEGenCfgDataConvertor {
    /**
     * handleRowData compares these two codes as strings with every fault code of an output; if
     * either one is present, the board counts as not in place for that row.
     */
    public final static String NSERR_CFG_BD_OFFLINE = Integer.toString(38669);
    public final static String BOARD_NOT_READY = "38763";

    protected static final Logger log = LoggerFactory.getLogger(TEGenCfgDataConvertor.class);

    /**
     * 单板类型 TNY1C402
     */
    private static final int BDTYPE_TNY1C402 = 2860;

    /**
     * 单板类型 TNV1T402
     */
    private static final int BDTYPE_TNV1T402 = 2373;

    /**
     * 单板类型 TNY2C302
     */
    private static final int BDTYPE_TNY2C302 = 2844;

    /**
     * 单板类型 TNV2T302
     */
    private static final int BDTYPE_TNV2T302 = 2843;

    /**
     * Output attributes that keep a "-1" or null value instead of being shown as "/" in
     * handleRowData, but only when the output carries neither board-offline fault code.
     */
    private static final Set<String> SPECIAL_INVALID_VALUE_CONDITION_ATTR = new HashSet<String>();
    static {
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_MININPOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_MAXINPOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_MINOUTPOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_MAXOUTPOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_MININPOWLOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_MININPOWHIGH");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_MAXINPOWLOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_MAXINPOWHIGH");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_CFPMININPOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_CFPMAXINPOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_CFPMININPOWHIGH");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_CFPMININPOWLOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_CFPMAXINPOWHIGH");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_CFPMAXINPOWLOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_CFPMAXOUTPOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_CFPMINOUTPOW");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_PUMP_OPMIN");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_PUMP_OPMAX");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_GET_INPWR");
        SPECIAL_INVALID_VALUE_CONDITION_ATTR.add("W32PORT_ATTR_GET_OUTPWR");
    }

    private TEGenCfgDataConvertor() {
    }

    /**
     * Returns null when inputData, its BussinessParams or operationNameList is null. Names form
     * the outer loop and rows the inner loop, so two names and three rows yield six operations
     * ordered n0r0, n0r1, n0r2, n1r0, n1r1, n1r2. A name with no template in either source is
     * skipped, so the result can be shorter than names times rows, or empty.
     */
    public static ArrayList<Operation> convertToOperation(TEGenCfgFunAttr funAttr, Datainterface inputData, int neid,
            ArrayList<String> operationNameList) {
        if (null == inputData || null == inputData.getBussinessParams()) {
            return null;
        }

        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation_src = null;
        Input input = null;
        RowParams rowparams = null;

        if (null == operationNameList) {
            return null;
        }

        // TECreateObjectFactory创建不到operation时，使用本缓存里的operation来创建
        TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
        String qxFilePath = "";
        // funAttr must be non-null here. If the attribute manager knows this attribute for the NE,
        // its qxFilePath becomes a second template source; otherwise the path stays "" and no
        // fallback is tried.
        TEPNPGenCfgAttrObj attrObj = attrMgr.getAttrById(neid, funAttr.getAttrId());
        if (attrObj != null) {
            qxFilePath = attrObj.getQxFilePath();
        }

        int paramCount = 0;
        int size = operationNameList.size();
        for (int i = 0; i < size; i++) {
            // The factory is first asked by NE id. Only when that returns null is the qxFilePath
            // source used, and if that also yields nothing the name is skipped.
            operation_src = TECreateObjectFactory.getOperation(neid, operationNameList.get(i));

            // 当operation缓存中没有数据，从attrMgr的QXFiles缓存中创建，如果两处都没有，则跳过该operationName
            if (null == operation_src) {
                if (!"".equals(qxFilePath)) {
                    operation_src = TECreateObjectFactory.getOperation(qxFilePath, operationNameList.get(i));
                    if (null == operation_src) {
                        continue;
                    }
                } else {
                    continue;
                }
            }

            Operation operation = null;
            // With zero rows, nothing is added for this name even when its template was found.
            int rowlen = businessparams.getRowParamsCount();
            for (int row = 0; row < rowlen; row++) {
                rowparams = businessparams.getRowParams(row);
                paramCount = rowparams.getParamCount();

                // 要给每行都生成一个新的算例实体 否则输入参数匹配补值时会出现被覆盖的情况
                operation = (Operation) operation_src.clone();
                // 必须要从copy之后的对象中取Input 否则取得的还是operation_src的Input
                input = operation.getInput();
                // convertParam runs before the row values are copied, so a row param overrides a
                // fixed value from the attribute definition. Row params are matched against the
                // renamed part names, not the original ids.
                convertParam(funAttr, operation);
                int partlen = input.getPartCount();
                // Each input part is compared with every row param by name, ignoring case. A
                // matching param with a non-null value overwrites the part's value and modify
                // flag. If two params match the same part, the later one wins. A null value leaves
                // the template default and flag untouched.
                for (int part = 0; part < partlen; part++) {
                    // 遍历每行数据，补值
                    for (int param = 0; param < paramCount; param++) {
                        if (input.getPart(part).getName().equalsIgnoreCase(rowparams.getParam(param).getName())) {
                            if (null != rowparams.getParam(param).getValue()) {
                                input.getPart(part).setValue(rowparams.getParam(param).getValue());
                                input.getPart(part).setModifyFlag(rowparams.getParam(param).getModifyFlag());
                            }
                        }
                    }
                }
                // Runs after the row values are filled, so its fixed writes to specific part
                // positions take precedence over any row value placed there.
                handleOperation(funAttr, rowparams, operation);
                operationList.add(operation);
            }
        }

        return operationList;
    }

    /**
     * Patches input parts that cannot be filled by name matching, chosen by the attribute's
     * ptcode; any other ptcode leaves the operation unchanged. The SET_BD_FUNC_STATE case writes a
     * function id into part 1 and the state into part 2. The GET_DEFAULT_ALMTH_EX case writes a
     * board-type-dependent id into part 4. The FEC threshold case writes the row's port into part
     * 2 and a fixed "1" into part 3.
     */
    private static void handleOperation(TEGenCfgFunAttr funAttr, RowParams rowparams, Operation operation) {
        String ptcode = funAttr.getPtcode();
        String attrId = funAttr.getAttrId();
        Input input = operation.getInput();
        if ("NSCMD_CFG_SET_BD_FUNC_STATE".equals(ptcode)) {
            // The state is read from the row param named exactly like the attribute id. If attrId
            // matches none of the four branches, parts 1 and 2 are both set to "".
            String funcid = "";
            String state = "";
            if ("ENVCTRL_TCU_SMOKE_DETECTION".equals(attrId)) {
                // 烟雾检测的功能ID
                funcid = String.valueOf(4);
                state = rowparams.getParam("ENVCTRL_TCU_SMOKE_DETECTION").getValue();
            } else if ("ENVCTRL_TCU_WATER_LOGGING".equals(attrId)) {
                // 水浸检测的功能ID
                funcid = String.valueOf(5);
                state = rowparams.getParam("ENVCTRL_TCU_WATER_LOGGING").getValue();
            } else if ("ENVCTRL_TCU_ENTRANCE_GUARD".equals(attrId)) {
                // 门禁检测的功能ID
                funcid = String.valueOf(6);
                state = rowparams.getParam("ENVCTRL_TCU_ENTRANCE_GUARD").getValue();
            } else if ("ENVCTRL_TCU_LIGHTNING_PROTECTION".equals(attrId)) {
                // 雷保的功能ID
                funcid = String.valueOf(1);
                state = rowparams.getParam("ENVCTRL_TCU_LIGHTNING_PROTECTION").getValue();
            }
            // 功能ID
            input.getPart(1).setValue(funcid);

            // 功能状态
            input.getPart(2).setValue(state);
        } else if ("NSCMD_CFG_GET_DEFAULT_ALMTH_EX".equals(ptcode)) {
            // Without neid and slotid in the row, the method returns and part 4 keeps its template
            // value.
            if ((rowparams.getParam("neid") == null) || (rowparams.getParam("slotid") == null)) {
                return;
            }
            // These values are parsed without a catch, so a non-numeric neid or slotid throws
            // NumberFormatException out through convertToOperation.
            int neid = Integer.parseInt(rowparams.getParam("neid").getValue());
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());

            // 判断单板类型
            int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            int performanceEventid;
            // The id is written with String.valueOf on an int, so the four listed board types put
            // "154" (0x9A) into part 4 and every other type puts "144" (0x90).
            switch (boardType) {
                case BDTYPE_TNV2T302:
                case BDTYPE_TNY2C302:
                case BDTYPE_TNV1T402:
                case BDTYPE_TNY1C402:
                    performanceEventid = 0x9A;
                    break;
                default:
                    performanceEventid = 0x90;
                    break;
            }

            // 默认值为0X90
            input.getPart(4).setValue(String.valueOf(performanceEventid));
        } else if ("NSCMD_CFG_GET_FLOAT_BEFORE_FEC_TH".equals(ptcode)) {
            // The row must carry a param named "port"; its value is copied as-is.
            input.getPart(2).setValue(rowparams.getParam("port").getValue());
            input.getPart(3).setValue("1");
        }
    }

    /**
     * Same filling as convertToOperation, with three differences: the factory is queried through
     * getOperation_NoLock, the fetched operation is filled without being cloned, and
     * handleOperation is not applied. Rows form the outer loop here, so two names and three rows
     * give the order r0n0, r0n1, r1n0, r1n1, r2n0, r2n1. inputData is dereferenced without a null
     * check.
     */
    public static ArrayList<Operation> convertToOperation_NoLock(TEGenCfgFunAttr funAttr, Datainterface inputData,
            int neid, ArrayList<String> operationNameList) {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = null;
        Input input = null;
        RowParams rowparams = null;

        if (null == operationNameList) {
            return null;
        }

        // TECreateObjectFactory创建不到operation时，使用本缓存里的operation来创建
        TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
        String qxFilePath = "";
        TEPNPGenCfgAttrObj attrObj = attrMgr.getAttrById(neid, funAttr.getAttrId());
        if (attrObj != null) {
            qxFilePath = attrObj.getQxFilePath();
        }

        int paramCount = 0;
        // The row count is read once, before the loop. A zero count returns an empty list.
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            paramCount = rowparams.getParamCount();

            int size = operationNameList.size();
            for (int i = 0; i < size; i++) {
                // 无锁方式获取operation
                operation = TECreateObjectFactory.getOperation_NoLock(neid, operationNameList.get(i));
                if (null == operation) {
                    if (!"".equals(qxFilePath)) {
                        operation = TECreateObjectFactory.getOperation(qxFilePath, operationNameList.get(i));
                        if (null == operation) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                }

                if (null != operation) {
                    input = operation.getInput();
                    convertParam(funAttr, operation);

                    int partlen = input.getPartCount();
                    for (int part = 0; part < partlen; part++) {
                        // 遍历每行数据，补值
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
        }

        return operationList;
    }

    /**
     * For each param of the attribute, looks up the input part and the part of output 0 by the
     * param's id. A non-blank value is written into both, and then a non-blank convertId renames
     * both. Parts missing on either side are skipped, and a null param list leaves the operation
     * as it is. For example, id "a" with value "3" and convertId "b" makes input part "a" hold "3"
     * under the name "b".
     */
    private static void convertParam(TEGenCfgFunAttr funAttr, Operation operation) {
        ArrayList<TEGenCfgFunAttrParam> paramList = funAttr.getParamList();
        TEGenCfgFunAttrParam param = null;
        Part inputPart = null;
        Part outputPart = null;
        String value = "";
        String convertId = "";

        if (null == paramList) {
            return;
        }

        int len = paramList.size();

        for (int i = 0; i < len; i++) {
            param = paramList.get(i);
            inputPart = operation.getInput().getPart(param.getId());
            outputPart = operation.getOutput(0).getPart(param.getId());
            value = param.getValue();
            convertId = param.getConvertId();

            // trim() makes whitespace-only values count as empty, so a value of "  " leaves the
            // template default in place.
            if ((null != value) && !"".equals(value.trim())) {
                if (null != inputPart) {
                    inputPart.setValue(value);
                }
                if (null != outputPart) {
                    outputPart.setValue(value);
                }
            }

            // The rename happens after the value is set, and both lookups above used the original
            // id. Later name matching, such as row filling and the row params built from outputs,
            // sees only convertId.
            if ((null != convertId) && !"".equals(convertId.trim())) {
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
     * Passing null as the filter list is the same as passing an empty one, because every consumer
     * below replaces null with a new empty list.
     */
    public static Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList<Operation> operationList) {
        return convertToDatainterface(neid, subfunc, operationList, null);
    }

    /**
     * Passes the given slot to joinOperation, which enables its grouping path when there are more
     * than 100 operations. Unlike the four-argument overload, it skips specialHandle and never
     * uses fastJoinOperation.
     */
    public static Datainterface convertToDatainterface(int neid, int slotID, SubFunc subfunc,
            ArrayList<Operation> operationList, ArrayList<Integer> filterErrorCodeList) {
        ArrayList<RowErrors> errorData = joinOperation(neid, slotID, subfunc, operationList, filterErrorCodeList);
        return createOutputData(neid, subfunc, operationList, filterErrorCodeList, errorData);
    }

    /**
     * specialHandle must run before the merge, because it reshapes the outputs of the
     * function-state command. Subfunction code 2180060 selects the early-stopping
     * fastJoinOperation. Every other code uses joinOperation with slot -1, which rules out its
     * grouped path.
     */
    public static Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
            ArrayList<Integer> filterErrorCodeList) {
        specialHandle(operationList);
        ArrayList<RowErrors> errorData = null;
        if (2180060 == subfunc.getCode()) {
            errorData = fastJoinOperation(neid, subfunc, operationList, filterErrorCodeList);
        } else {
            errorData = joinOperation(neid, -1, subfunc, operationList, filterErrorCodeList);
        }
        return createOutputData(neid, subfunc, operationList, filterErrorCodeList, errorData);
    }

    // 处理“NSCMD_CFG_GET_BD_FUNC_STATE”命令返回的雷保、烟雾、水浸、门禁状态
    private static void specialHandle(ArrayList<Operation> operationList) {
        // Only the operation at index 6 is examined, and only when the list has at least seven
        // entries; otherwise a new Operation is checked instead and nothing changes.
        Operation oper = new Operation();
        if (operationList != null && operationList.size() > 6) {
            oper = operationList.get(6);
        }

        Output op = null;
        Part part;

        // Each output holds a function id in part 1 and the state in part 2. Each id part is
        // renamed by the same 1/4/5/6 mapping as setPartName, given the state value and appended
        // to output 0. For example, outputs (1, x) and (4, y) leave output 0 with
        // ENVCTRL_TCU_LIGHTNING_PROTECTION=x and ENVCTRL_TCU_SMOKE_DETECTION=y. Ids outside the
        // mapping keep their name but still take the state value.
        if ("NSCMD_CFG_GET_BD_FUNC_STATE".equals(oper.getName())) {
            for (int i = 0; i < oper.getOutputCount(); i++) {
                op = oper.getOutput(i);
                part = op.getPart(1);
                if ("1".equals(part.getValue())) {
                    part.setName("ENVCTRL_TCU_LIGHTNING_PROTECTION");
                } else if ("4".equals(part.getValue())) {
                    part.setName("ENVCTRL_TCU_SMOKE_DETECTION");
                } else if ("5".equals(part.getValue())) {
                    part.setName("ENVCTRL_TCU_WATER_LOGGING");
                } else if ("6".equals(part.getValue())) {
                    part.setName("ENVCTRL_TCU_ENTRANCE_GUARD");
                }
                part.setValue(op.getPart(2).getValue());
                oper.getOutput(0).addPart(part);
            }
            op = oper.getOutput(0);
            op.removePart(op.getPart("state"));
            op.removePart(op.getPart(1));

            // 所有状态已合并到第一条output，删除其余output
            for (int i = oper.getOutputCount() - 1; i > 0; i--) {
                oper.removeOutput(oper.getOutput(i));
            }
        }
    }

    /**
     * Uses the same value-to-name mapping as specialHandle. Values other than "1", "4", "5" and
     * "6" leave the part name unchanged.
     */
    private static void setPartName(Part part) {
        if ("1".equals(part.getValue())) {
            part.setName("ENVCTRL_TCU_LIGHTNING_PROTECTION");
        } else if ("4".equals(part.getValue())) {
            part.setName("ENVCTRL_TCU_SMOKE_DETECTION");
        } else if ("5".equals(part.getValue())) {
            part.setName("ENVCTRL_TCU_WATER_LOGGING");
        } else if ("6".equals(part.getValue())) {
            part.setName("ENVCTRL_TCU_ENTRANCE_GUARD");
        }
    }

    /**
     * Returns null for a null or empty operation list. Otherwise each output becomes one RowParams
     * row, and all errorData is appended as one final row. The overall message index is 0 when
     * something succeeded and there are no errors, 2 when nothing succeeded and there are errors,
     * and 1 otherwise. An error-free call in which nothing succeeded therefore also gets 1.
     */
    private static Datainterface createOutputData(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
            ArrayList<Integer> filterErrorCodeList, ArrayList<RowErrors> errorData) {
        Operation operation = null;
        Output output = null;
        RowParams rowparams = null;
        Datainterface outputData = null;
        boolean succ = false, fault = false, row_succ = false;

        if ((null == operationList) || operationList.isEmpty()) {
            return null;
        } else {
            if (null == filterErrorCodeList) {
                filterErrorCodeList = new ArrayList<Integer>();
            }
        }

        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        boolean flag = false;
        // Shared by every row of this call, so each NE name, board type and port name lookup
        // reaches the data managers only once per distinct key.
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<String, Object>();

        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = operationList.get(i);
            TEDataConverter.handleSpecialStr(operation);
            // An operation with no outputs still counts as success, even though it adds no row.
            if (operation.getOutputCount() == 0) {
                succ = true;
            }
            int size = operation.getOutputCount();
            for (int row = 0; row < size; row++) {
                output = operation.getOutput(row);
                rowparams = new RowParams();
                // When handleRowError reports the output as successful, the row is emitted only if
                // at least one of its fault codes is outside the filter. For example, faults [0]
                // with filter [0] are skipped entirely, while faults [0] with an empty filter
                // produce a row.
                row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);
                if (row_succ) {
                    succ = true;

                    // 判断是否存在未被过滤的返回码
                    int errorSize = output.getFaultCount();
                    // Stops at the first unfiltered code, and flag is cleared again after the row
                    // is built, so the next output starts from false.
                    for (int errorIndex = 0; errorIndex < errorSize; errorIndex++) {
                        if (!filterErrorCodeList.contains(Integer.valueOf(output.getFault(errorIndex).getCode()))) {
                            flag = true;
                            break;
                        }
                    }

                    // 返回码全部过滤掉，不需要参数了
                    if (!flag) {
                        continue;
                    }

                    handleRowData(neid, subfunc, rowparams, output, dataCacheMap);
                    flag = false;
                } else {
                    // Outputs that handleRowError does not report as successful always produce a
                    // row.
                    handleRowData(neid, subfunc, rowparams, output, dataCacheMap);
                }
                // handleRowData returns early for an output with no parts, so such outputs still
                // add an empty RowParams here.
                outputData.getBussinessParams().addRowParams(rowparams);
                row_succ = false;
            }
        }

        // Errors gathered during the merge step are not attached to their data rows. They all go
        // into one trailing row that holds only RowErrors and sets the fault indicator for the
        // message below.
        if ((null != errorData) && !errorData.isEmpty()) {
            fault = true;
            rowparams = new RowParams();
            int size = errorData.size();
            for (int i = 0; i < size; i++) {
                rowparams.addRowErrors(errorData.get(i));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        outputData.setErrorMessage(new ErrorMessage());
        if (succ && (!fault)) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if ((!succ) && fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }

        return outputData;
    }

    /**
     * Builds error records for one failed output. The code comes from its first fault, and the
     * params are neid, every non-"var" input part, and any output part names not already present.
     * Slot, board, NE and port details are then derived. Modified input parts and output parts
     * that are not operation-object fields become "faulty attributes". One cloned record per
     * attribute is returned with an added "attrId" param, or a single record without attrId when
     * there is none. For example, attributes A and B give two records that differ only in attrId.
     */
    public static ArrayList<RowErrors> handleErrorData(int neid, SubFunc subfunc, Input input, Output output,
            String neName, Map<String, Object> dataCacheMap) {
        String errorCode = "";
        // The subcard keys are added so they are never reported as faulty attributes. The returned
        // list is changed in place by these adds.
        ArrayList<String> operObjct = TEDataConverter.getOperationObject(subfunc);
        operObjct.add("subcardid");
        operObjct.add("subslotid");
        operObjct.add("subcard");

        ArrayList<RowErrors> errorObjList = new ArrayList<RowErrors>();
        ArrayList<String> errorAttrList = new ArrayList<String>();
        RowErrors rowError = null;
        ErrorMessage errorMessage = null;
        Param errorparam = null;
        String portName = "";
        int len = 0, len1 = 0;
        int slotid = 0, boardtype = 0, port = 0;
        // Only the first fault is used, so the output must carry at least one fault. The callers
        // in this class call this only for non-zero codes.
        errorCode = output.getFault(0).getCode(); // 错误码

        rowError = new RowErrors();
        errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(errorCode);
        // An empty code leaves the error text unset. A non-empty, non-numeric code throws
        // NumberFormatException here.
        if (!"".equals(errorCode)) {
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        }
        rowError.setErrorMessage(errorMessage);

        // 网元
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        // 其他参数
        len = input.getPartCount();
        // Parts with a null type are shown; only parts whose type is "var", in any case, are
        // hidden.
        for (int i = 0; i < len; i++) {
            // 虚拟参数(var)不展示给前端
            if ((null == input.getPart(i).getType()) || !input.getPart(i).getType().equalsIgnoreCase("var")) {
                errorparam = new Param(input.getPart(i).getName(), input.getPart(i).getValue());
                rowError.addParam(errorparam);
                // 只记录被修改的非操作对象字段
                if (input.getPart(i).getModifyFlag()
                        && (!operObjct.contains(input.getPart(i).getName().toLowerCase()))) {
                    // The operation-object check lower-cases the part name, so it matches only
                    // lower-case entries in the object list. Duplicate names are recorded once.
                    if (!errorAttrList.contains(input.getPart(i).getName())) {
                        errorAttrList.add(input.getPart(i).getName());
                    }
                }
            }
        }

        len1 = output.getPartCount();
        for (int i = 0; i < len1; i++) {
            errorparam = new Param(output.getPart(i).getName(), output.getPart(i).getName());
            if (null == rowError.getParam(output.getPart(i).getName())) {
                rowError.addParam(errorparam);
            }
            // Every output part that is not an operation-object field counts as faulty, whether or
            // not it was modified.
            if (!operObjct.contains(output.getPart(i).getName().toLowerCase())) {
                if (!errorAttrList.contains(output.getPart(i).getName())) {
                    errorAttrList.add(output.getPart(i).getName());
                }
            }
        }

        // slot
        if (null != rowError.getParam("slotid")) {
            // A non-numeric slot is logged and becomes -1. The param is then replaced by the
            // getSlotIDFromSlot result for that raw value, while the raw value is kept in slotid
            // for the board and subrack lookups below.
            try {
                slotid = Integer.parseInt(rowError.getParam("slotid").getValue());
            } catch (NumberFormatException e) {
                log.error("Format Slotid Fail!", e);
                slotid = -1;
            }

            rowError.getParam("slotid")
                    .setValue(String.valueOf(
                            getCacheData("getSlotIDFromSlot", dataCacheMap, new Integer(neid), new Integer(slotid))));

            // board
            if (null != rowError.getParam("boardtype")) {
                // A numeric boardtype param is kept. A non-numeric one is replaced by the
                // looked-up type, and a missing one is added from the lookup. In every case
                // boardtype ends up set before boardname is derived from it.
                try {
                    boardtype = Integer.parseInt(rowError.getParam("boardtype").getValue());
                } catch (NumberFormatException e) {
                    boardtype = (Integer) getCacheData("getBoardType", dataCacheMap, new Integer(neid),
                            new Integer(slotid));
                    rowError.getParam("boardtype").setValue(boardtype + "");
                }
            } else {
                boardtype = (Integer) getCacheData("getBoardType", dataCacheMap, new Integer(neid),
                        new Integer(slotid));
                errorparam = new Param("boardtype", boardtype + "");
                rowError.addParam(errorparam);
            }

            errorparam = new Param("boardname",
                    String.valueOf(getCacheData("getBoardTypeName", dataCacheMap, new Integer(neid),
                            new Integer(boardtype))));
            rowError.addParam(errorparam);
        }

        // nename
        if (null != rowError.getParam("neid")) {
            // This branch always runs, because neid was added above. Without a slotid param,
            // slotid stays 0, so no subrack suffix is added. For example, NE "N1" in subrack "S2"
            // at slot 5 gives nename "N1-S2".
            String subrackname = String.valueOf(getCacheData("getSubrackNameFromSlot", dataCacheMap, new Integer(neid),
                    new Integer(slotid)));

            // slotID为普通槽位时才拼接框号对应的字符
            if ((slotid > 0) && !"".equals(subrackname)) {
                neName = neName + "-" + subrackname;
            }

            errorparam = new Param("nename", neName);
            rowError.addParam(errorparam);
        }

        // portName
        if ((null != rowError.getParam("port")) && (!"0".equals(rowError.getParam("port").getValue()))) {
            // A port of "0" is skipped by the outer condition. A non-numeric port is rewritten to
            // "-1", and no portname is added for 0 or -1. The slotid and boardtype used are the
            // ones derived above, or 0 when there was no slotid param.
            try {
                port = Integer.parseInt(rowError.getParam("port").getValue());
            } catch (NumberFormatException e) {
                log.error("Format Port Fail!", e);
                if (rowError.getParam("port") != null) {
                    rowError.getParam("port").setValue("-1");
                }
                port = -1;
            }

            if ((port != 0) && (port != -1)) {
                portName = getPortName(neid, slotid, boardtype, port, subfunc.getPortType(), dataCacheMap);
                errorparam = new Param("portname", portName);
                rowError.addParam(errorparam);
            }
        }

        // 每个出错属性生成一条错误记录
        len = errorAttrList.size();
        // With no faulty attributes a single record is returned. Otherwise each attribute gets its
        // own clone, so adding attrId to one does not affect the others.
        if (0 == len) {
            errorObjList.add(rowError);
        } else {
            for (int i = 0; i < len; i++) {
                errorparam = new Param("attrId", errorAttrList.get(i));
                RowErrors tmpError = (RowErrors) rowError.clone();// 不能影响其他多个attrId组合的情况
                tmpError.addParam(errorparam);
                errorObjList.add(tmpError);
            }
        }

        return errorObjList;
    }

    /**
     * Fills rowparams from one output in this order: neid, nename, then one param per output part.
     * Invalid values are shown as "/". A boardname param follows each slotid part, a portname
     * follows each non-zero port part and a pathname follows each non-zero path part. slotid and
     * boardtype carry forward across parts, so port and path names depend on a slotid part
     * appearing earlier in the output; otherwise slot 0 and board type 0 are used.
     */
    public static void handleRowData(int neid, SubFunc subfunc, RowParams rowparams, Output output,
            Map<String, Object> dataCacheMap) {
        Param param = null;
        String paramValue = "", paramName = "", paramType = "";
        boolean isBoardInSide = true;
        int boardtype = 0, slotid = 0, port = 0, path = 0;

        // An output without parts adds nothing at all, not even neid or nename.
        int partCount = output.getPartCount();
        if (0 == partCount) {
            return;
        }

        // 网元
        rowparams.addParam("neid", String.valueOf(neid));
        // The nename Param object is kept so a later slotid part can append the subrack name to
        // the param already in the row.
        String nename = (String) getCacheData("getNEName", dataCacheMap, new Integer(neid));
        Param nenameParam = new Param("nename", nename);
        rowparams.addParam(nenameParam);

        // A single offline or not-ready fault anywhere in the output marks the board as absent,
        // which makes the special attributes below display "/" too.
        for (int i = 0; i < output.getFaultCount(); i++) {
            if ((null != output.getFault(i)) && null != output.getFault(i).getCode()) {
                // 单板不在位
                if ((NSERR_CFG_BD_OFFLINE.equals(output.getFault(i).getCode()))
                        || (BOARD_NOT_READY.equals(output.getFault(i).getCode()))) {
                    isBoardInSide = false;
                    break;
                }
            }
        }

        // The part value is trimmed first, so " -1 " is treated as "-1".
        int size = output.getPartCount();
        for (int tmpCol = 0; tmpCol < size; tmpCol++) {
            param = new Param();
            paramName = output.getPart(tmpCol).getName();
            paramValue = output.getPart(tmpCol).getValue();
            if (null != paramValue) {
                paramValue = paramValue.trim();
            }
            paramType = output.getPart(tmpCol).getType();
            param.setName(paramName);

            // A value is invalid when it is null, or when it is "-1" on a part whose type is
            // neither "string" nor "var" and which is not one of the two named exceptions. Invalid
            // values become "/", unless the name is in SPECIAL_INVALID_VALUE_CONDITION_ATTR and
            // the board is present. For example, W32PORT_ATTR_GET_INPWR = "-1" stays "-1", but
            // becomes "/" when fault 38669 is present. paramValue is also set to "/", so the slot,
            // port and path parsing below sees it as non-numeric.
            if ((null == paramValue) || ("-1".equals(paramValue) && (!paramType.equals("string"))
                    && (!paramType.equals("var")) && (!"W32PORT_ATTR_MAINBACKINIT".equals(paramName))
                    && (!"W32PORT_ATTR_RATEDPOWER".equals(paramName)))) {
                // 单板在位时，SPECIAL_INVALID_VALUE_CONDITION_ATTR内的属性保留原值，其余无效值显示为/
                if (SPECIAL_INVALID_VALUE_CONDITION_ATTR.contains(paramName) && isBoardInSide) {
                    param.setValue(paramValue);
                } else {
                    param.setValue("/");
                    paramValue = "/";
                }
            } else {
                param.setValue(paramValue);
            }

            rowparams.addParam(param);

            // A non-numeric slot value is only logged, and slotid keeps its previous value (0 at
            // first). Board type and subrack are still looked up with that slot, and the subrack
            // suffix updates the nename param already added.
            if ("slotid".equalsIgnoreCase(paramName)) {
                try {
                    if (!TEStringUtils.isNumber(paramValue)) {
                        log.error("Get slotid Fail! slotid->" + paramValue);
                    } else {
                        slotid = Integer.parseInt(paramValue);
                    }
                } catch (NumberFormatException e) {
                    log.error("Get slotid Fail!", e);
                }

                boardtype = (Integer) getCacheData("getBoardType", dataCacheMap, new Integer(neid),
                        new Integer(slotid));

                String subrackname = String.valueOf(getCacheData("getSubrackNameFromSlot", dataCacheMap,
                        new Integer(neid), new Integer(slotid)));

                // slotID为普通槽位时才拼接框号对应的字符
                if ((slotid > 0) && !"".equals(subrackname)) {
                    nename = nename + "-" + subrackname;
                }
                nenameParam.setValue(nename);

                param = new Param();
                param.setName("boardname");
                param.setValue(String.valueOf(getCacheData("getBoardTypeName", dataCacheMap, new Integer(neid),
                        new Integer(boardtype))));
                rowparams.addParam(param);
            } else if ("port".equalsIgnoreCase(paramName) && (!"0".equals(paramValue))) {
                // A non-numeric port value, including "/", is only logged, so port keeps the value
                // from an earlier port part or 0. A portname param is still added using that
                // value.
                try {
                    if (!TEStringUtils.isNumber(paramValue)) {
                        log.error("Get port Fail! port->" + paramValue);
                    } else {
                        port = Integer.parseInt(paramValue);
                    }
                } catch (NumberFormatException e) {
                    log.error("Get port Fail!", e);
                    port = 0;
                }

                param = new Param();
                param.setName("portname");
                param.setValue(getPortName(neid, slotid, boardtype, port, subfunc.getPortType(), dataCacheMap));
                rowparams.addParam(param);
            } else if ("path".equalsIgnoreCase(paramName) && (!"0".equals(paramValue))) {
                // Parsed like port. The pathname is derived from the board type of the last slotid
                // part seen, or 0 when there was none.
                try {
                    if (!TEStringUtils.isNumber(paramValue)) {
                        log.error("Get path Fail! path->" + paramValue);
                    } else {
                        path = Integer.parseInt(paramValue);
                    }
                } catch (NumberFormatException e) {
                    log.error("Get path Fail!", e);
                    path = 0;
                }

                param = new Param();
                param.setName("pathname");
                param.setValue(getPathName(boardtype, path));
                rowparams.addParam(param);
            }
        }
    }

    /**
     * Simple-model boards map the path number through the show-path manager. Other boards use the
     * number as text, for example "3", and "" when the path is 0 or negative.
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
     * When portType is non-empty, each mapped port type is tried in order, and the first non-empty
     * name is formatted as "port(name)". For example, port 2 with name "X" gives "2(X)". If no
     * typed lookup produces a name, the NARTN lookup result is returned unformatted. Results go
     * through the shared cache, keyed by NE, slot, board type, port and port type.
     */
    public static String getPortName(int neid, int slotid, int boardtype, int port, String portType,
            Map<String, Object> dataCacheMap) {
        String portName = "";
        if ((portType != null) && !portType.isEmpty()) {
            List<Integer> portTypes = getPortTypes(portType);
            int len = portTypes.size();
            for (int i = 0; i < len; i++) {
                portName = String.valueOf(getCacheData("getPortNameByPortType", dataCacheMap, new Integer(neid),
                        new Integer(slotid), new Integer(boardtype), new Integer(port), portTypes.get(i)));
                if (!"".equals(portName)) {
                    portName = port + "(" + portName + ")";
                    break;
                }
            }
        }

        if ("".equals(portName)) {
            portName = String.valueOf(getCacheData("getPortNameForNARTN", dataCacheMap, new Integer(neid),
                    new Integer(slotid), new Integer(boardtype), new Integer(port)));
        }

        return portName;
    }

    /**
     * Only the string "11" maps to port types, tried as 2817 and then 1802. Any other value gives
     * an empty list, so getPortName goes straight to its fallback.
     */
    private static List<Integer> getPortTypes(String portType) {
        List<Integer> portTypelist = new ArrayList<Integer>();
        if (portType.equals(String.valueOf(11))) {
            portTypelist.add(Integer.valueOf(2817));
            portTypelist.add(Integer.valueOf(1802));
        }
        return portTypelist;
    }

    /**
     * Merges outputs that describe the same operation object into single rows, collects RowErrors
     * and returns them; the merged result is left in operationList itself. Without an
     * operation-object list, every operation is cross-joined into the first. With a real slot and
     * more than 100 operations, outputs are grouped by key in hash maps. Otherwise a pairwise scan
     * merges matching outputs of later operations into earlier ones. A null or empty list returns
     * an empty error list.
     */
    public static ArrayList<RowErrors> joinOperation(int neid, int slotid, SubFunc subfunc,
            ArrayList<Operation> operationList, ArrayList<Integer> filterErrorCodeList) {
        int faultCode = 0;
        int len = 0;
        String neName = "";
        ArrayList<RowErrors> errorDataList = new ArrayList<RowErrors>();
        ArrayList<Part> operObjPart = null;
        ArrayList<Part> tmpoperObjPart = null;
        Output curOutput = null;
        Output tmpOutput = null;
        Operation operation = null;
        Operation tmpOperation = null;
        Operation descOperation = null;

        if ((null == operationList) || operationList.isEmpty()) {
            return errorDataList;
        }

        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList<Integer>();
        }

        // neName
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // The NE name is read once here and passed to every error record built during this call.
        neName = neObj.getNEName();

        ArrayList<String> operationObject = TEDataConverter.getOperationObject(subfunc);
        len = operationList.size();

        // 存放该网元的属性缓存信息
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<String, Object>();
        // Building this cache also runs copyInDataToOutData and the ALS port/path copy on every
        // operation. As a result, outputs already carry their input values before any branch below
        // compares them.
        Map<OutputInputLocation, ArrayList<Part>> opObjCache = genOpObjCache(operationObject, operationList);
        if ((null != operationObject) && !operationObject.isEmpty()) {
            // 指定单板且operation数量较多时，按操作对象分组合并
            if ((-1 != slotid) && (len > 100)) {
                // For example, slot 3 with 150 operations takes this path, while slot -1 (as
                // passed by the four-argument convertToDatainterface) or 100 operations or fewer
                // never do.
                HashMap<TEGenCfgRowObj, TEGenCfgOperation> rowOprListMap = new HashMap<TEGenCfgRowObj, TEGenCfgOperation>();
                HashMap<TEGenCfgRowObj, ArrayList<TEGenCfgErrorObj>> errorRowAttrMap = new HashMap<TEGenCfgRowObj, ArrayList<TEGenCfgErrorObj>>();

                for (int i = 0; i < len; i++) {
                    operation = operationList.get(i);
                    TEDataConverter.copyInDataToOutData(operation);

                    // 将输入中的port和path补到输出中
                    if (operation.getName().equals("NSCMD_CFG_GET_FAST_ALSENABLE")) {
                        handlePortForLastAls(operation);
                    }

                    int ouputlen = operation.getOutputCount();
                    for (int outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
                        curOutput = operation.getOutput(outputIndex);
                        // If the code cannot be parsed, it is only logged, and faultCode keeps the
                        // value from the previous output (0 for the first one).
                        try {
                            faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                        } catch (Exception e) {
                            log.error("operation name->" + operation.getName(), e);
                        }

                        // Outputs with a filtered code take no part in grouping or error
                        // reporting, so an operation whose outputs are all filtered disappears
                        // from the rebuilt list.
                        if (!filterErrorCodeList.contains(faultCode)) {
                            operObjPart = TEDataConverter.getOperObjData(operationObject, operation.getInput(),
                                    curOutput);
                            // Outputs whose operation-object parts give equal keys are treated as
                            // one row.
                            TEGenCfgRowObj rowObjKey = new TEGenCfgRowObj(operObjPart);
                            TEGenCfgOperation cfgOperation = new TEGenCfgOperation(operationObject,
                                    (Operation) operation.clone());

                            TEGenCfgOperation valueOpertaion = rowOprListMap.get(rowObjKey);
                            // The first output for a key stores a clone of its whole operation, on
                            // which clearOutput is called with the key. Later outputs with the
                            // same key are merged into that stored operation.
                            if (valueOpertaion == null) {
                                rowOprListMap.put(rowObjKey, cfgOperation);
                                cfgOperation.clearOutput(rowObjKey);
                            } else {
                                valueOpertaion.joinOperationPart(rowObjKey, curOutput);
                            }

                            // Records are built lazily per key. getErrorAttrList fills the
                            // neid-only RowErrors with the input and output params and returns the
                            // faulty attributes. A failure with no faulty attribute is stored
                            // under attribute "", and repeats of an equal error object under a key
                            // are skipped.
                            if (0 != faultCode) {
                                RowErrors rowError = new RowErrors();
                                Param errorparam = new Param("neid", String.valueOf(neid));
                                rowError.addParam(errorparam);
                                ArrayList<String> errorAttrList = getErrorAttrList(operationObject,
                                        operation.getInput(), curOutput, rowError);

                                ArrayList<TEGenCfgErrorObj> errorAttrValue = errorRowAttrMap.get(rowObjKey);
                                if (errorAttrValue == null) {
                                    errorAttrValue = new ArrayList<TEGenCfgErrorObj>();
                                    errorRowAttrMap.put(rowObjKey, errorAttrValue);
                                }

                                // 每个出错属性生成一条错误记录
                                if (errorAttrList.isEmpty()) {
                                    TEGenCfgErrorObj errorObj = new TEGenCfgErrorObj("", faultCode, rowError);
                                    errorAttrValue.add(errorObj);
                                } else {
                                    for (String str : errorAttrList) {
                                        TEGenCfgErrorObj errorObj = new TEGenCfgErrorObj(str, faultCode, rowError);
                                        if (!errorAttrValue.contains(errorObj)) {
                                            errorAttrValue.add(errorObj);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // 处理同行的批量操作
                if (!rowOprListMap.isEmpty()) {
                    // The caller's list is replaced by one operation per key, in HashMap iteration
                    // order rather than input order. If every output was filtered, the map is
                    // empty and the list is left untouched.
                    operationList.clear();

                    Set<Map.Entry<TEGenCfgRowObj, TEGenCfgOperation>> allOperation = rowOprListMap.entrySet();
                    for (Map.Entry<TEGenCfgRowObj, TEGenCfgOperation> entry : allOperation) {
                        TEGenCfgOperation value = entry.getValue();
                        operationList.add(value.getOperation());
                    }
                }

                // 处理同行的多个错误提示信息
                if (!errorRowAttrMap.isEmpty()) {
                    // All records here share the one given slot, which lets handleRowErrorMap look
                    // up NE, subrack and board data once for all of them.
                    errorDataList.addAll(handleRowErrorMap(neid, slotid, subfunc, errorRowAttrMap, dataCacheMap));
                }
            } else {
                // For each output of operation i, later operations are searched for outputs with
                // equal cached object parts. Each match is merged into the current output and
                // removed from its operation, and an operation left without outputs is removed
                // from the list. For example, with A, B, C where B's only output matches A's, B is
                // merged and removed, and index 1 then holds C.
                for (int i = 0; i < len; i++) {
                    // 操作对象相同的output合并为同行数据
                    operation = operationList.get(i);

                    // 将输入中的port和path补到输出中
                    if (operation.getName().equals("NSCMD_CFG_GET_FAST_ALSENABLE")) {
                        handlePortForLastAls(operation);
                    }

                    int ouputlen = operation.getOutputCount();
                    for (int outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
                        curOutput = operation.getOutput(outputIndex);
                        try {
                            faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                        } catch (Exception e) {
                            log.error("operation name->" + operation.getName(), e);
                        }
                        if (filterErrorCodeList.contains(faultCode)) {
                            continue;
                        }

                        // The operation-object parts come from the cache, keyed by this
                        // input/output pair, so they are not computed again for each comparison.
                        operObjPart = opObjCache.get(new OutputInputLocation(operation.getInput(), curOutput));

                        // 获取错误信息
                        if ((0 != faultCode) && (!filterErrorCodeList.contains(faultCode))) {
                            errorDataList.addAll(handleErrorData(neid, subfunc, operation.getInput(), curOutput, neName,
                                    dataCacheMap));
                        }
                        for (int j = i + 1; j < len; j++) {
                            tmpOperation = operationList.get(j);
                            if (tmpOperation.getName().equals("NSCMD_CFG_GET_FAST_ALSENABLE")) {
                                handlePortForLastAls(tmpOperation);
                            }

                            // Outputs are walked backwards so that removing a matched output does
                            // not shift the indices still to be visited.
                            for (int tmpOutputIndex = tmpOperation.getOutputCount()
                                    - 1; tmpOutputIndex >= 0; tmpOutputIndex--) {
                                tmpOutput = tmpOperation.getOutput(tmpOutputIndex);
                                tmpoperObjPart = opObjCache
                                        .get(new OutputInputLocation(tmpOperation.getInput(), tmpOutput));
                                if (TEDataConverter.compareOperObj(operObjPart, tmpoperObjPart)) {
                                    joinOperationPart(neid, subfunc, curOutput, tmpOutput, tmpOperation.getInput(),
                                            errorDataList, filterErrorCodeList, neName, dataCacheMap);
                                    tmpOperation.removeOutput(tmpOutput);
                                    // The current output has just gained parts, so its cache entry
                                    // is recomputed from its new contents.
                                    ArrayList<Part> newOperObjPart = TEDataConverter.getOperObjData(operationObject,
                                            operation.getInput(), curOutput);
                                    opObjCache.put(new OutputInputLocation(operation.getInput(), curOutput),
                                            newOperObjPart);
                                }
                            }

                            // len and j are decremented together so the loop next visits the
                            // operation that moved into index j, and the outer loop's bound
                            // shrinks too.
                            if (0 == tmpOperation.getOutputCount()) {
                                operationList.remove(tmpOperation);
                                len--;
                                j--;
                            }
                        }
                    }
                }
            }
        } else {
            // 如果没有操作对象，则将所有operation的output都归入到第一条operation的output中
            descOperation = operationList.get(0);
            // Only the first operation's own outputs are checked for errors here; the other
            // operations' errors are collected inside joinOperationPart as they are joined. The
            // code is parsed without a catch here.
            for (int output = 0; output < descOperation.getOutputCount(); output++) {
                Output desOutput = descOperation.getOutput(output);
                faultCode = Integer.parseInt(desOutput.getFault(0).getCode());

                // 获取错误信息
                if ((0 != faultCode) && (!filterErrorCodeList.contains(faultCode))) {
                    errorDataList.addAll(
                            handleErrorData(neid, subfunc, descOperation.getInput(), desOutput, neName, dataCacheMap));
                }
            }

            // Walks from the end, so removing each joined operation leaves lower indices in place.
            // Each of its outputs is cross-joined into the first operation, which can multiply
            // that operation's outputs.
            for (int i = operationList.size() - 1; i > 0; i--) {
                tmpOperation = operationList.get(i);
                joinOperationOutput(neid, subfunc, descOperation, tmpOperation, errorDataList, filterErrorCodeList,
                        neName, dataCacheMap);
                operationList.remove(tmpOperation);
            }
        }

        return errorDataList;
    }

    /**
     * Maps each input/output pair to its operation-object parts, so later comparisons can look
     * them up. Every operation is first normalised with copyInDataToOutData and, for the fast ALS
     * command, the port/path copy. That normalisation is a side effect callers rely on.
     */
    private static Map<OutputInputLocation, ArrayList<Part>> genOpObjCache(ArrayList<String> operationObject,
            List<Operation> operationList) {
        Map<OutputInputLocation, ArrayList<Part>> operationObjCache = new HashMap<OutputInputLocation, ArrayList<Part>>();
        if ((operationList == null) || (operationList.size() == 0)) {
            return operationObjCache;
        }

        for (Operation operation : operationList) {
            TEDataConverter.copyInDataToOutData(operation);
            // 将输入中的port和path补到输出中
            if (operation.getName().equals("NSCMD_CFG_GET_FAST_ALSENABLE")) {
                handlePortForLastAls(operation);
            }
            for (int j = 0; j < operation.getOutputCount(); j++) {
                Output output = operation.getOutput(j);
                ArrayList<Part> operObjPart = TEDataConverter.getOperObjData(operationObject,
                        (Input) operation.getInput().clone(), output);
                operationObjCache.put(new OutputInputLocation(operation.getInput(), output), operObjPart);
            }
        }
        return operationObjCache;
    }

    /**
     * Copies the input's port and path into the first output only. Other outputs are not changed,
     * and the operation must have at least one output.
     */
    private static void handlePortForLastAls(Operation operation) {
        operation.getOutput(0).setPartValue("port", operation.getInput().getPartValue("port"));
        operation.getOutput(0).setPartValue("path", operation.getInput().getPartValue("path"));
    }

    /**
     * Expands the grouped error objects into RowErrors for a single slot. NE name with subrack,
     * board type, shelf slot and board name are looked up once for the slot. Error texts are
     * cached per code and port names per port in local maps, so each distinct code or port is
     * resolved once. Each record gets slotid, boardtype when missing, boardname, nename, portname
     * when the port is neither 0 nor -1, and its attrId, which can be "".
     */
    private static ArrayList<RowErrors> handleRowErrorMap(int neid, int slotid, SubFunc subfunc,
            HashMap<TEGenCfgRowObj, ArrayList<TEGenCfgErrorObj>> errorRowAttrMap, Map<String, Object> dataCacheMap) {
        int boardtype = 0;
        int shelfSlot = 0;
        HashMap<Integer, String> portNameCacheMap = new HashMap<Integer, String>();
        HashMap<Integer, String> errorCacheMap = new HashMap<Integer, String>();
        ArrayList<RowErrors> rowErrorList = new ArrayList<RowErrors>();
        String neName = (String) getCacheData("getNEName", dataCacheMap, new Integer(neid));
        String subrackname = String.valueOf(getCacheData("getSubrackNameFromSlot", dataCacheMap, new Integer(neid),
                new Integer(slotid)));
        // The subrack name is appended whenever it is non-empty, with no check on the slot number.
        if (!"".equals(subrackname)) {
            neName = neName + "-" + subrackname;
        }
        boardtype = (Integer) getCacheData("getBoardType", dataCacheMap, new Integer(neid), new Integer(slotid));
        shelfSlot = (Integer) getCacheData("getSlotIDFromSlot", dataCacheMap, new Integer(neid), new Integer(slotid));
        String boardName = String.valueOf(
                getCacheData("getBoardTypeName", dataCacheMap, new Integer(neid), new Integer(boardtype)));
        Set<Map.Entry<TEGenCfgRowObj, ArrayList<TEGenCfgErrorObj>>> allValues = errorRowAttrMap.entrySet();
        // 处理单板完整信息
        for (Map.Entry<TEGenCfgRowObj, ArrayList<TEGenCfgErrorObj>> entry : allValues) {
            ErrorMessage errorMessage;
            Param errorparam;
            ArrayList<TEGenCfgErrorObj> value = entry.getValue();
            for (TEGenCfgErrorObj obj : value) {
                int port = -1;
                int errorCode = obj.getFaultCode();
                RowErrors rowError = (RowErrors) obj.getRowError().clone();// 不能影响其他多个attrId组合的情况
                errorMessage = new ErrorMessage();
                errorparam = null;

                errorMessage.setErrorcode(String.valueOf(errorCode));
                // A code of -1 gets an error code but no error text.
                if (errorCode != -1) {
                    String errMessage = errorCacheMap.get(errorCode);
                    if (errMessage == null) {
                        errMessage = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
                        errorCacheMap.put(errorCode, errMessage);
                    }
                    errorMessage.setErrorinfo(errMessage);
                }
                rowError.setErrorMessage(errorMessage);

                // An existing slotid param is overwritten with the shelf slot value, so every
                // record for the slot shows the same number.
                if (null != rowError.getParam("slotid")) {
                    rowError.getParam("slotid").setValue(String.valueOf(shelfSlot));
                } else {
                    errorparam = new Param("slotid", String.valueOf(shelfSlot));
                    rowError.addParam(errorparam);
                }
                // boardtype
                if (null == rowError.getParam("boardtype")) {
                    errorparam = new Param("boardtype", String.valueOf(boardtype));
                    rowError.addParam(errorparam);
                }
                errorparam = new Param("boardname", boardName);
                rowError.addParam(errorparam);

                // nename
                errorparam = new Param("nename", neName);
                rowError.addParam(errorparam);

                // portName
                if (null != rowError.getParam("port")) {
                    try {
                        port = Integer.parseInt(rowError.getParam("port").getValue());
                    } catch (NumberFormatException e) {
                        log.error("Format Port Fail!", e);
                        if (rowError.getParam("port") != null) {
                            rowError.getParam("port").setValue("-1");
                        }
                        port = -1;
                    }

                    // A non-numeric port is rewritten to "-1" above, and no portname is added for
                    // it or for port 0.
                    if ((port != 0) && (port != -1)) {
                        String portName = portNameCacheMap.get(port);
                        if (null != portName) {
                            errorparam = new Param("portname", portName);
                            rowError.addParam(errorparam);
                        } else {
                            portName = getPortName(neid, slotid, boardtype, port, subfunc.getPortType(), dataCacheMap);
                            portNameCacheMap.put(port, portName);
                            errorparam = new Param("portname", portName);
                            rowError.addParam(errorparam);
                        }
                    }
                }
                errorparam = new Param("attrId", obj.getAttrID());
                rowError.addParam(errorparam);
                rowErrorList.add(rowError);
            }
        }

        return rowErrorList;
    }

    /**
     * Adds every non-"var" input part and every output part name not already present to rowError
     * as params. It returns the faulty attributes: modified input parts outside the operation
     * object, plus all output parts outside it, each listed once. Names are lower-cased with
     * Locale.ROOT before the operation-object check.
     */
    protected static ArrayList<String> getErrorAttrList(ArrayList<String> operObjct, Input input, Output output,
            RowErrors rowError) {
        ArrayList<String> errorAttrList = new ArrayList<String>();
        Param errorparam = null;
        int inputLen = input.getPartCount();
        for (int i = 0; i < inputLen; i++) {
            // 虚拟参数(var)不展示给前端
            if (input.getPart(i).getType().equalsIgnoreCase("var")) {
                continue;
            }

            errorparam = new Param(input.getPart(i).getName(), input.getPart(i).getValue());
            rowError.addParam(errorparam);

            // 只记录被修改的非操作对象字段
            if (input.getPart(i).getModifyFlag()
                    && (!operObjct.contains(input.getPart(i).getName().toLowerCase(Locale.ROOT)))
                    && (!errorAttrList.contains(input.getPart(i).getName()))) {
                errorAttrList.add(input.getPart(i).getName());
            }
        }

        // Output parts are collected regardless of modify flag, so a failed read still reports
        // each non-object field it returned.
        int outputLen = output.getPartCount();
        for (int i = 0; i < outputLen; i++) {
            errorparam = new Param(output.getPart(i).getName(), output.getPart(i).getName());
            if (null == rowError.getParam(output.getPart(i).getName())) {
                rowError.addParam(errorparam);
            }
            if (!operObjct.contains(output.getPart(i).getName().toLowerCase(Locale.ROOT))) {
                if (!errorAttrList.contains(output.getPart(i).getName())) {
                    errorAttrList.add(output.getPart(i).getName());
                }
            }
        }

        return errorAttrList;
    }

    /**
     * A variant of joinOperation's pairwise scan for the subfunction that convertToDatainterface
     * routes here. Object parts are computed on each comparison instead of cached, the ALS port
     * copy is not applied, and the search over later operations stops early. It returns the error
     * list and shrinks operationList in place as outputs are merged.
     */
    public static ArrayList<RowErrors> fastJoinOperation(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
            ArrayList<Integer> filterErrorCodeList) {
        int faultCode = 0;
        int len = 0;
        String neName = "";
        ArrayList<RowErrors> errorDataList = new ArrayList<RowErrors>();
        ArrayList<Part> operObjPart = null;
        ArrayList<Part> tmpoperObjPart = null;
        Output curOutput = null;
        Output tmpOutput = null;
        Operation operation = null;
        Operation tmpOperation = null;
        Operation descOperation = null;

        if ((null == operationList) || operationList.isEmpty()) {
            return errorDataList;
        }

        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList<Integer>();
        }

        // neName
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        neName = neObj.getNEName();

        ArrayList<String> operationObject = TEDataConverter.getOperationObject(subfunc);
        len = operationList.size();

        // 存放该网元的属性缓存信息
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<String, Object>();
        if ((null != operationObject) && !operationObject.isEmpty()) {
            for (int i = 0; i < len; i++) {
                operation = operationList.get(i);
                TEDataConverter.copyInDataToOutData(operation);
                // flag is 0 before any match, 1 after a match and 2 when a mismatch follows a
                // match, which ends the search over later operations. It is reset per operation,
                // not per output. For example, with A, B, C, D where B and C match A's output and
                // D does not, D is scanned and the loop stops before E. This assumes matching
                // outputs sit next to each other.
                int flag = 0;
                int ouputlen = operation.getOutputCount();
                for (int outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
                    curOutput = operation.getOutput(outputIndex);
                    try {
                        faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                    } catch (Exception e) {
                        log.error("operation name->" + operation.getName(), e);
                    }
                    // Filtered outputs are neither reported nor used as merge targets, but they
                    // stay in their operation.
                    if (filterErrorCodeList.contains(faultCode)) {
                        continue;
                    }

                    // 获取错误信息
                    if ((0 != faultCode) && (!filterErrorCodeList.contains(faultCode))) {
                        errorDataList.addAll(handleErrorData(neid, subfunc, operation.getInput(), curOutput, neName,
                                dataCacheMap));
                    }

                    operObjPart = TEDataConverter.getOperObjData(operationObject, operation.getInput(), curOutput);

                    // copyInDataToOutData is run on each later operation before its outputs are
                    // compared.
                    for (int j = i + 1; j < len; j++) {
                        tmpOperation = operationList.get(j);
                        TEDataConverter.copyInDataToOutData(tmpOperation);
                        for (int tmpOutputIndex = tmpOperation.getOutputCount()
                                - 1; tmpOutputIndex >= 0; tmpOutputIndex--) {
                            tmpOutput = tmpOperation.getOutput(tmpOutputIndex);
                            tmpoperObjPart = TEDataConverter.getOperObjData(operationObject, tmpOperation.getInput(),
                                    tmpOutput);
                            if (TEDataConverter.compareOperObj(operObjPart, tmpoperObjPart)) {
                                joinOperationPart(neid, subfunc, curOutput, tmpOutput, tmpOperation.getInput(),
                                        errorDataList, filterErrorCodeList, neName, dataCacheMap);
                                tmpOperation.removeOutput(tmpOutput);
                                flag = 1;
                            } else {
                                if (flag == 1) {
                                    flag = 2;
                                }
                            }
                        }

                        // Removing an emptied operation and decrementing len and j keeps the next
                        // iteration on the operation that moved into index j.
                        if (0 == tmpOperation.getOutputCount()) {
                            operationList.remove(tmpOperation);
                            len--;
                            j--;
                        }

                        // 已匹配过的操作对象之后出现不匹配时，停止继续查找
                        if (flag == 2) {
                            break;
                        }
                    }
                }
            }
        } else {
            // Same handling as joinOperation when there is no operation object: every later
            // operation is cross-joined into the first, and errors are collected along the way.
            descOperation = operationList.get(0);
            for (int output = 0; output < descOperation.getOutputCount(); output++) {
                Output desOutput = descOperation.getOutput(output);
                faultCode = Integer.parseInt(desOutput.getFault(0).getCode());

                // 获取错误信息
                if ((0 != faultCode) && (!filterErrorCodeList.contains(faultCode))) {
                    errorDataList.addAll(
                            handleErrorData(neid, subfunc, descOperation.getInput(), desOutput, neName, dataCacheMap));
                }
            }

            for (int i = operationList.size() - 1; i > 0; i--) {
                tmpOperation = operationList.get(i);
                joinOperationOutput(neid, subfunc, descOperation, tmpOperation, errorDataList, filterErrorCodeList,
                        neName, dataCacheMap);
                operationList.remove(tmpOperation);
            }

        }

        return errorDataList;
    }

    /**
     * Merges srcOutput into desOutput. Nothing happens when the source code is filtered. Source
     * parts missing in the destination are appended, and existing ones are overwritten only when
     * the source code is 0. For example, destination slot=1,a=5 and source a=6,b=7 with code 0
     * give a=6 plus b=7. With a non-zero code, a stays 5, b is still added, and error records are
     * produced.
     */
    public static void joinOperationPart(int neid, SubFunc subfunc, Output desOutput, Output srcOutput, Input srcInput,
            ArrayList<RowErrors> errorDataList, ArrayList<Integer> filterErrorCodeList, String neName,
            Map<String, Object> dataCacheMap) {
        // The source must carry at least one fault, and a non-numeric code throws
        // NumberFormatException here.
        int faultCode = Integer.parseInt(srcOutput.getFault(0).getCode());
        if (filterErrorCodeList.contains(faultCode)) {
            return;
        }

        Part partObj = null;
        int partLen = srcOutput.getPartCount();
        for (int part = 0; part < partLen; part++) {
            // Missing parts are appended as the source's own Part objects, so the two outputs then
            // refer to the same part instances.
            partObj = desOutput.getPart(srcOutput.getPart(part).getName());
            if (null == desOutput.getPart(srcOutput.getPart(part).getName())) {
                desOutput.addPart(srcOutput.getPart(part));
            } else {
                // 有错时不覆盖已有参数的值
                if (0 == faultCode) {
                    partObj.setValue(srcOutput.getPart(part).getValue());
                }
            }
        }

        if ((0 != faultCode) && (!filterErrorCodeList.contains(faultCode))) {
            errorDataList.addAll(handleErrorData(neid, subfunc, srcInput, srcOutput, neName, dataCacheMap));
        }

        // The destination gathers every merged fault. createOutputData and handleRowData then see
        // all of them, including any offline code from a merged source.
        desOutput.addFault(srcOutput.getFault(0));
    }

    /**
     * Cross-joins the source outputs into each destination output that existed at the start.
     * Source output 0 is merged into the destination output itself, and each further source output
     * is merged into a new copy of that destination, which is appended. For example, 2 destination
     * outputs and 3 source outputs leave 2 + 2×2 = 6 outputs. A source with no outputs changes
     * nothing.
     */
    public static void joinOperationOutput(int neid, SubFunc subfunc, Operation desOpeation, Operation srcOperation,
            ArrayList<RowErrors> errorDataList, ArrayList<Integer> filterErrorCodeList, String neName,
            Map<String, Object> dataCacheMap) {
        Output desOutput = null;
        Output srcOutput = null;
        Output tmpOutput = null;

        int desOutputCount = desOpeation.getOutputCount();
        int srcOutputCount = srcOperation.getOutputCount();

        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList<Integer>();
        }

        // The bound is the count taken before the loop, so outputs appended here are not
        // themselves joined again.
        for (int output = 0; output < desOutputCount; output++) {
            desOutput = desOpeation.getOutput(output);
            // A copy is taken before the first merge, so each extra combination starts from the
            // destination's original parts, not from the result of the previous merge.
            tmpOutput = (Output) desOutput.clone();
            for (int tmpoutput = 0; tmpoutput < srcOutputCount; tmpoutput++) {
                if (0 != tmpoutput) {
                    desOutput = (Output) tmpOutput.clone();
                }
                srcOutput = srcOperation.getOutput(tmpoutput);
                joinOperationPart(neid, subfunc, desOutput, srcOutput, srcOperation.getInput(), errorDataList,
                        filterErrorCodeList, neName, dataCacheMap);
                if (0 != tmpoutput) {
                    desOpeation.addOutput(desOutput);
                }
            }
        }

    }

    /**
     * Removes operations whose input "port" parses to a number not in portList. Operations with no
     * port part or an empty port value are kept. For example, with ports [1, 2], an operation on
     * port "3" is removed and one without a port stays. The list is walked backwards so removals
     * do not skip entries, and a non-numeric port throws NumberFormatException.
     */
    public static void filterOperation(List<Operation> operList, List<Integer> portList) {
        Input input = null;
        for (int i = operList.size() - 1; i >= 0; i--) {
            input = operList.get(i).getInput();
            if ((input.getPart("port") != null) && (!input.getPart("port").getValue().isEmpty())) {
                int portid = Integer.parseInt(input.getPart("port").getValue());
                if (!portList.contains(portid)) {
                    operList.remove(i);
                }
            }
        }

    }

    /**
     * Results are memoised per call chain. The key is the method name followed by each argument
     * joined with "_"; for example, "getBoardType" with 7 and 3 becomes "getBoardType_7_3". The
     * map is a ConcurrentHashMap, which rejects null values, so a lookup that yields null is
     * returned without being stored.
     */
    private static Object getCacheData(String methodName, Map<String, Object> dataCacheMap, Integer... args) {
        StringBuffer key = new StringBuffer(methodName);
        for (Integer data : args) {
            key.append("_").append(data);
        }
        Object cacheData = dataCacheMap.get(key.toString());
        // Only null counts as a miss, so a cached false, 0 or "" result is returned from the map
        // without another lookup.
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
     * Chooses the lookup by the method-name string and reads args by position, so each caller must
     * pass arguments in that order. For example, "getBoardTypeName" takes NE id and board type,
     * and "getPortNameByPortType" takes NE, slot, board type, port and port type. Both
     * "getPortName" variants go to the configuration manager with four or five arguments.
     */
    private static Object getDataFromInterface(String methodName, Integer... args) {
        if ("getNE".equals(methodName)) {
            return TENEListMgr.getInstance().getNE(args[0]);
        } else if ("getNEName".equals(methodName)) {
            return TENEListMgr.getInstance().getNE(args[0]).getNEName();
        } else if ("getBoardType".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getBoardType(args[0], args[1]);
        } else if ("getBoardTypeName".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getBoardTypeName(args[0], args[1]);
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
        } else if ("getPortNameByPortType".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getPortName(args[0], args[1], args[2], args[3], args[4]);
        } else if ("getPortNameForNARTN".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().getPortNameForNARTN(args[0], args[1], args[2], args[3]);
        } else if ("isIFboard".equals(methodName)) {
            return TEConfigurationDataMgr.getInstance().isIFboard(args[0]);
        } else if ("isRTNDomainNE".equals(methodName)) {
            return TENEConfigurationDataMgr.getInstance().isRTNDomainNE(args[0]);
        }
        // An unknown method name gives null, which getCacheData does not store, so the same lookup
        // runs again on every call.
        return null;
    }
}
