/*
 * Shared numeric constants for buffer sizes, queue results and the loopback address.
 */
package com.huawei.nglct.util.system;

/**
 * 系统级定义放在此处。
 *
 *
 */
public interface TESystemConstants {

    int ONE_LINE_BUFFER_SIZE = 1024;

    int LOCAL_ADDRESS = (127 << 24) + (0 << 16) + (0 << 8) + 1;

    /**
     * 定义为异常的代码
     */
    int DEQUEUE_FAIL = -1;

    int INQUEUE_TIMEOUT = 5;

    /**
     * 定义为异常的代码
     */
    int INQUEUE_FAIL = -1;

    int IMAP_MSG_MODULE_LEN = 2;

    int STRING_BUFFER_LEN = 2048;

}
