/*
 * Tests a device's NETCONF communication settings and reports the outcome. It looks up the device
 * name through the device service. When the request's IP bytes read "unknown", it also looks up
 * the device IP. It then rebuilds the device's session pool from stored parameters and runs a
 * communication test with the device's session-check messages. The outcome goes into rsp.iCode and
 * the device operation log, with result 2 for failure and 0 for success. The NetconfCommHandler is
 * created on first use and shared by the pool rebuild and the test; the setter can replace it.
 */
package com.huawei.vmf.netconf.para.service.impl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.MessageTempletInfo;
import com.huawei.vmf.nemgr.asn.netconf.AsnResult;
import com.huawei.vmf.nemgr.asn.netconf.AsnTestParaReq;
import com.huawei.vmf.netconf.para.Activator;
import com.huawei.vmf.netconf.para.internal.TestNetconfParaIF;
import com.huawei.vmf.netconf.para.model.NECommuParamsDTO;
import com.huawei.vmf.netconf.para.utils.NECommuParamsUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 说明: 测试设备的netconf通信参数处理
 *
 */
public class TestNetconfParaImpl extends AbstractNetConfParaOper implements TestNetconfParaIF {
   private static final Logger LOG = LoggerFactory.getLogger(TestNetconfParaImpl.class);

   private static final String UNKNOWN = "unknown";

   /**
    * Stays null until getNetConfHandler or setNetConfHandler assigns it.
    */
   private NetconfCommHandler netConfHandler = null;

   /**
    * Creates the handler on first call, so createSessionFromDB and the test in testNetconfPara use
    * the same instance after that.
    */
   public NetconfCommHandler getNetConfHandler() {
      if (netConfHandler == null) {
         netConfHandler = new NetconfCommHandler();
      }
      return netConfHandler;
   }

   /**
    * testnetconf通信参数接口，修改通信参数(或者是刷新参数)并测试
    * 
    * @param req 请求参数
    * @param rsp 回复参数
    * @param task 消息对应的Task上下文，Task是框架提供的类，包含消息相关的信息。
    * @param head 消息头
    */
   @Override
   public void testNetconfPara(AsnTestParaReq req, AsnResult rsp, Task task, MSGHead head) {

      boolean isV5V8Test = false;
      // A null flag or any value other than 1 means a normal test. With 1, the communication test
      // is skipped and ireturn stays 0, so the request is reported as a success.
      if (req.iV5V8TestLogo != null && req.iV5V8TestLogo.intValue() == 1) {
         isV5V8Test = true;
      }
      int devId = req.iDevID.intValue();
      int userID = WriteLog.getUserIDFromTask(task);
      
      int result = 0;     
      int cmdID = head.cmdCode;
      String ipAddr = WriteLog.getClientIpFromTask(task);
      String operateDesc = null;
      // The IP comes as UTF-8 bytes. The literal "unknown" makes the code fetch the IP by device
      // ID below.
      String devIp = new String(req.strDevIP, StandardCharsets.UTF_8);
      String label = null;
      
      try {
         // Assert.notNull throws IllegalArgumentException, which the VMFException handler below
         // does not catch.
         Assert.notNull(Activator.getDeviceService(), "getDeviceService is null");

         label = Activator.getDeviceService().getDevNameByID(devId);
         if (devIp.equals(UNKNOWN)) {
            devIp = Activator.getDeviceService().getDevIPByID(devId);
         }
         // Built only when both lookups succeed. On a lookup failure, the log gets the localized
         // text for the error code instead.
         operateDesc = WriteLog.getString("devname") + label + "," + WriteLog.getString("devip") + devIp;
      } catch (VMFException e) {
         LOG.error("queryDevIPbyDevID fail", e);
         rsp.iCode = BigInteger.valueOf(e.getErrorCode());
         result = 2;
         // The numeric error code, as a string, is the key for the localized error description.
         String errorCodeDesc = WriteLog.getString(String.valueOf(rsp.iCode));
         writeDeviceOperLog(userID, cmdID, e.getErrorCode(), result, ipAddr, errorCodeDesc);
         return;
      }
      // Rebuilds the pool from stored parameters before the test so the test uses them. A failure
      // here is only logged, and the test still runs.
      createSessionFromDB(devId, devIp);
      
      AdapterInfo adapterInfo = new AdapterInfo(devId);
      List<MessageTempletInfo> infos = Activator.getMessageTempletService().getSessionCheckMessages(adapterInfo);
      int ireturn = 0;
      if (isV5V8Test) {
         LOG.info("not support isV5V8Test");
      } else {
         // A return of 0 means success. Any other value is taken as the error code and copied into
         // rsp.iCode below.
         ireturn = getNetConfHandler().testPoolCommunicate(devId, devIp, null, infos);
      }

      if (0 != ireturn) {
         LOG.error("test NETCONFPara fail");
         rsp.iCode = BigInteger.valueOf(ireturn);
         result = 2;            
         writeDeviceOperLog(userID, cmdID, ireturn, result, ipAddr, operateDesc);
         return;
      }
      
      rsp.iCode = BigInteger.valueOf(0L);
      result = 0;           
      writeDeviceOperLog(userID, cmdID, ireturn, result, ipAddr, operateDesc);

   }
   /**
    * Loads the stored NETCONF parameters for one device and recreates its session pool keyed by
    * the stored IP. Only the first entry returned is used. A stored IP that differs from devIp is
    * logged, but the pool is still built under the stored IP. A VMFException from the query is
    * logged and not rethrown, so testNetconfPara goes on to the test.
    */
   private void createSessionFromDB(int devId, String devIp) {
      NetConfPara netConfPara = null;    
      try {
         NECommuParamsDTO neCommuParamsDTO = NECommuParamsUtil.queryNetconfParams(Arrays.asList(devId));
         List<NetConfPara> netConfParas = NECommuParamsUtil.getNetconfParams(neCommuParamsDTO);
         if (!CollectionUtils.isEmpty(netConfParas)) {
            netConfPara = netConfParas.iterator().next();
            this.getNetConfHandler().createSessionPool(netConfPara.getDevIP(), netConfPara);
            LOG.info("refresh netconf communicate argments, {}.", netConfPara);
         } else {
            LOG.warn("cannot find netconf para for devID={}.", devId);
         }
       
         if (null != netConfPara && !devIp.equals(netConfPara.getDevIP())) {
            LOG.error("netconf para from db doesn't match with devIP = {}.", devIp);
         }
      } catch (VMFException e) {
         LOG.error("qurey netconf para for devID={} exception.", devId, e);
      }
      
   }


   public void setNetConfHandler(NetconfCommHandler netConfHandler) {
      this.netConfHandler = netConfHandler;
   }
}
