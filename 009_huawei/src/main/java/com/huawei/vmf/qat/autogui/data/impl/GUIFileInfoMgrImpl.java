/*
 * Maps a GUI info identifier to an XML file path, parses that file with the injected
 * Dom4jProcessor, and caches the result by path. A file specific to the feature and version is
 * preferred over one in the default directory. Each import element names a file relative to the
 * importing file's directory. That file is loaded through the same cached path, and its own and
 * imported types are merged into the importer. setXmlUtil must be called before any lookup.
 */
package com.huawei.vmf.qat.autogui.data.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.autogui.data.GUIFileInfo;
import com.huawei.vmf.qat.autogui.data.GUIFileInfoMgr;
import com.huawei.vmf.qat.autogui.factory.GUIInfoID;
import com.huawei.vmf.qat.autogui.util.GUIConstants;
import com.huawei.vmf.qat.common.CommonUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

public class GUIFileInfoMgrImpl implements GUIFileInfoMgr {

    private Dom4jProcessor xmlUtil;

    private Map<String, Element> defaultTypeMap = new HashMap<String, Element>();

    private Map<String, GUIFileInfo> guiFileInfoMap = new HashMap<String, GUIFileInfo>();

    public GUIFileInfo getGUIFileInfo(GUIInfoID guiInfoID) throws DocumentException {
        return this.getGUIFileInfo(this.getGUIFilePath(guiInfoID));
    }

    public void init() {
    }

    private GUIFileInfo createGUIFileInfo(String guiFilePath) throws DocumentException {
        Document guiFileDoc = this.xmlUtil.getDocument(guiFilePath);

        // The descendant axis finds import elements at any depth, not only under the root.
        List<Node> importFileElements = guiFileDoc.selectNodes(".//import");

        // Import paths are resolved against the directory holding this file, not the working
        // directory.
        Map<String, Element> importTypes = this.getImportType(importFileElements, this.getParentFilePath(FileGenerator.generate(guiFilePath)));

        // Every file receives the same default type map, which the constructor copies.
        GUIFileInfo guiFileInfo = new GUIFileInfoImpl(guiFileDoc, importTypes, this.defaultTypeMap);

        // The entry is cached only after all of its imports have been loaded.
        this.guiFileInfoMap.put(guiFilePath, guiFileInfo);

        return guiFileInfo;
    }

    /**
     * 优先返回已缓存的文件信息，否则解析文件并缓存
     */
    private GUIFileInfo getGUIFileInfo(String guiFilePath) throws DocumentException {
        GUIFileInfo guiFileInfo = this.guiFileInfoMap.get(guiFilePath);

        return null != guiFileInfo ? guiFileInfo : this.createGUIFileInfo(guiFilePath);
    }

    private String getGUIFilePath(GUIInfoID guiInfoID) {
        // For example, feature "abc", version "2" and GUI type "Grid" give
        // GUI_PATH/abc_2/grid.xml.
        String featureGUIFilePath = GUIConstants.GUI_PATH + File.separator + guiInfoID.getFeatureName() + "_" + guiInfoID.getVersion() + File.separator
                + StringUtil.toDefaultLocaleLowerCase(guiInfoID.getGUIType()) + ".xml";

        if (!FileGenerator.generate(featureGUIFilePath).exists()) {
            // If the feature file is missing, the lowercased type name is looked up in the default
            // directory instead.
            return GUIConstants.DEFAULT_GUI_FILE_DIR + File.separator + StringUtil.toDefaultLocaleLowerCase(guiInfoID.getGUIType()) + ".xml";
        }
        else {
            return featureGUIFilePath;
        }
    }

    private Map<String, Element> getImportType(List<Node> importFileElements, String parentDir) throws DocumentException {
        if (CommonUtil.isEmpty(importFileElements)) {
            // Returning the immutable empty map is harmless because GUIFileInfoImpl only copies
            // it.
            return Collections.emptyMap();
        }

        Map<String, Element> importTypes = new HashMap<>();

        String tmpImportFilePath = null;
        GUIFileInfo tmpGUIFileInfo = null;
        for (Node importFileNode : importFileElements) {
            Element importFileElement = (Element) importFileNode;
            tmpImportFilePath = parentDir + File.separator + importFileElement.attributeValue("filePath");

            tmpGUIFileInfo = this.getGUIFileInfo(tmpImportFilePath);

            // When two imports define the same id, the later import element wins.
            importTypes.putAll(tmpGUIFileInfo.getAllTypes());
        }
        return importTypes;
    }

    private String getParentFilePath(File file) {
        return file.getParent();
    }

    public void setXmlUtil(Dom4jProcessor xmlUtil) {
        this.xmlUtil = xmlUtil;
    }
}
