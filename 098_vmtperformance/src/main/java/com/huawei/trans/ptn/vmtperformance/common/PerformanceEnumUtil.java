/*
 * Builds lookup tables from the TaskPeriod constants by id, by name and by minute interval, and
 * answers id and interval queries with an Optional that is empty when nothing matches.
 */
package com.huawei.trans.ptn.vmtperformance.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

/**
 * 性能相关枚举变量的通用函数
 */
public class PerformanceEnumUtil {

    /**采集周期Id-采集周期的Map*/
    private static IntObjectHashMap<TaskPeriod> taskPeriodIdMap = new IntObjectHashMap<>(TaskPeriod.values().length);

    /**采集周期Name-采集周期的Map*/
    private static Map<String,TaskPeriod> taskPeriodNameMap = new HashMap<>(TaskPeriod.values().length);

    /**采集周期相隔分钟数-采集周期的Map*/
    private static IntObjectHashMap<TaskPeriod> taskPeriodMinuIntervalMap =  new IntObjectHashMap<>(TaskPeriod.values().length);

    /**
     * Declared after the three maps, so static initialisation creates them before this constructor
     * fills them; placed above them, the constructor would see null maps.
     */
    private static final PerformanceEnumUtil uniqueInstance = new PerformanceEnumUtil();

    private PerformanceEnumUtil()
    {
        for (TaskPeriod aTaskPeriodEnum : TaskPeriod.values())
        {
            // If two constants share an id, name or interval, the later one in declaration order
            // overwrites the earlier.
            taskPeriodIdMap.put(aTaskPeriodEnum.getTaskPeriodId(), aTaskPeriodEnum);
            taskPeriodNameMap.put(aTaskPeriodEnum.getTaskPeriodName(), aTaskPeriodEnum);
            taskPeriodMinuIntervalMap.put(aTaskPeriodEnum.getMinuteInterval(), aTaskPeriodEnum);
        }
    }

    public static PerformanceEnumUtil getInstance(){
        return uniqueInstance;
    }

    /**
     * 通过采集周期Id找到采集周期枚举变量
     * @param taskPeriodId 采集周期Id
     * @return 采集周期枚举变量
     */
    public static Optional<TaskPeriod> getTaskPeriodById(int taskPeriodId) {
        return Optional.ofNullable(taskPeriodIdMap.get(taskPeriodId));
    }

    /**
     * 通过相隔的分钟数找到采集周期枚举变量
     * @param taskPeriodMinuInterval 采集周期的相隔分钟数
     * @return 采集周期枚举变量
     */
    public static Optional<TaskPeriod> getTaskPeriodByMinuInterval(int taskPeriodMinuInterval) {
        return Optional.ofNullable(taskPeriodMinuIntervalMap.get(taskPeriodMinuInterval));
    }
}
