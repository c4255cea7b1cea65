package com.huawei.nglct.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.uflight.security.sysusermgr.api.ISysUserMgr;
import com.huawei.uflight.security.sysusermgr.api.SysUserInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The LCT web login of the started program (single deployment, V8 trans instance): TSLoginCheck takes the user name
 * and password RSA-encrypted with the key pair of EncryptUtils (the installer's RSAKeyPair.ser: the test sets a new
 * pair) and asks the platform's system user manager, the OSGi service ISysUserMgr that no part holds (the test
 * registers one with one user); the filters on /weblct/* let only a logged-in session through (sessionTimeout of the
 * shipped system.xml), TSLogoutServlet ends the session.
 */
class TSLoginCheckTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final String PASSWORD = "Lct_pass1234";

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    private static String url;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
        url = "http://127.0.0.1:" + main.getPort() + "/weblct/";
        // the key pair the installer keeps (TERSAKeyManager.saveKeyPair) and the login page encrypts with
        EncryptUtils.setKeyPair(TERSAKeyManager.generateKeypair());
        // the platform's user manager gets the password encrypted by the working key
        main.getFramework().getBundleContext().registerService(ISysUserMgr.class, new ISysUserMgr() {
            @Override
            public boolean verifyUser(String userName, String password) {
                try {
                    return "admin".equals(userName) && Arrays.equals(PASSWORD.toCharArray(),
                        ExternalUtil.decryptByWorkingKey(password.toCharArray(), "AES/CBC/NoPadding"));
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public int modifyPassword(String userName, String oldPassword, String newPassword) {
                return 1;
            }

            @Override
            public List<SysUserInfo> getSysUsers() {
                return List.of();
            }
        }, null);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static HttpResponse<String> send(HttpClient client, String path, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url + path));
        if (form != null) {
            request.header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String login(String user, String password) {
        return "txtname=" + URLEncoder.encode(EncryptUtils.encrypt(user), StandardCharsets.UTF_8)
            + "&txtpassword=" + URLEncoder.encode(EncryptUtils.encrypt(password), StandardCharsets.UTF_8);
    }

    private static String location(HttpResponse<String> response) {
        assertEquals(302, response.statusCode());
        return response.headers().firstValue("Location").orElse("");
    }

    @Test
    void commonBundleStartPublishesItsServices() {
        // the start's steps after the bundle's file registration (060's classes have no nemgr folder)
        assertNotNull(main.getFramework().getBundleContext().getServiceReference(IFileRegisterer.class));
        assertNotNull(main.getFramework().getBundleContext().getServiceReference(TENEListMgrIF.class));
    }

    @Test
    void firstLoginAsksForANewPasswordAndLogoutEndsTheSession() throws Exception {
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        // system.xml names no loginfirst: the first login must change the password (error code 1005)
        assertTrue(location(send(client, "TSLoginCheck", login("admin", PASSWORD))).endsWith("&errCode=1005&fails=0"));
        // that session passes the filters
        assertEquals(200, send(client, "neListServlet?sfid=280", null).statusCode());

        assertTrue(location(send(client, "TSLogoutServlet", null)).endsWith("/weblct/page/login.html"));
        assertTrue(location(send(client, "neListServlet?sfid=280", null)).endsWith("/weblct/page/tohomepage.html"));
    }

    @Test
    void wrongPasswordAndNoLoginAreRefused() throws Exception {
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        // no session at all
        assertTrue(location(send(client, "neListServlet?sfid=280", null)).endsWith("/weblct/page/tohomepage.html"));

        String refused = location(send(client, "TSLoginCheck", login("admin", "Wrong_pass1234")));
        assertTrue(refused.contains("/weblct/page/login.html?msg=") && refused.endsWith("&fails=1"), refused);
        // the session the failed login left is not logged in: the NE list's requests are told to log in again
        assertEquals(408, send(client, "neListServlet?sfid=280", null).statusCode());
    }
}
