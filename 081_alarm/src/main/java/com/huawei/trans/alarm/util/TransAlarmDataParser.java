/*
 * Loads alarm definitions once through TEAlmMoSvr and caches them in static state shared by every
 * caller: a map keyed "eqType&aeID&third part" and a list in load order. Base records are wrapped
 * as TEVrpAlarmData first, then VRP-specific records are added. Each accessor runs init when
 * isInit is false. If either query fails or comes back empty, init returns before setting isInit,
 * so the next accessor call runs init again.
 */
package com.huawei.trans.alarm.util;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.alarm.db.TEAlmMoSvr;
import com.huawei.trans.alarm.db.po.TEAlarmData;
import com.huawei.trans.alarm.db.po.TEVrpAlarmData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransAlarmDataParser
{
    private static final Logger LOGGER = LoggerFactory
            .getLogger(TransAlarmDataParser.class);

    // 映射表
    private static Map<String, TEVrpAlarmData> almMap = new HashMap<String, TEVrpAlarmData>();

    // 全量告警信息
    private static List<TEVrpAlarmData> almDatas = new ArrayList<TEVrpAlarmData>();

    private static boolean isInit = false;

    public synchronized static void init()
    {
        Result<List<TEAlarmData>> Datas = TEAlmMoSvr.getInstance()
                .getAlarmsDatas();
        if (!Datas.isSucess() || Datas.getResultObj().isEmpty())
        {
            LOGGER.error("Qeury AlarmDatas failed.");
            return;
        }

        // 构建一个基本信息字典
        for (TEAlarmData data : Datas.getResultObj())
        {
            String key = "" + data.getEqType() + "&" + data.getAeID() + "&"
                    + data.getAeID();
            // The first record for a key is kept and later ones are logged and dropped; the map
            // and the list each get their own TEVrpAlarmData built from the same record.
            if (!almMap.containsKey(key))
            {
                almMap.put(key, new TEVrpAlarmData(data));
                almDatas.add(new TEVrpAlarmData(data));
            } else
            {
                LOGGER.error(data.toString() + "is repeat.");
            }
        }

        // 增补VRP侧特有告警信息字典
        Result<List<TEVrpAlarmData>> vrpDatas = TEAlmMoSvr.getInstance()
                .getVrpAlarmsDatas();

        // Base entries are already in the map at this point, so a failure here leaves them cached
        // while isInit stays false.
        if (!vrpDatas.isSucess() || vrpDatas.getResultObj().isEmpty())
        {
            LOGGER.error("Qeury AlarmDatas_vrp failed.");
            return;
        }

        // 构建一个基本信息字典
        for (TEVrpAlarmData vrpData : vrpDatas.getResultObj())
        {
            // VRP keys end with the reason id; eqType 12, aeID 5, reasonID 3 give "12&5&3".
            String key = "" + vrpData.getEqType() + "&" + vrpData.getAeID()
                    + "&" + vrpData.getReasonID();
            if (!almMap.containsKey(key))
            {
                almMap.put(key, vrpData);
                almDatas.add(vrpData);
            } else
            {
                LOGGER.error(vrpData.toString() + "is repeat.");
            }
        }

        isInit = true;
    }

    public static List<TEVrpAlarmData> getAllAlarmDatasList()
    {
        if (!isInit)
        {
            init();
        }
        // Returns the cached list itself, so changes made by a caller affect every other caller.
        return almDatas;
    }

    public static Map<String, TEVrpAlarmData> getAllAlarmDatasMap()
    {
        if (!isInit)
        {
            init();
        }
        return almMap;
    }

    // 当一个对象类别下的告警只有一个时，可通过对象类别和告警编号（可能是字库，，*_IDX）反馈原始告警的数据
    public static TEVrpAlarmData getAlarmData(int eqType, int aeID)
    {
        if (!isInit)
        {
            init();
        }

        // The trailing "&" ends the prefix, so "12&5&" matches "12&5&3" but not "12&50&3"; with
        // several matches, HashMap iteration order decides which one is returned.
        String key = "" + eqType + "&" + aeID + "&";
        for (Map.Entry<String, TEVrpAlarmData> almMapEntry : almMap.entrySet())
        {
            String str = almMapEntry.getKey();
            if (str.indexOf(key) == 0)
            {
                return almMapEntry.getValue();
            }
        }
        return null;
    }

    // 当一个对象类别下的告警只有一个时，可通过对象类别、告警编号和告警原因编号反馈原始告警的数据
    public static TEVrpAlarmData getAlarmData(int eqType, int aeID,
            int reasonID)
    {
        if (!isInit)
        {
            init();
        }
        // Exact key match only; null when no definition has this eqType, aeID and reasonID.
        String key = "" + eqType + "&" + aeID + "&" + reasonID;
        if (almMap.containsKey(key))
        {
            return almMap.get(key);
        }
        return null;
    }
}
