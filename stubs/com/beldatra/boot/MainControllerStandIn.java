// Stand-in for the platform's main controller (a host program outside the project): its REST services that the
// start asks at roa.rest.host/roa.rest.port (event subscriptions, user configuration, the NE access service that
// keeps the NEs and their owning processes) and, in the JVM it runs in, the platform's bus processes that the
// integrated start asks (DAM: the RSA key pair and the NEs' owning NE manager; topology: the devices; the sign-in
// service: the tokens it issued, and the user management: the rights of their users), answered from the stand-in's
// own store.
package com.beldatra.boot;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.imap.common.asn1.common.create.AsnEmsIfCreateDevReq;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfDelDevReq;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoRespMsg;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;
import com.huawei.commextend.frameutil.asn.AsniMapRight;
import com.huawei.commextend.frameutil.asn.AsniMapRightCheckReq;
import com.huawei.commextend.frameutil.asn.AsniMapRightCheckRsp;
import com.huawei.commextend.security.AsnGetRsaKeyRsp;
import com.huawei.communicate.asn1.AsnDevIDListOfNEMgr;
import com.huawei.communicate.asn1.AsnGetDevOwnerReq;
import com.huawei.communicate.asn1.AsnGetDevOwnerRsp;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnGetCmdcodeRightMapRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnRightInfo;
import com.huawei.nglct.webtrans.asnrpcbean.AsnGetAllNEMgrInfoRsp;
import com.huawei.nglct.webtrans.asnrpcbean.AsnNEMgrInfoEx;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.quarania.fstru.FStruct;

/**
 * The platform's main controller: the event subscription table that the bus set-up (112_uflight) queries, which
 * otherwise retries for about a minute, and the user configuration items (/rest/mc/v1/usercfg/quary_usercfg, e.g.
 * 085's SBI proxy port: the item named, or all items of the subsystem asked without a name; none is answered 404) and the NE access service (/rest/svc/neam/v2/:
 * NE IDs given out per unique ID, the NEs with their owning process, found by ID, physical ID, name, IP or owner).
 * The other platform REST calls go to it too and get 404. {@link #start} serves plain HTTP; {@link #startHttps} serves HTTPS, as the integrated deployment asks
 * its services (roa.rest.scheme https), with a key pair of its own that the process's trust store takes.
 * Beside a running start: {@code java -cp "$CP" com.beldatra.boot.MainControllerStandIn <folder>}, which prints
 * the system properties to start the program with.
 */
public final class MainControllerStandIn {
    /**
     * The user configuration items by subsystem and name ("subsystem/name"); the platform's own: the sync's (S)FTP
     * mode IP_BASE/IPCOMMON_SYNC_FTP_MODE 2, SFTP, the one its (S)FTP service serves.
     */
    public static final Map<String, String> USER_CFG = new ConcurrentHashMap<>(Map.of(
        "IP_BASE/IPCOMMON_SYNC_FTP_MODE", "2"));

    /** The NE access service's NEs by NE ID, and the NE IDs given out by unique ID. */
    public static final Map<Integer, JSONObject> NES = new ConcurrentHashMap<>();

    private static final Map<String, Integer> NE_IDS = new ConcurrentHashMap<>();

    private static final String NEAM = "/rest/svc/neam/v2/nes/";

    private static final String DEFAULT_SUBSCRIPTION =
        "{\"iEventID\":1,\"iProcID\":1900,\"iProcHandle\":1,\"iHandlerID\":1,\"iModule\":0,\"iPriority\":0}";

    private static final String STORE_PASSWORD = "changeit";

    private static KeyPair rsaKeys;

    /** The NE manager processes up on the bus, as each announces itself; the first owns the NE access service's NEs. */
    public static final List<ProcessInfo> NE_MANAGERS = new CopyOnWriteArrayList<>();

    /** The topology's devices: ID and name. */
    public static final Map<Integer, String> TOPO_DEVICES = new ConcurrentHashMap<>();

    /** The tokens the sign-in service issued, each with the commands its user may run. */
    private static final Map<String, Set<Integer>> TOKENS = new ConcurrentHashMap<>();

    /** The sign-in check's and the right check's answer for a token the sign-in service didn't issue. */
    private static final int INVALID_TOKEN = 76541952;

    private MainControllerStandIn() {
    }

    /**
     * Starts it over HTTP on a free loopback port.
     *
     * @param subscriptions the "ProcessEvent" entries of the subscription table, as JSON objects; none: the
     *        start's process (1900/1) takes event 1
     * @return the server, for the test to stop
     */
    public static HttpServer start(String... subscriptions) throws IOException {
        return serve(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0), subscriptions);
    }

    /**
     * An HTTPS server on a free loopback port with the stand-ins' key pair, made in the folder once (JDK keytool): its
     * certificate is mc.cer there, the trust store that takes it mc-trust.p12.
     */
    static HttpsServer httpsServer(Path dir) throws Exception {
        Path keys = dir.resolve("mc-keys.p12");
        Path trust = dir.resolve("mc-trust.p12");
        if (!Files.exists(trust)) {
            Path cert = dir.resolve("mc.cer");
            keytool("-genkeypair", "-alias", "mc", "-keyalg", "EC", "-groupname", "secp256r1", "-dname",
                "CN=localhost", "-ext", "SAN=ip:127.0.0.1", "-validity", "30", "-keystore", keys.toString());
            keytool("-exportcert", "-alias", "mc", "-keystore", keys.toString(), "-file", cert.toString());
            keytool("-importcert", "-noprompt", "-alias", "mc", "-file", cert.toString(), "-keystore",
                trust.toString());
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            store.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return server;
    }

    /**
     * Starts it over HTTPS on a free loopback port, with a key pair made in the folder (JDK keytool), and points
     * the process's REST calls (roa.rest.scheme) and trust store (javax.net.ssl.trustStore) at it.
     */
    public static HttpsServer startHttps(Path dir, String... subscriptions) throws Exception {
        HttpsServer server = httpsServer(dir);
        Path trust = dir.resolve("mc-trust.p12");
        System.setProperty("javax.net.ssl.trustStore", trust.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("roa.rest.scheme", "https");
        hostDam();
        hostTopo();
        hostSignIn();
        return serve(server, subscriptions);
    }

    /**
     * Hosts, in this JVM's bus, the platform's DAM process (3001/0) as far as the integrated start asks it: the
     * platform's RSA key pair (command 4193199), made once, its private values encrypted with the working key.
     */
    public static void hostDam() {
        IProxyService dam = MsgProxy.getProxyService(new ProcessInfo((char) 0x0BB9, (char) 0));
        dam.addMessageListener(4193199, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                AsnGetRsaKeyRsp rsp = new AsnGetRsaKeyRsp();
                try {
                    synchronized (MainControllerStandIn.class) {
                        if (rsaKeys == null) {
                            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                            generator.initialize(2048);
                            rsaKeys = generator.generateKeyPair();
                        }
                    }
                    RSAPublicKey pub = (RSAPublicKey) rsaKeys.getPublic();
                    RSAPrivateKey pri = (RSAPrivateKey) rsaKeys.getPrivate();
                    rsp.publicKey.modulus = pub.getModulus().toString(16).getBytes(StandardCharsets.US_ASCII);
                    rsp.publicKey.exponent = pub.getPublicExponent().toString(16).getBytes(StandardCharsets.US_ASCII);
                    rsp.privateKey.modulus = wrap(pri.getModulus());
                    rsp.privateKey.exponent = wrap(pri.getPrivateExponent());
                    rsp.result = BigInteger.ZERO;
                } catch (GeneralSecurityException | CipherException e) {
                    rsp.result = BigInteger.ONE;
                }
                return 0 == dam.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), rsp);
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
        hostNeOwners(dam);
    }

    /**
     * The NEs' owners (2256902: all NEs, 2256898: the NEs asked), one package: the NE access service's NEs, owned by
     * the first NE manager up; and the NE managers up (1134597, state 2: running).
     */
    private static void hostNeOwners(IProxyService mc) {
        ILiteReceiver receiver = new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                FStruct rsp;
                if (msg.mheader.cmdCode == 1134597) {
                    AsnGetAllNEMgrInfoRsp all = new AsnGetAllNEMgrInfoRsp();
                    all.result = BigInteger.ZERO;
                    for (ProcessInfo process : NE_MANAGERS) {
                        AsnNEMgrInfoEx info = new AsnNEMgrInfoEx();
                        info.procID.procType = process.getProcID();
                        info.procID.procHandle = process.getProcHandle();
                        info.status = BigInteger.TWO;
                        all.allNEMgrInfo.add(info);
                    }
                    rsp = all;
                } else {
                    AsnGetDevOwnerReq req = new AsnGetDevOwnerReq();
                    AsnCoder.deserialize(msg.getData(), req);
                    AsnGetDevOwnerRsp owners = new AsnGetDevOwnerRsp();
                    owners.totalPkgCnt = 1;
                    if (!NE_MANAGERS.isEmpty()) {
                        AsnDevIDListOfNEMgr owner = new AsnDevIDListOfNEMgr();
                        owner.srcProcID.procType = NE_MANAGERS.get(0).getProcID();
                        owner.srcProcID.procHandle = NE_MANAGERS.get(0).getProcHandle();
                        for (Integer neId : NES.keySet()) {
                            if (req.devIDList == null || req.devIDList.contains(BigInteger.valueOf(neId))) {
                                owner.devIDList.add(BigInteger.valueOf(neId));
                            }
                        }
                        owners.devOwnerList.add(owner);
                    }
                    rsp = owners;
                }
                return 0 == mc.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), rsp);
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        };
        for (int cmdCode : new int[] {2256902, 2256898, 1134597}) {
            mc.addMessageListener(cmdCode, receiver);
        }
    }

    /**
     * Hosts, in this JVM's bus, the platform's topology process (3/0) as far as the integrated start asks it: it
     * keeps the devices it is told of (command 10 adds, 13 deletes) and accepts them.
     */
    public static void hostTopo() {
        IProxyService topo = MsgProxy.getProxyService(new ProcessInfo('3', (char) 0));
        ILiteReceiver receiver = new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                if (msg.mheader.cmdCode == 10) {
                    AsnEmsIfCreateDevReq req = new AsnEmsIfCreateDevReq();
                    AsnCoder.deserialize(msg.getData(), req);
                    TOPO_DEVICES.put(req.iDevID.intValue(), new String(req.strDevName, StandardCharsets.UTF_8));
                } else {
                    AsnEmsIfDelDevReq req = new AsnEmsIfDelDevReq();
                    AsnCoder.deserialize(msg.getData(), req);
                    TOPO_DEVICES.remove(req.iDevID.intValue());
                }
                AsnTopoRespMsg rsp = new AsnTopoRespMsg();
                rsp.iReturnCode = BigInteger.ZERO;
                return 0 == topo.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader), rsp);
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        };
        topo.addMessageListener(10, receiver);
        topo.addMessageListener(13, receiver);
    }

    /**
     * Signs a user in at the sign-in service: a new token, whose user may run the given commands (the user
     * management's rights; e.g. 060's TERightCheckMgr.CMDID_SS_QUERY_SYSMONI for the /weblct servlets).
     */
    public static String issueToken(int... commands) {
        String token = UUID.randomUUID().toString();
        Set<Integer> rights = ConcurrentHashMap.newKeySet();
        Arrays.stream(commands).forEach(rights::add);
        TOKENS.put(token, rights);
        return token;
    }

    /**
     * The same for user {@code user}, the token in the form the bus tasks that read the user from it take (its fourth
     * ';'-separated field, as 140's NETCONF parameter task reads it).
     */
    public static String issueUserToken(int user, int... commands) {
        String token = issueToken(commands);
        TOKENS.put(token + ";0;0;" + user, TOKENS.remove(token));
        return token + ";0;0;" + user;
    }

    /**
     * Hosts, in this JVM's bus, the platform's sign-in service (the security process, 52/0: command 0x048B without
     * rights, answered 0 for a token it issued) and user management process (3022/1: the commands' rights, 2256916,
     * each command a user of a token may run being a right of its own on the NM application object 201/36; and the
     * check of a token's rights, 0x048B, each right asked answered 1 when the token's user holds it, else 0).
     */
    public static void hostSignIn() {
        IProxyService security = MsgProxy.getProxyService(new ProcessInfo((char) 52, (char) 0));
        IProxyService users = MsgProxy.getProxyService(new ProcessInfo((char) 3022, (char) 1));
        security.addMessageListener(0x048B, receiver(security, msg -> {
            AsniMapRightCheckReq req = new AsniMapRightCheckReq();
            AsnCoder.deserialize(msg.getData(), req);
            AsniMapRightCheckRsp rsp = new AsniMapRightCheckRsp();
            rsp.result = BigInteger.valueOf(TOKENS.containsKey(new String(req.token, StandardCharsets.UTF_8)) ? 0
                : INVALID_TOKEN);
            return rsp;
        }));
        users.addMessageListener(2256916, receiver(users, msg -> {
            AsnGetCmdcodeRightMapRsp rsp = new AsnGetCmdcodeRightMapRsp();
            TOKENS.values().stream().flatMap(Set::stream).distinct().forEach(command -> {
                AsnRightInfo right = new AsnRightInfo();
                right.rightCode = command;
                right.cmdList.add(command);
                right.objectTID = 201;
                right.objectSTID = 36;
                rsp.rightList.add(right);
            });
            return rsp;
        }));
        users.addMessageListener(0x048B, receiver(users, msg -> {
            AsniMapRightCheckReq req = new AsniMapRightCheckReq();
            AsnCoder.deserialize(msg.getData(), req);
            Set<Integer> rights = TOKENS.get(new String(req.token, StandardCharsets.UTF_8));
            AsniMapRightCheckRsp rsp = new AsniMapRightCheckRsp();
            rsp.result = BigInteger.valueOf(rights == null ? INVALID_TOKEN : 0);
            for (Object asked : req.rightList == null || rights == null ? List.of() : req.rightList) {
                int command = ((AsniMapRight) asked).cmdid.intValue();
                rsp.rightList.add(BigInteger.valueOf(rights.contains(command) ? 1 : 0));
            }
            return rsp;
        }));
    }

    /** A command receiver of a hosted process: it replies what the answer makes of the message. */
    private static ILiteReceiver receiver(IProxyService process, Function<MSGPacketExt, FStruct> answer) {
        return new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                return 0 == process.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader),
                    answer.apply(msg));
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        };
    }

    /** A private key value as hex text of whole AES blocks (leading zeros), encrypted with the working key. */
    private static byte[] wrap(BigInteger value) throws CipherException {
        String hex = value.toString(16);
        hex = "0".repeat((32 - hex.length() % 32) % 32) + hex;
        return new String(ExternalUtil.encryptByWorkingKey(hex.toCharArray(), "AES/CBC/NoPadding"))
            .getBytes(StandardCharsets.US_ASCII);
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool")
            .toString()));
        cmd.addAll(List.of(args));
        cmd.addAll(List.of("-storetype", "PKCS12", "-storepass", STORE_PASSWORD));
        if (new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor() != 0) {
            throw new IOException("keytool failed: " + cmd);
        }
    }

    private static <T extends HttpServer> T serve(T controller, String... subscriptions) {
        String table = subscriptions.length > 0 ? String.join(",", subscriptions) : DEFAULT_SUBSCRIPTION;
        controller.createContext("/rest/mc/v1/subscibeevent/query",
            ex -> reply(ex, 200, "{\"ProcessEvent\":[" + table + "]}"));
        controller.createContext("/rest/mc/v1/usercfg/quary_usercfg", MainControllerStandIn::userCfg);
        controller.createContext(NEAM, MainControllerStandIn::neam);
        controller.start();
        System.setProperty("roa.rest.host", "127.0.0.1");
        System.setProperty("roa.rest.port", String.valueOf(controller.getAddress().getPort()));
        return controller;
    }

    /**
     * The NE access service: POST neid (an NE ID for a unique ID: the one it has, the one asked for when free,
     * else the lowest free), PUT add/&lt;id&gt; or &lt;id&gt; (the NE), GET &lt;id&gt; or all, DELETE &lt;id&gt;,
     * PUT &lt;id&gt;/deleting, POST filter/phid|name|neip (a one-value array) or filter/owner (ownertype and
     * ownerhandle).
     */
    private static synchronized void neam(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(NEAM.length());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = ex.getRequestMethod();
        if ("POST".equals(method) && "neid".equals(path)) {
            JSONObject ask = JSON.parseObject(body);
            Integer id = NE_IDS.get(ask.getString("unique_id"));
            if (id == null) {
                id = ask.getInteger("neid") != null && !NE_IDS.containsValue(ask.getInteger("neid"))
                    ? ask.getInteger("neid") : 1;
                while (NE_IDS.containsValue(id)) {
                    id++;
                }
                NE_IDS.put(ask.getString("unique_id"), id);
            }
            reply(ex, 200, "{\"neid\":" + id + "}");
        } else if ("POST".equals(method) && path.startsWith("filter/")) {
            String[] keys = {"phid", "physical_id", "name", "name", "neip", "ip"};
            int at = Arrays.asList(keys).indexOf(path.substring("filter/".length()));
            JSONObject owner = at < 0 ? JSON.parseObject(body) : null;
            String value = at < 0 ? null : JSON.parseArray(body).getString(0);
            JSONArray found = new JSONArray();
            for (JSONObject ne : NES.values()) {
                if (at >= 0 ? value.equals(ne.getString(keys[at + 1]))
                    : owner.getString("ownertype").equals(ne.getString("ownertype"))
                        && owner.getString("ownerhandle").equals(ne.getString("ownerhandle"))) {
                    found.add(ne);
                }
            }
            reply(ex, 200, found.toJSONString());
        } else if ("GET".equals(method)) {
            JSONObject ne = "all".equals(path) ? null : NES.get(Integer.valueOf(path));
            reply(ex, "all".equals(path) || ne != null ? 200 : 404,
                "all".equals(path) ? new JSONArray(new ArrayList<>(NES.values())).toJSONString() : String.valueOf(ne));
        } else if ("PUT".equals(method) && !path.endsWith("/deleting")) {
            JSONObject ne = JSON.parseObject(body);
            ne.put("neid", Integer.valueOf(path.substring(path.lastIndexOf('/') + 1)));
            NES.put(ne.getInteger("neid"), ne);
            reply(ex, 200, "{}");
        } else {
            if ("DELETE".equals(method)) {
                NE_IDS.values().remove(Integer.valueOf(path));
                NES.remove(Integer.valueOf(path));
            }
            reply(ex, 200, "{}");
        }
    }

    /** The user configuration items (the handler of its path, which the internal router passes on too). */
    static void userCfg(HttpExchange ex) throws IOException {
        String query = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String subsystem = field(query, "strSubSystemName");
        String name = field(query, "strItemName");
        // the item asked, or without a name all items of the subsystem
        String items = USER_CFG.entrySet().stream().filter(it -> it.getKey().equals(subsystem + "/" + name)
            || name.isEmpty() && it.getKey().startsWith(subsystem + "/")).map(it -> "{\"strSubSystemName\":\""
            + subsystem + "\",\"strItemName\":\"" + it.getKey().substring(subsystem.length() + 1)
            + "\",\"strItemValue\":\"" + it.getValue() + "\",\"iEditType\":0,\"iUpdatePolicy\":0}")
            .collect(Collectors.joining(","));
        reply(ex, items.isEmpty() ? 404 : 200, items.isEmpty() ? "{}"
            : "{\"UserCfgInfoList\":[{\"UserCfgInfo\":[" + items + "]}]}");
    }

    /** A string field of a flat JSON object. */
    private static String field(String json, String name) {
        int at = json.indexOf("\"" + name + "\"");
        int start = at < 0 ? -1 : json.indexOf('"', json.indexOf(':', at) + 1);
        return start < 0 ? "" : json.substring(start + 1, json.indexOf('"', start + 1));
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] reply = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, reply.length);
        ex.getResponseBody().write(reply);
        ex.close();
    }

    /**
     * Runs it over HTTPS beside a start: args[0] the folder of its key pair and trust store, then the
     * subscription table's entries (JSON objects); prints the system properties for the start.
     */
    public static void main(String[] args) throws Exception {
        HttpsServer server = startHttps(Paths.get(args[0]), Arrays.copyOfRange(args, 1, args.length));
        for (String name : new String[] {"roa.rest.host", "roa.rest.port", "roa.rest.scheme",
            "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword"}) {
            System.out.println("-D" + name + "=" + System.getProperty(name));
        }
        System.out.println("main controller stand-in at port " + server.getAddress().getPort());
    }
}
