/*
 * Describes one tab's configuration: its ID, the XPath of its object, type, URL name, filter and
 * mask conditions, appended columns, selection settings, custom URLs and title-to-Swing-bean
 * mappings. It is a plain holder filled through setters and read through getters, with no checks
 * and no copies, so lists passed in or returned are shared with the caller. Equality and hash code
 * rest on tabId alone, so two TabInfo objects with the same ID match in sets and maps even when
 * every other field differs. The filter-view and query-after-modify flags default to true until
 * set.
 */
package com.huawei.vmf.qat.common.domain.tab;

import java.util.ArrayList;
import java.util.List;

public class TabInfo {
	
	/** 页签ID */
	private String tabId;
	
	/** 页签对应VM对象的XPath */
	private String moXpath;
	
	/** 配置的GUI元素类型（对于复杂类型为其自身类型），仅批量修改时回滚和补偿刷新使用 */
	private ArrayList<String> supportRollbackGuiTypes;
	
	/** VMT中的页签名称 */
	private String tabUrl;
	
	/** Tab type */
	private FeatureNodeType tabType;
	
	/** 页签中表格列可自动勾选的属性XPath */
	private ArrayList<String> autoSelectXpaths;
	
	/** 页签的过滤条件信息 */
	private TabFilterCondInfo filterCondition;
	
	/** 页签中的自定义URL信息 */
	private ArrayList<CustomUrlInfo> customUrlinfos;
	
	/** Tab 页的筛选视图开关， true：需要筛选视图，false：不需要筛选视图，默认需要筛选*/
	private boolean isSupportFilterView = true;
	
	/** 页签的欲屏蔽的功能信息 */
	private TabFuncMasksInfo maskCondition;
	
	/** 页签的扩展列信息 */
	private List<TabAppendColumnInfo> tabAppendColumnInfo;
	
	/** 页签筛选条件配置信息 */
	private TabAttrSelInfo tabAttrSelInfo;
	
	/**
	 * Package-private unlike the other fields, so classes in this package can read or replace it
	 * without going through the accessors.
	 */
	SubTabExtInfo subTabExtInfo;
	
	/** 修改后，且补偿刷新时,是否需要从NE查询数据来更新，true表示从NE侧查询数据，false表示从模拟器中查询数据 */
	private boolean needToQueryFromNEAfterModify = true;
	
	/**
	 * Null until setVmtToSwingInfos is called; its entries compare by title ID only, so contains()
	 * matches an entry with the same title even when the bean name differs.
	 */
	private ArrayList<VmtToSwingInfo> vmtToSwingInfos;
	
	/**
	 * Kept apart from moXpath; the two are set and read independently, and nothing here ties one
	 * to the other.
	 */
	private String xpath;
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		
		if (obj == null) {
			return false;
		}
		
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		// A null tabId matches only another null tabId; otherwise String equality decides.
		TabInfo other = (TabInfo) obj;
		if (tabId == null) {
			return other.tabId == null;
		}
		return this.tabId.equals(other.tabId);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses only tabId, matching equals; for example a null ID gives 31*1+0 = 31.
		result = prime * result + ((tabId == null) ? 0 : tabId.hashCode());
		return result;
	}
	
	public boolean isSupportFilterView()
	{
		return isSupportFilterView;
	}
	
	/**
	 * The only place maskCondition is assigned, while its getter is getMaskCondition, so the pair
	 * does not share a name.
	 */
	public void setFuncMaskInfo(TabFuncMasksInfo tabFuncMasksInfo)
	{
		this.maskCondition = tabFuncMasksInfo;
	}
	
	/**
	 * Replaces the default of true; the class only stores the flag and acts on nothing itself.
	 */
	public void setSupportFilterView(boolean isSupportFilterView)
	{
		this.isSupportFilterView=isSupportFilterView;
	}
	
	public SubTabExtInfo getSubTabExtInfo() {
		return subTabExtInfo;
	}

	public void setSubTabExtInfo(SubTabExtInfo subTabExtInfo) {
		this.subTabExtInfo = subTabExtInfo;
	}
	
	
	
	/**
	 * @return the customUrlinfos
	 */
	public ArrayList<CustomUrlInfo> getCustomUrlinfos() {
		return customUrlinfos;
	}

	/**
	 * @param customUrlinfos the customUrlinfos to set
	 */
	public void setCustomUrlinfos(ArrayList<CustomUrlInfo> customUrlinfos) {
		this.customUrlinfos = customUrlinfos;
	}

	/**
	 * @return the filterCondition
	 */
	public TabFilterCondInfo getFilterCondition() {
		return filterCondition;
	}
	
	/**
	 * set tab filter condition info
	 * @param filterInfo the filter condition info to set
	 */
	public void setFilterCondition(TabFilterCondInfo filterInfo)
	{
		this.filterCondition = filterInfo;
	}
	
	/**
	 * @return the maskCondition
	 */
	public TabFuncMasksInfo getMaskCondition() {
		return maskCondition;
	}
	
	/**
	 * @return the moXpath
	 */
	public String getMoXpath() {
		return moXpath;
	}
	
	/**
	 * @param moXpath the moXpath to set
	 */
	public void setMoXpath(String moXpath) {
		this.moXpath = moXpath;
	}
	public boolean isNeedToQueryFromNEAfterModify() {
		return needToQueryFromNEAfterModify;
	}

	/**
	 * Only stores the flag; the default true stays in force until this is called with false.
	 */
	public void setNeedToQueryFromNEAfterModify(
			boolean needToQueryFromNEAfterModify) {
		this.needToQueryFromNEAfterModify = needToQueryFromNEAfterModify;
	}

	
	
	/**
	 * @return the supportRollbackGuiTypes
	 */
	public ArrayList<String> getSupportRollbackGuiTypes() {
		return supportRollbackGuiTypes;
	}

	/**
	 * @param supportRollbackGuiTypes the supportRollbackGuiTypes to set
	 */
	public void setSupportRollbackGuiTypes(ArrayList<String> supportRollbackGuiTypes) {
		this.supportRollbackGuiTypes = supportRollbackGuiTypes;
	}

	public List<TabAppendColumnInfo> getTabAppendColumnInfo() {
	    return tabAppendColumnInfo;
	}

	public void setTabAppendColumnInfo(List<TabAppendColumnInfo> tabAppendColumnInfo) {
	    this.tabAppendColumnInfo = tabAppendColumnInfo;
	}

	public TabAttrSelInfo getTabAttrSelInfo() {
	    return tabAttrSelInfo;
	}

	public void setTabAttrSelInfo(TabAttrSelInfo tabAttrSelInfo) {
	    this.tabAttrSelInfo = tabAttrSelInfo;
	}

	/**
	 * @return the tabId
	 */
	public String getTabId() {
		return tabId;
	}
	
	/**
	 * @param tabId the tabId to set
	 */
	public void setTabId(String tabId) {
		this.tabId = tabId;
	}
	
	/**
	 * @return the tabType
	 */
	public FeatureNodeType getTabType() {
		return tabType;
	}
	
	/**
	 * @param tabType the tabType to set
	 */
	public void setTabType(FeatureNodeType tabType) {
		this.tabType = tabType;
	}
	
	/**
	 * @return the tabUrl
	 */
	public String getTabUrl() {
		return tabUrl;
	}
	
	/**
	 * @param tabUrl the tabUrl to set
	 */
	public void setTabUrl(String tabUrl) {
		this.tabUrl = tabUrl;
	}

	public ArrayList<VmtToSwingInfo> getVmtToSwingInfos() {
		return vmtToSwingInfos;
	}

	public void setVmtToSwingInfos(ArrayList<VmtToSwingInfo> vmtToSwingInfos) {
		this.vmtToSwingInfos = vmtToSwingInfos;
	}

	public String getXpath() {
		return xpath;
	}

	public void setXpath(String xpath) {
		this.xpath = xpath;
	}

	public ArrayList<String> getAutoSelectXpaths() {
		return autoSelectXpaths;
	}

	public void setAutoSelectXpaths(ArrayList<String> autoSelectXpaths) {
		this.autoSelectXpaths = autoSelectXpaths;
	}
}
