package com.huawei.vmf.adapter.fservice.evpn.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;

import java.util.Collection;
import java.util.Map;

/**
 * IEvpnService.
 *
 */
public interface IEvpnService {
  /**
   * get EvpnBySrTeTunnelKey.
   *
   * @param srTeTunnelList srTeTunnelList
   * @param netGeeFlag netGeeFlag
   */
  Map<SrTeTunnel, Collection<VmfMO>> getEvpnBySrTeTunnelKey(
      Collection<SrTeTunnel> srTeTunnelList, Boolean netGeeFlag)
      throws VMFException;
}
