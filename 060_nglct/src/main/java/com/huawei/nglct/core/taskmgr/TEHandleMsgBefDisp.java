/*
 * Single-method contract: beforeDispatch receives a message packet and returns an integer.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;

 // 用户自定义的处理消息函数.
public interface TEHandleMsgBefDisp {
  public int beforeDispatch(MSGPacketExt data);
}
