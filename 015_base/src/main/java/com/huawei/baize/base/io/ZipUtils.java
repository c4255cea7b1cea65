package com.huawei.baize.base.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * zip压缩的工具类
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * 将文件夹下的文件（含子文件夹中的）压缩为zip文件，条目名为相对该文件夹的路径
     *
     * @param srcPath 源文件夹路径
     * @param zipFilePath 目的zip文件路径，已存在时覆盖
     * @param ifDeleteSrc 压缩后是否删除源文件夹
     * @throws IOException 源文件夹不存在或压缩失败
     */
    public static void zipFiles(final String srcPath, final String zipFilePath, final boolean ifDeleteSrc)
            throws IOException {
        Objects.requireNonNull(srcPath, "Source path must not be null.");
        Objects.requireNonNull(zipFilePath, "Zip file path must not be null.");
        Path src = Paths.get(srcPath);
        // The files are listed before the zip file is opened, so a zip written into the source
        // folder does not take itself in.
        List<Path> files;
        try (Stream<Path> walk = Files.walk(src)) {
            // Only regular files become entries, so empty directories are not stored in the zip.
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        // newOutputStream truncates an existing file at the zip path.
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Paths.get(zipFilePath)))) {
            for (Path file : files) {
                // Entry names always use '/', e.g. sub\a.txt on Windows becomes sub/a.txt.
                out.putNextEntry(new ZipEntry(src.relativize(file).toString().replace(File.separatorChar, '/')));
                Files.copy(file, out);
                out.closeEntry();
            }
        }
        if (ifDeleteSrc) {
            // Deletion runs only after the zip stream is closed, so the archive is complete before
            // the source goes.
            FileUtils.deleteRecursive(src);
        }
    }
}
