// Stand-in for the platform's internal router (a host program outside the project) as far as the NETCONF
// parameter task (140_para) asks it: the NE resource service's NETCONF parameters of the NEs and the ID mapping
// service, answered over HTTPS from the stand-in's own store.
package com.beldatra.boot;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The internal router of the process: {@code /rest/neresmgmtservice/v1/necommuparams} keeps the NEs' communication
 * parameters by native ID ("NE=&lt;devID&gt;"; GET and DELETE with {@code nativeids=}, POST and PUT store them) and
 * {@code /rest/idmappingservice/v1/ids/actions/query} gives each native ID a resource ID. {@link #start} serves it
 * over HTTPS on a free loopback port with a key pair made in the folder (JDK keytool), and names it the process's
 * router: an app conf file (APP_CONF_FILE) with the process's "ir" address, the process name (PROCESS_NAME) and the
 * router's certificate (IR_TRUST_CERT), each set unless the JVM has it.
 */
public final class InternalRouterStandIn {
    /** The NE resource service's communication parameters, by native ID. */
    public static final Map<String, JsonNode> NE_COMMU_PARAMS = new ConcurrentHashMap<>();

    private static final ObjectMapper JSON = new ObjectMapper();

    private static final String STORE_PASSWORD = "changeit";

    private InternalRouterStandIn() {
    }

    public static HttpsServer start(Path dir, String processName) throws Exception {
        Path keys = dir.resolve("ir.p12");
        Path cert = dir.resolve("ir.pem");
        keytool("-genkeypair", "-alias", "ir", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
            "-ext", "SAN=ip:127.0.0.1", "-validity", "30", "-storetype", "PKCS12", "-keystore", keys.toString(),
            "-storepass", STORE_PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "ir", "-keystore", keys.toString(), "-storepass", STORE_PASSWORD,
            "-file", cert.toString());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            store.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer router = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        router.setHttpsConfigurator(new HttpsConfigurator(ssl));
        router.createContext("/rest/idmappingservice/v1/ids/actions/query", InternalRouterStandIn::idMapping);
        router.createContext("/rest/neresmgmtservice/v1/necommuparams", InternalRouterStandIn::commuParams);
        router.start();
        Path appConf = dir.resolve("app_version.json");
        Files.writeString(appConf, "{\"processes\":{\"" + processName + "\":{\"ir\":{\"ip\":\"127.0.0.1\",\"port\":\""
            + router.getAddress().getPort() + "\"}}}}");
        setIfAbsent("APP_CONF_FILE", appConf.toString());
        setIfAbsent("PROCESS_NAME", processName);
        setIfAbsent("IR_TRUST_CERT", cert.toString());
        return router;
    }

    private static void setIfAbsent(String name, String value) {
        if (System.getProperty(name) == null) {
            System.setProperty(name, value);
        }
    }

    private static void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, cmd, 1, args.length);
        if (new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor() != 0) {
            throw new IOException("keytool failed: " + String.join(" ", cmd));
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

    private static void commuParams(HttpExchange ex) throws IOException {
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
