package com.huawei.vmf.qat.autogui.factory.widget;

import com.huawei.vmf.qat.autogui.data.GUIFileInfo;
import com.huawei.vmf.qat.autogui.widget.Widget;

import java.util.List;

import org.dom4j.Element;

/**
 * Widget的工厂
 */
public interface WidgetFactory {
	
	/**
	 * 创建Widget
	 * @param widgetEle widget的描述
	 * @param guiFileInfo 文件信息
	 */
	public Widget createWidget(Element widgetEle, GUIFileInfo guiFileInfo);
	
	/**
	 * 创建Widgets
	 * @param widgetEles widget的描述
	 * @param guiFileInfo 文件信息
	 */
	public List<Widget> createWidgets(List<Element> widgetEles, GUIFileInfo guiFileInfo);
}
