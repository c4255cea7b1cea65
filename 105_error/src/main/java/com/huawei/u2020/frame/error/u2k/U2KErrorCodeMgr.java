/*
 * Looks up help IDs and localized message text for error codes. Help IDs come from properties
 * loaded once when the class initializes. Message text goes through ErrorCodeInfoLoader, after
 * decimal or 0x-prefixed hex input is turned into a long and then narrowed to an int key.
 */
package com.huawei.u2020.frame.error.u2k;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class U2KErrorCodeMgr {

    private static final Logger LOGGER = LoggerFactory.getLogger(U2KErrorCodeMgr.class);

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Filled once at class initialization, so files added later are not seen; a code that is
     * absent returns null.
     */
    private static final Properties HELP_IDS = ErrorCodeInfoLoader.loadErrorHelpIdInfo();

    /**
     * 获取ErrorCode对应的HelpId
     */
    public static String getHelpId(long lErrorCode) {
        return HELP_IDS.getProperty(String.valueOf(lErrorCode));
    }

    /**
     * 获取ErrorCode对应的HelpId
     */
    public static String getHelpId(String errorCode) {
        return HELP_IDS.getProperty(errorCode);
    }

    public static String getErrorinfoFromErrorCode(String errorCode, String locale) {
        long lErrorCode;
        try {
            // "0x3E9" and "1001" both become 1001. Long.decode is applied only to the 0x/0X form,
            // so a decimal "010" stays 10 rather than being read as octal 8.
            lErrorCode = isHexNumber(errorCode) ? Long.decode(errorCode) : Long.valueOf(errorCode);
        } catch (NumberFormatException e) {
            LOGGER.error("invalid errCode: {} input.", errorCode);
            return errorCode;
        }

        return getErrorinfoFromErrorCode(lErrorCode, locale);
    }

    private static boolean isHexNumber(String value) {
        return value.startsWith("0x") || value.startsWith("0X");
    }

    public static String getErrorinfoFromErrorCode(long lErrorCode, String locale) {
        LOGGER.info("getErrorinfoFromErrorCode START. ErrorCode:{}, locale:{}.", lErrorCode, locale);
        // Passing through the decimal string lets the int parse reject values outside the int
        // range. "0x80000000" decodes to 2147483648, parseInt fails, and "2147483648" is returned.
        String strErrorCode = getErrInfoFromLoader(String.valueOf(lErrorCode), locale);
        // 如果错误信息中出现字面的"\n"，替换成系统换行符。
        if (strErrorCode.contains("\\n")) {
            // This branch returns before the END log line is written.
            return strErrorCode.replaceAll("\\\\n", LINE_SEPARATOR);
        }
        LOGGER.info("getErrorinfoFromErrorCode END. ErrorCode:{}, locale:{}.", lErrorCode, locale);
        return strErrorCode;
    }

    private static String getErrInfoFromLoader(String errCode, String locale) {
        int errorKey;
        try {
            errorKey = Integer.parseInt(errCode);
        } catch (NumberFormatException e) {
            LOGGER.error("invalid errCode input：{}", errCode);
            return errCode;
        }
        String result = ErrorCodeInfoLoader.getErrcodeInfo(locale, errorKey);
        // Text that is defined but empty falls back to the decimal code string.
        return result.isEmpty() ? errCode : result;
    }
}
