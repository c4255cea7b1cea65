/*
 * Packs a file or directory tree into a zip archive and unpacks a zip archive into a folder,
 * reporting the outcome as a boolean and logging failures rather than throwing. compressFile opens
 * the output stream and hands it to the recursive compressZipEntry. compressZipEntry writes one
 * entry per regular file, named by its path relative to the input path. extractFile walks the
 * archive's entries and resolves each name through ZipUtil.sanitzeFileName. It copies file entries
 * in BUFFER-sized chunks, counting files against TOOMANY and total bytes against TOOBIG.
 */
package com.huawei.nglct.util.zip;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipInputStream;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.apache.tools.zip.ZipOutputStream;
import org.slf4j.Logger;

/**
 * zip format helper
 * 
 */
public class ZipFileHelperImpl implements IZipHelper
{
    /**
     * log
     */
    private static final Logger log = TELogFactory.getNormalLogger();
    
    /**
     * buffer size in bytes
     */
    private static final int BUFFER = 2048;
    
    /**
     * Cap on decompressed bytes written across all entries of one extraction, not per entry;
     * 0x3E800000 is 1000 × 1048576.
     */
    private static final int TOOBIG = 0x3E800000; // 1000MB
    
    /**
     * Cap on non-directory entries per extraction; the check runs after an entry is written, so
     * the 1025th file is written before extraction aborts.
     */
    private static final int TOOMANY = 1024; // no more than
                                             // 1024
                                             // entries
    
    /**
     * compress file to zip
     */
    @Override
    public boolean compressFile(String rawInputFile, String compressedOutFile)
    {
        // Stays false unless compressZipEntry reports success; any IOException forces it back to
        // false.
        boolean result = false;
        FileOutputStream outInput = null;
        ZipOutputStream zipOutInput = null;
        
        try
        {
            
            File file = new File(compressedOutFile);
            // Only the missing parent directory is created; an existing output file is overwritten
            // by the FileOutputStream below.
            if (!file.exists())
            {
                File parentFile = file.getParentFile();
                // getParentFile is null for a bare file name, which lands in the working directory
                // and needs no directory created.
                if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs())
                {
                    log.error("Failed to create the parent files!file path:"
                            + compressedOutFile);
                    return false;
                }
            }
            
            outInput = new FileOutputStream(file);
            // Buffering sits between the zip stream and the file, and closing zipOutInput closes
            // the whole chain.
            zipOutInput = new ZipOutputStream(new BufferedOutputStream(outInput));
            
            // The input path's string length becomes rootLen, so each entry name is the file path
            // with that prefix cut off; e.g. input "/data/logs" and file "/data/logs/a/b.txt" give
            // entry "a/b.txt".
            File sourceFile = new File(rawInputFile);
            
            // traverse files in file and deal with exception
            result = compressZipEntry(zipOutInput, sourceFile,
                    rawInputFile.length());
            
            // Closing here finishes the archive; the finally call covers paths where an exception
            // skipped it.
            zipOutInput.flush();
            zipOutInput.close();
            
        }
        catch (IOException ioe)
        {
            
            log.error("Faield to compress File " + rawInputFile, ioe);
            result = false;
        }
        finally
        {
            
            TEFileUtil.closeStream(zipOutInput);
        }
        
        return result;
    }
    
    /**
     * extract zip file
     */
    @Override
    public boolean extractFile(String saveCheckzipFileName,
            String extractToFolder)
    {
        InputStream in = null;
        ZipInputStream zipInput = null;
        FileOutputStream out = null;
        File file = null;
        // total accumulates bytes across every entry and fileTotal counts file entries, so both
        // limits apply to the archive as a whole.
        int total = 0;
        int fileTotal = 0;
        try
        {
            // Returns false before the archive is opened if the target folder cannot be made.
            if (!TEFileUtil.makedir(extractToFolder))
            {
                log.error("failed to create dir " + extractToFolder);
                return false;
            }
            ZipFile zipFile = new ZipFile(saveCheckzipFileName);
            Enumeration<ZipEntry> entries = zipFile.getEntries();
            while (entries.hasMoreElements())
            {
                ZipEntry entry = entries.nextElement();
                // sanitzeFileName throws IOException for names containing "../" and
                // IllegalStateException for paths that resolve outside extractToFolder; both are
                // caught below and become false.
                file = new File(ZipUtil.sanitzeFileName(entry.getName(),
                        extractToFolder));
                if (entry.isDirectory())
                {
                    // mkdirs also returns false when the directory already exists, so this log can
                    // appear for repeated entries; extraction continues either way.
                    if (!file.mkdirs())
                    {
                        log.error("create the parent files fail!");
                    }
                }
                else
                {
                    File parent = file.getParentFile();
                    // Parents are made for file entries because an archive may list a file without
                    // its directory entry first; a failure is only logged, and opening the file
                    // below then fails with FileNotFoundException.
                    if (parent != null && (!parent.exists()) && !parent.mkdirs())
                    {
                        log.info("Failed to create the parent file !"
                                + parent.getCanonicalPath());
                    }
                    
                    InputStream inputStream = zipFile.getInputStream(entry);
                    FileOutputStream fileOut = new FileOutputStream(file);
                    byte[] buffer = new byte[BUFFER];
                    int rc = 0;
                    // Reading stops once one more full buffer could pass TOOBIG; e.g. with total
                    // at TOOBIG − 1000, total + 2048 exceeds the cap, so no further read happens
                    // and the check below aborts.
                    while (total + BUFFER <= TOOBIG
                            && (rc = inputStream.read(buffer)) > 0)
                    {
                        fileOut.write(buffer, 0, rc);
                        total += rc;
                    }
                    fileTotal++;
                    // This IllegalStateException and the one below are caught by the generic
                    // Exception handler, so the caller only sees false.
                    if (fileTotal > TOOMANY)
                    {
                        throw new IllegalStateException("Too many files to unzip.");
                    }
                    // True whenever fewer than BUFFER bytes of headroom remain after this entry.
                    if (total + BUFFER > TOOBIG)
                    {
                        throw new IllegalStateException("File being unzipped is too big.");
                    }
                    
                    fileOut.close();
                    inputStream.close();
                }
            }
            zipFile.close();
        }
        catch (FileNotFoundException e)
        {
            // Listed before IOException because it is a subclass; it covers a missing archive or
            // an output file that could not be opened.
            log.error(e.getMessage());
            return false;
        }
        catch (IOException ioe)
        {
            log.error("Faield to extract File " + saveCheckzipFileName, ioe);
            return false;
        }
        catch (Exception e)
        {
            log.error("Faield to extract File " + saveCheckzipFileName, e);
            return false;
        }
        finally
        {
            TEFileUtil.closeStream(out);
            TEFileUtil.closeStream(zipInput);
            TEFileUtil.closeStream(in);
        }
        return true;
    }
    
    /**
     * compress zip entry to zip stream. if file is subFolder,recursive it
     * 
     * @param out
     *            zip stream
     * @param file
     *            zip entry
     * @param rootLen
     *            recursive path segmentation
     * @return true:success,false:failed
     */
    private static boolean compressZipEntry(ZipOutputStream out, File file,
            int rootLen)
    {
        FileInputStream in = null;
        DataInputStream zipIn = null;
        try
        {
            
            // listFiles returns null when file is not a directory or cannot be listed, which sends
            // regular files and missing paths down the copy branch.
            File[] files = file.listFiles();
            
            // File is FilePath,in recursive to DeeplyListFiles files
            if (!file.isFile() && null != files)
            {
                // Directories add no entry of their own, so an empty directory leaves nothing in
                // the archive; each child reuses the same rootLen so names stay relative to the
                // original input path.
                for (File subFile : files)
                {
                    compressZipEntry(out, subFile, rootLen);
                }
                return true;
            }
            
            in = new FileInputStream(file);
            // A missing path throws FileNotFoundException here, which the catch turns into false.
            zipIn = new DataInputStream(new BufferedInputStream(in));
            
            String fileName = file.getPath().substring(rootLen);
            // Cutting at rootLen usually leaves a leading separator; dropping it gives "a/b.txt"
            // rather than "/a/b.txt".
            if (fileName.startsWith(File.separator))
            {
                fileName = fileName.substring(1);
            }
            
            // Starting a new entry ends the previous one in the zip stream.
            out.putNextEntry(new ZipEntry(fileName));
            byte[] bufferedData = new byte[BUFFER];
            int count;
            // read returns -1 at end of file, so a zero-length file yields an entry with no data.
            while ((count = zipIn.read(bufferedData, 0, BUFFER)) != -1)
            {
                out.write(bufferedData, 0, count);
                out.flush();
            }
            
        }
        catch (Exception e)
        {
            log.error("Faield to compress File. ", e);
            return false;
        }
        finally
        {
            TEFileUtil.closeStream(zipIn);
            TEFileUtil.closeStream(in);
        }
        return true;
    }
}
