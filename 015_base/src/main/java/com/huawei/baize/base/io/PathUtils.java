/*
 * Static helpers for file paths: separator normalisation, symbolic-link and empty-directory
 * checks, canonical paths, sorting by modification time, resource and URL lookup, and conversion
 * of wildcard or regex path expressions into full-path regular expressions. The package-private
 * conversion helpers receive a parent directory path, quote it and join it with SEPA_REGEX, so the
 * result can be matched against whole file paths. Separator handling depends on
 * SystemUtils.isOsWin, so results differ between Windows and other systems.
 */
package com.huawei.baize.base.io;

import com.huawei.baize.base.sys.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 路径工具类
 */
public final class PathUtils {
    /**
     * Separator in regex form: "/" as is on Unix-like systems, and on Windows the backslash
     * doubled so the regex matches one literal backslash.
     */
    private static final String SEPA_REGEX = "/".equals(File.separator) ? File.separator : File.separator + File.separator;

    private static final String UNIX_SEP = "/";

    private static final String WIN_SEP_SEP = "\\\\";

    private static final String WIN_SEPA_MORE = "(\\\\)+";

    private static final String UNIX_SEPA_MORE = "(/)+";

    /**
     * One path segment: any run, possibly empty, of characters other than the separator.
     */
    private static final String ALL_MATCH = "[^" + SEPA_REGEX + "]*";

    /**
     * Zero or more further segments, each introduced by a separator; this is what a run of two or
     * more stars turns into.
     */
    private static final String MORE_DIR_MATCH = "(" + SEPA_REGEX + ALL_MATCH + ")*";

    private PathUtils() {
    }

    /**
     * 将分隔符调整为对应操作系统的分割符
     *
     * @param path 路径
     * @return 调整过后的路径
     */
    public static String formatSeparator(String path) {
        // On non-Windows systems runs of backslashes become one slash, then runs of slashes
        // collapse to one, and one trailing slash is dropped; for example a\b//c/ becomes a/b/c.
        // The Windows branch does the same towards a single backslash, since "\\\\" as a
        // replacement inserts one backslash.
        if (!SystemUtils.isOsWin()) {
            String format = path.replaceAll(WIN_SEPA_MORE, UNIX_SEP).replaceAll(UNIX_SEPA_MORE, UNIX_SEP);
            return format.endsWith(UNIX_SEP) ? format.substring(0, format.length() - 1) : format;
        }
        String format = path.replaceAll(UNIX_SEPA_MORE, WIN_SEP_SEP).replaceAll(WIN_SEPA_MORE, WIN_SEP_SEP);
        return format.endsWith("\\") ? format.substring(0, format.length() - 1) : format;
    }

    /**
     * 格式化Unix分隔符， 将分隔符调整为/ 分割符， windows中也是/分割符
     *
     * @param path 路径
     * @return 转换后路径
     */
    public static String formatUnixSeparator(String path) {
        if (!SystemUtils.isOsWin()) {
            // Unlike formatSeparator no trailing separator is removed; on Windows the result uses
            // slashes too, because slashes first become backslashes and then every backslash run
            // becomes one slash.
            return path.replaceAll(WIN_SEPA_MORE, UNIX_SEP).replaceAll(UNIX_SEPA_MORE, UNIX_SEP);
        }
        return path.replaceAll(UNIX_SEPA_MORE, WIN_SEP_SEP).replaceAll(WIN_SEPA_MORE, UNIX_SEP);
    }

    /**
     * 是否为链接
     *
     * @param path 文件路径
     * @return path是否为链接
     */
    public static boolean isSymLink(Path path) {
        return Files.isSymbolicLink(path);
    }

    /**
     * 判断文件路径是否为文件目录链接
     * 包括目录的绝对路径形式
     *
     * @param path 文件路径
     * @return path是否为文件目录链接
     */
    public static boolean isDirSymLink(Path path) {
        if (path == null) {
            return false;
        }
        try {
            // toRealPath follows the link, so a link whose target is missing throws and is
            // reported as false.
            return Files.isSymbolicLink(path) && Files.isDirectory(path.toRealPath());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 判断文件路径是否为文件的符号链接
     *
     * @param path 文件路径
     * @return path是否为文件的符号链接
     */
    public static boolean isFileSymLink(Path path) {
        if (path == null) {
            return false;
        }
        try {
            return Files.isSymbolicLink(path) && Files.isRegularFile(path.toRealPath(), LinkOption.NOFOLLOW_LINKS);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 检查目录是否为空
     *
     * @param directory 目录
     * @return 是否空目录
     */
    public static boolean isDirEmpty(final Path directory) throws IOException {
        // The stream is closed by try-with-resources; a path that cannot be opened as a directory
        // throws instead of returning.
        try (DirectoryStream<Path> dirStream = Files.newDirectoryStream(directory)) {
            return !dirStream.iterator().hasNext();
        }
    }

    /**
     * 传入路径字符串，获取规范路径
     *
     * @param first 路径字符串
     * @return 规范路径
     * @throws IOException io异常
     */
    public static String getCanonicalPath(String first, String... more) throws IOException {
        return Paths.get(first, more).toFile().getCanonicalPath();
    }

    /**
     * 判断一个绝对路径中是否存在..
     * @param path 绝对路径
     * @return 是否存在..
     */
    public static boolean hasRelativePath(String path) {
        // Splits on File.separator after Paths.get, so only a whole segment equal to ".." counts:
        // "a..b" does not.
        return Arrays.asList(StringUtils.split(Paths.get(path).toString(), File.separator)).contains("..");
    }

    /**
     * 排序文件按照lastModified
     *
     * @param files 文件列表
     */
    public static void sortFileByLastModified(List<Path> files) {
        Objects.requireNonNull(files, "files must not be null");
        files.sort(new Comparator<Path>() {
            public int compare(Path file1, Path file2) {
                // Ascending, oldest first; File.lastModified gives 0 for a missing file, so such
                // paths sort to the front.
                return Long.compare(file1.toFile().lastModified(), file2.toFile().lastModified());
            }
        });
    }

    /**
     * 获取filePath对应URL
     *
     * @param filePath    资源文件路径，文件系统路径，或者类路径中的相对路径
     * @param inClasspath 是否从类路径中获取，true：从类路径中获取，false：从文件系统中获取
     * @return 对应URL，找不到时为null
     */
    public static URL getURL(String filePath, boolean inClasspath) throws MalformedURLException {
        Objects.requireNonNull(filePath, "File path must not be null.");
        URL fileURL = null;
        // Either branch yields null when nothing is found: getResource returns null for an unknown
        // resource, and the file branch only builds a URL when the file exists.
        if (inClasspath) {
            fileURL = Thread.currentThread().getContextClassLoader().getResource(filePath);
        } else {
            File file = new File(filePath);
            if (file.exists()) {
                fileURL = file.toURI().toURL();
            }
        }
        return fileURL;
    }

    /**
     * 通过类的类加载器获取filePath对应的URL
     * @param clazz 类
     * @param filePath 资源文件路径，相对于类路径根目录
     */
    public static URL getURL(Class<?> clazz, String filePath) {
        Objects.requireNonNull(filePath);
        Objects.requireNonNull(clazz);
        return clazz.getClassLoader().getResource(filePath);
    }

    /**
     * 获取url
     * @param url 原字符串
     * @return 原字符串中匹配的url
     */
    public static String getURL(String url) {
        // The final character class leaves out '.', ',', ';', ':', '?' and '!', so punctuation
        // right after an address is not taken into the match; find takes the first hit and "" is
        // returned when there is none.
        String regex = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
        Matcher matcher = Pattern.compile(regex).matcher(url);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * URL校验
     * @param url url链接
     * @return 是否合格
     */
    public static boolean checkURL(String url) {
        String regex = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
        // Pattern.matches needs the whole string to be one URL, unlike getURL(String), which finds
        // one inside text.
        return Pattern.matches(regex, url);
    }

    /**
     * 通配符转换为正则表达式
     * wildcard : *OK*
     *
     * @param wildcard 通配符
     * @return 正则表达式
     */
    static String wildcardPath2Regex(String parent, String wildcard) {
        Objects.requireNonNull(parent);
        Objects.requireNonNull(wildcard);
        StringBuilder regex = new StringBuilder();
        wildcard = formatSeparator(wildcard);
        // A wildcard not beginning with UNIX_SEP or WIN_SEP_SEP is taken relative to parent: the
        // regex opens with the quoted parent and an optional separator, then a group that holds
        // the alternatives.
        if (!(wildcard.startsWith(UNIX_SEP) || wildcard.startsWith(WIN_SEP_SEP))) {
            String parentReg = path2Regex(formatSeparator(parent));
            regex.append("(").append(parentReg).append("(").append(SEPA_REGEX).append(")?)((");
        } else {
            regex.append("((");
        }
        char[] strs = wildcard.toCharArray();
        int starCount = 0;
        // Stars are only counted here and flushed by buildStartRegex before the next other
        // character, so a run like "**" is handled as one unit. Example on Unix with parent /home
        // and "*.txt": the result is (\Q/home\E(/)?)(([^/]*\.txt)), which matches /home/a.txt.
        for (char str : strs) {
            if (str == '*') {
                ++starCount;
                continue;
            }
            buildStartRegex(regex, starCount);
            starCount = 0;
            // Regex metacharacters are escaped to stand for themselves; on Windows this includes
            // the backslashes formatSeparator produced, so they match literal separators.
            if (".$|()[{^+\\".indexOf(str) >= 0) {
                regex.append('\\').append(str);
                continue;
            }
            // '?' stands for exactly one character of any kind, separators included.
            if (str == '?') {
                regex.append(".{1}");
                continue;
            }
            // ';' closes one alternative and opens the next inside the outer group, giving
            // ((a)|(b)).
            if (str == ';') {
                regex.append(")|(");
                continue;
            }
            regex.append(str);
        }
        buildStartRegex(regex, starCount);
        regex.append("))");
        return regex.toString();
    }

    /**
     * Appends the caller's regex unchanged after the quoted parent and one separator, so the regex
     * must cover the rest of the path.
     */
    static String regexPath2Regex(String parent, String regex) {
        Objects.requireNonNull(parent);
        Objects.requireNonNull(regex);
        return path2Regex(parent) + SEPA_REGEX + regex;
    }

    private static void buildStartRegex(StringBuilder regex, int starCount) {
        boolean hasEnd = false;
        if (starCount > 0 && regex.lastIndexOf(SEPA_REGEX) == regex.length() - SEPA_REGEX.length()) {
            regex.delete(regex.length() - SEPA_REGEX.length(), regex.length());
            hasEnd = true;
        }
        if (starCount > 1) {
            regex.append(MORE_DIR_MATCH);
        }
        if (starCount == 1) {
            regex.append(hasEnd ? SEPA_REGEX + ALL_MATCH : ALL_MATCH);
        }
    }

    /**
     * 转为正则表达式
     */
    private static String path2Regex(String path) {
        // Quotes the whole path so that every character in it stands for itself.
        return Pattern.quote(path);
    }
}
