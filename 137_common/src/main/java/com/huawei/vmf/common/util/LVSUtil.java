/*
 * Decides once per process whether this service instance runs in LVS mode, and when it does,
 * creates the HFS sync directory. isSupportLvs scans APP_VERSION_DIR for files whose names contain
 * "Service" and reads each one with readFile. It parses each as JSON and checks whether the entry
 * for this process instance contains the lvs_groupname keyword. The answer is cached in static
 * flags, so later calls return it without touching the file system and never see later changes to
 * those files. moveFile and readFile are standalone helpers that log failures instead of throwing.
 */
package com.huawei.vmf.common.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileCopyUtils;

public final class LVSUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(LVSUtil.class);

    private static final String HFS_PROTECT = "hfs_protect";
    private static final String IP_ROOT = "ip";
    /**
     * Read from the environment at class load; it is used both as the JSON key under "processes"
     * and as a path segment of HFS_ROOT_PATH.
     */
    private static final String INSTANCE_ID = SystemUtil.getenv("PROCESS_INSTANCE_ID");
    // 服务包名
    private static final String NEMGR_VMF = VmfCommonContants.APP_NAME;

    /**
     * Resolves to <APP_ROOT>/etc/sysconf, the directory holding the appversion files.
     */
    private static final String APP_VERSION_DIR =
            SystemUtil.getenv("APP_ROOT") + File.separator + "etc" + File.separator + "sysconf";

    // appversion文件名包含的关键字
    private static final String SERVICE = "Service";
    // appversion文件中存放进程实例信息的字段
    private static final String PROCESSES = "processes";

    private static final String LVS_KEY_WORD = "lvs_groupname";
    private static final String SYNCRSP = "syncRsp";
    // 备份管理本地文件
    public static final String HFS_SERVER_PATH = File.separator + "opt" + File.separator + "backup" + File.separator + "hfs";
    // hfs文件下载上传地址
    public static final String HFS_ROOT_PATH = HFS_PROTECT + File.separator + IP_ROOT + File.separator + INSTANCE_ID + File.separator + NEMGR_VMF + File.separator + SYNCRSP;

    /**
     * Cached detection result; it is only meaningful once inited is true.
     */
    private static Boolean isSupportLvs = false;
    /**
     * Set on each return path of isSupportLvs, so the directory scan is skipped on later calls.
     */
    private static Boolean inited = false;
    
    private LVSUtil() {
    }

    /**
     * A failed move is only logged, so callers cannot tell it failed and must check dst themselves
     * if they need to know.
     */
    public static void moveFile(File src, File dst) {
        try {
            FileUtils.moveFile(src, dst);
        } catch (IOException e) {
            LOGGER.error("Rename file name failed {}", src.getName());
        }
    }

    public static boolean isSupportLvs() {
        if (inited) {
            return isSupportLvs;
        }
        File dir = new File(APP_VERSION_DIR);
        if (!dir.exists()) {
            LOGGER.error("isSupportLvs dir not exists.");
            inited = true;
            return isSupportLvs;
        }

        File[] listFiles = dir.listFiles();
        if (null == listFiles) {
            LOGGER.error("isSupportLvs listFiles is null.");
            inited = true;
            return isSupportLvs;
        }

        // Each matching file overwrites isSupportLvs, so the last matching file in listFiles order
        // decides, and listFiles guarantees no order.
        for (File file : listFiles) {
            if (file.getName().contains(SERVICE)) {
                isSupportLvs = isLvsFromAppVersionFile(file);
                LOGGER.info("LVS mode {}.", isSupportLvs);
            }
        }
        // The HFS directory is prepared only when LVS mode is detected.
        if (isSupportLvs) {
            mkftpdir();
        }
        inited = true;
        return isSupportLvs;
    }

    /**
     * 配置hfs目录
     */
    private static void mkftpdir() {
        HFSFile rootDir = new HFSFile(HFS_ROOT_PATH);
        // Creates the directory only if it is missing; a creation failure is logged but does not
        // change the detected mode.
        if (!rootDir.exists()) {
            if (!rootDir.mkdirs()) {
                LOGGER.error("Create hfs root path failed : {}", rootDir.getHFSPath());
            }
        }
    }

    /**
     * 校验文件内容中是否包含lvs关键字
     * 
     * @param file appversion文件
     * @return true 是lvs模式
     */
    private static boolean isLvsFromAppVersionFile(File file) {
        // A null result from readFile (invalid path or read error) and an empty file both count as
        // not LVS.
        String content = readFile(file);
        if (content == null || content.length() == 0) {
            return false;
        }

        try {
            ObjectMapper defaultMapper = new ObjectMapper();
            JsonNode root = defaultMapper.readTree(content);
            JsonNode processInfos = root.get(PROCESSES);
            if (processInfos == null) {
                return false;
            }
            // The lookup path is processes -> <PROCESS_INSTANCE_ID>. For example,
            // {"processes":{"<id>":{"lvs_groupname":"g1"}}} yields true. The check is a substring
            // match on the serialized node, so the keyword counts whether it appears as a key or
            // inside a value.
            JsonNode instanceNode = processInfos.get(INSTANCE_ID);
            if (instanceNode == null) {
                return false;
            }
            String instanceInfo = instanceNode.toString();
            return instanceInfo.contains(LVS_KEY_WORD);
        } catch (IOException e) {
            LOGGER.error("Parse appversion file failed. {}", e.getMessage());
            return false;
        }
    }

    /**
     * Rejects paths that FileGenerator.isValidedPath refuses, then reads the whole file through
     * its canonical path and decodes it as UTF-8. It returns null when the path is rejected or on
     * any IOException.
     */
    public static String readFile(File file) {
        if (!FileGenerator.isValidedPath(file)) {
            LOGGER.error("read invalid file. fileName={}", CommonUtil.getRelativePath(file));
            return null;
        }
        try (InputStream is = Files.newInputStream(Paths.get(file.getCanonicalPath()))) {
            byte[] input = FileCopyUtils.copyToByteArray(is);
            return new String(input, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.error("read file to string exception, fileName = {}.", CommonUtil.getRelativePath(file));
            return null;
        }
    }
}
