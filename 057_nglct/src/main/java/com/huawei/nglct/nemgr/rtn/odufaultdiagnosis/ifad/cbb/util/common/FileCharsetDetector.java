/*
 * Chooses a charset name for reading files, without reading any file content. getFileCharsetName
 * returns the JVM's sun.jnu.encoding value and falls back to UTF-8 when that is absent or
 * "nomatch". getProbableCharsets takes the first candidate found in SUPPORT_CHARSET and otherwise
 * returns the local charset.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.SafeFileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FileCharsetDetector {
    public static final String NO_MATCH = "nomatch";
    public static final String DEFAULT_CODING = "UTF-8";
    /**
     * sun.jnu.encoding is a JDK-internal property and may be unset, which is why callers test this
     * value for null.
     */
    public static final String LOCAL_CHARSET = System.getProperty("sun.jnu.encoding");
    public static final String GBK = "GBK";
    /**
     * Matching is by exact string, so "ISO-8859-1" or "utf-8" is not found in this list.
     */
    public static final List<String> SUPPORT_CHARSET = Arrays.asList(DEFAULT_CODING, GBK,
                    "GB2312", "GB18030", "ISO-8859");
    public static final List<String> NOT_SUPPORT_CHARSET = Arrays.asList("windows-1252","x-euc-tw");
    private static final Logger logger = LoggerFactory.getLogger(FileCharsetDetector.class
                    .getName());

    private static final int BUFFER = 1024;

    private boolean found = false;

    private String encoding = null;
    
    /**
     * 返回本地字符编码，本地编码不可用时返回默认编码
     */
    public String getFileCharsetName(File file) {
        String charsetName = LOCAL_CHARSET; 
        if (charsetName == null || charsetName.equalsIgnoreCase(NO_MATCH)) {
            charsetName = DEFAULT_CODING;
        }
        
        return charsetName;
    }

    public String getFileCharsetName(String fileName) {
        // The name is normalized and wrapped in a File, but the overload it calls returns the same
        // charset for any file.
        return getFileCharsetName(SafeFileUtil.newFile(StringUtil.stringNormalize(fileName)));
    }

    /**
     * 从字符串列表中，获取CBB中使用的字符编码类型
     * @param charsets 候选字符编码
     * @return 使用的字符编码类型
     */
    public String getProbableCharsets(String[] charsets) {
        for (String charset : charsets) {
            // The candidates' order decides which one wins, and the comparison is case-sensitive.
            if (SUPPORT_CHARSET.contains(charset)) {
                return charset;
            }
        }
        // May return null when sun.jnu.encoding is unset, unlike getFileCharsetName, which falls
        // back to UTF-8.
        return LOCAL_CHARSET;
    }

}
