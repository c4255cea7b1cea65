/*
 * Builds edit-config request commands from an instance layer plus caller content and log text. The
 * first overload builds a fresh EditConfigArg from a template injected through setConfigCmdArg.
 * The second passes a caller-supplied OperationArg through unchanged. Both take their context
 * arguments from the injected NetConfRpcArgFactory.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.netconf.common.datadefination.EditConfigArg;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.NetConfConfigCmdFactory;
import com.huawei.vmf.qat.service.support.NetConfRpcArgFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetConfConfigCmdFactoryImpl
  implements NetConfConfigCmdFactory
{
  private static Logger logger = LoggerFactory.getLogger(NetConfConfigCmdFactoryImpl.class);
  
  private OperationArg configCmdArg;
  
  private NetConfRpcArgFactory netConfRpcArgFactory;
  
  public ReqCmd genEditConfigCmd(DevInstanceLayerInfo instanceLayer, String content, String logContent)
  {
    // The template set through setConfigCmdArg must be an EditConfigArg, or this cast throws
    // ClassCastException; a null template fails on the first getter below.
    EditConfigArg tempArg = (EditConfigArg)this.configCmdArg;
    EditConfigArg editConfigArg = null;
    try
    {
      // Each call builds a new EditConfigArg from the template's four settings, so the returned
      // command does not hold the shared template instance.
      editConfigArg = new EditConfigArg(tempArg.getTargetCfgType(), tempArg.getDefaultOperation(), tempArg.getErrorOperation(), tempArg.getTestOperation());
    }
    catch (NetconfException e)
    {
      // The failure is only logged; editConfigArg stays null and the command is still built and
      // returned with a null operation argument.
      logger.error("genEditConfigCmd failed!" + e);
    }
    return new ReqCmd(content, logContent, true, this.netConfRpcArgFactory.genRpcArgList(instanceLayer), editConfigArg);
  }
  
  public ReqCmd genEditConfigCmd(DevInstanceLayerInfo instanceLayer, String content, String logContent, OperationArg configCmdArg)
  {
    // No template is used here: the caller's argument goes into the command as given.
    return new ReqCmd(content, logContent, true, this.netConfRpcArgFactory.genRpcArgList(instanceLayer), configCmdArg);
  }
  
  public void setConfigCmdArg(OperationArg configCmdArg)
  {
    this.configCmdArg = configCmdArg;
  }
  
  public void setNetConfRpcArgFactory(NetConfRpcArgFactory netConfRpcArgFactory)
  {
    this.netConfRpcArgFactory = netConfRpcArgFactory;
  }
}
