package com.huawei.trans.ptn.vmtcustom.performance;

/**
 * 标识类。
 */
public class Identifier {

  /**
   * 语言标识。
   */
  private String languages;

  /**
   * 网元ID。
   */
  private int neId;

  /**
   * 用户ID。
   */
  private int userId;

  /**
   * 功能节点名。
   */
  private String functNodeName;

  /**
   * Constructor.
   * @param language 语言
   * @param userId0 uid
   * @param neId0 neId
   * @param funcNodeName0 funcNodeName
   */
  public Identifier(String language, int userId0, int neId0, String funcNodeName0) {
    // The language is kept raw, as the first field of the bracketed identifier string.
    this.languages = language;
    this.userId = userId0;
    this.neId = neId0;
    this.functNodeName = funcNodeName0;
  }

  /**
   * 获取语言。
   *
   * @return 语言
   */
  public String getLanguage() {
    return languages;
  }

  /**
   * 设置语言。
   *
   * @param language 语言
   */
  public void setLanguage(String language) {
    this.languages = language;
  }

  /**
   * 获取功能节点。
   *
   * @return 功能节点
   */
  public String getFuncNodeName() {
    return functNodeName;
  }

  /**
   * 设置功能节点。
   *
   * @param funcNodeName0 功能节点
   */
  public void setFuncNodeName(String funcNodeName0) {
    this.functNodeName = funcNodeName0;
  }

  /**
   * Constructor.
   */
  public Identifier() {
  }

  /**
   * 获取网元ID。
   *
   * @return 网元id
   */
  public int getNeId() {
    return neId;
  }

  /**
   * 设置网元ID。
   *
   * @param neId0 网元ID
   */
  public void setNeId(int neId0) {
    this.neId = neId0;
  }

  /**
   * 获取用户uid。
   *
   * @return 用户id
   */
  public int getUserId() {
    return userId;
  }

  /**
   * 设置用户id。
   *
   * @param userId0 用户ID
   */
  public void setUserId(int userId0) {
    this.userId = userId0;
  }
}
