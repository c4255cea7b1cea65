/*
 * Tests JedisAuth.getCliAuthXxx against a one-connection loopback server and against a real Redis.
 * CIPHER_KEY_DIR is pointed at a temporary folder before all tests and restored afterwards. The
 * test and the serving thread call CipherManager with the same key type and name. serveChallenge
 * runs the server's side of the handshake on another thread. It reads the client's nonce, answers
 * with an error reply that carries the encrypted server random and the echoed nonce, and hands the
 * nonce back through a future. Each test then checks either the token the client returns or the
 * exception it throws.
 */
package redis.clients.jedis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.paas.encrypt.cbb.CipherManager;
import com.huawei.paas.encrypt.cbb.KeyType;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.function.UnaryOperator;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import redis.clients.jedis.exceptions.JedisException;

/**
 * The client half of the challenge AUTH handshake. A loopback socket plays the server half (reply
 * "ERR >" + encrypted serverRandom@clientNonce); a stock Redis, read from REDIS_HOST/REDIS_PORT
 * (or system properties redis.host/redis.port, default 127.0.0.1:6379), must make it fail.
 */
public class JedisAuthTest {
    /**
     * The fixed server random; the success test expects it in the decrypted token, between the
     * nonce and the secret.
     */
    private static final String SERVER_RANDOM = "0123456789abcdef0123456789abcdef";

    @TempDir
    static Path keyDir;

    /**
     * The property's value before the tests, or null when it was unset, so that restoreKeys clears
     * the property instead of setting it.
     */
    private static String savedKeyDir;

    @BeforeAll
    static void keys() {
        savedKeyDir = System.getProperty("CIPHER_KEY_DIR");
        System.setProperty("CIPHER_KEY_DIR", keyDir.toString());
    }

    @AfterAll
    static void restoreKeys() {
        if (savedKeyDir == null) {
            System.clearProperty("CIPHER_KEY_DIR");
        } else {
            System.setProperty("CIPHER_KEY_DIR", savedKeyDir);
        }
    }

    @Test
    void handshakeAnswersServerChallengeWithEncryptedSecret() throws Exception {
        // Port 0 picks a free port, and a backlog of 1 is enough because only one client connects.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The identity echo sends the client back its own nonce, so the handshake should
            // succeed.
            CompletableFuture<String> nonce = serveChallenge(server, n -> n);
            BinaryClient client = new BinaryClient("127.0.0.1", server.getLocalPort());
            String token = JedisAuth.getCliAuthXxx(client, "s3cret");
            client.close();
            // The token must be '>' followed by ciphertext, and the ciphertext must decrypt to
            // nonce@serverRandom@secret.
            assertEquals('>', token.charAt(0));
            char[] plain = CipherManager.getInstance().decryptV2(token.substring(1).toCharArray(),
                    KeyType.LOCAL, "redis_local");
            // nonce.get() waits for the serving thread to finish.
            assertEquals(nonce.get() + "@" + SERVER_RANDOM + "@s3cret", new String(plain));
        }
    }

    @Test
    void replyThatDoesNotEchoTheClientNonceIsRejected() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A reversed nonce no longer matches what the client sent, so the client must reject
            // the reply with the message checked below.
            serveChallenge(server, n -> new StringBuilder(n).reverse().toString());
            BinaryClient client = new BinaryClient("127.0.0.1", server.getLocalPort());
            JedisException e = assertThrows(JedisException.class, () -> JedisAuth.getCliAuthXxx(client, "s3cret"));
            client.close();
            assertEquals("fail to match string", e.getMessage());
        }
    }

    @Test
    void plainRedisServerFailsTheHandshake() {
        String host = setting("redis.host", "REDIS_HOST", "127.0.0.1");
        int port = Integer.parseInt(setting("redis.port", "REDIS_PORT", "6379"));
        // The ping first checks that a Redis answers at host:port, so the failed handshake comes
        // from the protocol and not from a missing server.
        try (Jedis jedis = new Jedis(host, port)) {
            assertEquals("PONG", jedis.ping());
            JedisException e = assertThrows(JedisException.class,
                    () -> JedisAuth.getCliAuthXxx(jedis.getClient(), "s3cret"));
            assertTrue(e.getMessage().startsWith("Handshake failed!"), e.getMessage());
        }
    }

    private static String setting(String property, String env, String def) {
        String value = System.getProperty(property);
        // An empty value counts as unset, both for the property and for the environment variable.
        if (value == null || value.isEmpty()) {
            value = System.getenv(env);
        }
        return value == null || value.isEmpty() ? def : value;
    }

    /**
     * Accepts one connection, reads "AUTH <nonce" and answers with the error reply carrying the
     * encrypted serverRandom@echo(nonce). Completes with the nonce the client sent.
     */
    private static CompletableFuture<String> serveChallenge(ServerSocket server, UnaryOperator<String> echo) {
        return CompletableFuture.supplyAsync(() -> {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                // Skips the first four RESP lines of the two-element AUTH command: the array
                // count, the command length, AUTH itself and the argument length.
                for (int i = 0; i < 4; i++) {
                    in.readLine(); // *2, $4, AUTH, $33
                }
                String request = in.readLine();
                // The argument is '<' followed by the nonce, and only the nonce is echoed back.
                assertEquals('<', request.charAt(0));
                String nonce = request.substring(1);
                char[] token = CipherManager.getInstance().encryptV2(
                        (SERVER_RANDOM + "@" + echo.apply(nonce)).toCharArray(), KeyType.LOCAL, "redis_local");
                OutputStream out = socket.getOutputStream();
                // This is a RESP error line: '-', then "ERR >" and the token, ending in CRLF.
                // ISO-8859-1 writes each char as one byte.
                out.write(("-ERR >" + new String(token) + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                return nonce;
            } catch (Exception e) {
                // Wrapping the checked exception lets the supplier lambda throw it; the future
                // then completes exceptionally.
                throw new IllegalStateException(e);
            }
        });
    }
}
