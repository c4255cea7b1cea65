package com.beldatra.baseutil;

/**
 * Reads a part of the default key password from the system property
 * "ds.defaultkey.&lt;part&gt;"; an unset part is empty. No part is built in.
 */
final class KeyPart {

    private KeyPart() {
    }

    /**
     * An unset property gives an empty array, not null. Each call returns a new array.
     */
    static char[] read(String part) {
        return System.getProperty("ds.defaultkey." + part, "").toCharArray();
    }
}
