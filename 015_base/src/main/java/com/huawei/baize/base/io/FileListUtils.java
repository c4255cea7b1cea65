package com.huawei.baize.base.io;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 列出目录下文件或目录的工具类。
 *
 */
public final class FileListUtils {
    private FileListUtils() {
    }

    /**
     * 列出目录下的直接子文件和子目录
     *
     * @param dir 目录
     * @return 文件和目录列表，目录不存在时为空
     * @throws IOException IO异常
     */
    public static List<Path> list(Path dir) throws IOException {
        // The cast selects the overload of of that takes a String. null passes no wildcard.
        return list(dir, OptionParam.of(dir, (String) null));
    }

    /**
     * 列出目录下（不含子目录）名称符合通配符的文件
     *
     * @param dir 目录
     * @param wildCard 通配符，如*.class，多个用;分隔
     * @return 文件列表
     * @throws IOException IO异常
     */
    public static List<Path> listFiles(Path dir, String wildCard) throws IOException {
        return list(dir, OptionParam.of(dir, wildCard, FileOption.ONLY_FILE));
    }

    /**
     * 递归列出目录及子目录下名称以通配符结尾的文件，如*.class、_config.json
     *
     * @param dir 目录
     * @param wildCard 文件名通配符
     * @return 文件列表
     * @throws IOException IO异常
     */
    public static List<Path> listFilesRecursive(Path dir, String wildCard) throws IOException {
        // Without this check, a null would be concatenated as the text "null" into the pattern.
        Objects.requireNonNull(wildCard);
        return list(dir, OptionParam.of(dir, "**/*" + wildCard, FileOption.ONLY_FILE));
    }

    /**
     * 列出目录下（不含子目录）名称符合正则表达式的文件
     *
     * @param dir 目录
     * @param regex 相对于dir的文件名正则表达式
     * @return 文件列表
     * @throws IOException IO异常
     */
    public static List<Path> listFilesByRegex(Path dir, String regex) throws IOException {
        return list(dir, OptionParam.of(dir, regex, false, false, FileOption.ONLY_FILE));
    }

    private static List<Path> list(Path dir, OptionParam option) throws IOException {
        // A missing filter or user filter accepts every path. A path is kept only if both accept
        // it.
        Predicate<Path> filter = option.getFilter() == null ? path -> true : option.getFilter();
        Predicate<Path> userFilter = option.getUserFilter() == null ? path -> true : option.getUserFilter();
        return FileLister.listInDir(dir, option).stream().filter(filter.and(userFilter)).collect(Collectors.toList());
    }
}
