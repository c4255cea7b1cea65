/*
 * Runs an external command after blanking any command string that contains shell metacharacters.
 * It captures stdout and stderr through two reader threads that fill growable byte buffers. Each
 * run stores its Process, readers and any failure in instance fields, so the getters describe the
 * most recent run on that instance. With isWaitCmd true, the run returns only after the process
 * exits and both readers have drained their streams. With isWaitCmd false, it returns right after
 * the readers start, and getOutput then shows whatever has been read so far. A true result means
 * the process started and, if waited for, the wait was not interrupted; it does not mean the exit
 * code was zero.
 */
package com.huawei.vmf.common.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for running external commands.
 */
public class RunCommandJava {
    /**
     * Initial capacity of each capture buffer and also the step by which it grows.
     */
    private static final int DEF_BUF_SIZE = 1024 * 1024;
    /**
     * Chunk size used by DropOutputThread when discarding output.
     */
    private static final int BETY_SIZE = 10 * 1024;
    /**
     * Poll interval in milliseconds while ReadOutputThread.start waits for run to begin.
     */
    private static final int SLEEP = 50;
    private static final Logger LOGGER = LoggerFactory.getLogger(RunCommandJava.class);
    // 禁止拼接特殊字符，防止命令注入
    private static final String[] SPECIALCHARACTERS = {"&", "|", ">", File.pathSeparator, "$", "<", "`", "!",
        System.lineSeparator(), System.getProperty("line.separator")};
    private static final String RUN_CMD_WITH_BUF = "runCmdWithBuf()";
    
    /**
     * Holds the last failure: an exec error, an interrupted wait, or a reader IOException. It is
     * never reset, so it carries over into later runs on the same instance.
     */
    private Exception runCmdEx;
    private ReadOutputThread stdout;
    private ReadOutputThread errout;
    private Process process;
    
    public String getErrorOutput() {
        return null != errout ? errout.getOutput() : StringUtils.EMPTY;
    }
    
    /**
     * Process.exitValue throws IllegalThreadStateException while the process is still running,
     * which can happen after a non-waiting run. Returns 0 when there is no process, including
     * after clean().
     */
    public int getExitCode() {
        return null != process ? process.exitValue() : 0;
    }
    
    public String getInnerError() {
        if (runCmdEx != null) {
            return runCmdEx.getClass().getSimpleName() + ':' + runCmdEx.getMessage();
        }
        return StringUtils.EMPTY;
    }

    public String getOutput() {
        if (null != stdout) {
            return stdout.getOutput();
        }
        return StringUtils.EMPTY;
    }

    public void killProcess() {
        if (null != process) {
            process.destroy();
        }
    }

    /**
     * Drops only the process reference; captured output and runCmdEx stay available.
     */
    public void clean() {
        process = null;
    }

    /**
     * 禁止拼接特殊字符，防止命令注入
     * 
     * @param str 第一个参数
     * @return 是否存在特殊字符串
     */
    public static String filterInjection(String str) {
        // Returns "" for null or empty input, or when any listed substring appears; otherwise it
        // returns the input unchanged. For example, "ls -l" passes and "ls | grep x" becomes "".
        if (StringUtils.isEmpty(str)) {
            LOGGER.error("filterInjection() command is null");
            return StringUtils.EMPTY;
        }

        for (String specialCharacters : SPECIALCHARACTERS) {
            if (str.contains(specialCharacters)) {
                LOGGER.error("filterInjection()", " command has illegal characters");
                return StringUtils.EMPTY;
            }
        }
        return str;
    }

    /**
     * 执行命令文件，防止命令注入
     * 
     * @param strs 字符串数组
     * @return 命令注入字符串数组
     */
    public static String[] filterInjection(String[] strs) {
        // Each element is filtered on its own, so a rejected element becomes "" while the others
        // are kept and the array length stays the same.
        if (null == strs) {
            return new String[0];
        }
        String[] filterStrs = new String[strs.length];
        for (int i = 0; i < strs.length; i++) {
            filterStrs[i] = filterInjection(strs[i]);
        }
        return filterStrs;
    }

     /**
     * 为了防止命令注入，过滤特殊字符
     * 
     * @param command 要执行的命令
     * @param isWaitCmd 是否等待命令执行完成
     * @return true表示执行命令没有异常，不判断命令的返回值
     */
    public boolean runCmd(String command, boolean isWaitCmd) {
        // The next three overloads all delegate with the 1 MiB default buffer.
        return runCmdWithBuf(command, isWaitCmd, DEF_BUF_SIZE);
    }
    
    public boolean runCmd(String[] command, boolean isWaitCmd) {
        return runCmdWithBuf(command, isWaitCmd, DEF_BUF_SIZE);
    }
    
   

    /**
     * array is passed to exec as the environment and file as the working directory.
     */
    public boolean runCmd(String command, String[] array,  File file, boolean isWaitCmd) {
        return runCmdWithBuf(command, array, file, isWaitCmd, DEF_BUF_SIZE);
    }
    
    // 执行命令，并获取命令输出的内容
    public boolean runCmdWithBuf(String command, String[] array, File file, boolean isWaitCmd, int bufSize) {
        // A command that fails filtering becomes an empty string, and exec then throws, which
        // is caught below and returns false.
        String filteredCmd = filterInjection(command);
        try {
            // 防止命令注入
            process = Runtime.getRuntime().exec(filteredCmd, array, file);
            return executeCmdCommand(process, isWaitCmd, bufSize);
        } catch (IOException | IllegalArgumentException e) {
            runCmdEx = e;
            LOGGER.error(RunCommandJava.class.getName(), RUN_CMD_WITH_BUF, " IOException exception.");
            return false;
        }
    }

    // 执行命令，并获取命令输出的内容
    public boolean runCmdWithBuf(String command, boolean isWaitCmd, int bufSize) {
        String filteredCmd = filterInjection(command);
        // Runtime.exec(String) splits the string on whitespace and starts the program directly
        // without a shell; the empty string left by a rejected command makes exec throw
        // IllegalArgumentException.
        try {
            // 防止命令注入
            process = Runtime.getRuntime().exec(filteredCmd);
            return executeCmdCommand(process, isWaitCmd, bufSize);
        } catch (IOException | IllegalArgumentException e) {
            runCmdEx = e;
            LOGGER.error(RunCommandJava.class.getName(), RUN_CMD_WITH_BUF, " IOException exception.");
            return false;
        }
    }

    // 执行命令，并获取命令输出的内容
    public boolean runCmdWithBuf(String[] command, boolean isWaitCmd, int bufSize) {
        // 防止命令注入
        String[] filteredCmd = filterInjection(command);
        try {
            // The array form passes each element as one argument with no further splitting.
            process = Runtime.getRuntime().exec(filteredCmd);
            return executeCmdCommand(process, isWaitCmd, bufSize);
        } catch (IOException e) {
            runCmdEx = e;
            LOGGER.error(RunCommandJava.class.getName(), RUN_CMD_WITH_BUF, " IOException exception.");
            return false;
        }
    }

    /**
     * Both readers are started before waiting, so the child cannot block on a full stdout or
     * stderr pipe. The joins after waitFor ensure the buffers are complete before getOutput is
     * called. A nonzero exit code is only logged.
     */
    private boolean executeCmdCommand(Process processCmd, boolean isWaitCmd, int bufSize) {
        try {
            stdout = new ReadOutputThread(processCmd.getInputStream(), bufSize);
            stdout.start();
            
            errout = new ReadOutputThread(processCmd.getErrorStream(), bufSize);
            errout.start();

            if (isWaitCmd) {
                int result = processCmd.waitFor();
                stdout.join();
                errout.join();
                if (result != 0) {
                    LOGGER.info(RunCommandJava.class.getName(), RUN_CMD_WITH_BUF, " process stoped unnormal, result:{} ", result);
                }
            }
            return true;
        } catch (InterruptedException e) {
            LOGGER.error(RUN_CMD_WITH_BUF, e);
            runCmdEx = e;
            return false;
        }
    }

    /**
     * Reads one stream to its end into a buffer that grows in bufSize steps; length counts the
     * valid bytes.
     */
    class ReadOutputThread extends Thread {
        private final InputStream in;
        private byte[] buffer;
        private int length;
        private final int bufSize;
        private boolean startFlag;

        ReadOutputThread(InputStream in, int bufSize) {
            this.in = in;
            this.bufSize = bufSize;
        }

        /**
         * Decodes the first length bytes as UTF-8 and returns "" until run has allocated the
         * buffer.
         */
        public synchronized String getOutput() {
            if (null == buffer) {
                return StringUtils.EMPTY;
            }
            return new String(buffer, 0, length, StandardCharsets.UTF_8);
        }

        @Override
        public void start() {
            super.start();
            while (!startFlag) {
                try {
                    Thread.sleep(SLEEP);
                } catch (InterruptedException e) {
                    LOGGER.error("start()", e);
                }
            }
        }

        @Override
        public void run() {
            startFlag = true;
            // 防止异步读写流能发生在同一个时间，否则可能导致数据异常
            synchronized (in) {
                buffer = new byte[bufSize];
                int offset = 0;
                try {
                    for (;;) {
                        // Growth example with bufSize 1024: once offset reaches 1024, readLen is
                        // 0, so a 2048-byte buffer replaces the old one and 1024 more bytes can be
                        // read.
                        int readLen = buffer.length - offset;
                        if (readLen == 0) {
                            byte[] newBuffer = new byte[buffer.length + bufSize];
                            System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
                            buffer = newBuffer;
                            readLen = buffer.length - offset;
                        }
                        // 读取字节放入buffer数组
                        int len = in.read(buffer, offset, readLen);
                        // read returns -1 once the child closes its end of the stream.
                        if (len == -1) {
                            break;
                        }
                        offset += len;
                        length = offset;
                    }
                } catch (IOException e) {
                    LOGGER.error("IOException", e);
                    // Stored in the enclosing instance, so getInnerError also reports reader
                    // failures.
                    runCmdEx = e;
                } finally {
                    closeCloseableObject(in);
                }
            }
        }
    }
    
    /**
     * Reads a stream to its end and discards the bytes, so a writer on the other end is not
     * blocked by a full pipe.
     */
    class DropOutputThread extends Thread {
        private final InputStream in;

        DropOutputThread(InputStream in) {
            this.in = in;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[BETY_SIZE];
            try {
                for (;;) {
                    // 多次循环读取流，直到到达流末尾
                    int len = in.read(buffer);
                    if (len == -1) {
                        break;
                    }
                }
            } catch (IOException e) {
                LOGGER.error("DropOutputThread()", e);
            } finally {
                closeCloseableObject(in);
            }
        }
    }

    // 关闭非空的Closeable对象
    private void closeCloseableObject(Closeable closeable) {
        // Close errors are logged and swallowed, so the finally blocks that call this never throw.
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException ioexception) {
                LOGGER.error("DropOutputThread()", ioexception);
            }
        }
    }
}
