/*
 * Decides whether a file is of a given type by comparing the start of its bytes with known file
 * headers. FILE_TYPES maps each header, written as a hex string, to one or more extensions and is
 * filled once in the static block. checkType turns the first READ_SIZE bytes into hex and looks
 * for an entry whose header starts that hex and whose extension ends with the requested type.
 * addType and removeType change this one static table, so a change alters the result of checkType
 * for every caller.
 */
package com.huawei.baize.base.io;

import com.google.common.collect.ArrayListMultimap;
import com.huawei.baize.base.common.Conditions;
import com.huawei.baize.base.math.DigitUtils;
import com.huawei.baize.base.string.StringConvertUtils;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Map表文件类型判断工具类。
 *
 * 这个工具类是通过文件的开头标识检测文件类型。
 *
 */
public final class FileTypeUtils {

    // 文件头标识（16进制字符串）到扩展名的映射，同一文件头可对应多个扩展名
    private static final ArrayListMultimap<String, String> FILE_TYPES;

    private static final String DOC_HEX_HEAD = "D0CF11E0A1B11AE10000";
    private static final String DOCX_HEX_HEAD = "504B030414";

    /**
     * 定义各个文件头标识进行重复使用 在判断使用
     */
    private static final String HTML_HEX_HEAD = "68746D6C3E";

    /**
     * 限制读取文件大小
     */
    private static final int READ_SIZE = 16;

    /*
     * 文件头为DOC_HEX_HEAD的文件类型：doc、wps、xls、ppt
     */
    static {
        // Several extensions share one header, so a file with that header passes checkType for any
        // of them, and the header alone cannot tell them apart.
        FILE_TYPES = ArrayListMultimap.create();

        FILE_TYPES.put(DOC_HEX_HEAD, ".doc");
        FILE_TYPES.put(DOC_HEX_HEAD, ".wps");
        FILE_TYPES.put(DOC_HEX_HEAD, ".xls");
        FILE_TYPES.put(DOC_HEX_HEAD, ".ppt");

        // 文件头为DOCX_HEX_HEAD的文件类型：docx、xlsx、pptx、jar、zip
        FILE_TYPES.put(DOCX_HEX_HEAD, ".docx");
        FILE_TYPES.put(DOCX_HEX_HEAD, ".xlsx");
        FILE_TYPES.put(DOCX_HEX_HEAD, ".pptx");
        FILE_TYPES.put(DOCX_HEX_HEAD, ".jar");
        FILE_TYPES.put(DOCX_HEX_HEAD, ".zip");
        FILE_TYPES.put("1F8B08", ".gz");
        FILE_TYPES.put("526172211A0700CF9073", ".rar");
        FILE_TYPES.put("255044462D312E", ".pdf");
        FILE_TYPES.put(HTML_HEX_HEAD, ".shtml");
        FILE_TYPES.put(HTML_HEX_HEAD, ".ehtml");
        FILE_TYPES.put(HTML_HEX_HEAD, ".shtm");
        FILE_TYPES.put(HTML_HEX_HEAD, ".htm");
        FILE_TYPES.put(HTML_HEX_HEAD, ".html");
        FILE_TYPES.put("3C3F786D6C", ".xml");
        FILE_TYPES.put("", ".csv");
        FILE_TYPES.put("", ".txt");
        FILE_TYPES.put("", ".conf");
        FILE_TYPES.put("", ".cfg");

        // 图片类型
        FILE_TYPES.put("424D", ".bmp");
        FILE_TYPES.put("89504E47", ".png");
        FILE_TYPES.put("FFD8FF", ".jpg");
        FILE_TYPES.put("FFD8FF", ".jpeg");
        FILE_TYPES.put("474946383961", ".gif");
        FILE_TYPES.put("49492A00", ".tiff");
        // The same header is stored for ".xml" and ".svg", so files with it pass for both types.
        FILE_TYPES.put("3C3F786D6C", ".svg");
        FILE_TYPES.put("49492A00227105008037", ".tif");

        // 常用文件类型
        FILE_TYPES.put("41433130313500000000", ".dwg");
        FILE_TYPES.put("7B5C727466315C616E73", ".rtf");
        FILE_TYPES.put("38425053000100000000", ".psd");
        FILE_TYPES.put("46726F6D3A203D3F6762", ".eml");
        FILE_TYPES.put("5374616E64617264204A", ".mdb");
        FILE_TYPES.put("252150532D41646F6265", ".ps");
        FILE_TYPES.put("2E524D46000000120001", ".rmvb");
        FILE_TYPES.put("464C5601050000000900", ".flv");
        FILE_TYPES.put("00000020667479706D70", ".mp4");
        FILE_TYPES.put("49443303000000002176", ".mp3");
        FILE_TYPES.put("000001BA210001000180", ".mpg");
        FILE_TYPES.put("3026B2758E66CF11A6D9", ".wmv");
        FILE_TYPES.put("52494646E27807005741", ".wav");
        FILE_TYPES.put("52494646D07D60074156", ".avi");
        FILE_TYPES.put("4D546864000000060001", ".mid");
        FILE_TYPES.put("235468697320636F6E66", ".ini");
        FILE_TYPES.put("4D5A9000030000000400", ".exe");
        FILE_TYPES.put("4D616E69666573742D56", ".mf");
        FILE_TYPES.put("406563686F206F66660D", ".bat");
        FILE_TYPES.put("49545346030000006000", ".chm");
        FILE_TYPES.put("04000000010000001300", ".mxp");
        FILE_TYPES.put("6431303A637265617465", ".torrent");
        FILE_TYPES.put("6D6F6F76", ".mov");
        FILE_TYPES.put("FF575043", ".wpd");
        FILE_TYPES.put("CFAD12FEC5FD746F", ".dbx");
        FILE_TYPES.put("2142444E", ".pst");
        FILE_TYPES.put("AC9EBD8F", ".qdf");
        FILE_TYPES.put("E3828596", ".pwl");
        FILE_TYPES.put("2E7261FD", ".ram");
    }

    private FileTypeUtils() {
    }

    // --------------------------------------------------------------- public methods

    /**
     * 增加一个文件类型
     *
     * @param fileHexHead
     *            文件类型头（16进制字符串类型）
     * @param fileExtension
     *            文件类型后缀名[.xxx]的形式
     * @return 是否添加成功
     */
    public static boolean addType(final String fileHexHead, final String fileExtension) {
        // Both arguments must be non-null, and a header that DigitUtils.isHex rejects makes
        // Conditions throw IllegalArgumentException.
        Objects.requireNonNull(fileHexHead);
        Objects.requireNonNull(fileExtension);
        Conditions.requireArgument(DigitUtils.isHex(fileHexHead), "The fileHexHead must be hexadecimal string.");

        // ArrayListMultimap.put always returns true, even when the same pair is already present,
        // so a repeated add stores a duplicate entry.
        return FILE_TYPES.put(fileHexHead, fileExtension);
    }

    /**
     * 移除一个文件类型(移除使用FileHexHead，FileExtension同时)
     *
     * @param fileHexHead
     *            文件类型头（16进制字符串类型）
     * @param fileExtension
     *            文件类型后缀名[.xxx]的形式
     * @return 是否移除成功
     */
    public static boolean removeType(final String fileHexHead, final String fileExtension) {
        Objects.requireNonNull(fileHexHead);
        Conditions.requireArgument(DigitUtils.isHex(fileHexHead), "The fileHexHead must be hexadecimal string.");

        // Only the exact header-and-extension pair is removed, and only one copy of it. It returns
        // false when that pair is not present.
        return FILE_TYPES.remove(fileHexHead, fileExtension);
    }

    /**
     * 检查文件类型是否符合预期值
     *
     * @param filePath
     *            [源]文件路径
     * @param fileType
     *            需要校验的文件类型,扩展名如 .xml,.gz，检查前会全部转换成小写。
     * @return 检查结果以boolean类型返回。
     * @throws java.io.IOException
     */
    public static boolean checkType(final Path filePath, final String fileType) throws IOException {
        Objects.requireNonNull(filePath, "The file path must not be null.");
        Objects.requireNonNull(fileType, "The file type must not be null.");

        byte[] bytes = FileReadUtils.readBytes(filePath, READ_SIZE);
        // The hex string may differ in letter case from the table keys, so the comparison below
        // upper-cases both sides.
        String fileHexHead = StringConvertUtils.byteArrToHexStr(bytes);
        for (Map.Entry<String, String> entry : FILE_TYPES.entries()) {
            // The extension test uses endsWith after lower-casing, so "XML" and "xml" without the
            // dot both match ".xml". The first entry that passes both tests ends the search with
            // true.
            if (fileHexHead.toUpperCase(Locale.ENGLISH).startsWith(entry.getKey().toUpperCase(Locale.ENGLISH))
                    && entry.getValue().toLowerCase(Locale.ENGLISH).endsWith(fileType.toLowerCase(Locale.ENGLISH))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查文件类型是否符合预期值
     *
     * @param filePath
     *            源文件路径
     * @param fileType
     *            需要校验的文件类型
     * @return 检查结果以boolean类型返回
     * @throws IOException
     */
    public static boolean checkType(final String filePath, final String fileType) throws IOException {
        // Paths.get may throw InvalidPathException for a string that is not a valid path.
        return checkType(Paths.get(filePath), fileType);
    }
}
