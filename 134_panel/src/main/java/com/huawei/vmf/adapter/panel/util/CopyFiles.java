/*
 * Recursively copies the contents of a source directory into a destination directory. It mirrors
 * subdirectories and copies files with commons-io. The static source and destination roots set by
 * copy are read by every recursive step to map each source path onto its destination.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.common.common.FileGenerator;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CopyFiles {
    private static final Logger LOGGER = LoggerFactory.getLogger(CopyFiles.class);

    private static File srcDir = null;
    private static File dstDir = null;
    
    public static void copy(File src, File dst) {
        // A null argument or a source that is not a directory ends the call without copying
        // anything.
        if (null == src || null == dst || !src.isDirectory()) {
        	return;
        }
        
        // These roots must be set before recursion starts, because listFileInDir reads them to
        // build every destination path.
        srcDir = src;
        dstDir = dst;
        
        listFileInDir(srcDir);
    }
    
    private static String getCanonicalPath(File file) {
        String path = "";
        try {
            // On IOException the path stays empty.
            path = file.getCanonicalPath();
        } catch (IOException e) { 
        	}
        
        return path;
    }
    
    private static void listFileInDir(File srcFile) {
        File[] fileLst = srcFile.listFiles();
        // File.listFiles returns null when the path is not a listable directory.
        if(fileLst == null){
            return;
        }
        for (File file : fileLst) {
            String srcPath = getCanonicalPath(file);
            // Swaps the canonical source root for the destination root; for example, with source
            // /a/src and destination /b, /a/src/x/f.txt becomes /b/x/f.txt.
            String dstPath = srcPath.replace(getCanonicalPath(srcDir),
                    getCanonicalPath(dstDir));
            
            if (file.isDirectory()) {
                File dst = FileGenerator.generate(dstPath);
                // File.mkdirs also returns false when the directory already exists, so that case
                // is logged too.
                boolean result=dst.mkdirs(); 
                if(false == result)
                {
                	LOGGER.error("file mkdirs failed : {}", dst.getName());
                }
                
                listFileInDir(file);
            } else {
                copyFile(srcPath, dstPath);
            }
            
        }
    }
    
    private static void copyFile(String srcFile, String dstFile) {
        try {
            FileUtils.copyFile(FileGenerator.generate(srcFile),
                    FileGenerator.generate(dstFile));
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
}
