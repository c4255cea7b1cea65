/*
 * Declares two builders of management template GUI models. One works from the selected devices,
 * the sub MO types per key, and the chosen elements and sub contents. The other works from a list
 * of custom MO type infos and a session id. Both can throw QatOperException.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.autogui.service.CustomMOTypeInfo;
import com.huawei.vmf.qat.autogui.service.Element;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.List;
import java.util.Map;

public interface MgrTempletGUIModelFactory {
	
	/**
	 * 生成管理模板的GUIModel
	 */
	public GUIModel generateTempletGUIModel(List<String> selectDeviceList, Map<String, List<MOType>> subMoTypesMap,   
			List<Element> selectContents, List<Content> subContents) throws QatOperException;
    
	/**
	 * 加载定制模板管理页面
	 */
	public GUIModel generateCustomTempletGUIModel(List<CustomMOTypeInfo> customModelList, String sessionId) throws QatOperException;
	
}
