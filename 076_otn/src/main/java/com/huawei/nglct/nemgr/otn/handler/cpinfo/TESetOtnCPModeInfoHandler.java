/*
 * Handles a request that sets port work modes on one or more cards. For each card it converts the
 * requested port/mode pairs, drops ports whose stored cPortMode already equals the requested mode,
 * sends one set-port-mode operation per remaining port in a single batch, then saves the modes
 * that succeeded and rebuilds the simple port model for them. Per-port error codes travel back in
 * TEOtnPathValue entries, which FillCurValue2Asn turns into response error entries and a
 * card-level code. markFailed only stamps entries that still have code 0, so a code set by an
 * earlier step is kept when a later step fails.
 */
package com.huawei.nglct.nemgr.otn.handler.cpinfo;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNCPModeInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWorkMode;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWorkModeList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNCPModeInfoReq;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TESimplePortModelUpdator;
import com.huawei.nglct.nemgr.otn.util.TEOtnPathValue;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.TETransMOServiceImpl;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * The request comes in as QAsnSetOTNCPModeInfoReq and the response is QAsnErrInfoReturn, which is
 * filled in place; the command code is handed to the base handler.
 */
public class TESetOtnCPModeInfoHandler extends TEAbstractTaskHandler<QAsnSetOTNCPModeInfoReq, QAsnErrInfoReturn> {
    /**
     * Card code used when every entry in a card's result list carries an error.
     */
    private static final int TE_ERR_OPERERROR_FAILED = 0x42008120;

    /**
     * Card code used when at least one entry, but not all of them, carries an error.
     */
    private static final int TE_ERR_OPERERROR_PART_SUCCESS = 0x42008121;

    /** 设置端口模式超时时间 */
    private static final int TIME_OUT = 30;

    /** 通用日志 */
    private static final Logger otnCPInfo = TELogFactory.getNormalLogger();

    public TESetOtnCPModeInfoHandler(int cmdcode) {
        super(cmdcode);

    }

    @Override
    protected Result<?> executeTask(QAsnSetOTNCPModeInfoReq aReq, QAsnErrInfoReturn aRsp, Task task) {
        int totalErrCode = 0;
        
        // A card with errors overwrites totalErrCode, so the response code reflects the last card
        // that had errors.
        for (Object obj : aReq.cpModeInfoList) {
            QAsnOTNCPModeInfo cpModeInfo = (QAsnOTNCPModeInfo) obj;
            // 获取需要设置业务类型的槽位
            int neID = cpModeInfo.cpIndex.neID;
            // A null shelf is treated as shelf 0 before shelf and slot are merged into the
            // combined slot ID used in all later calls.
            if (null == cpModeInfo.cpIndex.shelfID) {
                cpModeInfo.cpIndex.shelfID = 0;
            }
            int slotID = TEBoardUtil.neToSlotIDNM(cpModeInfo.cpIndex.shelfID, cpModeInfo.cpIndex.slotID);
            
            // 检查设置的路径是否有效(为空就不用设置)
            if (0 == cpModeInfo.portWorkModeList.size()) {
                continue;
            }

            // 设置路径类型
            QAsnPortWorkModeList modeList = cpModeInfo.portWorkModeList;
            List<TEOtnPathValue> valueList = Asn2ValEms(modeList);
            long startTime = System.currentTimeMillis();
            Result<List<TEOtnPathValue>> totalResult = setPathViewValue(neID, slotID, valueList);
            long useTime = System.currentTimeMillis() - startTime;
            otnCPInfo.info("TESetOtnCPModeInfoHandler setPathViewValue used: " + useTime);

            // Adds one error entry per failed port to aRsp.errList and returns the card code,
            // which is 0 when no port failed.
            int cardErrCode = FillCurValue2Asn(neID, slotID, totalResult, aRsp);
            if (0 != cardErrCode) {
                totalErrCode = cardErrCode;
            }
            // 转换错误码
            if (totalErrCode == 0x00009751) {
                totalErrCode = 1090595041;
            }
        }
        // 重写Rsp错误
        aRsp.result = totalErrCode;
        otnCPInfo.info("[TESetOtnCPModeInfoHandler] QAsnErrInfoReturn aRsp->"
                + AsnUtil.toString(aRsp, AsnUtil.getAsnPrintTruncateSize()));
        // The task itself always reports success; errors are passed back only through aRsp.
        return Result.SUCESS();
    }

    /**
     * <填充results中的当前值>
     *
     * @param neID      int
     * @param slotID    int
     * @param totalResult Result<List<TEOtnPathValue>>
     * @param aRsp      QAsnErrInfoReturn
     * @return int
     */
    private int FillCurValue2Asn(int neID, int slotID, Result<List<TEOtnPathValue>> totalResult,
                                 QAsnErrInfoReturn aRsp) {
        // Splits the combined slot ID back into a shelf number and a slot number for the object ID
        // and name.
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);
        int errCode = 0;
        int iErrCount = 0;
        QAsnErrInfo pCur;
        // The list is created only once and then shared, so error entries from all cards collect
        // in one response.
        if (null == aRsp.errList) {
            aRsp.errList = new QAsnErrInfoList();
        }

        for (TEOtnPathValue pathRet : totalResult.getResultObj()) {
            if (0 == pathRet.getGenValue().getErrCode()) {
                continue;
            }
            iErrCount++;
            errCode = TE_ERR_OPERERROR_PART_SUCCESS;
            // Example: with 3 entries that all failed, errCode is PART_SUCCESS after the first and
            // second and becomes FAILED at the third; with 2 of 3 failed it stays PART_SUCCESS.
            if (iErrCount == totalResult.getResultObj().size()) {
                errCode = TE_ERR_OPERERROR_FAILED;
            }
            pCur = new QAsnErrInfo();
            pCur.objID.add(neID);
            pCur.objID.add(subrackid);
            pCur.objID.add(smallSlotid);
            // The object ID holds the NE, shelf and slot, then the port ID plus 0x30000.
            pCur.objID.add(pathRet.getPortID() + 0x30000);
            pCur.errCode = pathRet.getGenValue().getErrCode();

            pCur.objName = constructObjName(neID, subrackid, smallSlotid, pathRet.getPortID()).getBytes();
            aRsp.errList.add(pCur);
        }

        return errCode;
    }

    /**
     * Builds a name of the form device-slot-board-port(portName); each failed lookup only leaves
     * its own part empty, so an error entry is still produced.
     */
    private String constructObjName(int neID, int subrackid, int smallSlotid, int portid) {
        StringBuilder objName = new StringBuilder();
        // Sub card 255 matches the value used when the set-port-mode commands are built.
        TETransPort portIndex = new TETransPort(neID, subrackid, smallSlotid, 255,
                portid);
        Result result = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(portIndex);
        String portName = "";
        if (result.isSucess() && result.getResultObj() != null) {
            portName = ((TETransPort) result.getResultObj()).getName();
        }

        String boardName = "";
        Result resultBoard = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(neID, subrackid, smallSlotid);
        if (resultBoard.isSucess() && resultBoard.getResultObj() != null) {
            boardName = ((TETransBoard) resultBoard.getResultObj()).getName();
        }

        String devName = "";
        TETransNE ne = TEOtnQLayerServiceCenter.getTENEListIF().getNE(neID);
        if (ne != null) {
            devName = ne.getName();
        }

        objName.append(devName)
                .append("-")
                .append(smallSlotid)
                .append("-")
                .append(boardName)
                .append("-")
                .append(portid)
                .append("(")
                .append(portName)
                .append(")");
        return objName.toString();
    }

    /**
     * Sets path view value.
     * 
     * @param neID      the ne id
     * @param slotID    the slot id
     * @param valueList the value list
     * @return the result
     */
    private Result<List<TEOtnPathValue>> setPathViewValue(int neID, int slotID, List<TEOtnPathValue> valueList) {
        Result<List<TEOtnPathValue>> tmpResult = Result.SUCESS();
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);

        // 获取单板MO
        Result board = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(neID, subrackid, smallSlotid);
        // If the board or port lookup fails, the whole request list is returned with that error
        // code, and each entry without an error code takes that one.
        if (0 != board.getErrcode()) {
            markFailed(valueList, board.getErrcode());
            tmpResult.setErrcode(board.getErrcode());
            tmpResult.setResultObj(valueList);
            return tmpResult;
        }

        // The MO lookup succeeded at this point, so its result object is cast to a board for the
        // port query.
        Result<List<TETransPort>> portListResult = TETransMOServiceImpl.getInstance().getPortBySlot(
                (TETransBoard) board.getResultObj());
        if (0 != portListResult.getErrcode()) {
            markFailed(valueList, portListResult.getErrcode());
            tmpResult.setErrcode(portListResult.getErrcode());
            tmpResult.setResultObj(valueList);
            return tmpResult;
        }

        List<TEOtnPathValue> setPathList = new ArrayList<TEOtnPathValue>();
        // 根据数据库过滤出不需要设置的值
        Map<Integer, Integer> valFilter = new HashMap<Integer, Integer>();
        Result<String> ret;
        // Ports without a readable cPortMode are left out of the map and are therefore always
        // sent.
        for (TETransPort transPort : portListResult.getResultObj()) {
            ret = transPort.getDynamicAttr("cPortMode");
            if (ret.isSucess() && ret.getResultObj() != null) {
                valFilter.put(transPort.getPortid(), Integer.parseInt(ret.getResultObj()));
            }
        }
        // 过滤掉数据库中存在且与当前设置值相同的值,不进行设置
        Integer pathVal;
        for (TEOtnPathValue pathValue : valueList) {
            pathVal = valFilter.get(pathValue.getPortID());
            // Example: stored 5 and requested 5 skips the port, so it gets no result entry and
            // cannot produce an error entry.
            if ((pathVal != null) && (pathValue.getGenValue().getiValue() == pathVal)) {
                continue;
            }
            setPathList.add(pathValue);
        }

        // If every port was filtered out, setPortModeListCmd returns success with an empty list.
        Result<List<TEOtnPathValue>> setErrcode = setPortModeListCmd(neID, slotID, setPathList);
        return setErrcode;
    }

    /**
     * <设置端口工作模式>
     *
     * @param neID        int
     * @param slotID      int
     * @param setPathList List<TEOtnPathValue>
     * @return 各端口的设置结果 Result<List<TEOtnPathValue>>
     */
    public static Result<List<TEOtnPathValue>> setPortModeListCmd(int neID, int slotID,
                                                                  List<TEOtnPathValue> setPathList) {
        if (setPathList.isEmpty()) {
            return Result.SUCESS(setPathList);
        }
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);
        // retList is filled in the same order as setPathList, so its size tells the catch block
        // how many leading entries already have results.
        List<TEOtnPathValue> retList = new ArrayList(setPathList.size());
        Result<List<TEOtnPathValue>> iret = Result.SUCESS();
        try {
            ArrayList<Operation> operationList = new ArrayList();

            for (TEOtnPathValue pathValue : setPathList) {
                // Each port gets its own operation from the factory, and the clone is what is
                // queued, sent and later read for outputs.
                Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_PORTMODE");
                Input input = operation.getInput();
                // The command takes the combined slot ID, sub card 255, path 1, and the port
                // number and mode of this entry.
                input.setPartValue("slotid", String.valueOf(slotID));
                input.setPartValue("subCardId", String.valueOf(255));
                input.setPartValue("port", String.valueOf(TEPortUtil.getPortNo(pathValue.getPortID())));
                input.setPartValue("path", String.valueOf(1));
                input.setPartValue("portworkmodel", String.valueOf(pathValue.getGenValue()
                        .getiValue()));
                operationList.add((Operation) operation.clone());
            }
            // All operations go out in one batch; a nonzero batch code is stamped on every
            // still-unmarked entry and nothing is saved.
            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;
            // 若下发失败，返回错误码
            if (0 != result) {
                markFailed(setPathList, result);
                iret.setResultObj(setPathList);
                iret.setErrcode(result);
                return iret;
            } else {
                iret.setErrcode(result);
            }
            List<TETransPort> portModeList = new ArrayList<TETransPort>();
            // 若下发成功，保存到数据库
            for (Object obj : operationList) {
                Operation operation = (Operation) obj;
                TEOtnPathValue aValue = new TEOtnPathValue();
                Output output = operation.getOutput(0);
                Input input = operation.getInput();
                // Input parts are read back by index, 2 for the port and 4 for the work mode, so
                // these indices must stay aligned with the command's part layout.
                int portID = Integer.valueOf(input.getPart(2).getValue());
                int errCode = Integer.valueOf(output.getFault(0).getCode());
                // 取下发的端口工作模式
                String strModel = input.getPart(4).getValue();
                if (0 == errCode) {
                    TETransPort port = new TETransPort(neID, subrackid, smallSlotid, 255,
                            TEPortUtil.getPortNo(portID));
                    // A failed save replaces the device's 0 with the save error code, so that port
                    // is reported as failed.
                    Result saveRet = port.setDynamicAttr("cPortMode", strModel);
                    if (saveRet.isSucess() && (null != saveRet.getResultObj())) {
                        portModeList.add(port);
                    } else {
                        errCode = saveRet.getErrcode();
                        otnCPInfo.info("setPortModeListCmd：save cPortMode to MO fail");
                    }
                }
                aValue.setPortID(portID);
                aValue.getGenValue().setErrCode(errCode);
                retList.add(aValue);
            }

            // The model is rebuilt only for ports whose mode was both set and saved, and its error
            // code replaces the batch code.
            if (!portModeList.isEmpty()) {
                Result ret = TESimplePortModelUpdator.getInstance().reBuildSimplePortLevelModel(portModeList);
                iret.setErrcode(ret.getErrcode());
            }
        } catch (Exception e) {
            // This result object is overwritten below by retList, to which the ports not handled
            // before the exception are added with error 2.
            iret.setResultObj(setPathList);
            iret.setErrcode(2);
            // Entries from index retList.size() onward have no result yet; they are marked with 2
            // and appended, so the list covers every requested port.
            markFailed(setPathList.subList(retList.size(), setPathList.size()), 2);
            retList.addAll(setPathList.subList(retList.size(), setPathList.size()));
            TELogFactory.getNormalLogger().error("[QAsnSetOTNCPModeInfoRsp] setPortMode fail!", e);
        }
        iret.setResultObj(retList);
        return iret;
    }

    /**
     * A code that is already nonzero is kept; only entries still at 0 take errCode.
     */
    private static void markFailed(List<TEOtnPathValue> pathList, int errCode) {
        for (TEOtnPathValue pathValue : pathList) {
            if (0 == pathValue.getGenValue().getErrCode()) {
                pathValue.getGenValue().setErrCode(errCode);
            }
        }
    }

    /**
     * Converts each ASN port ID with getPortNo and pairs it with its requested work mode, keeping
     * the request order.
     */
    private List<TEOtnPathValue> Asn2ValEms(QAsnPortWorkModeList modeList) {
        List<TEOtnPathValue> valList = new ArrayList<TEOtnPathValue>(modeList.size());
        for (Object obj : modeList) {
            QAsnPortWorkMode portMode = (QAsnPortWorkMode) obj;
            TEOtnPathValue val = new TEOtnPathValue(TEPortUtil.getPortNo(portMode.portID), portMode.workMode);
            valList.add(val);
        }
        return valList;
    }
}
