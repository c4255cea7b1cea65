package com.huawei.uflight.event.client.impl.jms;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Reads the objects that come in from the event server, resolving only the classes of the program's
 * own packages and plain value classes of the JDK (java.lang, java.util, java.math, java.time), and
 * arrays of them; any other class, and any proxy, is refused with an InvalidClassException.
 */
class SecureObjectInputStream extends ObjectInputStream {
    /**
     * Plain prefix matches on the class name. Direct members of java.lang are allowed separately
     * in isAllowed, not here.
     */
    private static final String[] ALLOWED_PREFIXES = {"java.util.", "java.math.", "java.time.", "com.huawei.",
        "com.beldatra.", "net.quarania."};

    SecureObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        if (!isAllowed(name)) {
            throw new InvalidClassException(name, "class not allowed in an event");
        }
        return super.resolveClass(desc);
    }

    @Override
    protected Class<?> resolveProxyClass(String[] interfaces) throws IOException {
        // Every proxy is refused before any of its interfaces is loaded.
        throw new InvalidClassException("proxy", "proxy not allowed in an event");
    }

    private static boolean isAllowed(String name) {
        String element = name;
        // Each leading '[' is one array dimension. For example, "[[B" becomes "B" and
        // "[Ljava.lang.String;" becomes "Ljava.lang.String;".
        while (element.startsWith("[")) {
            element = element.substring(1);
        }
        // A single letter counts only if brackets were stripped. A one-letter class name without
        // brackets is not a primitive array.
        if (element.length() == 1 && element.length() < name.length()) {
            // array of a primitive type, such as [B
            return true;
        }
        if (element.startsWith("L") && element.endsWith(";")) {
            element = element.substring(1, element.length() - 1);
        }
        // Only direct members of java.lang pass. "java.lang.reflect.Proxy" has its last dot at 17,
        // not 9, so it is refused.
        if (element.startsWith("java.lang.") && element.lastIndexOf('.') == "java.lang".length()) {
            return true;
        }
        for (String prefix : ALLOWED_PREFIXES) {
            if (element.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
