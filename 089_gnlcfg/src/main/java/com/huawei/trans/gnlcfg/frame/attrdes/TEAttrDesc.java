/*
 * Mutable descriptor of one attribute. It holds the attribute's ID and names, several integer type
 * codes, a list of object types, an optional invalid value, a value parser and ten lists of
 * TEIDCondition. The constructor sets saveType to 1 and the other numeric codes to 0, and every
 * list starts empty. Setters store the reference they are given and getters return the stored
 * object, so a caller that changes a returned list changes this descriptor.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import com.huawei.trans.gnlcfg.fservice.depinterface.ITEGenValueParser;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

public class TEAttrDesc {
	
	/**
	 * Reports the flag stored by setbHasInvalidValue; it starts false and is kept apart from
	 * invalidValue, which starts at 0.
	 */
	public boolean isbHasInvalidValue() {
		return bHasInvalidValue;
	}

	public void setbHasInvalidValue(boolean bHasInvalidValue) {
		this.bHasInvalidValue = bHasInvalidValue;
	}
   
	/**
	 * The condition-list getters can return null only after a setter stored null, since every list
	 * starts as an empty ArrayList.
	 */
	public List<TEIDCondition> getUploadAttrs() {
		return m_uploadAttrs;
	}
    
	public void setUploadAttrs(List<TEIDCondition> mUploadAttrs) {
		this.m_uploadAttrs = mUploadAttrs;
	}
    
	public List<TEIDCondition> getDownloadAttrs() {
		return m_downloadAttrs;
	}
    
	public void setDownloadAttrs(List<TEIDCondition> mDownloadAttrs) {
		this.m_downloadAttrs = mDownloadAttrs;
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
    
	public List<TEIDCondition> getSupportObject() {
		return m_supportObject;
	}
    
	public void setSupportObject(List<TEIDCondition> mSupportObject) {
		m_supportObject = mSupportObject;
	}
    
	public List<TEIDCondition> getAttribCountMap() {
		return m_AttribCountMap;
	}
    
	public void setAttribCountMap(List<TEIDCondition> mAttribCountMap) {
		m_AttribCountMap = mAttribCountMap;
	}
	

	/**
	 * haveMO starts at 0 from the constructor and changes only through setHaveMO.
	 */
	public int getHaveMO() {
		return haveMO;
	}

	public void setHaveMO(int haveMO) {
		this.haveMO = haveMO;
	}
    
	private int attrID;
	private String attrName;
	private String name;
	private int valueType;
	private int supportType;
	private int saveType;
	private int initType;
	private int haveMO;
	private int attrFuncType;
	/**
	 * Starts as an empty IntArrayList, so getAttrObjTypeList is non-null until a setter passes
	 * null.
	 */
	private IntArrayList attrObjTypeList = new IntArrayList();
	private boolean bHasInvalidValue;
	private int invalidValue;
	/**
	 * No default; stays null until setValueParser is called.
	 */
	private ITEGenValueParser valueParser;
    /**
     * Each list gets its own ArrayList here, so two descriptors share a list only if the same one
     * is passed to both through a setter.
     */
    private List<TEIDCondition> m_uploadAttrs = new ArrayList<TEIDCondition>();
    private List<TEIDCondition> m_downloadAttrs = new ArrayList<TEIDCondition>();
    private List<TEIDCondition> m_copyAttrs = new ArrayList<TEIDCondition>();
    private List<TEIDCondition> m_syncCheckAttrs = new ArrayList<TEIDCondition>();
    private List<TEIDCondition> m_scriptAttrs = new ArrayList<TEIDCondition>();
    private List<TEIDCondition> m_defaultValueMap = new ArrayList<TEIDCondition>();
    private List<TEIDCondition> m_defaultStrValueMap = new ArrayList<TEIDCondition>();
    private List<TEIDCondition> m_accessAttrMap = new ArrayList<TEIDCondition>();
    private List<TEIDCondition> m_supportObject = new ArrayList<TEIDCondition>();
    private List<TEIDCondition> m_AttribCountMap = new ArrayList<TEIDCondition>();


	/**
	 * attrName and name are not set here and stay null.
	 */
	public TEAttrDesc()
	{
		this.valueType = 0;
		this.supportType = 0;
		// saveType is the only code that does not default to 0.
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
		return this.attrName;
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
	public int getAttrFuncType() {
		return attrFuncType;
	}
	public void setAttrFuncType(int attrFuncType) {
		this.attrFuncType = attrFuncType;
	}
	public IntArrayList getAttrObjTypeList() {
		return attrObjTypeList;
	}
	/**
	 * Replaces the list reference; the previous list is dropped, not merged.
	 */
	public void setAttrObjTypeList(IntArrayList attrObjTypeList) {
		this.attrObjTypeList = attrObjTypeList;
	}
	public int getInvalidValue() {
		return invalidValue;
	}
	/**
	 * Stores the value without touching bHasInvalidValue, which has to be set separately.
	 */
	public void setInvalidValue(int invalidValue) {
		this.invalidValue = invalidValue;
	}



	public ITEGenValueParser getValueParser() {
		return valueParser;
	}



	public void setValueParser(ITEGenValueParser valueParser) {
		this.valueParser = valueParser;
	}
	
}
