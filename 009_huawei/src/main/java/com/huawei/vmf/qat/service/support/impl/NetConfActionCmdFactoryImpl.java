/*
 * Builds action request commands: genActionCmd wraps the caller's content and log text in an
 * ExecuteActionArg and pairs it with the context arguments that the injected NetConfRpcArgFactory
 * derives from the instance layer.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.NetConfActionCmdFactory;
import com.huawei.vmf.qat.service.support.NetConfRpcArgFactory;

public class NetConfActionCmdFactoryImpl
  implements NetConfActionCmdFactory
{
  private NetConfRpcArgFactory netConfRpcArgFactory;
  
  public ReqCmd genActionCmd(DevInstanceLayerInfo instanceLayer, String content, String logContent)
  {
    ExecuteActionArg executeActionArg = new ExecuteActionArg(content, logContent);
    // The content goes only into the ExecuteActionArg, so the first two ReqCmd arguments stay
    // null; setNetConfRpcArgFactory must have run before this call.
    return new ReqCmd(null, null, true, this.netConfRpcArgFactory.genRpcArgList(instanceLayer), executeActionArg);
  }
  
  public void setNetConfRpcArgFactory(NetConfRpcArgFactory netConfRpcArgFactory)
  {
    this.netConfRpcArgFactory = netConfRpcArgFactory;
  }
}
