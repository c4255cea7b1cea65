/*
 * Provides local-file helpers for a client that mirrors files between a local directory and a
 * remote file store reached through HOFSClient, with remote paths resolved to local ones by
 * HFSUtil.getAbsolutePath. Downloads land in a temporary local path and are accepted only when the
 * byte length matches and, if an expected hash is supplied, when the "algorithm:HEX" digest from
 * calcHash matches too; otherwise the temporary file is deleted. Permissions are exchanged as
 * integer Unix-style modes, converted to and from POSIX permission sets or, on Windows,
 * approximated with the java.io.File readable/writable/executable flags. getLocalFileInfo and
 * compareLocalFile build and compare file descriptors, and safeRemoveLocalObj either deletes a
 * local object or renames it aside, depending on the client's keep-conflict setting.
 */
package com.huawei.nce.hfs.client;

import com.huawei.bsp.commonlib.hofs.HofsException;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.nce.hfs.client.holder.StringHolder;
import com.huawei.nce.hfs.client.model.HFSFileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HFSTools {
    /**
     * Built once at class load from the SSL_ROOT environment variable with "internal" appended as
     * a subdirectory.
     */
    public static final String CERT_PATH = SystemUtil.getenv("SSL_ROOT") + File.separator + "internal";
    /**
     * The array index is the mode bit, so OWNER_READ at index 8 corresponds to 1 << 8 = 256, which
     * is octal 0400; the two mode conversion methods rely on this order.
     */
    private static final PosixFilePermission[] PERM_BIT_MAP = new PosixFilePermission[] { PosixFilePermission.OTHERS_EXECUTE,
            PosixFilePermission.OTHERS_WRITE, PosixFilePermission.OTHERS_READ, PosixFilePermission.GROUP_EXECUTE,
            PosixFilePermission.GROUP_WRITE, PosixFilePermission.GROUP_READ, PosixFilePermission.OWNER_EXECUTE,
            PosixFilePermission.OWNER_WRITE, PosixFilePermission.OWNER_READ, };
    private static final Logger LOGGER = LoggerFactory.getLogger(HFSTools.class);
    private static final int MAX_RETRY_TIMES = 100;
    /**
     * MODE_0700 (448) and MODE_070 (56) are the octal owner and group masks used to split a mode
     * on Windows; HEX_FF and HEX_100 drive the hex formatting in calcHash.
     */
    private static final int READ = 4, WRITE = 2, EXECUTE = 1, MODE_0700 = 448, MODE_070 = 56, INT_6 = 6, INT_3 = 3,
            INT_2 = 2, HEX_FF = 0xff, HEX_100 = 0x100, INT_128 = 128, INT_256 = 256, INT_1024 = 1024,
            DEFAULT_CONNECT_TIMEOUT = 3000;
    private static SSLSocketFactory factory = null;
    /**
     * Eagerly created singleton; the private constructor makes getInstance the only way to reach
     * it.
     */
    private static HFSTools instance = new HFSTools();

    public static HFSTools getInstance() {
        return instance;
    }

    private HFSTools() {

    }

    /**
     * Defaults to SHA-256 and resolves the remote path to its local file before hashing.
     */
    public String calcHash(String hfsPath) {
        return calcHash(hfsPath, "SHA-256");
    }

    public String calcHash(String hfsPath, String algorithm) {
        File localFile = new File(HFSUtil.getAbsolutePath(hfsPath));

        return calcHash(localFile, algorithm);
    }

    /**
     * Returns the digest as uppercase hex, or an empty string when the algorithm is unknown or the
     * file cannot be opened or read; it never returns null.
     */
    public String calcHash(File localFile, String algorithm) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);

            FileInputStream fis = null;

            try {

                fis = new FileInputStream(localFile);

                // The file is streamed through a 256 KiB buffer, so large files are never loaded
                // into memory all at once.
                byte[] dataBytes = new byte[1024 * 256];

                int nread = 0;
                while ((nread = fis.read(dataBytes)) != -1) {
                    digest.update(dataBytes, 0, nread);
                }
            } catch (FileNotFoundException e) {
                LOGGER.error(localFile + " not found.", e);

                return "";
            } catch (IOException e) {
                LOGGER.error(localFile + " exception.", e);

                return "";
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        LOGGER.error(localFile + " exception.", e);
                    }

                    fis = null;
                }
            }

            // This runs only after a complete read, because each read error returns early from
            // inside the inner try.
            byte[] mdbytes = digest.digest();

            StringBuilder sb = new StringBuilder(2 * mdbytes.length);
            for (int i = 0; i < mdbytes.length; i++) {
                // Adding 0x100 forces three hex digits, and dropping the first digit keeps a
                // zero-padded pair: 0x0A gives 266, "10a", "0a", and -1 gives 255 + 256 = 511,
                // "1ff", "ff".
                sb.append(Integer.toHexString((mdbytes[i] & HEX_FF) + HEX_100).substring(1));
            }

            return sb.toString().toUpperCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {

            return "";
        }
    }

    /**
     * Returns the downloaded file's length in bytes, -1 for a store error, or -11 when the remote
     * file does not exist.
     */
    public long downloadFromURL(String hfsPath, String tempHfsPath, String algorithm, StringHolder hashHolder) {

        try {
            String tempFullPath = HFSUtil.getAbsolutePath(tempHfsPath);
            HOFSClient.downloadFile(hfsPath, tempFullPath);
            File file = new File(tempFullPath);
            return file.length();

        } catch (HofsException e) {
            LOGGER.error("fail to download file from server {}, error {}", hfsPath, e.getMessage());
            return -1;
        } catch (FileNotFoundException e) {
            LOGGER.error("file no found in server {}", hfsPath);
            return -11;
        }
    }

    /**
     * Returns 0 on success and -1 on a size or hash mismatch; any partial or rejected temporary
     * file is removed before -1 is returned.
     */
    public int downloadFileByHTTP(String hfsPath, String tmpHfsPath, long size, String algorithm, String hash) {
        String localPath = HFSUtil.getAbsolutePath(tmpHfsPath);
        StringHolder hashHolder = new StringHolder();

        LOGGER.debug("get file to {}", localPath);
        long downloadSize = downloadFromURL(hfsPath, tmpHfsPath, algorithm, hashHolder);

        // The error codes -1 and -11 from downloadFromURL reach this branch as well, since they
        // differ from any non-negative expected size.
        if (downloadSize != size) {

            LOGGER.error("Download failed. downloaded:{}, expected:{}", (Long) downloadSize, (Long) size);

            File file = new File(HFSUtil.getAbsolutePath(tmpHfsPath));

            if (file.isFile()) {

                LOGGER.info("Download failed, remove local temp file:{}", file.getPath());

                if (!file.delete()) {

                    LOGGER.error("Download failed, failed to remove local temp file:{}", file.getPath());

                }
            }

            return -1;
        }

        // With no expected hash, the size check alone decides success.
        if (null == hash || hash.isEmpty()) {

            return 0;
        }

        String hashStr = calcHash(new File(localPath), algorithm);

        // The hash is computed from the downloaded local file; a null value is treated as a
        // mismatch and the result is -1.
        if (null == hashStr) {

            LOGGER.error("Hash not match:{}:{} <>", tmpHfsPath, hash);

        } else {

            // The expected hash must use the same "ALGORITHM:UPPERHEX" form, compared
            // case-sensitively, for example "SHA-256:" followed by 64 uppercase hex digits.
            hashStr = algorithm + ":" + hashStr;

            if (hashStr.equals(hash)) {

                return 0;

            }

            LOGGER.error("Hash not match:{}:{} <> {}", tmpHfsPath, hash, hashStr);
        }

        File file = new File(HFSUtil.getAbsolutePath(tmpHfsPath));

        if (file.isFile()) {

            LOGGER.info("Compare hash failed, remove local temp file:{}", file.getPath());

            if (!file.delete()) {
                LOGGER.error("Compare hash failed, failed to remove local temp file:{}", file.getPath());
            }

        }

        return -1;
    }

    /**
     * A missing local source file is raised as IllegalArgumentException, while other store
     * failures return -1.
     */
    public int uploadFile(String hfsPath) {

        try {
            HOFSClient.uploadLocalFile(hfsPath, HFSUtil.getAbsolutePath(hfsPath));
        } catch (HofsException e) {
            LOGGER.error("fail to upload file from server {}, error {}", hfsPath, e.getMessage());
            return -1;
        } catch (FileNotFoundException e) {
            LOGGER.error("Not a valid hfsPath:" + hfsPath);
            throw new IllegalArgumentException("Not a valid hfsPath:" + hfsPath);
        }
        return 0;
    }

    /**
     * Sets bit i for each permission found at index i of PERM_BIT_MAP; for example, OWNER_READ,
     * OWNER_WRITE and GROUP_READ give 256 + 128 + 32 = 416, which is octal 0640.
     */
    private int posixPermissionSet2Mode(Set<PosixFilePermission> perms) {
        int i;

        int rtn = 0;

        for (i = 0; i < PERM_BIT_MAP.length; i++) {
            if (perms.contains(PERM_BIT_MAP[i])) {
                rtn |= (1 << i);
            }
        }

        return rtn;
    }

    /**
     * Returns the mode as an int, or -1 if the POSIX attributes cannot be read.
     */
    public int getLocalPermission(File file) {

        if (File.separatorChar == '\\') {

            int userMode = 0;

            if (file.canRead()) {
                userMode |= READ;
            }

            if (file.canWrite()) {
                userMode |= WRITE;
            }

            if (file.canExecute()) {
                userMode |= EXECUTE;
            }

            // Windows exposes only the current user's access, so the same bits are copied to owner
            // and group and "others" is left at 0; a readable, writable file gives 6, so (6 << 6)
            // + (6 << 3) = 432, which is octal 0660.
            return (userMode << INT_6) + (userMode << INT_3);
        }

        Path path = file.toPath();

        try {
            // This throws UnsupportedOperationException, which is not caught here, on a
            // non-Windows file system without POSIX attributes.
            Set<PosixFilePermission> perms = Files.getPosixFilePermissions(path);

            return posixPermissionSet2Mode(perms);
        } catch (IOException e) {
            LOGGER.error("Failed to get Permission:" + file.getPath(), e);

            return -1;
        }
    }

    /**
     * This is the inverse of posixPermissionSet2Mode; it only adds to perms, so callers must pass
     * an empty set.
     */
    private void mode2PosixPermissionSet(int mode, Set<PosixFilePermission> perms) {
        int i;

        for (i = 0; i < PERM_BIT_MAP.length; i++) {
            if (0 != (mode & (1 << i))) {
                perms.add(PERM_BIT_MAP[i]);
            }
        }
    }

    /**
     * Returns 0 on success or -1 on the first flag or attribute that cannot be set.
     */
    public int setLocalPermission(File file, int mode) {

        if (File.separatorChar == '\\') {

            // For mode 0750 (488), userMode = (488 & 448) >> 6 = 7 and groupMode = (488 & 56) >> 3
            // = 5.
            int userMode = (mode & MODE_0700) >> INT_6;
            int groupMode = (mode & MODE_070) >> INT_3;

            // A flag is first set for everyone, and only when owner and group both have it; a
            // second owner-only call then restores the owner's own bit if it differs.
            if (!file.setReadable(0 != (userMode & READ) && 0 != (groupMode & READ), false)) {
                LOGGER.error("Failed to setReadable:{}", file.getPath());

                return -1;
            }

            // If owner and group differ, set the owner's readable flag separately
            if ((userMode & READ) != (groupMode & READ)) {
                if (!file.setReadable(0 != (userMode & READ))) {
                    LOGGER.error("Failed to setReadable:{}", file.getPath());

                    return -1;
                }
            }

            // Using mode 0750, write is set to false for everyone and then to true for the owner
            // only, while execute is set to true in both calls.
            boolean ret = file.setWritable(0 != (userMode & WRITE) && 0 != (groupMode & WRITE), false);

            ret = ret && file.setWritable(0 != (userMode & WRITE));

            ret = ret && file.setExecutable(0 != (userMode & EXECUTE) && 0 != (groupMode & EXECUTE), false);

            ret = ret && file.setExecutable(0 != (userMode & EXECUTE));

            if (!ret) {
                LOGGER.error("Failed to set Permission:" + file.getPath());

                return -1;
            }
        } else {
            // The mode bits are mapped onto a fresh, empty set, so the result replaces every
            // existing permission rather than merging with it.
            Set<PosixFilePermission> perms = EnumSet.noneOf(PosixFilePermission.class);

            mode2PosixPermissionSet(mode, perms);

            Path path = file.toPath();

            try {
                Files.setPosixFilePermissions(path, perms);
            } catch (IOException e) {
                LOGGER.error("Failed to set Permission:" + file.getPath(), e);

                return -1;
            }
        }

        return 0;
    }

    /**
     * If the current mode cannot be read (-1), it never equals a valid mode, so the set is still
     * attempted.
     */
    public int updateLocalPermission(File file, int mode) {
        int oldMode = getLocalPermission(file);

        if (oldMode != mode) {

            LOGGER.debug("Change permission:{}, from:{}, to:{}", file.getPath(), oldMode, mode);

            return setLocalPermission(file, mode);
        }

        return 0;
    }

    /**
     * Returns null when the path is neither a file nor a directory; directories get only type and
     * mode, and the hash is stored as "algorithm:HEX".
     */
    public HFSFileInfo getLocalFileInfo(String hfsPath, boolean needHash, String algorithm) {
        String hfsNormalPath = HFSUtil.hfsPathNormalize(hfsPath);

        HFSFileInfo fileInfo = new HFSFileInfo();
        fileInfo.setHfsPath(hfsNormalPath);

        File localFile = new File(HFSUtil.getAbsolutePath(hfsNormalPath));

        if (localFile.isFile()) {

            fileInfo.setIsFile(true);

            fileInfo.setMode(getLocalPermission(localFile));

            fileInfo.setSize(localFile.length());

            if (needHash) {

                String hashStr = calcHash(localFile, algorithm);
                fileInfo.setHash(algorithm + ":" + hashStr);
            }

        } else if (localFile.isDirectory()) {

            fileInfo.setIsFile(false);

            fileInfo.setMode(getLocalPermission(localFile));

        } else {
            LOGGER.error("Failed to get file info:{}, file not found", hfsNormalPath);

            return null;
        }

        return fileInfo;
    }

    /**
     * The mode is never compared, and two directories count as equal whenever both exist as
     * directories.
     */
    public boolean compareLocalFile(String hfsPath, HFSFileInfo fileInfo, boolean compareHash, String algorithm) {
        HFSFileInfo localFileInfo = getLocalFileInfo(hfsPath, compareHash, algorithm);

        if (null == localFileInfo) {

            return false;

        } else if (fileInfo.isFile() != localFileInfo.isFile()) {

            return false;

        } else if (!fileInfo.isFile()) {

            return true;
        }

        // The size is checked before the hash, so a length mismatch skips the cost of hashing when
        // the caller requested a hash.
        if (fileInfo.getSize() != localFileInfo.getSize()) {

            return false;
        }

        if (!compareHash) {

            return true;
        }

        if (!fileInfo.getHash().equals(localFileInfo.getHash())) {

            return false;
        }

        return true;
    }

    /**
     * A path that does not exist returns true, and the result reflects only the final delete of
     * fullPath; a child that survives makes that delete fail, because a non-empty directory cannot
     * be deleted.
     */
    public boolean delLocalTree(String fullPath) {
        File file = new File(fullPath);

        if (file.isFile()) {

            return file.delete();

        } else if (file.isDirectory()) {
            String[] list = file.list();

            if (null != list) {

                for (String str : list) {
                    // The entries "." and ".." are skipped so the recursion cannot climb back to
                    // the same directory or its parent.
                    if (str.equals(".") || str.equals("..")) {
                        continue;
                    }
                    delLocalTree(fullPath + File.separator + str);
                }
            }

            return file.delete();
        }

        return true;
    }

    /**
     * Returns 0 when the object is missing, deleted or renamed, -1 if the rename fails, and -9
     * when every candidate name is taken.
     */
    public int safeRemoveLocalObj(File file) {
        File curr = new File(file.getPath());

        if (!curr.exists()) {
            return 0;
        }

        // With keep-conflict off, the tree is deleted through its canonical path and 0 is returned
        // even if that path cannot be resolved.
        if (!HFSClient.getInstance().isKeepConflictFile()) {
            try {
                delLocalTree(file.getCanonicalPath());
            } catch (IOException e) {
                LOGGER.error("file getCanonicalPath failed");
            }
            return 0;
        }

        // Backups are named "<name>.hfs.keep.<yyyyMMdd_HHmmss>", with "_1" through "_99" appended
        // when earlier names already exist in the same directory.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");

        String currDate = df.format(new Date());

        String keepFileName = curr.getName() + ".hfs.keep." + currDate;

        // Only the first free name is attempted; a failed rename returns -1 at once rather than
        // moving on to the next index.
        for (int idx = 0; idx < MAX_RETRY_TIMES; idx++) {

            String newName = (0 == idx) ? keepFileName : (keepFileName + '_' + idx);

            File newFile = new File(file.getParent() + File.separator + newName);

            if (!newFile.exists()) {

                if (curr.renameTo(newFile)) {
                    return 0;
                }

                LOGGER.error("Failed to change the file name! from:{} to:{}", curr.getPath(), newName);

                return -1;
            }
        }

        LOGGER.error("Failed to change the file name, too many same name files! from:{} to:{}", curr.getPath(),
                keepFileName);

        // All 100 candidate names, the unsuffixed one plus suffixes 1 to 99, already existed.
        return -9;
    }
}
