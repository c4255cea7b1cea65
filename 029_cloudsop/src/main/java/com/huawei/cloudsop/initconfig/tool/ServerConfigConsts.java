/*
 * Holds the constant 200, named as the maximum thread pool size.
 */
package com.huawei.cloudsop.initconfig.tool;

public final class ServerConfigConsts {
    public static final int MAX_THREAD_POOL = 200;
}
