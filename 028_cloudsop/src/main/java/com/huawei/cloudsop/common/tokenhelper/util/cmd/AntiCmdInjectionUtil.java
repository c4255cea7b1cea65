/*
 * Rejects a string that, after NFKC normalization, contains any shell metacharacter by throwing
 * AuthServiceException; a null or empty string passes without being checked.
 */
package com.huawei.cloudsop.common.tokenhelper.util.cmd;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AntiCmdInjectionUtil {
    private static final Logger logger = LoggerFactory.getLogger(AntiCmdInjectionUtil.class);

    /**
     * Matches any one of $ & | < > ; ! backtick or backslash; the four backslashes in the Java
     * source become one escaped backslash in the regex.
     */
    private static final Pattern ANTI_COMMAND_INJET_PATTERN = Pattern.compile("[$&|<>;!`\\\\]");

    private AntiCmdInjectionUtil() {
    }

    /**
     * 底座命令注入检测方法
     *
     * @param commandStr 待检测的字符串
     * @throws AuthServiceException 包含特殊字符时抛出
     */
    public static void checkCommandInjection(String commandStr) throws AuthServiceException {
        if (StringUtils.isNotEmpty(commandStr)) {
            // 对需要校验的命令部分进行Unicode编码的規范化处理，采用NFKC标准
            commandStr = Normalizer.normalize(commandStr, Normalizer.Form.NFKC);
            // Matching runs on the normalized text, so a fullwidth semicolon (U+FF1B) becomes ';'
            // and is caught; find() matches anywhere in the string.
            Matcher matcher = ANTI_COMMAND_INJET_PATTERN.matcher(commandStr);
            if (matcher.find()) {
                logger.error("AntiCmdInjectionUtil >> checkCommandInjection error");
                throw new AuthServiceException("AntiCmdInjectionUtil >> checkCommandInjection error");
            }
        }
    }
}
