/*
 * File helpers that copy, move, delete and create directories, and read a file, a stream or the
 * first line of a zip entry into text. The stream readers go through readBytes, which drains the
 * input into a byte buffer and closes the streams; the total is then checked against a size cap
 * before decoding. Copying and mkdir wrap failures in VMFException, while deletion and the
 * File-based read only log and return. Paths in log messages go through
 * CommonUtil.getRelativePath.
 */
package com.huawei.vmf.adapter.common.utilty;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.common.FileGenerator;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.input.BoundedReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileCopyUtils;
import org.springframework.util.FileSystemUtils;

/**
 * 文件操作的工具类
 *
 */
public class FileUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtil.class);

    /**
     * 读取单行时允许的最大字符数
     */
    private static final int MAX_STR_LEN = 1048576;

    /**
     * 文件大小上限的基数（上限为其3倍）
     */
    private static final int SINGLE_FEATURE_MAX_SIZE = 300000000;

    /**
     * BoundedReader的读取上限
     */
    private static final int BOUND_STREAM_SIZE = 8192;

    /**
     * BufferedReader的缓冲区大小
     */
    private static final int BUFFER_STREAM_SIZE = 2048;

    /**
     * 拷贝文件
     *
     * @param src 源文件路径
     * @param dest 目的文件路径
     * @throws VMFException 拷贝文件异常
     */
    public static void copy(File src, File dest)
        throws VMFException
    {
        // FileSystemUtils.copyRecursively copies whole directory trees as well as single files; an
        // IOException is logged and rethrown as VMFException with the original as cause.
        try
        {
            FileSystemUtils.copyRecursively(src, dest);
        }
        catch (IOException e)
        {
            LOGGER.error("Copy file error. SrcFilePath = {}, destFilePath = {}",
                    CommonUtil.getRelativePath(getFilePath(src)),
                    CommonUtil.getRelativePath(getFilePath(dest)),
                    e);
            throw new VMFException(1107498880,
                "Copy file error. SrcFilePath=" + CommonUtil.getRelativePath(getFilePath(src)) + ", destFilePath="
                    + CommonUtil.getRelativePath(getFilePath(dest)),
                e);
        }
    }

    /**
     *
     * 文件清除
     *
     * @param file 文件
     */
    public static void deleteFile(final File file)
    {
        // When the appName system property equals "nemgr_v8trans" ignoring case, deletion is
        // recursive; otherwise it is a single File.delete, which fails on a non-empty directory.
        // Both branches only log failures, never throw.
        if ("nemgr_v8trans".equalsIgnoreCase(System.getProperty("appName")))
        {
            deleteFileForVrp(file);
        }
        else
        {
            if (file == null)
            {
                return;
            }
            try
            {
                if (!file.delete())
                {
                    LOGGER.error("file delete failed");
                }
            }
            catch (Exception e)
            {
                LOGGER.error("delete failed");
            }
        }
    }

    private static void deleteFileForVrp(File file)
    {
        if (file == null)
        {
            return;
        }
        // Children are deleted first so the directory is empty when its own delete runs; if
        // listing fails, the directory's delete is still attempted.
        if (file.isDirectory())
        {
            String[] children = file.list();
            if (children != null)
            {
                for (int i = 0; i < children.length; i++)
                {
                    deleteFileForVrp(new File(file, children[i]));
                }
            }
            else
            {
                LOGGER.error("Could not list files in directory:{}", file.getName());
            }
        }
        try
        {
            if (!file.delete())
            {
                LOGGER.error("file delete failed");
            }
        }
        catch (Exception e)
        {
            LOGGER.error("delete failed");
        }

    }
    /**
     * 获取某目录下的文件队列
     *
     * @param parentFile 父目录
     * @return 队列
     */
    public static File[] listFiles(File parentFile)
    {
        // File.listFiles returns null when parentFile is not a directory or cannot be read; this
        // becomes an IllegalArgumentException rather than an empty array.
        File[] childrenFiles = parentFile.listFiles();
        if (null == childrenFiles)
        {
            throw new IllegalArgumentException("Could not list files in directory: " + parentFile.getName());
        }
        return childrenFiles;
    }

    /**
     * 创建文件夹
     * @param dir 指定目录
     * @throws VMFException 创建文件夹异常
     */
    public static void mkdir(File dir)
        throws VMFException
    {
        // A null or already existing directory is left untouched, permissions included.
        if (dir != null && !dir.exists())
        {
            try
            {
                // forceMkdir also creates missing parent directories.
                FileUtils.forceMkdir(dir);
                // The false owner-only flag grants read to all users; a failure here is only
                // logged, while failing the write grant below throws.
                if (!dir.setReadable(true, false))
                {
                    LOGGER.error("mkdir dir setReadable fail:{}", CommonUtil.getRelativePath(dir.toString()));
                }
                if (dir.setWritable(true, false))
                {   // 能够成功赋写权限到文件夹
                    return;
                }
                LOGGER.error("unable set write permission to dir:{}", CommonUtil.getRelativePath(dir.toString())); 
                throw new VMFException(1107498880,
                    "set dir writable error. dir=" + CommonUtil.getRelativePath(dir.toString()));
            }
            catch (IOException e)
            {
                throw new VMFException(1107498880,
                    "mkdir error. dir=" + CommonUtil.getRelativePath(dir.toString()), e);
            }
        }
    }

    /**
     * 移动文件
     * @param src 源文件路径
     * @param dest 目的文件路径
     * @throws VMFException 移动文件异常
     */
    public static void move(File src, File dest)
        throws VMFException
    {
        // src is deleted only after copy returns, so a failed copy leaves it in place; a failed
        // delete is only logged, so both may then exist.
        copy(src, dest);
        deleteFile(src);
    }

    /**
     * 将文件内容以字符串的形式返回
     *
     * @param file 文件
     * @return 文件内容字符串
     */
    public static String readFile(File file)
    {
        // A path rejected by FileGenerator.isValidedPath yields null, the same result as a read
        // error.
        if (!FileGenerator.isValidedPath(file))
        {
            LOGGER.error("read invalid file. fileName = {}",
                com.huawei.vmf.common.commonutil.CommonUtil.getRelativePath(file));
            return null;
        }

        InputStreamReader fileReader = null;
        try
        {
            // The whole file is decoded as UTF-8 whatever its content.
            fileReader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
            return FileCopyUtils.copyToString(fileReader);
        }
        catch (IOException e)
        {
            LOGGER.error("read file to string exception, fileName = {}.",
                com.huawei.vmf.common.commonutil.CommonUtil.getRelativePath(file));
            return null;
        }
        finally
        {
            if (null != fileReader)
            {
                try
                {
                    fileReader.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("Close FileReader failed! ", e.toString());
                }
            }
        }
    }

    /**
     * 从{@code in}读取字节数据转化为字符串
     *
     * @param in 输入流
     * @return in中数据转换的字符串
     * @throws IOException 读取字节异常
     */
    public static String readFile(InputStream in)
        throws IOException
    {
        return readFile(in, true);
    }

    /**
     * 从{@code in}读取字节数据转化为字符串
     *
     * @param in 输入流
     * @param closeIn 读取完成是否需要关闭输入流
     * @return <code>in</code>中数据转换的字符串
     * @throws IOException 读取字节异常
     */
    public static String readFile(InputStream in, boolean closeIn)
        throws IOException
    {
        // available() only sizes the initial buffer; readBytes reads until end of stream.
        ByteArrayOutputStream out = new ByteArrayOutputStream(in.available());
        // 获取文件最大字节长度
        int maxSize = readBytes(in, out, closeIn);
        // 限定文件大小不能超过最大值，若超过则认为错误
        if (maxSize > SINGLE_FEATURE_MAX_SIZE * 3)
        {
            // Reached when more than 3 × 300000000 = 900000000 bytes were read; the check runs
            // only after the whole stream is already in memory.
            throw new IllegalStateException("the file is too big!");
        }

        // readBytes has closed out, but closing a ByteArrayOutputStream has no effect, so its
        // bytes can still be decoded.
        return out.toString("UTF-8");
    }

    /**
     * 以指定编码格式从{@code in}读取字节数据转化为字符串
     *
     * @param in 输入流
     * @param charSetName 字符集名字
     * @return <code>in</code>中数据转换的字符串
     * @throws IOException 读取字节异常
     */
    public static String readFile(InputStream in, String charSetName)
        throws IOException 
    {
        // This overload always closes in after reading.
        ByteArrayOutputStream out = new ByteArrayOutputStream(in.available());
        // 获取文件最大字节长度
        int maxSize = readBytes(in, out, true);
        // 限定文件大小不能超过最大值，若超过则认为错误
        if (maxSize > SINGLE_FEATURE_MAX_SIZE * 3)
        {
            throw new IllegalStateException("the file is too big!");
        }
        // An unknown charSetName fails here with UnsupportedEncodingException, an IOException.
        return out.toString(charSetName);
    }

    /**
     * 获取Zip包中xml文件内容编码格式
     *
     * @param zipFile     ZipFile对象
     * @param zipEntryFileName    ZipEntry对象对应的文件名
     * @return 文件内容编码格式
     */
    public static String getCharSetNameFromZipFile(ZipFile zipFile, String zipEntryFileName)
    {
        // Returned unchanged when the entry name fails FileGenerator.validateFileName, when the
        // first line has no encoding declaration, or when reading fails.
        String encoding = "UTF-8";
        ZipEntry zipEntry = zipFile.getEntry(zipEntryFileName);
        VMFAssertNull.validateNullObject(zipEntry);
        /**
         * 校验zipFile中文件是否合法
         */
        try
        {
            FileGenerator.validateFileName(zipEntry.getName(),".");
        }
        catch (IOException e)
        {
            LOGGER.error("get charsetaname from zip error. zipEntryFileName= {}, zipFilePath={}", 
                zipEntryFileName, CommonUtil.getRelativePath(zipFile.getName()), e);
            return encoding;
        }
        // BoundedReader stops after 8192 characters, so only a first line ending within that span
        // is examined; bytes are decoded as UTF-8 just to find the declaration.
        try(BufferedReader bufferReader = new BufferedReader(
                new BoundedReader(new InputStreamReader(
                        zipFile.getInputStream(zipEntry), StandardCharsets.UTF_8), BOUND_STREAM_SIZE), BUFFER_STREAM_SIZE))
        {
            int intC;
            char c;
            String firstLine = null;
            // sb collects the current line. A newline with nothing buffered is ignored, so leading
            // empty lines are skipped, and the first newline after some text ends the loop; with
            // no newline before the bound, firstLine stays null and the default is kept.
            StringBuffer sb = new StringBuffer();
            /**
             * 读取一行
             */
            while ((intC = bufferReader.read()) != -1)
            {
                /**
                 * 按字符读，超过最大读取个数，抛出IOException异常
                 */
                if (sb.length() < MAX_STR_LEN)
                    ;
                else
                {
                    throw new IOException("input too long");
                }
                c = (char)intC;
                /**
                 * 如果读取到换行符，表示读取完一行
                 */
                if (c != '\n')
                {
                    sb.append(c);
                    continue;
                }
                else if (sb.length() != 0)
                {
                    firstLine = sb.toString();
                    /**
                     * 清空StringBuffer
                     */
                    sb.delete(0, sb.length());
                    break;
                }
           }       
           /**
            * 获取xml文件编码格式
            */
            if (!StringUtil.isEmpty(firstLine))
            {
                // For <?xml version="1.0" encoding="GBK"?> begin points at "encoding", end at the
                // quote after the equals sign, and charEnd at the quote after GBK, so "GBK" is
                // returned.
                int begin = firstLine.indexOf("encoding=\"");
                if (begin != -1)
                {
                    int end = firstLine.indexOf("\"", begin);
                    // 编码值结束处的引号
                    int charEnd = firstLine.indexOf("\"", end + 1);
                    // A missing closing quote makes charEnd -1, and the default is kept.
                    if (end > begin + 1 && charEnd > end)
                    {
                        encoding = firstLine.substring(end + 1, charEnd);
                    }
                }
            }
        }
        catch (IOException e) 
        {
            LOGGER.error("get charsetaname from zip error. zipEntryFileName={} , zipFilePath= {}",
                zipEntryFileName, CommonUtil.getRelativePath(zipFile.getName()), e);
        }
        return encoding;
    }

    /**
     * 从{@code in}读取字节数据写入{@code out}中并返回字节长度。 如果赋值完成后判断{@code closeIn}为{@code true}则关闭{@code in} <br>
     * 在异常和正常结束后关闭 {@code out}
     *
     * @param in 输入流
     * @param out 字节输出流
     * @param closeIn 读取完是否需要关闭输入流
     * @return 从输入流写入字节流中的字节总长度
     * @throws IOException 读取成字节流异常
     */
    private static int readBytes(InputStream in, OutputStream out, boolean closeIn)
        throws IOException
    {
        try
        {
            int byteCount = 0;
            // 每次4kB拷贝内容
            byte[] buffer = new byte[4 * 1024];
            // Copies in 4 KB chunks; byteCount is an int sum of the bytes read.
            for (int bytesRead = in.read(buffer); bytesRead != -1; bytesRead = in.read(buffer))
            {
                out.write(buffer, 0, bytesRead);
                byteCount += bytesRead;
            }
            out.flush();
            return byteCount;
        }
        finally
        {
            // Runs on success and failure alike: in is closed only when closeIn is true, out
            // always.
            if (closeIn)
            {
                try
                {
                    // 如果有异常并且不进行关闭操作则输入流无法释放
                    in.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("Error occurs while close InputStream.", e);
                }
            }

            try
            {
                // 如果有异常并且不进行关闭操作则流无法释放
                out.close();
            }
            catch (IOException e)
            {
                LOGGER.error("Error occurs while close OutputStream.", e);
            }
        }
    }

    public static String getFilePath(File file)
    {
        try
        {
            // The canonical path resolves "." and ".." and symbolic links; any failure is logged
            // and "" returned.
            return file.getCanonicalPath();
        }
        catch (Exception e)
        {
            LOGGER.error("get file path failed. filename : {}", file.getName());
        }
        return "";
    }

    /**
     * 判断指定路径是否为有效文件
     * @param path 文件路径
     * @return true 是有效文件 false 不是有效文件
     */
    public static Boolean isFileExist(String path)
    {
        File ff = FileGenerator.generate(path);
        // isFile already implies existence, so a directory or a missing path gives false.
        return ff.isFile() && ff.exists();
    }
}
