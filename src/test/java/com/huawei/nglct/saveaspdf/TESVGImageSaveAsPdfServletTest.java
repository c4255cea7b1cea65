package com.huawei.nglct.saveaspdf;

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
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;

/**
 * The SVG-to-PDF servlet at /weblct/saveSVGImageAsGrap behind 060's filters in the started program: without a
 * login the request is sent to the home page; after a login through TSLoginCheck (a first login, which leaves the
 * password to be changed) the posted SVG comes back as a PDF. The login's user manager (the platform's ISysUserMgr
 * service) is the test's own; the RSA key pair the login form is encrypted with is made by TERSAKeyManager.
 */
class TESVGImageSaveAsPdfServletTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    @TempDir
    Path dir;

    private int port;

    @Test
    void postedSvgComesBackAsPdfAfterLogin() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        HttpServer controller = MainControllerStandIn.start();
        Main main = Main.start(settings);
        try {
            port = main.getPort();
            EncryptUtils.setKeyPair(TERSAKeyManager.generateKeypair());
            main.getFramework().getBundleContext().registerService(ISysUserMgr.class, new Users(),
                FrameworkUtil.asDictionary(Map.of(Constants.SERVICE_RANKING, Integer.MAX_VALUE)));
            String form = "type=application%2Fpdf&filename=chart&nmUserName=admin&userData="
                + URLEncoder.encode("<data><title>Ports</title><table><tr><td>1</td><td>up</td></tr></table></data>",
                    StandardCharsets.UTF_8)
                + "&svg=" + URLEncoder.encode("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"100\" height=\"50\">"
                    + "<rect width=\"40\" height=\"20\" fill=\"red\"/></svg>", StandardCharsets.UTF_8);
            HttpResponse<byte[]> refused = post(HttpClient.newHttpClient(), "saveSVGImageAsGrap", form);
            assertEquals("/weblct/page/tohomepage.html", refused.headers().firstValue("Location").orElse(null));

            HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
            post(client, "TSLoginCheck",
                "txtname=" + EncryptUtils.encrypt("admin") + "&txtpassword=" + EncryptUtils.encrypt("Secret_1"));
            HttpResponse<byte[]> pdf = post(client, "saveSVGImageAsGrap", form);
            assertEquals("attachment;filename=chart.pdf", pdf.headers().firstValue("Content-disposition").orElse(null));
            assertEquals("%PDF", new String(pdf.body(), 0, 4, StandardCharsets.ISO_8859_1));
        } finally {
            main.stop();
            controller.stop(0);
            for (String name : SETTINGS) {
                System.clearProperty(name);
            }
        }
    }

    private HttpResponse<byte[]> post(HttpClient client, String servlet, String form) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/weblct/" + servlet))
            .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form))
            .build(), HttpResponse.BodyHandlers.ofByteArray());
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
