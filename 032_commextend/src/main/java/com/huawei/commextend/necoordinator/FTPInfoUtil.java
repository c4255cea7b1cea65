/*
 * Reads the LVS virtual-IP layout for the running process from the JSON file named by the
 * APP_CONF_FILE environment variable, and answers which virtual IP serves a given address. The
 * single instance parses lazily. The first isSupportLvs call runs getInfoFromJson, which walks
 * processes, then this process's node, then each LVS_* entry, its vips and their proxy lists,
 * filling vipMaskMap through updateForLVS, updateForEachVips and retriveNetworkMaskFromProxy.
 * getVip only searches that map, so it finds nothing until isSupportLvs has been called. Addresses
 * are compared as dotted IPv4 strings packed into longs by ipToLong.
 */
package com.huawei.commextend.necoordinator;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.bsp.deploy.util.JsonFileUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.wrap.WrapUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Util class for getting FTP related info: lvs ip address.
 *
 */
class FTPInfoUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(FTPInfoUtil.class);

    /**
     * PROCESS_NAME selects which child of the "processes" node is read; both constants are fixed
     * when the class loads.
     */
    private static final String PROCESS_NAME = WrapUtil.getProcessName();
    private static final String APP_JSON_PATH = SystemUtil.getenv("APP_CONF_FILE");

    private static FTPInfoUtil instance;

    /**
     * Maps each vip to its own map of target network to network mask. A vip that appears under
     * several LVS_* entries shares one inner map, and a repeated target network keeps the last
     * mask read.
     */
    private Map<String, Map<String, String>> vipMaskMap;

    /**
     * null means the JSON has not been parsed yet. getInfoFromJson sets "NO" before parsing, so a
     * failed or partial parse still leaves a non-null value and is not retried.
     */
    private String isLvs;

    private FTPInfoUtil() {
        vipMaskMap = new HashMap<>();
        isLvs = null;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    static synchronized FTPInfoUtil getInstance() {
        if (null == instance) {
            instance = new FTPInfoUtil();
        }

        return instance;
    }

    private void getInfoFromJson() {
        isLvs = "NO";
        LOGGER.warn("start to parse app_version.json");
        // Get json content from system
        String jsonStr = JsonFileUtil.getJsonString(APP_JSON_PATH);

        // Get processes node
        JsonNode processJsonObj = JsonFileUtil.getJsonObject("processes", jsonStr);
        // A missing, empty or value-type node (size 0) ends parsing with isLvs left as "NO" and
        // vipMaskMap unchanged.
        if (processJsonObj == null || processJsonObj.size() == 0) {
            LOGGER.warn("there is no processes jsonObj in app_version");
            return;
        }

        // Get process name node
        JsonNode processNameObj = processJsonObj.get(PROCESS_NAME);
        if (processNameObj == null || processNameObj.size() == 0) {
            LOGGER.warn("there is no process_name jsonObj in app_version, process_name = " + PROCESS_NAME);
            return;
        }

        // Get each LVS_* node
        Iterator<String> item = processNameObj.fieldNames();
        updateForLVS(processNameObj, item);

        LOGGER.warn("parse app_version.json finished, isLvs = {}, vipMaskMap size = {}", isLvs, vipMaskMap.size());
    }

    private void updateForLVS(JsonNode processNameObj, Iterator<String> item) {
        String str;
        // Only field names starting with "LVS_" are used; other keys of the process node are
        // ignored.
        while (item.hasNext()) {
            str = item.next();
            if (str.startsWith("LVS_")) {
                LOGGER.info("the LVS_ is :{}", str);

                // Get LVS_* node
                JsonNode lvsJsonObj = processNameObj.get(str);
                if (lvsJsonObj == null || lvsJsonObj.size() == 0) {
                    LOGGER.warn("there is no LVS_* jsonObj in app_version, LVS_* = {}, and next loop", str);
                    continue;
                }

                // Get vips node
                JsonNode vipsJsonArray = lvsJsonObj.get("vips");
                if (vipsJsonArray == null || vipsJsonArray.size() == 0) {
                    LOGGER.warn("there is no vips jsonObjArray in app_version, next loop");
                    continue;
                }

                // Get each vips node
                Iterator<JsonNode> vipsJsonItem = vipsJsonArray.elements();
                // isLvs becomes "YES" as soon as one LVS_* entry has a non-empty vips array, even
                // if none of its vips later yields a mask entry.
                isLvs = "YES";
                updateForEachVips(str, vipsJsonItem);
            }
        }
    }

    private void updateForEachVips(String str, Iterator<JsonNode> vipsJsonItem) {
        while (vipsJsonItem.hasNext()) {
            JsonNode vipsJsonObj = vipsJsonItem.next();
            if (vipsJsonObj == null || vipsJsonObj.size() == 0) {
                LOGGER.warn("the vipsJsonObj is null, next loop!");
                continue;
            }

            // Get vip
            String vip = vipsJsonObj.get("vip").asText();
            if (vip == null || vip.isEmpty()) {
                LOGGER.warn("String vip value is null, next loop!");
                continue;
            }

            LOGGER.info("get vip = {}, LVS = {}", vip, str);
            // The inner map is created and stored before the proxy check. A vip with no proxy
            // entries therefore stays in vipMaskMap with an empty map, and getVip can never return
            // it.
            Map<String, String> maskMap = vipMaskMap.get(vip);
            if (maskMap == null) {
                maskMap = new HashMap<>();
                vipMaskMap.put(vip, maskMap);
            }

            // Get proxy node
            JsonNode proxyJsons = vipsJsonObj.get("proxy");
            if (proxyJsons == null || proxyJsons.size() == 0) {
                LOGGER.warn("there is no proxy jsonObj in vips, vip = {}", vip);
                continue;
            }
            Iterator<JsonNode> proxyJsonitem = proxyJsons.elements();
            retriveNetworkMaskFromProxy(maskMap, proxyJsonitem);
        }
    }

    private void retriveNetworkMaskFromProxy(Map<String, String> maskMap, Iterator<JsonNode> proxyJsonitem) {
        while (proxyJsonitem.hasNext()) {
            JsonNode proxyJsonObj = proxyJsonitem.next();
            if (proxyJsonObj == null || proxyJsonObj.size() == 0) {
                LOGGER.warn("jsonNode proxy value is null, next loop!");
                continue;
            }

            // Get targetnetwork and networkmask
            String targetnetwork = proxyJsonObj.get("targetnetwork").asText();
            String networkmask = proxyJsonObj.get("networkmask").asText();
            // Entries lacking either value are skipped, so maskMap only holds complete target/mask
            // pairs.
            if (networkmask == null || networkmask.isEmpty() || targetnetwork == null || targetnetwork.isEmpty()) {
                LOGGER.warn("jsonNode networkmask or targetnetwork value is empty, next loop!");
                continue;
            }

            // Update maskMap
            maskMap.put(targetnetwork, networkmask);
        }
    }

    String getVip(String eip) {
        long eipL = ipToLong(eip);
        for (String vip : vipMaskMap.keySet()) {
            Map<String, String> maskMap = vipMaskMap.get(vip);
            for (String targetIp : maskMap.keySet()) {
                String maskIp = maskMap.get(targetIp);
                long targetIpL = ipToLong(targetIp);
                long maskIpL = ipToLong(maskIp);
                if ((eipL & maskIpL) == targetIpL) {
                    LOGGER.warn("test log get success, vip={}, target={}，mask={}", vip, targetIp, maskIp);
                    return vip;
                }
            }
        }
        LOGGER.warn("test log can not get vip!");
        return "";
    }

    boolean isSupportLvs() {
        if (isLvs == null) {
            try {
                getInfoFromJson();
            } catch (Exception e) {
                LOGGER.warn("parse the app_version json failed,", e);
            }
        }

        // isLvs is non-null here because getInfoFromJson assigns "NO" as its first step.
        if (isLvs.equals("YES")) {
            LOGGER.warn("test log isSupportLvs is true");
            return true;
        }
        LOGGER.warn("test log isSupportLvs is false");
        return false;
    }

    private long ipToLong(String ip) {
        long ipNumber = 0;
        if (ip == null || ip.isEmpty()) {
            LOGGER.error("ipToLong, ip is null!");
            return ipNumber;
        }
        String[] ips = ip.split("\\.");
        for (int i = 0; i < ips.length; i++) {
            ipNumber = ipNumber + (Long.parseLong(ips[i]) << 8 * (3 - i));
        }
        return ipNumber;
    }

}
