/*
 * Contract for objects that build and return an FStruct on demand.
 */
package com.huawei.nglct.core.taskmgr;

import net.quarania.fstru.FStruct;

public interface TEAsnCreater {
  public FStruct constructASN();
}
