/*
 * Handles the path protection switch state event for MN path protection groups. It looks up the
 * group and the unit named in the event from the OTN MO service, converts both to Q-interface
 * objects, and builds an action notification that carries the switch command. The notification is
 * posted through the runtime process's event manager and also sent as a reliable event, both under
 * the same notification code. If either lookup fails, the handler logs and returns before anything
 * is posted or sent.
 */
package com.huawei.nglct.nemgr.otn.notice.pub;

import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGActionNtf;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGState;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 路径PG切换事件处理
 */
public class TEMNPathPGSwitchEventHandler implements IEventHandler {

    private static final int TE_Q_NTF_OTNPG_ACTION = 0x00217021;

    private static final int NSEVT_MPN_PROTSWITCH_STATE = 0x000048dd;

    /**
     * This is the size passed to the parameter check below; the handler reads parameters 1 to 8.
     */
    private static final int PARAM_MIN_SIZE = 9;

    private final Logger logger = LoggerFactory.getLogger(TEWXCPSProtPairSwitchEventHandler.class);

    @Override
    public void handleEvent(EventData event) {
        if (event.getAEID() == NSEVT_MPN_PROTSWITCH_STATE) {
            logger.info("TEMNPathPGSwitchEventHandler recieve trap eventID=" + event.getAEID() + " neID="
                    + event.getNeID() + " SN=" + event.getEqSerial());
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than " + PARAM_MIN_SIZE);
                return;
            }
            try {
                handleSwitchChange(event);
            } catch (Exception e) {
                logger.error("NSEVT_OPS_WXCPS_PROTPAIR_SWITCH have exception", e);
            }
        }
    }

    private void handleSwitchChange(EventData event) {
        // 参数2、4、7、8只读取，不使用
        int neID = event.getNeID();
        int pgID = event.getParamInt(1);
        event.getParamInt(2);
        int unitID = event.getParamInt(3);
        event.getParamInt(4);
        // Parameter 5 is the switch command, used both in the notification and in the unit's
        // switch state. Parameter 6 names the destination unit written into that state.
        int switchCmd = event.getParamInt(5);
        int dstUnitID = event.getParamInt(6);
        event.getParamInt(7);
        event.getParamInt(8);

        int subrackID = 0;
        Result<ArrayList<TEOTNPathMNPG>> result =
                TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getMNPGInfo(neID, pgID);
        // A failed call, a null result or an empty list all end the handler. Otherwise only the
        // first group in the list is used.
        if (result.isFailed() || null == result.getResultObj() || result.getResultObj().size() == 0) {
            logger.error(
                    "TEMNPathPGSwitchEventHandler->Fail to get PG for neID:" + neID + "pgID:" + pgID);
            return;
        }

        // The group is converted without its protection units; the single unit is attached
        // separately below as switchUnit.
        QAsnOTNPG pg =
                TEMoToQAsnObjConvertor.convertMPNProtectionToAsnWithoutPU((result.getResultObj()).get(0));
        QAsnOTNPGActionNtf ntf = new QAsnOTNPGActionNtf();
        ntf.switchCmd = switchCmd;
        ntf.otnPG = pg;

        Result<TEOTNPathMNPU> unitRes =
                TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getMNPUInfo(neID, pgID, unitID);
        // Returning here means the notification built above is never posted or sent.
        if (unitRes.isFailed() || null == unitRes.getResultObj()) {
            logger.error(
                    "TEMNPathPGSwitchEventHandler->Fail to get PU for neID:" + neID + "pgID:" + pgID + "puID:"
                            + unitID);
            return;
        }

        ntf.switchUnit = TEMoToQAsnObjConvertor.convertMPNPUToAsn(unitRes.getResultObj());

        QAsnOTNPGState switchState = ntf.switchUnit.pgUnitState;
        if (switchState == null) {
            switchState = new QAsnOTNPGState();
        }
        // When the converted unit already carries a state, that state is changed in place. For
        // example, command 2 with destination unit 1 gives unitID 1 and switchState 2.
        switchState.unitID = dstUnitID;
        switchState.switchState = switchCmd;

        ProcessInfo info = ProcessInfoHelper.getRuntimeProcessInfo();
        boolean[] excludeLocal = new boolean[1];
        excludeLocal[0] = false;
        logger.debug("TEMNPathPGSwitchEventHandler init eventmgr");
        EventUtil eventMgr = EventUtil.getEventUtil(info);
        logger.debug("TEMNPathPGSwitchEventHandler start post ");
        // The post result is not checked; it is only logged at debug level after the reliable
        // send.
        int resultPostEvent = eventMgr.postEvent(TE_Q_NTF_OTNPG_ACTION, ntf);

        IMessageSession session = new MdpSessionImpl();
        try {
            // Only VMFException is caught here. Any other exception leaves the method and is
            // logged by handleEvent.
            session.sendReliableEvent(TE_Q_NTF_OTNPG_ACTION, ntf);
        } catch (VMFException vmfe) {
            logger.error("TEMNPathPGSwitchEventHandler send reliable event exception: " + vmfe);
        }

        logger.debug("TEMNPathPGSwitchEventHandler post event result:" + resultPostEvent);

    }
}
