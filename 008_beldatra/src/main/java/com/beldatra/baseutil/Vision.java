package com.beldatra.baseutil;

/**
 * One part of the password KeyManager.generateDefaultKey derives the default key from; see
 * KeyPart. No part is built in.
 */
final class Vision {
    /**
     * Read on every call, so a changed property is seen.
     */
    static char[] getPart() {
        return KeyPart.read("vision");
    }

    private Vision() {
    }
}
