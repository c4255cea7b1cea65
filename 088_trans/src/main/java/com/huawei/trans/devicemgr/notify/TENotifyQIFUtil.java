/*
 * Builds one NE state change report from a map of NE ID to communication status and sends it as a
 * non-reliable event. Each entry becomes a QAsnNEState with oneID 0 and syncState 1. A send
 * failure is logged and not rethrown.
 */
package com.huawei.trans.devicemgr.notify;

import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEState;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEStateChgRpt;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEStateTemplate;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 和UnitedMgr子系统的消息通知
 * 
 *
 */
public class TENotifyQIFUtil {
    private static final Logger logger = LoggerFactory.getLogger(TENotifyQIFUtil.class);

    /**
     * 给UnitedMgr发出通知，网元状态改变
     * 
     * @param nestatusMap key：网元ID，value:网元状态：0---offline,1---online
     */
    public static void notifyUnitedMgr(Map<Integer, Integer> nestatusMap) {
        QAsnNEStateChgRpt rpt = new QAsnNEStateChgRpt();
        // The template and its two columns are created once and shared by all entries.
        rpt.attrTemplate = new QAsnNEStateTemplate();
        rpt.attrTemplate.commState = new QAsnColumn();
        rpt.attrTemplate.syncState = new QAsnColumn();
        for (Iterator<Map.Entry<Integer, Integer>> neidKeys = nestatusMap.entrySet()
                .iterator(); neidKeys.hasNext();) {
            Map.Entry<Integer, Integer> neid = neidKeys.next();
            int nestatus = neid.getValue();
            QAsnNEState state = new QAsnNEState();
            state.neID = neid.getKey();
            state.oneID = 0;
            state.syncState = 1;

            // Status 0 and 1 pass through unchanged; any other value is reported as commState 1
            // and logged, so status 5 gives commState 1.
            if (0 == nestatus) {
                state.commState = 0;
            } else if (1 == nestatus) {
                state.commState = 1;
            } else {
                state.commState = 1;
                logger.error("Invalid type = " + nestatus);
            }

            // The condition is rewritten for every entry, so after the loop it holds the last
            // entry's raw status, in the map's iteration order. For entries 3→0 then 8→1 it ends
            // as "1", and an entry with status 5 would leave "5" even though its commState is 1.
            rpt.attrTemplate.commState.strCondition = AsnUtil.getBytes(String.valueOf(nestatus));
            rpt.attrTemplate.syncState.strCondition = AsnUtil.getBytes(String.valueOf(1));
            rpt.neStateList.add(state);
        }
        try {
            IMessageSession session = new MdpSessionImpl();
            // An empty map still sends a report, with an empty state list.
            session.sendNoReliableEvent(2621466, rpt);
        } catch (VMFException e) {
            logger.error("send to unitedmgr exception.", e);
        }
    }
}
