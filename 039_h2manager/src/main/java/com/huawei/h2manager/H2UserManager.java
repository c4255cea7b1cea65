/*
 * Changes the H2 password of the fixed user dbuser for each cache database found on disk, driven
 * from the console. main takes exactly one argument as the app name. With the updateKey_ prefix it
 * only rewrites the stored key. Otherwise it opens a timestamped log, stops if login is locked,
 * and for each URL from getDBURL asks for and checks the current password, reads and confirms a
 * new one, validates it with match and runs ALTER USER. The static appName set by checkArgs is
 * read by getDBURL and getIndependentAppName, so checkArgs must run first. Every failure path
 * closes the logger, changes the log file's permission off Windows and calls System.exit with one
 * of the ERROR_ codes.
 */
package com.huawei.h2manager;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.qat.service.cache.dao.impl.H2DBinfo;

import java.io.Console;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.CharBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class H2UserManager {
    /**
     * appName
     */
    private static String appName;

    /**
     * DEPLOYMENT_INDEPENDENT
     */
    private static final String DEPLOYMENT_INDEPENDENT = "independent";
    
    /**
     * JDBC_H2_FILE
     */
    private static final String JDBC_H2_FILE = "jdbc:h2:file:";

    /**
     * MV_STORE_FALSE: empty, as H2 2.x has only the MVStore format and refuses MV_STORE=FALSE
     */
    private static final String MV_STORE_FALSE = "";

    /**
     * ERR_COUNT
     */
    private static final int ERR_COUNT = 3;

    /**
     * MIN_LEN
     */
    private static final int MIN_LEN = 16;

    /**
     * MAX_LEN
     */
    private static final int MAX_LEN = 30;

    /**
     * TYPE_COUNT
     */
    private static final int TYPE_COUNT = 4;

    /**
     * ERROR_LEVEL
     */
    private static final String ERROR_LEVEL = "failed";

    /**
     * DEPLOYMENT_MODE
     */
    private static final String DEPLOYMENT_MODE = "deploymentMode";

    /**
     * U2000_DATA_ROOT
     */
    private static final String U2000_DATA_ROOT = "U2000_DATA_ROOT";

    /**
     * H2_DEFAULT_USER
     */
    private static final String H2_DEFAULT_USER = "dbuser";

    /**
     * UPDATE_KEY
     */
    private static final String UPDATE_KEY = "updateKey_";

    /**
     * ERROR_EXIT
     */
    private static final int ERROR_EXIT = 200;

    /**
     * ERROR_LEN
     */
    private static final int ERROR_LEN = 220;

    /**
     * ERROR_REG
     */
    private static final int ERROR_REG = 220;

    /**
     * ERROR_LOCK
     */
    private static final int ERROR_LOCK = 260;

    /**
     * @return if it is independence
     */
    public static boolean isIndependence() {
        // Calling equals on the constant means a missing deploymentMode property gives false
        // instead of throwing.
        return DEPLOYMENT_INDEPENDENT.equals(System.getProperty(DEPLOYMENT_MODE));
    }

    private static String getUserDataRoot() {
        boolean isIntegratedDeployment = isIndependence();
        // Outside independent mode this returns null, which getUserSpecifedWritablePath reads as
        // no data root.
        return isIntegratedDeployment ? SystemUtil.getenv(U2000_DATA_ROOT) : null;
    }

    private static boolean isEmpty(CharSequence charSequence) {
        // Null and zero length count as empty; a string of spaces does not.
        return null == charSequence ? true : (charSequence.length() <= 0 ? true : false);
    }

    private static String regularPath(String path) {
        if (isEmpty(path)) {
            return "";
        }

        // Each run of slashes or backslashes becomes one platform separator, so on Linux "a//b\\c"
        // becomes "a/b/c". The leading backslash escapes the separator in the replacement, where a
        // bare backslash would be read as an escape. Trimming happens after the replacement.
        return path.replaceAll("(\\\\|\\/)+", "\\" + File.separator).trim();
    }

    /**
     * @param filePath file path
     * @return writable path
     */
    public static String getUserSpecifedWritablePath(String filePath) {
        String dataRoot = getUserDataRoot();
        // With data root "/data" and "vmf" this gives "/data/vmf"; with no data root the relative
        // path comes back unchanged.
        return null != dataRoot ? dataRoot + File.separator + filePath : filePath;
    }

    /**
     * @return  AppName
     */
    public static String getIndependentAppName() {
        return appName.equals("vmf") ? "vmf" : appName;
    }

    /**
     * @return URLs
     */
    public static List<String> getDBURL() {
        // This APP_ROOT/var/oss_tmp/nemgr/<appName> location is used when not in independent mode.
        String cbbRootVarPath = SystemUtil.getenv("APP_ROOT") + File.separator + "var" + File.separator + "oss_tmp"
                + File.separator + "nemgr" + File.separator + appName;

        String qatRootVarDir = regularPath(
                isIndependence() ? getUserSpecifedWritablePath(getIndependentAppName()) : cbbRootVarPath);

        // In independent mode the normalized per-app directory is used; otherwise the APP_ROOT
        // path is used without regularPath.
        String varPath = isIndependence() ? qatRootVarDir : cbbRootVarPath;
        String databasePathName = varPath + File.separator + "data" + File.separator + "qat" + File.separator;

        // In independent mode with no U2000_DATA_ROOT the path is relative, so "./" is put in
        // front of it.
        String databaseFileName = isIndependence() ? (SystemUtil.getenv(U2000_DATA_ROOT) != null ? "" : "./") : "";
        databaseFileName += databasePathName;
        List<String> dbFileNames = new ArrayList<String>();

        File file = new File(databaseFileName);
        // listFiles gives null when the directory is missing or unreadable, and then an empty list
        // is returned and main changes nothing.
        File[] tempList = file.listFiles();
        if (tempList != null) {
            for (File file1 : tempList) {
                // Only plain files whose name contains vmf_cache_db and ends with mv.db are taken.
                if (file1.isFile() && file1.getName().contains("vmf_cache_db")
                        && file1.getName().endsWith("mv.db")) {
                    // The file extension is cut off because the H2 URL names the database without
                    // it, so ".../qat/vmf_cache_db1.mv.db" becomes
                    // "jdbc:h2:file:.../qat/vmf_cache_db1".
                    String fileFullName = JDBC_H2_FILE + databaseFileName
                            + file1.getName().substring(0, file1.getName().length() - ".mv.db".length()) + MV_STORE_FALSE;
                    dbFileNames.add(fileFullName);
                }
            }
        }
        return dbFileNames;
    }

    /**
     * @param args args
     */
    public static void main(String[] args) {
        // This sets appName, which everything below reads, and exits with 200 unless exactly one
        // argument is given.
        checkArgs(args);

        // For example, "updateKey_vmf" leaves appName as "vmf" and only rewrites the stored key,
        // with no log file and no prompts.
        if (appName.startsWith(UPDATE_KEY)) {
            appName = appName.substring(UPDATE_KEY.length());
            updateKey();
            return;
        }

        String appLogDir = SystemUtil.getenv("APP_LOG_DIR");
        String appTmpDir = SystemUtil.getenv("APP_TMP_DIR");

        long time = System.currentTimeMillis();
        // The millisecond timestamp gives each run its own log file.
        String h2mLogFilePath = appLogDir + File.separator + "h2manager_" + time + ".log";
        File logFile = new File(h2mLogFilePath);
        // This must come before the first LogMgr call, because LogMgr builds its file handler
        // lazily from this name.
        LogMgr.setLogFileName(MyUtil.getCanonicalPath(logFile));
        UMSSLUtil.setSysLog(ResourceMgr.getResource("StartRunTool"), "information");

        // This exits with 260 while login is locked; otherwise it clears a leftover lock.inf.
        checkLock(appTmpDir, logFile);

        List<String> urls = getDBURL();
        // Each database gets its own prompts, and any exit on one stops the rest from being
        // processed.
        for (String url : urls) {
            doModifyPwd(url, logFile);
        }
        
    }

    /**
     * The order of steps is: check the current password against the database, check it again
     * against the stored key, read and confirm the new password, validate it, run ALTER USER, then
     * store the new password through overwriteXML.
     */
    private static void doModifyPwd(String url, File logFile) {
        String userpwd = "";
        String newpwd = "";
        Console console = System.console();
        
        // The list holds persisted failure timestamps, and its size starts the attempt counter, so
        // failures from earlier runs count toward the lockout.
        List<String> errorCount = MyUtil.getErrorCount();

        userpwd = getUserPwd(logFile, url, console, errorCount);

        inputPwdAndChanagePer(logFile, console);

        newpwd = getNewPwd(console);
        // match returns 0 or 220, and checkRS exits with that value when it is not 0.
        int rs = match(newpwd.toCharArray());
        checkRS(logFile, rs);

        try {
            // The new password is bound as a parameter instead of being built into the SQL text.
            String sqlCmd = "ALTER USER dbuser SET { PASSWORD ? }";
            boolean result = exec(url, H2_DEFAULT_USER, userpwd, sqlCmd, newpwd);
            checkResult(logFile, result);
            System.out.println();
            System.out.println(ResourceMgr.getResource("ChangePwdSucceed"));
            LogMgr.info("Changing the dbuser's password succeeded.");
            UMSSLUtil.setSysLog(
                    "H2Manager:" + ResourceMgr.getResource("ChangePwdSucceed"),
                    "succeeded");
            MyUtil.overwriteXML(newpwd);
        } catch (IOException e) {
            // The database password has already changed by this point; System.exit does not
            // return, so the finally block does not run.
            System.exit(ERROR_EXIT);
            return;
        } finally {
            // closeLogger also clears the log file name, so log calls while handling any later
            // database in main write nothing. This step also deletes ./etc relative to the working
            // directory.
            delteTmpFile(logFile);
        }
    }

    /**
     * The outer loop repeats until two equal, non-empty entries are given. A password equal to the
     * current one or found in the history is rejected, while a default password only prints a
     * warning.
     */
    private static String getNewPwd(Console console) {
        while (true) {
            String pwd1 = "";
            while (true) {
                MyUtil.showPwdLimit();

                String inputNewPwd = ResourceMgr.getResource("InputNewPwd");
                System.out.print(inputNewPwd);
                // Input is trimmed, so an entry made only of spaces counts as empty.
                pwd1 = new String(console.readPassword()).trim();

                System.out.println();

                if ("".equals(pwd1)) {
                    String error = ResourceMgr.getResource("NewPwdNull");
                    System.out.println(error);
                    LogMgr.info(error);
                }

                else {
                    break;
                }
            }

            List<String> defaultPwdList = MyUtil.getDefaultPwd();
            List<String> historyPwdList = MyUtil.getHistoryPwd();
            if (MyUtil.isPwdEquals(pwd1)) {
                System.out.println(ResourceMgr.getResource("PwdSameOld"));
                continue;
            } else if (historyPwdList.contains(pwd1)) {
                System.out.println(ResourceMgr.getResource("PwdSameLast"));
                continue;
            } else if (defaultPwdList.contains(pwd1)) {
                // There is no continue here, so a default password is still accepted if it is
                // confirmed.
                System.out.println(ResourceMgr.getResource("PwdSameDefault"));
            }

            String pwd2 = getReNewPwd(console);

            if (pwd1.equals(pwd2)) {
                String newpwd = pwd1;
                return newpwd;
            } else {
                String error = ResourceMgr.getResource("PwdNotSame");
                LogMgr.info(error);
                System.out.println(error);
                // A mismatch starts over from the first entry, including the rule checks.
                continue;
            }
        }
    }

    /**
     * This loops with no attempt limit until a non-empty confirmation is typed.
     */
    private static String getReNewPwd(Console console) {
        String pwd2 = "";
        while (true) {
            String inputNewPwd = ResourceMgr.getResource("ReInputNewPwd");
            System.out.print(inputNewPwd);
            pwd2 = new String(console.readPassword()).trim();

            System.out.println();

            if ("".equals(pwd2)) {
                String error = ResourceMgr.getResource("ReInputPwdNull");
                System.out.println(error);
                LogMgr.info(error);
            }

            else {
                return pwd2;
            }
        }
    }

    /**
     * The counter starts from the persisted failures, and each empty or failed entry adds a
     * timestamp and saves it. With 2 stored failures the first prompt is count 3; one more failure
     * makes the next count 4, which locks.
     */
    private static String getUserPwd(File logFile, String url, Console console, List<String> errorCount) {
        String userpwd;
        int count = errorCount.size();
        while (true) {
            count++;

            // This exits with 260 once count exceeds ERR_COUNT (3).
            checkCount(logFile, count);

            String inputPwd = ResourceMgr.getResource("InputPwd");
            System.out.print(inputPwd);
            String pwd = new String(console.readPassword()).trim();

            System.out.println();

            if ("".equals(pwd)) {
                String error = ResourceMgr.getResource("PwdNull");
                System.out.println(error);
                System.out.println();
                errorCount.add(String.valueOf(new Date().getTime()));
                MyUtil.writeToErrorCount(errorCount);
            }

            else {
                // Strips the "jdbc:h2:file:" prefix and the MV_STORE_FALSE suffix to get the
                // database file path.
                String fileName = url.substring(JDBC_H2_FILE.length(),
                        url.length() - MV_STORE_FALSE.length());
                // If no .h2.db file sits beside the database and the password does not match the
                // stored key, the attempt counts as a failure without connecting.
                File file = new File(fileName + ".h2.db");
                MyUtil.setKeyFilePath();
                if (!file.exists() && !MyUtil.isPwdEquals(pwd)) {
                    connFailed(errorCount);
                } else if (MyUtil.testDB(url, H2_DEFAULT_USER, pwd)) {
                    userpwd = pwd;
                    break;
                } else {
                    connFailed(errorCount);
                    continue;
                }
            }
        }
        // A successful login clears the persisted failure record.
        MyUtil.delErrorCount();
        return userpwd;
    }

    /**
     * Empty input and failed logins record a timestamp in the same way.
     */
    private static void connFailed(List<String> errorCount) {
        System.out.println();
        System.out.println(ResourceMgr.getResource("FailedConnect"));
        System.out.println();
        errorCount.add(String.valueOf(new Date().getTime()));
        MyUtil.writeToErrorCount(errorCount);
    }

    private static void checkCount(File logFile, int count) {
        if (count > ERR_COUNT) {
            // lockLogin makes later runs stop in checkLock.
            MyUtil.lockLogin();
            UMSSLUtil.setSysLog(ResourceMgr.getResource("Wrong3Times"),
                    ERROR_LEVEL);
            LogMgr.closeLogger();
            if (!isWindows()) {
                MyUtil.changepermission(logFile);
            }
            System.exit(ERROR_LOCK);
        }
    }

    /**
     * A null array or any argument count other than 1 exits with 200; no log file is set yet at
     * this point.
     */
    private static void checkArgs(String[] args) {
        if (args != null && args.length == 1) {
            appName = args[0];
        } else {
            System.exit(ERROR_EXIT);
        }
    }

    private static void updateKey() {
        // The password is taken from H2DBinfo and written back as the stored key; a failed write
        // is only logged.
        StringBuffer sb = H2DBinfo.getPasswd();
        try {
            MyUtil.overwriteXML(sb.toString());
        } catch (IOException e) {
            LogMgr.error("Update pwd failed");
        }
        
    }

    /**
     * The exit code is rs itself, which is 220 from match.
     */
    private static void checkRS(File logFile, int rs) {
        if (0 != rs) {
            // print message also
            System.out.println(ResourceMgr.getResource("IllegalPwd"));
            LogMgr.info("the password is not meet the requirements.");
            UMSSLUtil.setSysLog(
                    "H2Manager: " + ResourceMgr.getResource("IllegalPwd"),
                    ERROR_LEVEL);
            LogMgr.closeLogger();
            if (!isWindows()) {
                MyUtil.changepermission(logFile);
            }
            System.exit(rs);
        }
    }

    /**
     * A false result from exec, for example a SQLException, ends the run with 200.
     */
    private static void checkResult(File logFile, boolean result) {
        if (!result) {
            System.out.println();
            System.out.println(ResourceMgr.getResource("ChangePwdFailed"));
            LogMgr.info("Changing the dbuser's password failed.");
            UMSSLUtil.setSysLog(
                    "H2Manager: " + ResourceMgr.getResource("ChangePwdFailed"),
                    ERROR_LEVEL);
            LogMgr.closeLogger();
            if (!isWindows()) {
                MyUtil.changepermission(logFile);
            }
            System.exit(ERROR_EXIT);
        }
    }

    private static void delteTmpFile(File logFile) {
        LogMgr.closeLogger();
        if (!isWindows()) {
            MyUtil.changepermission(logFile);
        }
        File tmpFile = new File("./etc");

        if (tmpFile.exists()) {
            MyUtil.deleteFile(tmpFile);
        }
    }

    /**
     * This is a second check of the current password, this time against the stored key; a mismatch
     * exits with 260.
     */
    private static void inputPwdAndChanagePer(File logFile, Console console) {
        String inputOldInfo = ResourceMgr.getResource("ReinputPwd");
        System.out.println(inputOldInfo);
        String oldVaue = new String(console.readPassword()).trim();
        if ("".equals(oldVaue)) {
            LogMgr.info("input error,the tool will exit.");
            UMSSLUtil.setSysLog(ResourceMgr.getResource("VerifyPwdFailed"),
                    ERROR_LEVEL);
        }
        // The key file path is set before the comparison, as getUserPwd also does before its
        // isPwdEquals call.
        MyUtil.setKeyFilePath();

        if (!MyUtil.isPwdEquals(oldVaue)) {
            LogMgr.info("the old password is not true.");
            System.out.println(ResourceMgr.getResource("WrongPwd"));
            UMSSLUtil.setSysLog(ResourceMgr.getResource("VerifyPwdFailed"),
                    ERROR_LEVEL);
            LogMgr.closeLogger();
            if (!isWindows()) {

                MyUtil.changepermission(logFile);
            }
            System.exit(ERROR_LOCK);
        }
    }

    private static void checkLock(String appTmpDir, File logFile) {
        if (MyUtil.isLockedLogin()) {
            LogMgr.info("the login is locked.");
            UMSSLUtil.setSysLog(ResourceMgr.getResource("LoginLocked"),
                    ERROR_LEVEL);
            LogMgr.closeLogger();
            if (!isWindows()) {
                MyUtil.changepermission(logFile);
            }
            System.exit(ERROR_LOCK);
        } else {
            // When login is not locked, a leftover lock.inf is reported as an unlock and deleted.
            File lockFile = new File(appTmpDir + File.separator + "lock.inf");
            if (lockFile.exists()) {
                LogMgr.info("the login is unlocked.");
                UMSSLUtil.setSysLog(ResourceMgr.getResource("LoginUnlocked"),
                        "succeed");
                MyUtil.deleteFile(lockFile);
            }
        }
    }

    /**
     * @return if it is windows
     */
    public static boolean isWindows() {
        String os = System.getProperty("os.name");
        String log = "the os type: " + os;
        LogMgr.info(log);
        // A null or empty os.name is treated as not Windows.
        if (os == null || os.equals("")) {
            return false;
        }

        // The check is a case-insensitive substring match, so "Windows 10" gives true.
        os = os.toLowerCase(Locale.ENGLISH);
        return os.contains("windows");
    }

    /**
     * Returns true only when the update ran. Any SQLException, such as a wrong password, gives
     * false without logging, and a missing driver is logged. The statement is closed before the
     * connection, and each close error is logged on its own.
     */
    private static boolean exec(String dburl, String user, String password, String sql, String newpwd) {
        Connection conn = null;
        PreparedStatement stat = null;

        try {
            Class.forName("org.h2.Driver");
            conn = DriverManager.getConnection(dburl, user, password);
            stat = conn.prepareStatement(sql);
            stat.setString(1, newpwd);
            stat.executeUpdate();
            return true;
        } catch (SQLException e) {
            return false;
        } catch (ClassNotFoundException e) {
            LogMgr.exception(e);
            return false;
        } finally {
            if (stat != null) {
                try {
                    stat.close();
                } catch (SQLException e) {
                    LogMgr.info("stat close exception!");
                }
            }

            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
                LogMgr.info("conn close exception!");
            }
        }
    }

    /**
     * @param oldPath oldPath
     * @param newPath newPath
     */
    public static void copyFile(String oldPath, String newPath) {
        // Copies in 4 KB chunks only when the source exists; Files.newOutputStream creates or
        // truncates the target. IO errors are logged, not thrown, and each stream is closed on its
        // own.
        InputStream inStream = null;
        OutputStream fs = null;
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) {
                inStream = Files.newInputStream(Paths.get(oldPath));
                fs = Files.newOutputStream(Paths.get(newPath));
                byte[] buffer = new byte[1024 * 4];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread;
                    fs.write(buffer, 0, byteread);
                }
            }
        } catch (IOException e) {
            LogMgr.info("copy error");
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } catch (Exception e) {
                LogMgr.info("Stream close exception!");
            }

            try {
                if (fs != null) {
                    fs.close();
                }
            } catch (Exception e) {
                LogMgr.info("fs close exception!");
            }
        }
    }

    /**
     * 校验密码是否满足要求
     * 
     * @param password
     *            输入的密码
     * @return 校验结果，正常返回0
     */
    public static int match(char[] password) {

        // Length is counted in chars of the trimmed input and must be 16 to 30 inclusive, so 15
        // chars returns 220.
        if (!(password.length >= MIN_LEN && password.length <= MAX_LEN)) {
            return ERROR_LEN;
        }

        String[] regexs = {"[a-z]+", "[A-Z]+", "[0-9]+", "[~@#^-_+[{}]:./?]"};

        // Each of the four patterns that is found at least once adds 1.
        int count = 0;
        CharBuffer buf = CharBuffer.wrap(password);

        for (String reg : regexs) {

            Pattern p = Pattern.compile(reg);
            Matcher matcher = p.matcher(buf);

            if (matcher.find()) {
                count++;
            }
        }

        // With four patterns, a count below 4 means at least one character class is missing.
        if (count < TYPE_COUNT) {
            return ERROR_REG;
        } else {
            // Even when all classes are present, any character from this set, such as a space,
            // quote or semicolon, causes rejection.
            String regexs2 = "[\\()|<>& `!$\"%'=;,]";
            Pattern p = Pattern.compile(regexs2);
            Matcher matcher = p.matcher(buf);
            if (matcher.find()) {
                return ERROR_REG;
            }
            return 0;
        }
    }

    /**
     * @return App name
     */
    public static String getAppName() {
        return appName;
    }

    /**
     * @param appName App name
     */
    public static void setAppName(String appName) {
        // This lets other code set appName without going through main.
        H2UserManager.appName = appName;
    }
}
