/*
 * Supplies the plug-in package for a device type and version and unpacks it. offerPackage first
 * fetches the package from one of three sources, tried in order: the local package directory
 * (non-FTP mode), an HFS sync, or the subclass's FTP list and jar download. It then unpacks the
 * package into the plugin and panel work directories and moves its resource files into one shared
 * resource directory. A named package list goes through the per-package ".tmp" path; otherwise the
 * single file goes through decompressAndMove. A static map, shared by all instances, records which
 * compatible version directory stands in for a missing exact version, and the later path steps
 * read it. fileHelper must be set before offerPackage runs.
 */
package com.huawei.vmf.common.pnp.offer.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.common.pnp.file.FileHelper;
import com.huawei.vmf.common.pnp.file.YangFileHelper;
import com.huawei.vmf.common.pnp.file.impl.FileHelperImpl;
import com.huawei.vmf.common.pnp.offer.PnpOfferor;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.FileSystemUtils;

/**
 * reason 每次纳管设备调该方法，在FTP机器找到插件包，下载再解压到plugin目录下
 */
public abstract class AbstractPnpOfferorImpl implements PnpOfferor {
    private static final String IPCOMMON_SYNC_FTP_MODE = "IPCOMMON_SYNC_FTP_MODE";

    /**
     * Compared against PnpResult.getResult(); any other value counts as a failed download.
     */
    private static final int SUCCESS = 0;

    /**
     * Returned as the result code when the download step produced no result at all.
     */
    private static final int FAIL = -1;

    private static final String STR_EMPTY = "";

    private static final int FTP = 1;

    private static final int SFTP = 2;

    private static final int SFTP2FTP = 3;

    /**
     * Key is deviceType + "_" + deviceVersion, and the value is the name of the compatible version
     * directory chosen by getCompatiblePnp. It is static and concurrent, so entries outlive a
     * single call and instance; this class only puts and reads entries, never removes them.
     */
    private static Map<String, String> compatibleVersionMap = new ConcurrentHashMap<>();

    /**
     * ipc 兼容包方法
     *
     * @param deviceType
     * @param deviceVersion
     * @return
     */
    public static String getCompatibleVersion(String deviceType, String deviceVersion) {
        // Returns null while no compatible version has been recorded for this pair.
        return compatibleVersionMap.get(deviceType + "_" + deviceVersion);
    }

    /**
     * Performs the actual unpacking and moving. Without a setFileHelper call, every unpack or move
     * step throws a NullPointerException.
     */
    private FileHelper fileHelper;
    private YangFileHelper yangFileHelper;

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPnpOfferorImpl.class);

    /**
     * Returns true only when the HFS sync reports 0, the synced file exists under HFSIP_ROOT_PATH,
     * and it was moved to the device's jar path. Any IOException, or a missing synced file, gives
     * false so that the caller falls back to FTP.
     */
    private boolean isPnppPackageFromHfs(String deviceType, String deviceVersion, String downloadFile) {
        //首先尝试HFS方式是否获取到插件包
        String relativePath = deviceType + File.separator + deviceVersion + File.separator + downloadFile;
        //同步设备对应版本的插件包到本地
        int ret = FileGenerator.syncFromHfsServer(relativePath);
        if (ret != 0) {
            return false;
        }

        String jarFilePath = getJarFilePath(deviceType, deviceVersion, downloadFile);
        String hfsLocalFilePath = FileGenerator.HFSIP_ROOT_PATH + File.separator + relativePath;
        try {
            File destFile = FileGenerator.generate(jarFilePath);
            // An older jar is removed first because FileUtils.moveFile refuses to overwrite an
            // existing destination.
            if (destFile.exists()) {
                FileUtils.forceDelete(destFile);
            }

            File hfsLocalFile = FileGenerator.generate(hfsLocalFilePath);
            if (!hfsLocalFile.exists()) {
                return false;
            }

            //移动下载好的插件包到设备对应的插件目录下
            FileUtils.moveFile(hfsLocalFile, destFile);
            File pnppUnZipFailedFileDir = FileGenerator.generate(PnpConstants.PNPP_UNZIPFAILED_FILEDIR);
            if (pnppUnZipFailedFileDir.exists()) {
                // 1024*1024*1024 bytes is 1 GiB: at or above that size the whole unzip-failed
                // directory is emptied. Below it, only the stale copy named
                // "<regularType>_<version>_<downloadFile>" for this package is removed.
                if (FileUtils.sizeOfDirectory(pnppUnZipFailedFileDir) >= 1024 * 1024 * 1024) {
                    FileUtils.cleanDirectory(pnppUnZipFailedFileDir);
                } else {
                    String oldPnppFilePath = PnpConstants.PNPP_UNZIPFAILED_FILEDIR + File.separator +
                            PnpConstants.regularDevType(deviceType) + "_" + deviceVersion + "_" + downloadFile;
                    File oldPnppFile = FileGenerator.generate(oldPnppFilePath);
                    if (oldPnppFile.exists()) {
                        FileUtils.forceDelete(oldPnppFile);
                    }
                }
            } else {
                // A failed mkdirs is only logged; the package was already moved, so the method
                // still reports success.
                if (!pnppUnZipFailedFileDir.mkdirs()) {
                    LOGGER.error("pnppUnZipFailedFileDir mkdirs failed!");
                }
            }
        } catch (IOException e1) {
            LOGGER.error("move File failed!");
            return false;
        }
        return true;
    }

    /**
     * Download comes first, and a failed or null download result returns at once with no
     * unpacking. On success, the package list decides the unpack path. pnpForm stays null on every
     * failure, and unpack or move failures set the fixed code 1107525639 while keeping the
     * download's reason.
     */
    @Override
    public PnpResult offerPackage(String deviceType, String deviceVersion, String deviceIp, Integer devId,
                                  String downloadFile, CommunicateArg commArg) {
        PnpForm pnpForm = null;
        List<String> pnpList = new ArrayList<>();
        PnpResult result = downloadPnpp(deviceType, deviceVersion, deviceIp, devId, downloadFile, commArg, pnpList);
        if (result == null || 0 != result.getResult()) {
            if (null == result) {
                LOGGER.error("offerPackage : result is null");
                return new PnpResult(pnpForm, FAIL, STR_EMPTY);
            }
            return new PnpResult(pnpForm, result.getResult(), result.getReason());
        }
        // The list is empty when the package came from HFS, when the FTP list was empty, or when
        // the local listing returned null; in each case a single jar named downloadFile is
        // unpacked.
        if (CollectionUtils.isEmpty(pnpList)) {
            if (decompressAndMove(deviceType, deviceVersion, downloadFile, devId)) {
                pnpForm = new PnpForm(deviceType, deviceVersion);
            } else {
                result.setResult(1107525639);
            }
        } else {
            boolean success = true;
            // `success` holds the previous package's outcome. Once one package fails, the
            // remaining ones are not unpacked; their jars and the work and panel directories are
            // deleted instead. Example: for [a, b, c] where b fails, a is unpacked, b is
            // attempted, and c is deleted.
            for (String pnpp : pnpList) {
                if (!success) {
                    if (!doDeletePnppJar(deviceType, deviceVersion, pnpp, devId)) {
                        LOGGER.error("delete pnppJar failed, the pnpp name is {}", pnpp);
                    }
                    continue;
                }
                success = decompressAndDeleteForPnpp(deviceType, deviceVersion, pnpp);
            }
            // The rename is attempted only when every package was unpacked, so an unpack failure
            // is reflected here as well.
            success = success && renameTemPnppDir(deviceType, deviceVersion);
            if (success) {
                // Resources are moved only after the ".tmp" directory has been renamed to the real
                // work directory, because the move reads from that directory.
                success = moveAndRenameFilesForPnpp(deviceType, deviceVersion);
                if (success) {
                    pnpForm = new PnpForm(deviceType, deviceVersion);
                } else {
                    result.setResult(1107525639);
                }
            } else {
                result.setResult(1107525639);
            }
        }
        return new PnpResult(pnpForm, result.getResult(), result.getReason());
    }

    /**
     * pnppList is an out-parameter: names found locally or over FTP are appended to it so that
     * offerPackage can pick the multi-package path. offerPackage treats a null return as failure.
     */
    private PnpResult downloadPnpp(String deviceType, String deviceVersion, String deviceIp, Integer devId,
                                   String downloadFile, CommunicateArg commArg, List<String> pnppList) {
        List<String> pnpList = null;
        PnpResult result = null;
        // The local list holds the name of every entry in the version directory, pnpp.7z included;
        // for example, a directory holding pnpp.7z and a.7z yields both names.
        if (CommonUtil.isSupportNonFtp() && isPnppPackageFromLocal(deviceType, deviceVersion,
                PnpConstants.PNP_JAR_FILE)) {
            pnpList = getLocalPnpList(deviceType, deviceVersion, PnpConstants.PNP_JAR_FILE);
            result = new PnpResult(null);
            result.setResult(SUCCESS);
        } else {
            // HFS is always asked for the fixed name "pnpp.7z", whatever downloadFile is.
            if (!isPnppPackageFromHfs(deviceType, deviceVersion, "pnpp.7z")) {
                pnpList = getPnpList(deviceType, deviceVersion, deviceIp, devId, commArg);
                if (!CollectionUtils.isEmpty(pnpList)) {
                    LOGGER.info("the pnpp name is {}", pnpList.toString());
                    for (String pnpp : pnpList) {
                        result = getPnpJar(deviceType, deviceVersion, deviceIp, devId, pnpp, commArg);
                        // Stops at the first failed download and leaves that failure in result.
                        // Jars already downloaded stay on disk.
                        if (0 != result.getResult()) {
                            break;
                        }
                    }
                } else {
                    LOGGER.info("getPnpList is empty");
                    // With no list from FTP, only the caller's downloadFile is fetched.
                    result = getPnpJar(deviceType, deviceVersion, deviceIp, devId, downloadFile, commArg);
                }
            } else {
                result = new PnpResult(null);
                result.setResult(SUCCESS);
            }
        }
        if (!CollectionUtils.isEmpty(pnpList)) {
            pnppList.addAll(pnpList);
        }
        return result;
    }

    /**
     * Moves resources out of the work directory into RES_ABSOLUTEPATH, using the prefix
     * "<regularType>_<deviceVersion>_". The prefix keeps the requested version even when the
     * compatible directory is the source. version.ini is touched only after a successful move.
     */
    private boolean moveAndRenameFilesForPnpp(String deviceType, String deviceVersion) {
        File pnpWorkDir = FileGenerator.generate(PnpConstants.PNP_DIR + File.separator +
                PnpConstants.regularDevType(deviceType) + File.separator + deviceVersion);
        // Falls back to the compatible version directory only in non-FTP mode, and only when the
        // exact version directory is absent.
        if (!pnpWorkDir.exists() && CommonUtil.isSupportNonFtp()) {
            //获取ipc兼容包
            String compatibleVersion = compatibleVersionMap.get(deviceType + "_" + deviceVersion);
            pnpWorkDir = FileGenerator.generate(PnpConstants.PNP_DIR + File.separator +
                    PnpConstants.regularDevType(deviceType) + File.separator + compatibleVersion);
            LOGGER.info("use compatibleVersion. deviceType : {}, deviceVersion : {}, compatibleVersion : {}",
                    deviceType, deviceVersion, compatibleVersion);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(PnpConstants.regularDevType(deviceType));
        sb.append("_");
        sb.append(deviceVersion);
        sb.append("_");

        File absoluteRes = FileGenerator.generate(PnpConstants.RES_ABSOLUTEPATH);
        // A failed mkdirs is only logged; the outcome of fileHelper's move decides the result.
        if (!absoluteRes.exists() && !absoluteRes.mkdirs()) {
            LOGGER.error("moveAndRenameFilesForPnpp:absoluteRes.mkdirs failed");
        }
        File srcResDir = FileGenerator.generate(FileHelperImpl.getFilePath(pnpWorkDir) + PnpConstants.RES_RELATIVEPATH);
        if (fileHelper.moveAndRenameFilesForPnpp(srcResDir, absoluteRes, sb.toString())) {
            updatePnppLastModifyTime(pnpWorkDir);
            return true;
        }
        return false;
    }

    /**
     * Renames "<workDir>.tmp" to the work directory. The exact version is tried first; then, in
     * non-FTP mode, the recorded compatible version is tried. Returns false when neither ".tmp"
     * directory exists, and offerPackage treats that as failure.
     */
    private boolean renameTemPnppDir(String deviceType, String deviceVersion) {
        // 加.tmp结尾的文件copy成功后重命名成正式的
        String pnppWorkPath = PnpConstants.PNP_DIR + File.separator + PnpConstants.regularDevType(deviceType) + File.separator + deviceVersion;
        File tmpDestDir = FileGenerator.generate(pnppWorkPath + ".tmp");
        if (tmpDestDir.exists()) {
            return tmpDestDir.renameTo(FileGenerator.generate(pnppWorkPath));
        } else if (CommonUtil.isSupportNonFtp()) {
            String compatibleVersion = compatibleVersionMap.get(deviceType + "_" + deviceVersion);
            if (compatibleVersion != null) {
                // String.replace swaps every occurrence of deviceVersion in the path for the
                // compatible version name.
                pnppWorkPath = pnppWorkPath.replace(deviceVersion, compatibleVersion);
                tmpDestDir = FileGenerator.generate(pnppWorkPath + ".tmp");
                if (tmpDestDir.exists()) {
                    return tmpDestDir.renameTo(FileGenerator.generate(pnppWorkPath));
                }
            }
        }
        return false;
    }

    /**
     * Deletes nothing and returns false when the jar is absent. Otherwise it deletes the jar, the
     * work directory and the panel directory, and returns true only if every deletion that ran
     * succeeded.
     */
    private boolean doDeletePnppJar(String deviceType, String deviceVersion, String downloadFile, Integer devId) {
        File pnpWorkDir = FileGenerator.generate(PnpConstants.PNP_DIR + File.separator +
                PnpConstants.regularDevType(deviceType) + File.separator + deviceVersion);
        File pnpPanelWorkDir = FileGenerator.generate(PnpConstants.PNP_PANEL_DIR + File.separator +
                PnpConstants.regularDevType(deviceType) + File.separator + deviceVersion);
        String jarFilePath = getJarFilePath(deviceType, deviceVersion, downloadFile);
        if (FileGenerator.generate(jarFilePath).exists()) {
            boolean delete = FileGenerator.generate(jarFilePath).delete();
            boolean destDirDelete = true;
            if (pnpWorkDir.exists()) {
                destDirDelete = FileSystemUtils.deleteRecursively(pnpWorkDir);
            }
            if (pnpPanelWorkDir.exists()) {
                // The non-short-circuit & still deletes the panel directory when deleting the work
                // directory failed.
                destDirDelete = destDirDelete & FileSystemUtils.deleteRecursively(pnpPanelWorkDir);
            }
            return destDirDelete && delete;
        }
        return false;
    }

    /**
     * Uses the exact-version jar and directories unless the jar is missing in non-FTP mode. In
     * that case it switches to the compatible version, but only if a compatible jar path exists
     * and the map holds a version for the pair.
     */
    private boolean decompressAndDeleteForPnpp(String deviceType, String deviceVersion, String downloadFile) {
        File pnpWorkDir = FileGenerator.generate(PnpConstants.PNP_DIR + File.separator +
                PnpConstants.regularDevType(deviceType) + File.separator + deviceVersion);
        File pnpPanelWorkDir = FileGenerator.generate(PnpConstants.PNP_PANEL_DIR + File.separator +
                PnpConstants.regularDevType(deviceType) + File.separator + deviceVersion);
        String jarFilePath = getJarFilePath(deviceType, deviceVersion, downloadFile);
        if (!new File(jarFilePath).exists() && CommonUtil.isSupportNonFtp()) {
            String tempJarFilePath = getCompatiblePnpPath(deviceType, deviceVersion, downloadFile);
            if (null != tempJarFilePath && new File(tempJarFilePath).exists()) {
                String compatiblePnpVersion = compatibleVersionMap.get(deviceType + "_" + deviceVersion);
                if (null != compatiblePnpVersion) {
                    jarFilePath = tempJarFilePath;
                    pnpWorkDir = FileGenerator.generate(PnpConstants.PNP_DIR + File.separator +
                            PnpConstants.regularDevType(deviceType) + File.separator + compatiblePnpVersion);
                    pnpPanelWorkDir = FileGenerator.generate(PnpConstants.PNP_PANEL_DIR + File.separator +
                            PnpConstants.regularDevType(deviceType) + File.separator + compatiblePnpVersion);
                }
            }
        }
        return fileHelper.decompressAndDeleteFileForPnpp(FileGenerator.generate(jarFilePath),
                pnpWorkDir, pnpPanelWorkDir);
    }


    /**
     * this method to support compatible plugin package.
     *
     * @param deviceType      e.g.:ipc
     * @param deviceVersion   e.g.:vrc310spc100
     * @param downloadPath
     */
    private String getCompatiblePnpPath(String deviceType, String deviceVersion, String downloadPath) {
        File pnp7zFile = getCompatiblePnp(deviceType, deviceVersion, PnpConstants.PNP_JAR_FILE);
        if (pnp7zFile != null && pnp7zFile.exists()) {
            try {
                return pnp7zFile.getParentFile().getCanonicalPath()
                        + File.separator + downloadPath;
            } catch (IOException e) {
                LOGGER.error("get file path error",e);
            }
        }
        return null;
    }

    /**
     * Returns the package names to fetch over FTP; null or empty makes downloadPnpp fetch the
     * single file named downloadFile.
     */
    protected abstract List<String> getPnpList(String deviceType, String deviceVersion, String deviceIp,
                                               Integer devId, CommunicateArg commArg);

    /**
     * Single-package path, always for the exact version with no compatible fallback. Because &&
     * short-circuits, the resources are moved only if decompression succeeded, and version.ini is
     * touched only when both steps succeed.
     */
    protected boolean decompressAndMove(String deviceType, String deviceVersion, String downloadFile, Integer devId) {
        File pnpWorkDir = FileGenerator.generate(PnpConstants.PNP_DIR + File.separator +
                PnpConstants.regularDevType(deviceType) + File.separator + deviceVersion);
        File pnpPanelWorkDir = FileGenerator.generate(PnpConstants.PNP_PANEL_DIR + File.separator +
                PnpConstants.regularDevType(deviceType) + File.separator + deviceVersion);
        File srcResDir = FileGenerator.generate(FileHelperImpl.getFilePath(pnpWorkDir) +
                PnpConstants.RES_RELATIVEPATH);
        StringBuilder sb = new StringBuilder();
        sb.append(PnpConstants.regularDevType(deviceType));
        sb.append("_");
        sb.append(deviceVersion);
        sb.append("_");
        String jarFilePath = getJarFilePath(deviceType, deviceVersion, downloadFile);
        File absoluteRes = FileGenerator.generate(PnpConstants.RES_ABSOLUTEPATH);
        if (!absoluteRes.exists() && !absoluteRes.mkdirs()) {
            LOGGER.error("absoluteRes mkdirs failed!");
        }
        if (fileHelper.decompressAndDeleteFile(FileGenerator.generate(jarFilePath), pnpWorkDir, pnpPanelWorkDir) &&
                fileHelper.moveAndRenameFiles(FileGenerator.generate(jarFilePath), srcResDir, absoluteRes,
                        sb.toString())) {
            updatePnppLastModifyTime(pnpWorkDir);
            return true;
        }
        return false;

    }

    /**
     * Downloads one named file to the device's jar path; a result code of 0 means success.
     */
    protected abstract PnpResult getPnpJar(String deviceType, String deviceVersion, String deviceIp,
                                           Integer devId, String downloadFile, CommunicateArg commArg);

    /**
     * Fills the PNP_JAR_FILE template: its "pnpp.7z" file name becomes downloadFile, {deviceType}
     * becomes the regularised type, and {deviceVersion} becomes the version. With a null version
     * the {deviceVersion} placeholder stays in the path.
     */
    private String getJarFilePath(String deviceType, String deviceVersion, String downloadFile) {
        String pnpJarFile = PnpConstants.PNP_JAR_FILE.replace("pnpp.7z", downloadFile);
        String jarFilePath = pnpJarFile.replace("{deviceType}", PnpConstants.regularDevType(deviceType));
        if (deviceVersion != null) {
            jarFilePath = jarFilePath.replace("{deviceVersion}", deviceVersion);
        }
        return jarFilePath;
    }

    /**
     * Does nothing when version.ini is missing; a failed timestamp update is only logged.
     */
    private void updatePnppLastModifyTime(File pnpWorkDir) {
        File versionFile = FileGenerator.generate(FileHelperImpl.getFilePath(pnpWorkDir) + File.separator +
                "version.ini");
        if (!versionFile.exists()) {
            return;
        }
        if (!versionFile.setLastModified(System.currentTimeMillis())) {
            LOGGER.error("versionFile setLastModified failed!");
        }
    }

    /**
     * Substitutes the raw deviceType, not regularDevType. Returns true when the exact package is a
     * regular file, when a compatible version is already recorded, or when one is found now;
     * finding one now also records it in the map.
     */
    private boolean isPnppPackageFromLocal(String deviceType, String deviceVersion, String pnpPath) {
        String realPnpPath = pnpPath.replace("{deviceType}", deviceType)
                .replace("{deviceVersion}", deviceVersion);
        File pnpZip = new File(realPnpPath);
        boolean isExistPnpp = pnpZip.exists() && pnpZip.isFile();
        File compatiblePnp = null;
        boolean existUnzipCompatiblePnp = compatibleVersionMap.get(deviceType + "_" + deviceVersion) != null;
        if (!isExistPnpp) {
            //为了支持ipc兼容包
            compatiblePnp = getCompatiblePnp(deviceType, deviceVersion, pnpPath);
        }
        return isExistPnpp || existUnzipCompatiblePnp || compatiblePnp != null;
    }

    /**
     * this method to support compatible plugin package.
     */
    private File getCompatiblePnp(String deviceType, String deviceVersion, String pnpPath) {
        // lookingAt requires the pattern to match at the start of the version: for "vrc310spc100"
        // the VRC prefix is "vrc310", because both \d* before the letters match empty.
        Pattern vrcPattern = Pattern.compile("[Vv]\\d*[Rr]\\d*[Cc]\\d*");
        Matcher vrcMatcher = vrcPattern.matcher(deviceVersion);
        if (vrcMatcher.lookingAt()) {
            String vrcVersion = vrcMatcher.group();
            // The template is cut just before the separator that precedes {deviceVersion}, leaving
            // the device type directory. The template must contain {deviceVersion}; otherwise the
            // substring end becomes -2 and the call throws.
            String pnpTypePath = pnpPath.substring(0, pnpPath.indexOf("{deviceVersion}") - 1)
                    .replace("{deviceType}", deviceType);
            File typeDir = new File(pnpTypePath);
            if (typeDir.listFiles() != null) {
                List<File> compatibleVersions = getFiles(deviceType, deviceVersion, vrcVersion,
                        typeDir);
                if (compatibleVersions == null) {
                    return null;
                }
                // Candidates are tried in name order, and the first one holding a regular file
                // pnpp.7z wins; its directory name is stored as the compatible version. The exact
                // version's own directory is a candidate too if it shares the prefix.
                for (File file : compatibleVersions) {
                    try {
                        String dirPath = file.getCanonicalPath();
                        File pnpp7zFile = new File(dirPath + File.separator + "pnpp.7z");
                        if (pnpp7zFile.exists() && pnpp7zFile.isFile()) {
                            String compatiblePnpVersion = dirPath.substring(dirPath.lastIndexOf(File.separator) + 1);
                            compatibleVersionMap.put(deviceType + "_" + deviceVersion, compatiblePnpVersion);
                            return pnpp7zFile;
                        }
                    } catch (IOException e) {
                        // A candidate whose canonical path cannot be read is skipped.
                        continue;
                    }
                }
            }
            LOGGER.error("Failed to get compatible version. deviceType is {}, deviceVersion is {}",
                    deviceType, deviceVersion);
        } else {
            LOGGER.error("Failed to get VRC version. deviceType is {}, deviceVersion is {}",
                    deviceType, deviceVersion);
        }
        return null;
    }

    /**
     * Returns null, never an empty list, when the directory is missing or empty or no entry
     * matches. Entries, whether files or directories, are kept when their name starts with the VRC
     * prefix and are sorted as strings, so "vrc310spc200" sorts before "vrc310spc90".
     */
    private List<File> getFiles(String deviceType, String deviceVersion, String vrcVersion, File typeDir) {
        if (vrcVersion == null || !typeDir.exists() || !typeDir.isDirectory() || typeDir.listFiles().length == 0) {
            LOGGER.error("Failed to get VRC version. deviceType is {}, deviceVersion is {}, vrcVersion is {}",
                    deviceType, deviceVersion, vrcVersion);
            return null;
        }
        List<File> typeslist = new ArrayList<>(Arrays.asList(typeDir.listFiles()));
        List<File> compatibleVersions = typeslist.stream().filter(
                file -> file.getName().startsWith(vrcVersion)).
                sorted(Comparator.comparing(File::getName)).
                collect(Collectors.toList());
        if (compatibleVersions.isEmpty()) {
            LOGGER.error("Failed to get compatible version. deviceType is {}, deviceVersion is {}",
                    deviceType, deviceVersion);
            return null;
        }
        return compatibleVersions;
    }

    /**
     * Lists every entry name in the directory of the exact pnpp file or, failing that, of the
     * compatible one. Returns null when neither exists or the directory lists nothing.
     */
    private List<String> getLocalPnpList(String deviceType, String deviceVersion, String pnpPath) {
        String realPnpPath = pnpPath.replace("{deviceType}", deviceType).replace("{deviceVersion}",
                deviceVersion);
        File pnpZip = new File(realPnpPath);
        File pnpDir;
        if (pnpZip.exists()) {
            pnpDir = pnpZip.getParentFile();
        } else {
            pnpZip = getCompatiblePnp(deviceType, deviceVersion, pnpPath);
            if (pnpZip == null || !pnpZip.exists()) {
                LOGGER.error("Failed to get pnpZip. deviceType is {}, deviceVersion is {}",
                        deviceType, deviceVersion);
                return null;
            }
            pnpDir = pnpZip.getParentFile();
        }
        File[] files = pnpDir.listFiles();
        if (files == null || files.length == 0) {
            LOGGER.error("Failed to get pnpZip. deviceType is {}, deviceVersion is {}",
                    deviceType, deviceVersion);
            return null;
        }
        return Stream.of(files).map(file -> file.getName()).collect(Collectors.toList());
    }


    public FileHelper getFileHelper() {
        return fileHelper;
    }

    public YangFileHelper getYangFileHelper() {
        return yangFileHelper;
    }

    public void setFileHelper(FileHelper fileHelper) {
        this.fileHelper = fileHelper;
    }

    public void setYangFileHelper(YangFileHelper yangFileHelper) {
        this.yangFileHelper = yangFileHelper;
    }

}
