/*
 * Serves three web requests for a table's column customization dialog. Two of them read the dialog
 * content and write it out as an XML fragment, and the third saves the user's chosen normal and
 * advanced columns. Each handler reads its parameters through HttpReqUtil and ends the request
 * through invalidSession when any parameter is rejected. Otherwise it builds FeatureForm,
 * DeviceForm and TableId objects and passes them to the shared ColumnCustomEditor. The editor is
 * fetched from a static Spring ApplicationContext, so setApplicationContext must run before init
 * or initExt. init also fills the operation-name map that getMethodInfoMap returns, and an
 * optional IRefTblColnums extension may reshape read results before generateRspXml writes them.
 */
package com.huawei.vmf.qat.service.web;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.util.WebUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.VMTCustomConfiguration;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.security.support.ActionExt;
import com.huawei.vmf.qat.security.support.DispatchAction;
import com.huawei.vmf.qat.security.support.HttpReqParaInfoEnum;
import com.huawei.vmf.qat.security.support.MethodInfo;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.HttpReqUtil;
import com.huawei.vmf.qat.service.config.ColumnCustomEditor;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.column.ColumnCustomInfo;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureNodeType;
import com.huawei.vmf.qat.service.externalservice.IRefTblColnums;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/**
 * 列表定制Action类
 *
 */
public class ColumnCustomAction extends DispatchAction implements ActionExt{
    /**
     * Static, so one context is shared by every instance and the last setApplicationContext call
     * wins; init, initExt and getBean dereference it, so they throw NullPointerException while it
     * is still null.
     */
    private static ApplicationContext context = null;
    
    private static final Logger logger = LoggerFactory.getLogger(ColumnCustomAction.class);

    /**
     * Set by init or initExt; every handler calls it without a null check, so one of those must
     * have run before any request arrives.
     */
    private ColumnCustomEditor columnCustomEditor;

    /**
     * Maps the operation names "columnCustomGUI", "ancestorColumnCustomGUI" and "saveColumnCustom"
     * to handler method infos; it stays null until init runs, and initExt does not fill it.
     */
    private Map<String,MethodInfo> map;

    /**
     * Returns the map built by init itself, not a copy, so callers see and can change the same
     * instance.
     */
    @Override
    public Map<String, MethodInfo> getMethodInfoMap() {
		return map;
    }



    /**
     * Property key looked up in generateRspXml; the value found is written as the alertNum element
     * of the response.
     */
    final String ALERT_COLUMN_NUMS = "alertColumnNums";

    /**
     * Passed as the default argument to VMTCustomConfiguration.getProperty together with
     * ALERT_COLUMN_NUMS.
     */
    final int DEFAULT_ALERT_COLUMN_NUMS = -1;
    
    /**
     * 获取定制对话框的内容
     * @param request
     * @param response
     */
    public void handleAncestorColumnCustomGUIRequest(HttpServletRequest request, HttpServletResponse response)
    		throws IOException{
    	
        // Unlike the other two handlers, these values are kept exactly as received and not passed
        // through WebUtil.encodeOutput; only xpath is encoded, and only when it is written into
        // the response.
        String featureName = null,
        		xpath = null,
        		vrId = null,
        		isWorkspace = null,
                resumeDefault = null,
                neName = null,
                domain = null,
                pnpDeviceType = null,
                pnpDeviceVersion = null,
                lrRoleStr = null,
                funcnodeName = null,
                tabId = null,
                featureNodeType = null,
                groupXpath = null,
                deviceType = null,
        		deviceVersion = null,
        		viewType=null,
        		e2eViewId=null,
        		devId=null;
        
        // A rejected parameter ends the request through invalidSession before anything is built,
        // so the code after the try block runs only when every getPara call returned.
        try {
			featureName = HttpReqUtil.getPara(
					HttpReqParaInfoEnum.FEATURE_NAME, request);
			xpath = HttpReqUtil.getPara(
					HttpReqParaInfoEnum.XPATH, request);
			vrId = HttpReqUtil.getPara(
					HttpReqParaInfoEnum.VR_ID, request);
			isWorkspace = HttpReqUtil.getPara(
					HttpReqParaInfoEnum.IS_WORKSPACE, request);
			resumeDefault = HttpReqUtil.getPara(
					HttpReqParaInfoEnum.RESUME_DEFAULT, request);
			neName = HttpReqUtil.getPara(
					HttpReqParaInfoEnum.NE_NAME, request);
			domain= HttpReqUtil.getPara(
					HttpReqParaInfoEnum.DOMAIN, request);
			pnpDeviceType= HttpReqUtil.getPara(
					HttpReqParaInfoEnum.PNP_DEVICE_TYPE, request);
			pnpDeviceVersion= HttpReqUtil.getPara(
					HttpReqParaInfoEnum.PNP_DEVICE_VERSION, request);
			lrRoleStr= HttpReqUtil.getPara(
					HttpReqParaInfoEnum.LR_ROLE, request);
			funcnodeName= HttpReqUtil.getPara(
					HttpReqParaInfoEnum.FUNCNODE_NAME, request);
			tabId= HttpReqUtil.getPara(
					HttpReqParaInfoEnum.TAB_ID, request);
			featureNodeType= HttpReqUtil.getPara(
					HttpReqParaInfoEnum.NODE_TYPE, request);
			groupXpath= HttpReqUtil.getPara(
					HttpReqParaInfoEnum.GROUP_XPATH, request);
			deviceType= HttpReqUtil.getPara(
					HttpReqParaInfoEnum.DEVICE_TYPE, request);
			deviceVersion = HttpReqUtil.getPara(
					HttpReqParaInfoEnum.DEVICE_VERSION, request);
			viewType = HttpReqUtil.getPara(
					HttpReqParaInfoEnum.VIEWTYPE, request);
			e2eViewId = HttpReqUtil.getPara(
					HttpReqParaInfoEnum.E2EVIEWID, request);
			devId = HttpReqUtil.getPara(
					HttpReqParaInfoEnum.NE_ID, request);
		} catch (HttpReqParaInvalidateException e) {
			HttpReqParaExceptionHandler.invalidSession(request, response);
			return;
		}
        
        // Compares against the enum constant's toString(), whereas handleColumnCustomGUIRequest
        // compares against getInstanceTypeName(); any other value, including null, becomes COMMON.
        DomainInstanceType lrRole = DomainInstanceType.ADMIN.toString().equals(lrRoleStr)?
                DomainInstanceType.ADMIN : DomainInstanceType.COMMON;
        
        // The feature name parameter goes into the schema id directly, whereas
        // handleColumnCustomGUIRequest takes the feature segment from xpath.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(pnpDeviceType, pnpDeviceVersion, featureName,devId,viewType);
        String sessionId = JSONRPCContextHolder.getHttpSessionId();
        String deviceIP = PrimaryDeviceHolder.getDeviceIp();
        // Null when isWorkspace is neither "true" nor "false"; the TableId below then stores an
        // empty string.
        DataOperType operType = getDataOperType(isWorkspace, neName);
        FeatureForm featureForm = new FeatureForm();
        featureForm.setGroupXpath(groupXpath);
      	featureForm.setFuncnodeName(funcnodeName);
      	featureForm.setTabId(tabId);
        featureForm.setFeatureName(featureName);
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null, so domain and featureNodeType must be exact enum constant names.
        featureForm.setDomain(DomainLayerType.valueOf(domain));
        featureForm.setGuiType(GUIType.COLUMN);
        featureForm.setXpath(xpath);
        featureForm.setFeatureNodeType(FeatureNodeType.valueOf(featureNodeType));
        
        DeviceForm deviceForm = new DeviceForm();
        deviceForm.setDeviceIp(deviceIP);
        deviceForm.setDeviceType(deviceType);
        deviceForm.setDeviceVersion(deviceVersion);
        deviceForm.setViewType(viewType);
        deviceForm.setE2eViewId(e2eViewId);
        deviceForm.setDevId(devId);
        
        // Built even when the type or version is null, unlike the guarded construction in
        // handleColumnCustomGUIRequest.
        PnpForm pform = new PnpForm( pnpDeviceType, pnpDeviceVersion);
       
    	deviceForm.setPnpForm(pform);
        
        // Integer.valueOf throws NumberFormatException for a missing or non-numeric NE id, and
        // ViewType.valueOf needs an exact constant name, so a bad value of either aborts the
        // request with an exception.
        TableId tableId = new TableId(sessionId, deviceForm.getOfficeName(), deviceIP,Integer.valueOf(devId),
        		vrId, featureName, Boolean.valueOf(isWorkspace), operType==null?"":operType.toString(),
        		xpath, null, null,null, featureForm.getTabId(),ViewType.valueOf(viewType),e2eViewId);

        // neName must be an LRVRType constant name; this handler passes vrId to the instance
        // layer, while handleColumnCustomGUIRequest passes null.
        tableId.setInstanceLayer(new DevInstanceLayerInfo(Enum.valueOf(LRVRType.class, neName), lrRole,
                Enum.valueOf(DomainLayerType .class, domain), vrId));
        // The resume-default flag travels to the editor as the table id's condition.
        tableId.setCondition(resumeDefault);
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
         
        ColumnCustomInfo columnCustomInfo = null;
        	// A null result here, or from the extension below, makes generateRspXml answer
        	// OPER_NOK.
        	columnCustomInfo = columnCustomEditor.getAncestorColCustomInfo(schemaId, tableId, 
        			isWorkspace, neName, deviceForm,featureForm);
        //依赖
        IRefTblColnums refColnum=(IRefTblColnums) VmtExtendPointMgr.getInstance().getExtendPoitService(IRefTblColnums.class);
        // The extension point is optional; when one is registered, its result replaces the
        // editor's result completely.
        if(refColnum!=null){
        	columnCustomInfo=refColnum.refactCustomColnums(deviceForm,featureForm,columnCustomInfo);
        }

        // xpath is encoded here because it was read raw above; generateRspXml takes its second
        // slash segment as the feature name.
        String rspXML = generateRspXml(columnCustomInfo, WebUtil.encodeOutput(xpath));
        // The fragment is appended to the writer as built; this method sets no content type or
        // status.
        response.getWriter().append(rspXML);
    }

    /**
     * 获取定制对话框的内容
     * @param request
     * @param response
     */
    public void handleColumnCustomGUIRequest(HttpServletRequest request, HttpServletResponse response)
    		throws IOException{
    	
        // Every parameter is passed through WebUtil.encodeOutput as it is read, so the encoded
        // strings flow into the schema id, both forms and the table id. The device type and
        // version come from the PNP request parameters.
        String featureName = null,
				xpath = null,
				vrId = null,
				isWorkspace = null,
                resumeDefault = null,
                neName = null,
                domain = null,
                deviceType = null,
				deviceVersion = null,
				lrRoleStr = null,
				funcnodeName = null,
				tabId = null,
				featureNodeType = null,
				groupXpath = null,
				viewType=null,
				e2eViewId=null,
				devId=null;

        try {
			featureName = WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.FEATURE_NAME, request));
			xpath = WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.XPATH, request));
			vrId = WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.VR_ID, request));
			isWorkspace = WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.IS_WORKSPACE, request));
			resumeDefault = WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.RESUME_DEFAULT, request));
			neName = WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.NE_NAME, request));
			domain= WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.DOMAIN, request));
			deviceType= WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.PNP_DEVICE_TYPE, request));
			deviceVersion= WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.PNP_DEVICE_VERSION, request));
			lrRoleStr= WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.LR_ROLE, request));
			funcnodeName= WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.FUNCNODE_NAME, request));
			tabId= WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.TAB_ID, request));
			featureNodeType= WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.NODE_TYPE, request));
			groupXpath= WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.GROUP_XPATH, request));
			viewType  = WebUtil.encodeOutput(HttpReqUtil.getPara(
				HttpReqParaInfoEnum.VIEWTYPE, request));
			e2eViewId  = WebUtil.encodeOutput(HttpReqUtil.getPara(
				HttpReqParaInfoEnum.E2EVIEWID, request));
			devId  = WebUtil.encodeOutput(HttpReqUtil.getPara(
				HttpReqParaInfoEnum.NE_ID, request));
		} catch (HttpReqParaInvalidateException e) {
			HttpReqParaExceptionHandler.invalidSession(request, response);
			return;
		}
        
        // Role match uses getInstanceTypeName(); anything else, including null, becomes COMMON.
        DomainInstanceType lrRole = DomainInstanceType.ADMIN.getInstanceTypeName().equals(lrRoleStr)?
                DomainInstanceType.ADMIN : DomainInstanceType.COMMON;
        
        // The feature comes from xpath: "/ifm/interfaces" splits into "", "ifm" and "interfaces",
        // so index 1 gives "ifm". A null xpath throws NullPointerException, and one with no slash
        // throws ArrayIndexOutOfBoundsException.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceType, deviceVersion, 
        		xpath.split("/")[1],
        		devId,viewType);

        String sessionId = JSONRPCContextHolder.getHttpSessionId();
        String deviceIP = PrimaryDeviceHolder.getDeviceIp();
        DataOperType operType = getDataOperType(isWorkspace, neName);
        FeatureForm featureForm = new FeatureForm();
        featureForm.setGroupXpath(groupXpath);
      	featureForm.setFuncnodeName(funcnodeName);
      	featureForm.setTabId(tabId);
        featureForm.setFeatureName(featureName);
        featureForm.setDomain(DomainLayerType.valueOf(domain));
        featureForm.setGuiType(GUIType.COLUMN);
        featureForm.setXpath(xpath);
        featureForm.setFeatureNodeType(FeatureNodeType.valueOf(featureNodeType));
        
        DeviceForm deviceForm = new DeviceForm();
        deviceForm.setDeviceIp(deviceIP);
        deviceForm.setDeviceType(deviceType);
        deviceForm.setDeviceVersion(deviceVersion);
        deviceForm.setViewType(viewType);
        deviceForm.setE2eViewId(e2eViewId);
        deviceForm.setDevId(devId);
        
       
        // PnpForm is created only when both type and version are present; otherwise the device
        // form gets null.
        PnpForm pform = null;
        if( null!=deviceType&& null!= deviceVersion ){
        	pform = new PnpForm(deviceType, deviceVersion);
        }        
    	deviceForm.setPnpForm(pform);
        
        TableId tableId = new TableId(sessionId, deviceForm.getOfficeName(), deviceIP,Integer.valueOf(devId),
        		vrId, featureName, Boolean.valueOf(isWorkspace), operType==null?"":operType.toString(),
        		xpath, null, null,null, featureForm.getTabId(),ViewType.valueOf(viewType),e2eViewId);

        // Null VR id in the instance layer, although vrId is still stored in the TableId above.
        tableId.setInstanceLayer(new DevInstanceLayerInfo(Enum.valueOf(LRVRType.class, neName), lrRole,
                Enum.valueOf(DomainLayerType .class, domain), null));
        tableId.setCondition(resumeDefault);
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        
        ColumnCustomInfo columnCustomInfo = null;
        	// Same flow as the ancestor handler but through getColCustomInfo; a null result leads
        	// to OPER_NOK.
        	columnCustomInfo = columnCustomEditor.getColCustomInfo(schemaId, tableId,
        			isWorkspace, neName, deviceForm,featureForm);

        IRefTblColnums refColnum=(IRefTblColnums) VmtExtendPointMgr.getInstance().getExtendPoitService(IRefTblColnums.class);
        if(refColnum!=null){
        	columnCustomInfo=refColnum.refactCustomColnums(deviceForm,featureForm,columnCustomInfo);
        }
        
        // xpath was already encoded when read, so it is passed on unchanged.
        String rspXML = generateRspXml(columnCustomInfo, xpath);
        response.getWriter().append(rspXML);
    }

    /**
     * 保存列表定制结果
     * @param request 请求对象
     * @param response 回应对象
     * @throws java.io.IOException Io异常
     */
    public void handleSaveColCustomRequest(HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        // Unlike the read handlers, the device IP is taken from the DEVICE_IP request parameter
        // instead of PrimaryDeviceHolder.
        String featureName = null,
				xpath = null,
				deviceIP = null,
				vrId = null,
				neName = null,
				isWorkspace = null,
				domain= null,
				pnpDeviceType = null,
				pnpDeviceVersion = null,
				funcnodeName = null,
				tabId = null,
				viewType=null,
				e2eViewId=null,
				devId=null;

        // Any rejected parameter invalidates the session and returns before anything is saved.
        try {
			featureName = WebUtil.encodeOutput(HttpReqUtil.getPara(
					HttpReqParaInfoEnum.FEATURE_NAME, request));
			xpath = WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.XPATH, request));
			deviceIP = WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.DEVICE_IP, request));
			vrId = WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.VR_ID, request));
			neName = WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.NE_NAME, request));
			isWorkspace = WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.IS_WORKSPACE, request));
			domain= WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.DOMAIN, request));
			pnpDeviceType= WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.PNP_DEVICE_TYPE, request));
			pnpDeviceVersion= WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.PNP_DEVICE_VERSION, request));
			funcnodeName= WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.FUNCNODE_NAME, request));
			tabId= WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.TAB_ID, request));	
			viewType = WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.VIEWTYPE, request));
			e2eViewId = WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.E2EVIEWID, request));
			devId = WebUtil
					.encodeOutput(HttpReqUtil.getPara(
							HttpReqParaInfoEnum.NE_ID, request));
		} catch (HttpReqParaInvalidateException e) {
			HttpReqParaExceptionHandler.invalidSession(request, response);
			return;
		}
        
        // Both column lists are read straight from the request, not through HttpReqUtil or
        // WebUtil.encodeOutput.
        String normalIdXpaths = request.getParameter("normalColInfo");
        String advanceIdXpaths = request.getParameter("advanceColInfo");
        
        // Only name, tab, function node and domain are set here; no xpath, group xpath, GUI type
        // or node type, unlike the read handlers.
        FeatureForm featureForm = new FeatureForm();
      	featureForm.setFuncnodeName(funcnodeName);
      	featureForm.setTabId(tabId);
        featureForm.setFeatureName(featureName);
        featureForm.setDomain(DomainLayerType.valueOf(domain));

        DeviceForm deviceForm = new DeviceForm();
        deviceForm.setDeviceIp(deviceIP);
        deviceForm.setDeviceType(pnpDeviceType);
        deviceForm.setDeviceVersion(pnpDeviceVersion);
        deviceForm.setViewType(viewType);
        deviceForm.setE2eViewId(e2eViewId);
        deviceForm.setDevId(devId);
        
        
        // Entries are separated by the literal "],]" after CommonUtil.normalize; for example
        // "a],]b" yields "a" and "b", and text without the delimiter yields a single entry.
        String[] normalIdXpathArray = CommonUtil.normalize(normalIdXpaths).split("],]");
         
         // A missing advanced list becomes the empty string before it is normalized and split.
         advanceIdXpaths = advanceIdXpaths== null? "":advanceIdXpaths;
         
        String[] advanceIdXpahtArray = CommonUtil.normalize(advanceIdXpaths).split("],]");
        // Copied into ArrayLists so the editor gets growable lists rather than the fixed-size
        // views from Arrays.asList.
        List<String> normalXpathList = new ArrayList<String>();
        List<String> advanceXpathList = new ArrayList<String>();
        normalXpathList.addAll(Arrays.asList(normalIdXpathArray));
        advanceXpathList.addAll(Arrays.asList(advanceIdXpahtArray));
        DataOperType operType = getDataOperType(isWorkspace, neName);
        // No instance layer or condition is set on this TableId, unlike in the read handlers.
        TableId tableId = new TableId(
        		JSONRPCContextHolder.getHttpSessionId(),
        		deviceForm.getOfficeName(),
        		deviceIP,Integer.valueOf(devId),
        		vrId, featureName, 
        		Boolean.valueOf(isWorkspace), operType==null?"":operType.toString(),
        		xpath, null, null,null, featureForm.getTabId(),ViewType.valueOf(viewType),e2eViewId);

        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
       
        // Saves through the editor; nothing is written to the response, so the caller gets an
        // empty body on success.
        columnCustomEditor.saveColumnInfo(tableId, neName, normalXpathList, advanceXpathList,featureName, xpath, deviceForm,featureForm);

    }


    @Override
    public void init(){
        // Needs setApplicationContext to have run first, because it reads the static context.
        columnCustomEditor = context.getBean(ColumnCustomEditor.class);
        // A new map is created on every call and replaces any earlier one.
        map = new HashMap<String, MethodInfo>();
        if(!map.isEmpty()){
        	return;
        }
        // Each entry names the handler method that the operation key selects; all three use the
        // same numeric argument.
        MethodInfo columnCustomGUIInfo = new MethodInfo("handleColumnCustomGUIRequest",11544604L);
        MethodInfo ancestorColumnCustomGUIInfo = new MethodInfo("handleAncestorColumnCustomGUIRequest",11544604L);
        MethodInfo saveColumnCustomInfo = new MethodInfo("handleSaveColCustomRequest",11544604L);
        map.put("columnCustomGUI",columnCustomGUIInfo);
        map.put("ancestorColumnCustomGUI",ancestorColumnCustomGUIInfo);
        map.put("saveColumnCustom",saveColumnCustomInfo);
    }

    /**
     * 生成返回的XML内容
     * @param columnCustomInfo 前端要求的定制数据对象
     * @return 返回的XML内容
     */
    private String generateRspXml(ColumnCustomInfo columnCustomInfo, String xpath) {
        // A null info yields only the OPER_NOK element, with no data element.
        if(null == columnCustomInfo) {
            return "<operResultType resultType=\"OPER_NOK\"/>";
        }

        // Read again on every response, so a changed property takes effect without reinitialising.
        int alertColumnNums = VMTCustomConfiguration.getProperty(ALERT_COLUMN_NUMS, DEFAULT_ALERT_COLUMN_NUMS);
        // The result is an OPER_OK element followed by a sibling data element, not a single rooted
        // XML document.
        StringBuffer rspXML = new StringBuffer();
        rspXML.append("<operResultType resultType=\"OPER_OK\"/>");
        rspXML.append("<data>");
        rspXML.append("<guiinfo>");
        rspXML.append("<normalAttributes value=\"");
        // Each getter's value goes into a value attribute through StringBuffer.append, so a null
        // value appears as the text "null".
        rspXML.append(columnCustomInfo.getNormalAttributes());
        rspXML.append("\"/>");
        rspXML.append("<normalTooltips value=\"");
        rspXML.append(columnCustomInfo.getNormalTooltips());
        rspXML.append("\"/>");
        rspXML.append("<normalTypes value=\"");
        rspXML.append(columnCustomInfo.getNormalTypes());
        rspXML.append("\"/>");
        rspXML.append("<advanceAttributes value=\"");
        rspXML.append(columnCustomInfo.getAdvanceAttributes());
        rspXML.append("\"/>");
        rspXML.append("<advanceTooltips value=\"");
        rspXML.append(columnCustomInfo.getAdvanceTooltips());
        rspXML.append("\"/>");
        rspXML.append("<advanceTypes value=\"");
        rspXML.append(columnCustomInfo.getAdvanceTypes());
        rspXML.append("\"/>");
        rspXML.append("<keyAttributes value=\"");
        rspXML.append(columnCustomInfo.getKeyAttributes());
        rspXML.append("\"/>");
        rspXML.append("<parentAttributes value=\"");
        rspXML.append(columnCustomInfo.getParentAttributes());
        rspXML.append("\"/>");
        rspXML.append("<featureName value=\"");
        
		// The feature name is the second slash segment: "/ifm/x" gives "ifm", while a null xpath
		// or one like "ifm" with fewer than two segments gives an empty value.
		if (xpath == null) {
			rspXML.append("");
		} else if (xpath.split("/").length < 2) {
			rspXML.append("");
		} else {
			rspXML.append(xpath.split("/")[1]);
		}
        
        rspXML.append("\"/>");
        rspXML.append("</guiinfo>");
        // Writes the configured alert column count, or the default when the property is absent.
        rspXML.append("<alertNum value=\"").append(alertColumnNums).append("\"/>");
        rspXML.append("</data>");
        return rspXML.toString();
    }

    /**
     * Chooses the operation type from the workspace flag and element name: "true" gives CFG for
     * "VR" and CFG_LR otherwise, and "false" gives OPER or OPER_LR. Any other flag, including
     * null, returns null. Both matches are exact and case-sensitive.
     */
    private DataOperType getDataOperType(String isWorkspace, String neName) {
    	DataOperType dateOperType = null;
    	if("true".equals(isWorkspace)) {
			if("VR".equals(neName)) {
				dateOperType=DataOperType.CFG;
			} else {
				dateOperType=DataOperType.CFG_LR;
			}
		}
		if("false".equals(isWorkspace)) {
			if("VR".equals(neName)) {
				dateOperType=DataOperType.OPER;
			} else {
				dateOperType=DataOperType.OPER_LR;
			}
		}
    	return dateOperType;
	}



	/**
	 * Alternative to init that only sets the editor, through getBean, and leaves the method map
	 * null.
	 */
	@Override
	public void initExt() throws Exception {
		columnCustomEditor = getBean(ColumnCustomEditor.class);
		
	}



	/**
	 * Stores the context in the static field, so it applies to every instance of this class.
	 */
	@Override
	public void setApplicationContext(
			ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
		
	}
    /**
     * For an interface type, it returns the first bean found by getBeansOfType, if there is one.
     * Otherwise it falls back to getBean, which throws when no bean, or more than one bean, of
     * that type exists.
     */
    public static <T> T getBean(Class<T> interfaceClazz) throws ServiceNotAvailableException {    
    	if(interfaceClazz.isInterface()){
    		Map<String, T> bean = context.getBeansOfType(interfaceClazz);
    		if(!bean.values().isEmpty()){
    			return bean.values().iterator().next();
    		}
    	}
        return context.getBean(interfaceClazz);
    }


}
