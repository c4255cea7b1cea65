/*
 * Reacts to BU switch notices from network elements; the failure, success and R3 failure codes are
 * all handled the same way and any other code is ignored. Each output row of a notice is parsed
 * into a TESLMSwitchBUStatus. The row's MAC address is used to look up the BU name, and the status
 * is pushed into TESLMBUDataMgr. Only in integrated status is a message sent to the client
 * afterwards, once per notice, carrying the status built from the last row.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEBUASN1Commond;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import org.slf4j.Logger;

/**
 * 处理BU板卡倒换通知handler
 *
 */
public class TEBUSwitchNoticeHandler implements NoticeHandler {
    
    private static final Logger log = TELogFactory.getNormalLogger();
    
    /** BU倒换失败主动上报 */
    public static final int NSEVT_SLM_BU_SWITCH_CMD_SEND_FAIL = 0x4814;
    
    /** BU倒换成功主动上报 */
    public static final int NSEVT_SLM_BU_SWITCH_CMD_SEND_SUCCESS = 0x4815;
    
    /** R3 BU倒换失败主动上报 */
    public static final int NSEVT_SLM_R3_BU_SWITCH_CMD_SEND_FAIL = 0x493D;

    @Override
    public void handleNotice(int cmdKey, int neID, Operation operation) {
        switch (cmdKey) {
            // These three codes share one path: the outcome is carried in the row fields such as
            // errorCode, not in which code arrived.
            case NSEVT_SLM_BU_SWITCH_CMD_SEND_FAIL:
            case NSEVT_SLM_BU_SWITCH_CMD_SEND_SUCCESS:
            case NSEVT_SLM_R3_BU_SWITCH_CMD_SEND_FAIL:
                // 倒换结果通知.
                processSwitchResultNotice(neID, operation);
                break;
            default:
                break;
        }
    }
    
    /**
    * 处理倒换结果通知.
    * 
    * @param neID 网元ID
    * @param notice 倒换结果通知
    */
    private void processSwitchResultNotice(int neID, Operation notice) {
        log.info("MARINE ------receive BU switch result notice ------ " + "neID->" + neID);
        if (null == notice) {
            log.info(
                    "MARINE ------receive BU switch result notice------ notice is null, resurn. " + "neID->" + neID);
            return;
        }

        Output output = null;
        TESLMSwitchBUStatus buState = null;
        // Rows are processed in order, and each is stored through refreshSwitchState before the
        // next is parsed. A row that throws therefore leaves earlier rows already stored and stops
        // the rest.
        for (int i = 0, len = notice.getOutputCount(); i < len; i++) {

            output = notice.getOutput(i);
            log.info("MARINE ------get a output, the number is->" + i);

            // lineID, switchMode, confStatusBefore, confStatusAfter and step are required decimal
            // fields; a missing or non-numeric value throws out of handleNotice.
            int lineID = Integer.parseInt(output.getPartValue("lineID"));
            log.info("MARINE ------" + "indexID" + "->" + lineID);

            int switchMode = Integer.parseInt(output.getPartValue("switchMode"));
            log.info("MARINE ------" + "testType" + "->" + switchMode);

            // Drops the first two characters and prefixes "0x", so "0X00AB12" becomes "0x00AB12".
            // The lookup key always starts with lowercase 0x, and a value shorter than two
            // characters throws.
            String macAddr = "0x" + output.getPartValue("macAddr").substring(2);
            log.info("MARINE ------" + "testMode" + "->" + macAddr);

            int confStatusBefore = Integer.parseInt(output.getPartValue("confStatusBefore"));
            log.info("MARINE ------" + "testMode" + "->" + confStatusBefore);

            int confStatusAfter = Integer.parseInt(output.getPartValue("confStatusAfter"));
            log.info("MARINE ------" + "testMode" + "->" + confStatusAfter);

            int step = Integer.parseInt(output.getPartValue("step"));
            log.info("MARINE ------" + "testMode" + "->" + step);

            // Parsed as hexadecimal, so "1A" gives 26.
            long sendCommandTime = Long.parseLong(output.getPartValue("sendCommandTime"), 16);
            log.info("MARINE ------" + "testMode" + "->" + sendCommandTime);

            // slotid, errorCode and boardCommandCode are optional and default to 0 when the part
            // is absent.
            int slotid = (null == output.getPartValue("slotid")) ? 0
                    : Integer.parseInt(output.getPartValue("slotid"));
            log.info("MARINE ------" + "testMode" + "->" + slotid);

            int errorCode = (null == output.getPartValue("errorCode")) ? 0
                    : Integer.parseInt(output.getPartValue("errorCode"));
            log.info("MARINE ------" + "testMode" + "->" + errorCode);

            int boardCommandCode = (null == output.getPartValue("boardCommandCode")) ? 0
                    : Integer.parseInt(output.getPartValue("boardCommandCode"));
            log.info("MARINE ------" + "testMode" + "->" + boardCommandCode);

            buState = new TESLMSwitchBUStatus();
            // An address with no known BU still produces a status, with an empty BU name.
            TEMarineBUPO bu = TEMarineBUUtil.getBUDataOperationHandler().getBUInfoByAddress(macAddr);
            buState.setBuName((null == bu) ? "" : bu.getBuName());
            buState.setBuAddr(macAddr);
            buState.setErrCode(errorCode);
            buState.setErrSlotID(slotid);
            buState.setBoardCommandCode(boardCommandCode);
            buState.setLineID(lineID);
            buState.setConfStatusBefore(confStatusBefore);
            buState.setConfStatusAfter(confStatusAfter);
            buState.setSendCommandTime(sendCommandTime);
            buState.setStep(step);
            buState.setSwitchMode(switchMode);

            TESLMBUDataMgr.getInstance().refreshSwitchState(buState);

        }

        // Runs once after the loop, so only the last row's status reaches the client; with zero
        // rows buState is still null at this point.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TEBUASN1Commond.sendSwitchBUResultMessageToClient(buState);
        }
        log.info("MARINE ------end to BU switch result notice. " + "neID->" + neID);
    }
}
