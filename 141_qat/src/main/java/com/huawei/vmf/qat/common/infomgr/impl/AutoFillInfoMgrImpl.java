/*
 * Loads auto-fill customisation for a schema from an XML file under PnpConstants.PNP_DIR and keeps
 * up to ten parsed results in a cache with least-recently-used eviction. getAutoFillCustomInfos
 * looks up the schema's file path in the cache. On a hit it moves that path to the newest end of
 * the use-order list; on a miss it parses the file into one AutoFillCustomInfo per autoFill
 * element and stores the result. The map and the key list are touched only inside synchronized
 * methods. The XML processor must be set through setXmlUtil before the first miss.
 */
package com.huawei.vmf.qat.common.infomgr.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.AutoFillCustomInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.AutoFillInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.AutoFillRuleInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.AutoFillInfoMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class AutoFillInfoMgrImpl implements AutoFillInfoMgr {
	
	/**
	 * Relative folder below the device version directory; File.separator keeps the path native to
	 * the platform.
	 */
	private static final String FILE_GUICUSTOM = "default" + File.separator + "guicustom"
            + File.separator + "autoFillcustom";
	
	/**
	 * Cache capacity: adding the eleventh distinct path evicts the oldest one.
	 */
	private static final int MAX_CACHESIZE = 10;
	
    /**
     * Cache keys in use order, oldest first. It must always hold exactly the keys of
     * autoFillInfoMap, or eviction removes the wrong entry.
     */
    private LinkedList<String> schemaNameList = new LinkedList<String>();
	
	private static final Logger LOGGER = LoggerFactory.getLogger(AutoFillInfoMgrImpl.class);
	/**
	 * Injected through setXmlUtil; a miss on an existing file calls getDocument on it, so it must
	 * be set first.
	 */
	private Dom4jProcessor xmlUtil;
	/**
	 * Keyed by the custom file path, so schemas that share a name but differ in device type or
	 * version have separate entries.
	 */
	private Map<String, AutoFillInfo> autoFillInfoMap = new HashMap<String,AutoFillInfo>();
	
	/**
	 * Builds both the cache key and the file location. For example, device type DT, version V1 and
	 * schema s give PNP_DIR/DT/V1/default/guicustom/autoFillcustom/s_fillcustom.xml when the
	 * separator is '/'.
	 */
	private String getCustomFilePath(SchemaId schemaId) {
        return PnpConstants.PNP_DIR + File.separator + schemaId.getDeviceType() + File.separator
                + schemaId.getDeviceVersion() + File.separator + FILE_GUICUSTOM + File.separator
                + schemaId.getName() + "_fillcustom.xml";
    }

	@Override
	public AutoFillInfo getAutoFillCustomInfos(SchemaId schemaId, GUIType guiType) {
		// Assert.notNull throws IllegalArgumentException when either argument is null.
		Assert.notNull(schemaId, "schemaId must not be null.");
		Assert.notNull(guiType, "guiType must not be null.");
		AutoFillInfo autoFillInfo = getAutoFillInfo(schemaId);
		// A null result is never cached, so a missing or unparsable file is checked again on every
		// call.
		if (null == autoFillInfo) {
			return parseAutoFillFile(schemaId);
		} else {
			// Marks this path as most recently used, so eviction picks other entries first.
			refreshCacheKeyList(getCustomFilePath(schemaId));
			return autoFillInfo;
		}
		
	}

    private synchronized AutoFillInfo getAutoFillInfo(SchemaId schemaId) {
        return autoFillInfoMap.get(getCustomFilePath(schemaId));
    }

	/**
	 * Returns null when the file is absent or fails to parse; otherwise returns the built result,
	 * which is also put in the cache.
	 */
	private AutoFillInfo parseAutoFillFile(SchemaId schemaId) {
		AutoFillInfo fillInfo = null;
		String customFilePath = getCustomFilePath(schemaId);
        LOGGER.debug("start parseCustomFile. customFilePath: {}",
                     CommonUtil.getRelativePath(customFilePath));
		if (!CommonUtil.exists(customFilePath)) {
			return fillInfo;
		}
        Document customDoc = null;
		try {
		    PerfLogger.debug("start getDocument. customFilePath : {}"
                        + CommonUtil.getRelativePath(customFilePath));
            customDoc = xmlUtil.getDocument(customFilePath);
            PerfLogger.debug("end getDocument. CommonUtil.getRelativePath(customFilePath).");
        } catch (DocumentException e) {
            LOGGER.error("Parse custom file error. filePath="
                    + CommonUtil.getRelativePath(customFilePath), e);
            // Parse errors are logged and swallowed, so the caller sees null just as for a missing
            // file.
            return fillInfo;
        }

		fillInfo = new AutoFillInfo();
		// Selects every autoFill element at any depth below any autoFills element, in document
		// order; the casts below treat each match as an Element.
		List<?> autoFills = customDoc.selectNodes("//autoFills//autoFill");
		List<Element> listNodes = new ArrayList<Element>(autoFills.size());
		for (Object node : autoFills) {
			listNodes.add((Element) node);
		}
		fillInfo.setAutoFillCustomInfos(parseAutoFillCustomInfo(listNodes));
		
		// Stored under the same path key that getAutoFillInfo reads.
		addCacheAutoFillInfo(schemaId, fillInfo);
		LOGGER.debug("end parseCustomFile. customFilePath.");
		return fillInfo;
	}

	// Evicts the least recently used schema once the cache is full
	private synchronized void addCacheAutoFillInfo(SchemaId schemaId, AutoFillInfo fillInfo) {
		// With exactly MAX_CACHESIZE keys, the oldest key is dropped from both the list and the
		// map before the new one is added, keeping the two in step.
		if (MAX_CACHESIZE == schemaNameList.size()) {
            String schemaName = schemaNameList.removeFirst();
            autoFillInfoMap.remove(schemaName);
        }
		autoFillInfoMap.put(getCustomFilePath(schemaId), fillInfo);
        schemaNameList.addLast(getCustomFilePath(schemaId));
	}
	
	/**
	 * Moves an existing key to the newest end; a key that was already evicted is not re-added,
	 * because remove returns false.
	 */
	private synchronized void refreshCacheKeyList(String schemaName){
        if (schemaNameList.remove(schemaName)) {
            schemaNameList.addLast(schemaName);
        }
    }
	
	/**
	 * Empty input yields an empty list. Otherwise each autoFill element becomes one
	 * AutoFillCustomInfo holding its guis attribute, its attrXpath child text, its fill rules and
	 * its conditions, in source order.
	 */
	private List<AutoFillCustomInfo> parseAutoFillCustomInfo(List<Element> autoFills) {
		if(CommonUtil.isEmpty(autoFills)) {
			return new ArrayList<AutoFillCustomInfo>();
		} else {
			List<AutoFillCustomInfo> list = new ArrayList<AutoFillCustomInfo>(autoFills.size());
			for(Element autoFill : autoFills) {
				AutoFillCustomInfo fillInfo = new AutoFillCustomInfo();
				// dom4j returns null for a missing attribute or child, so these values can be
				// null.
				String guiType = autoFill.attributeValue("guis");
				String attrXpath = autoFill.elementText("attrXpath");
				List<?> fillRuleElements = autoFill.selectNodes(".//fillRules//fillRule");
				List<AutoFillRuleInfo> fillRuleList = new ArrayList<AutoFillRuleInfo>();
				if (!CommonUtil.isEmpty(fillRuleElements)) {
					for (Object fillRuleNode : fillRuleElements) {
						Element fillRuleElement = (Element) fillRuleNode;
						AutoFillRuleInfo ruleInfo = new AutoFillRuleInfo();
						String globalAttrXpath = fillRuleElement.elementText("globalAttrXpath");
						// Each rule field is set only when its child element exists; otherwise it
						// keeps the AutoFillRuleInfo default.
						if (null != globalAttrXpath) {
							ruleInfo.setGlobalAttrXpath(globalAttrXpath);
						}
						String ruleAttrXpath = fillRuleElement.elementText("attrXpath");
						if (null != ruleAttrXpath) {
							ruleInfo.setAttrXpath(ruleAttrXpath);
						}
						fillRuleList.add(ruleInfo);
					}
				}
				
				
				// Each condition becomes a map with the keys attrXpath and value; a missing child
				// stores null under its key.
				List<?> conditionElements = autoFill.selectNodes(".//conditions//condition");
				List<Map<String, String>> conditionList = new ArrayList<Map<String,String>>();
				if (!CommonUtil.isEmpty(conditionElements)) {
					for (Object conditionNode : conditionElements) {
						Element conditionElement = (Element) conditionNode;
						Map<String, String> map = new HashMap<String, String>();
						map.put("attrXpath", conditionElement.elementText("attrXpath"));
						map.put("value", conditionElement.elementText("value"));
						conditionList.add(map);
					}
				}
				
				fillInfo.setGuiType(guiType);
				fillInfo.setAttrXpath(attrXpath);
				fillInfo.setConditionInfos(conditionList);
				fillInfo.setFillRules(fillRuleList);
				list.add(fillInfo);
			}
			return list;
		}
	}
	
	/**
	 * Setter injection point for the XML processor that parseAutoFillFile uses to read the file.
	 */
	public void setXmlUtil(Dom4jProcessor xmlUtil) {
        this.xmlUtil = xmlUtil;
    }

}
