/*
 * Turns clock fault reports from devices into changes to clock model objects, then stores and
 * publishes them. handle takes a batch, resets its per-batch state and passes each report to
 * handleAlarm. handleAlarm splits the report's detail string into parameters and picks a handler
 * by fault ID. Each handler builds a PhySyncState (the traced source name) or a ClockStatus (the
 * frequency lock state) for the device with VR 0. It adds that object as a modify to a change
 * record created lazily on the shared Context, and notes its class in moTypeList. After all
 * reports are handled, handle merges each noted type under the global clock lock and then
 * publishes the Context's changes.
 */
package com.huawei.trans.ptn.ptnclock.fault;

import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnclock.model.ClockStatus;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySyncState;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPhyFault implements IFaultListener {
    public static final String FAULT_GROUP_KEY = "com.huawei.trans.ptn.clock.phy";
    /**
     * Fault IDs that handleAlarm dispatches on; a report with any other ID is only logged as an
     * error and changes nothing.
     */
    private static final int CLOCK_ALARM_SYNC_SOURCE_SWITCH = 162467957;
    private static final int CLOCK_EVNET_SYNC_SOURCE_SWITCH = 162467964;
    private static final int CLOCK_ALARM_FREQLOCK_FAILED = 13195;
    private static final int CLOCK_NO_TRACE_MODE = 333;
    private static final int CLOCK_ALARM_SYNC_SWITCH_MANUAL_FORCE = 391;
    /**
     * Required sizes of the split parameter list; a handler that checks its size logs "alarm para
     * inviald" and drops a report of any other length. The manual-force handler also uses the
     * 5-parameter count.
     */
    private static final int CLOCK_ALARM_SYNC_SOURCE_SWITCH_ALARMPARANUM = 5;
    private static final int CLOCK_EVNET_SYNC_SOURCE_SWITCH_EVENTPARANUM = 4;
    private static final int CLOCK_ALARM_FREQLOCK_FAILED_ALARMPARANUM = 2;
    private static final int CLOCK_ALARM_NO_TRACE_MODE_FAILED_ALARMPARANUM = 2;
    private static final Logger logger = LoggerFactory.getLogger(ClockPhyFault.class);
    /**
     * Insertion-ordered set of the model classes touched in the current batch, so a type noted by
     * several reports is merged only once, in the order it was first touched. handle clears it at
     * the start of each call and also synchronizes on it while merging.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypeList = new LinkedHashSet<Class<? extends VmfMO>>();
    /**
     * Change records for the current batch's Context, created on first use by a handler and then
     * reused for every later report. Null means no record exists yet in this batch. Manual-force
     * switches go into their own record, apart from phySyncStateRecord.
     */
    private IMOChangeRecord<PhySyncState> phySyncStateManualRecord = null;
    private IMOChangeRecord<ClockStatus> clockStatusRecord = null;
    private IMOChangeRecord<PhySyncState> phySyncStateRecord = null;

    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarms) {

        // Expects a non-empty list: next() on an empty iterator throws NoSuchElementException
        // before anything is handled. Only the first report's fault ID is logged here.
        logger.info("ClockPhyFault sFaultID is:{} ", alarms.iterator().next().sFaultID);
        Context context = new Context();
        // The fields are instance state kept across calls, so they are reset here. Otherwise a
        // record belonging to an earlier Context would take this batch's modifies and the old
        // types would be merged again.
        moTypeList.clear();
        phySyncStateRecord = null;
        clockStatusRecord = null;
        phySyncStateManualRecord = null;
        for (AsnForwardFaultRptStrc alarm : alarms) {
            handleAlarm(context, alarm);
        }
        // Nothing is stored or published when no handler added a change, for example when every
        // report had an unknown ID, a wrong parameter count or a filtered-out PLL or table index.
        if (!context.getAllChanges().isEmpty()) {
            logger.info("[ClockPhyFault]handle alarms.Try to get lock.MoTypeListSize:{}",
                    moTypeList.size());
            // The global clock lock is taken before the monitor, and the finally block releases it
            // even when a merge throws VMFException.
            ClockUtil.lock();
            synchronized (moTypeList) {
                try {
                    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
                    for (Class<?> type : moTypeList) {
                        logger.info("[ClockPhyFault]handle alarms.Try to get lock.type:{}",
                                context.getChangeRecord(type));
                        // merge is called once per touched type, in the order the types were first
                        // touched in this batch.
                        dao.merge(type, true);
                    }
                } catch (VMFException ex) {
                    logger.error("updateMoData faild", ex);
                } finally {
                    ClockUtil.unlock();
                }
            }
            // Runs after the lock is released and even if a merge failed, so listeners are told
            // about every change in the Context.
            MOChangePublisher.getInstance().notifyChanges(context);
        }
    }

    /**
     * The device ID comes from the report's FDN. The parameters come from splitting strDetail with
     * ClockUtil.splitString. The fault flag is passed only to the freq-lock and no-trace handlers.
     */
    private void handleAlarm(Context context, AsnForwardFaultRptStrc alarm) {
        String fdn = StringUtil.globalString(alarm.strFdn);
        int devID = FaultUtil.getDevIdByFdn(fdn);
        int faultID = alarm.sFaultID.intValue();
        int faultFlag = alarm.cFaultFlag.intValue();
        String param = StringUtil.globalString(alarm.strDetail);
        List<String> params = new ArrayList<String>();
        ClockUtil.splitString(param, params);
        logger.info("receive clock alarm, className=" + ClockPhyFault.class + ", method=" +
                "handleAlarm " + ", devID = " + devID + ", faultID=" + faultID + ", param=" + param);
        switch (faultID) {
            case CLOCK_ALARM_SYNC_SOURCE_SWITCH: {
                dealSyncSourceSwitch(context, devID, params);
                break;
            }
            case CLOCK_EVNET_SYNC_SOURCE_SWITCH: {
                dealClkSynSourceSwitch(context, devID, params);
                break;
            }
            case CLOCK_ALARM_FREQLOCK_FAILED: {
                dealFreqLockFailed(context, devID, params, faultFlag);
                break;
            }
            case CLOCK_NO_TRACE_MODE: {
                dealClockNoTraceMode(context, devID, params, faultFlag);
                break;
            }
            case CLOCK_ALARM_SYNC_SWITCH_MANUAL_FORCE: {
                dealSyncManualSourceSwitch(context, devID, params);
                break;
            }
            default: {
                logger.error("faultID error, className=" + ClockPhyFault.class + ", method="
                        + "handleAlarm" + ", devID = " + devID + ", faultID=" + faultID);
            }
        }
    }

    /**
     * Expects five parameters: index 2 is the PLL ID and index 4 is the new source name, used as
     * given rather than decoded. Only PLL "1" is handled; other PLLs are ignored without logging.
     */
    private void dealSyncManualSourceSwitch(Context context, int devID, List<String> params) {
        if (CLOCK_ALARM_SYNC_SOURCE_SWITCH_ALARMPARANUM != params.size()) {
            logger.error("alarm para inviald");
            return;
        }
        String strClockPllId = params.get(2);
        if (strClockPllId.equals("1")) {
            String strNewSrcName = params.get(4);
            PhySyncState selSrc = new PhySyncState();
            selSrc.setDevID(devID);
            selSrc.setVrID(0);
            // "empty" in any letter case stands for the local clock. For example, a parameter list
            // of [a, b, "1", c, "EMPTY"] records phyClkTraceName "clocklocal".
            if (strNewSrcName.equalsIgnoreCase("empty")) {
                selSrc.setPhyClkTraceName("clocklocal");
            } else {
                selSrc.setPhyClkTraceName(strNewSrcName);
            }
            logger.info(
                    "[ClockPhyFault] handle alarms.Try to dealSyncManualSourceSwitch " +
                            "devID:{},phyClkTraceName:{}", devID,
                    selSrc.getPhyClkTraceName());
            if (null == phySyncStateManualRecord) {
                phySyncStateManualRecord = context.addChangeRecord(PhySyncState.class);
            }
            // Only phyClkTraceName is listed as a modified field of the PhySyncState built above.
            phySyncStateManualRecord.addModify(selSrc, Arrays.asList("phyClkTraceName"));
            moTypeList.add(PhySyncState.class);
        }
    }

    /**
     * Uses the same five-parameter layout check as the manual switch, but here the PLL ID is at
     * index 1 and a numeric source ID is at index 3. getPhyClkTraceNameFromClockSource converts
     * that ID into a trace name.
     */
    private void dealSyncSourceSwitch(Context context, int devID, List<String> params) {
        if (CLOCK_ALARM_SYNC_SOURCE_SWITCH_ALARMPARANUM != params.size()) {
            logger.error("alarm para inviald");
            return;
        }
        String strClockPllId = params.get(1);
        if (strClockPllId.equals("1")) {
            String strNewSrcName = params.get(3);
            PhySyncState selSrc = new PhySyncState();
            selSrc.setDevID(devID);
            selSrc.setVrID(0);
            selSrc.setPhyClkTraceName(getPhyClkTraceNameFromClockSource(devID, strNewSrcName));
            logger.info(
                    "[ClockPhyFault] handle alarms.Try to dealSyncSourceSwitch " +
                            "devID:{},phyClkTraceName:{}", devID,
                    selSrc.getPhyClkTraceName());
            if (null == phySyncStateRecord) {
                phySyncStateRecord = context.addChangeRecord(PhySyncState.class);
            }
            phySyncStateRecord.addModify(selSrc, Arrays.asList("phyClkTraceName"));
            moTypeList.add(PhySyncState.class);
        }
    }

    /**
     * Expects four parameters: index 0 is the old source ID, index 1 the new one and index 3 the
     * priority table index. Only table "0" is handled. The new ID is decoded with the event bit
     * layout.
     */
    private void dealClkSynSourceSwitch(Context context, int devID, List<String> params) {
        if (CLOCK_EVNET_SYNC_SOURCE_SWITCH_EVENTPARANUM != params.size()) {
            logger.error("alarm para inviald");
            return;
        }
        String PriorityTableIndex = params.get(3);
        if (PriorityTableIndex.equals("0")) {
            String strOldSrcName = params.get(0);
            String strNewSrcName = params.get(1);
            PhySyncState selSrc = new PhySyncState();
            selSrc.setDevID(devID);
            selSrc.setVrID(0);
            selSrc.setPhyClkTraceName(getPhyClkTraceNameFromClockSourceEvent(devID, strNewSrcName));
            logger.info(
                    "[ClockPhyFault] handle alarms.Try to dealClkSynSourceSwitch " +
                            "devID:{},phyClkTraceName:{}", devID,
                    selSrc.getPhyClkTraceName());
            if (null == phySyncStateRecord) {
                phySyncStateRecord = context.addChangeRecord(PhySyncState.class);
            }
            phySyncStateRecord.addModify(selSrc, Arrays.asList("phyClkTraceName"));
            moTypeList.add(PhySyncState.class);
            // switching to or away from the local clock changes the frequency lock state
            boolean lockFlag = false;
            int lockStatus = 0;
            // Only a switch into or out of source 0 changes the lock state. For example, old
            // "16973826" and new "0" records clkFreqLockSta 0, while old "0" and new "16973826"
            // records 1. When both IDs are zero or both are non-zero, no ClockStatus is recorded.
            if (Integer.parseInt(strNewSrcName) == 0 && Integer.parseInt(strOldSrcName) != 0) {
                lockFlag = true;
                lockStatus = 0;
            } else if (Integer.parseInt(strOldSrcName) == 0 && Integer.parseInt(strNewSrcName) != 0) {
                lockFlag = true;
                lockStatus = 1;
            }
            if (lockFlag) {
                lockFlag = false;
                ClockStatus status = new ClockStatus();
                status.setDevID(devID);
                status.setVrID(0);
                status.setClkFreqLockSta(lockStatus);
                logger.info(
                        "[ClockPhyFault] handle alarms.Try to dealClockNoTraceMode ClockStatus " +
                                "devID:{},clkFreqLockSta:{}",
                        devID, status.getClkFreqLockSta());
                if (null == clockStatusRecord) {
                    clockStatusRecord = context.addChangeRecord(ClockStatus.class);
                }
                clockStatusRecord.addModify(status, Arrays.asList("clkFreqLockSta"));
                moTypeList.add(ClockStatus.class);
            }
        }
    }

    /**
     * Reads the source ID as a hex string: the digits at positions 1 to 2 give the slot, and the
     * digits from position 5 on give the port. For example, "1114113" is hex "110001", which gives
     * slot 16 and port 1, so the lookup position is "16/0/1". If no interface is found there, the
     * result is "bits1/16".
     */
    private String getPhyClkTraceNameFromClockSource(int devID, String strNewSrcName) {
        if (Integer.parseInt(strNewSrcName) == 0) {
            return "clocklocal";
        } else {
            String clockSource = "";
            String hexSlotID = "";
            String hexPortID = "";
            try {
                clockSource = Integer.toHexString(Integer.parseInt(strNewSrcName));
            } catch (NumberFormatException e) {
                logger.error("Get PhyID by clkID failed");
            }
            // For a hex string shorter than five digits, the slot and port strings stay empty.
            // Parsing them then fails, both values stay 0, and the result is "clocklocal".
            if (clockSource.length() >= 5) {
                hexSlotID = clockSource.substring(1, 3);
                hexPortID = clockSource.substring(5);
            }
            int slotID = 0;
            int portID = 0;
            try {
                // If the slot parses but the port text is empty (a hex string of exactly five
                // digits), the catch leaves portID at 0 and keeps the parsed slotID.
                slotID = Integer.parseInt(hexSlotID, 16);
                portID = Integer.parseInt(hexPortID, 16);
            } catch (NumberFormatException e) {
                logger.error("formatUpStreamPortIfName parseInt failed");
            }
            if (slotID == 0 && portID == 0) {
                return "clocklocal";
            }
            // The interface position has the form slot/0/port, with both numbers written in
            // decimal.
            StringBuffer entPostion = new StringBuffer();
            entPostion.append(slotID);
            entPostion.append("/").append(0);
            entPostion.append("/").append(portID);
            logger.info(
                    "[ClockPhyFault]handle alarms.Try to getPhyClkTraceNameFromClockSource" +
                            ".devID:{},entPostion:{}",
                    devID, entPostion);
            Interface inf =
                    ClockUtil.doQueryInterfaceByPort(devID, entPostion.toString());
            // When no interface matches, the fallback name is "bits" followed by port, a slash and
            // slot, all in decimal.
            if (inf == null) {
                StringBuffer clkTraceName = new StringBuffer();
                clkTraceName.append("bits").append(portID).append("/").append(slotID);
                return clkTraceName.toString();
            }
            return inf.getIfName();

        }
    }

    /**
     * Reads the source ID as a decimal integer and splits it into bit fields. For example,
     * 16973826 is 0x01030002, which gives shelf 1, slot 3 and port 2. That looks up "1/3/255/2"
     * first, then "1/3/0/2", and falls back to "bits1/c0".
     */
    private String getPhyClkTraceNameFromClockSourceEvent(int devID, String strNewSrcName) {
        if (Integer.parseInt(strNewSrcName) == 0) {
            return "clocklocal";
        } else {
            int clockSource = 0;
            try {
                clockSource = Integer.parseInt(strNewSrcName);
            } catch (NumberFormatException e) {
                logger.error("Get PhyID by clkID failed");
            }
            int shelfID = 0;
            int slotID = 0;
            int portID = 0;
            // clock source id: shelf in bits 24-31, slot in bits 16-23, port in bits 0-15
            shelfID = clockSource & 0xff000000;
            shelfID = shelfID >> 24;

            slotID = clockSource & 0xff0000;
            slotID = slotID >> 16;

            portID = clockSource & 0xffff;
            logger.info("getPhyClkTraceNameFromClockSourceEvent GET shelfID:" + shelfID + " SLOTID:" + slotID + " portID: " + portID);
            // A source whose slot and port fields are both zero counts as the local clock,
            // whatever its shelf field holds.
            if (slotID == 0 && portID == 0) {
                return "clocklocal";
            }
            // The first lookup uses 255 in the third position of the position string.
            StringBuffer entPostionOtn = new StringBuffer();
            entPostionOtn.append(shelfID).append("/");
            entPostionOtn.append(slotID);
            entPostionOtn.append("/").append(255);
            entPostionOtn.append("/").append(portID);
            logger.info(
                    "[ClockPhyFault]handle alarms.Try to getPhyClkTraceNameFromClockSource " +
                            "otnport.devID:{},entPostion:{}",
                    devID, entPostionOtn);
            Interface inf =
                    ClockUtil.doQueryInterfaceByPort(devID, entPostionOtn.toString());
            // The second lookup, with 0 in the third position, runs only when the first one finds
            // no interface.
            if (inf == null) {

                StringBuffer entPostionOthere = new StringBuffer();
                entPostionOthere.append(shelfID).append("/");
                entPostionOthere.append(slotID);
                entPostionOthere.append("/").append(0);
                entPostionOthere.append("/").append(portID);
                logger.info(
                        "[ClockPhyFault]handle alarms.Try to " +
                                "getPhyClkTraceNameFromClockSource otherport.devID:{}," +
                                "entPostion:{}",
                        devID, entPostionOthere);
                inf = ClockUtil.doQueryInterfaceByPort(devID, entPostionOthere.toString());
            }
            // The fallback name uses the port number minus one and the fixed suffix "c0". For
            // example, port 2 gives "bits1/c0".
            if (inf == null) {
                StringBuffer clkTraceName = new StringBuffer();
                clkTraceName.append("bits").append(portID - 1).append("/").append("c0");
                return clkTraceName.toString();
            }
            return inf.getIfName();

        }
    }

    /**
     * A fault flag of 1 records clkFreqLockSta 0, and any other flag records 1. Only the parameter
     * count is checked here.
     */
    private void dealFreqLockFailed(Context context, int devID, List<String> params,
                                    int faultFlag) {
        if (CLOCK_ALARM_FREQLOCK_FAILED_ALARMPARANUM != params.size()) {
            logger.error("alarm para inviald");
            return;
        }
        ClockStatus status = new ClockStatus();
        status.setDevID(devID);
        status.setVrID(0);
        if (faultFlag == 1) {
            status.setClkFreqLockSta(0);
        } else {
            status.setClkFreqLockSta(1);
        }
        logger.info(
                "[ClockPhyFault] handle alarms.Try to dealFreqLockFailed devID:{},clkFreqLockSta:{}",
                devID, status.getClkFreqLockSta());
        if (null == clockStatusRecord) {
            clockStatusRecord = context.addChangeRecord(ClockStatus.class);
        }
        clockStatusRecord.addModify(status, Arrays.asList("clkFreqLockSta"));
        moTypeList.add(ClockStatus.class);
    }

    /**
     * Checks no parameter count. A fault flag of 1 records lock state 0 and also sets the traced
     * source to "clocklocal" in phySyncStateRecord. Any other flag records lock state 1 only and
     * leaves the traced source unchanged.
     */
    private void dealClockNoTraceMode(Context context, int devID, List<String> params,
                                      int faultFlag) {
        if (faultFlag == 1) {
            ClockStatus status = new ClockStatus();
            status.setDevID(devID);
            status.setVrID(0);

            status.setClkFreqLockSta(0);
            logger.info(
                    "[ClockPhyFault] handle alarms.Try to dealClockNoTraceMode ClockStatus " +
                            "devID:{},clkFreqLockSta:{}",
                    devID, status.getClkFreqLockSta());
            if (null == clockStatusRecord) {
                clockStatusRecord = context.addChangeRecord(ClockStatus.class);
            }
            clockStatusRecord.addModify(status, Arrays.asList("clkFreqLockSta"));
            moTypeList.add(ClockStatus.class);
            PhySyncState selSrc = new PhySyncState();
            selSrc.setDevID(devID);
            selSrc.setVrID(0);
            selSrc.setPhyClkTraceName("clocklocal");
            logger.info(
                    "[ClockPhyFault] handle alarms.Try to dealClockNoTraceMode  PhySyncState " +
                            "devID:{},phyClkTraceName:{}",
                    devID, selSrc.getPhyClkTraceName());
            if (null == phySyncStateRecord) {
                phySyncStateRecord = context.addChangeRecord(PhySyncState.class);
            }
            phySyncStateRecord.addModify(selSrc, Arrays.asList("phyClkTraceName"));
            moTypeList.add(PhySyncState.class);
        } else {
            // Adds to the same per-batch ClockStatus record as the other handlers, so several
            // reports in one batch all become modifies in one record.
            ClockStatus status = new ClockStatus();
            status.setDevID(devID);
            status.setVrID(0);
            status.setClkFreqLockSta(1);
            logger.info(
                    "[ClockPhyFault] handle alarms.Try to dealClockNoTraceMode ClockStatus " +
                            "devID:{},clkFreqLockSta:{}",
                    devID, status.getClkFreqLockSta());
            if (null == clockStatusRecord) {
                clockStatusRecord = context.addChangeRecord(ClockStatus.class);
            }
            clockStatusRecord.addModify(status, Arrays.asList("clkFreqLockSta"));
            moTypeList.add(ClockStatus.class);
        }

    }

}
