/*
 * Turns an alarm auto-report request into batched device changes for each NE it targets. getNEList
 * groups the request's board entries by NE ID. getSetMO turns each non-state event entry into an
 * AlarmCfg template that carries the alarm name and an inverted report flag. decode crosses the
 * alarms each NE supports with that NE's slots, records every resulting AlarmCfg in the shared
 * Context, and gathers them into Fm objects of up to packetSize entries, which the base task then
 * deploys and logs.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.mo.AlarmCfg;
import com.huawei.core.alarm.overqx.mo.Fm;
import com.huawei.core.util.string.StringUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAlmProgress;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAutoRepSetReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnEventAutoRepStru;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlot;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Alarm auto-report configuration task,
 * inherits from the AlarmCfgSetTask class,
 * builds the AlarmCfg and Fm objects from the configuration information the interface sender transferred.
 */
public class AlarmAutoRepSetTask extends AlarmCfgSetTask<AsnAutoRepSetReq> {
    static final int NE_REPORT = 0;
    static final int NE_NOTREPORT = 1;
    static final int NM_REPORT = 1;
    static final int NM_NOTREPORT = 0;
    /**
     * Has entries only for keys 0 and 1 and swaps them, so a request autoRep of 1 (NM_REPORT) is
     * stored as reportState 0, the same number as NE_REPORT, and 0 becomes 1, the same number as
     * NE_NOTREPORT.
     */
    static Map<Integer, Integer> autoReportMap = new HashMap<Integer, Integer>();
    static {
        autoReportMap.put(Integer.valueOf(NM_NOTREPORT), Integer.valueOf(NM_REPORT));
        autoReportMap.put(Integer.valueOf(NM_REPORT), Integer.valueOf(NM_NOTREPORT));
    };
    private static final Logger logger = LoggerFactory.getLogger(AlarmAutoRepSetTask.class);

    /**
     * Filters like the base version but casts each MO to AlarmCfg, so every element of setMOList
     * must be an AlarmCfg; input order is kept.
     */
    @Override
    Collection<VmfMO> filterNotSupportAlarm(Collection<VmfMO> setMOList, Collection<String> supportAlarmList) {
        Collection<VmfMO> supportList = new ArrayList<VmfMO>();
        for (VmfMO mo : setMOList) {
            AlarmCfg reportmo = (AlarmCfg) mo;
            if (supportAlarmList.contains(reportmo.getAlarmName())) {
                supportList.add((AlarmCfg) reportmo);
            }
        }
        return supportList;

    }

    /**
     * Fills the Context with one AlarmCfg modify record per supported alarm and slot, plus one Fm
     * modify record per batch, separately for each NE.
     */
    @Override
    void decode(AsnAutoRepSetReq req, Context context) {
        
        Map<Integer, List<AsnNESlot>> mos = getNEList(req);
        // A request without board entries logs an error and leaves the Context with no change
        // records.
        if (mos.isEmpty()) {
            logger.error("no device choised!");
            return;
        }
        for (Map.Entry<Integer, List<AsnNESlot>> mosEntry : mos.entrySet()) {
            int neID = mosEntry.getKey();
            // Support is queried per NE, so the same alarm can be kept for one NE and dropped for
            // another; the templates are rebuilt from the request on each pass.
            Collection<VmfMO> needSetMO = filterNotSupportAlarm(getSetMO(req),
                    (Collection<String>) getSupportAlarmList(neID).getResultObj());
            // Counts every (alarm, slot) pair of this NE and restarts at 0 for the next NE, so
            // batch numbers start at 0 on each NE.
            int count = 0;
            IMOChangeRecord<Fm> fmModulesRd = context.addChangeRecord(Fm.class);
            Fm fmModules = null;
            List<AlarmCfg> alarmCfgList = new ArrayList<AlarmCfg>();
            String devProductVersion = TEDeviceCache.getInstance().getDevice(neID).getDevProductVersion();
            List<AsnNESlot> asnNESlotList = (List<AsnNESlot>) mosEntry.getValue();
            for (VmfMO cfg : needSetMO) {
                for (AsnNESlot slot : asnNESlotList) {
                    int slotID = slot.slotID.intValue();
                    // A new list and Fm start at counts 0, 100, 200 and so on; for example 250
                    // pairs give batches 0, 1 and 2 holding 100, 100 and 50 AlarmCfg entries.
                    if (count % packetSize == 0) {
                        alarmCfgList = new ArrayList<AlarmCfg>();
                        fmModules = new Fm();
                    }
                    IMOChangeRecord<AlarmCfg> recorder = context.addChangeRecord(AlarmCfg.class);
                    // A clone is taken for each slot before devID, chassis and board are set on
                    // it; only reportState, chassis and board are named as modified attributes.
                    AlarmCfg alarmCfg = (AlarmCfg) cfg.clone();
                    alarmCfg.setDevID(neID);
                    recorder.addModify(alarmCfg, Arrays.asList("reportState"));
                    
                    // Chassis and board are filled in only when the dotted constant version sorts
                    // at or before the device's product version in String.compareTo order and the
                    // slot is not 0; otherwise the record carries only devID and reportState.
                    if (StringUtil.concatStringWithDot("5", "111", "03", "50").compareTo(
                            devProductVersion) <= 0
                            && slotID > 0) {
                        alarmCfg.setChassis(MultiShelfSlotUtil.getShelfID(slotID));
                        recorder.addModify(alarmCfg, Arrays.asList("chassis"));
                        alarmCfg.setBoard(MultiShelfSlotUtil.getSlotID(slotID));
                        recorder.addModify(alarmCfg, Arrays.asList("board"));
                    }

                    alarmCfgList.add(alarmCfg);
                    // The Fm is registered only on the first entry of a batch, with batch number
                    // count / packetSize (count 200 gives 2), and it is given the same
                    // alarmCfgList that the batch's later entries are appended to.
                    if (count % packetSize == 0) {
                        if (fmModules != null) {
                            fmModules.setDevID(neID);
                            fmModules.setBatchNumber(count / packetSize);
                            fmModules.setAlarmCfgs(alarmCfgList);
                            fmModulesRd.addModify(fmModules, Arrays.asList("alarmCfgs"));
                        }
                    }
                    count++;
                }
            }
        }
    }

    /**
     * Entries whose eqType is 2 are skipped; the others become templates whose alarm name comes
     * from the event ID and whose reportState is flipped through autoReportMap, so autoRep 1
     * becomes 0.
     */
    @Override
    Collection<VmfMO> getSetMO(AsnAutoRepSetReq req) {
        Collection<VmfMO> alarmMonList = new ArrayList<VmfMO>();
        for (Object obj : req.autoRepList) {
            AsnEventAutoRepStru repStru = (AsnEventAutoRepStru) obj;
            if (repStru.almEventID.eqType.intValue() == 2) { // 2 状态类型
                continue;
            }
            AlarmCfg alarmreport = new AlarmCfg();
            alarmreport.setAlarmName(AlarmStaticInfo.getAlarmNameByID(repStru.almEventID.eventID.intValue()));
            alarmreport.setReportState(autoReportMap.get(repStru.autoRep.intValue()));
            alarmMonList.add(alarmreport);
        }
        return alarmMonList;
    }

    /**
     * Keeps request order within each NE's list; slot 0 is kept like any other slot, and
     * executeTask reads it as the all-boards case. HashMap iteration means NEs are not visited in
     * request order.
     */
    @Override
    Map<Integer, List<AsnNESlot>> getNEList(AsnAutoRepSetReq req) {
        Map<Integer, List<AsnNESlot>> result = new HashMap<Integer, List<AsnNESlot>>();
        for (Object obj : req.brdList) {
            AsnNESlot slot = (AsnNESlot) obj;
            int neID = slot.neID.intValue();
            if (result.containsKey(Integer.valueOf(neID))) {
                result.get(Integer.valueOf(neID)).add(slot);
            } else {
                List<AsnNESlot> listObj = new ArrayList<AsnNESlot>();
                listObj.add(slot);
                result.put(Integer.valueOf(neID), listObj);
            }

        }
        return result;
    }

    /**
     * Every MO handled by this task must be an AlarmCfg.
     */
    @Override
    String getAlarmName(VmfMO mo) {
        return ((AlarmCfg) mo).getAlarmName();
    }

    /**
     * May be null; the base task then skips all progress reporting.
     */
    @Override
    AsnAlmProgress getAlmProgress(AsnAutoRepSetReq req) {
        return req.progress;
    }

}
