package com.huawei.vmf.common.util;

/**
 * Encodes values taken from a request before they are written into a page or used as a forward
 * path or cookie value.
 */
public final class WebUtil {
    private WebUtil() {
    }

    /**
     * Encodes a value for HTML output: &amp;, &lt;, &gt;, double and single quotes become character
     * references. Null stays null.
     *
     * @param value value
     * @return encoded value
     */
    public static String encodeOutput(String value) {
        if (value == null) {
            return null;
        }
        // Sized to the input; escapes only lengthen it, and the builder grows as needed.
        StringBuilder out = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                case '\'':
                    // A numeric reference is used because &apos; is not defined in HTML 4.
                    out.append("&#x27;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Makes a value safe as a forward path or header value: carriage returns and line feeds are
     * dropped, so it cannot split a header. Null stays null.
     *
     * @param value value
     * @return value without line breaks
     */
    public static String encodeForward(String value) {
        if (value == null) {
            return null;
        }
        // Line breaks are removed, not replaced: "a\r\nb" becomes "ab". Other control characters
        // pass through.
        return value.replace("\r", "").replace("\n", "");
    }
}
