/*
 * Decides whether a file may be used by checking its canonical path against allowed roots. Those
 * roots are APP_ROOT, the share directory, INSTALL_ROOT/rtsp, the real rtsp v8common directory,
 * the FTP root plus the app name, or any path at all when LVS is supported. The canonical share
 * and rtsp paths are computed once and cached through double-checked locking on volatile fields,
 * with "" recording a missing directory or a failed lookup. The FTP root is cached in a plain
 * static field and looked up again whenever a path does not match it.
 */
package com.huawei.vmf.common.common;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.commextend.necoordinator.FTPAccountInfo;
import com.huawei.commextend.necoordinator.FTPAgent;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.util.LVSUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public final class RealPathUtil {

    public static final String APP_SHARE_PATH = DefaultEnvUtil.getAppShareDir();

    private static final String APP_ROOT_PATH = DefaultEnvUtil.getAppRoot();

    private static final String RTSP_PATH = SystemUtil.getenv("INSTALL_ROOT") + File.separator + "rtsp";

    private static final String RTSP_V8COMMON_PATH =
        APP_ROOT_PATH + File.separator + "rtsp" + File.separator + "CBBIPV8Common";

    private static volatile String realSharePath;

    private static String realShareRuntimePath;

    private static volatile String realRTSPPath;

    private static String ftpRootPath = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(RealPathUtil.class);

    private RealPathUtil() {
    }

    /**
     * getRealRTSPPath
     * 
     * @return String
     */
    public static String getRealRTSPPath() {
        // Double-checked locking: the volatile read skips the lock after first use. The cached
        // value, including "", is never recomputed, so a directory created later is not seen.
        if (null != realRTSPPath) {
            return realRTSPPath;
        }

        synchronized (RealPathUtil.class) {
            if (null == realRTSPPath) {
                File file = new File(RTSP_V8COMMON_PATH);
                if (file.exists()) {
                    try {
                        realRTSPPath = file.getCanonicalPath();
                    }
                    catch (IOException e) {
                        realRTSPPath = "";
                        LOGGER.error("get rtsp path error! path is {}", realRTSPPath);
                    }
                }
                else {
                    realRTSPPath = "";
                }
            }
        }

        return realRTSPPath;
    }

    /**
     * 获取共享区真实路径.
     * 
     * @return String,共享区规范路径
     */
    public static String getRealSharePath() {
        // Same lazy, cached scheme as getRealRTSPPath. isValidedPath does not use this cache; it
        // canonicalises the share path itself on each call.
        if (null != realSharePath) {
            return realSharePath;
        }
        synchronized (RealPathUtil.class) {
            if (null == realSharePath) {
                File file = new File(APP_SHARE_PATH);
                if (file.exists()) {
                    try {
                        realSharePath = file.getCanonicalPath();
                    }
                    catch (IOException e) {
                        realSharePath = "";
                        LOGGER.error("get share path error! path is {}", realSharePath);
                    }
                }
                else {
                    realSharePath = "";
                }
            }
        }

        return realSharePath;
    }

    /**
     * 校验文件路径(文件路径不能位于可执行软件安装目录等).
     * 
     * @param path 文件路径
     * @return boolean
     */
    public static boolean isValidedPath(String path) {

        File file = FileUtils.getFile(path);
        return isValidedPath(file);

    }

    // 获取FTP服务器真实存储路径
    public static String getFtpServerRootPath() {

        List<FTPAccountInfo> infoList = new ArrayList<>();

        // Uses the first account flagged localServer and joins path and workPath with "/". If
        // there is no such account the result is null.
        FTPAgent.getFTPAccountInfoByAppName("ipCommonApp_Ne", infoList);
        String ftpRoot = null;
        for (FTPAccountInfo info : infoList) {
            if (info.localServer) {
                ftpRoot = info.path + "/" + info.workPath;
                break;
            }
        }
        if (StringUtils.isEmpty(ftpRoot)) {
            LOGGER.error("ftpRoot path is empty");
            return ftpRoot;
        }
        // 去除末尾的分隔符
        if (ftpRoot.endsWith("\\") || ftpRoot.endsWith("/")) {
            // Strips one trailing separator: path "/srv" with workPath "d/" gives "/srv/d/",
            // returned as "/srv/d".
            ftpRoot = ftpRoot.substring(0, ftpRoot.length() - 1);
        }
        return ftpRoot;

    }

    /**
     * 校验文件路径(文件路径不能位于可执行软件安装目录等).
     * 
     * @param file 文件路径
     * @return boolean
     */
    public static boolean isValidedPath(File file) {
        String filePath = "";
        try {
            filePath = file.getCanonicalPath();
            if (null == filePath || filePath.length() <= 0) {
                LOGGER.error("filePath is empty");
                return false;
            }

            // 增加share判断
            if (null == APP_SHARE_PATH) {
                // Without a share directory only the install and rtsp roots are checked; the FTP
                // and LVS fallbacks are not reached.
                return (isUnderDir(filePath, APP_ROOT_PATH) ||
                    isUnderDir(filePath, RTSP_PATH)
                    || (!getRealRTSPPath().isEmpty() && isUnderDir(filePath, getRealRTSPPath())));
            }
            File sharePath = new File(APP_SHARE_PATH);
            String sharePathStr = sharePath.getCanonicalPath();
            if (isUnderDir(filePath, APP_ROOT_PATH) || isUnderDir(filePath, sharePathStr) ||
                isUnderDir(filePath, RTSP_PATH)
                || (!getRealRTSPPath().isEmpty() && isUnderDir(filePath, getRealRTSPPath()))) {
                return true;
            }
            // 要判断FTP路径
            if (StringUtils.isEmpty(ftpRootPath)) {
                ftpRootPath = getFtpServerRootPath();
            }
            // This FTP test is a plain prefix match with no separator boundary, unlike isUnderDir.
            if (filePath.startsWith(ftpRootPath + File.separator + VmfCommonContants.APP_NAME)) { // FTP也是用的绝对路径判断
                return true;
            }
            // 重新获取一次ftp根目录
            ftpRootPath = getFtpServerRootPath();
            if (filePath.startsWith(ftpRootPath + File.separator + VmfCommonContants.APP_NAME)) { // FTP也是用的绝对路径判断
                return true;
            }

            // LVS化场景
            if (LVSUtil.isSupportLvs()) {
                return true;
            }
            LOGGER.error("filePath cannot be accessed. filename : {}", CommonUtil.getRelativePath(filePath));
            return false;
        }
        catch (IOException e) {
            LOGGER.error("get file path failed. filename : {}", CommonUtil.getRelativePath(filePath));
        }
        return false;
    }

    static boolean isUnderDir(String filePath, String dir) {
        // Matches the directory itself or anything below a separator boundary: with dir /opt/app,
        // /opt/app and /opt/app/x match but /opt/apple does not.
        if (filePath.equals(dir)) {
            return true;
        }
        String prefix = dir.endsWith(File.separator) ? dir : dir + File.separator;
        return filePath.startsWith(prefix);
    }

}
