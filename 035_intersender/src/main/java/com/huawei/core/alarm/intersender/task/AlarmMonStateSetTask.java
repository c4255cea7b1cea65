/*
 * Turns an alarm-suppress request into per-device changes to each alarm's monitoring state,
 * recorded on the transaction context. getNEList groups slots by device, and getSetMO builds one
 * AlarmCfg template per requested alarm, translating the management-side suppress flag into the
 * device-side monitor state through neMonStateMap. decode keeps only the alarms each device
 * supports, clones every kept template once per slot, records the clone's monState change, and
 * collects the clones into Fm batches of up to 100.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.mo.AlarmCfg;
import com.huawei.core.alarm.overqx.mo.Fm;
import com.huawei.core.util.string.StringUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAlmProgress;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnEventSuppressStru;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnSuppressSetSimpleReq;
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

public class AlarmMonStateSetTask extends AlarmCfgSetTask<AsnSuppressSetSimpleReq> {
    // 网管接口中定义的告警发送的状态：不发送告警
    final static int NM_SUPPRESS = 1;
    // 网管接口中定义的告警发送的状态：发送告警
    final static int NM_NOTSUPPRESS = 0;
    // 设备要求的告警发送的状态：监听告警
    final static int NE_MONITER = 0;
    // 设备要求的告警发送的状态：不监听告警
    final static int NE_NOTMONITER = 1;
    // 网管告警state➜nes配置
    static Map<Integer, Integer> neMonStateMap;

    static {
        neMonStateMap = new HashMap<>();
        neMonStateMap.put(NM_SUPPRESS, NE_NOTMONITER);
        neMonStateMap.put(NM_NOTSUPPRESS, NE_MONITER);
    }

    private static final Logger logger = LoggerFactory.getLogger(AlarmMonStateSetTask.class);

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
    void decode(AsnSuppressSetSimpleReq req, Context context) {
        Map<Integer, List<AsnNESlot>> mos = getNEList(req);
        // No slots in the request means no device to configure.
        if (mos.isEmpty()) {
            logger.error("no device choised!");
            return;
        }
        for (Map.Entry<Integer, List<AsnNESlot>> mosEntry : mos.entrySet()) {
            int neID = mosEntry.getKey();
            // 根据设备ID获取支持的告警
            Collection<VmfMO> needSetMO = filterNotSupportAlarm(getSetMO(req),
                    (Collection<String>) getSupportAlarmList(neID).getResultObj());
            // count numbers entries per device only, so batch numbers restart at 0 for each
            // device; an entry with count 250 belongs to batch 2.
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
                    // Each slot gets its own copy, so per-slot chassis and board values never
                    // overwrite the shared template.
                    AlarmCfg alarmCfg = (AlarmCfg) cfg.clone();
                    alarmCfg.setDevID(neID);
                    recorder.addModify(alarmCfg, Arrays.asList("monState"));
                    // A plain string comparison against the device's product version decides
                    // whether slot IDs above 0 are split into chassis and board; otherwise only
                    // device and monState are recorded.
                    if (StringUtil.concatStringWithDot("5", "111", "03", "50")
                        .compareTo(devProductVersion) <= 0
                        && slotID > 0) {
                        alarmCfg.setChassis(MultiShelfSlotUtil.getShelfID(slotID));
                        recorder.addModify(alarmCfg, Arrays.asList("chassis"));
                        alarmCfg.setBoard(MultiShelfSlotUtil.getSlotID(slotID));
                        recorder.addModify(alarmCfg, Arrays.asList("board"));
                    }
                    alarmCfgList.add(alarmCfg);
                    // At a batch's first entry the Fm receives the device, the batch number count
                    // / 100 and the list that the following 99 entries are then added to, and is
                    // registered as modified.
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
    Collection<VmfMO> getSetMO(AsnSuppressSetSimpleReq req) {
        Collection<VmfMO> alarmMonList = new ArrayList<>();
        for (Object obj : req.suppressList) {
            AsnEventSuppressStru suppStru = (AsnEventSuppressStru) obj;
            // 跳过eqType为2的告警
            if (suppStru.almEventID.eqType.intValue() == 2) {
                continue;
            }
            AlarmCfg alarmcfg = new AlarmCfg();
            alarmcfg.setAlarmName(AlarmStaticInfo.getAlarmNameByID(suppStru.almEventID.eventID.intValue()));
            // Only suppress values 0 and 1 have entries in neMonStateMap; any other value finds no
            // mapping.
            alarmcfg.setMonState(neMonStateMap.get(suppStru.suppress.intValue()));
            alarmMonList.add(alarmcfg);
        }
        return alarmMonList;
    }

    @Override
    Map<Integer, List<AsnNESlot>> getNEList(AsnSuppressSetSimpleReq req) {
        Map<Integer, List<AsnNESlot>> result = new HashMap<>();
        // Slots sharing a neID are gathered under one key in request order, so a device listed
        // twice still yields a single entry.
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
    AsnAlmProgress getAlmProgress(AsnSuppressSetSimpleReq req) {
        return req.progress;
    }

}
