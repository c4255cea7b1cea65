/*
 * Builds one fixed simple command whose content is the text of createcdb.xml under the configured
 * root directory. init reads that file once into cdbCreatePkgData, and genSimpleCmd then reuses
 * the cached text with the injected operation argument and the context arguments from
 * NetConfRpcArgFactory. The two setters and init must run before the first genSimpleCmd call.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.NetConfRpcArgFactory;
import com.huawei.vmf.qat.service.support.NetConfSimpleCmdFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetConfSimpleCmdFactoryCreateCDBImpl
  implements NetConfSimpleCmdFactory
{
  private static final Logger logger = LoggerFactory.getLogger(NetConfSimpleCmdFactoryCreateCDBImpl.class);
  
  private String cdbCreatePkgData;
  
  private OperationArg simpleCmdArg;
  
  private NetConfRpcArgFactory netConfRpcArgFactory;
  
  public ReqCmd genSimpleCmd(DevInstanceLayerInfo instanceLayer)
  {
    // Until init runs, the cached content is null and the command is built with null content.
    return new ReqCmd(this.cdbCreatePkgData, null, true, this.netConfRpcArgFactory.genRpcArgList(instanceLayer), this.simpleCmdArg);
  }
  
  public void init()
  {
    // The path is built from GlobalConstants.QAT_ROOT_DIR followed by conf, qat and the file name,
    // joined with the platform separator.
    String contentFilePath = GlobalConstants.QAT_ROOT_DIR + File.separator + "conf" + File.separator + "qat" + File.separator + "createcdb.xml";
    File file = FileGenerator.generate(contentFilePath);
    // The buffer is sized in bytes but filled with chars; only the chars actually read are
    // kept in the cached string.
    int len = (int)file.length();
    // UTF-8 never decodes to more chars than the bytes it used, so len chars always give enough
    // room for the whole file.
    char[] buffer = new char[len];
    int total = 0;
    BufferedReader reader = null;
    try
    {
      reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
      
      // A single read may fill less than the buffer; keep reading until the end of the file.
      int ret = reader.read(buffer);
      if (ret == -1) {
        logger.warn(" cdb file is null!");
      }
      // For example, with a 10-byte file, a first read of 6 leads to read(buffer, 6, 4), which
      // returns 4. The final read(buffer, 10, 0) returns 0 and ends the loop, leaving total at 10.
      while (ret > 0)
      {
        total += ret;
        ret = reader.read(buffer, total, len - total);
      }
    }
    catch (Exception e)
    {
      logger.warn("Read create cdb file failed!", e);
    }
    finally
    {
      try
      {
        if (null != reader) {
          reader.close();
        }
      }
      catch (IOException e1)
      {
        logger.error("Close cdb file reader failed!");
      }
    }
    // Runs even after a read failure, caching only the chars read before it.
    this.cdbCreatePkgData = new String(buffer, 0, total);
  }
  
  public void setNetConfRpcArgFactory(NetConfRpcArgFactory netConfRpcArgFactory)
  {
    this.netConfRpcArgFactory = netConfRpcArgFactory;
  }
  
  public void setSimpleCmdArg(OperationArg simpleCmdArg)
  {
    this.simpleCmdArg = simpleCmdArg;
  }
}
