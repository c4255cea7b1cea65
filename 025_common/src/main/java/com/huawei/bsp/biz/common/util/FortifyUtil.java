/*
 * Small helpers that wrap common JDK calls: null checks reported as 1 or 0, stripping of control
 * whitespace, thread creation with an uncaught-exception handler that logs, a sleep that swallows
 * interruption, and factories for file streams and writers. The methods share no state except the
 * logger and are independent of one another.
 */
package com.huawei.bsp.biz.common.util;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * FortifyUtil.
 *
 */
public class FortifyUtil {

    /**
     * logger
     */
    public static final OssLog logger = OssLogFactory.getLog(FortifyUtil.class);

    public static final int YES = 1;

    public static final int NO = 0;


    /**
     * Returns YES (1) for null and NO (0) otherwise, an int flag instead of a boolean.
     */
    public static int isNull(Object obj) {
        if (obj==null) {
            return YES;
        }
        return NO;
    }

    /**
     * 将字符串中的制表、换行、回车字符替换为空格
     * @param src 源字符串
     * @return 处理后的字符串，src为空时返回空串
     */
    public static String removeCharater(String src) {
        // Each tab, CR and LF becomes one space, so "a\tb\r\n" becomes "a b  " with two trailing
        // spaces; null and empty both give "".
        return (null == src || src.isEmpty()) ? "" : src.replaceAll("[\t\r\n]", " ");
    }

    /**
     * 开启新线程,并配置线程异常处理类
     * @param runnable 线程任务
     */
    public static void runThread(Runnable runnable) {
        Thread thd = new Thread(runnable);
        // The handler logs only the thread name and the exception class, not the message or stack
        // trace.
        thd.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                logger.error(thread.getName() + ":" + ex.getClass());
            }
        });
        thd.start();
    }

    public static void sleepThread(long time) {
        try {
            // An interrupt ends the sleep early; it is logged and not rethrown, so the caller
            // carries on as if the full time had elapsed.
            Thread.sleep(time);
        } catch (InterruptedException e) {
            logger.error("sleep error", e);
        }
    }

    /**
     * The thread is returned unstarted, and the caller must call start(); as a daemon it does not
     * keep the JVM alive.
     */
    public static Thread setDaemonThread(Runnable runnable) {
        Thread thd = new Thread(runnable);
        thd.setDaemon(true);
        thd.setUncaughtExceptionHandler((thread, exception) -> logger.error(thread.getName() + ":" + exception.getClass()));
        return thd;
    }

    /**
     * 创建RandomAccessFile
     * @param fileName 文件名
     * @return RandomAccessFile
     * @throws FileNotFoundException FileNotFoundException
     */
    public static RandomAccessFile getRandomAccessFile(String fileName) throws FileNotFoundException {
        // Mode "rw" creates the file if it is absent and throws FileNotFoundException if it cannot
        // be opened.
        return new RandomAccessFile(fileName, "rw");
    }

    /**
     * 创建FileOutputStream
     * @param fileName 文件名
     * @param append 是否追加
     * @return FileOutputStream
     * @throws FileNotFoundException FileNotFoundException
     */
    public static FileOutputStream getFileOutputStream(String fileName,boolean append) throws FileNotFoundException {
        return new FileOutputStream(fileName, append);
    }

    /**
     * 以写方式打开输出流
     * @param path 文件路径
     * @return OutputStream
     * @throws IOException IOException
     */
    public static OutputStream getOutputStreamByPath(Path path) throws IOException {
        // With only WRITE and no CREATE, the file must already exist; without TRUNCATE_EXISTING,
        // writing starts at offset 0 and leaves any longer old content in place.
        return Files.newOutputStream(path, StandardOpenOption.WRITE);
    }

    /**
     * 以追加方式打开输出流
     * @param path 文件路径
     * @return OutputStream
     * @throws IOException IOException
     */
    public static OutputStream getAppendOutputStreamByPath(Path path) throws IOException {
        // APPEND without CREATE also requires an existing file; bytes go to its end.
        return Files.newOutputStream(path, StandardOpenOption.APPEND);
    }

    /**
     * 创建UTF-8编码的BufferedWriter
     * @param file 文件
     * @return BufferedWriter
     * @throws IOException IOException
     */
    public static BufferedWriter getBufferedWriter(File file) throws IOException {
        // Default options create the file or truncate an existing one, and the writer encodes in
        // UTF-8.
        return Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8);
    }
}
