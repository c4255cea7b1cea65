/*
 * Provides static file helpers that copy one file to another location, delete a file, and decode a
 * URL-encoded file name as UTF-8. Failures are reported through the return value, as null, false
 * or the unchanged name, rather than as checked exceptions.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.fileData;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 功能描述:文件相关操作公共类<br>
 */
public final class TERoadmFileUtil {
    /**
     * 功能描述:拷贝文件<br>
     *
     * @param srcPath String:原始文件目录
     * @param srcFileName String:原始文件名
     * @param snkPath String:目标文件目录
     * @param snkFileName String:目标文件名
     * @return File:目标文件
     */
    @SuppressWarnings({
        "PMD.CloseResource", "PMD.PreserveStackTrace", "PMD.SystemPrintln"
    })
    static File copyFile(String srcPath, String srcFileName, String snkPath, String snkFileName) {
        File srcFile = new File(srcPath, srcFileName);
        // A missing source gives null. If the source and target are the same file, the source
        // itself is returned, so the file is never deleted and then copied onto itself.
        if (!srcFile.exists()) {
            return null;
        }

        File newFile = new File(snkPath, snkFileName);
        if (srcFile.equals(newFile)) {
            return srcFile;
        }

        BufferedInputStream buf = null;
        BufferedOutputStream wbuf = null;
        try {
            buf = new BufferedInputStream(
                    new FileInputStream(TECommUtil.getCanonicalizedPath(srcFile)));
            // Any existing target is removed and recreated empty before the copy starts.
            if (newFile.exists()) {
                newFile.delete();
            }

            newFile.createNewFile();
            wbuf = new BufferedOutputStream(
                    new FileOutputStream(TECommUtil.getCanonicalizedPath(newFile)));
            // The buffer is sized from available() and filled by a single read call. For an empty
            // source, the size is 0 and read returns 0 rather than -1, so 0 bytes are written and
            // the target is left empty.
            int availableSize = buf.available();
            byte[] fileContent = new byte[availableSize];

            if (buf.read(fileContent) != -1) {
                wbuf.write(fileContent, 0, availableSize);
            }
            wbuf.flush();
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("TESLMFileUtil.copyFile() fail!", e);
            // The finally block still closes both streams before null is returned.
            return null;
        } finally {
            if (null != buf) {
                try {
                    buf.close();
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("TESLMFileUtil.copyFile() fail!", e);
                }
            }
            if (null != wbuf) {
                try {
                    wbuf.close();
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("TESLMFileUtil.copyFile() fail!", e);
                }
            }
        }

        return newFile;
    }

    /**
     * 功能描述:删除文件<br>
     *
     * @param path String:文件所在目录
     * @param fileName String:文件名
     * @return boolean:true:删除文件成功;false:删除文件失败
     */
    public static boolean deleteFile(String path, String fileName) {
        // File(path, fileName) joins the two parts with the platform separator. The result is
        // false if the file is missing or could not be removed.
        File file = new File(path, fileName);
        return file.delete();
    }

    /**
     * 功能描述:转换文件名<br>
     *
     * @param fileName String:URL编码的文件名
     * @return String:UTF-8解码后的文件名,解码失败时返回原文件名
     */
    public static String convertFileName(String fileName) {
        String retFileName = "";
        try {
            // For example, "a%20b+c.sor" decodes to "a b c.sor", because "+" also becomes a space.
            // A malformed escape such as "%zz" throws IllegalArgumentException, which is not
            // caught here.
            retFileName = URLDecoder.decode(fileName, "UTF-8");
            return retFileName;
        } catch (UnsupportedEncodingException e) {
            TELogFactory.getNormalLogger().error("TESLMFileUtil.convertFileName() fail!", e);
        }
        return fileName;
    }
}
