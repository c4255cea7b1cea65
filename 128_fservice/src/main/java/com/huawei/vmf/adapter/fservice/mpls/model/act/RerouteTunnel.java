/*
 * Names an MPLS tunnel to be rerouted, and keeps its own fdn beside the inherited device fields.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class RerouteTunnel extends VmfMO {

  private static final long serialVersionUID = -1182725249136659350L;

  private String            fdn;

  /**
   * 隧道名称，用于触发隧道重路由。
   */
  public static final String TUNNEL_NAME     = "tunnelName";

  private String             tunnelName;


  @Override
  public FeatureName getFeatureName()
  {
      return FeatureName.MPLS;
  }

  public String getTunnelName()
  {
    return tunnelName;
  }


  public void setTunnelName(String tunnelName)
  {
    this.tunnelName = tunnelName;
  }

  public String getFdn()
  {
    return fdn;
  }

  /**
   * Writes only this class's fdn field, which getFdn reads back, and does not call the superclass
   * setter.
   */
  @Override
  public void setFdn(String fdn)
  {
    this.fdn = fdn;
  }

}
