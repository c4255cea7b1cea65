/*
 * Turns a widget XML element into a Widget that holds a model, a view and its recursively built
 * child widgets. A widget type that the ini manager reports as a JSE type is built straight from
 * its own element. Any other type is looked up in the GUIFileInfo and followed from entry to entry
 * until an entry whose own type is a JSE type is reached. That resolved entry then supplies the
 * children, selects the meta factory and acts as the reference element in the merge. Both setters
 * must run before createWidget.
 */
package com.huawei.vmf.qat.autogui.factory.widget.impl;

import com.huawei.vmf.qat.autogui.data.GUIFileInfo;
import com.huawei.vmf.qat.autogui.data.GUIIniInfoMgr;
import com.huawei.vmf.qat.autogui.factory.widget.WidgetFactory;
import com.huawei.vmf.qat.autogui.factory.widget.WidgetMetaFactory;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.view.WidgetView;
import com.huawei.vmf.qat.autogui.widget.Widget;
import com.huawei.vmf.qat.autogui.widget.WidgetModel;
import com.huawei.vmf.qat.autogui.widget.impl.WidgetImpl;
import com.huawei.vmf.qat.common.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Widget的工厂
 */
public class WidgetFactoryImpl implements WidgetFactory{

	private GUIIniInfoMgr guiIniInfoMgr;
	/**
	 * Keyed by widget type. The map needs a "default" entry, otherwise an unmapped type gets a
	 * null factory and createWidget fails at createModel.
	 */
	private Map<String, WidgetMetaFactory> widgetMetaFactoryMap = new HashMap<String, WidgetMetaFactory>();
	
	
	@Override
	public Widget createWidget(Element widgetEle, GUIFileInfo guiFileInfo) {
		// When the argument check fails, the build stops with IllegalArgumentException before any
		// lookup or recursion.
		if (!CommonUtil.checkPara(widgetEle, guiFileInfo)) {
			throw new IllegalArgumentException("Element and GUIFileInfo must not be null");
		}
		
		String widgetType = GUIUtil.getWidgetType(widgetEle);
		WidgetMetaFactory widgetMetaFactory = null;
		WidgetModel widgetModel = null;
		Element defaultType = null;
		List<Widget> childrenWidgets = null;
		// In the JSE branch, children come from widgetEle itself. Defaults come from the file's
		// type entry of the same name, and a null entry is skipped in the merge.
		if (guiIniInfoMgr.isJSEType(widgetType)) {//如果是JSE里面的Type
			childrenWidgets = getChildrenWidgets(widgetEle,guiFileInfo);
			widgetMetaFactory = getWidgetMetaFactory(widgetEle);
			defaultType = guiFileInfo.getType(widgetType);
			widgetModel = widgetMetaFactory.createModel(widgetEle, defaultType);
		} else {//自定义的Type
			// In the custom branch, children come from the resolved entry, not from widgetEle. For
			// example, a widget of type MyBtn whose entry has type Button, a JSE type, gives
			// realType as the MyBtn entry and takes its defaults from getType("Button"). The
			// attributes of widgetEle still win the merge.
			Element realType = getRealType(guiFileInfo.getType(widgetType),guiFileInfo);
			childrenWidgets = getChildrenWidgets(realType,guiFileInfo);
			widgetMetaFactory = getWidgetMetaFactory(realType);
			defaultType = guiFileInfo.getType(GUIUtil.getWidgetType(realType));
			widgetModel = widgetMetaFactory.createModel(widgetEle, realType, defaultType);
		}
		
		
		// Children were built before this point, so the whole subtree exists before the parent
		// view is created.
		WidgetView widgetView = widgetMetaFactory.createView(widgetModel); 
		return new WidgetImpl(widgetModel, widgetView, childrenWidgets);
	}

	@Override
	public List<Widget> createWidgets(List<Element> widgetEles,
			GUIFileInfo guiFileInfo) {
		// A null or empty list gives an immutable empty list, so callers must not add to it.
		if (CommonUtil.isEmpty(widgetEles)) {
			return Collections.emptyList();
		}
		List<Widget> widgets = new ArrayList<Widget>(widgetEles.size());
		for (Element widgetElement : widgetEles) {
			widgets.add(createWidget(widgetElement, guiFileInfo));
		}
		return widgets;
	}
	
	private List<Widget> getChildrenWidgets(Element widEl, GUIFileInfo guiFileInfo) {
		// Only direct widget children are selected. Each one goes back through createWidget, so
		// the nesting depth of the XML is the recursion depth.
		List<Node> childrenWidgetEles = widEl.selectNodes("./widget");
		if (CommonUtil.isEmpty(childrenWidgetEles)) {
			return Collections.emptyList();
		}
		List<Widget> childrenWidgets = new ArrayList<Widget>(childrenWidgetEles.size());
		for (Node childWidgetEleNode : childrenWidgetEles) {
			Element childWidgetEle = (Element)childWidgetEleNode;
			childrenWidgets.add(createWidget(childWidgetEle, guiFileInfo));
		}
		return childrenWidgets;
	}
	
	/**
	 * A type name with no entry in the file yields null on the next step and throws here.
	 * Otherwise the recursion returns the first entry in the chain whose own type is a JSE type.
	 */
	private Element getRealType(Element type, GUIFileInfo guiFileInfo) {
		if (null == type) {
			throw new IllegalArgumentException("Type must not be null");
		}
		String eleType = GUIUtil.getWidgetType(type);
		return guiIniInfoMgr.isJSEType(GUIUtil.getWidgetType(type)) ? type : getRealType(guiFileInfo.getType(eleType),guiFileInfo);
	}
	
	private WidgetMetaFactory getWidgetMetaFactory(Element el) {
		WidgetMetaFactory widgetMetaFactory = widgetMetaFactoryMap.get(GUIUtil.getWidgetType(el));
		return null == widgetMetaFactory ? widgetMetaFactoryMap.get("default") : widgetMetaFactory;
	}

	
	public void setGuiIniInfoMgr(GUIIniInfoMgr guiIniInfoMgr) {
		this.guiIniInfoMgr = guiIniInfoMgr;
	}

	/**
	 * This replaces the whole map rather than merging into it, so the new map must carry its own
	 * "default" entry.
	 */
	public void setWidgetMetaFactoryMap(Map<String, WidgetMetaFactory> widgetMetaFactoryMap) {
		this.widgetMetaFactoryMap = widgetMetaFactoryMap;
	}
	
}
