/*
 * Carries one bandwidth value for the FEI feature, with its key name held in BANDWIDTH_FIELD.
 */
package com.huawei.vmf.adapter.fservice.fei.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * FeiGlobal.
 */
public class FeiGlobal extends VmfMO {

  private static final long serialVersionUID = 5903668536235221340L;

  public static final String BANDWIDTH_FIELD = "bandwidth";

  /**
   * Boxed, so it stays null until set; unboxing it to long without a check throws.
   */
  private Long bandwidth;

  @Override
  public FeatureName getFeatureName() {
    return FeatureName.FEI;
  }

  public Long getBandwidth() {
    return bandwidth;
  }

  public void setBandwidth(Long bandwidth) {
    this.bandwidth = bandwidth;
  }
}
