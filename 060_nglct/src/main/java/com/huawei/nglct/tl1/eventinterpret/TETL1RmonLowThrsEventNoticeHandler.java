/*
 * Reuses all of the upper-threshold parsing and changes only the event ID, to RMONLOWTHRS.
 */
package com.huawei.nglct.tl1.eventinterpret;

/**
 * 性能监测低于门限事件的解析类
 */
public class TETL1RmonLowThrsEventNoticeHandler extends
    TETL1RmonUpperThrsEventNoticeHandler {

    @Override
    protected int getEventID() {
        return TETL1EventConstants.RMONLOWTHRS;
    }

}
