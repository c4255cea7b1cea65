package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common.FileCharsetDetector;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclEntryFlag;
import java.nio.file.attribute.AclEntryPermission;
import java.nio.file.attribute.AclEntryType;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.UserPrincipal;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.LineIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Provide the tools of file or folder operating <br>
 *  */
public class FileOperation {

    private static final Logger logger = LoggerFactory.getLogger(FileOperation.class.getName());

    /**
     * The pattern matches a whole path that contains ".." anywhere, a separator followed by "." or
     * "..", "." or ".." followed by a separator, or exactly ".". Any such match marks the path
     * unsafe. For example, "a/./b", "../x" and "." are rejected, while "a.b/c" passes.
     */
    private static final Pattern SAFE_PATH_PATTERN = Pattern.compile("(.*([/\\\\]{1}[\\.\\.]{1,2}|[\\.\\.]{1,2}[/\\\\]{1}|\\.\\.).*|\\.)");

    /**
     * Allowed path characters are ASCII letters, digits, space and printable punctuation.
     */
    private static final String PATH_WHITE_LIST = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890-=[];\\',./ ~!@#$%^&*()_+\"{}|:<>?";

    /** constant for whether parent path */
    private static final int ISPARENT = 1;

    /** constant for whether same path */
    private static final int ISEQUAL = 0;

    /** constant for unknown relation path */
    private static final int UNKNOWN = -1;

    /** keeping the Unified path */
    private static String userDir = "";

    /**
     * This is tools functoin : it is used to creat a folder before writing file
     * if the directory does not exist
     *
     * @param folderPath
     *            path name of folder
     * @return true, created folder successfully ;false, failed to create
     */
    public static boolean newFolder(String folderPath) {
        if (folderPath == null || folderPath.equals("")) {
            return false;
        }

        boolean success = true;
        File folder = SafeFileUtil.newFile(folderPath);
        if (!folder.isDirectory()) {
            success = folder.mkdirs();
        }
        return success;
    }

    /**
     * @param filePath
     *            specified path name of file
     * @param overwrite
     *            if file has existed, can be set to override
     * @return whether successfully created the file if create the existed file,
     *         return true.
     */
    public static boolean newFile(String filePath, boolean overwrite) {
        if (filePath == null || filePath.equals("")) {
            return false;
        }
        boolean success = false;

        String path = pathStringNormalize(filePath);
        if (path.isEmpty()) {
            return false;
        }

        File file = SafeFileUtil.newFile(path);

        // An existing file is reported as success without touching it when overwrite is false.
        if (!overwrite && file.exists()) {
            return true;
        }

        // 如果文件已存在，先删除
        if (file.exists()) {
            // An existing file is deleted first, so the file is always recreated empty.
            if (!file.delete()) {
                return false;
            }
        } else if (file.getParentFile() != null && !file.getParentFile().mkdirs()) {
            // 如果文件所在目录不存在，则创建
            logger.debug("create dir failed or dir has existed.");
        }
        try {
            success = file.createNewFile();
        } catch (IOException e) {
            logger.error("newFile() IOException");
        }

        return success;
    }

    /**
     * @param filePath
     *            specified path name of file
     * @return whether successfully created the file if create the existed file,
     *         will overwrite.
     */
    public static boolean newFile(String filePath) {
        if (filePath == null || filePath.equals("")) {
            return false;
        }

        // The path is normalized here and again inside newFile(String, boolean), which is harmless
        // because a canonical path is stable.
        return newFile(pathStringNormalize(filePath), true);
    }

    /**
     * delete the file, or the contents of the folder (and the folder itself if
     * deleteSelf is true) <br>
     *
     * @param fileName
     *            file/folder path that need to delete.
     * @param deleteSelf
     *            whether to delete file /folder itself.
     * @return whether deleted successfully.
     */
    public static boolean delete(String fileName, boolean deleteSelf) {
        // Null, empty or missing paths count as already deleted and return true.
        if (fileName == null || fileName.equals("")) {
            return true;
        }

        File file = SafeFileUtil.newFile(fileName);

        if (!file.exists()) {
            return true;
        }

        // 是文件则直接删除
        if (file.isFile()) {
            return file.delete();
        }

        // 非文件删除其内容
        return deleteDirectory(file, deleteSelf);
    }

    /**
     * delete the whole folder <br>
     * 
     * @param fileName
     *            path name
     * @return whether deleted successfully.
     */
    public static boolean delete(String fileName) {
        if (fileName == null || fileName.equals("")) {
            return true;
        }
        return delete(fileName, true);
    }

    /**
     * whether the file exists at the specified path
     *
     * @param filePath
     *            path name of file
     * @return true:exist;false:not exist
     */
    public static boolean isFileExist(String filePath) {
        if (null == filePath) {
            return false;
        }

        File file = SafeFileUtil.newFile(filePath);

        return file.exists();
    }

    /**
     * whether the tcl (tcl/ps) file exists at the specified path
     *
     * @param filePath
     *            path name of file
     * @return true:exist;false:not exist
     */
    public static boolean isFileExistTCL(String filePath) {
        if (null == filePath) {
            return false;
        }

        File file = SafeFileUtil.newFile(filePath);
        // Every ".tcl" in the path is replaced, not only the extension, so both the .tcl and .ps
        // variants are checked.
        File filePS = SafeFileUtil.newFile(filePath.replace(".tcl", ".ps"));
        boolean psFileExist = filePS.exists();

        return file.exists() || psFileExist;
    }

    /**
     * load the content in file as a string
     *
     * @param path
     *            the path of specified file
     * @param encoding
     *            the encoding of read content
     * @return the string of file content
     */
    public static String loadContent(String path, String encoding) {
        if (path == null) {
            return "";
        }

        // The path is normalized before the existence check and canonicalized again when opened.
        path = StringUtil.stringNormalize(path);

        File file = SafeFileUtil.newFile(path);
        if (!file.exists()) {
            return "";
        }

        int count = 0;
        char[] buffer = new char[2048];
        StringBuffer content = new StringBuffer();
        FileInputStream fis = null;
        InputStreamReader isr = null;
        try {
            fis = new FileInputStream(pathStringNormalize(path));
            isr = new InputStreamReader(fis, encoding);
            // Reads in 2048-character chunks until read returns -1. An empty file yields "".
            count = isr.read(buffer, 0, 2048);
            while (count != -1) {
                content.append(new String(buffer, 0, count));
                count = isr.read(buffer, 0, 2048);
            }
            return content.toString();
        } catch (IOException e) {
            logger.error("loadContent() IOException");
            return "";
        } finally {
            closeStream(isr);
            closeStream(fis);
        }
    }

    /**
     * load Content String
     * 
     * @param path
     *            file path
     * @param isDetect
     *            whether to detect
     * @return load Content String
     */
    public static String loadContent(String path, boolean isDetect) {
        // Without detection, UTF-8 is assumed.
        String coding = isDetect ? getEncoding(path) : "UTF-8";
        return loadContent(path, coding);
    }

    /**
     * load the content in file as a string with the detected encoding
     *
     * @param path
     *            the path of specified file
     * @return the string of file content
     */
    public static String loadContent(String path) {
        if (path == null) {
            return "";
        }

        File file = SafeFileUtil.newFile(path);
        if (!file.exists()) {
            return "";
        }

        return loadContent(path, true);
    }

    /**
     * 
     * Get file charset name
     * 
     * @param fileName
     *            file name
     * @return charset of file
     */
    public static String getFileCharsetName(String fileName) {
        return getFileCharsetName(fileName, FileCharsetDetector.LOCAL_CHARSET);
    }

    /**
     * 
     * Get file charset name
     * 
     * @param fileName
     *            file name
     * @param defaultCharset
     *            default charset
     * @return charset of file
     */
    public static String getFileCharsetName(String fileName, String defaultCharset) {
        if (fileName == null) {
            return defaultCharset;
        }

        BufferedReader reader = null;
        String encodingFlag = null;
        String encoding = null;
        fileName = StringUtil.stringNormalize(fileName);
        try {
            reader = new BufferedReader(new FileReader(pathStringNormalize(fileName)));
            LineIterator lineIterator = new LineIterator(reader);
            if (lineIterator.hasNext()) {
                encodingFlag = StringUtil.stringNormalize(lineIterator.next());
            }

            lineIterator.close();
            reader.close();

            if (encodingFlag == null) {
                return defaultCharset;
            }

            // get encoding
            Pattern pattern = Pattern.compile("#encoding=(\\S*)[ \t]*");
            Matcher matcher = pattern.matcher(encodingFlag);
            if (matcher.find()) {
                encoding = matcher.group(1);
                // An unknown charset name falls back to defaultCharset instead of failing.
                if (!Charset.isSupported(encoding)) {
                    return defaultCharset;
                }
            } else {
                return defaultCharset;
            }
            return encoding;
        } catch (FileNotFoundException e) {
            logger.error("Failed to get file charset name");
            return defaultCharset;
        } catch (IOException e) {
            logger.error("FileOperation.getFileCharsetName");
            return defaultCharset;
        } finally {
            closeStream(reader);
        }
    }

    /**
     * load the content of specified file
     * and encoding it
     *
     * @param path
     *            the path of the specified file
     * @return the content string of specified file
     */
    public static String loadContentAndDecoding(String path) {
        if (path == null) {
            return "";
        }

        String encodingFlag = null;
        String encoding = null;
        BufferedReader reader = null;
        try {
            // FileReader decodes the first line with the platform default charset. This is enough
            // to find the ASCII "#encoding=" marker before the real charset is known.
            reader = new BufferedReader(new FileReader(pathStringNormalize(path)));
            LineIterator lineIterator = new LineIterator(reader);
            if (lineIterator.hasNext()) {
                encodingFlag = StringUtil.stringNormalize(lineIterator.next());
            }

            lineIterator.close();
            reader.close();

            // An empty file yields "" here, not a fallback read.
            if (encodingFlag == null) {
                return "";
            }

            // get encoding
            Pattern pattern = Pattern.compile("#encoding=(\\S*)[ \t]*");
            Matcher matcher = pattern.matcher(encodingFlag);
            if (matcher.find()) {
                encoding = matcher.group(1);
                if (!Charset.isSupported(encoding)) {
                    // Without a usable marker, the whole file is read with the detected charset,
                    // and any first line is kept.
                    return loadContent(path);
                }
            } else {
                return loadContent(path);
            }

            // read with the encoding and split the encoding flag line
            String content = loadContent(path, encoding);

            // The first argument of replaceFirst is a regular expression, so regex metacharacters
            // in the flag line are interpreted as such. The header is only stripped when it ends
            // in "\r\n", which is what saveAndEncoding and buildAndEncoding write.
            return content.replaceFirst(encodingFlag + "\r\n", "");
        } catch (FileNotFoundException e) {
            logger.error("Failed to load content and encoding");
            return "";
        } catch (IOException e) {
            closeStream(reader);
            logger.error("FileOperation.loadContentAndDecoding");
            return "";
        }
    }

    /**
     * store information to the specified path (append model is optional)
     *
     * @param info
     *            the information string of specified saved content
     * @param savePath
     *            the target path of file
     * @param encoding
     *            the encoding of the saved info
     * @param append
     *            the Model for store info,the append model is optional
     * @return Return whether the file save operation was successful
     */
    public static boolean save(String info, String savePath, String encoding, boolean append) {
        return save(info, savePath, encoding, append, true);
    }

    /**
     * 
     * @param info
     *            the information string of specified saved content
     * @param savePath
     *            the target path of file
     * @param encoding
     *            the encoding of the saved info
     * @param append
     *            the Model for store info,the append model is optional
     * @param isEntry
     *            whether to entry
     * 
     * @return Return whether the file save operation was successful
     */
    public static boolean save(String info, String savePath, String encoding, boolean append, boolean isEntry) {
        // Whitespace-only content is refused, so nothing is written and false is returned.
        if (null == info || info.trim().isEmpty()) {
            return false;
        }

        if (null == savePath || savePath.trim().isEmpty()) {
            return false;
        }

        savePath = StringUtil.stringNormalize(savePath);

        FileOutputStream out = null;
        try {
            File storeFile = SafeFileUtil.newFile(savePath);
            // newFile is only reached for a missing file, so an existing file is never recreated
            // here.
            if (!storeFile.exists() && !newFile(savePath)) {
                /*
                 * could not get the specific path,if not exist, need create new
                 * file.
                 */
                return false;
            }

            // With append false, the stream truncates the file before the write.
            out = new FileOutputStream(storeFile, append);
            out.write(info.getBytes(encoding));
            // A platform line separator is added only when appending with isEntry, keeping
            // consecutive appended records on separate lines.
            if (append && isEntry) {
                // 追加一个换行符
                String stt = System.getProperty("line.separator");
                if (null != stt && !stt.isEmpty()) {
                    out.write(stt.getBytes(encoding));
                }
            }
            out.flush();
        } catch (FileNotFoundException e) {
            logger.error("Failed to execute save");
            return false;
        } catch (IOException e) {
            logger.error("Failed IOException");
            return false;
        } finally {
            closeStream(out);
        }
        return true;
    }

    /**
     * 
     * Save msg to file
     * 
     * @param info
     *            the info need to save
     * @param savePath
     *            the save path
     * @param encoding
     *            the info encoding
     * @return 返回文件保存是否成功
     */
    public static boolean saveMsg(String info, String savePath, String encoding) {
        // Unlike save, whitespace-only content is accepted here. Only an empty string is refused.
        if (info.isEmpty() || null == savePath || savePath.trim().isEmpty()) {
            return false;
        }

        File storeFile = SafeFileUtil.newFile(savePath);
        if (!storeFile.exists()) {
            if (!newFile(savePath)) {
                // could not get the specific path,if not exist, need create new
                // file.
                return false;
            }
        }

        FileOutputStream fos = null;
        Writer osw = null;
        try {
            // Opens without append, so existing content is replaced.
            fos = new FileOutputStream(storeFile);
            osw = new OutputStreamWriter(fos, encoding);
            osw.write(info);
            osw.flush();
        } catch (IOException e) {
            logger.error("saveMsg() IOException");
            return false;
        } finally {
            closeStream(osw);
            closeStream(fos);
        }

        return true;
    }

    /**
     * store information to the specified path (encoding with UTF-8, and
     * overwrite model)
     *
     * @param info
     *            the information string of specified saved content
     * @param savePath
     *            the target path of file
     * @return Return whether the file save operation was successful
     */
    public static boolean save(String info, String savePath) {
        return save(info, savePath, "UTF-8", false);
    }

    /**
     * store information to the specified path (can choose encoding and append
     * model)
     * and append model is optional
     *
     * @param info
     *            the information string of specified saved content
     * @param savePath
     *            the target path of file
     * @param encoding
     *            the encoding of the saved info
     * @return Return whether the file save operation was successful
     */
    public static boolean saveAndEncoding(String info, String savePath, String encoding, boolean append) {
        String encodingFlag = "#encoding=" + encoding;

        // The marker line and CRLF are written before the content in the same charset. In append
        // mode a new marker line is added on every call.
        return save(encodingFlag + "\r\n" + info, savePath, encoding, append);
    }

    /**
     * return string info with prefix added to scripts for encoding, override
     * style
     *
     * @param info
     *            the information string of specified saved content
     * @param encoding
     *            the encoding of the saved info
     * @return string info with prefix added to scripts for encoding
     */
    public static String buildAndEncoding(String info, String encoding) {
        StringBuffer buffer = new StringBuffer();

        buffer.append("#encoding=");
        buffer.append(encoding);
        // CRLF is used regardless of platform, because loadContentAndDecoding strips exactly
        // "flag\r\n".
        buffer.append("\r\n");
        buffer.append(info);

        return buffer.toString();
    }

    /**
     * store information to the specified path (encoding with UTF-8, and
     * overwrite model)
     *
     * @param info
     *            the information string of specified saved content
     * @param savePath
     *            the target path of file
     * @return Return whether the file save operation was successful
     */
    public static boolean saveAndEncoding(String info, String savePath) {
        return saveAndEncoding(info, savePath, "UTF-8", false);
    }

    /**
     * copy the whole folder from one path to another path
     *
     * @param oldPath
     *            source path whose files will be copied
     * @param newPath
     *            destined path of copied file
     * @param includeSubDir
     *            true: if the source folder has any subfolder,also copy the its
     *            files
     * @return true,operation is successful,false,operation fails
     */
    public static boolean copyDirectory(String oldPath, String newPath, boolean includeSubDir) {
        oldPath = StringUtil.convertEmptyString(oldPath);

        newPath = StringUtil.convertEmptyString(newPath);

        logger.info("Copy " + oldPath + " to " + newPath);

        File oldDir = SafeFileUtil.newFile(oldPath);

        if (!oldDir.isDirectory()) {
            logger.debug("The source path is not directory:" + oldPath);
            return false;
        }

        return copyDirectoryResult(newPath, includeSubDir, oldDir);
    }

    /**
     * this function will be used to get the content of source file and then
     * write/ overwrite to the target file
     *
     * @param from
     *            specify the path of source file
     * @param to
     *            the destined path of destined file
     * @param override
     *            can be overrided if the destined file has existed
     * @return whether successfully executed this operation
     */
    public static boolean copyFile(String from, String to, boolean override) {
        if (null == from || null == to) {
            return false;
        }

        from = StringUtil.stringNormalize(from);
        File sourceFile = SafeFileUtil.newFile(from);
        if (!sourceFile.exists()) {
            return false;
        }

        to = StringUtil.stringNormalize(to);
        File targetFile = SafeFileUtil.newFile(to);
        // With override false, an existing target makes the copy return false without writing.
        if (!override && targetFile.exists()) {
            return false;
        }

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        byte[] data = new byte[2048];
        int count = 0;
        try {
            bis = new BufferedInputStream(new FileInputStream(sourceFile), 2048);
            // if destiny file is given only a new file, need to get file name
            // under destiny path
            if (!newFile(to)) {
                return false;
            }

            bos = new BufferedOutputStream(new FileOutputStream(targetFile), 2048);
            count = bis.read(data, 0, 2048);
            while (count != -1) {
                bos.write(data, 0, count);
                count = bis.read(data, 0, 2048);
            }
            bos.flush();
        } catch (IOException e) {
            logger.error("copyFile() IOException");
            return false;
        } finally {
            closeStream(bos);
            closeStream(bis);
        }

        return true;
    }

    /**
     * copy one file to other place
     * used to copy big size file
     * 
     * @param from
     *            from file
     * @param to
     *            to file
     * @return true if success ,else is false
     */
    public static boolean fileChannelCopy(String from, String to) {
        if (null == from || null == to) {
            return false;
        }

        from = StringUtil.stringNormalize(from);
        File sourceFile = SafeFileUtil.newFile(from);
        if (!sourceFile.exists()) {
            return false;
        }

        to = StringUtil.stringNormalize(to);
        File targetFile = SafeFileUtil.newFile(to);

        FileInputStream fi = null;
        FileOutputStream fo = null;
        FileChannel in = null;
        FileChannel out = null;
        try {
            // 文件输入流
            fi = new FileInputStream(sourceFile);
            // 文件输出流
            fo = new FileOutputStream(targetFile);
            // 获取输入输出通道
            in = fi.getChannel();
            out = fo.getChannel();
            // 创建缓冲区
            ByteBuffer buffer = ByteBuffer.allocate(2048);
            while (in.read(buffer) != -1) {
                // flip sets the buffer up for writing out what was read, and clear readies it for
                // the next read. Without them, later reads would find no room.
                buffer.flip(); // 准备写
                out.write(buffer);
                buffer.clear(); // 准备读
            }
        } catch (IOException e) {
            logger.error("fileChannelCopy failed");
            return false;
        } finally {
            try {
                if (null != fi) {
                    fi.close();
                }
            } catch (IOException e2) {
                logger.error("fi.close failed");
            }

            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e2) {
                logger.error("in.closee failed");
            }

            try {
                if (null != fo) {
                    fo.close();
                }
            } catch (IOException e2) {
                logger.error("fo.close failed");
            }

            try {
                if (null != out) {
                    out.close();
                }
            } catch (IOException e2) {
                logger.error("out.close failed");
            }
        }

        return true;
    }

    /**
     * this function will be used to get the content of source file under
     * default path and then write/overwrite to the target file
     *
     * @param from
     *            path of source file
     * @param to
     *            destined path of destined file
     * @return whether successfully executed
     */
    public static boolean copyFile(String from, String to) {
        return copyFile(from, to, true);
    }

    /**
     * rename the specified folder
     *
     * @param srcfilePath
     *            original folder path
     * @param destFilePath
     *            goal folder path
     * @return true:rename successful;false:rename failed
     */
    public static boolean reNameFilePath(String srcfilePath, String destFilePath) {
        if (srcfilePath == null || destFilePath == null || srcfilePath.isEmpty() || destFilePath.isEmpty()) {
            return false;
        }

        // Case-insensitive equality is treated as a no-op rename and returns false.
        if (srcfilePath.equalsIgnoreCase(destFilePath)) {
            return false;
        }

        File srcfile = SafeFileUtil.newFile(srcfilePath);
        if (!srcfile.exists()) {
            return false;
        }

        File desfile = SafeFileUtil.newFile(destFilePath);

        return srcfile.renameTo(desfile);
    }

    /**
     * rename specified folder and its subfolder (with specified file extension)
     *
     * @param srcfilePath
     *            original folder path
     * @param destFilePath
     *            goal folder path
     * @param oldProject
     *            the project extension which will be changed
     * @param newProject
     *            the goal project extension
     * @return whether successfully executed
     */
    public static boolean renameFile(String srcfilePath, String destFilePath, String newProject, String oldProject) {
        if (null == srcfilePath || null == destFilePath || null == newProject || null == oldProject) {
            return false;
        }

        if (srcfilePath.isEmpty() || destFilePath.isEmpty() || newProject.isEmpty() || oldProject.isEmpty()) {
            return false;
        }

        // Paths differing only in case count as the same and are refused.
        if (srcfilePath.equalsIgnoreCase(destFilePath)) {
            return false;
        }

        File file = SafeFileUtil.newFile(srcfilePath);
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }

        // Children are renamed inside the source folder first, then the folder itself is moved. If
        // the final move fails, the children stay renamed.
        reNameFiles(file, oldProject, newProject);

        File dest = SafeFileUtil.newFile(destFilePath);
        return file.renameTo(dest);
    }

    /**
     *
     * rename the specified folder
     *
     * @param file
     *            file
     * @param oldProject
     *            old Project
     * @param newProject
     *            newProject
     */
    private static void reNameFiles(File file, String oldProject, String newProject) {
        String tem = "";
        File[] fileList = file.listFiles();
        if (null == fileList) {
            return;
        }

        try {
            for (File f : fileList) {
                String strExt = "";
                String strFileWithOutExt = "";
                String strFileName = f.getName();

                strExt = getFileExtension(strFileName);
                strFileWithOutExt = getFileNameWithoutExt(strFileName, strExt);

                // A name without an extension yields an empty base name here, so only files that
                // have an extension can match oldProject.
                if (strFileWithOutExt.equalsIgnoreCase(oldProject)) {
                    tem = newProject;
                    if (!strExt.isEmpty()) {
                        tem += "." + strExt;
                    }
                    String destFileStr = file.getCanonicalPath() + File.separatorChar + tem;
                    File destFile = SafeFileUtil.newFile(destFileStr);
                    boolean iRet = f.renameTo(destFile);
                    if (false == iRet) {
                        logger.debug("Failed to rename file " + destFile);
                    }
                }
            }
        } catch (IOException e) {
            logger.error("reNameFiles() IOException!");
        }
    }

    /**
     *
     * return the file extension in file name
     *
     * @param fileName
     *            specified file name
     *
     * @return string of file extension which
     *         can be seperated with "."(dot) in file name
     */
    public static String getFileExtension(String fileName) {
        String strFilename = fileName;
        StringBuilder strExt = new StringBuilder();

        int i = strFilename.lastIndexOf('.');

        // i > 0 gives no extension for names starting with a dot, and the second test gives none
        // for a trailing dot. For example, ".cfg" gives "", "a." gives "", and "Run.TCL" gives
        // "tcl".
        if (i > 0 && i < strFilename.length() - 1) {
            strExt.append(strFilename.substring(i + 1));
        }

        return strExt.toString().toLowerCase();
    }

    /**
     *
     * return the file name without extension string
     *
     * @param fileName
     *            file name for seperating with its extension
     * @param ext
     *            the file name extension
     *
     * @return string of file name without extension
     */
    public static String getFileNameWithoutExt(String fileName, String ext) {
        int iExtLen = ext.length();
        StringBuilder strResult = new StringBuilder();

        if (iExtLen > 0) {
            // Assumes ext is the suffix after the last dot and drops ext length + 1 characters.
            // For example, "proj.tcl" with "tcl" gives "proj". An empty ext returns "", not the
            // name itself.
            strResult.append(fileName.substring(0, fileName.length() - iExtLen - 1));
        }
        return strResult.toString();
    }

    /**
     * This function will store
     * the given Properties object to the specified path.
     * It writes to the specified file.
     *
     * @param pro
     *            the given Properties instance
     * @param path
     *            the path of the target store file for storing properties
     * @return Return whether store properties successfully
     */
    public static boolean saveProperties(Properties pro, String path) {
        return saveProperties(pro, path, "UTF-8");
    }

    /**
     * This function will store
     * the given Properties object to the specified path.
     * It writes to the specified file.
     *
     * @param pro
     *            the given Properties instance
     * @param path
     *            the path of the target store file for storing properties
     * @param encoding
     *            the encoding of the properties content
     * @return Return whether store properties successfully
     */
    public static boolean saveProperties(Properties pro, String path, String encoding) {
        return savePropertiesAndEncoding(pro, path, encoding);
    }

    /**
     * This function will store
     * the given Properties object to the specified path.
     * It writes to the specified file.
     *
     * @param pro
     *            the given Properties instance
     * @param path
     *            the path of the target store file for storing properties
     * @param encoding
     *            the encoding of the properties content
     * @return Return whether store properties successfully
     */
    public static boolean savePropertiesAndEncoding(Properties pro, String path, String encoding) {
        if (null == pro || null == path || path.isEmpty()) {
            return false;
        }
        File file = SafeFileUtil.newFile(path);
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        try {
            // FileOutputStream truncates an existing file. The parent directory is not created
            // here.
            fos = new FileOutputStream(file);
            osw = new OutputStreamWriter(fos, encoding);
            // An empty comment still makes Properties.store write a "#" line followed by a date
            // comment line before the entries.
            pro.store(osw, "");
        } catch (FileNotFoundException e) {
            logger.error("Failed to save properties and encoding");
            return false;
        } catch (IOException e) {

            logger.error("savePropertiesAndEncoding() IOException");
            return false;
        } finally {
            closeStream(osw);
            closeStream(fos);
        }
        return true;
    }

    /**
     * This function will read the Properties object
     * from the specified file.
     *
     * @param path
     *            path of the file to read property items
     * @return Read property information
     */
    public static Properties getInformationFile(String path) {
        Properties property = new Properties();
        if (path == null) {
            return property;
        }

        File file = SafeFileUtil.newFile(path);
        if (!file.exists()) {
            return property;
        }

        return getInformationFile(path, true);
    }

    /**
     * @param path
     *            path of the file to read property items
     * @param isDetect
     *            whether to detect
     * @return Read property information
     */
    public static Properties getInformationFile(String path, boolean isDetect) {
        // Path canonicalization happens before both detection and reading, so both use the same
        // file.
        String coding = isDetect ? getEncoding(pathStringNormalize(path)) : "UTF-8";
        return getInformationFile(pathStringNormalize(path), coding);
    }

    /**
     * This function will read the Properties object from the specified file. It
     * read from the specified file and buffer
     *
     * @param path
     *            path of the file to read property items
     * @param encoding
     *            the file property encoding
     * @return Read property information
     */
    public static Properties getInformationFile(String path, String encoding) {
        Properties property = new Properties();
        path = StringUtil.stringNormalize(path);
        // A null path returns an empty Properties, as does a missing file or a read failure.
        if (null == path) {
            return property;
        }

        FileInputStream fis = null;
        InputStreamReader isr = null;
        try {
            File file = SafeFileUtil.newFile(path);
            if (!file.exists()) {
                return property;
            }
            fis = new FileInputStream(pathStringNormalize(path));
            isr = new InputStreamReader(fis, encoding);
            property.load(isr);

            return property;
        } catch (FileNotFoundException e) {
            logger.error("Failed to get information file");
            return property;
        } catch (IOException e) {
            logger.error("getInformationFile() IOException");
            return property;
        } finally {
            try {
                if (null != isr) {
                    isr.close();
                }
            } catch (IOException e) {
                logger.error("getInformationFile() IOException");
            }
            try {
                if (null != fis) {
                    fis.close();
                }
            } catch (IOException e) {
                logger.error("getInformationFile() IOException");
            }
        }
    }

    /**
     * This function will read the Properties object from the specified file.
     * read from the specified file and buffer and encodings
     *
     * @param path
     *            path of the file to read property items
     * @return Read property information
     */
    public static Properties getPropertiesAndEncoding(String path) {
        return getPropertiesAndEncoding(pathStringNormalize(path), FileCharsetDetector.LOCAL_CHARSET);
    }

    /**
     * This function will read the Properties object from the specified file with
     * given charset(not UTF-8 charset)
     * read from the specified file and buffer and encodings
     *
     * @param path
     *            path of the file to read property items
     * @param defaultCharset
     *            given and suggested charset
     *
     * @return Read property information
     */
    public static Properties getPropertiesAndEncoding(String path, String defaultCharset) {
        // Properties.load treats the "#encoding=" line as a comment, so the flag line never turns
        // into a property.
        String charsetName = getFileCharsetName(path, defaultCharset);
        return getInformationFile(path, charsetName);
    }

    /**
     * This function will circularly restrict copy from source folder and all
     * files in sub-folder will restrict to reaplace the given substring in
     * filename or script content
     *
     * @param sPath
     *            path of source folder to be restrict copied
     * @param dPath
     *            path of destined folder
     * @param mapScriptID
     *            mapping between old script ID to a new script ID
     * @param isSynchroPath
     *            whether the sub-folder structure is kept in the destined folder
     *
     * @throws IOException
     *             IOException
     */
    public static void restrictCopyFolder(String sPath, String dPath, Map<String, String> mapScriptID, boolean isSynchroPath) throws IOException {
        if (dPath == null || dPath.equals("")) {
            return;
        }

        // create the destined path if not exist
        File newFile = SafeFileUtil.newFile(dPath);
        // The destination is created first. If mkdirs fails, nothing is copied and no error is
        // raised.
        if (!newFile.exists()) {
            if (!newFile.mkdirs()) {
                return;
            }
        }

        File path = SafeFileUtil.newFile(sPath);
        // get all files below specified path
        String[] file = path.list();
        File sFile = null;
        if (null != file) {
            for (int i = 0; i < file.length; i++) {
                // the sPath must be a folder
                if (sPath.endsWith(File.separator)) {
                    sFile = SafeFileUtil.newFile(sPath + file[i]);
                } else {
                    sFile = SafeFileUtil.newFile(pathStringNormalize(sPath + File.separator + file[i]));
                }

                // if Sub Path is file will copy all context from source to
                // destined place with the ID replacement.
                if (sFile.isFile()) {
                    restrictCopyFile(sFile, dPath, mapScriptID);
                }
                // if Sub Path is directory, run restrict copy directory
                if (sFile.isDirectory()) {
                    // When isSynchroPath is false, every nested file is written straight into
                    // dPath. Files with the same name from different subfolders then overwrite
                    // each other in listing order.
                    restrictCopyFolder(sFile.getCanonicalPath(), isSynchroPath ? dPath + File.separator + file[i] : dPath, mapScriptID, isSynchroPath);
                }
            }
        }
    }

    /**
     * Scripts are all IDs in the contents of the old script ID is replaced with
     * the new script ID.
     *
     * @param sFilePath
     *            源文件路径
     * @param dFilePath
     *            目标文件路径
     * @param oldScriptID
     *            旧ScriptID
     * @param newScriptID
     *            新ScriptID
     * @throws IOException
     *             IOException
     */
    public static void copyFile(String sFilePath, String dFilePath, String oldScriptID, String newScriptID) throws IOException {
        File sFile = null;
        String encoding = null;

        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        FileOutputStream fos = null;
        OutputStreamWriter bsw = null;
        BufferedWriter bw = null;
        LineIterator lineIterator = null;
        String line = null;
        try {
            sFile = SafeFileUtil.newFile(sFilePath);
            // Detected charset of the source is reused for the target, so content is copied
            // without re-encoding.
            encoding = getEncoding(sFile.getCanonicalPath());
            fis = new FileInputStream(sFile);
            isr = new InputStreamReader(fis, encoding);
            br = new BufferedReader(isr);
            fos = new FileOutputStream(dFilePath);
            bsw = new OutputStreamWriter(fos, encoding);
            bw = new BufferedWriter(bsw);
            lineIterator = new LineIterator(br);
            while (lineIterator.hasNext()) {
                line = lineIterator.next();
                // Replacement is skipped when the IDs differ only in case, so such files are
                // copied with lines unchanged.
                if (!oldScriptID.equalsIgnoreCase(newScriptID)) {
                    line = line.replace(oldScriptID, newScriptID);
                }
                bw.write(line);
                bw.newLine();
            }
            bw.flush();
        } catch (IOException e) {
            logger.error("copyFile() IOException");
            throw e;
        } finally {
            closeStream(bw);
            closeStream(bsw);
            closeStream(fos);
            closeStream(br);
            closeStream(isr);
            closeStream(fis);
        }

    }

    /**
     * 拷贝文件到目标路径，可替换文件名中指定ID和文件内容中指定ID
     *
     * @param sFile
     *            源文件
     * @param dPath
     *            目标路径
     * @param mapScriptID
     *            map<oldID,newID>
     * @throws IOException
     *             IOException
     */
    private static void restrictCopyFile(File sFile, String dPath, Map<String, String> mapScriptID) throws IOException {
        String fileName = sFile.getName();
        String filePrefix = fileName.toLowerCase();
        int iPos = filePrefix.lastIndexOf(".");
        if (-1 != iPos) {
            filePrefix = filePrefix.substring(0, iPos);
        }
        String oldScriptID = "";
        String newScriptID = "";
        boolean duplicateIDFlag = false;

        Set<Map.Entry<String, String>> entrySet = mapScriptID.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
        // Entry order follows the map's iteration order, which decides the winner when several IDs
        // occur in one name.
        while (null != iterator && iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            oldScriptID = entry.getKey();
            newScriptID = entry.getValue();
            // Matching is case-insensitive on the lower-cased name without extension. The first
            // matching entry in map iteration order wins, and the loop stops. The replacement on
            // the name and content below is case-sensitive String.replace.
            if (filePrefix.lastIndexOf(oldScriptID.toLowerCase()) < 0) {
                continue;
            }

            // Replaces every occurrence of the old ID in the full file name, extension included.
            fileName = fileName.replace(oldScriptID, newScriptID);
            duplicateIDFlag = true;
            break;
        }

        String encoding = getEncoding(sFile.getCanonicalPath());

        FileInputStream fis = null;
        InputStreamReader isr = null;
        FileOutputStream fos = null;
        OutputStreamWriter bsw = null;
        BufferedReader br = null;
        BufferedWriter bw = null;
        LineIterator lineIterator = null;
        String line = null;
        try {
            fis = new FileInputStream(sFile);
            isr = new InputStreamReader(fis, encoding);
            br = new BufferedReader(isr);
            // Files land in dPath under the possibly renamed name. An existing file with that name
            // is truncated.
            fos = new FileOutputStream(pathStringNormalize(dPath + File.separator + fileName));
            // Output uses the same detected charset as the input, so only the IDs change, not the
            // encoding. Line endings become the platform separator through newLine().
            bsw = new OutputStreamWriter(fos, encoding);
            bw = new BufferedWriter(bsw);
            lineIterator = new LineIterator(br);
            while (lineIterator.hasNext()) {
                line = lineIterator.next();
                if (null != line) {
                    if (duplicateIDFlag) {
                        // The same old/new pair is applied to every line of content only when the
                        // file name matched an entry.
                        line = line.replace(oldScriptID, newScriptID);
                    }
                    bw.write(line);
                    bw.newLine();
                }
            }
            bw.flush();
        } catch (IOException e) {
            logger.error("restrictCopyFile() IOException");
            return;
        } finally {
            // LineIterator.close also closes the reader it wraps. The later closeStream calls then
            // act on already closed streams.
            if (null != lineIterator) {
                lineIterator.close();
            }
            closeStream(bw);
            closeStream(bsw);
            closeStream(fos);
            closeStream(br);
            closeStream(isr);
            closeStream(fis);
        }

    }

    /**
     * close stream
     * 
     * @param closeable
     *            close object
     */
    public static void closeStream(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            logger.error("closeStream() IOException");
        }
    }

    /**
     * 
     * close process
     * 
     * @param p
     *            process
     */
    public static void closeProcess(Process p) {
        if (p != null) {
            p.destroy();
        }
    }

    /**
     * delete all contents of the directory, and the directory itself if
     * deleteSelf is true
     *
     * @param dirFile
     *            the directory File instance that need to be deleted
     * @param deleteSelf
     *            deleteSelf
     *
     * @return whether successfully deleted
     */
    public static boolean deleteDirectory(File dirFile, boolean deleteSelf) {
        File[] fileList = dirFile.listFiles();
        if (null != fileList) {
            for (File f : fileList) {
                if (f.isFile()) {
                    if (!f.delete()) {
                        logger.debug("delete file failed: " + f);
                        // Stops at the first failure, so entries handled earlier stay deleted.
                        return false;
                    }
                } else {
                    // Recursion always deletes subdirectories themselves. Only the top directory
                    // honours deleteSelf.
                    if (!deleteDirectory(f, true)) {
                        return false;
                    }
                }
            }
        }

        if (!deleteSelf) {
            return true;
        }

        return dirFile.delete();
    }

    /**
     * get file encoding
     * 
     * @param path
     *            file path
     * @return encoding
     */
    private static String getEncoding(String path) {
        FileCharsetDetector detector = new FileCharsetDetector();
        return detector.getFileCharsetName(path);
    }

    /**
     * this function will judge specified parent folder if contains the other
     * specified children path (case ignored in windows path judment)
     *
     * @param parent
     *            the specified parent path
     * @param children
     *            the specified children path
     * @return Returns an integer indicating
     *         whether or not to contain a parent-child relationship for the
     *         parent path, and children paths
     */
    public static int isParent(String parent, String children) {
        // Null or blank arguments give UNKNOWN (-1), never an exception. ISEQUAL is 0 and ISPARENT
        // is 1.
        if (null == parent || parent.trim().isEmpty()) {
            return UNKNOWN;
        }

        if (null == children || children.trim().isEmpty()) {
            return UNKNOWN;
        }

        parent = parent.trim();
        children = children.trim();

        File parentFile = SafeFileUtil.newFile(parent);
        File childrenFile = SafeFileUtil.newFile(children);

        String parentPath = parentFile.getPath();
        String chilendPath = childrenFile.getPath();

        // Equal paths, ignoring case and surrounding spaces, are reported as ISEQUAL before any
        // parent walk.
        if (parentPath.equalsIgnoreCase(chilendPath)) {
            return ISEQUAL;
        }

        int parentLength = parentPath.length();
        int childrenLength = chilendPath.length();
        // Walks up the child's parents while the child path is longer than the parent path.
        // Comparison is on the plain getPath strings, ignoring case on every platform. For
        // example, parent "/a" and child "/a/b/c" check "/a/b", then "/a", and return ISPARENT.
        // "/a" against "/ab" returns UNKNOWN.
        while (childrenLength > parentLength) {
            childrenFile = childrenFile.getParentFile();
            if (null == childrenFile) {
                break;
            }
            chilendPath = childrenFile.getPath();
            childrenLength = chilendPath.length();
            if (parentPath.equalsIgnoreCase(chilendPath)) {
                return ISPARENT;
            }
        }

        return UNKNOWN;
    }

    /**
     * write string line to target file
     *
     * @param set
     *            the source string set which will be saved to the specified
     *            path file
     * @param filePath
     *            the target path of file
     * @param overwrite
     *            whether allow to overwrite the target file
     * @return whether successfully being executed / finished
     */
    public static boolean writeFile(Set<String> set, String filePath, boolean overwrite) {
        // A null or empty set is refused and the file is left untouched.
        if (null == set || set.isEmpty()) {
            return false;
        }

        File file = SafeFileUtil.newFile(filePath);

        BufferedWriter bw = null;
        try {
            // the desption file location and overwrite option
            if (overwrite) {
                if (file.exists()) {
                    if (!file.delete()) {
                        return false;
                    }
                }

                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
            } else {
                if (!file.exists() && file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
            }

            // The file is opened for appending in both modes. With overwrite it was just deleted,
            // so the write starts fresh. Without overwrite, lines are added after existing
            // content. Text uses the platform default charset.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                String entry = iterator.next();
                bw.write(entry);
                bw.newLine();
            }
        } catch (IOException e) {
            logger.error("writeFile() IOException");
            return false;
        } finally {
            try {
                if (null != bw) {
                    bw.close();
                }
            } catch (IOException e) {
                logger.error("writeFile() IOException");
            }
        }
        return true;
    }

    /**
     * write string line to target file
     *
     * @param set
     *            the source string set whose contents will be saved to the
     *            specified target file
     * @param filePath
     *            the target path of file
     * @return Return whether the save was successful
     */
    public static boolean writeFile(Set<String> set, String filePath) {
        if (null == set || set.isEmpty()) {
            return false;
        }

        File file = SafeFileUtil.newFile(filePath);

        BufferedWriter bw = null;
        try {
            // 文件如果存在删除，再创建
            if (file.exists()) {
                if (!file.delete()) {
                    return false;
                }
            }
            // createNewFile returns false if another process recreated the file between delete and
            // create. That case returns false.
            if (!file.createNewFile()) {
                return false;
            }

            // FileWriter writes with the platform default charset, one set element per line, in
            // set iteration order.
            bw = new BufferedWriter(new FileWriter(file));
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                String entry = iterator.next();
                bw.write(entry);
                bw.newLine();
            }
        } catch (IOException e) {
            logger.error("writeFile() IOException");
            return false;
        } finally {
            try {
                if (null != bw) {
                    bw.close();
                }
            } catch (IOException e) {
                logger.error("writeFile() IOException");
            }
        }
        return true;
    }

    /**
     * judge given folder whether can be created, if possible then create and
     * delete it
     *
     * @param dirPath
     *            with the given folder
     * @return Returns whether you can create, and delete a folder, successfully
     *         deleted
     */
    public static boolean isDirectoryCanWrite(String dirPath) {
        String testFolderName = "TestFolderCanWrite";
        String folderNamePre = dirPath;
        if (dirPath.endsWith(File.separator)) {
            folderNamePre += testFolderName;
        } else {
            folderNamePre += File.separator + testFolderName;
        }

        File testFolder = SafeFileUtil.newFile(folderNamePre);
        int folderNamePostfix = 1;
        String folderName = folderNamePre;
        while (testFolder.exists()) {
            // Picks the first free name: TestFolderCanWrite, then TestFolderCanWrite_1, _2, and so
            // on.
            folderName = folderNamePre + "_" + folderNamePostfix++;
            testFolder = SafeFileUtil.newFile(folderName);
        }

        if (!testFolder.mkdir()) {
            return false;
        }

        // The result of the cleanup delete is ignored. Success depends only on mkdir.
        delete(folderName);

        return true;
    }

    /**
     *
     * copy the whole folder from one path to another path
     * ignore the destination folder not exist
     *
     * @param oldPath
     *            source path whose files will be copied
     * @param newPath
     *            target path where will be the copied files stored
     * @param includeSubDir
     *            if the source folder has any subfolder,also copy the its files
     * @return true,operation is successful,false,operation fails
     */
    public static boolean copyResultDirectory(String oldPath, String newPath, boolean includeSubDir) {

        oldPath = StringUtil.convertEmptyString(oldPath);

        newPath = StringUtil.convertEmptyString(newPath);

        logger.info("Copy " + oldPath + " to " + newPath);

        File oldDir = SafeFileUtil.newFile(oldPath);

        // A missing source counts as success here, unlike copyDirectory, which requires an
        // existing directory.
        if (!oldDir.exists()) {
            logger.debug("The source path is not directory:" + oldPath);
            return true;
        }

        return copyDirectoryResult(newPath, includeSubDir, oldDir);
    }

    /**
     *
     * return list of files under the given folder
     *
     * @param file
     *            the specified file folder instance
     * @param list
     *            list of files
     * @param containStr
     *            file under the folder containing string
     */
    public static void getChildFiles(File file, List<String> list, String containStr) {

        if (file.isDirectory()) {
            // Directories are walked recursively, and only non-directories reach the list as
            // canonical paths.
            String path = file.getPath() + File.separatorChar;
            String[] fileNameList = file.list();
            if (null != fileNameList) {
                for (String str : fileNameList) {
                    File fileTemp = SafeFileUtil.newFile(path + str);
                    getChildFiles(fileTemp, list, containStr);
                }
            }
        } else {
            String fileName = file.getName();

            // An empty containStr collects every file. The test is on the file name only, not on
            // the folder part.
            if (fileName.contains(containStr) || containStr.isEmpty()) {
                try {
                    list.add(file.getCanonicalPath());
                } catch (IOException e) {
                    logger.error("getChildFiles() IOException!");
                }
            }
        }
    }

    /**
     *
     * read specified file content and write to target file with given input and
     * output encoding
     *
     * @param readFilePath
     *            the source file path of read content from
     * @param writeFilePath
     *            the target file path written with source file content
     * @param inEncoding
     *            encoding of source file
     * @param outEncoding
     *            encoding of target file
     * @throws IOException
     *             IOException
     *
     */
    public static void readAndWriteFileEncoding(String readFilePath, String writeFilePath, String inEncoding, String outEncoding) throws IOException {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        FileOutputStream fos = null;
        OutputStreamWriter bsw = null;
        BufferedWriter bw = null;
        LineIterator lineIterator = null;
        String line = null;
        try {
            fis = new FileInputStream(pathStringNormalize(readFilePath));
            isr = new InputStreamReader(fis, inEncoding);
            br = new BufferedReader(isr);
            fos = new FileOutputStream(pathStringNormalize(writeFilePath));
            bsw = new OutputStreamWriter(fos, outEncoding);
            bw = new BufferedWriter(bsw);
            lineIterator = new LineIterator(br);
            while (lineIterator.hasNext()) {
                line = lineIterator.next();
                // Lines that are empty or whitespace only are dropped. The remaining lines end
                // with the platform separator.
                if (!line.trim().isEmpty()) {
                    bw.write(line);
                    bw.newLine();
                }
            }

            bw.flush();
        } catch (FileNotFoundException e) {
            logger.error("Failed to read and write file encoding");
            throw e;
        } catch (IOException e) {
            logger.error("readAndWriteFileEncoding() IOException");
            throw e;
        } catch (IllegalArgumentException e) {
            logger.error(e.getMessage(), e);
            return;
        } finally {
            closeStream(bw);
            closeStream(bsw);
            closeStream(fos);
            closeStream(br);
            closeStream(isr);
            closeStream(fis);
        }
    }

    /**
     *
     * @param path
     *            原始路径名
     * @return 规范化后的路径字符串，失败时返回空字符串
     */
    public static String pathStringNormalize(String path) {
        // Returns "" for null, empty or unresolvable input instead of throwing. Callers test for
        // empty, as newFile does.
        if (null == path || path.isEmpty()) {
            return "";
        }

        try {
            String dir = StringUtil.stringNormalize(path);
            if (null == dir || dir.isEmpty()) {
                return "";
            }

            File f = new File(dir);
            String pathTemp = f.getCanonicalPath();
            return pathTemp == null ? "" : pathTemp;
        } catch (IOException e) {
            logger.error("pathStringNormalize() IOException");
            return "";
        }
    }

    /**
     *
     * @return tool internal operation folder
     */
    public static String getUserDir() {
        // The value is cached after the first successful lookup. If the lookup fails it stays
        // empty and is retried on the next call.
        if (null != userDir && userDir.length() > 0) {
            return userDir;
        }

        File directory = SafeFileUtil.newFile("");
        try {
            // The canonical form of the empty path resolves against the process working directory.
            userDir = directory.getCanonicalPath();
        } catch (IOException e) {
            logger.error("getUserDir() IOException");
        }
        return userDir;
    }

    /**
     * replace all file separator from '\\','/' to system file separator
     * 
     * @param path
     *            path
     * @return done path sepreate
     */
    public static String fileSeparatorReplace(String path) {
        // Both separator styles are mapped, so mixed paths like "a/b\\c" become uniform on every
        // platform.
        String result = path.replace("\\", File.separator).replace("/", File.separator);

        return result;
    }

    /**
     * 
     * if path matches the regex, stand for elegal path else return error
     * file path
     * 
     * @param filePath
     *            file path
     * @return true if this path is safe, else false
     */
    public static boolean isSafePath(String filePath) {
        Matcher matcher = SAFE_PATH_PATTERN.matcher(StringUtil.stringNormalize(filePath));
        // A match with the pattern means unsafe, so the result is the negation of matches().
        boolean isSafe = !matcher.matches();
        if (!isSafe) {
            logger.info("Invalid path : {}" + filePath);
        }
        return isSafe;
    }

    /**
     * Checks the path characters against the white list
     * "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890-=[];\\\',./
     * ~!@#$%^&*()_+\"{}|:<>?"; the path itself is returned unchanged.
     *
     * @param filePath
     *            文件路径
     * @return 文件路径，如果文件路径为空返回null
     */
    public static String checkFile(String filePath) {
        if (filePath == null) {
            return null;
        }

        // Paths with Chinese characters are returned at once without scanning.
        if (isContainsChinese(filePath))
            return filePath;

        StringBuffer tmpStrBuf = new StringBuffer();
        for (int i = 0; i < filePath.length(); i++) {
            for (int j = 0; j < PATH_WHITE_LIST.length(); j++) {
                if (filePath.charAt(i) == PATH_WHITE_LIST.charAt(j)) {
                    tmpStrBuf.append(PATH_WHITE_LIST.charAt(j));
                    break;
                }
            }
        }

        return filePath;
    }

    /**
     * 
     * @param filePath
     *            file path
     * 
     * @return 判断filePath中是否包含中文字符，true表示包含中文字符串，false不包含中文字符串
     */
    public static boolean isContainsChinese(String filePath) {
        // The class covers the CJK Unified Ideographs block U+4E00 to U+9FA5. Paths containing one
        // of these skip the character check in checkFile.
        Pattern pat = Pattern.compile("[\u4E00-\u9FA5]"); // 中文字符分布在\u4E00-\u9FA5，即19968-40869
        Matcher matcher = pat.matcher(StringUtil.stringNormalize(filePath));
        boolean flg = false;
        if (matcher.find()) {
            flg = true;
        }

        return flg;
    }

    /**
     * Builds one ALLOW entry for the user in "user.name", with read, write, append, delete, ACL
     * and attribute rights. The entry carries FILE_INHERIT and DIRECTORY_INHERIT flags.
     */
    private static FileAttribute<Set<PosixFilePermission>> getDefaultFileAttribute(File file) {
        Path path = file.toPath();
        FileAttribute<?> fa = null;

        String userName = System.getProperty("user.name");
        UserPrincipal user = null;
        try {
            // If the lookup fails, the principal stays null and is still passed to the entry
            // builder below.
            user = path.getFileSystem().getUserPrincipalLookupService().lookupPrincipalByName(userName);
        } catch (IOException e) {
            logger.error("getDefaultFileAttribute() IOException");
        }

        AclEntryPermission[] permList = { AclEntryPermission.READ_DATA, AclEntryPermission.READ_ATTRIBUTES,
                AclEntryPermission.READ_NAMED_ATTRS, AclEntryPermission.READ_ACL, AclEntryPermission.WRITE_DATA,
                AclEntryPermission.DELETE, AclEntryPermission.APPEND_DATA, AclEntryPermission.WRITE_ATTRIBUTES,
                AclEntryPermission.WRITE_NAMED_ATTRS, AclEntryPermission.WRITE_ACL, AclEntryPermission.SYNCHRONIZE };
        Set<AclEntryPermission> perms = EnumSet.noneOf(AclEntryPermission.class);
        for (AclEntryPermission perm : permList) {
            perms.add(perm);
        }

        AclEntry.Builder builder = AclEntry.newBuilder();
        builder.setType(AclEntryType.ALLOW).setPrincipal(user).setPermissions(perms);
        final AclEntry entry = builder.setFlags(AclEntryFlag.FILE_INHERIT, AclEntryFlag.DIRECTORY_INHERIT).build();

        FileAttribute<List<AclEntry>> aclattrs = null;
        aclattrs = new FileAttribute<List<AclEntry>>() {

            @Override
            public String name() {
                return "acl:acl";
            }

            @Override
            public List<AclEntry> value() {
                ArrayList<AclEntry> l = new ArrayList<AclEntry>();
                l.add(entry);
                return l;
            }
        };
        fa = aclattrs;

        // The ACL attribute is returned under the PosixFilePermission type only to fit the
        // callers' signatures. Its name "acl:acl" decides which file attribute view the file
        // system applies, not the generic type.
        return (FileAttribute<Set<PosixFilePermission>>) fa;
    }

    /**
     * Get an OutputStream of the file, creating it with the default ACL
     * attribute first
     *
     * @param file
     *            file
     *
     * @return OutputStream
     *
     * @throws IOException
     *             IOException
     */
    public static OutputStream getSafeOutputStream(File file) throws IOException {

        Path path = file.toPath();
        FileAttribute<Set<PosixFilePermission>> attr = FileOperation.getDefaultFileAttribute(file);
        EnumSet<StandardOpenOption> localEnumSet = EnumSet.of(StandardOpenOption.CREATE, StandardOpenOption.WRITE);

        // Opening and closing a channel with CREATE and the attribute creates the file with the
        // ACL when it is missing. An attribute passed this way is applied only at creation, so an
        // existing file keeps its current ACL.
        Files.newByteChannel(path, localEnumSet, attr).close();

        // With no options, newOutputStream opens with CREATE, TRUNCATE_EXISTING and WRITE.
        // Existing content is therefore discarded, unlike getAppendSafeOutputStream.
        OutputStream out = Files.newOutputStream(path);
        return out;
    }

    /**
     * Get an appending OutputStream of the file, creating it with the default
     * ACL attribute first
     *
     * @param file
     *            file
     *
     * @return OutputStream
     *
     * @throws IOException
     *             IOException
     */
    public static OutputStream getAppendSafeOutputStream(File file) throws IOException {

        Path path = file.toPath();

        FileAttribute<Set<PosixFilePermission>> attr = FileOperation.getDefaultFileAttribute(file);
        EnumSet<StandardOpenOption> localEnumSet = EnumSet.of(StandardOpenOption.CREATE, StandardOpenOption.WRITE);

        Files.newByteChannel(path, localEnumSet, attr).close();
        // APPEND keeps existing content. The file already exists at this point because of the
        // channel opened just above.
        OutputStream out = Files.newOutputStream(path, StandardOpenOption.APPEND);
        return out;
    }

    /**
     * Create the file with the default ACL attribute and get its InputStream
     *
     * @param file
     *            file
     *
     * @return InputStream
     *
     * @throws IOException
     *             IOException
     */
    public static InputStream getInputStream(File file) throws IOException {
        Path path = file.toPath();
        FileAttribute<Set<PosixFilePermission>> attr = FileOperation.getDefaultFileAttribute(file);
        // Files.createFile fails when the path already exists, so this only ever opens a file it
        // has just created. That stream is at end of data straight away.
        InputStream in = Files.newInputStream(Files.createFile(path, attr), StandardOpenOption.READ);

        return in;
    }

    /**
     * copy directory
     * 
     * @param newPath
     *            destination path
     * @param includeSubDir
     *            whether include SubDir
     * @param oldDir
     *            source directory
     * @return true if success ,else is false
     */
    private static boolean copyDirectoryResult(String newPath, boolean includeSubDir, File oldDir) {
        File newDir = SafeFileUtil.newFile(newPath);
        if (!newDir.isDirectory()) {
            // The destination is created when missing. A path that exists as a file makes mkdirs
            // fail, and the method returns false.
            if (!newFolder(newPath)) {
                logger.debug("The destination path is not directory:" + newPath);
                return false;
            }
        }

        String newFilePath = "";
        File[] files = oldDir.listFiles();
        if (null != files) {
            try {
                for (File file : files) {
                    // Target names keep the source names under newPath. Existing files are
                    // overwritten through copyFile(from, to).
                    newFilePath = newPath + File.separator + file.getName();
                    if (file.isFile()) {
                        if (!copyFile(file.getCanonicalPath(), newFilePath)) {
                            return false;
                        }
                    } else if (includeSubDir && file.isDirectory()) {
                        // Subfolders go through copyDirectory, which creates the target folder
                        // when needed.
                        if (!copyDirectory(file.getCanonicalPath(), newFilePath, includeSubDir)) {
                            return false;
                        }
                    }
                }
            } catch (IOException e) {
                logger.error("copyDirectoryResult() IOException!");
            }
        }

        return true;
    }

    /**
     * Get file SHA256 hash
     * 
     * @param filename
     *            file name
     * @return file SHA256 hash
     */
    public static String getSHA256Hash(String filename) {

        byte data[] = createChecksum(filename);

        StringBuffer result = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Adding 0x100 forces exactly three hex digits and substring(1) keeps the low two, so
            // every byte keeps its leading zero. For example, 0x0A gives 10 + 256 = 266, which is
            // "10a" and becomes "0a". The whole string is upper-cased below, so a SHA-256 digest
            // gives 64 upper-case hex characters.
            result = result.append(Integer.toString((data[i] & 0xff) + 0x100, 16).substring(1));
        }
        String hashVal = result.toString().toUpperCase();

        return hashVal;
    }

    /**
     * Create checksum
     * 
     * @param filename
     *            file name
     * @return create checksum
     */
    public static byte[] createChecksum(String filename) {
        InputStream fis = null;
        byte[] buffer = new byte[1024];
        try {
            fis = new FileInputStream(filename);
            // The file is read in 1024-byte chunks into the SHA-256 digest until end of stream.
            MessageDigest complete = MessageDigest.getInstance("SHA-256");
            int numRead;
            do {
                numRead = fis.read(buffer);
                if (numRead > 0) {
                    complete.update(buffer, 0, numRead);
                }
            } while (numRead != -1);

            // The same variable is reused to hold the 32-byte digest that is returned.
            buffer = complete.digest();
        } catch (IOException | GeneralSecurityException e) {
            logger.error(e.getMessage());
            buffer = new byte[0];
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    logger.error(e.getMessage());
                }
            }
        }

        return buffer;
    }
}
