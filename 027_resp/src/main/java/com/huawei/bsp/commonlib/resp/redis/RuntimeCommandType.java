/*
 * Redis command keyword created from any name at runtime. The name's US-ASCII bytes are computed
 * once in the constructor and returned by getBytes for Lettuce to write as the command.
 */
package com.huawei.bsp.commonlib.resp.redis;

import io.lettuce.core.protocol.ProtocolKeyword;

import java.nio.charset.StandardCharsets;

public class RuntimeCommandType implements ProtocolKeyword {
    public final byte[] bytes;
    private final String name;

    public RuntimeCommandType(String name) {
        this.name = name;
        bytes = this.name().getBytes(StandardCharsets.US_ASCII);
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public String name() {
        return name;
    }
}
