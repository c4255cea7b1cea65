/*
 * Writes bytes to, and opens append streams on, files under the root returned by
 * HFSUtil.getHFSRoot(). Both methods are static synchronized, so calls are serialized on the class
 * lock, and both open files in append mode, which keeps existing content.
 */
package com.huawei.nglct.util.io;

import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.slf4j.Logger;

/**
 * HFS文件读写工具类
 * 
 */
public class TEHfsFileUtil {
    private static final Logger logger = 
    		TELogFactory.getNormalLogger();
    

    /**
     * 写文件.
     * @param localFilePath 本地路径信息
     * @param fileName 文件名称
     * @param fileData  要写入的数据
     * @return int 返回码
     */
    public synchronized static int writeFile(String localFilePath,
                                             String fileName, byte[] fileData) {

        OutputStream output = null;
        try {
            String dir = HFSUtil.getHFSRoot();
            // The directory created is the HFS root plus localFilePath, while the file written
            // below is the root plus fileName alone. fileName must therefore carry any
            // subdirectory itself.
            File file = new File(dir + File.separator + localFilePath);
            if (!file.exists()) {
                boolean bmakedir = file.mkdirs();
                if (!bmakedir) {
                    logger.error("make fail! Path:" + localFilePath);
                    return 2;
                }
            }
            // With append set to true, repeated calls add to the end of the file instead of
            // overwriting it.
            output = new FileOutputStream(dir + File.separator + fileName, true);
            BufferedOutputStream outputBufferStream =
                    new BufferedOutputStream(output);
            if (null == fileData) {
                // Null data becomes an empty array, so the file is still opened and the call
                // returns 0.
                fileData = new byte[0];
            }
            outputBufferStream.write(fileData, 0, fileData.length);
            outputBufferStream.flush();
            // Closing the buffered stream also closes output. The close in finally then has
            // nothing left to do, and it matters only when an exception skips this line.
            outputBufferStream.close();
        } catch (Exception e) {
            // Failures are logged and 2 is returned, as when mkdirs fails.
            logger.error("Write file exception!", e);
            return 2;
        } finally {
            // 关闭流
            if (null != output) {
                try {
                    output.close();
                } catch (IOException ee) {
                    logger.info("", ee);
                }
            }
        }

        logger.info("Write file result is : 0");
        // The return code is 0 on success and 2 on any failure.
        return 0;
    }

    
    /**
     * 以追加方式打开文件输出流
     * @param fileName 文件名+文件全路径
     * @return FileOutputStream 返回文件流
     */
    public synchronized static FileOutputStream readFileBytes(String fileName) {

        // The caller owns the returned stream and must close it. The result is null when the
        // directory cannot be made or the file cannot be opened.
        FileOutputStream bufIn = null;
        String dir = HFSUtil.getHFSRoot();
        File file = new File(dir + File.separator + fileName);
        // A missing parent directory is created before the file is opened.
        if (!file.exists() && !file.getParentFile().exists()) {
            boolean bmakedir = file.getParentFile().mkdirs();
            if (!bmakedir) {
                logger.error("make fail! Path:" + fileName);
                return null;
            }
        }
        try {
            // Opened for append, so data written later goes after the existing content.
            bufIn = new FileOutputStream(dir + File.separator + fileName, true);
        } catch (FileNotFoundException e) {
            logger.error("File not found Exception！");
        }
        return bufIn;
    }
    
}
