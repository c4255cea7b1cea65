/*
 * Loads process, network and database settings once, in a static initializer, and serves them from
 * static fields afterward. init reads the file named by APP_CONF_FILE and takes this process's
 * nodeId and IR address from the entry for PROCESS_INSTANCE_ID. initLocalNodeIPs then uses that
 * nodeId to pick the node's address list in $APP_ROOT/etc/sysconf/nodelist.json and sorts the
 * addresses by usage into mapSouthIp, float_IP and fixed_IP. The public getters only read this
 * state, and every field is written only during class initialization.
 */
package com.huawei.core.util.imap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SysConfReaderUtil {
    private static Logger logger = LoggerFactory
            .getLogger(SysConfReaderUtil.class);

    private static String nodeId = "";

    private static String iR_IP = "";

    private static String float_IP = "";

    private static String fixed_IP = "";

    /**
     * Keys are usage names such as Southbound, Southbound2 to Southbound1024, Service and
     * maintenance, each mapped to an IP string. An empty value means the slot is unset.
     */
    private static Map<String, String> mapSouthIp = new HashMap<>(0);

    private static Map<String, JsonNode> mapDBInfo = new HashMap<>();

    private static String seperate = ";";

    /**
     * Highest Southbound suffix preset by initLocalNodeIPs, while getLocalSouthIP reads suffixes
     * only below it.
     */
    private static final int MAX_SOUTH_BOUND_IP = 1024;

    /**
     * First preset suffix, so plain Southbound and Southbound1 are never preset and stay absent
     * unless nodelist.json names them.
     */
    private static final int INIT_VALUE = 2;

    static {
        init();
    }

    private SysConfReaderUtil() {
    }

    private static void init() {
        String appConfFile = "APP_CONF_FILE";
        String appConfFilePath = System.getenv(appConfFile);
        logger.info("appConfFile Path is : {}", appConfFilePath);
        String jsonContext = readFile(appConfFilePath);
        ObjectMapper objectMapper = new ObjectMapper();

        // A config that is missing or unreadable leaves every field at its empty default and
        // mapDBInfo empty.
        if (null == jsonContext || jsonContext.isEmpty()) {
            return;
        }

        JsonNode json = null;
        try {
            json = objectMapper.readTree(jsonContext);
        } catch (IOException e) {
            logger.error("parse to json failed!");
        }
        if (null == json) {
            return;
        }
        String processInstance = "PROCESS_INSTANCE_ID";
        processInstance = System.getenv(processInstance);
        // The config must contain processes.<PROCESS_INSTANCE_ID>.nodeId and .IR.ip, because these
        // chained get calls assume each level exists.
        nodeId = json.get("processes").get(processInstance).get("nodeId")
                .textValue();
        logger.debug("nodeId is : {}", nodeId);
        iR_IP = json.get("processes").get(processInstance).get("IR")
                .get("ip").textValue();
        logger.debug("iR_IP is : {}", iR_IP);

        // Must come after nodeId is assigned, because initLocalNodeIPs looks up nodeList by
        // nodeId.
        initLocalNodeIPs();

        // Each entry under databases is kept as its raw JsonNode, keyed by database name, for
        // getDBInfo.
        JsonNode jsonDataBases = json.get("databases");
        if (null == jsonDataBases || jsonDataBases.isNull()) {
            return;
        }
        Iterator<String> iter = jsonDataBases.fieldNames();
        while (iter.hasNext()) {
            String key = iter.next();
            JsonNode jsonValue = jsonDataBases.get(key);
            mapDBInfo.put(key, jsonValue);
        }
    }

    /**
     * Joins the file's lines with no separator, which keeps JSON valid. Returns "" for a missing
     * file, a directory or any error. An unset variable gives a null path, and the File
     * constructor then throws NullPointerException inside the try, which also ends in "".
     */
    private static String readFile(String path) {

        logger.debug("path is : " + path);
        String fileStr = "";
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;

        try {
            File file = new File(path);
            if (!file.exists() || file.isDirectory()) {
                return fileStr;
            }
            reader = new InputStreamReader(new FileInputStream(file),
                    "UTF-8");
            bufferedReader = new BufferedReader(reader);

            StringBuffer buf = new StringBuffer();
            String tempString;
            while (null != (tempString = bufferedReader.readLine())) {
                buf.append(tempString);
            }

            fileStr = buf.toString();

        } catch (Exception ex) {

            logger.error("Init() error.", ex);
            return "";
        } finally {
            // Closing both is harmless: closing the buffered reader closes the wrapped reader, and
            // close logs and swallows any failure.
            close(bufferedReader);
            close(reader);
        }

        return fileStr;
    }

    private static void close(Closeable stream) {

        if (null != stream) {

            try {
                stream.close();
            } catch (Exception e) {
                logger.error("close stream failed.");
            }
        }

    }

    /**
     * Works in two modes. A Service entry exists only when nodelist.json had no Southbound usage;
     * in that case the single service address is returned, or the IR address if it is empty.
     */
    public static String getLocalSouthIP() {
        String southIP = mapSouthIp.get("Service");
        logger.info("serviceIP is " + southIP);
        if (null != southIP) {
            logger.info("southIP is not empty");
            if (!southIP.isEmpty()) {
                return southIP;
            } else {
                return iR_IP;
            }
        }
        // Otherwise Southbound and Southbound2 to Southbound10 are always joined with ';', even
        // when empty. For example, with only Southbound set to A, the string so far is A followed
        // by nine ';'.
        String localSouthIP = mapSouthIp.get("Southbound") + seperate
                + mapSouthIp.get("Southbound2") + seperate
                + mapSouthIp.get("Southbound3") + seperate
                + mapSouthIp.get("Southbound4") + seperate
                + mapSouthIp.get("Southbound5") + seperate
                + mapSouthIp.get("Southbound6") + seperate
                + mapSouthIp.get("Southbound7") + seperate
                + mapSouthIp.get("Southbound8") + seperate
                + mapSouthIp.get("Southbound9") + seperate;
        localSouthIP = localSouthIP + mapSouthIp.get("Southbound10");
        StringBuffer buf = new StringBuffer();
        buf.append(localSouthIP);
        // Keys 11..1023 are preset to "" by initLocalNodeIPs, so get() is non-null only after that
        // has run; otherwise absent keys are skipped.
        for (int i = 11; i < MAX_SOUTH_BOUND_IP; i++) {
            String ipValue = mapSouthIp.get("Southbound" + i);
            if (null != ipValue && !ipValue.isEmpty()) {
                buf.append(seperate);
                buf.append(ipValue);
            }
        }
        localSouthIP = buf.toString();
        // Southbound is never preset, so when it is absent the concatenation writes the text null,
        // and this step removes it. For example, when nodelist.json is missing, the result is just
        // nine ';'.
        if (localSouthIP.contains("null")) {
            localSouthIP = localSouthIP.replace("null", "");
        }
        return localSouthIP;
    }

    /**
     * Returns the address whose usage is Service in this node's nodelist entry, falling back to
     * the IR address from the config file. Both are "" when nothing was loaded.
     */
    public static String getLocalServiceIP() {
        if (null != float_IP && !float_IP.isEmpty()) {
            return float_IP;
        }

        return iR_IP;
    }

    /**
     * maintenance is put into mapSouthIp only when a non-empty maintenance address was found, so
     * "" means there is none.
     */
    public static String getLocalMaintenanceIP() {
        String localFixedIP = mapSouthIp.get("maintenance");
        logger.info("localFixedIP is " + localFixedIP);
        if (null != localFixedIP && !localFixedIP.isEmpty()) {
            return localFixedIP;
        } else {
            return "";
        }
    }

    /**
     * Returns the raw JsonNode from the config's databases section, or null when the name is
     * absent, including when the config had no databases.
     */
    public static JsonNode getDBInfo(String dbName) {

        if (mapDBInfo.containsKey(dbName)) {
            return mapDBInfo.get(dbName);
        } else {
            logger.info(
                    "getDBInfo failed, please check the database configure");
            return null;
        }
    }

    /**
     * Presets Southbound2 to Southbound1024 to "" before reading nodelist.json, so those slots
     * exist even when the file is missing or cannot be parsed.
     */
    private static void initLocalNodeIPs() {

        for (int i = INIT_VALUE; i <= MAX_SOUTH_BOUND_IP; i++) {
            mapSouthIp.put("Southbound" + i, "");
        }

        String nodelistFile = "";
        boolean hasSouthIP = false;
        String appRoot = "APP_ROOT";
        appRoot = System.getenv(appRoot);
        if (null != appRoot) {
            nodelistFile = appRoot + "/etc/sysconf/nodelist.json";
        }
        logger.info("nodelistFile Path is : {}", nodelistFile);
        String nodeListContext = readFile(nodelistFile);
        if (null == nodeListContext || nodeListContext.isEmpty()) {
            return;
        }
        ObjectMapper objectMapper = new ObjectMapper();
        logger.debug("nodeListContext is : {}", nodeListContext);
        JsonNode jsonNodeList = null;
        try {
            jsonNodeList = objectMapper.readTree(nodeListContext);
        } catch (IOException e) {
            logger.error("parse to json failed!");
        }
        if (null == jsonNodeList) {
            return;
        }

        // This node's entry must exist and carry IPAddresses. Each element needs a usage array
        // and, for any usage that matches, an IP.
        JsonNode nodeListArray = jsonNodeList.get("nodeList").get(nodeId)
                .get("IPAddresses");

        for (JsonNode jsonObject : nodeListArray) {
            String ipUsage;
            JsonNode usageArray = jsonObject.get("usage");
            for (JsonNode ipUsageNode : usageArray) {
                ipUsage = ipUsageNode.textValue();
                // Any usage containing Southbound is stored under the usage text itself, so
                // Southbound3 fills the Southbound3 slot. A later entry with the same usage
                // overwrites an earlier one, and one address can fill several usages.
                if (null != ipUsage
                        && -1 != ipUsage.indexOf("Southbound")) {
                    mapSouthIp.put(ipUsage, jsonObject.get("IP").textValue());
                    hasSouthIP = true;
                } else if ("Service".equals(ipUsage)) {
                    float_IP = jsonObject.get("IP").textValue();
                } else if ("maintenance".equals(ipUsage)) {
                    fixed_IP = jsonObject.get("IP").textValue();
                }
            }
        }

        // Storing Service, even as "", is what switches getLocalSouthIP to single-address mode.
        if (!hasSouthIP) {
            logger.info("hasSouthIP is false");
            mapSouthIp.put("Service", float_IP);
        }

        if (null != fixed_IP && !fixed_IP.isEmpty()) {
            mapSouthIp.put("maintenance", fixed_IP);
            logger.info("fixed_IP is {}", fixed_IP);
        }
    }
}
