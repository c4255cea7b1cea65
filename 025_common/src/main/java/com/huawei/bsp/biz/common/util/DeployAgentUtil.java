/*
 * Collects the paths of published files for a service, either from the local deploy-agent REST
 * endpoint or by walking a directory on disk. getFilesByFilterFromDeploy picks the mode from the
 * FILE_PUB_VERSION environment variable. In agent mode getDeployResponse builds the query URL and
 * calls the agent on the loopback address, retrying on ServiceException, and the JSON reply is
 * mapped to DeployResult. In disk mode getFile recursively adds every regular file under the
 * service folder. Agent host, port and timeout are static values set at class load and applied by
 * makeRestOptions on each request.
 */
package com.huawei.bsp.biz.common.util;

import com.huawei.bsp.biz.rest.RestfulProxy;
import com.huawei.bsp.biz.util.JsonUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 查询Deploy-Agent 工具类.
 */
public class DeployAgentUtil {

    private static final OssLog LOGGER = OssLogFactory.getLogger(DeployAgentUtil.class);

    private static final String DEPLOY_AGENT_PATH = "/rest/plat/deploy-agent/v1/pub-files";

    private static final String PROJECT_NAME = "project-name";

    private static final String STAGE_NAME = "stage-name";

    private static final String SERVICE_NAME = "service-name";

    private static final String PROCESS_TYPE = "process-type";

    private static final String IP_VERSION = SystemUtil.getenv("IP_VERSION");

    private static int defaultAgentPort = 32040;

    private static String defaultAgentIp = getDefaultIP(IP_VERSION);

    private static int agentTimeout = 60000;

    /**
     * IP_VERSION is read once at class load; the result is the IPv6 loopback ::1 when it equals
     * "6", and the IPv4 loopback otherwise, including when the variable is unset.
     */
    private static String getDefaultIP(String version) {
        StringBuilder builder = new StringBuilder();
        if ("6".equals(IP_VERSION)) {
            builder.append("::")
                    .append("1");
        } else {
            builder.append("127.")
                    .append("0.")
                    .append("0.")
                    .append("1");
        }
        return builder.toString();
    }

    /**
     * getFilesByFilterFromDeploy.
     *
     * @param projectName projectName.
     * @param stageName stageName.
     * @param serviceName serviceName.
     * @param processType processType.
     * @return List<String>.
     */
    public static List<String> getFilesByFilterFromDeploy(String projectName, String stageName,
        String serviceName, String processType) {
        // Every failure path returns this list, possibly empty, so callers never receive null.
        List<String> retFilesPath = new ArrayList<String>();
        // Agent mode runs unless FILE_PUB_VERSION is set to an empty string; an unset variable
        // makes getenv return null, which also takes this branch.
        if (!"".equals(System.getenv("FILE_PUB_VERSION"))) {
            String response = getDeployResponse(projectName, stageName, serviceName, processType);
            if (response == null) {
                LOGGER.warn("response is null.");
                return retFilesPath;
            }
            DeployResult deployResult;
            try {
                deployResult = JsonUtil.unMarshal(response, DeployResult.class);
            } catch (IOException e) {
                LOGGER.error("getFilesByFilterFromDeploy->unMarshal catch an exception:", e);
                return retFilesPath;
            }
            if (deployResult == null) {
                LOGGER.warn("deployResult is null.");
                return retFilesPath;
            }
            // Only entries with a non-empty value are kept, and the path is built from the key
            // rather than the value: basePath /opt/pub with key a.xml gives /opt/pub/a.xml on
            // Unix.
            for (Map.Entry<String, String> entry : deployResult.getFiles().entrySet()) {
                if (StringUtils.isNotEmpty(entry.getValue())) {
                    retFilesPath.add(deployResult.getBasePath() + File.separator + entry.getKey());
                }
            }
        } else {
            if (StringUtils.isNotEmpty(serviceName)) {
                // FILE_PUB_ROOT overrides the default root; files are collected from
                // root/serviceName/, and nothing is scanned when serviceName is null or empty.
                String pubRootPath = StringUtils.isNotEmpty(System.getenv("FILE_PUB_ROOT")) ?
                    System.getenv("FILE_PUB_ROOT")
                    : "/var/share/oss/manager/UniDeployAgent/svcs-pub";
                getFile(retFilesPath, pubRootPath + File.separator + serviceName + File.separator);
            }
        }
        return retFilesPath;
    }

    private static String getDeployResponse(String projectName, String stageName, String serviceName,
        String processType) {
        String response = null;
        // All four filters are required; a null one skips the request, and the caller treats the
        // null result as no files.
        if (null == projectName || null == stageName || null == serviceName || null == processType) {
            LOGGER.warn("the param is null.");
            return null;
        }
        RestfulParametes param = new RestfulParametes();
        // Values are appended as given, without URL encoding, in the fixed order project, stage,
        // service, process type.
        String url =
            new StringBuilder().append(DEPLOY_AGENT_PATH).append("?")
                .append(PROJECT_NAME).append("=")
                .append(projectName).append("&")
                .append(STAGE_NAME).append("=")
                .append(stageName).append("&")
                .append(SERVICE_NAME).append("=")
                .append(serviceName).append("&")
                .append(PROCESS_TYPE).append("=")
                .append(processType).toString();
        LOGGER.warn("getFilesByFilterFromDeploy->request url={}", url);
        long startGetTime = System.currentTimeMillis();

        // retry every 10s for up to 180s
        while (true) {
            try {
                response = RestfulProxy.getRestful(null).get(url, param, makeRestOptions()).getResponseContent();
                break;
            } catch (ServiceException e) {
                LOGGER.error("getFilesByFilterFromDeploy->getResponseContent catch an service exception:", e);
                if (System.currentTimeMillis() - startGetTime > 180000) {
                    break;
                } else {
                    FortifyUtil.sleepThread(10000L);
                }
            }
        }
        return response;
    }

    /**
     * Depth-first walk that appends every regular file and descends into directories; listFiles
     * returns null for a missing or unreadable path, which leaves the list unchanged.
     */
    private static void getFile(List<String> list, String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (null != files) {
            for (File fileElement : files) {
                if (fileElement.isFile()) {
                    list.add(fileElement.getPath());
                } else if (fileElement.isDirectory()) {
                    getFile(list, fileElement.getPath());
                }
            }
        }
    }

    /**
     * deploy-agent的接口返回类.
     */
    public static class DeployResult {
        /**
         * Target of the JSON mapping of the agent reply; the caller builds paths from basePath and
         * the keys of files.
         */
        private int port;

        private String basePath;

        private Map<String, String> files;

        public DeployResult() {
            basePath = "";
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public String getBasePath() {
            return basePath;
        }

        public void setBasePath(String basePath) {
            this.basePath = basePath;
        }

        public Map<String, String> getFiles() {
            return files;
        }

        public void setFiles(Map<String, String> files) {
            this.files = files;
        }
    }

    /**
     * 构造 RestfulOptions.
     *
     * @return RestfulOptions
     */
    private static RestfulOptions makeRestOptions() {
        // A fresh options object is built for each attempt, using the static loopback host, port
        // 32040 and a 60000 ms timeout.
        RestfulOptions opts = new RestfulOptions();
        opts.setHost(defaultAgentIp);
        opts.setPort(defaultAgentPort);
        opts.setRestTimeout(agentTimeout);
        return opts;
    }
}
