/*
 * Packs a file or directory tree into a tar.gz archive and unpacks such archives, through the
 * IZipHelper contract. Compression runs in two passes: compressTarEntry walks the source
 * recursively into a temporary tar written next to the target, then packGZ gzips that tar into the
 * final path and the tar is deleted. Extraction streams the archive through gzip and tar readers
 * in one pass, creating directories and files under the target path. Both directions report
 * failure by logging and returning false rather than throwing.
 */
package com.huawei.nglct.util.zip;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarInputStream;
import org.apache.tools.tar.TarOutputStream;
import org.slf4j.Logger;

/**
 * 使用gzip和tar实现文件的压缩和解压缩
 *
 */
public class TarGZFileHelperImpl implements IZipHelper
{
    /**
     * Used both as the tar stream block size and as the copy buffer length, so the extraction size
     * check moves in steps of this many bytes.
     */
    private static final int BUFFER = 2048;

    /**
     * Cap on the total bytes extracted from one archive, summed across all its files.
     */
    private static final int TOOBIG = 0x3E800000; // 1000MB

    /**
     * Cap on the number of regular-file entries extracted from one archive; directory entries are
     * not counted.
     */
    private static final int TOOMANY = 1024;    // 文件个数
    
    private static final Logger log = TELogFactory.getNormalLogger();

    @Override
    public boolean compressFile(String filePath, String zipFilePath)
    {
        boolean result = false;
        FileOutputStream outInput = null;
        TarOutputStream zipOutInput = null;
        try
        {
            // The tar is staged at the target path plus ".tar", e.g. "out/logs.tgz" stages as
            // "out/logs.tgz.tar", and is removed after gzip.
            String tarFilePath = zipFilePath + ".tar";
            File file = new File(tarFilePath);
            // 如果文件的目录不存在，创建文件的目录
            if (!file.exists())
            {
                File parentFile = file.getParentFile();
                if (null != parentFile && !parentFile.exists())
                {
                    if (!parentFile.mkdirs())
                    {
                        log.error("Failed to create the parent files!");
                    }
                }
            }
            outInput = new FileOutputStream(file);
            zipOutInput = new TarOutputStream(new BufferedOutputStream(outInput), BUFFER);
            File sourceFile = new File(filePath);

            // Passing the source path length makes each entry name relative: for source
            // "/data/logs", the file "/data/logs/a.txt" becomes entry "/a.txt".
            result = compressTarEntry(zipOutInput, sourceFile, filePath.length());
            // tar执行成功，执行gzip
            if (result)
            {
                // The tar stream must be closed before gzip reads the file so the tar trailer is
                // written and flushed to disk.
                zipOutInput.close();
                result = packGZ(file, zipFilePath);
            }
            TEFileUtil.closeStream(zipOutInput);
            TEFileUtil.closeStream(outInput);
            // Runs whether or not gzip succeeded, but an IOException skips it and leaves the
            // staging tar in place.
            file.delete();
        }
        catch (IOException e)
        {
            log.error("Faield to compress File " + filePath, e);
            return false;
        }
        finally
        {
            TEFileUtil.closeStream(zipOutInput);
            TEFileUtil.closeStream(outInput);
        }

        return result;
    }

    @Override
    public boolean extractFile(String zipFileName, String targetPath)
    {
        TarInputStream tarIn = null;
        GZIPInputStream gzIn = null;
        FileInputStream fis = null;
        BufferedInputStream bufIn = null;
        // Both counters live outside the entry loop, so the size and count limits apply to the
        // whole archive, not to each file.
        int total = 0;
        int entries = 0;
        try
        {
            fis = new FileInputStream(zipFileName);
            bufIn = new BufferedInputStream(fis);
            gzIn = new GZIPInputStream(bufIn);
            tarIn = new TarInputStream(gzIn, BUFFER);
            TEFileUtil.makedir(targetPath);
            TarEntry entry = null;
            while ((entry = tarIn.getNextEntry()) != null)
            {
                // 创建目标文件夹
                if (entry.isDirectory())
                {
                    // Entry names pass through ZipUtil with the current directory as base before
                    // being joined to the target path.
                    String dirName = ZipUtil.sanitzeFileName(entry.getName(), ".");
                    if (!dirName.isEmpty())
                    {
                        TEFileUtil.makedir(targetPath, dirName);
                    }
                }
                else
                {
                    // 新建将要解压的文件
                    String fileName =
                            ZipUtil.sanitzeFileName(entry.getName(), ".");
                    if (fileName.isEmpty())
                    {
                        // When sanitizing leaves no name, the archive's own file name is used for
                        // the extracted file.
                        fileName = TEFileUtil.getFileName(zipFileName);
                    }
                    File tmpFile = new File(targetPath + File.separator + fileName);
                    // Creates any missing parent directories, since tar entries may name files in
                    // directories that have no entry of their own.
                    TEFileUtil.makedir(tmpFile.getParent());
                    // 将目标文件拷贝出去
                    OutputStream fileOut = new FileOutputStream(tmpFile);
                    // 防止解压内容的总大小超过预设值(1000MB)
                    byte[] buffer = new byte[BUFFER];
                    int rc = 0;
                    // The limit is checked before each read, so copying stops once one more full
                    // buffer could pass the cap; the partial data already written stays on disk.
                    while ((total + BUFFER <= TOOBIG) && (rc = tarIn.read(buffer)) > 0)
                    {
                        fileOut.write(buffer, 0, rc);
                        total += rc;
                    }
                    entries++;
                    // The 1025th file entry throws, after its data has already been copied.
                    if (entries > TOOMANY)
                    {
                        throw new IllegalStateException("Too many files to unzip.");
                    }
                    // Also fires when a file ends with fewer than BUFFER bytes of headroom left,
                    // e.g. total equal to TOOBIG minus 1000 throws even if no more data follows.
                    if (total + BUFFER > TOOBIG)
                    {
                        // These IllegalStateExceptions are caught by the generic handler below and
                        // turned into a false result.
                        throw new IllegalStateException("File being unzipped is too big.");
                    }
                    fileOut.flush();
                    fileOut.close();

                }
            }
        }
        catch (FileNotFoundException e)
        {
            log.error("Faield to extract File " + zipFileName, e);
            return false;
        }
        catch (IOException e)
        {
            log.error("Faield to extract File " + zipFileName, e);
            return false;
        }
        catch (Exception e)
        {
            log.error("Faield to extract File " + zipFileName, e);
            return false;
        }
        finally
        {
            TEFileUtil.closeStream(tarIn);
            TEFileUtil.closeStream(bufIn);
            TEFileUtil.closeStream(fis);
        }
        return true;
    }

    /**
     * 将tar压缩为tar.gz
     * @param source tar文件
     * @param zipfileName 压缩后文件的路径
     * @return 是否成功
     */
    public static boolean packGZ(File source, String zipfileName)
    {
        File target = new File(zipfileName);

        FileInputStream in = null;
        GZIPOutputStream out = null;
        String sourceFilePath = "";
        try
        {
            // Resolved before any stream is opened so the later error messages can name the
            // source.
            sourceFilePath = source.getCanonicalPath();
            in = new FileInputStream(source);
            // The FileNotFoundException branch logs the target name even when it was the source
            // that could not be opened.
            out = new GZIPOutputStream(new FileOutputStream(target));
            byte[] array = new byte[1024];
            int number = -1;
            while ((number = in.read(array, 0, array.length)) != -1)
            {
                out.write(array, 0, number);
            }
            // finish writes the gzip trailer; without it the output would be a truncated gzip
            // stream.
            out.finish();
            out.flush();
        }
        catch (FileNotFoundException e)
        {
            log.error("Faield to packGZ File " + zipfileName, e);
            return false;
        }
        catch (IOException e)
        {
            log.error("Faield to packGZ File " + sourceFilePath, e);
            return false;
        }
        catch (Exception e)
        {
            log.error("Faield to packGZ File " + sourceFilePath, e);
            return false;
        }
        finally
        {
            TEFileUtil.closeStream(in);
            TEFileUtil.closeStream(out);
        }
        return true;

    }

    /**
     * 使用tar打包数据
     * 
     * @param out 输出
     * @param file 源文件 
     * @param rootLen 父路径长度
     * @return 是否成功
     */
    private static boolean compressTarEntry(TarOutputStream out, File file, int rootLen)
    {
        // Walks the tree depth first and writes straight into the caller's tar stream, which it
        // never closes; the caller owns that stream.
        boolean result = true;
        FileInputStream in = null;
        BufferedInputStream bufIn = null;
        try
        {
            if (file.isDirectory())
            {
                File[] files = file.listFiles();
                if (files.length == 0)
                {
                    // An empty directory still gets an entry, named with a trailing separator, so
                    // it is recreated on extraction.
                    out.putNextEntry(new TarEntry(file.getPath().substring(rootLen) + File.separator));
                    return true;
                }
                if (file.isFile() || (null == files))
                {
                    return true;
                }
                else
                {
                    for (File subFile : files)
                    {
                        // The first failing child aborts the whole walk, leaving a partial tar
                        // that compressFile does not gzip.
                        result = compressTarEntry(out, subFile, rootLen);
                        if (!result)
                        {
                            return false;
                        }
                    }
                }
            }
            else if (file.isFile())
            {
                TarEntry ze = new TarEntry(file.getPath().substring(rootLen));
                // The size must be set before putNextEntry because the tar header, which carries
                // the size, is written ahead of the data.
                ze.setSize(file.length());
                out.putNextEntry(ze);
                in = new FileInputStream(file);
                bufIn = new BufferedInputStream(in);
                int count;
                byte[] data = new byte[BUFFER];
                while ((count = bufIn.read(data)) != -1)
                {
                    out.write(data, 0, count);
                }
                // Closing the entry pads the data to a full tar block before the next header.
                out.closeEntry();
            }
        }
        catch (FileNotFoundException e)
        {
            log.error("Faield to compress File. ", e);
            return false;
        }
        catch (IOException e)
        {
            log.error("Faield to compress File. ", e);
            return false;
        }
        catch (Exception e)
        {
            log.error("Faield to compress File. ", e);
            return false;
        }
        finally
        {
            // Only the per-file input streams are closed here, once per call, so each recursion
            // level releases its own file handle.
            TEFileUtil.closeStream(bufIn);
            TEFileUtil.closeStream(in);
        }
        return true;

    }
}
