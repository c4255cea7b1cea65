/*
 * Contract for pushing recorded device RPC exchanges to the NMS side, with an optional cleanup
 * hook that does nothing by default.
 */
package com.huawei.vmf.common.sync;

import com.huawei.vmf.common.exception.VMFException;

/**
 * 操作同步管理接口
 */
public interface IConfigDataSyncHolder {

  public int syncNmsData(RpcAndRpcReplyInfo rpcAndRpcReplyInfo) throws VMFException;
  /**
   * 清理线程变量<br/>
   */
  default void clearSyncInfo(){};
}
