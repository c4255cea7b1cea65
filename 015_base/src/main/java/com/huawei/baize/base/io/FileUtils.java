/*
 * Creates files and directories along with any missing parents, and deletes a path with everything
 * under it, using java.nio.file. The create methods return quietly when the target already exists.
 * Deletion walks the tree in post-order, so each directory is emptied before it is removed.
 */
package com.huawei.baize.base.io;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Objects;

/**
 * 文件和目录的创建、删除工具类
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * 创建文件，父目录不存在时一并创建；文件已存在时直接返回
     *
     * @param file 文件路径
     * @return 文件路径
     * @throws IOException 创建失败，或路径是目录
     */
    public static Path createFile(Path file) throws IOException {
        Objects.requireNonNull(file, "File path must not be null.");
        // A directory at this path is rejected first, because the exists check below would
        // otherwise accept it and return it as if it were a file.
        if (Files.isDirectory(file)) {
            throw new IOException("[" + file + "] is a directory");
        }
        if (!Files.exists(file)) {
            // Taking the absolute form gives a bare name such as "a.txt" the working directory as
            // its parent instead of null.
            Path parent = file.toAbsolutePath().getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }
            Files.createFile(file);
        }
        return file;
    }

    /**
     * 创建目录及其父目录；目录已存在时不做处理
     *
     * @param dir 目录路径
     * @return 目录路径
     * @throws IOException 创建失败
     */
    public static Path createDir(Path dir) throws IOException {
        Objects.requireNonNull(dir, "Dir path must not be null.");
        return Files.createDirectories(dir);
    }

    /**
     * 删除文件，或递归删除目录及其内容；路径不存在时不做处理。符号链接只删除链接本身。
     *
     * @param path 文件或目录路径
     * @throws IOException 删除失败
     */
    public static void deleteRecursive(Path path) throws IOException {
        Objects.requireNonNull(path, "Path must not be null.");
        // NOFOLLOW_LINKS lets a dangling symbolic link count as existing, so it is still deleted.
        if (!Files.exists(path, LinkOption.NOFOLLOW_LINKS)) {
            return;
        }
        Files.walkFileTree(path, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                // exc is set when listing the directory failed, and rethrowing it stops the walk
                // before a directory that may still hold entries is deleted.
                if (exc != null) {
                    throw exc;
                }
                Files.delete(dir);
                return FileVisitResult.CONTINUE;
            }
        });
    }
}
