/*
 * Static helpers that read platform config files and call REST and message services. Lookups of
 * REST group names by MRB process ID, handle or handle range read two in-memory caches that fill
 * lazily: a miss calls loadMRBRestGroup, which issues two HTTP GETs, parses their JSON into fresh
 * maps and then merges those maps into the caches. When MrbInterfaceMgr reports a registered
 * interface, these calls delegate to it instead. Other helpers load Properties files to derive the
 * MDP address, ports and SSL mode, and fix the useMDP flag and the LegencyProcIDs set on first
 * use. Registration posts to REST on a background retry schedule, and queryAllProcessess lists
 * processes by sending a message through MsgProxy.
 */
package com.huawei.communicate.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnMoniGetAllProcInfoAck;
import com.huawei.communicate.util.mrbtalc.config.TalcConfigure;
import com.huawei.network.intf.plat.AsnMoniOneProcInfo;
import com.huawei.network.intf.plat.AsnMoniOneSvrProcInfo;
import com.huawei.network.intf.plat.AsnMoniUserID;
import com.huawei.wrap.WrapUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通用工具类。
 *
 */
public class CommonUtil {

    /**
     * invaild name.
     */
    public static final String INVALID_NAME = "INVALID_NAME";

    /**
     * success.
     */
    public static final int SUCCESS = 0;

    /**
     * failed.
     */
    public static final int FAILED = -1;

    /**
     * 查询已注册进程列表的操作码。
     */
    private static final int CMDCODE_QUERY_PROCESSLIST = 4193202;

    /**
     * DAM对应的进程ID。
     */
    private static final int DAM_PROCESSID = 0x00000BB8;

    /**
     * log.
     */
    private static final Logger LOG = LoggerFactory.getLogger(CommonUtil.class);

    /**
     * 映射表规格。
     */
    private static final int MAP_SIZE = 2;

    /**
     * SSL mode switch flag.
     */
    public static final String SSL_MODE_FLAG = "SSLMode";

    /**
     * 普通模式。
     */
    public static final int NORMAL_MODE = 0;

    /**
     * 即支持普通模式也支持SSL模式。
     */
    public static final int BOTH_MODE = 1;

    /**
     * 安全模式。
     */
    public static final int SSL_MODE = 2;

    /**
     * 是否监听回环IP。
     */
    public static final String LISTEN_LOOPBACK_IP = "ListenLoopbackIP";

    /**
     * Fallback address returned by getPrimaryIP when IMAPBUS_SERVERNAME is unset or empty.
     */
    private static final String DEFAULT_IP = "127.0.0.1";
    /**
     * Resolved once when the class loads. isMDPUseSSL and isLegencyProc both read this path.
     */
    private static final String IMAPCFG = WrapUtil.getImapConfigPath("imap.cfg");

    /**
     * Maps a decimal procId string to an inner map of decimal handle string to group name.
     * saveGroupInfo2Cache and loadMRBRestGroup fill it; getRestGroupByMRBProcHandle and
     * getRestGroupsByMRBProcID read it.
     */
    private static ConcurrentMap<String, ConcurrentMap<String, String>> restGroupCache =
        new ConcurrentHashMap<String, ConcurrentMap<String, String>>(0);
    /**
     * Maps a decimal handle-range string to a group name. This is the reverse of the REST metadata
     * JSON, which is keyed by group name.
     */
    private static ConcurrentMap<String, String> mrbRestGroupCache =
        new ConcurrentHashMap<String, String>(0);


    /**
     * save group info to cache.
     *
     * @param procId proc Id.
     * @param procHandle proc Handle.
     * @param groupName groupName.
     */
    public static void saveGroupInfo2Cache(char procId, char procHandle, String groupName) {
        // A null or empty group name, or procId 0, is ignored silently. A procHandle of 0 is still
        // accepted.
        if (groupName == null || groupName.isEmpty() || procId == 0) {
            return;
        }
        // Keys are the numeric value of the char, so procId 255 becomes "255". This matches the
        // String.valueOf(int) keys used by the lookup methods and the numeric keys in the REST
        // JSON.
        String strProcId = String.valueOf((int) procId);
        String strPorcHandle = String.valueOf((int) procHandle);
        // The first group name stored for a procId/handle pair wins. A later call for the same
        // pair with a different name leaves the existing mapping in place.
        if (!restGroupCache.containsKey(strProcId)) {
            ConcurrentMap<String, String> procHandleMaps = new ConcurrentHashMap<String, String>(1);
            procHandleMaps.put(strPorcHandle, groupName);
            restGroupCache.put(strProcId, procHandleMaps);
        } else {
            ConcurrentMap<String, String> procHandleMaps = restGroupCache.get(strProcId);
            if (!procHandleMaps.containsKey(strPorcHandle)) {
                procHandleMaps.put(strPorcHandle, groupName);
                // This re-stores the same inner map instance that get returned, so the put adds no
                // new entry to the outer map.
                restGroupCache.put(strProcId, procHandleMaps);
            }
        }
    }

    /**
     * 根据网元ID查询网元所在EM侧的设备UUID和本地UUID。
     *
     * @param neids 网元ID列表。
     * @return 当前实现返回null。
     */
    public static Map<Integer, String> getEMUUIDByNEID(List<Integer> neids) {
        // Always null here, so callers must handle a null map.
        return null;
    }

    /**
     * 根据网元ID查询网元所在EM侧的设备UUID和本地UUID。
     *
     * @param neid 网元ID。
     * @return 当前实现返回null。
     */
    public static String getEMUUIDByNEID(int neid) {
        return null;
    }

    /**
     * 是否是分布式。
     *
     * @return 是否是分布式。
     */
    public static boolean isNodeDistribute() {
        return false;
    }

    /**
     * Writes parsed entries into the caller's map rather than restGroupCache, so a failed load
     * leaves the live cache untouched. Returns 0 only when parseMRBRestRsp returns 0. A null
     * response, an HTTP status other than 200 or 204, or any exception gives -1.
     */
    private static int loadMRBRestInfoFromImap(ConcurrentMap<String, ConcurrentMap<String, String>> groupCache) {
        int ret = -1;
        String url = WrapUtil.getIRBaseURL() + "/rest/mrb/v1/getrestgroupinfo";
        Map<String, String> header = new HashMap<String, String>(MAP_SIZE);
        header.put("Content-Type", "application/json");
        // The header value is sent exactly as written; the same routing value is used by
        // loadMRBMetadataFromImap.
        header.put("XX-Forward-Filter", "filter=group,value=mrbservice,policy=prefer");

        try {
            IRWebResponse response = IRWebClient.get(url, header);
            if (null == response) {
                LOG.error("loadMRBRestInfoFromImap failed,response is null.");
                return ret;
            }
            if (response.getStatusLine().getStatusCode() != 200 && response.getStatusLine().getStatusCode() != 204) {
                LOG.error("loadMRBRestInfoFromImap failed and resqponse satuts is {}",
                    response.getStatusLine().getStatusCode());
                return ret;
            }

            String result = response.getContent();
            ret = parseMRBRestRsp(result, groupCache);
        } catch (Exception e) {
            LOG.error("loadMRBRestInfoFromImap failed ", e);
        }

        return ret;
    }

    /**
     * Expects JSON shaped as {"groupmap": {"<procId>": {"<handle>": "<group>"}}}. For example,
     * {"groupmap":{"12":{"3":"g1","-1":"g2"}}} gives groupCache {"12":{"3":"g1"}} and returns 0,
     * with the negative handle logged and skipped. Returns -1 when groupmap has no fields or when
     * parsing throws.
     */
    private static int parseMRBRestRsp(String result,
        ConcurrentMap<String, ConcurrentMap<String, String>> groupCache) {
        int ret = -1;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            // Jackson's get returns null when "groupmap" is absent. The fieldNames call on the
            // next line then throws, and the catch below turns that into -1.
            JsonNode groupProcIdMap = objectMapper.readTree(result).get("groupmap");
            Iterator<String> procIdIterator = groupProcIdMap.fieldNames();
            while (procIdIterator.hasNext()) {
                String strProcId = procIdIterator.next();
                // A non-numeric key makes parseInt throw, which abandons the rest of the parse and
                // returns -1. Entries already written into groupCache stay there.
                if (Integer.parseInt(strProcId) < 0) {
                    LOG.error("loadMRBRestInfoFromImap response procId < 0, procid is {}", strProcId);
                    continue;
                }
                JsonNode procHandleMap = groupProcIdMap.get(strProcId);
                ConcurrentMap<String, String> procHandleMaps = new ConcurrentHashMap<String, String>();
                Iterator<String> handleIterator = procHandleMap.fieldNames();
                while (handleIterator.hasNext()) {
                    String strPorcHandle = handleIterator.next();
                    // textValue is null for non-text nodes. ConcurrentHashMap rejects null values,
                    // so such a value makes the put below throw and ends the parse with -1.
                    String groupName = procHandleMap.get(strPorcHandle).textValue();

                    if (Integer.parseInt(strPorcHandle) < 0) {
                        LOG.error("loadMRBRestInfoFromImap response handle < 0, handle is {}", strPorcHandle);
                        continue;
                    }
                    // If this procId is already in groupCache, new handles are merged into that
                    // existing inner map instead of the fresh one.
                    if (groupCache.containsKey(strProcId)) {
                        procHandleMaps = groupCache.get(strProcId);
                    }
                    procHandleMaps.put(strPorcHandle, groupName);
                }
                // A procId whose handles were all skipped is not added, so it does not produce an
                // empty inner map.
                if (!procHandleMaps.isEmpty()) {
                    groupCache.put(strProcId, procHandleMaps);
                }
                // Set for every non-negative procId reached, even if all its handles were skipped.
                // As a result, a response with only skipped handles still returns 0 with an empty
                // groupCache.
                ret = 0;
            }
        } catch (Exception e) {
            LOG.error("loadMRBRestInfoFromImap response put to cache failed, response is {}", result);
        }
        return ret;
    }

    /**
     * Expects {"handlerange": {"<group>": "<range>"}} and inverts it into range -> group. If two
     * groups share a range, the group iterated later overwrites the earlier one. The return value
     * and error cases mirror loadMRBRestInfoFromImap.
     */
    private static int loadMRBMetadataFromImap(ConcurrentMap<String, String> mrbGroupCache) {
        int ret = -1;
        String url = WrapUtil.getIRBaseURL() + "/rest/mrb/v1/mrbmetadata";
        Map<String, String> header = new HashMap<String, String>(MAP_SIZE);
        header.put("Content-Type", "application/json");
        header.put("XX-Forward-Filter", "filter=group,value=mrbservice,policy=prefer");

        try {
            IRWebResponse response = IRWebClient.get(url, header);
            if (null == response) {
                LOG.error("loadMRBMetadataFromImap failed,response is null.");
                return ret;
            }
            if (response.getStatusLine().getStatusCode() != 200 && response.getStatusLine().getStatusCode() != 204) {
                LOG.error("loadMRBMetadataFromImap failed and resqponse satuts is {}",
                    response.getStatusLine().getStatusCode());
                return ret;
            }

            String result = response.getContent();
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                JsonNode handlerangeMap = objectMapper.readTree(result).get("handlerange");
                Iterator<String> groupNameIterator = handlerangeMap.fieldNames();
                while (groupNameIterator.hasNext()) {
                    String groupName = groupNameIterator.next();
                    // asText turns a numeric node such as 5 into "5", matching the
                    // String.valueOf(int) key used by getMRBRestGroupByHandleRange. Object and
                    // array nodes give "", so they are logged and skipped.
                    String procHandle = handlerangeMap.get(groupName).asText();
                    if (!procHandle.isEmpty()) {
                        mrbGroupCache.put(procHandle, groupName);
                    } else {
                        LOG.error("loadMRBMetadataFromImap wrong item: {},{}", procHandle, groupName);
                    }
                }
                // Returns 0 even when nothing was stored, such as for an empty handlerange object.
                // loadMRBRestGroup then clears mrbRestGroupCache.
                ret = 0;
            } catch (Exception e) {
                LOG.error("loadMRBMetadataFromImap response put to cache failed, response is {}", result);
            }
        } catch (Exception e) {
            LOG.error("loadMRBMetadataFromImap failed ", e);
        }

        return ret;
    }

    /**
     * Determine whether the node is an EM Node.
     *
     * @return true:EM Node / false:no EM Node
     */
    public static boolean isNodeInEMSide() {
        return false;
    }

    /**
     * Determine whether the node is an NM Node.
     *
     * @return true:NM Node / false:no NM Node
     */
    public static boolean isNodeInNMSide() {
        return false;
    }

    /**
     * 返回本地设备UUID。
     *
     * @return 返回本地设备UUID。
     */
    public static String getLocalNodeUUID() {
        return "";
    }

    /**
     * 获取对应配置文件的属性。
     *
     * @param file 配置文件路径
     * @return 配置文件属性
     */
    public static Properties getProperties(String file) {
        // Never returns null. A null path, a missing file or a read failure yields an empty
        // Properties. If an IOException occurs partway through, keys loaded before it are kept.
        Properties imapPro = new Properties();
        if (null == file) {
            return imapPro;
        }
        File localFile = new File(file);
        if (!localFile.exists()) {
            LOG.error("File not exists.", file.substring(file.lastIndexOf(File.separator)));
            return imapPro;
        }
        // try-with-resources closes the stream on both success and failure.
        try (InputStream inputStream = Files.newInputStream(Paths.get(file))) {
            imapPro.load(inputStream);
        } catch (IOException e) {
            LOG.error("Load stream fail.", e);
        }
        return imapPro;
    }

    /**
     * 查询环境属性。
     *
     * @param file 文件路径
     * @return 环境属性
     */
    private static Properties getIMapProperties(String file) {
        // Resolves a bare file name such as "imap.cfg" to a full path through WrapUtil before
        // loading it.
        String imapfile = WrapUtil.getImapConfigPath(file);
        LOG.info("loade cfg = {}", imapfile);
        return getProperties(imapfile);
    }

    /**
     * 获取WatchDog属性。
     *
     * @param file WatchDog文件路径
     * @return WatchDog属性
     */
    private static Properties getWatchDogProperties(String file) {
        // If IMAP_ROOT is unset, string concatenation produces a path starting with "null". That
        // file does not exist, so getProperties returns an empty Properties.
        String filePath = System.getenv("IMAP_ROOT") + File.separator + "platform"
            + File.separator + "conf" + File.separator + file;
        return getProperties(filePath);
    }

    /**
     * 获取MDP属性。
     *
     * @return MDP属性
     */
    public static Properties getDefaultMDPProperties() {
        // Returns keys MDPIP, MDPPort and MDPSSLPort. It returns an empty Properties when no
        // address can be found; in that case the port keys are not read at all.
        Properties mdpProperties = new Properties();
        Properties imapPro = getIMapProperties("imap.cfg");

        String mdpaddress = null;
        // Cloud environments take the address from getPrimaryIP. All other environments derive it
        // from the MDPAddress entry in imap.cfg.
        if (WrapUtil.isCloudSOPEnv()) {
            String addr = getPrimaryIP();
            LOG.info("MRB IP = {}", addr);
            mdpaddress = addr;
        } else {
            mdpaddress = getMrbIPFromIMAPCfg(imapPro);
        }

        if (mdpaddress == null) {
            LOG.error("read mdpaddress is null");
            return mdpProperties;
        }

        mdpProperties.put("MDPIP", mdpaddress);
        // Properties.put with a null value throws, so a port key missing from imap.cfg is left out
        // of the result.
        String mdpPort = imapPro.getProperty("MDPTrustPort");
        if (mdpPort != null) {
            mdpProperties.put("MDPPort", mdpPort);
        }
        String mdpSslPort = imapPro.getProperty("MDPSSLPort");
        if (mdpSslPort != null) {
            mdpProperties.put("MDPSSLPort", mdpSslPort);
        }
        return mdpProperties;
    }

    /**
     * Returns null outside the IMAP environment or when MDPAddress is absent. MDPAddress is either
     * a literal address or contains a {KEY} placeholder, which is looked up in watchdog.ini after
     * trimming, so "{ KEY }" looks up "KEY". The loopback settings can then override the result.
     */
    private static String getMrbIPFromIMAPCfg(Properties imapPro) {
        if (WrapUtil.isIMAPEnv() && imapPro != null) {
            String mdpaddress = imapPro.getProperty("MDPAddress");
            int start = -1;
            int end = -1;
            if (mdpaddress != null) {
                start = mdpaddress.indexOf('{');
                end = mdpaddress.indexOf('}');
            } else {
                return null;
            }
            // No braces means the MDPAddress value is used as the address unchanged.
            if (start == -1 && end == -1) {
                LOG.info("read imap.cfg ip");
            } else if (start >= end) {
                LOG.error("read imap.cfg error");
            } else {
                Properties watchDogPro = getWatchDogProperties("watchdog.ini");
                String envStr = mdpaddress.substring(start + 1, end).trim();
                // The result is null if watchdog.ini lacks the key. Unless the loopback override
                // below applies, the caller then gets null and returns empty properties.
                mdpaddress = watchDogPro.getProperty(envStr);
            }
            Properties seetingPro = getIMapProperties("setting.cfg");
            Boolean settingFlag = (Boolean) (null != seetingPro.getProperty(LISTEN_LOOPBACK_IP)
                && "enable".equals(seetingPro.getProperty(LISTEN_LOOPBACK_IP).toLowerCase(Locale.ROOT)));
            Boolean imapFlag = (Boolean) (null != imapPro.getProperty(LISTEN_LOOPBACK_IP)
                && "disable".equals(imapPro.getProperty(LISTEN_LOOPBACK_IP).toLowerCase(Locale.ROOT)));
            if (settingFlag && !imapFlag) {
                mdpaddress = "127.0.0.1";
            }
            return mdpaddress;
        } else {
            return null;
        }
    }
    /**
     * 查询进程列表。
     *
     * @param processInfo 进程信息
     * @return 进程列表
     */
    public static List<ProcessInfo> queryAllProcessess(ProcessInfo processInfo) {
        // Sends one request carrying an empty user ID to process DAM_PROCESSID, handle 0, through
        // the proxy chosen by processInfo. The first server entry of the reply is converted into
        // ProcessInfo objects.
        AsnMoniUserID req = new AsnMoniUserID();
        req.strUserID = "".getBytes(StandardCharsets.UTF_8);

        AsnMoniGetAllProcInfoAck rsp = new AsnMoniGetAllProcInfoAck();

        MSGHead head = MSGHeadBuilder.createMSGHead(CMDCODE_QUERY_PROCESSLIST);
        head.receiverProcID = (char) DAM_PROCESSID;
        head.receiverProcHandle = 0;
        // A missing proxy throws IllegalStateException, unlike a failed send, which returns an
        // empty list.
        if (null == MsgProxy.getProxyService(processInfo)) {
            throw new IllegalStateException("IProxyService is null");
        }
        int ret = MsgProxy.getProxyService(processInfo).sendMessage(head, req, rsp);
        if (ret != 0) {
            LOG.error("query process list failed, result={}", ret);
            // Collections.emptyList is immutable, so callers must not add to the returned list on
            // failure paths.
            return Collections.emptyList();
        }
        if (rsp.oMoniAllProcInfo == null || rsp.oMoniAllProcInfo.isEmpty()) {
            LOG.error("query sysmonitor nodeinfo fail");

            return Collections.emptyList();
        }
        // Only the first server entry of the reply is read; any further entries are ignored.
        AsnMoniOneSvrProcInfo node = (AsnMoniOneSvrProcInfo) rsp.oMoniAllProcInfo.get(0);
        List<ProcessInfo> list = new ArrayList<ProcessInfo>(node.oMoniOneProcInfoList.size());
        for (int i = 0; i < node.oMoniOneProcInfoList.size(); i++) {
            AsnMoniOneProcInfo p = (AsnMoniOneProcInfo) node.oMoniOneProcInfoList.get(i);
            String name = new String(p.strServiceName, StandardCharsets.UTF_8);
            // shortValue narrows the value to 16 bits, and the char cast then reads those bits as
            // unsigned. For example, a value of -1 becomes 65535.
            ProcessInfo proc = new ProcessInfo((char) (p.iStaticProcID.shortValue()),
                (char) (p.iProcHandle.shortValue()), name);
            list.add(proc);
        }
        return list;
    }

    /**
     * 内部证书路径。
     *
     * @return String 证书路径。
     */
    public static String getInternalSslPath() {
        // Appends "internal" to the SSL root, for example <sslRoot>/internal.
        String sslPath = WrapUtil.getSSLRoot();
        LOG.info("sslRoot is: {}", sslPath);
        return sslPath + File.separator + "internal";
    }

    /**
     * Get primary ip from environment variable IMAPBUS_SERVERNAME, loopback ip if not set.
     */
    public static String getPrimaryIP() {
        // An empty variable is treated the same as an unset one and falls back to DEFAULT_IP.
        String primaryIp = System.getenv("IMAPBUS_SERVERNAME");
        if (primaryIp != null && !primaryIp.isEmpty()) {
            return primaryIp;
        }
        return DEFAULT_IP;
    }

    /**
     * 主备通道，确定上层应用使用的MDP是否使用安全模式。
     *
     * @return 上层使用的MDP是否使用安全模式
     */
    public static boolean isMDPUseSSL() {
        // A missing imap.cfg gives true. If the file exists but SSLMode is absent or not an
        // integer, the result is false. Otherwise the result is true unless the mode equals
        // NORMAL_MODE: " 2 " trims to 2 and gives true, "1" (BOTH_MODE) gives true, "0" gives
        // false, and "abc" throws and gives false.
        File file = new File(IMAPCFG);
        if (!file.exists()) {
            return true;
        }
        try {
            Properties imapPro = getProperties(IMAPCFG);
            String sslModeStr = null;
            if (null != imapPro.getProperty(SSL_MODE_FLAG)) {
                sslModeStr = imapPro.getProperty(SSL_MODE_FLAG);
            }
            if (null == sslModeStr) {
                LOG.error("isMDPUseSSL Get sslMode null.");
                return false;
            }
            int sslMode = Integer.parseInt(sslModeStr.trim());
            LOG.warn("sslMode is {}", sslModeStr);
            return NORMAL_MODE != sslMode;
        } catch (Exception ex) {
            LOG.error(" isMDPUseSSL with Exception , return default(false): ", ex);
            return false;
        }
    }

    private static final String LEGENCY_PROCIDS = "LegencyProcIDs";
    private static final Object LEGENCY_PROC_LOCK = new Object();
    /**
     * Built lazily by isLegencyProc under LEGENCY_PROC_LOCK. It is volatile so the double-checked
     * null test sees the assignment.
     */
    private static volatile Set<Integer> setLegencyProcIDs;
    public static final char PROCID_GUI_CLIENT = 3003;
    public static final char PROCID_MRB = 255;

    /**
     * Stays null until isUseMDP(char) first runs. After that it keeps the same value for as long
     * as the class stays loaded.
     */
    private static volatile Boolean useMDP;
    private static final Object USE_MDPLOCK = new Object();

    /**
     * 对接MDP标志，是否使用MDP。
     *
     * @return 是否使用MDP。
     */
    public static boolean isUseMDP() {
        // Before initialisation, each call asks WrapUtil again without caching the answer.
        if (null == useMDP) {
            LOG.error("useMDP not init by procID, return default");
            return WrapUtil.isUseMDP();
        } else {
            return useMDP;
        }
    }

    /**
     * 对接MDP标志，是否使用MDP与procID有关。
     *
     * @param procID 进程ID
     * @return 是否使用MDP
     */
    public static boolean isUseMDP(char procID) {
        // The procID of the first caller decides the value for everyone. For example, if the first
        // call passes 3003, useMDP becomes true even when WrapUtil says false, and later calls
        // with other IDs still get true.
        if (null == useMDP) {
            synchronized (USE_MDPLOCK) {
                if (null == useMDP) {
                    useMDP = WrapUtil.isUseMDP() || isLegencyProc(procID);
                }
            }
            LOG.info("useMDP init by procID {} to {}", (int) procID, useMDP);
        }
        return useMDP;
    }

    /**
     * 是否是普通进程。
     *
     * @param procID 进程ID
     * @return 是否是普通进程
     */
    public static boolean isLegencyProc(char procID) {
        // imap.cfg may be read by several threads at once, because the read happens outside the
        // lock. Only the set construction is guarded. The set holds 3003 (the same value as
        // PROCID_GUI_CLIENT), PROCID_MRB and each integer from the semicolon-separated
        // LegencyProcIDs.
        if (null == setLegencyProcIDs) {
            Properties imapPro = getProperties(IMAPCFG);
            String legencyProcIDs = imapPro.getProperty(LEGENCY_PROCIDS);
            LOG.info("got LegencyProcIDs: {}", legencyProcIDs);
            String[] ids = legencyProcIDs == null ? new String[0] : legencyProcIDs.split(";");
            // 双重检查，避免并发时重复初始化
            synchronized (LEGENCY_PROC_LOCK) {
                if (null == setLegencyProcIDs) {
                    setLegencyProcIDs = new HashSet<Integer>(MAP_SIZE + ids.length);
                    setLegencyProcIDs.add(3003);
                    setLegencyProcIDs.add((int) PROCID_MRB); // MRB服务
                    // Items are not trimmed. For example, "100;abc; 200" adds 100, while "abc" and
                    // " 200" fail parseInt and are only logged.
                    for (String id : ids) {
                        try {
                            setLegencyProcIDs.add(Integer.parseInt(id));
                        } catch (NumberFormatException e) {
                            LOG.info("wrong LegencyProcIDs item: {}", id);
                        }
                    }
                }
            }
        }
        return setLegencyProcIDs.contains((int) procID);
    }

    /**
     * 是否是GUI客户端。
     *
     * @param procID 进程ID
     * @return 是否是GUI客户端
     */
    public static boolean isGUIClient(char procID) {
        // Compares against the same value that isLegencyProc always includes, so a GUI client is
        // also treated as a LegencyProc.
        return (PROCID_GUI_CLIENT == procID);
    }

    /**
     * 是否是MRB服务。
     *
     * @param procID 进程ID
     * @return 是否是MRB服务
     */
    public static boolean isMRBService(char procID) {
        return (PROCID_MRB == procID); // MRB服务
    }

    /**
     * 获取MRB开关配置。
     *
     * @return 获取MRB开关配置。
     */
    public static boolean isMRBTalcEnableTracker() {
        // Uses the no-argument isUseMDP, so before useMDP is initialised the result depends on
        // WrapUtil.isUseMDP.
        return !isUseMDP() && TalcConfigure.getInstance().isTalcEnable();
    }

    private static final String GROUP_MAP = "groupmap";
    private static final String HANDLER_RANGE = "handlerange";

    /**
     * Attempts run every REGISTER_DELAY_TIME seconds, and the counter grows by that amount per
     * attempt. Once the counter reaches REGISTER_OUT_TIME, which happens after 30 attempts, each
     * further attempt adds a timeout error log.
     */
    private static final int REGISTER_DELAY_TIME = 10;
    private static final int REGISTER_OUT_TIME = 300;

    /**
     * MRB REST信息注册Rest服务。
     *
     * @param procId MRBRest服务的PROCID
     * @param procHandle MRBRest服务的handle
     * @param groupName groupname
     * @return 是否成功
     */
    public static int registerMRBRestGroup(int procId, int procHandle, String groupName) {
        // A registered MRB interface takes over the call, and its return value is passed straight
        // back.
        if (MrbInterfaceMgr.INSTANCE().isRegMrb()) {
            LOG.debug("callback registerMRBRestGroup");
            return MrbInterfaceMgr.INSTANCE().getInterface().registerMRBRestGroup(procId, procHandle, groupName);
        }

        // The request body is {"serverGroupName":…, "serverProcid":…, "serverProcHandle":…}, built
        // with Jackson so that values are escaped.
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode jsonObj = objectMapper.createObjectNode();
        jsonObj.put("serverGroupName", groupName);
        jsonObj.put("serverProcid", procId);
        jsonObj.put("serverProcHandle", procHandle);

        Map<String, String> header = new HashMap<String, String>(MAP_SIZE);
        header.put("Content-Type", "application/json");
        header.put("XX-Forward-Filter", "filter=group,value=test,policy=prefer");
        String url = WrapUtil.getIRBaseURL() + "/rest/mrb/v1/regrestgroupinfo";

        LOG.info("registerMRBRestGroup, url is {},  groupname is {} , procid is {} , prochandle is {}",
            url, groupName, procId, procHandle);
        // Registration runs asynchronously, so this method returns 0 before any attempt has
        // finished, whatever the outcome.
        registerSuccessfully(url, header, jsonObj);

        return 0;
    }

    /**
     * Each call creates its own single-thread scheduler. It posts immediately and then every
     * REGISTER_DELAY_TIME seconds until a 200 or 204 response calls shutdownNow. The counter is an
     * AtomicInteger because the anonymous task needs a mutable value it can capture.
     */
    private static void registerSuccessfully(String url, Map<String, String> header, ObjectNode jsonObj) {
        final AtomicInteger times = new AtomicInteger(0);
        final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        executor.scheduleAtFixedRate(new Runnable() {
            public void run() {
                try {
                    IRWebResponse response = IRWebClient.post(url, header, jsonObj.toString());
                    if (null == response) {
                        LOG.error("registerMRBRestGroup failed,response is null.");
                        if (times.get() >= REGISTER_OUT_TIME) {
                            LOG.error("registerMRBRestGroup time out {}s", times.get());
                        }
                        times.set(times.get() + REGISTER_DELAY_TIME);
                        return;
                    }
                    if (response.getStatusLine().getStatusCode() != 200
                        && response.getStatusLine().getStatusCode() != 204) {
                        LOG.error("registerMRBRestGroup failed and response satuts is {}",
                            response.getStatusLine().getStatusCode());
                    } else {
                        LOG.info("registerMRBRestGroup OK");
                        // shutdownNow stops future runs. The rest of this run still executes,
                        // including the counter update below.
                        executor.shutdownNow();
                    }
                } catch (Exception e) {
                    LOG.error("registerMRBRestGroup failed ,and retry registerMRBRestGroup");
                }
                if (times.get() >= REGISTER_OUT_TIME) {
                    LOG.error("registerMRBRestGroup time out {}s", times.get());
                }

                times.set(times.get() + REGISTER_DELAY_TIME);
            }
        }, 0, REGISTER_DELAY_TIME, TimeUnit.SECONDS);
    }

    /**
     * 从IMAP加载MRB REST组信息。
     *
     * @return 是否成功
     */
    public static int loadMRBRestGroup() {
        // With a registered interface the caches are not used, so there is nothing to load.
        if (MrbInterfaceMgr.INSTANCE().isRegMrb()) {
            LOG.debug("callback loadMRBRestGroup");
            return 0;
        }

        LOG.warn("loadMRBRestGroup: old proc size {}", restGroupCache.size());
        // Loads into a fresh map so that a failed request leaves restGroupCache unchanged. On
        // success, putAll merges the new entries and keeps procIds missing from the response. If
        // the response parses to an empty map, for example because every handle was negative, the
        // cache is cleared instead.
        ConcurrentMap<String, ConcurrentMap<String, String>> groupCache =
            new ConcurrentHashMap<String, ConcurrentMap<String, String>>(restGroupCache.size());
        int ret = loadMRBRestInfoFromImap(groupCache);
        if (0 != ret) {
            // A failure here returns -1 before the handle-range metadata is requested, so
            // mrbRestGroupCache is not refreshed.
            return ret;
        }
        LOG.warn("loadMRBRestInfoFromImap: proc size {}", groupCache.size());

        if (!groupCache.isEmpty()) {
            restGroupCache.putAll(groupCache);
        } else {
            restGroupCache.clear();
        }
        LOG.warn("loadMRBRestGroup: proc size {}", restGroupCache.size());
        LOG.info("groupname: {}", restGroupCache);

        LOG.warn("loadMRBRestGroup: old handleRange size {}", mrbRestGroupCache.size());
        ConcurrentMap<String, String> mrbGroupCache =
                new ConcurrentHashMap<String, String>(mrbRestGroupCache.size());
        // Uses the same load-then-merge pattern for handle ranges. An empty handlerange object
        // returns 0 with an empty map, which clears mrbRestGroupCache.
        ret = loadMRBMetadataFromImap(mrbGroupCache);
        if (0 != ret) {
            return ret;
        }
        LOG.warn("loadMRBMetadataFromImap: size {}", mrbGroupCache.size());

        if (!mrbGroupCache.isEmpty()) {
            mrbRestGroupCache.putAll(mrbGroupCache);
        } else {
            mrbRestGroupCache.clear();
        }

        LOG.warn("loadMRBRestGroup: handleRange size {}", mrbRestGroupCache.size());
        // Walks the merged cache only to log each range -> group entry.
        Iterator iter = mrbRestGroupCache.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry group = (Map.Entry) iter.next();
            LOG.info("handleRange: {},{}", group.getKey(), group.getValue());
        }

        return ret;
    }

    /**
     * 根据MRB服务的PROCID和handle获取REST服务的groupname。
     *
     * @param procId MRB服务的PROCID
     * @param procHandle MRB服务的handle
     * @return groupname
     */
    public static String getRestGroupByMRBProcHandle(int procId, int procHandle) {
        // Any cache miss triggers a full reload, which makes both REST calls. Returns INVALID_NAME
        // when the reload fails or the pair is still missing afterwards.
        if (MrbInterfaceMgr.INSTANCE().isRegMrb()) {
            LOG.debug("callback getRestGroupByMRBProcHandle");
            return MrbInterfaceMgr.INSTANCE().getInterface().getRestGroupByMRBProcHandle(procId, procHandle);
        }
        int result = 0;
        String procIdStr = String.valueOf(procId);
        String procHandleStr = String.valueOf(procHandle);

        if (restGroupCache.isEmpty()
            || !restGroupCache.containsKey(procIdStr)
            || !restGroupCache.get(procIdStr).containsKey(procHandleStr)) {
            LOG.warn("getRestGroupByMRBProcHandle procId:{},procHandle:{}, reload", procId, procHandle);
            result = loadMRBRestGroup();
        }
        // loadMRBRestGroup returns only 0 or -1 in this code, and result stays 0 when no reload
        // was needed.
        if (result != -1) {
            if (restGroupCache.containsKey(procIdStr)
                && restGroupCache.get(procIdStr).containsKey(procHandleStr)) {
                return restGroupCache.get(procIdStr).get(procHandleStr);
            }
        }
        LOG.error("getRestGroupByMRBProcHandle failed procId:{},procHandle:{}", procId, procHandle);
        return INVALID_NAME;
    }

    /**
     * 根据MRB服务的PROCID获取REST服务的groupname。
     *
     * @param procId MRB服务的PROCID
     * @return List groupname列表
     */
    public static List<String> getRestGroupsByMRBProcID(int procId) {
        // Group names are deduplicated through a HashSet, so the order of the list is unspecified.
        // For example, handles {"1":"a","2":"a","3":"b"} give a and b in some order. On failure it
        // returns a one-element list holding INVALID_NAME instead of an empty list.
        if (MrbInterfaceMgr.INSTANCE().isRegMrb()) {
            LOG.debug("callback getRestGroupsByMRBProcID");
            return MrbInterfaceMgr.INSTANCE().getInterface().getRestGroupsByMRBProcID(procId);
        }
        int result = 0;
        if (restGroupCache.isEmpty()
            || !restGroupCache.containsKey(String.valueOf(procId))) {
            LOG.warn("getRestGroupsByMRBProcID {}, reload", procId);
            result = loadMRBRestGroup();
        }
        if (result != -1) {
            if (restGroupCache.containsKey(String.valueOf(procId))) {
                ConcurrentMap<String, String> valueCache = restGroupCache.get(String.valueOf(procId));
                Set<String> groupSet = new HashSet<String>();
                for (Map.Entry<String, String> value : valueCache.entrySet()) {
                    groupSet.add(value.getValue());
                }
                return new ArrayList<String>(groupSet);
            }
        }
        LOG.error("getRestGroupsByMRBProcID failed procId:{}", procId);
        List<String> groupList = new ArrayList<String>(1);
        groupList.add(INVALID_NAME);
        return groupList;
    }

    /**
     * 根据MRB服务的handle range获取REST服务的groupname。
     *
     * @param handleRange handle范围
     * @return groupname
     */
    public static String getMRBRestGroupByHandleRange(int handleRange) {
        // A miss reloads both caches, refreshing the REST group map first. If that first load
        // fails, the handle-range cache is not reloaded and INVALID_NAME is returned.
        if (MrbInterfaceMgr.INSTANCE().isRegMrb()) {
            LOG.debug("callback getMRBRestGroupByHandleRange");
            return MrbInterfaceMgr.INSTANCE().getInterface().getMRBRestGroupByHandleRange(handleRange);
        }
        int result = 0;
        String handle = String.valueOf(handleRange);
        if (mrbRestGroupCache.isEmpty()
            || !mrbRestGroupCache.containsKey(handle)) {
            LOG.warn("getMRBRestGroupByHandleRange {}, reload", handleRange);
            result = loadMRBRestGroup();
        }
        if (result != -1) {
            if (mrbRestGroupCache.containsKey(handle)) {
                return mrbRestGroupCache.get(handle);
            }
        }
        LOG.error("getMRBRestGroupByHandleRange failed handleRange:{}", handleRange);
        return INVALID_NAME;
    }
}
