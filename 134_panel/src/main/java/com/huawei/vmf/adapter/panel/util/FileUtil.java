/*
 * Resolves the device-panel configuration paths and loads XML files from them. The root is chosen
 * between two install roots by GlobalData.isIndependence(), and a device's directory is that root
 * plus type and version. getDocumentFile parses a file with external entities and DOCTYPE
 * declarations turned off and returns null on failure.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class FileUtil {
    private static final Logger logger =
        LoggerFactory.getLogger(FileUtil.class);
    private static final String SAX_FEATURE_1 = "http://xml.org/sax/features/external-general-entities";
    private static final String SAX_FEATURE_2 = "http://xml.org/sax/features/external-parameter-entities";
    private static final String SAX_FEATURE_3 = "http://apache.org/xml/features/disallow-doctype-decl";

    /**
     * 判断文件或目录是否存在
     * @param filePath 文件或目录路径
     * @return 存在返回true,不存在返回false
     */
    public static boolean isFileExists(String filePath) {
        // Works for files and directories alike; a missing path is logged at debug level only.
        File file = FileGenerator.generate(filePath);
        if (file.exists()) {
            return true;
        } else {
            logger.debug("fie or dir is not exists, file path = {}.", CommonUtil.getRelativePath(filePath));
            return false;
        }
    }

    /**
     * Gives QATROOT_DL/conf/devicepanel in independent mode and QATROOT_JC/conf/devicepanel
     * otherwise.
     */
    public static String getConfigFileRootPath() {
        String path = null;
        if (GlobalData.isIndependence()) {
            path = PanelConstants.QATROOT_DL
                + File.separator + "conf" + File.separator
                + "devicepanel";
        } else {
            path = PanelConstants.QATROOT_JC
                + File.separator + "conf" + File.separator
                + "devicepanel";
        }
        return path;
    }

    /**
     * No trailing separator or file name; the result is the directory root/type/version.
     */
    public static String getConfigFilePath(String deviceType, String deviceVersion) {
        return getConfigFileRootPath() + File.separator + deviceType + File.separator
            + deviceVersion;
    }

    /**
     * 获取xml配置文件的文档对象
     * @param filePath XML文件路径
     * @return 返回文档对象，异常则返回null
     */
    public static Document getDocumentFile(String filePath) {
        // set parser
        SAXReader reader = new SAXReader();
        // A feature that cannot be set is logged, and parsing continues with the reader's
        // defaults.
        try {
            reader.setFeature(SAX_FEATURE_1, false);
            reader.setFeature(SAX_FEATURE_2, false);
            reader.setFeature(SAX_FEATURE_3, true);
        } catch (SAXException e2) {
            logger.info("Set SAXReader feature failed!", e2);
        }
        Document doc = null;
        try {
            File file = FileGenerator.generate(filePath);
            doc = reader.read(file);
        } catch (DocumentException e) {
            // Any read or parse failure ends here and returns null to the caller.
            logger.error("get mapping Doc filed! file path = {}.", CommonUtil.getRelativePath(filePath));
            return doc;
        }
        if (null == doc) {
            logger.error("doc is null. file path = {}.", CommonUtil.getRelativePath(filePath));
            return doc;
        }
        return doc;
    }

    /**
     * Builds the same path as getConfigFileRootPath, with the same mode switch.
     */
    public static String getPanelRootPath() {
        String path;
        if (GlobalData.isIndependence()) {
            path = PanelConstants.QATROOT_DL
                + File.separator + "conf" + File.separator
                + "devicepanel";
        } else {
            path = PanelConstants.QATROOT_JC
                + File.separator + "conf" + File.separator
                + "devicepanel";
        }
        return path;
    }

}
