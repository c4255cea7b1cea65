// Stand-in for the platform's logging facade (outside code): hands out OssLog objects backed by slf4j.
package com.huawei.bsp.log;

import org.slf4j.LoggerFactory;

public final class OssLogFactory {
    private OssLogFactory() {
    }

    public static OssLog getLogger(Class<?> clazz) {
        return new OssLog(LoggerFactory.getLogger(clazz));
    }

    public static OssLog getLog(Class<?> clazz) {
        return getLogger(clazz);
    }
}
