/*
 * Per-thread record of the last blocked count seen, a blocked-timeout tally, an updated mark and
 * the pool value the thread belongs to.
 */
package com.beldatra.base.framework.watchdog;

public class ThreadData {
    /**
     * Pool value for a thread that belongs to no pool.
     */
    public static final int  NO_BELONG_POOL   = -1;
    private long lastBlockedCount;
    private long lastBlockedTimeoutTimes;
    private boolean updated = false;
    private int  belongPool   = NO_BELONG_POOL;
    
    /**
     * A new record starts marked updated, and its lastBlockedTimeoutTimes starts at 0.
     */
    public ThreadData(long blockedCount, long waitCount, int belongPool){
        this.setLastBlockedCount(blockedCount);
        this.setUpdated(true);
        this.setBelongPool(belongPool);
    }
    
    public long getLastBlockedCount() {
        return lastBlockedCount;
    }
    public void setLastBlockedCount(long lastBlockedCount) {
        this.lastBlockedCount = lastBlockedCount;
    }
    public long getLastBlockedTimeoutTimes() {
        return lastBlockedTimeoutTimes;
    }
    public void setLastBlockedTimeoutTimes(long lastBlockedTimeoutTimes) {
        this.lastBlockedTimeoutTimes = lastBlockedTimeoutTimes;
    }
    public boolean isUpdated() {
        return updated;
    }
    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
    public int getBelongPool() {
        return belongPool;
    }
    public void setBelongPool(int belongPool) {
        this.belongPool = belongPool;
    }

}
