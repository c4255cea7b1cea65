/*
 * Serves xpath lookups from properties files. One common table is loaded once during class
 * initialisation, and per-device tables are loaded on first request and cached by type and
 * version. A device lookup reads its own table and falls back to the common table for keys that
 * are missing or blank there. Each device file path is checked to resolve inside the pnp root
 * before it is read.
 */
package com.huawei.vmf.qat.common.xpath;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 *  xpath数据的管理类<br/> 该类提供查询xpath数据的能力，不提供修改的能力。<br/>
 * xpath数据从配置文件读取后缓存在内存中，避免重复读取文件。
 */
public class XpathManager {
    /**
     * Single access point with a private constructor. All tables are held in static fields, so any
     * instance would share the same state.
     */
    public static final XpathManager INSTANCE = new XpathManager();

    /** 日志 */
    private static final Logger LOGGER = LoggerFactory.getLogger(XpathManager.class);
    
    private static final String DIR = GlobalConstants.QAT_ROOT_DIR;

    // ======================= 非变部分xpath的常量开始
    // ================================
    /** 非变部分xpath的路径 */
    private static final String INVARIABLE_XPATH_FILE_PATH = DIR + File.separator + "conf" + File.separator
            + "pnpconfig" + File.separator + "xpath_mapping.properties";

    /** 保存非变部分xpath的属性 */
    private static Properties invariableProp = new Properties();

    // =======================非变部分xpath的常量结束 ================================
    // =======================动态部分xpath常量开始 ================================
    /** 存放pnp文件中的xpath，key为设备类型_版本号 */
    private static Map<String, Properties> pnpXpathMap = new ConcurrentHashMap<String, Properties>();

    /** pnp的根目录 */
    private static final String Z_PNP_DIR = PnpConstants.PNP_DIR;

    static {
        InputStreamReader reader = null;
        try {
            reader = FileGenerator.generateFileReader(INVARIABLE_XPATH_FILE_PATH);
            // If the file is missing or unreadable, the error is only logged and the table may
            // stay empty or partly loaded; common lookups then return null.
            invariableProp.load(reader);
        }
        catch (FileNotFoundException e) {
            LOGGER.error("can not find xpath file, path = "+CommonUtil.getRelativePath(INVARIABLE_XPATH_FILE_PATH), e);
        }
        catch (IOException e) {
        	LOGGER.error("read xpath file failed!", e);
        }
        finally {
            if (null != reader) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    LOGGER.error("can not find xpath file, path = "+CommonUtil.getRelativePath(INVARIABLE_XPATH_FILE_PATH), e);
                }
            }
        }
    }

    // ================================ =======================动态部分xpath常量结束

    private XpathManager() {

    }

    /**
     * 取得静态的xpath表达式<br/>
     * 说明：在pnp目录中没有这个key时，使用这个方法
     * 
     * @param key xpath表达式的key
     * @return key对应value
     */
    public String getInvariableXpath(String key) {
        // Properties.get returns Object, hence the cast. A key that is absent gives null.
        return (String) invariableProp.get(key);
    }

    /**
     * 获取NE相关的xpath表达式
     * 
     * @param devType 设备类型
     * @param version 版本号
     * @param key 要查询的key
     * @return key对应的xpath表达式，如果在pnp文件中没有找到，则会从invariable文件中继续查找
     */
    public String getPnpXpath(String devType, String version, String key) {
    	
        // Example: devType "X" and version "V1" give the cache key "X_V1", and the file is read
        // from <pnp root>/X/V1/default/guicustom/xpath_mapping.properties.
        String pnpXpathKey = devType + "_" + version;
        // pnpXpathMap is a ConcurrentHashMap, so concurrent reads and writes are safe.
        Properties properties = pnpXpathMap.get(pnpXpathKey);
        if (null == properties) {
            // A path that resolves outside the pnp root, for example through ".." in devType or
            // version, is never read or cached, and the common table answers instead.
            if (!isInPnpDir(getPnpXpathFilePath(devType, version))) {
                LOGGER.error("xpath file path is outside the pnp directory.");
                return getInvariableXpath(key);
            }
            properties = new Properties();
            InputStreamReader fileReader = null;
            try {
                fileReader = FileGenerator.generateFileReader(getPnpXpathFilePath(devType, version));
                properties.load(fileReader);
                // Only a fully loaded table is cached. After a failure, the empty Properties
                // serves this call and the next call tries the load again. Two threads that miss
                // the cache together may both load the file, and the later put wins.
                pnpXpathMap.put(pnpXpathKey, properties);
            }
            catch (FileNotFoundException e) {
            	LOGGER.error("can not find xpath file, path = "+CommonUtil.getRelativePath(getPnpXpathFilePath(devType, version)));
            }
            catch (IOException e) {
            	LOGGER.error("read xpath file failed!", e);
            }
            finally {
                if (null != fileReader) {
                    try {
                        fileReader.close();
                    }
                    catch (IOException e) {
                    	LOGGER.error("can not find xpath file, path = "+CommonUtil.getRelativePath(INVARIABLE_XPATH_FILE_PATH), e);
                    }
                }
            }
        }
        String value = properties.getProperty(key);
        // Missing or whitespace-only values fall back to the common table, which may itself return
        // null.
        if (value == null || "".equals(value.trim())) {
            value = getInvariableXpath(key);
        }

        return value;

    }

    private boolean isInPnpDir(String filePath) {
        try {
            String base = new File(Z_PNP_DIR + File.separator).getCanonicalPath();
            // The trailing separator makes the prefix test accept only paths inside the root, not
            // a sibling directory whose name merely starts with the same text.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return new File(filePath).getCanonicalPath().startsWith(base);
        }
        catch (IOException e) {
            LOGGER.error("resolve xpath file path failed!", e);
            // A path that cannot be resolved counts as outside the root, so the caller falls back
            // to the common table.
            return false;
        }
    }

    private String getPnpXpathFilePath(String devType, String version) {
        return Z_PNP_DIR + File.separator + devType + File.separator + version + File.separator
                + "default" + File.separator + "guicustom" + File.separator + "xpath_mapping.properties";
    }

}
