/*
 * Holds one parsed GUI document and its type elements by id, taken from three sources: imported
 * files, defaults, and the document's own type elements. The constructor copies the import and
 * default maps and collects the document's own types. It then merges all three into allTypes,
 * which getType reads. The data, widget and menu elements are queried from the root element on
 * each call, so nothing about them is cached.
 */
package com.huawei.vmf.qat.autogui.data.impl;

import com.huawei.vmf.qat.autogui.data.GUIFileInfo;
import com.huawei.vmf.qat.common.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

public class GUIFileInfoImpl implements GUIFileInfo {

    private Map<String, Element> allTypes = new HashMap<String, Element>();

    private Map<String, Element> importTypes = new HashMap<String, Element>();
    
    private Map<String, Element> defaultTypes = new HashMap<String, Element>();
    
    private Map<String, Element> selfTypes = new HashMap<String, Element>();

    private Document guiFileDoc;

    /**
     * @param fileDoc
     */
    public GUIFileInfoImpl(Document fileDoc, Map<String, Element> importTypes, Map<String, Element> defaultTypes) {
        this.guiFileDoc = fileDoc;
        this.importTypes.putAll(importTypes);
        this.defaultTypes.putAll(defaultTypes);
        this.initSelfTypes();
        // The merge order sets precedence on a duplicate id: own types replace defaults, which
        // replace imports.
        this.allTypes.putAll(this.importTypes);
        this.allTypes.putAll(this.defaultTypes);
        this.allTypes.putAll(this.selfTypes);
    }
    
    /**
     * A new map is built on each call so callers cannot change internal state, and default types
     * are left out. Because imports are added after own types here, an import wins on a duplicate
     * id, which is the opposite of allTypes.
     */
    public Map<String, Element> getAllTypes() {
    	Map<String, Element> allTypesTmp = new HashMap<String, Element>();
    	allTypesTmp.putAll(this.selfTypes);
    	allTypesTmp.putAll(this.importTypes);
    	return allTypesTmp;
    }
    
    public List<Element> getDataInfo() {
        return (List<Element>) (List<?>) guiFileDoc.getRootElement().selectNodes("./data");
    }

    public List<Element> getMenuInfo() {
        return (List<Element>) (List<?>) guiFileDoc.getRootElement().selectNodes("./menu");
    }
    
    public Element getType(String typeID) {
        return allTypes.get(typeID);
    }
    
    public Element getWidgetInfo() {
        // Returns null when the root has no widget child.
        return (Element) guiFileDoc.getRootElement().selectSingleNode("./widget");
    }
    
    private void initSelfTypes() {
    	// The path is relative to the document, so it matches type elements directly under a root
    	// named gui. A type without an id attribute is stored under a null key.
    	List<Node> selfTypesTmp = this.guiFileDoc.selectNodes("./gui/type");
    	if (CommonUtil.isEmpty(selfTypesTmp)) {
    		return;
    	}
    	
    	for (Node selfTypeNode : selfTypesTmp) {
    		Element selfType = (Element)selfTypeNode;
    		this.selfTypes.put(selfType.attributeValue("id"), selfType);
    	}
    }
}
