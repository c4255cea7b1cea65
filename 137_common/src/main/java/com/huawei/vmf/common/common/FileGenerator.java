/*
 * Maps application file paths onto the shared area and an HFS copy of the dynamic-model tree, and
 * opens streams and File objects only after RealPathUtil accepts the path. transToTmpPath rewrites
 * APP_ROOT-based config and repository paths to the share directory; every generate and stream
 * method passes its path through it. transToHfsPath and transToHfsFile turn a share path under the
 * relax directory into an HFS-relative "ip/..." path. syncToServer copies a file into the local
 * HFS ip tree and then pushes it, and syncDynaDirFromServer pulls a directory and copies it back
 * to the share. Both run the HFS call on a daemon thread and wait at most 30 seconds for it. The
 * class also supplies zip entry name and archive size checks and a lexical path normaliser.
 */
package com.huawei.vmf.common.common;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 生成 文件句柄.
 */
public final class FileGenerator {
    // 压缩包文件大小上限
    private static final int FILE_BEFORE_ZIP_MAX_SIZE = 500000000;

    private static final Logger logger = LoggerFactory.getLogger(FileGenerator.class);

    /**
     * 本机IP地址
     */
    private static final String IP = "127.0.0.1";

    private static String ftpRootPath = null;

    // HFS中ip文件的相对目录
    private static final String IP_PATH = "ip";

    private static final String PNPP_IP_PATH = FileGenerator.IP_PATH + File.separator + "pnpp";

    /**
     * With "/" as separator this is /opt/backup/hfs/ip/pnpp, built from IP_PATH and PNPP_IP_PATH.
     */
    public static final String HFSIP_ROOT_PATH =
        File.separator + "opt" + File.separator + "backup" + File.separator + "hfs" + File.separator + PNPP_IP_PATH;

    /**
     * APP共享区路径
     */
    private static final String APP_SHARE_PATH = SystemUtil.getenv("_APP_SHARE_DIR");

    /**
     * 模型文件同步的基础目录
     */
    private static final String DYNA_RUNTIME_BASE_ROOT =
        APP_SHARE_PATH + File.separator + "etc" + File.separator + "oss_cfg" + File.separator + "nemgr"
            + File.separator + "v8common";

    /**
     * 组件动态模型同步目录
     */
    private static final String DYNA_RUNTIME_ROOT = DYNA_RUNTIME_BASE_ROOT + File.separator + "relax";

    /**
     * 本地HFS IP文件目录绝对路径
     */
    private static final String LOCAL_HFS_IPPATH =
        (VmfCommonContants.isDeploymentIndependent() ? "" : HFSUtil.getHFSRoot()) + File.separator + IP_PATH;

    // 应用仓库目录
    private static final String REPOSITORY =
        SystemUtil.getenv("APP_ROOT") + File.separator + "nemgr" + File.separator + SystemUtil.getProperty("appName")
            + File.separator + "repository";

    /**
     * 替换路径用的APP根路径
     *
     */
    private static final String APP_ROOT_PATH = SystemUtil.getenv("APP_ROOT");

    // 进程配置本地路径
    private static final String OSSCFG_ROOT_PATH =
        SystemUtil.getenv("APP_ROOT") + File.separator + "etc" + File.separator + "oss_cfg" + File.separator + "nemgr"
            + File.separator + "v8common";

    /**
     * Private and assigned only here, so while it stays false transToTmpPath returns its input
     * unchanged and the two HFS server methods return right after the check.
     */
    private static boolean isUseHfs = false;

    private FileGenerator() {
    }

    /**
     * 路径修改, 以进程配置目录或仓库目录作为前缀时, 将APP_ROOT替换为共享区路径
     * 
     * @param filePath 文件路径字符串
     * @return 替换后路径字符串
     */
    public static String transToTmpPath(String filePath) {
        if (!isUseHfs) {
            return filePath;
        }
        String normLizedPath = pathNormalize(filePath);
        // Any path that normalisation would change, such as one with a backslash, "//", ".", "..",
        // a trailing slash or padding spaces, is returned as given and not remapped. A null or
        // blank path normalises to null and is also returned as given.
        if (!filePath.equals(normLizedPath)) {
            logger.info("transToTmpPath error, two path is not same");
            return filePath;
        }
        File sharePath = new File(APP_SHARE_PATH);
        String sharePathStr = "";
        try {
            // If canonicalisation fails, sharePathStr stays "", so a matching path loses its
            // APP_ROOT prefix and gains nothing in its place.
            sharePathStr = sharePath.getCanonicalPath();
        } catch (IOException e) {
            logger.error("get share path error!");
        }

        if (normLizedPath.length() == 0) {
            return filePath;
        }

        // String.replace swaps every occurrence of APP_ROOT_PATH, not only the prefix. With
        // APP_ROOT /a and a canonical share /s, /a/etc/oss_cfg/nemgr/v8common/x.xml becomes
        // /s/etc/oss_cfg/nemgr/v8common/x.xml.
        if (normLizedPath.startsWith(OSSCFG_ROOT_PATH)) {
            return normLizedPath.replace(APP_ROOT_PATH, sharePathStr);
        }

        if (normLizedPath.startsWith(REPOSITORY)) {
            return normLizedPath.replace(APP_ROOT_PATH, sharePathStr);
        }

        return filePath;
    }

    // 将共享区动态模型路径转换为HFS相对路径
    private static String transToHfsPath(String filePath) {
        // Null or "" is passed back as it came in, while a non-empty path outside the relax tree
        // yields null. Callers therefore test with isEmpty, not with a null check.
        if (StringUtils.isEmpty(filePath)) {
            logger.info("dynFilePath is null, return");
            return filePath;
        }
        if (!filePath.startsWith(DYNA_RUNTIME_ROOT)) {
            logger.info("filePath is not hfs path {}", filePath);
            return null;
        }

        // With share /s, /s/etc/oss_cfg/nemgr/v8common/relax/m.xml becomes
        // ip/etc/oss_cfg/nemgr/v8common/relax/m.xml. The prefix test is textual, so the path must
        // use the same spelling of the share root as the environment value.
        return filePath.replace(APP_SHARE_PATH, IP_PATH);
    }

    /**
     * 从服务器同步动态模型目录文件到本地
     * 
     * @param dynaDir 动态模型目录
     */
    public static void syncDynaDirFromServer(File dynaDir) {
        // A null result means the directory is null, cannot be canonicalised or lies outside the
        // relax tree; nothing is synced in those cases.
        final File hfsDynaDir = transToHfsFile(dynaDir);
        if (null == hfsDynaDir) {
            return;
        }
        // The local HFS copy must already exist as a directory, otherwise no pull is attempted at
        // all.
        if (hfsDynaDir.exists() && hfsDynaDir.isDirectory()) {
            // 超时处理用
            FutureTask<Void> future = new FutureTask<>(() -> {
                try {
                    // The cast holds because transToHfsFile only ever returns an HFSFile.
                    // Exceptions are caught here, so future.get completes normally and they are
                    // only logged.
                    HFSUtil.syncFromServer(((HFSFile) hfsDynaDir).getHFSPath(), true);
                }
                catch (Exception e) {
                    logger.error("HFSUtil.syncFromServer catch error {}", e.toString());
                }
                return null;
            });
            Thread thread = new Thread(future, "syncFromServer");
            // As a daemon, a sync thread still running after the timeout does not keep the JVM
            // alive. It is never cancelled and keeps running in the background.
            thread.setDaemon(true);
            thread.start();
            try {
                // Waits at most 30 seconds. After a timeout or failure the method still goes on to
                // the copy below.
                future.get(30, TimeUnit.SECONDS);
            }
            catch (TimeoutException toe) {
                logger.error("syncFromServer timeout! file: {}", CommonUtil.getRelativePath(dynaDir.getPath()));
            }
            catch (Exception e) {
                logger.error("SyncActionAdapter exception! file: {}", CommonUtil.getRelativePath(dynaDir.getPath()), e);
            }
            try {
                File localHfsPath = new File(hfsDynaDir.getCanonicalPath());
                logger.info("remote hfs relative path {}, local hfs full path {}", ((HFSFile) hfsDynaDir).getHFSPath(),
                    hfsDynaDir.getCanonicalPath());
                // Copies whatever the local HFS directory holds into the share directory, so a
                // timed-out pull can still copy stale or partial content.
                FileUtils.copyDirectory(localHfsPath, dynaDir.getAbsoluteFile());// copy to share path
            }
            catch (IOException e) {
                logger.error("syncDynaDirFromServer catch error {}", e.toString());
            }
        }
    }

    public static File transToHfsFile(File dynFileDir) {
        if (null == dynFileDir) {
            return null;
        }

        try {
            // The canonical path resolves links and "..", so the relax-prefix test in
            // transToHfsPath sees the real location.
            String hfsFilePath = transToHfsPath(dynFileDir.getCanonicalPath());
            if (StringUtils.isEmpty(hfsFilePath)) {
                return null;
            }
            return new HFSFile(hfsFilePath);
        }
        catch (IOException e) {
            logger.error("transToHfsFile catch error {}", e.toString());
        }
        return null;
    }

    /**
     * HFS 同步
     */
    public static void syncToServer(String dynFilePath) {
        if (StringUtils.isEmpty(dynFilePath)) {
            logger.info("syncToServer dynFilePath is null, return");
            return;
        }
        // Only files under the relax dynamic-model directory are synced. Other paths return
        // silently after a log line.
        if (!dynFilePath.startsWith(DYNA_RUNTIME_ROOT)) {
            logger.info("{} is not relax file, no need to hfs, return", dynFilePath);
            return;
        }

        // 在本机创建ip目录
        File ipHfsRootPath = new HFSFile(IP_PATH);
        // Ensures the HFS "ip" root exists before anything is copied beneath it.
        if (!ipHfsRootPath.exists() && !ipHfsRootPath.mkdirs()) {
            logger.error("failed to mkdir ip hfs root path");
            return;
        }

        // 先拷贝到本机HFS的ip目录
        try {
            // Mirrors the file from the share into the local HFS ip tree by swapping the share
            // prefix for LOCAL_HFS_IPPATH. FileUtils.copyFile creates any missing parent
            // directories of the target. On failure nothing is pushed.
            FileUtils.copyFile(new File(dynFilePath), new File(dynFilePath.replace(APP_SHARE_PATH, LOCAL_HFS_IPPATH)));
        }
        catch (IOException e) {
            logger.error("catch copy error {}", e.toString());
            return;
        }

        // 动态模型同步
        String parentFile = new File(dynFilePath).getParent();
        // The parent directory is mapped to HFS as well, so its HFS folder exists before the
        // single file is synced.
        String hfsFilePathDir = transToHfsPath(parentFile);
        File hfsDir = new HFSFile(hfsFilePathDir);
        if (!hfsDir.exists()) {
            if (!hfsDir.mkdirs()) {
                logger.info("mkdir hfs dir failed {}", hfsFilePathDir);
                return;
            }
        }
        String hfsFilePath = transToHfsPath(dynFilePath);
        logger.info("localHfsFilePath is {}", hfsFilePath);
        // 超时处理用
        FutureTask<Void> future = new FutureTask<>(() -> {
            try {
                HFSUtil.syncToServer(hfsFilePath, true);
            }
            catch (Exception e) {
                logger.error("HFSUtil.syncToServer catch error {}", e.toString());
            }
            return null;
        });
        Thread thread = new Thread(future, "syncToServer");
        thread.setDaemon(true);
        thread.start();
        try {
            // Same 30-second bounded wait as the pull. The method returns either way, and a
            // timed-out push may still finish on its daemon thread.
            future.get(30, TimeUnit.SECONDS);
        }
        catch (TimeoutException toe) {
            logger.error("syncToServer timeout! file: {}", CommonUtil.getRelativePath(hfsFilePath));
        }
        catch (Exception e) {
            logger.error("syncToServer exception! file: {}", CommonUtil.getRelativePath(hfsFilePath), e);
        }
    }

    /**
     * 动态模型相关文件从HFS同步到本地
     */
    public static int syncFromHfsServer(String relativePath) {
        // Returns -1 on both paths. When HFS is enabled it only builds the pnpp-relative path and
        // logs it.
        if (!isUseHfs) { // 不使用HFS，直接返回
            return -1;
        }
        String relativeIpPath = PNPP_IP_PATH + File.separator + relativePath;
        logger.info("syncFromHfsServer relativePath: {}", relativeIpPath);

        return -1;
    }

    /**
     * 动态模型相关文件同步到HFS
     */
    public static void syncToHfsServer(String relativePath) {
        if (!isUseHfs) { // 不使用HFS，直接返回
            return;
        }
        String relativeIpPath = PNPP_IP_PATH + File.separator + relativePath;
        logger.info("syncToHfsServer relativePath: {}", relativeIpPath);
    }

    /**
     * 生成输入字符流.
     * 
     * @param file 文件路径字符串
     * @return InputStreamReader对象
     * @throws IOException IO异常
     */
    public static InputStreamReader generateFileReader(String file)
        throws IOException {
        // Validation uses the caller's path, and only afterwards is the path remapped to the share
        // area. Rejection throws an IOException with no message.
        if (!RealPathUtil.isValidedPath(file)) {
            logger.error("generateFileReader invalid file. fileName={}", CommonUtil.getRelativePath(file));
            throw new IOException();
        }
        String tmpPath = transToTmpPath(file);
        return new InputStreamReader(FileUtils.openInputStream(FileUtils.getFile(tmpPath)), StandardCharsets.UTF_8);
    }

    /**
     * 生成FileOutputStream对象.
     * 
     * @param file 文件名
     * @return FileOutputStream对象
     * @throws FileNotFoundException 找不到文件异常
     */
    public static FileOutputStream generateFileOutputStream(String file)
        throws FileNotFoundException {
        if (!RealPathUtil.isValidedPath(file)) {
            logger.error("generateFileOutputStream invalid file. fileName= {}", CommonUtil.getRelativePath(file));
            throw new FileNotFoundException();
        }
        try {
            // openOutputStream creates missing parent directories and truncates an existing file.
            // An IOException is logged and null is returned instead, so callers must check for
            // null.
            return FileUtils.openOutputStream(generate(file));
        }
        catch (IOException e) {
            logger.error("openOutputStream error. fileName= {}", CommonUtil.getRelativePath(file));
        }

        return null;
    }

    /**
     * 生成InputStream对象.
     * 
     * @param file 文件名
     * @return InputStream对象
     * @throws FileNotFoundException 找不到文件异常
     */
    public static FileInputStream generateInputStream(String file)
        throws FileNotFoundException {
        // Both the path check and the existence check must pass. Existence is tested on the
        // remapped File, which is then built a second time for opening.
        if (!RealPathUtil.isValidedPath(file) || !generate(file).exists()) {
            logger.error("generateInputStream invalid file. fileName= {}", CommonUtil.getRelativePath(file));
            throw new FileNotFoundException("file not exist or filePath not valided.");
        }
        try {
            return FileUtils.openInputStream(generate(file));
        }
        catch (IOException e) {
            logger.error("openInputStream error. fileName= {}", CommonUtil.getRelativePath(file));
        }

        return null;
    }

    /**
     * 生成File对象.
     * 
     * @param file 文件路径字符串
     * @return File对象
     */
    public static File generate(String file) {
        String tmpPath = transToTmpPath(file);
        return new File(tmpPath);
    }

    /**
     * 生成File对象.
     * 
     * @param parent 父文件路径
     * @param child 子文件路径
     * @return File对象
     */
    public static File generate(String parent, String child) {
        // Unlike generate(String), this overload does not remap through transToTmpPath. It
        // validates the canonical form but returns the uncanonicalised File.
        File file = new File(parent, child);
        String filePath = null;
        try {
            filePath = file.getCanonicalPath();
            if (isValidedPath(filePath)) {
                return file;
            }
        }
        catch (Exception e) {
            logger.error("get file path failed. filePath : {}", CommonUtil.getRelativePath(filePath));
        }
        // Invalid paths and canonicalisation errors yield a placeholder File built from two empty
        // strings rather than null, so callers get an object that does not name the requested
        // child.
        return new File("", "");
    }

    /**
     * 生成File对象.
     * 
     * @param parentDir 父文件目录
     * @param child 子文件路径
     * @return File对象
     */
    public static File generate(File parentDir, String child) {
        File file = new File(parentDir, child);
        String filePath = null;
        try {
            filePath = file.getCanonicalPath();
            if (isValidedPath(filePath)) {
                return file;
            }
        }
        catch (Exception e) {
            logger.error("get file path failed. filePath : {}", CommonUtil.getRelativePath(filePath));
        }
        return new File("", "");
    }

    /**
     *
     * 校验文件路径(文件路径不能位于可执行软件安装目录等)
     * @param file file
     * @return boolean
     */
    public static boolean isValidedPath(File file) {
        return RealPathUtil.isValidedPath(file);
    }

    public static boolean isValidedPath(String path) {
        File file = FileUtils.getFile(path);
        return RealPathUtil.isValidedPath(file);
    }

    /**
     * zip压缩包路径校验.
     * 
     * @param zipEntryFileName zipEntryFileName
     * @param zipFilePath zipFilePath
     * @throws IOException IOException
     */
    public static void validateFileName(String zipEntryFileName, String zipFilePath)
        throws IOException {
        // Any name containing "..", even inside a single segment such as "a..b", is rejected
        // before the canonical check.
        if (zipEntryFileName.contains("..")) {
            throw new IOException("unsecurity zipfile !");
        }
        File file = new File(zipFilePath, zipEntryFileName);

        String canonicalPath = file.getCanonicalPath();

        File baseDir = FileUtils.getFile(zipFilePath);
        String canonicalBase = baseDir.getCanonicalPath();

        // Compares canonical forms, so links or relative segments in the base path cannot defeat
        // the prefix test.
        if (!canonicalPath.startsWith(canonicalBase)) {
            throw new IOException("validateFileName in FileGenerator exception . File is outside extraction target directory. ");
        }

    }

    /**
     * 规范化路径名，
     * <p>
     * 将\转换为/，合并连续的/，去除.，遇到..时回退上一级
     * 
     * @param path 路径
     * @return 规范化后的路径，入参为空时返回null
     */
    @SuppressWarnings("fortify_const_redundency")
    private static String pathNormalize(String path) {
        if (null == path) {
            return null;
        }

        // Null, empty and whitespace-only input all give null.
        String value = path.trim();
        if (value.isEmpty()) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // The leading "/" is checked before backslashes are converted, so "\a\b" normalises to
        // "a/b" with no leading separator.
        if (value.startsWith("/")) {
            result.append('/');
        }

        value = value.replaceAll("\\\\", "/");
        String[] segments = value.split("/");
        LinkedList<String> parts = new LinkedList<>();

        for (String segment : segments) {
            // Each segment is trimmed and empty ones dropped, which merges repeated separators and
            // removes a trailing one.
            value = segment.trim();
            if (!value.isEmpty()) {
                parts.add(value);
            }
        }

        for (ListIterator<String> iterator = parts.listIterator(); iterator.hasNext();) {
            value = iterator.next();
            if (value.equals(".")) {
                iterator.remove();
            }
            // 遇到..时去掉它和上一级
            if (value.equals("..")) {
                // ".." removes itself and the segment before it; a leading ".." has nothing before
                // it and is simply dropped. For example, "/a/./b/../c" gives parts [a, ., b, ..,
                // c], then [a, c], and returns "/a/c".
                iterator.remove();
                if (iterator.hasPrevious()) {
                    iterator.previous();
                    iterator.remove();
                }
            }
        }

        for (ListIterator<String> iterator = parts.listIterator(); iterator.hasNext();) {
            result.append(iterator.next());
            if (iterator.hasNext()) {
                result.append('/');
            }
        }

        return result.toString();

    }

    /**
     *
     * 文件预校验，防止压缩bomb攻击. 直接获取文件大小进行校验
     * 
     * @param zipFilePath zipFilePath
     */
    public static void validateSize(String zipFilePath) {
        File file = FileUtils.getFile(zipFilePath);
        long fileSize = file.length();
        // Checks the archive's own size on disk against 500,000,000 bytes, not the unpacked size.
        // A missing file has length 0 and passes.
        if (fileSize > FILE_BEFORE_ZIP_MAX_SIZE) {
            throw new IllegalStateException("the zip file is too big !");
        }

    }

}
