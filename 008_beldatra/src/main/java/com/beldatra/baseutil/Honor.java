package com.beldatra.baseutil;

/**
 * One part of the password KeyManager.generateDefaultKey derives the default key from; see
 * KeyPart. No part is built in.
 */
final class Honor {
    /**
     * Read once when the class loads; later property changes are not seen.
     */
    static final char[] NAME = KeyPart.read("honor");

    private Honor() {
    }
}
