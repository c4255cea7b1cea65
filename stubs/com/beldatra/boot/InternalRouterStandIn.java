// Stand-in for the platform's internal router (a host program outside the project) as far as the NETCONF
// parameter task (140_para) asks it: the NE resource service's NETCONF parameters of the NEs and the ID mapping
// service, answered over HTTPS from the stand-in's own store; and the main controller's user configuration items,
// which it passes on.
package com.beldatra.boot;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The internal router of the process: {@code /rest/neresmgmtservice/v1/necommuparams} keeps the NEs' communication
 * parameters by native ID ("NE=&lt;devID&gt;"; GET and DELETE with {@code nativeids=}, POST and PUT store them) and
 * {@code /rest/idmappingservice/v1/ids/actions/query} gives each native ID a resource ID; the user configuration items
 * ({@code /rest/mc/v1/usercfg/quary_usercfg}) are the main controller's. {@link #start} serves it
 * over HTTPS on a free loopback port with the stand-ins' key pair in the folder (the main controller's), and names
 * it the process's router: an app conf file (APP_CONF_FILE) with the process's "ir" address, the process name
 * (PROCESS_NAME) and the router's certificate (IR_TRUST_CERT), each set unless the JVM has it.
 */
public final class InternalRouterStandIn {
    /** The NE resource service's communication parameters, by native ID. */
    public static final Map<String, JsonNode> NE_COMMU_PARAMS = new ConcurrentHashMap<>();

    private static final ObjectMapper JSON = new ObjectMapper();

    private InternalRouterStandIn() {
    }

    public static HttpsServer start(Path dir, String processName) throws Exception {
        HttpsServer router = MainControllerStandIn.httpsServer(dir);
        router.createContext("/rest/idmappingservice/v1/ids/actions/query", InternalRouterStandIn::idMapping);
        router.createContext("/rest/neresmgmtservice/v1/necommuparams", InternalRouterStandIn::commuParams);
        router.createContext("/rest/mc/v1/usercfg/quary_usercfg", MainControllerStandIn::userCfg);
        router.start();
        Path appConf = dir.resolve("app_version.json");
        Files.writeString(appConf, "{\"processes\":{\"" + processName + "\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + router.getAddress().getPort() + "\"}}}}");
        setIfAbsent("APP_CONF_FILE", appConf.toString());
        setIfAbsent("PROCESS_NAME", processName);
        setIfAbsent("IR_TRUST_CERT", dir.resolve("mc.cer").toString());
        return router;
    }

    private static void setIfAbsent(String name, String value) {
        if (System.getProperty(name) == null) {
            System.setProperty(name, value);
        }
    }

    private static void idMapping(HttpExchange ex) throws IOException {
        ArrayNode mappings = JSON.createArrayNode();
        for (JsonNode nativeId : JSON.readTree(ex.getRequestBody()).get("nativeIds")) {
            mappings.addObject().put("id", UUID.nameUUIDFromBytes(nativeId.asText().getBytes()).toString())
                .put("nativeId", nativeId.asText()).put("sourceTag", "NE");
        }
        reply(ex, JSON.createObjectNode().set("idMappings", mappings));
    }

    /** The NE resource service's communication parameters (the handler of its path). */
    public static void commuParams(HttpExchange ex) throws IOException {
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode params = answer.putArray("neCommuParams");
        String query = ex.getRequestURI().getQuery();
        if ("GET".equals(ex.getRequestMethod()) || "DELETE".equals(ex.getRequestMethod())) {
            String nativeIds = query.substring("nativeids=".length(), query.indexOf('&'));
            for (String nativeId : nativeIds.split(",")) {
                JsonNode param = "GET".equals(ex.getRequestMethod()) ? NE_COMMU_PARAMS.get(nativeId)
                    : NE_COMMU_PARAMS.remove(nativeId);
                if (null != param) {
                    params.add(param);
                }
            }
        } else {
            for (JsonNode param : JSON.readTree(ex.getRequestBody()).get("neCommuParams")) {
                NE_COMMU_PARAMS.put(param.get("neNativeId").asText(), param);
            }
        }
        reply(ex, answer);
    }

    private static void reply(HttpExchange ex, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
