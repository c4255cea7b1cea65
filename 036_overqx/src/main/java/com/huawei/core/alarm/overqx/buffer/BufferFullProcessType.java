/*
 * Answer a full-buffer handler gives: keep retrying the offer, or drop.
 */
package com.huawei.core.alarm.overqx.buffer;

public enum BufferFullProcessType {
    // 自愈
    WaitForNextCheck,
    // 丢弃告警
    Discard;

}
