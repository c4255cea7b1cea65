/*
 * Sends a line MSP creation to an element in two batches, and builds a localized summary of the
 * request for the operation result. sendMessage checks the boards, sends firstOperationList as one
 * transaction, and reads the fault code of that list's last operation as a verification result.
 * secendOperationList is sent only when both the transport and the verification succeed; otherwise
 * operationList is trimmed so that the outcome is reported against the first operation.
 * getDetailStr reads input row 0 and a language-specific ini resource, and getOperResult turns the
 * first row error into a numeric code. The operation lists, subfunc, inputData, neid and res are
 * inherited from TECreateLineMspSuper.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;

public class TECreateLineMsp extends TECreateLineMspSuper {

    @Override
    public int sendMessage(int neid) {
        // A nonzero board check result is returned without sending anything.
        int retCode = verfifyboard();
        if (0 != retCode) {
            return retCode;
        }
        // The first operation adds the group and the last one verifies it, so firstOperationList
        // must hold at least one operation.
        Operation addPGOper = (Operation) firstOperationList.get(0);
        Operation verifyOper = (Operation) firstOperationList
                .get(firstOperationList.size() - 1);
        // Transaction support is turned on only for this send and reset right after, so the shared
        // subfunc does not carry the flag into later sends.
        this.subfunc.setTransSupport(true);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,
                this.firstOperationList, 60, subfunc);
        this.subfunc.setTransSupport(false);
        // A null result leaves retCode at the verification value 0, and the second batch is then
        // skipped below.
        if (null != result) {
            retCode = result.retCode;
        }
        if (retCode != 0) {
            return retCode;
        }
        // Reached only with retCode 0; the verification fault code decides whether the second
        // batch is sent.
        String errorCode = verifyOper.getOutput(0).getFault(0).getCode();
        if (!"0".equals(errorCode)) {
            // On a failed verification its fault code is copied onto the add operation, and
            // operationList keeps only that operation from the first batch; e.g. a verification
            // code of "5" is reported once, as the add operation's fault.
            addPGOper.getOutput(0).getFault(0)
                    .setCode(verifyOper.getOutput(0).getFault(0).getCode());
            this.operationList.removeAll(firstOperationList);
            this.operationList.add(addPGOper);
        }

        // The second batch needs a non-null result, a transport code of 0 and a verification code
        // of "0".
        if (null != result && result.retCode == 0 && "0".equals(errorCode)) {
            if (0 != this.secendOperationList.size()) {
                retCode = TENECommMgr.getInstance().sendCommand(neid,
                        this.secendOperationList, 60).retCode;
                // A failed second send writes the transport code into every operation's fault, so
                // each of its rows reports the failure; that code is also what this method
                // returns.
                if (0 != retCode) {
                    int len = this.secendOperationList.size();
                    for (int i = 0; i < len; i++) {
                        ((Operation) this.secendOperationList.get(i)).getOutput(0)
                                .getFault(0).setCode(String.valueOf(retCode));
                    }
                }
            }
        } else {
            // Operations of the second batch that were not sent are dropped from the report; a
            // failed verification can still return 0 here, because its error is carried in the add
            // operation's fault code.
            this.operationList.removeAll(this.secendOperationList);
        }
        return retCode;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        // Builds sdh/res/logicsys/linemspres_<language>.ini from the system language, with the
        // platform's file separator.
        filePath.append("sdh").append(File.separator).append("res")
                .append(File.separator).append("logicsys")
                .append(File.separator).append("linemspres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();

        // 获取输入信息
        Param[] params_rtn = this.inputData.getBussinessParams().getRowParams(0).getParam();

        // 客户端构造成功信息
        strBuf.append(res.getString("Line_MSP_ID"))
                .append(Datainterface.getParam(params_rtn, "groupID").getValue()).append(",");
        // A label is followed by text looked up by appending the input value to the key; e.g.
        // protectionType 1 reads "LINEMSP_PROTECTTYPE1".
        strBuf.append(res.getString("LINEMSP_PROTECTTYPE"))
                .append(res.getString("LINEMSP_PROTECTTYPE"
                        + Datainterface.getParam(params_rtn, "protectionType")
                                .getValue())).append(",");
        strBuf.append(res.getString(
                "SWITCH_MODE" + Datainterface.getParam(params_rtn, "switchMode").getValue()))
                .append(",");
        strBuf.append(res.getString("RECOVER_MODE"
                + Datainterface.getParam(params_rtn, "revertiveMode").getValue())).append(",");
        strBuf.append(res.getString("RECOVER_TIME"))
                .append(Datainterface.getParam(params_rtn, "revertiveTime").getValue())
                .append(",");
        strBuf.append(res.getString("SD_ENABLE"
                + Datainterface.getParam(params_rtn, "sdEnable").getValue())).append(",");
        strBuf.append(res.getString("PROTOCOL_TYPE"
                + Datainterface.getParam(params_rtn, "protocolType").getValue())).append(",");
        // The switchTag and switchIndication fields are added only for element types other than
        // 121.
        if (TEConfigurationDataMgr.getInstance().getNE(neid).getNEType() != 121) {
            strBuf.append(res.getString(
                    "SWITCH_MODE" + Datainterface.getParam(params_rtn, "switchTag").getValue())).append(",");
            strBuf.append(res.getString(
                    "INDICATION" + Datainterface.getParam(params_rtn, "switchIndication").getValue())).append(",");
        }
        // holdtime is optional and appears in the summary only when it is present in the input.
        if (null != Datainterface.getParam(params_rtn, "holdtime")) {
            strBuf.append(res.getString("HOLDOFFTIME"))
                    .append(Datainterface.getParam(params_rtn, "holdtime").getValue())
                    .append(",");
        }

        // -1 marks a missing working resource; the work unit text then stays empty and prints as
        // "()".
        int wSlotid = -1;
        int wPort = -1;
        if (Datainterface.getParam(params_rtn, "slotid") != null) {
            // 主用资源
            wSlotid = Integer.parseInt(Datainterface
                    .getParam(params_rtn, "slotid").getValue());
            wPort = Integer.parseInt(Datainterface.getParam(params_rtn, "port")
                    .getValue());
        }
        // 备用资源
        int pSlotid = Integer.parseInt(Datainterface.getParam(params_rtn, "Pslotid")
                        .getValue());
        int pPort = Integer.parseInt(Datainterface.getParam(params_rtn, "Pport")
                .getValue());

        // 工作单元
        StringBuffer workUnit_rtn = new StringBuffer();
        int boardtype = -1;
        String boardName = "";
        int subrackid = -1;
        if (wSlotid != -1) {
            boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, wSlotid);
            boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, wSlotid);
            // A non-negative subrack id gives "subrack-displayslot-board-port"; otherwise the raw
            // slot id is used as "slot-board-port".
            if (subrackid >= 0) {
                workUnit_rtn.append(TEBoardUtil.getSubrackNameFromSlot(neid, wSlotid)).append("-");
                workUnit_rtn.append(TEBoardUtil.getSlotIDFromSlot(neid, wSlotid)).append("-");
                workUnit_rtn.append(boardName).append("-");
                workUnit_rtn.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
            } else {
                workUnit_rtn.append(wSlotid).append("-");
                workUnit_rtn.append(boardName).append("-");
                workUnit_rtn.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
            }
        }

        // 保护单元
        StringBuffer protectUnit_rtn = new StringBuffer();
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, pSlotid);
        boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, pSlotid);
        if (subrackid >= 0) {
            protectUnit_rtn.append(TEBoardUtil.getSubrackNameFromSlot(neid, pSlotid)).append("-");
            protectUnit_rtn.append(TEBoardUtil.getSlotIDFromSlot(neid, pSlotid)).append("-");
            protectUnit_rtn.append(boardName).append("-");
            protectUnit_rtn.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
        } else {
            protectUnit_rtn.append(pSlotid).append("-");
            protectUnit_rtn.append(boardName).append("-");
            protectUnit_rtn.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
        }

        strBuf.append(res.getString("WORK_UNIT")).append("(").append(workUnit_rtn)
                .append(")").append(",");
        strBuf.append(res.getString("PROTECT_UNIT")).append("(").append(protectUnit_rtn)
                .append(")").append(",");

        // Removes the trailing comma left by the last append.
        return strBuf.toString().substring(0, strBuf.toString().length() -1);
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        // No row errors means success; otherwise the first error's code is parsed, and a code that
        // is not numeric throws NumberFormatException.
        if (errorRowParams.getRowErrorsCount() == 0) {
            return 0;
        }
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage()
                .getErrorcode());
    }
}
