/*
 * Turns one split tbl_CmdInfo row into a CmdCodeInfo, reading each field at its
 * CmdInfoTableColumnIndex position and trimming it. Numeric fields are parsed as int. A
 * non-numeric value throws NumberFormatException, and a short array or an out-of-range level
 * throws ArrayIndexOutOfBoundsException; CmdInfoLoader catches both and logs them per row.
 */
package com.huawei.commextend.impl.frameutil.cmdload.util;

import com.huawei.commextend.impl.frameutil.cmdload.CmdInfoLoader;
import com.huawei.commextend.impl.frameutil.cmdload.enums.CmdInfoTableColumnIndex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CmdInfoStruct {
  private static final Logger LOGGER = LoggerFactory.getLogger(CmdInfoLoader.class);
  
  /**
   * Only this exact string marks a command as writing a log; "0", "true" or an empty column all
   * give false.
   */
  private static final String WRITE_LOG = "1";

  /**
   * Indexed by the numeric log-level column: 0 and 1 both give RISK, 2 gives MINOR and 3 gives
   * WARNING. Any other number throws ArrayIndexOutOfBoundsException.
   */
  private static final String[] WRITE_LOG_LEVEL = {"RISK", "RISK", "MINOR", "WARNING"};
  
  private CmdInfoStruct() {
    
  }

  /**
  * 根据配置文件信息填充中间结构体信息
  * @param strs 配置文件信息数组
  * @return 中间结构体信息
  * @throws NumberFormatException 非整型数字转换为整型时发生的运行时异常
  * @throws IndexOutOfBoundsException 解析配置文件的某一行数据时发生的下标越界
  */
  public static CmdCodeInfo getCmdCodeInfo(String[] strs) 
      throws NumberFormatException, IndexOutOfBoundsException {
    CmdCodeInfo cmdCodeInfo = new CmdCodeInfo();
    cmdCodeInfo.setOtID(Integer.parseInt(
        strs[CmdInfoTableColumnIndex.CMD_TID_INDEX.index()].trim()));
    // Parsed with Integer.parseInt before being widened to long, so only int-range values are
    // accepted; the same holds for cmdID.
    cmdCodeInfo.setOsTID(Integer.parseInt(
        strs[CmdInfoTableColumnIndex.CMD_SUBTID_INDEX.index()].trim()));
    cmdCodeInfo.setCmdID(Integer.parseInt(
        strs[CmdInfoTableColumnIndex.CMD_ID_INDEX.index()].trim()));
    cmdCodeInfo.setCmdName(strs[CmdInfoTableColumnIndex.CMD_NAME_INDEX.index()].trim());
    cmdCodeInfo.setCmdWriteLog(WRITE_LOG
        .equals(strs[CmdInfoTableColumnIndex.IS_WRITE_LOG_INDEX.index()].trim()));
    cmdCodeInfo.setCmdDesc(strs[CmdInfoTableColumnIndex.CMD_DESC_INDEX.index()].trim());
    cmdCodeInfo.setLogType(Integer.parseInt(
        strs[CmdInfoTableColumnIndex.CMD_LOG_TYPE_INDEX.index()].trim()));
    cmdCodeInfo.setRightCheck(Integer.parseInt(
        strs[CmdInfoTableColumnIndex.CMD_RIGHT_CHECK_INDEX.index()].trim()));
    // This column is trimmed as well before it is parsed and used as an index into the level names.
    cmdCodeInfo.setCmdLogLevel(
        WRITE_LOG_LEVEL[Integer
                        .parseInt(strs[CmdInfoTableColumnIndex.CMD_LOG_LEVEL_INDEX.index()].trim())]);
    return cmdCodeInfo;
  }
}
