/*
 * Carries the inputs of a view operation: a feature name, an operation object name, optional
 * filter, initial-value and key maps, and a list of result names. Each constructor sets one subset
 * and leaves the rest null, and the setters can fill them in later. The maps and list are stored
 * by reference, not copied. Three getters turn a null map or list into an empty immutable one,
 * while the feature name, filter condition and operation object name getters return the raw field,
 * which may be null.
 */
package com.huawei.trans.devicemgr.u2100.view;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ViewParam {
	/**
	 * 网元名
	 */
	private String featureName;
	/**
	 * 用于筛选的数据条件
	 */
	
	private Map<String, String> filterCondition;
	/**
	 * 新建时候初始化的数据
	 */
	
	private Map<String, String> initAttributeValues;
	/**对象主键*/
	
	private Map<String, String> keyValues;
	/**
	 * 操作对象名
	 */
	
	private String operobjNmsname;
	/**
	 * 查询key
	 */
	
	private List<String> resultNmsnames;
	 /**
     * 构造方法
     * 网元名
     * 用于筛选的数据条件
     * 场景id
     * 列表包裹的查询key列表
     */
	public ViewParam(String featureName, Map<String, String> filterCondition,
			Map<String, String> initAttributeValues,
			Map<String, String> keyValues, String operobjNmsname,
			List<String> resultNmsnames) {
		// The only constructor that sets all six fields. The caller's collections are kept as
		// given, so later changes to them show through this object.
		super();
		this.featureName = featureName;
		this.filterCondition = filterCondition;
		this.initAttributeValues = initAttributeValues;
		this.keyValues = keyValues;
		this.operobjNmsname = operobjNmsname;
		this.resultNmsnames = resultNmsnames;
	}	
	 /**
     * 构造方法
     * 网元名
     * 初始化数据的map
     * 场景id
     * 列表包裹的查询key列表
     */
	public ViewParam(String featureName, Map<String, String> initAttributeValues,
			String operobjNmsname, List<String> resultNmsnames) {
		// filterCondition and keyValues stay null with this constructor.
		super();
		this.featureName = featureName;
		this.initAttributeValues = initAttributeValues;
		this.operobjNmsname = operobjNmsname;
		this.resultNmsnames = resultNmsnames;
	}
	 /**
     * 构造方法
     * 网元名
     * 场景id
     */
	public ViewParam(String featureName, String operobjNmsname) {
		// All collections stay null. Their getters return empty ones, except getFilterCondition,
		// which returns null.
		super();
		this.featureName = featureName;
		this.operobjNmsname = operobjNmsname;
	}
	 /**
     * 构造方法
     * 网元名
     * 场景id
     * 列表包裹的查询key列表
     */
	public ViewParam(String featureName, String operobjNmsname, List<String> resultNmsnames) {
		super();
		this.featureName = featureName;
		this.operobjNmsname = operobjNmsname;
		this.resultNmsnames = resultNmsnames;
	}
	 /**
     * 构造函数
     * 网元名
     * 场景id
     * 列表包裹的查询key列表
     * 主键key value
     */
	public ViewParam(String featureName, String operobjNmsname, List<String> resultNmsnames,Map<String, String> keyValues) {
		// filterCondition and initAttributeValues stay null with this constructor.
		super();
		this.featureName = featureName;
		this.keyValues = keyValues;
		this.operobjNmsname = operobjNmsname;
		this.resultNmsnames = resultNmsnames;
	}	
	 /**
     * 构造函数
     * 网元名
     * 场景id
     * 筛选条件
     */
	public ViewParam(String featureName, String operobjNmsname, Map<String, String> filterCondition) {
		// Of the collections, only the filter is set, so getInitAttributeValues, getKeyValues and
		// getResultNmsnames return empty collections.
		super();
		this.featureName = featureName;
		this.filterCondition = filterCondition;
		this.operobjNmsname = operobjNmsname;
	}
	/**
	 * @return the initAttributeValues
	 */
	public Map<String, String> getInitAttributeValues() {
		if (initAttributeValues == null) {
			// Collections.emptyMap is immutable, so callers must not add to the returned map. A
			// map that was set is returned as is and can be modified.
			return Collections.emptyMap();
		}
		return initAttributeValues;
	}
	
	/**
	 * @return the keyValues
	 */
	public Map<String, String> getKeyValues() {
		if (keyValues == null) {
			return Collections.emptyMap();
		}
		return keyValues;
	}
	
	/**
	 * @return the resultNmsnames
	 */
	public List<String> getResultNmsnames() {
		if (resultNmsnames == null) {
			// An empty immutable list when unset, so callers can iterate without a null check.
			return Collections.emptyList();
		}
		return resultNmsnames;
	}
	
	/**
	 * @param featureName the featureName to set
	 */
	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}
	
	/**
	 * @param filterCondition the filterCondition to set
	 */
	public void setFilterCondition(Map<String, String> filterCondition) {
		this.filterCondition = filterCondition;
	}
	
	/**
	 * @param initAttributeValues the initAttributeValues to set
	 */
	public void setInitAttributeValues(Map<String, String> initAttributeValues) {
		// Setting null makes getInitAttributeValues return an empty map again.
		this.initAttributeValues = initAttributeValues;
	}
	
	/**
	 * @param keyValues the keyValues to set
	 */
	public void setKeyValues(Map<String, String> keyValues) {
		this.keyValues = keyValues;
	}
	
	/**
	 * @param operobjNmsname the operobjNmsname to set
	 */
	public void setOperobjNmsname(String operobjNmsname) {
		this.operobjNmsname = operobjNmsname;
	}
	
	/**
	 * @param resultNmsnames the resultNmsnames to set
	 */
	public void setResultNmsnames(List<String> resultNmsnames) {
		this.resultNmsnames = resultNmsnames;
	}


	public String getFeatureName() {
		return featureName;
	}
	public Map<String, String> getFilterCondition() {
		// Unlike the getters above, this one does no null-to-empty conversion, so callers must
		// handle null when no filter was set.
		return filterCondition;
	}
	public String getOperobjNmsname() {
		return operobjNmsname;
	}

	
}
