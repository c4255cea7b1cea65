/*
 * Builds commit request commands: genRunningCmd turns a timeout into a CommitArg and wraps it,
 * with the injected factory's context arguments, in a ReqCmd that has no content or log text.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.datadefination.CommitArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.NetConfRpcArgFactory;
import com.huawei.vmf.qat.service.support.NetConfRunningCmdFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetConfRunningCmdFactoryImpl
  implements NetConfRunningCmdFactory
{
  private static final Logger logger = LoggerFactory.getLogger(NetConfRunningCmdFactoryImpl.class);
  
  private NetConfRpcArgFactory netConfRpcArgFactory;
  
  public ReqCmd genRunningCmd(DevInstanceLayerInfo instanceLayer, int timeOut)
  {
    CommitArg commitArg = null;
    try
    {
      // The caller's timeout is passed unchecked, together with true; if CommitArg rejects the
      // values, the error is logged and the command carries a null argument.
      commitArg = new CommitArg(timeOut, true);
    }
    catch (NetconfException e)
    {
      logger.error("Get netconf operationArg failed!", e);
    }
    return new ReqCmd(null, null, true, this.netConfRpcArgFactory.genRpcArgList(instanceLayer), commitArg);
  }
  
  public void setNetConfRpcArgFactory(NetConfRpcArgFactory netConfRpcArgFactory)
  {
    this.netConfRpcArgFactory = netConfRpcArgFactory;
  }
}
