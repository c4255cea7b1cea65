/*
 * Runs an external 7z executable to compress, extract and test archives. A static initializer
 * picks command templates by operating system name, taking each from a properties file with a
 * built-in default. It fills in the binary directory once and reads a shared timeout. compressFile
 * and extractFile then put the archive and target paths into their template, run it through
 * RunCommandRunnable, and treat exit code 0 as success. checkFileSize runs the test command,
 * parses the unpacked size from its output and compares it with the free space at the destination.
 */
package com.huawei.nglct.util.zip;

import com.huawei.nglct.util.io.PropertiesFileUtil;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.exec.CmdResult;
import com.huawei.vmf.common.exec.RunCommandRunnable;

import java.io.File;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 使用7z实现文件的压缩和解压缩
 * 
 */
public class ServenZipFileHelperImpl implements IZipHelper
{

    /**
     * Built from the APP_ROOT environment variable plus rtsp/iMAP_3rdTools/bin. It replaces
     * @{7zBinPath} in every template at class load.
     */
    private static final String BIN_7Z_DIR =
            System.getenv().get("APP_ROOT") + File.separator + "rtsp" + File.separator + "iMAP_3rdTools" + File.separator
                    + "bin";

    private static final String COMMON_EXEC_TEMPLATE_FILE_PATH =
            VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH;

    /**
     * Set only in the static block, and left empty when the operating system is not recognized.
     */
    private static String COMMAND_7Z_UNZIP_TEMPLATE;

    private static String COMMAND_7Z_ZIP_TEMPLATE;

    /**
     * Test template used by checkFileSize; only its archive placeholder is filled per call.
     */
    private static String COMMAND_7Z_TEST;

    /** windows操作系统 7zip可执行命令模板key */
    private static final String WINDOWS_7Z_EXEC_TEMPLATE_KEY = "7z_windows";

    /** windows操作系统 解压缩 7zip默认可执行命令模板 */
    private static final String WINDOWS_7Z_UNZIP_TEMPLATE_DEFAULT =
            "@{7zBinPath}/7z.exe x @{7zFilePath} -aoa -o@{destPath}";

    /** windows操作系统 压缩 7zip默认可执行命令模板 a */
    private static final String WINDOWS_7Z_ZIP_TEMPLATE_DEFAULT = "@{7zBinPath}/7z.exe a @{7zFilePath} @{destPath}";

    /** windows操作系统 测试 7zip默认可执行命令模板  t*/
    private static final String WINDOWS_7Z_TEST_DEFAULT = "@{7zBinPath}/7z.exe t @{7zFilePath}";

    /** solaris操作系统 7zip可执行命令模板key */
    private static final String SOLARIS_7Z_EXEC_TEMPLATE_KEY = "7z_solaris";

    /** solaris操作系统  解压缩7zip默认可执行命令模板 */
    private static final String SOLARIS_7Z_UNZIP_TEMPLATE_DEFAULT =
            "@{7zBinPath}/7za_unix x @{7zFilePath} -aoa -o@{destPath}";

    /** solaris操作系统  压缩7zip默认可执行命令模板 */
    private static final String SOLARIS_7Z_ZIP_TEMPLATE_DEFAULT = "@{7zBinPath}/7za_unix a @{7zFilePath} @{destPath}";

    /** solaris操作系统  测试7zip默认可执行命令模板 */
    private static final String SOLARIS_7Z_TEST_DEFAULT = "@{7zBinPath}/7za_unix t @{7zFilePath}";

    /** linux操作系统 7zip可执行命令模板key */
    private static final String LINUX_7Z_EXEC_TEMPLATE_KEY = "7z_linux";

    /** linux操作系统 解压缩7zip默认可执行命令模板 */
    private static final String LINUX_7Z_UNZIP_TEMPLATE_DEFAULT =
            "@{7zBinPath}/7za_linux x @{7zFilePath} -aoa -o@{destPath}";

    /** linux操作系统 压缩7zip默认可执行命令模板 a */
    private static final String LINUX_7Z_ZIP_TEMPLATE_DEFAULT = "@{7zBinPath}/7za_linux a @{7zFilePath} @{destPath}";

    /** linux操作系统 测试7zip默认可执行命令模板 t*/
    private static final String LINUX_7Z_TEST_DEFAULT = "@{7zBinPath}/7za_linux t @{7zFilePath}";

    /**
     * The placeholders are substituted with String.replace, which replaces every occurrence, so a
     * template may use each one more than once.
     */
    private static final String MACRO_7Z_FILE_PATH = "@{7zFilePath}";

    private static final String MACRO_BIN_7Z_DIR = "@{7zBinPath}";

    private static final String MACRO_DEST_PATH = "@{destPath}";

    private static final int DEFAULT_UNZIP_TIMEOUT = 300;

    private static final String UNZIP_TIMEOUT = "UNZIP_TIMEOUT";

    /**
     * One timeout is shared by the compress, extract and test commands and passed to runCommand
     * unchanged.
     */
    private static int unzipTimeout = DEFAULT_UNZIP_TIMEOUT;

    /**
     * The logger must stay above the static block, because static initializers run in textual
     * order and the block logs as it runs.
     */
    private static Logger logger = LoggerFactory.getLogger(ServenZipFileHelperImpl.class.getName());

    static
    {

        Properties properties = PropertiesFileUtil.parse(COMMON_EXEC_TEMPLATE_FILE_PATH);
        // The name is lowercased and matched by substring in a fixed order: "windows" first, then
        // "sunos", then "linux". For example, "Linux" becomes "linux" and selects the 7z_linux
        // keys.
        String osName = System.getProperty("os.name").toLowerCase();
        logger.info("osName=" + osName);
        String tmp7zExeTemplate = null;
        String tmp7zCompressTemplate = null;
        String test7zTemplate = null;
        if (osName.toLowerCase().contains("windows"))
        {
            // Each operating system uses three keys: the plain key for extract, the key plus "_t"
            // for test, and the key plus "_a" for compress, e.g. 7z_linux, 7z_linux_t and
            // 7z_linux_a. The built-in default is passed with each lookup.
            tmp7zExeTemplate =
                    PropertiesFileUtil.getValue(properties, WINDOWS_7Z_EXEC_TEMPLATE_KEY, WINDOWS_7Z_UNZIP_TEMPLATE_DEFAULT);
            test7zTemplate =
                    PropertiesFileUtil.getValue(properties, WINDOWS_7Z_EXEC_TEMPLATE_KEY + "_t", WINDOWS_7Z_TEST_DEFAULT);
            tmp7zCompressTemplate =
                    PropertiesFileUtil.getValue(properties, WINDOWS_7Z_EXEC_TEMPLATE_KEY + "_a", WINDOWS_7Z_ZIP_TEMPLATE_DEFAULT);
        }
        else if (osName.contains("sunos"))
        {
            tmp7zExeTemplate =
                    PropertiesFileUtil.getValue(properties, SOLARIS_7Z_EXEC_TEMPLATE_KEY, SOLARIS_7Z_UNZIP_TEMPLATE_DEFAULT);
            test7zTemplate =
                    PropertiesFileUtil.getValue(properties, SOLARIS_7Z_EXEC_TEMPLATE_KEY + "_t", SOLARIS_7Z_TEST_DEFAULT);
            tmp7zCompressTemplate =
                    PropertiesFileUtil.getValue(properties, SOLARIS_7Z_EXEC_TEMPLATE_KEY + "_a", SOLARIS_7Z_ZIP_TEMPLATE_DEFAULT);
        }
        else if (osName.contains("linux"))
        {
            tmp7zExeTemplate =
                    PropertiesFileUtil.getValue(properties, LINUX_7Z_EXEC_TEMPLATE_KEY, LINUX_7Z_UNZIP_TEMPLATE_DEFAULT);
            test7zTemplate =
                    PropertiesFileUtil.getValue(properties, LINUX_7Z_EXEC_TEMPLATE_KEY + "_t", LINUX_7Z_TEST_DEFAULT);
            tmp7zCompressTemplate =
                    PropertiesFileUtil.getValue(properties, LINUX_7Z_EXEC_TEMPLATE_KEY + "_a", LINUX_7Z_ZIP_TEMPLATE_DEFAULT);
        }
        else
        {
            // On any other operating system all three templates stay null and become empty strings
            // below.
            logger.error("Unknown OS, osName=" + osName);
        }
        if (null != tmp7zExeTemplate)
        {
            // Only the binary directory is filled in here; the file and destination placeholders
            // remain for each call.
            COMMAND_7Z_UNZIP_TEMPLATE = tmp7zExeTemplate.replace(MACRO_BIN_7Z_DIR, BIN_7Z_DIR);
        }
        else
        {
            COMMAND_7Z_UNZIP_TEMPLATE = "";
        }
        logger.info("COMMAND_7Z_UNZIP_TEMPLATE=" + COMMAND_7Z_UNZIP_TEMPLATE);

        if (null != test7zTemplate)
        {
            COMMAND_7Z_TEST = test7zTemplate.replace(MACRO_BIN_7Z_DIR, BIN_7Z_DIR);
        }
        else
        {
            COMMAND_7Z_TEST = "";
        }
        logger.info("COMMAND_7Z_TEST=" + COMMAND_7Z_TEST);

        if (null != tmp7zCompressTemplate)
        {
            COMMAND_7Z_ZIP_TEMPLATE = tmp7zCompressTemplate.replace(MACRO_BIN_7Z_DIR, BIN_7Z_DIR);
        }
        else
        {
            COMMAND_7Z_ZIP_TEMPLATE = "";
        }
        logger.info("COMMAND_7Z_ZIP_TEMPLATE=" + COMMAND_7Z_ZIP_TEMPLATE);

        // The timeout is read under the UNZIP_TIMEOUT key with 300 as the default.
        unzipTimeout = PropertiesFileUtil.getValue(properties, UNZIP_TIMEOUT, DEFAULT_UNZIP_TIMEOUT);
        // 如果配置的值不合理，将超时时间设置为默认的
        if (unzipTimeout <= 0)
        {
            unzipTimeout = DEFAULT_UNZIP_TIMEOUT;
        }
    }

    @Override
    public boolean compressFile(String filePath, String zipFilePath)
    {
        // In the compress template, @{7zFilePath} receives the archive to create and @{destPath}
        // the source. With the linux default, zipFilePath "/tmp/a.7z" and filePath "/data/x" give
        // ".../7za_linux a /tmp/a.7z /data/x".
        String tmp7zCommand = COMMAND_7Z_ZIP_TEMPLATE.replace(MACRO_7Z_FILE_PATH, zipFilePath);
        tmp7zCommand = tmp7zCommand.replace(MACRO_DEST_PATH, filePath);
        RunCommandRunnable exec = new RunCommandRunnable();
        try
        {
            // Waits on the command under unzipTimeout. Any non-zero error code counts as failure,
            // and both the command and its result are logged.
            CmdResult runCommand = exec.runCommand(tmp7zCommand, unzipTimeout);
            if (0 == runCommand.getErrorCode())
            {
                return true;
            }
            else
            {
                logger.error("exec 7z zip file failed. 7zCommand={}, CmdResult={}",
                        new Object[] {tmp7zCommand, runCommand});
                return false;
            }
        }
        catch (Exception e)
        {
            // Exceptions from running the command are logged and turned into false, so callers see
            // only the boolean.
            logger.error("exec 7z zip file error. 7zCommand=" + tmp7zCommand, e);
            return false;
        }
    }

    @Override
    public boolean extractFile(String zipFileName, String targetPath)
    {
        // The default extract template uses 7z x with -aoa, which extracts with full paths into
        // the directory after -o and overwrites existing files without asking.
        String tmp7zCommand = COMMAND_7Z_UNZIP_TEMPLATE.replace(MACRO_7Z_FILE_PATH, zipFileName);
        tmp7zCommand = tmp7zCommand.replace(MACRO_DEST_PATH, targetPath);
        RunCommandRunnable exec = new RunCommandRunnable();
        try
        {
            CmdResult runCommand = exec.runCommand(tmp7zCommand, unzipTimeout);
            if (0 == runCommand.getErrorCode())
            {
                return true;
            }
            else
            {
                logger.error("exec 7z unzip file failed. 7zCommand={}, CmdResult={}", new Object[] {tmp7zCommand,
                        runCommand});
                return false;
            }
        }
        catch (Exception e)
        {
            logger.error("exec 7z unzip file error. 7zCommand=" + tmp7zCommand, e);
            return false;
        }

    }

    /**
     * Returns true only when the test command exits with 0 and the unpacked size reported by 7z is
     * smaller than the free space at unzipDestDir. Every other outcome, including an exception,
     * gives false.
     */
    public static boolean checkFileSize(File zipFile, File unzipDestDir)
    {
        boolean result = false;
        String command = "";
        RunCommandRunnable exec = new RunCommandRunnable();
        try
        {
            // getCanonicalPath may throw IOException, which the catch below handles. Only
            // @{7zFilePath} is replaced, because the test template has no destination.
            command = COMMAND_7Z_TEST.replace(MACRO_7Z_FILE_PATH, zipFile.getCanonicalPath());
            CmdResult runCommand = exec.runCommand(command, unzipTimeout);
            if (0 != runCommand.getErrorCode())
            {
                logger.error("[TEFileHelperImpl]exec 7z test file failed. 7zCommand={}, CmdResult={}", new Object[] {
                        command, runCommand});
            }
            else
            {
                // 用正则表达式取得文件的大小
                String screenInfo = runCommand.getScreenInfo();
                // The size is found in two steps: first the first "Size:" followed by digits, then
                // the digits within that match. Output containing "Size: 1048576" gives 1048576.
                String sizeLineReg = "Size:\\s*\\d+";
                String sizeReg = "\\d+";
                Pattern pt1 = Pattern.compile(sizeLineReg);
                Pattern pt2 = Pattern.compile(sizeReg);
                Matcher match1 = pt1.matcher(screenInfo);
                // If no size line is found, the needed size stays 0.
                String sizeStr = "0";
                if (match1.find())
                {
                    sizeStr = match1.group();
                    logger.info("[TEFileHelperImpl]find size row " + sizeStr);
                }
                Matcher match2 = pt2.matcher(sizeStr);
                if (match2.find())
                {
                    sizeStr = match2.group();
                    logger.info("[TEFileHelperImpl]file size unziped is " + sizeStr);
                }
                // A digit run too long for a long makes Long.valueOf throw, and the catch turns
                // that into false.
                long spaceNeeded = Long.valueOf(sizeStr);

                // 判断磁盘空间够不够
                long freeSpace1 = unzipDestDir.getFreeSpace();
                // Equal sizes count as not enough, so 1048576 needed and 1048576 free gives false.
                // getFreeSpace returns 0 for a path that names no partition, so the check fails
                // then too.
                if (spaceNeeded >= freeSpace1)
                {
                    logger.info("[TEFileHelperImpl]the disk size is not enough. unzip dest dir freespace is "
                            + freeSpace1);
                }
                else
                {
                    logger.info("[TEFileHelperImpl]the disk size is enough. unzip dest dir freespace is "
                            + freeSpace1);
                    result = true;
                }
            }
        }
        catch (Exception e)
        {
            logger.error("[TEFileHelperImpl]exec 7z test file error. 7zCommand=" + command, e);
        }
        return result;
    }

}
