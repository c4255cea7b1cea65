/*
 * Holds the default configuration as a list of features. Each feature holds MO types, and each MO
 * type holds attributes. It answers three lookups: a feature by schema name, the selected
 * attribute xpaths of one MO type, and the xpaths of every selected MO type. equals and hashCode
 * depend only on the feature list.
 */
package com.huawei.vmf.qat.service.domain.modify;

import java.util.ArrayList;
import java.util.List;

public class DefaultConfig {
	private List<DefaultFeatureInfo> featureInfos = new ArrayList<DefaultFeatureInfo>();

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DefaultConfig other = (DefaultConfig) obj;
		if (featureInfos == null) {
			if (other.featureInfos != null)
				return false;
		} else if (!featureInfos.equals(other.featureInfos))
			return false;
		return true;
	}
	
	/**
	 * 通过特性名获取feature
	 */
	public DefaultFeatureInfo getFeatureInfo(String featureName){
		for(DefaultFeatureInfo featureInfo : getFeatureInfos()){
			if (featureInfo.getSchemaName().equals(featureName)) {
				return featureInfo;
			}
		}
		return null;
	}

	/**
	 * 获取通过复选框选中的所有选中属性xpath集合
	 * 
	 * @param moTypeXpath
	 *            选中属性xpath所在的MoTypeInfo
	 */
	public List<String> getNormalAttrXpaths(String moTypeXpath) {
		List<String> attrXpaths = new ArrayList<String>();
		for (DefaultFeatureInfo featureInfo : featureInfos) {
			List<DefaultMoTypeInfo> moTypeInfos = featureInfo.getMoTypeInfos();
			for (DefaultMoTypeInfo moTypeInfo : moTypeInfos) {
				if (!moTypeInfo.getXpath().equals(moTypeXpath)) {
					continue;
				}
				List<DefaultAttribute> attributes = moTypeInfo.getAttributes();
				for (DefaultAttribute attribute : attributes) {
					if (attribute.isSelected()) {
						attrXpaths.add(attribute.getXpath());
					}
				}
				// Leaves this feature after its first match. A matching MO type in a later feature
				// still adds its selected attributes.
				break;
			}
		}
		return attrXpaths;

	}

	/**
	 * 获取通过复选框选中的所有选中MoType集合
	 */
	public List<String> getNormalMOTypeXpaths() {
		List<String> moTypeXpaths = new ArrayList<String>();
		for (DefaultFeatureInfo featureInfo : featureInfos) {
			List<DefaultMoTypeInfo> moTypeInfos = featureInfo.getMoTypeInfos();
			for (DefaultMoTypeInfo moTypeInfo : moTypeInfos) {
				if (!moTypeInfo.isSelected()) {
					continue;
				}
				moTypeXpaths.add(moTypeInfo.getXpath());
			}
		}
		return moTypeXpaths;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((featureInfos == null) ? 0 : featureInfos.hashCode());
		return result;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list also show in the lookups and
	 * in equals.
	 */
	public DefaultConfig(List<DefaultFeatureInfo> featureInfos) {
		this.featureInfos = featureInfos;
	}

	public List<DefaultFeatureInfo> getFeatureInfos() {
		return featureInfos;
	}

	public void setFeatureInfos(List<DefaultFeatureInfo> featureInfos) {
		this.featureInfos = featureInfos;
	}

}
