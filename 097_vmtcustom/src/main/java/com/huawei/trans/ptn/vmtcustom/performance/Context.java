package com.huawei.trans.ptn.vmtcustom.performance;

/**
 * 查询上下文接口。
 */
public interface Context {

  /**
   * 唯一键。
   */
  String UNIQUE_KEY = "";

}
