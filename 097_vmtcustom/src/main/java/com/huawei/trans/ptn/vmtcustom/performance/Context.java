/*
 * Carries two free-form slots through one query: an attached object and the converted resource.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

/**
 * 查询上下文接口。
 */
public interface Context {

  /**
   * 唯一键。
   */
  String UNIQUE_KEY = "";

  /**
   * 附加对象。
   */
  Object getAttach();

  void setAttach(Object attach);

  /**
   * 转换后的资源（如 FDN 集合）。
   */
  Object getConvertedRes();

  void setConvertedRes(Object convertedRes);

}
