/*
 * Declares two builders of deployment template GUI models. One works from the selected devices,
 * the related entity types per key, and the chosen service elements and sub contents. The other
 * handles custom templates from MO types and contents per key, a sub-type map, device info and a
 * local flag. Both can throw QatOperException.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.autogui.service.Element;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.List;
import java.util.Map;

public interface DeployTempletGUIModelFactory {
	
	/**
	 * 生成部署模板的GUIModel
	 */
	public GUIModel generateTempletGUIModel(List<String> selectDeviceList, Map<String, List<MOType>> relEntities,   
			List<Element> selectContents, List<Content>subContents) throws QatOperException;  
	
	/**
	 * 定制模板部署
	 */
	public GUIModel generateCustomTmpDeployGUIModel(Map<String, MOType> selfMoTypeMap,Map<String, List<Content>> selfContentsMap, 
			Map<String, List<MOType>> tableTypeAndSubTypesMap, Map<String, String> deviceInfo,List<String> selectDeviceList, boolean isLocal) throws QatOperException;
    
	
}
