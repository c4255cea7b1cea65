/*
 * Relays an OTN protection-pair switch or state trap as a protection-group action notification.
 * handleEvent accepts two event IDs and a passing parameter check. handleProtPairSwitchChange then
 * reads the group ID, a working-unit string and the switch command, and loads the group's
 * cross-connects for subrack 0. Only when exactly two come back does it build an SNCP with working
 * and protection sides, convert it to QAsnOTNPG, and send the notification twice: through
 * EventUtil.postEvent and as a reliable session event. Exceptions are logged and swallowed.
 */
package com.huawei.nglct.nemgr.otn.notice.pub;

import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGActionNtf;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类描述：处理OTN保护倒换相关trap<br/>
 *
 */
public class TEWXCPSProtPairSwitchEventHandler implements IEventHandler {
    private static final int NSEVT_OPS_WXCPS_PROTPAIR_SWITCH = 0x09EE1004;

    private static final int NSEVT_OPS_WXCPS_PROTPAIR_STATE = 0x09EE1008;

    private static final int TE_Q_NTF_OTNPG_ACTION = 0x00217021;

    /**
     * Passed to event.isParamInvalid; handling continues only when that call returns true.
     */
    private static final int PARAM_MIN_SIZE = 3;

    private final Logger logger = LoggerFactory.getLogger(TEWXCPSProtPairSwitchEventHandler.class);

    @Override
    public void handleEvent(EventData event) {
        if (event.getAEID() == NSEVT_OPS_WXCPS_PROTPAIR_SWITCH
            || event.getAEID() == NSEVT_OPS_WXCPS_PROTPAIR_STATE) {
            logger.info("TEWXCPSProtPairSwitchEventHandler recieve trap eventID="
                    + event.getAEID() + " neID=" + event.getNeID() + " SN=" + event.getEqSerial());
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than " + PARAM_MIN_SIZE);
                return;
            }
            try {
                handleProtPairSwitchChange(event);
            } catch (Exception e) {
                logger.error("NSEVT_OPS_WXCPS_PROTPAIR_SWITCH have exception", e);
            }
        }
    }

    private void handleProtPairSwitchChange(EventData event) {
        int neID = event.getNeID();
        int pgID = event.getParamInt(1);
        String workID = event.getParamString(2);
        int switchCmd = event.getParamInt(3);
        TEWDMEXC workExc = null;
        TEWDMEXC protectExc = null;
        TESncpAttrObj sncp = null;
        int subrackID = 0;
        // Cross-connects are always looked up in subrack 0.
        Result<List<TEWDMEXC>> result = TEOTNExcMo.getInstance().getByPGID(neID,subrackID, pgID);
        if (!result.isFailed() && null != result.getResultObj()) {
            // Only a successful result with exactly two cross-connects produces an SNCP; any other
            // count leaves sncp null, so nothing is sent and nothing is logged.
            if (result.isSucess() && 2 == result.getResultObj().size()) {
                sncp = new TESncpAttrObj();
                // The entry whose XCType is 2 is taken as working. With types [2, x], index 0 is
                // working and index 1 is protection; if the first entry's type is not 2, index 1
                // is working whatever its own type.
                boolean flag = 2 == result.getResultObj().get(0).getXCType();
                workExc = result.getResultObj().get(flag ? 0 : 1);
                sncp.setWorkEXC(workExc);
                protectExc = result.getResultObj().get(flag ? 1 : 0);
                sncp.setPctEXC(protectExc);
            }
            if (sncp != null) {
                QAsnOTNPG pg = TEMoToQAsnObjConvertor.convertSNCPToAsn(sncp);
                QAsnOTNPGActionNtf ntf = new QAsnOTNPGActionNtf();
                ntf.switchCmd = switchCmd;
                ntf.otnPG = pg;
                // "back" sets unit 0 and "work" sets unit 1; any other string keeps the unitID the
                // converter produced.
                if (workID.equals("back")) {
                    ntf.otnPG.pgState.unitID = 0;
                } else if (workID.equals("work")) {
                    ntf.otnPG.pgState.unitID = 1;
                }
                ProcessInfo info = ProcessInfoHelper.getRuntimeProcessInfo();
                boolean[] excludeLocal = new boolean[1];
                excludeLocal[0] = false;
                logger.debug("TEWXCPSProtPairSwitchEventHandler init eventmgr");
                EventUtil eventMgr = EventUtil.getEventUtil(info);
                logger.debug("TEWXCPSProtPairSwitchEventHandler start post ");
                // The post result is only logged, and the reliable send below runs regardless of
                // it.
                int resultPostEvent = eventMgr.postEvent(TE_Q_NTF_OTNPG_ACTION, ntf);
                IMessageSession session = new MdpSessionImpl();
                try {
                    session.sendReliableEvent(TE_Q_NTF_OTNPG_ACTION, ntf);
                } catch (VMFException e) {
                    logger.error("TEWXCPSProtPairSwitchEventHandler send reliable event exception: " + e);
                }
                logger.debug("TEWXCPSProtPairSwitchEventHandler post event result:" + resultPostEvent);
            }
        } else {
            logger.error("TEWXCPSProtPairSwitchEventHandler->Fail to get TEWDMEXC for neID:" + neID + "pgID:" + pgID);
        }
    }

}
