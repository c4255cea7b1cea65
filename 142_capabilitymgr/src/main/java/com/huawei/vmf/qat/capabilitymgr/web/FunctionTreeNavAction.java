/*
 * Serves function-tree and admin-tree XML for a device type and version over HTTP. init and
 * initExt resolve a FunctionTreeMgr, plus a PnpHandler when the deployment is not independent,
 * from a static Spring ApplicationContext. setApplicationContext must store that context first, or
 * getBean throws. init also fills a map from request identifiers to handler method names, which
 * getMethodInfoMap returns. Each handler reads and encodes request parameters and invalidates the
 * session when they are invalid or the type or version is empty. It then writes the OperResult
 * response string, followed by the tree wrapped in <data> only when the result is OPER_OK.
 */
package com.huawei.vmf.qat.capabilitymgr.web;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.pnp.service.PnpHandler;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.WebUtil;
import com.huawei.vmf.extendpoint.netconf.filter.IDeviceStateService;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FunctionTreeMgr;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.security.support.ActionExt;
import com.huawei.vmf.qat.security.support.DispatchAction;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.support.MethodInfo;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/**
 * handle for eletree
 */
public class FunctionTreeNavAction extends DispatchAction implements ActionExt
{
    private static final Logger LOGGER = LoggerFactory.getLogger(FunctionTreeNavAction.class);
    
    /**
     * HANDLEFUNCTIONTREEOFFLINEREQUEST
     */
    private static final String HANDLEFUNCTIONTREEOFFLINEREQUEST = "handleFunctionTreeOfflineRequest";
    
    /**
     * The field is static, so one context is shared by every instance. It is assigned only by
     * setApplicationContext and read only by getBean.
     */
    private static ApplicationContext context;
    
    /**
     * HANDLEFUNCTIONTREEREQUEST
     */
    private static final String HANDLEFUNCTIONTREEREQUEST = "handleFunctionTreeRequest";

    /**
     * HANDLEADMINTREEREQUEST
     */
    private static final String HANDLEADMINTREEREQUEST = "handleAdminTreeRequest";

    /**
     * HANDLEFUNTIONTREE_IDENTIFIER
     */
    private static final String HANDLEFUNTIONTREE_IDENTIFIER = "functiontree";

    /**
     * HANDLEADMINTREEREQUEST_IDENTIFIER
     */
    private static final String HANDLEADMINTREEREQUEST_IDENTIFIER = "admintree";

    /**
     * HANDLEFUNTIONTREEOFFLINE_IDENTIFIER
     */
    private static final String HANDLEFUNTIONTREEOFFLINE_IDENTIFIER = "functiontreeoffline";
    
    /**
     * HANDLETEMPLATETREE_IDENTIFIER
     */
    private static final String HANDLETEMPLATETREE_IDENTIFIER = "templettree";
    
    /**
     * HANDLETEMPLATETREEREQUEST
     */
    private static final String HANDLETEMPLATETREEREQUEST = "handleTemplateTreeRequest";
    
    /**
     * functionTreeMgr
     */
    private FunctionTreeMgr functionTreeMgr;

    /**
     * map
     */
    private Map<String, MethodInfo> map = new HashMap<String, MethodInfo>();

    /**
     * Set only when the deployment is not independent; otherwise it stays null.
     */
    private PnpHandler pnpHandler;

    /**
     * get MethodInfoMap
     * @return Map<String,MethodInfo>
     */
    public Map<String, MethodInfo> getMethodInfoMap()
    {
        // Returns the field itself, not a copy. init replaces the field with a new map, so a map
        // obtained before init goes stale.
        return map;
    }

    /**
     * handle offline funcTree request
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws IOException IOException
     */
    public void handleFunctionTreeOfflineRequest(HttpServletRequest request,
            HttpServletResponse response) throws IOException
    {
        
        // not implement
        
    }

    /**
     * handle functiontree request
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws IOException IOException
     */
    public void handleFunctionTreeRequest(HttpServletRequest request,
            HttpServletResponse response) throws IOException
    {
        PerfLogger.debug("enter handleFunctionTreeRequest");
        // The session ID is passed to getFunctionTree along with the parameters below.
        String sessionID = request.getSession().getId();
        
        String neFlag = null;
        String neID = null;
        String isWorkSpace = null;
        String pnpDeviceType = null;
        String pnpDeviceVersion = null;
        String isCompatible = null;
        String boardCapTypes = null;
        String frequentUse = null;
        
        try {
            // Every parameter read through HttpReqUtil.getPara is then passed through
            // WebUtil.encodeOutput. Any HttpReqParaInvalidateException abandons the whole request
            // in the catch below.
            neFlag = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.NE_NAME,request));
            neID = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.NE_ID,request));
            isWorkSpace = WebUtil.encodeOutput(HttpReqUtil.getPara(
                HttpReqParaInfoEnum.IS_WORKSPACE,request));
            pnpDeviceType = WebUtil.encodeOutput(HttpReqUtil.getPara(
                HttpReqParaInfoEnum.PNP_DEVICE_TYPE,request));
            pnpDeviceVersion = WebUtil.encodeOutput(HttpReqUtil.getPara(
                HttpReqParaInfoEnum.PNP_DEVICE_VERSION,request));
            isCompatible = WebUtil.encodeOutput(HttpReqUtil.getPara(
                HttpReqParaInfoEnum.IS_COMPATIBLE,request));
            frequentUse = WebUtil.encodeOutput(HttpReqUtil.getPara(
                HttpReqParaInfoEnum.FREQUENT_USED,request));
            // boardCapTypes is fetched with getParameter rather than HttpReqUtil.getPara, so it
            // never leads to the invalid-parameter branch.
            boardCapTypes = WebUtil.encodeOutput(request.getParameter("boardCapTypes"));
        }
        catch (HttpReqParaInvalidateException e)
        {
            // invalidSession handles the response, and returning here means nothing else is
            // written.
            HttpReqParaExceptionHandler.invalidSession(request, response);
            return;
        }
        
        // Only the device type and version are required; neFlag, neID and the other values may be
        // empty or null.
        if(StringUtils.isEmpty(pnpDeviceType)
                || StringUtils.isEmpty(pnpDeviceVersion)){
            LOGGER.error(
                    "Request params are illegal! pnpDeviceType : "
                            + StringUtil.filterLog(pnpDeviceType) 
                            + " pnpDeviceVersion : "
                            + StringUtil.filterLog(pnpDeviceVersion));
            HttpReqParaExceptionHandler.invalidSession(request, response);
            return;
        }
        
        // Boolean.valueOf(String) is true only for "true", ignoring case. A missing or null
        // isCompatible therefore means false.
        PnpForm pnpForm = new PnpForm(pnpDeviceType,
                pnpDeviceVersion,Boolean.valueOf(isCompatible));
        OperResult<String, Void> operResult = this.functionTreeMgr
                .getFunctionTree(pnpForm, neFlag, sessionID,
                        neID, isWorkSpace,PrimaryDeviceHolder.getDeviceIp(),boardCapTypes,frequentUse);
        
        PrintWriter out = response.getWriter();
        StringBuffer functionTree = new StringBuffer();
        // The response string is written whatever the outcome. Example: an OPER_OK result with
        // tree "<t/>" writes the response string followed by "<data><t/></data>", while a failure
        // writes the response string alone.
        functionTree.append(operResult.toRspString());
        
        if (OperResultType.OPER_OK == operResult.getResultType())
        {
            functionTree.append("<data>");
            functionTree.append(operResult.getReturnObj());
            functionTree.append("</data>");
        }
        
        // The writer is appended to but not flushed or closed here.
        out.append(functionTree.toString());
        PerfLogger.debug("exit handleFunctionTreeRequest");
    }

    /**
     * handle admintree request
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws IOException IOException
     */
    public void handleAdminTreeRequest(HttpServletRequest request,
            HttpServletResponse response) throws IOException
    {
        PerfLogger.debug("enter handleAdminTreeRequest");
        String pnpDeviceType = null;
        String pnpDeviceVersion = null;
        String isCompatible = null;
        String devId = null;
        
        try
        {
            pnpDeviceType = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.PNP_DEVICE_TYPE, 
                    request));
            pnpDeviceVersion = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.
                    PNP_DEVICE_VERSION, request));
            isCompatible = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.IS_COMPATIBLE, 
                    request));
            // devId must be numeric when an IDeviceStateService is registered, because
            // Integer.valueOf below throws NumberFormatException otherwise.
            devId = WebUtil.encodeOutput(HttpReqUtil.getPara(HttpReqParaInfoEnum.DEV_ID, request));
        }
        catch (HttpReqParaInvalidateException e)
        {
            HttpReqParaExceptionHandler.invalidSession(request, response);
            return;
        }
        
        if(StringUtils.isEmpty(pnpDeviceType)
                || StringUtils.isEmpty(pnpDeviceVersion)){
            LOGGER.error(
                    "Request params are illegal! pnpDeviceType : "
                            + StringUtil.filterLog(pnpDeviceType)
                            + " pnpDeviceVersion : "
                            + StringUtil.filterLog(pnpDeviceVersion));
            HttpReqParaExceptionHandler.invalidSession(request, response);
            return;
        }
        
        PnpForm pnpForm = new PnpForm(pnpDeviceType,
                pnpDeviceVersion,Boolean.valueOf(isCompatible));
        OperResult<String, Void> operResult = null;
        boolean isAdminVsn = false;
        IDeviceStateService service = null;
        
        @SuppressWarnings("rawtypes")
        FrameExtendPointServiceMgr serviceMgr = FrameExtendPointServiceMgr
                .getInstance();
        service = (IDeviceStateService) serviceMgr
                .getExtendPoitService(IDeviceStateService.class);
        
        // The admin-VSN check runs only when the extension service is registered and devId was
        // supplied. Otherwise isAdminVsn stays false and the manager builds the tree.
        if (null != service && null != devId)
        {
            isAdminVsn = service.isAdminVsnDeviceTree(Integer.valueOf(devId));
        }
        
        // For an admin-VSN device no tree is loaded, and a result holding a zero node count is
        // made instead. Whether it gets the <data> wrapper depends on the result type a new
        // OperResult starts with.
        if (isAdminVsn)
        {
            operResult = new OperResult<String, Void>();
            operResult.setReturnObj("<funcTreeNodeNum value=\"0\" />");
        }
        else
        {
            operResult = this.functionTreeMgr
                    .getAdminTree(pnpForm);
        }
        
        PrintWriter out = response.getWriter();
        StringBuffer functionTree = new StringBuffer();
        functionTree.append(operResult.toRspString());
        
        if (OperResultType.OPER_OK == operResult.getResultType())
        {
            functionTree.append("<data>");
            functionTree.append(operResult.getReturnObj());
            functionTree.append("</data>");
        }
        
        out.append(functionTree.toString());
        PerfLogger.debug("exit handleAdminTreeRequest");
    }
    
    
    /**
     * init
     */
    public void init()
    {
        // getBean throws IllegalArgumentException if setApplicationContext has not run yet.
        this.functionTreeMgr = (FunctionTreeMgr) getBean(FunctionTreeMgr.class);
        if (!VmfCommonContants.isDeploymentIndependent())
        {
            pnpHandler = (PnpHandler) getBean(PnpHandler.class);
        }
        // The map is rebuilt from scratch, so calling init again discards any entries added
        // earlier. Four identifiers are registered, each naming the handler method that serves it.
        this.map = new HashMap<String, MethodInfo>();
        this.map.put(HANDLEFUNTIONTREE_IDENTIFIER, new MethodInfo(
                HANDLEFUNCTIONTREEREQUEST, 0));
        this.map.put(HANDLEADMINTREEREQUEST_IDENTIFIER, new MethodInfo(
                HANDLEADMINTREEREQUEST, 0));
        this.map.put(HANDLETEMPLATETREE_IDENTIFIER,
            new MethodInfo(HANDLETEMPLATETREEREQUEST, 11544623));
        this.map.put(HANDLEFUNTIONTREEOFFLINE_IDENTIFIER, new MethodInfo(HANDLEFUNCTIONTREEOFFLINEREQUEST, 0));
    }

    /**
     * init after properties set
     * 
     * @throws Exception Exception
     */
    public void initExt() throws Exception
    {
        // Only fields that are still null are filled, so a manager injected through
        // setFunctionTreeMgr or set by init is kept. If the manager is still null afterwards,
        // startup fails with an exception.
        if (functionTreeMgr == null)
        {
            this.functionTreeMgr = (FunctionTreeMgr) getBean(FunctionTreeMgr.class);
        }
        if (!VmfCommonContants.isDeploymentIndependent() && pnpHandler == null)
        {
            pnpHandler = (PnpHandler) getBean(PnpHandler.class);
        }
        if(functionTreeMgr == null){
            LOGGER.error("functionTreeMgr init failed,functionTreeMgr is null");
            throw new Exception("functionTreeMgr init failed,functionTreeMgr is null");
        }
    }
    
    /**
     * 读取Bean
     * @param interfaceClazz /
     * @return T
     * @param <T>
     */
    public static <T> T getBean(Class<T> interfaceClazz) {
        // A missing context is reported as IllegalArgumentException rather than a
        // NullPointerException.
        if (null == context) {
            throw new IllegalArgumentException("springContext is null");
        }
        if (interfaceClazz.isInterface()){
            // For an interface, the first bean in the type map is returned, even when several
            // match. When none match, or the class is not an interface, Spring's getBean(Class) is
            // used, which throws if it finds no bean or more than one.
            Map<String,T> bean = context.getBeansOfType(interfaceClazz);
            if (!bean.values().isEmpty()){
                return bean.values().iterator().next();
            }
        }
        return context.getBean(interfaceClazz);
    }

    /**
     * 设置Context
     * @param applicationContext /
     * @throws BeansException /
     */
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Writes the static field, so the most recent call sets the context for all instances.
        FunctionTreeNavAction.context = applicationContext;
    }

    /**
     * @param functionTreeMgr The functionTreeMgr to set.
     */
    public void setFunctionTreeMgr(FunctionTreeMgr functionTreeMgr)
    {
        // initExt keeps a manager set here instead of looking one up.
        this.functionTreeMgr = functionTreeMgr;
    }

}
