package com.huawei.nglct.security;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks the RSA signature (SHA-256) of a file against a PEM public key, e.g. of a device package.
 */
public final class TERSASignature
{
    private static final Logger LOG = LoggerFactory.getLogger(TERSASignature.class);

    private static final String SIGN_ALGORITHM = "SHA256withRSA";

    private TERSASignature()
    {
    }

    /**
     * @param path a PEM file of an RSA public key
     * @return the key's Base64 text (without the BEGIN/END lines), or null when it can't be read
     */
    public static String loadRASPemKeyByFile(String path)
    {
        try
        {
            StringBuilder key = new StringBuilder();
            // With US_ASCII, a byte outside ASCII throws MalformedInputException. That is an
            // IOException, so the method returns null.
            for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.US_ASCII))
            {
                // This drops the BEGIN/END lines. Trimming removes stray spaces and carriage
                // returns, because the basic Base64 decoder in doCheck rejects any whitespace.
                if (!line.startsWith("-----"))
                {
                    key.append(line.trim());
                }
            }
            // An empty or header-only file gives "" rather than null; doCheck then fails to build
            // a key and returns false.
            return key.toString();
        }
        catch (IOException e)
        {
            LOG.error("read public key " + path + " failed", e);
            return null;
        }
    }

    /**
     * @param data the signed data
     * @param sign the signature
     * @param publicKey the public key's Base64 text (loadRASPemKeyByFile)
     * @return true when sign is data's signature by the key's owner
     */
    public static boolean doCheck(byte[] data, byte[] sign, String publicKey)
    {
        if (null == data || null == sign || null == publicKey)
        {
            return false;
        }
        try
        {
            // The text must be an X.509 SubjectPublicKeyInfo key, as in a "PUBLIC KEY" PEM. Any
            // other encoding throws InvalidKeySpecException, and the check returns false.
            PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
            Signature verifier = Signature.getInstance(SIGN_ALGORITHM);
            verifier.initVerify(key);
            verifier.update(data);
            return verifier.verify(sign);
        }
        catch (GeneralSecurityException | IllegalArgumentException e)
        {
            // Bad Base64 raises IllegalArgumentException, so every malformed input ends here as
            // false rather than as an exception.
            LOG.error("check signature failed", e);
            return false;
        }
    }
}
