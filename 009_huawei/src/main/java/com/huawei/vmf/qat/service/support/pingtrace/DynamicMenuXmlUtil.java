/*
 * Loads the menu tree in a device-specific Menu_Extend.xml into flat lists of DynamicMenu objects
 * and caches them per device type and version in the one shared instance. getMenuList must run
 * first for a SchemaId. It locates the menu file and dtools.xsd, parses the menu file with dom4j,
 * and walks nested DESC elements recursively. Each DESC becomes an attribute map that also records
 * its parent's id. getMenuInfo then searches that cached list for a matching id, and titles of the
 * form schema:file:id are pointed at the current schema's resource file.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.qat.service.domain.pingtrace.DynamicMenu;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Function description:</p>
 * Dynamic menu information xml file parsing Tools.
 */
public final class DynamicMenuXmlUtil
{
    private static final Logger logger = LoggerFactory.getLogger(DynamicMenuXmlUtil.class);
    
    /**
     * Cache keyed by "<deviceType>_dynamicmenu_<deviceVersion>"; an empty list here means the menu
     * or schema file was absent, and nothing is stored when parsing failed.
     */
    private Map<String, List<DynamicMenu>> dynmicMenuInfos = new HashMap<String, List<DynamicMenu>>();
    
    /**
     * Number of colon-separated parts a schema title must have: prefix, resource file and resource
     * id.
     */
    private static final int ARRAY_LENGTH_3 = 3;
    
    private DynamicMenuXmlUtil()
    {
        
    }
    
    /**
     * 用于获取菜单项唯一实例
     * @return 唯一实例
     */
    public static DynamicMenuXmlUtil getInstance()
    {
        // The holder class is initialized on the first call, so the JVM creates the instance
        // lazily and exactly once.
        return DynamicMenuXmlUtilSingleton.INSTANCE;
    }
    
    /**
     * 根据菜单Id获取菜单的属性Map。
     * 调用前需先调用getMenuList加载对应schemaId的菜单信息，否则返回null。
     * @param menuxPath 菜单的Id
     * @param schemaId 要查询的schemaId
     * @return 菜单项属性Map。
     */
    public Map<String, String> getMenuInfo(String menuxPath, SchemaId schemaId)
    {
        // Same key construction as getMenuList; device type T with version 2 gives the key
        // T_dynamicmenu_2.
        String key = schemaId.getDeviceType() + "_dynamicmenu_" + schemaId.getDeviceVersion();
        List<DynamicMenu> menuInfos = dynmicMenuInfos.get(key);
        if (null == menuInfos)
        {
            // A missing list means getMenuList has not loaded, or could not parse, this schema's
            // menu; the exception exists only to log the caller's stack.
            logger.error("Please get menuList first.", new Exception());
            return null;
        }
        for (DynamicMenu menu : menuInfos)
        {
            // Entries without an id attribute are skipped, and the first entry whose id matches
            // wins.
            String menuTmpId = (String)menu.getMenuInfo().get("id");
            if (null != menuTmpId && menuTmpId.equals(menuxPath))
            {
                return menu.getMenuInfo();
            }
        }
        return null;
    }
    
    /**
     * 根据Schemad获取所有的菜单项。
     * @param schemaId 要查询的schemaId
     * @return 菜单项列表，读取菜单文件失败时返回null。
     */
    public List<DynamicMenu> getMenuList(SchemaId schemaId)
    {
        String key = schemaId.getDeviceType() + "_dynamicmenu_" + schemaId.getDeviceVersion();
        List<DynamicMenu> menuInfos = dynmicMenuInfos.get(key);
        if (null != menuInfos)
        {
            // A cached result, including an empty list cached for absent files, is returned
            // without touching the file system.
            return menuInfos;
        }
        
        menuInfos = new ArrayList<DynamicMenu>();
        /* 获取菜单文件路径和对应的schema文件路径 */
        String file =
            ConfigFrameUtil.getDefaultFolderPath(schemaId.getDeviceType(), schemaId.getDeviceVersion(), null) + File.separator
                + "guicustom" + File.separator + "Menu_Extend.xml";
        
        String pingtraceSchemaFilePath =
            ConfigFrameUtil.getSchemaFolderPath(schemaId.getDeviceType(), schemaId.getDeviceVersion(), null) + File.separator
                + "dtools.xsd";
        
        // The schema file is only checked for existence; if either file is missing, an empty list
        // is cached so later calls skip this check.
        if (!FileGenerator.generate(file).exists()
            || !FileGenerator.generate(pingtraceSchemaFilePath).exists())
        {
            dynmicMenuInfos.put(key, menuInfos);
            return menuInfos;
        }
        File fileTmp = FileGenerator.generate(file);
        SAXReader reader = XmlUtil.newSAXReader();
        Document doc = null;
        try
        {
            doc = reader.read(fileTmp);
        }
        catch (DocumentException e)
        {
            if (logger.isErrorEnabled())
            {
                logger.error("Read dynamic menu config file:" + CommonUtil.getRelativePath(file) + "fail.");
            }
            // A parse failure returns null and caches nothing, so the next call reads the file
            // again.
            return null;
        }
        
        Element root = doc.getRootElement();
        /* 生成菜单列表 */
        getMenus(menuInfos, root, null, schemaId);     
        dynmicMenuInfos.put(key, menuInfos);
        
        return menuInfos;
    }
    
    /* 递归获取动态菜单 */
    private void getMenus(List<DynamicMenu> menulst, Element element, String parentid, SchemaId schemaId)
    {
        DynamicMenu menu = null;
        Map<String, String> menuAttMap = null;
        @SuppressWarnings("rawtypes")
        Iterator i = element.elementIterator("DESC");
        while (i.hasNext())
        {
            Element foo = (Element)i.next();
            Element paras = foo.element("PARAS");
            menuAttMap = new HashMap<String, String>();
            @SuppressWarnings("rawtypes")
            Iterator j = paras.elementIterator("PARA");
            while (j.hasNext())
            {
                Element para = (Element)j.next();
                String value = para.attributeValue("value");
                if ("title".equals(para.attributeValue("name")))
                {
                    value = changeTitleResFileName(value, schemaId);
                }
                // A repeated PARA name overwrites the earlier value, and parentid is put
                // afterwards, so it replaces any PARA named parentid.
                menuAttMap.put(para.attributeValue("name"), value);
            }
            menuAttMap.put("parentid", parentid);
            
            menu = new DynamicMenu(menuAttMap);
            menulst.add(menu);
            // Recursing after adding the parent yields a depth-first pre-order list in which each
            // menu precedes its sub-menus; top-level entries carry a null parentid.
            getMenus(menulst, foo, menuAttMap.get("id"), schemaId);
        }
    }
    
    /* 将"schema:资源文件:资源Id"格式标题中的资源文件替换为当前schema的资源文件 */
    private String changeTitleResFileName(String titleValue, SchemaId schemaId)
    {
        // Example: "schema:old:menu_title" becomes "schema:<current res file>:menu_title", while
        // "schema:old" or "text:a:b" fails the part count or prefix test and is returned
        // unchanged.
        String[] values = titleValue.split(":");
        
        if (ARRAY_LENGTH_3 != values.length || !"schema".equals(values[0]))
        {
            return titleValue;
        }
        return values[0] + ":" + ConfigFrameUtil.getSchemaResFileName(schemaId)
            + ":" + values[2];
    }
    
    private static final class DynamicMenuXmlUtilSingleton
    {
        @SuppressWarnings("synthetic-access")
        private static final DynamicMenuXmlUtil INSTANCE = new DynamicMenuXmlUtil();
        
        private DynamicMenuXmlUtilSingleton()
        {
            
        }
    }
    
}
