package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import java.util.List;

/**
 * Gives the event IDs that HistoryEvent.buildHistoryEvent keeps; other IDs yield null.
 */
public interface EventFilter {
    List getSupportEvent();
}
