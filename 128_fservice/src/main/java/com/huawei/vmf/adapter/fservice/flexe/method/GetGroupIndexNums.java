/*
 * Carries a single Integer, groupIndexNums, for the FLEXE method named by METHOD_NAME, on top of
 * what MethodMO supplies.
 */
package com.huawei.vmf.adapter.fservice.flexe.method;

import com.huawei.vmf.adapter.fservice.model.MethodMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * get group index nums.
 */
public class GetGroupIndexNums extends MethodMO {
  public static final String METHOD_NAME = "getGroupIndexNums";
  private static final long serialVersionUID = 6667877134406696559L;
  /**
   * Null until setGroupIndexNums is called, so callers that unbox it must check first.
   */
  private Integer groupIndexNums;

  @Override
  public FeatureName getFeatureName() {
    return FeatureName.FLEXE;
  }

  public Integer getGroupIndexNums() {
    return groupIndexNums;
  }

  public void setGroupIndexNums(Integer groupIndexNums) {
    this.groupIndexNums = groupIndexNums;
  }
}
