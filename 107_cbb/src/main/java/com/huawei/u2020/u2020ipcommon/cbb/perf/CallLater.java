package com.huawei.u2020.u2020ipcommon.cbb.perf;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 此工具类实现一个方法延时调用的功能<br/>
 *
 * 
 */
public final class CallLater {
    private static final Logger LOGGER = LoggerFactory.getLogger(CallLater.class);

    /**
     * 构造函数
     */
    private CallLater() {
    }

    /**公共callAndWait方法
     * @param delayMilli deley时间
     * @param callable 需要delay的逻辑
     * @param <V> 泛型
     * @param <E> 泛型
     * @throws E 异常
     * @return V 需要设置的数据
     */
    public static <V, E extends Exception> V callAndWait(long delayMilli, LaterCall<V, E> callable)
            throws E {
        try {
            // Sleeps on the calling thread, so the caller blocks for the full delay plus the call.
            TimeUnit.MILLISECONDS.sleep(delayMilli);
        } catch (InterruptedException e) {
            LOGGER.error("Interrupted", e);
            // The interrupt flag is restored and null is returned without running the callable, so
            // callers must handle null.
            Thread.currentThread().interrupt();
            return null;
        }
        return callable.call();
    }

    /**公共callAsync方法
     * @param delay 延迟时间
     * @param callable 需要延时执行的方法
     * @param <V> 泛型
     * @param <E> 泛型
     * @throws E 异常
     */
    public static <V, E extends Exception> void callAsync(long delay, Runnable callable)
            throws E {
        // Runs on the shared scheduled pool; exceptions from the runnable are kept in the
        // discarded future and never logged.
        ThreadPoolManager.getScheduledExecutorService()
                .schedule(callable, delay, TimeUnit.MILLISECONDS);
    }

    /**延时调用接口
     * @param <V> 泛型
     * @param <E> 泛型
     */
    public interface LaterCall<V, E extends Exception> {
        /**延时调用的方法
         * @return 需要延时调用的方法
         * @throws E 异常
         */
        V call() throws E;
    }
}
