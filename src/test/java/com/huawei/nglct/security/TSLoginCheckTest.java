package com.huawei.nglct.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.IFileRegisterer;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The LCT web login of the started program (single deployment, V8 trans instance) as a new user does it: the start
 * writes the install's key pair (conf/RSAKeyPair.ser) on first start, queryRSAKeyPairServlet serves its public key,
 * with which the client RSA-encrypts name and password for TSLoginCheck; the platform's user manager (the start's
 * ISysUserMgr) holds the shipped first user admin, whose initial password the first login must change (1005,
 * TEModifyPassword). The filters on /weblct/* let only a logged-in session through, TSLogoutServlet ends it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
@Tag("nemgr_vmf")
class TSLoginCheckTest {
    private static final String INITIAL = "Changeme_123";

    private static final String PASSWORD = "Lct_pass1234";

    private static VmfApp app;

    private static String url;

    private static PublicKey key;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
        url = "http://127.0.0.1:" + app.main.getPort() + "/weblct/";
        // the public key the login page encrypts with
        key = WebLogin.publicKey(url);
    }

    @AfterAll
    static void stop() {
        // the shipped first user as the other classes log in with it: its initial password to be changed, no failed
        // login
        TESysManagerBean.getInstance().modifyPassword("admin", PASSWORD.getBytes(StandardCharsets.UTF_8),
            INITIAL.getBytes(StandardCharsets.UTF_8));
        TESysManagerBean.getInstance().setForceChangePwd(true);
        TESecurityPolicyBean.getInstance().removeUserLoginFail("admin", "127.0.0.1");
    }

    private static HttpResponse<String> send(HttpClient client, String path, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url + path));
        if (form != null) {
            request.header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String encrypt(String text) throws Exception {
        return WebLogin.encrypt(key, text);
    }

    private static String login(String user, String password) throws Exception {
        return "txtname=" + encrypt(user) + "&txtpassword=" + encrypt(password);
    }

    private static String location(HttpResponse<String> response) {
        assertEquals(302, response.statusCode());
        return response.headers().firstValue("Location").orElse("");
    }

    @Test
    void commonBundleStartPublishesItsServices() {
        // the start's steps after the bundle's file registration (060's classes have no nemgr folder)
        assertNotNull(app.main.getFramework().getBundleContext().getServiceReference(IFileRegisterer.class));
        assertNotNull(app.main.getFramework().getBundleContext().getServiceReference(TENEListMgrIF.class));
    }

    @Test
    @Order(1)
    void firstLoginMustChangeThePassword() throws Exception {
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        // system.xml names no loginfirst: the first login must change the password (error code 1005)
        assertTrue(location(send(client, "TSLoginCheck", login("admin", INITIAL))).endsWith("&errCode=1005&fails=0"));

        String changed = location(send(client, "TEModifyPassword", "oldPass=" + encrypt(INITIAL) + "&newPass="
            + encrypt(PASSWORD) + "&confirmPass=" + encrypt(PASSWORD)));
        assertTrue(changed.contains("/weblct/page/password.html?msg=") && changed.contains("&succ=1"), changed);
        // the initial password is gone
        assertTrue(location(send(client, "TSLoginCheck", login("admin", INITIAL))).endsWith("&fails=1"));
    }

    @Test
    @Order(2)
    void loginGivesASessionThatTheNeListAnswersAndLogoutEnds() throws Exception {
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        assertFalse(location(send(client, "TSLoginCheck", login("admin", PASSWORD))).contains("login.html"));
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

    // The first login of the shipped first user, its password change forced (system.xml names no loginfirst): one
    // redirect to the change (1005) that hands the client the session's CSRF token cookie. The fault redirected once
    // in the password check and again on the login's success: the first redirect ended the response, so the token
    // cookie set after it was dropped (and the second redirect threw).
    @Test
    @Order(3)
    void firstLoginHandsTheClientTheSessionsCsrfToken() throws Exception {
        // the shipped first user as before its first login, as the class leaves it
        TESysManagerBean.getInstance().modifyPassword("admin", PASSWORD.getBytes(StandardCharsets.UTF_8),
            INITIAL.getBytes(StandardCharsets.UTF_8));
        TESysManagerBean.getInstance().setForceChangePwd(true);
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        HttpResponse<String> first = send(client, "TSLoginCheck", login("admin", INITIAL));
        assertTrue(location(first).endsWith("&errCode=1005&fails=0"), location(first));
        List<String> cookies = first.headers().allValues("Set-Cookie");
        String token = cookies.stream().filter(cookie -> cookie.startsWith("csrftoken="))
            .map(cookie -> cookie.substring("csrftoken=".length()).split(";")[0]).findFirst().orElse(null);
        assertNotNull(token, "no csrftoken cookie in the first login's response: " + cookies);
        // the token of the session, which the pages ask for
        String served = send(client, "tokenServlet", null).body();
        assertTrue(!token.isEmpty() && served.contains(token), served);

        // the password changed as the first login asks, as the class found it
        String changed = location(send(client, "TEModifyPassword", "oldPass=" + encrypt(INITIAL) + "&newPass="
            + encrypt(PASSWORD) + "&confirmPass=" + encrypt(PASSWORD)));
        assertTrue(changed.contains("/weblct/page/password.html?msg=") && changed.contains("&succ=1"), changed);
    }
}
