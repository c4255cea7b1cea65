package com.huawei.trans.util.common;

import org.apache.commons.io.FilenameUtils;

/**
 * XML escaping and file path helpers of the trans utils.
 */
public final class StringEscapeUtils
{
    private StringEscapeUtils()
    {
    }

    /**
     * Escapes the XML special characters (&lt; &gt; &amp; &quot; &apos;) of a text.
     * 
     * @param str text, may be null
     * @return escaped text, null for null
     */
    public static String escapeXml(String str)
    {
        // escapeXml10 leaves non-ASCII characters as they are and removes characters that XML 1.0
        // cannot hold.
        return org.apache.commons.lang3.StringEscapeUtils.escapeXml10(str);
    }

    /**
     * Turns XML entities (named and numeric) of a text back into characters.
     * 
     * @param str escaped text, may be null
     * @return plain text, null for null
     */
    public static String unescapeXml(String str)
    {
        return org.apache.commons.lang3.StringEscapeUtils.unescapeXml(str);
    }

    /**
     * Normalizes a file path (removes "." and ".." steps and double separators).
     * 
     * @param path file path
     * @return normalized path, null when the path is null or climbs above its root
     */
    public static String getPath(String path)
    {
        // FilenameUtils.normalize also converts separators to the system's own, so the result
        // differs between Windows and Unix.
        return FilenameUtils.normalize(path);
    }
}
