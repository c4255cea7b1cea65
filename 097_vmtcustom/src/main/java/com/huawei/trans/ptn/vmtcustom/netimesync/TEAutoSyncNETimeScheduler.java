/*
 * Holds the one Timer that drives automatic NE time sync. startTimer reads the stored
 * AutoSyncProperty, turns its period into milliseconds and its next-sync time into a Date, then
 * schedules TEAutoSyncNETimeTask at a fixed rate. Each initTimer variant cancels any existing
 * timer before creating a new one, so autoTimer holds at most one live timer; canelAutoTimer drops
 * it without replacing it.
 */
package com.huawei.trans.ptn.vmtcustom.netimesync;

import com.huawei.vmf.adapter.fservice.tm.model.AutoSyncProperty;

import java.util.Date;
import java.util.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEAutoSyncNETimeScheduler {
    private static final Logger logger = LoggerFactory.getLogger(TEAutoSyncNETimeScheduler.class);

    private static TEAutoSyncNETimeScheduler instance;

    /**
     * 86,400,000 ms fits in an int, but 25 days would be 2,160,000,000, which is above
     * Integer.MAX_VALUE, so callers must widen to long before multiplying.
     */
    private static final int ONE_DAY = 24*60*60*1000;

    private TEAutoSyncNETimeScheduler()
    {

    }

    public static final TEAutoSyncNETimeScheduler getInstance()
    {
        if(null == instance)
        {
            instance = new TEAutoSyncNETimeScheduler();
        }

        return instance;
    }

    /**
     * Shared by all initTimer calls and canelAutoTimer; null means nothing is scheduled.
     */
    private Timer autoTimer = null;

    /**
     * 启动时根据存储的自动对时参数配置自动对时
     */
    public void startTimer(){
        AutoSyncProperty mo = TETimeSyncUtil.getAutoSyncMo();
        if(null == mo)
        {
            logger.info("start autoTimer fail ! because AutoSyncProperty is null");
            return;
        }
        logger.info("start startSetAutoTimer.");
        // syncPeriod is in days; the period in milliseconds is computed as a long.
        long delay = (long) mo.getSyncPeriod()*ONE_DAY;
        // The stored next-sync value becomes the Date of the first run.
        Date time = TENMTimeUtil.getInstance().getLocalTime(mo.getNextSyncTime());
        initTimer(time,delay);
        logger.info("end startSetAutoTimer.");
    }

    /**
     * 修改定时器，在指定时间触发一次
     * @param time
     */
    public void initTimer(Date time){
        // A null time leaves any current timer running.
        if(null == time)
        {
            return;
        }

        if(null != autoTimer)
        {
            autoTimer.cancel();
            autoTimer = null;
        }

        autoTimer = new Timer();
        // One-shot schedule: the task runs once at the given time and is not repeated.
        autoTimer.schedule(new TEAutoSyncNETimeTask(), time);
        logger.info("createAutoTimer task time create !");
    }

    /**
     * 修改定时器，从指定时间开始周期性触发，每隔指定周期触发一次
     * @param time
     * @param delay
     */
    public void initTimer(Date time, int delay)
    {
        // Widens to long and uses the same cancel-and-replace logic as the periodic path.
        initTimer(time, (long) delay);
    }

    private void initTimer(Date time, long delay)
    {
        // A period of 0, for example syncPeriod 0, returns here and keeps the old timer. Timer
        // rejects non-positive periods.
        if(null == time || delay < 1)
        {
            return;
        }

        if(null != autoTimer)
        {
            autoTimer.cancel();
            autoTimer = null;
        }

        autoTimer = new Timer();
        // With fixed-rate scheduling, a first run time already in the past makes Timer run the
        // missed periods back to back to catch up.
        autoTimer.scheduleAtFixedRate(new TEAutoSyncNETimeTask(), time, delay);
        logger.info("createAutoTimer task time period create !");
    }

    /**
     * 用于动态更新重新修改对时时间时，取消之前的定时器
     */
    public void canelAutoTimer()
    {
        // A second call does nothing because the field is already null.
        if(null != autoTimer)
        {
            autoTimer.cancel();
            autoTimer = null;
            logger.info("canelAutoTimer task delete !");
        }
    }
}
