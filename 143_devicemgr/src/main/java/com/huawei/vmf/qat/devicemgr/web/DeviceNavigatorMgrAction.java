/*
 * Serves browser requests for a device navigator: listing one logical device and its virtual
 * sub-devices as an XML fragment, and locking or unlocking one virtual sub-device. Collaborators
 * come from the static Spring context stored by setApplicationContext, so that call must happen
 * before init or initExt fill the manager fields. handleListLRVRRequest asks the navigator manager
 * for the tree of the device in PrimaryDeviceHolder and hands the partly built text to getBuffer
 * to finish and write. The lock and unlock handlers read request parameters, run a right check
 * with a fixed command code, call the lock manager and log successes through writeOperLog. The map
 * returned by getMethodInfoMap ties each handler name to its command code.
 */
package com.huawei.vmf.qat.devicemgr.web;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.util.WebUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceTree;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.devicemgr.devnavigator.DeviceNavigatorMgr;
import com.huawei.vmf.qat.devicemgr.devnavigator.VRLockMgr;
import com.huawei.vmf.qat.devicemgr.util.DeviceMgrConstants;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceNodeInfo;
import com.huawei.vmf.qat.security.support.ActionExt;
import com.huawei.vmf.qat.security.support.DispatchAction;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.support.MethodInfo;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.HttpReqUtil;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

public class DeviceNavigatorMgrAction extends DispatchAction implements ActionExt
{
    /**
     * Static, so one context is shared by every instance; getBean reads it, and until
     * setApplicationContext runs it is null.
     */
    private static ApplicationContext context;
    
    /**
     * Each of these four strings equals a handler method name exactly and is used as a key of map
     * in init.
     */
    private static final String HANDLELISTLRVRREQUEST_IDENTIFIER =
        "handleListLRVRRequest";
    
    private static final String HANDLELOCKREQUEST_IDENTIFIER =
        "handleLockRequest";
    
    private static final String HANDLEUNLOCKREQUEST_IDENTIFIER =
        "handleUnlockRequest";
    
    private static final String HANDLENULLLISTLRVRREQUEST_IDENTIFIER =
        "handleNullListLRVRRequest";
    
    private DeviceNavigatorMgr deviceNavigatorMgr;
    
    private VRLockMgr vrLockMgr;
    
    private OperLogger operlogger;
    
    private DeviceMgr deviceMgr;
    
    /**
     * Built only in init; initExt does not create it, so it stays null if only initExt runs.
     */
    private Map<String, MethodInfo> map;
    
    private static final Logger logger = LoggerFactory.getLogger(DeviceNavigatorMgrAction.class);
    
    public Map<String, MethodInfo> getMethodInfoMap()
    {
        return map;
    }
    
    public void handleListLRVRRequest(HttpServletRequest request,
        HttpServletResponse response)
        throws IOException
    {
        PerfLogger.debug("enter handleListLRVRRequest()");
        // The session id is the key for both the device tree and the current device info lookups
        // below.
        String httpSessionID = request.getSession().getId();
        
        String isInitStr = null;
        try
        {
            // An invalid parameter ends the request through invalidSession, and nothing else is
            // written.
            isInitStr = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.IS_INIT,
                request));
        }
        catch (HttpReqParaInvalidateException e)
        {
            HttpReqParaExceptionHandler.invalidSession(request, response);
            return;
        }
        // Only the exact text "true" turns initialisation on; "TRUE", an empty value or null all
        // give false.
        boolean isInit = "true".equals(isInitStr);
        
        // The device info is fetched whatever the tree result is, and may be null; getBuffer
        // writes empty type and version values in that case.
        OperResult<DeviceTree, Void> result = deviceNavigatorMgr.getDeviceTree(httpSessionID, PrimaryDeviceHolder.getDeviceIp(),isInit);
        DeviceInfo di = (DeviceInfo)deviceMgr.getCurrentDeviceInfo(httpSessionID, PrimaryDeviceHolder.getDeviceIp());
        // The result's response text always leads the output; on success the XML data block is
        // appended right after it.
        String rspText = result.toRspString();
        PrintWriter out = response.getWriter();
        StringBuilder buf = new StringBuilder();
        buf.append(rspText);
        if (OperResultType.OPER_OK == result.getResultType())
        {
            DeviceTree devTree = result.getReturnObj();
            DeviceNodeInfo node = devTree.getLrDev();
            buf.append("<data>")
                .append(System.lineSeparator());
            
            buf.append("<lr lrId=\"");
            buf.append(node.getDevId());
            buf.append("\"");
            buf.append(" lrName = \"");
            // The display name is XML-encoded because it lands inside an attribute value; the id
            // is appended as is.
            String xmlStr = CommonUtil.encodeXml(node.getDevDisplayName());
            buf.append(xmlStr);
            buf.append("\" deviceType=\"");
            // The deviceType attribute is still open here, so getBuffer must write its value first
            // and then close the element.
            getBuffer(di, out, buf, devTree, node);
        }
        else
        {
            // On any non-OK result only the result text is written, with no data block.
            out.append(buf.toString());
        }
    }

    /**
     * Finishes the open lr start tag with device type and version, partition support and the two
     * lock flags, then adds one self-closing vr element per list entry, closes lr and data, and
     * writes the whole buffer to out. For example one entry with id 7, unlocked, adds <vr vrId="7"
     * vrName ="..." isLock ="false" isOtherVrLock ="false"/>.
     */
    private void getBuffer(DeviceInfo di, PrintWriter out, StringBuilder buf,
        DeviceTree devTree, DeviceNodeInfo node) 
    {
        if (null != di)
        {
            buf.append(di.getDeviceType());
        }
        
        buf.append("\" deviceVersion=\"");
        if (null != di)
        {
            buf.append(di.getDeviceVersion());
        }
        
        buf.append("\" isSupportPartition = \"");
        buf.append(devTree.isLRVRPartition());
        buf.append("\" isLock = \"");
        buf.append(node.isLock());
        buf.append("\" isOtherVrLock = \"");
        buf.append(node.isOtherVrLock());
        buf.append("\">");
        
        List<DeviceNodeInfo> listVR = devTree.getVrList();
        // A null list yields an lr element with no vr children rather than an error.
        if(listVR!=null)
        {
            for(DeviceNodeInfo vr:listVR)
            {
                buf.append("<vr vrId=\"");
                buf.append(vr.getDevId());
                buf.append("\"");
                
                buf.append(" vrName =\"");
                buf.append(CommonUtil.encodeXml(vr.getDevDisplayName()));
                buf.append("\"");
                
                buf.append(" isLock =\"");
                buf.append(vr.isLock());
                buf.append("\"");
                
                buf.append(" isOtherVrLock =\"");
                buf.append(vr.isOtherVrLock());
                buf.append("\"");
                
                buf.append("/>");
            }
        }
        
        buf.append("</lr>");
        buf.append("</data>");
        PerfLogger.debug("exit handleListLRVRRequest()");
        out.append(buf.toString());
    }
    
    /**
     * Locks one virtual device for the calling browser after a right check; the response carries
     * either the lock result or an authority failure.
     */
    public void handleLockRequest(HttpServletRequest request,
        HttpServletResponse response)
    {
        String vrID = null;
        String vrName = null;
        String devId = null;
        try
        {
            vrID = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.VS_ID,
                request));
            // The name is not encoded because it only goes into the operation log text.
            vrName = HttpReqUtil.getPara(HttpReqParaInfoEnum.VS_NAME,
                request);
            devId = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.DEV_ID,
                request));
            // The result of this check, made with the true flag, is not kept; the decision below
            // rests on the second call with the false flag.
            long cmdCode = 11544589L;
            // 检查操作权限
            PlatformCheckRightUtil.checkRight(
                JSONRPCContextHolder.getHeaderToken(), Integer.parseInt(devId),
                (int) cmdCode,true);
            
            //把设备号设置进PrimaryDevice中保存
            PrimaryDeviceHolder.setDeviceId(devId);
        }
        catch (HttpReqParaInvalidateException e)
        {
            HttpReqParaExceptionHandler.invalidSession(request, response);
            return;
        }
        
        // Same command code as the handleLockRequest entry in init and as the one written to the
        // operation log.
        long cmdCode = 11544589L;
        // 检查操作权限
        int checkResult = PlatformCheckRightUtil.checkRight(
            JSONRPCContextHolder.getHeaderToken(), Integer.parseInt(devId),
            (int) cmdCode,false);
        OperResult<String, String> result = null;
        // Any nonzero check result counts as refused: an authority-failure result is built
        // locally, the lock manager is not called and nothing is logged.
        if (0 != checkResult)
        {
            result = new OperResult<String, String>();
            result.setResultType(OperResultType.OPER_NOK_AUTHORITY_FAIL);
        }
        else
        {
            // The browser id keys the lock and is also passed to writeOperLog, where it serves as
            // the session id for the device lookup.
            String browserId = HttpReqUtil.getBrowserID(request, response);
            result = vrLockMgr.lockDevice(browserId, vrID);
            
            writeOperLog(cmdCode,
                result,
                browserId,
                vrName);
        }
        // Written in both branches; a failure to get the writer is only logged, so the client then
        // gets no body.
        String rspResult = result.toRspString();
        try
        {
            PrintWriter out = response.getWriter();
            out.append(rspResult);
        }
        catch (IOException ioex)
        {
        	 logger.error("IOException return unlock device unresult Failed!");
        }
    }

    /**
     * Registered in init with command code 0 and writes no response body.
     */
    public void handleNullListLRVRRequest(HttpServletRequest request,
        HttpServletResponse response)
        throws IOException
    {
        return;
    }
    
    public void handleUnlockRequest(HttpServletRequest request,
        HttpServletResponse response)
    {
        // Read before the parameters so the same id serves both the unlock call and the log entry.
        String httpSessionID = HttpReqUtil.getBrowserID(request, response);
        String vrID = null;
        String vrName = null;
        String devId = null;
        try
        {
            vrID = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.VS_ID,
                request));
            vrName = HttpReqUtil.getPara(HttpReqParaInfoEnum.VS_NAME,
                request);
            devId = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.DEV_ID,
                request));
            long cmdCode = 11544590L;
            // 检查操作权限
            PlatformCheckRightUtil.checkRight(
                JSONRPCContextHolder.getHeaderToken(), Integer.parseInt(devId),
                (int) cmdCode,true);
            //把设备号设置进PrimaryDevice中保存
            PrimaryDeviceHolder.setDeviceId(devId);
        }
        catch (HttpReqParaInvalidateException e)
        {
            HttpReqParaExceptionHandler.invalidSession(request, response);
            return;
        }

        long cmdCode = 11544590L;
        // 检查操作权限
        int checkResult = -1;
        // As in the lock handler, only this second check, made with the false flag, decides
        // whether the unlock runs.
        checkResult = PlatformCheckRightUtil.checkRight(
            JSONRPCContextHolder.getHeaderToken(), Integer.parseInt(devId),
            (int) cmdCode,false);
        OperResult<String, String> result = null;
        if (0 != checkResult)
        {
            result = new OperResult<String, String>();
            result.setResultType(OperResultType.OPER_NOK_AUTHORITY_FAIL);
        }
        else
        {
            // The unlock is keyed by the same browser id the lock handler uses.
            result = vrLockMgr.unLockDevice(httpSessionID, vrID);

            writeOperLog(cmdCode,
                result,
                httpSessionID,
                vrName);
        }
        String rspResult = result.toRspString();
        try
        {
            PrintWriter out = response.getWriter();
            out.append(rspResult);
        }
        catch (IOException ioex)
        {
         logger.error("IOException return lock device unresult Failed!");
        }
    }
    
    /**
     * Fetches the four managers and registers each handler name with its command code; the two
     * list handlers carry 0, the lock and unlock handlers carry their own codes.
     */
    public void init()
    {
        deviceNavigatorMgr = getBean(DeviceNavigatorMgr.class);
        vrLockMgr = getBean(VRLockMgr.class);
        operlogger = getBean(OperLogger.class);
        deviceMgr = getBean(DeviceMgr.class);
        map = new HashMap<String, MethodInfo>();
        map.put(HANDLELISTLRVRREQUEST_IDENTIFIER, 
            new MethodInfo(HANDLELISTLRVRREQUEST_IDENTIFIER,
            0L));
        
        map.put(HANDLELOCKREQUEST_IDENTIFIER,
            new MethodInfo(HANDLELOCKREQUEST_IDENTIFIER,
                11544589L));
        
        map.put(HANDLEUNLOCKREQUEST_IDENTIFIER,
            new MethodInfo(HANDLEUNLOCKREQUEST_IDENTIFIER,
                11544590L));
        map.put(HANDLENULLLISTLRVRREQUEST_IDENTIFIER,
            new MethodInfo(HANDLENULLLISTLRVRREQUEST_IDENTIFIER,
                0L));
    }
    
    /**
     * Writes a success entry only when the result is OPER_OK; failed lock or unlock results leave
     * no log entry. The text joins the localised device label, DEVINFO, the device IP, a right
     * bracket, "-" and the virtual device name; with no current device info the IP part reads
     * "null".
     */
    private void writeOperLog(long cmdCode,OperResult<String, String> result,String httpSessionID,String vrName)
    {
       DeviceInfo devInfo =  deviceMgr.getCurrentDeviceInfo(httpSessionID, PrimaryDeviceHolder.getDeviceIp());
       String devIP = null;
       if(devInfo != null)
       {
           devIP = devInfo.getDeviceIp();
       }
        if (OperResultType.OPER_OK == result.getResultType())
        {
            operlogger.log(cmdCode,
                "VMT",
                OperLogType.SUCCESS,
                MessageUtil.getI18NMsg("DEVICEINFORMATION")
                    + DeviceMgrConstants.DEVINFO
                    + devIP
                    + ResConstants.RIGHTBRACKET
                    + "-" + vrName,
                0);
        }

    }

    /**
     * Looks up only managers that are still null, so running it after init changes nothing. It
     * then checks deviceNavigatorMgr, vrLockMgr and operlogger in that order and throws on the
     * first null one; the map is not built here.
     */
    @Override
    public void initExt() throws Exception
    {
        if(deviceNavigatorMgr==null)
        {
            deviceNavigatorMgr = getBean(DeviceNavigatorMgr.class);
        }
        if(vrLockMgr==null)
        {
            vrLockMgr = getBean(VRLockMgr.class);
        }
        if(operlogger==null)
        {
            operlogger = getBean(OperLogger.class);
        }
        if(deviceMgr==null)
        {
            deviceMgr = getBean(DeviceMgr.class);
        }
        if(deviceNavigatorMgr == null)
        {
            logger.error("deviceNavigatorMgr init failed,deviceNavigatorMgr is null");
            throw new NullPointerException("deviceNavigatorMgr init failed,deviceNavigatorMgr is null");
        }
        if(vrLockMgr == null)
        {
            logger.error("vrLockMgr init failed,vrLockMgr is null");
            throw new NullPointerException("vrLockMgr init failed,vrLockMgr is null");
        }
        if(operlogger == null)
        {
            logger.error("operlogger init failed,operlogger is null");
            throw new NullPointerException("operlogger init failed,operlogger is null");
        }
    }
    
    /**
     * Stores into the static field, so the most recent call replaces the context for all
     * instances.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
    {
        context = applicationContext;
        
    }
    
    /**
     * 获取 Spring 管理的 Bean；接口类型优先返回找到的第一个实现
     */
    public static <T> T getBean(Class<T> interfaceClazz)
            throws ServiceNotAvailableException
    {
        // For an interface with several beans, the first value in the map's iteration order is
        // returned; with none, control falls through to the plain by-type lookup below.
        if (interfaceClazz.isInterface())
        {
            Map<String, T> bean = context.getBeansOfType(interfaceClazz);
            if (!bean.values().isEmpty())
            {
                return bean.values().iterator().next();
            }
        }
        // 按类型获取时结果已是T类型，不需要再做转换
         return context.getBean(interfaceClazz);
       
    }
}
