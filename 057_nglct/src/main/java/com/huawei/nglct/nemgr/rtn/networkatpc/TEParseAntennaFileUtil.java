/*
 * Finds microwave antenna data files under a fixed root directory. getFilePath descends one level
 * at a time, keeping entries whose names end with the interface type, then the vendor,
 * polarization and frequency. The string "null" for polarization makes the frequency step search
 * the vendor directories instead, "null" for frequency makes file matching read the polarization
 * directories, and "null" for interface type or vendor empties the result. In the final
 * directories, txt, adf and dat files and subdirectories are kept only when a size parsed from the
 * name by a vendor-dependent rule equals the requested size. getAntennaFilePathName separately
 * lists one directory's entries and rejects paths outside the root.
 */
package com.huawei.nglct.nemgr.rtn.networkatpc;

import com.huawei.nglct.util.io.TEJarPackFileUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * 解析天线文件工具类
 */
public final class TEParseAntennaFileUtil {
    private TEParseAntennaFileUtil() {}

    /**
     * Every lookup is resolved against this root, fixed once at class load from the bundle root
     * plus report/MicrowaveAntennaData.
     */
    private static final String ANTENNA_FILE_ROOT_PATH = TEJarPackFileUtil.getWeblctPnpBundleRootPath()
        + File.separator + "report" + File.separator + "MicrowaveAntennaData";

    /**
     * Literal text that callers pass as a filter value; it is compared with equals, so an actual
     * null reference does not match it.
     */
    private static final String NULL = "null";

    /**
     * Size codes taken from the last digit run of a file name under rule 1; keys keep their
     * leading zero, so "06" maps to "0.6".
     */
    private static final Map<String, String> ANTENNA_HAT_UHP_SIZE_MAP = new HashMap<>();

    /**
     * Size codes taken from the first digit run of a file name under rule 2, for example "2" to
     * "0.6"; for RFS vendors, code "3" is overridden to "0.9".
     */
    private static final Map<String, String> ANTENNA_SIZE_MAP = new HashMap<>();

    static {
        ANTENNA_HAT_UHP_SIZE_MAP.put("02", "0.2");
        ANTENNA_HAT_UHP_SIZE_MAP.put("03", "0.3");
        ANTENNA_HAT_UHP_SIZE_MAP.put("06", "0.6");
        ANTENNA_HAT_UHP_SIZE_MAP.put("09", "0.9");
        ANTENNA_HAT_UHP_SIZE_MAP.put("12", "1.2");
        ANTENNA_HAT_UHP_SIZE_MAP.put("18", "1.8");
        ANTENNA_HAT_UHP_SIZE_MAP.put("24", "2.4");
        ANTENNA_HAT_UHP_SIZE_MAP.put("30", "3.0");

        ANTENNA_SIZE_MAP.put("1", "0.3");
        ANTENNA_SIZE_MAP.put("2", "0.6");
        ANTENNA_SIZE_MAP.put("3", "1.0");
        ANTENNA_SIZE_MAP.put("4", "1.2");
        ANTENNA_SIZE_MAP.put("6", "1.8");
        ANTENNA_SIZE_MAP.put("8", "2.4");
        ANTENNA_SIZE_MAP.put("10", "3.0");
        ANTENNA_SIZE_MAP.put("12", "3.7");
        ANTENNA_SIZE_MAP.put("15", "4.6");
        ANTENNA_SIZE_MAP.put("200", "0.2");
    }

    /**
     * 获取文件名称（已逗号分隔）
     *
     * @param filePath 文件夹路径
     * @return String 文件名称（已逗号分隔）
     */
    public static String getAntennaFilePathName(String filePath) {
        // filePath is appended to the root unchecked, so it may contain ".." and is only validated
        // afterwards by a canonical comparison.
        File antennaFile = new File(ANTENNA_FILE_ROOT_PATH + File.separator + filePath);
        StringBuffer fileNames = new StringBuffer();
        // 路径不在天线文件根目录下时返回空字符串
        if (!isUnderAntennaRoot(antennaFile)) {
            return fileNames.toString();
        }
        File[] files = antennaFile.listFiles();
        // 目录不存在或无法读取时返回空字符串
        if (files == null) {
            return fileNames.toString();
        }
        // Names are joined with a comma between entries and none after the last, for example
        // "a.txt,b.adf"; the order is whatever listFiles returns, which the JDK does not
        // guarantee.
        for (int i = 0; i < files.length; i++) {
            fileNames.append(files[i].getName());
            if (i != files.length - 1) {
                fileNames.append(',');
            }
        }
        return fileNames.toString();
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison, so "x/../../y" is
     * rejected. The root itself is accepted, and appending the separator before startsWith stops a
     * sibling such as "MicrowaveAntennaDataOld" from matching. Any IOException counts as outside.
     */
    private static boolean isUnderAntennaRoot(File file) {
        try {
            String rootPath = new File(ANTENNA_FILE_ROOT_PATH).getCanonicalPath();
            String targetPath = file.getCanonicalPath();
            return targetPath.equals(rootPath) || targetPath.startsWith(rootPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 根据条件获取获取对应的天线文件路径列表
     *
     * @param interfaceType 接口类型
     * @param antennaVendor 天线厂商
     * @param polarizationType 极化类型
     * @param frequency 频率
     * @param antennaSize 天线尺寸
     * @return List<String> 满足条件的文件路径列表
     */
    public static List<String> getFilePath(String interfaceType, String antennaVendor, String polarizationType,
        String frequency, String antennaSize) {
        // Starts from a one-element list holding the root, so every level is handled by the same
        // list-to-list step.
        File file = new File(ANTENNA_FILE_ROOT_PATH);
        // 接口类型筛选
        List<File> interfaceTypeFiles = getSubdirectories(Collections.singletonList(file), interfaceType);
        // 天线厂商筛选
        List<File> antennaVendorFiles = getSubdirectories(interfaceTypeFiles, antennaVendor);
        // 极化方式筛选
        List<File> polarizationTypeFiles = getSubdirectories(antennaVendorFiles, polarizationType);
        // 频率筛选
        List<File> antennaFrequencyFiles = getAntennaFrequencyDirectory(polarizationTypeFiles, antennaVendorFiles,
            polarizationType, frequency);

        return getAntennaFilePath(antennaFrequencyFiles, polarizationTypeFiles, frequency, antennaVendor, antennaSize);
    }

    /**
     * 获取频率文件夹集合
     *
     * @param polarizationTypeFiles 极化方式文件夹列表
     * @param antennaVendorFiles 天线厂商文件夹列表
     * @param polarizationType 极化类型
     * @param frequency 频率
     * @return List<File> 频率文件夹列表
     */
    private static List<File> getAntennaFrequencyDirectory(List<File> polarizationTypeFiles,
        List<File> antennaVendorFiles, String polarizationType, String frequency) {
        // When polarization is "null" its list is empty, so frequency directories are looked for
        // directly under the vendor directories.
        List<File> fileList = NULL.equals(polarizationType) ? antennaVendorFiles : polarizationTypeFiles;
        return getSubdirectories(fileList, frequency);
    }

    /**
     * 获取指定目录下符合条件的目录列表
     *
     * @param filePaths 文件夹列表
     * @param filterCondition 过滤条件
     * @return List<File> 符合条件的文件夹列表
     */
    private static List<File> getSubdirectories(List<File> filePaths, String filterCondition) {
        // A "null" condition returns an empty list rather than passing everything, which is why
        // the callers substitute the previous level's list themselves.
        if (NULL.equals(filterCondition)) {
            return Collections.emptyList();
        }
        List<File> subdirectories = new ArrayList<>();
        for (File filePath : filePaths) {
            // The filter accepts files as well as directories; listFiles returns null for an entry
            // that is not a readable directory, and the check below skips it.
            File[] files = filePath.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return isMatchFilterCondition(pathname, filterCondition);
                }
            });
            if (Objects.nonNull(files) && files.length > 0) {
                subdirectories.addAll(Arrays.asList(files));
            }
        }
        return subdirectories;
    }

    private static boolean isMatchFilterCondition(File filePath, String filterCondition) {
        // 当查询条件是null时，表示不满足该过滤条件
        if (filterCondition == null) {
            return false;
        }
        // 当查询条件是null字符串，返回true
        if (NULL.equals(filterCondition)) {
            return true;
        }
        // Case-sensitive suffix test on the entry's own name: "23G" matches "23G" and "F23G" but
        // not "23g".
        return filePath.getName().endsWith(filterCondition);
    }

    /**
     * 获取匹配的天线文件路径
     *
     * @param antennaFrequencyFiles 天线频率文件夹
     * @param polarizationTypeFile 极化文件夹
     * @param frequency 频率
     * @param antennaVendor 天线类型
     * @param antennaSize 天线尺寸
     * @return List<String> 满足条件的文件列表
     */
    private static List<String> getAntennaFilePath(List<File> antennaFrequencyFiles, List<File> polarizationTypeFile,
        String frequency, String antennaVendor, String antennaSize) {
        // Mirrors the polarization fallback: with frequency "null", the polarization directories
        // are searched directly.
        List<File> fileList = NULL.equals(frequency) ? polarizationTypeFile : antennaFrequencyFiles;
        List<String> antennaPathList = new ArrayList<>();
        for (File file : fileList) {
            antennaPathList.addAll(getMatchedAntennaFilePath(file, antennaVendor, antennaSize));
        }
        return antennaPathList;
    }

    /**
     * 获取匹配天线文件路径
     *
     * @param file 天线文件夹路径
     * @param antennaVendor 天线厂商
     * @param antennaSize 天线尺寸
     * @return List<String> 匹配的文件列表
     */
    private static List<String> getMatchedAntennaFilePath(File file, String antennaVendor, String antennaSize) {
        // Subdirectories pass this filter unconditionally and then face the same size test as
        // files, so a directory path can appear in the result.
        File[] files = file.listFiles(pathname -> {
            if (pathname.isDirectory()) {
                return true;
            }
            // The extension test is case-insensitive under the root locale and checks only the end
            // of the name, so "notes.TXT" and "xadf" both pass.
            return pathname.getName().toLowerCase(Locale.ROOT).endsWith("txt")
                || pathname.getName().toLowerCase(Locale.ROOT).endsWith("adf")
                || pathname.getName().toLowerCase(Locale.ROOT).endsWith("dat");
        });
        if (files == null || files.length == 0) {
            return Collections.emptyList();
        }
        List<String> antennaFilePathList = new ArrayList<>();
        for (File antennaFile : files) {
            if (isMatchConditionFile(antennaFile, antennaVendor, antennaSize)) {
                antennaFilePathList.add(antennaFile.getPath());
            }
        }
        return antennaFilePathList;
    }

    /**
     * 判断是否满足条件的文件
     *
     * @param file 文件
     * @param antennaVendor 天线厂商
     * @param antennaSize 天线尺寸
     * @return boolean 是否满足条件的文件
     */
    private static boolean isMatchConditionFile(File file, String antennaVendor, String antennaSize) {
        // 当天线厂商，无需要筛选的天线Size时，直接返回
        if (antennaVendor == null || "-".equals(antennaVendor) || "-".equals(antennaSize)) {
            return true;
        }
        String vendor = antennaVendor.toUpperCase(Locale.ROOT);
        String fileName = file.getName();

        // 根据天线尺寸匹配规则1进行判断
        if (isDetermineBySizeRule1(vendor)) {
            return isMatchWithSizeRule1(fileName, vendor, antennaSize);
        }

        // 需要特殊处理的设备类型
        if (isDetermineBySpecialScenario(vendor)) {
            return isMatchForSpecialScenario(vendor, antennaSize);
        }

        // 根据天线尺寸匹配规则2进行判断
        return isMatchWithSizeRule2(fileName, vendor, antennaSize);
    }

    /**
     * 判断是否采用尺寸规则1
     *
     * @param vendor 厂商
     * @return boolean true：采用尺寸规则1 false：采用尺寸规则2
     */
    private static boolean isDetermineBySizeRule1(String vendor) {
        return vendor.contains("HATA") || vendor.contains("HATC") || vendor.contains("UHP") || vendor.contains("LEAX");
    }

    /**
     * 是否在特殊场景下
     *
     * @param vendor 厂商
     * @return true：特殊场景 false：非常场景
     */
    private static boolean isDetermineBySpecialScenario(String vendor) {
        return vendor.contains("HUBER+SUHNER") || vendor.contains("RTN360") || vendor.contains("ETSI");
    }

    /**
     * 采用规则1进行尺寸判断
     *
     * @param fileName 文件名称
     * @param vendor 厂商
     * @param antennaSize 天线尺寸
     * @return boolean 是否匹配
     */
    private static boolean isMatchWithSizeRule1(String fileName, String vendor, String antennaSize) {
        String newFileName = fileName;
        // When both the vendor and the name contain a dash, everything from the name's last dash
        // is dropped first. For "HATA_12-V3.txt" this leaves "HATA_12", whose last digit run "12"
        // gives "1.2"; without the cut, the last run would be "3".
        if (vendor.contains("-") && newFileName.contains("-")) {
            newFileName = newFileName.substring(0, newFileName.lastIndexOf('-'));
        }
        String antennaSizeKey = getAntennaSizeFromFileName(newFileName, false);
        return ANTENNA_HAT_UHP_SIZE_MAP.get(antennaSizeKey).equals(antennaSize);
    }

    /**
     * 采用规则2进行尺寸判断
     *
     * @param fileName 文件名称
     * @param vendor 厂商
     * @param antennaSize 天线尺寸
     * @return boolean 是否匹配
     */
    private static boolean isMatchWithSizeRule2(String fileName, String vendor, String antennaSize) {
        String antennaSizeKey = getAntennaSizeFromFileName(fileName, true);
        // The first digit run selects the size: "SB2-190.txt" yields "2", hence "0.6"; for a
        // vendor containing "RFS", code "3" means "0.9" instead of "1.0".
        String size = "3".equals(antennaSizeKey) && vendor.contains("RFS") ? "0.9"
            : ANTENNA_SIZE_MAP.get(antennaSizeKey);
        return size.equals(antennaSize);
    }

    /**
     * 根据特殊默认进行处理
     *
     * @param vendor 厂商
     * @param antennaSize 天线尺寸
     * @return boolean 是否匹配
     */
    private static boolean isMatchForSpecialScenario(String vendor, String antennaSize) {
        // 特殊天线厂商进行处理
        if (vendor.contains("HUBER+SUHNER")) {
            return "0.3".equals(antennaSize);
        }

        // 欧标不区分天线尺寸直接进行匹配
        if (vendor.contains("ETSI")) {
            return true;
        }
        return "0.1".equals(antennaSize);
    }

    /**
     * Splits on every non-digit, drops the empty pieces and returns the first or last remaining
     * digit run with leading zeros kept; "A06B12.txt" gives "06" or "12".
     */
    private static String getAntennaSizeFromFileName(String fileName, boolean isFirst) {
        // 根据正则表达式切分字符串
        String[] nums = fileName.split("\\D");
        List<String> numList = new ArrayList<>();
        for (String num : nums) {
            if (!"".equals(num)) {
                numList.add(num);
            }
        }
        if (isFirst) {
            return numList.get(0);
        }
        return numList.get(numList.size() - 1);
    }
}
