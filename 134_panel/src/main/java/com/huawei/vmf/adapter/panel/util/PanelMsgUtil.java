/*
 * Loads three localized lookup tables (general messages, command codes and error codes) from XML
 * files under a per-locale panel resource folder. This happens once, when the singleton is built,
 * and the tables then serve static lookups. The root folder comes from GlobalData.isIndependence,
 * while the locale comes from the deploymentMode system property, so GlobalData must already be
 * set, as PanelActivator.setIntegrationMode does, before this class is first used. Unknown keys
 * give null.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * PanelMsgUtil<br/>
 * 
 * 错误码日志工具<br/>
 */
public final class PanelMsgUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PanelMsgUtil.class);
    
    private static final String SAX_FEATURE_1 = "http://xml.org/sax/features/external-general-entities";

    private static final String SAX_FEATURE_2 = "http://xml.org/sax/features/external-parameter-entities";

    private static final String SAX_FEATURE_3 = "http://apache.org/xml/features/disallow-doctype-decl";
    
    

    private static final String LOCALE_CFG_KEY = "locale";

    /**
     * Eager singleton: the constructor runs at class initialization, so the resource files are
     * read once and never reloaded.
     */
    private static final PanelMsgUtil MSG_UTIL = new PanelMsgUtil();

    /**
     * Each of the three maps is keyed by the name attribute of an item element and holds that
     * element's text.
     */
    private Map<String, String> msgMap = new HashMap<String, String>();

    private Map<String, String> cmdMap = new HashMap<String, String>();

    private Map<String, String> errorMap = new HashMap<String, String>();

    private Logger log = LoggerFactory.getLogger(PanelMsgUtil.class);

    /**
     * 构造方法
     */
    private PanelMsgUtil()
    {
        // 判断当前是集成模式还是独立模式
        // 集成模式下的语言种类可能有多种，所以采用Infra的接口动态获取
        String locale = getLanguage();

        // 设置panel多语言文件路径
        String localeResDir = null;

        if (GlobalData.isIndependence())
        {
            // 独立模式使用qat_root目录
            localeResDir = PanelConstants.QATROOT_DL;
        }
        else
        {
            // 集成模式下使用CBB的etc路径
            localeResDir = VmfCommonContants.CBB_ROOT_ETC_PATH;
        }

        // Resolves to root/PLUGINS_RES_NAME/vmf/res/locale/panel/, and a file name is appended to
        // it for each table.
        String panelResDir =
            localeResDir + File.separator + VmfCommonContants.PLUGINS_RES_NAME + File.separator + "vmf" + File.separator
                + "res" + File.separator + locale + File.separator + "panel" + File.separator;

        // 读取错误描述和日志描述
        initResMap(panelResDir + "public.xml", msgMap);
        initResMap(panelResDir + "command.xml", cmdMap);
        initResMap(panelResDir + "errorcode.xml", errorMap);

        // 添加一个空的错误描述（用于处理成功情况)
        final int erroCode = 0;
        // These entries are added after loading, so they replace any same-named items from the
        // files. As a result, error code 0 always describes as "".
        msgMap.put("oper_desc_none", "");
        errorMap.put(String.valueOf(erroCode), "");
    }

    /**
     * 获取当前的语言
     * 
     * @return 当前的语言
     */
    public static String getLanguage()
    {
        if ("independent".equals(System.getProperty("deploymentMode")))
        {
            // 独立模式从系统配置中读取语言
            return SystemConfiguration.getProperty(LOCALE_CFG_KEY);
        }
        else
        {
            // 集成模式下使用平台接口获取语言类型
            return SystemUtil.getLanguage();
        }
    }

    /**
     * 初始化国际化资源列表
     * 
     * @param localeResPath 国际化文件路径
     * @param resMap 国际化命令码/错误码列表
     */
    private void initResMap(String localeResPath, Map<String, String> resMap)
    {
        Document document = null;
        try
        {
            SAXReader saxReader = new SAXReader();
            
            // 使用set ,恶意配置文件读取防护
            try
            {
                saxReader.setFeature(SAX_FEATURE_1, false);
                saxReader.setFeature(SAX_FEATURE_2, false);
                saxReader.setFeature(SAX_FEATURE_3, true);

            }
            catch (SAXException e)
            {
                LOGGER.info("Set SAXReader feature failed!", e);
            }

            // A file that cannot be read or parsed is logged and leaves its map empty; the other
            // tables still load.
            document = saxReader.read(FileGenerator.generate(localeResPath));
            List<Node> items = document.selectNodes("/package/item");
            for (Node node : items)
            {
                Element item = (Element) node;
                // A repeated name keeps the last item's text. An item with no name attribute is
                // stored under a null key, which HashMap allows.
                resMap.put(item.attributeValue("name"), item.getText());
            }
        }
        catch (DocumentException ex)
        {
            log.error("Failed to parse i18n message resource, file name = {}.",
                CommonUtil.getRelativePath(localeResPath));
        }
    }

    /**
     * 根据key获取国际化的消息
     * 
     * @param key 消息key
     * @return 国际化消息
     */
    public static String getI18NMsg(String key)
    {
        return MSG_UTIL.msgMap.get(key);
    }

    /**
     * 根据cmdCode获取国际化的命令信息
     * 
     * @param cmdCode 命令编码
     * @return 国际化的命令信息
     */
    public static String getI18NCmd(long cmdCode)
    {
        // The code is turned into its decimal string, for example 1001 becomes "1001", before the
        // lookup.
        return MSG_UTIL.cmdMap.get(String.valueOf(cmdCode));
    }

    /**
     * 根据errorCode获取国际化的错误信息
     * 
     * @param errorCode 错误代码
     * @return 国际化的错误信息
     */
    public static String getI18NError(int errorCode)
    {
        return MSG_UTIL.errorMap.get(String.valueOf(errorCode));
    }
}
