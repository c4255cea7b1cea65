/*
 * Narrows a list of TETL1AbNormalEvent objects by inclusive start and end times and by event IDs.
 * Each filter runs only when its setter has supplied a non-empty value. filter runs the three
 * passes in order, and each pass hands a new list to the next.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;

import java.util.ArrayList;

public class TL1AbnormalEventFilter {
    private String startTime = null;

    private String endTime = null;

    private int[] events;

    public void setStartTime(String time) {
        startTime = time;
    }

    public void setEndTime(String time) {
        endTime = time;
    }

    public void setEvents(int[] evts) {
        events = evts;
    }

    /**
     * The time bounds compare timeRiseStr as strings. They follow time order only when every
     * timestamp and bound uses one fixed-width format with the most significant part first. With
     * no filter set, the method returns the list that was passed in, not a copy.
     */
    public ArrayList filter(ArrayList abNormals) {

        ArrayList<TETL1AbNormalEvent> lstNewAbnormal = new ArrayList<>();
        // 过滤开始时间
        if (startTime != null && !"".equals(startTime)) {
            TETL1AbNormalEvent abEvent = null;
            for (int i = 0, size = abNormals.size(); i < size; ++i) {
                abEvent = (TETL1AbNormalEvent) abNormals.get(i);
                if (abEvent.timeRiseStr.compareTo(startTime) >= 0) {
                    lstNewAbnormal.add(abEvent);
                }
            }

            abNormals = lstNewAbnormal;
            // A new list is started so the next pass does not add to the list it is reading.
            lstNewAbnormal = new ArrayList<>();
        }
        // 过滤截止时间
        if (endTime != null && !"".equals(endTime)) {
            TETL1AbNormalEvent abEvent = null;
            for (int i = 0, size = abNormals.size(); i < size; ++i) {
                abEvent = (TETL1AbNormalEvent) abNormals.get(i);
                if (abEvent.timeRiseStr.compareTo(endTime) <= 0) {
                    lstNewAbnormal.add(abEvent);
                }
            }

            abNormals = lstNewAbnormal;
            lstNewAbnormal = new ArrayList<>();

        }
        // 过滤事件类型
        if (events != null && events.length != 0) {
            TETL1AbNormalEvent abEvent = null;
            for (int i = 0, size = abNormals.size(); i < size; ++i) {
                abEvent = (TETL1AbNormalEvent) abNormals.get(i);
                // An event is added once for each matching entry, so an ID listed twice in events
                // adds the event twice.
                for (int j = 0, len = events.length; j < len; ++j) {
                    if (abEvent.eventID == events[j]) {
                        lstNewAbnormal.add(abEvent);
                    }
                }
            }
            abNormals = lstNewAbnormal;
        }
        return abNormals;
    }
}
