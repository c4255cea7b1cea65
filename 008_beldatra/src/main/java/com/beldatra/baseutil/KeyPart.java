package com.beldatra.baseutil;

/**
 * Reads a part of the default key password from the system property
 * "ds.defaultkey.&lt;part&gt;"; an unset part is empty, except the "vision" part, without which
 * there is no default key password at all (KeyManager.generateDefaultKey then fails with
 * IllegalStateException instead of deriving a key everybody knows).
 */
final class KeyPart {

    private KeyPart() {
    }

    static char[] read(String part) {
        return System.getProperty("ds.defaultkey." + part, "").toCharArray();
    }

    static char[] require(String part) {
        char[] value = read(part);
        if (value.length == 0) {
            throw new IllegalStateException("default key password not configured: ds.defaultkey." + part);
        }
        return value;
    }
}
