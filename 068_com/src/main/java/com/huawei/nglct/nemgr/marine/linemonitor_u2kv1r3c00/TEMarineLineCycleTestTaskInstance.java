package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 等待周期性测试timertask的实例缓存类
 */
public class TEMarineLineCycleTestTaskInstance
{
    /**等待周期性测试timertask map**/
    private Map taskInstanceMap = new HashMap();
    
    /**任务对应的周期间隔 map**/
    private Map cycleMap = new HashMap();
    
    /**已经安排好定时任务的lineid**/
    private Map lineIdMap = new HashMap();
    
    /**
     * Maps each task key to the line ID array last scheduled for it; entries are never removed
     * here.
     */
    public Map getLineIdMap() {
        return lineIdMap;
    }

    public void setLineIdMap(Map lineIdMap) {
        this.lineIdMap = lineIdMap;
    }


    private static TEMarineLineCycleTestTaskInstance instance = null;

    private TEMarineLineCycleTestTaskInstance()
    {

    }

    /**
     * Get the singleton instance, if not create a new one
     *
     * @return
     */
    public synchronized static TEMarineLineCycleTestTaskInstance getInstance()
    {
        if (instance == null)
        {
            instance = new TEMarineLineCycleTestTaskInstance();
        }
        return instance;
    }

    /**
     * get timer instance by id
     *
     * @return
     */
    public Timer getTaskInstanceById(String id)
    {
        return (Timer)taskInstanceMap.get(id);
    }
    
    /**
     * get task cycle by id
     *
     * @return
     */
    public int getTaskCycleById(String id)
    {
        // Throws NullPointerException when no period is registered for the id.
        return ((Integer)cycleMap.get(id)).intValue();
    }

    /**
     * add timer Instance to taskInstanceMap
     * @param id 周期测试定时任务注册的ID
     * @param instance
     * @param period 周期测试的周期 
     */
    public void addInstance(String id, Timer instance, int period)
    {
        taskInstanceMap.put(id, instance);
        cycleMap.put(id, Integer.valueOf(period));
    }

    /**
     * remove Instance from  Map
     * @param id
     */
    public void removeInstanceById(String id)
    {
        taskInstanceMap.remove(id);
        cycleMap.remove(id);
    }
    
    /**
     * 根据周期性状态和周期性间隔自动启动定时任务
     * @param neId
     * @param lineIdList
     * @param testMode
     * @param period 任务周期
     * @param testStartTime 测试任务的配置时间点。
     */
    public void handleSynTimeTask(int neId, int[] lineIdList, int testMode, int period, long testStartTime) {
        // The key is the NE ID and the first line ID run together as text, so NE 1 with line 23
        // and NE 12 with line 3 both give "123".
        String taskKey=neId+""+lineIdList[0];//根据neid和lineid定义定时任务的key
        lineIdMap.put(taskKey, lineIdList);
        /* 设置定时任务 */
        Timer task=instance.getTaskInstanceById(taskKey);
        if (task !=null) {//先将原来的删除
            task.cancel();
            instance.removeInstanceById(taskKey);
        }
        Timer timerTask=new Timer();
        TEMarineLineCycleTestTimeTask newTask=new TEMarineLineCycleTestTimeTask(neId, lineIdList[0], testMode);//定时任务对象
        // The new Timer is cached even when the period is 0, so a disabled line still has an
        // entry, with no task scheduled.
        getInstance().addInstance(taskKey, timerTask, period);//将定时任务放入缓存，原来被覆盖了。
        
        
        // A period of 0 only cancels the old task; its cached Timer has no task scheduled.
        if (period==0) {//0为关闭周期性测试，把原来的任务取消后就行了。
            return;
        }
        
        // The period is in minutes: 30 gives 1,800,000 ms between runs.
        long cycle=period*60L*1000;//任务执行周期，单位是分
        long currTime=new GregorianCalendar().getTimeInMillis();//服务器当前时间
        long startTime = currTime;
        long planTime = period * 60L * 1000 + testStartTime; //配置开始时间+周期
        
        // The first run is one period after the configured start; if that time has passed, the
        // test starts now instead of waiting for the next period.
        if (planTime < currTime)
        {
            //在触发周期性定时任务时,如果把定时任务触发的时间点配置的时间晚于当前时间,
            //则第一次的触发时间点以当前时间点作为定时任务触发的起始时间点执行,不需要顺延到后一个周期执行
            startTime = currTime;
        }
        else
        {
            startTime = planTime;
        }
        
        // Fixed-rate scheduling runs again after delays to catch up, keeping runs aligned to the
        // start time.
        timerTask.scheduleAtFixedRate(newTask, new Date(startTime), cycle);//安排任务
        /* 设置定时任务结束 */
    }
}
