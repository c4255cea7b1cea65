/*
 * Collects the settings that steer a file listing or copy: a full-path pattern, recursion, which
 * kinds of entries to keep, overwrite and link flags, a default filter and a caller-given
 * predicate. Each of the three of factories fills an OptionParamBuilder. It first turns the
 * FileOption flags into builder settings, then adds a regex, a wildcard or a predicate, and calls
 * build. Regex and wildcard patterns are anchored at the canonical path of the input directory.
 * match later tests canonical entry paths against that pattern.
 */
package com.huawei.baize.base.io;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.function.Predicate;
import java.util.regex.Pattern;

class OptionParam {

    /**
     * 只过滤出文件，不包含符号连接
     */
    private static final Predicate<Path> FILE_NO_INCLUDE_SYMLINK = (Path file)
        -> Files.isRegularFile(file, LinkOption.NOFOLLOW_LINKS);
    /**
     * 只过滤出目录，不包含符号连接
     */
    private static final Predicate<Path> DIR_NO_INCLUDE_SYMLINK = (Path file)
        -> Files.isDirectory(file, LinkOption.NOFOLLOW_LINKS);

    /**
     * Default when no FileOption chose a narrower filter: keeps entries that are real directories
     * or regular files, so symbolic links and other special files are dropped whatever they point
     * to.
     */
    private static final Predicate<Path> FILEDIR_NO_INCLUDE_SYMLINK = (Path subPath) ->
        Files.isDirectory(subPath, LinkOption.NOFOLLOW_LINKS) || Files.isRegularFile(subPath, LinkOption.NOFOLLOW_LINKS);

    /**
     * Full-path pattern tested by match; null means every path matches, which is what the wildcard
     * factory leaves for a null wildcard and what the predicate factory always leaves.
     */
    private Pattern pattern;

    // 包括所有文件和目录
    private boolean allFileAndDir;
    // 包括子目录
    private boolean recursive;
    // 只获取文件，不包括目录
    private boolean onlyFile;
    // 只获取空目录，不包括文件
    private boolean onlyEmptyDir;
    // 是否包括符号
    private boolean followLink;
    // 复制时是否覆盖
    private boolean overwrite;

    /**
     * 默认过滤器
     */
    private Predicate<Path> filter;
    /**
     * 用于判断文件是否满足要求
     */
    private Predicate<Path> userFilter;

    /**
     * Compares the canonical form of path, so relative segments and links are resolved the same
     * way the input directory was when the pattern was built; the whole string must match, not
     * just a part, and an IOException while resolving counts as no match.
     */
    boolean match(Path path) {
        if (this.pattern == null) {
            return true;
        }
        if (path == null) {
            return false;
        }
        try {
            return this.pattern.matcher(path.toFile().getCanonicalPath()).matches();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Regex form: the pattern becomes the quoted canonical input directory, a separator and the
     * caller's regex, so regex must describe everything after that directory. Recursion and
     * allFileAndDir come straight from the arguments instead of being inferred as in the wildcard
     * form.
     */
    static OptionParam of(Path inDir, String regex, boolean recursive, boolean allFileAndDir,
                          FileOption... fileOptiones) throws IOException {
        OptionParamBuilder builder = OptionParam.builder();
        buildFromFileOptions(builder, fileOptiones);

        Pattern pattern = Pattern.compile(PathUtils.regexPath2Regex(inDir.toFile().getCanonicalPath(), regex));

        builder.pattern(pattern);
        builder.recursive(recursive);
        builder.allFileAndDir(allFileAndDir);

        return builder.build();
    }

    static OptionParam of(Path inDir, String wildCard, FileOption... fileOptiones) throws IOException {
        OptionParamBuilder builder = OptionParam.builder();
        buildFromFileOptions(builder, fileOptiones);

        // A null wildcard leaves pattern, recursion and allFileAndDir unset, so match accepts
        // every path.
        if (wildCard != null) {
            parseWildcard(inDir, wildCard, builder);
        }

        return builder.build();
    }

    /**
     * Predicate form: no pattern is built, so match accepts everything and the selection rests on
     * userFilter, which may itself be null.
     */
    static OptionParam of(Path inDir, Predicate<Path> userFilter, FileOption... fileOptiones) throws IOException {
        OptionParamBuilder builder = OptionParam.builder();
        buildFromFileOptions(builder, fileOptiones);
        builder.userFilter(userFilter);
        return builder.build();
    }

    /**
     * Repeating an option changes nothing, and any FileOption value other than these three leaves
     * the builder untouched; ONLY_FILE and ONLY_EMPTY_DIR each replace the filter as well as
     * setting their flag.
     */
    private static void buildFromFileOptions(OptionParamBuilder builder, FileOption[] fileOptiones) {
        for (FileOption fileOption : fileOptiones) {
            if (fileOption == FileOption.COPY_OVERWRITE) {
                builder.overwrite(true);
            } else if (fileOption == FileOption.ONLY_FILE) {
                builder.onlyFile(true);
                //只过滤出文件，不包含符号连接
                builder.filter(FILE_NO_INCLUDE_SYMLINK);
            } else if (fileOption == FileOption.ONLY_EMPTY_DIR) {
                builder.onlyEmptyDir(true);
                //只过滤出目录，不包含符号连接
                builder.filter(DIR_NO_INCLUDE_SYMLINK);
            }
        }
        // Checked after the loop so the order of the two options makes no difference; both
        // together are rejected, since each would replace the filter the other set.
        if (builder.onlyEmptyDir && builder.onlyFile) {
            throw new IllegalArgumentException("Can't not use ONLY_FILE and ONLY_EMPTY_DIR same times");
        }
    }

    /**
     * Besides building the pattern, infers recursion from each ';'-separated part; the loop stops
     * at the first part that triggers a rule, so later parts are not examined.
     */
    private static void parseWildcard(Path inDir, String wildCard, OptionParamBuilder builder) throws IOException {
        //特殊校验
        if (wildCard.contains("\\")) {
            throw new IllegalArgumentException("wildcard can't contains char: \\");
        }
        //正则
        builder.pattern(Pattern.compile(PathUtils.wildcardPath2Regex(inDir.toFile().getCanonicalPath(), wildCard)));

        String[] subWildCards = wildCard.split(";");
        for (String subWildCard : subWildCards) {
            //如果开头以外的位置有/，则需要递归
            if (subWildCard.contains("/") && subWildCard.lastIndexOf('/') != 0) {
                builder.recursive(true);
                break;
            }
            //如果*的数量等于subWildCard的长度且大于1，则递归
            if (countMatches(subWildCard, "*") == subWildCard.length() && subWildCard.length() > 1) {
                builder.recursive(true);
                builder.allFileAndDir(true);
                break;
            }
        }
    }

    /**
     * Counts non-overlapping occurrences by jumping past each hit, so "****" with "**" gives 2;
     * null or empty input on either side yields 0.
     */
    private static int countMatches(String str, final String sub) {
        final boolean allNotEmpty = str == null || str.length() == 0 || sub == null || sub.length() == 0;
        if (allNotEmpty) {
            return 0;
        }
        int count = 0;
        int idx = 0;
        while ((idx = str.indexOf(sub, idx)) != -1) {
            count++;
            idx += sub.length();
        }
        return count;
    }

    private static Predicate<Path> defaultFilter() {
        return FILEDIR_NO_INCLUDE_SYMLINK;
    }


    OptionParam(Pattern pattern, boolean allFileAndDir, boolean recursive, boolean onlyFile,
                boolean onlyEmptyDir, boolean followLink, boolean overwrite, Predicate<Path> filter,
                Predicate<Path> userFilter) {
        this.pattern = pattern;
        this.allFileAndDir = allFileAndDir;
        this.recursive = recursive;
        this.onlyFile = onlyFile;
        this.onlyEmptyDir = onlyEmptyDir;
        this.followLink = followLink;
        this.overwrite = overwrite;
        this.filter = filter;
        this.userFilter = userFilter;
    }

    public static OptionParamBuilder builder() {
        return new OptionParamBuilder();
    }

    public Pattern getPattern() {
        return this.pattern;
    }

    public boolean isAllFileAndDir() {
        return this.allFileAndDir;
    }

    public boolean isRecursive() {
        return this.recursive;
    }

    public boolean isOnlyFile() {
        return this.onlyFile;
    }

    public boolean isOnlyEmptyDir() {
        return this.onlyEmptyDir;
    }

    public boolean isFollowLink() {
        return this.followLink;
    }

    public boolean isOverwrite() {
        return this.overwrite;
    }

    public Predicate<Path> getFilter() {
        return this.filter;
    }

    public Predicate<Path> getUserFilter() {
        return this.userFilter;
    }


    /**
     * Mutable holder filled by the factories; build may be called more than once, and each call
     * makes a new OptionParam from the current values.
     */
    public static class OptionParamBuilder {
        private Pattern pattern;
        private boolean allFileAndDir;
        private boolean recursive;
        private boolean onlyFile;
        private boolean onlyEmptyDir;
        private boolean followLink;
        private boolean overwrite;
        /**
         * Records whether filter was called at all, so an explicit null filter is kept while an
         * untouched builder gets the default.
         */
        private boolean filterSet;
        private Predicate<Path> filterValue;
        private Predicate<Path> userFilter;

        OptionParamBuilder() {
        }

        public OptionParam.OptionParamBuilder pattern(Pattern pattern) {
            this.pattern = pattern;
            return this;
        }

        public OptionParam.OptionParamBuilder allFileAndDir(boolean allFileAndDir) {
            this.allFileAndDir = allFileAndDir;
            return this;
        }

        public OptionParam.OptionParamBuilder recursive(boolean recursive) {
            this.recursive = recursive;
            return this;
        }

        public OptionParam.OptionParamBuilder onlyFile(boolean onlyFile) {
            this.onlyFile = onlyFile;
            return this;
        }

        public OptionParam.OptionParamBuilder onlyEmptyDir(boolean onlyEmptyDir) {
            this.onlyEmptyDir = onlyEmptyDir;
            return this;
        }

        public OptionParam.OptionParamBuilder followLink(boolean followLink) {
            this.followLink = followLink;
            return this;
        }

        public OptionParam.OptionParamBuilder overwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        public OptionParam.OptionParamBuilder filter(Predicate<Path> filter) {
            this.filterValue = filter;
            this.filterSet = true;
            return this;
        }

        public OptionParam.OptionParamBuilder userFilter(Predicate<Path> userFilter) {
            this.userFilter = userFilter;
            return this;
        }

        /**
         * Uses the value given to filter if it was ever called, otherwise
         * FILEDIR_NO_INCLUDE_SYMLINK through defaultFilter.
         */
        public OptionParam build() {
            Predicate<Path> filter$value = this.filterValue;
            if (!this.filterSet) {
                filter$value = OptionParam.defaultFilter();
            }
            return new OptionParam(this.pattern, this.allFileAndDir, this.recursive, this.onlyFile, this.onlyEmptyDir,
                    this.followLink, this.overwrite, filter$value, this.userFilter);
        }

        public String toString() {
            return "OptionParam.OptionParamBuilder(pattern=" + this.pattern + ", allFileAndDir=" + this.allFileAndDir + ", " +
                    "recursive=" + this.recursive + ", onlyFile=" + this.onlyFile + ", onlyEmptyDir=" +
                    this.onlyEmptyDir + ", followLink=" + this.followLink + ", overwrite=" + this.overwrite + ", " +
                    "filter$value=" + this.filterValue + ", userFilter=" + this.userFilter + ")";
        }
    }
}
