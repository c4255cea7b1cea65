/*
 * Timer task that refreshes the time zone of every NE cached in TETimeTocalizationSwitchBean's
 * map. On each run it drops entries for NEs no longer in the NE list and marks NEs with a nonzero
 * log status as failed. The rest are queried again. When the map becomes empty, the task cancels
 * itself and clears the static isExecuted flag, so the next getInstance supplies a new task.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

/**
 * Class Description: 查询当前NE的时区、时间类.<br/>
 *
 */
public class TEQueryTimeZoneDate extends TimerTask {

    /**
     * instance
     */
    private static TEQueryTimeZoneDate instance = null;
    
    /**
     * is executed
     */
    public static boolean isExecuted = false;

    private TEQueryTimeZoneDate() {
    }

    /**
     * @return instance: TEQueryTimeZoneDate.
     */
    public static synchronized TEQueryTimeZoneDate getInstance() {
        // A new task is built whenever the flag is false, because a java.util.Timer rejects a
        // TimerTask that was already scheduled or cancelled.
        if (null == instance || !isExecuted) { // 线程停止以后，需要新建一个线程，每次从停止状态切换到启动状态需要销毁原来的线程
            instance = new TEQueryTimeZoneDate();
        }
        return instance;
    }

    /**
     * set isExecuted.
     * 
     * @param executed
     */
    public static synchronized void setExecuted(boolean executed) {
        isExecuted = executed;
    }

    /**
     * 
     * @返回 isExecuted
     */
    public boolean getExecuted() {
        // Reads the static flag, so every instance reports the same value.
        return isExecuted;
    }

    @Override
    public void run() {
        try {
            Map<Integer, TimeZoneDateBean> neTimeZoneMap = TETimeTocalizationSwitchBean
                    .getNETimeZoneMap();
            if (null != neTimeZoneMap && !neTimeZoneMap.isEmpty()) {
                Iterator<Map.Entry<Integer, TimeZoneDateBean>> neTimeZoneIterator = neTimeZoneMap
                        .entrySet().iterator();
                Map.Entry<Integer, TimeZoneDateBean> temp = null;
                while (neTimeZoneIterator.hasNext()) {
                    temp = neTimeZoneIterator.next();
                    TENE ne = TENEListMgr.getInstance().getNE(
                            temp.getKey().intValue());
                    if (null == ne) {
                        // The map iterator's remove deletes the cache entry for an NE that has
                        // left the NE list.
                        neTimeZoneIterator.remove();
                        continue;
                    }

                    // These NEs are not queried; their bean is only marked unsuccessful until
                    // their log status returns to 0.
                    if (0 != ne.getLogStatus()) {
                        temp.getValue().setSucceed(false);
                        continue;
                    }

                    temp.getValue().getNETimeZone();
                }

                if (neTimeZoneMap.isEmpty()) {
                    // cancel returns true when it stops future runs, so isExecuted becomes false
                    // and a later cache miss can schedule a new task. The check sits inside the
                    // non-empty branch, so it fires only when this run removed the last entry.
                    TEQueryTimeZoneDate.setExecuted(!instance.cancel());
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEQueryTimeZoneDate Run Fail!",
                    e);
        }
    }
}
