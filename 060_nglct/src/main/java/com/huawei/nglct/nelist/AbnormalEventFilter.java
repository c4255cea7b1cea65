/*
 * Narrows a list of abnormal events through up to five passes in a fixed order: an inclusive lower
 * bound and then an inclusive upper bound on the rise-time string, then membership in the
 * severity-level, event-type and event-ID arrays. Each pass runs only when its criterion is set
 * and non-empty, and it reads the output of the previous pass, so the criteria combine as a
 * logical AND. The setters only store criteria, and those criteria stay on the instance across
 * later filter calls.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.nelist.model.TEAbNormalEvent;

import java.util.ArrayList;

public class AbnormalEventFilter
{
    /**
     * A null or empty string turns off the matching time bound.
     */
    private String startTime = null;
    private String endTime = null;

    /**
     * A null or zero-length array turns off the membership pass that uses it; the same rule holds
     * for types and events.
     */
    private int[] levels;

    private int[] types;

    private int[] events;

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setLeves(int[] levels)
    {
        this.levels = levels;
    }

    public void setTypes(int[] types)
    {
        this.types = types;
    }

    public void setEvents(int[] events)
    {
        this.events = events;
    }

    /**
     * When no criterion is active, the list passed in is returned as the same object. Every
     * element must be a TEAbNormalEvent, or the cast throws ClassCastException.
     */
    public ArrayList filter(ArrayList abnormalEvents)
    {
        ArrayList filteredList = new ArrayList();
        TEAbNormalEvent event = null;
        if ((startTime != null) && (!"".equals(startTime)))
        {
            int size = abnormalEvents.size();
            for (int i = 0; i < size; i++)
            {
                event = (TEAbNormalEvent)abnormalEvents.get(i);
                // This is a plain lexicographic string comparison, so it orders times correctly
                // only when both strings use the same fixed-width layout. For example, "09:00"
                // sorts before "10:00", but "9:00" sorts after it.
                if (event.timeRiseStr.compareTo(startTime) >= 0)
                {
                    filteredList.add(event);
                }
            }
            // The next pass reads abnormalEvents, so each pass needs a fresh output list.
            abnormalEvents = filteredList;
            filteredList = new ArrayList();
        }

        if ((endTime != null) && (!"".equals(endTime)))
        {
            int size = abnormalEvents.size();
            for (int i = 0; i < size; i++)
            {
                event = (TEAbNormalEvent)abnormalEvents.get(i);
                if (event.timeRiseStr.compareTo(endTime) <= 0)
                {
                    filteredList.add(event);
                }
            }
            abnormalEvents = filteredList;
            filteredList = new ArrayList();
        }

        if ((levels != null) && (levels.length != 0))
        {
            int size = abnormalEvents.size();
            for (int i = 0; i < size; i++)
            {
                event = (TEAbNormalEvent)abnormalEvents.get(i);
                int len = levels.length;
                // An event is added once for each matching array entry, so a duplicate value gives
                // a duplicate row. For example, levels {2,2} adds a level-2 event twice.
                for (int j = 0; j < len; j++)
                {
                    if (event.severityLevel == levels[j])
                    {
                        filteredList.add(event);
                    }
                }
            }
            abnormalEvents = filteredList;
            filteredList = new ArrayList();
        }

        if ((types != null) && (types.length != 0))
        {
            int size = abnormalEvents.size();
            for (int i = 0; i < size; i++)
            {
                event = (TEAbNormalEvent)abnormalEvents.get(i);
                int len = types.length;
                for (int j = 0; j < len; j++)
                {
                    if (event.eventType == types[j])
                    {
                        filteredList.add(event);
                    }
                }
            }
            abnormalEvents = filteredList;
            filteredList = new ArrayList();
        }

        if ((events != null) && (events.length != 0))
        {
            int size = abnormalEvents.size();
            for (int i = 0; i < size; i++)
            {
                event = (TEAbNormalEvent)abnormalEvents.get(i);
                int len = events.length;
                for (int j = 0; j < len; j++)
                {
                    if (event.eventID == events[j])
                    {
                        filteredList.add(event);
                    }
                }
            }
            // This is the last pass, so no fresh list is needed.
            abnormalEvents = filteredList;
        }

        return abnormalEvents;
    }
}
