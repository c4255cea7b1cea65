/*
 * Reconciles the operStatus of every cached device with the uncleared critical offline alarms held
 * by the alarm service. syncDeviceOfflineAlarm first queries, over a synchronous MDP message,
 * critical alarms for all cached devices raised between 2000-01-01 00:00:00 and the current UTC
 * time. From the reply it collects the device IDs whose alarms are still uncleared with fault and
 * reason ID 7. It then walks the device cache again, records an operStatus modification for each
 * device whose offline state (status 3) disagrees with that set, and publishes all recorded
 * changes in one notification.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrQryAlmEventReq;
import com.beldatra.imap.common.asn1.common.other.AsnSvrToOtherQryResp;
import com.beldatra.imap.common.asn1.common.other.AsnSvrToOtherQryRespResultList;
import com.beldatra.imap.common.asn1.common.other.AsnSvrToOtherQryRespResultStrc;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;
import com.beldatra.imap.common.asn1.common.topo.ASNUCList;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SyncDeviceAlarmImpl implements SyncDeviceAlarmIF {

    /**
     * 致命告警级别.
     */
    private static final int ALARM_LEVEL_CRITICAL = 1;

    /**
     * 告警查询起始．*/
    private static final BigInteger ALARM_BEGIN_YEAR = BigInteger.valueOf(2000);

    /**
     * With the year above, these fields fix the query start at 2000-01-01 00:00:00, so alarms
     * raised from then until now are included.
     */
    private static final BigInteger ALARM_BEGIN_MONTH = BigInteger.valueOf(1);

    private static final BigInteger ALARM_BEGIN_DAY = BigInteger.valueOf(1);

    private static final BigInteger ALARM_BEGIN_HOUR = BigInteger.valueOf(0);

    private static final BigInteger ALARM_BEGIN_MINUTE = BigInteger.valueOf(0);

    private static final BigInteger ALARM_BEGIN_SECOND = BigInteger.valueOf(0);

    private static final Logger logger =
            LoggerFactory.getLogger(SyncDeviceAlarmImpl.class);

    @Override
    public void syncDeviceOfflineAlarm() {
        // Any VMFException thrown in this block, including a failed alarm query, is logged and the
        // method returns without publishing anything.
        try {
            logger.info("start syncDeviceOfflineAlarm.");
            // 查询当前有效的设备离线致命告警
            AsnSvrToOtherQryResp asnSvrToOtherQryResp = queryCurrentDeviceOfflineAlarms();
            // 从查询到的设备离线致命告警请求中提取设备ID
            Set<Integer> hasOfflineAlarmDevIDs = getOfflineDeviceIDByAlarms(asnSvrToOtherQryResp.lstItem);

            // 设备在线状态不一致时进行更新
            Context ctx = new Context();
            // All modifications go into this single change record, so they are published together
            // through one context.
            IMOChangeRecord<DevSysInfo> imoChangeRecord = ctx.addChangeRecord(DevSysInfo.class);
            Iterator<Map.Entry<Integer, DevSysInfo>> it = TEDeviceCache.getInstance().deviceDataIterator();
            while (it.hasNext()) {
                Map.Entry<Integer, DevSysInfo> devInfoObj = it.next();
                DevSysInfo devInfo = devInfoObj.getValue();

                // Comparing with Integer.valueOf(3).equals means a null operStatus falls into the
                // else branch instead of throwing.
                if (Integer.valueOf(3).equals(
                        devInfo.getOperStatus())) {
                    // 设备状态为离线但不存在离线致命告警的情况下，设备状态下发
                    if (!hasOfflineAlarmDevIDs.contains(devInfo.getDevID())) {
                        // Offline in the cache but no offline alarm: the change moves operStatus
                        // from 3 to 1.
                        PropertyChangeItem changedItem = new PropertyChangeItem(
                                "operStatus", 3,
                                1);
                        imoChangeRecord.addModify(devInfo, changedItem);
                    }
                } else {
                    // 存在离线致命告警但设备状态非离线的情况下，设备状态下发
                    if (hasOfflineAlarmDevIDs.contains(devInfo.getDevID())) {
                        // Offline alarm present but status not 3: the change moves the current
                        // status, for example 1, to 3.
                        PropertyChangeItem changedItem = new PropertyChangeItem(
                                "operStatus", devInfo.getOperStatus(),
                                3);
                        imoChangeRecord.addModify(devInfo, changedItem);
                    }
                }
            }
            // Notification is sent only when at least one device needed a change.
            if (imoChangeRecord.hasChanges()) {
                MOChangePublisher.getInstance().notifyChanges(ctx);
            }
        } catch (VMFException e) {
            logger.error("queryCurrentDeviceOfflineAlarms error.", e);
        }
    }

    /**
     * 查询当前有效的设备离线致命告警.
     * @return 设备离线告警查询响应
     * @throws VMFException 调用MDP链路异常
     */
    private AsnSvrToOtherQryResp queryCurrentDeviceOfflineAlarms() throws VMFException {
        // Builds the alarm query request: critical severity, function type 8, event type 3, a
        // four-entry status list, every cached device, and a time window ending now.
        AsnOtherToSvrQryAlmEventReq asnOtherToSvrQryAlmEventReq = new AsnOtherToSvrQryAlmEventReq();

        asnOtherToSvrQryAlmEventReq.ucTypeFlag = BigInteger.valueOf(1);
        asnOtherToSvrQryAlmEventReq.lstSeverity = new ASNUCList();
        // 只查致命告警
        asnOtherToSvrQryAlmEventReq.lstSeverity.add(BigInteger.valueOf(ALARM_LEVEL_CRITICAL));
        asnOtherToSvrQryAlmEventReq.lstFunctionType = new ASNUCList();
        // 告警功能类型过滤
        asnOtherToSvrQryAlmEventReq.lstFunctionType.add(BigInteger.valueOf(8));
        asnOtherToSvrQryAlmEventReq.lstEventType = new ASNUCList();
        // 告警事件类型过滤
        asnOtherToSvrQryAlmEventReq.lstEventType.add(BigInteger.valueOf(3));
        asnOtherToSvrQryAlmEventReq.lstStatus = new ASNUCList();
        asnOtherToSvrQryAlmEventReq.lstStatus.add(BigInteger.ZERO);
        asnOtherToSvrQryAlmEventReq.lstStatus.add(BigInteger.ZERO);
        asnOtherToSvrQryAlmEventReq.lstStatus.add(BigInteger.ZERO);
        asnOtherToSvrQryAlmEventReq.lstStatus.add(BigInteger.ONE);
        // 设置要查询的设备集合
        NEUniResIDParser neUniResIDParser = new NEUniResIDParser();
        // Each non-null cached device becomes one topology entry; the single parser is reused, and
        // setDevID is called before each serialize so every entry gets its own DN.
        Iterator<Map.Entry<Integer, DevSysInfo>> it = TEDeviceCache.getInstance().deviceDataIterator();
        while (it.hasNext()) {
            DevSysInfo devSysInfo = it.next().getValue();
            if (null == devSysInfo) {
                continue;
            }
            AsnDistinguishedResource pTopoID = new AsnDistinguishedResource();
            neUniResIDParser.setDevID(devSysInfo.getDevID());
            pTopoID.resDN = neUniResIDParser.serialize().getBytes();
            asnOtherToSvrQryAlmEventReq.lstTopoOID.add(pTopoID);
        }

        // The free parameter is sent as the empty bytes of CONSTANT_STR.
        asnOtherToSvrQryAlmEventReq.strPara = CONSTANT_STR.getBytes();

        // 设置告警起始时间点
        asnOtherToSvrQryAlmEventReq.occurBeginTm = new AsniFMSDateTimeStrc();
        asnOtherToSvrQryAlmEventReq.occurBeginTm.sYear = ALARM_BEGIN_YEAR;
        asnOtherToSvrQryAlmEventReq.occurBeginTm.cMonth = ALARM_BEGIN_MONTH;
        asnOtherToSvrQryAlmEventReq.occurBeginTm.cDay = ALARM_BEGIN_DAY;
        asnOtherToSvrQryAlmEventReq.occurBeginTm.cHour = ALARM_BEGIN_HOUR;
        asnOtherToSvrQryAlmEventReq.occurBeginTm.cMinute = ALARM_BEGIN_MINUTE;
        asnOtherToSvrQryAlmEventReq.occurBeginTm.cSecond = ALARM_BEGIN_SECOND;

        // The end time uses UTC; Calendar.MONTH is zero-based, so March reads as 2 and is sent as
        // 3.
        TimeZone currentTimeZone = TimeZone.getTimeZone("UTC");
        // 设置告警截至时间
        asnOtherToSvrQryAlmEventReq.occurEndTm = new AsniFMSDateTimeStrc();
        asnOtherToSvrQryAlmEventReq.occurEndTm.sYear =
                BigInteger.valueOf(Calendar.getInstance(currentTimeZone).get(Calendar.YEAR));
        asnOtherToSvrQryAlmEventReq.occurEndTm.cMonth =
                BigInteger.valueOf(Calendar.getInstance(currentTimeZone).get(Calendar.MONTH) + 1);
        asnOtherToSvrQryAlmEventReq.occurEndTm.cDay =
                BigInteger.valueOf(Calendar.getInstance(currentTimeZone).get(Calendar.DATE));
        asnOtherToSvrQryAlmEventReq.occurEndTm.cHour =
                BigInteger.valueOf(Calendar.getInstance(currentTimeZone).get(Calendar.HOUR_OF_DAY));
        asnOtherToSvrQryAlmEventReq.occurEndTm.cMinute =
                BigInteger.valueOf(Calendar.getInstance(currentTimeZone).get(Calendar.MINUTE));
        asnOtherToSvrQryAlmEventReq.occurEndTm.cSecond =
                BigInteger.valueOf(Calendar.getInstance(currentTimeZone).get(Calendar.SECOND));

        AsnSvrToOtherQryResp rsp = new AsnSvrToOtherQryResp();
        int result = 0;
        MdpSessionImpl mdpSession = new MdpSessionImpl();
        try {
            // Any exception while sending is rethrown as a VMFException with a fixed code and the
            // request text.
            result = mdpSession.sendSyncMessage('8',
                    (byte) 1, 2158, asnOtherToSvrQryAlmEventReq,
                    rsp);
        } catch (Exception e) {
            //将异常包装成抛出VMFException
            throw new VMFException(1107498880,
                    "Get Alarm error. req=" + asnOtherToSvrQryAlmEventReq);
        }
        // A nonzero send result is treated as failure, logged and rethrown, so callers only see a
        // response after a zero result.
        if (result != 0) {
            logger.error("Get Alarm error. req=" + asnOtherToSvrQryAlmEventReq);
            VMFException vmfException = new VMFException(1107498880,
                    "Get Alarm error. req=" + asnOtherToSvrQryAlmEventReq);
            throw vmfException;
        }

        return rsp;
    }

    /**
     * 从设备告警中取出告警对应的设备id.
     * @param asnSvrToOtherQryRespResultList 设备告警列表
     * @return 设备离线致命告警对应的设备id集合
     */
    @SuppressWarnings("unchecked")
    private Set<Integer> getOfflineDeviceIDByAlarms(
            AsnSvrToOtherQryRespResultList asnSvrToOtherQryRespResultList) {
        // A null or empty alarm list yields an empty immutable set; callers only call contains on
        // it.
        if (CollectionUtils.isEmpty(asnSvrToOtherQryRespResultList)) {
            logger.info("alarms info is empty.");
            return Collections.emptySet();
        }

        Set<Integer> hasOfflineAlarmDevIds = new HashSet<>();
        // List elements are untyped and cast to the result structure, which is why unchecked
        // warnings are suppressed.
        for (Object o : asnSvrToOtherQryRespResultList) {
            AsnSvrToOtherQryRespResultStrc alarm = (AsnSvrToOtherQryRespResultStrc) o;
            if (isDeviceOfflineAlarm(alarm)) {
                // An alarm without a device ID adds null to the set; intValue keeps only the low
                // 32 bits of a larger value.
                Integer devID = null == alarm.ulDevID ? null : alarm.ulDevID.intValue();
                hasOfflineAlarmDevIds.add(devID);
            }
        }

        logger.info("hasOfflineAlarmDevIDs=" + hasOfflineAlarmDevIds);

        return hasOfflineAlarmDevIds;
    }

    /**
     * 判断是否为设备离线致命告警.
     * @param alarms 需要判断的告警
     * @return boolean 是否为设备离线致命告警
     */
    private boolean isDeviceOfflineAlarm(AsnSvrToOtherQryRespResultStrc alarms) {
        // Only alarms not yet cleared (clearTime null) whose fault ID and reason ID both equal 7
        // count as offline alarms.
        return null == alarms.clearTime
                && BigInteger.valueOf(7).equals(alarms.ulFaultID)
                && BigInteger.valueOf(7).equals(alarms.ulReasonID);
    }


}
