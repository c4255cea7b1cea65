package com.huawei.vmf.qat.autogui.factory.widget;

import com.huawei.vmf.qat.autogui.view.WidgetView;
import com.huawei.vmf.qat.autogui.widget.WidgetModel;

import org.dom4j.Element;

/**
 * Widget的模型和外观的工厂
 */
public interface WidgetMetaFactory {
	
	/**
	 * 创建Widget的模型
	 * @param widgetEle widget元素
	 * @param defaultType 默认类型
	 */
	public WidgetModel createModel(Element widgetEle, Element defaultType);
	
	/**
	 * 创建Widget的模型
	 * @param widgetEle widget元素
	 * @param refRealTypeEle 参考的元素
	 * @param defaultType 默认类型
	 */
	public WidgetModel createModel(Element widgetEle, Element refRealTypeEle, Element defaultType);
	
	/**
	 * 创建Widget的外观
	 * @param widgetMeta widget模型
	 */
	public WidgetView createView(WidgetModel widgetMeta);
}
