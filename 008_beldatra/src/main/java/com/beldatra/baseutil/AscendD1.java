package com.beldatra.baseutil;

/**
 * One part of the password KeyManager.generateDefaultKey derives the default key from; see
 * KeyPart. No part is built in.
 */
final class AscendD1 {
    /**
     * Read on every call, so a changed property is seen.
     */
    static char[] getBB() {
        return KeyPart.read("ascendd1");
    }

    private AscendD1() {
    }
}
