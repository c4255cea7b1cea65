/*
 * Holds the client settings and fills them from a string map and from environment variables.
 * loadConfig reads only the clientType and isCLI keys from the map. It turns on local mode when
 * HOFS_SINGLE_MODE is "true", checks the client type against HFSClientType, and takes the root
 * directory from HOFS_ROOT_DIR or the platform default. It then clamps keep time and disk quota
 * into range. HFSClientFactory reads clientType and localFS to choose a client class, so
 * loadConfig has to run before the factory.
 */
package com.huawei.nce.hfs.client;

import com.huawei.nce.hfs.api.HFSUtil;

import java.io.File;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HFSClientConfig {

    /**
     * 10 * 1024 * 1024 = 10485760 bytes; loadConfig raises any smaller quota to this value.
     */
    protected static final long DISK_QUOTAS_MIN = 10 * 1024 * 1024; // 10M

    protected static final long DISK_QUOTAS_MAX = Long.MAX_VALUE;

    protected static final int KEEP_TIME_MIN = 60; // 60S

    /**
     * 366 * 24 * 3600 = 31622400 seconds, the upper clamp that loadConfig applies.
     */
    protected static final int KEEP_TIME_MAX = 366 * 24 * 3600; // 366 days

    protected static final String DEFAULT_FILE_NAME = "hfsclient.properties";

    /**
     * A backslash separator gives C:\hfs\javaClient; any other separator gives /opt/backup/hfs.
     */
    protected static final String DEFAULT_HFS_ROOT =
        File.separator.equals("\\") ? "C:" + File.separator + "hfs" + File.separator
            + "javaClient" : File.separator + "opt" + File.separator + "backup"
            + File.separator + "hfs";

    protected static final String DEFAULT_CLIENT_TYPE = "Local";

    private static final int DEFAULT_KEEP_TIME = (7 * 24 * 60 * 60); //7 days

    /**
     * The cast makes the whole product long from the first factor; in int arithmetic, 4 * 1024^3 =
     * 2^32 would wrap to 0.
     */
    private static final long DEFAULT_DISK_QUOTAS = (long) 4 * 1024 * 1024 * 1024; //4G

    /**
     * Seconds between status reports; HFSClientRemoteBase waits this long (180000 ms) between
     * heartbeats.
     */
    public static final int HEARTBEAT_INTERVAL = 3 * 60;

    private static final Logger LOGGER = LoggerFactory.getLogger(HFSClientConfig.class);

    private String clientType = HFSClientType.CloudSOP.toString();

    private String algorithm = "SHA-256";

    private boolean localFS = false;

    private boolean cLI = false;

    private String httpBaseUrl = "https://localhost/";

    private boolean keepConflictFile = false;

    private int keepTime = DEFAULT_KEEP_TIME;

    private long diskQuotas = DEFAULT_DISK_QUOTAS;

    private String hfsRoot = DEFAULT_HFS_ROOT;


    public String getClientType() {
        return clientType;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public boolean isLocalFS() {
        return localFS;
    }

    public boolean isCLI() {
        return cLI;
    }

    public String getHttpBaseUrl() {
        return httpBaseUrl;
    }

    public boolean isKeepConflictFile() {
        return keepConflictFile;
    }

    public String getHfsRoot() {
        return hfsRoot;
    }

    /**
     * loadConfig matches these names case-sensitively, and the factory appends the chosen name to
     * HFSClient, so CloudSOP gives HFSClientCloudSOP.
     */
    public enum HFSClientType {
        Local, CloudSOP, CloudSOPEx, RawSocket
    }

    protected String getDefaultConfigFileName() {
        return DEFAULT_FILE_NAME;
    }

    public void loadConfig(Map<String, String> config) {
        if (null != config) {
            String strClientType = config.get("clientType");
            if (null != strClientType) {
                clientType = strClientType;
            }
            String strIsCLI = config.get("isCLI");
            if (null != strIsCLI) {
                cLI = Boolean.parseBoolean(strIsCLI);
            }
        }
        // Only the exact string true turns local mode on; any other value leaves localFS as it
        // was.
        if ("true".equals(System.getenv("HOFS_SINGLE_MODE"))) {
            localFS = true;
        }
        // The check also runs when the map is null, so the CloudSOP default passes; a value such
        // as cloudsop throws because the match is exact.
        boolean invalidClientType = true;
        for (HFSClientType enumClientType : HFSClientType.values()) {
            if (enumClientType.toString().equals(clientType)) {
                invalidClientType = false;
                break;
            }
        }
        if(invalidClientType){
            throw new IllegalArgumentException("Invalid param \"clientType\":" + clientType);
        }
        String envHofsRoot = System.getenv("HOFS_ROOT_DIR");

        // An empty HOFS_ROOT_DIR counts as unset, and the current hfsRoot is normalized instead.
        if (null != envHofsRoot && !"".equals(envHofsRoot)) {
            hfsRoot = HFSUtil.pathNormalize(envHofsRoot, false, File.separatorChar);
            LOGGER.info("hofs root dir is set, dir is {}", envHofsRoot);
        } else {
            hfsRoot = HFSUtil.pathNormalize(hfsRoot, false, File.separatorChar);
        }

        // Keep time is clamped to 60..31622400 seconds, so 30 becomes 60.
        if (keepTime < KEEP_TIME_MIN) {
            keepTime = KEEP_TIME_MIN;
        }
        if (KEEP_TIME_MAX < keepTime) {
            keepTime = KEEP_TIME_MAX;
        }

        if (diskQuotas < DISK_QUOTAS_MIN) {
            diskQuotas = DISK_QUOTAS_MIN;
        }
    }
}
