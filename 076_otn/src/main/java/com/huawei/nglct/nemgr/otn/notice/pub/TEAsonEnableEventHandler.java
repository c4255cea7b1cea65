/*
 * Handles the network element event that reports an integrated attribute change, and treats its
 * first parameter as an ASON on/off setting. handleEvent filters by event ID and by the parameter
 * check. handleAsonEnable then stores the setting as a dynamic attribute on the NE object and
 * forwards it in a set-NE-info request sent as a reliable event. Exceptions from either step are
 * logged and not rethrown.
 */
package com.huawei.nglct.nemgr.otn.notice.pub;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理ASON功能开启/关闭的事件
 *
 */
public class TEAsonEnableEventHandler implements IEventHandler {
    private static final int NSEVT_CFG_ITG_ATTRIB_CHANGED = 0x09EE1006;

    private static final int PARAM_MIN_SIZE = 1;

    private static final int NE_ASON_EVENTID = 3833;

    private final Logger logger = LoggerFactory.getLogger(TEAsonEnableEventHandler.class);

    @Override
    public void handleEvent(EventData event) {
        if (event.getAEID() == NSEVT_CFG_ITG_ATTRIB_CHANGED) {
            logger.info("otn_notice recieve trap eventID=" + event.getAEID() + " neID=" + event.getNeID() + " SN="
                    + event.getEqSerial());

            // When isParamInvalid returns false for the minimum size of 1, the event is logged and
            // dropped before any parameter is read.
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than " + PARAM_MIN_SIZE);
                return;
            }
            try {
                // Any exception from the NE lookup, the attribute update or the request building
                // ends here as a log entry, so the event source never sees it.
                handleAsonEnable(event);
            } catch (Exception e) {
                logger.error("NSEVT_CFG_ITG_ATTRIB_CHANGED have exception", e);
            }
        }
    }

    private void handleAsonEnable(EventData event) {
        int neID = event.getNeID();
        // Lowercasing and trimming let a value such as " Enable" match. After that, only the exact
        // text "enable" or "disable" selects a branch.
        String asonEnable = event.getParamString(1).toLowerCase().trim();
        QAsnNameAndValueString ason = new QAsnNameAndValueString();
        ason.name = "ASONEnable".getBytes();
        // The NE object is fetched before the branches because both of them write the
        // asonEnabledFlag dynamic attribute to it.
        TETransNE teneobj = TEServiceFactory.getTENEListIF().getNE(neID);
        // "enable" maps to "1" and "disable" to "0", and the same value is written to the request
        // attribute and to the NE flag.
        if (String.valueOf(asonEnable).equals("enable")) {
            ason.value = "1".getBytes();
            teneobj.setDynamicAttr("asonEnabledFlag", "1");
        } else if (String.valueOf(asonEnable).equals("disable")) {
            ason.value = "0".getBytes();
            teneobj.setDynamicAttr("asonEnabledFlag", "0");
        }
        // The request holds one NE entry, whose extended attribute list carries only the
        // ASONEnable pair built above.
        QAsnSetNEInfoReq rpt = new QAsnSetNEInfoReq();
        QAsnNEInfo neInfo = new QAsnNEInfo();
        neInfo.neID = neID;
        neInfo.exAttribList = new QAsnNVSList();
        neInfo.exAttribList.add(ason);
        neInfo.name = "".getBytes();
        rpt.neInfoList.add(neInfo);
        rpt.attrTemplate = new QAsnNEInfoTemplate();
        rpt.attrTemplate.exAttribList = new QAsnColumn();
        rpt.attrTemplate.exAttribList.strCondition = "enable".getBytes();
        IMessageSession session = new MdpSessionImpl();
        try {
            // A send failure is only logged, and the NE flag set above stays changed.
            session.sendReliableEvent(NE_ASON_EVENTID, rpt);
        } catch (Exception e) {
            logger.error("sendRelEvent is failed : EVENTID = " + NE_ASON_EVENTID + e);
        }
    }
}
