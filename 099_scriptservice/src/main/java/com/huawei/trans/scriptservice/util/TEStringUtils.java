/*
 * Static string helpers for script handling. They strip a marker token from both ends of a string,
 * pack a four-part dotted version string into one int with one byte per part, and format an NE ID
 * as high and low 16-bit halves.
 */
package com.huawei.trans.scriptservice.util;

public class TEStringUtils {
    
	/**
	 * 去除字符串首尾空白后, 再去除两边的标识字符串
	 * 
	 * @param oriStr 原字符串
	 * @param token 标识字符串
	 * 
	 * @return 去除字符串两边的标识字符串
	 */
	public static String trim(String oriStr, String token) {
		// A null oriStr throws here. At most one token is removed from each end, e.g. "  'abc'  "
		// with "'" gives "abc".
		oriStr = oriStr.trim();
		if (oriStr.startsWith(token)) {
			oriStr = oriStr.substring(token.length());
		}
		if (oriStr.endsWith(token)) {
			// endsWith has just held, so lastIndexOf finds the trailing token. For input "'"
			// alone, the prefix strip leaves "", and nothing more is removed.
			oriStr = oriStr.substring(0, oriStr.lastIndexOf(token));
		}
		return oriStr;
	}
	
	/**
	 * 将"a.b.c.d"格式的版本字符串转换为整数, 格式非法时返回0
	 */
	public static int convertVerStrToInt(String verStr) {
	    if (null == verStr) {
	        return 0;
	    }
	    char [] pDotStrs = verStr.toCharArray();
	    int verInt = 0;
	    int tempVer = 0;
	    int versionNum = 0;
	    // Starts as true so that a leading dot or an empty string is rejected.
	    boolean frontIsPoint = true;
	    final int multiples[] = {0x01000000, 0x00010000, 0x00000100};
	    // The first part may be at most 0xDF, and each of the other three at most 0xFF.
	    final int maxNums[] = {0x000000DF, 0x000000FF, 0x000000FF, 0x000000FF};
	    int orginSize = verStr.length();
	    for (int i = 0; i < orginSize; ++i) {
	        if (pDotStrs[i] >= '0' && pDotStrs[i] <= '9') {
                versionNum = versionNum * 10;
                versionNum = versionNum + (pDotStrs[i] - '0');
                frontIsPoint = false;
	        } else if (pDotStrs[i] == '.') {
                if (frontIsPoint == true) {
                    return 0;
                } else {
                    frontIsPoint = true;
                }
                // The range check uses the current part's limit before tempVer moves on; a fourth
                // dot is rejected by the tempVer >= 3 test.
                if (versionNum > maxNums[tempVer]) {
                    return 0;
                } else if (tempVer >= 3) {
                    return 0;
                } else {
                    tempVer++;
                }
                verInt = verInt + versionNum * multiples[tempVer - 1];
                versionNum = 0;
            } else if (pDotStrs[i] == ' ') {
                continue;
            } else {
                return 0;
            }
        }
	    if (frontIsPoint == true) {
            return 0;
        }
        if (tempVer == 3 && versionNum <= maxNums[3]) {
            verInt = verInt + versionNum;
        } else {
            return 0;
        }
	    return verInt;
	}

	/**
	 * 取得网元ID转换到字符串
	 * 
	 * @param devicePhyID
	 * @return 网元ID字符串
	 */
	public static String getNEID2Str(int devicePhyID) {
		StringBuilder neIDStr = new StringBuilder();
		// The signed shift keeps the sign of the upper half, e.g. 0x00090001 gives "9-1".
		neIDStr.append(devicePhyID >> 16).append("-").append(devicePhyID & 0xFFFF);
        return neIDStr.toString();
	}
}
