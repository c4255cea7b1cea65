/*
 * Resolves i18n resource names and combo-box options for table cells, preferring per-tab custom
 * values from a GuiTableCellRes service when the current thread has TAB_ID set. Custom lookups are
 * cached in two LRU maps keyed by tab id and xpath, and misses are cached as empty. If the service
 * lookup throws BeansException, customisation is switched off through a static flag and that cache
 * is cleared. Otherwise names fall back to a schema-derived default and options fall back to the
 * attribute's enumeration.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.Activator;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.autogui.datadictionary.ComboItem;
import com.huawei.vmf.qat.autogui.datadictionary.TreeTableCell;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboCellImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ComboItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.GuiTableCellRes;

import java.util.ArrayList;
import java.util.List;

import org.apache.activemq.util.LRUCache;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;

public final class GuiResService {
	
	/**
	 * 区分tab页，多个tab id以逗号分隔
	 */
	public static final ThreadLocal<String> TAB_ID = new ThreadLocal<String>();
	
	private static final Logger LOGGER = LoggerFactory.getLogger(GuiTool.class);
	
	/**
	 * Holds at most 100 entries, mapping "tabId_key" to a resource file name, where an empty
	 * string means no custom file.
	 */
	private static final LRUCache<String, String> CUSTOM_RES = new LRUCache<String, String>(100);
	
	private static final LRUCache<String, List<Object>> CUSTOM_COMBO_ENUM_RES = new LRUCache<String, List<Object>>(100);
	
	/**
	 * Static and shared by all threads. Once set to false by a failed service lookup, nothing in
	 * this class sets it back.
	 */
	private static Boolean isCustomDefine = true;
	
	private GuiResService() {		
	}
	/**
	 * 获取国际化资源文件
	 * @param type
	 * @return
	 */
	public static String getSchemaFileName(Type type){    	
		// A custom name is used only when a tab is set for this thread and customisation is still
		// on. An empty custom result falls back to the default.
		if(TAB_ID.get()!=null&&isCustomDefine){
			String fileName = getCustomResFileName(GuiTool.getI18nKey(type));
			if(fileName.isEmpty()){
				return getDefaultSchemaFileName(type);
			}
			return fileName;
		}
    	
    	return getDefaultSchemaFileName(type);
    }
	/**
	 * 获取基本信息国际化资源
	 * @param xpath
	 * @param tabId
	 * @return
	 */
	private static synchronized String getCustomResFileName(String xpath, String tabId) {	
		// For example, tab "t1" and key "k" give the cache key "t1_k".
		String resKey = tabId + "_" + xpath;
		String fileName = CUSTOM_RES.get(resKey);
		if (fileName == null) {
			try {
				GuiTableCellRes guiTableCellRes = Activator.getService(GuiTableCellRes.class);		    	
		    	fileName = guiTableCellRes.getResFileName(xpath, tabId);
				if (fileName == null) {
					fileName = "";
				}
				// A null answer is stored as an empty string, so the service is not asked again
				// for the same key.
				CUSTOM_RES.put(resKey, fileName);
			} catch (BeansException ex) {
				LOGGER.warn("GuiTableCellRes have not define.");
				fileName = "";
				// On failure the flag is turned off and this cache is emptied, so later calls on
				// any thread go straight to the defaults.
				isCustomDefine = false;
				CUSTOM_RES.clear();
			}
		}
		return fileName;
    }
	/**
	 * 获取基本信息国际化资源
	 * @param xpath
	 * @return
	 */
	public static String getCustomResFileName(String xpath) {
		String tabId = TAB_ID.get();
		if (StringUtil.isEmpty(tabId)) {
			return "";
		}
		// Tabs are tried from last to first, so a later tab wins. With TAB_ID "a,b", "b" is looked
		// up before "a".
		String[] tabIds = tabId.split(",");
        for (int i = tabIds.length-1; i >= 0; i--) {
        	String fileName = getCustomResFileName(xpath, tabIds[i]);
        	if (!fileName.isEmpty()) {
        		// A custom hit is returned with the "common:" prefix, while default names carry
        		// "schema:".
        		return "common:" + fileName;
        	}
        }  
		return "";
	}
	/**
	 * 获取comboCell 的数据来源
	 * @param columnID
	 * @param attribute
	 * @param value
	 * @return
	 */
	public static TreeTableCell genComboCell(String columnID,
    		AttributeType attribute, String value){
		
		if(TAB_ID.get()!=null&&isCustomDefine){
			// The whole TAB_ID value is passed as one tab id, without splitting on commas.
			List<Object> items = getCustomComboCellEnum(attribute.getXPath(),TAB_ID.get());	
			if(items.isEmpty()){
				return genDefaultComboCell(columnID, attribute, value, attribute.getEnumeration());
			}
			return genDefaultComboCell(columnID, attribute, value, items);
		}
		
		return genDefaultComboCell(columnID, attribute, value, attribute.getEnumeration());
	}
	
	/**
	 * Uses the same caching pattern as the file-name lookup: a null list is stored as an empty
	 * list, and a missing service disables customisation and clears this cache.
	 */
	private static synchronized List<Object> getCustomComboCellEnum(String xpath, String tabId) {
		String resKey = tabId + "_" + xpath;
		List<Object> items = CUSTOM_COMBO_ENUM_RES.get(resKey);
		if (items == null) {
			try {
				GuiTableCellRes guiTableCellRes = Activator.getService(GuiTableCellRes.class);
		    	
		    	items = guiTableCellRes.genComboCellEnum(xpath,tabId);
				if (items == null) {
					items = new ArrayList<Object>();
				}
				CUSTOM_COMBO_ENUM_RES.put(resKey, items);
			} catch (BeansException ex) {
				LOGGER.warn("GuiTableCellRes have not define.");
				items = new ArrayList<Object>();
				isCustomDefine = false;
				CUSTOM_COMBO_ENUM_RES.clear();
			}
		}
		return items;
    }
    /**
     * 获取comboCell 的数据来源
     * @param columnID
     * @param attribute
     * @param value
     * @param comboObjs
     * @return
     */
    private static TreeTableCell genDefaultComboCell(String columnID,
            AttributeType attribute, String value, List<Object> comboObjs)
    {
    	// The directory goes through getSchemaFileName, so it may itself be a custom per-tab
    	// resource.
    	String cellDirectory = getSchemaFileName(attribute);        
    	String typeName = attribute.getTypeName();
        ComboCellImpl combo = new ComboCellImpl(columnID, cellDirectory, typeName, value);

		for(Object comboObj: comboObjs){
	        // Each item key is "/", the type name, "/", then the option text. For example, type
	        // "Mode" and option "ON" give "/Mode/ON".
	        String cellValue = "/"+typeName+"/"+comboObj.toString();
	        ComboItem item = new ComboItemImpl(comboObj.toString(), cellDirectory,
	                cellValue);	
	        combo.add(item);
		}
        return combo;
    }
    
    /**
     * @return xml file location used to cell content i18n file.
     */
    private static String getDefaultSchemaFileName(Type type)
    {
    	if (null == type)
        {
            return "";
        }
        
        // A leading "/" makes element 0 empty, so element 1 is the first path segment. For
        // example, "/Root/Item" gives "Root".
        String xpaths[] = type.getXPath().split("/");
        String xpathName = xpaths[1];
        
        String name; 
        
        // The first segment is used unless it equals the schema's root name and the type has no
        // parent, in which case the type's own name is used.
        if (!type.getSchema().getRootName().equals(xpathName)) {
        	name = type.getXPath().split("/")[1];
        } else {
        	 if (null == type.getParent())
        	 {
        		 name = type.getName();
        	 }
        	 else
        	 {
        		 name = type.getXPath().split("/")[1];
        	 }
        }
       
        SchemaId schemaId = type.getSchema().getSchemaId();
        // For example, device type "X", version "V1" and name "Root" give "schema:X_V1_Root".
        return "schema:" + schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion() + "_"
                + name;
    }
   
}
