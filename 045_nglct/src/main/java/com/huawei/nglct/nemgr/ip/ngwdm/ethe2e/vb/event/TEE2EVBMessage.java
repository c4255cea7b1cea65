/*
 * Common contract for VB event messages: the FStruct payload that the notifier logs and sends can
 * be read and replaced.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event;

import net.quarania.fstru.FStruct;

public interface TEE2EVBMessage {
    public FStruct getContent();

    public void setContent(FStruct content);

    public String toString();
}
