/*
 * Handler contract; the caller reads the reply back from rspASN[0] after the call.
 */
package com.huawei.nglct.core.taskmgr;

import net.quarania.fstru.FStruct;

public interface TEExtMsgHandler {
  public int handleMessage(FStruct reqASN, FStruct[] rspASN, TEGnlTask task);
}
