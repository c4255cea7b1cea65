/*
 * Static helpers for local files and element paths. copyFile copies one file between directories,
 * deleteFile removes one, convertFileName URL-decodes a name as UTF-8, and getNeFilePath picks the
 * element-side storage directory from the element's version. copyFile opens both streams through
 * TECommUtil's canonicalized paths and signals a missing source or an IOException by returning
 * null instead of throwing.
 */
package com.huawei.nglct.otdr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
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
 * 测试文件发送工具类
 */
public final class TESLMFileUtil {   
	
    /**
     * 复制单个文件
     * @param srcPath 源文件所在目录
     * @param srcFileName 源文件名
     * @param snkPath 目标文件所在目录
     * @param snkFileName 目标文件名
     * @return 文件复制的目标文件，源文件不存在或复制失败时为null
     */
    public static File copyFile(String srcPath,String srcFileName,
    			String snkPath,String snkFileName) {
    	// A missing source returns null before any stream is opened or the target is touched.
    	File oldPathFile = new File(srcPath,srcFileName);
    	if(!oldPathFile.exists())
    		return null;
    		
    	File newPathFile = new File(snkPath,snkFileName);
        // When source and target are the same path, the source is returned at once, skipping the
        // delete-and-recreate below.
        if(oldPathFile.equals(newPathFile))
        	return oldPathFile;
        
        BufferedInputStream buf = null;
        BufferedOutputStream wbuf = null;
        
        try {
        	int availableSize = 0;
            buf = new BufferedInputStream(new FileInputStream(TECommUtil.getCanonicalizedPath(oldPathFile)));
            // An existing target is deleted and recreated empty before any bytes are written.
            if (newPathFile.exists()) {
                newPathFile.delete();
            }
            newPathFile.createNewFile();
            wbuf = new BufferedOutputStream(new FileOutputStream(TECommUtil
                    .getCanonicalizedPath(newPathFile)));
            // The buffer is sized from available() and filled with a single read; an empty source
            // gives a zero-length buffer and an empty target file.
            availableSize = buf.available();
            byte[] fileContent = new byte[availableSize];
            if (buf.read(fileContent) != -1) {
                wbuf.write(fileContent, 0, availableSize);
            }
            wbuf.flush();
        } catch (IOException e) {
        	TELogFactory.getNormalLogger().error("TESLMFileUtil.copyFile() fail!", e);
        	return null;
        } finally {
            if(null != buf){
                try {
                    buf.close();
                } catch (IOException e) {
                	TELogFactory.getNormalLogger().error("TESLMFileUtil.copyFile() fail!", e);
                }
            }
            if(null != wbuf){
                try {
                    wbuf.close();
                } catch (IOException e) {
                	TELogFactory.getNormalLogger().error("TESLMFileUtil.copyFile() fail!", e);
                }
            }
        }
        // Reached only after a successful write; both streams are already closed by the finally
        // block.
        return newPathFile;
    }
    
    /**
     * 删除文件
     */
    public static boolean deleteFile(String path, String fileName)
    {
        File pathFile = new File(path, fileName);
        // Returns File.delete's result, which is false when the file is absent or cannot be
        // removed.
        return pathFile.delete();
    }
    
    /**
     * 文件名转换
     * @param fileName
     */
    public static String convertFileName(String fileName){
    	String retFileName = "";
        try {
        	// For example, "a%20b+c" becomes "a b c", since '+' also decodes to a space; a
        	// malformed % escape throws IllegalArgumentException, which this catch does not
        	// handle.
        	retFileName = URLDecoder.decode(fileName,"UTF-8");
        } catch (UnsupportedEncodingException e) {
        	TELogFactory.getNormalLogger().error("TESLMFileUtil.convertFileName() fail!", e);
        	retFileName = fileName;
        }
        return retFileName;
    }    
    
    /** 按网元版本选取要保存到网元的路径* */
    public static String getNeFilePath(TENE ne)
    {
        // A null ne throws NullPointerException here.
        long neVer = ne.getNEVersion();
        String neFilePath = null;
        // A version equal to the threshold still takes the older path; only strictly greater
        // versions get NEW_NE_TESTRECORD_STORAGE_PATH.
        if (neVer <= TESLMConstants.SLMP16_VALID_VERSION_R3C20)
        {
            neFilePath = TESLMConstants.NE_TESTRECORD_STORAGE_PATH;
        }
        else
        {
            neFilePath = TESLMConstants.NEW_NE_TESTRECORD_STORAGE_PATH;
        }

        return neFilePath;
    }
    
}
