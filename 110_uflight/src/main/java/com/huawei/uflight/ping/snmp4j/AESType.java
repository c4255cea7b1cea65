/*
 * Maps each AES variant to its key length in bytes: 16, 24 or 32.
 */
package com.huawei.uflight.ping.snmp4j;

enum AESType {
    AES_128(16), AES_192(24), AES_256(32);
    private int value;

    private AESType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
