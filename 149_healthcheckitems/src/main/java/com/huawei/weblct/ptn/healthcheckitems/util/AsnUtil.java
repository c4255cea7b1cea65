/*
 * Renders FStruct object graphs as indented text by reflection and resets byte[] fields of FStruct
 * trees to empty arrays. Printing starts in toString, which sends a length-capped MyStringBuild
 * and an empty visited set through printAsn. printAsn recurses into fields and into Vector
 * elements via printAsnVector, and prints leaf values through printAsnValue, decoding byte arrays
 * as UTF-8 with globalString. setDefaultAsnValue walks public fields to at most ten levels deep
 * and replaces every byte[] value it reaches.
 */
package com.huawei.weblct.ptn.healthcheckitems.util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsnUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(AsnUtil.class);

    /**
     * Default output cap, in characters, used by toString(FStruct).
     */
    private static final int ASN_PRINT_DEFAULT_TRUNCATE = 1024;

    /**
     * 50 * 1024 * 1024 = 52,428,800 characters; it is only exposed through
     * getRequestAsnPrintTruncateSize.
     */
    private static final int DEFAULT_REQUEST_ASN_PRINT_TRUNCATE = 50 * 1024 * 1024;

    private static int asnPrintTruncateSize = ASN_PRINT_DEFAULT_TRUNCATE;

    private static int requestAsnPrintTruncateSize = DEFAULT_REQUEST_ASN_PRINT_TRUNCATE;

    public static int getAsnPrintTruncateSize() {
        return asnPrintTruncateSize;
    }

    public static int getRequestAsnPrintTruncateSize() {
        return requestAsnPrintTruncateSize;
    }

    /**
     * A null argument yields an empty string, because printAsn returns at once.
     */
    public static String toString(FStruct asn) {
        return toString(asn, getAsnPrintTruncateSize());
    }

    /**
     * Reflection errors are logged and the text built before the failure is still returned, so the
     * result can be partial.
     */
    public static String toString(FStruct asn, int truncateSize) {
        MyStringBuild stringBuilder = new MyStringBuild(truncateSize);
        try {
            printAsn(asn, stringBuilder, new HashSet<Object>(), " ");
        } catch (IllegalArgumentException e) {
            LOGGER.error("print asn {} exception", asn.getClass(), e);
        } catch (IllegalAccessException e) {
            LOGGER.error("print asn {} exception", asn.getClass(), e);
        }

        return stringBuilder.toString();
    }

    /**
     * Per-class set of field names whose values print as ****** instead of their content.
     */
    private static Map<Class<? extends FStruct>, Set<String>> pwdFields = new ConcurrentHashMap<Class<? extends FStruct>, Set<String>>();

    /**
     * FStructs print as braces holding one "tag name:value" line per non-null field, with tag
     * growing by one space per level. Example: a struct with public field a = 5 and tag " " gives
     * "{ a:5", a newline, then " }".
     */
    private static void printAsn(Object asn, MyStringBuild stringBuilder, Set<Object> printedObjects, String tag)
            throws IllegalArgumentException, IllegalAccessException {
        if (asn == null) {
            return;
        }

        // The visited set holds FStructs already printed, compared by equals/hashCode, so a
        // repeated or cyclic reference prints nothing the second time.
        if (asn instanceof FStruct && printedObjects.contains(asn)) {
            return;
        }

        if (!(asn instanceof FStruct)) {
            printAsnValue(asn, stringBuilder);
            return;
        }

        Field[] fields = asn.getClass().getDeclaredFields();

        // Marked before descending, so a self-reference met deeper down stops at the check above.
        printedObjects.add(asn);
        // Only a Vector that is also an FStruct reaches this point; other Vectors were printed
        // through toString above.
        if (asn instanceof Vector<?>) {
            printAsnVector((Vector<?>) asn, stringBuilder, printedObjects, tag);
            return;
        }

        Set<String> psdFileds = pwdFields.get(asn.getClass());
        stringBuilder.append('{');
        for (Field f : fields) {
            // The loop ends at the first static or non-public field, so only the public instance
            // fields that come before it in getDeclaredFields order are printed.
            if ((Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers()))) {
                break;
            }
            Object value = f.get(asn);
            // Null fields are skipped entirely, name included.
            if (value == null) {
                continue;
            }

            stringBuilder.append(tag);
            stringBuilder.append(f.getName());
            stringBuilder.append(':');
            if (null != psdFileds && psdFileds.contains(f.getName())) {
                // The mask is a plain String, so it goes through printAsnValue and prints as
                // literal text.
                printAsn("******", stringBuilder, printedObjects, tag + " ");
            } else {
                printAsn(value, stringBuilder, printedObjects, tag + " ");
            }

            stringBuilder.append('\n');
        }
        stringBuilder.append(tag).append('}');
    }

    /**
     * Never called with null, because printAsn returns on null first.
     */
    private static void printAsnValue(Object value, MyStringBuild stringBuilder) {
        if (byte[].class.isAssignableFrom(value.getClass())) {
            String ss = globalString((byte[]) value);
            stringBuilder.append(ss);
        } else {
            String ss = value.toString();
            stringBuilder.append(ss);
        }
    }

    public static String globalString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }

    private static void printAsnVector(Vector<?> vec, MyStringBuild stringBuilder, Set<Object> printedObjects,
            String tag) throws IllegalArgumentException, IllegalAccessException {
        // Each element is followed by the platform line separator and the parent tag, so the
        // closing bracket lines up with the enclosing level.
        stringBuilder.append("[");
        for (Object element : vec) {
            printAsn(element, stringBuilder, printedObjects, tag + " ");
            stringBuilder.append(System.getProperty("line.separator"));
            stringBuilder.append(tag);
        }

        stringBuilder.append("]");
    }

    private static final int MAX_RECURSIVE_DEEP = 10;

    private static void recursiveSetAsnDefaultValue(FStruct asn, int deep) {
        if (asn == null) {
            return;
        }

        // Depth is 0 at the root, so structs at depths 0 to 9 are changed and deeper ones are left
        // as they are.
        if (deep >= MAX_RECURSIVE_DEEP) {
            return;
        }

        // One empty array is shared by every byte[] field of this struct.
        final byte[] defaultValue = new byte[0];
        Class<? extends FStruct> clazz = asn.getClass();
        // getFields returns public fields including inherited ones, unlike the getDeclaredFields
        // used for printing.
        Field[] fields = clazz.getFields();

        // Any exception ends the loop for this struct only; later fields keep their values and the
        // error is logged at info level.
        try {
            for (Field field : fields) {
                Class<?> fieldType = field.getType();
                if (byte[].class.isAssignableFrom(fieldType)) {
                    field.set(asn, defaultValue);
                } else if (FStruct.class.isAssignableFrom(fieldType) && !Vector.class.isAssignableFrom(fieldType)) {
                    FStruct subAsn = (FStruct) field.get(asn);
                    if (subAsn != null) {
                        recursiveSetAsnDefaultValue(subAsn, deep + 1);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.info("set asn field byte[] = new byte[0] exception.", e);
        }
    }

    public static void setDefaultAsnValue(FStruct asn) {
        recursiveSetAsnDefaultValue(asn, 0);
    }

    /**
     * Appends are dropped only once the length already exceeds cap, so the last accepted string
     * can push the text past it. Example: with cap 1024 and length 1020, appending 100 characters
     * gives 1120, and every later append is ignored.
     */
    private static class MyStringBuild {
        private final int cap;
        private final StringBuilder stringBuilder = new StringBuilder();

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

        /**
         * Becomes negative only after the cap has been passed.
         */
        public int leftCap() {
            return cap - stringBuilder.length();
        }

        public String toString() {
            return stringBuilder.toString();
        }

        public MyStringBuild(int cap) {
            super();
            this.cap = cap;
        }

    }
}
