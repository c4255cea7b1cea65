package com.huawei.vmf.common.pnp.file;

import java.io.File;

/**
 * 用于实现文件的拷贝，删除，解压缩等操作
 * 
 */
public interface FileHelper
{
    /**
     * 将文件解压并删除
     * 
     * @param compressedFile 待解压文件
     * @param decompressFileDir 解压缩输出文件夹
     * @param rootDir 解压缩根目录
     * @return 解压缩如果成功 ，返回true，否则返回false
     */
	boolean decompressAndDeleteFile(File compressedFile,File decompressFileDir , File rootDir);
    
    /**
     * 文件剪切，重命名
     * 
     * @param srcFile 被拷贝源文件
     * @param destFile 拷贝后目的文件
     * @param decompressFileDir 文件压缩上级目录
     * @param fileName 压缩包名字
     * @return true使用成功，否则false
     */
	boolean moveAndRenameFiles(File srcFile, File destFile, File decompressFileDir, String fileName);
    
    /**
     * 将补丁包文件解压并删除
     * 
     * @param compressedFile 待解压文件
     * @param decompressFileDir 解压缩输出文件夹
     * @param rootDir 解压缩根目录
     * @return 解压缩如果成功，返回true，否则返回false
     */
	boolean decompressAndDeleteFileForPnpp(File compressedFile,File decompressFileDir , File rootDir);
	
	/**
     * 补丁包文件剪切，重命名
     * 
     * @param srcFile 被拷贝源文件
     * @param destFile 拷贝后目的文件
     * @param nodeType       网元类型
     * @return true使用成功，否则false
     */
	boolean moveAndRenameFilesForPnpp(File srcFile, File destFile, String nodeType);
    
}
