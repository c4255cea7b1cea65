package com.huawei.nglct.rest.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TERSAKeyManager;
import com.huawei.uflight.security.sysusermgr.api.ISysUserMgr;
import com.huawei.uflight.security.sysusermgr.api.SysUserInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;

/**
 * A REST servlet of the start (the DAS port state resource, behind 060's login) refuses a request for an NE the NE
 * list does not hold with 400 and the error as JSON, before any business process. The login is a first login
 * through TSLoginCheck with the test's own user manager (as TESVGImageSaveAsPdfServletTest logs in).
 */
class AbstractRestServletTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    @TempDir
    Path dir;

    @Test
    void missingNeIsRefused() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        HttpServer controller = MainControllerStandIn.start();
        Main main = Main.start(settings);
        try {
            String weblct = "http://127.0.0.1:" + main.getPort() + "/weblct/";
            EncryptUtils.setKeyPair(TERSAKeyManager.generateKeypair());
            main.getFramework().getBundleContext().registerService(ISysUserMgr.class, new Users(),
                FrameworkUtil.asDictionary(Map.of(Constants.SERVICE_RANKING, Integer.MAX_VALUE)));
            HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
            client.send(HttpRequest.newBuilder(URI.create(weblct + "TSLoginCheck"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("txtname=" + EncryptUtils.encrypt("admin")
                    + "&txtpassword=" + EncryptUtils.encrypt("Secret_1"))).build(), HttpResponse.BodyHandlers.ofString());
            HttpResponse<String> response = client.send(HttpRequest.newBuilder(
                URI.create(weblct + "portStateRestServlet?neid=99")).build(), HttpResponse.BodyHandlers.ofString());
            assertEquals(400, response.statusCode());
            assertEquals("\"error:\\\"The ne is null, neid:99\\\"\"", response.body());
        } finally {
            main.stop();
            controller.stop(0);
            for (String name : SETTINGS) {
                System.clearProperty(name);
            }
        }
    }

    /**
     * The platform's user manager, knowing admin with password Secret_1.
     */
    private static class Users implements ISysUserMgr {
        @Override
        public boolean verifyUser(String userName, String password) {
            return "admin".equals(userName) && "Secret_1".equals(new String(EncryptUtils.decryptAESStr2Char(password)));
        }

        @Override
        public int modifyPassword(String userName, String oldPassword, String newPassword) {
            return 1;
        }

        @Override
        public List<SysUserInfo> getSysUsers() {
            return List.of();
        }
    }
}
