/*
 * Holds one FStruct report as a clock-device add notification whose event ID is always the
 * manager's QEVENT_CLOCKDEVADD. toString builds a log line from that ID and the content as
 * rendered by TEAsn1Util.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock.message;

import com.huawei.nglct.cbb.log.TEAsn1Util;

import net.quarania.fstru.FStruct;

/**
 * 时钟设备增加消息
 */
public class TEE2EClockDevAddMsg implements TEE2EClockMessage {
    private FStruct content;

    public TEE2EClockDevAddMsg(FStruct content) {
        this.content = content;
    }

    public FStruct getContent() {
        return content;
    }

    public void setContent(FStruct content) {
        this.content = content;
    }

    public int getEventID() {
        return TEE2EClockNoticeMgr.QEVENT_CLOCKDEVADD;
    }

    public String toString() {
        String infoStr = null;
        String tipStr = "clock dev add message. evendID->%d\n%s";
        String contentStr = "";

        // With null content the text still carries the event ID, followed by an empty line after
        // the newline.
        if (null != content) {
            contentStr = TEAsn1Util.getAsn1String(content);
        }

        infoStr = String.format(tipStr, getEventID(), contentStr);
        return infoStr;
    }
}
