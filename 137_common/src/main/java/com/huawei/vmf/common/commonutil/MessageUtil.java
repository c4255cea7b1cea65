/*
 * Loads localized message text from XML resource files kept in per-language directories under
 * PnpConstants.RES_ABSOLUTEPATH, and serves lookups by key, error code, command code or resource
 * name. The lookup getters work out a language, either passed in or from getLanguage, and then ask
 * the single shared instance for a map. For schema, tab-title, NE-error and app dangerous-action
 * resources, that map comes from two cache levels: an outer map keyed by language, holding inner
 * maps keyed by resource file name. On a miss, the code builds the directory path, parses the
 * file's item elements through initResMap and caches the result. The public, error and command
 * maps are instead filled up front by the constructor.
 */
package com.huawei.vmf.common.commonutil;

import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.common.util.VMFLRUMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton whose only instance is built eagerly by the static block; the constructor is private.
 */
public final class MessageUtil {

    /**
     * Shared instance that every static lookup reads through.
     */
    private static MessageUtil msgUtil;

    private static final Logger LOG = LoggerFactory.getLogger(MessageUtil.class);

    /**
     * Capacity given to each inner map of parsed resource files, from the configuration key
     * "schemaMsgmapMax" with 100 as the default; a non-integer value makes parseInt throw during
     * class initialization.
     */
    private static final int SCHEMA_MSGMAP_MAX = Integer.parseInt(SystemConfiguration.getProperty("schemaMsgmapMax", "100"));

    /**
     * qat配置文件中语言配置项的key
     */
    public static final String LOCALE_CFG_KEY = "locale";

    // 设置描述为空的 I18N KEY
    public static final String OPERDESC_NON = "oper_desc_none";

    /**
     * Language to (command code as a decimal string to text), filled only by loadRes from
     * command.xml; getI18NCmd requires the current language to be present here.
     */
    private final Map<String, Map<String, String>> cmdMap;

    /**
     * Language to (error code as a decimal string to text), filled only by loadRes from
     * errorcode.xml; getI18NError and QatOperException.getMessage read it without loading.
     */
    private final Map<String, Map<String, String>> errorMap;

    /**
     * Language to public.xml entries; the one-argument getI18NMsg reads it directly, while the
     * two-argument form loads missing languages through getVmtMsgMap.
     */
    private final Map<String, Map<String, String>> msgMap;

    /**
     * Language to one parsed alarm resource map, loaded lazily by getI18NAlarmMsgMap.
     */
    private final Map<String, Map<String, String>> alarmResMap;

    /**
     * Language to dangerousaction.xml entries from the qat directory, loaded lazily by
     * getVmtMsgMap.
     */
    private final Map<String, Map<String, String>> cbbDangerousActionMsgMap;

    /**
     * Language to (resource file name to parsed entries); inner maps are created with capacity
     * SCHEMA_MSGMAP_MAX by getAppDangerousMsgMap.
     */
    private final Map<String, Map<String, LinkedHashMap<String, String>>> appDangerousActionMsgMap;

    /**
     * Language to (NE error file name to parsed entries), with inner maps created by
     * getNeErrorMsgMap.
     */
    private final Map<String, Map<String, LinkedHashMap<String, String>>> neErrorMaps;

    /**
     * Language to the neerrorinfo directory path, built once by getI18NNeErrorResDir.
     */
    private final Map<String, String> neErrorResMap;

    /**
     * Language to (schema file name to parsed entries), with inner maps created by
     * getSchemaMsgMap.
     */
    private final Map<String, Map<String, LinkedHashMap<String, String>>> schemaMaps;

    /**
     * Language to the schema directory path, built once by getSchemaResDir.
     */
    private final Map<String, String> schemaMsgDirMap;

    /**
     * Language to (tab-title file name to parsed entries), with inner maps created by
     * getTabtitleMsgMap.
     */
    private final Map<String, Map<String, LinkedHashMap<String, String>>> tabtitleMaps;

    /**
     * Language to the tabtitle directory path, built once by getI18NTabtitleResDir.
     */
    private final Map<String, String> tabtitleResMap;

    /**
     * Language to one parsed tree-info resource map, loaded lazily by getI18NTreeInfoMsgMap.
     */
    private final Map<String, Map<String, String>> treeInfoResMap;

    static {
        msgUtil = new MessageUtil();
    }

    private MessageUtil() {

        // Every outer cache is a VMFLRUMap created with VmfCommonContants.LRUMAP_MAX_SIZE.
        cmdMap = new VMFLRUMap<String, Map<String, String>>(VmfCommonContants.LRUMAP_MAX_SIZE);

        errorMap = new VMFLRUMap<String, Map<String, String>>(VmfCommonContants.LRUMAP_MAX_SIZE);

        /**
         * QAT公共资源Message
         */
        msgMap = new VMFLRUMap<String, Map<String, String>>(VmfCommonContants.LRUMAP_MAX_SIZE);

        /**
         * CBB操作挂起
         */
        cbbDangerousActionMsgMap = new VMFLRUMap<String, Map<String, String>>(VmfCommonContants.LRUMAP_MAX_SIZE);

        /**
         * 接口操作挂起
         */
        appDangerousActionMsgMap = new VMFLRUMap<String, Map<String, LinkedHashMap<String, String>>>(VmfCommonContants.LRUMAP_MAX_SIZE);

        alarmResMap = new VMFLRUMap<String, Map<String, String>>(VmfCommonContants.LRUMAP_MAX_SIZE);

        neErrorMaps = new VMFLRUMap<String, Map<String, LinkedHashMap<String, String>>>(VmfCommonContants.LRUMAP_MAX_SIZE);

        neErrorResMap = new VMFLRUMap<String, String>(VmfCommonContants.LRUMAP_MAX_SIZE);

        schemaMaps = new VMFLRUMap<String, Map<String, LinkedHashMap<String, String>>>(VmfCommonContants.LRUMAP_MAX_SIZE);

        schemaMsgDirMap = new VMFLRUMap<String, String>(VmfCommonContants.LRUMAP_MAX_SIZE);

        tabtitleMaps = new VMFLRUMap<String, Map<String, LinkedHashMap<String, String>>>(VmfCommonContants.LRUMAP_MAX_SIZE);

        tabtitleResMap = new VMFLRUMap<String, String>(VmfCommonContants.LRUMAP_MAX_SIZE);

        treeInfoResMap = new VMFLRUMap<String, Map<String, String>>(VmfCommonContants.LRUMAP_MAX_SIZE);

        // 独立部署
        if (VmfCommonContants.isDeploymentIndependent()) {
            // In independent deployment, getLanguage reads the language per call from
            // ReqInfoHolder. The command, error and one-argument public lookups never load on
            // demand, so both languages are preloaded here. Otherwise only the system language is
            // loaded.
            loadRes("zh_CN");
            loadRes("en_US");
        } else {
            loadRes(getLanguage());
        }

    }

    /**
     * Fills msgMap, errorMap and cmdMap for one language from <RES_ABSOLUTEPATH>/<lang>/qat/. For
     * example, "en_US" reads .../en_US/qat/public.xml, errorcode.xml and command.xml. A missing
     * file leaves its map holding only the defaults added below.
     */
    private void loadRes(String lang) {
        StringBuffer sbf = new StringBuffer().append(PnpConstants.RES_ABSOLUTEPATH).append(File.separator)
                .append(lang).append(File.separator).append("qat").append(File.separator);
        String vmtResDir = sbf.toString();

        // public message
        Map<String, String> tempMsgMap = new HashMap<String, String>();
        initResMap(vmtResDir + "public.xml", tempMsgMap);
        // Added after parsing, so this empty value replaces any oper_desc_none entry the file
        // defines.
        tempMsgMap.put(OPERDESC_NON, "");
        msgMap.put(lang, tempMsgMap);

        // error message
        Map<String, String> tempErrorMap = new HashMap<String, String>();
        initResMap(vmtResDir + "errorcode.xml", tempErrorMap);
        // Error code 0 always maps to an empty string here, even if errorcode.xml defines it, so
        // getI18NError(0) returns "".
        tempErrorMap.put(String.valueOf(0), "");
        errorMap.put(lang, tempErrorMap);

        // cmd message
        Map<String, String> tempCmdMap = new HashMap<String, String>();
        initResMap(vmtResDir + "command.xml", tempCmdMap);
        cmdMap.put(lang, tempCmdMap);
    }

    /**
     * Looks up a key in the alarm map of the current language, loading <lang>/alarm/<alarmResName>
     * the first time that language is seen.
     */
    public static String getI18NAlarmMsg(String alarmResName, String key) {
        String lang = getLanguage();
        return msgUtil.getI18NAlarmMsgMap(alarmResName, lang).get(key);
    }

    /**
     * The long code is turned into its decimal string, so 1024L looks up "1024".
     */
    public static String getI18NCmd(long cmdCode) {
        return msgUtil.cmdMap.get(getLanguage()).get(String.valueOf(cmdCode));
    }

    public static String getI18NError(int errorCode) {
        return msgUtil.errorMap.get(getLanguage()).get(String.valueOf(errorCode));
    }

    /**
     * Uses only the preloaded map; an unloaded language yields a null inner map here.
     */
    public static String getI18NMsg(String key) {
        String lang = getLanguage();
        return msgUtil.msgMap.get(lang).get(key);
    }

    /**
     * Loads public.xml for this language on first use, then makes sure oper_desc_none maps to "".
     * That put writes into the cached map, so later callers see it too.
     */
    public static String getI18NMsg(String key, String lang) {
        Map<String, String> msgMap = msgUtil.getVmtMsgMap(msgUtil.msgMap, lang, "public.xml");
        if (!msgMap.containsKey(OPERDESC_NON)) {
            msgMap.put(OPERDESC_NON, "");
        }
        return msgMap.get(key);
    }

    /**
     * 当前语言的国际化
     * 
     * @param key
     *            国际化标识
     * @return 返回国际化后的值
     */
    public static String getI18NDangerousActionMsg(String key) {
        String lang = getLanguage();
        return getI18NDangerousActionMsg(key, lang);
    }

    /**
     * 根据语言进行国际化
     * 
     * @param key
     *            国际化标识
     * @param lang
     *            语言，例如:zh_CN,en_US
     * @return 返回国际化后的值
     */
    public static String getI18NDangerousActionMsg(String key, String lang) {
        // Reads dangerousaction.xml from the language's qat directory, cached per language in
        // cbbDangerousActionMsgMap.
        Map<String, String> dangerousActionMsgMap = msgUtil.getVmtMsgMap(msgUtil.cbbDangerousActionMsgMap, lang,
                "dangerousaction.xml");
        if (!dangerousActionMsgMap.containsKey(OPERDESC_NON)) {
            dangerousActionMsgMap.put(OPERDESC_NON, "");
        }
        return dangerousActionMsgMap.get(key);
    }

    public static String getI18NAppDangerousActionMsg(String key) {
        String lang = getLanguage();
        return getI18NAppDangerousActionMsg(key, lang);
    }

    /**
     * Looks up a key in <lang>/dangerousaction/<APP_NAME>_dangerousaction.xml, cached per file
     * name. The oper_desc_none default is added to the cached map itself.
     */
    public static String getI18NAppDangerousActionMsg(String key, String lang) {
        Map<String, String> msgMap = msgUtil.getAppDangerousActionMsgMap(lang);
        if (!msgMap.containsKey(OPERDESC_NON)) {
            msgMap.put(OPERDESC_NON, "");
        }
        return msgMap.get(key);
    }

    /**
     * 获取对应语言的挂起资源文件目录
     * 
     * @param lang
     *            语言
     * @return 资源文件目录
     */
    private String getAppDangerousActionResDir(String lang) {
        // Rebuilt on every call rather than cached per language as the NE-error, tab-title and
        // schema directories are.
        StringBuffer sbf = new StringBuffer();
        sbf.append(PnpConstants.RES_ABSOLUTEPATH).append(File.separator).append(lang).append(File.separator)
                .append("dangerousaction").append(File.separator);
        return sbf.toString();
    }

    private Map<String, String> getAppDangerousActionMsgMap(String lang) {
        // 资源文件名
        String resName = VmfCommonContants.APP_NAME + "_dangerousaction.xml";

        Map<String, LinkedHashMap<String, String>> appDangerousMsgMap = getAppDangerousMsgMap(lang);

        // 资源路径
        String resDir = getAppDangerousActionResDir(lang);

        return getCachedResMap(resName, appDangerousMsgMap, resDir);
    }

    /**
     * Fast unsynchronized read, then a re-check under the lock on the outer map, so that two
     * threads missing the same language end up sharing one inner map.
     */
    private Map<String, LinkedHashMap<String, String>> getAppDangerousMsgMap(String lang)
    {
        Map<String, LinkedHashMap<String, String>> appDangerousMsgMap = appDangerousActionMsgMap.get(lang);
        if (appDangerousMsgMap != null) {
            return appDangerousMsgMap;
        }
        synchronized (appDangerousActionMsgMap) {
            appDangerousMsgMap = appDangerousActionMsgMap.get(lang);
            if (appDangerousMsgMap != null) {
                return appDangerousMsgMap;
            }
            appDangerousMsgMap = new VMFLRUMap<String, LinkedHashMap<String, String>>(SCHEMA_MSGMAP_MAX);
            appDangerousActionMsgMap.put(lang, appDangerousMsgMap);
            return appDangerousMsgMap;
        }
    }

    /**
     * The file is resolved under <lang>/neerrorinfo/ and cached per file name in that language's
     * inner map.
     */
    public static String getI18NNeErrorMsg(String neErrorResName, String key, String lang) {
        return msgUtil.getI18NNeErrorMsgMap(neErrorResName, lang).get(key);
    }

    /**
     * Uses the current language; see the three-argument overload for an explicit one.
     */
    public static String getI18NSchemaMsg(String schemaResName, String key) {
        String lang = getLanguage();
        return msgUtil.getI18NSchemaMsgMap(schemaResName, lang).get(key);
    }

    public static String getI18NSchemaMsg(String schemaResName, String key, String lang) {
        return msgUtil.getI18NSchemaMsgMap(schemaResName, lang).get(key);
    }

    /**
     * Returns the cached map itself, so changes made by the caller affect later lookups of that
     * resource.
     */
    public static Map<String, String> getI18NSchemaMsgCollection(String schemaResName, String lang) {
        return msgUtil.getI18NSchemaMsgMap(schemaResName, lang);
    }

    /**
     * The file is resolved under <lang>/tabtitle/ and cached per file name.
     */
    public static String getI18NTabtitleMsg(String tabtitleResName, String key, String lang) {
        return msgUtil.getI18NTabtitleMsgMap(tabtitleResName, lang).get(key);
    }

    public static String getI18NTabtitleMsg(String tabtitleResName, String key) {
        String lang = getLanguage();
        return msgUtil.getI18NTabtitleMsgMap(tabtitleResName, lang).get(key);
    }

    /**
     * Returns the cached per-language tree-info map itself, not a copy.
     */
    public static Map<String, String> getI18NTreeInfoMsgCollection(String treeInfoResName, String lang) {
        return msgUtil.getI18NTreeInfoMsgMap(treeInfoResName, lang);
    }

    /**
     * 获取当前系统语言
     * 
     * @return 系统语言
     */
    public static String getLanguage() {
        // This check comes first, so the configured "locale" value wins over both deployment
        // modes.
        if (VmfCommonContants.isIndependence()) {
            return SystemConfiguration.getProperty(LOCALE_CFG_KEY);
        }
        if (VmfCommonContants.isDeploymentIndependent()) {
            // Language of the current request; an empty or null value falls back to the JVM
            // property "lang", and then to "en_US".
            String lang = ReqInfoHolder.getLanguage();
            if (StringUtils.isEmpty(lang)) {
                lang = System.getProperty("lang", "en_US");
            }
            return lang;
        } else {
            return SystemUtil.getLanguage();
        }

    }

    /**
     * 获取NE设备错误信息资源文件名
     * 
     * @param schemaId
     *            schemaId
     * @return 资源文件名
     */
    public static String getSchemaNeErrorResFileName(SchemaId schemaId) {
        // A device type "T" with version "V1" gives "T_V1_neerrorinfo", with no file extension
        // appended.
        return schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion() + "_neerrorinfo";
    }

    public static MessageUtil instance() {
        return msgUtil;
    }

    /**
     * On a miss, builds <RES_ABSOLUTEPATH>/<lang>/alarm/<alarmResFile> and parses it under the
     * lock on alarmResMap, re-checking first so only one thread creates the entry.
     */
    private Map<String, String> getI18NAlarmMsgMap(String alarmResFile, String lang) {
        Map<String, String> msgMapObj = msgUtil.alarmResMap.get(lang);
        if (msgMapObj != null) {
            return msgMapObj;
        }
        synchronized (alarmResMap) {
            msgMapObj = msgUtil.alarmResMap.get(lang);
            if (msgMapObj != null) {
                return msgMapObj;
            }
            StringBuffer alarmResDir = new StringBuffer().append(PnpConstants.RES_ABSOLUTEPATH)
                    .append(File.separator).append(lang).append(File.separator).append("alarm")
                    .append(File.separator);
            msgMapObj = new HashMap<String, String>();
            alarmResMap.put(lang, msgMapObj);
            initResMap(alarmResDir.toString() + alarmResFile, msgMapObj);
            return msgMapObj;
        }
    }

    /**
     * Combines the per-language inner cache with the language's neerrorinfo directory and
     * delegates the per-file loading to getCachedResMap.
     */
    private Map<String, String> getI18NNeErrorMsgMap(String neErrorResFile, String lang) {
        Map<String, LinkedHashMap<String, String>> neErrorMsgMap = getNeErrorMsgMap(lang);

        String neErrorResDir = getI18NNeErrorResDir(lang);

        return getCachedResMap(neErrorResFile, neErrorMsgMap, neErrorResDir);
    }

    /**
     * Shared loader for NE-error, schema, tab-title and app dangerous-action resources, keyed by
     * resName within one language's map. A missing or unparsable file still stores an empty map,
     * so it is not read again while that entry stays cached. The re-check under the lock keeps two
     * threads from parsing the same file twice.
     */
    private LinkedHashMap<String, String> getCachedResMap(String resName,
                                                          Map<String, LinkedHashMap<String, String>> resCachedMap, String resDir) {
        LinkedHashMap<String, String> smap = resCachedMap.get(resName);
        if (smap == null) {
            synchronized (resCachedMap) {
                smap = resCachedMap.get(resName);
                if (smap == null) {
                    smap = new LinkedHashMap<String, String>();
                    initResMap(resDir + resName, smap);
                    resCachedMap.put(resName, smap);
                }
            }
        }
        return smap;
    }

    /**
     * 获取网元错误信息资源所在目录
     * 
     * @param lang
     *            语言
     * @return 资源路径
     */
    private String getI18NNeErrorResDir(String lang) {
        // Builds the path once per language and logs its relative form at that time; later calls
        // return the cached string.
        String neErrorResDir = neErrorResMap.get(lang);
        if (neErrorResDir != null) {
            return neErrorResDir;
        }
        synchronized (neErrorResMap) {
            neErrorResDir = neErrorResMap.get(lang);
            if (neErrorResDir != null) {
                return neErrorResDir;
            }
            StringBuffer sbf = new StringBuffer();
            sbf.append(PnpConstants.RES_ABSOLUTEPATH).append(File.separator).append(lang).append(File.separator)
                    .append("neerrorinfo").append(File.separator);
            neErrorResDir = sbf.toString();
            neErrorResMap.put(lang, neErrorResDir);
            LOG.info("neErrorInfoResDir={}", CommonUtil.getRelativePath(neErrorResDir));
            return neErrorResDir;
        }
    }

    /**
     * Same scheme as the NE-error path, but under <lang>/schema/.
     */
    private Map<String, String> getI18NSchemaMsgMap(String schemaResName, String lang) {
        Map<String, LinkedHashMap<String, String>> schemaMsgMap = getSchemaMsgMap(lang);

        String schemaResDir = getSchemaResDir(lang);

        return getCachedResMap(schemaResName, schemaMsgMap, schemaResDir);
    }

    private Map<String, String> getI18NTabtitleMsgMap(String tabtitleResName, String lang) {
        Map<String, LinkedHashMap<String, String>> tabtitleMsgMap = getTabtitleMsgMap(lang);

        String tabtitleResDir = getI18NTabtitleResDir(lang);

        return getCachedResMap(tabtitleResName, tabtitleMsgMap, tabtitleResDir);
    }

    private String getI18NTabtitleResDir(String lang) {
        String tabtitleResDir = tabtitleResMap.get(lang);
        if (tabtitleResDir != null) {
            return tabtitleResDir;
        }
        synchronized (tabtitleResMap) {
            tabtitleResDir = tabtitleResMap.get(lang);
            if (tabtitleResDir != null) {
                return tabtitleResDir;
            }
            StringBuffer sbf = new StringBuffer();
            sbf.append(PnpConstants.RES_ABSOLUTEPATH).append(File.separator).append(lang).append(File.separator)
                    .append("tabtitle").append(File.separator);
            tabtitleResDir = sbf.toString();
            tabtitleResMap.put(lang, tabtitleResDir);
            LOG.info("tabtitleResDir={}", CommonUtil.getRelativePath(tabtitleResDir));
            return tabtitleResDir;
        }
    }

    /**
     * Same pattern as getI18NAlarmMsgMap, with the file under <lang>/treeinfo/.
     */
    private Map<String, String> getI18NTreeInfoMsgMap(String treeInfoResFile, String lang) {
        Map<String, String> msgMapObj = msgUtil.treeInfoResMap.get(lang);
        if (msgMapObj != null) {
            return msgMapObj;
        }
        synchronized (treeInfoResMap) {
            msgMapObj = msgUtil.treeInfoResMap.get(lang);
            if (msgMapObj != null) {
                return msgMapObj;
            }
            StringBuffer treeInfoResDir = new StringBuffer().append(PnpConstants.RES_ABSOLUTEPATH)
                    .append(File.separator).append(lang).append(File.separator).append("treeinfo")
                    .append(File.separator);
            msgMapObj = new HashMap<String, String>();
            treeInfoResMap.put(lang, msgMapObj);
            initResMap(treeInfoResDir.toString() + treeInfoResFile, msgMapObj);
            return msgMapObj;
        }
    }

    /**
     * Creates the language's inner map empty; files are added later by getCachedResMap.
     */
    private Map<String, LinkedHashMap<String, String>> getNeErrorMsgMap(String lang) {
        Map<String, LinkedHashMap<String, String>> neErrorMsgMap = neErrorMaps.get(lang);
        if (neErrorMsgMap != null) {
            return neErrorMsgMap;
        }
        synchronized (neErrorMaps) {
            neErrorMsgMap = neErrorMaps.get(lang);
            if (neErrorMsgMap != null) {
                return neErrorMsgMap;
            }
            neErrorMsgMap = new VMFLRUMap<String, LinkedHashMap<String, String>>(SCHEMA_MSGMAP_MAX);
            neErrorMaps.put(lang, neErrorMsgMap);
            return neErrorMsgMap;
        }
    }

    private Map<String, LinkedHashMap<String, String>> getSchemaMsgMap(String lang) {
        Map<String, LinkedHashMap<String, String>> schemaMsgMap = schemaMaps.get(lang);
        if (schemaMsgMap != null) {
            return schemaMsgMap;
        }
        synchronized (schemaMaps) {
            schemaMsgMap = schemaMaps.get(lang);
            if (schemaMsgMap != null) {
                return schemaMsgMap;
            }
            schemaMsgMap = new VMFLRUMap<String, LinkedHashMap<String, String>>(SCHEMA_MSGMAP_MAX);
            schemaMaps.put(lang, schemaMsgMap);
            return schemaMsgMap;
        }
    }

    /**
     * Builds and caches the language's schema directory path, logging its relative form once.
     */
    private String getSchemaResDir(String lang) {
        String schemaResDir = schemaMsgDirMap.get(lang);
        if (schemaResDir != null) {
            return schemaResDir;
        }
        synchronized (schemaMsgDirMap) {
            schemaResDir = schemaMsgDirMap.get(lang);
            if (schemaResDir != null) {
                return schemaResDir;
            }
            StringBuffer sbf = new StringBuffer();
            sbf.append(PnpConstants.RES_ABSOLUTEPATH).append(File.separator).append(lang).append(File.separator)
                    .append("schema").append(File.separator);
            schemaResDir = sbf.toString();
            schemaMsgDirMap.put(lang, schemaResDir);
            LOG.info("schemaResDir={}", CommonUtil.getRelativePath(schemaResDir));
            return schemaResDir;
        }
    }

    /**
     * Creates the language's inner tab-title map empty, using the same double-checked pattern as
     * getSchemaMsgMap.
     */
    private Map<String, LinkedHashMap<String, String>> getTabtitleMsgMap(String lang) {
        Map<String, LinkedHashMap<String, String>> tabtitleMsgMap = tabtitleMaps.get(lang);
        if (tabtitleMsgMap != null) {
            return tabtitleMsgMap;
        }
        synchronized (tabtitleMaps) {
            tabtitleMsgMap = tabtitleMaps.get(lang);
            if (tabtitleMsgMap != null) {
                return tabtitleMsgMap;
            }
            tabtitleMsgMap = new VMFLRUMap<String, LinkedHashMap<String, String>>(SCHEMA_MSGMAP_MAX);
            tabtitleMaps.put(lang, tabtitleMsgMap);
            return tabtitleMsgMap;
        }
    }

    /**
     * Loads <lang>/qat/<resName> into the given per-language map on a miss. The resource is fixed
     * by the caller, so each outer map must always be used with the same resName.
     */
    private Map<String, String> getVmtMsgMap(Map<String, Map<String, String>> vmtMsgMap, String lang, String resName) {

        Map<String, String> currLangMsgMap = vmtMsgMap.get(lang);

        if (null == currLangMsgMap) {
            currLangMsgMap = new HashMap<String, String>();
            initResMap(getVmtResDir(lang) + resName, currLangMsgMap);
            vmtMsgMap.put(lang, currLangMsgMap);
        }

        return currLangMsgMap;
    }

    private String getVmtResDir(String lang) {
        StringBuffer sbf = new StringBuffer().append(PnpConstants.RES_ABSOLUTEPATH).append(File.separator)
                .append(lang).append(File.separator).append("qat").append(File.separator);
        return sbf.toString();
    }

    /**
     * 加载国际化资源到内存中
     * 
     * @param localeResPath
     *            国际化资源文件路径
     */
    private void initResMap(String localeResPath, Map<String, String> resMap) {
        // Each <item name="..."> child of the root becomes name to element text. A repeated name
        // keeps the last value, and an item with no name attribute is stored under a null key. A
        // missing file, a parse failure or an IOException is logged and adds nothing to resMap.
        try {
            if (!FileGenerator.generate(localeResPath).exists()) {
                if (LOG.isErrorEnabled()) {
                    LOG.error("The file path is not exist. FilePath = " + CommonUtil.getRelativePath(localeResPath));
                }
                return;
            }
            //如果是v8trans的neerrorinfo.xml，预先判断是否有& 这样的特殊字符，如果有的话，转成&amp; , 不然会导致资源加载不进来
            if (DefaultConstants.getAppName().contains("v8trans") && localeResPath.endsWith("_neerrorinfo.xml")) {
                preCheckFile(localeResPath);
            }
            SAXReader saxReader = XmlUtil.newSAXReader();
            // The file is opened again through FileGenerator, so the parse sees the content that
            // preCheckFile may have rewritten.
            Document document = saxReader.read(FileGenerator.generate(localeResPath));
            Element root = document.getRootElement();
            for (Object itemObj : root.elements("item")) {
                Element item = (Element) itemObj;
                resMap.put(item.attributeValue("name"), item.getText());
            }
        } catch (DocumentException | IOException ex) {
            if (LOG.isErrorEnabled()) {
                LOG.error("Failed to parse i18n message resource.", ex);
            }
        }
    }

    /**
     * Rewrites the file in place. "& " becomes "&amp; " and "&</item>" becomes "&amp;</item>", so
     * other bare '&' forms are left as they are. The whole file is read into one array sized from
     * File.length().
     */
    private static void preCheckFile(String filePath) throws IOException {

        File file = new File(filePath);

        Long fileLength = file.length();

        byte[] fileContext = new byte[fileLength.intValue()];

        InputStream in = Files.newInputStream(Paths.get(filePath));

        in.read(fileContext);

        // Neither pattern nor replacement holds a regex or group metacharacter, so replaceAll
        // works literally here: "A & B" becomes "A &amp; B". Text already written as "&amp; "
        // contains no "& ", so it is not escaped twice.
        String content = new String(fileContext, StandardCharsets.UTF_8).replaceAll("& ", "&amp; ");
        // Covers an ampersand that ends an item value, e.g. "R&</item>" becomes "R&amp;</item>".
        content = content.replaceAll("&</item>","&amp;</item>");
        // Truncates and rewrites the same path; the original bytes are already held in content.
        PrintWriter out = new PrintWriter(filePath, StandardCharsets.UTF_8.name());
        out.write(content);
        out.flush();
        out.close();
        in.close();
    }

}
