/*
 * Caches alarm severities keyed by alarm ID in two maps. One map is filled from the general
 * alarm-data table and the other from the VRP alarm-data table, both read through TEAlmMoSvr. A
 * lookup first checks the general map. On a miss it reloads both tables and checks the general map
 * again, then falls back to the VRP map. A single shared instance is created lazily with
 * double-checked locking. Entries are only ever added, so the first severity loaded for an ID
 * stays for the life of the instance.
 */
package com.huawei.nglct.nemgr.otn.handler.otnserv;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.alarm.db.TEAlmMoSvr;
import com.huawei.trans.alarm.db.po.TEAlarmData;
import com.huawei.trans.alarm.db.po.TEVrpAlarmData;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HolderDao {
    private final Logger logger = LoggerFactory.getLogger(HolderDao.class);

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile HolderDao uniqueInstance = null;

    /**
     * Maps alarm ID to severity from the general alarm table, filled only by
     * getValueByAlarmIdFromDB.
     */
    private Map<Integer, Integer> ALMLEVELMAP_TEALARMDATA = new Hashtable<Integer, Integer>();

    /**
     * Maps alarm ID to severity from the VRP alarm table and is consulted only after the general
     * map misses.
     */
    private static Map<Integer, Integer> ALMLEVELMAP_TEVRPALARMDATA = new HashMap<Integer, Integer>();

    private HolderDao() {}

    public static HolderDao getInstance() {
        if (null == uniqueInstance) {
            synchronized (HolderDao.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new HolderDao();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     *查询teAlarmdatas表、teVrpAlarmDatas表
     * @param almData 告警数据
     */
    @SuppressWarnings({"unchecked", "static-access"})
    public void getValueByAlarmIdFromDB(TEAlarmData almData) {
        Result<List<TEAlarmData>> result = null;
        result = TEAlmMoSvr.getInstance().getAlarmsDatas();

        List<TEAlarmData> AlarmsDatasList = null;
        int alarmId = 0;
        if (result.isSucess() && result.getResultObj() != null) {
            AlarmsDatasList = result.getResultObj();
            for (TEAlarmData param : AlarmsDatasList) {
                alarmId = param.getAeID();
                // Keeps the first row seen for an ID; later rows with the same ID are logged and
                // do not change the cached severity.
                if (!ALMLEVELMAP_TEALARMDATA.containsKey(alarmId)) {
                    ALMLEVELMAP_TEALARMDATA.put(param.getAeID(), param.getAeSeverity());
                } else {
                    logger.error(param.toString() + "is repeat.");
                }
            }
        } else {
            logger.error("Qeury AlarmDatas failed.");
        }

        Result<List<TEVrpAlarmData>> vrpResult = null;
        vrpResult = TEAlmMoSvr.getInstance().getVrpAlarmsDatas();
        List<TEVrpAlarmData> VrpAlarmDatasList = null;
        // The VRP result is tested for emptiness rather than null; an empty list goes to the
        // failure log.
        if (vrpResult.isSucess() && !vrpResult.getResultObj().isEmpty()) {
            VrpAlarmDatasList = vrpResult.getResultObj();
            for (TEVrpAlarmData vrpParam : VrpAlarmDatasList) {
                alarmId = vrpParam.getAeID();
                if (!ALMLEVELMAP_TEVRPALARMDATA.containsKey(alarmId)) {
                    ALMLEVELMAP_TEVRPALARMDATA.put(vrpParam.getAeID(), vrpParam.getAeSeverity());
                } else {
                    logger.error(vrpParam.toString() + "is repeat.");
                }
            }
        } else {
            logger.error("Qeury AlarmDatas_vrp failed.");
        }

    }

    /**
     * 遍历H2中的两张表TEAlarmData、TEVrpAlarmData
     * @param alarmId 告警ID
     * @return 告警级别，查不到时为null
     */
    public Integer getTransValueByAlarmId(int alarmId) {

        if (ALMLEVELMAP_TEALARMDATA.containsKey(alarmId)) {
            return ALMLEVELMAP_TEALARMDATA.get(alarmId);
        } else {
            TEAlarmData almData = new TEAlarmData();
            almData.setAeID(alarmId);
            // Reloads both full tables rather than only this ID, and rows already cached are
            // logged as repeats.
            getValueByAlarmIdFromDB(almData);
            if (ALMLEVELMAP_TEALARMDATA.containsKey(alarmId)) {
                return ALMLEVELMAP_TEALARMDATA.get(alarmId);
            }
        }
        // Returns null when neither table has the ID. For example, if ID 16 is missing from the
        // general map even after reload and the VRP map holds 16 to 2, the result is 2.
        return ALMLEVELMAP_TEVRPALARMDATA.get(alarmId);
    }
}
