package com.huawei.uflight.ping.snmp4j;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The <code>Salt</code> singleton class is the salt number generator. The salt
 * is initialized with a random value upon startup. Subsequently the
 * <code>next</code> value is incremented by one upon each call of
 * {@link #getNext()}.
 */
public class Salt {

    /** Logger for the Salt class. */
    private static final Logger LOGGER =
            LoggerFactory.getLogger(Salt.class);

    private long salt;
    private static Salt instance = null;

    /** Singletonify the constructor. */
    private Salt() {
        byte[] rnds = new byte[8];
        try {
            // If SHA1PRNG is not available, rnds stays all zero and only a warning is logged.
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.nextBytes(rnds);
        } catch (NoSuchAlgorithmException nsae) {
            LOGGER.warn("Could not use SecureRandom", nsae);
        }
        // Bytes are signed, and 128 is added on each step. rnds[7] is never read.
        salt = rnds[0];
        for (int i = 0; i < 7; i++) {
            salt = salt * 256L + rnds[i] + 128L;
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Initialized Salt to " + Long.toHexString(salt) + ".");
        }
    }

    /**
     * Gets an instance of a Salt (get the singleton instance of this class).
     * @return
     *    the Salt singleton instance.
     */
    public synchronized static Salt getInstance() {
        // getInstance is synchronized, so only one Salt is created.
        if (instance == null) {
            instance = new Salt();
        }
        return instance;
    }

    /**
     * Gets the next salt value. This method is synchronized to ensure
     * thread-safety.
     * @return
     *    the next 64 bit salt value.
     */
    public synchronized long getNext() {
        // The value is returned before the increment. It wraps silently past Long.MAX_VALUE.
        return salt++;
    }
}
