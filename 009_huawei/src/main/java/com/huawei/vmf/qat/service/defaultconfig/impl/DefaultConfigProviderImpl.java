/*
 * Supplies column choices for a feature from its default configuration file, narrowing the MO
 * types and attributes that the base column provider treats as normal. Each instance lazily parses
 * the file for its schema's feature name through the parser and caches the result in its own map.
 * A null result is not cached, so a feature with no file is parsed again on each call. Without a
 * config, or with an empty normal list, the full sets from the schema are used.
 */
package com.huawei.vmf.qat.service.defaultconfig.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.config.impl.AbstractColumnProvider;
import com.huawei.vmf.qat.service.defaultconfig.DefaultConfigFileParser;
import com.huawei.vmf.qat.service.domain.modify.DefaultConfig;
import com.huawei.vmf.qat.service.infomgr.CustomColumnMgr;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DefaultConfigProviderImpl extends AbstractColumnProvider {

	private DefaultConfigFileParser defaultConfigFileParser;

	/**
	 * Keyed by feature name and guarded by synchronizing on the map itself.
	 */
	private Map<String, DefaultConfig> defaultConfigMap = new HashMap<String, DefaultConfig>();

	private SchemaId schemaId;

	public DefaultConfigProviderImpl(SchemaId schemaId, boolean isConfigurable,
			CustomColumnMgr customColumnMgr, SchemaBuilder schemaBuilder,
			MOXMLBuilder moXMLBuilder) {
		super(null, false, null, null);
	}

	public DefaultConfigProviderImpl(SchemaId schemaId, boolean isConfigurable,
			DefaultConfigFileParser defaultConfigFileParser) {
		super(isConfigurable);
		this.schemaId = schemaId;
		this.defaultConfigFileParser = defaultConfigFileParser;
	}

	/**
	 * Keeps direct child MO types whose xpath is listed as normal in the config, in the schema's
	 * child order; children /a/x and /a/y with normal list [/a/y] give [/a/y]. Falls back to all
	 * children when there is no config or the list is empty.
	 */
	@Override
	public List<MOType> getNormalMOTypes(ComplexType ctype) {
		List<MOType> normalMOTypes = new ArrayList<MOType>();
		List<MOType> children = ctype.getDirectChildrenMOType();
		DefaultConfig defaultConfig = getDefaultConfig();
		if (null == defaultConfig) {
			return children;
		}
		List<String> normalMOTypeXpaths = defaultConfig
				.getNormalMOTypeXpaths();
		if (CommonUtil.isEmpty(normalMOTypeXpaths)) {
			return children;
		}
		for (MOType moType : children) {
			if (normalMOTypeXpaths.contains(moType.getXPath())) {
				normalMOTypes.add(moType);
			}
		}
		return normalMOTypes;
	}
	/**
	 * The result starts with the key attributes, then adds non-key attributes that disallow null
	 * and either support a default per GUIUtil or have an empty default value. It ends with the
	 * normal attributes picked by searchNormalMobileAttributes from what remains in attrs.
	 */
	protected List<AttributeType> searchNormalAttributes(
			ComplexType motype, boolean isConfigurable) {
		@SuppressWarnings("unchecked")
		List<AttributeType> attrs = isConfigurable ? 
				motype.getConfList() : motype.getAllAttributeTypeList();
		List<AttributeType> keyAttrs = motype.getKeyAttributeTypeList();
		List<AttributeType> immobileAttrs = motype.getKeyAttributeTypeList();
		AttributeType attr = null;
		for (Iterator<AttributeType> it = attrs.iterator(); it.hasNext();){
			attr = it.next();
			if (!attr.isKey() && !attr.isAllowNull()) {
				if (GUIUtil.supportDefault(attr.getXPath())) {
					immobileAttrs.add(attr);
			    	it.remove();
				}else if (CommonUtil.isEmpty(attr.getDefaultValue())) {
					immobileAttrs.add(attr);
			    	it.remove();
			    }
			}
			// Keys are already at the head of the result, so they are dropped from attrs and not
			// picked a second time as mobile attributes.
			if(keyAttrs.contains(attr)){
				it.remove();
			}
		}
		List<AttributeType> mobileAttrs = searchNormalMobileAttributes(motype, attrs);
		immobileAttrs.addAll(mobileAttrs);
		return immobileAttrs;
	}
    /**
     * Returns the config's normal attribute xpaths for the MO type at xpath, or an empty list when
     * no config exists.
     */
    protected List<String> searchNormalAttributeXpathsInCustomFile(String xpath){
    	List<String> normalAttrXpaths = new ArrayList<String>();
		DefaultConfig defaultConfig = getDefaultConfig();
		normalAttrXpaths = null == defaultConfig ? normalAttrXpaths :
			defaultConfig.getNormalAttrXpaths(xpath);
	   	return normalAttrXpaths;
    }
	/**
	 * Only the first normal MO type's attribute xpaths are used. With no config, or no normal MO
	 * types, an empty list is returned.
	 */
	@Override
	protected List<String> getAllNormalAttributeXpathList() {
		List<String> normalAttrXpaths = new ArrayList<String>();
		DefaultConfig defaultConfig = getDefaultConfig();
		normalAttrXpaths = null == defaultConfig
				|| CommonUtil.isEmpty(defaultConfig.getNormalMOTypeXpaths()) ? normalAttrXpaths :
			defaultConfig.getNormalAttrXpaths(
					defaultConfig.getNormalMOTypeXpaths().get(0));
		return normalAttrXpaths;
	}
	/**
	 * Check, parse and read happen under one lock, so concurrent callers on this instance parse a
	 * feature's existing config at most once.
	 */
	private DefaultConfig getDefaultConfig() {
		String featureName = schemaId.getName();
		DefaultConfig defaultConfig = null;
		synchronized (defaultConfigMap) {
			if (!defaultConfigMap.containsKey(featureName)) {
				defaultConfig = defaultConfigFileParser
						.parseDefaultConfigFile(schemaId);
				if (null != defaultConfig) {
					defaultConfigMap.put(featureName, defaultConfig);
				}
			}
			defaultConfig = defaultConfigMap.get(featureName);
		}
		return defaultConfig;
	}
	
	/**
	 * Picks from attrs the attributes listed as normal for ctype, in the config's order, skipping
	 * xpaths the type lacks or that are no longer in attrs. For example, normal list [/m/b, /m/z]
	 * with attrs [a, b] gives [b]. With no normal list it returns attrs itself.
	 */
	private List<AttributeType> searchNormalMobileAttributes(
			ComplexType ctype, List<AttributeType> attrs) {
		List<AttributeType> mobileAttrs = new ArrayList<AttributeType>();
		List<String> normalAttrXpaths = 
			searchNormalAttributeXpathsInCustomFile(ctype.getXPath());
		AttributeType attrType = null;
    	if (!CommonUtil.isEmpty(normalAttrXpaths)) {
			for(String attrXpath : normalAttrXpaths){
    			attrType = ctype.getAttrType(attrXpath);
				if(null != attrType && attrs.contains(attrType)){
					mobileAttrs.add(ctype.getAttrType(attrXpath));
				}
			}
    	}else{
    		mobileAttrs = attrs;
    	}
    	return mobileAttrs;
	}

}
