/*
 * Records whether an entity class, named by a string, can be reset or switched.
 */
package com.huawei.vmf.adapter.panel.data;

public class EntityCapability
{
  private String className;
  /**
   * Both flags start as false, so a new instance reports neither capability.
   */
  private Boolean isResetable = Boolean.valueOf(false);
  private Boolean isSwitchable = Boolean.valueOf(false);

  /**
   * Returns false when the flag was set to null, so callers never receive null; isSwitchable
   * follows the same rule.
   */
  public Boolean isResetable() {
    return this.isResetable != null ? this.isResetable : Boolean.valueOf(false);
  }

  public Boolean isSwitchable()
  {
    return this.isSwitchable != null ? this.isSwitchable : Boolean.valueOf(false);
  }

  public void setClassName(String str)
  {
    this.className = str;
  }

  /**
   * Accepts null, in which case isResetable reports false.
   */
  public void setIsResetable(Boolean blValue)
  {
    this.isResetable = blValue;
  }

  public void setIsSwitchable(Boolean blValue)
  {
    this.isSwitchable = blValue;
  }

  public String getClassName()
  {
    return this.className;
  }
}
