/*
 * Turns NE board query results into report rows for saving. buildRowParams starts a row per board
 * with serial number, slot, optional shelf name, board name and an in-position or out-of-position
 * label. The handle methods then append version columns parsed from each operation's output. Each
 * handler treats fault code "0" as success and clears the inherited allFail flag on success.
 * querySccVer separately merges version parts from every output of one operation into a five-entry
 * array, where "/" marks a value not found.
 */
package com.huawei.nglct.nemgr.marine.reportform;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * <p> 文件名称 : TENESaveBoardReportBean.java </p>
 * <p> 内容摘要 : 本类功能描述提供网元单板信息查询的主要逻辑方法 <br/>
 * </p>
 */
public class TENESaveBoardReportBean extends TENEQueryBoardReportBean {

    /**
     * 生成行参数
     * @param neid emu模块网元ID
     * @param board TEBoard单板对象
     * @param indexs item值
     * @return 返回行参数
     * @see RowParams
     */
    @Override
    protected RowParams buildRowParams(int neid, TEBoard board, int indexs) {
        RowParams rowparam = new RowParams();
        // Serial numbers are one-based, so item index 0 becomes "1".
        Param param = new Param("serialNum", String.valueOf(indexs + 1));
        rowparam.addParam(param);

        param = new Param("slotID", String.valueOf(board.getSlotID()));
        rowparam.addParam(param);
        // The shelf column is added only when the slot maps to a non-empty subrack name, so rows
        // for other slots lack that param entirely.
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, board.getSlotID());
        if (subrackName != null && !subrackName.equals("")) {
            param = new Param("shelfName", subrackName);
            rowparam.addParam(param);
        }
        param = new Param("bdName", board.getBoardName());
        rowparam.addParam(param);
        // NE属性
        StringBuffer filePath = new StringBuffer();
        // Builds a language-specific path such as res/funcdesres_<language>.ini, using the
        // platform separator, and TEGetFilePath resolves it per NE; the BOARD_IN and BOARD_OUT
        // labels come from it.
        filePath.append("res").append(File.separator);
        filePath.append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage());
        filePath.append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // The position label depends on the inherited isAtPosition check against the inherited
        // physicsBoardList, not on the logical board alone.
        if (isAtPosition(board, physicsBoardList)) {
            param = new Param("dbAttribute", res.getString("BOARD_IN"));
        } else {
            param = new Param("dbAttribute", res.getString("BOARD_OUT"));
        }
        rowparam.addParam(param);
        return rowparam;
    }

    /**
     * 处理操作bdver（单板版本信息）返回结果
     * @param board TEBoard单板对象
     * @param tempOperation Operation电子标签查询返回结果
     * @param tempOutput Output事物结果
     * @param rowparam RowParams 行参数
     * @param tempSoftVer 单板版本
     */
    @Override
    protected void handleBdVerParam(TEBoard board, Operation tempOperation, Output tempOutput, RowParams rowparam,
            String tempSoftVer) {
        // Only fault code "0" counts as success. Fault 0 is read directly, so the output must
        // carry at least one fault entry.
        if (tempOutput.getFault(0).getCode().equals("0")) {
            allFail = false;
            // The version is "high.low", so high "3" and low "10" give "3.10". If either half is
            // empty, or the operation failed, the caller-supplied tempSoftVer is written
            // unchanged.
            if (!tempOutput.getPart("softVerHighBit").getValue().equals("")
                    && !tempOutput.getPart("softVerLowBit").getValue().equals("")) {
                tempSoftVer = tempOutput.getPart("softVerHighBit").getValue() + "."
                        + tempOutput.getPart("softVerLowBit").getValue();
            }
        }
        Param param = new Param("softwareEdition", tempSoftVer);
        rowparam.addParam(param);
    }

    /**
     * 处理操作GetBoardVerInfo 单板各版本信息返回结果
     * @param board TEBoard单板对象
     * @param tempOperation Operation电子标签查询返回结果
     * @param tempOutput Output事物结果
     * @param rowparam RowParams 行参数
     */
    @Override
    protected void handleGetbdverinfo(TEBoard board, Operation tempOperation, Output tempOutput, RowParams rowparam) {
        Param param;
        // Each of the four entries defaults to "/", so a failed query still produces all three
        // version columns, each filled with "/".
        String[] tempVerStr = { "/", "/", "/", "/" };
        if (tempOutput.getFault(0).getCode().equals("0")) {
            allFail = false;
            // The result of bdVersionParse is indexed 0 to 3 below, so it must return at least
            // four entries.
            tempVerStr = bdVersionParse(tempOutput.getPart("bdVersionStr").getValue());
        }
        param = new Param("biosEdition", tempVerStr[0]);
        rowparam.addParam(param);
        // The logic edition prefers entry 1 and falls back to entry 2 when entry 1 is "/". For
        // example, {"B","/","L2","P"} writes logicEdition "L2".
        if (!tempVerStr[1].equals("/")) {
            param = new Param("logicEdition", tempVerStr[1]);
        } else {
            param = new Param("logicEdition", tempVerStr[2]);
        }
        rowparam.addParam(param);
        param = new Param("pcbEdition", tempVerStr[3]);
        rowparam.addParam(param);
    }

    /**
     * 处理操作GetBDInfoCmd（单板01,其他对应的单板查询指令）返回结果
     * @param operationList Operation电子标签查询返回结果列表
     * @param board TEBoard单板对象
     * @param tempOutput Output事物结果
     * @param strBuf StringBuffer临时单板字符串缓冲对象
     * @param tempDetailArr 数组
     * @return String[]
     */
    @Override
    protected String[] handleGetBDInfoCmdSucess(ArrayList operationList, TEBoard board, Output tempOutput,
            StringBuffer strBuf, String[] tempDetailArr) {
        // The detail text is read as bytes and then cut to dataLength. A dataLength larger than
        // the byte count makes the String constructor throw, and a non-numeric dataLength or
        // bagTotal throws NumberFormatException.
        byte[] infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes();
        int infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
        strBuf.append(new String(infoByteArr, 0, infoLen));
        boolean bFlg = true;
        // 返回结果不止一个返回，需要继续收集
        if (1 != Integer.parseInt(tempOutput.getPart("bagTotal").getValue())) {
            // 后面的包需要收取
            String tempSlotId1 = tempOutput.getPart("slotID").getValue();
            int outLen = operationList.size();
            for (int j = 0; j < outLen; j++) {
                Operation operation = (Operation) operationList.get(j);
                Output output = operation.getOutput(0);
                if (null != output && null != output.getPart("slotID") && null != output.getPart("slotID").getValue()
                        && output.getPart("slotID").getValue().equals(tempSlotId1)
                        && output.getFault(0).getCode().equals("0")) {
                    infoByteArr = output.getPart("bdDetailInfo").getValue().getBytes();
                    infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                    strBuf.append(new String(infoByteArr, 0, infoLen));
                }
            }
        }
        // handleString receives the concatenation of all collected packets, and its result
        // replaces tempDetailArr, which is returned.
        if (bFlg) {
            allFail = false;
            // LogicSign,softVersion
            tempDetailArr = handleString(strBuf.toString());
        }

        return tempDetailArr;
    }

    /**
     * 交叉版本解析
     * @param tempOperation 操作
     * @return 交叉版本号
     */
    @Override
    public String[] querySccVer(Operation tempOperation) {
        Operation operation = tempOperation;
        // Five entries, each "/" until filled. Index 4 is never assigned here, so it always stays
        // "/".
        String[] verStr = new String[] { "/", "/", "/", "/", "/" };
        Output[] outputs = operation.getOutput();
        Output output;
        Part[] parts;
        int len = outputs.length;
        for (int i = 0; i < len; i++) {
            output = outputs[i];
            // Outputs whose first fault code is not "0" are skipped, and each successful output
            // starts again with an empty signal.
            if (output.getFault(0).getCode().equals("0")) {
                parts = output.getPart();
                String tempSignal = "";
                int partsLen = parts.length;
                for (int k = 0; k < partsLen; k++) {
                    Part part = parts[k];
                    String name = part.getName();
                    String value = part.getValue();
                    // Parts with a null or blank value are ignored. This includes blank verSignal
                    // parts, which leave the previous signal in force within this output.
                    if (value != null && !value.trim().equals("")) {
                        if ("verSignal".equals(name)) {
                            tempSignal = value;
                            continue;
                        }

                        // A versionStr part is classified by the latest verSignal seen in the same
                        // output. Any other non-blank part name ends the scan of this output.
                        if ("versionStr".equals(name)) {
                            // NSF1 values go in front of entry 0 and NSF2 values go behind it, so
                            // NSF2 "B" followed by NSF1 "A" yields "A/B". Plain BIOS and
                            // ExtendBIOS fill entry 1 the same way. "ExtendBIOS" is excluded from
                            // the BIOS test because it contains "BIOS".
                            if (-1 != tempSignal.indexOf("NSF1")) {
                                if (verStr[0].equals("/")) {
                                    verStr[0] = value.trim();
                                } else {
                                    verStr[0] = value.trim() + "/" + verStr[0];
                                }
                            } else if (-1 != tempSignal.indexOf("NSF2")) {
                                if (!verStr[0].equals("/")) {
                                    verStr[0] += "/" + value.trim();
                                } else {
                                    verStr[0] = value.trim();
                                }
                            } else if ((-1 != tempSignal.indexOf("BIOS")) && -1 == tempSignal.indexOf("ExtendBIOS")) {
                                if (verStr[1].equals("/")) {
                                    verStr[1] = value.trim();
                                } else {
                                    verStr[1] = value.trim() + "/" + verStr[1];
                                }
                            } else if (-1 != tempSignal.indexOf("ExtendBIOS")) {
                                if (!verStr[1].equals("/")) {
                                    verStr[1] += "/" + value.trim();
                                } else {
                                    verStr[1] = value.trim();
                                }
                            } else if ((-1 != tempSignal.indexOf("BIOS")) && -1 == tempSignal.indexOf("ExtendBIOS")) {
                                verStr[0] = value.trim();
                            } else if (-1 != tempSignal.indexOf("Logic")) {
                                verStr[2] = value.trim();
                            } else if (-1 != tempSignal.indexOf("PCB")) {
                                verStr[3] = value.trim();
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        return verStr;

    }

    /**
     * 是否需要写日志或发故障，确认或清除告警
     * @return boolean 是否需要
     */
    @Override
    public boolean isNeedOperationlog() {
        // Returns false, so this report does not request an operation log or fault.
        return false;
    }

}
