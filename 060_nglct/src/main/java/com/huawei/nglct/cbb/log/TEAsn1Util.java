/*
 * Renders an FStruct object graph as indented text through reflection, for logging. printAsn walks
 * public instance fields, recursing into nested FStructs and printing other values with toString,
 * or byte arrays as UTF-8 text. A set of visited FStructs stops repeats and cycles, and a bounded
 * builder ignores further appends once the text passes about 1048576 characters.
 */
package com.huawei.nglct.cbb.log;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import net.quarania.fstru.FStruct;

public class TEAsn1Util {

    private TEAsn1Util() {

    }

    public static String getAsn1String(Object asn1) {
        // Puts the object's simple class name on a line of its own before the rendered body.
        return asn1.getClass().getSimpleName() + '\n' + toAsn1String(asn1);
    }

    private static final int DEFAULT_REQUEST_ASN_PRINT_TRUNCATE = 1048576;

    public static String toAsn1String(Object asn) {
        MyStringBuild stringBuilder = new MyStringBuild(DEFAULT_REQUEST_ASN_PRINT_TRUNCATE);
        try {
            // A reflection exception is logged, and whatever text was built up to that point is
            // still returned.
            printAsn(asn, stringBuilder, new HashSet<Object>(), " ");
        } catch (IllegalArgumentException e) {
            TELogFactory.getNormalLogger().error("toAsn1String fail!", e);
        } catch (IllegalAccessException e) {
            TELogFactory.getNormalLogger().error("toAsn1String fail!", e);
        }
        return stringBuilder.toString();
    }

    /**
     * Appends only while the length is at or below cap, so the last accepted string can overshoot
     * it; with cap 10 and length 9, appending "abcdef" gives 15, and later appends are ignored.
     */
    private static class MyStringBuild {
        private final int cap;
        private final StringBuilder stringBuilder = new StringBuilder();

        public MyStringBuild(int cap) {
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
            return cap - stringBuilder.length();
        }

        @Override
        public String toString() {
            return stringBuilder.toString();
        }
    }

    private static void printAsn(Object asn, MyStringBuild stringBuilder, Set<Object> printedObjects, String tag)
            throws IllegalArgumentException, IllegalAccessException {
        if (asn == null) {
            return;
        }
        // Each FStruct is printed at most once per call, tracked with HashSet equality, so a
        // repeated or cyclic reference prints nothing at later positions.
        if (asn instanceof FStruct && printedObjects.contains(asn)) {
            return;
        }
        if (!(asn instanceof FStruct)) {
            printAsnValue(asn, stringBuilder);
            return;
        } else {
            printedObjects.add(asn);
        }
        // An FStruct that is also a Vector prints as a bracketed element list; a plain Vector that
        // is not an FStruct goes through toString above.
        if (asn instanceof Vector) {
            printAsnVector((Vector<?>) asn, stringBuilder, printedObjects, tag);
            return;
        }
        stringBuilder.append('{');
        // Only fields declared on the concrete class are read, so inherited fields are not
        // printed.
        for (Field f : asn.getClass().getDeclaredFields()) {
            // The loop ends at the first static or non-public field, so only public instance
            // fields listed before it are printed.
            if (Modifier.isStatic(f.getModifiers())) {
                break;
            }
            if (!Modifier.isPublic(f.getModifiers())) {
                break;
            }
            Object value = f.get(asn);
            if (value == null) {
                continue;
            }
            stringBuilder.append(tag);
            stringBuilder.append(f.getName());
            stringBuilder.append(':');
            // Each nesting level adds one space to the indent tag, starting from one space at the
            // top.
            printAsn(value, stringBuilder, printedObjects, tag + " ");
            stringBuilder.append('\n');
        }
        stringBuilder.append(tag);
        stringBuilder.append('}');
    }

    private static void printAsnValue(Object value, MyStringBuild stringBuilder) {
        // Byte arrays print as UTF-8 text, and every other value uses its toString.
        if (byte[].class.isAssignableFrom(value.getClass())) {
            String ss = globalString((byte[]) value);
            stringBuilder.append(ss);
            return;
        }
        String ss = value.toString();
        stringBuilder.append(ss);
    }

    /**
     * Null input gives an empty array, as does an unsupported charset.
     */
    public static byte[] globalByte(String str) {
        if (str == null) {
            return new byte[0];
        }
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    /**
     * Null input returns null; if UTF-8 is unsupported, the platform default charset decodes
     * instead.
     */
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

    /**
     * Each element prints on its own line followed by the parent's indent, with one extra space of
     * indent passed to nested elements.
     */
    private static void printAsnVector(Vector<?> vec, MyStringBuild stringBuilder, Set<Object> printedObjects,
            String tag) throws IllegalArgumentException, IllegalAccessException {
        stringBuilder.append("[");
        for (Object element : vec) {
            printAsn(element, stringBuilder, printedObjects, tag + " ");
            stringBuilder.append("\n");
            stringBuilder.append(tag);
        }
        stringBuilder.append("]");
    }

}
