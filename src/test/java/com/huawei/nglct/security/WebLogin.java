package com.huawei.nglct.security;

import java.math.BigInteger;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * The web login of the started program as the login page does it (see TSLoginCheckTest): the public key that
 * queryRSAKeyPairServlet serves, name and password RSA-encrypted with it for TSLoginCheck.
 */
public final class WebLogin {
    /**
     * Only static helpers; no instances.
     */
    private WebLogin() {
    }

    /**
     * @param weblct the LCT pages' URL, ending in /weblct/
     * @return the public key the login page encrypts with
     */
    public static PublicKey publicKey(String weblct) throws Exception {
        // (?s) lets .*? cross line breaks. The first run of at least 200 base64 characters after
        // "public_key" is taken as the key, so shorter base64-looking words are skipped.
        Matcher matcher = Pattern.compile("(?s)public_key.*?([A-Za-z0-9+/]{200,}=*)").matcher(HttpClient
            .newHttpClient().send(HttpRequest.newBuilder(URI.create(weblct + "queryRSAKeyPairServlet")).build(),
                HttpResponse.BodyHandlers.ofString()).body());
        if (!matcher.find()) {
            throw new IllegalStateException("no public key served");
        }
        // The decoded bytes are read as an X.509 SubjectPublicKeyInfo RSA key.
        return KeyFactory.getInstance("RSA")
            .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(matcher.group(1))));
    }

    /**
     * @return the text RSA-encrypted as the login page does (OAEP with SHA-1, hex)
     */
    public static String encrypt(PublicKey key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger drops leading zero bytes. Padding to twice the byte length keeps every byte
        // as two hex digits. For example, a 256-byte result gives 512 digits even when its first
        // byte is 0x00. Signum 1 keeps the value non-negative.
        return String.format("%0" + encrypted.length * 2 + "x", new BigInteger(1, encrypted));
    }

    /**
     * The first login of the shipped first user (admin, initial password), which the program lets through with the
     * password still to be changed (1005).
     *
     * @param weblct the LCT pages' URL, ending in /weblct/
     * @return a client whose session is logged in
     */
    public static HttpClient login(String weblct) throws Exception {
        // The key is fetched again on every login, so a new key pair served by the program is
        // picked up.
        PublicKey key = publicKey(weblct);
        HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        // The response is not read. The caller's session lives in the cookie this client's
        // CookieManager kept.
        client.send(HttpRequest.newBuilder(URI.create(weblct + "TSLoginCheck"))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString("txtname=" + encrypt(key, "admin") + "&txtpassword="
                + encrypt(key, "Changeme_123"))).build(), HttpResponse.BodyHandlers.ofString());
        return client;
    }
}
