/*
 * Derives the list of "hwcontext" RPC arguments that every command factory here attaches to its
 * ReqCmd. The choice depends on the instance layer, its instance type and the "isSupportMultiVR"
 * system property. For a VR instance, the argument names the VR by its ID, or by its name when the
 * YANG extension point reports support for the primary device. In that case the name is looked up
 * in a map built from the virtual router service.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.Activator;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.lrvr.service.IVirtualRouterService;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.datadefination.RpcArg;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.infomgr.domain.DeviceInstanceType;
import com.huawei.vmf.qat.service.support.NetConfRpcArgFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetConfRpcArgFactoryImpl
  implements NetConfRpcArgFactory
{
  private static final Logger logger = LoggerFactory.getLogger(NetConfRpcArgFactoryImpl.class);
  
  public List<RpcArg> genRpcArgList(DevInstanceLayerInfo instanceLayer)
  {
    // A missing property counts as "true", so multi-VR handling is on by default.
    boolean isSupportMultiVR = Boolean.valueOf(SystemConfiguration.getProperty("isSupportMultiVR", "true")).booleanValue();
    List<RpcArg> rpcArgList = null;
    // A null layer gives an empty list rather than null, so callers can still build a command.
    if (instanceLayer == null)
    {
      logger.error("genRpcArgList's instanceLayer is null !");
      rpcArgList = new ArrayList();
      return rpcArgList;
    }
    // With multi-VR off, only PR_ADMIN layers get a list; any other layer falls through and the
    // method returns null. A layer matching none of the branches below gets an empty list.
    if ((isSupportMultiVR) || (instanceLayer.getLayer() == DomainLayerType.PR_ADMIN))
    {
      rpcArgList = new ArrayList();
      if ((instanceLayer.getLayer() == DomainLayerType.PR_ADMIN) && (instanceLayer.getInstanceType() == DeviceInstanceType.LR0))
      {
        rpcArgList.add(new RpcArg("hwcontext", "ls=admin"));
      }
      else if (instanceLayer.getLayer() == DomainLayerType.LR_ADMIN)
      {
        rpcArgList.add(new RpcArg("hwcontext", "vs=admin"));
      }
      else if (instanceLayer.getInstanceType() == DeviceInstanceType.VRn)
      {
        String vrName;
        if (isSupportYang())
        {
          // With YANG support the context names the VR by its name instead of its ID
          Map<Integer, String> vrIDvrName = getVrsInfo();
          String vrID = instanceLayer.getInstanceValue();
          // An empty instance value keeps -1. Any ID missing from the map yields a null name,
          // which string concatenation renders as "vs=null". A non-numeric value makes parseInt
          // throw NumberFormatException.
          int vrId = -1;
          if (!StringUtils.isEmpty(vrID)) {
            vrId = Integer.parseInt(vrID);
          }
          vrName = (String)vrIDvrName.get(Integer.valueOf(vrId));
          rpcArgList.add(new RpcArg("hwcontext", "vs=" + vrName));
        }
        else
        {
          rpcArgList.add(new RpcArg("hwcontext", "vs=" + instanceLayer.getInstanceValue()));
        }
      }
    }
    return rpcArgList;
  }
  
  /**
   * Without a registered extension point, YANG support is reported as false; otherwise the primary
   * device's ID and IP decide.
   */
  private boolean isSupportYang()
  {
    boolean isSupportYang = false;
    Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
    if (yangModelObj != null)
    {
      Integer devID = PrimaryDeviceHolder.getDeviceId();
      String devIP = PrimaryDeviceHolder.getDeviceIp();
      isSupportYang = ((IYangModelExtPoint)yangModelObj).isSupportYang(devID, devIP);
    }
    return isSupportYang;
  }
  
  /**
   * Any exception, including a missing service, is logged and leaves the map holding whatever
   * entries were added before the failure.
   */
  private Map<Integer, String> getVrsInfo()
  {
    Map<Integer, String> map = new HashMap();
    try
    {
      IVirtualRouterService vrService = (IVirtualRouterService)Activator.getService(IVirtualRouterService.class);
      Collection<VirtualRouter> vrs = vrService.getVrList(PrimaryDeviceHolder.getDeviceId());
      for (VirtualRouter vr : vrs) {
        map.put(Integer.valueOf(vr.getVrID()), vr.getVrName());
      }
    }
    catch (Exception e)
    {
      logger.error("getVrsInfo failed. devID : " + PrimaryDeviceHolder.getDeviceId());
    }
    return map;
  }
}
