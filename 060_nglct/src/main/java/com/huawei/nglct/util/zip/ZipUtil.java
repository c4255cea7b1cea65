package com.huawei.nglct.util.zip;

import com.huawei.nglct.security.TEFileChecker;
import com.huawei.nglct.security.TEFileTypes;

import java.io.File;
import java.io.IOException;

/**
 * zip util
 * 
 * compress and extract archive files
 * 
 */
public final class ZipUtil
{
    
    private ZipUtil()
    {
        
    }
    /**
     * compress file
     * 
     * @param rawInputFile
     *            raw file full path
     * @param compressedOutFile
     *            zip file full path
     * @return true:success false:failed
     */
    public static boolean compressFile(String rawInputFile,
            String compressedOutFile)
    {
        String fileType = "";
        // The type comes from the output name's extension, including the dot, and is compared
        // without regard to case.
        int pos = compressedOutFile.lastIndexOf(".");
        if (pos >= 0)
        {
            fileType = compressedOutFile.substring(pos);
        }
        IZipHelper zipHelper = null;
        if (TEFileTypes.GZ.getName().equalsIgnoreCase(fileType))
        {
            zipHelper = new TarGZFileHelperImpl();
        }
        else if (TEFileTypes.ZIP.getName().equalsIgnoreCase(fileType))
        {
            zipHelper = new ZipFileHelperImpl();
        }
        else
        {
            // Any extension other than GZ or ZIP, or none at all, falls through to this helper.
            zipHelper = new ServenZipFileHelperImpl();
        }
        return zipHelper.compressFile(rawInputFile, compressedOutFile);
    }
    
    /**
     * extract file from zip file
     * 
     * @param unzipInputFile
     *            zip file full path
     * @param outputUnzipPath
     *            output unzip file path
     * @return true:success false:failed
     */
    public static boolean extractFile(String unzipInputFile,
            String outputUnzipPath)
    {
        // For extraction, the type comes from TEFileChecker and not from the file name.
        String fileType = TEFileChecker.getFileType(unzipInputFile);
        IZipHelper zipHelper = null;
        if (TEFileTypes.GZ.getName().equalsIgnoreCase(fileType))
        {
            zipHelper = new TarGZFileHelperImpl();
        }
        else if (TEFileTypes.ZIP.getName().equalsIgnoreCase(fileType))
        {
            zipHelper = new ZipFileHelperImpl();
        }
        else
        {
            zipHelper = new ServenZipFileHelperImpl();
        }
        return zipHelper.extractFile(unzipInputFile, outputUnzipPath);
    }
    
    /**
     * Checking whether a zip file entry is intended to escape from the zip
     * destination dir.
     */
    public static String sanitzeFileName(String entryName, String intendedDir)
            throws IOException
    {
        // This rejects forward-slash "../" only; the canonical-path check below catches other ways
        // of escaping.
        if (entryName.contains("../"))
        {
            throw new IOException("unsecurity zipfile!");
        }
        File file = new File(intendedDir, entryName);
        String canonicalPath = file.getCanonicalPath();
        
        File iD = new File(intendedDir);
        String canonicalID = iD.getCanonicalPath();
        
        // The separator is added so that a sibling such as "/out2" does not match the prefix
        // "/out".
        String canonicalPrefix = canonicalID.endsWith(File.separator)
                ? canonicalID : canonicalID + File.separator;
        
        // An entry that resolves to the target folder itself, for example ".", is also allowed.
        if (canonicalPath.equals(canonicalID)
                || canonicalPath.startsWith(canonicalPrefix))
        {
            return canonicalPath;
        }
        else
        {
            throw new IllegalStateException("File is outside extraction target directory.");
        }
    }
}
