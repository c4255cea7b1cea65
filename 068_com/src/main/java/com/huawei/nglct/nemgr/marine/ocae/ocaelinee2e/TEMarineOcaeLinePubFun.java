/*
 * Converts the forward and reverse records of a line between database, internal and ASN forms, and
 * checks the two halves against each other. Database rows are grouped by a shared key into query
 * data pairs. mgrLine2AsnLine then turns a pair into an ASN result: it fills placeholders for a
 * missing side and computes a consistency code through the check methods, which append error
 * entries to a list the caller supplies. Other helpers build error entries from business process
 * replies, merge ASN board lists into PO sets, query a line's idle state through a business bean
 * loaded by reflection, and filter marine NE IDs by type and version.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineOcaeLineStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeEqptStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeEqptStructList;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryOcaeLineStr;
import com.huawei.nglct.nemgr.marine.ocae.util.TEMarineOcaeUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.netable.NeSubareaTable;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELinePO;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Holds only static members, so no instance state is shared; the logger and constants are the only
 * fields.
 */
public final class TEMarineOcaeLinePubFun {
    /**
     * 日志输出器定义
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    /**
     * 检查PO和ASN结构体是否一致.
     * 定义结果返回值--检查ASN结构体与PO/事件表是否一致
     * 可以检查标志位
     *
     */
    private static final int ISCONSISTENT = 0; // 0.一致
    /**
     * These codes are what checkIsConsistent returns and what mgrLine2AsnLine stores as
     * isConsistent; 0 means both halves agree.
     */
    private static final int ISLMIINCONSISTENT = 1; // 1.端口不一致
    private static final int ISEQPTNUMINCONSISTENT = 2; // 2.单板个数不一致
    private static final int ISEQPTINCONSISTENT = 3; // 3.单板类型不一致
    private static final int CANNOTREACHOPPOSITESIDE = 4; // 4.无法通达对端
    /**
     * 数据库查询空闲结果
     */
    public static final int ISIDLE = 0;
    
    /**
     * 数据库查询非空闲结果
     */
    public static final int ISBUSY = -1;

    /**
     * 查询物理链路状态为空闲
     */
    public static final int ISIDLESTATUS = 1;

    
    /**
     * Zero in an NE ID field is read as no NE; adjustLineStr fills a side only while its ASN neID
     * still equals this.
     */
    final static int NO_NEID = 0;
    /**smlp16(R3C20)最小可用版本，低于此版本认为单板不存在处理*/
    private static final long SLMP16_VALID_VERSION_R3C20 = 95748914L;

    /**
     * Picks the side whose line ID is nonzero, checking the forward side first, to supply the
     * remark and board list. Each side is converted with the other side's opposite NE ID, so a
     * missing side becomes a zero or -1 placeholder. If neither side has a nonzero line ID, the
     * result is returned with none of its fields set here.
     */
    public static AsnQueryOcaeLineStr mgrLine2AsnLine(TEQueryOcaeLineData lineStr,
            List<TEMarineLineError> errorDetialList) {
        AsnQueryOcaeLineStr asnLineStr = new AsnQueryOcaeLineStr();
        TEMarineOcaeLineStruct lineStrSrc = lineStr.getLineStrSrc();
        TEMarineOcaeLineStruct lineStrSnk = lineStr.getLineStrSnk();
        TEMarineOcaeLineStruct lineStruct = null; // 物理链路表结构体

        if (lineStrSrc != null && lineStrSrc.getLineID() != 0) {
            lineStruct = lineStrSrc;
        } else if (lineStrSnk != null && lineStrSnk.getLineID() != 0) {
            lineStruct = lineStrSnk;
        }

        if (lineStruct != null) {
            if (lineStrSnk != null) {
                // The forward side is converted with the reverse side's opposite NE ID, which
                // decides which placeholder lineStr2AsnLine builds when the forward record is
                // absent.
                asnLineStr.srcLineStr = lineStr2AsnLine(lineStrSrc, lineStrSnk.getOpNeID());
            } else {
                asnLineStr.srcLineStr = lineStr2AsnLine(lineStrSrc, 0);
            }

            if (lineStrSrc != null) {
                asnLineStr.snkLineStr = lineStr2AsnLine(lineStrSnk, lineStrSrc.getOpNeID());
            } else {
                asnLineStr.snkLineStr = lineStr2AsnLine(lineStrSnk, 0);
            }

            // getBytes uses the platform default charset, so the remark bytes depend on the JVM's
            // encoding.
            asnLineStr.remark = lineStruct.getRemark().getBytes();

            //单一链路(上报/NBI查询)网元ID填充
            adjustLineStr(asnLineStr, lineStr);

            List<TEMarineOcaeLineStruct.EqptStruct> eqptList = lineStruct.getEqptStrList();
            if (null != eqptList) {
                // The list taken from lineStruct only decides whether conversion runs;
                // eqptList2AsnEqpt builds the ASN list from that same struct.
                asnLineStr.eqptStrLst = lineStruct.eqptList2AsnEqpt();
            } 
        }

        if (lineStruct != null) {
            // checkIsConsistent may append entries to errorDetialList, so callers see the errors
            // and the code together.
            asnLineStr.isConsistent = BigInteger.valueOf(checkIsConsistent(lineStr, errorDetialList));
        }
        return asnLineStr;
    }

    // 单一链路(上报/NBI查询)网元ID填充
    private static void adjustLineStr(AsnQueryOcaeLineStr asnLineStr, TEQueryOcaeLineData lineStr) {
        // 正向网元对填充
        TEMarineOcaeLineStruct lineStrSrc = lineStr.getLineStrSrc();
        // Fills the reverse side only when the forward record names an opposite NE and the reverse
        // ASN neID is still 0, copying the forward record's opposite NE, parent NE and parent line
        // IDs.
        if (lineStrSrc != null && lineStrSrc.getOpNeID() != NO_NEID
                && asnLineStr.snkLineStr.neID.intValue() == NO_NEID) {
            // 反向网元不存在，添加方向neid和父网元ID
            asnLineStr.snkLineStr.neID = BigInteger.valueOf(lineStrSrc.getOpNeID());
            asnLineStr.snkLineStr.parentNeID = BigInteger.valueOf(lineStrSrc.getParentNeID());
            asnLineStr.snkLineStr.parentLineID = BigInteger.valueOf(lineStrSrc.getParentLineID());
        }

        // 反向网元对填充
        TEMarineOcaeLineStruct lineStrSnk = lineStr.getLineStrSnk();
        // Mirror of the step above: the forward ASN side takes its IDs from the reverse record
        // when its neID is 0.
        if (lineStrSnk != null && lineStrSnk.getOpNeID() != NO_NEID
                && asnLineStr.srcLineStr.neID.intValue() == NO_NEID) {
            // 正向网元不存在，添加方向neid和父网元ID
            asnLineStr.srcLineStr.neID = BigInteger.valueOf(lineStrSnk.getOpNeID());
            asnLineStr.srcLineStr.parentNeID = BigInteger.valueOf(lineStrSnk.getParentNeID());
            asnLineStr.srcLineStr.parentLineID = BigInteger.valueOf(lineStrSnk.getParentLineID());
        }
    }

    /**
     * A record with a nonzero NE ID is converted as it is. Otherwise the result is all zeros when
     * the partner names no opposite NE, and all -1 when it does. For example, a null record with
     * opNeID 7 gives neID -1 and lineID -1.
     */
    private static AsnMarineOcaeLineStruct lineStr2AsnLine(TEMarineOcaeLineStruct lineStr, long opNeID) {
        if (lineStr != null && lineStr.getNeID() != 0) {
            return lineStr.converToAsn();
        }

        if (opNeID == 0) {
            AsnMarineOcaeLineStruct asnMarineOcaeLine = new AsnMarineOcaeLineStruct();
            asnMarineOcaeLine.neID = BigInteger.valueOf(0);
            asnMarineOcaeLine.lineID = BigInteger.valueOf(0);
            asnMarineOcaeLine.parentNeID = BigInteger.valueOf(0);
            asnMarineOcaeLine.parentLineID = BigInteger.valueOf(0);
            asnMarineOcaeLine.opu1SlotID = BigInteger.valueOf(0);
            asnMarineOcaeLine.opu1PortID = BigInteger.valueOf(0);
            asnMarineOcaeLine.opu2SlotID = BigInteger.valueOf(0);
            asnMarineOcaeLine.opu2PortID = BigInteger.valueOf(0);
            asnMarineOcaeLine.wssSlotID = BigInteger.valueOf(0);
            asnMarineOcaeLine.wssPortID = BigInteger.valueOf(0);
            asnMarineOcaeLine.lmiSlotID = BigInteger.valueOf(0);
            asnMarineOcaeLine.lmiPortID = BigInteger.valueOf(0);
            asnMarineOcaeLine.lineState = BigInteger.valueOf(0);
            asnMarineOcaeLine.DRValue = BigInteger.valueOf(0);
            asnMarineOcaeLine.remark = "".getBytes();
            return asnMarineOcaeLine;
        } else {
            AsnMarineOcaeLineStruct asnMarineOcaeLine = new AsnMarineOcaeLineStruct();
            asnMarineOcaeLine.neID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.lineID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.parentNeID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.parentLineID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.opu1SlotID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.opu1PortID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.opu2SlotID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.opu2PortID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.wssSlotID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.wssPortID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.lmiSlotID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.lmiPortID = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.lineState = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.DRValue = BigInteger.valueOf(-1L);
            asnMarineOcaeLine.remark = "".getBytes();
            return asnMarineOcaeLine;
        }
    }

    /**
     * When both NE IDs resolve in the NE list, the LMI slots are cross-checked first and the
     * boards are checked only if they match. Otherwise isConsistentLine decides from the missing
     * NE and whether the opposite side can be reached.
     */
    private static int checkIsConsistent(TEQueryOcaeLineData lineStr, List<TEMarineLineError> errorDetialList) {
        TEMarineOcaeLineStruct lineSrc = lineStr.getLineStrSrc(); // 正向链路
        TEMarineOcaeLineStruct lineSnk = lineStr.getLineStrSnk(); // 反向链路
        int res = 0;
        TENE srcNE = getMarineLineStructNE(lineSrc);
        TENE snkNE = getMarineLineStructNE(lineSnk);
        if (srcNE != null && snkNE != null) {
            // An LMI mismatch adds an error entry and sets res to ISLMIINCONSISTENT, so the board
            // check is skipped.
            if (!isConsistentLmi(lineSrc, lineSnk)) {
                int resCode = 1090615149;
                String errObj = getErrorObject(lineSrc, lineSnk);
                TEMarineLineError errStr = getLineError(resCode, errObj, 41579);
                if (null != errorDetialList) {
                    errorDetialList.add(errStr);
                }
                res = ISLMIINCONSISTENT;
            }

            if (ISCONSISTENT == res) {
                // Reached only when the LMI check passed; both records are non-null here because
                // both NEs were resolved from them.
                res = checkEqptInfo(lineStr, errorDetialList);
            }
        } else {
            res = isConsistentLine(lineSrc, lineSnk, errorDetialList);
        }
        return res;
    }

    /**
     * Packs a command ID, error object text and error value into one error entry; callers pass the
     * result codes and command code unchanged.
     */
    private static TEMarineLineError getLineError(int resCode, String errObj, int cmdCode) {
        TEMarineLineError errStr = new TEMarineLineError();
        errStr.setCmdID(cmdCode);
        errStr.setErrObject(errObj);
        errStr.setErrValue(resCode);
        return errStr;
    }

    /**
     * A board count mismatch returns ISEQPTNUMINCONSISTENT even when the board lists also differ.
     * Both errors are still appended; for example, 3 boards against 4 with differing types gives
     * two entries and a return of 2.
     */
    private static int checkEqptInfo(TEQueryOcaeLineData lineStr, List<TEMarineLineError> errorDetialList) {
        int res = 0;
        TEMarineOcaeLineStruct lineSrc = lineStr.getLineStrSrc(); // 正向链路
        TEMarineOcaeLineStruct lineSnk = lineStr.getLineStrSnk(); // 反向链路
        if (lineSrc.getEqptNum() != lineSnk.getEqptNum()) {
            int resCode = 1090615154;
            String errObj = getErrorObject(lineSrc, lineSnk);
            TEMarineLineError errStr = getLineError(resCode, errObj, 41579);
            if (null != errorDetialList) {
                errorDetialList.add(errStr);
            }
            res = ISEQPTNUMINCONSISTENT;
        }

        // isConsistentEqptList also marks the mismatching boards on both sides, so this call has
        // effects beyond the test.
        if (!isConsistentEqptList(lineSrc.getEqptStrList(), lineSnk.getEqptStrList())) {
            int resCode = 1090615156;
            String errObj = getErrorObject(lineSrc, lineSnk);
            TEMarineLineError errStr = getLineError(resCode, errObj, 41579);
            if (null != errorDetialList) {
                errorDetialList.add(errStr);
            }
            if (ISCONSISTENT == res) {
                res = ISEQPTINCONSISTENT;
            }
        }

        return res;
    }

    private static String getErrorObject(TEMarineOcaeLineStruct lineSrc, TEMarineOcaeLineStruct lineSnk) {
        String errObj = lineSrc.getNeID() + "-" + lineSnk.getNeID() + "-";
        errObj += (lineSrc.getLineID() == 0
                || lineSrc.getLineID() == -1) ? lineSnk.getLineID() : 
                    lineSrc.getLineID();
        return errObj;
    }

    /**
     * Used when at least one NE is not in the NE list. If one NE is missing and the other record
     * names no opposite NE, the pair counts as consistent. Otherwise an unreachable opposite side
     * returns CANNOTREACHOPPOSITESIDE, and a reachable one records an LMI error.
     */
    private static int isConsistentLine(TEMarineOcaeLineStruct lineSrc, TEMarineOcaeLineStruct lineSnk,
            List<TEMarineLineError> errorDetialList) {
        // 获取网元
        TENE srcNE = getMarineLineStructNE(lineSrc);
        TENE snkNE = getMarineLineStructNE(lineSnk);
        // 一端网元不存在且另一端未配置对端网元，则视为一致
        if ((null == srcNE && lineSnk.getOpNeID() == 0) || (null == snkNE && lineSrc.getOpNeID() == 0)) {
            return ISCONSISTENT;
        } else {
            if (!isOppNEAccessible(lineSrc, lineSnk)) {
                return CANNOTREACHOPPOSITESIDE;
            } else {
                int resCode = 1090615149;
                String errObj = getErrorObject2(lineSrc, lineSnk);
                TEMarineLineError errStr = getLineError(resCode, errObj, 41579);
                if (null == errorDetialList) {
                    return ISLMIINCONSISTENT;
                }
                errorDetialList.add(errStr);
                return ISLMIINCONSISTENT;
            }
        }
    }

    private static String getErrorObject2(TEMarineOcaeLineStruct lineSrc, TEMarineOcaeLineStruct lineSnk) {
        String errObj = (null == lineSrc) ? "" : lineSrc.getNeID() + "-";
        errObj += (null == lineSnk) ? "" : lineSnk.getNeID() + "-";
        errObj += (lineSrc == null || lineSrc.getLineID() == 0
                || lineSrc.getLineID() == -1) ? lineSnk.getLineID() : lineSrc
                .getLineID();
        return errObj;
    }

    private static TENE getMarineLineStructNE(TEMarineOcaeLineStruct lineSrc) {
        // The long NE ID is cast to int before lookup; a null record gives a null NE without any
        // lookup.
        TENE srcNE = null == lineSrc ? null : TENEListMgr.getInstance().getNE((int) lineSrc.getNeID());
        return srcNE;
    }

    /**
     * True when both NEs exist, or when each side's opposite NE ID is either 0 or resolves to an
     * NE whose log status equals 1. A null record contributes opposite ID 0 and so never blocks
     * the result.
     */
    private static boolean isOppNEAccessible(TEMarineOcaeLineStruct lineSrc, TEMarineOcaeLineStruct lineSnk) {
        TENE srcNE = getMarineLineStructNE(lineSrc);
        TENE srcOppNE = null;
        int srcOppNeID = 0;
        if (lineSrc != null) {
            srcOppNeID = (int) lineSrc.getOpNeID();
            srcOppNE = TENEListMgr.getInstance().getNE(srcOppNeID);
        }

        TENE snkNE = getMarineLineStructNE(lineSnk);
        TENE snkOppNE = null;
        int snkOppNeID = 0;
        if (lineSnk != null) {
            snkOppNeID = (int) lineSnk.getOpNeID();
            snkOppNE = TENEListMgr.getInstance().getNE(snkOppNeID);
        }

        if ((srcNE != null && snkNE != null)
                || ((srcOppNeID == 0 || (null != srcOppNE && srcOppNE.getLogStatus() == 1))
                && (snkOppNeID == 0 || (null != snkOppNE && snkOppNE.getLogStatus() == 1)))) {
            return true;
        }
        return false;
    }

    /**
     * Cross-checks both directions: each record's opposite NE must equal the other's NE, and each
     * opposite LMI slot must equal the other's LMI slot. Only slots are compared here, not ports.
     */
    private static boolean isConsistentLmi(TEMarineOcaeLineStruct lineSrc, TEMarineOcaeLineStruct lineSnk) {
        // 正向物理链路对端网元，LMI端口信息
        return (lineSrc.getOpNeID() == lineSnk.getNeID() && (lineSrc.getOpLmiSlot() == lineSnk.getLmiSlot()
                                                             && (lineSrc.getNeID() == lineSnk.getOpNeID()
                                                                 && lineSrc.getLmiSlot() == lineSnk.getOpLmiSlot())));
    }

    /**
     * Boards are paired by equal eqptID and compared with equals; each mismatch clears the
     * consistent flag on both boards. If both lists are null the result is true. If only the
     * reverse list is null, every forward board is marked inconsistent while the return value
     * stays true.
     */
    private static boolean isConsistentEqptList(List<TEMarineOcaeLineStruct.EqptStruct> eqptSrcList,
            List<TEMarineOcaeLineStruct.EqptStruct> eqptSnkList) {
        // When the forward list is null the reverse list becomes the first list, and the second
        // list is that same reverse list.
        List<TEMarineOcaeLineStruct.EqptStruct> tmpFirstLisr = (null == eqptSrcList ? eqptSnkList : eqptSrcList);
        List<TEMarineOcaeLineStruct.EqptStruct> tmpSecondList = ((null == tmpFirstLisr) ? null : eqptSnkList);
        if (null == tmpFirstLisr) {
            return true;
        }
        Boolean isConsistent = true;
        for (TEMarineOcaeLineStruct.EqptStruct eqptSrc : tmpFirstLisr) {
            if (null == tmpSecondList) {
                eqptSrc.setConsistent(false);
            } else {
                for (TEMarineOcaeLineStruct.EqptStruct eqptSnk : tmpSecondList) {
                    if (eqptSrc.getEqptID() == eqptSnk.getEqptID()) {
                        if (!eqptSrc.equals(eqptSnk)) {
                            isConsistent = false;
                            eqptSrc.setConsistent(false);
                            eqptSnk.setConsistent(false);
                        }
                    }
                }
            }
        }
        return isConsistent;
    }

    /**
     * 设置错误码和描述
     *
     */
    public static List<TEMarineLineError> setOPErrorCode(int neid, Datainterface allData, int err, Boolean isCreat) {
        List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();
        TEMarineLineError errStr;

        // 错误值
        if (err == 1 || err == 2) {
            int resErr = 0;
            int cmdCode = 0;
            errStr = null;
            RowParams[] rowParamList = allData.getBussinessParams().getRowParams(); // 可封装
            for (RowParams rowParam : rowParamList) {
                // Only the first error of each row is read, and rows without errors are skipped.
                if (0 == rowParam.getRowErrorsCount()) {
                    continue;
                }
                RowErrors rowError = rowParam.getRowErrors(0);
                // parseInt throws NumberFormatException if the error code text is not a decimal
                // integer.
                resErr = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                if (0 != resErr) {
                    // 错误描述转换：SBI错误描述转为整型（错误对象为命令码）
                    String errObj;
                    // When a cmdCode param exists, its value names another param in the same row
                    // that holds the error object text. cmdCode is declared outside the loop, so a
                    // later row without that param reuses the last command code seen, or 0 if none
                    // was seen.
                    Param param = rowError.getParam("cmdCode");
                    if (null != param) {
                        cmdCode = Integer.valueOf(param.getValue());
                        errObj = rowError.getParam(String.valueOf(cmdCode)).getValue();
                    } else {
                        errObj = rowError.getErrorMessage().getErrorinfo();
                    }

                    // 错误值，错误对象
                    errStr = new TEMarineLineError();
                    errStr.setCmdID(cmdCode);
                    errStr.setErrObject(errObj);
                    errStr.setErrValue(resErr);
                    errorDetialList.add(errStr);
                }
            }
        } else {
            TEMarineLineError lineErr = null;
            lineErr = setErrorCode(neid, err, isCreat);
            errorDetialList.add(lineErr);
        }
        return errorDetialList;
    }

    /**
     * 设置错误信息
     *
     */
    private static TEMarineLineError setErrorCode(int neID, int err, Boolean isCreat) {
        // The NE is looked up even on the create path, where it is not used.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(30439);
        // isCreat is unboxed here, so it must not be null. On the non-create path the NE must
        // exist in the NE list, because its name is read.
        if (isCreat == true) {
            errInfo.setErrObject(String.valueOf(neID)); // 上报网元neid
        } else {
            errInfo.setErrObject(ne.getNEName());
        }
        errInfo.setErrValue(err);
        return errInfo;
    }

    /**
     * 错误码和信息填充
     */
    public static TEMarineLineError setErrorDetial(String errObj, int err) {
        TEMarineLineError errInfo = new TEMarineLineError();
        // Entries built here carry command ID 0, so isHaveCmdError(list, 0) finds them.
        errInfo.setCmdID(0);
        errInfo.setErrObject(errObj);
        errInfo.setErrValue(err);
        return errInfo;
    }

    /**
     * Returns true as soon as one entry has the given command ID; an empty list gives false.
     */
    public static boolean isHaveCmdError(List<TEMarineLineError> errorDetialList, int cmdID) {
        boolean isErr = false;
        if (errorDetialList.isEmpty()) {
            return isErr;
        }
        for (TEMarineLineError errObj : errorDetialList) {
            if (errObj.getCmdID() == cmdID) {
                isErr = true;
                break;
            }
        }
        return isErr;
    }

    /**
     * 数据转换，将从数据库中读到的链路信息转换成内部处理结构体
     *
     */
    public static void getLineDataFromDB(List<Object> data, Map<String, TEQueryOcaeLineData> marineLineStrMap) {
        TEOCAELinePO linePO = null;
        String keyStr = null;
        for (Object obj : data) {
            // Each element must be a TEOCAELinePO or the cast throws ClassCastException.
            linePO = (TEOCAELinePO) obj;
            TEMarineOcaeLineStruct lineStr = TEMarineOcaeLineStruct.convertPO(linePO);
            // 数据存放
            keyStr = null;
            // 正向链路
            if (1 == lineStr.getDirection()) {
                // A forward row keys on its own NE, then the opposite NE, then the line ID. A
                // reverse row swaps the first two, so both halves of one line share a key. For
                // example, forward NE 5 to NE 7 on line 3 gives "5_7_3", and the reverse row on NE 7
                // pointing back to NE 5 also gives "5_7_3".
                keyStr = String.valueOf(linePO.getNeID()) + "_" + linePO.getOppositeNEID() + "_" + linePO.getLineID();
            } else {
                // 反向链路
                keyStr = String.valueOf(linePO.getOppositeNEID()) + "_" + linePO.getNeID() + "_" + linePO.getLineID();
            }

            // The second row of a line finds the pair the first row created, so the forward and
            // reverse halves end up in one TEQueryOcaeLineData. A later row with the same key and
            // direction replaces the earlier half.
            TEQueryOcaeLineData marineLine = marineLineStrMap.get(keyStr);
            if (null == marineLine) {
                marineLine = new TEQueryOcaeLineData();
            }
            if (1 == lineStr.getDirection()) {
                marineLine.setLineStrSrc(lineStr);
            } else {
                marineLine.setLineStrSnk(lineStr);
            }
            marineLineStrMap.put(keyStr, marineLine);
        }
    }

    /**
     * 单板转换函数
     *
     * @param nmID:
     *            网管单板
     * @param num:
     *            单板个数
     * @param direction:
     *            方向
     * @return
     */
    public static int getNERelID(int nmID, int num, int direction) {
        // Maps a board number to the NE's own order. For example, with 4 boards, reverse number 1
        // becomes 4 - 1 + 1 = 4, while forward numbers pass through unchanged.
        int tmpID;
        if (1 == direction) {
            // 正向
            tmpID = nmID;
        } else {
            // 反向：单板编号按照物理连接顺序从大到小
            tmpID = num - nmID + 1;
        }
        return tmpID;
    }

    /**
     * asn跟新po表中的设备信息
     *
     */
    public static void updateEqptList(int eqptNum, AsnOcaeEqptStructList asnEqptList, Set<TEOCAELineDevicePO> eqptPOSet,
            int direction, List<TEMarineLineError> errorDetialList) {
        // More ASN boards than stored POs takes the add and merge path. Equal or fewer sizes
        // rebuild the set from the ASN list.
        int asnLen = asnEqptList.size();
        int poLen = eqptPOSet.size();
        if (asnLen > poLen) {
            addEqptPO(eqptNum, asnEqptList, eqptPOSet, direction, errorDetialList);
        } else {
            delEqptPO(eqptNum, asnEqptList, eqptPOSet, direction, errorDetialList);
        }
    }

    /**
     * po需要增加单板信息
     *
     */
    private static void addEqptPO(int eqptNum, AsnOcaeEqptStructList asnEqptList, Set<TEOCAELineDevicePO> eqptPOSet,
            int direction, List<TEMarineLineError> errorDetialList) {
        AsnOcaeEqptStruct asnEqpt;
        TEOCAELineDevicePO eqptPO;
        // New POs are numbered from the current set size plus one and increase by one for each
        // board added. Existing POs are matched by the ASN eqptID instead.
        int id = eqptPOSet.size() + 1;
        eqptPO = null;
        asnEqpt = null;
        for (int i = 0; i < asnEqptList.size(); i++) {
            boolean flag = false;
            asnEqpt = (AsnOcaeEqptStruct) asnEqptList.get(i);
            int asnEqptID = asnEqpt.eqptID.intValue(); // 单板id
            int eqptID = getNERelID(asnEqptID, eqptNum, direction);
            // isHaveError only asks whether any recorded error has a nonzero value, so one such
            // error skips every ASN board in this loop.
            if (isHaveError(eqptID, errorDetialList)) {
                flag = true;
            } else {
                // A PO whose device ID equals the ASN board ID is updated in place, and this also
                // sets flag so that no duplicate is added.
                for (TEOCAELineDevicePO eqptObj : eqptPOSet) {
                    if (asnEqptID == eqptObj.getDeviceID()) {
                        flag = true;
                        eqptObj.setDeviceName(new String(asnEqpt.eqptName));
                        eqptObj.setDeviceID(asnEqpt.eqptID.intValue());
                        eqptObj.setDeviceType(asnEqpt.eqptType.intValue());
                        eqptObj.setFPName(TEMarineOcaeUtil.coverFPNameToInt(new String(asnEqpt.eqptFPName)));
                        eqptObj.setRemark(new String(asnEqpt.eqptName));
                    }
                }
                if (!flag) {
                    // 增加单板
                    eqptPO = new TEOCAELineDevicePO();
                    eqptPO.setDeviceID(id);
                    eqptPO.setDeviceName(new String(asnEqpt.eqptName));
                    eqptPO.setDeviceType(asnEqpt.eqptType.intValue());
                    eqptPO.setFPName(TEMarineOcaeUtil.coverFPNameToInt(new String(asnEqpt.eqptFPName)));
                    eqptPO.setRemark(new String(asnEqpt.eqptName));
                    eqptPOSet.add(eqptPO);
                    id++;
                }
            }
        }
    }

    /**
     * po需要删除单板信息
     *
     */
    private static void delEqptPO(int eqptNum, AsnOcaeEqptStructList asnEqptList, Set<TEOCAELineDevicePO> eqptPOSet,
            int direction, List<TEMarineLineError> errorDetialList) {
        AsnOcaeEqptStruct asnEqpt;
        TEOCAELineDevicePO eqptPO;
        asnEqpt = null;
        eqptPO = null;
        // 清空set后按ASN数据重建
        eqptPOSet.clear();
        for (int i = 0; i < asnEqptList.size(); i++) {
            asnEqpt = (AsnOcaeEqptStruct) asnEqptList.get(i);
            int asnEqptID = asnEqpt.eqptID.intValue(); // 单板id
            int eqptID = getNERelID(asnEqptID, eqptNum, direction);
            if (!isHaveError(eqptID, errorDetialList)) {
                // 增加单板
                eqptPO = new TEOCAELineDevicePO();
                eqptPO.setDeviceID(asnEqpt.eqptID.intValue());
                eqptPO.setFPName(TEMarineOcaeUtil.coverFPNameToInt(new String(asnEqpt.eqptFPName)));
                eqptPO.setDeviceType(asnEqpt.eqptType.intValue());
                eqptPO.setDeviceName(new String(asnEqpt.eqptName));
                eqptPO.setRemark(new String(asnEqpt.eqptName));
                eqptPOSet.add(eqptPO);
            }
        }
    }

    /**
     * 单板错
     *
     */
    private static boolean isHaveError(int realID, List<TEMarineLineError> errorDetialList) {
        boolean isErr = false;
        if (errorDetialList.isEmpty()) {
            return isErr;
        }
        for (TEMarineLineError errObj : errorDetialList) {
            if (errObj.getErrValue() != 0) {
                isErr = true;
                break;
            }
        }
        return isErr;
    }

    /**
     * 查询网元是否存在，如果正反向网元存在，检查物理链路是否使用
     *
     *
     * @return
     */
    public static int checkLineIsIdle(int srcNeID, int snkNeID, int lineID) {
        TENE srcNe = TENEListMgr.getInstance().getNE(srcNeID);
        int isIdle = null == srcNe ? ISIDLE : queryOcaeLineIdle(srcNeID, lineID);

        if (ISIDLE == isIdle) {
            TENE snkNe = TENEListMgr.getInstance().getNE(snkNeID);
            isIdle = null == snkNe ? ISIDLE : queryOcaeLineIdle(snkNeID, lineID);
        }
        return isIdle;
    }

    /**
     * 调用网元业务接口查询物理链路状态
     *
     * @return
     */
    private static int queryOcaeLineIdle(int neID, int lineID) {
        int err = 0;

        // Builds a one-row request carrying the neid and lineID params for the business process
        // call.
        Datainterface din = new Datainterface();

        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);

        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);

        Param param = null;
        param = new Param("neid", String.valueOf(neID));
        rowParam.addParam(param);
        param = new Param("lineID", String.valueOf(lineID));
        rowParam.addParam(param);

        // 调用查询接口
        int sfid = 2182357;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            normalLogger.error(e1.toString());
        }

        // Returns 2 when no sub function could be obtained for this NE.
        if (null == subFunc) {
            return 2;
        }
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        try {
            // The bean class comes from the sub function's class mapping, with a fixed default
            // class name when the mapping is null. Any reflection failure is logged and leaves
            // neMgrBean null, which leads to ISBUSY.
            if (classMapping == null) {
                neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            } else {
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping).newInstance();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        // 判断对象neMgrBean
        Datainterface allData = null;
        if (null != neMgrBean) {
            // 读取数据
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, "", "");
            // The top-level error code is parsed before the rows are read, and getRowData then
            // uses it to pick between the row error and the line state.
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            // 取出数据
            bus = allData.getBussinessParams();
            if (null != bus) {
                RowParams[] rows = bus.getRowParams();
                err = getRowData(rows, err);
            }
            return err;
        } else {
            return ISBUSY;
        }
    }

    /**
     * Reads only the first row, so rows must hold at least one entry. A nonzero err returns the
     * row's first error code, or 0 if there is none. A zero err defers to isLineIdle.
     */
    private static int getRowData(RowParams[] rows, int err) {
        // 结果合并
        RowParams row = rows[0];
        int errCode = ISCONSISTENT;
        RowErrors rowErr;
        // 0表示成功
        if (0 != err) {
            rowErr = null;
            rowErr = row.getRowErrors(0);
            if (null != rowErr) {
                errCode = Integer.valueOf(rowErr.getErrorMessage().getErrorcode());
            }
            return errCode;
        }
        return isLineIdle(row);
    }

    /**
     * 物理链路空闲查询
     *
     *
     * @return
     */
    private static int isLineIdle(RowParams row) {
        // A missing lineState param keeps the value 0, which is not ISIDLESTATUS, so the method
        // returns -1. For example, lineState 1 gives 0 (idle) and lineState 2 gives -1 (busy).
        int isIdle = ISCONSISTENT;
        Param param = null;
        // 获取lineState字段对应值，根据其值得到返回值
        param = row.getParam("lineState");
        if (null != param) {
            isIdle = Integer.valueOf(param.getValue());
        }

        if (ISIDLESTATUS == isIdle) {
            return 0;
        }
        return -1;
    }

    /**
     * 获取版本满足要求的SLM1630P16网元列表
     *
     * @return
     */
    public static TIntArrayList getSLM1630P16List() {
        // Keeps only marine NE IDs whose internal NE record exists, whose NE type is 181, and
        // whose version is at least the minimum version constant.
        TIntArrayList neList = NeSubareaTable.getInstance().getMarineNEIDList();
        // Iterates from the end so that removing an entry does not shift the indexes still to be
        // visited.
        for (int i = neList.size() - 1; i >= 0; i--) {
            int neID = neList.get(i);
            TENE neStr = TENEListMgr.getInstance().getInterNE(neID);

            if (null == neStr) {
                neList.remove(neID);
                continue;
            } else {
                int neType = neStr.getNEType();
                boolean isSLM1630P16 = (neType == 181
                        && neStr.getNEVersion() >= SLMP16_VALID_VERSION_R3C20);
                if (!isSLM1630P16) {
                    neList.remove(neID);
                }
            }
        }
        return neList;
    }
}
