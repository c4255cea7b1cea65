/*
 * Lists the entries under one directory according to an OptionParam filter. listInDir reads the
 * directory's direct children and hands each one to listFileOrDir. Files go to tryListFile and
 * directories go either to tryListDir or, in recursive mode, to a file-tree walk that runs the
 * same two tests on every entry below. Each accepted path is appended to one shared list, which is
 * returned.
 */
package com.huawei.baize.base.io;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用于列出文件或文件夹的辅助类。
 *
 */
final class FileLister {
    private static final Logger log = LoggerFactory.getLogger(FileLister.class);

    private FileLister() {
    }

    /**
     * A null dir throws NullPointerException, a missing dir yields an empty list, and a path that
     * is not a directory throws IOException.
     */
    static List<Path> listInDir(Path dir, OptionParam option) throws IOException {
        Objects.requireNonNull(dir);

        if (!Files.exists(dir)) {
            return Collections.emptyList();
        }

        if (!Files.isDirectory(dir)) {
            throw new IOException("[" + dir.toString() + "] not an directory");
        }

        List<Path> subList;
        // The stream is closed in try-with-resources because Files.list holds the directory open
        // until it is closed.
        try (Stream<Path> pathStream = Files.list(dir)) {
            subList = pathStream.collect(Collectors.toList());
        }
        // With allFileAndDir set and no recursion, every direct child is returned as is, and the
        // onlyFile and onlyEmptyDir checks are not applied.
        if (option.isAllFileAndDir() && !option.isRecursive()) {
            return subList;
        }

        ArrayList<Path> fileBuffer = new ArrayList<Path>();
        for (Path fileOrDir : subList) {
            listFileOrDir(fileOrDir, option, fileBuffer);
        }
        return fileBuffer;
    }

    private static void listFileOrDir(Path fileOrDir, OptionParam option, Collection<Path> fileBuffer)
            throws IOException {
        if (Files.isDirectory(fileOrDir)) {
            if (option.isRecursive()) {
                listDirRecursive(fileOrDir, option, fileBuffer);
            } else {
                tryListDir(fileOrDir, option, fileBuffer);
            }
        } else {
            tryListFile(fileOrDir, option, fileBuffer);
        }
    }

    private static void tryListFile(Path file, OptionParam option, Collection<Path> fileBuffer) {
        // A file is kept when it matches or when all entries are wanted, but never in onlyEmptyDir
        // mode.
        if (option.isAllFileAndDir() || option.match(file)) {
            if (!option.isOnlyEmptyDir()) {
                fileBuffer.add(file);
            }
        }
    }

    private static void tryListDir(Path dir, OptionParam option, Collection<Path> fileBuffer) throws IOException {
        if (option.isAllFileAndDir() || option.match(dir)) {
            // In onlyEmptyDir mode only empty directories are kept. Otherwise a matching directory
            // is kept unless onlyFile is set.
            if (option.isOnlyEmptyDir()) {
                if (PathUtils.isDirEmpty(dir)) {
                    fileBuffer.add(dir);
                }
            } else if (!option.isOnlyFile()) {
                fileBuffer.add(dir);
            }
        }
    }

    private static void listDirRecursive(Path fileOrDir, OptionParam option, Collection<Path> fileBuffer)
            throws IOException {
        // The child may have been removed since the directory was listed, and in that case it adds
        // nothing.
        if (!Files.exists(fileOrDir)) {
            return;
        }

        // walkFileTree starts at the child directory itself, so that directory is tested too.
        Files.walkFileTree(fileOrDir, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                tryListFile(file, option, fileBuffer);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                if (exc == null) {
                    tryListDir(dir, option, fileBuffer);
                    return FileVisitResult.CONTINUE;
                } else {
                    // Rethrowing ends the whole walk, and the error leaves listInDir.
                    throw exc;
                }
            }

            @Override
            public FileVisitResult visitFileFailed(Path file, IOException exc) {
                // Entries whose attributes cannot be read are left out instead of ending the
                // listing.
                return FileVisitResult.SKIP_SUBTREE;
            }
        });
    }
}
