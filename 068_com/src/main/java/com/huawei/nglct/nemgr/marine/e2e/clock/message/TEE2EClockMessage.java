/*
 * Contract shared by clock-device notifications: FStruct payload, event ID and log text.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock.message;

import net.quarania.fstru.FStruct;

/**
 * 时钟通知消息
 */
public interface TEE2EClockMessage {
    FStruct getContent();

    void setContent(FStruct content);

    String toString();

    int getEventID();
}
