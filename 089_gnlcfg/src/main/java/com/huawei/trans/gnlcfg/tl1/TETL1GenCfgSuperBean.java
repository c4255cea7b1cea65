/*
 * Turns the business-parameter rows of a configuration request into a list of TL1 operations ready
 * to send. Each row is checked by isFilterParam. Each row that is kept gets a command name, built
 * from the function attribute's command code plus a second-level modifier taken from the row or
 * looked up for the port. The operation comes from the supplied definitions, or from the object
 * factory keyed by NE id when they lack it. Its modifier and SST part are adjusted, and its
 * staging and message blocks are filled from the row. Only operations with no input message, or
 * whose blocks filled successfully, reach the returned list.
 */
package com.huawei.trans.gnlcfg.tl1;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract base for general-configuration beans; subclasses can override isFilterParam to drop
 * rows before conversion.
 */
public abstract class TETL1GenCfgSuperBean extends TETL1NEExplorerBean {
    private static Logger log = LoggerFactory
            .getLogger(TETL1GenCfgSuperBean.class);

    /**
     * Output order follows row order, and the result is empty when every row is filtered or
     * skipped. A single row can add two operations: the extra RTRV/CLNT operation and the generic
     * one.
     */
    public ArrayList<TL1Operation> convertToTL1Operation(
            TETL1GenCfgFunAttr funAttr, Datainterface inputData,
            TL1Definitions definitions, TEAIDAndTypeList aidAndTypeList) {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList<TL1Operation> operationList = new ArrayList<TL1Operation>();
        TL1Operation operation = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;
        // Holds only the function attribute's mod, so the inner loop below runs exactly once per
        // row and each continue in it moves on to the next row.
        ArrayList<String> operationNameList = new ArrayList<String>();
        // Declared outside the row loop, so a value assigned by changeOperationName for one row is
        // still in place when later rows build their names.
        String operationName = funAttr.getTl1cmdcode();
        String modName = funAttr.getMod();
        operationNameList.add(modName);
        // Reused for every operation; it is reassigned before each read, so a stale value never
        // decides whether an operation is added.
        boolean fillComplete = false;
        int rowlen = businessparams.getRowParamsCount();
        String operStr = "";
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            // 过滤不需要下发的行
            if (isFilterParam(rowparams, funAttr))
                continue;
            int size = operationNameList.size();
            for (int i = 0; i < size; i++) {
                operStr = operationNameList.get(i);
                // With mod "mod2" the modifier is worked out per row. Any other mod is a fixed
                // name, handled in the else branch.
                if (operStr.equals("mod2")) {
                    // 单板对象保持原始的mod2
                    if (!funAttr.getObjectType().equals(
                            "ID_OBJECT_TYPE_NE_BOARD")) {
                        // Cases are tried in this order: specmode2, then board PST/SST attributes,
                        // then the mode2 column, then a slotid channel. If none match, operStr
                        // stays "mod2".
                        if (null != rowparams.getParam("specmode2")) // 重新设置mod2
                        {
                            String mode2 = rowparams.getParam("specmode2")
                                    .getValue();
                            operationName = changeOperationName(operationName,
                                    rowparams);
                            operStr = operationName + "-" + mode2;
                        } else if (null != rowparams
                                .getParam("DWDMTL1_ATTRPORT_BOARD_PST")
                                || null != rowparams
                                        .getParam("DWDMTL1_ATTRPORT_BOARD_SST")) {
                            // For example, a command code "ED" becomes "ED-EQPT" here, whatever
                            // the row's other values.
                            operStr = operationName + "-EQPT";
                        } else if (null != rowparams.getParam("mode2")) // 普通的波口mod2
                        {
                            String mode2Str = rowparams.getParam("mode2")
                                    .getValue();
                            String mode2 = "";
                            // The raw mode2 column value is first adjusted for the attribute id
                            // and then parsed into a modifier; an empty result means the parse
                            // found none.
                            mode2Str = modifyMod2ColumnValue(mode2Str,
                                    funAttr.getAttrId());
                            mode2 = parseMode2Str(mode2Str, funAttr.getAttrId());
                            // 环回属性解析不出二级命令时，改用高级环回属性
                            if (mode2.equals("")
                                    && funAttr.getAttrId().equals(
                                            "DWDMTL1_ATTRPORT_LOOPBACK")) {
                                mode2 = parseMode2Str(mode2Str,
                                        "DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK");
                                if (rowparams
                                        .getParam("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK") != null
                                        && rowparams
                                                .getParam("DWDMTL1_ATTRPORT_LOOPBACK") != null) {
                                    Param tmpAdvanceParam = rowparams
                                            .getParam("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK");
                                    tmpAdvanceParam
                                            .setValue(rowparams
                                                    .getParam("DWDMTL1_ATTRPORT_LOOPBACK")
                                                    .getValue());
                                }
                            }
                            // Same retry as for loopback, but for the SV timer attribute and its
                            // advanced counterpart.
                            if (mode2.equals("")
                                    && funAttr.getAttrId().equals(
                                            "DWDMTL1_ATTRPORT_SVTIMER")) {
                                mode2 = parseMode2Str(mode2Str,
                                        "DWDMTL1_ATTRPORT_ADVANCED_SVTIMER");
                                if (rowparams
                                        .getParam("DWDMTL1_ATTRPORT_ADVANCED_SVTIMER") != null
                                        && rowparams
                                                .getParam("DWDMTL1_ATTRPORT_SVTIMER") != null) {
                                    Param tmpAdvanceParam = rowparams
                                            .getParam("DWDMTL1_ATTRPORT_ADVANCED_SVTIMER");
                                    tmpAdvanceParam.setValue(rowparams.getParam(
                                            "DWDMTL1_ATTRPORT_SVTIMER")
                                            .getValue());
                                }
                            }
                            operationName = changeOperationName(operationName,
                                    rowparams);
                            operStr = operationName + "-" + mode2;
                            // The modifier-qualified name may be extended further from the row
                            // before the command is split.
                            operStr = getExtendOperName(operStr, rowparams);
                        } else if (null != rowparams.getParam("slotid")) // 通道
                        {
                            // -1 stands for "no path column" and is passed to getMod2 as is.
                            int pathid = -1;
                            // Once slotid is present, port and neid must also be present and hold
                            // integers; a missing param or a non-numeric value throws out of the
                            // whole method.
                            int slotid = Integer.parseInt(rowparams.getParam(
                                    "slotid").getValue());
                            int portid = Integer.parseInt(rowparams.getParam(
                                    "port").getValue());
                            int neid = Integer.parseInt(rowparams
                                    .getParam("neid").getValue());
                            int grade = 0;
                            // grade stays 0 when the column is missing or empty, so parseInt never
                            // sees an empty string.
                            if (rowparams.getParam("grade") != null
                                    && !"".equals(rowparams.getParam("grade")
                                            .getValue())) {
                                grade = Integer.parseInt(rowparams.getParam(
                                        "grade").getValue());
                            }
                            String mod2 = "";
                            // 通道路径
                            if (null != rowparams.getParam("path")) {
                                pathid = Integer.parseInt(rowparams.getParam(
                                        "path").getValue());
                            }
                            String tempMod2 = "";
                            if (rowparams.getParam("SETMODE2") != null) {
                                tempMod2 = rowparams.getParam("SETMODE2")
                                        .getValue();
                            }
                            // A non-empty SETMODE2 value wins outright. Only the advanced SV timer
                            // attribute uses the getMod2 overload that takes grade.
                            if (!tempMod2.equals("")) {
                                mod2 = tempMod2;
                            } else if (funAttr.getAttrId().equals(
                                    "DWDMTL1_ATTRPORT_ADVANCED_SVTIMER")) {
                                mod2 = getMod2(neid, slotid, portid, pathid,
                                        funAttr.getAttrId(), grade);
                            } else {
                                mod2 = getMod2(neid, slotid, portid, pathid,
                                        funAttr.getAttrId());
                            }
                            operStr = operationName + "-" + mod2;
                            operStr = getExtendOperName(operStr, rowparams);
                        }
                    }
                } else {
                    // For RTRV with any fixed mod other than EQPT, the port's real modifier is
                    // looked up first. slotid, port and neid must then be present and numeric.
                    if (operationName.equals("RTRV")
                            && !operStr.equals("EQPT")) {
                        int pathid = -1;
                        int slotid = Integer.parseInt(rowparams.getParam(
                                "slotid").getValue());
                        int portid = Integer.parseInt(rowparams.getParam(
                                "port").getValue());
                        int neid = Integer.parseInt(rowparams
                                .getParam("neid").getValue());
                        String mod2 = "";
                        if (null != rowparams.getParam("path")) {
                            pathid = Integer.parseInt(rowparams.getParam(
                                    "path").getValue());
                        }
                        mod2 = getMod2(neid, slotid, portid, pathid,
                                funAttr.getAttrId());
                        // Rows whose port modifier is NA are skipped, as are CLIENTPRO rows with
                        // UNKNOWN and LPTENABLE rows with EC or UNEQ. Skipping here also bypasses
                        // the generic operation below.
                        if (mod2.equals("NA")
                                || (funAttr
                                        .getAttrId()
                                        .equals("DWDMTL1_ATTRPORT_CLIENTPRO") && mod2
                                        .equals("UNKNOWN"))
                                || (funAttr
                                        .getAttrId()
                                        .equals("DWDMTL1_ATTRPORT_LPTENABLE") && (mod2
                                        .equals("EC") || mod2.equals("UNEQ")))) {
                            continue;
                        }
                        // For CLNT, an extra operation named after the port modifier is built,
                        // e.g. "RTRV-" plus the value from getMod2. It is added if it has no input
                        // message or if its blocks fill.
                        if (operStr.equals("CLNT")) {
                            String strTemp = operationName + "-" + mod2;
                            operation = definitions.getTL1Operation(strTemp);
                            if (null != operation) {
                                inputMsg = operation.getInMsg();
                                if (null == inputMsg) {
                                    operationList.add(operation);
                                    // An extra operation with no input message ends this row, so
                                    // the generic operation below is not built for it.
                                    continue;
                                } else {
                                    fillComplete = fillStagBlock(rowparams,
                                            inputMsg.getStagBlock(),
                                            aidAndTypeList);
                                    // The message block is filled only when the staging block
                                    // filled and isFillMsgBlock agrees. Otherwise the staging
                                    // result alone decides.
                                    if (fillComplete
                                            && isFillMsgBlock(operationName,
                                                    rowparams,
                                                    inputMsg.getMsgBlock())) {
                                        fillComplete = fillMsgBlock(rowparams,
                                                inputMsg.getMsgBlock());
                                    }
                                    if (fillComplete) {
                                        operationList.add(operation);
                                    }
                                }
                            }
                        }
                    }
                    // Only these fixed mods, or a row that existDynPort accepts, go on to the
                    // generic lookup; every other mod skips the row. For example, mod "LPT" with
                    // command "RTRV" gives "RTRV-LPT".
                    if (operStr.equals("CLNT")
                            || operStr.equals("EQPT")
                            || operStr.equals("LPT")
                            || operStr.equals("CLIENT")
                            || operStr.equals("OSNREN")
                            || existDynPort(rowparams, funAttr)) {
                        operStr = operationName + "-" + operStr;
                    } else {
                        continue;
                    }
                }
                // operStr is split into the command part and the real modifier. With neType 66 and
                // a real modifier of ANY, the name ends in "-ANY" instead of the command part.
                String strCmd = getTL1Cmd(operStr);
                String realMod2 = getRealMod2(operStr);
                // 该网元类型下mod2为ANY时直接使用ANY
                if (neType == 66
                        && realMod2.equals("ANY")) {
                    operStr = operationName + "-ANY";
                } else {
                    operStr = operationName + "-" + strCmd;
                }
                // The lookup falls back to the factory by NE id. A missing or non-numeric neid, or
                // any factory exception, is logged, and the row then yields no generic operation.
                operation = definitions.getTL1Operation(operStr);
                if (null == operation) {
                    try {
                        int neid = Integer.parseInt(rowparams.getParam(
                                "neid").getValue());
                        operation = TECreateObjectFactory
                                .getTL1Operation(neid, operStr);
                    } catch (Exception e) {
                        log.error("", e);
                    }
                }
                if (null != operation) {
                    // 部分命令不支持SST Part
                    if (neType != 66
                            && (isNotSupportSST(strCmd))) {
                        removeSSTPart(operation);
                    }
                    // Applied after the SST removal and before the blocks are filled, so the
                    // filled message carries the real modifier.
                    TETL1CommonUtil.modifyMOD2(operation, realMod2);
                    inputMsg = operation.getInMsg();
                    if (null == inputMsg) {
                        operationList.add(operation);
                    } else {
                        // Same fill rule as for the extra CLNT operation: staging first, the
                        // message block only on staging success, and the operation is added only
                        // when filling completed.
                        fillComplete = fillStagBlock(rowparams,
                                inputMsg.getStagBlock(), aidAndTypeList);
                        if (fillComplete
                                && isFillMsgBlock(operationName, rowparams,
                                        inputMsg.getMsgBlock())) {
                            fillComplete = fillMsgBlock(rowparams,
                                    inputMsg.getMsgBlock());
                        }
                        if (fillComplete) {
                            operationList.add(operation);
                        }
                    }
                }
            }
        }
        return operationList;
    }

    /**
     * 根据信令移除SST Part
     * 
     * @param operation
     */
    private void removeSSTPart(TL1Operation operation) {
        // Any exception is logged and swallowed, so the operation may be returned with only some
        // data blocks changed.
        try {
            // Continues only when the input message reports an SST part; otherwise the operation
            // is left untouched.
            if (operation.getInMsg() != null
                    && operation.getInMsg().getPart("SST") != null) {
                Part part;
                int count = operation.getInMsg().getMsgBlock()
                        .getDataBlockCount();
                for (int i = 0; i < count; i++) {
                    int partCount = operation.getInMsg().getMsgBlock()
                            .getDataBlock(i).getPartCount();
                    for (int j = 0; j < partCount; j++) {
                        part = operation.getInMsg().getMsgBlock()
                                .getDataBlock(i).getPart(j);
                        // The match ignores case, and only the first SST part in each data block
                        // is removed. The break stops iterating over a part list that has just
                        // shrunk.
                        if (part.getName().equalsIgnoreCase("SST")) {
                            operation.getInMsg().getMsgBlock()
                                    .getDataBlock(i).removePart(part);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error("removeSSTPart fail!", e);
        }
    }

    /**
     * True when strCmd contains OCN, FCMOD2 or TRAFFICMOD2 anywhere. For example, "TRAFFICMOD2"
     * gives true and "EQPT" gives false.
     */
    private boolean isNotSupportSST(String strCmd) {
        if (strCmd.indexOf("OCN") == -1 && strCmd.indexOf("FCMOD2") == -1
                && strCmd.indexOf("TRAFFICMOD2") == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否为动态波口 <br>
     * mod2为UNEQ或NA时返回false，参数解析失败时按动态波口处理。
     * 
     * @param rowparams
     * @param funAttr
     * @return
     */
    private boolean existDynPort(RowParams rowparams, TETL1GenCfgFunAttr funAttr) {
        // -1 means the row has no path column.
        int pathid = -1;
        try {
            int slotid = Integer.parseInt(rowparams.getParam("slotid")
                    .getValue());
            int portid = Integer.parseInt(rowparams.getParam("port")
                    .getValue());
            int neid = Integer.parseInt(rowparams.getParam("neid")
                    .getValue());
            if (null != rowparams.getParam("path")) {
                pathid = Integer.parseInt(rowparams.getParam("path")
                        .getValue());
            }
            // Only UNEQ and NA count as "no dynamic port"; any other modifier returns true.
            String mod2 = getMod2(neid, slotid, portid, pathid,
                    funAttr.getAttrId());
            if (mod2.equals("UNEQ") || mod2.equals("NA")) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            // Any failure, such as a missing slotid, port or neid, or a non-numeric value, is
            // treated as a dynamic port, so the row still proceeds.
            return true;
        }
    }

    /**
     * 过滤不需要下发的行
     * 
     * @param rowparams
     * @param funAttr
     * @return
     */
    protected boolean isFilterParam(RowParams rowparams,
            TETL1GenCfgFunAttr funAttr) {
        // By default no row is filtered, so every row is converted unless a subclass overrides
        // this.
        return false;
    }
}
