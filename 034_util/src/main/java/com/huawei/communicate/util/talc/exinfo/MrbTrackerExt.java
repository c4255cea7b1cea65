/*
 * Process-wide singleton that keeps the calling thread's trace context as a string map.
 * setCurrentContext installs a copy for that thread, and addErrorInfo2ExtInfo writes the error
 * code and text into it, creating the map if the thread has none. Nothing here reads or clears the
 * map.
 */
package com.huawei.communicate.util.talc.exinfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MRB跟踪扩展信息：当前线程所服务的HTTP请求的跟踪上下文（x-trace-id、x-span-id、x-parent-id、
 * x-solution-version、x-solution-org），按线程保存。
 */
public final class MrbTrackerExt {
    private static final Logger LOG = LoggerFactory.getLogger(MrbTrackerExt.class);

    private static final MrbTrackerExt INSTANCE = new MrbTrackerExt();

    private final ThreadLocal<Map<String, String>> currentContext = new ThreadLocal<Map<String, String>>();

    private MrbTrackerExt() {
    }

    public static MrbTrackerExt getInstance() {
        return INSTANCE;
    }

    /**
     * 设置当前线程的跟踪上下文。
     *
     * @param contexts 跟踪头名到值
     */
    public void setCurrentContext(Map<String, String> contexts) {
        // The copy keeps later changes to the caller's map out of the stored context; a null map
        // makes the HashMap constructor throw NullPointerException.
        currentContext.set(new HashMap<String, String>(contexts));
        LOG.debug("current trace context {}", contexts);
    }

    /**
     * 把错误码和错误信息记入当前线程的跟踪上下文（x-error-code、x-error-info），无上下文时新建。
     *
     * @param errorCode 错误码
     * @param errorInfo 错误信息
     */
    public void addErrorInfo2ExtInfo(int errorCode, String errorInfo) {
        Map<String, String> contexts = currentContext.get();
        if (contexts == null) {
            contexts = new HashMap<String, String>();
            currentContext.set(contexts);
        }
        // A second call overwrites the previous code and text.
        contexts.put("x-error-code", String.valueOf(errorCode));
        contexts.put("x-error-info", errorInfo);
        LOG.debug("trace error {} {}", errorCode, errorInfo);
    }
}
