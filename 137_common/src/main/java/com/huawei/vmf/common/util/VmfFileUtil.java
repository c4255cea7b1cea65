/*
 * Checks uploaded archive files. checkZipFilesSuffix walks the zip entries and requires every
 * non-directory entry to end with a whitelisted suffix. checkFileHead reads a file's leading bytes
 * and compares them, as uppercase hex, with an expected header string. In LVS mode, a zip path
 * that does not exist is redirected to the same file name under NORMAL_FTP_ROOT_PATH. Both checks
 * open files through FileGenerator and turn any read error into false.
 */
package com.huawei.vmf.common.util;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VmfFileUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(VmfFileUtil.class);
    /**
     * The header constants are uppercase hex strings compared against bytesToHexString output;
     * their length sets how many bytes checkFileHead reads.
     */
    public static final String FILE_7Z_HEAD = "377ABCAF";
    public static final String FILE_ZIP_HEAD = "504B0304";
    public static final String FILE_XML_HEAD = "3C3F786D6C";
    public static final int TWO = 2;
    // 普通模式ftp的根路径
    public static final String NORMAL_FTP_ROOT_PATH = File.separator + "opt" + File.separator + "backup" + File.separator
            + "ftpboot" + File.separator + "ftproot" + File.separator + DefaultConstants.getAppName() + File.separator + "syncRsp";

    public static final int FILE_BEFORE_ZIP_MAX_SIZE = 500000000;
    public static final int FILE_AFTER_ZIP_MAX_SIZE = 900000000;
    public static final int TOOMANY = 310000;
    /**
     * Matched as exact lower case or full upper case only, so "a.XML" passes and "a.Xml" fails.
     */
    private static final String[] SUFFIX_WHITE_LIST = {".xml", ".zip", ".rar", ".7z"};

    /**
     * <校验压缩包内文件的后缀，.exe等格式文件不允许上传>
     * 
     * @param originZipPath 压缩文件路径
     * @return 是否合法
     */
    public static boolean checkZipFilesSuffix(String originZipPath) {
        ZipInputStream zipIn = null;
        String zipPath = originZipPath;
        try {
            // lvs模式下，若原路径文件不存在，则改用普通模式ftp根路径下的同名文件
            if (LVSUtil.isSupportLvs()) {
                File zipFile = FileGenerator.generate(originZipPath);
                if (!zipFile.exists()) {
                    // Takes the last path component; on Windows the backslash has to be escaped
                    // for the regex. For example, "/in/a.zip" becomes NORMAL_FTP_ROOT_PATH +
                    // "/a.zip".
                    String[] paths = originZipPath.split(
                            File.separatorChar == '\\' ? "\\\\" : File.separator);
                    String zipName = paths[paths.length - 1];
                    zipPath = NORMAL_FTP_ROOT_PATH + File.separator + zipName;
                }
            }
            // 逐个读取压缩包内的条目
            zipIn = new ZipInputStream(FileGenerator.generateInputStream(zipPath));
            ZipEntry zipEntry = null;
            while ((zipEntry = zipIn.getNextEntry()) != null) {
                // Only the entry name from its header is checked, so the entry data is skipped.
                zipIn.closeEntry();
                if (zipEntry.isDirectory()) {
                    continue;
                }
                boolean isFileSuffixLegal = false;
                for (String suffix : SUFFIX_WHITE_LIST) {
                    if (zipEntry.getName().endsWith(suffix) || zipEntry.getName().endsWith(suffix.toUpperCase(Locale.ENGLISH))) {
                        isFileSuffixLegal = true;
                        break;
                    }
                }
                // The first illegal entry ends the scan; an archive with no file entries passes.
                if (!isFileSuffixLegal) {
                    LOGGER.error("file suffix not in the security fileName is {}", zipEntry.getName());
                    return false;
                }
            }
        } catch (Exception ex) {
            LOGGER.error("read file error.", ex);
            return false;
        } finally {
            if (null != zipIn) {
                try {
                    zipIn.close();
                } catch (IOException e) {
                    LOGGER.error("close file error.", e);
                    // A close failure turns the result into false even after a successful scan.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 文件头校验
     * 
     * @param zipPath 文件路径
     * @param head 期望的文件头（十六进制字符串）
     * @return true 校验通过
     */
    public static Boolean checkFileHead(String zipPath, String head) {
        FileInputStream is = null;
        String value = null;
        try {
            // 升级环境不能使用绝对路径判断，依赖hfs_fileutil
            is = FileGenerator.generateInputStream(zipPath);
            // Two hex characters per byte, so an 8-character head reads 4 bytes.
            byte[] buff = new byte[head.length() / 2];
            // End of stream is only logged, and the comparison still runs on the buffer as it is.
            if (is.read(buff, 0, buff.length) < 0) {
                LOGGER.error("checkFileHead read error");
            }
            // If an exception occurs before this line, value stays null and the check fails.
            value = bytesToHexString(buff);
        } catch (Exception e) {
            LOGGER.error("get file head exception", e);
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    LOGGER.error("close FileInputStream exception", e);
                    return false;
                }
            }
        }
        Boolean checkRes = false;
        // The comparison is case-sensitive, so head must be in uppercase hex.
        if (head.equals(value)) {
            checkRes = true;
            LOGGER.info("check file head success. fileName : {}", FileGenerator.generate(zipPath).getName());
        }
        return checkRes;
    }

    /**
     * byte转换成string
     * 
     * @param src 字节数组
     * @return 字符型
     */
    private static String bytesToHexString(byte[] src) {
        // Writes each byte as two uppercase hex digits, padding with a leading 0. For example,
        // 0x0A gives "0A" and -1 gives "FF" through the & 0xFF mask. It returns null for a null or
        // empty array.
        StringBuilder builder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // 以十六进制输出
            String hv = Integer.toHexString(src[i] & 0xFF).toUpperCase(Locale.ENGLISH);
            if (hv.length() < TWO) {
                builder.append(0);
            }
            builder.append(hv);
        }
        return builder.toString();
    }
}
