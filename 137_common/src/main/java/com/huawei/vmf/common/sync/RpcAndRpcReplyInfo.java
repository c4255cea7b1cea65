/*
 * Records each RPC sent to a device and the reply it got, grouped by device ID. Linked maps keep
 * both devices and requests in the order they were first added.
 */
package com.huawei.vmf.common.sync;

import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 与设备交互的操作信息
 */
public class RpcAndRpcReplyInfo {
  private Map<Integer, Map<IRpc, IRpcReply>> devRpcInfos = new LinkedHashMap<>();

  /**
   * 增加一个操作的Rpc
   *
   * @param devID
   * @param rpc
   * @param rpcReply
   */
  public void addEditConfig(int devID, IRpc rpc, IRpcReply rpcReply) {
    if (null == rpc) {
      return;
    }
    Map<IRpc, IRpcReply> rpcInfos = devRpcInfos.get(devID);
    if (null == rpcInfos) {
      rpcInfos = new LinkedHashMap<>();
      devRpcInfos.put(devID, rpcInfos);
    }
    // An RPC already present (by equals) gets its reply replaced but keeps its original position;
    // a null reply is stored as is.
    rpcInfos.put(rpc, rpcReply);
  }

  public Map<Integer, Map<IRpc, IRpcReply>> getDevRpcInfos() {
    return devRpcInfos;
  }
}
