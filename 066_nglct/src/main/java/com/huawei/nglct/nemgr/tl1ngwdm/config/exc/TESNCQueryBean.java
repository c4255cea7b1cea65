/*
 * Converts each row of a cross-connection query result from a network element into named display
 * parameters for SNCP-protected services. changeMod2 can switch the query command, and
 * isFilterRowData decides which rows are dropped. For each kept row, handleRowData counts
 * protected services in pgNO. For NE types other than 66 it also sends a FACATTR query per
 * protected row and stores its hold times and switch states in facAttrMap under that pgNO before
 * delegating to the base class. convertParamValue then fills each Param by name from the row's
 * parts and from that shared state. Working-endpoint branches cache their results in fields that
 * the matching protection branches reuse when an endpoint has only one AID.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1FaultUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Per-query state lives in instance fields (pgNO, facAttrMap, the cached source and sink strings,
 * and the inherited neType), so one instance is meant to process the rows of a query in sequence.
 */
public class TESNCQueryBean extends TETL1NEExplorerBean {
    /** 
     * 源位置  子架名称 
     *  */
    private String sourceSubrackName = "";

    /** 
     * 源位置 槽位名 
     *  */
    private String sourceShowSlot = "";

    /** 
     * 源位置  单板名称 
     *  */
    private String sourceBoardNameStr = "";

    /** 
     * 源位置 端口名 
     *  */
    private String sourcePortNameStr = "";

    /** 
     * 源位置 路径号
     *  */
    private String sourcePathStr = "";

    /** 
     * 宿位置  子架名称 
     *  */
    private String sinkSubrackName = "";

    /** 
     * 宿位置 槽位名 
     *  */
    private String sinkShowSlot = "";

    /** 
     * 宿位置 单板名称 
     *  */
    private String sinkBoardNameStr = "";

    /** 
     * 宿位置 端口名 
     *  */
    private String sinkPortNameStr = "";

    /** 
     * 汇位置 路径号
     *  */
    private String sinkPathStr = "";
    /**
     * Maps the pgNO of a protected row, autoboxed to Integer, to the FACAttr parsed from its
     * FACATTR replies. It is filled only for NE types other than 66 and only when sendMessage
     * returns 0. No shown code removes entries.
     */
    private HashMap facAttrMap = new HashMap();
    /**
     * Starts at -1 and is incremented before first use, so the first protected row gets index 0.
     * It counts protected rows across every row this instance handles, and the same value is the
     * facAttrMap key and the "pgno" output.
     */
    private int pgNO = -1;
    /**
     * Indices into an endpoint list split on "&": entry 0 is the working AID and entry 1, when
     * present, is the protection AID.
     */
    private static final int FIRST_INDEX = 0;
    private static final int INDEX_ONE = 1;

    /**
     * SNCP 倒换状态常量
     */
    public static final int SNCP_SWSTATE_NORMAL = 0;
    /**
     * These are the codes written to currentStatus and pCurrentStatus by createSwitchStatusValue
     * and GetSWStateEx. They are separate from the 1-to-8 path-state codes that getPathStatus
     * produces.
     */
    public static final int SNCP_SWSTATE_WTR = 5;
    public static final int SNCP_SWSTATE_MANTOBACKUP = 7;
    public static final int SNCP_SWSTATE_MANTOMAIN = 23;
    public static final int SNCP_SWSTATE_SD = 9;
    public static final int SNCP_SWSTATE_SF = 12;
    public static final int SNCP_SWSTATE_FORCETOBACKUP = 14;
    public static final int SNCP_SWSTATE_FORCETOMAIN = 30;
    public static final int SNCP_SWSTATE_LOCK = 15;
    public static final int SNCP_SWSTATE_CLEARLOCK = 16;
    public static final int SNCP_SWSTATE_UNKNOWN = 255;

    /**
     * For NE type 66 only, when the NE's shown version sorts below the dotted threshold, both mod2
     * and the command name switch to the GETH form. Every other NE keeps the operation unchanged.
     */
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        TENE ne = TENEListUtils.getNEObj(neid);

        // String.compareTo is lexicographic, so the version components compare character by
        // character rather than as numbers.
        if (66 == ne.getNEType()
                && ne.getShowNEVersion()
                        .compareTo(StringUtil.concatStringWithDot("5", "67", "02", "11")) < 0) {
            // 低版本改用 GETH 查询命令
            tl1Operation.setMod2("GETH");
            // The name is set together with mod2 so the command text matches the GETH variant.
            tl1Operation.setName("RTRV-CRS-GETH");
        }
    }

    /**
     * A service counts as SNCP-protected when either endpoint lists more than one AID. For
     * example, FROM "A&B" with TO "C" gives true, and "A" with "C" gives false. String.split drops
     * trailing empty strings, so "A&" also splits to length 1 and gives false.
     */
    private boolean isSNCPProService(String from, String to) {
        String[] tmpFrom = from.split("&");
        String[] tmpTo = to.split("&");

        if ((tmpFrom.length > 1) || (tmpTo.length > 1)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true for rows the inline note treats as excluded. That happens when either
     * endpoint's first AID resolves to no NM slot (-1), or when AUTOFLAG has a null or "Y" value.
     * A non-auto row returns false only if it is SNCP-protected, and a row with no AUTOFLAG part
     * at all returns false.
     */
    @Override
    protected boolean isFilterRowData(HashMap partmap) {
        Part fromPart = (Part) partmap.get("FROM");
        Part topart = (Part) partmap.get("TO");
        String[] source = fromPart.getValue().split("&");
        String[] sink = topart.getValue().split("&");
        // Only the first (working) AID of each endpoint is checked. A protection AID that cannot
        // be resolved does not exclude the row here.
        int slot = TETL1CommonUtil.getNMSlotStr(source[FIRST_INDEX].trim(), neid);
        int slotsnk = TETL1CommonUtil.getNMSlotStr(sink[FIRST_INDEX].trim(), neid);

        if ((slot != -1) && (slotsnk != -1)) {
            Part autoFlag = (Part) partmap.get("AUTOFLAG");
            // With no AUTOFLAG part, the row is kept whether or not it is protected.
            if (autoFlag == null) {
                return false;
            } else {
                // A null AUTOFLAG value is handled the same as "Y".
                if ((autoFlag.getValue() == null) || autoFlag.getValue().equals("Y")) {
                    return true;
                } else {
                    // 非自动创建的业务只保留 SNCP 保护业务
                    return !isSNCPProService(fromPart.getValue().trim(),
                                    topart.getValue().trim());
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Returns true without calling the base class when either FROM or TO has a null value.
     * Otherwise the row always reaches super.handleRowData, protected or not. Protected rows first
     * advance pgNO and, for NE types other than 66, fetch FACATTR data.
     */
    @Override
    protected boolean handleRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input,
            OutMsg output) {
        TENE ne = TENEListUtils.getNEObj(neid);

        // neType is refreshed for every row because the delay, status and path-state branches of
        // convertParamValue choose their data source by it.
        this.neType = ne.getNEType();

        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
        Part fromPart = (Part) partmap.get("FROM");
        Part topart = (Part) partmap.get("TO");

        if ((fromPart.getValue() != null) && (topart.getValue() != null)) {
            if (isSNCPProService(fromPart.getValue().trim(), topart.getValue().trim())) {
                // pgNO is advanced before the FACATTR data is stored and before the base class
                // converts the row, so both use the same index for this service.
                pgNO = pgNO + 1;

                // 网元类型 66 以外都用 FACATTR 查询
                if (neType != 66) {
                    // The row's LEVEL is mapped to the mod2 of the FACATTR query.
                    String level = ((Part) partmap.get("LEVEL")).getValue();
                    String mod2 = TEWDMEXCUtil.getMOD2FromLevel(level);

                    ArrayList tl1OperationList = null;
                    String[] source = fromPart.getValue().split("&");
                    String[] sink = topart.getValue().split("&");

                    // Only one endpoint list is queried, and the source list wins. For example,
                    // FROM "A&B" with TO "C&D" queries A and B, while FROM "A" with TO "C&D"
                    // queries C and D.
                    if (source.length > 1) {
                        tl1OperationList = TETL1CommonUtil.createQueryFACAttrTL1Operation(neid,
                                        mod2, source);
                    } else if (sink.length > 1) {
                        tl1OperationList = TETL1CommonUtil.createQueryFACAttrTL1Operation(neid,
                                        mod2, sink);
                    }

                    // Any result other than 0 leaves no facAttrMap entry for this pgNO. The later
                    // branches then fall back to a new FACAttr().
                    int result = sendMessage(neid, tl1OperationList);
                    if (result == 0) {
                        handleFACAttrData(tl1OperationList);
                    }
                }
            }
            // The base class conversion runs after pgNO and facAttrMap are updated, so the pgno
            // and FACATTR-based parameters match this row.
            return super.handleRowData(neid, subfunc, rowparams, input, output);
        }
        return true;
    }

    /**
     * Reads the first reply of the first two operations, with the working path at index 0 and the
     * protection path at index 1. It takes their DELAYTIME and SWITCHSTATE parts and stores one
     * FACAttr for the current pgNO. The list must hold at least two operations in that order.
     */
    private void handleFACAttrData(ArrayList tl1OperationList) {

        // 两条路径工作在前，保护在后
        TL1Operation oper = (TL1Operation) tl1OperationList.get(0); // first work
        OutMsg out_first = oper.getOutMsg(0);

        HashMap partMap_first = TETL1CommonUtil.getOutMsgPart(out_first);
        Part holdTime_first = (Part) partMap_first.get("DELAYTIME");
        Part switchState_first = (Part) partMap_first.get("SWITCHSTATE");

        // A clone of each operation is added to the inherited cloneTL1OperationList, the working
        // one before the protection one.
        cloneTL1OperationList.add(oper.clone());
        TL1Operation oper1 = (TL1Operation) tl1OperationList.get(1); // second protect
        OutMsg out_sencond = oper1.getOutMsg(0);

        HashMap partMap_second = TETL1CommonUtil.getOutMsgPart(out_sencond);
        Part holdTime_sec = (Part) partMap_second.get("DELAYTIME");
        Part switchState_sec = (Part) partMap_second.get("SWITCHSTATE");
        cloneTL1OperationList.add(oper1.clone());

        // Arguments are in the order working hold time, working switch state, protection hold
        // time, protection switch state. Each null value becomes "0". A null SWITCHSTATE therefore
        // later shows as path state "255" and as current status SNCP_SWSTATE_UNKNOWN.
        FACAttr facAttr = new FACAttr(isNullReturnZero(holdTime_first.getValue()),
                        isNullReturnZero(switchState_first.getValue()),
                        isNullReturnZero(holdTime_sec.getValue()),
                        isNullReturnZero(switchState_sec.getValue()));

        facAttrMap.put(pgNO, facAttr);
    }

    /**
     * Matches the parameter name case-insensitively, sets the value on the same Param and returns
     * it. A name that matches no branch returns the Param unchanged. The sourceSubrackName,
     * sourceShowSlot, sourceBoard, sourcePortName and the four matching sink branches cache their
     * results, and the protection branches fall back on those caches when an endpoint has a single
     * AID.
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        TEConfigurationDataMgr configMgr = null;

        if (oldParam.getName().equalsIgnoreCase("pgno")) {
            // This is the zero-based index of the latest protected row, or -1 if no protected row
            // has been handled yet.
            oldParam.setValue(String.valueOf(pgNO));
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("sourceSubrackName")) { // 源子架名
            Part part = (Part) partmap.get("FROM");
            String[] source = part.getValue().split("&");
            // The slot comes from the trimmed first AID, and the subrack name is looked up from
            // that NM slot. The result is cached for pSourceSubrackName.
            int slot = TETL1CommonUtil.getNMSlotStr(source[FIRST_INDEX].trim(), neid);
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
            this.sourceSubrackName = subrackName;
            oldParam.setValue(subrackName);
            return oldParam;
        }
        // 源槽位名
        else if (oldParam.getName().equalsIgnoreCase("sourceShowSlot")) {
            Part part = (Part) partmap.get("FROM");
            String[] source = part.getValue().split("&");
            int slot = TETL1CommonUtil.getNMSlotStr(source[FIRST_INDEX].trim(), neid);
            // The NM slot is converted to the displayed slot ID. The result is cached as a string
            // for pSourceShowSlot.
            int showSlot = TEBoardUtil.getSlotIDFromSlot(neid, slot);
            this.sourceShowSlot = String.valueOf(showSlot);
            oldParam.setValue(String.valueOf(showSlot));
            return oldParam;
        }
        // 源单板名称
        else if (oldParam.getName().equalsIgnoreCase("sourceBoard")) {
            configMgr = TEConfigurationDataMgr.getInstance();

            Part part = (Part) partmap.get("FROM");
            String[] source = part.getValue().split("&");
            int slot = TETL1CommonUtil.getNMSlotStr(source[FIRST_INDEX].trim(), neid);
            // The board in the NM slot gives a board type, and the type is turned into a name. The
            // name is cached for pSourceBoard.
            int bdtype = configMgr.getBoard(neid, slot).getBoardType();
            sourceBoardNameStr = configMgr.getBoardTypeName(neid, bdtype);

            oldParam.setValue(sourceBoardNameStr);
            return oldParam;
        }
        // 源端口名
        else if (oldParam.getName().equalsIgnoreCase("sourcePortName")) {
            dealSourcePortName(oldParam, partmap);
            return oldParam;
        }
        // 源路径号
        else if (oldParam.getName().equalsIgnoreCase("sourcePath")) {
            dealSourcePath(oldParam, partmap);
            return oldParam;
        }
        // 宿位置子架名称
        else if (oldParam.getName().equalsIgnoreCase("sinkSubrackName")) {
            Part part = (Part) partmap.get("TO");
            String[] source = part.getValue().split("&");
            // This mirrors the source subrack branch, using the first AID of TO.
            int slot = TETL1CommonUtil.getNMSlotStr(source[FIRST_INDEX].trim(), neid);
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
            this.sinkSubrackName = subrackName;
            oldParam.setValue(subrackName);
            return oldParam;
        }
        // 宿位置槽位名
        else if (oldParam.getName().equalsIgnoreCase("sinkShowSlot")) {
            Part part = (Part) partmap.get("TO");
            String[] source = part.getValue().split("&");
            int slot = TETL1CommonUtil.getNMSlotStr(source[FIRST_INDEX].trim(), neid);
            // This mirrors the source slot branch, using the first AID of TO.
            int showSlot = TEBoardUtil.getSlotIDFromSlot(neid, slot);
            this.sinkShowSlot = String.valueOf(showSlot);
            oldParam.setValue(String.valueOf(showSlot));
            return oldParam;
        }
        // 宿位置单板名称
        else if (oldParam.getName().equalsIgnoreCase("sinkBoard")) {
            configMgr = TEConfigurationDataMgr.getInstance();

            Part part = (Part) partmap.get("TO");
            String[] source = part.getValue().split("&");
            int slot = TETL1CommonUtil.getNMSlotStr(source[FIRST_INDEX].trim(), neid);
            // This mirrors the source board branch, using the first AID of TO.
            int bdtype = configMgr.getBoard(neid, slot).getBoardType();
            sinkBoardNameStr = configMgr.getBoardTypeName(neid, bdtype);
            oldParam.setValue(sinkBoardNameStr);
            return oldParam;
        }
        // 宿位置端口名
        else if (oldParam.getName().equalsIgnoreCase("sinkPortName")) {
            dealSinkPortName(oldParam, partmap);
            return oldParam;
        }
        // 宿位置路径号
        else if (oldParam.getName().equalsIgnoreCase("sinkPath")) {
            dealSinkPath(oldParam, partmap);
            return oldParam;
        }
        // 保护源子架名称
        else if (oldParam.getName().equalsIgnoreCase("pSourceSubrackName")) {
            dealPSourceSubrackName(oldParam, partmap);
            return oldParam;
        }
        // 保护源槽位名
        else if (oldParam.getName().equalsIgnoreCase("pSourceShowSlot")) {
            dealPSourceShowSlot(oldParam, partmap);
            return oldParam;
        }
        // 保护源单板名
        else if (oldParam.getName().equalsIgnoreCase("pSourceBoard")) {
            dealPSourceBoard(oldParam, partmap);
            return oldParam;
        }
        // 保护源端口名
        else if (oldParam.getName().equalsIgnoreCase("pSourcePortName")) {
            dealPsourcePortName(oldParam, partmap);
            return oldParam;
        }
        // 保护源路径号
        else if (oldParam.getName().equalsIgnoreCase("pSourcePath")) {
            dealPSourcePath(oldParam, partmap);
            return oldParam;
        }
        // 保护宿位置子架名称
        else if (oldParam.getName().equalsIgnoreCase("pSinkSubrackName")) {
            dealPSinkSubrackName(oldParam, partmap);
            return oldParam;
        }
        // 保护宿位置槽位名
        else if (oldParam.getName().equalsIgnoreCase("pSinkShowSlot")) {
            dealPSinkShowSlot(oldParam, partmap);
            return oldParam;
        }
        // 保护宿位置单板名称
        else if (oldParam.getName().equalsIgnoreCase("pSinkBoard")) {
            dealPSinkBoard(oldParam, partmap);
            return oldParam;
        }
        // 保护宿位置端口名称
        else if (oldParam.getName().equalsIgnoreCase("pSinkPortName")) {
            dealPSinkPortName(oldParam, partmap);
            return oldParam;
        }
        // 保护宿位置路径号
        else if (oldParam.getName().equalsIgnoreCase("pSinkPath")) {
            dealPSinkPath(oldParam, partmap);
            return oldParam;
        }
        // 业务类型
        // 保护业务类型
        else if (oldParam.getName().equalsIgnoreCase("serviceType")
                        || oldParam.getName().equalsIgnoreCase("pServiceType")) {
            // Both the working and the protection service type show the same LEVEL value.
            Part part = (Part) partmap.get("LEVEL");
            oldParam.setValue(TETL1CommonUtil.isNull(part.getValue()));
            return oldParam;
        }
        // 恢复模式
        else if (oldParam.getName().equalsIgnoreCase("revertivemode")
                        || oldParam.getName().equalsIgnoreCase("hideRevertiveMode")) {
            dealRevertiveMode(oldParam, partmap);
            return oldParam;
        }
        // 等待恢复时间
        else if (oldParam.getName().equalsIgnoreCase("WTRtime")) {
            dealWTRTime(oldParam, partmap);
            return oldParam;
        }
        // 基于信号劣化的自动倒换
        else if (oldParam.getName().equalsIgnoreCase("sdenablingflag")) {
            // The SDFLAG value is shown as returned, after isNull.
            Part part = (Part) partmap.get("SDFLAG");
            oldParam.setValue(TETL1CommonUtil.isNull(part.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("level")) {
            // 级别取 OTNLEVEL 字段
            dealLevel(oldParam, partmap);
            return oldParam;
        }
        // 保护类型=SNCP类型
        else if (oldParam.getName().equalsIgnoreCase("protectType")) {
            Part part = (Part) partmap.get("SNCPTYPE");
            // The raw SNCPTYPE value is mapped to a display form by getSNCPType.
            oldParam.setValue(getSNCPType(TETL1CommonUtil.isNull(part.getValue())));
            return oldParam;
        }
        // 自动标志
        else if (oldParam.getName().equalsIgnoreCase("autoflag")) {
            // The AUTOFLAG value is shown as returned, after isNull.
            Part part = (Part) partmap.get("AUTOFLAG");
            oldParam.setValue(TETL1CommonUtil.isNull(part.getValue()));
            return oldParam;
        }
        // 优先路径AID
        else if (oldParam.getName().equalsIgnoreCase("preferCurAID")) {
            dealPreferCurAID(oldParam, partmap);
            return oldParam;
        }
        // 工作路径AID
        else if (oldParam.getName().equalsIgnoreCase("workCurAID")) {
            dealWorkCurAID(oldParam, partmap);
            return oldParam;
        }
        // 优先保护路径AID
        else if (oldParam.getName().equalsIgnoreCase("preferProCurAID")) {
            dealPreferProCurAID(oldParam, partmap);
            return oldParam;
        }
        // 保护路径AID
        else if (oldParam.getName().equalsIgnoreCase("proCurAID")) {
            dealProCurAID(oldParam, partmap);
            return oldParam;
        }
        // 保护当前路径
        else if (oldParam.getName().equalsIgnoreCase("pCurFAC")) {
            // Both pCurFAC and curFAC show the whole ACTIVEPATH value, not split into working or
            // protection.
            Part part = (Part) partmap.get("ACTIVEPATH");
            oldParam.setValue(TETL1CommonUtil.isNull(part.getValue()));
            return oldParam;
        }
        // 工作当前路径
        else if (oldParam.getName().equalsIgnoreCase("curFAC")) {
            Part part = (Part) partmap.get("ACTIVEPATH");
            oldParam.setValue(TETL1CommonUtil.isNull(part.getValue()));
            return oldParam;
        }
        // 连接名
        else if (oldParam.getName().equalsIgnoreCase("excname")) {
            // The connection name is CKTID, passed through isNull and then subStringSpecial.
            Part part = (Part) partmap.get("CKTID");
            oldParam.setValue(
                            TETL1FaultUtil.subStringSpecial(TETL1CommonUtil.isNull(part.getValue())));
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("redline")) {
            String value = dealRedLine(partmap);
            oldParam.setValue(value);
            return oldParam;
        }
        // ODUflex 时隙
        else if (oldParam.getName().equalsIgnoreCase("oduflexslot")) {
            // The three ODUflex fields show "-" when their part is missing or its value is null.
            Part part = (Part) partmap.get("TS");
            if ((part != null) && (part.getValue() != null)) {
                oldParam.setValue(part.getValue());
            } else {
                oldParam.setValue("-");
            }
            return oldParam;
        }
        // oduflex服务类型
        else if (oldParam.getName().equalsIgnoreCase("oduflexsevtype")) {
            Part part = (Part) partmap.get("PLDTYPE");
            if ((part != null) && (part.getValue() != null)) {
                oldParam.setValue(part.getValue());
            } else {
                oldParam.setValue("-");
            }
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("oduflexsevrate")) {
            Part part = (Part) partmap.get("PLDRATE");
            if ((part != null) && (part.getValue() != null)) {
                oldParam.setValue(part.getValue());
            } else {
                oldParam.setValue("-");
            }
            return oldParam;
        }
        // 工作/保护路径延时时间
        else if (oldParam.getName().equalsIgnoreCase("delayTime")) {
            dealDelayTime(oldParam, partmap);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("pDelayTime")) {
            dealPDelayTime(oldParam, partmap);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("currentStatus")
                        || oldParam.getName().equalsIgnoreCase("pCurrentStatus")) {
            // The working and protection current status get the same value from dealCurrentStatus.
            dealCurrentStatus(oldParam, partmap);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("pathStatus")) {
            dealWorkPathStatus(oldParam, partmap);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("pPathStatus")) {
            dealProtectPathStatus(oldParam, partmap);
            return oldParam;
        }
        // 工作路径源/宿AID
        else if (oldParam.getName().equalsIgnoreCase("workSourceAid")) {
            Part part = (Part) partmap.get("FROM");
            String[] source = part.getValue().split("&");
            // The raw first AID is output as is, with no trim or slot conversion.
            oldParam.setValue(source[FIRST_INDEX]);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("workSinkAid")) {
            Part part = (Part) partmap.get("TO");
            String[] source = part.getValue().split("&");
            oldParam.setValue(source[FIRST_INDEX]);
            return oldParam;
        }
        // 保护路径源/宿AID
        else if (oldParam.getName().equalsIgnoreCase("proSourceAid")) {
            Part part = (Part) partmap.get("FROM");
            String[] source = part.getValue().split("&");
            // The protection AID is the second entry, falling back to the first when there is only
            // one. For example, "A&B" gives B and "A" gives A.
            String value = source.length > 1 ? source[1] : source[FIRST_INDEX];
            oldParam.setValue(value);
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("proSinkAid")) {
            Part part = (Part) partmap.get("TO");
            String[] source = part.getValue().split("&");
            String value = source.length > 1 ? source[1] : source[FIRST_INDEX];
            oldParam.setValue(value);
            return oldParam;
        }
        // 倒换方向/倒换请求
        else if (oldParam.getName().equalsIgnoreCase("switchMode")) {
            Part part = (Part) partmap.get("PSDIRN");
            // When PSDIRN is missing or null the Param keeps whatever value it already had, unlike
            // the ODUflex branches, which write "-".
            if ((part != null) && (part.getValue() != null)) {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("switchType")) {
            Part part = (Part) partmap.get("SWRQST");
            // SWRQST follows the same rule: the Param is left untouched when the part or its value
            // is absent.
            if ((part != null) && (part.getValue() != null)) {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        }
        // Names not listed above pass through unchanged.
        return oldParam;
    }

    /**********
     * 是否开启红线功能
     * 
     * @param partmap
     * @return Yes/No
     **********/
    private String dealRedLine(HashMap partmap) {
        // The result is "Yes" for any non-null SST value other than exactly "RDLD-DEA", and "No"
        // for a null value or that exact string.
        Part part = (Part) partmap.get("SST");
        String value = "";
        if ((part.getValue() != null) && !part.getValue().equals("RDLD-DEA")) {
            value = "Yes";
        } else {
            value = "No";
        }
        return value;
    }

    /**********
     * 处理恢复模式
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealRevertiveMode(Param oldParam, HashMap partmap) {
        // "N" becomes "0" and "Y" becomes "1". Any other value leaves the Param as it was.
        Part part = (Part) partmap.get("RVRTV");
        if (part.getValue().equals("N")) {
            oldParam.setValue("0"); // 非恢复
        } else if (part.getValue().equals("Y")) {
            oldParam.setValue("1"); // 恢复
        }
    }

    /**********
     * 处理 保护路径当前AID
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealProCurAID(Param oldParam, HashMap partmap) {
        // A null ACTIVEPATH gives "/". Otherwise the second entry, or the first if there is only
        // one, is converted together with the row's LEVEL by getGencfgObjFromAID.
        Part part = (Part) partmap.get("ACTIVEPATH");
        if (part.getValue() == null) {
            oldParam.setValue("/");
        } else {
            String[] strArray = part.getValue().split("&");
            String aidstr = strArray.length > 1 ? strArray[1] : strArray[0];
            Part levelPart = (Part) partmap.get("LEVEL");
            String aid = TETL1CommonUtil.getGencfgObjFromAID(neid, aidstr, levelPart.getValue());
            oldParam.setValue(aid);
        }
    }

    /**********
     * 处理保护优先路径AID
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealPreferProCurAID(Param oldParam, HashMap partmap) {
        // This is like the protection active path but reads PREFERREDPATH and converts with
        // getBoardStructFromAID, without using LEVEL.
        Part part = (Part) partmap.get("PREFERREDPATH");
        if (part.getValue() == null) {
            oldParam.setValue("/");
        } else {
            String[] strArray = part.getValue().split("&");
            String aidstr = strArray.length > 1 ? strArray[1] : strArray[0];
            String aid = TETL1CommonUtil.getBoardStructFromAID(aidstr, neid, false);
            oldParam.setValue(aid);
        }
    }

    /**********
     * 处理工作当前路径AID
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealWorkCurAID(Param oldParam, HashMap partmap) {
        // A null ACTIVEPATH gives "/". Otherwise the first entry is converted with the row's
        // LEVEL.
        Part part = (Part) partmap.get("ACTIVEPATH");
        if (part.getValue() == null) {
            oldParam.setValue("/");
        } else {
            String[] strArray = part.getValue().split("&");
            Part levelPart = (Part) partmap.get("LEVEL");
            String aid = TETL1CommonUtil.getGencfgObjFromAID(neid, strArray[0],
                            levelPart.getValue());
            oldParam.setValue(aid);
        }
    }

    /**********
     * 处理优先路径
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealPreferCurAID(Param oldParam, HashMap partmap) {
        // A null PREFERREDPATH gives "/". Otherwise the first entry is converted with
        // getBoardStructFromAID.
        Part part = (Part) partmap.get("PREFERREDPATH");
        if (part.getValue() == null) {
            oldParam.setValue("/");
        } else {
            String[] strArray = part.getValue().split("&");
            String aid = TETL1CommonUtil.getBoardStructFromAID(strArray[0], neid, false);
            oldParam.setValue(aid);
        }
    }

    /**********
     * 处理级别
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealLevel(Param oldParam, HashMap partmap) {
        // OTNLEVEL is used when it is non-null and non-empty, and "-" otherwise, so an empty
        // string also shows as "-".
        Part part = (Part) partmap.get("OTNLEVEL");
        if ((part.getValue() != null) && !part.getValue().equals("")) {
            oldParam.setValue(part.getValue());
        } else {
            oldParam.setValue("-");
        }
    }

    /**********
     * 等待恢复时间
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealWTRTime(Param oldParam, HashMap partmap) {
        // The time is shown only when RVRTV exists and is not "N": it is the RVTM value, or "0"
        // when that is null. For example, RVRTV "Y" with RVTM null gives "0", and RVRTV "N" gives
        // "-".
        Part partV = (Part) partmap.get("RVRTV");
        Part part = (Part) partmap.get("RVTM");

        String value = "";
        if ((partV != null) && !partV.getValue().equals("N")) {
            value = (part.getValue() == null) ? "0" : part.getValue();
        } else {
            value = "-";
        }
        oldParam.setValue(value);
    }

    /**********
     * 处理工作路径的状态
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealWorkPathStatus(Param oldParam, HashMap partmap) {
        // NE type 66 reads WKCHNSTATE from the row, and a missing part gives "". Other types read
        // the working switch state that the FACATTR query stored for the current pgNO.
        String switchStatusValue = "";
        if (neType == 66) {
            Part swState = (Part) partmap.get("WKCHNSTATE");
            if (swState != null) {
                switchStatusValue = getPathStatus(swState.getValue());
            }
        } else {
            // 其他网元
            FACAttr fac = (FACAttr) facAttrMap.get(pgNO);

            // When the FACATTR query did not succeed for this pgNO, a new FACAttr() supplies the
            // value instead.
            fac = (fac != null) ? fac : new FACAttr();
            String strWork = fac.workSwitchStatus;
            switchStatusValue = getPathStatus(strWork);
        }
        oldParam.setValue(switchStatusValue);
    }

    /**********
     * 处理保护路径的状态
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealProtectPathStatus(Param oldParam, HashMap partmap) {
        // This mirrors the working path state, using PROTCHNSTATE for type 66 and the protection
        // switch state from FACAttr otherwise.
        String switchStatusValue = "";
        if (neType == 66) {
            Part swState = (Part) partmap.get("PROTCHNSTATE");
            if (swState != null) {
                switchStatusValue = getPathStatus(swState.getValue());
            }
        } else {
            // 其他网元
            FACAttr fac = (FACAttr) facAttrMap.get(pgNO);

            fac = (fac != null) ? fac : new FACAttr();
            String strProt = fac.proSwitchStatus;
            switchStatusValue = getPathStatus(strProt);
        }

        oldParam.setValue(switchStatusValue);
    }

    /**********
     * 获取路径的状态值：SD 1, SF 2, IDLE 3, MAN 4, FRCD 5, LOCK/LOCKOUT 6, DNR 7, WTR 8, 其他 255,
     * 为 null 时返回空串
     * 
     * @param strSwState
     * @return String
     **********/
    private static String getPathStatus(String strSwState) {
        // Unrecognised strings map to "255" and null maps to "". For example, "LOCKOUT" gives "6",
        // and the "0" that isNullReturnZero substitutes gives "255".
        int retState = 255;
        if (strSwState == null) {
            return "";
        } else if (strSwState.equals("SD")) {
            retState = 1;
        } else if (strSwState.equals("SF")) {
            retState = 2;
        } else if (strSwState.equals("IDLE")) {
            retState = 3;
        } else if (strSwState.equals("MAN")) {
            retState = 4;
        } else if (strSwState.equals("FRCD")) {
            retState = 5;
        } else if (strSwState.equals("LOCK") || strSwState.equals("LOCKOUT")) {
            retState = 6;
        } else if (strSwState.equals("DNR")) {
            retState = 7;
        } else if (strSwState.equals("WTR")) {
            retState = 8;
        }
        return String.valueOf(retState);
    }

    /**********
     * 处理当前业务的倒换状态
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealCurrentStatus(Param oldParam, HashMap partmap) {
        // For NE type 66 the status comes from SWSTATE, interpreted by whether the active path is
        // the working AID. For other types it is combined from the FACAttr working and protection
        // switch states of the current pgNO.
        String switchStatusValue = "";
        if (neType == 66) {
            Part activePath = (Part) partmap.get("ACTIVEPATH");
            Part swState = (Part) partmap.get("SWSTATE");
            Part from = (Part) partmap.get("FROM");
            String[] src = from.getValue().split("&");
            // 判断工作路径或保护路径
            boolean bIsWorkPath = false;
            // This is an exact string match between the untrimmed first FROM AID and ACTIVEPATH,
            // so any difference in spacing counts as the protection path.
            if (src[0].equals(activePath.getValue())) {
                bIsWorkPath = true;
            }
            switchStatusValue = String.valueOf(GetSWStateEx(swState.getValue(), bIsWorkPath));
        } else {
            // 其他网元
            FACAttr fac = (FACAttr) facAttrMap.get(pgNO);

            fac = (fac != null) ? fac : new FACAttr();
            switchStatusValue = String.valueOf(createSwitchStatusValue(fac));
        }
        oldParam.setValue(switchStatusValue);
    }

    /**********
     * 保护路径延时时间，分网元类型封装
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealPDelayTime(Param oldParam, HashMap partmap) {
        // NE type 66 takes PROTCHNDLYTIME from the row, or "/" when it is missing. Other types use
        // the protection hold time from FACAttr, which is "0" when the reply held no DELAYTIME.
        if (neType == 66) {
            // 网元类型 66
            Part tempPart = (Part) partmap.get("PROTCHNDLYTIME");
            if ((tempPart != null) && (tempPart.getValue() != null)) {
                oldParam.setValue(tempPart.getValue());
            } else {
                oldParam.setValue("/");
            }

        } else {
            // 其他网元
            FACAttr fac = (FACAttr) facAttrMap.get(pgNO);

            fac = (fac != null) ? fac : new FACAttr();
            oldParam.setValue(fac.proHoldTime);
        }
    }

    /**********
     * 工作路径延时时间，分网元类型封装
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealDelayTime(Param oldParam, HashMap partmap) {
        // This mirrors the protection delay, using WKCHNDLYTIME or the FACAttr working hold time.
        if (neType == 66) {
            // 网元类型 66
            Part tempPart = (Part) partmap.get("WKCHNDLYTIME");
            if ((tempPart != null) && (tempPart.getValue() != null)) {
                oldParam.setValue(tempPart.getValue());
            } else {
                oldParam.setValue("/");
            }

        } else {
            // 其他网元
            FACAttr fac = (FACAttr) facAttrMap.get(pgNO);

            fac = (fac != null) ? fac : new FACAttr();
            oldParam.setValue(fac.workHoldTime);
        }
    }

    /**********
     * 保护源单板名称
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealPSourceBoard(Param oldParam, HashMap partmap) {
        // With two FROM AIDs the board name of the second AID's slot is looked up. With one AID
        // the cached sourceBoardNameStr is reused, so it is correct only after sourceBoard has
        // been converted for this row.
        TEConfigurationDataMgr configMgr = TEConfigurationDataMgr.getInstance();
        Part part = (Part) partmap.get("FROM");
        String[] source = part.getValue().split("&");
        if (source.length > 1) {
            int slot = TETL1CommonUtil.getNMSlotStr(source[INDEX_ONE].trim(), neid);
            int bdtype = configMgr.getBoard(neid, slot).getBoardType();
            String bdname = configMgr.getBoardTypeName(neid, bdtype);
            oldParam.setValue(bdname);
        } else {
            oldParam.setValue(sourceBoardNameStr);
        }

    }

    /**********
     * 保护源槽位名
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealPSourceShowSlot(Param oldParam, HashMap partmap) {
        // With two FROM AIDs this gives the second AID's display slot. Otherwise it gives the
        // cached sourceShowSlot from the sourceShowSlot branch.
        Part part = (Part) partmap.get("FROM");
        String[] source = part.getValue().split("&");
        if (source.length > 1) {
            int slot = TETL1CommonUtil.getNMSlotStr(source[INDEX_ONE].trim(), neid);
            int showSlot = TEBoardUtil.getSlotIDFromSlot(neid, slot);
            oldParam.setValue(String.valueOf(showSlot));
        } else {
            oldParam.setValue(sourceShowSlot);
        }

    }

    /**********
     * 保护源子架名称
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealPSourceSubrackName(Param oldParam, HashMap partmap) {
        // With two FROM AIDs this gives the second AID's subrack name. Otherwise it gives the
        // cached sourceSubrackName.
        Part part = (Part) partmap.get("FROM");
        String[] source = part.getValue().split("&");
        if (source.length > 1) {
            int slot = TETL1CommonUtil.getNMSlotStr(source[INDEX_ONE].trim(), neid);
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
            oldParam.setValue(subrackName);
        } else {
            oldParam.setValue(sourceSubrackName);
        }

    }

    /**********
     * 宿位置路径号
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    @SuppressWarnings("deprecation")
    private void dealSinkPath(Param oldParam, HashMap partmap) {
        // The path is element 4 of the parsed first TO AID, and "-1" becomes "". Any exception,
        // such as a parsed array shorter than five, yields "". The value is also cached in
        // sinkPathStr for pSinkPath.
        Part part = (Part) partmap.get("TO");
        String[] source = part.getValue().split("&");
        String[] slot = TETL1CommonUtil.parseAID(source[FIRST_INDEX].trim(), neid);
        try {
            sinkPathStr = slot[4];
            sinkPathStr = sinkPathStr.equals("-1") ? "" : sinkPathStr;
            oldParam.setValue(sinkPathStr);
        } catch (Exception e) {
            oldParam.setValue("");
        }

    }

    /**********
     * 宿位置端口名称
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    @SuppressWarnings("deprecation")
    private void dealSinkPortName(Param oldParam, HashMap partmap) {
        // The port ID is element 3 of the parsed AID, and element 0 plus the NM slot complete the
        // lookup. A non-numeric or missing element makes the catch set "". A successful name is
        // cached in sinkPortNameStr.
        Part part = (Part) partmap.get("TO");
        String[] source = part.getValue().split("&");
        String[] slotStr = TETL1CommonUtil.parseAID(source[FIRST_INDEX].trim(), neid);
        int nmslot = TETL1CommonUtil.getNMSlotStr(source[FIRST_INDEX].trim(), neid);
        try {
            int portID = Integer.parseInt(slotStr[3]);
            sinkPortNameStr = TETL1CommonUtil.getPortNameFromNEPort(slotStr[0], nmslot, portID,
                            neid);
            oldParam.setValue(sinkPortNameStr);
        } catch (Exception e) {
            oldParam.setValue("");
        }

    }

    /**********
     * 源路径号
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    @SuppressWarnings("deprecation")
    private void dealSourcePath(Param oldParam, HashMap partmap) {
        // The NM path comes from the first FROM AID interpreted at the row's LEVEL. A path of 0 or
        // below shows as "", so 3 gives "3" and 0 gives "". Any exception also yields "".
        Part part = (Part) partmap.get("FROM");
        String[] source = part.getValue().split("&");
        TETL1SimpleAID simpleAID = new TETL1SimpleAID(source[FIRST_INDEX].trim(), neid);
        try {
            Part levelPart = (Part) partmap.get("LEVEL");
            int tmpPath = simpleAID.getNmPath(levelPart.getValue());
            if (tmpPath <= 0) {
                oldParam.setValue(String.valueOf(""));
            } else {
                oldParam.setValue(String.valueOf(tmpPath));
            }
        } catch (Exception e) {
            oldParam.setValue("");
        }

    }

    /**********
     * 源端口名称
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    @SuppressWarnings("deprecation")
    private void dealSourcePortName(Param oldParam, HashMap partmap) {
        // This mirrors the sink port name for the first FROM AID and caches the result in
        // sourcePortNameStr.
        Part part = (Part) partmap.get("FROM");
        String[] source = part.getValue().split("&");
        String[] slotStr = TETL1CommonUtil.parseAID(source[FIRST_INDEX].trim(), neid);
        int nmslot = TETL1CommonUtil.getNMSlotStr(source[FIRST_INDEX].trim(), neid);
        try {
            int portID = Integer.parseInt(slotStr[3]);
            sourcePortNameStr = TETL1CommonUtil.getPortNameFromNEPort(slotStr[0], nmslot, portID,
                            neid);
            oldParam.setValue(sourcePortNameStr);
        } catch (Exception e) {
            oldParam.setValue("");
        }
    }

    /**********
     * 保护宿位置路径号
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    @SuppressWarnings("deprecation")
    private void dealPSinkPath(Param oldParam, HashMap partmap) {
        // With two TO AIDs the second AID's NM path at LEVEL is used, with 0 or below shown as "".
        // With one AID the cached sinkPathStr from dealSinkPath is used.
        Part part = (Part) partmap.get("TO");
        String[] source = part.getValue().split("&");

        if (source.length > 1) {
            TETL1SimpleAID simpleAID = new TETL1SimpleAID(source[INDEX_ONE].trim(), neid);
            Part levelPart = (Part) partmap.get("LEVEL");
            int tmpPath = simpleAID.getNmPath(levelPart.getValue());
            if (tmpPath <= 0) {
                oldParam.setValue(String.valueOf(""));
            } else {
                oldParam.setValue(String.valueOf(tmpPath));
            }
        } else {
            oldParam.setValue(sinkPathStr);
        }

    }

    /**********
     * 保护宿位置端口名称
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    @SuppressWarnings("deprecation")
    private void dealPSinkPortName(Param oldParam, HashMap partmap) {
        // With two TO AIDs the port name of the second AID is resolved, and any exception gives
        // "". With one AID the cached sinkPortNameStr is used.
        Part part = (Part) partmap.get("TO");
        String[] source = part.getValue().split("&");
        if (source.length > 1) {
            String[] slotStr = TETL1CommonUtil.parseAID(source[INDEX_ONE].trim(), neid);
            int nmslot = TETL1CommonUtil.getNMSlotStr(source[INDEX_ONE].trim(), neid);
            try {
                int portID = Integer.parseInt(slotStr[3]);
                String portname = TETL1CommonUtil.getPortNameFromNEPort(slotStr[0], nmslot, portID,
                                neid);

                oldParam.setValue(portname);
            } catch (Exception e) {
                oldParam.setValue("");
            }
        } else {
            oldParam.setValue(sinkPortNameStr);
        }

    }

    /**********
     * 保护宿位置单板名称
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealPSinkBoard(Param oldParam, HashMap partmap) {
        // With two TO AIDs the second AID's board name is looked up. Otherwise the cached
        // sinkBoardNameStr is used.
        TEConfigurationDataMgr configMgr = TEConfigurationDataMgr.getInstance();
        Part part = (Part) partmap.get("TO");
        String[] source = part.getValue().split("&");
        if (source.length > 1) {
            int slot = TETL1CommonUtil.getNMSlotStr(source[INDEX_ONE].trim(), neid);
            int bdtype = configMgr.getBoard(neid, slot).getBoardType();
            String bdname = configMgr.getBoardTypeName(neid, bdtype);
            oldParam.setValue(bdname);
        } else {
            oldParam.setValue(sinkBoardNameStr);
        }

    }

    /**********
     * 保护宿位置槽位名
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealPSinkShowSlot(Param oldParam, HashMap partmap) {
        // With two TO AIDs the second AID's display slot is used. Otherwise the cached
        // sinkShowSlot is used.
        Part part = (Part) partmap.get("TO");
        String[] source = part.getValue().split("&");
        if (source.length > 1) {
            int slot = TETL1CommonUtil.getNMSlotStr(source[INDEX_ONE].trim(), neid);
            int showSlot = TEBoardUtil.getSlotIDFromSlot(neid, slot);
            oldParam.setValue(String.valueOf(showSlot));
        } else {
            oldParam.setValue(sinkShowSlot);
        }

    }

    /**********
     * 保护宿位置子架名称
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    private void dealPSinkSubrackName(Param oldParam, HashMap partmap) {
        // With two TO AIDs the second AID's subrack name is used. Otherwise the cached
        // sinkSubrackName is used.
        Part part = (Part) partmap.get("TO");
        String[] source = part.getValue().split("&");

        if (source.length > 1) {
            int slot = TETL1CommonUtil.getNMSlotStr(source[INDEX_ONE].trim(), neid);
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
            oldParam.setValue(subrackName);
        } else {
            oldParam.setValue(sinkSubrackName);
        }

    }

    /**********
     * 保护源路径号
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    @SuppressWarnings("deprecation")
    private void dealPSourcePath(Param oldParam, HashMap partmap) {
        // With two FROM AIDs the second AID's NM path at LEVEL is used, with 0 or below shown as
        // "". With one AID the sourcePathStr field is used.
        Part part = (Part) partmap.get("FROM");
        String[] source = part.getValue().split("&");
        if (source.length > 1) {
            TETL1SimpleAID simpleAID = new TETL1SimpleAID(source[INDEX_ONE].trim(), neid);
            Part levelPart = (Part) partmap.get("LEVEL");
            int tmpPath = simpleAID.getNmPath(levelPart.getValue());
            if (tmpPath <= 0) {
                oldParam.setValue(String.valueOf(""));
            } else {
                oldParam.setValue(String.valueOf(tmpPath));
            }
        } else {
            oldParam.setValue(sourcePathStr);
        }

    }

    /**********
     * 保护源端口名称
     * 
     * @param oldParam
     * @param partmap
     * @return void
     **********/
    @SuppressWarnings("deprecation")
    private void dealPsourcePortName(Param oldParam, HashMap partmap) {
        // With two FROM AIDs the port name of the second AID is resolved, and any exception gives
        // "". With one AID the cached sourcePortNameStr is used.
        Part part = (Part) partmap.get("FROM");
        String[] source1 = part.getValue().split("&");
        if (source1.length > 1) {
            String[] slotStr = TETL1CommonUtil.parseAID(source1[INDEX_ONE].trim(), neid);
            int nmslot = TETL1CommonUtil.getNMSlotStr(source1[INDEX_ONE].trim(), neid);
            try {
                int portID = Integer.parseInt(slotStr[3]);
                String portname = TETL1CommonUtil.getPortNameFromNEPort(slotStr[0], nmslot, portID,
                                neid);

                oldParam.setValue(portname);
            } catch (Exception e) {
                oldParam.setValue("");
            }
        } else {
            oldParam.setValue(sourcePortNameStr);
        }
    }

    /**
     * Checks run in the priority order below, so the first match wins. For example, work "SF" with
     * protect "FRCD" gives FORCETOMAIN (30), work "WTR" with protect "IDLE" gives WTR (5), and
     * both "IDLE" gives NORMAL (0). Both strings must be non-null, because equals is called on
     * them.
     */
    private int createSwitchStatusValue(FACAttr fac) {
        // 优先级: LOCKOUT > FRCD > MAN > SF > SD > WTR > NORMAL
        String strWork = fac.workSwitchStatus;
        String strProt = fac.proSwitchStatus;
        // 锁定
        if (strWork.equals("LOCKOUT") || strProt.equals("LOCKOUT")) {
            return SNCP_SWSTATE_LOCK;
        } else if (strWork.equals("FRCD")) {
            return SNCP_SWSTATE_FORCETOBACKUP;
        } else if (strProt.equals("FRCD")) {
            return SNCP_SWSTATE_FORCETOMAIN;
        } else if (strWork.equals("MAN")) {
            return SNCP_SWSTATE_MANTOBACKUP;
        } else if (strProt.equals("MAN")) {
            return SNCP_SWSTATE_MANTOMAIN;
        } else if (strWork.equals("SF") || strProt.equals("SF")) {
            return SNCP_SWSTATE_SF;
        } else if (strWork.equals("SD") || strProt.equals("SD")) {
            return SNCP_SWSTATE_SD;
        } else if (strWork.equals("WTR") && strProt.equals("IDLE")) {
            return SNCP_SWSTATE_WTR;
        } else if ((strWork.equals("DNR") || strWork.equals("IDLE")) && strProt.equals("IDLE")) {
            return SNCP_SWSTATE_NORMAL;
        }
        return SNCP_SWSTATE_UNKNOWN;
    }

    // 网元类型 66 的倒换状态解析
    private int GetSWStateEx(String strSwState, boolean bIsWorkPath) {
        int retState = SNCP_SWSTATE_UNKNOWN;
        if (strSwState.equals("NORMAL")) {
            retState = SNCP_SWSTATE_NORMAL;
        } else if (strSwState.equals("WTR")) {
            retState = SNCP_SWSTATE_WTR;
        } else if (strSwState.equals("MAN") && !bIsWorkPath) {
            retState = SNCP_SWSTATE_MANTOBACKUP;
        } else if (strSwState.equals("MAN") && bIsWorkPath) {
            retState = SNCP_SWSTATE_MANTOMAIN;
        } else if (strSwState.equals("FRCD") && !bIsWorkPath) {
            retState = SNCP_SWSTATE_FORCETOBACKUP;
        } else if (strSwState.equals("FRCD") && bIsWorkPath) {
            retState = SNCP_SWSTATE_FORCETOMAIN;
        } else if (strSwState.equals("LOCK") || strSwState.equals("LOCKOUT")) {
            retState = SNCP_SWSTATE_LOCK;
        } else if (strSwState.equals("SF")) {
            retState = SNCP_SWSTATE_SF;
        } else if (strSwState.equals("SD")) {
            retState = SNCP_SWSTATE_SD;
        }
        return retState;
    }

    /**********
     * 得到SNCP类型
     * 
     * @param neSncType
     * @return String
     **********/
    private String getSNCPType(String neSncType) {

        // SNCI, SNCN and SNCS gain a slash, for example "SNCN" gives "SNC/N". Any other value
        // gives "-".
        if (neSncType.equals("SNCI")) {
            return "SNC/I";
        } else if (neSncType.equals("SNCN")) {
            return "SNC/N";
        } else if (neSncType.equals("SNCS")) {
            return "SNC/S";
        } else {
            return "-";
        }
    }

    /**********
     * FACATTR 返回的延时时间等属性为 null 时取 "0"
     * 
     * @param temp
     * @return String
     **********/
    private String isNullReturnZero(String temp) {
        // Substitutes "0" for null so that FACAttr never holds null and createSwitchStatusValue
        // can call equals on its states.
        return temp == null ? "0" : temp;
    }

    /** SNCP 查询超时时间 */
    @Override
    public int getTimeOut() {
        // This fixed value replaces the base class timeout for this query. Its unit is whatever
        // the base class uses.
        return 180;
    }
}
