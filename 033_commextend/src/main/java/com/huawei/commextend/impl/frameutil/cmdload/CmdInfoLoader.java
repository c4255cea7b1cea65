/*
 * Loads command descriptions from tbl_CmdInfo BCP files once into an in-memory map, then answers
 * lookups by command key. The first getInstance call builds the single instance. Its constructor
 * scans the rtsp directory and then APP_ROOT/etc/cmdcode. In each accepted file, every line is
 * split into columns, turned into a CmdCodeInfo by CmdInfoStruct, and stored under an
 * "otID;osTID;cmdID" key. The map is written only during construction; after that the query
 * methods only read it.
 */
package com.huawei.commextend.impl.frameutil.cmdload;

import com.huawei.commextend.impl.frameutil.cmdload.enums.CmdInfoBcp;
import com.huawei.commextend.impl.frameutil.cmdload.util.CmdCodeInfo;
import com.huawei.commextend.impl.frameutil.cmdload.util.CmdInfoStruct;
import com.huawei.commextend.reliableevent.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CmdInfoLoader {
  private static final Logger LOGGER = LoggerFactory.getLogger(CmdInfoLoader.class);
  
  /**
   * Matches the column separator: whitespace, then "#$" three times, then whitespace, as in "a
   * #$#$#$ b".
   */
  private static final String BCP_FILE_COLUMN_SEPARATION_SYMBOL = "\\s#\\$#\\$#\\$\\s";
  
  /**
   * Matches the row terminator: whitespace followed by "#$" six times. It is removed before
   * splitting so the last column does not carry it.
   */
  private static final String BCP_FILE_COLUMN_END_SYMBOL = "\\s#\\$#\\$#\\$#\\$#\\$#\\$";
  
  /**
   * Volatile so that a thread reading it outside the lock sees a fully built instance.
   */
  private static volatile CmdInfoLoader instance;
  
  /**
   * Name of the language directory that a BCP file path must contain for the file to be loaded.
   */
  private final String ossLang = System.getenv("OSS_LANG");
  
  private final String cmdinfoBcpAppPath = System.getenv("APP_ROOT") + File.separator
      + "etc" + File.separator
      + "cmdcode" + File.separator;
  
  private final String cmdinfoBcpRtspPath = System.getenv("APP_ROOT") + File.separator
      + "rtsp" + File.separator;
  
  /**
   * Keyed by "otID;osTID;cmdID". A later row with the same key replaces the earlier entry.
   */
  private final Map<String, CmdCodeInfo> cmdInfoMap = new HashMap<>(); 
  
  
  //region 构造函数以及初始化方法
  private CmdInfoLoader(){
    initCmdInfo();
  }
  
  /**
   * Builds the loader on the first call, which reads all BCP files; later calls return the same
   * instance.
   */
  public static synchronized CmdInfoLoader getInstance() {
    if (null == instance) {
      synchronized (CmdInfoLoader.class) {
        if (null == instance) {
          instance = new CmdInfoLoader();
        }
      }
    }
    return instance;
  }
  
  private void initCmdInfo() {
    LOGGER.info("initCmdInfo(), begin! scan rtsp/etc/cmdcode "
        + "and APP_ROOT/etc/cmdcode path");
    // The rtsp path is read first, so for a repeated key an entry from the APP_ROOT path replaces
    // the rtsp one.
    rendBcpFile(cmdinfoBcpRtspPath);
    rendBcpFile(cmdinfoBcpAppPath);
    LOGGER.info("initCmdInfo(), end! cmdInfoMap size :{}", cmdInfoMap.size());
  }
  
  /**
  * 遍历指定目录的子文件,查找匹配的bcp文件
  * @param cmdinfoPath 命令描述文件所在目录
  */
  private void rendBcpFile(String cmdinfoPath) {
    // Lists files for the tbl_CmdInfo file name under cmdinfoPath through FileUtils.getFileList.
    List<File> cppFileList = FileUtils
        .getFileList(cmdinfoPath, CmdInfoBcp.TBL_CMDINFO.fileName());
    for (File file : cppFileList) {
      try {
        String strPath = file.getCanonicalPath();
        LOGGER.info("found bcp file. strPath:{}", strPath);
        // Only a file whose canonical path contains both a directory named after OSS_LANG and an
        // etc/cmdcode directory is parsed. For example, with OSS_LANG set to en the path must
        // contain /en/ and /etc/cmdcode/. Any other file is only logged.
        if (strPath.indexOf(File.separator + ossLang
            + File.separator) != -1  //语言需正确
            && strPath.indexOf(File.separator
                + "etc" + File.separator + "cmdcode" 
                + File.separator) != -1) { //文件位置需要正确
          LOGGER.info("bcp file location correct. parseCmdBcp strPath:{}", strPath);
          parseCmdInfoFromBcp(strPath);
        }
      } catch (IOException e) {
        // A failure on one file is logged, and the loop moves on to the next file.
        LOGGER.info("rendBcpFile failed,{}", e.getMessage());
      }
    }
  }
  //endregion
  
  /**
  * 解析bcp文件
  * @param path bcp文件路径
  */
  private void parseCmdInfoFromBcp(String path) {
    File file = new File(path);
    // A missing file is skipped without logging.
    if (file.exists()) {
      try {
        for (String singleLine : org.apache.commons.io.FileUtils
            .readLines(file, StandardCharsets.UTF_8)) {
          singleLine = singleLine.replaceFirst(BCP_FILE_COLUMN_END_SYMBOL, "");
          String[] strs = singleLine.split(BCP_FILE_COLUMN_SEPARATION_SYMBOL);
          // Each line must split into exactly ten columns. The first line that does not ends
          // parsing of this file, but rows already stored stay in the map.
          if (strs.length != CmdInfoBcp.TBL_CMDINFO.getTotalColumns()) {
            LOGGER.error("MCDB..tbl_CmdInfo.bcp file format is wrong. {}", singleLine);
            return;
          }
          saveDataToCacheMap(strs);
        }
      } catch (IOException ex) {
        LOGGER.error("parseCmdInfoFromBcp{}", ex.getMessage());
      }
    }
  }
  
  /**
   * Converts one row and stores it. A row with a non-numeric field, too few columns or an
   * out-of-range log level is logged and dropped, and the caller continues with the next line.
   */
  private void saveDataToCacheMap(String[] strs) {
    try {
      CmdCodeInfo cmdCodeInfo = CmdInfoStruct.getCmdCodeInfo(strs);
      //key为OtID;OsTID;CmdID
      cmdInfoMap.put(getKeyByCmdCodeInfo(cmdCodeInfo.getOtID(), 
                                         cmdCodeInfo.getOsTID(), 
                                         cmdCodeInfo.getCmdID()), 
                     cmdCodeInfo);
    }  catch (NumberFormatException | IndexOutOfBoundsException ex) {
      LOGGER.error("saveDataToCacheMap failed{}", Arrays.toString(strs));
    }
  }
  
  /**
   * Builds the map key; for example, otID 3, osTID 7 and cmdID 100 give "3;7;100".
   */
  private String getKeyByCmdCodeInfo(int otID, long osTID, long cmdID) {
    //存储为 otID;osTID;cmdID
    return otID + ";" +  osTID  + ";" + cmdID;
  }
  
  /**
  * 根据CmdKey获取对应的命令描述
  * @param otID cmd otID
  * @param osTID cmd osTID
  * @param cmdID cmd ID
  * @return null 或 CmdCodeInfo
  */
  public CmdCodeInfo queryCmdInfoByCmdCode(int otID, long osTID, long cmdID) {
    return queryCmdInfoByCmdCode(getKeyByCmdCodeInfo(otID, osTID, cmdID));
  }
  
  /**
  * 根据CmdKey获取对应的命令描述
  * @param cmdKey 命令唯一标识
  * @return CmdCodeInfo
  */
  public CmdCodeInfo queryCmdInfoByCmdCode(String cmdKey) {
    // Returns null when no entry exists for the key.
    CmdCodeInfo cmdCodeInfo = cmdInfoMap.get(cmdKey);
    if (null == cmdCodeInfo) {
      LOGGER.info("queryCmdInfoByCmdCode(), not found cmd,cmdKey: {}", cmdKey);
    }
    return cmdCodeInfo;
  }
  
  /**
  * 获取全部的命令描述
  * @return CmdCodeInfo集合
  */
  public List<CmdCodeInfo> getAllCmdInfo() {
    // Returns a new list, so adding to or removing from it leaves the map unchanged. The order
    // follows the HashMap and is not fixed.
    List<CmdCodeInfo> result = new ArrayList<>(cmdInfoMap.size());
    result.addAll(cmdInfoMap.values());
    if (result.isEmpty()) {
      LOGGER.error("getAllCmdInfo(), not found cmd,cmdInfoMap is empty.");
    }
    return result;
  }
}
