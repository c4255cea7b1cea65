/*
 * Converts values between the forms ASN structures carry (byte arrays decoded with the global
 * charset, String, Integer, Long, BigInteger) and Java numbers, using -1 or a caller-given default
 * where input is null, empty or unparseable. It also prints FStruct objects by reflection into a
 * size-capped buffer, leaving out sensitive or registered fields and masking configured password
 * fields. Other helpers reset byte-array fields of nested structures to empty arrays and fill the
 * success flag and return code of the two AsnSingleReturn types. The static maps and truncate
 * sizes are set up in the static block and shared by every caller.
 */
package com.huawei.core.util.asn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArea;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPg;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ASN工具类
 */
public abstract class AsnUtil {
    /**
     * The -1 sentinels stand for a missing or invalid value; linkFdnFragment turns the Integer and
     * Long ones back into empty fragments.
     */
    public static final BigInteger INVALID_BIGINTEGER_VALUE = BigInteger.valueOf(-1L);

    public static final int INVALID_INT_VALUE = -1;

    public static final long INVALID_LONG_VALUE = -1L;

    public static final int RADIX_HEX = 16;

    /**
     * Character cap used by toString(FStruct); loadAsnPrintConfig sets it to this default.
     */
    private static final int ASN_PRINT_DEFAULT_TRUNCATE = 10240000;

    private static int asnPrintTruncateSize = ASN_PRINT_DEFAULT_TRUNCATE;

    public static final int DEFAULT_ATTRIBUTE_VALUE = -1;

    /**
     * Read through getRequestAsnPrintTruncateSize; printing in this class uses
     * asnPrintTruncateSize instead.
     */
    private static final int DEFAULT_REQUEST_ASN_PRINT_TRUNCATE = 52428800;

    private static final int HEX_PREFIX_SIZE = 2;

    /**
     * Whole-string match of a 0x or 0X prefix and at least one hex digit; a sign or any other
     * character makes the match fail and the caller falls back to decimal parsing.
     */
    private static final String HEX_RE = "^0[Xx][0-9A-Fa-f]+";

    public static final String HEX_PREFIX = "0x";

    /**
     * Written by registerIgnoreAsnFieldOnLog; printAsn leaves the registered fields out.
     */
    private static final Map<Class<?>, Set<String>> ignoreAsnFieldOnLog =
            new ConcurrentHashMap<Class<?>, Set<String>>(new HashMap<Class<?>, Set<String>>());

    private static Logger logger = LoggerFactory.getLogger(AsnUtil.class);

    private static final int MAX_RECURSIVE_DEEP = 10;

    /**
     * Per exact class, fields whose values printAsn replaces with ****** while still printing the
     * field name; subclasses are not matched because lookup uses getClass().
     */
    private static final Map<Class<? extends FStruct>, Set<String>> pwdFields =
            new ConcurrentHashMap<Class<? extends FStruct>, Set<String>>();

    private static int requestAsnPrintTruncateSize = DEFAULT_REQUEST_ASN_PRINT_TRUNCATE;

    static {
        loadAsnPrintConfig();
        pwdFields.put(QAsnArea.class, new HashSet(Arrays.asList("authType", "passwd", "passwdType")));
        pwdFields.put(QAsnBgpPeer.class, new HashSet(Arrays.asList("passwordType", "passwordText")));
        pwdFields.put(QAsnBgpPg.class, new HashSet(Arrays.asList("passwordType", "passwordText")));
    }

    /**
     * 将长整型转换成BigInteger，若长整型为null，则返回默认值-1
     * @param l Long
     * @return BigInteger
     */
    public static BigInteger bigIntegerValue(Long l) {
        return bigIntegerValue(l, INVALID_LONG_VALUE);
    }

    /**
     * 将长整型转换成BigInteger，若长整型为null，则返回def参数作为默认值
     * @param l Long
     * @param def long
     * @return BigInteger
     */
    public static BigInteger bigIntegerValue(Long l, long def) {
        return null == l ? BigInteger.valueOf(def) : BigInteger.valueOf(l.longValue());
    }

    /**
     * 将字符串转换成BigInteger，若解析错误，则返回-1
     * @param serialNumber Serial number
     * @return BigInteger
     */
    public static BigInteger bigIntegerValue(String serialNumber) {
        // Unparseable or empty input yields -1, so the result is never null; e.g. "12a" gives -1.
        return BigInteger.valueOf(AsnUtil.longValue(serialNumber));
    }

    /**
     * 选择BigInteger值。
     * 见 {@link #chooseLongValue(byte[], int)}
     * @param b byte[] 原始byte数组.
     * @param def int 默认值.
     * @return 结果。
     */
    public static BigInteger chooseBigIntegerValue(byte[] b, int def) {
        return bigIntegerValue(chooseLongValue(b, def));
    }

    /**
     * 选择byte数组转换为长整型的值。
     * @param b byte[] 原始byte数组.
     * @param def int 默认值.
     * @return 若长度为0，返回默认值；若转换错误，返回-1。
     */
    public static long chooseLongValue(byte[] b, int def) {
        // The bytes are decoded here only to test for emptiness; longValue decodes them again.
        // Empty text gives def, but text that does not parse gives -1, not def, e.g. "abc" yields
        // -1.
        String str = strValue(b);
        if (StringUtil.isEmpty(str)) {
            return def;
        }
        return longValue(b);
    }

    /**
     * getAsnPrintTruncateSize.
     * @return int
     */
    public static int getAsnPrintTruncateSize() {
        return asnPrintTruncateSize;
    }

    /**
     * 将整数按全局字符集转换成对应的byte[]流
     * @param num 需要转换的数字
     * @return byte[] num转换后的byte[]
     */
    public static byte[] getBytes(Number num) {
        // null gives an empty array; otherwise the decimal text is encoded, so 42 becomes the
        // bytes of "42".
        if (null == num) {
            return new byte[0];
        }
        return StringUtil.globalByte(num.toString());
    }

    /**
     * 获取串的字节数组
     * 使用全局系统编码
     * @param s String 原始的字符串.
     * @return byte[] 需要的数组
     */
    public static byte[] getBytes(String s) {
        if (null == s) {
            return new byte[0];
        }
        return StringUtil.globalByte(s);
    }

    /**
     * 得到请求asn print大小
     * @return int
     */
    public static int getRequestAsnPrintTruncateSize() {
        return requestAsnPrintTruncateSize;
    }

    /**
     * 字符串取Integer值，若解析错误，则返回null
     * @param value String
     * @return Integer
     */
    public static Integer integerValue(String value) {
        // Unlike intValue(String), failure here yields null rather than -1.
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * intValue.
     * @param l BigInteger
     * @return int
     */
    public static int intValue(BigInteger l) {
        // BigInteger.intValue keeps only the low 32 bits, so values outside the int range wrap.
        return l == null ? INVALID_INT_VALUE : l.intValue();
    }

    /**
     * boolean值转化为int值
     * @param b boolean值
     * @return 1 or 0 or -1
     */
    public static int intValue(Boolean b) {
        // null maps to -1, true to 1, false to 0.
        return null == b ? -1 : (b ? 1 : 0);
    }

    /**
     * byte[]转整型，当byte[]长度为0或转换失败，则返回-1作为默认值
     * @param value byte[]
     * @return Integer
     */
    public static Integer intValue(byte[] value) {
        // The int result is boxed, so this never returns null; empty or unparseable bytes give -1.
        return AsnUtil.intValue(AsnUtil.strValue(value));
    }

    /**
     * intValue.
     * @param l Integer
     * @return int
     */
    public static int intValue(Integer l) {
        return intValue(l, DEFAULT_ATTRIBUTE_VALUE);
    }

    /**
     * 整型转换，当Integer为null时，则返回def作为默认值
     * @param l Integer
     * @param def 当Integer为null时的默认值
     * @return Integer
     */
    public static int intValue(Integer l, int def) {
        return l == null ? def : l.intValue();
    }

    /**
     * int value.
     * @param l Long
     * @return int
     */
    public static int intValue(Long l) {
        return intValue(l, DEFAULT_ATTRIBUTE_VALUE);
    }

    /**
     * int value.
     * @param l Long
     * @param def int
     * @return int
     */
    public static int intValue(Long l, int def) {
        // Long.intValue keeps the low 32 bits, e.g. 4294967297L gives 1.
        return null == l ? def : l.intValue();
    }

    /**
     * 字符串取int值，若解析失败，则返回-1
     * @param value String
     * @return int
     */
    public static int intValue(String value) {
        if (StringUtils.isEmpty(value)) {
            return -1;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 字符串取int值，若解析失败，则返回def
     * @param value String
     * @param def int
     * @return int
     */
    public static int intValue(String value, int def) {
        if (StringUtils.isEmpty(value)) {
            return def;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * FDN片段连接，用于FDN片段编号的连接，若fragment为null或-1，则向linker中连接一个空字符串
     * @param linker StrLinker
     * @param fragment Integer
     */
    public static void linkFdnFragment(StrLinker linker, Integer fragment) {
        // null is checked first so the comparison with -1 never unboxes null; both null and -1 add
        // an empty fragment.
        if (fragment == null || fragment == INVALID_INT_VALUE) {
            linker.append("");
        } else {
            linker.append(fragment.intValue());
        }
    }

    /**
     * FDN片段连接，用于FDN片段编号的连接，若fragment为null或-1，则向linker中连接一个空字符串
     * @param linker StrLinker
     * @param fragment Long
     */
    public static void linkFdnFragment(StrLinker linker, Long fragment) {
        if (fragment == null || fragment == INVALID_LONG_VALUE) {
            linker.append("");
        } else {
            linker.append(fragment.longValue());
        }
    }

    /**
     * FDN片段连接，用于FDN片段编号的连接，若为null，则向linker中连接一个空字符串
     * @param linker StrLinker
     * @param fragment String
     */
    public static void linkFdnFragment(StrLinker linker, String fragment) {
        linker.append(fragment != null ? fragment : "");
    }

    /**
     * longValue.
     * @param l BigInteger
     * @return long
     */
    public static long longValue(BigInteger l) {
        return longValue(l, INVALID_LONG_VALUE);
    }

    /**
     * long value.
     * @param l BigInteger
     * @param def 默认值
     * @return long 值
     */
    public static long longValue(BigInteger l, long def) {
        // Values beyond the long range keep only their low 64 bits.
        return null == l ? def : l.longValue();
    }

    /**
     * byte[]取长整型值，若长度为0，则返回-1L。
     * @param value byte[]
     * @return long
     */
    public static long longValue(byte[] value) {
        return AsnUtil.longValue(AsnUtil.strValue(value));
    }

    /**
     * 字符串取长整型值，若解析错误，则返回-1L
     * @param value String
     * @return long
     */
    public static long longValue(String value) {
        if (StringUtils.isEmpty(value)) {
            return -1L;
        }
        try {
            // Decimal only: "0x10" fails here and gives -1, unlike parseLong(byte[]).
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /**
     * 将Integer值转换成Boolean
     * @param num Integer
     * @return Boolean
     */
    public static Boolean parseBoolean(Integer num) {
        if (null == num) {
            return Boolean.FALSE;
        }
        // Any nonzero value, negative ones included, maps to TRUE; null maps to FALSE.
        return 0 == num ? Boolean.FALSE : Boolean.TRUE;
    }

    /**
     * 解析十进制或十六进制数，并转换成int值
     * @param value byte[]
     * @return Integer
     */
    public static Integer parseInt(byte[] value) {
        if (ArrayUtils.isEmpty(value)) {
            return null;
        }
        String valueStr = AsnUtil.strValue(value);
        try {
            // Hex path: "0x1F" drops the two-character prefix and parses "1F" as 31; a hex value
            // above the int range, or text matching neither form, throws and yields null.
            if (valueStr.matches(HEX_RE)) {
                return Integer.parseInt(valueStr.substring(HEX_PREFIX_SIZE), RADIX_HEX);
            }
            return Integer.parseInt(valueStr);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 按照整型数据输出IP。
     * @param num 整型数值.
     * @return String 点分十进制ip地址
     */
    public static String parseIntToIP(int num) {
        // The int is first read as an unsigned 32-bit value, then each byte from the highest down
        // is shifted to the bottom and printed in decimal; e.g. -1 gives 255 in all four parts.
        long trueIP = parseOverflowIntToLong(num);
        StringBuffer ip = new StringBuffer("");
        ip.append(String.valueOf((trueIP) >>> 24));
        ip.append('.');
        ip.append(String.valueOf((trueIP & 0xFFFFFF) >>> 16));
        ip.append('.');
        ip.append(String.valueOf((trueIP & 0xFFFF) >>> 8));
        ip.append('.');
        ip.append(String.valueOf(trueIP & 0xFF));
        return ip.toString();
    }

    /**
     * 解析十进制或十六进制数，并转换成long值
     * @param value byte[]
     * @return Long
     */
    public static Long parseLong(byte[] value) {
        if (ArrayUtils.isEmpty(value)) {
            return null;
        }
        String valueStr = AsnUtil.strValue(value);
        try {
            if (valueStr.matches(HEX_RE)) {
                return Long.parseLong(valueStr.substring(HEX_PREFIX_SIZE), RADIX_HEX);
            }
            return Long.parseLong(valueStr);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 将溢出的int值转换成long值.
     * @param num
     *            整型数值.
     * @return long类型值.
     */
    public static long parseOverflowIntToLong(int num) {
        // toBinaryString gives the unsigned bit pattern without a sign, so parsing it in base 2
        // yields num & 0xFFFFFFFFL; e.g. -1 becomes 4294967295 and 0 stays 0.
        return Long.valueOf(Integer.toBinaryString(num), 2);
    }

    /**
     * 在记录日志时，忽略某个字段
     */
    public static synchronized void registerIgnoreAsnFieldOnLog(Class<?> clazz, String fieldName) {
        // Synchronized so the get-then-put pair is one step among registering callers and no set
        // replaces another; the sets themselves are plain HashSets that printAsn reads.
        Set<String> ff = ignoreAsnFieldOnLog.get(clazz);
        if (ff == null) {
            ff = new HashSet();
            ignoreAsnFieldOnLog.put(clazz, ff);
        }

        ff.add(fieldName);
    }

    /**
     * setDefaultAsnValue.
     * @param asn
     */
    public static void setDefaultAsnValue(FStruct asn) {
        // Starts at depth 0; recursiveSetAsnDefaultValue applies the depth limit.
        recursiveSetAsnDefaultValue(asn, 0);
    }

    /**
     * BigInteger转换成字符串。若BigInteger为null，则返回null
     * @param l BigInteger
     * @return String
     */
    public static String strValue(BigInteger l) {
        return null == l ? null : String.valueOf(l);
    }

    /**
     * byte[]按全局字符集转换为字符串
     * @param value byte[]
     * @return String
     */
    public static String strValue(byte[] value) {
        return StringUtil.globalString(value);
    }

    public static String strValue(Integer l) {
        return null == l ? null : String.valueOf(l);
    }

    /**
     * Long转String
     * @param l Long
     * @return String
     */
    public static String strValue(Long l) {
        return null == l ? null : String.valueOf(l);
    }

    /**
     * byte[]转换为字符串。若结果为空字符串，则返回null
     * @param value byte[]
     * @return String
     */
    public static String toStringAntiEmpty(byte[] value) {
        String result = StringUtil.globalString(value);
        // An empty decoded string becomes null; non-empty text is returned as is.
        return (null != result && !result.isEmpty()) ? result : null;
    }

    /**
     * 打印Asn对象（长度按默认截断大小截断）
     * @param asn Asn object
     * @return Asn String
     */
    public static String toString(FStruct asn) {
        return toString(asn, AsnUtil.getAsnPrintTruncateSize());
    }

    /**
     * toString.
     * @param asn
     *            Asn object
     * @param asnPrintTruncateSize
     *            Asn转换为String长度
     * @return Asn String
     */
    public static String toString(FStruct asn, int asnPrintTruncateSize) {
        // Output stops growing once the buffer passes its cap, so large structures come back cut
        // short.
        MyStringBuild stringBuilder = new MyStringBuild(asnPrintTruncateSize);
        try {
            // The visited set stops a struct from being printed twice, which also ends cycles; the
            // starting indent is one space.
            printAsn(asn, stringBuilder, new HashSet<Object>(), " ");
        } catch (IllegalArgumentException e) {
            // On a reflection failure the log records the class and the partly built text is still
            // returned.
            logger.error("print asn {} exception", asn.getClass(), e);
        } catch (IllegalAccessException e) {
            logger.error("print asn {} exception", asn.getClass(), e);
        }
        return stringBuilder.toString();
    }

    /**
     * 将数字转换为byte[]
     * 规则：
     * null对象或负数，返回空数组
     * @param num Number
     * @return byte数组
     */
    public static byte[] unsignedStrValue(Number num) {
        // Null or negative numbers give an empty array; 7 gives the bytes of "7".
        if (null == num || num.intValue() < 0) {
            return new byte[0];
        }
        return StringUtil.globalByte(num.toString());
    }

    /**
     * loadAsnPrintConfig.
     */
    private static void loadAsnPrintConfig() {
        // Called once from the static block, so both caps start at their defaults.
        asnPrintTruncateSize = ASN_PRINT_DEFAULT_TRUNCATE;
        requestAsnPrintTruncateSize = DEFAULT_REQUEST_ASN_PRINT_TRUNCATE;
    }

    private static void printAsn(Object asn, MyStringBuild stringBuilder,
                                 Set<Object> printedObjects, String tag)
            throws IllegalArgumentException,
            IllegalAccessException {
        // Only FStruct values are expanded; any other non-null value is printed by printAsnValue
        // as a leaf.
        if (asn == null) {
            return;
        }
        if (asn instanceof FStruct) {
            // A struct already visited prints nothing, even when it appears under a second field.
            if (printedObjects.contains(asn)) {
                return;
            } else {
                printedObjects.add(asn);
            }
        } else {
            printAsnValue(asn, stringBuilder);
            return;
        }

        // Reached only for FStruct objects, so this branch handles Vectors that are also FStructs;
        // a plain Vector value is printed through toString as a leaf.
        if (asn instanceof Vector<?>) {
            printAsnVector((Vector<?>) asn, stringBuilder, printedObjects, tag);
            return;
        }

        // Both lookups use the exact runtime class.
        Set<String> psdFileds = pwdFields.get(asn.getClass());
        Set<String> ignoredFields = ignoreAsnFieldOnLog.get(asn.getClass());
        stringBuilder.append('{');
        // getDeclaredFields covers only fields declared on this class, not inherited ones, and
        // only public instance fields pass the next check.
        for (Field f : asn.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || (!Modifier.isPublic(f.getModifiers()))) {
                continue;
            }
            // Fields whose names look sensitive, or that are registered for this class, are left
            // out, name and value.
            if (sensitiveWords(f.getName()) || (null != ignoredFields && ignoredFields.contains(f.getName()))) {
                continue;
            }
            Object value = f.get(asn);
            // Null fields are left out; each printed field takes the form indent, name, colon,
            // value, newline.
            if (value != null) {
                stringBuilder.append(tag);
                stringBuilder.append(f.getName());
                stringBuilder.append(':');
                if (null != psdFileds && psdFileds.contains(f.getName())) {
                    // Masked password fields keep their name but print the fixed string, handled
                    // as a leaf.
                    printAsn("******", stringBuilder, printedObjects, tag + " ");
                } else {
                    printAsn(value, stringBuilder, printedObjects, tag + " ");
                }
                stringBuilder.append('\n');
            }
        }
        stringBuilder.append(tag);
        stringBuilder.append('}');
    }

    private static boolean sensitiveWords(String name) {
        // Case-insensitive substring test, so names such as userPwdHash or accessTokenId are
        // skipped as well.
        return name.toLowerCase().contains("password") || name.toLowerCase().contains("pwd")
                || name.toLowerCase().contains("imtinfo") || name.toLowerCase().contains("token");
    }

    private static void printAsnValue(Object value, MyStringBuild stringBuilder) {
        String ss;
        // Byte arrays are decoded with the global charset so they print as text rather than as an
        // array reference.
        if (byte[].class.isAssignableFrom(value.getClass())) {
            ss = strValue((byte[]) value);
            stringBuilder.append(ss);
        } else {
            ss = value.toString();
            stringBuilder.append(ss);
        }
    }

    private static void printAsnVector(Vector<?> vec, MyStringBuild stringBuilder,
                                       Set<Object> printedObjects, String tag)
            throws IllegalArgumentException,
            IllegalAccessException {
        // Each element is printed one level deeper and followed by a newline and the parent's
        // indent, then the closing bracket.
        stringBuilder.append("[");
        for (Object element : vec) {
            printAsn(element, stringBuilder, printedObjects, tag + " ");
            stringBuilder.append("\n");
            stringBuilder.append(tag);
        }
        stringBuilder.append("]");
    }

    /**
     * recursiveSetAsnDefaultValue.
     * @param asn FStruct
     * @param deep 递归深度
     */
    @SuppressWarnings("unchecked")
    private static void recursiveSetAsnDefaultValue(FStruct asn, int deep) {
        // The root is depth 0, so structures nested ten or more levels below it are left
        // untouched.
        if (asn == null || deep >= MAX_RECURSIVE_DEEP) {
            return;
        }
        // One empty array instance is shared by every reset field.
        byte[] defaulValue = new byte[0];
        Class<FStruct> clazz = (Class<FStruct>) asn.getClass();
        // getFields returns public fields including inherited ones, unlike printAsn's
        // getDeclaredFields.
        Field[] fields = clazz.getFields();
        try {
            for (Field field : fields) {
                Class<?> fieldType = field.getType();
                // Byte-array fields get the empty array; struct fields that are not Vectors are
                // reset recursively, so list elements keep their byte values.
                if (byte[].class.isAssignableFrom(fieldType)) {
                    field.set(asn, defaulValue);
                } else if (FStruct.class.isAssignableFrom(fieldType) && !Vector.class.isAssignableFrom(fieldType)) {
                    FStruct subAsn = (FStruct) field.get(asn);
                    if (subAsn != null) {
                        recursiveSetAsnDefaultValue(subAsn, deep + 1);
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the loop for this struct; fields set before it keep their new
            // value.
            logger.info("set asn field byte[] = new byte[0] exception.", e);
        }
    }

    /**
     * StringBuilder wrapper that drops appends once the length exceeds cap. The check runs before
     * appending, so the last accepted string can overrun: with cap 10 and length 8, a
     * five-character append is kept (length 13) and later appends are dropped.
     */
    private static class MyStringBuild {
        private final int cap;

        private final StringBuilder stringBuilder = new StringBuilder();

        public MyStringBuild(int cap) {
            super();
            this.cap = cap;
        }

        public MyStringBuild append(char c) {
            if (leftCap() < 0) {
                return this;
            }
            stringBuilder.append(c);
            return this;
        }

        public MyStringBuild append(String ss) {
            if (leftCap() < 0) {
                return this;
            }
            stringBuilder.append(ss);
            return this;
        }

        public int leftCap() {
            // Zero still allows one more append; only a negative value blocks further text.
            return cap - stringBuilder.length();
        }

        @Override
        public String toString() {
            return stringBuilder.toString();
        }
    }

    /**
     * asn1回复信息设置
     *
     * @param asn AsnSingleReturn
     * @param retCode int Return Code,0值代表执行成功
     */
    public static void fillSingleReturn(AsnSingleReturn asn, int retCode) {
        // A nonzero code sets the flag false and records the code; zero only sets the flag true
        // and leaves any earlier retCode in place.
        if (retCode != 0) {
            asn.isSuccess = false;
            asn.retCode = BigInteger.valueOf(retCode);
        } else {
            asn.isSuccess = true;
        }
    }

    /**
     * asn1回复信息设置
     *
     * @param asn AsnSingleReturn
     * @param retCode int Return Code,0值代表执行成功
     */
    public static void fillSingleReturn(com.huawei.trans.asn.common.AsnSingleReturn asn, int retCode) {
        // Same rule as the overload above, for the other AsnSingleReturn type.
        if (retCode != 0) {
            asn.isSuccess = false;
            asn.retCode = BigInteger.valueOf(retCode);
        } else {
            asn.isSuccess = true;
        }
    }
}
