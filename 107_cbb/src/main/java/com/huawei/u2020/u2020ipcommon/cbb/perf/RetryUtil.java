/*
 * Runs a boolean-returning call until it returns true or a set number of attempts is used up.
 * retryAndWait loops on the caller's thread and sleeps between attempts. retryAsync schedules a
 * RetryRun on the shared ThreadPoolManager scheduler with a fixed delay. That run ends its own
 * repetition by throwing ScheduledInterruptException, which stops further runs and completes the
 * returned future exceptionally; the exception's interruptType records why it stopped.
 */
package com.huawei.u2020.u2020ipcommon.cbb.perf;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 此工具类实现一个重试的功能，提供两中方式，阻塞，不阻塞，实现阻塞与非阻塞调用下重试的功能<br/>
 *
 *
 */
public final class RetryUtil {
    /**
     * 定义常量日志配置
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(RetryUtil.class);

    private RetryUtil() {
    }

    /**
     * 重试过程中，被打断后，表现的类型
     */
    public enum ScheduledInterruptType {
        /** 方法执行成功 */
        SUCCESSFUL,
        /** 方法执行时，重试已经达到最大的重试次数 */
        REACH_COUNT,
        /** 方法执行过程中，被打断 */
        EXECUTE_ERROR
    }

    /**
     * 重试的方法
     *
     * @param <E>
     *            E 异常
     */
    @FunctionalInterface
    public interface RetryCall<E extends Exception> {
        /**
         * 重试方法
         *
         * @return boolean 执行结果
         *
         * @throws E 异常
         */
        boolean retry() throws E;
    }

    /**
     * 同步重试的方法，重试的过程，使用延时的方式
     *
     * @param retryCount
     *            重试的次数，第一次尝试次数同样被记录
     * @param delayMilli
     *            重试间的间隔
     * @param retryCall
     *            重试的方法函数
     * @param <E>
     *            异常
     * @return boolean 方法的执行结果
     * @throws E
     *             异常
     */
    public static <E extends Exception> boolean retryAndWait(int retryCount, long delayMilli,
            RetryCall<E> retryCall) throws E {
        // count holds the finished attempts, including the first. With retryCount 3 and three
        // failures there are three calls and two sleeps, then false; a retryCount of 0 or less
        // still makes one attempt.
        int count = 0;
        while (true) {
            // An exception from retry propagates at once and ends the loop with no further
            // attempts.
            boolean rst = retryCall.retry();
            if (rst) {
                return true;
            }
            count++;
            if (count >= retryCount) {
                return false;
            }
            // The sleep sits after the count check, so there is never a pause after the final
            // attempt.
            try {
                TimeUnit.MILLISECONDS.sleep(delayMilli);
            } catch (InterruptedException e) {
                LOGGER.error("Interrupted", e);
                // The interrupt flag is restored for the caller, and the interruption is reported
                // as false, the same as running out of attempts.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * 异步重试的方法，重试的过程，使用定时调用的方式
     *
     * @param retryCount
     *            重试的次数，第一次尝试次数同样被记录
     * @param delayMilli
     *            重试间的间隔
     * @param retryCall
     *            重试的方法函数
     * @param <E>
     *            E 异常
     * @return ScheduledFuture 调用定时任务
     */
    public static <E extends Exception> ScheduledFuture<?> retryAsync(int retryCount,
            long delayMilli, RetryCall<E> retryCall) {
        // The initial delay of 0 runs the first attempt immediately on a pool thread. Each later
        // delay counts from the end of one run to the start of the next, so runs never overlap.
        return ThreadPoolManager.getScheduledExecutorService().scheduleWithFixedDelay(

                new RetryRun(retryCount) {
                    @Override
                    public void run() {
                        // The count is raised before the attempt, so it equals the number of the
                        // current attempt.
                        currentCount++;
                        boolean rst;
                        try {
                            rst = retryCall.retry();
                        } catch (Exception ex) {
                            LOGGER.error("retry wrong.", ex);
                            // Any exception, checked or not, is wrapped with EXECUTE_ERROR.
                            // Throwing out of run cancels later runs, and get on the future throws
                            // ExecutionException with this as its cause.
                            throw new ScheduledInterruptException(ex);
                        }
                        if (rst) {
                            // Success is also reported by throwing, so callers read every outcome
                            // by catching ExecutionException from get and checking
                            // getInterruptType on its cause.
                            throw new ScheduledInterruptException(
                                    ScheduledInterruptType.SUCCESSFUL);
                        }

                        // An equality test is enough because currentCount rises by exactly one per
                        // run from 1, and retryCount is at least 1.
                        if (currentCount == this.retryCount) {
                            throw new ScheduledInterruptException(
                                    ScheduledInterruptType.REACH_COUNT);
                        }
                    }
                }, 0, delayMilli, TimeUnit.MILLISECONDS);
    }

    /**
     * Each retryAsync call gets its own instance, so the counters are never shared between
     * schedules.
     */
    private abstract static class RetryRun implements Runnable {
        protected int retryCount;
        protected int currentCount;

        RetryRun(int retryCount) {
            if (retryCount < 1) {
                throw new IllegalArgumentException("retry count should bigger than one.");
            }
            this.retryCount = retryCount;
        }
    }

    /**
     * 被中断后的异常类
     */
    public static class ScheduledInterruptException extends RuntimeException {
        private static final long serialVersionUID = 7981493301449662015L;
        private final ScheduledInterruptType interruptType;

        /**
         * @param interruptType
         *            interruptType
         *
         */
        public ScheduledInterruptException(ScheduledInterruptType interruptType) {
            this.interruptType = interruptType;
        }

        /**
         * @param cause
         *            异常
         *
         */
        public ScheduledInterruptException(Throwable cause) {
            super(cause);
            // Runs that end because the call threw are always tagged EXECUTE_ERROR.
            this.interruptType = ScheduledInterruptType.EXECUTE_ERROR;
        }

        /**
         * 获取interruptType
         *
         * @return ScheduledInterruptType
         *
         */
        public ScheduledInterruptType getInterruptType() {
            return interruptType;
        }
    }
}
