/*
 * Holds one parsed tbl_CmdInfo row: the three IDs that form its lookup key, plus name,
 * description, type, and logging and permission settings, with plain accessors.
 */
package com.huawei.commextend.impl.frameutil.cmdload.util;

public class CmdCodeInfo {
  /**
   * Filled from column 2 with Integer.parseInt, so it holds only int-range values when
   * CmdInfoStruct sets it.
   */
  private long cmdID;

  /** OT ID */
  private int otID;

  /** 子类型ID */
  private long osTID;

  /** 命令是否写日志 */
  private boolean isCmdWriteLog;

  /** 命令名称 */
  private String cmdName;

  /** 命令字描述 */
  private String cmdDesc;

  /** 命令类型 */
  private int cmdType;

  /** 命令日志类型 */
  private int logType;

  /** 是否需要权限校验 */
  private int rightCheck;

  /**
   * Holds one of the names from CmdInfoStruct's WRITE_LOG_LEVEL table, not the numeric column
   * value.
   */
  private String cmdLogLevel;

  //region get and set
  
  public boolean isWriteLog() {
    // True only when the row's write-log column is exactly "1" after trimming.
    return isCmdWriteLog;
  }

  public void setCmdWriteLog(boolean isWrite) {
    this.isCmdWriteLog = isWrite;
  }

  public long getCmdID() {
    return cmdID;
  }

  public void setCmdID(long cmdID) {
    this.cmdID = cmdID;
  }

  public int getOtID() {
    return otID;
  }

  public void setOtID(int otID) {
    this.otID = otID;
  }

  public long getOsTID() {
    return osTID;
  }

  public void setOsTID(long osTID) {
    this.osTID = osTID;
  }

  public String getCmdName() {
    return cmdName;
  }

  public void setCmdName(String cmdName) {
    this.cmdName = cmdName;
  }

  public String getCmdDesc() {
    return cmdDesc;
  }

  public void setCmdDesc(String cmdDesc) {
    this.cmdDesc = cmdDesc;
  }

  public int getCmdType() {
    return cmdType;
  }

  public void setCmdType(int cmdType) {
    this.cmdType = cmdType;
  }

  public int getLogType() {
    return logType;
  }

  public void setLogType(int logType) {
    this.logType = logType;
  }

  public int getRightCheck() {
    return rightCheck;
  }

  public void setRightCheck(int rightCheck) {
    this.rightCheck = rightCheck;
  }

  public String getCmdLogLevel() {
    return cmdLogLevel;
  }

  public void setCmdLogLevel(String cmdLogLevel) {
    this.cmdLogLevel = cmdLogLevel;
  }

  //endregion
}
