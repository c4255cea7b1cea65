/*
 * Holds a changeable list of event IDs, filled through addFilterEventID and handed out as-is by
 * getSupportEvent, so callers see later additions and can change the list themselves.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要过滤的事件ID.
 * 
 * 
 */
public class RtnEventFilter implements EventFilter
{
    /**
     * OAM过滤的事件ID.
     */
    private List filterEventID;

    /**
     * RTN构建RtnEventFilter的函数.
     */
    public RtnEventFilter()
    {
        filterEventID = new ArrayList();
    }

    /**
     * 得到过滤的事件.
     * 
     * @return 过滤的事件
     */
    public List getSupportEvent()
    {
        return filterEventID;
    }

    /**
     * 添加过滤的EventID的函数.
     * 
     * @param eventID
     *            过滤的事件ID
     */
    public void addFilterEventID(int eventID)
    {
        // The int is autoboxed into the raw list, and repeated IDs are stored again.
        filterEventID.add(eventID);
    }
}
