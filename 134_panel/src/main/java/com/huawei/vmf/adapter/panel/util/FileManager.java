/*
 * Manages panel XML configuration files stored per device type and version. Writers build the path
 * CONFIGFILE_ROOT/type/version/type.xml: addConfigFile writes only a new file, refreshConfigFile
 * also overwrites an existing one, and hasConfigFile tests for it. Readers parse config files with
 * dom4j, with external entities and DOCTYPE declarations turned off, and walk the /root/config
 * elements to list their ids or to find an image for an entity type. I/O and parse errors are
 * logged rather than thrown, so callers get false, null or an empty list instead.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public final class FileManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(FileManager.class);
    /**
     * Parser features set on each SAXReader: external general and parameter entities off, DOCTYPE
     * declarations refused.
     */
    private static final String SAX_FEATURE_1 = "http://xml.org/sax/features/external-general-entities";
    private static final String SAX_FEATURE_2 = "http://xml.org/sax/features/external-parameter-entities";
    private static final String SAX_FEATURE_3 = "http://apache.org/xml/features/disallow-doctype-decl";

    private FileManager() {

    }

    /**
     * Leaves an existing file untouched; data is written only when the file is absent and
     * createNewFile succeeds, and println adds a trailing line separator.
     */
    public static void addConfigFile(String deviceType, String deviceVersion, String configData) {
        String configFileDir = PanelConstants.CONFIGFILE_ROOT + File.separator + deviceType + File.separator
            + deviceVersion;
        String fileName = deviceType + ".xml";
        File configFile = FileGenerator.generate(configFileDir, fileName);
        // get io
        PrintWriter out = null;
        try {
            if (!configFile.exists()) {
                boolean isCreated = configFile.createNewFile();
                if (isCreated) {
                    // The writer is closed in finally, and closing is what flushes the buffered
                    // content to disk.
                    out = new PrintWriter(Files.newBufferedWriter(configFile.toPath()));
                    out.println(configData);
                }
            }
        } catch (IOException e) {
            LOGGER.error("add configration file error, file path = {}.",
                CommonUtil.getRelativePath(configFile.getPath()));
            return;
        } finally {
            if (null != out) {
                out.close();
            }
        }
    }

    /**
     * Checks the same path that addConfigFile and refreshConfigFile write.
     */
    public static boolean hasConfigFile(String deviceType, String deviceVersion) {
        // config root/deviceType/deviceVersion
        String configFileDir = PanelConstants.CONFIGFILE_ROOT + File.separator + deviceType
            + File.separator + deviceVersion;
        String fileName = deviceType + ".xml";
        File configFile = FileGenerator.generate(configFileDir, fileName);
        if (configFile.exists()) {
            return true;
        } else {
            LOGGER.debug("file does not exists, file path = {}.", CommonUtil.getRelativePath(configFile.getPath()));
            return false;
        }
    }

    /**
     * Unlike addConfigFile, an existing file is rewritten, because Files.newBufferedWriter
     * truncates it before configData is written. If creating a new file returns false, nothing is
     * written.
     */
    public static void refreshConfigFile(String deviceType, String deviceVersion, String configData) {
        String configFileDir = PanelConstants.CONFIGFILE_ROOT + File.separator + deviceType + File.separator
            + deviceVersion;
        String fileName = deviceType + ".xml";
        File configFile = FileGenerator.generate(configFileDir, fileName);
        PrintWriter out = null;
        try {
            if (!configFile.exists()) {
                boolean isCreated = configFile.createNewFile();
                if (isCreated) {
                    out = new PrintWriter(Files.newBufferedWriter(configFile.toPath()));
                    out.println(configData);
                }
            } else {
                // clear file
                LOGGER.debug("file does not exists, file path = {}.", CommonUtil.getRelativePath(configFile.getPath()));
                out = new PrintWriter(Files.newBufferedWriter(configFile.toPath()));
                out.println(configData);
            }
        } catch (IOException e) {
            LOGGER.error("excep info={}", e);
            return;
        } finally {
            if (null != out) {
                out.close();
            }
        }
    }

    /**
     * 判断实体类型在配置文件中是否有图片
     * @param entType 实体类型
     * @param configFilePath 配置文件路径
     * @return 有图片返回true
     */
    public static Boolean isEntityHasPic(String entType, String configFilePath) {
        Boolean hasPic = false;
        // 获取配置文件后，判断文件是否含有entType的节点和static type为image的子节点，有则返回true;
        if (null == configFilePath || configFilePath.isEmpty()) {
            LOGGER.info("configPath is null!");
            return hasPic;
        }
        // A null or empty path gives false without touching the file system; otherwise the config
        // file is parsed again on each call, with no caching.
        hasPic = hasPic(entType, configFilePath);
        return hasPic;
    }

    /**
     * 判断节点是否有图片
     * @param element：需要判断有无图片的节点；
     * @param entType：EntityInfo的type，通过id标识；
     * @return
     */
    private static Boolean hasPic(Element element, String entType) {
        Boolean hasPic = false;
        String id = element.valueOf("@id"); // 获取id值
        // Only a config element whose id equals entType is examined: its first layout child's
        // static children are scanned for type="image", and any other element gives false.
        if (null != id && id.equals(entType)) {
            List<?> configList = element.element("layout").elements("static"); // 获取所有子节点
            Iterator<?> configItor = configList.iterator();
            while (configItor.hasNext()) {
                Element imgEle = (Element) configItor.next();
                String type = imgEle.valueOf("@type"); // 获取子节点type返回值
                if (type != null && type.equals("image")) {
                    hasPic = true;
                    break;
                }
            }
            return hasPic;
        }
        return hasPic;
    }

    /**
     * 解析配置文件并判断如果类型为image的子节点存在，则entType有图片；
     * @param entType
     * @param configPath
     * @return
     */
    private static Boolean hasPic(String entType, String configPath) {
        Boolean hasPic = false;
        SAXReader saxRead = new SAXReader();
        try {
            // A failure to set a feature is only logged, so parsing still proceeds with the
            // reader's defaults.
            saxRead.setFeature(SAX_FEATURE_1, false);
            saxRead.setFeature(SAX_FEATURE_2, false);
            saxRead.setFeature(SAX_FEATURE_3, true);
        } catch (SAXException e) {
            LOGGER.info("Set SAXReader feature failed!", e);
        }
        try {
            // A missing file or a parse error both yield false; the scan stops at the first config
            // element that has an image.
            File f = FileGenerator.generate(configPath);
            if (!f.exists()) {
                LOGGER.warn("config path not exist, file path = {}", CommonUtil.getRelativePath(configPath));
                return hasPic;
            }
            Document doc = saxRead.read(f);
            String xpath = "/root/config";
            List<?> list = doc.selectNodes(xpath);
            Iterator<?> itor = list.iterator();
            while (itor.hasNext()) {
                Element element = (Element) itor.next();
                hasPic = hasPic(element, entType);
                if (hasPic) {
                    break;
                }
            }
        } catch (DocumentException e) {
            LOGGER.error("parse config file error, file path = {}.", CommonUtil.getRelativePath(configPath));
        }
        return hasPic;
    }

    /**
     * Looks up the NE cached for this IP and returns null if it or its info is absent, or if the
     * config directory for its type and version is missing. Otherwise it reads the first file
     * listed there.
     */
    public static List<String> getEntityConfigList(String ip) {
        NeEntity entity = PluginHolder.getDeviceEntityMgr().getNeEntity(ip);
        if (null == entity) {
            LOGGER.warn("NE is not in buffer, ip={}", ip);
            return null;
        }
        NeInfo neInfo = null;
        neInfo = entity.getNeInfo();
        if (null == neInfo) {
            LOGGER.warn("NE info is null, ip={}", ip);
            return null;
        }

        List<String> entityNameLst = null;
        // path:config/deviceType/version
        String directory = ConfigPathUtil.getConfigFileDirectory(neInfo.getDeviceType(), neInfo.getDeviceVersion());
        File fileDir = FileGenerator.generate(directory);
        if (fileDir.exists() && fileDir.isDirectory()) {
            // get config file for specify device type
            File[] files = fileDir.listFiles();
            // File.listFiles gives no ordering guarantee, so with several files which one is read
            // is not defined; an empty or unlistable directory gives null.
            File f = files == null || files.length == 0 ? null : files[0];
            if (null != f) {
                LOGGER.warn("f is not null.");
                entityNameLst = getEntityNames(f);
            }
        } else {
            LOGGER.debug("file path is not exists or is not a directory, file path = {}.",
                CommonUtil.getRelativePath(directory));
        }
        return entityNameLst;
    }

    /**
     * 获取配置文件中所有的类型id，如板卡，监控盘等
     * @param f
     * @return
     */
    private static List<String> getEntityNames(File f) {
        // A missing file gives null, but a parse error gives an empty list, so callers must handle
        // both.
        if (!f.exists()) {
            LOGGER.warn("config file is not exist, f = {}.", CommonUtil.getRelativePath(f.getPath()));
            return null;
        }
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature(SAX_FEATURE_1, false);
            reader.setFeature(SAX_FEATURE_2, false);
            reader.setFeature(SAX_FEATURE_3, true);
        } catch (SAXException e1) {
            LOGGER.info("set SAXReader feature failure!");
        }
        Document doc = null;
        // One entry per /root/config element, in document order, with duplicates kept.
        List<String> names = new ArrayList<String>(); // 保存配置文件中所有需要显示的id
        try {
            doc = reader.read(f);
            String xpath = "/root/config";
            List<?> list = doc.selectNodes(xpath);
            Iterator<?> itor = list.iterator();
            while (itor.hasNext()) {
                Element element = (Element) itor.next();
                String id = element.valueOf("@id"); // 获取Id值
                names.add(id);
            }
        } catch (DocumentException e) {
            LOGGER.error("getEntityName failed! file path = {}. ", CommonUtil.getRelativePath(f.getPath()));
        }
        return names;
    }
}
