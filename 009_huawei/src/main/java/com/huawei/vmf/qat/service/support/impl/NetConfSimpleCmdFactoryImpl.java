/*
 * Builds simple request commands that carry no content or log text, only the injected OperationArg
 * and the context arguments from NetConfRpcArgFactory.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.NetConfRpcArgFactory;
import com.huawei.vmf.qat.service.support.NetConfSimpleCmdFactory;

public class NetConfSimpleCmdFactoryImpl
  implements NetConfSimpleCmdFactory
{
  private NetConfRpcArgFactory netConfRpcArgFactory;
  
  private OperationArg simpleCmdArg;
  
  public ReqCmd genSimpleCmd(DevInstanceLayerInfo instanceLayer)
  {
    // The same simpleCmdArg instance goes into every command this factory builds; both setters
    // must have run first.
    return new ReqCmd(null, null, true, this.netConfRpcArgFactory.genRpcArgList(instanceLayer), this.simpleCmdArg);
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
