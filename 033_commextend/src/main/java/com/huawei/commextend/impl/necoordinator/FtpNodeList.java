/*
 * Finds this host's southbound IP address in the node list file under the application root.
 * getFtpFromNodeList reads etc/sysconf/nodelist.json as UTF-8, and getIpFromJson parses it with
 * Jackson and walks each node's IPAddresses entries. Only entries whose usage array contains
 * "Southbound" (matched case-insensitively) are compared with the host's addresses that have no
 * ':'. The first equal one is returned. A missing root, an unreadable file or unparsable JSON is
 * logged and yields an empty string.
 */
package com.huawei.commextend.impl.necoordinator;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.wrap.WrapUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FtpNodeList {

    private static final Logger LOGGER = LoggerFactory.getLogger(FtpNodeList.class);

    /**
     * Eager singleton with no instance state, so concurrent callers share nothing mutable.
     */
    private static FtpNodeList ourInstance = new FtpNodeList();

    public static FtpNodeList getInstance() {
        return ourInstance;
    }

    private FtpNodeList() {
    }

    public String getFtpFromNodeList() {
        LOGGER.info("Enter method:getFtpFromNodeList");
        String appRoot = WrapUtil.getAppRoot();
        // Returns early so that no path such as "null/etc/..." is built.
        if (appRoot == null || appRoot.trim().isEmpty()) {
            LOGGER.error("Quit method:getFtpFromNodeList:get app root failed.");
            return "";
        }
        String ip = "";
        String fileName = appRoot + File.separator + "etc/sysconf/nodelist.json";
        String json = getJsonFromFile(fileName);
        // getJsonFromFile returns "" on a read failure, which skips parsing and leaves the result
        // empty.
        if (json != null && (!json.trim().isEmpty())) {
            ip = getIpFromJson(json);
        }
        LOGGER.info("Quit method:getFtpFromNodeList:" + ip);
        return ip;
    }

    private String getIpFromJson(String json) {
        // The local addresses are collected once and reused for every southbound entry.
        List<String> allLocalIP = getAllLocalHostIP();
        LOGGER.info("Enter method:getIpFromJson size: {}", json.length());
        String sbIP = "";
        ObjectMapper mapper = new ObjectMapper();
        JsonNode root = null;
        try {
            root = mapper.readTree(json);
        } catch (IOException e) {
            LOGGER.error("parse to jsonnode error!");
        }
        // A parse failure leaves root null, so the method returns "".
        if (null == root) {
            return sbIP;
        }
        // nodeList is walked as an object keyed by node name. Nodes without IPAddresses are
        // skipped.
        JsonNode nodes = root.get("nodeList");
        Iterator<String> iterator = nodes.fieldNames();
        for (JsonNode nodeObject = null; iterator.hasNext(); ) {
            nodeObject = nodes.get(iterator.next());
            JsonNode ips = nodeObject.get("IPAddresses");

            if (ips == null) {
                continue;
            }
            for (JsonNode ipObject : ips) {
                if (ipObject == null) {
                    continue;
                }
                boolean isSouth = isTargetIp(ipObject, "Southbound");
                if (isSouth) {
                    for (String localIP : allLocalIP) {
                        // The IP is assigned before the comparison, so sbIP keeps the latest
                        // southbound value even when it matches no local address. That value is
                        // what the method returns after the loops. The value is trimmed only for
                        // the comparison; the untrimmed text is returned on a match.
                        sbIP = ipObject.get("IP").asText();
                        if (StringUtils.isNotEmpty(sbIP) && localIP.equals(sbIP.trim())) {
                            LOGGER.info("Southbound ip is  {}", sbIP);
                            return sbIP;
                        }

                    }

                }
            }
        }
        LOGGER.info("Southbound ip is  {}", sbIP);

        return sbIP;
    }

    /**
     * Scans the usage array. If usage is missing the result is false. For example,
     * ["Northbound","southbound"] with target "Southbound" returns true.
     */
    private boolean isTargetIp(JsonNode ipObject, String target) {
        boolean isSouth = false;
        JsonNode usages = ipObject.get("usage");
        if (usages != null) {
            for (int i = 0; i < usages.size(); i++) {
                if (target.equalsIgnoreCase(usages.get(i).asText())) {
                    isSouth = true;
                    break;
                }
            }
        }
        return isSouth;
    }

    /**
     * Reads the whole file into memory in 2048-byte chunks and decodes it once at the end. A
     * failure before that point returns "" rather than partial text.
     */
    private String getJsonFromFile(String filePath) {
        LOGGER.info("Enter method:getJsonFromFile:{}",filePath);
        FileInputStream inputStream = null;
        String json = "";
        ByteArrayOutputStream bos = null;
        try {
            inputStream = new FileInputStream(filePath);
            int bufSize = 2048;
            bos = new ByteArrayOutputStream(bufSize);
            byte byteBuf[] = new byte[bufSize];
            int byteLen = 0;

            while ((byteLen = inputStream.read(byteBuf)) != -1) {
                bos.write(byteBuf, 0, byteLen);
            }
            json = new String(bos.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.error("get json from file:{} failed.", filePath);
        } finally {
            // Both streams are closed in finally, whether or not the read succeeded.
            close(inputStream);
            close(bos);
        }
        LOGGER.info("Quite method:getJsonFromFile:{}",filePath);
        return json;
    }

    /**
     * Accepts null and logs close errors instead of throwing, so a failure closing the first
     * stream does not stop the second stream from being closed.
     */
    private void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LOGGER.error("close failed.", e);
        }
    }

    /**
     * Gathers the addresses of all interfaces, skipping any whose text form contains ':'. On a
     * SocketException it returns whatever it collected so far.
     */
    private static List<String> getAllLocalHostIP() {
        List<String> resList = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                return resList;
            }
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface netInterface = (NetworkInterface) networkInterfaces.nextElement();
                Enumeration<InetAddress> inet = netInterface.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ipAddress = inet.nextElement();
                    if (ipAddress.getHostAddress().indexOf(":")==-1) {
                        resList.add(ipAddress.getHostAddress().trim());
                    }
                }
            }
        } catch (SocketException e) {
            LOGGER.error("getAllLocalHostIP failed.",e.getMessage());
        }
        return resList;
    }
}
