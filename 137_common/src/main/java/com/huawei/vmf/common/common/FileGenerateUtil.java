/*
 * Maps files under the share's dynamic runtime "relax" tree to HFS paths, pushes single files to
 * the HFS server, pulls directories back, and checks file paths against allowed roots. A push runs
 * syncToServer, which ensures the ip/<app> HFS root, copies the share file into the local HFS
 * mirror, creates the HFS parent directory and then uploads. A pull runs syncDynaDirFromServer,
 * which maps the directory with transToHfsFile, syncs from the server and copies the local mirror
 * back onto the share. Both server calls run on a daemon thread and are waited on for at most
 * thirty seconds. The static ftpRootPath is shared mutable state, filled lazily and refreshed by
 * the path checks; the rest are stateless path, stream and zip-entry helpers.
 */
package com.huawei.vmf.common.common;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.commextend.necoordinator.FTPAgent;
import com.huawei.commextend.necoordinator.FTPSvcInfo;
import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public final class FileGenerateUtil {
    /**
     * Null when the SHAREPATH variable is unset; the REAL_* constants below then keep the
     * environment spelling.
     */
    public static final String SHARE_PATH = SystemUtil.getenv("SHAREPATH");

    public static final String REAL_SHARE_PATH = File.separator + "opt" + File.separator + "share";

    public static final String APP_SHARE_PATH = SystemUtil.getenv("_APP_SHARE_DIR");

    /**
     * Maps the environment's share prefix to /opt/share, so a file can be recognised by either
     * spelling of the same directory. If either variable is unset, the value is kept unmapped.
     */
    public static final String REAL_APP_SHARE_PATH = (APP_SHARE_PATH == null || SHARE_PATH == null)
            ? APP_SHARE_PATH : APP_SHARE_PATH.replace(SHARE_PATH, REAL_SHARE_PATH);

    /**
     * Root of the relax tree on the share, spelled with the environment prefix; only files whose
     * path starts with this or REAL_DYNA_RUNTIME_ROOT are mapped to HFS.
     */
    public static final String DYNA_RUNTIME_ROOT =
            APP_SHARE_PATH + File.separator + "etc" + File.separator + "oss_cfg" + File.separator
                    + "nemgr" + File.separator + "v8common" + File.separator +
                    "relax";

    /**
     * Same root with the SHAREPATH prefix rewritten to /opt/share, e.g. SHAREPATH=/x/share and
     * _APP_SHARE_DIR=/x/share/app give /opt/share/app/etc/oss_cfg/nemgr/v8common/relax.
     */
    public static final String REAL_DYNA_RUNTIME_ROOT = SHARE_PATH == null
            ? DYNA_RUNTIME_ROOT : DYNA_RUNTIME_ROOT.replace(SHARE_PATH, REAL_SHARE_PATH);

    /**
     * Byte limit used by validateSize, in decimal units: 500,000,000 bytes.
     */
    private static final int FILE_BEFORE_ZIP_MAX_SIZE = 500 * 1000 * 1000;

    private static final Logger LOGGER = LoggerFactory.getLogger(FileGenerateUtil.class);

    /**
     * Loopback address passed to FTPAgent when looking up the FTP service whose root path is
     * accepted by isValidedPath.
     */
    private static final String IP = "127.0.0.1";

    /**
     * Cached FTP root without trailing separator; written lazily by both isValidedPath overloads
     * and refetched when a path misses; not synchronized.
     */
    private static String ftpRootPath = null;

    private static final String APP_ROOT_PATH = DefaultEnvUtil.getAppRoot();

    private static final String RTSP_PATH =
            SystemUtil.getenv("INSTALL_ROOT") + File.separator + "rtsp" + File.separator;

    /**
     * Empty when the deployment is independent, so LOCAL_HFS_APP_PATH then becomes just a
     * separator followed by HFS_APP_PATH.
     */
    private static final String HFS_ROOT_PATH = VmfCommonContants.isDeploymentIndependent() ?
            "" : HFSUtil.getHFSRoot();

    /**
     * Relative HFS path that replaces the app share prefix, so <share>/etc/.../relax/a.xml becomes
     * ip/<APP_NAME>/etc/.../relax/a.xml.
     */
    private static final String HFS_APP_PATH = "ip" + File.separator + VmfCommonContants.APP_NAME;

    /**
     * Absolute local mirror of HFS_APP_PATH; copyShareFile2LocalHFS writes here before the upload
     * reads the file by its relative HFS path.
     */
    private static final String LOCAL_HFS_APP_PATH = HFS_ROOT_PATH + File.separator + HFS_APP_PATH;

    /**
     * Wait limit, in seconds, for each server sync task.
     */
    private static final int THIRTY_SECONDS = 30;

    private FileGenerateUtil() {

    }

    /**
     * DynaRuntime各个文件HFS紧凑存储路径转换
     *
     * @param filePath 共享目录下的文件路径
     * @return 对应的hfs相对路径，不在relax目录下时返回null
     */
    private static String transToHfsPath(String filePath) {
        String hfsFilePath;
        // Null or empty input is returned as is, and callers treat both like null via isEmpty.
        if (StringUtils.isEmpty(filePath)) {
            LOGGER.info("dynFilePath is null, return");
            return filePath;
        }
        // The /opt/share spelling is tested first; String.replace swaps every occurrence of the
        // prefix, e.g. /opt/share/app/etc/oss_cfg/nemgr/v8common/relax/a.xml with
        // REAL_APP_SHARE_PATH=/opt/share/app becomes
        // ip/<APP_NAME>/etc/oss_cfg/nemgr/v8common/relax/a.xml.
        if (filePath.startsWith(REAL_DYNA_RUNTIME_ROOT)) {
            hfsFilePath = filePath.replace(REAL_APP_SHARE_PATH, HFS_APP_PATH);
        } else if (filePath.startsWith(DYNA_RUNTIME_ROOT)) {
            hfsFilePath = filePath.replace(APP_SHARE_PATH, HFS_APP_PATH);
        } else {
            LOGGER.info("filePath is not hfs relax path {}", filePath);
            // Paths outside both relax roots yield null, so transToHfsFile and createHFSDir get no
            // HFS target for them.
            return null;
        }
        return hfsFilePath;
    }

    /**
     * 将HFS紧凑存储的规格参数copy到公共目录下
     *
     * @param dynaDir 共享目录路径
     */
    public static void syncDynaDirFromServer(File dynaDir) {
        // Null when the canonical path lies outside the relax tree, so only relax directories are
        // ever pulled.
        File hfsDynaDir = transToHfsFile(dynaDir);
        if (null == hfsDynaDir) {
            LOGGER.error("hfs dir is null");
            return;
        }
        if (!hfsDynaDir.exists() || !hfsDynaDir.isDirectory()) {
            LOGGER.error("hfs dir not exists or not a dir , path : {}", CommonUtil.getRelativePath(hfsDynaDir));
            return;
        }
        // The server pull must succeed before the local mirror is copied, so a failed or timed-out
        // pull leaves the share untouched.
        if (!copyRemoteHFSDir2Local(hfsDynaDir)) {
            LOGGER.error("copy remote hfs dir to local failed.");
            return;
        }
        if (!copyHFSDir2Share(hfsDynaDir, dynaDir)) {
            LOGGER.error("copy local hfs dir to share dir failed.");
        }
    }

    private static boolean copyRemoteHFSDir2Local(File hfsDynaDir) {
        // The HFS call is wrapped in a FutureTask so the caller can bound its wait; an exception
        // thrown inside surfaces as ExecutionException from get.
        FutureTask<Void> future = new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() {
                int returnCode = HFSUtil.syncFromServer(((HFSFile) hfsDynaDir).getHFSPath(), true);
                // A nonzero return code is logged and raised, so the task fails and the caller
                // reports false, as for a timeout, interruption or exception.
                if (returnCode != 0) {
                    LOGGER.error("syncFromServer error! return code {}, file: {}", returnCode,
                            CommonUtil.getRelativePath(hfsDynaDir.getPath()));
                    throw new IllegalStateException("syncFromServer error, return code " + returnCode);
                }
                return null;
            }
        });
        Thread thread = new Thread(future, "syncFromServer-" + System.currentTimeMillis());
        // A daemon thread does not keep the JVM alive if the sync hangs; the timestamp only makes
        // thread names distinct.
        thread.setDaemon(true);
        thread.start();
        try {
            // On timeout the task is not cancelled, so the sync may still finish in the background
            // after false is returned.
            future.get(THIRTY_SECONDS, TimeUnit.SECONDS);
            return true;
        } catch (TimeoutException | ExecutionException | InterruptedException e) {
            LOGGER.error("syncFromServer timeout! file: {}", CommonUtil.getRelativePath(hfsDynaDir.getPath()));
        }
        return false;
    }

    private static boolean copyHFSDir2Share(File hfsDynaDir, File dynaDir) {
        // A plain File on the HFS file's local path, so Commons IO copies the local mirror rather
        // than going through HFSFile.
        File localHfsPath = new File(hfsDynaDir.getPath());
        LOGGER.info("remote hfs relative path {}, loacl hfs full path {}",
                CommonUtil.getRelativePath(((HFSFile) hfsDynaDir).getHFSPath()),
                CommonUtil.getRelativePath(hfsDynaDir.getPath()));
        try {
            // copyDirectory creates the target if needed and overwrites files of the same name,
            // but keeps files that exist only in the share directory.
            FileUtils.copyDirectory(localHfsPath, dynaDir.getCanonicalFile());
            return true;
        } catch (IOException e) {
            LOGGER.error("syncDynaDirFromServer catch error {}", e.toString());
        }
        return false;
    }

    /**
     * 本地文件/目录 放到hfs根目录下
     *
     * @param dynFileDir 本地文件/目录
     * @return 对应到hfs的文件/目录
     */
    public static File transToHfsFile(File dynFileDir) {
        if (null == dynFileDir) {
            return null;
        }
        try {
            // The canonical path resolves links and dot segments before the prefix test; because
            // its spelling can differ from the environment's, transToHfsPath tests both roots.
            String hfsFilePath = transToHfsPath(dynFileDir.getCanonicalPath());
            if (StringUtils.isEmpty(hfsFilePath)) {
                return null;
            }
            return new HFSFile(hfsFilePath);
        } catch (IOException e) {
            LOGGER.error("transToHfsFile catch error {}", e.toString());
        }
        return null;
    }

    /**
     * 将公共目录下的文件copy到本地hfs根目录，并上传到服务器
     *
     * @param dynFilePath 共享目录路径
     * @return 是否同步成功
     */
    public static boolean syncToServer(String dynFilePath) {
        if (StringUtils.isEmpty(dynFilePath)) {
            LOGGER.info("syncToServer dynFilePath is null, return");
            return false;
        }
        // The raw string is tested, not its canonical form, so a relax file reached through
        // another spelling is skipped with false.
        if (!dynFilePath.startsWith(REAL_DYNA_RUNTIME_ROOT) && !dynFilePath.startsWith(DYNA_RUNTIME_ROOT)) {
            LOGGER.info("{} is not relax file, no need to hfs, return", CommonUtil.getRelativePath(dynFilePath));
            return false;
        }
        // The steps run in this order because the upload reads the file from the local mirror by
        // its relative HFS path, so it must be copied and its HFS directory created first.
        if (!createHFSRootDir(HFS_APP_PATH)) {
            LOGGER.error("failed to mkdir ip hfs root path");
            return false;
        }
        if (!copyShareFile2LocalHFS(dynFilePath)) {
            LOGGER.error("copy share file to local hfs dir failed. path : {}", CommonUtil.getRelativePath(dynFilePath));
            return false;
        }
        if (!createHFSDir(dynFilePath)) {
            LOGGER.info("mkdir remote hfs dir failed {}", CommonUtil.getRelativePath(dynFilePath));
            return false;
        }
        if (!copyLocalFile2RemoteHFS(dynFilePath)) {
            LOGGER.info("copy local hfs file to remote failed {}", CommonUtil.getRelativePath(dynFilePath));
            return false;
        }
        return true;
    }

    /**
     * True when the directory already exists or mkdirs creates it; a directory created by someone
     * else between the two checks makes mkdirs return false.
     */
    private static boolean createHFSRootDir(String hfsPath) {
        File ipHfsRootPath = new HFSFile(hfsPath);
        if (!ipHfsRootPath.exists()) {
            if (!ipHfsRootPath.mkdirs()) {
                return false;
            }
        }
        return true;
    }

    private static boolean copyShareFile2LocalHFS(String dynFilePath) {
        String destFilePath;
        try {
            if (dynFilePath.startsWith(REAL_DYNA_RUNTIME_ROOT)) {
                // Builds the absolute mirror target, e.g. <share>/etc/.../relax/a.xml becomes
                // LOCAL_HFS_APP_PATH/etc/.../relax/a.xml; copyFile creates missing parent
                // directories.
                destFilePath = dynFilePath.replace(REAL_APP_SHARE_PATH, LOCAL_HFS_APP_PATH);
            } else if (dynFilePath.startsWith(DYNA_RUNTIME_ROOT)) {
                destFilePath = dynFilePath.replace(APP_SHARE_PATH, LOCAL_HFS_APP_PATH);
            } else {
                LOGGER.info("{} is not relax file, no need to hfs, return", dynFilePath);
                return false;
            }
            // A directory as source makes copyFile throw IOException, so this path, and
            // syncToServer with it, succeeds only for regular files.
            FileUtils.copyFile(new File(dynFilePath), new File(destFilePath));
            return true;
        } catch (IOException e) {
            LOGGER.error("catch copy error {}", e.toString());
        }
        return false;
    }

    private static boolean createHFSDir(String dynFilePath) {
        String dir = dynFilePath;
        // For an existing file its parent directory is created; a directory or a missing path is
        // used as given.
        if (new File(dynFilePath).isFile()) {
            dir = new File(dynFilePath).getParent();
        }
        String hfsFilePathDir = transToHfsPath(dir);
        // The relative path is wrapped as an HFSFile so that ensureDir creates and grants access
        // on the HFS side.
        File hfsDir = new HFSFile(hfsFilePathDir);
        if (!ensureDir(hfsDir)) {
            LOGGER.error("create hfsDir failed. path : {}", hfsDir);
            return false;
        }
        return true;
    }

    private static boolean copyLocalFile2RemoteHFS(String dynFilePath) {
        // The upload is addressed by the relative HFS path, not the share or local mirror path.
        String hfsFilePath = transToHfsPath(dynFilePath);
        LOGGER.info("localHfsFilePath is {}", CommonUtil.getRelativePath(hfsFilePath));
        FutureTask<Void> future = new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() {
                int returnCode = HFSUtil.syncToServer(hfsFilePath, true);
                if (returnCode != 0) {
                    LOGGER.error("syncToServer error! return code {}, file: {}", returnCode,
                            CommonUtil.getRelativePath(hfsFilePath));
                    throw new IllegalStateException("syncToServer error, return code " + returnCode);
                }
                return null;
            }
        });
        Thread thread = new Thread(future, "syncToServer-" + System.currentTimeMillis());
        thread.setDaemon(true);
        thread.start();
        try {
            // As on the pull side, a nonzero HFS return code fails the task; the method returns
            // true only when the task succeeds within thirty seconds.
            future.get(THIRTY_SECONDS, TimeUnit.SECONDS);
            return true;
        } catch (TimeoutException e) {
            LOGGER.error("syncToServer timeout! file: {}", CommonUtil.getRelativePath(hfsFilePath));
        } catch (InterruptedException | ExecutionException e) {
            LOGGER.error("syncToServer exception! file: {}", CommonUtil.getRelativePath(hfsFilePath), e);
        }
        return false;
    }

    public static boolean existHfsFile(File file) {
        // Only HFSFile instances are checked; a plain File gives false even when it exists on
        // disk.
        if (file != null && file instanceof HFSFile) {
            HFSFile tempFile = (HFSFile) file;
            return tempFile.exists();
        }
        return false;
    }

    public static boolean deleteHfsDir(File dir) {
        // delTree removes the whole HFS tree; non-HFS files and non-directories are left alone and
        // give false.
        if (dir != null && dir instanceof HFSFile && dir.isDirectory()) {
            HFSFile tempDir = (HFSFile) dir;
            return tempDir.delTree();
        }
        return false;
    }

    /**
     * Creates the directory if missing, then grants read, write and execute one by one only when
     * lacking; the first step that fails stops with false.
     */
    private static boolean ensureDir(File dir) {
        if (dir == null) {
            LOGGER.error("dir is null");
            return false;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            LOGGER.error("dir not exist and mkdir failed.");
            return false;
        }
        if (!dir.canRead() && !dir.setReadable(true)) {
            LOGGER.error("dir can not be read.");
            return false;
        }
        if (!dir.canWrite() && !dir.setWritable(true)) {
            LOGGER.error("dir can not be write.");
            return false;
        }
        if (!dir.canExecute() && !dir.setExecutable(true)) {
            LOGGER.error("dir can not be execute.");
            return false;
        }
        return true;
    }

    /**
     * Decodes as UTF-8; the caller owns and must close the reader.
     */
    public static BufferedReader generateFileReader(String filePath) throws IOException {
        return Files.newBufferedReader(Paths.get(filePath), StandardCharsets.UTF_8);
    }

    public static OutputStream generateFileOutputStream(String filePath) throws IOException {
        // With no open options the file is created or truncated; the caller must close the stream.
        return Files.newOutputStream(Paths.get(filePath));
    }

    public static InputStream generateInputStream(String filePath) throws IOException {
        return Files.newInputStream(Paths.get(filePath));
    }

    /**
     * Unlike the two-argument overloads, this one does no path check.
     */
    public static File generate(String filePath) {
        return new File(filePath);
    }

    /**
     * Returns the requested file only when its canonical path passes isValidedPath; otherwise, or
     * when canonicalization fails, the caller gets the File built from two empty strings.
     */
    public static File generate(String parent, String child) {
        File file = new File(parent, child);
        String filePath = null;
        try {
            filePath = file.getCanonicalPath();
            // The String overload also fills the FTP root cache before delegating to the File
            // check.
            if (isValidedPath(filePath)) {
                return file;
            }
        } catch (IOException e) {
            LOGGER.error("get file path failed. filePath : {}", file.getName());
        }
        return new File("", "");
    }

    /**
     * Same check as the String-parent overload, for a parent given as a File.
     */
    public static File generate(File parentDir, String child) {
        File file = new File(parentDir, child);
        String filePath = null;
        try {
            filePath = file.getCanonicalPath();
            if (isValidedPath(filePath)) {
                return file;
            }
        } catch (IOException e) {
            LOGGER.error("get file path failed. filePath : {}", file.getName());
        }
        return new File("", "");
    }

    /**
     * Accepts a canonical path under the app root or the RTSP path; with a share directory
     * configured it also accepts the canonical share directory and paths starting with <ftp
     * root>/<APP_NAME>.
     */
    public static boolean isValidedPath(File file) {

        String filePath = "";
        try {
            filePath = file.getCanonicalPath();
            if (null == filePath || filePath.length() <= 0) {
                LOGGER.error("filePath is empty");
                return false;
            } else {
                // Without _APP_SHARE_DIR neither the share nor the FTP root is consulted.
                if (null == APP_SHARE_PATH) {
                    return RealPathUtil.isUnderDir(filePath, APP_ROOT_PATH)
                            || RealPathUtil.isUnderDir(filePath, RTSP_PATH);
                } else {
                    File sharePath = new File(APP_SHARE_PATH);
                    String sharePathStr = sharePath.getCanonicalPath();
                    if (RealPathUtil.isUnderDir(filePath, APP_ROOT_PATH)
                            || RealPathUtil.isUnderDir(filePath, sharePathStr)
                            || RealPathUtil.isUnderDir(filePath, RTSP_PATH)) {
                        return true;
                    }
                    // The cached FTP root is fetched on first use; on a miss it is fetched once
                    // more below so a changed FTP root is picked up.
                    if (StringUtils.isEmpty(ftpRootPath)) {
                        ftpRootPath = getFtpServerRootPath();
                    }
                    // A plain string prefix test on the FTP root, not the directory containment
                    // check used for the other roots.
                    if (filePath.startsWith(ftpRootPath + File.separator + VmfCommonContants.APP_NAME)) {
                        return true;
                    }
                    // 缓存的ftp根路径可能已变化，重新获取后再校验一次
                    ftpRootPath = getFtpServerRootPath();
                    if (filePath.startsWith(ftpRootPath + File.separator + VmfCommonContants.APP_NAME)) {
                        return true;
                    }
                    LOGGER.error("filePath cannot be accessed. filename : {}", CommonUtil.getRelativePath(filePath));
                    return false;
                }
            }
        } catch (IOException e) {
            LOGGER.error("get file path failed. filename : {}", CommonUtil.getRelativePath(filePath));
            return false;
        }
    }

    public static boolean isValidedPath(String path) {
        // Fills the FTP root cache before the File overload, which would fill it itself anyway
        // when a share directory is set.
        if (StringUtils.isEmpty(ftpRootPath)) {
            ftpRootPath = getFtpServerRootPath();
        }
        File file = FileUtils.getFile(path);
        return isValidedPath(file);
    }

    /**
     * Queries the FTP service for the loopback address and drops one trailing separator, e.g.
     * /srv/ftp/ becomes /srv/ftp; an empty or null root is returned unchanged.
     */
    private static String getFtpServerRootPath() {
        FTPSvcInfo ftpSvcInfo = new FTPSvcInfo();
        FTPAgent.getFTPSvcByNEIP(ftpSvcInfo, IP);
        String ftpRoot = ftpSvcInfo.path;
        if (StringUtils.isEmpty(ftpRoot)) {
            LOGGER.error("ftpRoot path is empty");
            return ftpRoot;
        }
        if (ftpRoot.endsWith("\\") || ftpRoot.endsWith("/")) {
            ftpRoot = ftpRoot.substring(0, ftpRoot.length() - 1);
        }
        return ftpRoot;
    }

    /**
     * 校验压缩包条目名，防止解压到目标目录之外
     *
     * @param zipEntryFileName 压缩包条目名
     * @param zipFilePath 解压目标目录
     * @throws IOException 条目名不安全或位于目标目录之外
     */
    public static void validateFileName(String zipEntryFileName, String zipFilePath) throws IOException {

        // Any "..", even inside a name such as a..b, is rejected before the path is resolved.
        if (zipEntryFileName.contains("..")) {
            throw new IOException("unsecurity zipfile !");
        }

        // The canonical containment test also catches absolute entry names and links that ".."
        // would not, e.g. entry x/y.txt under /tmp/out resolves to /tmp/out/x/y.txt and passes.
        File file = new File(zipFilePath, zipEntryFileName);
        String canonicalPath = file.getCanonicalPath();
        File targetDir = FileUtils.getFile(zipFilePath);
        String canonicalTargetDir = targetDir.getCanonicalPath();
        if (!canonicalPath.startsWith(canonicalTargetDir)) {
            throw new IOException(
                    "validateFileName in FileGenerator exception . "
                            + "File is outside extraction target directory. ");
        }
    }

    /**
     * 规范化路径：统一分隔符为/，去除.和空段，并处理..
     *
     * @param path 原始路径
     * @return 规范化后的路径，入参为空白时返回null
     */
    public static String pathNormalize(String path) {
        if (null == path || checkTrimEmpty(path)) {
            return null;
        }
        // The leading slash is decided before backslashes are converted, so a path starting with a
        // backslash comes out relative.
        String startChar = path.trim().startsWith("/") ? "/" : "";
        String tempPath = path.trim().replaceAll("\\\\", "/");
        String[] pathSplit = tempPath.split("/");
        LinkedList<String> paths = new LinkedList<>();
        for (String ps : pathSplit) {
            // Segments are trimmed, so blank, "." and padded segments are handled like their
            // trimmed forms.
            tempPath = ps.trim();
            if (tempPath.isEmpty()) {
                continue;
            } else if (".".equals(tempPath)) {
                continue;
            } else if ("..".equals(tempPath)) {
                // ".." pops the last kept segment and is dropped at the top, so /a//b/../c gives
                // /a/c and /../x gives /x.
                if (!paths.isEmpty()) {
                    paths.removeLast();
                }
            } else {
                paths.add(tempPath);
            }
        }
        // When nothing survives, e.g. "/.." or ".", the result is "/" or the empty string.
        if (paths.isEmpty()) {
            return startChar;
        }
        StringBuffer strPathBuffer = new StringBuffer();
        strPathBuffer.append(startChar);

        for (String dir : paths) {
            strPathBuffer.append(dir).append('/');
        }

        String strPaths = strPathBuffer.toString();
        // Drops the separator appended after the last segment.
        return strPaths.substring(0, strPaths.length() - 1);

    }

    /**
     * Uses Character.isWhitespace, so an empty string also counts as blank.
     */
    private static boolean checkTrimEmpty(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 校验压缩包大小，超过上限时抛出异常
     *
     * @param zipFilePath 压缩包路径
     */
    public static void validateSize(String zipFilePath) {
        // A missing file has length 0 and passes.
        File file = FileUtils.getFile(zipFilePath);
        long fileSize = file.length();
        // Strictly greater, so a file of exactly 500,000,000 bytes is accepted.
        if (fileSize > FILE_BEFORE_ZIP_MAX_SIZE) {
            throw new IllegalStateException("the zip file is too big !");
        }
    }
}
