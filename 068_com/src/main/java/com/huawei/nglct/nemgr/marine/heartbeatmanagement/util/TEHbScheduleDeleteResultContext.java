package com.huawei.nglct.nemgr.marine.heartbeatmanagement.util;

/**
 * Schedule Delete Data Task Context
 */
public class TEHbScheduleDeleteResultContext {
    private TEHbDeleteResultStrategy strategy;

    /**
     * The strategy is not checked for null; a null strategy fails only when deleteResult is
     * called.
     */
    public TEHbScheduleDeleteResultContext(TEHbDeleteResultStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Get task strategy
     * 
     * @return strategy
     */
    public TEHbDeleteResultStrategy getStrategy() {
        return strategy;
    }

    /**
     * Set task strategy
     * 
     * @param strategy strategy
     */
    public void setStrategy(TEHbDeleteResultStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Execute strategy method
     */
    public void deleteResult() {
        // Delegates to whichever strategy is currently set, so a strategy swapped in with
        // setStrategy takes effect on the next call.
        strategy.deleteResult();
    }
}
