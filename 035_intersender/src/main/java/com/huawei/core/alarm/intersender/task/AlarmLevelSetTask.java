/*
 * Turns an alarm-severity set request into per-device alarm configuration changes recorded on the
 * transaction context. In decode, getNEList groups the request's slots by device, getSetMO builds
 * one AlarmCfg template per requested alarm carrying the new level, and filterNotSupportAlarm
 * keeps those the device supports. Each kept template is cloned once per slot and recorded as a
 * modified AlarmCfg, and the clones are grouped into Fm batches of up to 100 per device.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.mo.AlarmCfg;
import com.huawei.core.alarm.overqx.mo.Fm;
import com.huawei.core.util.string.StringUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAlmProgress;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnEventSeverityStru;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnSeveritySetReq;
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

public class AlarmLevelSetTask extends AlarmCfgSetTask<AsnSeveritySetReq> {
    private static final Logger logger = LoggerFactory.getLogger(AlarmLevelSetTask.class);

    /**
     * Keeps, in request order, each template whose alarm name is in the supported list; duplicates
     * pass through, and an empty supported list yields an empty result.
     */
    @Override
    Collection<VmfMO> filterNotSupportAlarm(Collection<VmfMO> setMOList, Collection<String> supportAlarmList) {
        Collection<VmfMO> supportList = new ArrayList<>();
        for (VmfMO mo : setMOList) {
            AlarmCfg reportmo = (AlarmCfg) mo;
            if (supportAlarmList.contains(reportmo.getAlarmName())) {
                supportList.add(reportmo);
            }
        }
        return supportList;
    }

    @Override
    void decode(AsnSeveritySetReq req, Context context) {
        Map<Integer, List<AsnNESlot>> mos = getNEList(req);
        // An empty map means the request named no slots, so nothing is recorded.
        if (mos.isEmpty()) {
            logger.error("no device choised!");
            return;
        }
        for (Map.Entry<Integer, List<AsnNESlot>> mosEntry : mos.entrySet()) {
            int neID = mosEntry.getKey();
            // 根据设备ID获取支持的告警
            Collection<VmfMO> needSetMO = filterNotSupportAlarm(getSetMO(req),
                    (Collection<String>) getSupportAlarmList(neID).getResultObj());
            // count numbers this device's (alarm, slot) entries from 0, and each multiple of 100
            // opens a batch; e.g. 3 alarms on 50 slots give 150 entries, with counts 0 and 100
            // opening batches 0 and 1.
            int count = 0;
            IMOChangeRecord<Fm> fmModulesRd = context.addChangeRecord(Fm.class);
            Fm fmModules = null;
            List<AlarmCfg> alarmCfgList = new ArrayList<>();
            String devProductVersion = TEDeviceCache.getInstance().getDevice(neID).getDevProductVersion();
            List<AsnNESlot> asnNESlotList = mosEntry.getValue();
            for (VmfMO cfg : needSetMO) {
                for (AsnNESlot slot : asnNESlotList) {
                    int slotID = slot.slotID.intValue();
                    if (count % 100 == 0) {
                        alarmCfgList = new ArrayList<>();
                        fmModules = new Fm();
                    }
                    IMOChangeRecord<AlarmCfg> recorder = context.addChangeRecord(AlarmCfg.class);
                    // Cloning gives each (alarm, slot) pair its own object, so the device, chassis
                    // and board set below never leak into the template used for the next slot.
                    AlarmCfg alarmCfg = (AlarmCfg) cfg.clone();
                    alarmCfg.setDevID(neID);
                    recorder.addModify(alarmCfg, Arrays.asList("level"));
                    // The joined version string is compared as text with the device's product
                    // version. Chassis and board are split out of the slot ID only when the
                    // device's version sorts at or after it and the slot ID is above 0.
                    if (StringUtil.concatStringWithDot("5", "111", "03", "50").compareTo(devProductVersion) <= 0
                        && slotID > 0) {
                        alarmCfg.setChassis(MultiShelfSlotUtil.getShelfID(slotID));
                        recorder.addModify(alarmCfg, Arrays.asList("chassis"));
                        alarmCfg.setBoard(MultiShelfSlotUtil.getSlotID(slotID));
                        recorder.addModify(alarmCfg, Arrays.asList("board"));
                    }
                    alarmCfgList.add(alarmCfg);
                    // The Fm is filled and registered once per batch, at its first entry, holding
                    // the list object that the batch's next 99 entries are then appended to.
                    if ((count % 100 == 0) && (fmModules != null)) {
                        fmModules.setDevID(neID);
                        fmModules.setBatchNumber(count / 100);
                        fmModules.setAlarmCfgs(alarmCfgList);
                        fmModulesRd.addModify(fmModules, Arrays.asList("alarmCfgs"));
                    }
                    count++;
                }
            }
        }
    }

    @Override
    Collection<VmfMO> getSetMO(AsnSeveritySetReq req) {
        Collection<VmfMO> alarmMonList = new ArrayList<>();
        for (Object obj : req.severityList) {
            AsnEventSeverityStru asnlevel = (AsnEventSeverityStru) obj;
            // 跳过eqType为2的告警
            if (asnlevel.almEventID.eqType.intValue() == 2) {
                continue;
            }
            AlarmCfg alarmcfg = new AlarmCfg();
            alarmcfg.setAlarmName(AlarmStaticInfo.getAlarmNameByID(asnlevel.almEventID.eventID.intValue()));
            // The request's severity is stored one lower as the level, e.g. severity 1 becomes
            // level 0.
            alarmcfg.setLevel(asnlevel.severity.intValue() - 1);
            alarmMonList.add(alarmcfg);
        }
        return alarmMonList;
    }

    @Override
    Map<Integer, List<AsnNESlot>> getNEList(AsnSeveritySetReq req) {
        Map<Integer, List<AsnNESlot>> result = new HashMap<>();
        // Each device keeps its slots in request order, while the devices themselves come out in
        // HashMap order rather than request order.
        for (Object obj : req.brdList) {
            AsnNESlot slot = (AsnNESlot) obj;
            int neID = slot.neID.intValue();
            if (result.containsKey(neID)) {
                result.get(neID).add(slot);
            } else {
                List<AsnNESlot> listObj = new ArrayList<>();
                listObj.add(slot);
                result.put(neID, listObj);
            }
        }
        return result;
    }

    @Override
    String getAlarmName(VmfMO mo) {
        return ((AlarmCfg) mo).getAlarmName();
    }

    @Override
    AsnAlmProgress getAlmProgress(AsnSeveritySetReq req) {
        return req.progress;
    }
}
