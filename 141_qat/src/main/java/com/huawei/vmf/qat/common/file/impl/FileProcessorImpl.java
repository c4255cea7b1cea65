/*
 * Carries out file operations on java.io.File, using Spring's FileSystemUtils and FileCopyUtils
 * for recursive copy, delete and reading to a string. Failed copy, directory creation, file
 * creation and rename are logged and rethrown as QatOperException. renameDirectory and
 * deleteRecursively report failure as a boolean, and readFile returns null. createFile(parent,
 * name) calls createDirectory and then the private createFile, so missing parents are made first.
 */
package com.huawei.vmf.qat.common.file.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.FileCopyUtils;
import org.springframework.util.FileSystemUtils;

public class FileProcessorImpl implements FileProcessor {

    private static final Logger LOGGER = LoggerFactory.getLogger(FileProcessorImpl.class);

    @Override
    public void copyRecursively(File src, File dest) throws QatOperException {

        try {
            // Any IOException is wrapped; the exception message keeps canonical paths while the
            // log line shortens them with getRelativePath.
            FileSystemUtils.copyRecursively(src, dest);
        } catch (IOException e) {
            QatOperException ex = new QatOperException(
                    "Copy file error. SrcFilePath=" + getFilePath(src) + ", destFilePath=" + getFilePath(dest), e);
            LOGGER.error("Copy file error. SrcFilePath=" + CommonUtil.getRelativePath(getFilePath(src)) + ", destFilePath=" + CommonUtil
                    .getRelativePath(getFilePath(dest)), ex);
            throw ex;
        }

    }

    @Override
    public void createDirectory(File directoryFile) throws QatOperException {

        Assert.notNull(directoryFile, "DirectoryFile must not be null.");

        // An existing path returns early, even when it is a plain file rather than a directory.
        if (directoryFile.exists()) {
            return;
        }

        // mkdirs also creates missing parents; false means the full path could not be made, though
        // some parents may already exist.
        if (!directoryFile.mkdirs()) {
            QatOperException ex = new QatOperException(
                    "Create directory failed. Directory file path = " + CommonUtil.getRelativePath(getFilePath(directoryFile)));
            LOGGER.error(
                    "Create directory failed. Directory file path = " + CommonUtil.getRelativePath(getFilePath(directoryFile)), ex);
            throw ex;
        }
    }



    @Override
    public boolean renameDirectory(File oldDirectoryFile, File newDirectoryFile) {

        Assert.notNull(oldDirectoryFile, "DirectoryFile must not be null.");

        // A missing source counts as success, so true can mean nothing was renamed; otherwise
        // renameTo's result is passed through.
        return oldDirectoryFile.exists() ? oldDirectoryFile.renameTo(newDirectoryFile) : true;
    }

    @Override
    public void createFile(File parentDirectory, String fileName) throws QatOperException {
        Assert.notNull(parentDirectory, "ParentDirectory must not be null.");
        Assert.notNull(fileName, "FileName must not be null.");

        String parentDirectoryPath = getFilePath(parentDirectory);

        // Joins the parent's canonical path and the name with the platform separator; for example,
        // /data and a.ini give /data/a.ini.
        File file = FileGenerator.generate(parentDirectoryPath + File.separator + fileName);
        if (file.exists()) {
            return;
        }

        // createNewFile does not make directories, so the parent must exist first.
        createDirectory(parentDirectory);
        createFile(file);
    }

    /**
     * 删除文件目录
     *
     * @param file 删除文件目录
     * @return 如果删除成功返回真
     */
    @Override
    public boolean deleteRecursively(File file) {

        return FileSystemUtils.deleteRecursively(file);
    }

    @Override
    public void renameFile(File file, String newName) throws QatOperException {
        // The new name stays in the same parent directory, taken from getParent as is.
        String newPath = file.getParent() + File.separator + newName;
        if (!file.renameTo(FileGenerator.generate(newPath))) {
            QatOperException ex = new QatOperException(
                    "Rename file failed. Old file path = " + CommonUtil.getRelativePath(getFilePath(file)) + ", new name = " + newName);
            LOGGER.error(
                    "Rename file failed. Old file path = " + CommonUtil.getRelativePath(getFilePath(file)) + ", new name = " + newName, ex);
            throw ex;
        }
    }

    /**
     * Both a false result, meaning the file already exists, and an IOException become a logged
     * QatOperException.
     */
    private void createFile(File file) throws QatOperException {

        String path = CommonUtil.getRelativePath(getFilePath(file));

        try {
            if (!file.createNewFile()) {
                QatOperException ex = new QatOperException("Create file failed. File path = " + path);
                LOGGER.error("Create file failed.", ex);
                throw ex;
            }
        } catch (IOException e) {
            QatOperException ex = new QatOperException("Create file failed. File path = " + path, e);
            LOGGER.error("Create file failed.", ex);
            throw ex;
        }
    }

    @Override
    public List<String> getFileNameList(String directoryFile) {
        File file = FileGenerator.generate(directoryFile);
        // listFiles returns null when the path is not a readable directory; that case and an empty
        // directory both give an empty list.
        File[] fileList = file.listFiles();
        if (fileList == null || fileList.length == 0) {
            return new ArrayList<String>();
        }

        List<String> fileNameList = new ArrayList<String>(fileList.length);

        for (int i = 0, len = fileList.length; i < len; i++) {
            fileNameList.add(fileList[i].getName());
        }

        return fileNameList;
    }

    /**
     * 读取文件
     *
     * @param file 需要读取的文件对象
     * @return 文件内容字符串，读取失败时返回null
     * @throws IOException 文件读取异常
     */
    @Override
    public String readFile(File file) throws IOException {
        FileInputStream inputReader = null;
        BufferedReader reader = null;
        try {
            // Opens the canonical path and decodes it as UTF-8 whatever the platform default is.
            inputReader = FileGenerator.generateInputStream(file.getCanonicalPath());
            reader = new BufferedReader(new InputStreamReader(inputReader, StandardCharsets.UTF_8));
            // copyToString reads to the end and closes the reader itself; the close in finally is
            // a second attempt.
            return FileCopyUtils.copyToString(reader);

        } catch (IOException e) {
            // Any failure, including resolving the path or opening the stream, is logged without
            // the exception and becomes a null return instead of an IOException.
            LOGGER.error("read file to string exception.filename=" + (null == file ? "" : file.getName()));
            return null;

        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LOGGER.error("Close FileReader failed! .filename=" + (null == file
                            ? ""
                            : file.getName()));
                }
            }
        }
    }

    /**
     * Returns the canonical path, or an empty string if resolving it throws.
     */
    public String getFilePath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (Exception e) {
            LOGGER.error("get file path failed. filename : {}", file.getName());
            return "";
        }

    }

}
