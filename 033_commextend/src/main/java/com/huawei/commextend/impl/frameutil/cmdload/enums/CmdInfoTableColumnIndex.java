/*
 * Gives the position of each field within a split tbl_CmdInfo row, from 0 to 9. CmdInfoStruct uses
 * these positions to pick the columns.
 */
package com.huawei.commextend.impl.frameutil.cmdload.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum CmdInfoTableColumnIndex {
  CMD_TID_INDEX(0),
  CMD_SUBTID_INDEX(1),
  CMD_ID_INDEX(2),
  CMD_NAME_INDEX(3),
  CMD_TYPE_INDEX(4),
  CMD_DESC_INDEX(5),
  IS_WRITE_LOG_INDEX(6),
  CMD_LOG_TYPE_INDEX(7),
  CMD_RIGHT_CHECK_INDEX(8),
  CMD_LOG_LEVEL_INDEX(9),
  UNKNOWN(-1);
  private static final Logger LOGGER = LoggerFactory.getLogger(CmdInfoTableColumnIndex.class);
  /**
   * The -1 default is always replaced by the constructor argument.
   */
  private int index = -1;
  
  /**
  * 获取当前列的索引
  * @return 当前列的索引
  */
  public int index() {
    return index;
  }
  
  /**
  * 获取当前列的索引是否为指定的索引
  * @param columnIndex 指定的列索引
  * @return true-当前索引为指定索引
  */
  public boolean is(int columnIndex) {
    return index == columnIndex;
  }
  
  /**
  * 获取Bcp文件的列索引信息
  * @param index 配置表文件列索引
  * @return Bcp文件的列索引信息
  */
  public static CmdInfoTableColumnIndex get(int index) {
    // get(-1) returns UNKNOWN through the loop without logging, because UNKNOWN's own index is -1.
    // Any other index outside 0 to 9 is logged and also gives UNKNOWN.
    for (CmdInfoTableColumnIndex columnIndex : values()) {
      if (columnIndex.index == index) {
        return columnIndex;
      }
    }
    LOGGER.error("The column index is not valid. The index is  {}", index);
    return UNKNOWN;
  }
  
  CmdInfoTableColumnIndex(int index) {
    this.index = index;
  }
}
