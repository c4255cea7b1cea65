/*
 * Builds query request commands: get and get-config commands with a subtree filter, and get-next
 * commands for a numbered set. Each method creates its operation argument, logs and swallows a
 * NetconfException, and wraps the argument, which may then be null, in a ReqCmd. The ReqCmd also
 * carries the context arguments from the injected NetConfRpcArgFactory. genGetConfigCmd maps its
 * integer config type to a TargetType first.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.datadefination.GetConfigArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.netconf.datadefination.GetNextArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.NetConfQueryCmdFactory;
import com.huawei.vmf.qat.service.support.NetConfRpcArgFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetConfQueryCmdFactoryImpl
  implements NetConfQueryCmdFactory
{
  private static final Logger logger = LoggerFactory.getLogger(NetConfQueryCmdFactoryImpl.class);
  
  private NetConfRpcArgFactory netConfRpcArgFactory;
  
  public ReqCmd genGetCmd(DevInstanceLayerInfo instanceLayer, String content, String logContent)
  {
    GetArg operationArg = null;
    try
    {
      operationArg = new GetArg(FilterType.SUBTREE);
    }
    catch (NetconfException e)
    {
      logger.error("Get netconf operationArg failed!", e);
    }
    // The caller's content and log text are passed straight to the command; only the filter type
    // is fixed here.
    return new ReqCmd(content, logContent, true, this.netConfRpcArgFactory.genRpcArgList(instanceLayer), operationArg);
  }
  
  public ReqCmd genGetConfigCmd(DevInstanceLayerInfo instanceLayer, String content, String logContent, int cfgType)
  {
    GetConfigArg operationArg = null;
    try
    {
      // An unmapped cfgType yields a null target, which GetConfigArg receives as is.
      operationArg = new GetConfigArg(FilterType.SUBTREE, getTargetTypeFromInt(cfgType));
    }
    catch (NetconfException e)
    {
      logger.error("Get netconf operationArg failed!", e);
    }
    return new ReqCmd(content, logContent, true, this.netConfRpcArgFactory.genRpcArgList(instanceLayer), operationArg);
  }
  
  /**
   * Maps 1 to RDB, 2 to CDB, 3 to STARTUP, 4 to URL and 5 to CHECKPOINT; any other value, such as
   * 0 or 6, falls through the switch and returns null.
   */
  private TargetType getTargetTypeFromInt(int dataBaseType)
  {
    TargetType result = null;
    switch (dataBaseType)
    {
    case 1: 
      result = TargetType.RDB;
      break;
    case 2: 
      result = TargetType.CDB;
      break;
    case 3: 
      result = TargetType.STARTUP;
      break;
    case 4: 
      result = TargetType.URL;
      break;
    case 5: 
      result = TargetType.CHECKPOINT;
    }
    return result;
  }
  
  public ReqCmd genGetNextCmd(DevInstanceLayerInfo instanceLayer, int setID)
  {
    GetNextArg operationArg = null;
    try
    {
      // The setID chosen by the caller is passed to GetNextArg together with false.
      operationArg = new GetNextArg(false, setID);
    }
    catch (NetconfException e)
    {
      logger.error("Get netconf operationArg failed!", e);
    }
    // Unlike the other commands built here, this one has null content and log text and passes
    // false as the third ReqCmd argument.
    return new ReqCmd(null, null, false, this.netConfRpcArgFactory.genRpcArgList(instanceLayer), operationArg);
  }
  
  public void setNetConfRpcArgFactory(NetConfRpcArgFactory netConfRpcArgFactory)
  {
    this.netConfRpcArgFactory = netConfRpcArgFactory;
  }
}
