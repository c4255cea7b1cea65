package com.huawei.baize.resource.excel.utils;

import com.huawei.baize.base.common.Conditions;
import com.huawei.baize.base.io.FileListUtils;
import com.huawei.baize.resource.excel.enums.I18nResourceType;
import com.huawei.baize.resource.excel.model.conf.I18nResourceConf;
import com.huawei.baize.resource.properties.PropertiesUtils;
import com.huawei.baize.resource.properties.ResourceBundleHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ExcelI18nHandler
 * Excel multi-language support class
 * <p>
 */
public final class ExcelI18nHandler {
    /** Log object */
    private static final Logger log = LoggerFactory.getLogger(ExcelI18nHandler.class);

    /** Key-Value storage initial capacity */
    private static final int INITIAL_CAPACITY = 64;

    /** Global configuration */
    private final I18nResourceConf conf;

    /** Key-Value storage */
    private Map<String, String> kvPairs;

    /**
     * constructor
     *
     * @param conf Excel global configuration
     */
    private ExcelI18nHandler(I18nResourceConf conf) {
        this.conf = conf;
        kvPairs = Collections.emptyMap();
    }

    /**
     * constructor
     */
    private ExcelI18nHandler() {
        this(null);
    }

    /**
     * Create ExcelI18nHandler
     *
     * @param conf Internationalization configuration
     * @return ExcelI18nHandler
     */
    public static ExcelI18nHandler of(I18nResourceConf conf) {
        // With no configuration the handler keeps an empty map, so every lookup returns null and
        // getI18nKey returns its input.
        if (conf == null) {
            return new ExcelI18nHandler();
        }
        final ExcelI18nHandler handler = new ExcelI18nHandler(conf);
        // A configured resource bundle takes precedence over a resource file, as decided in
        // getType().
        if (handler.getType() == I18nResourceType.RES_BOUNDLE) {
            handler.readFromResourceBundle();
        } else {
            handler.readFromI18nDirResource();
        }
        return handler;
    }

    /**
     * Get Key-Value storage
     *
     * @return Key-Value data
     */
    public Map<String, String> getKvPairs() {
        return kvPairs;
    }

    /**
     * Get internationalization Value
     *
     * @param objValue key object
     * @return value
     */
    public String getI18nValue(Object objValue) {
        // objValue must not be null. The key qualified with the class name is tried first, so enum
        // constants of different types can carry different texts under the same simple name.
        final String miniKey = objValue.toString();
        final String fullKey = objValue.getClass().getName() + '.' + miniKey;
        String i18nValueFullKey = getI18nValue(fullKey);
        return i18nValueFullKey != null ? i18nValueFullKey : getI18nValue(miniKey);
    }

    /**
     * Get internationalization Value
     *
     * @param key key
     * @return value
     */
    public String getI18nValue(String key) {
        return kvPairs.get(key);
    }

    /**
     * Get internationalization key
     *
     * @param i18nValue value
     * @return key
     */
    public String getI18nKey(String i18nValue) {
        // This is a linear reverse lookup. If several keys share a value, the first one the map's
        // iteration order yields is returned. With no match, the value itself is returned.
        for (Map.Entry<String, String> entry : kvPairs.entrySet()) {
            if (i18nValue.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return i18nValue;
    }

    /**
     * Read and convert i18n file resources into memory
     */
    private void readFromI18nDirResource() {
        final Path realResource = locateRealResource();
        // If no file is found, kvPairs stays empty rather than causing an error.
        if (realResource == null) {
            return;
        }

        // Read according to different extensions
        if (getType() == I18nResourceType.PROPERTIES) {
            readFromProperties(realResource);
        } else {
            // XML / JSON is not supported yet
            throw new UnsupportedOperationException("Not support i18n file type");
        }
    }

    /**
     * 从Properties中读取数据
     *
     * @param realResource 真实的资源
     */
    private void readFromProperties(Path realResource) {
        // The map is replaced before loading, so a load failure is logged and leaves an empty map
        // rather than the empty immutable one.
        kvPairs = new HashMap<>(INITIAL_CAPACITY);
        try {
            final Properties properties = PropertiesUtils.load(realResource);
            for (Object key : properties.keySet()) {
                // A non-String key fails the whole load with an argument error. IOException is the
                // only failure that gets caught.
                Conditions.requireArgument(key instanceof String);
                kvPairs.put((String) key, properties.getProperty((String) key));
            }
        } catch (IOException e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * Read data from ResourceBundle
     */
    private void readFromResourceBundle() {
        final ResourceBundleHandler bundleHandler = ResourceBundleHandler.getBundle(conf.getResourceBundle(),
                conf.getLocale());
        kvPairs = bundleHandler.getKeyValuePairs();
    }

    /**
     * Find the resource file corresponding to the i18n file
     *
     * @return resource file path
     */
    private Path locateRealResource() {
        // locale information
        final String language = conf.getLocale().getLanguage();
        final String country = conf.getLocale().getCountry();

        // Search with country
        Path realSource;
        // The lookup order is language_country folder, language folder, any folder whose name
        // starts with the language, then the file directly under the root.
        if (!StringUtils.isBlank(country)) {
            realSource = Paths.get(conf.getResourceRoot(), language + '_' + country, conf.getResourceFile());
            if (Files.exists(realSource)) {
                return realSource;
            }
        }

        // Search only with language
        realSource = Paths.get(conf.getResourceRoot(), language, conf.getResourceFile());
        if (Files.exists(realSource)) {
            return realSource;
        }

        // Find abbreviations, such as zh-CN searches for zh
        try {
            final List<Path> files = FileListUtils.list(Paths.get(conf.getResourceRoot()));
            for (Path file : files) {
                final Path fileName = file.getFileName();
                // This is only a prefix test: language "zh" also accepts folders such as "zh_TW",
                // or any name starting with "zh". The first one in list order wins.
                if (fileName != null && StringUtils.startsWith(fileName.toString(), language)) {
                    realSource = Paths.get(conf.getResourceRoot(), fileName.toString(), conf.getResourceFile());
                    if (Files.exists(realSource)) {
                        return realSource;
                    }
                }
            }
        } catch (IOException e) {
            // A listing failure is logged and the search continues with the root-level file.
            log.error("find resource error: [{}, {}]", language, conf.getResourceFile());
        }

        // Last search
        realSource = Paths.get(conf.getResourceRoot(), conf.getResourceFile());
        if (Files.exists(realSource)) {
            return realSource;
        }
        return null;
    }

    /**
     * Get the corresponding type according to the i18n file extension
     *
     * @return i18n file type
     */
    private I18nResourceType getType() {
        if (conf.getResourceBundle() != null) {
            return I18nResourceType.RES_BOUNDLE;
        }
        // Extensions are compared in lower case, so ".PROPERTIES" is also recognised. XML, JSON
        // and unknown types lead to UnsupportedOperationException when read.
        final String lowerName = conf.getResourceFile().toLowerCase(Locale.ENGLISH);
        if (lowerName.endsWith(".xml")) {
            return I18nResourceType.XML;
        }
        if (lowerName.endsWith(".json")) {
            return I18nResourceType.JSON;
        }
        if (lowerName.endsWith(".properties")) {
            return I18nResourceType.PROPERTIES;
        }
        return I18nResourceType.UNKNOWN;
    }
}
