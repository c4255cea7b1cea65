/*
 * Queries every slot of a network element over TL1 and reports which pairs of boards form 1+1
 * protection groups. performBussinessProcess sends one slot query and passes the replies to
 * handleMessage. createProtectDataList then pairs each active board with a standby board of the
 * same family on the same shelf, and createOutputData writes each pair as an output row. For SCC
 * pairs on the main shelf of newer NE versions, a second RTRV-BACKUP-INFO command adds backup
 * information. Reply rows with a failure code become error rows and set hasFail, which selects the
 * overall result message.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.board1p1protection;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 查询1+1倒换状态数据查询类
 *
 */
public class TEBoard1p1QueryBean extends TETL1NEExplorerBean {

    /**
     * Protection type tags returned by getProtectType. SCC_PROTECT is also matched as a substring
     * to decide when backup info is fetched.
     */
    private static String SCC_PROTECT = "scc-protect";

    private static String AUX_PROTECT = "aux-protect";

    private static String XCS_PROTECT = "xcs-protect";

    private static String STG_PROTECT = "stg-protect";

    /**
     * Dotted version threshold used by isNewNeVersion, which compares versions against it as
     * strings.
     */
    private static final String OLDNEVERSION = StringUtil.concatStringWithDot("5",
        "51",
        "05",
        "19");

    /**
     * NE type codes checked in isNewNeVersion; the same numbers are also compared with the second
     * field of the version string.
     */
    private static final int OLDNEVERSION_3800A = 70;

    private static final int OLDNEVERSION_6800A = 71;

    /**
     * Set by handleErrorData while replies are parsed; performBussinessProcess reads it after
     * handleMessage to choose between the success message and the partial-failure message.
     */
    private boolean hasFail = false;

    /**
     * @param neid
     *            高层的网元id
     * @param subFunc
     *            子操作名
     * @param inputData
     *            入参 json data
     * @param memeryData
     *            缓存的数据
     * @param user
     *            当前登陆用户名
     * @param ipAddress
     *            操作员的ip地址
     * @return 出参 json data
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {

        // These fields are stored first because handleErrorData, createOutputData, the parsing
        // helpers and getBackupInfo read this.neid and outputData rather than parameters.
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();

        // 生成下发tl1命令
        tl1OperList = getTL1Operation(this.neid, subFunc, inputData, memeryData);

        // A null or empty command list skips both sending and logging, and returns the success
        // message with no business params.
        if (null != tl1OperList && tl1OperList.size() > 0) {
            // 发送tl1命令
            int result = sendMessage(this.neid, tl1OperList);

            // 若发送出错，则返回对应的错误信息
            if (0 != result && 1 != result) {
                // Send results other than 0 and 1 are mapped directly to an error message, and no
                // reply rows are parsed.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            } else {

                // 设置返回数据为空
                outputData.setBussinessParams(new BussinessParams());
                // The empty business params must exist before handleMessage runs, because
                // handleErrorData and createOutputData append rows to them.
                handleMessage(this.neid, tl1OperList);
                // Resets the list passed to writeLog so that it holds the commands of this query.
                cloneTL1OperationList.clear();
                cloneTL1OperationList.addAll(tl1OperList);

                // 若某一子tl1下发失败，则构造错误信息返回，每个失败单元对应outputData下的
                // 一个上行数据，并且存在一个总返回信息
                if (!hasFail) {
                    // Code 0 is the full-success message. When any reply row failed, the
                    // NE-specific code 2 message is returned instead, next to the per-row errors
                    // already added.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 2));
                }
            }
            // Logging covers both send outcomes, but only when isNeedOperationlog returns true.
            if (isNeedOperationlog()) {
                writeLog(neid,
                    subfunc,
                    user,
                    ipAddress,
                    cloneTL1OperationList);
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return outputData;
    }

    /**
     * 生成查询全部槽位单板的tl1命令
     *
     * @param neid
     *            网元标识
     * @param subFunc
     *            子功能
     * @param inputData
     *            客户端下发的input协议对象
     * @param memeryData
     *            服务器端已存在的数据
     * @return tl1操作队列
     */
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Builds the board query for SLOT-ALL. The sub-function, input and cached data are
        // ignored, so every call queries the whole NE.
        ArrayList operationList = TETL1CommonUtil.createQueryBoardOperList(neid, "SLOT-ALL");
        return operationList;
    }

    /**
     * Sends RTRV-BACKUP-INFO, taking its template from the NE's TL1 description, and returns the
     * value of the first BACKUPINFO part among the replies. Unlike performBussinessProcess, only a
     * send result of 0 is accepted. It returns null on any other result, when no reply holds the
     * part, or when an exception is thrown and logged.
     */
    private String getBackupInfo() {
        ArrayList queryDetailOperList = new ArrayList();
        try {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(this.neid);
            TL1Operation tl1Operation = definitions.getTL1Operation("RTRV-BACKUP-INFO");
            queryDetailOperList.add(tl1Operation);
            int result = this.sendMessage(this.neid, queryDetailOperList);
            if (result == 0) {
                tl1Operation = (TL1Operation) queryDetailOperList.get(0);
                // Adds the command to the list used for the operation log.
                this.cloneTL1OperationList.add(tl1Operation);
                OutMsg[] outs = tl1Operation.getOutMsg();
                int outCount = outs.length;

                for (int index = 0; index < outCount; ++index) {
                    OutMsg out = outs[index];
                    HashMap operMap = TETL1CommonUtil.getOutMsgPart(out);
                    Part part = (Part) operMap.get("BACKUPINFO");
                    if (part != null) {
                        return part.getValue();
                    }
                }
                return null;
            } else {
                return null;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getNECurrAsonStatus fail!", e);
            return null;
        }
    }

    /**
     * 根据网元发回的数据，提取有用的1+1倒换信息
     *
     * @param neid
     *            网元id
     * @param tl1OperList
     *            已下发的tl1操作队列
     * @return 1+1倒换状态list
     */
    private List createProtectDataList(int neid, ArrayList tl1OperList) {
        List boardList = new ArrayList();
        // The NE must be present in the NE list. Its version decides, once for all pairs, whether
        // SCC backup info may be fetched.
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        String neversion = ne.getShowNEVersion();
        boolean isnNewVersion = isNewNeVersion(ne.getNEType(), neversion);
        if (null != tl1OperList && tl1OperList.size() > 0) {
            // Only the replies of the first operation are read.
            TL1Operation operation = (TL1Operation) tl1OperList.get(0);
            int size = operation.getOutMsgCount();
            for (int row = 0; row < size; row++) {
                OutMsg output = operation.getOutMsg(row);
                // A row with a non-zero completion code becomes an error row and is never paired.
                if (0 != output.getFault().getCompletionCode()) {
                    handleErrorData(output);
                } else {
                    HashMap hm = TETL1CommonUtil.getOutMsgPart(output);
                    int shelfID = getShelfIDFromOutputData(hm);
                    String boardName = getBoardNameFromOutputData(hm);
                    int slotID = getSlotIDFromOutputData(hm);
                    // A row without a board name is skipped.
                    if (null != boardName) {
                        String protectBaordType = getProtectBoard(boardName);
                        boolean isAct = isActPortectState(hm);
                        boolean isBak = isBakPortectState(hm);
                        // Rows whose SST shows ACT or STBYH search for a partner, but a pair is
                        // recorded only when this row is active. Each pair is therefore keyed by
                        // its working board.
                        if (isAct || isBak) {
                            // 对每一个资源都进行遍历
                            int size1 = operation.getOutMsgCount();
                            // The inner scan covers every reply row, including this one.
                            for (int row1 = 0; row1 < size1; row1++) {
                                OutMsg output1 = operation.getOutMsg(row1);
                                HashMap hm1 = TETL1CommonUtil.getOutMsgPart(output1);
                                int shelfID1 = getShelfIDFromOutputData(hm1);
                                String boardName1 = getBoardNameFromOutputData(hm1);
                                if (null != boardName1) {
                                    int slotID1 = getSlotIDFromOutputData(hm1);
                                    String protectBoardType1 = getProtectBoard(boardName1);
                                    // Partner rule: the same shelf without a front/rear split, and
                                    // the same family from getProtectBoard. For example, an XCT
                                    // board on shelf 1 pairs with another XCT board on shelf 1 but
                                    // not with an SXM board. Names that match no family both map
                                    // to the empty string, so they count as the same family.
                                    if (isShelfEqual(shelfID, slotID, shelfID1, slotID1)
                                        && protectBaordType.equals(protectBoardType1)) {
                                        boolean isBak1 = isBakPortectState(hm1);
                                        Board1p1Data board1p1 = new Board1p1Data();
                                        if (isAct && isBak1) {
                                            // The type comes from the standby board's name.
                                            // getProtectType returns an empty string rather than
                                            // null when no rule matches, so the pair is still
                                            // recorded.
                                            String protectType = getProtectType(boardName1);
                                            if (protectType != null) {
                                                // 本身为工作板，记录其备用板
                                                board1p1.setProtectType(protectType);
                                                board1p1.setMainSlotID(slotID);
                                                board1p1.setMainBoardName(boardName);
                                                board1p1.setBackupSlotID(slotID1);
                                                board1p1.setBackupBoardName(boardName1);
                                                // 主框的SCC保护获取备份信息
                                                if (isnNewVersion && isMainShelf(neid, slotID) && board1p1
                                                    .getProtectType().toLowerCase().contains(SCC_PROTECT)) {
                                                    board1p1.setBackupInfo(this.getBackupInfo());
                                                }
                                                boardList.add(board1p1);
                                                // Stops at the first partner, so one active board
                                                // yields at most one pair.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return boardList;
    }

    /**
     * 当同一机框上的两块板，其中一块是前槽位(72,73)，另外一块是后槽位(83,84),则说明不是同一组保护组
     *
     * @param shelfID 主用板框id
     * @param slotID 主用板slotID
     * @param shelfID1 备用板框id
     * @param slotID1 备用板slotID
     * @return 是否同一组板子
     */
    private boolean isShelfEqual(int shelfID, int slotID, int shelfID1, int slotID1) {
        // For example, slots that normalise to 72 and 83 on the same shelf are a front/rear split
        // and return false. Slots 72 and 73 return true, and boards on different shelves always
        // return false.
        if (shelfID == shelfID1) {
            // Both slots are first normalised by TEBoardUtil.getSlotIDFromSlot with -1 as the
            // first argument. The front and rear numbers are checked on that result.
            int realSlotID = TEBoardUtil.getSlotIDFromSlot(-1, slotID);
            int realSlotID1 = TEBoardUtil.getSlotIDFromSlot(-1, slotID1);
            if ((isFrontSlot(realSlotID) && isRearSlot(realSlotID1)) || (isFrontSlot(realSlotID1) && isRearSlot(
                realSlotID))) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean isFrontSlot(int realSlotID1) {
        if (realSlotID1 == 72 || realSlotID1 == 73) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isRearSlot(int realSlotID) {
        if (realSlotID == 83 || realSlotID == 84) {
            return true;
        } else {
            return false;
        }
    }

    private int getSlotIDFromOutputData(HashMap hm) {
        // Converts the slotID AID value into the NM slot number for this NE; the row must contain
        // a slotID part.
        int slotid = TETL1CommonUtil.getNMSlotStr(((Part) hm.get("slotID")).getValue(), this.neid);
        return slotid;
    }

    /**
     * Maps a board name to a tag by substring, tested in order. SCC, 16XCH or 16UXCM give
     * scc-protect, and then AUX gives aux-protect. Next, K2XCT, K2SXM, K2UXCT, K2USXH, K2SXH, XCS,
     * K4XCT, K4SXM, K4SXH, or XCH without 52UXCM give xcs-protect. STG then gives stg-protect, and
     * anything else gives the empty string. For example, K2XCT passes the first two tests and ends
     * at xcs-protect.
     */
    private String getProtectType(String boardName1) {
        String flag = "";
        if (boardName1.indexOf("SCC") == -1 && boardName1.indexOf("16XCH") == -1 && boardName1.indexOf("16UXCM")
            == -1) {
            if (boardName1.indexOf("AUX") != -1) {
                flag = AUX_PROTECT;
            } else if (boardName1.indexOf("K2XCT") == -1 && boardName1.indexOf("K2SXM") == -1 && boardName1
                .indexOf("K2UXCT") == -1 && boardName1.indexOf("K2USXH") == -1 && boardName1.indexOf("K2SXH") == -1
                && boardName1.indexOf("XCS") == -1 && (boardName1.indexOf("XCH") == -1 || boardName1.indexOf("52UXCM")
                != -1) && boardName1.indexOf("K4XCT") == -1 && boardName1.indexOf("K4SXM") == -1 && boardName1
                .indexOf("K4SXH") == -1) {
                if (boardName1.indexOf("STG") != -1) {
                    flag = STG_PROTECT;
                }
            } else {
                flag = XCS_PROTECT;
            }
        } else {
            flag = SCC_PROTECT;
        }
        return flag;
    }

    /**
     * Returns the first matching family in the order SCC, XCS, XCH, AUX, XCT, SXM, STG, SXH, or
     * the empty string. For example, 16XCH yields XCH, and a name containing both SCC and XCS
     * yields SCC.
     */
    private String getProtectBoard(String boardName) {
        String flag = "";
        if (boardName.indexOf("SCC") != -1) {
            flag = "SCC";
        } else if (boardName.indexOf("XCS") != -1) {
            flag = "XCS";
        } else if (boardName.indexOf("XCH") != -1) {
            flag = "XCH";
        } else if (boardName.indexOf("AUX") != -1) {
            flag = "AUX";
        } else if (boardName.indexOf("XCT") != -1) {
            flag = "XCT";
        } else if (boardName.indexOf("SXM") != -1) {
            flag = "SXM";
        } else if (boardName.indexOf("STG") != -1) {
            flag = "STG";
        } else if (boardName.indexOf("SXH") != -1) {
            flag = "SXH";
        }
        return flag;
    }

    /**
     * A missing SST part or a null value leaves an empty string, so the board is not standby; any
     * SST containing STBYH counts as standby.
     */
    private boolean isBakPortectState(HashMap hm) {
        String sst = "";
        if (null != hm.get("SST") && ((Part) hm.get("SST")).getValue() != null) {
            sst = ((Part) hm.get("SST")).getValue();
        }
        if (sst != null) {
            return sst.indexOf("STBYH") != -1;
        } else {
            return false;
        }
    }

    /**
     * Same SST handling as isBakPortectState, but any SST containing ACT counts as active.
     */
    private boolean isActPortectState(HashMap hm) {
        String sst = "";
        if (null != hm.get("SST") && ((Part) hm.get("SST")).getValue() != null) {
            sst = ((Part) hm.get("SST")).getValue();
        }
        if (sst != null) {
            return sst.indexOf("ACT") != -1;
        } else {
            return false;
        }
    }

    private String getBoardNameFromOutputData(HashMap hm) {
        // PROVTYPE is read first, and ACTTYPE only when the PROVTYPE value is null. Both parts are
        // expected in the row, and the result is null when both values are null.
        String slotName = ((Part) hm.get("PROVTYPE")).getValue();
        if (null == slotName) {
            slotName = ((Part) hm.get("ACTTYPE")).getValue();
        }
        return slotName;
    }

    private int getShelfIDFromOutputData(HashMap hm) {
        // The second element of the parsed AID is the shelf number; it must exist and be numeric,
        // or an exception is thrown.
        String[] str = TETL1CommonUtil.parseAID(((Part) hm.get("slotID")).getValue(), this.neid);
        return Integer.parseInt(str[1]);
    }

    public boolean isMainShelf(int neid, int slotid) {
        // On an NE with shelves, only shelf 1 counts as the main shelf; on an NE without shelves,
        // every slot counts as the main shelf.
        if (TETL1CommonUtil.hasShelfNE(neid)) {
            int shelfID = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
            return shelfID == 1;
        } else {
            return true;
        }
    }

    /**
     * 处理错误信息
     *
     * @param output
     *            错误信息节点
     */
    private void handleErrorData(OutMsg output) {
        // Turns a failed reply row into an output row holding the error code, description and NE
        // name. outputData must already have business params.
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        RowErrors errorRowparams = new RowErrors();
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        errorRowparams.setErrorMessage(errorMessage);
        errorparam = new Param("nename",
            TEConfigurationDataMgr.getInstance().getNEName(neid));
        errorRowparams.addParam(errorparam);
        RowParams rowparams = new RowParams();
        rowparams.addRowErrors(errorRowparams);
        this.outputData.getBussinessParams().addRowParams(rowparams);
        // Marks the query as partly failed for performBussinessProcess.
        hasFail = true;
    }

    /**
     * Writes one row per pair with mainSlotNo, mainShowSlotNo, backupSlotNo, backupShowSlotNo,
     * protectType and backupInfo. A pair missing either board name still adds an empty row.
     */
    private void createOutputData(List boardList) {
        Iterator it = boardList.iterator();
        while (it.hasNext()) {
            RowParams comRowParams = new RowParams();
            Param comParam = null;
            Board1p1Data temp = (Board1p1Data) it.next();
            if (null != temp.getMainBoardName() && null != temp.getBackupBoardName()) {
                comParam = new Param("mainSlotNo", String.valueOf(temp.getMainSlotID()));
                comRowParams.addParam(comParam);
                // The display value is the shelf-slot name, then "-", then the board name.
                comParam = new Param("mainShowSlotNo",
                    TETL1CommonUtil.getShelfSlotName(this.neid, temp.getMainSlotID()) + "-" + temp.getMainBoardName());
                comRowParams.addParam(comParam);
                comParam = new Param("backupSlotNo", String.valueOf(temp.getBackupSlotID()));
                comRowParams.addParam(comParam);
                comParam = new Param("backupShowSlotNo",
                    TETL1CommonUtil.getShelfSlotName(this.neid, temp.getBackupSlotID()) + "-" + temp.getBackupBoardName());
                comRowParams.addParam(comParam);
                String portectType = temp.getProtectType();
                if (null == portectType) {
                    portectType = "";
                }
                comParam = new Param("protectType", portectType);
                comRowParams.addParam(comParam);
                String backupInfo = temp.getBackupInfo();
                // Absent backup info is shown as "-", while an absent protect type becomes an
                // empty string.
                if (null == backupInfo) {
                    backupInfo = "-";
                }

                comParam = new Param("backupInfo", backupInfo);
                comRowParams.addParam(comParam);
            }
            this.outputData.getBussinessParams().addRowParams(comRowParams);
        }
    }

    private void handleMessage(int neid, ArrayList tl1OperList) {
        // Error rows from failed replies are added during parsing, so they come before all pair
        // rows in the output.
        List protectDataList = createProtectDataList(neid, tl1OperList);
        createOutputData(protectDataList);
    }

    private static boolean isNewNeVersion(int neType, String version) {
        // The version must have at least two dot-separated fields with a numeric second field; a
        // null version throws.
        String[] ver = version.split("\\.");
        int criticalver = Integer.parseInt(ver[1]);
        // Types 70 and 71 are old when the second version field equals their own type code.
        // Otherwise they, like types 73 and 75, are new only when the version sorts after
        // OLDNEVERSION. Every other type is new.
        if (neType == OLDNEVERSION_3800A) {
            if (criticalver == 70) {
                return false;
            } else {
                // String.compareTo compares character by character, not numerically; for instance,
                // 5.9 sorts after 5.51.
                return version.compareTo(OLDNEVERSION) > 0;
            }
        } else if (neType == OLDNEVERSION_6800A) {
            if (criticalver == 71) {
                return false;
            } else {
                return version.compareTo(OLDNEVERSION) > 0;
            }
        } else if (neType == 73) {
            return version.compareTo(OLDNEVERSION) > 0;
        } else if (neType == 75) {
            return version.compareTo(OLDNEVERSION) > 0;
        } else {
            return true;
        }
    }
}
