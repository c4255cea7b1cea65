/*
 * Reloads alarm definitions from an XML file by running external import tools and judging their
 * console output. execXML appends the language folder, and handleSQLofallkind takes the first .xml
 * file in it and routes by database type. For SQL Server it runs svc_fm_exp_import and then
 * svc_fm_exp_versionid_upgrade as two separate cmd /c commands. For any other type it writes a
 * bash script holding both tools and sources it. process runs each command and counts success
 * lines in its output, and the first failing step stops the chain with a nonzero code.
 */
package com.huawei.vmf.adapter.framework.trapadmin.pkgsupport;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.util.RunCommandJava;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.input.BoundedInputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaultExecXML {
    private static final String RELOAD_FAULT_SH = "reloadFault.sh";

    private static final int ERROR = -1;

    private static final int SUCCESS = 0;

    /**
     * Upper bound, in characters, on one line being collected; process throws an IOException once
     * the line buffer reaches this length.
     */
    private static final int MAX_STR_LEN = 1024 * 1024;

    /**
     * Cap in bytes on how much command output process reads; the BoundedInputStream ignores
     * anything past the first 8 KB.
     */
    private static final int BOUND_STREAM_SIZE = 8 * 1024;

    /**
     * Character buffer size of the BufferedReader wrapped around the bounded output stream.
     */
    private static final int BUFFER_STREAM_SIZE = 2 * 1024;

    private static final Logger logger = LoggerFactory.getLogger(FaultExecXML.class);

    /**
     * Path under the APP_ROOT environment variable, evaluated once at class load and ending in a
     * separator so that names can be appended.
     */
    public static final String OUTFILEPATH = SystemUtil.getenv("APP_ROOT") + File.separator + "nemgr" + File.separator
            + VmfCommonContants.APP_NAME + File.separator;

    /**
    *使用指定语言目录下的XML文件刷新数据库中已存在的告警对象
    *@param  xmlFilePath XML文件所在目录
    *@param  language 语言子目录
    *@param  dbType 数据库类型
    *@return  int
    *@throw 无异常抛出
    */
    public static int execXML(String xmlFilePath, String language, String dbType) {

        // The XML directory is the language subfolder, e.g. base /x/alarm with language en becomes
        // /x/alarm/en.
        xmlFilePath = xmlFilePath + File.separator + language;

        File xmlFile = FileGenerator.generate(xmlFilePath);
        logger.info(
                "FaultExecXML svc_fm_exp_import realod file name: " + CommonUtil.getRelativePath(xmlFilePath));
        // A missing language folder fails at once with ERROR, and no command is run.
        if (xmlFile.exists()) {

            return handleSQLofallkind(dbType, xmlFile);

        } else {
            logger.error("FaultExecXML svc_fm_exp_import realod error, file name: "
                    + CommonUtil.getRelativePath(xmlFilePath));
            return ERROR;
        }

    }

    // 按数据库类型处理目录中的第一个XML文件
    private static int handleSQLofallkind(String dbType, File xmlFile) {
        // This is a substring match, so any dbType containing sqlserver takes the Windows command
        // path.
        if (dbType.contains("sqlserver")) {
            File[] fileLst = xmlFile.listFiles();
            if (fileLst != null) {
                for (File file : fileLst) {
                    // Only the first entry ending in .xml is processed, and listFiles gives no
                    // order, so with several XML files which one runs is not fixed. An empty or
                    // unlistable folder ends in ERROR.
                    if (FileUtil.getFilePath(file).endsWith(".xml")) {
                        return reloadXMLForSQLDB(file, dbType);

                    }
                }
            }
        } else {

            // 其他数据库
            File[] fileLst = xmlFile.listFiles();
            if (fileLst != null) {
                for (File file : fileLst) {
                    if (FileUtil.getFilePath(file).endsWith(".xml")) {
                        return reloadXMLForOtherDB(file, dbType);
                    }
                }
            }
        }
        return ERROR;
    }

    /**
    *数据库为sqlserver，执行XML文件
    *@param  file XML文件
    *@param  dbType 数据库类型
    *@return  int
    *@throw 无异常抛出
    */
    private static int reloadXMLForSQLDB(File file, String dbType) {

        int returnFlag = SUCCESS;

        try {
            // The import must succeed before the version reload runs; a failed import returns its
            // code and the reload is skipped.
            String[] commandRefresh = getRefreshCmd(dbType, file);
            logger.info("start to svc_fm_exp_import " + file.getName());
            returnFlag = process(commandRefresh, dbType);

            if (returnFlag != SUCCESS) {
                logger.error("use svc_fm_exp_import refresh script " + file.getName() + " failed!");
                return returnFlag;
            } else {
                logger.info("svc_fm_exp_import success");
            }

            String[] commandReload = getReloadcmd(dbType);
            logger.info("start to svc_fm_exp_versionid_upgrade " + file.getName());
            returnFlag = process(commandReload, dbType);

            if (returnFlag != SUCCESS) {
                logger.error("use svc_fm_exp_versionid_upgradereload script " + file.getName() + " failed!");
                return returnFlag;
            } else {
                logger.info("svc_fm_exp_versionid_upgrade success");
            }

        } catch (Exception e) {
            logger.error("use svc_fm_exp_import load script " + file.getName() + " failed!", e);
            return ERROR;
        }
        return SUCCESS;
    }

    /**
    *数据库为其他数据库，执行XML文件
    *@param  file XML文件
    *@param  dbType 数据库类型
    *@return  int
    *@throw 无异常抛出
    */
    private static int reloadXMLForOtherDB(File file, String dbType) {
        int returnFlag = SUCCESS;

        logger.info("unix start to svc_fm_exp_import " + file.getName());
        try {
            // The sourced script runs both tools in one shell, so this single check covers import
            // and reload together.
            returnFlag = procesUnix(file, dbType);
            if (returnFlag == SUCCESS) {

                return SUCCESS;
            } else {
                logger.error("unix use svc_fm_exp_ load script " + file + " failed!");
                return returnFlag;
            }
        } catch (Exception e) {
            logger.error("", e);
            return ERROR;
        }
    }

    private static int procesUnix(File file, String dbType) throws Exception {

        // The script must be written before it is sourced; if writing fails, no shell is started.
        int returnFlag = initSHFile(file);
        if (returnFlag != SUCCESS) {
            logger.error("procesUnix initSHFile failed");
            return returnFlag;
        }

        // The script is named relatively, so the shell resolves it against its working directory,
        // which must be where the file written under the same name ends up.
        String commandRefresh = "source ./" + RELOAD_FAULT_SH;

        String[] command = {"/bin/bash", "-c", commandRefresh};

        returnFlag = process(command, dbType);
        if (returnFlag != SUCCESS) {
            logger.error("procesUnix initSHFile failed");
            return returnFlag;
        }

        return SUCCESS;
    }

    private static int initSHFile(File file) {
        BufferedOutputStream outFile = null;
        FileOutputStream fos = null;
        String pathEnv = ProcessInfoHelper.APP_PATH;
        // Keeps APP_PATH up to the first nemgr, where svc_profile.sh is expected, e.g.
        // /opt/app/nemgr/x gives /opt/app/. Without nemgr in the path, substring throws
        // StringIndexOutOfBoundsException, which reloadXMLForOtherDB turns into ERROR.
        pathEnv = pathEnv.substring(0, pathEnv.indexOf("nemgr"));
        pathEnv = "source " + pathEnv + "svc_profile.sh" + "\n";

        // 文件路径加单引号，避免被shell解释
        String firstCmd = "svc_fm_exp_import '" + FileUtil.getFilePath(file).replace("'", "'\\''") + "'\n";
        // This line has no trailing newline; bash still runs a last line that lacks one.
        String secondCmd = "svc_fm_exp_versionid_upgrade -cmd reload";
        try {
            fos = FileGenerator.generateFileOutputStream(RELOAD_FAULT_SH);
            outFile = new BufferedOutputStream(fos);
            // The profile is sourced before the tools so that their environment is set. Import
            // then reload gives the two success lines process expects for a type other than SQL
            // Server.
            outFile.write(("#!/bin/bash" + "\n").getBytes(StandardCharsets.UTF_8));
            outFile.write(pathEnv.getBytes(StandardCharsets.UTF_8));
            outFile.write(firstCmd.getBytes(StandardCharsets.UTF_8));
            outFile.write(secondCmd.getBytes(StandardCharsets.UTF_8));
            outFile.flush();

        } catch (IOException e) {
            logger.error("initSHFile Exception. fileName ={}", CommonUtil.getRelativePath(file));
            return ERROR;
        } finally {

            // Each stream is closed in its own try, so a failure closing one does not stop the
            // other. Close errors are only logged, and SUCCESS is still returned.
            try {
                if (outFile != null) {
                    outFile.close();
                }

            } catch (IOException e) {
                logger.error("initSHFile IOException. fileName ={}", file.getName());
            }

            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                logger.error("initSHFile IOException. fileName ={}", file.getName());
            }

        }

        return SUCCESS;
    }

    private static String[] getReloadcmd(String dbType) {
        String[] cmdDemo;

        // This is an exact, case-insensitive match: only a dbType equal to sqlserver gets the cmd
        // /c array. Anything else, including a longer name that contains sqlserver, gets an empty
        // array.
        if (dbType.equalsIgnoreCase("sqlserver")) {
            cmdDemo = new String[3];
            cmdDemo[0] = "cmd";
            cmdDemo[1] = "/c";
            cmdDemo[2] = "svc_fm_exp_versionid_upgrade -cmd reload";
        } else {
            cmdDemo = new String[0];
        }

        return cmdDemo;
    }

    private static String[] getRefreshCmd(String dbType, File file) {
        String[] cmdDemo;

        // Same exact-match rule as getReloadcmd; the file path is passed as its own array element,
        // not joined into one string.
        if (dbType.equalsIgnoreCase("sqlserver")) {
            cmdDemo = new String[4];
            cmdDemo[0] = "cmd";
            cmdDemo[1] = "/c";
            cmdDemo[2] = "svc_fm_exp_import";
            cmdDemo[3] = FileUtil.getFilePath(file);
        } else {
            cmdDemo = new String[0];
        }

        return cmdDemo;
    }

    /**
     * Runs the command, then scans its output line by line for lines containing succeeded or
     * successful. The result is SUCCESS once enough of them appear before a blank line or before
     * the end of the capped output.
     */
    private static int process(final String[] commond, String dbType) { // NO
                                                                        // CHECKSTYLE
                                                                        // THIS LINE

        ByteArrayInputStream in = null;
        BufferedReader ibr = null;
        InputStreamReader isr = null;
        int num = 0;
        int successFlag = num;
        boolean result = false;

        // Sets how many success lines are needed: one for SQL Server, where each tool is its own
        // command, two otherwise, where one script runs both. num stays 0 and is the value the
        // counter must reach.
        if (dbType.contains("sqlserver")) {

            successFlag = 1;

        } else {
            successFlag = 2;
        }
        RunCommandJava runCommandJava = new RunCommandJava();
        // A false result or a null output from the runner returns ERROR before any output is
        // parsed.
        result = runCommandJava.runCmd(RunCommandJava.filterInjection(commond), true);
        if (!result) {

            logger.error("runCommandJava return false.");
            return ERROR;
        }
        String output = runCommandJava.getOutput();
        if (null == output) {

            logger.error("output is null.s");
            return ERROR;
        }

        in = new ByteArrayInputStream(output.getBytes(StandardCharsets.UTF_8));
        BoundedInputStream boundedInputStream = new BoundedInputStream(in, BOUND_STREAM_SIZE);
        // 读取内容构造reader
        isr = new InputStreamReader(boundedInputStream, StandardCharsets.UTF_8);

        ibr = new BufferedReader(isr, BUFFER_STREAM_SIZE);

        try {

            int intC = 0;

            String line = null;
            StringBuffer sb = new StringBuffer();

            // Output is read one char at a time; a \r before \n stays in the line and does not
            // affect the contains checks.
            while ((intC = ibr.read()) != -1) {
                if (sb.length() >= MAX_STR_LEN) {
                    throw new IOException("input too long");
                }
                char c = (char) intC;

                if (c != '\n') {
                    sb.append(c);
                } else {

                    // An empty line ends the scan with ERROR, even if later lines would report
                    // success.
                    if (sb.length() == 0) {
                        return ERROR;
                    } else {
                        line = sb.toString(); // NO CHECKSTYLE THIS LINE
                        sb.delete(0, sb.length());

                        logger.info(line);

                        if (line.contains("succeeded") || line.contains("successful")) {

                            successFlag--;
                        }

                        // E.g. output "import succeeded" then "reload successful" for a type other
                        // than SQL Server moves the counter 2, 1, 0, and the second line returns
                        // SUCCESS; any remaining output is not read.
                        if (num == successFlag) {
                            return SUCCESS;
                        }

                    }

                }

            }

            // 处理没有换行结尾的最后一行
            if (sb.length() != 0) {
                line = sb.toString(); // NO CHECKSTYLE THIS LINE
                logger.info(line);
                if (line.contains("succeeded") || line.contains("successful")) {
                    successFlag--;
                }

                if (num == successFlag) {
                    return SUCCESS;
                }
            }
            // Output ended without enough success lines, e.g. one succeeded line on a run that is
            // not SQL Server leaves the counter at 1.
            return ERROR;
        } catch (IOException e) {
            logger.error("", e);
            return ERROR;
        } finally {
            // Runs on every exit, including the early returns from inside the loop.
            closeStream(in, ibr, isr);
        }

    }

    /**
     * Closes in the order isr, ibr, is; if one close throws, the rest are skipped and the error is
     * only logged.
     */
    private static void closeStream(InputStream is, BufferedReader ibr, InputStreamReader isr) {

        try {
            isr.close();
            ibr.close();
            is.close();
        } catch (IOException e) {
            logger.error("", e);
        }

    }
}
