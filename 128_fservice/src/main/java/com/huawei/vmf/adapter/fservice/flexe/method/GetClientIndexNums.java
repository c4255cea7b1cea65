/*
 * Carries a single Integer, clientIndexNums, for the FLEXE method named by METHOD_NAME, on top of
 * what MethodMO supplies.
 */
package com.huawei.vmf.adapter.fservice.flexe.method;

import com.huawei.vmf.adapter.fservice.model.MethodMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * get client index nums.
 */
public class GetClientIndexNums extends MethodMO {
  public static final String METHOD_NAME = "getClientIndexNums";
  private static final long serialVersionUID = -3802613250490676652L;
  /**
   * Null until setClientIndexNums is called, so callers that unbox it must check first.
   */
  private Integer clientIndexNums;

  @Override
  public FeatureName getFeatureName() {
    return FeatureName.FLEXE;
  }

  public Integer getClientIndexNums() {
    return clientIndexNums;
  }

  public void setClientIndexNums(Integer clientIndexNums) {
    this.clientIndexNums = clientIndexNums;
  }
}
