/*
 * Handles NE events for RTU work and passes the work to TERTUServiceImpl. On NE login it sends the
 * NMS ID to the NE at most once per 10-second window per NE, tracked in a shared static map of
 * last send times that NE deletion clears. It can also push the RTU type-to-state map to the NE.
 */
package com.huawei.nglct.nemgr.otn.service.rtu;

import com.huawei.nglct.nelist.nemgr.ITERTUService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TERTUOutterServiceImpl implements ITERTUService{
    private static final Logger LOGGER = LoggerFactory.getLogger(TERTUOutterServiceImpl.class);

    private static final int SEND_TIME_SEQ = 10 * 1000;
    /**
     * Maps NE ID to last send time in milliseconds, and every access synchronizes on this map.
     */
    private static Map<Integer, Long> NE_SEND_NMSID_TIME_TEMP = new HashMap<>();

    @Override
    public void changeRTURecordsPhyID(int oldPhyID, int newPhyID) {
        TERTUServiceImpl.changeRTUsNePhyID(oldPhyID, newPhyID);
    }

    /**
     * 当网元登录成功后下发U2000NetID给网元
     *
     * @param neID void
     */
    public void onNeloginSuccessSendNmsIDToNe(int neID) {
        synchronized (NE_SEND_NMSID_TIME_TEMP) {
            LOGGER.debug("cached ne live size:{}", NE_SEND_NMSID_TIME_TEMP.size());
            Long lastSendTime = NE_SEND_NMSID_TIME_TEMP.get(neID);
            long currentTime = new Date().getTime();
            // For example, if the last send was at 1000 ms, a call at 8000 ms is skipped because
            // 1000 + 10000 > 8000, while a call at 12000 ms goes ahead.
            if (lastSendTime != null && (lastSendTime + SEND_TIME_SEQ) > currentTime) {
                LOGGER.debug("too soon to send NmsID to ne:{}", neID);
                return;
            }
            // The time is recorded before the NMS ID is fetched, so even when getNMSID returns
            // null, another attempt within 10 seconds is skipped.
            NE_SEND_NMSID_TIME_TEMP.put(neID, currentTime);
        }

        String nmsID = TERTUServiceImpl.getNMSID();
        if (nmsID == null) {
            return;
        }
        TERTUServiceImpl.setRTUNetId(neID, nmsID);
    }

    /**
     * 删除设备时清空NE_SEND_NMSID_TIME_TEMP
     *
     * @param neID void
     */
    public static void clearNeRecordOnNeDelete(int neID) {
        synchronized (NE_SEND_NMSID_TIME_TEMP) {
            // Removing the entry lets the next login with the same NE ID send straight away.
            if (NE_SEND_NMSID_TIME_TEMP.containsKey(neID)) {
                NE_SEND_NMSID_TIME_TEMP.remove(neID);
            }
        }
    }

    /**
     * 网元登录后，把tTERTUState表中包括RAU板在内的单板状态信息下发给网元
     *
     * @param neID
     */
    public void onNeloginSuccessSendRTUStateToNe(int neID) {
        Map<Integer, Integer> stateMap = TERTUServiceImpl.getRTUTypeInfo();
        if (stateMap == null) {
            LOGGER.error("stateMap is null.");
            return;
        }
        int errCode = TERTUServiceImpl.setRTULicenseState(neID, stateMap);
        // A non-zero code is only logged, and the caller is not told.
        if (errCode != 0) {
            LOGGER.error("onNeloginSuccessSendRTUStateToNe is failed.errCode = {}", errCode);
        }
    }
}
