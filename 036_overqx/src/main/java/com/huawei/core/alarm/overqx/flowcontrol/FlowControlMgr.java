/*
 * Throttles trap reporting per network element (NE) as the shared receive buffer fills.
 * incReportCount counts each NE's reports, and each calculateDropControl call closes one period.
 * That call feeds the buffer occupancy and every NE's count into 10-slot moving averages, picks
 * the busiest unrestricted NE and the quietest restricted NE, and restricts or releases one of
 * them. getFlowControl exposes the strategy an NE currently has. All per-NE state lives in
 * neFlowData and is guarded by locking that map. The two timestamps rate-limit strategy changes
 * across calls.
 */
package com.huawei.core.alarm.overqx.flowcontrol;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.parser.ITrapParserCreator;
import com.huawei.core.alarm.overqx.service.impl.TEServiceCenter;
import com.huawei.uflight.event.client.MapEvent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* 流控制管理类.
* File          FlowControlMgr.java
*/
public final class FlowControlMgr
{
    /**
     * UniqueInstance.
     */
    private static FlowControlMgr uniqueInstance = null;
    
    /**
     * create instance.
     */
    private FlowControlMgr()
    {
        
    }
    
    /**
     * 获取单例.
     * 
     * @return FlowControlMgr
     */
    public synchronized static FlowControlMgr getInstance()
    {
        // Lazy creation runs under the class lock of this synchronized method, so concurrent first
        // calls still share one instance.
        if (null == uniqueInstance)
        {
            uniqueInstance = new FlowControlMgr();
        }
        
        return uniqueInstance;
    }
    
    /**
     * 每个网元的流量对象.
     */
    Map<Integer, TrapFlowRateData> neFlowData = new HashMap<Integer, TrapFlowRateData>();
    
    /**
     * 原始告警缓冲区
     */
    StatisticData receiveBufferStat = new StatisticData();
    
    /**
     * 1 second = millisecondPerSecond milliseconds.
     */
    static int millisecondPerSecond = 1000;
    
    /**
     * 上次采取限制策略的时间戳.
     */
    long lastDicardTime = 0;
    
    /**
     * 上次采取接受策略的时间戳.
     */
    long lastResumeTime = 0;
    
    private static final Logger logger = LoggerFactory.getLogger(FlowControlMgr.class);
    
    /**
     * 
     * 增加网元的一条上报计数
     * 
     * @param neID 网元标识
     */
    public void incReportCount(int neID)
    {
        // The map lock serialises counting against calculateDropControl and removeNE, which
        // iterate or modify the same map.
        synchronized (neFlowData)
        {
            // 增加该网元的计数
            TrapFlowRateData nedata = neFlowData.get(neID);
            // The first report from an NE creates its counter with no strategy, so the NE starts
            // unrestricted.
            if (null == nedata)
            {
                nedata = new TrapFlowRateData();
                neFlowData.put(neID, nedata);
            }
            // The count accumulates until the next calculateDropControl moves it into the NE's
            // moving average and resets it to 0.
            nedata.addFlowCount();
        }
    }
    
    /** 
     * 增加告警上报计数.
     * @param parserCreator ITrapParserCreator
     * */
    public void incReportCount(ITrapParserCreator parserCreator)
    {
        
    }
    
    /** 
     * 增加告警上报计数.
     * @param alarm AlarmData
     * */
    public void incAlarmReportCount(AlarmData alarm)
    {
        
    }
    
    /** 
     * 增加事件上报计数.
     * @param event EventData
     * */
    public void incEventReportCount(EventData event)
    {

    }
    
    /** 
     * 取指定网元流控对象.
     * @param neID int
     * @return IFlowControl
     * */
    public IFlowControl getFlowControl(int neID)
    {
        synchronized (neFlowData)
        {
            TrapFlowRateData nedata = neFlowData.get(neID);
            // A null result means either the NE has never reported or it currently has no
            // restricting strategy.
            if (null != nedata)
            {
                return nedata.getFlowControl();
            }
            
        }
        
        return null;
    }
    
    /** 
     * 判断是否需要处理告警.
     * @param creator ITrapParserCreator
     * @return boolean
     * */
    public boolean isNeedProcessParser(ITrapParserCreator creator)
    {
        return false;
    }
    
    /**
     * 取网元流控对象.
     * @param creator ITrapParserCreator
     * @return ITrapFlowControl
     */
    public IFlowControl getFlowControl(ITrapParserCreator creator)
    {
        
        return null;
    }
    
    /**
     * 取网元流控对象.
     * @param alarm AlarmData
     * @return ITrapFlowControl
     */
    public IFlowControl getFlowControl(AlarmData alarm)
    {
        return null;
    }
    
    /** 
     * 取事件流控对象.
     * @param neID int
     * @return ITrapFlowControl
     * */
    public IFlowControl getEventFlowControl(int neID)
    {
        return null;
    }
    
    /**
     * 
     * 模拟原始告警缓冲区统计出占用率
     * 
     * @param receiveBufferSize 缓冲区实际占用率
     */
    public void calculateDropControl(double receiveBufferSize)
    {
        //更新原始告警缓冲区统计数据
        receiveBufferStat.addPeriodValue(receiveBufferSize);
        
        synchronized (neFlowData)
        {
            // 查找报文数最大的网元, 丢弃1/10, 这里简化为多少就是多少
            Map.Entry<Integer, TrapFlowRateData> minDiscardNE = null;
            Map.Entry<Integer, TrapFlowRateData> maxProcessNE = null;
            // The first pass closes the period for every NE: its count enters the 10-slot moving
            // average and is reset, so the choices below compare averages rather than raw counts.
            for (Map.Entry<Integer, TrapFlowRateData> nedata : neFlowData.entrySet())
            {
                TrapFlowRateData data = nedata.getValue();
                //更新每个网元上一周期的上报流量
                data.addPeriodValue();
            }
            
            // After this pass, minDiscardNE holds the restricted NE with the lowest average and
            // maxProcessNE the unrestricted NE with the highest. Strict comparisons keep the first
            // NE met on ties, in HashMap order, and each stays null when no NE of that kind
            // exists.
            for (Map.Entry<Integer, TrapFlowRateData> nedata : neFlowData.entrySet())
            {
                minDiscardNE = getMinDiscardNE(nedata, minDiscardNE);
                maxProcessNE = getMaxProcessNE(nedata, maxProcessNE);
            }
            // 根据占用率情况，修改流控策略
            changeDropControl(minDiscardNE, maxProcessNE);
        }
    }
    
    /**
     * 
     * netEntry与maxProcessNE比较，返回占比较大的作为最大不需要流控的网元
     * 
     * @param nedata netEntry
     * @param maxProcessNE 上一网元
     * @return 返回占比较大的作为最大不需要流控的网元
     */
    private Map.Entry<Integer, TrapFlowRateData> getMaxProcessNE(Map.Entry<Integer, TrapFlowRateData> nedata,
            Map.Entry<Integer, TrapFlowRateData> maxProcessNE)
    {
        // Only NEs without a strategy compete here, so an NE that is already restricted is never
        // picked for restriction again.
        if (nedata.getValue().getFlowControl() == null
                && (maxProcessNE == null || maxProcessNE.getValue().getAverage() < nedata.getValue().getAverage()))
        {
            return nedata;
        }
        return maxProcessNE;
    }
    
    /**
     * 
     * netEntry与minDiscardNE比较，返回占比较小的作为最小限制策略的网元
     * 
     * @param nedata netEntry
     * @param minDiscardNE 上一网元
     * @return netEntry与minDiscardNE比较，返回占比较小的作为最小限制策略的网元
     */
    private Map.Entry<Integer, TrapFlowRateData> getMinDiscardNE(Map.Entry<Integer, TrapFlowRateData> nedata,
            Map.Entry<Integer, TrapFlowRateData> minDiscardNE)
    {
        if (nedata.getValue().getFlowControl() != null
                && (minDiscardNE == null || minDiscardNE.getValue().getAverage() > nedata.getValue().getAverage()))
        {
            return nedata;
        }
        return minDiscardNE;
    }
    
    /**
     * 
     * 根据原始告警占用率, 收集到的网元流量, 修改限制策略的网元或取消最先限制的网元.
     * 
     * @param minDiscardNE 上报流量最小的限制网元
     * @param maxProcessNE 上报流量最大的未限制网元
     */
    private void changeDropControl(Map.Entry<Integer, TrapFlowRateData> minDiscardNE,
            Map.Entry<Integer, TrapFlowRateData> maxProcessNE)
    {
        // Restriction needs the 10-period buffer average to reach 99. For example, nine readings
        // of 100 and one of 90 average 99.0 and qualify, while nine of 100 and one of 80 give 98
        // and do not.
        if (maxProcessNE != null && receiveBufferStat.getAverage() >= 99)
        {
            long nowtime = Calendar.getInstance().getTimeInMillis();
            // 5 * 1000 ms = 5000 ms must have passed since the last change of either kind.
            // Otherwise control falls to the resume check, which fails because the average is
            // above 90.
            if (lastDicardTime + 5 * millisecondPerSecond * 1L <= nowtime)
            {
                logger.error(String.format("The receive buffer is full. The NE:%d will drop traps.",
                        maxProcessNE.getKey()));
                // This gives the NE a dropping strategy chosen from configuration. Only one NE is
                // restricted per call, so heavy load restricts NEs one at a time at least 5 s
                // apart.
                maxProcessNE.getValue().incFlowControlLevel();
                lastDicardTime = nowtime;
                // Both stamps are reset, so a release must now wait 10 s after this restriction.
                lastResumeTime = nowtime;
                // 获取发送事件的service
                MapEvent beginDropTrapsEvent = new MapEvent("BEGIN_DROP_TRAPS_EVENT");
                beginDropTrapsEvent.setObject("neID", maxProcessNE.getKey());
                TEServiceCenter.getNemgrEventService().sendAsyncEvent(beginDropTrapsEvent);
                // Returning here keeps a single call from both restricting one NE and releasing
                // another.
                return;
            }
        }
        // Averages strictly between 90 and 99 change nothing. This gap keeps the controller from
        // flipping an NE back and forth around one threshold.
        if (minDiscardNE != null && receiveBufferStat.getAverage() <= 90)
        {
            long nowtime = Calendar.getInstance().getTimeInMillis();
            // Releases are spaced 10 * 1000 = 10000 ms after the last change, twice the gap
            // required for restrictions.
            if (lastResumeTime + 10 * millisecondPerSecond <= nowtime)
            {
                logger.info(String.format("The receive buffer is not full. The NE:%d will continue process traps.",
                        minDiscardNE.getKey()));
                // Clearing the strategy makes the NE unrestricted again, so it can be picked by
                // maxProcessNE in a later period.
                minDiscardNE.getValue().decFlowControlLevel();
                lastDicardTime = nowtime;
                lastResumeTime = nowtime;
                // 获取发送事件的service
                MapEvent endDropTrapsEvent = new MapEvent("END_DROP_TRAPS_EVENT");
                endDropTrapsEvent.setObject("neID", minDiscardNE.getKey());
                // The event carries the released NE's id under "neID" and is sent asynchronously,
                // like the begin event above.
                TEServiceCenter.getNemgrEventService().sendAsyncEvent(endDropTrapsEvent);
            }
        }
    }
    
    /**
     * 
     * remove the flow ne
     * @param neID int
     */
    public void removeNE(int neID)
    {
        synchronized (neFlowData)
        {
            // This drops both the counts and any restriction. A later report from the NE recreates
            // it unrestricted, with an empty average.
            neFlowData.remove(neID);
        }
        
    }
    
}
