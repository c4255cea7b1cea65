/*
 * Describes one attribute's definition: its ID, names, value, support, save and init types, the
 * object types it applies to, an optional special invalid value, and several condition lists
 * (upload, download, copy, sync-check, script, defaults, access) plus support-object and count
 * lists. The constructor allocates every list empty, so list getters never return null unless a
 * setter stores null. Getters hand back the stored lists themselves, so a caller that modifies a
 * returned list changes this descriptor.
 */
package com.huawei.nglct.gencfg.frame;

import gnu.trove.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

public class TEAttrDesc 
{	
	private int attrID;	
	private String attrName;
	
	//属性对应的功能名称
	private String name;
	
	//属性的值类型
	private int valueType;
	//属性的支持类型
	private int supportType;
	//属性的保存类型
	private int saveType;
	//属性在创建对象的时候是否初始化
	private int initType;
	
	private int haveMO;
	
	//属性所属功能ID
	private int attrFuncType;
	//该属性对应的网元对象类型列表
	private TIntArrayList attrObjTypeList;
	//本属性是否有特殊的无效值
	private boolean bHasInvalidValue;
	
	//如果有特殊的无效值时候的特殊值，否则无意义
	private int invalidValue;
	
    
	private List<TEIDCondition> m_uploadAttrs;
	private List<TEIDCondition> m_downloadAttrs;
	private List<TEIDCondition> m_copyAttrs;
	private List<TEIDCondition> m_syncCheckAttrs;
	private List<TEIDCondition> m_scriptAttrs;
	private List<TEIDCondition> m_defaultValueMap;
	private List<TEIDCondition> m_defaultStrValueMap;
	private List<TEIDCondition> m_accessAttrMap;
	/**
	 * These two are raw lists: this class fixes no element type, so readers must cast what they
	 * take out and know what was stored.
	 */
	private List m_supportObject;
	private List m_AttribCountMap;
	
	
	/**
	 * Numeric types all start at 0 except saveType, which starts at 1; attrName and name stay
	 * null, bHasInvalidValue false and invalidValue 0 by Java defaults.
	 */
	public TEAttrDesc()
	{
		// Every list is allocated here so a fresh descriptor can be appended to directly without
		// null checks.
		this.attrObjTypeList = new TIntArrayList();
		m_uploadAttrs = new ArrayList<TEIDCondition>();
		m_downloadAttrs = new ArrayList<TEIDCondition>();
		m_copyAttrs = new ArrayList<TEIDCondition>();
		m_syncCheckAttrs = new ArrayList<TEIDCondition>();
		m_scriptAttrs = new ArrayList<TEIDCondition>();
		m_defaultValueMap = new ArrayList<TEIDCondition>();
		m_defaultStrValueMap = new ArrayList<TEIDCondition>();
		m_accessAttrMap = new ArrayList<TEIDCondition>();
		m_supportObject = new ArrayList( );
		m_AttribCountMap = new ArrayList( );
		
		
		this.valueType = 0;
		this.supportType = 0;
		this.saveType = 1;
		this.attrFuncType = 0;
		this.attrID = 0;
		this.initType = 0;
		this.haveMO = 0;
	}
	
	public int getAttrID() {
		return attrID;
	}
	public void setAttrID(int attrID) {
		this.attrID = attrID;
	}
	public String getAttrName() {
		return attrName;
	}
	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getValueType() {
		return valueType;
	}
	public void setValueType(int valueType) {
		this.valueType = valueType;
	}
	public int getSupportType() {
		return supportType;
	}
	public void setSupportType(int supportType) {
		this.supportType = supportType;
	}
	public int getSaveType() {
		return saveType;
	}
	public void setSaveType(int saveType) {
		this.saveType = saveType;
	}
	public int getInitType() {
		return initType;
	}
	public void setInitType(int initType) {
		this.initType = initType;
	}

	public int getHaveMO() {
		return haveMO;
	}
	public void setHaveMO(int haveMO) {
		this.haveMO = haveMO;
	}
	public int getAttrFuncType() {
		return attrFuncType;
	}
	public void setAttrFuncType(int attrFuncType) {
		this.attrFuncType = attrFuncType;
	}
	public TIntArrayList getAttrObjTypeList() {
		return attrObjTypeList;
	}
	/**
	 * Stores the caller's list reference, not a copy, so later changes to that list show through
	 * this descriptor.
	 */
	public void setAttrObjTypeList(TIntArrayList attrObjTypeList) {
		this.attrObjTypeList = attrObjTypeList;
	}
	public boolean isbHasInvalidValue() {
		return bHasInvalidValue;
	}
	public void setbHasInvalidValue(boolean bHasInvalidValue) {
		this.bHasInvalidValue = bHasInvalidValue;
	}
	/**
	 * Only meaningful when isbHasInvalidValue returns true; otherwise it holds 0 or whatever was
	 * last set.
	 */
	public int getInvalidValue() {
		return invalidValue;
	}
	public void setInvalidValue(int invalidValue) {
		this.invalidValue = invalidValue;
	}
	/**
	 * Returns the live list rather than a copy; the same holds for every list getter below.
	 */
	public List<TEIDCondition> getUploadAttrs() {
		return m_uploadAttrs;
	}
	public void setUploadAttrs(List<TEIDCondition> mUploadAttrs) {
		m_uploadAttrs = mUploadAttrs;
	}
	public List<TEIDCondition> getDownloadAttrs() {
		return m_downloadAttrs;
	}
	public void setDownloadAttrs(List<TEIDCondition> mDownloadAttrs) {
		m_downloadAttrs = mDownloadAttrs;
	}
	public List<TEIDCondition> getCopyAttrs() {
		return m_copyAttrs;
	}
	public void setCopyAttrs(List<TEIDCondition> mCopyAttrs) {
		m_copyAttrs = mCopyAttrs;
	}
	public List<TEIDCondition> getSyncCheckAttrs() {
		return m_syncCheckAttrs;
	}
	public void setSyncCheckAttrs(List<TEIDCondition> mSyncCheckAttrs) {
		m_syncCheckAttrs = mSyncCheckAttrs;
	}
	public List<TEIDCondition> getScriptAttrs() {
		return m_scriptAttrs;
	}
	public void setScriptAttrs(List<TEIDCondition> mScriptAttrs) {
		m_scriptAttrs = mScriptAttrs;
	}
	

	public List<TEIDCondition> getDefaultValueMap() {
		return m_defaultValueMap;
	}
	public void setDefaultValueMap(List<TEIDCondition> mDefaultValueMap) {
		m_defaultValueMap = mDefaultValueMap;
	}
	public List<TEIDCondition> getDefaultStrValueMap() {
		return m_defaultStrValueMap;
	}
	public void setDefaultStrValueMap(List<TEIDCondition> mDefaultStrValueMap) {
		m_defaultStrValueMap = mDefaultStrValueMap;
	}
	public List<TEIDCondition> getAccessAttrMap() {
		return m_accessAttrMap;
	}
	public void setAccessAttrMap(List<TEIDCondition> mAccessAttrMap) {
		m_accessAttrMap = mAccessAttrMap;
	}
	public List getSupportObject() {
		return m_supportObject;
	}
	/**
	 * Any List is accepted and nothing checks its elements, so code reading getSupportObject must
	 * agree with whoever set it on what the elements are.
	 */
	public void setSupportObject(List mSupportObject) {
		m_supportObject = mSupportObject;
	}
	public List getAttribCountMap() {
		return m_AttribCountMap;
	}
	public void setAttribCountMap(List mAttribCountMap) {
		m_AttribCountMap = mAttribCountMap;
	}
	
}
