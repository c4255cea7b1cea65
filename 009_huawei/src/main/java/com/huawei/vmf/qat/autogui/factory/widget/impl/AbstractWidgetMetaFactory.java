/*
 * Builds a widget model by merging the property, packing and signal child elements, and each
 * element's own XML attributes, into three string maps, then wraps them in a WidgetModelImpl. The
 * two-element createModel delegates with a null reference element. initAttributes parses
 * defaultType first, then refRealTypeEle, then widgetEle into the same maps, so later keys
 * overwrite earlier ones. Subclasses supply createView and read templates from iniInfoMgr, which
 * setIniInfoMgr must set first.
 */
package com.huawei.vmf.qat.autogui.factory.widget.impl;

import com.huawei.vmf.qat.autogui.data.GUIIniInfoMgr;
import com.huawei.vmf.qat.autogui.factory.widget.WidgetMetaFactory;
import com.huawei.vmf.qat.autogui.widget.WidgetModel;
import com.huawei.vmf.qat.autogui.widget.impl.WidgetModelImpl;
import com.huawei.vmf.qat.common.CommonUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Element;

/**
 * Widget的工厂虚类
 */
public abstract class AbstractWidgetMetaFactory implements WidgetMetaFactory{

	/**
	 * Subclasses dereference this in createView, so setIniInfoMgr must run before any view is
	 * built.
	 */
	protected GUIIniInfoMgr iniInfoMgr;
	
	@Override
	public WidgetModel createModel(Element widgetEle, Element defaultType) {
		return createModel(widgetEle, null, defaultType);
	}

	@Override
	public WidgetModel createModel(Element widgetEle, Element refRealTypeEle,
			Element defaultType) {
		// The keys read here must match the ones initAttributes puts in; a different key would
		// hand null to the model.
		Map<String, Map<String, String>> attrInfos = initAttributes(widgetEle, refRealTypeEle, defaultType);
		Map<String, String> propertyInfo = attrInfos.get("property");
		Map<String, String> layoutInfo = attrInfos.get("packing");
		Map<String, String> signalInfo = attrInfos.get("signal");
		return new WidgetModelImpl(propertyInfo, layoutInfo, signalInfo);
	}

	protected Map<String,Map<String,String>> initAttributes(Element widgetEle, Element refRealTypeEle,
			Element defaultType) {
		// Each of the three maps is created even when every element is null, so the model always
		// gets non-null maps. Merge example: defaultType has a width child of 100 and widgetEle
		// has a width child of 200, so the stored width is 200.
		Map<String, Map<String, String>> attrInfos = new HashMap<String, Map<String,String>>();
		//初始化的数据
		Map<String, String> propertyInfo = new HashMap<String,String>();
		Map<String, String> layoutInfo = new HashMap<String,String>();
		Map<String, String> signalInfo = new HashMap<String,String>();
		attrInfos.put("property", propertyInfo);
		attrInfos.put("packing", layoutInfo);
		attrInfos.put("signal", signalInfo);
		//优先级 widgetEle > refRealType > defaultType
		//采用后覆盖前的方式
		this.parseAttrInfos(defaultType,attrInfos);
		this.parseAttrInfos(refRealTypeEle,attrInfos);
		this.parseAttrInfos(widgetEle,attrInfos);
		// Runs after all merges, so the reference element's class attribute overrides any "class"
		// key, even one from widgetEle's own attributes; if that attribute is absent, dom4j
		// returns null and null is stored.
		if (null != refRealTypeEle) {
			propertyInfo.put("class", refRealTypeEle.attributeValue("class"));
		}
		return attrInfos;
	}
	
	/**
	 * A null element is skipped, which lets callers pass absent reference or default types. Only
	 * the first property, packing and signal child is read. The element's own attributes go into
	 * the property map after the property child, so within one element an attribute beats a child
	 * element of the same name.
	 */
	protected void parseAttrInfos(Element widgetEle,Map<String, Map<String,String>> attrInfos) {
		if (null == widgetEle) {
			return;
		}
		Map<String, String> propertyInfo = attrInfos.get("property");
		Map<String, String> layoutInfo = attrInfos.get("packing");
		Map<String, String> signalInfo = attrInfos.get("signal");
		Element propertyEle = (Element)widgetEle.selectSingleNode("./property");
		Element layoutEle = (Element)widgetEle.selectSingleNode("./packing");
		Element signalEle = (Element)widgetEle.selectSingleNode("./signal");
		propertyInfo.putAll(parseSingleAttrInfos(propertyEle));//属性信息
		layoutInfo.putAll(parseSingleAttrInfos(layoutEle));//布局信息
		signalInfo.putAll(parseSingleAttrInfos(signalEle));//信号信息
		
		List<Attribute> selfAttrs = widgetEle.attributes();
		if (!CommonUtil.isEmpty(selfAttrs)) {
			for (Attribute selfAttr : selfAttrs) {
				propertyInfo.put(selfAttr.getName(), selfAttr.getValue());
			}
		}
	}
	
	/**
	 * Each child element becomes one entry of its tag name mapped to its trimmed text. When two
	 * children share a name, the later one wins. A null or childless element yields an immutable
	 * empty map, which callers only pass to putAll.
	 */
	private Map<String, String> parseSingleAttrInfos(Element metaInfo) {
		if (null == metaInfo) {
			return Collections.emptyMap();
		}
		List<Element> attrElements = metaInfo.elements();
		if (CommonUtil.isEmpty(attrElements)) {
			return Collections.emptyMap();
		}
		Map<String,String> attrInfos = new HashMap<String,String>();
		for (Element attrElement : attrElements) {
			attrInfos.put(attrElement.getName(), attrElement.getTextTrim());
		}
		return attrInfos;
	}
	
	public void setIniInfoMgr(GUIIniInfoMgr iniInfoMgr) {
		this.iniInfoMgr = iniInfoMgr;
	}	
}
