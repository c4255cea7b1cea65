/*
 * Extracts 7z archives by running an external 7z command and then arranges the extracted resource
 * files. A static block picks the extract and list command templates for the running OS from a
 * properties file, along with the run timeout. Every later command is built by substituting paths
 * into those shared templates. Each decompress method first lists the archive to check its total
 * size and entry count, then extracts into a directory, removes group read permission and, on
 * failure, saves a copy of the archive. The rename methods then walk the extracted language and
 * term directories and move header-checked files under a prefix.
 */
package com.huawei.vmf.common.pnp.file.impl;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.exec.CmdResult;
import com.huawei.vmf.common.exec.RunCommandRunnable;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.file.FileHelper;
import com.huawei.vmf.common.tool.PropertiesFileUtil;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.VmfFileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.FileSystemUtils;

public class FileHelperImpl implements FileHelper
{
    private static final Logger LOGGER = LoggerFactory
            .getLogger(FileHelper.class.getName());

    private static final String BIN_7Z_DIR = File.separator + "usr"
            + File.separator + "local" + File.separator + "osconfig"
            + File.separator + "os" + File.separator + "bin";

    private static final String LINUX_7Z_EXEC_TEMPLATE_KEY = "7z_linux";

    private static final String SOLARIS_7Z_EXEC_TEMPLATE_KEY = "7z_solaris";

    private static final String WINDOWS_7Z_EXEC_TEMPLATE_KEY = "7z_windows";

    private static final int DEFAULT_UNZIP_TIMEOUT = 60;

    private static final String UNZIP_TIMEOUT = "UNZIP_TIMEOUT";

    /**
     * The text after the last '-' of the list output must split into at least this many tokens,
     * because the size and count are read from the tokens at index 2 and 4.
     */
    private static final int COMMAND_7Z_SCREEN_SPLITTED_MIN_LENGTH = 5;

    private static final int INDEX_OF_THE_THIRD_CHARACTER_COMMAND7Z_SCREEN_SPLITTED = 2;

    private static final int INDEX_OF_THE_FIFTH_CHARACTER_COMMAND7Z_SCREEN_SPLITTED = 4;

    /**
     * Timeout passed to every 7z run. The static block replaces it with the UNZIP_TIMEOUT property
     * and falls back to 60 when that value is zero or negative.
     */
    private static int unzipTimeout = 60;

    private static final int CHMOD_TIMEOUT = 3;

    /**
     * Upper bound on the total size reported by the list command; larger archives are refused
     * before extraction.
     */
    private static final long PNPP_MAX_SIZE = 300000000;

    private static final String LINUX_7Z_EXEC_TEMPLATE_FILELIST_KEY = "7z_linux_fileList";

    private static final String WINDOWS_7Z_EXEC_TEMPLATE_FILELIST_KEY = "7z_windows_fileList";

    private static final String SOLARIS_7Z_EXEC_TEMPLATE_FILELIST_KEY = "7z_solaris_fileList";

    /**
     * Extract template for the current OS with the bin directory already substituted; the archive
     * path and destination macros are still left in it. It is null when the OS is unknown or the
     * property is absent.
     */
    private static String COMMAND_7Z_TEMPLATE = null;

    /**
     * List template with only the archive path macro left. When it is null or empty, the size and
     * count check is skipped.
     */
    private static String COMMAND_7Z_FILELIST_TEMPLATE = null;

    private static final String MACRO_7Z_FILE_PATH = "@{7zFilePath}";

    private static final String MACRO_DEST_PATH = "@{destPath}";

    private static final String MACRO_BIN_7Z_DIR = "@{7zBinPath}";

    private static final long PNPP_MAX_COUNT = 10000;

    static
    {
        Properties vmfCommonProperties = PropertiesFileUtil
                .parse(VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH);
        // The name is lowercased with a fixed locale so the contains checks behave the same under
        // any default locale. A missing property becomes an empty string and lands in the
        // unknown-OS branch.
        String osName = System.getProperty("os.name") == null ? ""
                : System.getProperty("os.name").toLowerCase(Locale.ENGLISH);
        LOGGER.info("osName = {}", StringUtil.filterLog(osName));
        String tmp7zExeTemplate = null;
        String tmp7zfileListTemplate = null;

        if (osName.contains("windows"))
        {
            tmp7zExeTemplate = vmfCommonProperties
                    .getProperty(WINDOWS_7Z_EXEC_TEMPLATE_KEY);
            tmp7zfileListTemplate = vmfCommonProperties
                    .getProperty(WINDOWS_7Z_EXEC_TEMPLATE_FILELIST_KEY);
        }
        else if (osName.contains("sunos"))
        {
            tmp7zExeTemplate = vmfCommonProperties
                    .getProperty(SOLARIS_7Z_EXEC_TEMPLATE_KEY);
            tmp7zfileListTemplate = vmfCommonProperties
                    .getProperty(SOLARIS_7Z_EXEC_TEMPLATE_FILELIST_KEY);
        }
        else if (osName.contains("linux"))
        {
            tmp7zExeTemplate = vmfCommonProperties
                    .getProperty(LINUX_7Z_EXEC_TEMPLATE_KEY);
            tmp7zfileListTemplate = vmfCommonProperties
                    .getProperty(LINUX_7Z_EXEC_TEMPLATE_FILELIST_KEY);
        }
        else
        {
            LOGGER.error("Unknown OS, osName = {}", StringUtil.filterLog(osName));
        }

        if (null != tmp7zExeTemplate)
        {
            COMMAND_7Z_TEMPLATE = tmp7zExeTemplate.replace(MACRO_BIN_7Z_DIR,
                    BIN_7Z_DIR);
            LOGGER.info("COMMAND_7Z_TEMPLATE = {}",
                    CommonUtil.getRelativePath(COMMAND_7Z_TEMPLATE));
        }
        else
        {
            COMMAND_7Z_TEMPLATE = null;
            LOGGER.error("7zExeTemplate is null. osName = {}, filePath = {}",
                    StringUtil.filterLog(osName), CommonUtil.getRelativePath(
                            VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH));
        }

        if (null != tmp7zfileListTemplate)
        {
            COMMAND_7Z_FILELIST_TEMPLATE = tmp7zfileListTemplate
                    .replace(MACRO_BIN_7Z_DIR, BIN_7Z_DIR);
        }
        else
        {
            COMMAND_7Z_FILELIST_TEMPLATE = null;
            LOGGER.error("7zExeSizeTemplate is null. osName = {}, filePath = {}",
                    StringUtil.filterLog(osName), CommonUtil.getRelativePath(
                            VmfCommonContants.VMF_COMMON_EXEC_TEMPLATE_FILE_PATH));
        }

        unzipTimeout = PropertiesFileUtil.getValue(vmfCommonProperties,
                UNZIP_TIMEOUT, DEFAULT_UNZIP_TIMEOUT);
        if (unzipTimeout <= 0)
        {
            unzipTimeout = DEFAULT_UNZIP_TIMEOUT;
        }
    }

    /**
     * Runs the list command on the archive and parses the text after the last '-' of its output.
     * Returns true, letting extraction go ahead, when no list template exists, when the output is
     * empty, or when the command times out. Returns false only when the output is too short to
     * parse or when the size or count exceeds its limit.
     */
    private static boolean checkFileSizeAndNum(File file, Long maxSize)
    {
        if (StringUtils.isEmpty(COMMAND_7Z_FILELIST_TEMPLATE))
        {
            return true;
        }

        String tmp7zCommand = COMMAND_7Z_FILELIST_TEMPLATE
                .replace(MACRO_7Z_FILE_PATH, FileHelperImpl.getFilePath(file));

        RunCommandRunnable exec = new RunCommandRunnable();
        CmdResult runCommand = null;
        try
        {
            runCommand = exec.runCommand(tmp7zCommand, unzipTimeout);
            String screenInfo = runCommand.getScreenInfo();

            if (StringUtils.isEmpty(screenInfo))
            {
                return true;
            }

            // For a tail "A B 1200 C 8" the tokens are [A, B, 1200, C, 8], giving size 1200 and
            // count 8. A tail that begins with whitespace yields an empty first token, which
            // shifts every value one place right.
            int indexOfFlag = screenInfo.lastIndexOf('-');
            String tempStr = screenInfo.substring(indexOfFlag + 1);
            LOGGER.info("the string contain fileSize is {}", tempStr);

            String[] tempStrArr = tempStr.split("\\s+");
            if (tempStrArr.length < COMMAND_7Z_SCREEN_SPLITTED_MIN_LENGTH)
            {
                LOGGER.error(
                        "tempStrArr length is {}, smaller than 5, runCommand get screenInfo, screeInfo is {}",
                        tempStrArr.length, screenInfo);
                return false;
            }

            long size = getInfoFromscreenInfo(tempStrArr,
                    INDEX_OF_THE_THIRD_CHARACTER_COMMAND7Z_SCREEN_SPLITTED);
            long count = getInfoFromscreenInfo(tempStrArr,
                    INDEX_OF_THE_FIFTH_CHARACTER_COMMAND7Z_SCREEN_SPLITTED);

            if ((size > maxSize) || (count > PNPP_MAX_COUNT))
            {
                LOGGER.error(
                        "the 7z file is too large or contains too many files!fileName={},size={},count={}",
                        file.getName(), size, count);
                return false;
            }
            else
            {
                return true;
            }
        }
        catch (TimeoutException e)
        {
            LOGGER.error("exec 7z size order error.");
        }
        return true;
    }

    /**
     * Reads the token at index as a number. A token that is not all digits is logged and read as
     * 0, which then passes the limit check. The length check in the caller keeps the index in
     * range.
     */
    private static long getInfoFromscreenInfo(String[] strArr, int index)
    {
        long size = 0;
        String sizeStr = strArr[index];
        String regexStr = "^[0-9]*$";
        if (Pattern.matches(regexStr, sizeStr))
        {
            size = (Long.parseLong(sizeStr));
        }
        else
        {
            LOGGER.error("Failed to parse the sizeStr to sizeValue, sizeStr={}, index={}",
                    sizeStr, index);
        }
        LOGGER.info("the file size is {}", size);
        return size;
    }

    /**
     * Canonical path used for every path put into a command. On an IOException it logs and returns
     * an empty string, so the command receives an empty path.
     */
    public static String getFilePath(File file)
    {
        try
        {
            return file.getCanonicalPath();
        }
        catch (IOException e)
        {
            LOGGER.error("get file path failed. filename : {}", file.getName());
            return "";
        }
    }

    /**
     * For an archive whose name contains pnpp.7z, this extracts into a sibling destDir.tmp. On
     * success it deletes destDir and panelWorkDir, renames the temporary directory to destDir and
     * deletes the archive, and every one of these steps must succeed. Any other file is extracted
     * straight into destDir after that directory is cleared.
     */
    @Override
    public boolean decompressAndDeleteFile(File srcFile, File destDir,
            File panelWorkDir)
    {
        isNotNullAndIsFile(srcFile, destDir);

        File tmpDestDir = FileGenerator.generate(getFilePath(destDir) + ".tmp");
        if (!isPnpp(srcFile))
        {
            tmpDestDir = FileGenerator.generate(getFilePath(destDir));
        }
        // Clears leftovers so the extraction starts from an empty directory; for files that are
        // not pnpp archives this wipes destDir itself.
        FileSystemUtils.deleteRecursively(tmpDestDir);
        boolean success = unzipPnpp(srcFile, tmpDestDir);

        chmod(getFilePath(tmpDestDir));
        if (!success && isPnpp(srcFile))
        {
            doSaveFailedPnpp(srcFile, tmpDestDir);
        }

        if (!isPnpp(srcFile))
        {
            // The && short-circuits, so the archive is kept when extraction failed.
            return success && srcFile.delete();
        }

        // After a failed extraction destDir and panelWorkDir are kept, but the archive is still
        // deleted below. The rename fails because the temporary directory was already removed, so
        // the result stays false.
        boolean destDirDelete = true;
        if (success && destDir.exists())
        {
            destDirDelete = FileSystemUtils.deleteRecursively(destDir);
        }

        if (success && panelWorkDir.exists())
        {
            destDirDelete &= FileSystemUtils.deleteRecursively(panelWorkDir);
        }

        boolean reName = tmpDestDir.renameTo(destDir);
        boolean delete = srcFile.delete();
        LOGGER.info(
                "Debug pnpp loading : reName = {};delete = {};destDirDelete = {}",
                reName, delete, destDirDelete);
        if (!destDirDelete || !reName || !delete)
        {
            success = false;
        }

        return success;
    }

    /**
     * Removes the partial extraction and copies the archive into the failed-archive directory, but
     * only if that directory already exists. A copy failure is only logged.
     */
    private void doSaveFailedPnpp(File srcFile, File tmpDestDir)
    {
        FileSystemUtils.deleteRecursively(tmpDestDir);
        File pnppUnZipFailedFileDir = FileGenerator.generate(PnpConstants.PNPP_UNZIPFAILED_FILEDIR);
        // The copy's name is the archive path relative to the repository with separators
        // flattened, so <repository>/a/b/x.pnpp.7z becomes a_b_x.pnpp.7z and same-named archives
        // from different subdirectories do not collide.
        String pnppFileName = getFilePath(srcFile).replace(
                PnpConstants.PNP_REPOSITORY + File.separator, "");
        pnppFileName = pnppFileName.replace(File.separator, "_");

        if (pnppUnZipFailedFileDir.exists())
        {
            try
            {
                FileUtils.copyFile(srcFile, FileGenerator.generate(PnpConstants.PNPP_UNZIPFAILED_FILEDIR, pnppFileName));
            }
            catch (IOException e)
            {
                LOGGER.info("{} copy to {}{}{}failed",
                        CommonUtil.getRelativePath(srcFile.getPath()),
                        CommonUtil.getRelativePath(PnpConstants.PNPP_UNZIPFAILED_FILEDIR),
                        File.separator, pnppFileName);
            }
        }
    }

    /**
     * Spring assertions throw IllegalArgumentException. srcFile must be an existing regular file,
     * while destDir only needs to be non-null.
     */
    private void isNotNullAndIsFile(File srcFile, File destDir)
    {
        Assert.isTrue(null != srcFile, "scrFile must not be null.");
        Assert.isTrue(null != destDir, "destDir must not be null.");
        Assert.isTrue(srcFile.isFile(), "scrFile must be a file.");
    }

    /**
     * Reports success without doing anything when the archive name lacks pnpp.7z; otherwise both
     * directories must exist as directories.
     */
    @Override
    public boolean moveAndRenameFiles(File jarFile, File srcDir, File destDir,
            String renamePrefix)
    {
        if (!isPnpp(jarFile))
        {
            return true;
        }

        isNotNullAndIsDir(srcDir, destDir);
        return doMoveAndRename(srcDir, destDir, renamePrefix);
    }

    /**
     * Walks srcDir/<language>/<term>. For each term whose counterpart destDir/<language>/<term>/
     * exists, it moves that term's files into the counterpart, and it returns false at the first
     * failed move. A srcDir that cannot be listed counts as success.
     */
    private boolean doMoveAndRename(File srcDir, File destDir, String renamePrefix)
    {
        String path = getFilePath(destDir) + File.separator;

        StringBuilder sb = new StringBuilder(path);

        File[] languageDirs = srcDir.listFiles();
        File[] termDirs = null;
        if (null == languageDirs)
        {
            return true;
        }

        for (File language : languageDirs)
        {
            // The one builder is cut back to the destDir prefix for each language and to prefix
            // plus language plus separator for each term. For destDir /d, language en and term t1
            // it holds /d/en/t1/.
            sb.setLength(path.length());
            sb.append(language.getName() + File.separator);
            termDirs = language.listFiles();
            if (null != termDirs)
            {
                for (File term : termDirs)
                {
                    sb.setLength(path.length() + language.getName().length()
                            + File.separator.length());
                    sb.append(term.getName() + File.separator);

                    if ((FileGenerator.generate(sb.toString())).exists())
                    {
                        if (!renameTo(renamePrefix, sb.toString(), term))
                        {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    private void isNotNullAndIsDir(File srcDir, File destDir)
    {
        Assert.isTrue(null != srcDir, "scrFile must not be null.");
        Assert.isTrue(null != destDir, "destDir must not be null.");
        Assert.isTrue(srcDir.isDirectory(), "scrFile must be a directory.");
        Assert.isTrue(destDir.isDirectory(), "destDir must be a directory.");
    }

    /**
     * Always extracts into destDir.tmp and never renames it to destDir, so the extracted files
     * stay in the temporary directory. On success destDir and panelWorkDir are deleted for pnpp
     * archives. On failure nothing is deleted and destDirDelete stays true.
     */
    @Override
    public boolean decompressAndDeleteFileForPnpp(File srcFile, File destDir,
            File panelWorkDir)
    {
        isNotNullAndIsFile(srcFile, destDir);

        File tmpDestDir = FileGenerator.generate(getFilePath(destDir) + ".tmp");
        // The temporary directory is cleared only for pnpp archives; for other files the
        // extraction runs into whatever is already there.
        if (isPnpp(srcFile))
        {
            FileSystemUtils.deleteRecursively(tmpDestDir);
        }

        boolean success = unzipPnpp(srcFile, tmpDestDir);

        chmod(getFilePath(tmpDestDir));
        if (!success)
        {
            doSaveFailedPnpp(srcFile, tmpDestDir);
        }

        boolean destDirDelete = !success || isDestDirDelete(srcFile, destDir, panelWorkDir);
        // The archive is deleted only when CommonUtil.isSupportNonFtp() returns false, and in that
        // case a failed delete also fails the call.
        if (!CommonUtil.isSupportNonFtp())
        {
            boolean delete = srcFile.delete();
            LOGGER.info(
                    "Debug pnpp loading : delete = {}, destDirDelete = {}",
                    delete, destDirDelete);
            if (!destDirDelete || !delete)
            {
                success = false;
            }
        }
        else
        {
            LOGGER.info("Debug pnpp loading : destDirDelete = {}",
                    destDirDelete);
            if (!destDirDelete)
            {
                success = false;
            }
        }

        return success;
    }

    /**
     * Returns true unless an existing destDir or panelWorkDir could not be fully deleted. For
     * archives that are not pnpp archives it deletes nothing.
     */
    private boolean isDestDirDelete(File srcFile, File destDir, File panelWorkDir)
    {
        boolean destDirDelete = true;

        if (destDir.exists() && isPnpp(srcFile))
        {
            destDirDelete = FileSystemUtils.deleteRecursively(destDir);
        }

        if (panelWorkDir.exists() && isPnpp(srcFile))
        {
            destDirDelete &= FileSystemUtils.deleteRecursively(panelWorkDir);
        }
        return destDirDelete;
    }

    @Override
    public boolean moveAndRenameFilesForPnpp(File srcDir, File destDir,
            String renamePrefix)
    {
        isNotNullAndIsDir(srcDir, destDir);
        return doMoveAndRename(srcDir, destDir, renamePrefix);
    }

    /**
     * Substring match anywhere in the name, so x.pnpp.7z.bak also counts.
     */
    protected boolean isPnpp(File srcFile)
    {
        return srcFile.getName().contains("pnpp.7z");
    }

    /**
     * Moves each file of term to path + renamePrefix + its name and makes it read-only; for path
     * /d/en/t1/, prefix pre_ and res.xml the target is /d/en/t1/pre_res.xml. Files failing the
     * header check are deleted instead. A target that cannot be deleted is logged and that file is
     * skipped. A failed rename or setReadOnly returns false at once, leaving later files unmoved.
     */
    private boolean renameTo(String renamePrefix, String path, File term)
    {
        StringBuilder sb = new StringBuilder(path);
        File[] files = term.listFiles();
        if (files != null)
        {
            for (File file : files)
            {
                // files must start with the XML declaration bytes "<?xml"
                if (!VmfFileUtil.checkFileHead(file.getPath(), "3C3F786D6C"))
                {
                    LOGGER.error("check the head of res.xml file failed, file path: {}",
                            CommonUtil.getRelativePath(file.getPath()));

                    if (!file.delete())
                    {
                        LOGGER.error("delete res.xml error");
                    }
                }
                else
                {
                    sb.setLength(path.length());
                    sb.append(renamePrefix);
                    sb.append(file.getName());
                    File f = FileGenerator.generate(sb.toString());

                    // An existing target is removed first, because File.renameTo can fail when the
                    // target exists.
                    boolean deleteSuccess = !(f.exists()) || f.delete();
                    if (deleteSuccess)
                    {
                        if (!file.renameTo(f))
                        {
                            LOGGER.error("rename to res dir failed.");
                            return false;
                        }

                        if (!f.setReadOnly())
                        {
                            LOGGER.error("set file right failed.");
                            return false;
                        }
                    }
                    else
                    {
                        LOGGER.error("delete res file failed.");
                    }
                }
            }
        }

        return true;
    }

    /**
     * Refuses archives that fail the size and count check, then fills both path macros and runs
     * the extract command. Only exit code 0 counts as success, and a timeout counts as failure.
     * This relies on the static block having loaded the extract template.
     */
    private boolean unzipPnpp(File pnppFile, File unzipDir)
    {
        boolean checkResult = checkFileSizeAndNum(pnppFile, PNPP_MAX_SIZE);
        if (!checkResult)
        {
            LOGGER.error("The zip file size or count is too large! fileName = {}",
                    pnppFile.getName());
            return false;
        }

        String tmp7zCommand = COMMAND_7Z_TEMPLATE.replace(MACRO_7Z_FILE_PATH,
                FileHelperImpl.getFilePath(pnppFile));
        tmp7zCommand = tmp7zCommand.replace(MACRO_DEST_PATH,
                FileHelperImpl.getFilePath(unzipDir));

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
                LOGGER.error("exec 7z unzip file failed. 7zCommand={}, CmdResult={}",
                        StringUtil.filterLog(tmp7zCommand), runCommand.getErrorCode());
                return false;
            }
        }
        catch (TimeoutException e)
        {
            LOGGER.error("exec 7z unzip file error. 7zCommand = {}{}",
                    StringUtil.filterLog(tmp7zCommand), e.getMessage());
            return false;
        }
    }

    /**
     * Recursively removes group read permission, and does nothing on Windows. A non-zero exit or a
     * timeout is only logged, so callers never see a chmod failure.
     */
    private void chmod(String fileName)
    {
        if (DefaultConstants.isWindowsOS())
        {
            return;
        }
        String chmodCmd = "chmod -R g-r " + fileName;
        RunCommandRunnable exec = new RunCommandRunnable();
        try
        {
            CmdResult runCommand = exec.runCommand(chmodCmd, CHMOD_TIMEOUT);
            if (0 != runCommand.getErrorCode())
            {
                LOGGER.error("chmod failed, cmd={}, result={}",
                        CommonUtil.getRelativePath(chmodCmd), runCommand.getErrorCode());
            }
        }
        catch (TimeoutException e)
        {
            LOGGER.error("{} failed {}", CommonUtil.getRelativePath(chmodCmd),
                    e.getMessage());
        }
    }
}
