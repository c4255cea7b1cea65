/*
 * Stateless input checks and cleanups for request parameters. It checks bean getters for nulls
 * through Java introspection, validates boolean strings and control characters, and strips line
 * feeds or surrounding spaces, returning null or empty input unchanged.
 */
package com.huawei.bsp.biz.common.util;

import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ParamChecker 只适用于POJO类入参检查
 */
public final class ParamChecker {

    private static final Logger LOGGER = LoggerFactory.getLogger(ParamChecker.class);

    private ParamChecker(){}

    /**
     * check if any field in pojo is null
     *
     * @param target pojo to check
     * @return true if no field is null
     */
    public static boolean checkNotNull(Object target) {

        if (target == null) {
            return false;
        }
        try {
            // instance.
            BeanInfo beanInfo = Introspector.getBeanInfo(target.getClass());
            // basic information of target pojo.
            PropertyDescriptor[] propertyDes = beanInfo.getPropertyDescriptors();
            if (propertyDes != null) {
                for (PropertyDescriptor proDescriptor : propertyDes) {
                    Method method = proDescriptor.getReadMethod();
                    // Every readable bean property is checked, including getClass(), which is
                    // never null; primitive getters are boxed and so never null. The first getter
                    // that returns null gives false.
                    if (method != null && (method.invoke(target) == null)) {
                        return false;
                    }
                }
            }
        } catch (IntrospectionException e) {
            LOGGER.error("instrospection fail");
        } catch (ReflectiveOperationException e) {
            LOGGER.error("reflection fail");
        }
        return true;

    }


    /**
     * check param is bool
     *
     * @param value boolen string
     * @throws ServiceException ServiceException
     */
    public static void checkIsBool(String value) throws ServiceException {
        // The comparison ignores case, so "TRUE" and "False" pass; null or any other text throws
        // ServiceException with 406.
        if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
            throw new ServiceException("bad_param", 406);
        }
    }

    /**
     * 参数检测。
     * 如果参数中含有不可见的字符，则需要返回true
     *
     * @param str 待检测字符串
     * @return 是否含有不可见字符
     */
    public static boolean checkInvisible(String str) {
        boolean invisible = false;
        // 不可见的字符，根据需要自己添加
        if (null != str) {
            // Arrays.binarySearch below requires this array to be kept in ascending order.
            char[] invisibleCharArr = {
            };

            char[] strArr = str.toCharArray();
            for (char ch : strArr) {
                // 0x00-0x1F 控制字符，含 TAB、回车、换行
                if (ch <= 0x1F) {
                    invisible = true;
                    break;
                }
                //监测不可见字符
                if (Arrays.binarySearch(invisibleCharArr, ch) > -1) {
                    invisible = true;
                    break;
                }
            }
        }
        return invisible;
    }

    /**
     * 去除换行符
     */
    public static String escapeLinefeed(String param) {
        if (StringUtils.isNotEmpty(param)) {
            // Removes every CR and LF anywhere in the string, not just at the ends: "a\r\nb" gives
            // "ab".
            return param.replaceAll("\r", "").replaceAll("\n", "");
        } else {
            return param;
        }
    }

    /**
     * 去除前后的空格。
     */
    public static String trimSpace(String param) {
        if (StringUtils.isNotEmpty(param)){
            char[] val = param.toCharArray();
            int st = 0;
            int len = val.length;

            // Only the space character U+0020 is stripped, unlike String.trim(), which also strips
            // tabs and other control characters.
            while ((st < len) && (val[st] == ' ')) {
                st++;
            }
            while ((st < len) && (val[len - 1] == ' ')) {
                len--;
            }
            // Returns the same instance when nothing was trimmed; "  ab " gives st 2 and len 4, so
            // "ab", and "   " gives substring(3, 3), the empty string.
            return ((st > 0) || (len < val.length)) ? param.substring(st, len) : param;
        } else {
            return param;
        }
    }

}
