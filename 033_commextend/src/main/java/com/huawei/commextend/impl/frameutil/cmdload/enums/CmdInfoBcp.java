/*
 * Names the BCP configuration files the loader knows and the column count each row must have. get
 * maps a file name back to its constant by a case-insensitive match. When nothing matches, it logs
 * an error and returns UNKNOWN, which has an empty name and -1 columns.
 */
package com.huawei.commextend.impl.frameutil.cmdload.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum CmdInfoBcp {
  TBL_CMDINFO("MCDB..tbl_CmdInfo.bcp", 10),
  UNKNOWN("", -1);
  private static final Logger LOGGER = LoggerFactory.getLogger(CmdInfoBcp.class);
  private String fileName;
  private int totalColumns;
  
  public String fileName() {
    return fileName;
  }
  
  /**
  * 当前BCP文件名是否为指定的BCP文件名
  * @param fileNameOrPath 指定的BCP文件名
  * @return true-当前BCP文件名为指定的BCP文件名
  */
  public boolean is(String fileNameOrPath) {
    return fileName.equalsIgnoreCase(fileNameOrPath);
  }
  
  /**
  * 获取Bcp文件的基本信息
  * @param fileName 配置表文件名
  * @return Bcp文件的基本信息
  */
  public static CmdInfoBcp get(String fileName) {
    for (CmdInfoBcp bcpFileName : values()) {
      if (bcpFileName.fileName.equalsIgnoreCase(fileName)) {
        return bcpFileName;
      }
    }
    LOGGER.error("The name of this BCP file is illegal. The name is {}", fileName);
    return UNKNOWN;
  }
  
  CmdInfoBcp(String fileName, int totalColumns) {
    this.fileName = fileName;
    this.totalColumns = totalColumns;
  }
  
  /**
   * The loader rejects any row whose split column count differs from this value.
   */
  public int getTotalColumns() {
    return totalColumns;
  }
}
