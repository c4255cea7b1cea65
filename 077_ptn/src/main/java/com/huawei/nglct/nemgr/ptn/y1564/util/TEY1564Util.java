/*
 * Helpers for the Y1564 layer, all static and stateless apart from the logger. The value helpers
 * treat -1 from ASN attributes as an absent marker and turn it into null, or into an empty FDN
 * fragment. The two updateFiledValue overloads copy properties between objects by reflection,
 * reading each field through a public getter on one object and writing it through a setter on
 * another. constructGloabErrCode turns request and error counts into the success flag and return
 * code of a QAsnSingleReturn.
 */
package com.huawei.nglct.nemgr.ptn.y1564.util;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.slf4j.Logger;

/**
 * Y1564工具类
 */
public class TEY1564Util {
    /**
     * Used only by the two updateFiledValue overloads, to report missing accessors and reflection
     * failures.
     */
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * 数据库无记录
     */
    public static final int NO_RECORD_IN_DATABASE = 0x4111A03F;

    /**
     * 在fdn拼接时使用，空的字段需要写为""<br>
     *
     * @param linker   linker
     * @param fragment 字段
     */
    public static void linkFdnFragment(StrLinker linker, Long fragment) {
        // A null or -1 fragment appends an empty string, so the position in the FDN is kept but
        // left blank; for example 7 appends "7" and -1 appends "".
        if (fragment == null || fragment == -1) {
            linker.append("");
        } else {
            linker.append(fragment.longValue());
        }
    }

    /**
     * 在fdn拼接时使用，空的字段需要写为""<br>
     *
     * @param linker   linker
     * @param fragment 字段
     */
    public static void linkFdnFragment(StrLinker linker, String fragment) {
        // Only null maps to empty here; unlike the numeric overloads, the text "-1" is appended as
        // it is.
        linker.append(fragment == null ? "" : fragment);
    }

    /**
     * 在fdn拼接时使用，空的字段需要写为""<br>
     *
     * @param linker   linker
     * @param fragment 字段
     */
    public static void linkFdnFragment(StrLinker linker, Integer fragment) {
        if (fragment == null || fragment == -1) {
            linker.append("");
        } else {
            linker.append(fragment.intValue());
        }
    }

    /**
     * 将String转换为byte数组<br>
     *
     * @param strObj 待转换的对象
     * @return 转换后的对象
     */
    public static byte[] convertToBytes(String strObj) {
        // Null passes through as null, whereas the Number overload returns an empty array for
        // null; getBytes encodes with the platform default charset.
        if (null == strObj) { return null; }

        byte[] strByte = strObj.getBytes();
        return strByte;
    }

    /**
     * ASN对象转Long<br>
     *
     * @param asnAttrValue asn数据
     * @return Long值
     */
    public static Long longValue(BigInteger asnAttrValue) {
        if (asnAttrValue == null) {
            return null;
        }
        // longValue keeps only the low 64 bits, so an out-of-range value can wrap; for example
        // 2^64-1 becomes -1, which the Long overload then returns as null.
        return longValue(asnAttrValue.longValue());
    }

    /**
     * ASN对象转Long<br>
     *
     * @param asnAttrValue asn数据
     * @return Long值
     */
    public static Long longValue(Long asnAttrValue) {
        // -1 is the absent marker and maps to null, the same rule the FDN fragment helpers apply.
        if (asnAttrValue == null || -1 == asnAttrValue) {
            return null;
        }
        return asnAttrValue;
    }

    /**
     * ASN对象转Long<br>
     *
     * @param asnAttrValue asn数据
     * @return Long值
     */
    public static Long longValue(Integer asnAttrValue) {
        // integerValue handles the null and -1 check, so an Integer -1 becomes null rather than
        // -1L.
        Integer moValue = integerValue(asnAttrValue);
        return moValue == null
            ? null
            : moValue.longValue();
    }

    /**
     * asn 对象转为Integer
     *
     * @param asnAttrValue asn对象
     * @return Integer值
     */
    public static Integer integerValue(Integer asnAttrValue) {
        if (asnAttrValue == null) {
            return null;
        }
        if (-1 == asnAttrValue) {
            return null;
        }
        return asnAttrValue;
    }

    /**
     * 将数字转成byte数组<br>
     *
     * @param value 待转换的对象
     * @return 转换后的对象
     */
    public static byte[] convertToBytes(Number value) {
        // A number is encoded as the bytes of its decimal toString text, so 42 becomes the bytes
        // of "42", not a binary form.
        if (null == value) { return new byte[0]; }

        byte[] strByte = convertToBytes(value.toString());
        return strByte;
    }

    /**
     * 更新字段值<br>
     *
     * @param moClass  指定对象
     * @param getObj   get 方法参数
     * @param setObj   set 方法参数
     * @param markInfo 更新 参数信息
     * @param refMark  更新标识
     */
    public static void updateFiledValue(Class moClass, Object getObj, Object setObj, Object[][] markInfo, int refMark) {
        try {
            // getMethods includes inherited public methods; the array is fetched once and searched
            // again for every field.
            Method[] methods = moClass.getMethods();

            // Each row must hold a String field name at index 0 and an Integer bitmask at index 1;
            // any other types throw a cast exception, which the catch handles.
            for (Object[] markArr : markInfo) {
                String filedName = (String) markArr[0];
                Integer markOfFiled = (Integer) markArr[1];

                // A row is copied only when its mask shares a bit with refMark: mask 6 with
                // refMark 2 gives 2 and is copied, while refMark 8 gives 0 and is skipped.
                if (null != markOfFiled && null != filedName && (markOfFiled & refMark) > 0) {
                    char[] arr = filedName.toCharArray();
                    // Upper-casing the first letter builds the accessor names, so "rate" gives
                    // getRate and setRate; an empty name throws here, and the catch then ends all
                    // remaining rows.
                    arr[0] = Character.toUpperCase(arr[0]);
                    String getMethodName = "";
                    String setMethodName = "";
                    if (null != arr) {
                        getMethodName = "get" + String.valueOf(arr);
                        setMethodName = "set" + String.valueOf(arr);
                    }

                    Method getMethod = null;
                    Method setMethod = null;

                    // When several public methods share a name, the last one in the array wins;
                    // the getter is invoked with no arguments and the setter with one, so an
                    // overload with another arity throws.
                    for (Method method : methods) {
                        if (method.getName().equals(getMethodName)) {
                            getMethod = method;
                        } else if (method.getName().equals(setMethodName)) {
                            setMethod = method;
                        }
                    }

                    if (getMethod != null && setMethod != null) {
                        // The value read from getObj, possibly null, is written to setObj; if
                        // either object does not fit the declaring class, invoke throws.
                        setMethod.invoke(setObj, getMethod.invoke(getObj));
                    } else {
                        // A missing getter or setter only logs, and the loop goes on to the next
                        // row.
                        LOGGER.error("update filed value failed! the filed is " + filedName + " of "
                            + moClass.getName());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception stops the remaining fields, but fields copied before it keep their new
            // values.
            LOGGER.error("update filed value failed! the mo is " + moClass.getName(), e);
        }
    }

    /**
     * 更新字段值<br>
     *
     * @param moClass 指定对象
     * @param getObj  get 方法参数
     * @param setObj  set 方法参数
     * @param fileds  更新 字段
     */
    public static void updateFiledValue(Class moClass, Object getObj, Object setObj, String[] fileds) {
        try {
            Method[] methods = moClass.getMethods();

            // The copy works as in the masked overload, but every listed field is copied with no
            // mask check.
            for (String filedName : fileds) {
                char[] arr = filedName.toCharArray();
                arr[0] = Character.toUpperCase(arr[0]);
                String getMethodName = "";
                String setMethodName = "";
                if (null != arr) {
                    getMethodName = "get" + String.valueOf(arr);
                    setMethodName = "set" + String.valueOf(arr);
                }

                Method getMethod = null;
                Method setMethod = null;

                for (Method method : methods) {
                    if (method.getName().equals(getMethodName)) {
                        getMethod = method;
                    } else if (method.getName().equals(setMethodName)) {
                        setMethod = method;
                    }
                }

                if (getMethod != null && setMethod != null) {
                    setMethod.invoke(setObj, getMethod.invoke(getObj));
                } else {
                    LOGGER.error("update filed value failed! the filed is " + filedName + " of " + moClass.getName());
                }
            }
        } catch (Exception e) {
            LOGGER.error("update filed value failed! the mo is " + moClass.getName(), e);
        }
    }

    /**
     * 判断返回结果是否成功
     *
     * @param errorInfo 监控结果
     * @return 判断
     */
    public static boolean isSuccess(ErrorInfo errorInfo) {
        // Both a null ErrorInfo and error code 0 count as success.
        return (null == errorInfo) || (0 == errorInfo.getErrorCode());
    }

    /**
     * 根据fdn返回moc
     *
     * @param fdn fdn
     * @return moc
     */
    public static String getFdnType(String fdn) {
        // A new parser is created on each call, so no parse state is shared between calls or
        // threads.
        StrUIDParser parser = new StrUIDParser();
        parser.parse(fdn);
        return parser.getMOC();
    }

    /**
     * 是否无效值: null、"" 、"-1"、"--"等<br>
     *
     * @param str 待判断对象
     * @return 判断结果
     */
    public static boolean isInvalidValue(String str) {
        // The match is exact and case-sensitive against the four markers, so a string such as " "
        // counts as valid.
        return str == null || str.equals("") || str.equals("-1") || str.equals("--");
    }

    /**
     * 根据请求个数和错误个数，构建结果码<br>
     *
     * @param reqSize   请求个数
     * @param errNum    错误个数
     * @param returnObj 结果对象
     */
    public static void constructGloabErrCode(int reqSize, int errNum, QAsnSingleReturn returnObj) {
        // Success and 0 are the defaults, so errNum 0 with reqSize above 0 leaves the result
        // successful.
        returnObj.isSuccess = true;
        returnObj.retCode = 0;

        // 全部请求处理失败
        if (errNum >= reqSize) {
            returnObj.isSuccess = false;
            returnObj.retCode = 0x4111A049;
        }

        // 部分请求处理成功
        if (reqSize > errNum && errNum > 0) {
            returnObj.isSuccess = false;
            returnObj.retCode = 0x4111A048;
        }
    }
}
