/*
 * Defines named integer event IDs of the same int kind that Event carries and EventManager uses to
 * look up handlers.
 */
package com.huawei.nglct.core.event;

public class EventCmdCode
{
    public static final int WEBAPP_START = 1000;
    public static final int TEEVENT_COMMU_GNE_SOCKET_RESUME = 8213;
    public static final int TEEVENT_IMPORT_NECFG_END = 162;
    public static final int TEEVENT_IMPORT_PORTNAME_END = 132;
    public static final int TEEVENT_CFG_NE_UPLOAD_BEGIN_NOTIFY = 68;
    public static final int TEEVENT_CFG_CP_DELETED = 16;
}
