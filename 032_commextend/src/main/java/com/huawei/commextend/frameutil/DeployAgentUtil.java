/*
 * Queries the local deploy agent's HTTPS REST interface for published files.
 * getFilesByFilterFromDeploy asks for the files that match a project, stage, service and process
 * type and returns their full paths. getFileDetails fetches the raw content for one file tag. Both
 * methods log failures and swallow them, returning an empty list or null respectively.
 */
package com.huawei.commextend.frameutil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeployAgentUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(DeployAgentUtil.class);

    private static final String DEPLOY_AGENT_PATH = "/rest/plat/deploy-agent/v1/pub-files";

    private static final String PUB_FILE_DETAIL_URL = "/rest/plat/deploy-agent/v1/pub-files?file-etag=";

    private static final String PROJECT_NAME = "project-name";

    private static final String STAGE_NAME = "stage-name";

    private static final String SERVICE_NAME = "service-name";

    private static final String PROCESS_TYPE = "process-type";

    private static final int DEFAULT_AGENT_PORT = 32040;

    private static final String DEFAULT_AGENT_IP = "127.0.0.1";

    /**
     * Any null filter value, a null or non-200 response, or an exception during the request yields
     * an empty list; the filter values go into the query string as given.
     */
    public static List<String> getFilesByFilterFromDeploy(String projectName, String stageName, String serviceName, String processType) {
        List<String> retFilesPath = new ArrayList<>();
        if (null == projectName || null == stageName || null == serviceName || null == processType) {
            return retFilesPath;
        }
        String url = new StringBuilder().append("https://").append(DEFAULT_AGENT_IP)
            .append(":").append(DEFAULT_AGENT_PORT).append(DEPLOY_AGENT_PATH)
            .append("?")
            .append(PROJECT_NAME).append("=").append(projectName).append("&")
            .append(STAGE_NAME).append("=").append(stageName).append("&")
            .append(SERVICE_NAME).append("=").append(serviceName).append("&")
            .append(PROCESS_TYPE).append("=").append(processType).toString();
        LOGGER.warn("getFilesByFilterFromDeploy->request url={}", url);
        IRWebResponse response;
        try {
            response = IRWebClient.get(url, null);
            if (response == null) {
                LOGGER.error("getFilesByFilterFromDeploy->response is null");
                return retFilesPath;
            } else if (200 != response.getStatusLine().getStatusCode()) {
                LOGGER.error("getFilesByFilterFromDeploy->getResponseContent catch an error:{}", response.getStatusLine().getStatusCode());
                return retFilesPath;
            }
        } catch (Exception e) {
            LOGGER.error("getFilesByFilterFromDeploy->getResponseContent catch an exception:", e);
            return retFilesPath;
        }

        try {
            ObjectMapper objectMapper = new ObjectMapper();
            // Expects an object whose basePath is a string and whose files is an object. Only the
            // field names of files are used, each joined to basePath with the platform separator.
            // Example: basePath /opt/pub and files {"a.xml":...} give /opt/pub/a.xml on Unix-like
            // systems.
            JsonNode object = objectMapper.readTree(response.getContent());
            String base = object.get("basePath").textValue();
            JsonNode files = object.get("files");
            Iterator<String> iterator = files.fieldNames();
            while (iterator.hasNext()) {
                String file = iterator.next();
                retFilesPath.add(base + File.separator + file);
            }
        } catch (IOException e) {
            // Only IOException is handled here; other runtime exceptions raised while reading
            // absent fields propagate to the caller.
            LOGGER.error("parse to json failed! check response format");
        }
        return retFilesPath;
    }

    /**
     * Returns the body of a 200 reply as a string. Returns null for a null or empty tag, for any
     * other status, or for an exception while requesting, which includes reading the status of a
     * null response.
     */
    public static String getFileDetails(String stamp) {
        if (null == stamp || stamp.isEmpty()) {
            LOGGER.error("stamp is null or empty");
            return null;
        }

        String url = "https://" + DEFAULT_AGENT_IP + ":" + DEFAULT_AGENT_PORT + PUB_FILE_DETAIL_URL + "/" + stamp;
        IRWebResponse response;
        try {
            response = IRWebClient.get(url, null);
            if (200 != response.getStatusLine().getStatusCode()) {
                LOGGER.error("getFileDetails->getResponseContent catch an error:{}", response.getStatusLine().getStatusCode());
                return null;
            }
        } catch (Exception e) {
            LOGGER.error("getFileDetails->getResponseContent catch an exception:", e);
            return null;
        }
        return response.getContent();
    }
}
