package com.huawei.vmf.qat.common.file;

import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 文件处理服务
 *
 */
public interface FileProcessor {

    /**
     * 递归复制文件
     *
     * @param src 源文件
     * @param dest 目标文件
     * @throws QatOperException 文件复制异常
     */
    void copyRecursively(File src, File dest) throws QatOperException;

    /**
     * 创建文件路径
     *
     * @param directoryFile 路径文件对象
     * @throws QatOperException 创建目录失败异常
     */
    void createDirectory(File directoryFile) throws QatOperException;

    /**
     * 创建文件
     *
     * @param parentDirectory 父目录
     * @param fileName 文件名称
     * @throws QatOperException 创建文件失败异常
     */
    void createFile(File parentDirectory, String fileName) throws QatOperException;

    /**
     * 递归删除文件
     *
     * @param file 文件
     * @return 返回值为true，表示删除成功，否则为删除失败。
     */
    boolean deleteRecursively(File file);

    /**
     * 重命名文件
     *
     * @param file 文件
     * @param newName 新的文件名字
     * @throws QatOperException 重命名异常
     */
    void renameFile(File file, String newName) throws QatOperException;

    /**
     * 重命名文件夹
     *
     * @param oldDirectoryFile 原文件路径
     * @param newDirectoryFile 新文件路径
     * @return 如果成功，返回值为true，否则为false
     */
    boolean renameDirectory(File oldDirectoryFile, File newDirectoryFile);

    /**
     * 获取目录下所有文件(文件夹)名称
     *
     * @param directoryFile 文件目录
     * @return 数组指向文件名的列表。如果目录为空，则返回一个空的List
     */
    List<String> getFileNameList(String directoryFile);

    /**
     * 将文件内容读取到字符串
     *
     * @param file 文件
     * @return 文件内容字符串
     * @throws IOException IO读取异常
     */
    String readFile(File file) throws IOException;
}
