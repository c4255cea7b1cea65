package com.huawei.h2manager;

import com.huawei.bsp.deploy.util.SystemUtil;

import java.io.File;

/**
 * Writes business operation logs through the operate log shell script.
 */
public class UMSSLUtil
{

    /**
     * path of the operate log script, relative to APP_ROOT
     */
    private static final String BUSINESS_OPERATELOG_UNIX = "nemgr" + File.separator + "nemgr_vmf" + File.separator
            + "h2tools" + File.separator + "businessoperatelog.sh";

    private static final String LOG_LEVEL_INFO = "information";

    private static final String LOG_LEVEL_ERROR = "error";

    private static String logLevel = LOG_LEVEL_INFO;

    private static final String APP_ROOT_EVN = "APP_ROOT";

    /**
     * Passes a log entry to the operate log script.
     * @param logInfo log text
     * @param errorLevel "failed" logs as error, anything else as information
     */
    public static void setSysLog(String logInfo, String errorLevel)
    {
        //修改日志级别
        if (errorLevel.equals("failed"))
        {
            // The level is held in a shared static field between this assignment and the process
            // start, so concurrent callers can pass each other's level.
            logLevel = LOG_LEVEL_ERROR;
        }
        else
        {
            logLevel = LOG_LEVEL_INFO;
        }

        // errorLevel must not be null; equals above throws NullPointerException otherwise.
        String log = "the error level: " + errorLevel;
        LogMgr.info(log);

        String currentPath = SystemUtil.getenv(APP_ROOT_EVN);
        String script = currentPath + File.separator + BUSINESS_OPERATELOG_UNIX;
        try
        {
            // Each argument is passed separately to sh, so logInfo reaches the script as one
            // argument without shell parsing.
            ProcessBuilder builder = new ProcessBuilder("sh", script, logInfo, logLevel);
            builder.inheritIO();
            Process process = builder.start();
            // Blocks until the script ends; its exit status is not checked.
            process.waitFor();
        }
        catch (Exception e)
        {
            // Any failure to start or wait is only logged at info level and never reaches the
            // caller.
            LogMgr.info("CmdExecuter excute a command error!");
        }
    }

}
