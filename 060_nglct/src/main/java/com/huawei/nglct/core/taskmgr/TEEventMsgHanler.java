/*
 * Callback contract: onMessage takes an event message and returns an integer.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;

public interface TEEventMsgHanler {
  public int onMessage(MSGPacketExt eventMsg);
}
