/*
 * Checks a command code against the platform AuthorityChecker service, which is looked up lazily
 * from the bundle context. A granted code is remembered on the request. When SessionDataHolder has
 * no device info, the check first rebuilds the session's device map from PrimaryDeviceHolder.
 */
package com.huawei.vmf.qat.security.filter;

import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.bundle.BundleContextHolder;
import com.huawei.vmf.qat.security.support.AuthorityChecker;
import com.huawei.vmf.qat.security.support.DeviceInfo;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VMTAuthorityFilter 
{
	private static final Logger LOGGER = LoggerFactory.getLogger(VMTAuthorityFilter.class);
	
    private static AuthorityChecker platformChecker;

   public static boolean checkCmdCode(HttpServletRequest req, HttpServletResponse rsp,
    		long cmdCode)
   {
	   // Example: once code 1001 passes, "flag" is "1001" and later checks for 1001 return true at
	   // once. A later pass for 1002 overwrites it, so only the last granted code is remembered.
	   if(String.valueOf(cmdCode).equals(req.getAttribute("flag")))
	   {
		   return true;
	   }
	   
	   if (null == platformChecker)
        {
            initPlatformLogger();
            LOGGER.debug("Init platform authority checker success.");
        }
        
	  if(null == SessionDataHolder.getDeviceInfo())
	  {
		  //正常情况下，SessionDataHolder中的DeviceInfo非空，该异常情况的出现可能和非正常请求有关（直接访问GUI层的JSP，或访问其它servlet，文件等等）
		  LOGGER.warn("AuthorityFilter: Session DeviceInfo is null.");
		 // 因为SessionDataHolder中DeviceInfoMap中的值不是每次都有更新，直接将PrmaryDeviceHolder的值拿过来用
		  HttpSession httpSession = req.getSession(false);
		  // getSession(false) never creates a session, so without one the repair is skipped and
		  // the check still goes on.
		  if(null != httpSession)
		  {
			  @SuppressWarnings("unchecked")
			  Map<String, DeviceInfo> deviceInfoMap = (Map<String, DeviceInfo>) httpSession
					  .getAttribute("deviceInfoIdentifier");
			  String ip = PrimaryDeviceHolder.getDeviceIp();
			  Integer id = PrimaryDeviceHolder.getDeviceId();
			  if(null != deviceInfoMap)
			  {
				  // An existing map gains an entry only when the primary device ip is absent from
				  // it and an id is known. The map is handed to SessionDataHolder either way.
				  if((null != ip) && null == deviceInfoMap.get(ip) 
				   && null != id)
				  {
					  LOGGER.info("refresh deviceInfo. deviceIP is " + StringUtil.filterLog(ip) + ", devId is " + id);
					  deviceInfoMap.put(ip, new DeviceInfo(String.valueOf(id)));
				  }
				  SessionDataHolder.setDeviceInfoMap(deviceInfoMap);
			  }
			  else
			  {
				  // Without a map, a new one is built and stored in both the session and
				  // SessionDataHolder, but only when ip and id are both known.
				  if((null != ip) && (null != id))
				  {
					  deviceInfoMap = new HashMap<String, DeviceInfo>();
					  deviceInfoMap.put(ip, new DeviceInfo(String.valueOf(id)));
					  //设置到session和SessianDataHolder中
					  LOGGER.info("refresh deviceInfo. deviceIP is " + StringUtil.filterLog(ip) + ", devId is " + id + " ");
					  httpSession.setAttribute("deviceInfoIdentifier", deviceInfoMap);
					  SessionDataHolder.setDeviceInfoMap(deviceInfoMap);
				  }
			  }
		  }
	  }
	  
        if (null == platformChecker)
        {
            // When the service lookup yields null, every check is denied and the lookup is retried
            // on the next call.
            LOGGER.error("platformChecker is null,  cmdCode = {}",cmdCode);
            return false;
        }
        
        boolean checkResult = platformChecker.hasAuthority(req, rsp, cmdCode);
        
        if(checkResult)
        {
        	req.setAttribute("flag", String.valueOf(cmdCode));
        }
        
        return checkResult;
    }

    private static void initPlatformLogger()
    {
        platformChecker = (AuthorityChecker) BundleContextHolder.getService(AuthorityChecker.class);
    }
}
