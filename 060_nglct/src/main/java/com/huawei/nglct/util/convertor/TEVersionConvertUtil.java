/*
 * Turns version strings into 32-bit integers with one byte per version field. A version range
 * yields start and end values, written to element 0 of two caller-supplied arrays.
 * parseSplitVerFromTo reads dotted fields after a one-character prefix, while convertVersionStr
 * reads fixed-width digit groups. Both return 0 on success and a fixed nonzero code on failure,
 * and may already have written from[0] before failing on the end version.
 */
package com.huawei.nglct.util.convertor;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * <p>
 * 获取版本号工具
 * </p>
 * 
 */
public class TEVersionConvertUtil {
    // 版本号分割符
    public static String VERSION_SPLIT = "-";
    
    // 版本号开始标识
    public static String BRACKET_START = "[";
    
    // 版本号结束标识
    public static String BRACKET_END = "]";
    
    /**
     * <p>
     * 返回版本值
     * </p>
     * 
     * @param byte0 版本位高8位
     * @param byte1 版本位次高8位
     * @param byte2 版本位次低8位
     * @param byte3 版本位低8位
     * 
     * @return 版本的整型形式
     */
    public static int never(int byte0, int byte1, int byte2, int byte3) {
        // Packs byte0 into the top 8 bits down to byte3 in the lowest, so 1, 2, 3, 4 gives
        // 0x01020304; inputs above 255 spill into the neighbouring field through the OR, and a
        // byte0 of 128 or more makes the result negative.
        int value = ((byte0 << 24) | (byte1 << 16) | (byte2 << 8) | (byte3));
        return value;
    }
    
    /**
     * 将单板版本转换为指定格式
     * 
     * @param str 定制版本字符串
     * @param from 起始版本
     * @param to 结束版本
     * @param slpitChar 版本号分割符， '-'
     * @return 0 成功，1090596629 失败
     */
    public static int parseSplitVerFromTo(String str, int[] from, int[] to, String slpitChar) {
        if (str == null) {
            return 1090596629;
        }
        
        // Requires a leading character before the version and a "]"; without them the failure
        // code is returned.
        int end = str.indexOf("]");
        if (end < 1) {
            return 1090596629;
        }
        str = str.substring(1, end);
        
        // split treats slpitChar as a regular expression and drops trailing empty strings, so a
        // trailing separator leaves one piece and fails the two-piece check.
        String[] versions = str.split(slpitChar);
        
        if (2 != versions.length) {
            return 1090596629;
        }
        String[] froms = versions[0].split("\\.");
        String[] tos = versions[1].split("\\.");
        
        if (4 != froms.length || 4 != tos.length) {
            return 1090596629;
        }
        
        // Only NumberFormatException is caught here; a null or empty from or to array throws out
        // of the method instead.
        try {
        from[0] = TEVersionConvertUtil.never(Integer.parseInt(froms[0].trim()),
                Integer.parseInt(froms[1].trim()),
                Integer.parseInt(froms[2].trim()),
                Integer.parseInt(froms[3].trim()));
        to[0] = TEVersionConvertUtil.never(Integer.parseInt(tos[0].trim()),
                Integer.parseInt(tos[1].trim()),
                Integer.parseInt(tos[2].trim()),
                Integer.parseInt(tos[3].trim()));
        }
        catch (NumberFormatException e) {
            return 1090596629;
        }
        
        return 0;
    }
    
    /**
     * <p>
     * 将单板版本转换为指定格式
     * </p>
     * 
     * @param version 版本字符串
     * @param from 起始版本
     * @param to 结束版本
     * 
     * @return 0成功， 1090596625 失败
     */
    public static int parseVerFromTo(String version, int[] from, int[] to) {
        // Delegates to convertVersionStr, so it expects digit groups rather than dotted fields.
        return convertVersionStr(version, from, to);
    }
    
    /**
     * <p>
     * 将单板版本转换为整型
     * </p>
     * 
     * @param version 版本字符串
     * @param from 起始版本
     * @param to 结束版本
     * 
     * @return 0成功， 1090596625 失败
     */
    public static int convertVersionStr(String version, int[] from, int[] to) {
        if (version == null) {
            return 1090596625;
        }
        
        String versionTemp = version;
        // Every bracket anywhere in the string is removed, not only the outer pair, before
        // splitting on "-".
        versionTemp = versionTemp.replace(TEVersionConvertUtil.BRACKET_START, "");
        versionTemp = versionTemp.replace(TEVersionConvertUtil.BRACKET_END, "");
        
        String[] tempArr = versionTemp.split(TEVersionConvertUtil.VERSION_SPLIT);
        
        if (tempArr.length != 2) {
            return 1090596625;
        }
        int ver1 = 0;
        int ver2 = 0;
        int ver3 = 0;
        int ver4 = 0;
        
        String ver1s = "";
        String ver2s = "";
        String ver3s = "";
        String ver4s = "";
        
        boolean isFrom = true;
        for (String ver : tempArr) {
            int index = 0;
            try {
                ver1s = ver.substring(index, index + 2);
                index = index + 2;
                // 注意，ver2这里有可能是三位（长度为奇数时），默认为双位
                if ((ver.length() % 2) != 0) {
                    ver2s = ver.substring(index, index + 3);
                    index = index + 3;
                }
                else {
                    ver2s = ver.substring(index, index + 2);
                    index = index + 2;
                }
                
                ver3s = ver.substring(index, index + 2);
                index = index + 2;
                ver4s = ver.substring(index, index + 2);
                index = index + 2;
                
                ver1 = Integer.parseInt(ver1s);
                ver2 = Integer.parseInt(ver2s);
                ver3 = Integer.parseInt(ver3s);
                ver4 = Integer.parseInt(ver4s);
                
                if (isFrom) {
                    from[0] = never(ver1, ver2, ver3, ver4);
                    isFrom = false;
                }
                else {
                    to[0] = never(ver1, ver2, ver3, ver4);
                }
                
                // 版本号已经解析成功，将过程变量全部清空
                ver1 = 0;
                ver2 = 0;
                ver3 = 0;
                ver4 = 0;
                ver1s = "";
                ver2s = "";
                ver3s = "";
                ver4s = "";
            }
            catch (Exception e) {
                // A part too short for four fields throws StringIndexOutOfBoundsException, and
                // non-digit text throws NumberFormatException; either is logged with the whole
                // input and ends parsing with the failure code.
                TELogFactory.getNormalLogger().error("parse version fail! version = " + version, e);
                return 1090596625;
            }
            
        }
        return 0;
    }
}
