package com.huawei.baize.base.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.lang3.StringUtils;

/**
 * the zip unzip file Utils
 *
 */
class UnzipHelper {

    /**
     * file path separator
     */
    private static final String PATH_SEPARATOR = "/";

    /**
     * zip package suffix
     */
    private static final String ZIP_SUFFIX = ".zip";

    /**
     * zip file charset
     */
    private static final String GBK_CHARSET = "GBK";

    /**
     * the buff len for unzip file
     */
    private static final int ZIP_FILE_BYTE_LEN = 1024;

    /**
     * the file count for unzip file
     */
    private int count;

    /**
     * unzip file total size
     */
    private long size;

    /**
     * do unzip for file
     *
     * @param zipFilePath file path for unzip
     * @param targetPath target file path for unzip file
     * @param ifDeleteSrc if delete src zip file
     * @param pathList unzip Path List
     * @param unzipOption unzipOption
     * @throws IOException began to unzip error
     */
    void doUnzipRecursion(final String zipFilePath, final String targetPath, final boolean ifDeleteSrc,
            final List<String> pathList, final UnzipOption unzipOption) throws IOException {
        // Both paths are required; a null would otherwise surface later as a less direct failure
        // while building entry paths.
        Objects.requireNonNull(zipFilePath, "Zip file path must not be null.");
        Objects.requireNonNull(targetPath, "Target path must not be null.");

        // The nested call passes the path of a child archive that was just written to disk under
        // the target directory, so the file is opened again from there.
        File zipFile = new File(zipFilePath);
        ZipHelper.checkFileExist(zipFile.getPath());
        // Entry names are decoded as GBK, so names written by tools that do not set the UTF-8 flag
        // keep their non-ASCII characters. Closing the ZipFile at the end of the try block also
        // ends every entry stream taken from it.
        try (ZipFile zipper = new ZipFile(zipFile, Charset.forName(GBK_CHARSET))) {
            final Enumeration<? extends ZipEntry> entries = zipper.entries();
            // All entries are read into a list first, so the loop below iterates the list and not
            // the enumeration.
            List<ZipEntry> zipEntries = new ArrayList<>();
            while (entries.hasMoreElements()) {
                zipEntries.add(entries.nextElement());
            }

            // The count and size fields are instance state, not locals. A nested archive keeps
            // adding to them, so the count and size limits cover the outer archive and every
            // nested one together on one helper instance.
            for (ZipEntry entry : zipEntries) {
                // 解压单个子压缩文件不能超过文件数限制
                count++;
                // The limit is checked after incrementing, so exactly maxCount entries are
                // allowed. For example, with maxCount 10000 the 10001st entry, counted across
                // nesting levels, fails.
                if (count > unzipOption.getMaxCount()) {
                    throw new IOException();
                }
                // 文件路径长度不能大于指定路径长度，默认512
                String entryPath = targetPath + PATH_SEPARATOR + entry.getName();
                // The length is measured on the joined string before normalization. For example, a
                // target of 500 characters plus "/" plus a 12-character name gives 513, which
                // exceeds the default limit of 512.
                if (entryPath.length() > unzipOption.getPathLength()) {
                    throw new IOException();
                }
                // The entry must resolve inside the target directory before anything is created or
                // written for it, so a name containing ".." or an absolute path is rejected at
                // this point.
                requireInsideTarget(targetPath, entryPath);

                // The suffix test ignores case, so "A.ZIP" is also treated as a nested archive.
                final boolean isZipFile = entry.getName().toLowerCase(Locale.ENGLISH).endsWith(ZIP_SUFFIX);

                // The running size field is copied into the parameter object here. unzipForInput
                // writes the new total back to the field.
                UnzipParam unzipParam =
                        UnzipParam.builder().pathList(pathList).zipper(zipper).entry(entry).entryPath(entryPath)
                                .isZipFile(isZipFile).option(unzipOption).size(size).build();
                // Directories and ordinary files are done at this point. Only a nested archive,
                // which has now been written to disk, goes on to be extracted in turn.
                if (unzipForInput(unzipParam) || !isZipFile) {
                    continue;
                }

                // 当前zip中的一个压缩包文件
                unzipChild(UnzipChildParam.builder().targetPath(targetPath).ifDeleteSrc(ifDeleteSrc).pathList(pathList)
                        .entries(zipper.entries()).entry(entry).build(), unzipOption);
            }
        }
        // The source archive is deleted only after its ZipFile has been closed by the try block.
        // In nested calls this removes each child archive once its contents have been extracted.
        if (ifDeleteSrc) {
            FileUtils.deleteRecursive(Paths.get(zipFilePath));
        }
    }

    /**
     * doUnzip
     *
     * @param zipFile zip file
     * @param targetPath target path
     * @param unzipOption unzipOption
     * @return unzip path
     * @throws IOException unzip error
     */
    static List<Path> doUnzip(final File zipFile, final String targetPath, final UnzipOption unzipOption)
            throws IOException {
        // This entry point reads a single level: a nested archive is written out as an ordinary
        // file and is not opened.
        Objects.requireNonNull(zipFile, "Zip file must not be null.");
        Objects.requireNonNull(targetPath, "Target path must not be null.");
        ZipHelper.checkFileExist(zipFile.getPath());
        List<Path> pathList = new ArrayList<>();

        try (ZipFile zipper = new ZipFile(zipFile, Charset.forName(GBK_CHARSET))) {
            // Unlike doUnzipRecursion, the count and size here are locals, so each call starts its
            // limits from zero.
            int count = 0;
            long size = 0L;
            final Enumeration<? extends ZipEntry> entries = zipper.entries();
            while (entries.hasMoreElements()) {
                count++;
                // maxCount is checked before the entry is fetched, so an archive with exactly
                // maxCount entries passes.
                if (count > unzipOption.getMaxCount()) {
                    throw new IOException();
                }

                final ZipEntry entry = entries.nextElement();
                String entryPath = targetPath + PATH_SEPARATOR + entry.getName();
                if (entryPath.length() > unzipOption.getPathLength()) {
                    throw new IOException();
                }
                // The containment check runs before any directory is created or stream is written
                // for this entry.
                requireInsideTarget(targetPath, entryPath);
                try (InputStream in = zipper.getInputStream(entry)) {
                    File file = new File(entryPath);
                    // The parent directories are created first, so the file can then be opened for
                    // writing. For a directory entry, the directory itself is created.
                    requireParent(entry, file);
                    // Directories are added to the result list as well as files.
                    pathList.add(Paths.get(entryPath));
                    // isDirectory is read from the disk after requireParent, not taken from the
                    // entry flag.
                    if (file.isDirectory()) {
                        continue;
                    }
                    // The running total is carried from one entry to the next, so maxSize limits
                    // the sum of all files, not each file on its own.
                    size = doUnzip(in, entryPath, unzipOption, size);
                }
            }
        }
        return pathList;
    }

    /**
     * doUnzip
     *
     * @param in InputStream
     * @param filePath file path
     * @param unzipOption unzipOption
     * @param size 文件累计大小
     * @return unzip file total size
     * @throws IOException unzip error
     */
    static long doUnzip(final InputStream in, final String filePath, final UnzipOption unzipOption, long size)
            throws IOException {
        // Bytes of this file only; the return value adds them to the running total from earlier
        // files.
        long tempSize = 0L;
        // An existing file at this path is truncated and overwritten.
        try (OutputStream os = Files.newOutputStream(Paths.get(filePath))) {
            final byte[] buf = new byte[ZIP_FILE_BYTE_LEN];
            int len = in.read(buf);
            // A read of 0 or -1 ends the copy.
            while (len > 0) {
                tempSize += len;

                // The limit is checked before each chunk is written, so at most one 1024-byte
                // buffer past the running total is read but never written. If the limit is hit,
                // the partly written file stays on disk and an IOException is thrown.
                if (size + tempSize > unzipOption.getMaxSize()) {
                    throw new IOException();
                }
                os.write(buf, 0, len);
                len = in.read(buf);
            }
        }
        // This value is the new cumulative total for the caller to pass to the next entry.
        return size + tempSize;
    }

    /**
     * 解压子zip
     *
     * @param param 参数
     * @param unzipOption unzipOption
     * @throws IOException unzipChild error
     */
    private void unzipChild(UnzipChildParam param, UnzipOption unzipOption) throws IOException {
        String targetPath = param.targetPath;
        boolean ifDeleteSrc = param.ifDeleteSrc;
        List<String> pathList = param.pathList;
        Enumeration<? extends ZipEntry> entries = param.entries;
        ZipEntry entry = param.entry;
        // The child archive is reopened from the same path it was written to.
        String entryFilePath = targetPath + PATH_SEPARATOR + entry.getName();
        // The nested archive is extracted into a sibling directory named after it, lowercased and
        // without its suffix. For example, "Data.zip" gives the directory "data".
        String newUnZipDir =
                targetPath + PATH_SEPARATOR + entry.getName().toLowerCase(Locale.ENGLISH).replaceAll(ZIP_SUFFIX, "");
        // Each match found among the archive's entries adds a "(n)" suffix to the directory name,
        // to keep it apart from an entry with the same name.
        int equalNameInEntries = getEqualZipNameCount(entries, entry.getName());
        if (equalNameInEntries > 0) {
            newUnZipDir += "(" + equalNameInEntries + ")";
        }
        requireInsideTarget(targetPath, newUnZipDir);
        // The recursion has no depth limit of its own. Nesting is bounded only by the shared
        // count, the size total and the path length.
        doUnzipRecursion(entryFilePath, newUnZipDir, ifDeleteSrc, pathList, unzipOption);
    }

    /**
     * zip包 解压流程
     *
     * @param param 参数
     * @return 是否为目录
     * @throws IOException IO异常
     */
    private boolean unzipForInput(UnzipParam param) throws IOException {
        ZipEntry entry = param.entry;
        // The entry stream is opened before the directory check, and try-with-resources closes it
        // on every return path.
        try (InputStream in = param.zipper.getInputStream(entry)) {
            String entryPath = param.entryPath;
            File file = new File(entryPath);
            requireParent(entry, file);
            // Returning true makes the caller skip both the result list and the nested-extraction
            // step for directories.
            if (file.isDirectory()) {
                return true;
            }
            UnzipOption option = param.option;
            long tempSize = param.size;
            // The new total is written back to the instance field, which makes it the base for the
            // next entry and for nested archives.
            size = doUnzip(in, entryPath, option, tempSize);
            boolean isZipFile = param.isZipFile;
            // Nested archives are left out of the result list; only their extracted contents are
            // listed.
            if (!isZipFile) {
                List<String> pathList = param.pathList;
                pathList.add(entryPath);
            }
        }
        return false;
    }

    /**
     * 获取相同文件名的计数
     *
     * @param entries entries
     * @param entryName entryName
     * @return 获取相同文件名的计数
     */
    private static int getEqualZipNameCount(Enumeration<? extends ZipEntry> entries, String entryName) {
        // This counts entries that match the given name without its suffix, ignoring case, either
        // as a plain name or as a directory ending in the platform separator. For example,
        // "Data.zip" matches "data" or "DATA/" when the separator is "/".
        int count = 0;
        String innerFileName = "";
        String name = entryName.toLowerCase(Locale.ENGLISH).replaceAll(ZIP_SUFFIX, "");
        // The given enumeration is consumed by this loop and cannot be reused afterwards.
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            innerFileName = Normalizer.normalize(entry.getName(), Normalizer.Form.NFKC);
            if (innerFileName.endsWith(File.separator)
                    && StringUtils.equalsIgnoreCase(innerFileName, name + File.separator)) {
                count++;
            } else if (StringUtils.equalsIgnoreCase(name, innerFileName)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 确保解压路径位于目标目录内
     *
     * @param targetPath 目标目录
     * @param entryPath 解压路径
     * @throws IOException 路径超出目标目录
     */
    private static void requireInsideTarget(String targetPath, String entryPath) throws IOException {
        // Both paths are made absolute and normalized before comparing, so "." and ".." segments
        // cannot move a path outside the target. startsWith compares whole path elements, so
        // "/out2" does not count as being inside "/out".
        Path target = Paths.get(targetPath).toAbsolutePath().normalize();
        if (!Paths.get(entryPath).toAbsolutePath().normalize().startsWith(target)) {
            throw new IOException();
        }
    }

    /**
     * 确保文件或目录存在，父目录如果不存在，则创建
     *
     * @param entry 解压缩文件入口
     * @param file 文件或目录
     * @return 父目录是否存在，或是否创建成功
     */
    private static boolean requireParent(ZipEntry entry, File file) {
        // Nothing is done for a path that already exists, so the method returns true.
        if (!file.exists()) {
            if (entry.isDirectory()) {
                // mkdirs returns false if creation fails. Callers ignore this result; a later
                // write fails instead.
                return file.mkdirs();
            } else {
                File parentFile = file.getParentFile();
                // A null parent means the path is relative with no parent directory, so there is
                // nothing to create.
                if (parentFile != null && !parentFile.exists()) {
                    return parentFile.mkdirs();
                }
            }
        }
        return true;
    }

    /**
     * UnzipChildParam
     *
     */
    static class UnzipChildParam {

        /**
         * unzip file path
         */
        String targetPath;

        /**
         * if del src file
         */
        boolean ifDeleteSrc;

        /**
         * unzip path list
         */
        List<String> pathList;

        /**
         * zip file Enumeration
         */
        Enumeration<? extends ZipEntry> entries;

        /**
         * zip file entry
         */
        ZipEntry entry;

        /**
         * UnzipChildParam
         */
        UnzipChildParam(String targetPath, boolean ifDeleteSrc, List<String> pathList,
                Enumeration<? extends ZipEntry> entries, ZipEntry entry) {
            // This is the argument bundle for one nested-archive extraction. The list and
            // enumeration are shared by reference with the caller, not copied.
            this.targetPath = targetPath;
            this.ifDeleteSrc = ifDeleteSrc;
            this.pathList = pathList;
            this.entries = entries;
            this.entry = entry;
        }

        /**
         * getter targetPath
         *
         * @return targetPath
         */
        public String getTargetPath() {
            return this.targetPath;
        }

        /**
         * getter ifDeleteSrc
         *
         * @return ifDeleteSrc
         */
        public boolean isIfDeleteSrc() {
            return this.ifDeleteSrc;
        }

        /**
         * getter pathList
         *
         * @return pathList
         */
        public List<String> getPathList() {
            return this.pathList;
        }

        /**
         * getter entries
         *
         * @return entries
         */
        public Enumeration<? extends ZipEntry> getEntries() {
            return this.entries;
        }

        /**
         * getter entry
         *
         * @return entry
         */
        public ZipEntry getEntry() {
            return this.entry;
        }

        /**
         * setter targetPath
         *
         * @param targetPath targetPath
         */
        public void setTargetPath(String targetPath) {
            this.targetPath = targetPath;
        }

        /**
         * setter ifDeleteSrc
         *
         * @param ifDeleteSrc ifDeleteSrc
         */
        public void setIfDeleteSrc(boolean ifDeleteSrc) {
            this.ifDeleteSrc = ifDeleteSrc;
        }

        /**
         * setter pathList
         *
         * @param pathList pathList
         */
        public void setPathList(List<String> pathList) {
            this.pathList = pathList;
        }

        /**
         * setter entries
         *
         * @param entries entries
         */
        public void setEntries(Enumeration<? extends ZipEntry> entries) {
            this.entries = entries;
        }

        /**
         * setter entry
         *
         * @param entry entry
         */
        public void setEntry(ZipEntry entry) {
            this.entry = entry;
        }

        /**
         * UnzipChildParamBuilder
         *
         */
        public static class UnzipChildParamBuilder {

            private String targetPath;

            private boolean ifDeleteSrc;

            private List<String> pathList;

            private Enumeration<? extends ZipEntry> entries;

            private ZipEntry entry;

            /**
             * UnzipChildParamBuilder
             */
            UnzipChildParamBuilder() {
            }

            /**
             * targetPath
             *
             * @param targetPath targetPath
             * @return this
             */
            public UnzipChildParam.UnzipChildParamBuilder targetPath(String targetPath) {
                this.targetPath = targetPath;
                return this;
            }

            /**
             * ifDeleteSrc
             *
             * @param ifDeleteSrc is delete src file
             * @return this
             */
            public UnzipChildParam.UnzipChildParamBuilder ifDeleteSrc(boolean ifDeleteSrc) {
                this.ifDeleteSrc = ifDeleteSrc;
                return this;
            }

            /**
             * pathList
             *
             * @param pathList  pathList
             * @return this
             */
            public UnzipChildParam.UnzipChildParamBuilder pathList(List<String> pathList) {
                this.pathList = pathList;
                return this;
            }

            /**
             * entries
             *
             * @param entries  entries
             * @return this
             */
            public UnzipChildParam.UnzipChildParamBuilder entries(Enumeration<? extends ZipEntry> entries) {
                this.entries = entries;
                return this;
            }

            /**
             * entry
             *
             * @param entry  entry
             * @return this
             */
            public UnzipChildParam.UnzipChildParamBuilder entry(ZipEntry entry) {
                this.entry = entry;
                return this;
            }

            /**
             * build
             *
             * @return UnzipChildParam
             */
            public UnzipChildParam build() {
                return new UnzipChildParam(this.targetPath, this.ifDeleteSrc, this.pathList, this.entries, this.entry);
            }

            /**
             * toString
             *
             * @return builder description
             */
            @Override
            public String toString() {
                return "UnzipHelper.UnzipChildParam.UnzipChildParamBuilder(targetPath=" + this.targetPath
                        + ", ifDeleteSrc=" + this.ifDeleteSrc + ", pathList=" + this.pathList + ", entries="
                        + this.entries + ", entry=" + this.entry + ")";
            }
        }

        /**
         * builder
         *
         * @return UnzipChildParamBuilder
         */
        public static UnzipChildParam.UnzipChildParamBuilder builder() {
            return new UnzipChildParam.UnzipChildParamBuilder();
        }
    }

    /**
     * UnzipParam
     *
     */
    static class UnzipParam {

        /**
         * unzip path list
         */
        List<String> pathList;

        /**
         * zip file
         */
        ZipFile zipper;

        /**
         * zip file entry
         */
        ZipEntry entry;

        /**
         * unzip file path
         */
        String entryPath;

        /**
         * unzip option
         */
        UnzipOption option;

        /**
         * unzip file total size
         */
        long size;

        /**
         * is zip file
         */
        boolean isZipFile;

        /**
         * UnzipParam
         */
        UnzipParam(List<String> pathList, ZipFile zipper, ZipEntry entry, String entryPath, UnzipOption option,
                long size, boolean isZipFile) {
            // The list, ZipFile and option are held by reference. The ZipFile must still be open
            // when unzipForInput reads from it.
            this.pathList = pathList;
            this.zipper = zipper;
            this.entry = entry;
            this.entryPath = entryPath;
            this.option = option;
            this.size = size;
            this.isZipFile = isZipFile;
        }

        /**
         * getter pathList
         *
         * @return pathList
         */
        public List<String> getPathList() {
            return this.pathList;
        }

        /**
         * getter zipper
         *
         * @return zipper
         */
        public ZipFile getZipper() {
            return this.zipper;
        }

        /**
         * getter entry
         *
         * @return entry
         */
        public ZipEntry getEntry() {
            return this.entry;
        }

        /**
         * getter entryPath
         *
         * @return entryPath
         */
        public String getEntryPath() {
            return this.entryPath;
        }

        /**
         * getter option
         *
         * @return option
         */
        public UnzipOption getOption() {
            return this.option;
        }

        /**
         * getter size
         *
         * @return size
         */
        public long getSize() {
            return this.size;
        }

        /**
         * getter isZipFile
         *
         * @return isZipFile
         */
        public boolean isZipFile() {
            return this.isZipFile;
        }

        /**
         * setter pathList
         *
         * @param pathList pathList
         */
        public void setPathList(List<String> pathList) {
            this.pathList = pathList;
        }

        /**
         * setter zipper
         *
         * @param zipper zipper
         */
        public void setZipper(ZipFile zipper) {
            this.zipper = zipper;
        }

        /**
         * setter entry
         *
         * @param entry entry
         */
        public void setEntry(ZipEntry entry) {
            this.entry = entry;
        }

        /**
         * setter entryPath
         *
         * @param entryPath entryPath
         */
        public void setEntryPath(String entryPath) {
            this.entryPath = entryPath;
        }

        /**
         * setter option
         *
         * @param option option
         */
        public void setOption(UnzipOption option) {
            this.option = option;
        }

        /**
         * setter size
         *
         * @param size size
         */
        public void setSize(long size) {
            this.size = size;
        }

        /**
         * setter isZipFile
         *
         * @param isZipFile isZipFile
         */
        public void setZipFile(boolean isZipFile) {
            this.isZipFile = isZipFile;
        }

        /**
         * UnzipParamBuilder
         */
        public static class UnzipParamBuilder {

            private List<String> pathList;

            private ZipFile zipper;

            private ZipEntry entry;

            private String entryPath;

            private boolean isZipFile;

            private UnzipOption option;

            private long size;

            /**
             * UnzipParamBuilder
             */
            UnzipParamBuilder() {
            }

            /**
             * pathList
             *
             * @param pathList pathList
             * @return this
             */
            public UnzipHelper.UnzipParam.UnzipParamBuilder pathList(List<String> pathList) {
                this.pathList = pathList;
                return this;
            }

            /**
             * zipper
             *
             * @param zipper zipper
             * @return this
             */
            public UnzipHelper.UnzipParam.UnzipParamBuilder zipper(ZipFile zipper) {
                this.zipper = zipper;
                return this;
            }

            /**
             * entry
             *
             * @param entry entry
             * @return this
             */
            public UnzipHelper.UnzipParam.UnzipParamBuilder entry(ZipEntry entry) {
                this.entry = entry;
                return this;
            }

            /**
             * entryPath
             *
             * @param entryPath entryPath
             * @return this
             */
            public UnzipHelper.UnzipParam.UnzipParamBuilder entryPath(String entryPath) {
                this.entryPath = entryPath;
                return this;
            }

            /**
             * option
             *
             * @param option option
             * @return this
             */
            public UnzipHelper.UnzipParam.UnzipParamBuilder option(UnzipOption option) {
                this.option = option;
                return this;
            }

            /**
             * size
             *
             * @param size size
             * @return this
             */
            public UnzipHelper.UnzipParam.UnzipParamBuilder size(long size) {
                this.size = size;
                return this;
            }

            /**
             * isZipFile
             *
             * @param isZipFile isZipFile
             * @return this
             */
            public UnzipHelper.UnzipParam.UnzipParamBuilder isZipFile(boolean isZipFile) {
                this.isZipFile = isZipFile;
                return this;
            }

            /**
             * build
             *
             * @return UnzipParam
             */
            public UnzipParam build() {
                return new UnzipParam(this.pathList, this.zipper, this.entry, this.entryPath, this.option, this.size,
                        this.isZipFile);
            }

            /**
             * toString
             *
             * @return builder description
             */
            @Override
            public String toString() {
                return "UnzipHelper.UnzipParam.UnzipParamBuilder(pathList=" + this.pathList + ", zipper=" + this.zipper
                        + ", entry=" + this.entry + ", entryPath=" + this.entryPath + ", option=" + this.option
                        + ", size=" + this.size + ", isZipFile=" + this.isZipFile + ")";
            }
        }

        /**
         * builder
         *
         * @return UnzipParamBuilder
         */
        public static UnzipHelper.UnzipParam.UnzipParamBuilder builder() {
            return new UnzipHelper.UnzipParam.UnzipParamBuilder();
        }
    }
}
