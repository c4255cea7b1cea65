/*
 * Loads the static line path models from two XML files when the class initializes and again on
 * reload. initSimplePathMap must run first: it maps each simplePath number to its path string,
 * keeping only strings that start with "OCh:1". loadBasicPathModel then fills modelMap, and
 * parsePathListToOdukBlock looks each range start up in simplePathMap. TEElecPathBuilder reads
 * modelMap directly to expand a model into paths.
 */
package com.huawei.nglct.nemgr.model.path;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEElecPathStaticData {
    private TEElecPathStaticData() {
    }

    /**
     * Keyed by the simplePath attribute and read by parsePathListToOdukBlock.
     */
    public static Map<Integer, String> simplePathMap = new HashMap<Integer, String>();
    /**
     * One block list per model_name; a later item with the same name replaces the earlier list.
     */
    public static Map<Enum<TEElecPathModelLineEnum>, List<TEOdukBlock>> modelMap = new HashMap<Enum<TEElecPathModelLineEnum>, List<TEOdukBlock>>();
    private static final String CONFIG_SIMPLE_PATH_MAP = "nemgr" + File.separator + "model" + File.separator + "simplepathvalue.xml";
    private static final String CONFIG_STATIC_PATH_MODEL = "nemgr" + File.separator + "model" + File.separator + "staticpathmodel.xml";
    static {
        initSimplePathMap();
        loadBasicPathModel();
    }

    /**
     * Neither map is cleared first, so entries from an earlier load stay unless the same key is
     * loaded again.
     */
    public static void reload() {
        initSimplePathMap();
        loadBasicPathModel();
    }

    /**
     * 加载simplepathvalue.xml 配置文件，保存
     */
    private static void initSimplePathMap() {
        String filePath = TEResourceManager.getPath() + CONFIG_SIMPLE_PATH_MAP;
        Document doc = getXMLDoc(filePath);
        // A missing or unparsable file leaves the map as it was; getXMLDoc has already logged the
        // cause.
        if (doc == null) {
            return;
        }
        NodeList list = doc.getElementsByTagName("param");
        if (list == null) {
            return;
        }
        int len = list.getLength();
        for (int i = 0; i < len; ++i) {
            Element element = (Element)list.item(i);
            // A non-numeric simplePath attribute throws NumberFormatException out of the loader.
            int simplePath = new Integer(element.getAttribute("simplePath"));
            String pathValue = element.getAttribute("stringValue");
            // Other strings are dropped, so a range starting at such a number fails the lookup in
            // parsePathListToOdukBlock.
            if (pathValue.startsWith("OCh:1")) {
                simplePathMap.put(simplePath, pathValue);
            }
        }
    }

    /**
     * 加载staticpathmodel.xml 文件信息，保存路径模型
     */
    private static void loadBasicPathModel() {
        String filePath = TEResourceManager.getPath() + CONFIG_STATIC_PATH_MODEL;
        Document doc = getXMLDoc(filePath);
        if (doc == null) {
            return;
        }
        NodeList list = doc.getElementsByTagName("item");
        if (list == null) {
            return;
        }
        int len = list.getLength();
        for (int i = 0; i < len; ++i) {
            Element element = (Element)list.item(i);
            String modelname = element.getAttribute("model_name");
            // valueOf throws IllegalArgumentException for a model_name that is not a
            // TEElecPathModelLineEnum constant.
            modelMap.put(TEElecPathModelLineEnum.valueOf(modelname), parsePathListToOdukBlock(element.getAttribute("path_list")));
        }
    }

    /**
     * 辅助解析staticpathmodel.xml 文件信息
     *
     * @param pathlist staticpathmodel.xml中的path_list属性
     * @return 路径块列表
     */
    private static List<TEOdukBlock> parsePathListToOdukBlock(final String pathlist) {
        String[] paths = pathlist.split(",");
        // blockCap is reset per entry, so a single ID has capacity 1; "1-4,9" gives
        // capacities 4 and 1.
        int blockCap = 1;
        List<TEOdukBlock> result = new ArrayList<TEOdukBlock>();
        for (String path : paths) {
            blockCap = 1;
            // An entry with more than one dash keeps capacity 1, because only a two-part split
            // counts as a range.
            String[] pathParts = path.split("-");
            int startPath = Integer.parseInt(pathParts[0]);
            if (pathParts.length == 2) {
                blockCap = Integer.parseInt(pathParts[1]) - startPath + 1;
            }
            String pathStringSample = simplePathMap.get(startPath);
            if (pathStringSample != null) {
                String[] pathSampleParts = pathStringSample.split("-");
                if (pathSampleParts.length <= 0) {
                    TELogFactory.getNormalLogger().error("TEElecPathStaticModel.parsePathListToOdukBlock fail! pathSampleParts=" + pathStringSample);
                    return result;
                }
                // For a sample of the form A:x-B:y, the block takes B's fbType and elecStruct
                // becomes [A, B]; an unknown last name gives -1.
                int fbType = getFbType(getOdukStr(pathSampleParts[pathSampleParts.length - 1]));
                TEOdukBlock ob = new TEOdukBlock(fbType, startPath, blockCap);
                for (String pathPart : pathSampleParts) {
                    ob.getElecStruct().add(getOdukStr(pathPart));
                }
                result.add(ob);
            } else if (startPath != 1 || blockCap != 1) {
                // 只有单个PathID==1允许不在simplepathvalue中列出
                TELogFactory.getNormalLogger().error("TEElecPathStaticModel.parsePathListToOdukBlock fail! pathList=" + pathlist);
                // Parsing stops at this entry, and the blocks parsed so far are still returned and
                // stored in modelMap.
                return result;
            } else {
                // A lone path 1 absent from the map becomes a one-ID OCh block.
                TEOdukBlock ob = new TEOdukBlock(TEElecPathConsts.strToFbtype.get("OCh"), startPath, blockCap);
                ob.getElecStruct().add("OCh");
                result.add(ob);
            }
        }

        return result;
    }

    /**
     * Resolves the file through this class's OSGi bundle; any exception is logged and turned into
     * null.
     */
    private static Document getXMLDoc(final String path) {
        try {
            Bundle bundle = FrameworkUtil.getBundle(TEElecPathStaticData.class);
            return TEParseXMLFile.parseFile(bundle, path);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEElecPathStaticModel.getXMLDoc() fail!", e);
            return null;
        }
    }

    /**
     * Keeps the text before the first colon, or the whole part when it has none.
     */
    private static String getOdukStr(final String pathPart) {
        return pathPart.split(":")[0];
    }

    /**
     * -1 marks an unknown layer name; the error is logged and parsing continues.
     */
    private static int getFbType(final String odukStr) {
        Integer fb = TEElecPathConsts.strToFbtype.get(odukStr);
        if (fb != null) {
            return fb;
        }
        TELogFactory.getNormalLogger().error("TEElecPathStaticModel.getFbType fail! odukStr=" + odukStr);
        return -1;
    }

    /**
     * Returns null for a model type that no loaded item named.
     */
    public static List<TEOdukBlock> getModel(final Enum<TEElecPathModelLineEnum> modeltype) {
        return modelMap.get(modeltype);
    }
}
