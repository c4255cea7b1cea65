// Stand-in for the platform's working-key cipher (outside code): AES-256-GCM through javax.crypto.
// Each (key type, domain) pair, e.g. (LOCAL, "common_local"), has its own 32-byte key in the file
// ${CIPHER_KEY_DIR}/<local|share>/<domain>.key (CIPHER_KEY_DIR: see SystemUtil; default the "keys"
// dir beside the settings file), generated on first use and readable by the owner only.
// Ciphertext bytes are: version 1 | 12-byte IV | GCM ciphertext+tag, with the domain name as
// associated data; the char[] forms are the Base64 text of those bytes and UTF-8 plaintext.
// decryptV2 reads the same format as decrypt.
// hmacByteV2 signs the UTF-8 bytes of a text with HMAC-SHA384 under the (key type, domain) key; its
// 52 bytes are: the first 4 bytes of the SHA-256 of the key | the 48-byte MAC. hmacVerifyV2 checks them.
package com.huawei.bsp.encrypt.cbb;

import com.huawei.bsp.deploy.util.SystemUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherManager {
    private static final CipherManager INSTANCE = new CipherManager();

    private static final byte VERSION = 1;

    private static final int IV_LEN = 12;

    private static final int KEY_LEN = 32;

    private static final int TAG_BITS = 128;

    private static final int KEY_ID_LEN = 4;

    private final SecureRandom random = new SecureRandom();

    private final Map<Path, SecretKey> keys = new ConcurrentHashMap<>();

    private CipherManager() {
    }

    public static CipherManager getInstance() {
        return INSTANCE;
    }

    public byte[] encrypt(byte[] plain, KeyType keyType, String domain) throws CipherException {
        try {
            byte[] iv = new byte[IV_LEN];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(keyType, domain), new GCMParameterSpec(TAG_BITS, iv));
            cipher.updateAAD(domain.getBytes(StandardCharsets.UTF_8));
            byte[] body = cipher.doFinal(plain);
            byte[] out = new byte[1 + IV_LEN + body.length];
            out[0] = VERSION;
            System.arraycopy(iv, 0, out, 1, IV_LEN);
            System.arraycopy(body, 0, out, 1 + IV_LEN, body.length);
            return out;
        } catch (GeneralSecurityException | IOException e) {
            throw new CipherException("encrypt failed", e);
        }
    }

    public byte[] decrypt(byte[] encrypted, KeyType keyType, String domain) throws CipherException {
        if (encrypted == null || encrypted.length < 1 + IV_LEN || encrypted[0] != VERSION) {
            throw new CipherException("not a ciphertext of this format", null);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(keyType, domain),
                new GCMParameterSpec(TAG_BITS, encrypted, 1, IV_LEN));
            cipher.updateAAD(domain.getBytes(StandardCharsets.UTF_8));
            return cipher.doFinal(encrypted, 1 + IV_LEN, encrypted.length - 1 - IV_LEN);
        } catch (GeneralSecurityException | IOException e) {
            throw new CipherException("decrypt failed", e);
        }
    }

    public char[] encrypt(char[] plain, KeyType keyType, String domain) throws CipherException {
        byte[] bytes = CipherUtil.encodePlainText(plain);
        try {
            return CipherUtil.encodeEncryptedText(encrypt(bytes, keyType, domain));
        } finally {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    public char[] decrypt(char[] encrypted, KeyType keyType, String domain) throws CipherException {
        byte[] bytes;
        try {
            bytes = CipherUtil.decodeEncryptedText(encrypted);
        } catch (IllegalArgumentException e) {
            throw new CipherException("ciphertext is not Base64", e);
        }
        byte[] plain = decrypt(bytes, keyType, domain);
        try {
            return CipherUtil.decodePlainText(plain);
        } finally {
            Arrays.fill(plain, (byte) 0);
        }
    }

    public char[] decryptV2(char[] encrypted, KeyType keyType, String domain) throws CipherException {
        return decrypt(encrypted, keyType, domain);
    }

    public byte[] hmacByteV2(char[] data, KeyType keyType, String domain) throws CipherException {
        byte[] bytes = CipherUtil.encodePlainText(data);
        try {
            SecretKey key = key(keyType, domain);
            Mac mac = Mac.getInstance("HmacSHA384");
            mac.init(new SecretKeySpec(key.getEncoded(), "HmacSHA384"));
            byte[] tag = mac.doFinal(bytes);
            byte[] out = new byte[KEY_ID_LEN + tag.length];
            System.arraycopy(keyId(key), 0, out, 0, KEY_ID_LEN);
            System.arraycopy(tag, 0, out, KEY_ID_LEN, tag.length);
            return out;
        } catch (GeneralSecurityException | IOException e) {
            throw new CipherException("hmac failed", e);
        } finally {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    public boolean hmacVerifyV2(byte[] hmac, char[] data, KeyType keyType, String domain) throws CipherException {
        return hmac != null && MessageDigest.isEqual(hmac, hmacByteV2(data, keyType, domain));
    }

    private static byte[] keyId(SecretKey key) throws GeneralSecurityException {
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getEncoded()), KEY_ID_LEN);
    }

    private SecretKey key(KeyType keyType, String domain) throws IOException {
        if (domain == null || domain.isEmpty() || domain.contains("/") || domain.contains("\\")
            || domain.startsWith(".")) {
            throw new IOException("invalid key domain: " + domain);
        }
        Path file = Paths.get(SystemUtil.getenv("CIPHER_KEY_DIR"), keyType.name().toLowerCase(Locale.ROOT),
            domain + ".key").toAbsolutePath();
        SecretKey key = keys.get(file);
        if (key == null) {
            synchronized (this) {
                key = keys.get(file);
                if (key == null) {
                    key = new SecretKeySpec(readOrCreate(file), "AES");
                    keys.put(file, key);
                }
            }
        }
        return key;
    }

    private byte[] readOrCreate(Path file) throws IOException {
        if (!Files.exists(file)) {
            Files.createDirectories(file.getParent());
            byte[] fresh = new byte[KEY_LEN];
            random.nextBytes(fresh);
            Path tmp = Files.createTempFile(file.getParent(), file.getFileName() + "-", ".tmp");
            try {
                try {
                    Files.setPosixFilePermissions(tmp, PosixFilePermissions.fromString("rw-------"));
                } catch (UnsupportedOperationException e) {
                    // not a POSIX file system
                }
                Files.write(tmp, fresh);
                // fails when another process created the key meanwhile; its key is kept
                Files.move(tmp, file);
            } catch (FileAlreadyExistsException e) {
                // keep the existing key
            } finally {
                Files.deleteIfExists(tmp);
            }
        }
        byte[] data = Files.readAllBytes(file);
        if (data.length != KEY_LEN) {
            throw new IOException("bad key file " + file);
        }
        return data;
    }
}
