/*
 * Converts between the byte-array, string, boxed and BigInteger forms used by FStruct model
 * objects, turning null, empty or unparsable input into -1 or a caller-given default. It also
 * renders FStruct objects as indented text for logging. Printing reads public fields by
 * reflection, builds paths joined by underscores, and asks a shared AsnNode tree which subtrees to
 * print; a subtree with no node becomes dots. Paths registered through regPrintAsnAttr are only
 * queued, and are moved into the tree under the write lock at the start of the next toString call,
 * while printing itself holds the read lock. Truncation sizes and the compression flag come from
 * properties loaded once in the static initializer.
 */
package com.huawei.vmf.adapter.common.utilty;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArea;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPg;
import com.huawei.vmf.common.util.StringZipUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import net.quarania.fstru.FStruct;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * asn工具类
 *
 */
public abstract class AsnUtil {
    /**
     * 默认空字节
     */
    public static final byte[] BYTE_ARRAY_INVALID_VALUE = new byte[0];

    /**
     * One-space step added per nesting level; printAsn and printAsnVector extend the current
     * indent with it before recursing.
     */
    private static final String DEFAULT_INDENT = " ";

    /**
     * Placeholder written in place of a value or subtree whose path has no node in the print tree.
     */
    private static final String DEFAULT_STR_DOT = "........";

    /**
     * 字段的默认值
     */
    public static final int DEFAULT_ATTRIBUTE_VALUE = -1;

    /**
     * 16进制前缀
     */
    public static final String HEX_PREFIX = "0x";

    /**
     * 无效的BigInteger值
     */
    public static final BigInteger INVALID_BIGINTEGER_VALUE = BigInteger.valueOf(-1L);

    /**
     * 无效的int值
     */
    public static final int INVALID_INT_VALUE = -1;

    /**
     * 零值int
     */
    public static final int ZERO_INT_VALUE = 0;

    /**
     * 无效的Integer值
     */
    public static final Integer INVALID_INTEGER_VALUE = -1;

    /**
     * 无效的long值
     */
    public static final long INVALID_LONG_VALUE = -1L;

    /**
     * 16进制
     */
    public static final int RADIX_HEX = 16;

    /**
     * asn打印默认长度
     */
    private static final int ASN_PRINT_DEFAULT_TRUNCATE = 10240000;

    /**
     * Starts at the built-in default and is replaced by loadAsnPrintConfig when the
     * DEFAULT_ASN_PRINT_TRUNCATE property can be read; toString(FStruct) uses it as the character
     * cap.
     */
    private static int asnPrintTruncateSize = ASN_PRINT_DEFAULT_TRUNCATE;

    /**
     * Default for requestAsnPrintTruncateSize: 50 * 1024 * 1024 = 52428800 characters. In this
     * class it is only exposed through getRequestAsnPrintTruncateSize, not applied by toString.
     */
    private static final int DEFAULT_REQUEST_ASN_PRINT_TRUNCATE = 50 * 1024 * 1024;

    /**
     * Length of the "0x" or "0X" prefix, cut off before hex digits are parsed in parseInt and
     * parseLong.
     */
    private static final int HEX_PREFIX_SIZE = 2;

    /**
     * 输入16进制正则表达式
     */
    private static final String HEX_RE = "^0[Xx][0-9A-Fa-f]+";


    /**
     * 日志忽略ASN打印
     */
    private static final Map<Class<?>, Set<String>> IGNORE_ASN_FIELD_ON_LOG = new ConcurrentHashMap<>(new HashMap<>());

    private static final Logger LOGGER = LoggerFactory.getLogger(AsnUtil.class);

    private static final int MAX_RECURSIVE_DEEP = 10;

    /**
     * 包含密码信息的字段名
     */
    private static final Map<Class<? extends FStruct>, Set<String>> PWD_FIELDS = new ConcurrentHashMap<>();

    // 请求asn信息默认打印长度
    private static int requestAsnPrintTruncateSize = DEFAULT_REQUEST_ASN_PRINT_TRUNCATE;

    /**
     * Set to true only by loadAsnPrintConfig; when true, toString passes the printed content
     * through StringZipUtils.compress.
     */
    private static boolean compressAsn = false;

    /**
     * Queue of registered paths, guarded by printAsnAttrsMutex; tryInitPrintAsnAttrTree drains it
     * into printAsnRoot, so it holds only paths not yet parsed.
     */
    private static List<String> printAsnAttrs = new ArrayList<>();

    private static Object printAsnAttrsMutex = new Object();

    /**
     * Tree of printable paths shared by all threads; written only while holding WRITE_LOCK and
     * read during printing while holding READ_LOCK.
     */
    private static AsnNode printAsnRoot = new AsnNode();

    /**
     * Readers are toString calls, which may run in parallel; the writer is parsePrintAsnAttrs,
     * which waits until running prints release the read lock.
     */
    private static final ReadWriteLock LOCK = new ReentrantReadWriteLock();

    private static final Lock READ_LOCK = LOCK.readLock();

    private static final Lock WRITE_LOCK = LOCK.writeLock();

    static {
        // Runs once at class load, so later changes to the properties do not affect the truncation
        // sizes or compression flag.
        loadAsnPrintConfig();

        PWD_FIELDS.put(QAsnArea.class, new HashSet<>(Arrays.asList("authType", "passwd", "passwdType")));
        PWD_FIELDS.put(QAsnBgpPeer.class, new HashSet<>(Arrays.asList("passwordType", "passwordText")));
        PWD_FIELDS.put(QAsnBgpPg.class, new HashSet<>(Arrays.asList("passwordType", "passwordText")));
    }

    /**
     * 从文件中读取需要打印的asn属性路径
     * @param asnAttrFile 文件
     */
    public static void regPrintAsnAttr(File asnAttrFile) {
        // A missing file is only logged; nothing is queued and no exception reaches the caller.
        if (!asnAttrFile.exists()) {
            LOGGER.info("file not exist.{}", asnAttrFile.getName());
            return;
        }

        try {
            // The lines pass through a HashSet, so duplicate lines are queued once; blank lines
            // are kept here and skipped later in parsePrintAsnAttrs.
            List<String> readLines = FileUtils.readLines(asnAttrFile, StandardCharsets.UTF_8.name());
            if (CollectionUtils.isEmpty(readLines)) {
                return;
            }

            regPrintAsnAttr(new HashSet<>(readLines));
        } catch (IOException ex) {
            LOGGER.error("read file ex. name is : {}", asnAttrFile.getName(), ex);
        }
    }

    /**
     * 注册需要打印的asn属性路径
     *
     * @param asnAttrFullPaths 集合
     */
    public static void regPrintAsnAttr(Set<String> asnAttrFullPaths) {
        LOGGER.info("---regPrintAsnAttr:{}", asnAttrFullPaths.size());

        if (CollectionUtils.isEmpty(asnAttrFullPaths)) {
            return;
        }

        for (String asnAttrFullPath : asnAttrFullPaths) {
            LOGGER.debug("regPrintAsnAttr:{}", asnAttrFullPath);
        }

        // Only queues the paths; they reach the print tree at the next toString call.
        synchronized (printAsnAttrsMutex) {
            printAsnAttrs.addAll(asnAttrFullPaths);
        }
    }

    /**
     * Copies and clears the queue under the mutex, then parses outside it, so paths registered
     * meanwhile land in the emptied queue and are picked up by a later call. The mutex and the
     * write lock are never held at the same time.
     */
    private static void tryInitPrintAsnAttrTree() {
        List<String> tmpPrintAsnAttrs = null;
        synchronized (printAsnAttrsMutex) {
            if (printAsnAttrs.isEmpty()) {
                return;
            }

            tmpPrintAsnAttrs = new ArrayList<>(printAsnAttrs);
            printAsnAttrs.clear();
        }

        LOGGER.info("---start parsePrintAsnAttrs");
        parsePrintAsnAttrs(tmpPrintAsnAttrs);
        LOGGER.info("---end parsePrintAsnAttrs");
    }

    /**
     * Each non-empty path is added while the write lock is held, so no print sees a half-built
     * tree.
     */
    private static void parsePrintAsnAttrs(Collection<String> printAsnAttrs) {
        if (CollectionUtils.isEmpty(printAsnAttrs)) {
            return;
        }

        WRITE_LOCK.lock();
        try {
            for (String printAsnAttr : printAsnAttrs) {
                if (StringUtils.isEmpty(printAsnAttr)) {
                    continue;
                }

                printAsnRoot.addXpath(printAsnAttr);
            }
        } finally {
            WRITE_LOCK.unlock();
        }
    }

    /**
     * 将数字转为BigInteger并返回
     * 
     * @param integer
     *            integer
     * @return BigInteger
     */
    public static BigInteger bigIntegerValue(Integer integer) {
        // Null maps to -1; any other value is widened unchanged, e.g. 7 becomes 7.
        return null == integer ? BigInteger.valueOf(-1L) : BigInteger.valueOf(integer.longValue());
    }

    /**
     * 将数字转为BigInteger并返回
     * 
     * @param aLong
     *            Long
     * @return BigInteger
     */
    public static BigInteger bigIntegerValue(Long aLong) {
        return bigIntegerValue(aLong, -1L);
    }

    /**
     * 将Long转成默认值的BigInteger
     * 
     * @param aLong Long
     * @param defaultValue 默认值
     * @return BigInteger
     */
    public static BigInteger bigIntegerValue(Long aLong, long defaultValue) {
        // Null gives defaultValue as a BigInteger; the one-argument overload passes -1.
        return null == aLong ? BigInteger.valueOf(defaultValue) : BigInteger.valueOf(aLong.longValue());
    }

    /**
     * 转成BigInteger并返回
     * 
     * @param str
     *            String
     * @return BigInteger
     */
    public static BigInteger bigIntegerValue(String str) {
        // Goes through longValue(String), so "" and "12a" both yield -1 while "42" yields 42.
        return BigInteger.valueOf(longValue(str));
    }

    /**
     * 选择BigInteger值
     *
     * @param bytes 字节
     * @param defaultValue 默认值
     * @return BigInteger
     */
    public static BigInteger chooseBigIntegerValue(byte[] bytes, int defaultValue) {
        // The long is boxed into a Long here, so bigIntegerValue(Long) is chosen and its null
        // default never applies.
        long value = chooseLongValue(bytes, defaultValue);
        return bigIntegerValue(value);
    }

    /**
     * 选择long值
     *
     * @param bytes 字节
     * @param defaultValue 默认值
     * @return long值
     */
    public static long chooseLongValue(byte[] bytes, int defaultValue) {
        // The default is chosen only when the bytes decode to empty text; non-empty text that is
        // not a number still goes through longValue and gives -1, e.g. "abc" with defaultValue 0
        // yields -1.
        String str = StringUtil.globalString(bytes);
        if (StringUtil.isEmpty(str)) {
            return defaultValue;
        }

        return longValue(bytes);
    }

    public static int getAsnPrintTruncateSize() {
        return asnPrintTruncateSize;
    }

    /**
     * 获得bytes
     * 
     * @param integer 整型入参
     * @return 返回字节数组
     */
    public static byte[] getBytes(Integer integer) {
        // Null yields a new empty array on each call; otherwise the decimal text, e.g. 15 becomes
        // the bytes of "15" as produced by StringUtil.globalByte.
        if (null == integer) {
            return new byte[0];
        }
        return StringUtil.globalByte(integer.toString());
    }

    /**
     * 获得bytes
     *
     * @param number 数字入参
     * @return 返回子节数组
     */
    public static byte[] getBytes(Number number) {
        if (null == number) {
            return new byte[0];
        }
        return StringUtil.globalByte(number.toString());
    }

    public static byte[] getBytes(String asnString) {
        if (null == asnString) {
            return new byte[0];
        }
        return StringUtil.globalByte(asnString);
    }

    public static int getRequestAsnPrintTruncateSize() {
        return requestAsnPrintTruncateSize;
    }

    /**
     * 将字符串转成整型数字
     * 
     * @param str 入参
     * @return 整型数字
     */
    public static Integer integerValue(String str) {
        // Unlike intValue(String), failure returns null, so callers can tell missing input from a
        // parsed -1.
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    /**
     * @param bigInteger BigInteger
     * @return int
     */
    public static int intValue(BigInteger bigInteger) {
        return bigInteger == null ? -1 : bigInteger.intValue();
    }

    /**
     * 获取bool值
     * 
     * @param bol bol
     * @return 1/0/-1
     */
    public static int intValue(Boolean bol) {
        // Three states: null gives -1, true gives 1, false gives 0.
        return null == bol ? -1 : (bol.booleanValue() ? 1 : 0);
    }

    /**
     * 获取int值
     * 
     * @param bytes 字节
     * @return 整型数字
     */
    public static Integer intValue(byte[] bytes) {
        // The int from intValue(String) is boxed, so the result is never null; empty or
        // non-numeric text gives -1.
        return intValue(strValue(bytes));
    }

    /**
     * 解析整型数字的值
     * 
     * @param integer 整型数字
     * @return int
     */
    public static int intValue(Integer integer) {
        return intValue(integer, -1);
    }

    /**
     * @param integer Integer
     * @param defaultValue 默认值
     * @return int
     */
    public static int intValue(Integer integer, int defaultValue) {
        return integer == null ? defaultValue : integer.intValue();
    }

    /**
     * @param integer Integer
     * @param defaultValue 默认值
     * @param offset 偏移量
     * @return int
     */
    public static int intValue(Integer integer, int defaultValue, int offset) {
        // The offset is added only to a present value: (5, -1, 1) gives 6, while (null, -1, 1)
        // gives -1 with no offset.
        return integer == null ? defaultValue : (integer.intValue() + offset);
    }

    /**
     * 将Long转成int
     * 
     * @param aLong Long
     * @return int
     */
    public static int intValue(Long aLong) {
        return intValue(aLong, -1);
    }

    /**
     * @param aLong Long
     * @param defaultValue 默认值
     * @return int
     */
    public static int intValue(Long aLong, int defaultValue) {
        return null == aLong ? defaultValue : aLong.intValue();
    }

    /**
     * 解析字符串获得int值
     * 
     * @param str String
     * @return int
     */
    public static int intValue(String str) {
        // Decimal only: empty text, or text such as "0x10", returns -1; hex forms are handled only
        // by parseInt(byte[]) and parseLong(byte[]).
        if (StringUtils.isEmpty(str)) {
            return (int)-1L;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException exception1) {
            // 异常忽略
            return (int)-1L;
        }
    }

    /**
     * int值
     *
     * @param str String
     * @param defaultValue 默认
     * @return int
     */
    public static int intValue(String str, int defaultValue) {
        // Same parsing as intValue(String), but empty or bad input returns the caller's fallback.
        if (StringUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException exception) {
            return defaultValue;
        }

    }

    /**
     * 将int形式的fdnFragment存入StrLinker中
     *
     * @param stringLinker StrLinker
     * @param fdnFragment Integer
     */
    public static void linkFdnFragment(StrLinker stringLinker, Integer fdnFragment) {
        // -1 is treated like null, so the invalid marker appends an empty string rather than "-1".
        if (fdnFragment == null || fdnFragment == -1) {
            stringLinker.append("");
        } else {
            stringLinker.append(fdnFragment.intValue());
        }
    }

    /**
     * 将long形式的fdnFragment存入StrLinker中
     *
     * @param stringLinker StrLinker
     * @param fdnFragment Long
     */
    public static void linkFdnFragment(StrLinker stringLinker, Long fdnFragment) {
        if (fdnFragment == null || fdnFragment == -1) {
            stringLinker.append("");
        } else {
            stringLinker.append(fdnFragment.longValue());
        }
    }

    /**
     * 将String形式的fdnFragment存入StrLinker中
     * 
     * @param stringLinker
     *            StrLinker
     * @param fdnFragment
     *            String
     */
    public static void linkFdnFragment(StrLinker stringLinker, String fdnFragment) {
        // Null appends an empty string; unlike the numeric overloads, no value is treated as a
        // marker.
        stringLinker.append(fdnFragment != null ? fdnFragment : "");

    }

    /**
     * BigInteger转long
     * 
     * @param bi BigInteger
     * @return long
     */
    public static long longValue(BigInteger bi) {
        return longValue(bi, -1L);
    }

    /**
     * BigInteger转long也可以指定默认值
     * 
     * @param bi BigInteger
     * @param defaultValue 默认值
     * @return long
     */
    public static long longValue(BigInteger bi, long defaultValue) {
        // Null yields defaultValue; the one-argument overload passes -1.
        return null == bi ? defaultValue : bi.longValue();
    }

    /**
     * 将字节转为long
     *
     * @param bytes 字节
     * @return long
     */
    public static long longValue(byte[] bytes) {
        return longValue(strValue(bytes));
    }

    /**
     * 将字符串转为long
     * 
     * @param str 字符串
     * @return long
     */
    public static long longValue(String str) {
        // Decimal only; empty or unparsable text, e.g. "", "x1" or a value beyond the long range,
        // returns -1.
        if (StringUtils.isEmpty(str)) {
            return (long)-1L;
        }
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException exception1) {
            // 异常忽略
            return (long)-1L;
        }
    }

    /**
     * 将Integer转为boolean
     *
     * @param integer 整型
     * @return bol
     */
    public static Boolean parseBoolean(Integer integer) {
        // Null and zero both give FALSE; any other value, including -1, gives TRUE.
        if (null == integer) {
            return Boolean.FALSE;
        }
        return 0 == integer ? Boolean.FALSE : Boolean.TRUE;
    }

    /**
     * 解析byte
     *
     * @param bytes 字节
     * @return 整型
     */
    public static Integer parseInt(byte[] bytes) {
        // Null or empty arrays return null before any decoding.
        if (ArrayUtils.isEmpty(bytes)) {
            return null;
        }
        String strValue = strValue(bytes);
        try {
            // Text matching HEX_RE loses its two-character prefix and is parsed in base 16, e.g.
            // "0x1F" gives 31; other text is parsed as decimal. "0x80000000" exceeds the int
            // range, throws, and returns null. "0x" with no digits fails the pattern and then
            // fails decimal parsing, which also gives null.
            return strValue.matches(HEX_RE) ? Integer.parseInt(strValue.substring(HEX_PREFIX_SIZE), RADIX_HEX)
                    : Integer.parseInt(strValue);
        } catch (NumberFormatException exception1) {
            // 忽略异常
            return null;
        }
    }

    /**
     * ip转换
     * 
     * @param ipInt ip
     * @return 字符串ip
     */
    public static String parseIntToIP(int ipInt) {
        // The int is first read as unsigned, so each octet comes from a non-negative long; e.g. -1
        // becomes 4294967295 and prints as 255.255.255.255.
        long ipl = parseOverflowIntToLong(ipInt);
        StringBuffer sb = new StringBuffer();
        sb.append(ipl >>> 24);
        sb.append('.');
        // The masks keep the low 24 and 16 bits before shifting, which isolates the second and
        // third octets; the first octet needs no mask because the value fits in 32 bits.
        sb.append((ipl & 16777215L) >>> 16);
        sb.append('.');
        sb.append((ipl & 65535L) >>> 8);
        sb.append('.');
        sb.append(ipl & 255L);
        return sb.toString();
    }

    /**
     * Same rules as parseInt(byte[]) but over the long range, so "0xFFFFFFFF" gives 4294967295
     * here and null from parseInt.
     */
    public static Long parseLong(byte[] bytes) {
        if (ArrayUtils.isEmpty(bytes)) {
            return null;
        }
        String strValue = strValue(bytes);
        try {
            return strValue.matches(HEX_RE) ? Long.parseLong(strValue.substring(HEX_PREFIX_SIZE), RADIX_HEX)
                    : Long.parseLong(strValue);
        } catch (NumberFormatException exception1) {
            // 忽略异常
            return null;
        }
    }

    public static long parseOverflowIntToLong(int intValue) {
        // toBinaryString prints the two's-complement bits with no sign, so parsing them in base 2
        // gives the unsigned value; e.g. -2 gives 4294967294, and non-negative input is unchanged.
        return Long.valueOf(Integer.toBinaryString(intValue), 2);
    }

    /**
     * Synchronized so two callers adding fields for the same class cannot both create a set and
     * lose one; the inner HashSet is written only here. printAsn matches by exact runtime class
     * and field name.
     */
    public static synchronized void registerIgnoreAsnFieldOnLog(Class<?> clazz, String field) {
        Set<String> fields = IGNORE_ASN_FIELD_ON_LOG.get(clazz);
        if (fields == null) {
            fields = new HashSet<>();
            IGNORE_ASN_FIELD_ON_LOG.put(clazz, fields);
        }
        fields.add(field);
    }

    /**
     * 为对象指定默认值
     * 
     * @param asn asn
     */
    public static void setDefaultAsnValue(FStruct asn) {
        // Passes no class name, so the object's own class name decides the "po" field rule.
        recursiveSetAsnDefaultValue(asn, 0, null);
    }

    /**
     * 为对象指定默认值
     * 
     * @param asn 入参
     * @param className 类名
     */
    public static void setDefaultAsnValue(FStruct asn, String className) {
        recursiveSetAsnDefaultValue(asn, 0, className);
    }

    /**
     * 将BigInteger转成字符串
     * 
     * @param bi BigInteger
     * @return String
     */
    public static String strValue(BigInteger bi) {
        // Null stays null rather than becoming the text "null"; the Integer and Long overloads
        // below do the same.
        return null == bi ? null : String.valueOf(bi);
    }

    /**
     * 将字节转成字符串
     * 
     * @param bytes 字节
     * @return 字符串
     */
    public static String strValue(byte[] bytes) {
        return StringUtil.globalString(bytes);
    }

    /**
     * 将整型转成字符串
     * 
     * @param integer 整型
     * @return 字符串
     */
    public static String strValue(Integer integer) {
        return null == integer ? null : String.valueOf(integer);
    }

    /**
     * 将长整型转成字符串
     *
     * @param aLong 长整型
     * @return 字符串
     */
    public static String strValue(Long aLong) {
        return null == aLong ? null : String.valueOf(aLong);
    }

    /**
     * ansn对象转字符串
     * 
     * @param asn 入参
     * @return 字符串
     */
    @Deprecated
    public static String toString(FStruct asn) {
        // Uses the configured cap, which is read once at class load.
        return toString(asn, getAsnPrintTruncateSize());
    }

    /**
     * 将ASN转成字符串
     * 
     * @param asn 入参
     * @param truncateSize 入参长度
     * @return 字符串
     */
    public static String toString(FStruct asn, int truncateSize) {
        if (null == asn) {
            // Null input gives an empty string with no class-name prefix.
            return "";
        }

        // Must come before READ_LOCK.lock(): parsing takes the write lock, and a
        // ReentrantReadWriteLock cannot upgrade a read lock that this thread already holds.
        tryInitPrintAsnAttrTree();

        StringBuilder totalBuilder = new StringBuilder();
        // The class-name prefix sits outside the capped builder, so it is neither truncated nor
        // compressed.
        totalBuilder.append(asn.getClass().getName()).append('=');

        MyStringBuild contentBuilder = new MyStringBuild(truncateSize);

        READ_LOCK.lock();
        try {
            // The root lookup uses the simple class name, which also begins every child path, e.g.
            // "QAsnBgpPeer_" plus a field name. Reflection errors are logged, and whatever was
            // already written is still returned.
            printAsn(asn, printAsnRoot.getXpath(asn.getClass().getSimpleName()), contentBuilder, new HashSet<>(), DEFAULT_INDENT, asn.getClass().getSimpleName());
        } catch (IllegalAccessException | IllegalArgumentException e) {
            LOGGER.error("print asn ex: {}", asn.getClass().getName(), e);
        } finally {
            READ_LOCK.unlock();
        }

        // Compression runs after truncation and applies to the content only.
        String asnContent = compressAsn ? StringZipUtils.compress(contentBuilder.toString()) : contentBuilder.toString();

        return totalBuilder.append(asnContent).toString();
    }

    /**
     * 转成字符串
     * 
     * @param bytes 字节
     * @return 字符串
     */
    public static String toStringAntiEmpty(byte[] bytes) {
        // Empty decoded text becomes null, so callers see one marker for both null and empty.
        String str2 = StringUtil.globalString(bytes);
        return null != str2 && !str2.isEmpty() ? str2 : null;
    }

    /**
     * 返回字符串版本
     *
     * @param obj 对象
     * @return 字符串
     */
    public static String toString(Object obj) {
        return null == obj ? null : obj.toString();
    }

    /**
     * 将非负数字转为字节数组，数字为空或为负数时返回空数组
     *
     * @param number 数字定义
     * @return 字节数组
     */
    public static byte[] unsignedStrValue(Number number) {
        if (number == null || number.intValue() < 0) {
            return new byte[0];
        }
        return StringUtil.globalByte(number.toString());
    }

    /**
     * Each property is read in its own try block, so a bad truncate value does not stop the other
     * settings from loading.
     */
    private static void loadAsnPrintConfig() {
        Properties properties = RunLogger.loadLogConfigProperties();

        try {
            asnPrintTruncateSize = PropertiesFileUtility.getIntProperty(properties, "DEFAULT_ASN_PRINT_TRUNCATE", ASN_PRINT_DEFAULT_TRUNCATE);
            LOGGER.info("loadAsnPrintConfig asnPrintTruncateSize = {}", asnPrintTruncateSize);
        } catch (Exception ex) {
            LOGGER.error("loadAsnPrintConfig exception {}", ex.getMessage());
        }

        try {
            requestAsnPrintTruncateSize = PropertiesFileUtility.getIntProperty(properties, "DEFAULT_REQUEST_ASN_PRINT_TRUNCATE", DEFAULT_REQUEST_ASN_PRINT_TRUNCATE);
            LOGGER.info("loadAsnPrintConfig requestAsnPrintTruncateSize = {}", requestAsnPrintTruncateSize);
        } catch (Exception ex) {
            LOGGER.error("loadAsnPrintConfig exception {}", ex.getMessage());
        }

        try {
            String compressAsnStr = PropertiesFileUtility.getProperty(properties, "COMPRESS_ASN_LOG");
            // Only the exact lowercase text "true" turns compression on, and it also sets the
            // global flag in StringZipUtils; any other value leaves both off.
            if (Boolean.TRUE.toString().equals(compressAsnStr)) {
                compressAsn = true;
                StringZipUtils.setCompressFlag(true);
            }
        } catch (Exception e) {
            LOGGER.error("COMPRESS_ASN_LOG ex ", e);
        }
    }

    /**
     * 打印asn对象
     * 
     * @param asn
     *            入参
     * @param asnNode
     *            属性节点
     * @param stringBuilder
     *            字符缓存
     * @param printedObjects
     *            对象
     * @param indent
     *            缩进
     * @param parentXpath
     *            父路径
     * @throws IllegalArgumentException
     *             参数异常
     * @throws IllegalAccessException
     *             非法访问异常
     */
    private static void printAsn(Object asn, AsnNode asnNode, MyStringBuild stringBuilder, Set<Object> printedObjects, String indent, String parentXpath)
            throws IllegalArgumentException, IllegalAccessException {
        // The order of checks matters: a repeated FStruct is skipped before the node test, and a
        // missing node hides even plain values, so a leaf field prints only when its own path has
        // a node.
        if (asn == null) {
            return;
        }
        // printedObjects is a HashSet, so "already printed" follows the objects' equals and
        // hashCode; a struct reached twice prints only the first time, which also ends cycles.
        if (asn instanceof FStruct && printedObjects.contains(asn)) {
            return;
        }

        if (null == asnNode) {
            stringBuilder.append(DEFAULT_STR_DOT);
            return;
        }

        if (!(asn instanceof FStruct)) {
            printAsnValue(asn, stringBuilder);
            return;
        }

        // Marked before descending, so a reference back to this object from inside its own subtree
        // is skipped.
        printedObjects.add(asn);
        // A Vector that is also an FStruct prints as a list instead of as fields.
        if (asn instanceof Vector) {
            printAsnVector((Vector<?>)asn, asnNode, stringBuilder, printedObjects, indent, parentXpath);
            return;
        }

        Set<String> ignoredFields = IGNORE_ASN_FIELD_ON_LOG.get(asn.getClass());
        stringBuilder.append('{');

        // Only fields declared by the runtime class itself are read, in the order reflection
        // returns them; inherited fields are not printed.
        for (Field f : asn.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers())) {
                break;
            }
            // Fields registered by registerIgnoreAsnFieldOnLog are left out.
            if (null != ignoredFields && ignoredFields.contains(f.getName())) {
                continue;
            }

            // Only public fields get this far, so get needs no setAccessible; a null value prints
            // nothing, not even the field name.
            Object value = f.get(asn);

            if (value != null) {

                stringBuilder.append(indent);

                stringBuilder.append(f.getName());
                stringBuilder.append(':');

                // The child path is the parent path plus "_" and the field name, e.g. parent
                // "QAsnArea" and field "a" give "QAsnArea_a"; the child node is looked up on the
                // current node with this full path.
                String xPath = parentXpath + "_" + f.getName();
                printAsn(value, asnNode.getXpath(xPath), stringBuilder, printedObjects, indent + DEFAULT_INDENT, xPath);
                stringBuilder.append('\n');
            }
        }

        // The closing brace uses the caller's indent, so nested objects line up with the field
        // that holds them.
        stringBuilder.append(indent);
        stringBuilder.append('}');
    }

    /**
     * Byte arrays are decoded as text; every other leaf prints its toString.
     */
    private static void printAsnValue(Object value, MyStringBuild stringBuilder) {
        if (byte[].class.isAssignableFrom(value.getClass())) {
            String text = StringUtil.globalString((byte[])value);

            stringBuilder.append(text);
            return;
        }

        String text = value.toString();

        stringBuilder.append(text);
    }

    /**
     * 数组打印
     * 
     * @param vec 入参
     * @param asnNode 属性节点
     * @param stringBuilder 字符缓存
     * @param printedObjects 参数对象
     * @param indent 缩进
     * @param parentXpath 父路径
     * @throws IllegalArgumentException 参数异常
     * @throws IllegalAccessException 非法访问异常
     */
    private static void printAsnVector(Vector<?> vec, AsnNode asnNode, MyStringBuild stringBuilder, Set<Object> printedObjects, String indent, String parentXpath)
            throws IllegalArgumentException, IllegalAccessException {
        // Elements share the vector's node and path, so a path registered for a list applies to
        // all of its elements; each element is followed by a newline and the outer indent.
        stringBuilder.append("[");

        for (Object element : vec) {
            printAsn(element, asnNode, stringBuilder, printedObjects, indent + DEFAULT_INDENT, parentXpath);
            stringBuilder.append("\n");
            stringBuilder.append(indent);
        }

        stringBuilder.append("]");
    }

    /**
     * 递归asn对象
     *
     * @param asn asn对象
     * @param deep 深度
     * @param claName 名称
     */
    private static void recursiveSetAsnDefaultValue(FStruct asn, int deep, String claName) {
        // className is fixed by the top-level call and passed unchanged into nested structs, so
        // the outermost class decides the "po" rule.
        String className = claName;
        if (asn == null || deep >= MAX_RECURSIVE_DEEP) {
            return;
        }
        // One empty array instance is shared by every byte[] field set in this call.
        byte[] defaultValue = new byte[0];
        Class<? extends FStruct> clazz = asn.getClass();
        if (null == className) {
            className = clazz.getName();
        }
        // getFields returns public fields, inherited ones included, unlike the getDeclaredFields
        // walk used when printing.
        Field[] fields = clazz.getFields();
        try {
            for (Field field : fields) {
                Class<?> fieldType = field.getType();
                // Every public byte[] field is replaced with the empty array, except fields whose
                // names start with "po" when the top-level class name falls in one of the listed
                // model packages.
                if (byte[].class.isAssignableFrom(fieldType)) {
                    // 指定模型类中以po开头的字段保留原值
                    if (field.getName().startsWith("po")
                            && (className.equals("com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance")
                                    || className.startsWith("com.huawei.network.qasn.m_q_ip_l3vpn_model")
                                    || className.startsWith("com.huawei.network.qasn.m_q_ip_route_model"))) {
                        continue;
                    }
                    field.set(asn, defaultValue);
                } else if (FStruct.class.isAssignableFrom(fieldType) && !Vector.class.isAssignableFrom(fieldType)) {
                    // Vector-typed struct fields are skipped; non-null nested structs are reset
                    // through setDefaultAsnValue with the same class name.
                    FStruct subAsn = (FStruct)field.get(asn);
                    if (subAsn != null) {
                        AsnUtil.setDefaultAsnValue(subAsn, className);
                    }
                }
            }
        } catch (IllegalAccessException | IllegalArgumentException exception2) {
            // An access failure stops processing of the remaining fields of this object and is
            // logged at info level.
            LOGGER.info("set asn field byte[] = new byte[0] exception.", exception2);
        }
    }

    /**
     * Caps a StringBuilder on the append side: an append is dropped only once the text is already
     * longer than cap, so the last accepted append may push the length past cap by up to its own
     * size. For example, with cap 10 and 10 characters present, a 5-character string is still
     * accepted, giving 15, and later appends are ignored.
     */
    private static class MyStringBuild {
        private final int cap;
        private final StringBuilder stringBuilder = new StringBuilder();

        public MyStringBuild(int cap) {
            this.cap = cap;
        }

        public MyStringBuild append(char ccc) {
            if (leftCap() < 0) {
                return this;
            }

            stringBuilder.append(ccc);
            return this;
        }

        public MyStringBuild append(String ss) {
            if (leftCap() < 0) {
                return this;
            }

            stringBuilder.append(ss);
            return this;
        }

        /**
         * Negative only once the content exceeds cap; zero still allows another append.
         */
        public int leftCap() {
            return cap - stringBuilder.length();
        }

        @Override public String toString() {
            return stringBuilder.toString();
        }
    }
}
