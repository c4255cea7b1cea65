package com.huawei.baize.resource.excel.utils;

import com.huawei.baize.base.common.Conditions;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;

/**
 * BatchFileMaker
 * File name making tool. When generating files in batches, each file is ensured
 * to have a different name.
 * format
 * 1. without batch: sample.[csv|xls|xlsx]
 * 2. with batch:
 *    sample{num}.[csv|xls|xlsx]
 *    sample{num,###,n}.[csv|xls|xlsx]
 * <p>
 */
public final class BatchFileMaker {
    /** Valid file name pattern */
    private static final String VALID_PATTERN = "([^{^}]+)(\\{(" + "num|num,\\s*#+,\\s*\\d+)\\}|\\w)\\.(" + "csv|xls|xlsx)$";

    /** Regular expression match index type */
    private static final int NUM_TYPE_INDEX = 0;

    /** Regular expression match index - the number of digits */
    private static final int NUM_COUNT_INDEX = 1;

    /** Regular expression match index - start value of the number */
    private static final int BEGIN_NUM_INDEX = 2;

    /** File name prefix without serial number */
    private String prefix;

    /** File name suffix without serial number */
    private String suffix;

    /** File name serial number format */
    private String format;

    /** Filenames without serial numbers */
    private String singleFile;

    /** Starting value of the serial number */
    private AtomicInteger index;

    /**
     * constructor
     *
     * @param filePattern file name pattern
     */
    public BatchFileMaker(String filePattern) {
        // Rejects null, empty and whitespace-only patterns before the regex match, so matches() is
        // never called on null.
        Conditions.requireArgument(StringUtils.isNotBlank(filePattern));
        Conditions.requireArgument(filePattern.matches(VALID_PATTERN), "Illegal file " + "name pattern.");
        // A pattern with no braces is a fixed name, and nextFile() then returns the same path on
        // every call.
        if (StringUtils.containsNone(filePattern, '{', '}')) {
            singleFile = filePattern;
        } else {
            extractNameInfo(filePattern);
        }
    }

    /**
     * Parsing file name information
     *
     * @param fileNamePattern  file name pattern
     */
    private void extractNameInfo(String fileNamePattern) {
        prefix = StringUtils.substringBefore(fileNamePattern, "{");
        suffix = StringUtils.substringAfter(fileNamePattern, "}");
        final String mid = StringUtils.substringBetween(fileNamePattern, "{", "}");
        // Plain {num} counts from 1 with no padding, so "sample{num}.csv" gives sample1.csv,
        // sample2.csv and so on.
        if ("num".equals(mid)) {
            index = new AtomicInteger(1);
            format = "%d";
        } else {
            final String[] parts = mid.split(",");
            if ("num".equals(parts[NUM_TYPE_INDEX].trim())) {
                // The third part is the start value, so "{num,###,5}" starts at 5.
                index = new AtomicInteger(Integer.parseInt(parts[BEGIN_NUM_INDEX].trim()));
                // The width is the count of '#' characters, so "###" gives "%03d" and index 5
                // becomes "005". Longer numbers are not cut off.
                format = "%0" + parts[NUM_COUNT_INDEX].trim().length() + "d";
            }
        }
    }

    /**
     * Get the next file name
     *
     * @return file name
     */
    public Path nextFile() {
        String file;
        if (singleFile != null) {
            file = singleFile;
        } else {
            // getAndIncrement makes every call, on any thread, take its own number, so batch names
            // do not repeat until the int wraps.
            file = prefix + String.format(Locale.ROOT, format, index.getAndIncrement()) + suffix;
        }
        return Paths.get(file);
    }
}
