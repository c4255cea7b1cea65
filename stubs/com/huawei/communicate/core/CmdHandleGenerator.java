// Stand-in for the message-bus client's command-handle source (outside code): handles that tell the
// commands of one process apart, counting from 21 to 0xFFFF and round again (0 means "no handle",
// 1 to 20 are kept for the fixed task handles).
package com.huawei.communicate.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class CmdHandleGenerator {
    private static final int FIRST = 21;

    private static final int LAST = 0xFFFF;

    private static final AtomicInteger NEXT = new AtomicInteger(FIRST);

    private CmdHandleGenerator() {
    }

    public static char generate() {
        return (char) NEXT.getAndUpdate(h -> h >= LAST ? FIRST : h + 1);
    }
}
